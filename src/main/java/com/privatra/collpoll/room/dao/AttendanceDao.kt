/*
 * Room access to the attendance cache: class schedules, attendance statuses, student details and
 * per-lesson student statuses. Inserts replace rows whose key already exists, so caching a server
 * response again overwrites rows rather than duplicating them. Each clear query empties one table,
 * and none of them depends on another.
 */
package com.privatra.collpoll.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2
import com.privatra.collpoll.academics.attendance.dto.StudentDetail
import com.privatra.collpoll.academics.attendance.dto.StudentStatus

@Dao
interface AttendanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStatusForLesson(status: StudentStatus?)

    /**
     * Both keys must match. A null argument compares as SQL NULL, which matches nothing, so the
     * result is empty.
     */
    @Query("SELECT * FROM STUDENT_STATUS where lessonId = :lessonId AND ukid = :ukid")
    fun fetchAllStatusesForLesson(lessonId: Int?, ukid: Int?): List<StudentStatus>?

    @Query("DELETE FROM STUDENT_STATUS where lessonId = :lessonId AND ukid = :ukid")
    fun removeAllStatusesForStudent(lessonId: Int?, ukid: Int?)

    /**
     * Removes only rows that meet both conditions, so an unsynced status is kept even when it is
     * older than currentDateTime.
     */
    @Query("DELETE FROM STUDENT_STATUS where attendanceTimestamp < :currentDateTime AND syncStatus = :status")
    fun removeSyncedStatus(currentDateTime: String?, status: String?)

    @Query("DELETE FROM CLASS_SCHEDULE")
    fun clearFacultyClasses()

    @Query("DELETE FROM CLASS_LESSON")
    fun clearFacultyLessons()

    /**
     * With REPLACE, an entry whose primary key is already stored deletes the old row and inserts
     * the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun cacheAllClasses(classes: List<ClassScheduleV2?>?)

    @Query("SELECT * FROM CLASS_SCHEDULE")
    fun fetchAllClasses(): List<ClassScheduleV2>?

    @Query("DELETE FROM STUDENT_STATUS")
    fun clearStudentStatuses()

    @Query("DELETE FROM ATTENDANCE_STATUS")
    fun clearAttendanceStatuses()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun cacheAllStatuses(statuses: List<AttendanceStatus?>?)

    @Query("SELECT * FROM ATTENDANCE_STATUS")
    fun fetchAllStatuses(): MutableList<AttendanceStatus>?

    @Query("SELECT status FROM ATTENDANCE_STATUS where id = :statusId")
    fun fetchStatusNamesForId(statusId: Int?): MutableList<String>?

    @Query("DELETE FROM STUDENT_DETAIL")
    fun clearStudentsTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStudentForClass(student: StudentDetail?)

    /**
     * Only the row for this classId goes; rows for the same ukid under other classIds stay.
     */
    @Query("DELETE FROM STUDENT_DETAIL where classId = :classId AND ukid = :ukid")
    fun removeStudentFromClass(classId: Int?, ukid: Int?)

    @Query("SELECT * FROM STUDENT_DETAIL where classId = :classId")
    fun fetchAllStudentsForClass(classId: Int?): MutableList<StudentDetail>?

    @Query("SELECT * FROM STUDENT_DETAIL where classId = :classId AND ukid = :ukid")
    fun fetchStudentForClass(classId: Int?, ukid: Int?): MutableList<StudentDetail?>?
}
