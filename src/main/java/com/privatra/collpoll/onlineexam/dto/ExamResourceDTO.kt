/*
 * Describes one piece of a response, either entered text or a media item, keyed by answer sheet,
 * question, assessment and paper ids.
 */
package com.privatra.collpoll.onlineexam.dto

class ExamResourceDTO {
    var responseId: Int? = null
    var answerSheetId: Int? = null
    var questionId: Int? = null
    var enteredContent: String? = null
    var mediaId: Int? = null
    var mediaLocation: String? = null
    var mediaDetail: String? = null
    var mediaType: String? = null
    var assessmentId: Int? = null
    var questionPaperId: Int? = null
    /**
     * Nullable flag for whether this item failed to sync.
     */
    var syncFailed: Boolean? = null
}
