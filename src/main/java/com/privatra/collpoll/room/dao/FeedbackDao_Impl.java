/*
 * Carries out the FeedbackDao operations on FEEDBACK_ENTRY, the feedback form answers kept per
 * service until they are sent. Every write runs in its own transaction; reads copy the cursor
 * into new FeedbackFormItem objects before closing it.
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

import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackDao_Impl implements FeedbackDao {
  // The database every statement here runs against; each write wraps its statement in this
  // database's begin, set-successful and end transaction calls.
  private final RoomDatabase __db;

  // Binds each entry to the four-column INSERT below and runs it once per entry in the list.
  private final EntityInsertionAdapter<FeedbackFormItem> __insertionAdapterOfFeedbackFormItem;

  // Room keeps one compiled statement and hands it out with acquire, so each use must give it back
  // with release, as the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntriesForService;

  public FeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackFormItem = new EntityInsertionAdapter<FeedbackFormItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind.
        return "INSERT OR ABORT INTO `FEEDBACK_ENTRY` (`id`,`serviceId`,`feedbackScore`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackFormItem value) {
        // Each null field is bound as SQL NULL rather than unboxed; Integer values are widened to
        // long by bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServiceId());
        }
        if (value.getFeedbackScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFeedbackScore());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FEEDBACK_ENTRY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntriesForService = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FEEDBACK_ENTRY WHERE serviceId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllEntries(final List<FeedbackFormItem> entries) {
    // Room's guard against running this blocking call on a thread that does not hold an open
    // suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a duplicate id aborts it and none of the entries is kept.
      __insertionAdapterOfFeedbackFormItem.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls back, so if insert throws, the table is left
      // as it was before the call.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEntries() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and released only after it ends, so it
    // returns to Room even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntries.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes the rows of every service, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntries.release(_stmt);
    }
  }

  @Override
  public void deleteAllEntriesForService(final Integer serviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntriesForService.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and serviceId=NULL is never true in SQL, so nothing is deleted;
    // deleteAllEntriesForService(7) removes only the rows whose serviceId is 7.
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, serviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntriesForService.release(_stmt);
    }
  }

  @Override
  public List<FeedbackFormItem> fetchAllEntriesForService(final Integer serviceId) {
    final String _sql = "SELECT * FROM FEEDBACK_ENTRY WHERE serviceId=?";
    // A pooled query sized for one argument; it is given back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null id matches no row, even rows whose serviceId is NULL, so the result
    // is empty.
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name because SELECT * fixes no column order; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfFeedbackScore = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackScore");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized from the row count; with no matching rows the loop never runs and an empty list is
      // returned, never null.
      final List<FeedbackFormItem> _result = new ArrayList<FeedbackFormItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedbackFormItem _item;
        _item = new FeedbackFormItem();
        final Integer _tmpId;
        // The isNull check keeps a NULL column as null, where getInt alone would give 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        }
        _item.setServiceId(_tmpServiceId);
        final Integer _tmpFeedbackScore;
        if (_cursor.isNull(_cursorIndexOfFeedbackScore)) {
          _tmpFeedbackScore = null;
        } else {
          _tmpFeedbackScore = _cursor.getInt(_cursorIndexOfFeedbackScore);
        }
        _item.setFeedbackScore(_tmpFeedbackScore);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is always closed and the query returned
      // to Room.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is an integer or a string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
