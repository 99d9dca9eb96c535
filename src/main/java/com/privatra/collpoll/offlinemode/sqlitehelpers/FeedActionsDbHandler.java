/*
 * Keeps feed actions as rows in a FeedActions table so they can be stored and read back later.
 * insertAction turns an ActionRequest into one row, storing its event and tagged user ids as Gson
 * JSON. readActionRequest rebuilds the object from a cursor row, including the _id row id. A
 * caller can use getFirstRow to take the row with the lowest _id and then pass its row id to
 * deleteRowById to remove it, working through the table in insertion order. The table is created
 * by CustomSQLiteOpenHelper from CREATE_TABLE.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.Event;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FeedActionsDbHandler extends CustomSQLiteOpenHelper {

    /**
     * Uses the same file name and version as CardsDbHandler, so both handlers open one database;
     * changing the version here without changing it there makes the two disagree on the stored
     * version.
     */
    public FeedActionsDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }

    private static final String TAG = FeedActionsDbHandler.class.getSimpleName();

    /**
     * Columns mirror the ActionRequest fields; event and tagged_user_ids hold JSON text, and
     * media_id may be NULL.
     */
    public static final String CREATE_TABLE = "CREATE TABLE FeedActions" +
            "(_id INTEGER PRIMARY KEY, " +
            "answer_id INTEGER, " +
            "category_id INTEGER, " +
            "booth_id INTEGER, " +
            "feed_id INTEGER, " +
            "info_id INTEGER, " +
            "option_id INTEGER, " +
            "poster INTEGER, " +
            "question_id INTEGER, " +
            "action TEXT, " +
            "category TEXT, " +
            "content TEXT, " +
            "current_time TEXT, " +
            "data TEXT, " +
            "event TEXT, " +
            "tagged_user_ids TEXT, " +
            "media_id INTEGER)";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS FeedActions";

    /**
     * Returns every queued action in cursor order, or an empty list when the table is empty.
     */
    public List<ActionRequest> getAllActionRequests(SQLiteDatabase db) {
        ActionRequest actionRequest;
        List<ActionRequest> actionRequestList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM FeedActions", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                actionRequest = readActionRequest(cursor);
                actionRequestList.add(actionRequest);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return actionRequestList;
    }

    /**
     * Returns the row with the lowest _id, or null when the table is empty; _id is the INTEGER
     * PRIMARY KEY, so for rows added by insertAction this is normally the oldest.
     */
    public ActionRequest getFirstRow(SQLiteDatabase db) {
        ActionRequest actionRequest = null;
        String selectQuery = "SELECT * FROM FeedActions ORDER BY _id ASC LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            actionRequest = readActionRequest(cursor);
        }
        cursor.close();
        return actionRequest;
    }

    /**
     * Returns the new _id, or -1 when the insert fails; that _id is what deleteRowById later
     * takes.
     */
    public long insertAction(SQLiteDatabase db, ActionRequest actionRequest) {
        Gson gson = CollPollApplication.getInstance().getGson();
        ContentValues values = new ContentValues();
        values.put("answer_id", actionRequest.getAnswerId());
        values.put("category_id", actionRequest.getCategoryId());
        values.put("booth_id", actionRequest.getBoothId());
        values.put("feed_id", actionRequest.getFeedId());
        values.put("info_id", actionRequest.getInfoId());
        values.put("option_id", actionRequest.getOptionId());
        values.put("poster", actionRequest.getPoster());
        values.put("question_id", actionRequest.getQuestionId());
        values.put("action", actionRequest.getAction());
        values.put("category", actionRequest.getCategory());
        values.put("content", actionRequest.getContent());
        values.put("current_time", actionRequest.getCurrentTime());
        values.put("data", actionRequest.getData());
        values.put("media_id", actionRequest.getMediaId());
        // A null event is left out, so the column stays NULL and readActionRequest leaves the
        // event unset.
        if (actionRequest.getEvent() != null) {
            String event = gson.toJson(actionRequest.getEvent());
            values.put("event", event);
        }
        // Tagged ids are stored as a JSON array, which readActionRequest decodes as Integer[].
        if (actionRequest.getTaggedUserIds() != null) {
            String taggedUsers = gson.toJson(actionRequest.getTaggedUserIds());
            values.put("tagged_user_ids", taggedUsers);
        }
        return db.insert("FeedActions", null, values);
    }


    public void clearFeedActionsTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM FeedActions");
    }

    /**
     * Deletes by the _id row id that readActionRequest puts in the row id field, not by feed or
     * action id.
     */
    public void deleteRowById(SQLiteDatabase db, long id) {
        db.execSQL("DELETE FROM FeedActions WHERE _id=" + id);
    }

    /**
     * Rebuilds one ActionRequest from the cursor's current row without moving the cursor; the
     * caller positions and advances it.
     */
    private ActionRequest readActionRequest(Cursor cursor) {
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.setRowId(cursor.getInt(cursor.getColumnIndex("_id")));
        // Cursor.getInt returns 0 for a NULL column, so these ids cannot tell a stored 0 from a
        // missing value, unlike media_id below.
        actionRequest.setAnswerId(cursor.getInt(cursor.getColumnIndex("answer_id")));
        actionRequest.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
        actionRequest.setBoothId(cursor.getInt(cursor.getColumnIndex("booth_id")));
        actionRequest.setFeedId(cursor.getInt(cursor.getColumnIndex("feed_id")));
        actionRequest.setInfoId(cursor.getInt(cursor.getColumnIndex("info_id")));
        actionRequest.setOptionId(cursor.getInt(cursor.getColumnIndex("option_id")));
        actionRequest.setPoster(cursor.getInt(cursor.getColumnIndex("poster")));
        actionRequest.setQuestionId(cursor.getInt(cursor.getColumnIndex("question_id")));
        actionRequest.setAction(cursor.getString(cursor.getColumnIndex("action")));
        actionRequest.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        actionRequest.setContent(cursor.getString(cursor.getColumnIndex("content")));
        actionRequest.setCurrentTime(cursor.getString(cursor.getColumnIndex("current_time")));
        actionRequest.setData(cursor.getString(cursor.getColumnIndex("data")));
        int mediaIdIndex = cursor.getColumnIndex("media_id");
        // A NULL column stays null, as queued, rather than becoming media id 0.
        actionRequest.setMediaId(cursor.isNull(mediaIdIndex) ? null : cursor.getInt(mediaIdIndex));
        String json = cursor.getString(cursor.getColumnIndex("event"));
        Gson gson = CollPollApplication.getInstance().getGson();
        if (json != null && !TextUtils.isEmpty(json)) {
            Event event = gson.fromJson(json, Event.class);
            actionRequest.setEvent(event);
        }
        json = cursor.getString(cursor.getColumnIndex("tagged_user_ids"));
        if (json != null && !TextUtils.isEmpty(json)) {
            // The TypeToken supplies the array type that Gson needs to decode the list of ids into
            // an Integer[].
            Integer[] taggedUserIds = gson.fromJson(json, new TypeToken<Integer[]>() {
            }.getType());
            actionRequest.setTaggedUserIds(taggedUserIds);
        }
        return actionRequest;
    }
}
