/*
 * Room-backed implementation of the term attendance DAO. insert writes one TermSettingAttendance
 * row with INSERT OR REPLACE inside a transaction, and getTermSetting runs a one-parameter SELECT
 * and maps the first row back to an object, or null when there is none. Both hand their work to
 * CoroutinesRoom.execute, so callers suspend instead of blocking. Every nullable field keeps its
 * null through the round trip, and overrideEnabled is stored as an integer.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class TermSettingAttendanceDao_Impl implements TermSettingAttendanceDao {

    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; it owns the compiled INSERT
     * statement.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTermSettingAttendance;

    public TermSettingAttendanceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTermSettingAttendance = new EntityInsertionAdapter<TermSettingAttendance>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that conflicts on a key or unique constraint is
                // overwritten rather than raising an error.
                return "INSERT OR REPLACE INTO `TERM_SETTING_ATTENDANCE` (`termId`,`finalDate`,`settingType`,`durationLimit`,`overrideEnabled`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TermSettingAttendance value) {
                // Bind indexes are 1-based and must follow the column order in the INSERT text;
                // null getters bind SQL NULL.
                if (value.getTermId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTermId());
                }
                if (value.getFinalDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFinalDate());
                }
                if (value.getSettingType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSettingType());
                }
                if (value.getDurationLimit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDurationLimit());
                }
                // Three states: null gives NULL, true gives 1, false gives 0.
                final Integer tmp = value.getOverrideEnabled() == null ? null : (value.getOverrideEnabled() ? 1 : 0);
                if (tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, tmp);
                }
            }
        };
    }

    /**
     * Empty because every column maps to a built-in SQLite type without type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(TermSettingAttendance termSetting, Continuation p) {
        // The true flag asks Room to run the callable as a transaction-bound write.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the
                // finally block rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTermSettingAttendance.insert(termSetting);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p);
    }

    @Override
    public Object getTermSetting(int termId, Continuation p) {
        // Pooled query with one bind argument; it must be released after use, which the finally
        // block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TERM_SETTING_ATTENDANCE WHERE termId = ?", 1);
        statement.bindLong(1, termId);
        // Lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TermSettingAttendance>() {

            @Override
            public TermSettingAttendance call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Each lookup throws if the column is missing from the result, so schema drift
                    // fails loudly here.
                    int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "termId");
                    int _cursorIndexOfFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalDate");
                    int _cursorIndexOfSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "settingType");
                    int _cursorIndexOfDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "durationLimit");
                    int _cursorIndexOfOverrideEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideEnabled");
                    final TermSettingAttendance _result;
                    // Only the first row is mapped; an empty result gives null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpTermId;
                        // The isNull check comes first because getInt cannot report NULL, so a
                        // null column would otherwise be read as a number.
                        if (_cursor.isNull(_cursorIndexOfTermId)) {
                            _tmpTermId = null;
                        } else {
                            _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
                        }
                        final String _tmpFinalDate;
                        if (_cursor.isNull(_cursorIndexOfFinalDate)) {
                            _tmpFinalDate = null;
                        } else {
                            _tmpFinalDate = _cursor.getString(_cursorIndexOfFinalDate);
                        }
                        final String _tmpSettingType;
                        if (_cursor.isNull(_cursorIndexOfSettingType)) {
                            _tmpSettingType = null;
                        } else {
                            _tmpSettingType = _cursor.getString(_cursorIndexOfSettingType);
                        }
                        final Integer _tmpDurationLimit;
                        if (_cursor.isNull(_cursorIndexOfDurationLimit)) {
                            _tmpDurationLimit = null;
                        } else {
                            _tmpDurationLimit = _cursor.getInt(_cursorIndexOfDurationLimit);
                        }
                        final Boolean _tmpOverrideEnabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfOverrideEnabled)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfOverrideEnabled);
                        }
                        // Any nonzero value reads as true, e.g. 1 → true, 0 → false, NULL → null.
                        _tmpOverrideEnabled = _tmp == null ? null : _tmp != 0;
                        _result = new TermSettingAttendance(_tmpTermId, _tmpFinalDate, _tmpSettingType, _tmpDurationLimit, _tmpOverrideEnabled);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor, then returns the statement to the pool, even when mapping
                    // throws.
                    _cursor.close();
                    statement.release();
                }
            }
        }, p);
    }
}
