/*
 * Wraps a DiscussionReply in an AndroidViewModel by copying each of its properties once, at
 * construction, into a same-named mutable property. The copies are snapshots: reassigning one here
 * leaves the reply unchanged, and later changes to the reply are not seen.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * The reply is a plain constructor parameter, not a property, so it is not kept after
 * initialization.
 */
class DiscussionReplyVM(
    discussionReply: DiscussionReply,
    application: Application) :
    AndroidViewModel(application) {

    var id: Int? = discussionReply.id
    var ukid: Int? = discussionReply.ukid
    var comment: String? = discussionReply.comment
    var mediaLocation: String? = discussionReply.mediaLocation
    var mediaId: Int? = discussionReply.mediaId
    var upvotesCount: Int? = discussionReply.upvotesCount
    var repliesCount: Int? = discussionReply.repliesCount
    var name: String? = discussionReply.name
    var userType: String? = discussionReply.userType
    var notesForReplies: String? = discussionReply.notesForReplies
    var marksForReplies: String? = discussionReply.marksForReplies
    /**
     * Copied as-is, so this can be null.
     */
    var upvoted: Boolean? = discussionReply.upvoted
    var media: String? = discussionReply.media
    var createdTimestamp: String? = discussionReply.createdTimestamp
}
