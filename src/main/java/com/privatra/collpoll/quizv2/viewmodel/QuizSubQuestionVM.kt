/*
 * Builds the view model for one quiz sub-question by wrapping its responses, answer keys, media
 * and MTF answers in child view models. It then derives UI state from them: which MTF answers were
 * attempted or correct, the single selected option and the entered text. Property initializers run
 * top to bottom, so the helpers that read subQuestionResponses and answerKeys must run after both
 * are set.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO
import com.privatra.collpoll.quizv2.dto.QuizMtfAnswerDTO
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionAnswerDTO
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionDTO
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionResponseDTO

class QuizSubQuestionVM(
    subQuestion: QuizSubQuestionDTO,
    mtfAnswers: ArrayList<QuizMtfAnswerDTO>?,
    multiSelect: Boolean?,
    application: Application
) : AndroidViewModel(application) {
    var id: Int? = subQuestion.id
    var questionId: Int? = subQuestion.questionId
    var blankNumber: Int? = subQuestion.blankNumber
    var mtfQuestion: String? = subQuestion.mtfQuestion
    var mediaId: Int? = subQuestion.mediaId
    var marks: Double? = subQuestion.marks
    var negativeMarks: Double? = subQuestion.negativeMarks
    /**
     * This list is never empty, because a missing response is replaced by one empty placeholder,
     * so later reads of index 0 always find an element.
     */
    var subQuestionResponses: ArrayList<QuizSubQuestionResponseVM>? =
        buildSubQuestionResponses(subQuestion.subQuestionResponses)
    var answerKeys: ArrayList<QuizSubQuestionAnswerVM>? =
        buildAnswerKeys(subQuestion.answerKeys)
    var mediaObject: QuizMediaVM? = buildMediaObject(subQuestion.mediaObject)
    /**
     * The argument is the constructor's DTO list, which shadows the property. If this line moved
     * above subQuestionResponses or answerKeys, both would still be null here and every answer
     * would be neither attempted nor correct.
     */
    var mtfAnswers: ArrayList<QuizMtfAnswerVM>? = buildMtfAnswers(mtfAnswers)
    var selectedOption: Int? = computeSelectedOption(multiSelect, mtfAnswers)
    /**
     * The argument is the property built above, not a constructor parameter.
     */
    var enteredContent: String? = extractEnteredContent(subQuestionResponses)
    var syncFailed: Boolean? = null

    private fun buildMtfAnswers(mtfAnswers: ArrayList<QuizMtfAnswerDTO>?): ArrayList<QuizMtfAnswerVM> {
        val mtfAnswerVMs = arrayListOf<QuizMtfAnswerVM>()
        if (!mtfAnswers.isNullOrEmpty()) {
            // A null ID becomes -1, so it does not match a real answer ID. Example: responses with
            // IDs 5 and null give [5, -1].
            val attemptedAnswerIds = subQuestionResponses?.takeIf { it.isNotEmpty() }?.map { it.mtfAnswerId ?: -1 }
            val correctAnswerIds =
                answerKeys?.takeIf { it.isNotEmpty() }?.map { it.mtfAnswerId ?: -1 }
            mtfAnswers.forEach {
                // With attempted [5, -1] and correct [7], the answer with ID 5 is attempted but
                // not correct, and 7 is correct but not attempted.
                val isAttempted = attemptedAnswerIds?.contains(it.id) ?: false
                val isCorrect = correctAnswerIds?.contains(it.id) ?: false
                mtfAnswerVMs.add(QuizMtfAnswerVM(it, isAttempted, isCorrect, getApplication()))
            }
        }
        return mtfAnswerVMs
    }

    private fun buildAnswerKeys(
        answers: ArrayList<QuizSubQuestionAnswerDTO>?
    ): ArrayList<QuizSubQuestionAnswerVM> {
        val mtfAnswerVMs = arrayListOf<QuizSubQuestionAnswerVM>()
        if (!answers.isNullOrEmpty()) {
            answers.forEach {
                mtfAnswerVMs.add(QuizSubQuestionAnswerVM(it, getApplication()))
            }
        }
        return mtfAnswerVMs

    }

    private fun buildSubQuestionResponses(subQuestionResponses: ArrayList<QuizSubQuestionResponseDTO>?): ArrayList<QuizSubQuestionResponseVM> {
        val subQuestionResponseVMs = arrayListOf<QuizSubQuestionResponseVM>()
        if (!subQuestionResponses.isNullOrEmpty()) {
            subQuestionResponses.forEach {
                subQuestionResponseVMs.add(QuizSubQuestionResponseVM(it, getApplication()))
            }
        } else {
            // This placeholder gives the UI a response entry to show before the student has
            // answered.
            val emptyResponseDTO = QuizSubQuestionResponseDTO()
            subQuestionResponseVMs.add(QuizSubQuestionResponseVM(emptyResponseDTO, getApplication()))
        }
        return subQuestionResponseVMs
    }

    // Returns -1 when there is no single selected MTF answer
    private fun computeSelectedOption(
        multiSelect: Boolean?,
        mtfAnswers: ArrayList<QuizMtfAnswerDTO>?
    ): Int {
        var selectedOption = -1
        if (!mtfAnswers.isNullOrEmpty()) {
            // A null multiSelect counts as single-select. For multi-select, -1 is kept and each
            // answer's attempted flag carries the state.
            if (multiSelect != true) {
                subQuestionResponses?.takeIf { it.isNotEmpty() }?.let {
                    selectedOption = it[0].mtfAnswerId ?: -1
                }
            }
        }
        return selectedOption
    }

    private fun extractEnteredContent(subQuestionResponses: ArrayList<QuizSubQuestionResponseVM>?): String? {
        if (!subQuestionResponses.isNullOrEmpty()) {
            // Only the first response is read. After the placeholder rule above, this returns that
            // entry's responseValue.
            return subQuestionResponses[0].responseValue
        }
        return null
    }

    private fun buildMediaObject(mediaObject: QuizMediaDTO?): QuizMediaVM? {
        return mediaObject?.let { QuizMediaVM(it, getApplication()) }
    }

}
