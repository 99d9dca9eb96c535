/*
 * Carries a numerical entry's entered content and answer key, both nullable strings taken from the
 * DTO.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizNumericalEntry

class QuizNumericalEntryVM(numericalEntry: QuizNumericalEntry, application: Application) :
    AndroidViewModel(application) {
    var enteredContent: String? = numericalEntry.enteredContent
    var answerKey: String? = numericalEntry.answerKey
}
