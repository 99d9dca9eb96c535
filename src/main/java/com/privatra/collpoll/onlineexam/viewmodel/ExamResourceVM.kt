/*
 * Holds one media attachment of a question response as mutable properties copied from an
 * ExamResourceDTO in init. When built by ExamQuestionVM, the id fields and syncFailed come from
 * values that ExamQuestionVM has just written onto the DTO, not from the server data alone.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.onlineexam.dto.ExamResourceDTO

class ExamResourceVM(
    examResourceDTO: ExamResourceDTO,
    application: Application
) : AndroidViewModel(application) {

    /**
     * tag, uploadTag and urlResponse are not read from the DTO; they stay null until set from
     * outside this class.
     */
    var tag: String? = null
    var uploadTag: String? = null
    var urlResponse: SignedUrlResponse?=null
    var mediaId: Int? = null
    var mediaType: String? = null
    var mediaLocation: String? = null
    var mediaDetail: String? = null
    var assessmentId: Int? = null
    var questionId: Int? = null
    var questionPaperId: Int? = null
    var responseId: Int? = null
    var answerSheetId: Int? = null
    var enteredContent: String? = null
    var syncFailed: Boolean? = null

    init {
        mediaId = examResourceDTO.mediaId
        mediaType = examResourceDTO.mediaType
        mediaLocation = examResourceDTO.mediaLocation
        mediaDetail = examResourceDTO.mediaDetail
        assessmentId = examResourceDTO.assessmentId
        questionId = examResourceDTO.questionId
        questionPaperId = examResourceDTO.questionPaperId;
        responseId = examResourceDTO.responseId
        answerSheetId = examResourceDTO.answerSheetId
        enteredContent = examResourceDTO.enteredContent
        syncFailed = examResourceDTO.syncFailed
    }
}
