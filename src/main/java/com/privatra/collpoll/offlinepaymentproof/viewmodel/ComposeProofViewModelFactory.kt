/*
 * Supplies ComposePaymentProofViewModel instances to ViewModelProvider with the given application,
 * and throws for any other requested class.
 */
package com.privatra.collpoll.offlinepaymentproof.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.CollPollApplication

class ComposeProofViewModelFactory(private val application: CollPollApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns this
        // class too.
        if (modelClass.isAssignableFrom(ComposePaymentProofViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ComposePaymentProofViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
