/*
 * Carries out the CalendarDao operations on the calendar tables: events, lessons and the saved
 * filters. A lesson's start and end are stored as text through LessonDateConverter. Every write runs
 * in its own transaction; every read copies the cursor into new objects before closing it.
 */
package com.privatra.collpoll.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.customviews.typeconverter.LessonDateConverter;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance holds one RoomDatabase and builds every statement object once, in its constructor;
 * the methods then reuse those objects on each call instead of rebuilding SQL text. All methods
 * are synchronous and block the calling thread until SQLite answers. Whole-entity writes go
 * through the insertion and deletion adapters. Column-level updates and table wipes go through
 * shared statements. Reads take a pooled RoomSQLiteQuery that goes back to the pool once the
 * cursor has been read and closed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDao_Impl implements CalendarDao {
  // The one database that every adapter, shared statement, transaction and query in this class
  // runs against. The constructor ties each adapter and statement to this instance, so they cannot
  // be pointed at another database later.
  private final RoomDatabase __db;

  // Whole-row insert for events using INSERT OR ABORT. A row that breaks a constraint on
  // CALENDAR_EVENTS raises an exception instead of replacing the stored row, and the transaction
  // around the call is then rolled back.
  private final EntityInsertionAdapter<CalendarEvent> __insertionAdapterOfCalendarEvent;

  // Whole-row insert for lessons using INSERT OR REPLACE. A row that clashes with a stored row on
  // a unique key replaces it entirely, all fourteen columns. A venue written earlier through
  // updateVenue is therefore overwritten by the new object's venue, even when that is null.
  private final EntityInsertionAdapter<CalendarLesson> __insertionAdapterOfCalendarLesson;

  // Whole-row insert for saved filters, also INSERT OR REPLACE. A clashing row is replaced, and
  // rows that clash with nothing are left alone.
  private final EntityInsertionAdapter<CalendarFilter> __insertionAdapterOfCalendarFilter;

  // Deletes events by the `_id` column. The update statement and the lookups below match on the
  // separate `id` column instead, so callers must fill `_id` on the object they pass to
  // deleteEvent.
  private final EntityDeletionOrUpdateAdapter<CalendarEvent> __deletionAdapterOfCalendarEvent;

  // Deletes lessons by their `id` column, which is the same column updateLesson, updateVenue and
  // fetchLessonWithId match on.
  private final EntityDeletionOrUpdateAdapter<CalendarLesson> __deletionAdapterOfCalendarLesson;

  // Rewrites six event columns for every row whose `id` matches. The statement object is shared,
  // so each call must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEvent;

  // Rewrites eight lesson columns for every row whose `id` matches. The stored start and end text
  // is written exactly as the caller supplies it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLesson;

  // Changes only the venue column, leaving the rest of the lesson row as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVenue;

  // Empties CALENDAR_EVENTS in a single statement with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  // Empties CALENDAR_LESSONS in a single statement with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLessons;

  // Empties CALENDAR_FILTERS in a single statement with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfClearSavedFilters;

  // No SQL runs here; the constructor only builds the adapter and statement objects. A shared
  // statement compiles its createQuery text when first acquired, and it reuses that compiled form
  // while no other caller holds it.
  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters capture the constructor's database argument, which is the same object
    // stored in the field above.
    this.__insertionAdapterOfCalendarEvent = new EntityInsertionAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: `_id` is 1, `id` is 2, and so on up
        // to `endTime` at 11. Adding or reordering a column means renumbering every bind call in
        // bind().
        return "INSERT OR ABORT INTO `CALENDAR_EVENTS` (`_id`,`id`,`name`,`type`,`allDay`,`starts`,`ends`,`mStarts`,`mStartTime`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        // Each nullable field is checked before binding. A null field becomes SQL NULL through
        // bindNull, because bindLong and bindString cannot take a Java null.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        // The boolean allDay is stored as an integer: true binds 1 and false binds 0. The readers
        // below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.allDay ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.starts == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.starts);
        }
        if (value.ends == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ends);
        }
        if (value.mStarts == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mStarts);
        }
        if (value.mStartTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mStartTime);
        }
        if (value.startTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.endTime);
        }
      }
    };
    this.__insertionAdapterOfCalendarLesson = new EntityInsertionAdapter<CalendarLesson>(__db) {
      @Override
      public String createQuery() {
        // The lesson column list has fourteen positions. The two date columns sit at 11 and 12 and
        // are bound from text produced by LessonDateConverter, not from the DateTime objects
        // themselves.
        return "INSERT OR REPLACE INTO `CALENDAR_LESSONS` (`id`,`className`,`classId`,`courseName`,`programmeName`,`name`,`title`,`description`,`isCancelled`,`filterName`,`startDateTime`,`endDateTime`,`faculty`,`venue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLesson value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.className == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.className);
        }
        if (value.classId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.classId);
        }
        if (value.courseName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseName);
        }
        if (value.programmeName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.programmeName);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        // isCancelled is stored as 1 or 0, in the same way as allDay on events.
        final int _tmp;
        _tmp = value.isCancelled ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.filterName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.filterName);
        }
        // The start DateTime is turned into text by LessonDateConverter, and a null result is
        // bound as NULL. This stored text is what the BETWEEN ranges in fetchAllLessons and
        // fetchAllLessonsWithFilters compare against. Range bounds passed to those reads therefore
        // need to be in the same text form.
        final String _tmp_1 = LessonDateConverter.toTimestamp(value.startDateTime);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The end DateTime is converted the same way. No query in this class filters on
        // endDateTime; it is only stored and copied back on read.
        final String _tmp_2 = LessonDateConverter.toTimestamp(value.endDateTime);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.faculty == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.faculty);
        }
        if (value.venue == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.venue);
        }
      }
    };
    this.__insertionAdapterOfCalendarFilter = new EntityInsertionAdapter<CalendarFilter>(__db) {
      @Override
      public String createQuery() {
        // Four columns: the key, the name, the type, and the status flag stored as an integer.
        return "INSERT OR REPLACE INTO `CALENDAR_FILTERS` (`id`,`filterName`,`filterType`,`filterStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarFilter value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.filterName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filterName);
        }
        if (value.filterType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filterType);
        }
        // filterStatus true binds 1 and false binds 0. fetchSavedFilters reads back any nonzero
        // value as true.
        final int _tmp;
        _tmp = value.filterStatus ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfCalendarEvent = new EntityDeletionOrUpdateAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // The match is on `_id` alone; no other column of the passed event is consulted.
        return "DELETE FROM `CALENDAR_EVENTS` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        // A null `_id` binds NULL. Since `_id = NULL` is never true in SQL, no row is deleted and
        // no error is raised.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    this.__deletionAdapterOfCalendarLesson = new EntityDeletionOrUpdateAdapter<CalendarLesson>(__db) {
      @Override
      public String createQuery() {
        // The lesson delete is keyed on `id`. A lesson with a null id deletes nothing, because `id
        // = NULL` matches no row.
        return "DELETE FROM `CALENDAR_LESSONS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLesson value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered in the order they appear: name 1, starts 2, ends 3, startTime
        // 4, endTime 5, type 6, and the WHERE id 7. The columns `_id`, allDay, mStarts and
        // mStartTime are left as they were.
        final String _query = "UPDATE CALENDAR_EVENTS SET name = ?, starts = ?, ends = ?, startTime = ?, endTime = ?, type = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLesson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run className 1 through isCancelled 8, with the WHERE id at 9. The columns
        // classId, name, filterName, faculty and venue are not touched by this update.
        final String _query = "UPDATE CALENDAR_LESSONS SET className = ?, courseName = ?, programmeName = ?, startDateTime = ?, endDateTime = ?, title = ?, description = ?, isCancelled = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVenue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The venue is bound at 1 and the id at 2, so the bind order in updateVenue follows this
        // text rather than the method's parameter order.
        final String _query = "UPDATE CALENDAR_LESSONS SET venue = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every event row whatever its type, so academic and institutional events go
        // together.
        final String _query = "DELETE FROM CALENDAR_EVENTS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLessons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every lesson row. Because fetchAllFilters reads from this table, it returns an
        // empty list afterwards.
        final String _query = "DELETE FROM CALENDAR_LESSONS";
        return _query;
      }
    };
    this.__preparedStmtOfClearSavedFilters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every saved filter row. Nothing in this class deletes a single filter.
        final String _query = "DELETE FROM CALENDAR_FILTERS";
        return _query;
      }
    };
  }

  // The adapter binds and runs the insert once per element, in list order, inside one transaction.
  // If any element fails, setTransactionSuccessful is skipped, so the rows already inserted from
  // the same list are rolled back too. An empty list runs no insert and commits an empty
  // transaction.
  @Override
  public void insertAllEvents(final List<CalendarEvent> events) {
    // This call fails straight away when the thread is inside a suspending, coroutine-based
    // transaction, where a blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this call throws, control goes straight to the finally block without marking the
      // transaction successful.
      __insertionAdapterOfCalendarEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back. It sits in finally so the transaction is closed on every path.
      __db.endTransaction();
    }
  }

  // Inserts a single event under OR ABORT, so a constraint clash throws and nothing is stored.
  @Override
  public void insertEvent(final CalendarEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lessons go in under OR REPLACE, so two elements of the same list that share a key do not fail.
  // For example, a list of [lesson id 4 titled A, lesson id 4 titled B] leaves one row with id 4
  // titled B, because the later insert replaces the earlier one.
  @Override
  public void insertAllLessons(final List<CalendarLesson> lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarLesson.insert(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces a single lesson. A replaced row loses every value it held before,
  // including its venue.
  @Override
  public void insertLesson(final CalendarLesson lesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarLesson.insert(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only inserts or replaces filters by key; rows that are not in the list stay in the table. To
  // make the table hold exactly the given list, clearSavedFilters has to run before this call.
  @Override
  public void updateSavedFilters(final List<CalendarFilter> calendarFilters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarFilter.insert(calendarFilters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle() returns how many rows were removed, and that count is dropped here. Deleting an event
  // that is not stored is therefore silent.
  @Override
  public void deleteEvent(final CalendarEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds only `_id` from the event and runs the DELETE.
      __deletionAdapterOfCalendarEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the lesson whose id matches the passed object. A missing row gives no error.
  @Override
  public void deleteLesson(final CalendarLesson lesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the lesson's id is read from the object; its other fields play no part in the delete.
      __deletionAdapterOfCalendarLesson.handle(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on `id`, not `_id`, so every event row sharing that id gets the same six values. If no
  // row has the id, nothing changes and no error is raised. A null string argument stores NULL in
  // its column rather than leaving the old value.
  @Override
  public void updateEvent(final int id, final String name, final String starts, final String ends, final String startTime, final String endTime, final String type) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. If another caller holds it at the moment, acquire
    // returns a fresh one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvent.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The argument index is set explicitly before each bind, matching the placeholder order in the
    // statement text.
    _argIndex = 2;
    if (starts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, starts);
    }
    _argIndex = 3;
    if (ends == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ends);
    }
    _argIndex = 4;
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startTime);
    }
    _argIndex = 5;
    if (endTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endTime);
    }
    _argIndex = 6;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 7;
    // The id goes last, at 7, because its placeholder follows the six SET placeholders. For
    // example, updateEvent(12, ...) binds 12 at index 7.
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of affected rows is not used, so zero matches and many matches look the same to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, in finally, so it goes back for
      // reuse even when execution throws.
      __preparedStmtOfUpdateEvent.release(_stmt);
    }
  }

  // starts and ends are bound as given rather than passed through LessonDateConverter. The readers
  // later hand this text to LessonDateConverter.fromTimestamp, so it needs to be in the form that
  // method parses. The range queries also compare it as text.
  @Override
  public void updateLesson(final int id, final String className, final String courseName, final String programmeName, final String starts, final String ends, final String title, final String description, final boolean isCancelled) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared update statement; it is released in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLesson.acquire();
    int _argIndex = 1;
    if (className == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, className);
    }
    _argIndex = 2;
    if (courseName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseName);
    }
    _argIndex = 3;
    if (programmeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programmeName);
    }
    _argIndex = 4;
    if (starts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, starts);
    }
    _argIndex = 5;
    if (ends == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ends);
    }
    _argIndex = 6;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 7;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 8;
    final int _tmp;
    // isCancelled is written as 1 for true and 0 for false, the same encoding the insert adapter
    // uses.
    _tmp = isCancelled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 9;
    // The id takes the ninth placeholder, after the eight SET values.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLesson.release(_stmt);
    }
  }

  // The id is a boxed Integer here, unlike updateEvent and updateLesson. A null id binds NULL, and
  // `id = NULL` matches no row, so the call then changes nothing.
  @Override
  public void updateVenue(final Integer id, final String venue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVenue.acquire();
    int _argIndex = 1;
    // The venue binds first because its placeholder comes first in the SQL, although it is the
    // method's second parameter.
    if (venue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, venue);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction and releasing the statement both happen in finally, whether or not
      // the update succeeded.
      __db.endTransaction();
      __preparedStmtOfUpdateVenue.release(_stmt);
    }
  }

  // Runs the unconditional delete in its own transaction. Calling it on an empty table is
  // harmless.
  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared delete statement. It has no placeholders, so nothing needs binding
    // before execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  // Empties the lesson table. Rows added later through insertAllLessons are the only lessons the
  // reads will see.
  @Override
  public void deleteAllLessons() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement; it is released in finally along with the end of the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLessons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLessons.release(_stmt);
    }
  }

  // Empties the saved filter table; see updateSavedFilters for the call order that replaces the
  // whole set.
  @Override
  public void clearSavedFilters() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement, which holds no bound values, so it can be executed straight
    // away.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSavedFilters.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSavedFilters.release(_stmt);
    }
  }

  // Returns null when no row matches, including when id is null, since `id = NULL` matches
  // nothing. If several rows share the id, only the first row the cursor yields is returned.
  // Without an ORDER BY, which row that is is not fixed.
  @Override
  public CalendarEvent fetchEventWithId(final Integer id) {
    final String _sql = "SELECT * FROM CALENDAR_EVENTS WHERE id =?";
    // The query object comes from a pool sized for one argument. It must be released exactly once,
    // which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor as SQLite produces it, without copying it; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the row copy does not depend on the order
      // SELECT * returns columns in. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // `_id` and `id` are two separate columns, and both are copied onto the event.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "starts");
      final int _cursorIndexOfEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "ends");
      final int _cursorIndexOfMStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarts");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final CalendarEvent _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new CalendarEvent();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result._id = _tmpId;
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        }
        _result.id = _tmpId_1;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final boolean _tmpAllDay;
        final int _tmp;
        // allDay is read as an int, and any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp != 0;
        _result.allDay = _tmpAllDay;
        final String _tmpStarts;
        if (_cursor.isNull(_cursorIndexOfStarts)) {
          _tmpStarts = null;
        } else {
          _tmpStarts = _cursor.getString(_cursorIndexOfStarts);
        }
        _result.starts = _tmpStarts;
        final String _tmpEnds;
        if (_cursor.isNull(_cursorIndexOfEnds)) {
          _tmpEnds = null;
        } else {
          _tmpEnds = _cursor.getString(_cursorIndexOfEnds);
        }
        _result.ends = _tmpEnds;
        final String _tmpMStarts;
        if (_cursor.isNull(_cursorIndexOfMStarts)) {
          _tmpMStarts = null;
        } else {
          _tmpMStarts = _cursor.getString(_cursorIndexOfMStarts);
        }
        _result.mStarts = _tmpMStarts;
        final String _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getString(_cursorIndexOfMStartTime);
        }
        _result.mStartTime = _tmpMStartTime;
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.startTime = _tmpStartTime;
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.endTime = _tmpEndTime;
      } else {
        // An empty result gives null rather than an empty event.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both happen even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // BETWEEN includes both bounds and compares starts as text, character by character. For example
  // "9" falls outside "10" to "20", because "9" sorts after "2". If either bound is null, BETWEEN
  // yields NULL and no row is returned. Rows whose starts is NULL never match. Row order is not
  // fixed, since the query has no ORDER BY.
  @Override
  public List<CalendarEvent> fetchAllEvents(final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN ? AND ?)";
    // The query takes two arguments, the lower bound and the upper bound, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread; this method blocks until every row has been
    // copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "starts");
      final int _cursorIndexOfEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "ends");
      final int _cursorIndexOfMStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarts");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // getCount sizes the list ahead, and with it the number of events that will be returned.
      final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. The loop ends
      // when no rows remain; an empty result returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final CalendarEvent _item;
        // A new CalendarEvent is made for every row, so the returned objects share no state with
        // one another or with the cursor.
        _item = new CalendarEvent();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item._id = _tmpId;
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        }
        _item.id = _tmpId_1;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final boolean _tmpAllDay;
        final int _tmp;
        // A nonzero allDay value reads as true, the reverse of the 1 or 0 written by the insert
        // adapter.
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp != 0;
        _item.allDay = _tmpAllDay;
        final String _tmpStarts;
        if (_cursor.isNull(_cursorIndexOfStarts)) {
          _tmpStarts = null;
        } else {
          _tmpStarts = _cursor.getString(_cursorIndexOfStarts);
        }
        _item.starts = _tmpStarts;
        final String _tmpEnds;
        if (_cursor.isNull(_cursorIndexOfEnds)) {
          _tmpEnds = null;
        } else {
          _tmpEnds = _cursor.getString(_cursorIndexOfEnds);
        }
        _item.ends = _tmpEnds;
        final String _tmpMStarts;
        if (_cursor.isNull(_cursorIndexOfMStarts)) {
          _tmpMStarts = null;
        } else {
          _tmpMStarts = _cursor.getString(_cursorIndexOfMStarts);
        }
        _item.mStarts = _tmpMStarts;
        final String _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getString(_cursorIndexOfMStartTime);
        }
        _item.mStartTime = _tmpMStartTime;
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = _tmpStartTime;
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = _tmpEndTime;
        // Rows are added in the order the cursor yields them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the same inclusive text range as fetchAllEvents, but keeps only rows whose type is
  // exactly 'other'. A row with a NULL type fails the comparison and is left out.
  @Override
  public List<CalendarEvent> fetchAllAcademicEvents(final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN ? AND ?) AND type = 'other'";
    // Two arguments are bound; the 'other' literal is part of the SQL text, not a bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "starts");
      final int _cursorIndexOfEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "ends");
      final int _cursorIndexOfMStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarts");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // The list capacity comes from the row count of the filtered query.
      final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarEvent _item;
        _item = new CalendarEvent();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item._id = _tmpId;
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        }
        _item.id = _tmpId_1;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final boolean _tmpAllDay;
        final int _tmp;
        // allDay is decoded the same way as in the other event readers.
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp != 0;
        _item.allDay = _tmpAllDay;
        final String _tmpStarts;
        if (_cursor.isNull(_cursorIndexOfStarts)) {
          _tmpStarts = null;
        } else {
          _tmpStarts = _cursor.getString(_cursorIndexOfStarts);
        }
        _item.starts = _tmpStarts;
        final String _tmpEnds;
        if (_cursor.isNull(_cursorIndexOfEnds)) {
          _tmpEnds = null;
        } else {
          _tmpEnds = _cursor.getString(_cursorIndexOfEnds);
        }
        _item.ends = _tmpEnds;
        final String _tmpMStarts;
        if (_cursor.isNull(_cursorIndexOfMStarts)) {
          _tmpMStarts = null;
        } else {
          _tmpMStarts = _cursor.getString(_cursorIndexOfMStarts);
        }
        _item.mStarts = _tmpMStarts;
        final String _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getString(_cursorIndexOfMStartTime);
        }
        _item.mStartTime = _tmpMStartTime;
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = _tmpStartTime;
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = _tmpEndTime;
        // Each matching row adds one new event to the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows in the range whose type is anything but 'other'. `type != 'other'` is NULL when
  // type is NULL, so such rows are excluded here as well. For example, an event with type NULL
  // appears neither here nor in fetchAllAcademicEvents, though fetchAllEvents returns it.
  @Override
  public List<CalendarEvent> fetchAllInstitutionalEvents(final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN ? AND ?) AND type != 'other'";
    // Like the academic query, it has two bound values and a fixed literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "starts");
      final int _cursorIndexOfEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "ends");
      final int _cursorIndexOfMStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarts");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // An empty range gives an empty list, never null.
      final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarEvent _item;
        _item = new CalendarEvent();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item._id = _tmpId;
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        }
        _item.id = _tmpId_1;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final boolean _tmpAllDay;
        final int _tmp;
        // allDay is decoded as nonzero meaning true.
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp != 0;
        _item.allDay = _tmpAllDay;
        final String _tmpStarts;
        if (_cursor.isNull(_cursorIndexOfStarts)) {
          _tmpStarts = null;
        } else {
          _tmpStarts = _cursor.getString(_cursorIndexOfStarts);
        }
        _item.starts = _tmpStarts;
        final String _tmpEnds;
        if (_cursor.isNull(_cursorIndexOfEnds)) {
          _tmpEnds = null;
        } else {
          _tmpEnds = _cursor.getString(_cursorIndexOfEnds);
        }
        _item.ends = _tmpEnds;
        final String _tmpMStarts;
        if (_cursor.isNull(_cursorIndexOfMStarts)) {
          _tmpMStarts = null;
        } else {
          _tmpMStarts = _cursor.getString(_cursorIndexOfMStarts);
        }
        _item.mStarts = _tmpMStarts;
        final String _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getString(_cursorIndexOfMStartTime);
        }
        _item.mStartTime = _tmpMStartTime;
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = _tmpStartTime;
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = _tmpEndTime;
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many event rows carry this id. Since events are deleted by `_id`, `id` can repeat:
  // three rows with id 5 give 3.
  @Override
  public int findEventsWithId(final int id) {
    // With GROUP BY, count(*) yields one row per distinct id. The WHERE clause leaves at most one
    // group, so the result has zero rows or one.
    final String _sql = "SELECT count(*) FROM CALENDAR_EVENTS WHERE id =? GROUP BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An id that is not stored gives no row at all, read here as 0.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the count of the single group.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when nothing matches or when id is null. If more than one row matched, only the
  // first would be read.
  @Override
  public CalendarLesson fetchLessonWithId(final Integer id) {
    final String _sql = "SELECT * FROM CALENDAR_LESSONS WHERE id =?";
    // A pooled query with one argument, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The column lookups below are by name, so they follow whatever order SELECT * returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfProgrammeName = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelled");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfFaculty = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty");
      final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
      final CalendarLesson _result;
      // Only the first row is turned into a lesson; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new CalendarLesson();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _result.className = _tmpClassName;
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _result.classId = _tmpClassId;
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _result.courseName = _tmpCourseName;
        final String _tmpProgrammeName;
        if (_cursor.isNull(_cursorIndexOfProgrammeName)) {
          _tmpProgrammeName = null;
        } else {
          _tmpProgrammeName = _cursor.getString(_cursorIndexOfProgrammeName);
        }
        _result.programmeName = _tmpProgrammeName;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.title = _tmpTitle;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        final boolean _tmpIsCancelled;
        final int _tmp;
        // isCancelled is read as an int; nonzero means the lesson is cancelled.
        _tmp = _cursor.getInt(_cursorIndexOfIsCancelled);
        _tmpIsCancelled = _tmp != 0;
        _result.isCancelled = _tmpIsCancelled;
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        _result.filterName = _tmpFilterName;
        final DateTime _tmpStartDateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        // The stored start text goes back through LessonDateConverter.fromTimestamp, which is how
        // the DateTime field is rebuilt. A NULL column reaches the converter as null.
        _tmpStartDateTime = LessonDateConverter.fromTimestamp(_tmp_1);
        _result.startDateTime = _tmpStartDateTime;
        final DateTime _tmpEndDateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        // The end DateTime is rebuilt through the same converter from its own column.
        _tmpEndDateTime = LessonDateConverter.fromTimestamp(_tmp_2);
        _result.endDateTime = _tmpEndDateTime;
        final String _tmpFaculty;
        if (_cursor.isNull(_cursorIndexOfFaculty)) {
          _tmpFaculty = null;
        } else {
          _tmpFaculty = _cursor.getString(_cursorIndexOfFaculty);
        }
        _result.faculty = _tmpFaculty;
        final String _tmpVenue;
        if (_cursor.isNull(_cursorIndexOfVenue)) {
          _tmpVenue = null;
        } else {
          _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
        }
        _result.venue = _tmpVenue;
      } else {
        // No matching row gives a null lesson.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads filter names from the lesson table, not from CALENDAR_FILTERS. It returns one entry per
  // distinct filterName, and DISTINCT counts all NULLs as one value. So if any lesson has no
  // filterName, the list holds a single null entry. Order is not fixed.
  @Override
  public List<String> fetchAllFilters() {
    final String _sql = "SELECT DISTINCT filterName FROM CALENDAR_LESSONS";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column. A NULL value becomes a null list element instead
        // of being skipped.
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

  // Filters on startDateTime as stored text, the converter's output. The bounds therefore have to
  // be in that same text form to get a meaningful inclusive range. A null bound returns no rows,
  // and lessons are never selected by their end time.
  @Override
  public List<CalendarLesson> fetchAllLessons(final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM CALENDAR_LESSONS WHERE startDateTime BETWEEN ? AND ?";
    // Two arguments, lower bound first, then upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfProgrammeName = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelled");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfFaculty = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty");
      final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
      // The list is sized from the cursor's row count; an empty range yields an empty list.
      final List<CalendarLesson> _result = new ArrayList<CalendarLesson>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarLesson _item;
        // A new CalendarLesson is made per row, so the list holds fresh objects.
        _item = new CalendarLesson();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _item.className = _tmpClassName;
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _item.classId = _tmpClassId;
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.courseName = _tmpCourseName;
        final String _tmpProgrammeName;
        if (_cursor.isNull(_cursorIndexOfProgrammeName)) {
          _tmpProgrammeName = null;
        } else {
          _tmpProgrammeName = _cursor.getString(_cursorIndexOfProgrammeName);
        }
        _item.programmeName = _tmpProgrammeName;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final boolean _tmpIsCancelled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCancelled);
        _tmpIsCancelled = _tmp != 0;
        _item.isCancelled = _tmpIsCancelled;
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        _item.filterName = _tmpFilterName;
        final DateTime _tmpStartDateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        // The stored text is turned back into a DateTime by the converter, row by row.
        _tmpStartDateTime = LessonDateConverter.fromTimestamp(_tmp_1);
        _item.startDateTime = _tmpStartDateTime;
        final DateTime _tmpEndDateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        // The end column is converted in the same way; a NULL column passes null to the converter.
        _tmpEndDateTime = LessonDateConverter.fromTimestamp(_tmp_2);
        _item.endDateTime = _tmpEndDateTime;
        final String _tmpFaculty;
        if (_cursor.isNull(_cursorIndexOfFaculty)) {
          _tmpFaculty = null;
        } else {
          _tmpFaculty = _cursor.getString(_cursorIndexOfFaculty);
        }
        _item.faculty = _tmpFaculty;
        final String _tmpVenue;
        if (_cursor.isNull(_cursorIndexOfVenue)) {
          _tmpVenue = null;
        } else {
          _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
        }
        _item.venue = _tmpVenue;
        // Each row is appended in the order the cursor yields it.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // filter must not be null, since filter.size() is called on it before any SQL runs. A null
  // element binds NULL, and `filterName IN (NULL)` never matches, so that element selects nothing.
  // A very long list can exceed SQLite's limit on bound parameters and fail when the query is
  // prepared.
  @Override
  public List<CalendarLesson> fetchAllLessonsWithFilters(final String startDate, final String endDate, final List<String> filter) {
    // An empty filter list gives "IN ()", which matches no lesson.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CALENDAR_LESSONS WHERE (startDateTime BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND filterName IN (");
    // The placeholder count follows the list size. For example, a filter list of three names
    // appends "?,?,?", closing as "IN (?,?,?)".
    final int _inputSize = filter.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two range bounds plus one value per filter name: three names give 2 + 3 = 5 arguments.
    final int _argCount = 2 + _inputSize;
    // The pool hands out a query with room for exactly that many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // Filter values start at index 3, after the two range bounds, and the index goes up by one per
    // element. With three names they land at 3, 4 and 5.
    _argIndex = 3;
    for (String _item : filter) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder has a value bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfProgrammeName = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelled");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfFaculty = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty");
      final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
      // The result is sized from the rows that passed both the range and the filter list.
      final List<CalendarLesson> _result = new ArrayList<CalendarLesson>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarLesson _item;
        _item = new CalendarLesson();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _item.className = _tmpClassName;
        final Integer _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        }
        _item.classId = _tmpClassId;
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.courseName = _tmpCourseName;
        final String _tmpProgrammeName;
        if (_cursor.isNull(_cursorIndexOfProgrammeName)) {
          _tmpProgrammeName = null;
        } else {
          _tmpProgrammeName = _cursor.getString(_cursorIndexOfProgrammeName);
        }
        _item.programmeName = _tmpProgrammeName;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final boolean _tmpIsCancelled;
        final int _tmp;
        // isCancelled is decoded as nonzero meaning true.
        _tmp = _cursor.getInt(_cursorIndexOfIsCancelled);
        _tmpIsCancelled = _tmp != 0;
        _item.isCancelled = _tmpIsCancelled;
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        _item.filterName = _tmpFilterName;
        final DateTime _tmpStartDateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        // The start text goes back through the converter, as in the other lesson readers.
        _tmpStartDateTime = LessonDateConverter.fromTimestamp(_tmp_1);
        _item.startDateTime = _tmpStartDateTime;
        final DateTime _tmpEndDateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        _tmpEndDateTime = LessonDateConverter.fromTimestamp(_tmp_2);
        _item.endDateTime = _tmpEndDateTime;
        final String _tmpFaculty;
        if (_cursor.isNull(_cursorIndexOfFaculty)) {
          _tmpFaculty = null;
        } else {
          _tmpFaculty = _cursor.getString(_cursorIndexOfFaculty);
        }
        _item.faculty = _tmpFaculty;
        final String _tmpVenue;
        if (_cursor.isNull(_cursorIndexOfVenue)) {
          _tmpVenue = null;
        } else {
          _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
        }
        _item.venue = _tmpVenue;
        // Matching lessons are added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every saved filter, with no range or condition. An empty table gives an empty list.
  @Override
  public List<CalendarFilter> fetchSavedFilters() {
    final String _sql = "SELECT * FROM CALENDAR_FILTERS";
    // No arguments, so the pooled query needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      // The list capacity equals the number of stored filters.
      final List<CalendarFilter> _result = new ArrayList<CalendarFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarFilter _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        final boolean _tmpFilterStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFilterStatus);
        // filterStatus is read as an int; nonzero becomes true.
        _tmpFilterStatus = _tmp != 0;
        // The filter is built through its three-argument constructor, which has no id parameter.
        // The id read above is therefore assigned afterwards.
        _item = new CalendarFilter(_tmpFilterName, _tmpFilterType, _tmpFilterStatus);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many lesson rows have this id, or 0 when there are none. Because lessons are
  // inserted with OR REPLACE, the value depends on which keys the table declares unique.
  @Override
  public int findLessonsWithId(final int id) {
    // GROUP BY limits the result to one row per matching id, so the cursor holds at most one row
    // here.
    final String _sql = "SELECT count(*) FROM CALENDAR_LESSONS WHERE id =? GROUP BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 when a group exists; otherwise the result stays 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instance has to be supplied to this DAO.
  // LessonDateConverter is only called through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
