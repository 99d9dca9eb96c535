/*
 * Caches a faculty member's attendance data in local SQLite tables so it can be read and edited
 * offline: classes with their lessons, the students of each class, the catalogue of attendance
 * statuses, and the attendance mark for each student in each lesson. The private *ToValues helpers
 * turn DTOs into ContentValues, and the insert and save methods write those rows. Students and
 * marks are read straight from cursors. Classes and statuses are read by an AsyncTask on the
 * thread pool, which hands its result to an OnClassDetailsFetchedListener when it finishes. Each
 * mark row carries a text sync_status of "true" or "false", so unsynced marks can be collected for
 * upload and old synced ones purged. Every method works on an SQLiteDatabase the caller has
 * already opened.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.LessonV2;
import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.academics.dto.ClassInformation;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDbHandler extends CustomSQLiteOpenHelper {

    /**
     * Table schemas. Each table has its own local _id key, while class_id, id, lesson_id and ukid
     * hold values copied from the DTOs. Boolean DTO fields are stored as 0 or 1 integers, except
     * sync_status, which is stored as the text "true" or "false".
     */
    public static final String CREATE_FACULTY_CLASSES_TABLE = "CREATE TABLE FacultyClasses(_id INTEGER PRIMARY KEY, class_id INTEGER, course_name TEXT, class_name TEXT, timeZone TEXT, edit_after_submission INTEGER, course_code TEXT, component_type TEXT)";
    public static final String CREATE_CLASS_LESSONS_TABLE = "CREATE TABLE FacultyLessons(_id INTEGER PRIMARY KEY, class_id INTEGER, id INTEGER, is_cancelled INTEGER, start TEXT, end TEXT, timeZone TEXT, attendance_taken TEXT)";
    /**
     * The schema has no unique constraint on lesson_id and ukid. StudentsStatus keeps one row per
     * pair only because saveStudentsAttendanceForLesson checks first. attendance_timestamp is
     * TEXT, so clearStudentsStatusEntry compares it as a string.
     */
    public static final String CREATE_STUDENTS_STATUS_TABLE = "CREATE TABLE StudentsStatus(_id INTEGER PRIMARY KEY, lesson_id INTEGER, ukid INTEGER, status_id INTEGER, attendance_timestamp TEXT, sync_status TEXT, active INTEGER)";
    public static final String CREATE_STUDENTS_FOR_CLASS_TABLE = "CREATE TABLE ClassStudents(_id INTEGER PRIMARY KEY, class_id INTEGER, roll_number TEXT, ukid INTEGER, name TEXT, registration_id TEXT, photo TEXT, active INTEGER)";
    /**
     * AttendanceStatus is the catalogue of mark types. StudentsStatus.status_id holds a value from
     * its id column, and getStatusName looks names up by that column.
     */
    public static final String CREATE_ATTENDANCE_STATUS_TABLE = "CREATE TABLE AttendanceStatus(_id INTEGER PRIMARY KEY, id INTEGER, is_present INTEGER, through_console TINYINT, only_for_console INTEGER, college_id INTEGER, status TEXT, abbreviation TEXT)";

    /**
     * The drop statements use IF EXISTS, so they succeed even when a table was never created.
     */
    public static final String DROP_STUDENTS_STATUS_TABLE = "DROP TABLE IF EXISTS StudentsStatus";
    public static final String DROP_FACULTY_CLASSES_TABLE = "DROP TABLE IF EXISTS FacultyClasses";
    public static final String DROP_FACULTY_LESSONS_TABLE = "DROP TABLE IF EXISTS FacultyLessons";
    public static final String DROP_ATTENDANCE_STATUS_TABLE = "DROP TABLE IF EXISTS AttendanceStatus";
    public static final String DROP_STUDENTS_TABLE = "DROP TABLE IF EXISTS ClassStudents";

    /**
     * Returns true when at least one ClassStudents row matches both ids, since moveToFirst fails
     * on an empty result. The cursor is closed before returning, so repeated checks during bulk
     * inserts leave no cursors open.
     */
    private boolean isStudentInClass(SQLiteDatabase db, Integer classId, Integer ukid) {

        Cursor cur = db.rawQuery("SELECT * FROM ClassStudents WHERE class_id = ? AND ukid = ?", new String[]{String.valueOf(classId), String.valueOf(ukid)});
        boolean isExists = cur.moveToFirst();
        cur.close();
        return isExists;
    }


    /**
     * Empties all five attendance tables as one unit. If any delete throws,
     * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls every
     * delete back. The exception is only printed, not rethrown, so the caller gets no sign of the
     * failure.
     */
    public void clearAllAttendanceInfo(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            clearAttendanceStatusTable(db);
            clearFacultyClassesTable(db);
            clearFacultyLessonsTable(db);
            clearStudentsTable(db);
            clearStudentsStatusTable(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Public, so the status catalogue can be emptied on its own. Called directly, it runs outside
     * any transaction.
     */
    public void clearAttendanceStatusTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM AttendanceStatus");
    }

    /**
     * Private, so marks are wiped wholesale only through clearAllAttendanceInfo.
     * clearStudentsStatusEntry removes them selectively.
     */
    private void clearStudentsStatusTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM StudentsStatus");
    }

    /**
     * Purges synced marks older than the cutoff, using SQLite text ordering, so the cutoff must be
     * in the same format as the stored timestamps. For example, a stored "09:30:00" sorts before a
     * cutoff of "10:00:00" and is removed if its sync_status is "true". A row marked "false" is
     * kept whatever its age, so pending marks are never purged here.
     */
    public void clearStudentsStatusEntry(SQLiteDatabase db, String dateTimeString) {
        db.delete("StudentsStatus", "attendance_timestamp <? AND sync_status =?", new String[]{dateTimeString, "true"});
    }

    public void clearStudentsTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM ClassStudents");
    }

    public void clearFacultyClassesTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM FacultyClasses");
    }

    public void clearFacultyLessonsTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM FacultyLessons");
    }


    /**
     * Checks whether a mark exists for one lesson and student. saveStudentsAttendanceForLesson
     * uses it to choose between insert and update.
     */
    private boolean isStatusRecorded(SQLiteDatabase db, Integer lessonId, Integer ukid) {

        Cursor cur = db.rawQuery("SELECT * FROM StudentsStatus WHERE lesson_id = ? AND ukid = ?", new String[]{String.valueOf(lessonId), String.valueOf(ukid)});
        boolean isExists = cur.moveToFirst();
        cur.close();
        return isExists;
    }

    /**
     * Builds the lessons of one class in cursor order and returns an empty list, not null, when
     * there are none. is_cancelled reads back as true only when it equals 1, matching
     * lessonToValues. The method is static so the background FacultyClassesLoader can call it
     * without a handler instance.
     */
    private static ArrayList<LessonV2> getLessonsForClass(SQLiteDatabase db, int classId) {
        ArrayList<LessonV2> lessonArrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM FacultyLessons WHERE class_id = ?", new String[]{String.valueOf(classId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {

                LessonV2 lesson = new LessonV2();
                lesson.setId(cursor.getInt(cursor.getColumnIndex("id")));
                lesson.setCancelled(cursor.getInt(cursor.getColumnIndex("is_cancelled")) == 1);
                lesson.setStart(cursor.getString(cursor.getColumnIndex("start")));
                lesson.setEnd(cursor.getString(cursor.getColumnIndex("end")));
                lesson.setCollegeTimeZone(cursor.getString(cursor.getColumnIndex("timeZone")));
                lesson.setAttendanceTaken(cursor.getString(cursor.getColumnIndex("attendance_taken")));
                lessonArrayList.add(lesson);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return lessonArrayList;
    }

    /**
     * through_console becomes 1 or 0 here, and AttendanceStatusLoader turns it back into a boolean
     * by comparing with 1. The other fields are stored as given.
     */
    private ContentValues attendanceStatusToValues(AttendanceStatus attendanceStatus) {
        ContentValues attendanceStatusValues = new ContentValues();
        attendanceStatusValues.put("id", attendanceStatus.getId());
        attendanceStatusValues.put("college_id", attendanceStatus.getCollegeId());
        attendanceStatusValues.put("status", attendanceStatus.getStatus());
        attendanceStatusValues.put("is_present", attendanceStatus.getIsPresent());
        attendanceStatusValues.put("only_for_console", attendanceStatus.getOnlyForConsole());
        attendanceStatusValues.put("through_console", attendanceStatus.isThroughConsole() ? 1 : 0);
        attendanceStatusValues.put("abbreviation", attendanceStatus.getAbbreviation());
        return attendanceStatusValues;
    }

    /**
     * Flattens a class without its lessons, which insertFacultyClassesV2 writes separately.
     * edit_after_submission becomes 1 or 0 and reads back as true only when it equals 1.
     */
    private ContentValues classScheduleToValues(ClassScheduleV2 classScheduleV2) {
        ContentValues classValues = new ContentValues();
        classValues.put("class_id", classScheduleV2.getClassId());
        classValues.put("class_name", classScheduleV2.getClassName());
        classValues.put("course_name", classScheduleV2.getCourseName());
        classValues.put("course_code", classScheduleV2.getCourseCode());
        classValues.put("course_name", classScheduleV2.getCourseName());
        classValues.put("edit_after_submission", classScheduleV2.isEditAfterSubmission() ? 1 : 0);
        classValues.put("timeZone", classScheduleV2.getCollegeTimeZone());
        classValues.put("component_type", classScheduleV2.getType());
        return classValues;
    }

    /**
     * The classId argument, not anything inside the lesson, links the row to its class, and
     * getLessonsForClass finds it by that value.
     */
    private ContentValues lessonToValues(LessonV2 lesson, Integer classId) {
        ContentValues lessonValues = new ContentValues();
        lessonValues.put("class_id", classId);
        lessonValues.put("id", lesson.getId());
        lessonValues.put("start", lesson.getStart());
        lessonValues.put("end", lesson.getEnd());
        lessonValues.put("is_cancelled", lesson.isCancelled() ? 1 : 0);
        lessonValues.put("timeZone", lesson.getCollegeTimeZone());
        lessonValues.put("attendance_taken", lesson.getAttendanceTaken());
        return lessonValues;
    }

    /**
     * class_id comes from the argument rather than from the StudentDetail, so the row is filed
     * under the class the caller names.
     */
    private ContentValues studentToValues(StudentDetail studentDetail, Integer classId) {
        ContentValues studentValues = new ContentValues();
        studentValues.put("class_id", classId);
        studentValues.put("roll_number", studentDetail.getRollNumber());
        studentValues.put("ukid", studentDetail.getUkid());
        studentValues.put("name", studentDetail.getName());
        studentValues.put("registration_id", studentDetail.getRegistrationId());
        studentValues.put("photo", studentDetail.getPhoto());
        studentValues.put("active", studentDetail.getActive());
        return studentValues;
    }

    /**
     * A mark that came from the server keeps its own timestamp and gets sync_status "true". A mark
     * made on the device gets the value of Utils.getCurrentIST() instead and sync_status "false".
     * getUnsyncedAttendanceStatusesForLesson and clearStudentsStatusEntry test against that text.
     */
    private ContentValues studentStatusToValues(StudentStatus studentStatus, boolean isSynced) {
        ContentValues studentStatusValues = new ContentValues();
        studentStatusValues.put("lesson_id", studentStatus.getLessonId());
        studentStatusValues.put("ukid", studentStatus.getUkid());
        studentStatusValues.put("status_id", studentStatus.getStatusId());
        studentStatusValues.put("attendance_timestamp", isSynced ? studentStatus.getAttendanceTimestamp() : Utils.getCurrentIST());
        studentStatusValues.put("active", studentStatus.getActive());
        studentStatusValues.put("sync_status", String.valueOf(isSynced));
        return studentStatusValues;
    }


    /**
     * Inserts each class row and then its lessons, returning only the class row ids. db.insert
     * gives -1 for a row that fails, and the loop carries on. There is no transaction or duplicate
     * check here, so calling this twice stores each class twice unless the tables were cleared
     * first, for example with clearAllAttendanceInfo.
     */
    public List<Long> insertFacultyClassesV2(SQLiteDatabase db, List<ClassScheduleV2> classScheduleV2s) {

        List<Long> rowIds = new ArrayList<>();
        for (ClassScheduleV2 classScheduleV2 : classScheduleV2s) {
            ContentValues classValues = classScheduleToValues(classScheduleV2);
            long id = db.insert("FacultyClasses", null, classValues);
            rowIds.add(id);
            insertLessons(db, classScheduleV2.getClassId(), classScheduleV2.getLessonsConducted());
        }
        return rowIds;
    }

    /**
     * Returns an empty list without touching the table when the class id is null or there are no
     * lessons. The class still keeps its FacultyClasses row.
     */
    private List<Long> insertLessons(SQLiteDatabase db, Integer classId, ArrayList<LessonV2> lessons) {
        List<Long> rowIds = new ArrayList<>();
        if (classId != null && lessons != null && lessons.size() > 0) {
            for (LessonV2 lesson : lessons) {
                ContentValues lessonValues = lessonToValues(lesson, classId);
                long id = db.insert("FacultyLessons", null, lessonValues);
                rowIds.add(id);
            }
        }
        return rowIds;
    }


    /**
     * Adds only students not already listed and returns the new row ids, with -1 for a failed
     * insert. Students that isStudentInClass finds are skipped and add nothing to the list. The
     * existence check uses the class id stored on each StudentDetail, while the row is written
     * with the classId argument. A null or empty list returns an empty list.
     */
    public List<Long> insertStudentsForClass(SQLiteDatabase db, Integer classId, ArrayList<StudentDetail> studentDetails) {

        List<Long> rowIds = new ArrayList<>();
        if (studentDetails != null && studentDetails.size() > 0) {
            for (StudentDetail studentDetail : studentDetails) {
                if (!isStudentInClass(db, studentDetail.getClassId(), studentDetail.getUkid())) {
                    ContentValues studentValues = studentToValues(studentDetail, classId);
                    long id = db.insert("ClassStudents", null, studentValues);
                    rowIds.add(id);
                }
            }
        }
        return rowIds;
    }


    /**
     * Upserts one mark per lesson and student. A new pair is inserted and its row id goes into the
     * list. An existing pair is overwritten in full, and the list gets the number of rows updated
     * instead of a row id, so the entries mix the two meanings. Saving a local mark again
     * refreshes its timestamp and resets sync_status to "false". Saving with isSyncedFromServer
     * true marks it synced.
     */
    public List<Long> saveStudentsAttendanceForLesson(SQLiteDatabase db, ArrayList<StudentStatus> studentStatuses, boolean isSyncedFromServer) {

        List<Long> rowIds = new ArrayList<>();
        if (studentStatuses != null && studentStatuses.size() > 0) {
            for (StudentStatus studentStatus : studentStatuses) {
                if (!isStatusRecorded(db, studentStatus.getLessonId(), studentStatus.getUkid())) {
                    ContentValues studentStatusValues = studentStatusToValues(studentStatus, isSyncedFromServer);
                    long id = db.insert(
                            "StudentsStatus",
                            null,
                            studentStatusValues);
                    rowIds.add(id);
                } else {
                    long id = db.update(
                            "StudentsStatus",
                            studentStatusToValues(studentStatus, isSyncedFromServer),
                            "lesson_id =? AND ukid =?",
                            new String[]{String.valueOf(studentStatus.getLessonId()), String.valueOf(studentStatus.getUkid())});
                    rowIds.add(id);
                }
            }
        }
        return rowIds;
    }

    /**
     * Returns at once. The classes, each with its lessons, reach the listener later on the main
     * thread through onClassesFetched, with isSyncedLocally passed through unchanged.
     */
    public void getAllFacultyClassesV2(SQLiteDatabase db, OnClassDetailsFetchedListener classDetailsFetchedListener, boolean isSyncedLocally) {
        FacultyClassesLoader facultyClassesLoader = new FacultyClassesLoader(db, classDetailsFetchedListener, isSyncedLocally);
        facultyClassesLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns at once. The whole status catalogue reaches the listener later on the main thread
     * through onStatusesFetched, with isSyncedLocally passed through unchanged.
     */
    public void getAttendanceStatuses(SQLiteDatabase db, OnClassDetailsFetchedListener classDetailsFetchedListener, boolean isSyncedLocally) {
        AttendanceStatusLoader attendanceStatusLoader = new AttendanceStatusLoader(db, classDetailsFetchedListener, isSyncedLocally);
        attendanceStatusLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Pairs each given student with their stored mark, keeping the order of classStudents, and
     * every student appears in the result even with no matching row. A status_id of 0 or less
     * leaves the student without a status. The status name comes from the AttendanceStatus table,
     * so it is null when the catalogue lacks that id. If several rows match, the last one with a
     * positive id wins.
     */
    public ClassInformation updateStudentsListWithAttendance(SQLiteDatabase db, int classId, ArrayList<StudentDetail> classStudents) {
        ClassInformation classInformation = new ClassInformation();
        ArrayList<StudentAttendanceInformation> studentsInformationList = new ArrayList<>();
        boolean isSyncedFromServer = false;
        for (StudentDetail studentDetail : classStudents) {
            StudentAttendanceInformation studentAttendanceInformation = new StudentAttendanceInformation();
            Cursor cursor = db.rawQuery("SELECT * FROM StudentsStatus WHERE lesson_id=? AND ukid=?", new String[]{String.valueOf(classId), String.valueOf(studentDetail.getUkid())});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Sticky flag: once any row of any student reads "true", later rows no longer
                    // change it. For example, rows reading "false", "true", "false" leave it true,
                    // so the result is true if at least one matched mark is synced.
                    isSyncedFromServer = !isSyncedFromServer ? cursor.getString(cursor.getColumnIndex("sync_status"))
                            .equals("true")
                            : isSyncedFromServer;
                    Integer status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                    if (status_id > 0) {
                        AttendanceStatus attendanceStatus = new AttendanceStatus();
                        attendanceStatus.setId(status_id);
                        attendanceStatus.setStatus(getStatusName(db, status_id));
                        studentAttendanceInformation.setAttendanceStatus(attendanceStatus);
                    }
                    cursor.moveToNext();
                }

            }
            studentAttendanceInformation.setUser(studentDetail);
            studentsInformationList.add(studentAttendanceInformation);
            cursor.close();
        }
        classInformation.setStudentList(studentsInformationList);
        // The flag computed above is passed to setAttendanceTakenLocally as it is.
        classInformation.setAttendanceTakenLocally(isSyncedFromServer);
        return classInformation;
    }

    /**
     * Reads back every cached student of one class in cursor order. An empty list means none were
     * stored.
     */
    public ArrayList<StudentDetail> getAllStudents(SQLiteDatabase db, int classId) {
        ArrayList<StudentDetail> studentDetails = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM ClassStudents WHERE class_id = ?", new String[]{String.valueOf(classId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                StudentDetail studentDetail = new StudentDetail();
                studentDetail.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                studentDetail.setRollNumber(cursor.getString(cursor.getColumnIndex("roll_number")));
                studentDetail.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                studentDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                studentDetail.setRegistrationId(cursor.getString(cursor.getColumnIndex("registration_id")));
                studentDetail.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
                studentDetail.setActive(cursor.getInt(cursor.getColumnIndex("active")));
                studentDetails.add(studentDetail);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return studentDetails;
    }

    /**
     * Returns null when no status row has this id. If several rows match, the last one read is
     * kept.
     */
    private String getStatusName(SQLiteDatabase db, Integer statusId) {
        String status = null;
        Cursor cursor = db.rawQuery("SELECT status FROM AttendanceStatus WHERE id=?", new String[]{String.valueOf(statusId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                status = cursor.getString(cursor.getColumnIndex("status"));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return status;
    }

    /**
     * A null or negative lessonId collects unsynced marks for every lesson, while 0 or more
     * restricts the query to that lesson. "is not 'true'" also matches rows whose sync_status is
     * NULL. Rows with no timestamp or no status id are left out. A stored status_id of 0 or less
     * comes back as null on the DTO.
     */
    public ArrayList<StudentStatus> getUnsyncedAttendanceStatusesForLesson(@Nullable Integer lessonId, SQLiteDatabase db) {
        ArrayList<StudentStatus> studentStatusArrayList = new ArrayList<>();
        Cursor cursor;
        if (lessonId != null && lessonId > -1) {
            cursor = db.rawQuery("SELECT * FROM StudentsStatus WHERE lesson_id=? AND sync_status is not 'true' and " +
                    "attendance_timestamp is not null and status_id is not null", new String[]{String.valueOf(lessonId)});
        } else {
            cursor = db.rawQuery("SELECT * FROM StudentsStatus WHERE sync_status is not 'true' and " +
                    "attendance_timestamp is not null and status_id is not null", null);
        }
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                StudentStatus studentStatus = new StudentStatus();
                int statusId = cursor.getInt(cursor.getColumnIndex("status_id"));
                studentStatus.setStatusId(statusId > 0 ? statusId : null);
                studentStatus.setLessonId(cursor.getInt(cursor.getColumnIndex("lesson_id")));
                studentStatus.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                studentStatus.setActive(cursor.getInt(cursor.getColumnIndex("active")));
                studentStatus.setAttendanceTimestamp(cursor.getString(cursor.getColumnIndex("attendance_timestamp")));
                studentStatusArrayList.add(studentStatus);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return studentStatusArrayList;
    }

    /**
     * Loads every cached class with its lessons off the main thread. If the query throws, the
     * exception is printed and the classes read so far are returned, so the listener may receive a
     * partial or empty list.
     */
    private static class FacultyClassesLoader extends AsyncTask<Void, Void, ArrayList<ClassScheduleV2>> {
        private SQLiteDatabase db;
        private OnClassDetailsFetchedListener classDetailsFetchedListener;
        private boolean isSyncedLocally;

        public FacultyClassesLoader(SQLiteDatabase db, OnClassDetailsFetchedListener classDetailsFetchedListener, boolean isSyncedLocally) {
            this.db = db;
            this.classDetailsFetchedListener = classDetailsFetchedListener;
            this.isSyncedLocally = isSyncedLocally;
        }

        @Override
        protected final ArrayList<ClassScheduleV2> doInBackground(Void... voids) {
            ArrayList<ClassScheduleV2> classes = new ArrayList<>();
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM FacultyClasses", null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {

                        ClassScheduleV2 classScheduleV2 = new ClassScheduleV2();
                        classScheduleV2.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                        classScheduleV2.setCourseName(cursor.getString(cursor.getColumnIndex("course_name")));
                        classScheduleV2.setCourseCode(cursor.getString(cursor.getColumnIndex("course_code")));
                        classScheduleV2.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                        classScheduleV2.setCollegeTimeZone(cursor.getString(cursor.getColumnIndex("timeZone")));
                        classScheduleV2.setEditAfterSubmission(cursor.getShort(cursor.getColumnIndex("edit_after_submission")) == 1);
                        classScheduleV2.setType(cursor.getString(cursor.getColumnIndex("component_type")));
                        // Runs one nested query per class row on the same database while the outer
                        // cursor is still open.
                        classScheduleV2.setLessonsConducted(getLessonsForClass(db, cursor.getInt(cursor.getColumnIndex("class_id"))));

                        classes.add(classScheduleV2);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classes;
        }

        /**
         * Runs on the main thread after doInBackground, and the listener must be non-null or this
         * throws.
         */
        @Override
        protected void onPostExecute(ArrayList<ClassScheduleV2> classScheduleV2s) {
            super.onPostExecute(classScheduleV2s);
            classDetailsFetchedListener.onClassesFetched(classScheduleV2s, isSyncedLocally);
        }
    }

    /**
     * Unlike FacultyClassesLoader, this loader has no try block. An exception in the query is not
     * caught here, so onPostExecute and the listener are never reached.
     */
    private static class AttendanceStatusLoader extends AsyncTask<Void, Void, ArrayList<AttendanceStatus>> {
        private SQLiteDatabase db;
        private OnClassDetailsFetchedListener classDetailsFetchedListener;
        private boolean isSyncedLocally;

        public AttendanceStatusLoader(SQLiteDatabase db, OnClassDetailsFetchedListener classDetailsFetchedListener, boolean isSyncedLocally) {
            this.db = db;
            this.classDetailsFetchedListener = classDetailsFetchedListener;
            this.isSyncedLocally = isSyncedLocally;
        }

        @Override
        protected final ArrayList<AttendanceStatus> doInBackground(Void... voids) {
            ArrayList<AttendanceStatus> statuses = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM AttendanceStatus", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    AttendanceStatus status = new AttendanceStatus();
                    status.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    status.setCollegeId(cursor.getInt(cursor.getColumnIndex("college_id")));
                    status.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    status.setIsPresent(cursor.getInt(cursor.getColumnIndex("is_present")));
                    status.setOnlyForConsole(cursor.getInt(cursor.getColumnIndex("only_for_console")));
                    status.setThroughConsole(cursor.getShort(cursor.getColumnIndex("through_console")) == 1);
                    status.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
                    statuses.add(status);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return statuses;
        }

        /**
         * Delivers on the main thread. isSyncedLocally is forwarded unchanged as the listener's
         * isSyncedFromServer argument.
         */
        @Override
        protected void onPostExecute(ArrayList<AttendanceStatus> attendanceStatuses) {
            super.onPostExecute(attendanceStatuses);
            classDetailsFetchedListener.onStatusesFetched(attendanceStatuses, isSyncedLocally);
        }
    }

    /**
     * Callback for both loaders. Each call arrives on the main thread once its query finishes, and
     * the boolean is whatever the caller passed to the matching get method.
     */
    public interface OnClassDetailsFetchedListener {
        void onClassesFetched(ArrayList<ClassScheduleV2> classScheduleV2s, boolean isSyncedFromServer);

        void onStatusesFetched(ArrayList<AttendanceStatus> attendanceStatuses, boolean isSyncedFromServer);

    }

    /**
     * Opens the cache database by its file name, passing schema version 38 and no cursor factory
     * to the parent helper.
     */
    public AttendanceDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }
}
