/*
 * Carries out the AttendanceDao operations on the faculty attendance tables: class schedules,
 * attendance statuses, the students of each class and the statuses marked for them. The lesson and
 * student lists of a schedule are stored as JSON text through ClassAttendanceConverter. Every write
 * runs in its own transaction; every read copies the cursor into new objects before closing it.
 */
package com.privatra.collpoll.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.LessonV2;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.room.converter.ClassAttendanceConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AttendanceDao against one RoomDatabase. Insertion adapters write the four entity
 * types, shared delete statements handle the bulk and keyed removals, and each query method
 * builds, runs and releases its own pooled statement. The "unchecked" and "deprecation" warnings
 * are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDao_Impl implements AttendanceDao {
  // Database that every method here runs on. It supplies the transactions, the compiled statements
  // behind the adapters and statements, and the cursors for the queries.
  private final RoomDatabase __db;

  // Writes one StudentStatus row per call through INSERT OR REPLACE and is used by
  // addStatusForLesson. As a shared statement, it reuses one compiled statement whenever no other
  // call holds it.
  private final EntityInsertionAdapter<StudentStatus> __insertionAdapterOfStudentStatus;

  // Writes CLASS_SCHEDULE rows and is used by cacheAllClasses. Before binding, it turns the lesson
  // and student lists of each schedule into text with the converter.
  private final EntityInsertionAdapter<ClassScheduleV2> __insertionAdapterOfClassScheduleV2;

  // Writes ATTENDANCE_STATUS rows, one for each element of the list given to cacheAllStatuses.
  private final EntityInsertionAdapter<AttendanceStatus> __insertionAdapterOfAttendanceStatus;

  // Writes a single STUDENT_DETAIL row for addStudentForClass.
  private final EntityInsertionAdapter<StudentDetail> __insertionAdapterOfStudentDetail;

  // Deletes every status of one student in one lesson, matching both lessonId and ukid.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllStatusesForStudent;

  // Deletes statuses that are older than a given timestamp and carry a given sync state.
  private final SharedSQLiteStatement __preparedStmtOfRemoveSyncedStatus;

  // This field and the four after it each empty a whole table and take no arguments, so one shared
  // statement can be reused as is on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearFacultyClasses;

  private final SharedSQLiteStatement __preparedStmtOfClearFacultyLessons;

  private final SharedSQLiteStatement __preparedStmtOfClearStudentStatuses;

  private final SharedSQLiteStatement __preparedStmtOfClearAttendanceStatuses;

  private final SharedSQLiteStatement __preparedStmtOfClearStudentsTable;

  // Deletes one student's row from one class, matched on classId and ukid.
  private final SharedSQLiteStatement __preparedStmtOfRemoveStudentFromClass;

  // Converts the lesson and student lists of a ClassScheduleV2 to and from the text kept in its
  // lessonsConducted and students columns. The insertion adapter and fetchAllClasses share this
  // one instance.
  private final ClassAttendanceConverter __classAttendanceConverter = new ClassAttendanceConverter();

  // Creates every adapter and statement up front. Their SQL is not compiled here: each statement
  // asks for its query the first time it is acquired, so constructing the DAO runs no SQL.
  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a StudentStatus into seven placeholders in the column order of the query. Each
    // nullable field becomes SQL NULL when it is unset instead of being unboxed.
    this.__insertionAdapterOfStudentStatus = new EntityInsertionAdapter<StudentStatus>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes a row with the same _id first, so a re-marked status overwrites it.
        return "INSERT OR REPLACE INTO `STUDENT_STATUS` (`_id`,`lessonId`,`ukid`,`statusId`,`attendanceTimestamp`,`syncStatus`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind positions must match the column list in createQuery: 1 _id, 2 lessonId, 3 ukid, 4
      // statusId, 5 attendanceTimestamp, 6 syncStatus, 7 active. Adding a column means changing
      // both the SQL and these indexes together.
      @Override
      public void bind(SupportSQLiteStatement stmt, StudentStatus value) {
        // Checking for null before bindLong keeps the Integer from being unboxed, which would
        // throw NullPointerException. A null _id is stored as NULL.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLessonId());
        }
        if (value.getUkid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUkid());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatusId());
        }
        if (value.getAttendanceTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          // The timestamp is stored as the text it arrives in, so removeSyncedStatus later
          // compares these strings rather than parsed times.
          stmt.bindString(5, value.getAttendanceTimestamp());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncStatus());
        }
        if (value.getActive() == null) {
          stmt.bindNull(7);
        } else {
          // active is a nullable Integer and is bound as a number. It is not a boolean, so any
          // integer value survives the round trip unchanged.
          stmt.bindLong(7, value.getActive());
        }
      }
    };
    // Binds a ClassScheduleV2 into twelve placeholders. The two list fields go through the
    // converter, and the editAfterSubmission flag is stored as an integer.
    this.__insertionAdapterOfClassScheduleV2 = new EntityInsertionAdapter<ClassScheduleV2>(__db) {
      @Override
      public String createQuery() {
        // A row whose primary or unique key already exists is deleted and the new one inserted.
        // Caching such a schedule again therefore overwrites the earlier row instead of failing
        // the batch.
        return "INSERT OR REPLACE INTO `CLASS_SCHEDULE` (`_id`,`classId`,`courseName`,`className`,`courseCode`,`lessonsConducted`,`students`,`nextClassStart`,`nextClassEnd`,`collegeTimeZone`,`editAfterSubmission`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassScheduleV2 value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getClassId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassName());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseCode());
        }
        // The whole lesson list is serialised into one text value. If the converter returns null,
        // the column is stored as NULL.
        final String _tmp = __classAttendanceConverter.fromLessonArrayList(value.getLessonsConducted());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The student list is handled the same way. The roster of a class is kept here as one text
        // column, separate from the STUDENT_DETAIL table that addStudentForClass fills.
        final String _tmp_1 = __classAttendanceConverter.fromStudentDetailArrayList(value.getStudents());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getNextClassStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNextClassStart());
        }
        if (value.getNextClassEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNextClassEnd());
        }
        if (value.getCollegeTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCollegeTimeZone());
        }
        final int _tmp_2;
        // The primitive boolean cannot be null, so it is always bound, as 1 for true and 0 for
        // false. fetchAllClasses reverses this with a nonzero test.
        _tmp_2 = value.isEditAfterSubmission() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
      }
    };
    // Binds an AttendanceStatus into nine placeholders, starting with autoId and then the id
    // column that fetchStatusNamesForId searches on.
    this.__insertionAdapterOfAttendanceStatus = new EntityInsertionAdapter<AttendanceStatus>(__db) {
      @Override
      public String createQuery() {
        // id is stored separately from autoId, and fetchStatusNamesForId returns one name for each
        // row holding the requested id.
        return "INSERT OR REPLACE INTO `ATTENDANCE_STATUS` (`autoId`,`id`,`status`,`isPresent`,`collegeId`,`colorCode`,`throughConsole`,`onlyForConsole`,`abbreviation`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceStatus value) {
        if (value.getAutoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAutoId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getIsPresent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIsPresent());
        }
        if (value.getCollegeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCollegeId());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorCode());
        }
        final int _tmp;
        // throughConsole is a primitive boolean, so it is always bound as 1 or 0. onlyForConsole
        // below is a nullable Integer and may be stored as NULL.
        _tmp = value.isThroughConsole() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // onlyForConsole is kept as an integer, not converted to a boolean, so its exact stored
        // value is read back.
        if (value.getOnlyForConsole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOnlyForConsole());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbbreviation());
        }
      }
    };
    // Binds a StudentDetail into nine placeholders. classId and ukid are the two columns that
    // fetchStudentForClass and removeStudentFromClass match on.
    this.__insertionAdapterOfStudentDetail = new EntityInsertionAdapter<StudentDetail>(__db) {
      @Override
      public String createQuery() {
        // A row whose key already exists is replaced, so calling addStudentForClass again with the
        // same key updates the stored student.
        return "INSERT OR REPLACE INTO `STUDENT_DETAIL` (`_id`,`classId`,`rollNumber`,`ukid`,`name`,`email`,`registrationId`,`photo`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentDetail value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getClassId());
        }
        if (value.getRollNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRollNumber());
        }
        if (value.getUkid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUkid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegistrationId());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getActive() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getActive());
        }
      }
    };
    // Statement behind removeAllStatusesForStudent: placeholder 1 is the lesson and placeholder 2
    // the student.
    this.__preparedStmtOfRemoveAllStatusesForStudent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. Since a comparison with NULL is never true in SQL, a null
        // lessonId or ukid deletes nothing.
        final String _query = "DELETE FROM STUDENT_STATUS where lessonId = ? AND ukid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSyncedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both parameters are bound as strings. A row is removed only when its timestamp sorts
        // before the given value and its syncStatus equals the given one; a NULL in either column
        // never matches. Text compares character by character, e.g. '100' sorts before '99', so
        // timestamps need one fixed-width format to compare in time order.
        final String _query = "DELETE FROM STUDENT_STATUS where attendanceTimestamp < ? AND syncStatus = ?";
        return _query;
      }
    };
    // Statement behind clearFacultyClasses. With no WHERE clause, it removes every cached schedule
    // row.
    this.__preparedStmtOfClearFacultyClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CLASS_SCHEDULE";
        return _query;
      }
    };
    // Statement behind clearFacultyLessons; it empties CLASS_LESSON entirely.
    this.__preparedStmtOfClearFacultyLessons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CLASS_LESSON";
        return _query;
      }
    };
    // Removes every marked status, synced or not, unlike removeSyncedStatus, which filters on time
    // and sync state.
    this.__preparedStmtOfClearStudentStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM STUDENT_STATUS";
        return _query;
      }
    };
    // Empties the status definitions that fetchStatusNamesForId and fetchAllStatuses read. Lookups
    // return empty lists until cacheAllStatuses runs again.
    this.__preparedStmtOfClearAttendanceStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ATTENDANCE_STATUS";
        return _query;
      }
    };
    // Empties STUDENT_DETAIL for all classes at once, whereas removeStudentFromClass removes one
    // row.
    this.__preparedStmtOfClearStudentsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM STUDENT_DETAIL";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveStudentFromClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null classId or ukid matches no row, so nothing is deleted. This delete leaves the
        // roster text in CLASS_SCHEDULE.students unchanged.
        final String _query = "DELETE FROM STUDENT_DETAIL where classId = ? AND ukid = ?";
        return _query;
      }
    };
  }

  // Stores one status for a lesson inside its own transaction.
  @Override
  public void addStatusForLesson(final StudentStatus status) {
    // Fails fast when called from the context of a suspending Room transaction, where this
    // blocking call would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already opened a transaction, this one nests inside it, and the row persists
    // only when the outer transaction commits.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the status, runs the insert and releases the
      // statement. The new row id is not passed back to the caller.
      __insertionAdapterOfStudentStatus.insert(status);
      // Success is marked only after the insert returns. An exception skips this line, and
      // endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction never stays open. Whether it commits or rolls back
      // depends only on whether success was marked.
      __db.endTransaction();
    }
  }

  // Inserts every schedule in the list inside one transaction, so a failure on any element rolls
  // back the whole batch. An empty list writes nothing.
  @Override
  public void cacheAllClasses(final List<? extends ClassScheduleV2> classes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassScheduleV2.insert(classes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same all-or-nothing batch as cacheAllClasses, for the status definitions.
  @Override
  public void cacheAllStatuses(final List<? extends AttendanceStatus> statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendanceStatus.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds or replaces one student row. The roster text stored in CLASS_SCHEDULE is not updated by
  // this call.
  @Override
  public void addStudentForClass(final StudentDetail student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudentDetail.insert(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the statuses for one lesson and student pair, holding the shared statement from
  // acquire to release.
  @Override
  public void removeAllStatusesForStudent(final Integer lessonId, final Integer ukid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other call holds it, and a new one
    // otherwise. It must be released in finally so the cached statement is freed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllStatusesForStudent.acquire();
    int _argIndex = 1;
    // Parameters are bound before the transaction starts. A null id becomes NULL, which matches no
    // row.
    if (lessonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lessonId);
    }
    _argIndex = 2;
    if (ukid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ukid);
    }
    // The delete is wrapped in a transaction, so it commits on its own or joins a transaction the
    // caller already opened.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but it is discarded, so callers
      // cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete throws, so the shared statement can be
      // handed out again.
      __preparedStmtOfRemoveAllStatusesForStudent.release(_stmt);
    }
  }

  // Deletes, as one transaction, the statuses whose timestamp text sorts before currentDateTime
  // and whose syncStatus equals status.
  @Override
  public void removeSyncedStatus(final String currentDateTime, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSyncedStatus.acquire();
    int _argIndex = 1;
    // A null currentDateTime makes the less-than test never true, so nothing is deleted. A null
    // status has the same effect on the equality test.
    if (currentDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDateTime);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSyncedStatus.release(_stmt);
    }
  }

  // Empties CLASS_SCHEDULE, including the lesson and student text stored in each row.
  @Override
  public void clearFacultyClasses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFacultyClasses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFacultyClasses.release(_stmt);
    }
  }

  // Empties CLASS_LESSON in its own transaction.
  @Override
  public void clearFacultyLessons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFacultyLessons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFacultyLessons.release(_stmt);
    }
  }

  // Empties STUDENT_STATUS, including statuses that have not been synced yet.
  @Override
  public void clearStudentStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStudentStatuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStudentStatuses.release(_stmt);
    }
  }

  // Empties ATTENDANCE_STATUS. Later fetchStatusNamesForId calls return empty lists until statuses
  // are cached again.
  @Override
  public void clearAttendanceStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAttendanceStatuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAttendanceStatuses.release(_stmt);
    }
  }

  // Empties STUDENT_DETAIL for every class in one statement.
  @Override
  public void clearStudentsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStudentsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStudentsTable.release(_stmt);
    }
  }

  // Deletes the STUDENT_DETAIL rows matching both classId and ukid. If several rows share the
  // pair, all of them are removed.
  @Override
  public void removeStudentFromClass(final Integer classId, final Integer ukid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveStudentFromClass.acquire();
    int _argIndex = 1;
    if (classId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, classId);
    }
    _argIndex = 2;
    if (ukid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ukid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveStudentFromClass.release(_stmt);
    }
  }

  // Returns every status row for one lesson and student, in whatever order SQLite yields them,
  // since the query has no ORDER BY. The result is an empty list, not null, when no row matches or
  // either id is null.
  @Override
  public List<StudentStatus> fetchAllStatusesForLesson(final Integer lessonId, final Integer ukid) {
    final String _sql = "SELECT * FROM STUDENT_STATUS where lessonId = ? AND ukid = ?";
    // Takes a pooled query object sized for two arguments. release in finally returns it to the
    // pool, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lessonId);
    }
    _argIndex = 2;
    if (ukid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ukid);
    }
    // Checked before the query runs, so a read from the context of a suspending transaction fails
    // instead of reading outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied first. No cancellation signal is passed, so
    // the query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * still reads the
      // right fields if the columns are reordered. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
      final int _cursorIndexOfAttendanceTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceTimestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Presized to the row count, so the list does not grow while it is filled.
      final List<StudentStatus> _result = new ArrayList<StudentStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentStatus _item;
        _item = new StudentStatus();
        final Integer _tmpId;
        // isNull is checked before getInt because getInt cannot report NULL. The check keeps a
        // NULL column as a null Integer rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final Integer _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.setLessonId(_tmpLessonId);
        final Integer _tmpUkid;
        if (_cursor.isNull(_cursorIndexOfUkid)) {
          _tmpUkid = null;
        } else {
          _tmpUkid = _cursor.getInt(_cursorIndexOfUkid);
        }
        _item.setUkid(_tmpUkid);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpAttendanceTimestamp;
        if (_cursor.isNull(_cursorIndexOfAttendanceTimestamp)) {
          _tmpAttendanceTimestamp = null;
        } else {
          _tmpAttendanceTimestamp = _cursor.getString(_cursorIndexOfAttendanceTimestamp);
        }
        _item.setAttendanceTimestamp(_tmpAttendanceTimestamp);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      // Each row was copied into a new StudentStatus, so the list stays usable after the cursor is
      // closed below.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every cached schedule and turns the two text columns back into lists through the
  // converter. Returns an empty list when nothing is cached.
  @Override
  public List<ClassScheduleV2> fetchAllClasses() {
    final String _sql = "SELECT * FROM CLASS_SCHEDULE";
    // The query has no placeholders, so it reserves zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      final int _cursorIndexOfLessonsConducted = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsConducted");
      final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
      final int _cursorIndexOfNextClassStart = CursorUtil.getColumnIndexOrThrow(_cursor, "nextClassStart");
      final int _cursorIndexOfNextClassEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "nextClassEnd");
      final int _cursorIndexOfCollegeTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeTimeZone");
      final int _cursorIndexOfEditAfterSubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "editAfterSubmission");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of cached schedules.
      final List<ClassScheduleV2> _result = new ArrayList<ClassScheduleV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassScheduleV2 _item;
        _item = new ClassScheduleV2();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _item.setClassId(_tmpClassId);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _item.setClassName(_tmpClassName);
        final String _tmpCourseCode;
        if (_cursor.isNull(_cursorIndexOfCourseCode)) {
          _tmpCourseCode = null;
        } else {
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        }
        _item.setCourseCode(_tmpCourseCode);
        final ArrayList<LessonV2> _tmpLessonsConducted;
        final String _tmp;
        // A NULL lessonsConducted column is passed to the converter as null. Whatever the
        // converter returns, null included, is set on the schedule unchanged.
        if (_cursor.isNull(_cursorIndexOfLessonsConducted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLessonsConducted);
        }
        _tmpLessonsConducted = __classAttendanceConverter.fromLessonString(_tmp);
        _item.setLessonsConducted(_tmpLessonsConducted);
        final ArrayList<StudentDetail> _tmpStudents;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStudents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStudents);
        }
        // The student list comes from this schedule row's own text, not from STUDENT_DETAIL. The
        // two can differ after addStudentForClass or removeStudentFromClass.
        _tmpStudents = __classAttendanceConverter.fromStudentDetailString(_tmp_1);
        _item.setStudents(_tmpStudents);
        final String _tmpNextClassStart;
        if (_cursor.isNull(_cursorIndexOfNextClassStart)) {
          _tmpNextClassStart = null;
        } else {
          _tmpNextClassStart = _cursor.getString(_cursorIndexOfNextClassStart);
        }
        _item.setNextClassStart(_tmpNextClassStart);
        final String _tmpNextClassEnd;
        if (_cursor.isNull(_cursorIndexOfNextClassEnd)) {
          _tmpNextClassEnd = null;
        } else {
          _tmpNextClassEnd = _cursor.getString(_cursorIndexOfNextClassEnd);
        }
        _item.setNextClassEnd(_tmpNextClassEnd);
        final String _tmpCollegeTimeZone;
        if (_cursor.isNull(_cursorIndexOfCollegeTimeZone)) {
          _tmpCollegeTimeZone = null;
        } else {
          _tmpCollegeTimeZone = _cursor.getString(_cursorIndexOfCollegeTimeZone);
        }
        _item.setCollegeTimeZone(_tmpCollegeTimeZone);
        final boolean _tmpEditAfterSubmission;
        final int _tmp_2;
        // There is no isNull check here: the column is read as an int and any nonzero value means
        // true. A row written by the adapter above therefore reads back 1 as true and 0 as false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfEditAfterSubmission);
        _tmpEditAfterSubmission = _tmp_2 != 0;
        _item.setEditAfterSubmission(_tmpEditAfterSubmission);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all status definitions with every column. Returns an empty list when the table has been
  // cleared.
  @Override
  public List<AttendanceStatus> fetchAllStatuses() {
    final String _sql = "SELECT * FROM ATTENDANCE_STATUS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
      final int _cursorIndexOfCollegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeId");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      // throughConsole is read as nonzero-means-true with no isNull check, while onlyForConsole
      // keeps NULL as a null Integer.
      final int _cursorIndexOfThroughConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "throughConsole");
      final int _cursorIndexOfOnlyForConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyForConsole");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      // Presized to the number of status rows.
      final List<AttendanceStatus> _result = new ArrayList<AttendanceStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttendanceStatus _item;
        _item = new AttendanceStatus();
        final Integer _tmpAutoId;
        if (_cursor.isNull(_cursorIndexOfAutoId)) {
          _tmpAutoId = null;
        } else {
          _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        }
        _item.setAutoId(_tmpAutoId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpIsPresent;
        if (_cursor.isNull(_cursorIndexOfIsPresent)) {
          _tmpIsPresent = null;
        } else {
          _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
        }
        _item.setIsPresent(_tmpIsPresent);
        final Integer _tmpCollegeId;
        if (_cursor.isNull(_cursorIndexOfCollegeId)) {
          _tmpCollegeId = null;
        } else {
          _tmpCollegeId = _cursor.getInt(_cursorIndexOfCollegeId);
        }
        _item.setCollegeId(_tmpCollegeId);
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final boolean _tmpThroughConsole;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfThroughConsole);
        _tmpThroughConsole = _tmp != 0;
        _item.setThroughConsole(_tmpThroughConsole);
        final Integer _tmpOnlyForConsole;
        if (_cursor.isNull(_cursorIndexOfOnlyForConsole)) {
          _tmpOnlyForConsole = null;
        } else {
          _tmpOnlyForConsole = _cursor.getInt(_cursorIndexOfOnlyForConsole);
        }
        _item.setOnlyForConsole(_tmpOnlyForConsole);
        final String _tmpAbbreviation;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        }
        _item.setAbbreviation(_tmpAbbreviation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the status column of every row whose id equals statusId, one element per matching row.
  // The list is empty when nothing matches or statusId is null, and holds null where a row's
  // status is NULL.
  @Override
  public List<String> fetchStatusNamesForId(final Integer statusId) {
    // Only the status column is selected, so no column lookup by name is needed below.
    final String _sql = "SELECT status FROM ATTENDANCE_STATUS where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (statusId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, statusId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read directly because the query returns exactly one column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every STUDENT_DETAIL row of one class. Returns an empty list when the class has no
  // rows or classId is null.
  @Override
  public List<StudentDetail> fetchAllStudentsForClass(final Integer classId) {
    final String _sql = "SELECT * FROM STUDENT_DETAIL where classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rollNumber");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Presized to the number of students found for the class.
      final List<StudentDetail> _result = new ArrayList<StudentDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentDetail _item;
        _item = new StudentDetail();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _item.setClassId(_tmpClassId);
        final String _tmpRollNumber;
        if (_cursor.isNull(_cursorIndexOfRollNumber)) {
          _tmpRollNumber = null;
        } else {
          _tmpRollNumber = _cursor.getString(_cursorIndexOfRollNumber);
        }
        _item.setRollNumber(_tmpRollNumber);
        final Integer _tmpUkid;
        if (_cursor.isNull(_cursorIndexOfUkid)) {
          _tmpUkid = null;
        } else {
          _tmpUkid = _cursor.getInt(_cursorIndexOfUkid);
        }
        _item.setUkid(_tmpUkid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpRegistrationId;
        if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
          _tmpRegistrationId = null;
        } else {
          _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        }
        _item.setRegistrationId(_tmpRegistrationId);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(_tmpPhoto);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list rather than a single student because the query does not limit the match to one
  // row. The list is empty when the student is not in the class and holds every row sharing the
  // pair otherwise.
  @Override
  public List<StudentDetail> fetchStudentForClass(final Integer classId, final Integer ukid) {
    // Both conditions must match; a null in either argument makes the query return no rows.
    final String _sql = "SELECT * FROM STUDENT_DETAIL where classId = ? AND ukid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 2;
    if (ukid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ukid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rollNumber");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Presized to the number of matching rows, which is zero when the student is not in the
      // class.
      final List<StudentDetail> _result = new ArrayList<StudentDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentDetail _item;
        _item = new StudentDetail();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _item.setClassId(_tmpClassId);
        final String _tmpRollNumber;
        if (_cursor.isNull(_cursorIndexOfRollNumber)) {
          _tmpRollNumber = null;
        } else {
          _tmpRollNumber = _cursor.getString(_cursorIndexOfRollNumber);
        }
        _item.setRollNumber(_tmpRollNumber);
        final Integer _tmpUkid;
        if (_cursor.isNull(_cursorIndexOfUkid)) {
          _tmpUkid = null;
        } else {
          _tmpUkid = _cursor.getInt(_cursorIndexOfUkid);
        }
        _item.setUkid(_tmpUkid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpRegistrationId;
        if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
          _tmpRegistrationId = null;
        } else {
          _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        }
        _item.setRegistrationId(_tmpRegistrationId);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(_tmpPhoto);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converters that must be supplied to the database builder. It is empty because the
  // only converter used here is created by the DAO itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
