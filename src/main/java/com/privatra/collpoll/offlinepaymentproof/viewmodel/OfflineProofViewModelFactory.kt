/*
 * Supplies OfflinePaymentProofViewModel instances to ViewModelProvider, passing in the
 * application, and rejects any other requested class with an exception.
 */
package com.privatra.collpoll.offlinepaymentproof.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.CollPollApplication

class OfflineProofViewModelFactory(private val application: CollPollApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(OfflinePaymentProofViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OfflinePaymentProofViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
