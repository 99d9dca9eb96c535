/*
 * Holds one participant's discussion marking as nullable fields: identity fields, counts of
 * comments and replies, marks and notes for each, and a total.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class DiscussionMark {
    var rollNumber: String? = null
    var email: String? = null
    var ukid: Int? = null
    var name: String? = null
    var registrationId: String? = null
    var mediaLocation: String? = null
    var comments: Int? = null
    var marksForComments: Double? = null
    var notesForComments: String? = null
    var replies: Int? = null
    var marksForReplies: Double? = null
    var notesForReplies: String? = null
    var totalMarks: Double? = null
}
