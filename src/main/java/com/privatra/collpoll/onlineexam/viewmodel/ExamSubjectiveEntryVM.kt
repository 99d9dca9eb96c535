/*
 * Wraps a subjective answer entry, copying its enteredContent from the DTO once at construction
 * into a mutable property.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.onlineexam.dto.ExamSubjectiveEntry

class ExamSubjectiveEntryVM(
    subjectiveEntry: ExamSubjectiveEntry,
    application: Application
) : AndroidViewModel(application) {
    var enteredContent: String? = null

    init {
        enteredContent = subjectiveEntry.enteredContent
    }
}
