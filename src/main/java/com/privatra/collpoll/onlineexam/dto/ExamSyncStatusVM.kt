/*
 * AndroidViewModel that takes its sync-failed flag from an ExamSyncStatusEntry when built.
 */
package com.privatra.collpoll.onlineexam.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * application must be non-null: the !! throws when it is null.
 */
class ExamSyncStatusVM(examSyncStatusEntry: ExamSyncStatusEntry, application: Application?) : AndroidViewModel (application!!){
    var syncFailed:Boolean?
    init {
        // Copied once here, so later changes to the entry do not reach this ViewModel.
        this.syncFailed = examSyncStatusEntry.syncFailed
    }
}
