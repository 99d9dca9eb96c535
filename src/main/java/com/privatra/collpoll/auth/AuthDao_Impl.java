/*
 * Stores and reads CollegeDetail rows in the COLLEGE_DETAIL table of a Room database. The
 * constructor prepares one insert adapter and one reusable delete statement, and the three DAO
 * methods all run against the same RoomDatabase. Inserts and deletes run inside an explicit
 * transaction. Reads map each cursor row to a new CollegeDetail and keep SQL NULL as Java null.
 * Each DAO method asserts that no suspending transaction is active before it touches the database.
 */
package com.privatra.collpoll.auth;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.collpoll.auth.support.dto.CollegeDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDao_Impl implements AuthDao {
  // Database that supplies the transactions, statements and cursors for every DAO method.
  private final RoomDatabase __db;

  // Builds the insert statement and binds one CollegeDetail per row; created once and reused for
  // every insertAllEntries call.
  private final EntityInsertionAdapter<CollegeDetail> __insertionAdapterOfCollegeDetail;

  // Single delete statement shared across calls; it must be acquired before use and released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  public AuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollegeDetail = new EntityInsertionAdapter<CollegeDetail>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash such as a duplicate id throws. Inside insertAllEntries
        // that skips setTransactionSuccessful, so the whole batch rolls back.
        return "INSERT OR ABORT INTO `COLLEGE_DETAIL` (`id`,`name`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollegeDetail value) {
        // Placeholders 1, 2 and 3 follow the id, name and url column order of the query above.
        // Each null field is bound as SQL NULL instead of calling bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COLLEGE_DETAIL";
        return _query;
      }
    };
  }

  @Override
  public void insertAllEntries(List<? extends CollegeDetail> college) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list elements in order inside one transaction, so either all rows land or none
      // do. An empty list commits without writing anything.
      __insertionAdapterOfCollegeDetail.insert(college);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEntries() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try but released in the finally block, so it goes back
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntries.release(_stmt);
    }
  }

  @Override
  public List<CollegeDetail> fetchAllEntries() {
    final String _sql = "SELECT * FROM COLLEGE_DETAIL";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here instead
      // of failing row by row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<CollegeDetail> _result = new ArrayList<CollegeDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollegeDetail _item;
        _item = new com.privatra.collpoll.auth.support.dto.CollegeDetail();
        final Integer _tmpId;
        // Checks for NULL first so a missing id stays null instead of becoming 0 from getInt.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an Integer or a String.
    return Collections.emptyList();
  }
}
