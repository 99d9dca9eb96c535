/*
 * Holds one answer option of an exam question as mutable properties, filled once from an
 * ExamOptionDTO; ExamQuestionVM builds one of these per option of its question.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.onlineexam.dto.ExamOptionDTO

class ExamOptionVM(
    examOptionDTO: ExamOptionDTO,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Not read from the DTO, so each new option starts unselected whatever answer was saved for
     * the question.
     */
    var selected: Boolean = false
    var id: Int? = null
    var questionId: Int? = null
    var text: String? = null
    var mediaId: Int? = null
    var mediaName: String? = null
    var mediaType: String? = null
    var mediaLocation: String? = null
    var creatorUkid: Int? = null
    var createdTimestamp: String? = null
    /**
     * The false default is replaced in init by the DTO value, which may be null.
     */
    var correct: Boolean? = false

    init {
        id = examOptionDTO.id
        questionId = examOptionDTO.questionId
        text = examOptionDTO.text
        mediaId = examOptionDTO.mediaId
        mediaName = examOptionDTO.mediaName
        mediaType = examOptionDTO.mediaType
        mediaLocation = examOptionDTO.mediaLocation
        creatorUkid = examOptionDTO.creatorUkid
        createdTimestamp = examOptionDTO.createdTimestamp
        correct = examOptionDTO.correct
    }
}
