/*
 * Copies an AssignmentSubmission into mutable properties once, at construction. These cover the
 * submitted media, the student's identifiers, name and photo, and the submission timestamps.
 * Nothing reads from the source again afterwards.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.AssignmentSubmission

/**
 * Assignment Submission View model
 */
class AssignmentSubmissionVM(submission: AssignmentSubmission, application: Application) : AndroidViewModel(application) {
    /**
     * Types are inferred from the AssignmentSubmission fields, so their nullability follows that
     * class.
     */
    var id = submission.id
    var assignmentId = submission.assignmentId
    var mediaId = submission.mediaId
    var mediaUrl = submission.mediaUrl
    var mediaName = submission.mediaName
    var mediaType = submission.mediaType
    var ukid = submission.ukid
    var regno = submission.regno
    var studentName = submission.studentName
    var submittedOn = submission.submittedOn
    var lastModified = submission.lastModified
    var photo = submission.photo
}
