/*
 * Carries out the CardsDao operations on a RoomDatabase, translating Card objects to and from
 * twenty CARDS columns. Booleans are stored as 1 or 0, and the type and cardStatus fields pass
 * through CardTypesConverter and CardStatusConverter as text names. Every write runs in its own
 * transaction, which commits only when setTransactionSuccessful is reached. Every read copies the
 * cursor into plain objects before closing it. Adapters and the delete-all statement are built
 * once in the constructor and reused by each call.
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

import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.typeconverter.CardStatusConverter;
import com.privatra.collpoll.cards.typeconverter.CardTypesConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "SingleStatementInBlock", "SimplifyStreamApiCallChains"})
public final class CardsDao_Impl implements CardsDao {
  private final RoomDatabase __db;

  // Shared by insertCard and insertAllCards, so both bind the columns in the same order.
  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  // Deletes by _id only; the other fields of the passed Card are ignored.
  private final EntityDeletionOrUpdateAdapter<Card> __deletionAdapterOfCard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCards;

  public CardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 20 below; OR ABORT makes a conflict
        // throw, which rolls back the transaction.
        return "INSERT OR ABORT INTO `CARDS` (`_id`,`id`,`parentId`,`allDay`,`cancelled`,`rescheduled`,`reminded`,`feedback`,`ukid`,`boothId`,`body`,`endTime`,`startTime`,`parentType`,`reminderId`,`sessionId`,`url`,`className`,`type`,`cardStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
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
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parentId);
        }
        final int _tmp;
        // Primitive booleans become 1 or 0, so these five columns never hold NULL; fetchAllData
        // reads any nonzero value back as true.
        _tmp = value.allDay ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.cancelled ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.rescheduled ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.reminded ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.feedback ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        if (value.ukid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.ukid);
        }
        if (value.boothId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.boothId);
        }
        if (value.body == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.body);
        }
        if (value.endTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.endTime);
        }
        if (value.startTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.startTime);
        }
        if (value.parentType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.parentType);
        }
        if (value.reminderId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.reminderId);
        }
        if (value.sessionId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.sessionId);
        }
        if (value.url == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.url);
        }
        if (value.className == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.className);
        }
        // These fields are stored by name; when the converter returns null, NULL is bound instead.
        final String _tmp_5 = CardTypesConverter.toName(value.type);
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final String _tmp_6 = CardStatusConverter.toName(value.cardStatus);
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CARDS` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // A Card whose _id is null binds NULL, which matches no row, so the delete removes
        // nothing.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CARDS";
        return _query;
      }
    };
  }

  @Override
  public void insertAllCards(List<Card> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any card conflicts, none of the list
      // is kept.
      __insertionAdapterOfCard.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCard(Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single card still gets a transaction, so an aborted insert leaves the table unchanged.
      __insertionAdapterOfCard.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one card; the affected-row count that handle returns is
      // discarded.
      __deletionAdapterOfCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCards() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after it ends, so the shared
    // statement always goes back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCards.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCards.release(_stmt);
    }
  }

  @Override
  public List<Card> fetchAllData() {
    final String _sql = "SELECT * FROM CARDS";
    // The query takes no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // _id and id are separate columns, and the _1 suffix tells the second index apart; each
      // lookup throws if its column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfRescheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduled");
      final int _cursorIndexOfReminded = CursorUtil.getColumnIndexOrThrow(_cursor, "reminded");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
      final int _cursorIndexOfUkid = CursorUtil.getColumnIndexOrThrow(_cursor, "ukid");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "boothId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
      // Capacity comes from the row count, so the list never grows during the loop; an empty table
      // yields an empty list, never null.
      final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Card _item;
        _item = new Card();
        // Nullable integer columns are checked with isNull first, because getInt alone cannot
        // signal NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _item.allDay = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        _item.cancelled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRescheduled);
        _item.rescheduled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReminded);
        _item.reminded = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFeedback);
        _item.feedback = _tmp_4 != 0;
        if (_cursor.isNull(_cursorIndexOfUkid)) {
          _item.ukid = null;
        } else {
          _item.ukid = _cursor.getInt(_cursorIndexOfUkid);
        }
        if (_cursor.isNull(_cursorIndexOfBoothId)) {
          _item.boothId = null;
        } else {
          _item.boothId = _cursor.getInt(_cursorIndexOfBoothId);
        }
        // Text columns are read directly, since getString returns null for a NULL value.
        _item.body = _cursor.getString(_cursorIndexOfBody);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.parentType = _cursor.getString(_cursorIndexOfParentType);
        _item.reminderId = _cursor.getString(_cursorIndexOfReminderId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.className = _cursor.getString(_cursorIndexOfClassName);
        // Stored names go back through the converters, which decide what an unknown or NULL name
        // becomes.
        _item.type = CardTypesConverter.toType(_cursor.getString(_cursorIndexOfType));
        _item.cardStatus = CardStatusConverter.toStatus(_cursor.getString(_cursorIndexOfCardStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCardsCount(int id) {
    // Grouping by the filtered id gives at most one row; for example, three cards with id 7 yield
    // one row holding 3.
    final String _sql = "SELECT count(*) FROM CARDS WHERE id =? GROUP BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive int parameter can never be null, so it is always bound as a long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When no card has the id, the grouped query returns no row at all, so 0 is returned here
      // instead.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
