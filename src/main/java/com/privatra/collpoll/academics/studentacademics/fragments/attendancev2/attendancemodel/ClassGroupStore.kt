package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel

/**
 * The attendance rules of the student's class group, as the last attendance load reported them;
 * null until then.
 */
object ClassGroupStore {
    var current: ClassGroup? = null
}

/**
 * type START_DATE_OF_CLASSGROUP counts attendance from the class's start date, any other type from
 * the student's date of joining. The limits are percentages.
 */
data class ClassGroup(
    var type: String?,
    var minAttendance: Double?,
    var maxAttendance: Double?
)
