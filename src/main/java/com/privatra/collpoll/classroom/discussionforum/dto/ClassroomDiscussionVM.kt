/*
 * Wraps a ClassroomDiscussion in an AndroidViewModel by copying every one of its fields into a
 * mutable property of the same name when the object is built. It adds two display helpers:
 * formatDateTime turns createdTimestamp into a relative phrase, or into a calendar date once a day
 * or more has passed, and getReadableEndTime reformats a date-time string passed in by the caller.
 * Neither helper changes any property, and both return an empty string when their input can't be
 * parsed.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class ClassroomDiscussionVM(
    classroomDiscussion: ClassroomDiscussion,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Each property is read once from the DTO at construction, so reassigning it here leaves the
     * DTO's field as it was, and later DTO changes are not picked up.
     */
    var id = classroomDiscussion.id
    var ukid = classroomDiscussion.ukid
    var classId = classroomDiscussion.classId
    var assessmentId = classroomDiscussion.assessmentId
    var mediaId = classroomDiscussion.mediaId
    var name = classroomDiscussion.name
    var title = classroomDiscussion.title
    var description = classroomDiscussion.description
    var mediaLocation = classroomDiscussion.mediaLocation
    var startDatetime = classroomDiscussion.startDatetime
    var endDatetime = classroomDiscussion.endDatetime
    var draft = classroomDiscussion.draft
    var scheduled = classroomDiscussion.scheduled
    var graded = classroomDiscussion.graded
    var upvoted = classroomDiscussion.upvoted
    var commented = classroomDiscussion.commented
    var oneCommentPerStudent = classroomDiscussion.oneCommentPerStudent
    var allowReplies = classroomDiscussion.allowReplies
    var sendEmail = classroomDiscussion.sendEmail
    var sendNotification = classroomDiscussion.sendNotification
    var maxMarksForComments = classroomDiscussion.maxMarksForComments
    var maxMarksForReplies = classroomDiscussion.maxMarksForReplies
    var upvotesCount = classroomDiscussion.upvotesCount
    var commentsCount = classroomDiscussion.commentsCount
    var viewsCount = classroomDiscussion.viewsCount
    var marksForComments = classroomDiscussion.marksForComments
    var marksForReplies = classroomDiscussion.marksForReplies
    var totalMarks = classroomDiscussion.totalMarks
    var notesForComments = classroomDiscussion.notesForComments
    var notesForReplies = classroomDiscussion.notesForReplies
    var createdTimestamp = classroomDiscussion.createdTimestamp
    var currentTime = classroomDiscussion.currentTime

    fun formatDateTime(): String? {
        val timeFormatter: DateTimeFormatter = Constants.CURRENT_TIME_DATE_FORMATTER
        // The current time arrives as a string and is parsed with the same formatter as
        // createdTimestamp, outside the try block below.
        val now = timeFormatter.parseDateTime(Utils.getCurrentIST())
        if (!createdTimestamp.isNullOrEmpty()) {
            try {
                val past = timeFormatter.parseDateTime(createdTimestamp)
                val duration: Long = now.millis - past.millis
                // The difference is split into clock parts; for example 5,400,000 ms gives 0 days,
                // 1 hour, 30 minutes and 0 seconds.
                val seconds = duration / 1000 % 60
                val minutes = duration / (1000 * 60) % 60
                val hours = duration / (1000 * 60 * 60) % 24
                val days = duration / (1000 * 60 * 60 * 24)
                // The largest nonzero unit decides the text, so 90 minutes shows "an hour ago"
                // rather than "30 minutes ago". A creation time later than now gives negative
                // parts and falls through to "just now".
                return if (days > 0) {
                    val dateFormatter = DateTimeFormat.forPattern("dd MMM, YYYY")
                    dateFormatter.print(past)
                } else if (hours > 0) {
                    if (hours == 1L) {
                        String.format("%s", "an hour ago")
                    } else {
                        String.format("%d hours ago", hours)
                    }
                } else if (minutes > 0) {
                    if (minutes == 1L) {
                        String.format("%s", "a minute ago")
                    } else {
                        String.format("%d minutes ago", minutes)
                    }
                } else if (seconds > 0) {
                    if (seconds == 1L) {
                        String.format("%s", "a second ago")
                    } else {
                        String.format("%d seconds ago", seconds)
                    }
                } else {
                    String.format("%s", "just now")
                }
            } catch (e: IllegalArgumentException) {
                // A createdTimestamp that doesn't match the formatter ends up at the empty-string
                // return below.
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string into day, short month, year and 12-hour time with
     * AM/PM in English. Null or non-matching input, or any other exception, returns an empty
     * string.
     */
    fun getReadableEndTime(dateTime: String?): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val date = simpleDateFormat.parse(dateTime!!)
            val readableDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
            readableDateFormat.format(date!!)
        } catch (e: Exception) {
            ""
        }
    }
}
