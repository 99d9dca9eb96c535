/*
 * Holds the fields for creating a discussion. Each one is nullable and starts as null, so only the
 * fields the caller sets carry values.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class CreateDiscussionBody {
    var classId: Int? = null
    var draft: Boolean? = null
    var title: String? = null
    var description: String? = null
    var startDatetime: String? = null
    var endDatetime: String? = null
    var allowReplies: Boolean? = null
    var sendEmail: Boolean? = null
    var sendNotification: Boolean? = null
    var mediaId: Int? = null
    var scheduled: Boolean? = null
    var oneCommentPerStudent: Boolean? = null
}
