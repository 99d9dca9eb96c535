/*
 * Presents a DiscussionMark to the view layer as an AndroidViewModel whose public fields are
 * filled once from the given mark at construction.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DiscussionMarkVM(discussionMark: DiscussionMark, application: Application) : AndroidViewModel(application) {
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

    /**
     * Each field is copied one to one with no conversion or defaults, so nulls in the source stay
     * null. totalMarks is taken as given and is not recomputed from marksForComments and
     * marksForReplies.
     */
    init {
        rollNumber= discussionMark.rollNumber
        registrationId= discussionMark.registrationId
        email= discussionMark.email
        ukid= discussionMark.ukid
        name= discussionMark.name
        mediaLocation= discussionMark.mediaLocation
        comments= discussionMark.comments
        marksForComments= discussionMark.marksForComments
        notesForComments= discussionMark.notesForComments
        replies= discussionMark.replies
        marksForReplies= discussionMark.marksForReplies
        notesForReplies= discussionMark.notesForReplies
        totalMarks= discussionMark.totalMarks
    }
}
