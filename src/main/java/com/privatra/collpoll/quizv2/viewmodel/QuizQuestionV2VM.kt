/*
 * Builds a view model for one quiz question by copying the scalar fields of a question DTO and
 * wrapping its nested options, media, match-the-following answers, sub-questions and response
 * attachments in their own view models. All the work happens in the init block. It calls private
 * factory helpers, and each one turns a nullable DTO list into a non-null list, which is empty
 * when the input is null or empty. Two values are derived rather than copied: the selected option
 * id for single-correct questions, and the response text picked by question type.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.onlineexam.dto.ExamResourceDTO
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO
import com.privatra.collpoll.quizv2.dto.QuizMtfAnswerDTO
import com.privatra.collpoll.quizv2.dto.QuizOptionV2DTO
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.dto.QuizQuestionV2DTO
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionDTO

class QuizQuestionV2VM(question: QuizQuestionV2DTO, synced: Boolean?, application: Application) : AndroidViewModel(application) {

    var id: Int? = null

    var questionBody: String? = null

    var type: QuizQuestionType? = null

    var context: String? = null

    var description: String? = null

    var creatorUkid: Int? = null

    var mediaId: Int? = null

    var minimumMarks: Double? = null

    var maximumMarks: Double? = null

    var marksScored: Double? = null

    var passingPercentage: Double? = null

    var negativeMarkingAllowed: Boolean? = null

    var incorrectResponseMarks: Double? = null

    var syncFailed: Boolean? = null

    var mediaObject: QuizMediaVM? = null

    var revisit: Boolean? = null

    var selectedOption: Int? = null

    var options: List<QuizOptionV2VM>? = null

    var partialMarkingAllowed: Boolean? = null

    var multipleCorrectMtfOptions: Boolean? = null

    var acceptResponseAttachments: Boolean? = null

    var responseWordLimit: Int? = null

    var roundOffAnswer: Int? = null

    var tolerance: Int? = null

    var answerKey: String? = null

    var subjectiveResponse: String? = null

    var numericalResponse: String? = null

    var enteredContent: String? = null

    /**
     * Declared lateinit, but init always assigns it a non-null list, which may be empty, so
     * reading it after construction does not throw.
     */
    lateinit var responseAttachments: ArrayList<ExamResourceVM>

    var mtfAnswers: ArrayList<QuizMtfAnswerVM>? = null

    var subQuestions: ArrayList<QuizSubQuestionVM>? = null

    init {
        this.id = question.id
        this.questionBody = question.questionBody
        this.type = question.type
        this.context = question.context
        this.description = question.description
        this.creatorUkid = question.creatorUkid
        this.mediaId = question.mediaId
        this.minimumMarks = question.minimumMarks
        this.maximumMarks = question.maximumMarks
        this.marksScored = question.marksScored
        this.passingPercentage = question.passingPercentage
        this.negativeMarkingAllowed = question.negativeMarkingAllowed
        this.incorrectResponseMarks = question.incorrectResponseMarks
        this.mediaObject = createMediaObject(question.mediaObject)
        this.revisit = question.revisit
        // Works from the DTO's type and options passed as arguments, so it does not depend on
        // this.options, which is assigned on the next line.
        this.selectedOption = findSelectedOption(question.type, question.options)
        this.options = createOptions(question.options)
        this.partialMarkingAllowed = question.partialMarkingAllowed
        this.multipleCorrectMtfOptions = question.multipleCorrectMtfOptions
        this.acceptResponseAttachments = question.acceptResponseAttachments
        this.responseWordLimit = question.responseWordLimit
        this.roundOffAnswer = question.roundOffAnswer
        this.tolerance = question.tolerance
        this.answerKey = question.answerKey
        this.subjectiveResponse = question.subjectiveResponse
        this.numericalResponse = question.numericalResponse
        // Must stay after type, numericalResponse and subjectiveResponse are assigned, because
        // selectResponseText reads those fields; moved earlier it would always see nulls and
        // return null.
        this.enteredContent = selectResponseText()
        // The constructor's synced flag is copied into every attachment's syncFailed field, and
        // the id copied above becomes each attachment's questionId.
        this.responseAttachments = createResponseAttachments(question.responseAttachments, id, synced)
        this.mtfAnswers = createMtfAnswers(question.mtfAnswers)
        // Every sub-question view model receives the same full list of match-the-following answer
        // DTOs and the same multiple-correct flag, not a per-sub-question slice.
        this.subQuestions = createSubQuestions(question.subQuestions, question.mtfAnswers, question.multipleCorrectMtfOptions)
    }

    /**
     * Each answer DTO becomes one answer view model, with both boolean constructor arguments
     * passed as false; input order is kept.
     */
    private fun createMtfAnswers(mtfAnswers: ArrayList<QuizMtfAnswerDTO>?): ArrayList<QuizMtfAnswerVM> {
        val mtfAnswerVMs = ArrayList<QuizMtfAnswerVM>()
        mtfAnswers?.let {
            if (it.isNotEmpty()) {
                it.forEach { mtfAnswer ->
                    mtfAnswerVMs.add(QuizMtfAnswerVM(mtfAnswer, false, false, getApplication()))
                }
            }
        }
        return mtfAnswerVMs
    }

    /**
     * A null or empty option list yields an empty list, so options is never null after init.
     */
    private fun createOptions(options: List<QuizOptionV2DTO>?): List<QuizOptionV2VM> {
        val optionV2VMs = ArrayList<QuizOptionV2VM>()
        options?.let {
            if (it.isNotEmpty()) {
                it.forEach { option ->
                    optionV2VMs.add(QuizOptionV2VM(option, getApplication()))
                }
            }
        }
        return optionV2VMs
    }

    private fun createSubQuestions(subQuestions: ArrayList<QuizSubQuestionDTO>?, mtfAnswers: ArrayList<QuizMtfAnswerDTO>?, multipleCorrectMtfOptions: Boolean?): ArrayList<QuizSubQuestionVM> {
        val subQuestionVMs = ArrayList<QuizSubQuestionVM>()
        subQuestions?.let {
            if (it.isNotEmpty()) {
                it.forEach { subQuestion ->
                    subQuestionVMs.add(QuizSubQuestionVM(subQuestion, mtfAnswers, multipleCorrectMtfOptions, getApplication()))
                }
            }
        }
        return subQuestionVMs
    }

    /**
     * Maps each media DTO into a fresh ExamResourceDTO: id goes to mediaId, name to mediaDetail,
     * type to mediaType and url to mediaLocation. For example, two media items with question id 12
     * give two resource view models, both with questionId 12 and the same syncFailed value.
     */
    private fun createResponseAttachments(responseMedia: ArrayList<QuizMediaDTO>?, id: Int?, synced: Boolean?): ArrayList<ExamResourceVM> {
        val examResourceVMs = ArrayList<ExamResourceVM>()
        responseMedia?.let {
            if (it.isNotEmpty()) {
                it.forEach { single ->
                    val examResourceDTO = ExamResourceDTO()
                    examResourceDTO.questionId = id
                    examResourceDTO.syncFailed = synced
                    examResourceDTO.mediaId = single.id
                    examResourceDTO.mediaDetail = single.name
                    examResourceDTO.mediaType = single.type
                    examResourceDTO.mediaLocation = single.url
                    examResourceVMs.add(ExamResourceVM(examResourceDTO, getApplication()))
                }
            }
        }
        return examResourceVMs
    }

    private fun selectResponseText(): String? {
        // Only a NUMERICAL type selects the numerical response; any other type, including a null
        // type, falls through to the subjective response.
        return if (this.type != null && this.type === QuizQuestionType.NUMERICAL) {
            this.numericalResponse
        } else {
            this.subjectiveResponse
        }
    }

    /**
     * Returns -1, not null, when nothing is selected. For example, a MULTIPLE_CORRECT question
     * gives -1 whatever its options say. A SINGLE_CORRECT question with options [id 3 unselected,
     * id 5 selected] gives 5.
     */
    private fun findSelectedOption(type: QuizQuestionType?, options: List<QuizOptionV2DTO>?): Int? {
        var selectedOption = -1
        if (type == QuizQuestionType.SINGLE_CORRECT) {
            options?.forEach {
                // The last selected option wins; a selected option without an id resets to -1
                if (it.selected != null && it.selected == true) {
                    selectedOption = it.id ?: -1
                }
            }
        }
        return selectedOption
    }

    /**
     * A null media DTO leaves mediaObject null, unlike the list helpers, which fall back to an
     * empty list.
     */
    private fun createMediaObject(media: QuizMediaDTO?): QuizMediaVM? {
        media?.let { return QuizMediaVM(it, getApplication()) }
        return null
    }
}
