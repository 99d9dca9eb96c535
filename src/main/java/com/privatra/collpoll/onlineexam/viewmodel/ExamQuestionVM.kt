/*
 * Turns an ExamQuestionDTO into a question view model for the exam screens: scalar fields are
 * copied in init, the DTO's options become ExamOptionVM objects and its response media become
 * ExamResourceVM objects. Before wrapping each media item, the question stamps it with the
 * assessment, answer sheet, question paper, question and response ids plus the sync flag, so each
 * resource carries its own context. Null or empty DTO lists give empty lists rather than null.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.onlineexam.dto.ExamOptionDTO
import com.privatra.collpoll.onlineexam.dto.ExamQuestionDTO
import com.privatra.collpoll.onlineexam.dto.ExamResourceDTO

class ExamQuestionVM(
    examQuestionDTO: ExamQuestionDTO,
    assessmentId: Int?,
    answerSheetId: Int?,
    synced: Boolean?,
    application: Application,
) : AndroidViewModel(application) {
    var id: Int? = null
    var content: String? = null
    var mediaId: Int? = null
    var mediaLocation: String? = null
    var mediaName: String? = null
    var mediaType: String? = null
    var type: String? = null
    var questionPaperId: Int? = null
    var minimumMarks: Float? = null
    var maximumMarks: Float? = null
    var creatorUkid: Int? = null
    var answerKey: String? = null
    var answeredOptionId: Int? = null
    var answeredContent: String? = null
    var marksObtained: Int? = null
    var responseId: Int? = null
    var evaluatorUkid: Int? = null
    var revisit: Boolean = false
    var allowMediaResponse: Boolean? = null
    /**
     * Never null after init; it is empty when the DTO has no response media.
     */
    var responseMedia: ArrayList<ExamResourceVM>
    var option: ArrayList<ExamOptionVM>
    /**
     * Starts equal to answeredOptionId but is a separate field, so reassigning it leaves the
     * server answer in answeredOptionId unchanged.
     */
    var selectedOptionId: Int? = null
    var enteredContent: String? = null
    var syncFailed: Boolean? = null


    init {
        id = examQuestionDTO.id
        content = examQuestionDTO.content
        mediaId = examQuestionDTO.mediaId
        mediaLocation = examQuestionDTO.mediaLocation
        mediaName = examQuestionDTO.mediaName
        mediaType = examQuestionDTO.mediaType
        type = examQuestionDTO.type
        questionPaperId = examQuestionDTO.questionPaperId
        minimumMarks = examQuestionDTO.minimumMarks
        maximumMarks = examQuestionDTO.maximumMarks
        creatorUkid = examQuestionDTO.creatorUkid
        answerKey = examQuestionDTO.answerKey
        answeredOptionId = examQuestionDTO.answeredOptionId
        answeredContent = examQuestionDTO.answeredContent
        marksObtained = examQuestionDTO.marksObtained
        responseId = examQuestionDTO.responseId
        evaluatorUkid = examQuestionDTO.evaluatorUkid
        revisit = examQuestionDTO.revisit
        allowMediaResponse = examQuestionDTO.allowMediaResponse
        // Must run after questionPaperId, id and responseId are assigned above, since it reads
        // those properties; moving it earlier would stamp null ids onto the media.
        responseMedia = toResourceVMs(examQuestionDTO.responseMedia,assessmentId,questionPaperId, answerSheetId,id, responseId,synced)
        option = toOptionVMs(examQuestionDTO.option)
        selectedOptionId = examQuestionDTO.answeredOptionId
        enteredContent = examQuestionDTO.answeredContent
    }

    /**
     * Keeps the DTO order; for example, three option DTOs give three ExamOptionVM objects sharing
     * this view model's Application.
     */
    private fun toOptionVMs(examOption: ArrayList<ExamOptionDTO>?): ArrayList<ExamOptionVM> {
        val vm = ArrayList<ExamOptionVM>()
        if (!examOption.isNullOrEmpty()) {
            for (item in examOption) {
                vm.add(ExamOptionVM(item, getApplication()))
            }
        }
        return vm
    }

    private fun toResourceVMs(
        responseMedia: ArrayList<ExamResourceDTO>?,
        assessmentId: Int?,
        questionPaperId: Int?,
        answerSheetId: Int?,
        questionId: Int?,
        responseId: Int?,
        synced: Boolean?,
    ): ArrayList<ExamResourceVM> {
        val vm = ArrayList<ExamResourceVM>()
        if (!responseMedia.isNullOrEmpty()) {
            for (item in responseMedia) {
                // Writes into the caller's DTO objects, so the ExamQuestionDTO's responseMedia
                // list is changed as well, not only the new view models.
                item.assessmentId = assessmentId
                item.answerSheetId = answerSheetId;
                item.questionPaperId = questionPaperId
                item.questionId = questionId
                item.responseId = responseId
                item.syncFailed = synced
                vm.add(ExamResourceVM(item, getApplication()))
            }
        }
        return vm
    }

}
