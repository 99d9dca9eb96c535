package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel

import com.google.gson.annotations.SerializedName

/**
 * One course of the student with its attendance: the classes held (totalCount), those attended
 * (attendedCount) and the dated class sessions. startDate is when attendance counting starts and
 * the first ignoredSessions sessions do not count; fallbackDate stands in for the first session's
 * date while there are no sessions.
 */
class SessionEntry {
    var classId: Int? = null
    var courseId: Int? = null
    var courseName: String? = null
    var courseCode: String? = null
    var instructor: String? = null
    @SerializedName("presentClasses")
    var attendedCount: Int? = null
    @SerializedName("totalClasses")
    var totalCount: Int? = null
    var startDate: String? = null
    var ignoredSessions: Int? = null
    var sessions: List<ClassSession>? = null
    var fallbackDate: String? = null

    /**
     * Attended classes as a percentage of those held; 0 when none were held.
     */
    val percentage: Double
        get() {
            val total = totalCount ?: 0
            return if (total > 0) (attendedCount ?: 0) * 100.0 / total else 0.0
        }

    /**
     * A class session: its date and the status marked for the student.
     */
    class ClassSession {
        var date: String? = null
        var status: String? = null
    }
}
