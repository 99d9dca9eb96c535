/*
 * Describes one answer option of a question: its text, optional media, creator and owning question
 * id.
 */
package com.privatra.collpoll.onlineexam.dto

class ExamOptionDTO {
    var id: Int? = null
    var text: String? = null
    var mediaId: Int? = null
    var creatorUkid: Int? = null
    var createdTimestamp: String? = null
    var questionId: Int? = null
    /**
     * Nullable Boolean, so null (unknown) is a separate state from false.
     */
    var correct: Boolean? = null
    var mediaName: String? = null
    var mediaLocation: String? = null
    var mediaType: String? = null
}
