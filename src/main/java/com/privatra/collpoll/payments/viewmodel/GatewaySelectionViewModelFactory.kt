package com.privatra.collpoll.payments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.CollPollApplication

class GatewaySelectionViewModelFactory(val application: CollPollApplication) :
    ViewModelProvider.Factory {
    /**
     * GatewaySelectionViewModel or a supertype of it gets that exact type; every other
     * requested class throws IllegalArgumentException instead of returning null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GatewaySelectionViewModel::class.java)) {
            return GatewaySelectionViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
