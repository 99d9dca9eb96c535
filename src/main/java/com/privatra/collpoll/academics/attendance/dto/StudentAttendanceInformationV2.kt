/*
 * Pairs a student with a V2 attendance status and converts both into StudentAttendanceInformation.
 * A null status stays null instead of being mapped.
 */
package com.privatra.collpoll.academics.attendance.dto

data class StudentAttendanceInformationV2(
        val user: StudentDetail? = null,
        val attendanceStatus: AttendanceStatusV2? = null
) {
    fun mapItToStudentAttendanceInformation(): StudentAttendanceInformation {
        return StudentAttendanceInformation().also {
            it.user = user
            it.attendanceStatus = attendanceStatus?.mapV2toAttendanceStatus()
        }
    }
}
