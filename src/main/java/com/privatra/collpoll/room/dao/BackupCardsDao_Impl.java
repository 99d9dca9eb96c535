/*
 * Implements BackupCardsDao on a RoomDatabase for the BACKUP_CARDS table. Each row has an _id
 * column, a separate id column and a card text column. The insert and both deletes each run in
 * their own transaction, committed only when setTransactionSuccessful is reached. The delete
 * statements are compiled once and acquired and released around each call. getBackupCard builds at
 * most one BackupCard from the first row that matches.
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

import com.privatra.collpoll.cards.dto.BackupCard;

import java.util.Collections;
import java.util.List;

public final class BackupCardsDao_Impl implements BackupCardsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<BackupCard> insertionAdapter;

  private final SharedSQLiteStatement clearBackupCardStatement;

  private final SharedSQLiteStatement clearBackupCardsStatement;

  public BackupCardsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BackupCard>(database) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict throws; the transaction in insertBackupCard then
        // ends without being marked successful, so nothing is committed.
        return "INSERT OR ABORT INTO `BACKUP_CARDS` (`_id`,`id`,`card`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackupCard value) {
        // A null _id or id binds SQL NULL rather than 0.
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
        if (value.card == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.card);
        }
      }
    };
    this.clearBackupCardStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BACKUP_CARDS WHERE id =?";
        return _query;
      }
    };
    this.clearBackupCardsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BACKUP_CARDS";
        return _query;
      }
    };
  }

  @Override
  public void insertBackupCard(BackupCard backupCard) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(backupCard);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearBackupCard(Integer id) {
    database.assertNotSuspendingTransaction();
    // The reusable statement is bound before the transaction starts and released in finally, so it
    // is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = clearBackupCardStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true, so no row is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearBackupCardStatement.release(_stmt);
    }
  }

  @Override
  public void clearBackupCards() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearBackupCardsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction so later calls reuse the same compiled statement.
      clearBackupCardsStatement.release(_stmt);
    }
  }

  @Override
  public BackupCard getBackupCard(Integer id) {
    // Filters on the id column, not _id; the query has no ORDER BY, so if several rows share an
    // id, the one returned by moveToFirst is not defined.
    final String _sql = "SELECT * FROM BACKUP_CARDS WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The result has both _id and id columns, so each is looked up by its exact name and kept
      // apart as two separate indexes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final BackupCard _result;
      if(_cursor.moveToFirst()) {
        _result = new BackupCard();
        final Integer _tmpId;
        // Each column is checked with isNull first, so stored NULLs stay null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result._id = _tmpId;
        final Integer _tmpId1;
        if (_cursor.isNull(_cursorIndexOfId1)) {
          _tmpId1 = null;
        } else {
          _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        }
        _result.id = _tmpId1;
        final String _tmpCard;
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _tmpCard = null;
        } else {
          _tmpCard = _cursor.getString(_cursorIndexOfCard);
        }
        _result.card = _tmpCard;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to an Integer or a String.
    return Collections.emptyList();
  }
}
