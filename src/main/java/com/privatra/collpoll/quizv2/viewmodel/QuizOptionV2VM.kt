/*
 * Mirrors one quiz option DTO as a view model, reading its ids, body, text, value and marks at
 * construction and wrapping its optional media in a QuizMediaVM.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO
import com.privatra.collpoll.quizv2.dto.QuizOptionV2DTO

class QuizOptionV2VM(
    option: QuizOptionV2DTO, application: Application
) : AndroidViewModel(application) {
    var id: Int? = option.id
    var questionId: Int? = option.questionId
    var optionBody: String? = option.optionBody
    var correctResponseMarks: Double? = option.correctResponseMarks
    var incorrectResponseMarks: Double? = option.incorrectResponseMarks
    var text: String? = option.text
    var mediaId: Int? = option.mediaId
    var optionValue: Int? = option.optionValue
    var mediaObject: QuizMediaVM? = createMediaVM(option.mediaObject)
    /**
     * Unlike QuizMtfAnswerVM, selected and correct come from the DTO and stay nullable, so null
     * must be handled apart from false.
     */
    var selected: Boolean? = option.selected
    var correct: Boolean? = option.correct

    /**
     * A missing media DTO yields null, leaving mediaObject null.
     */
    private fun createMediaVM(media: QuizMediaDTO?): QuizMediaVM? {
        return if (media != null) QuizMediaVM(
            media,
            getApplication()
        ) else null
    }

}
