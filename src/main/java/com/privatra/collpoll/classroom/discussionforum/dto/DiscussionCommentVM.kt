/*
 * Wraps a DiscussionComment for display, copying its fields once at construction and adding the
 * parent discussion id and whether replies are allowed. formatDateTime turns createdTimestamp into
 * a relative age string by comparing it with the current IST time, with both parsed by the same
 * formatter.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import org.joda.time.format.DateTimeFormat

class DiscussionCommentVM(discussionComment: DiscussionComment, parentId: Int?, replyStatus: Boolean,
                          application: Application) : AndroidViewModel(application) {
    var id: Int? = null
    var discussionId: Int? = null
    var ukid: Int? = null
    var comment: String? = null
    var mediaLocation: String? = null
    var mediaName: String? = null
    var mediaType: String? = null
    var mediaId: Int? = null
    var upvotesCount: Int? = null
    var repliesCount: Int? = null
    var name: String? = null
    var userType: String? = null
    var notesForComments: String? = null
    var marksForComments: String? = null
    var upvoted: Boolean? = false
    var createdTimestamp: String? = null
    var userPhoto: String? = null
    var allowReplies: Boolean? = false
    var media : String? = null

    /**
     * Values are copied once, so later edits to the source DiscussionComment are not seen here.
     */
    init {
        id = discussionComment.id
        discussionId = parentId
        ukid = discussionComment.ukid
        comment = discussionComment.comment
        mediaLocation = discussionComment.mediaLocation
        mediaName = discussionComment.mediaName
        mediaType = discussionComment.mediaType
        mediaId = discussionComment.mediaId
        upvotesCount = discussionComment.upvotesCount
        repliesCount = discussionComment.repliesCount
        name = discussionComment.name
        userType = discussionComment.userType
        userPhoto = discussionComment.userPhoto
        notesForComments = discussionComment.notesForComments
        marksForComments = discussionComment.marksForComments
        upvoted = discussionComment.upvoted
        media = discussionComment.media
        createdTimestamp = discussionComment.createdTimestamp
        allowReplies = replyStatus
    }

    fun formatDateTime(): String?{
        // This parse sits outside the try, so only failures in parsing createdTimestamp fall into
        // the catch below.
        val currentIST = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(Utils.getCurrentIST())
        try {
            if(!createdTimestamp.isNullOrEmpty()){
                val dateTime = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(createdTimestamp)
                // Example: a diff of 3,720,000 ms gives 0 days, hours 1 and minutes 2, so the
                // result is "an hour ago". A diff of 90,000 ms gives minutes 1, hence "a minute
                // ago", and 45,000 ms gives "45 seconds ago". A timestamp later than now gives a
                // negative diff and falls through to "just now".
                val diff = currentIST.millis - dateTime.millis
                // This is the total number of seconds, not taken modulo 60. It is only reached
                // when the diff is under one minute.
                val seconds = diff / 1000
                val minutes = diff / (60 * 1000) % 60
                val hours = diff / (60 * 60 * 1000) % 24

                // Any age of a full day or more shows the absolute date instead of a relative
                // phrase.
                if ((diff / (24 * 60 * 60 * 1000)) > 0) {
                    return DateTimeFormat.forPattern("dd MMM, YYYY").print(dateTime)
                } else if (hours > 0) {
                    return if(hours == 1L)
                        "an hour ago"
                    else
                        String.format("%d hours ago", hours)
                } else if (minutes > 0) {
                    return if(minutes == 1L)
                        "a minute ago"
                    else
                        String.format("%d minutes ago", minutes)
                } else if (seconds > 0) {
                    return if(seconds == 1L)
                        "a second ago"
                    else
                        String.format("%d seconds ago", seconds)
                } else {
                    return "just now"
                }
            }
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
        // Reached for a null or empty createdTimestamp and after a caught parse failure.
        return ""
    }
}
