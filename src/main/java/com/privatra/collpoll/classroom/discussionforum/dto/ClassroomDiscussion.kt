/*
 * Holds one classroom discussion as mutable properties: ids, text, schedule and timestamp strings,
 * notification and grading flags, counts, marks, and its comments. Nearly every value is nullable
 * and starts as null. Boolean flags instead start as false, so a flag that was never set cannot be
 * told apart from an explicit false.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class ClassroomDiscussion {
    var mediaId: Int? = null
    var mediaLocation: String? = null
    var name: String? = null
    var id: Int? = null
    var ukid: Int? = null
    var classId: Int? = null
    var title: String? = null
    var description: String? = null
    var draft: Boolean = false
    var scheduled: Boolean = false
    var startDatetime: String? = null
    var endDatetime: String? = null
    var createdTimestamp: String? = null
    var currentTime: String? = null
    var sendNotification: Boolean = false
    var sendEmail: Boolean = false
    var allowReplies: Boolean = false
    var oneCommentPerStudent: Boolean = false
    var graded: Boolean = false
    /**
     * The awarded and total marks are kept as Strings, while the maximum marks are Doubles, so
     * comparing them needs a conversion.
     */
    var totalMarks: String? = null
    var marksForComments: String? = null
    var marksForReplies: String? = null
    var notesForComments: String? = null
    var notesForReplies: String? = null
    var maxMarksForComments: Double? = null
    var maxMarksForReplies: Double? = null
    var commentsCount: Int? = null
    var upvotesCount: Int? = null
    var viewsCount: Int? = null
    var commented: Boolean = false
    var upvoted: Boolean = false
    /**
     * Both lists stay null until they are assigned, so readers must handle null as well as an
     * empty list.
     */
    var discussionMarks: ArrayList<DiscussionMark>? = null
    var comments: ArrayList<DiscussionComment>? = null
    var assessmentId: Int? = null
}
