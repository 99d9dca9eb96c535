/*
 * Holds one reply's data as mutable nullable properties, each null until set except upvoted.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class DiscussionReply {

    var id: Int? = null
    var ukid: Int? = null
    var comment: String? = null
    var mediaLocation: String? = null
    var mediaId: Int? = null
    var upvotesCount: Int? = null
    var repliesCount: Int? = null
    var name: String? = null
    var userType: String? = null
    var notesForReplies: String? = null
    var marksForReplies: String? = null
    var media: String? = null
    var createdTimestamp: String? = null
    /**
     * Starts as false rather than null, though null can still be assigned.
     */
    var upvoted: Boolean? = false
}
