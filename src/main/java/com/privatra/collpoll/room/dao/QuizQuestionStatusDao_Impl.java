/*
 * Stores and reads per-question status rows in the QUIZ_QUESTION_STATUS table through the Room
 * database given to the constructor. The constructor prepares one insert adapter and three
 * reusable delete statements. The write methods bind those statements, run them inside a
 * transaction and release them. The two fetch methods build a fresh query on each call, bind the
 * filters, and map each cursor row into a QuizQuestionStatus, turning the stored integer action
 * back into an object with the shared QuizActionConverter.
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

import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus;
import com.privatra.collpoll.room.converter.QuizActionConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizQuestionStatusDao_Impl implements QuizQuestionStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizQuestionStatus> __insertionAdapterOfQuizQuestionStatus;

  // The same converter instance serves the insert binding and both fetch mappings, so the two
  // directions must stay consistent or read-back actions will differ from what was written.
  private final QuizActionConverter __quizActionConverter = new QuizActionConverter();

  // Each of these three delete statements is reused across calls: a method acquires it, binds it,
  // executes it and releases it, with the release placed in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatusesForQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatusesForQuiz;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatuses;

  public QuizQuestionStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizQuestionStatus = new EntityInsertionAdapter<QuizQuestionStatus>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing key or unique constraint overwrite
        // that row instead of aborting the batch.
        return "INSERT OR REPLACE INTO `QUIZ_QUESTION_STATUS` (`id`,`ukid`,`quizId`,`questionId`,`action`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizQuestionStatus value) {
        // Placeholders follow the column order of the insert text, from 1 for id through 5 for
        // action; a null boxed value becomes SQL NULL rather than failing on unboxing.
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
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getQuestionId());
        }
        // The action goes through the converter to an int and is always bound as a number in the
        // fifth placeholder.
        final int _tmp = __quizActionConverter.fromQuizAction(value.getAction());
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllStatusesForQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three filters must match, and binding null for any of them matches no row, because
        // an SQL comparison with NULL is never true. For example, (7, 3, 12) removes only rows
        // with ukid 7, quizId 3 and questionId 12.
        final String _query = "DELETE FROM QUIZ_QUESTION_STATUS WHERE ukid = ? AND quizId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatusesForQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every status of one quiz for one ukid, whatever the question, so (7, 3) also
        // removes every other question of quiz 3 besides what (7, 3, 12) would.
        final String _query = "DELETE FROM QUIZ_QUESTION_STATUS WHERE ukid = ? AND quizId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QUIZ_QUESTION_STATUS";
        return _query;
      }
    };
  }

  // Lists no converter classes, because the converter this class uses is created directly in its
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertQuizQuestionStatuses(ArrayList<QuizQuestionStatus> quizQuestionStatuses) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestionStatus.insert(quizQuestionStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStatusesForQuestion(Integer ukid, Integer quizId, Integer questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatusesForQuestion.acquire();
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
    _argIndex = 3;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, questionId);
    }
    // The delete runs in its own transaction, which is committed only if executeUpdateDelete
    // returns normally. The affected row count is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it goes back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAllStatusesForQuestion.release(_stmt);
    }
  }

  @Override
  public void deleteAllStatusesForQuiz(Integer ukid, Integer quizId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatusesForQuiz.acquire();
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
      __preparedStmtOfDeleteAllStatusesForQuiz.release(_stmt);
    }
  }

  @Override
  public void deleteAllStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatuses.release(_stmt);
    }
  }

  @Override
  public List<QuizQuestionStatus> fetchAllStatusesForQuestion(Integer ukid, Integer quizId,
      Integer questionId) {
    final String _sql = "SELECT * FROM QUIZ_QUESTION_STATUS WHERE ukid = ? AND quizId = ? AND questionId = ?";
    // Takes a pooled query object sized for three arguments. The count must match the placeholders
    // in _sql, and the release in the finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed afterwards, and the finally block below does this whether the
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // The list is presized to the row count; when no row matches, the result is an empty list
      // rather than null.
      final List<QuizQuestionStatus> _result = new ArrayList<QuizQuestionStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuizQuestionStatus _item;
        _item = new QuizQuestionStatus();
        final Integer _tmpId;
        // Each nullable integer column is tested with isNull first, because getInt alone cannot
        // report NULL, and the entity would otherwise lose the difference between absent and zero.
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
        final Integer _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final int _tmp;
        // The action column is read directly as an int and handed to the converter to rebuild the
        // action object.
        _tmp = _cursor.getInt(_cursorIndexOfAction);
        _item.setAction(__quizActionConverter.toQuizAction(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizQuestionStatus> fetchAllStatusesForQuiz(Integer ukid, Integer quizId) {
    // Uses the same mapping as the question fetch but filters by ukid and quizId only, so it
    // returns the statuses of every question in the quiz. A null filter value again matches
    // nothing.
    final String _sql = "SELECT * FROM QUIZ_QUESTION_STATUS WHERE ukid = ? AND quizId = ?";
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final List<QuizQuestionStatus> _result = new ArrayList<QuizQuestionStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuizQuestionStatus _item;
        _item = new QuizQuestionStatus();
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
        final Integer _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAction);
        _item.setAction(__quizActionConverter.toQuizAction(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
