/*
 * Implements AppRatingDao on a RoomDatabase: it stores app-rating records, deletes them by one key
 * or all at once, and reads back the newest record for a feature and user. The insert and both
 * deletes each run in their own transaction on the shared database, which commits only when
 * setTransactionSuccessful is reached. The delete statements are compiled once, acquired for each
 * call and released afterwards. RatingFeature and RatingAction values are stored as their constant
 * names in text columns. Private switch helpers convert those names in both directions and throw
 * on any name they do not list.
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

import com.privatra.collpoll.apprating.dto.AppRatingRecord;
import com.privatra.collpoll.apprating.dto.RatingAction;
import com.privatra.collpoll.apprating.dto.RatingFeature;

import java.util.Collections;
import java.util.List;

public final class AppRatingDao_Impl implements AppRatingDao {
  /**
   * Shared database handle used for every transaction and query below.
   */
  private final RoomDatabase database;

  /**
   * Holds the single compiled insert statement; its bind method fills the placeholders from an
   * AppRatingRecord each time insertEntry runs.
   */
  private final EntityInsertionAdapter<AppRatingRecord> insertionAdapter;

  private final SharedSQLiteStatement deleteForRequestStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public AppRatingDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppRatingRecord>(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint is dropped without an error, so
        // insertEntry gives no signal when nothing was written.
        return "INSERT OR IGNORE INTO `APP_RATING_RECORD` (`timeInMillis`,`userId`,`requestId`,`feature`,`isShown`,`actionTaken`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column order in createQuery, so adding a column means
      // changing both places together.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppRatingRecord value) {
        stmt.bindLong(1, value.getTimeInMillis());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRequestId());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp;
          _tmp = __RatingFeature_enumToString(value.getFeature());
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0, and fetchLastActionTaken reads any nonzero value back
        // as true.
        _tmp_1 = value.isShown() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getActionTaken() == null) {
          stmt.bindNull(6);
        } else {
          final String _tmp_2;
          _tmp_2 = __RatingAction_enumToString(value.getActionTaken());
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Compiled once and reused: each delete call acquires it, binds it, runs it and releases it.
    this.deleteForRequestStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APP_RATING_RECORD WHERE userId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APP_RATING_RECORD";
        return _query;
      }
    };
  }

  @Override
  public void insertEntry(AppRatingRecord request) {
    // Throws if called while a suspending transaction is active on this database.
    database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls back
    // instead of committing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllEntriesForRequest(Integer requestId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteForRequestStatement.acquire();
    int _argIndex = 1;
    // The argument fills the only placeholder, userId=?; null binds SQL NULL, which never compares
    // equal, so nothing is deleted.
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, requestId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends so the next call can reuse the same compiled
      // statement.
      deleteForRequestStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllEntries() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public AppRatingRecord fetchLastActionTaken(String page, Integer userId) {
    // Rows are sorted by timeInMillis descending and only the first is read, so this returns the
    // latest matching record. A null page or userId matches nothing and returns
    // null.
    final String _sql = "SELECT * FROM APP_RATING_RECORD WHERE feature=? AND userId=? ORDER BY timeInMillis DESC";
    // Taken from a pool sized for two arguments and handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Compared with the stored feature text, so only a constant name such as "EXAM" can match.
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result set, so a schema change that
      // renames a column fails here rather than reading the wrong field.
      final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMillis");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
      final int _cursorIndexOfActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTaken");
      final AppRatingRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new AppRatingRecord();
        final long _tmpTimeInMillis;
        _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
        _result.setTimeInMillis(_tmpTimeInMillis);
        final Integer _tmpUserId;
        // The isNull check keeps a stored NULL as null instead of the 0 that getInt would give.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _result.setRequestId(_tmpRequestId);
        final RatingFeature _tmpFeature;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeature);
        // A null column gives a null feature; text that is not a listed name throws
        // IllegalArgumentException.
        _tmpFeature = __RatingFeature_stringToEnum(_tmp);
        _result.setFeature(_tmpFeature);
        final boolean _tmpIsShown;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShown);
        _tmpIsShown = _tmp_1 != 0;
        _result.setShown(_tmpIsShown);
        final RatingAction _tmpActionTaken;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfActionTaken);
        _tmpActionTaken = __RatingAction_stringToEnum(_tmp_2);
        _result.setActionTaken(_tmpActionTaken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reverse of __RatingAction_stringToEnum; the two switches must list the same names, or a stored
   * value cannot be read back.
   */
  private String __RatingAction_enumToString(RatingAction _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case RATE: return "RATE";
        case NOT_NOW: return "NOT_NOW";
        case DISMISS: return "DISMISS";
        case SUPPORT: return "SUPPORT";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Writes the feature name stored in the feature column; fetchLastActionTaken matches its page
   * argument against this text.
   */
  private String __RatingFeature_enumToString(RatingFeature _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CHC: return "CHC";
        case CLASSROOM: return "CLASSROOM";
        case EXAM: return "EXAM";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  private RatingAction __RatingAction_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "RATE": return RatingAction.RATE;
        case "NOT_NOW": return RatingAction.NOT_NOW;
        case "DISMISS": return RatingAction.DISMISS;
        case "SUPPORT": return RatingAction.SUPPORT;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  private RatingFeature __RatingFeature_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "CLASSROOM": return RatingFeature.CLASSROOM;
        case "CHC": return RatingFeature.CHC;
        case "EXAM": return RatingFeature.EXAM;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Empty because enum columns are converted by the private helpers above, so no converter classes
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
