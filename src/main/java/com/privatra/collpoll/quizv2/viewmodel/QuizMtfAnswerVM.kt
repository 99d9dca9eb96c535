/*
 * Builds the view model for one MTF answer from its DTO, with selection and correctness flags
 * passed in by the caller rather than read from the DTO.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO
import com.privatra.collpoll.quizv2.dto.QuizMtfAnswerDTO

class QuizMtfAnswerVM(
    answer: QuizMtfAnswerDTO, isSelected: Boolean, isCorrect: Boolean,
    application: Application
) :
    AndroidViewModel(application) {
    var id: Int? = answer.id
    var questionId: Int? = answer.questionId
    var mtfAnswer: String? = answer.mtfAnswer
    var mediaId: Int? = answer.mediaId
    /**
     * A null media DTO gives a null mediaObject; otherwise it is wrapped in a QuizMediaVM sharing
     * this application.
     */
    var mediaObject: QuizMediaVM? = createMediaVM(answer.mediaObject)
    var selected: Boolean = isSelected
    var correct: Boolean = isCorrect

    private fun createMediaVM(media: QuizMediaDTO?): QuizMediaVM? {
        return if (media != null) QuizMediaVM(
            media,
            getApplication()
        ) else null
    }

}
