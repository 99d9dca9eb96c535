/*
 * Wraps an AnswerSheetDTO for the UI by copying its title, description and media reference into
 * mutable properties once, at construction, so later reassignments on either object do not reach
 * the other.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.onlineexam.dto.AnswerSheetDTO

class AnswerSheetVM(
    answerSheetDTO: AnswerSheetDTO,
    application: Application
) : AndroidViewModel(application) {

    var title: String? = null
    var description: String? = null
    var mediaId: Int? = null
    var mediaLocation: String? = null

    init {
        title = answerSheetDTO.title
        description = answerSheetDTO.description
        mediaId = answerSheetDTO.mediaId
        mediaLocation = answerSheetDTO.mediaLocation
    }
}
