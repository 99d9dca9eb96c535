/*
 * Holds a subjective entry's typed content and word limit as mutable view-model properties copied
 * from the DTO.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizSubjectiveEntry

class QuizSubjectiveEntryVM(subjectiveEntry: QuizSubjectiveEntry, application: Application) :
    AndroidViewModel(application) {
    var enteredContent: String? = subjectiveEntry.enteredContent
    var wordLimit: Int? = subjectiveEntry.wordLimit
}
