/*
 * Caches faculty attendance data in a Room database and reads it back: classes, attendance status
 * definitions, students per class and per-lesson student statuses. Each public method of
 * AttendanceRepository starts one private AsyncTask on the thread-pool executor, passing it the
 * shared database and the repository itself. Write tasks run their DAO calls inside a single
 * transaction and report nothing. Read tasks collect rows in doInBackground and hand them to the
 * optional listener from onPostExecute. If CollPollRoomDatabase.getDatabase returns null, every
 * public method does nothing.
 */
package com.privatra.collpoll.room.repository

import android.content.Context
import android.os.AsyncTask
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2
import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation
import com.privatra.collpoll.academics.attendance.dto.StudentDetail
import com.privatra.collpoll.academics.attendance.dto.StudentStatus
import com.privatra.collpoll.academics.dto.ClassInformation
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.room.CollPollRoomDatabase
import com.privatra.collpoll.room.dao.AttendanceDao

/**
 * The database handle is obtained once, at construction, and every task this repository starts
 * uses that same instance.
 */
class AttendanceRepository(context: Context?) {

    /**
     * Every callback is invoked from an AsyncTask's onPostExecute, so it runs on the main thread.
     * The shouldRetry and isRevoked values are not interpreted here; they are the caller's own
     * arguments, handed back unchanged.
     */
    interface OnAttendanceInteractionListener {
        fun onClassesFetched(classes: ArrayList<ClassScheduleV2>?, shouldRetry: Boolean?)
        fun onStatusesFetched(statuses: ArrayList<AttendanceStatus>?, shouldRetry: Boolean?)
        fun onStudentsFetched(statuses: ArrayList<StudentDetail>?, isRevoked: Boolean?)
        fun onClassInformationFetched(classInformation: ClassInformation?)
    }

    private var listener: OnAttendanceInteractionListener? = null
    private var database: CollPollRoomDatabase? = CollPollRoomDatabase.getDatabase(context)

    /**
     * The cast requires instance to be null or an OnAttendanceInteractionListener, otherwise it
     * throws. Repositories built with the one-argument constructor keep a null listener, so their
     * fetch results are silently dropped.
     */
    constructor(context: Context?, instance: Any?) : this(context) {
        listener = instance as OnAttendanceInteractionListener?
    }

    /**
     * Replacing the cached classes also empties the lessons and students tables (see
     * CacheClassesTask), so students must be added again after this call.
     */
    fun cacheFacultyClasses(schedules: ArrayList<ClassScheduleV2>?) {
        database?.let {
            CacheClassesTask(it, this, schedules).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * The result arrives later through onClassesFetched. When nothing is cached it is an empty
     * list, not null.
     */
    fun getAllFacultyClasses(shouldRetry: Boolean?) {
        database?.let {
            FetchClassesTask(it, this, shouldRetry).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun cacheAttendanceStatuses(statuses: ArrayList<AttendanceStatus>?) {
        database?.let {
            CacheStatusesTask(it, this, statuses).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun getAttendanceStatuses(shouldRetry: Boolean?) {
        database?.let {
            FetchStatusesTask(it, this, shouldRetry).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Each student is stored under its classId and ukid pair; rows already stored for that pair
     * are removed first (see AddStudentsTask).
     */
    fun addStudentToClass(students: ArrayList<StudentDetail>?) {
        database?.let {
            AddStudentsTask(it, this, students).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * When syncStatus is not true, each status gets the current IST time as its timestamp. The
     * passed StudentStatus objects are modified in place by the task.
     */
    fun saveStudentsAttendanceForLesson(statuses: ArrayList<StudentStatus>?, syncStatus: Boolean?) {
        database?.let {
            SaveLessonStatusesTask(it, this, statuses, syncStatus).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun getAllStudentsForClass(classId: Int?, isRevoked: Boolean?) {
        database?.let {
            FetchStudentsTask(it, this, classId, isRevoked).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Results come back through onClassInformationFetched as a ClassInformation that pairs each
     * given student with their status for lessonId.
     */
    fun updateStudentsListWithAttendance(lessonId: Int?, studentList: ArrayList<StudentDetail>?) {
        database?.let {
            FetchClassInformationTask(it, this, studentList, lessonId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Empties all five attendance tables, including the per-lesson student statuses that
     * cacheFacultyClasses keeps.
     */
    fun clearAttendanceInformation() {
        database?.let {
            ClearAttendanceTask(it).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun removeSyncedStatus() {
        database?.let {
            RemoveSyncedStatusTask(it, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private class CacheClassesTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                   val classes: ArrayList<ClassScheduleV2>?): AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        override fun doInBackground(vararg p0: Void?): Void? {
            // All four steps share one transaction, so if an exception escapes cacheAllClasses the
            // clears are rolled back and the old data stays.
            database.runInTransaction {
                dao.clearFacultyClasses()
                dao.clearFacultyLessons()
                dao.clearStudentsTable()
                dao.cacheAllClasses(classes)
            }
            return null
        }

    }

    private class FetchClassesTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                   val shouldRetry: Boolean?): AsyncTask<Void, Void, ArrayList<ClassScheduleV2>?>() {

        private val dao = database.attendanceDao()
        /**
         * Starts as an empty list, so when the DAO returns null or no rows the listener receives
         * an empty list rather than null.
         */
        private var fetchedClasses: ArrayList<ClassScheduleV2>? = ArrayList()

        private fun loadClasses() {
            val classes = dao.fetchAllClasses()
            if(!classes.isNullOrEmpty()) {
                fetchedClasses = ArrayList(classes)
            }
        }

        override fun doInBackground(vararg p0: Void?): ArrayList<ClassScheduleV2>? {
            database.runInTransaction { loadClasses() }
            return fetchedClasses
        }

        override fun onPostExecute(result: ArrayList<ClassScheduleV2>?) {
            super.onPostExecute(result)
            // fetchedClasses is the same object that doInBackground returned as result.
            repository.listener?.onClassesFetched(fetchedClasses, shouldRetry)
        }

    }

    private class CacheStatusesTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                   val statuses: ArrayList<AttendanceStatus>?): AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        private fun clearAndCacheStatuses() {
            dao.clearAttendanceStatuses()
            dao.cacheAllStatuses(statuses)
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            database.runInTransaction { clearAndCacheStatuses() }
            return null
        }

    }

    private class FetchStatusesTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                   val shouldRetry: Boolean?): AsyncTask<Void, Void, ArrayList<AttendanceStatus>?>() {

        private val dao = database.attendanceDao()
        /**
         * Starts empty for the same reason as in FetchClassesTask: no cached statuses still yields
         * an empty, non-null list.
         */
        private var fetchedStatuses: ArrayList<AttendanceStatus>? = ArrayList()

        private fun loadStatuses() {
            val statuses = dao.fetchAllStatuses()
            if(!statuses.isNullOrEmpty()) {
                fetchedStatuses = ArrayList(statuses)
            }
        }

        override fun doInBackground(vararg p0: Void?): ArrayList<AttendanceStatus>? {
            database.runInTransaction { loadStatuses() }
            return fetchedStatuses
        }

        override fun onPostExecute(result: ArrayList<AttendanceStatus>?) {
            super.onPostExecute(result)
            repository.listener?.onStatusesFetched(fetchedStatuses, shouldRetry)
        }

    }

    private class AddStudentsTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                  val students: ArrayList<StudentDetail>?): AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        /**
         * Runs as a check-then-insert for each student, inside one transaction. For example, if a
         * student with classId 5 already has rows for their ukid, removeStudentFromClass(5, ukid)
         * runs before the new row is inserted. A null or empty list does nothing.
         */
        private fun addStudents() {
            if(!students.isNullOrEmpty()) {
                for(student in students) {
                    val existingRecords = dao.fetchStudentForClass(student.classId, student.ukid)
                    if(!existingRecords.isNullOrEmpty()) {
                        dao.removeStudentFromClass(student.classId, student.ukid)
                    }
                    dao.addStudentForClass(student)
                }
            }
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            database.runInTransaction { addStudents() }
            return null
        }

    }

    private class SaveLessonStatusesTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                  val statuses: ArrayList<StudentStatus>?, val isSynced: Boolean?): AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        private fun saveStatuses() {
            if(!statuses.isNullOrEmpty()) {
                for(status in statuses) {
                    // Rows are matched by lessonId and ukid, and any rows found are removed before
                    // the new status is inserted.
                    val existingRecords = dao.fetchAllStatusesForLesson(status.lessonId, status.ukid)
                    if(!existingRecords.isNullOrEmpty()) {
                        dao.removeAllStatusesForStudent(status.lessonId, status.ukid)
                    }
                    // The sync flag is stored as the string "true" or "false", and a null isSynced
                    // counts as false. For example, with isSynced null, syncStatus becomes "false"
                    // and attendanceTimestamp is overwritten with Utils.getCurrentIST(). With
                    // isSynced true, the incoming timestamp is kept.
                    status.syncStatus = if(isSynced == true) "true" else "false"
                    status.attendanceTimestamp = if(isSynced == true) status.attendanceTimestamp else Utils.getCurrentIST()
                    dao.addStatusForLesson(status)
                }
            }
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            database.runInTransaction { saveStatuses() }
            return null
        }

    }

    private class FetchStudentsTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                   val classId: Int?, val isRevoked: Boolean?): AsyncTask<Void, Void,
            ArrayList<StudentDetail>?>() {

        private val dao = database.attendanceDao()
        /**
         * An empty starting list means a class with no cached students reports an empty list to
         * onStudentsFetched.
         */
        private var fetchedStudents: ArrayList<StudentDetail>? = ArrayList()


        private fun loadStudents() {
            val students = dao.fetchAllStudentsForClass(classId)
            if(!students.isNullOrEmpty()) {
                fetchedStudents = ArrayList(students)
            }
        }

        override fun doInBackground(vararg p0: Void?): ArrayList<StudentDetail>? {
            database.runInTransaction { loadStudents() }
            return fetchedStudents
        }

        override fun onPostExecute(result: ArrayList<StudentDetail>?) {
            super.onPostExecute(result)
            repository.listener?.onStudentsFetched(fetchedStudents, isRevoked)
        }

    }

    private class FetchClassInformationTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository,
                                    val studentList: ArrayList<StudentDetail>?,
                                            val lessonId: Int?): AsyncTask<Void, Void,
            ClassInformation?>() {

        private val dao = database.attendanceDao()
        private var studentResults: ArrayList<StudentDetail>? = ArrayList()

        /**
         * Builds one StudentAttendanceInformation for every student in studentList, in order,
         * including students with no stored status (their attendanceStatus is left unset).
         * isAttendanceTakenLocally turns true at the first status row whose syncStatus is "true"
         * and never turns back. If a student has several rows, the last one with a positive
         * statusId wins. For example, rows with statusId 0 then 3 give an attendance id of 3,
         * because rows with a null or zero id are skipped.
         */
        private fun fillInformation(classInformation: ClassInformation) {
            var isAttendanceTakenLocally = false
            val studentAttendanceList: ArrayList<StudentAttendanceInformation> = ArrayList()
            if(!studentList.isNullOrEmpty()) {
                for(student in studentList) {
                    val studentDetails = StudentAttendanceInformation()
                    val statuses = dao.fetchAllStatusesForLesson(lessonId, student.ukid)
                    if(!statuses.isNullOrEmpty()) {
                        for(status in statuses) {
                            if(!isAttendanceTakenLocally) {
                                isAttendanceTakenLocally = status.syncStatus == "true"
                            }
                            if(status.statusId != null && status.statusId!! > 0) {
                                val attendance = AttendanceStatus()
                                val statusList = dao.fetchStatusNamesForId(status.statusId)
                                attendance.id = status.statusId
                                // Only the first name returned for the id is used, and an id with
                                // no name gets an empty string.
                                attendance.status = if(statusList.isNullOrEmpty()) "" else statusList[0]
                                studentDetails.attendanceStatus = attendance
                            }
                        }
                    }
                    studentDetails.user = student
                    studentAttendanceList.add(studentDetails)
                }
            }
            classInformation.studentList = studentAttendanceList
            classInformation.isAttendanceTakenLocally = isAttendanceTakenLocally
        }

        override fun doInBackground(vararg p0: Void?): ClassInformation? {
            // Created outside the transaction and always returned non-null. A null or empty
            // studentList yields an empty studentList and isAttendanceTakenLocally false.
            val classInformation = ClassInformation()
            database.runInTransaction { fillInformation(classInformation) }
            return classInformation
        }

        override fun onPostExecute(result: ClassInformation?) {
            super.onPostExecute(result)
            repository.listener?.onClassInformationFetched(result)
        }

    }

    private class ClearAttendanceTask(val database: CollPollRoomDatabase):
            AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        /**
         * Unlike CacheClassesTask, this also clears the per-lesson student statuses and the
         * attendance status definitions.
         */
        private fun clearAll() {
            dao.clearFacultyClasses()
            dao.clearFacultyLessons()
            dao.clearStudentStatuses()
            dao.clearStudentsTable()
            dao.clearAttendanceStatuses()
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            database.runInTransaction { clearAll() }
            return null
        }

    }

    private class RemoveSyncedStatusTask(val database: CollPollRoomDatabase, val repository: AttendanceRepository):
            AsyncTask<Void, Void, Void?>() {

        private val dao = database.attendanceDao()

        private fun removeSynced() {
            // Keeps the part of Utils.getCurrentIST() before its first space and appends "
            // 00:00:00" to form the start of the current day. A value shaped "D T" becomes "D
            // 00:00:00", and a value with no space is used whole. The "true" argument is the same
            // sync marker that SaveLessonStatusesTask writes for synced statuses.
            val date = Utils.getCurrentIST().split(" ")
            dao.removeSyncedStatus(date[0] + " 00:00:00", "true")
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            database.runInTransaction { removeSynced() }
            return null
        }

    }

}
