/*
 * Stores, removes and reads CardNotification rows in the CARD_NOTIFICATIONS table through the
 * RoomDatabase handed to the constructor. The constructor builds an insert adapter, a
 * delete-by-_id adapter and two shared delete statements once, and the write methods reuse them.
 * Each write runs inside its own transaction, which is marked successful only if the statement
 * returns without throwing, so a failure rolls it back. The read methods acquire a pooled query
 * per call and copy each column into a new CardNotification, keeping SQL NULL as Java null. They
 * close the cursor and release the query in a finally block even when mapping throws.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.collpoll.cards.dto.CardNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  // Database every statement here runs against; each write begins and ends a transaction on it,
  // and each read opens its cursor through it.
  private final RoomDatabase __db;

  // Prepared once and reused for every insertNotification call; its query and bind order must stay
  // in step with the CardNotification fields it reads.
  private final EntityInsertionAdapter<CardNotification> __insertionAdapterOfCardNotification;

  private final EntityDeletionOrUpdateAdapter<CardNotification> __deletionAdapterOfCardNotification;

  private final SharedSQLiteStatement __preparedStmtOfClearNotificationWithId;

  private final SharedSQLiteStatement __preparedStmtOfClearAllNotifications;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardNotification = new EntityInsertionAdapter<CardNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw, so
        // insertNotification never reaches setTransactionSuccessful and nothing is kept.
        return "INSERT OR ABORT INTO `CARD_NOTIFICATIONS` (`_id`,`notificationId`,`cardId`,`timeInMillis`,`expiry`,`card`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardNotification value) {
        // Placeholders 1 to 6 follow the column list in the query, so reordering either side
        // shifts values into the wrong columns. Each nullable field binds SQL NULL when null. _id
        // and cardId bind as integers, and the other four, including timeInMillis, bind as text.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.notificationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.notificationId);
        }
        if (value.cardId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.cardId);
        }
        if (value.timeInMillis == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.timeInMillis);
        }
        if (value.expiry == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.expiry);
        }
        if (value.card == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.card);
        }
      }
    };
    this.__deletionAdapterOfCardNotification = new EntityDeletionOrUpdateAdapter<CardNotification>(__db) {
      @Override
      public String createQuery() {
        // Matches on _id alone, so the other fields of the passed object play no part in which row
        // is removed.
        return "DELETE FROM `CARD_NOTIFICATIONS` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardNotification value) {
        // A null _id binds NULL, and `_id = NULL` is never true in SQL, so such an object deletes
        // nothing and no error is raised.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    // Shared statement that clearNotificationWithId acquires, binds and releases on each call,
    // instead of compiling the SQL again.
    this.__preparedStmtOfClearNotificationWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CARD_NOTIFICATIONS WHERE notificationId =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CARD_NOTIFICATIONS";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(CardNotification notification) {
    // Guards against calling this blocking method from inside a suspending transaction; the read
    // methods make the same check before querying.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearNotification(CardNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this single entity into the delete statement and runs it within the
      // transaction opened above.
      __deletionAdapterOfCardNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearNotificationWithId(String notificationId) {
    __db.assertNotSuspendingTransaction();
    // The statement must be released after use, which the finally block does even when the delete
    // throws. Otherwise the next caller gets a new one instead of the shared one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotificationWithId.acquire();
    int _argIndex = 1;
    // Binding NULL makes `notificationId = NULL`, which matches no row, so a null id deletes
    // nothing.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      // The number of rows removed is returned here but ignored, so callers cannot tell whether
      // any notification matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNotificationWithId.release(_stmt);
    }
  }

  @Override
  public void clearAllNotifications() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run and release pattern as clearNotificationWithId, but with nothing to bind,
    // so every row in the table is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllNotifications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllNotifications.release(_stmt);
    }
  }

  @Override
  public int getNotificationsCount(String notificationId) {
    // GROUP BY yields one row per distinct notificationId, so a missing id yields no row at all
    // rather than a row holding 0. For example, three rows with id "a" give a single row holding
    // 3, while an absent id "z" gives an empty cursor.
    final String _sql = "SELECT count(*) FROM CARD_NOTIFICATIONS WHERE notificationId =? GROUP BY notificationId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // An empty cursor is the no-match case from the GROUP BY above, which is why the result
      // falls back to 0 here.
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

  @Override
  public CardNotification fetchNotificationWithId(String notificationId) {
    final String _sql = "SELECT * FROM CARD_NOTIFICATIONS WHERE notificationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned, without copying it first, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not position, so the mapping survives column reordering. A
      // missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMillis");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final CardNotification _result;
      // Only the first row is mapped, so when several rows share the notificationId the others are
      // ignored. The method returns null when none match.
      if(_cursor.moveToFirst()) {
        _result = new CardNotification();
        // Each column is checked with isNull first, so SQL NULL stays null on the boxed and String
        // fields instead of becoming 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result._id = null;
        } else {
          _result._id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _result.notificationId = null;
        } else {
          _result.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _result.cardId = null;
        } else {
          _result.cardId = _cursor.getInt(_cursorIndexOfCardId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
          _result.timeInMillis = null;
        } else {
          _result.timeInMillis = _cursor.getString(_cursorIndexOfTimeInMillis);
        }
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _result.expiry = null;
        } else {
          _result.expiry = _cursor.getString(_cursorIndexOfExpiry);
        }
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _result.card = null;
        } else {
          _result.card = _cursor.getString(_cursorIndexOfCard);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardNotification> fetchAllNotifications() {
    final String _sql = "SELECT * FROM CARD_NOTIFICATIONS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMillis");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<CardNotification> _result = new ArrayList<CardNotification>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited once
      // and mapped the same way as in fetchNotificationWithId.
      while(_cursor.moveToNext()) {
        final CardNotification _item;
        _item = new CardNotification();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _item.notificationId = null;
        } else {
          _item.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getInt(_cursorIndexOfCardId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
          _item.timeInMillis = null;
        } else {
          _item.timeInMillis = _cursor.getString(_cursorIndexOfTimeInMillis);
        }
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _item.expiry = null;
        } else {
          _item.expiry = _cursor.getString(_cursorIndexOfExpiry);
        }
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _item.card = null;
        } else {
          _item.card = _cursor.getString(_cursorIndexOfCard);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to an Integer or String field, so no type converter
  // is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
