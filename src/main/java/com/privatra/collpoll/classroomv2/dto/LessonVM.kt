/*
 * Copies a Lesson's fields into a view model once, at construction, so reassigning a property on
 * either object afterwards does not update the other.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.academics.dto.Lesson

class LessonVM(lesson: Lesson, application: Application) : AndroidViewModel(application) {
    var id = lesson.id
    var eventId = lesson.eventId
    var resourceCount = lesson.resourceCount
    var assignmentCount = lesson.assignmentCount
    var isCancelled = lesson.isCancelled
    var requiresAttendance = lesson.requiresAttendance
    var start = lesson.start
    var end = lesson.end
    var title = lesson.title
    var description = lesson.description
    var attendanceTaken = lesson.attendanceTaken
    /**
     * Unlike the other properties, this one is renamed: it is read from the lesson's isOnline.
     */
    var online = lesson.isOnline
}
