/*
 * Builds CreateSessionViewModel around the given application for ViewModelProvider, and rejects
 * every other requested class with IllegalArgumentException.
 */
package com.privatra.collpoll.classroomv2.faculty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.CollPollApplication

class CreateSessionViewModelFactory(private val application: CollPollApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast below holds because this check has passed.
        if (modelClass.isAssignableFrom(CreateSessionViewModel::class.java)) {
            return CreateSessionViewModel(application = application) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
