/*
 * Copies each field of a sub-question response DTO into a mutable property of an
 * Application-scoped view model, with no conversion.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionResponseDTO

class QuizSubQuestionResponseVM(
    response: QuizSubQuestionResponseDTO,
    application: Application
) : AndroidViewModel(application) {
    var id: Int? = response.id
    var responseId: Int? = response.responseId
    var questionId: Int? = response.questionId
    var subQuestionId: Int? = response.subQuestionId
    var responseValue: String? = response.responseValue
    /**
     * QuizSubQuestionVM matches this ID against MTF answer IDs to mark them attempted, and reads
     * it as the selected option for single-select.
     */
    var mtfAnswerId: Int? = response.mtfAnswerId
    var optionId: Int? = response.optionId
}
