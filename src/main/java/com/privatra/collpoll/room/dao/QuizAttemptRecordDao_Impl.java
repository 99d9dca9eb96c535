/*
 * Persists, deletes and reads QuizAttemptRecord rows in the QUIZ_ATTEMPT_RECORD table through the
 * RoomDatabase given to the constructor. The constructor prepares one insert adapter and three
 * shared delete statements. The deletes narrow by ukid, quizId and questionId, by ukid and quizId,
 * or by nothing. Writes each run in their own transaction and are rolled back if the statement
 * throws. Reads copy columns through the record's setters. The two flags are stored as 1 or 0 and
 * read back as true for any nonzero value.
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

import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizAttemptRecordDao_Impl implements QuizAttemptRecordDao {
  private final RoomDatabase __db;

  // Reused for every batch passed to insertQuizAttempt; its column list and bind order must match
  // the getters used below.
  private final EntityInsertionAdapter<QuizAttemptRecord> __insertionAdapterOfQuizAttemptRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecordsForQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecordsForQuiz;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public QuizAttemptRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizAttemptRecord = new EntityInsertionAdapter<QuizAttemptRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Because insertQuizAttempt wraps the whole
        // batch in one transaction, the rows already inserted from that batch are rolled back too.
        return "INSERT OR ABORT INTO `QUIZ_ATTEMPT_RECORD` (`id`,`ukid`,`quizId`,`questionTag`,`questionId`,`type`,`payload`,`isAttempted`,`isSuccess`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizAttemptRecord value) {
        // Placeholders 1 to 9 follow the column list in the query. The boxed Integer and String
        // getters bind SQL NULL when they return null, so an unset id is stored as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUkid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUkid());
        }
        if (value.getQuizId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQuizId());
        }
        if (value.getQuestionTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionTag());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuestionId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPayload());
        }
        // isAttempted and isSuccess return primitive booleans, so these two columns always receive
        // 1 or 0 and never NULL.
        final int _tmp;
        _tmp = value.isAttempted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuccess() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllRecordsForQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three must match, so a null argument binds NULL and, since `= NULL` is never true,
        // the delete removes no rows.
        final String _query = "DELETE FROM QUIZ_ATTEMPT_RECORD WHERE ukid = ? AND quizId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecordsForQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QUIZ_ATTEMPT_RECORD WHERE ukid = ? AND quizId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QUIZ_ATTEMPT_RECORD";
        return _query;
      }
    };
  }

  // One transaction covers the whole list. If the third of five records aborts, the first two are
  // undone as well and the exception reaches the caller.
  @Override
  public void insertQuizAttempt(ArrayList<QuizAttemptRecord> attemptRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one prepared statement once per element of the list, in
      // list order.
      __insertionAdapterOfQuizAttemptRecord.insert(attemptRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecordsForQuestion(Integer ukid, Integer quizId, Integer questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecordsForQuestion.acquire();
    int _argIndex = 1;
    if (ukid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ukid);
    }
    // Indexes follow the placeholder order in the query: ukid first, quizId second, questionId
    // third.
    _argIndex = 2;
    if (quizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, quizId);
    }
    _argIndex = 3;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, questionId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether any record matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the delete throws, so later
      // calls can reuse it.
      __preparedStmtOfDeleteAllRecordsForQuestion.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecordsForQuiz(Integer ukid, Integer quizId) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as deleteAllRecordsForQuestion without the questionId filter, so every
    // question's records for this ukid and quizId pair go.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecordsForQuiz.acquire();
    int _argIndex = 1;
    if (ukid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ukid);
    }
    _argIndex = 2;
    if (quizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, quizId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecordsForQuiz.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind, so every row in the table is deleted in one statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public List<QuizAttemptRecord> fetchAllRecordsForQuiz(Integer ukid, Integer quizId) {
    // Both conditions must hold. Passing null for either binds NULL, so the list comes back empty.
    final String _sql = "SELECT * FROM QUIZ_ATTEMPT_RECORD WHERE ukid = ? AND quizId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ukid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ukid);
    }
    _argIndex = 2;
    if (quizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, quizId);
    }
    __db.assertNotSuspendingTransaction();
    // Opened after binding both arguments. The false flag skips copying the cursor, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by column name, so a schema missing any of these nine columns throws here before
      // any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuestionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTag");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfIsAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttempted");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // Starts sized to the row count; no match gives an empty list, never null.
      final List<QuizAttemptRecord> _result = new ArrayList<QuizAttemptRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizAttemptRecord _item;
        _item = new QuizAttemptRecord();
        // Values pass through a temporary and then the setter, with isNull checked first, so SQL
        // NULL stays null for the Integer and String properties.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpUkid;
        if (_cursor.isNull(_cursorIndexOfUkid)) {
          _tmpUkid = null;
        } else {
          _tmpUkid = _cursor.getInt(_cursorIndexOfUkid);
        }
        _item.setUkid(_tmpUkid);
        final Integer _tmpQuizId;
        if (_cursor.isNull(_cursorIndexOfQuizId)) {
          _tmpQuizId = null;
        } else {
          _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        }
        _item.setQuizId(_tmpQuizId);
        final String _tmpQuestionTag;
        if (_cursor.isNull(_cursorIndexOfQuestionTag)) {
          _tmpQuestionTag = null;
        } else {
          _tmpQuestionTag = _cursor.getString(_cursorIndexOfQuestionTag);
        }
        _item.setQuestionTag(_tmpQuestionTag);
        final Integer _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item.setPayload(_tmpPayload);
        final boolean _tmpIsAttempted;
        final int _tmp;
        // The flags are read without a null check and converted by `!= 0`, so a stored 1 becomes
        // true and 0 becomes false, mirroring the 1 or 0 written at insert.
        _tmp = _cursor.getInt(_cursorIndexOfIsAttempted);
        _tmpIsAttempted = _tmp != 0;
        _item.setAttempted(_tmpIsAttempted);
        final boolean _tmpIsSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuccess);
        _tmpIsSuccess = _tmp_1 != 0;
        _item.setSuccess(_tmpIsSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an Integer, String or boolean without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
