/*
 * Caches feed cards in SQLite and turns them back into Card objects. The data lives in three
 * tables: Cards holds one column per card field, CardsBackup holds each card whole as Gson JSON
 * keyed by its post id, and CardsNotification holds a card's id and end time. Writers build
 * ContentValues in private builders; readers walk a raw cursor and fill fresh objects. Gson comes
 * from the application instance and encodes the card type enum and backup cards. Callers pass in
 * an open SQLiteDatabase, and every reader closes its own cursor before returning.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardNotification;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.cards.dto.ReminderCard;
import com.privatra.collpoll.cards.dto.UserEventCard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CardsDbHandler extends CustomSQLiteOpenHelper {
    private static final String TAG = CardsDbHandler.class.getSimpleName();

    /**
     * Schema for the Cards table. The three flags and reminder_status hold 1 or 0 and are read
     * back as true only when equal to 1. type holds the Gson JSON of the CardTypes constant. Times
     * and body stay as text.
     */
    public static final String CREATE_TABLE = "CREATE TABLE Cards" +
            "(_id INTEGER PRIMARY KEY, " +
            "all_day TINYINT, " +
            "cancelled TINYINT, " +
            "rescheduled TINYINT, " +
            "id INTEGER, " +
            "ukid INTEGER, " +
            "booth_id INTEGER, " +
            "parent_id INTEGER, " +
            "body TEXT, " +
            "end_time TEXT, " +
            "start_time TEXT, " +
            "parent_type TEXT, " +
            "type TEXT, " +
            "reminder_status TINYINT, " +
            "rating TEXT)";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS Cards";

    /**
     * Schema for the backup table. id holds the post id parsed from the card body, not the card's
     * own id, and card holds the whole Card serialized by Gson.
     */
    public static final String CREATE_BACKUP_TABLE = "CREATE TABLE CardsBackup" +
            "(_id INTEGER PRIMARY KEY, " +
            "id INTEGER, " +
            "card TEXT)";

    public static final String DROP_BACKUP_TABLE = "DROP TABLE IF EXISTS CardsBackup";

    /**
     * Schema for the notification table. buildNotificationValues fills both id and notification_id
     * with the card id and fills expiry with the card's end time.
     */
    public static final String CREATE_NOTIFICATION_TABLE = "CREATE TABLE CardsNotification" +
            "(_id INTEGER PRIMARY KEY, " +
            "id INTEGER, " +
            "notification_id INTEGER, " +
            "expiry TIMESTAMP)";

    public static final String DROP_NOTIFICATION_TABLE = "DROP TABLE IF EXISTS CardsNotification";

    /**
     * Returns every Cards row in cursor order, or an empty list when the table is empty, with each
     * column copied back to the matching Card field.
     */
    public List<Card> getAllCards(SQLiteDatabase db) {
        Card card;
        List<Card> cardList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM Cards", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                card = new Card();
                // A stored 1 maps to true; 0, NULL or any other number maps to false.
                card.setAllDay((cursor.getShort(cursor.getColumnIndex("all_day")) == 1));
                card.setCancelled((cursor.getShort(cursor.getColumnIndex("cancelled")) == 1));
                card.setRescheduled((cursor.getShort(cursor.getColumnIndex("rescheduled")) == 1));
                card.setId(cursor.getInt(cursor.getColumnIndex("id")));
                card.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                card.setBoothId(cursor.getInt(cursor.getColumnIndex("booth_id")));
                card.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
                card.setBody(cursor.getString(cursor.getColumnIndex("body")));
                card.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                card.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                card.setReminded(cursor.getShort(cursor.getColumnIndex("reminder_status")) == 1);
                card.setParentType(cursor.getString(cursor.getColumnIndex("parent_type")));
                CardTypes cardType;
                Gson gson = CollPollApplication.getInstance().getGson();
                String json = cursor.getString(cursor.getColumnIndex("type"));
                // Only a non-empty type column is parsed, so a row written without a type returns
                // a Card whose type was never set.
                if (json != null && !TextUtils.isEmpty(json)) {
                    cardType = gson.fromJson(json, CardTypes.class);
                    card.setType(cardType);
                }
                String rating = cursor.getString(cursor.getColumnIndex("rating"));
                cardList.add(card);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return cardList;
    }

    /**
     * Only expiry is filled on each CardNotification; the id and notification_id columns are read
     * past, not copied.
     */
    public List<CardNotification> getAllNotifications(SQLiteDatabase db) {
        CardNotification cardNotification;
        List<CardNotification> notificationsList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM CardsNotification", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                cardNotification = new CardNotification();
                cardNotification.setExpiry(cursor.getString(cursor.getColumnIndex("expiry")));
                notificationsList.add(cardNotification);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return notificationsList;
    }

    /**
     * Looks a card up by the post id that buildBackupValues stored, not by the card id. It returns
     * null when no row matches.
     */
    public Card getBackupCard(SQLiteDatabase db, int id) {
        Gson gson = CollPollApplication.getInstance().getGson();
        Card card = null;
        Cursor cursor = db.rawQuery("SELECT * FROM CardsBackup WHERE id = " + id, null);
        // Only the first matching row is read
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            card = gson.fromJson(cursor.getString(cursor.getColumnIndex("card")), Card.class);
            cursor.moveToNext();
        }
        cursor.close();
        return card;
    }

    /**
     * Finds a card by post id, not by card id, by scanning the whole Cards table and parsing each
     * row's body. It returns null when nothing matches.
     */
    public Card getCard(SQLiteDatabase db, int id) {
        Gson gson = CollPollApplication.getInstance().getGson();
        Card card = null;
        Cursor cursor = db.rawQuery("SELECT * FROM Cards", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String json;
                json = cursor.getString(cursor.getColumnIndex("type"));

                CardTypes cardType;
                if (json != null && !TextUtils.isEmpty(json)) {
                    cardType = gson.fromJson(json, CardTypes.class);
                    // Only reminder and userEvent rows can match, because only those bodies are
                    // parsed for a post id; rows of other types are passed over.
                    switch (cardType) {
                        case reminder:
                            // The body column holds JSON, here read as a ReminderCard just to
                            // reach its post id. For example, a body whose post id is 42 matches
                            // getCard(db, 42).
                            int postId = gson.fromJson(cursor.getString(cursor.getColumnIndex("body")), ReminderCard.class).getPostId();
                            if (postId == id) {
                                card = new Card();
                                card.setAllDay((cursor.getShort(cursor.getColumnIndex("all_day")) == 1));
                                card.setCancelled((cursor.getShort(cursor.getColumnIndex("cancelled")) == 1));
                                card.setRescheduled((cursor.getShort(cursor.getColumnIndex("rescheduled")) == 1));
                                card.setId(cursor.getInt(cursor.getColumnIndex("id")));
                                card.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                                card.setBoothId(cursor.getInt(cursor.getColumnIndex("booth_id")));
                                card.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
                                card.setBody(cursor.getString(cursor.getColumnIndex("body")));
                                card.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                                card.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                                card.setReminded(cursor.getShort(cursor.getColumnIndex("reminder_status")) == 1);
                                card.setParentType(cursor.getString(cursor.getColumnIndex("parent_type")));
                                card.setType(cardType);
                                String rating = cursor.getString(cursor.getColumnIndex("rating"));
                            }
                            break;
                        case userEvent:
                            postId = gson.fromJson(cursor.getString(cursor.getColumnIndex("body")), UserEventCard.class).getPostId();
                            if (postId == id) {
                                card = new Card();
                                card.setAllDay((cursor.getShort(cursor.getColumnIndex("all_day")) == 1));
                                card.setCancelled((cursor.getShort(cursor.getColumnIndex("cancelled")) == 1));
                                card.setRescheduled((cursor.getShort(cursor.getColumnIndex("rescheduled")) == 1));
                                card.setId(cursor.getInt(cursor.getColumnIndex("id")));
                                card.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                                card.setBoothId(cursor.getInt(cursor.getColumnIndex("booth_id")));
                                card.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
                                card.setBody(cursor.getString(cursor.getColumnIndex("body")));
                                card.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                                card.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                                card.setReminded(cursor.getShort(cursor.getColumnIndex("reminder_status")) == 1);
                                card.setParentType(cursor.getString(cursor.getColumnIndex("parent_type")));
                                card.setType(cardType);
                                String rating = cursor.getString(cursor.getColumnIndex("rating"));
                            }
                            break;
                    }
                }
                // The scan does not stop at a match, so when several rows share a post id the card
                // from the last of them is returned.
                cursor.moveToNext();
            }
        }
        cursor.close();
        return card;
    }

    public void clearBackupTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM CardsBackup");
    }

    /**
     * Takes the post id, since that is what buildBackupValues puts in the id column.
     */
    public void clearBackupEntry(SQLiteDatabase db, int id) {
        db.execSQL("DELETE FROM CardsBackup WHERE id = " + id);
    }

    /**
     * Matches the card's own id column, unlike getCard, which matches on the post id in the body.
     */
    public void clearCardEntry(SQLiteDatabase db, int id) {
        db.execSQL("DELETE FROM Cards WHERE id = " + id);
    }

    public void clearCardTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM Cards");
    }

    public void clearNotificationEntry(SQLiteDatabase db, int id) {
        db.execSQL("DELETE FROM CardsNotification WHERE id = " + id);
    }

    public void clearNotificationTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM CardsNotification");
    }

    /**
     * Inserts one card and returns the new row id, which SQLiteDatabase.insert sets to -1 on
     * failure.
     */
    public long insertCard(SQLiteDatabase db, Card card) {
        ContentValues contentValues;
        Gson gson;
        gson = CollPollApplication.getInstance().getGson();
        contentValues = buildCardValues(card, gson);
        return db.insert("Cards", null, contentValues);
    }

    /**
     * Inserts the cards one by one with a single Gson instance. The returned ids are in input
     * order, with -1 for any insert that failed. The inserts are not wrapped in a transaction
     * here.
     */
    public List<Long> insertCards(SQLiteDatabase db, List<Card> cards) {
        ContentValues contentValues;
        long id;
        Gson gson = CollPollApplication.getInstance().getGson();
        List<Long> ids = new ArrayList<>();
        for (Card card : cards) {
            contentValues = buildCardValues(card, gson);
            id = db.insert("Cards", null, contentValues);
            ids.add(id);
        }
        return ids;
    }

    public long insertBackupCard(SQLiteDatabase db, Card card) {
        ContentValues contentValues = buildBackupValues(card);
        return db.insert("CardsBackup", null, contentValues);
    }

    /**
     * Adds one notification row per call; nothing here stops a second row with the same card id.
     */
    public long insertNotificationEntry(SQLiteDatabase db, Card card) {
        ContentValues contentValues = buildNotificationValues(card);
        return db.insert("CardsNotification", null, contentValues);
    }

    private ContentValues buildNotificationValues(Card card) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", card.getId());
        contentValues.put("notification_id", card.getId());
        contentValues.put("expiry", card.getEndTime());
        return contentValues;
    }

    /**
     * Maps a Card onto the Cards columns, the reverse of the reading in getAllCards, with booleans
     * written as 1 or 0.
     */
    private ContentValues buildCardValues(Card card, Gson gson) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("all_day", card.isAllDay() ? 1 : 0);
        contentValues.put("cancelled", card.isCancelled() ? 1 : 0);
        contentValues.put("rescheduled", card.isRescheduled() ? 1 : 0);
        contentValues.put("id", card.getId());
        contentValues.put("ukid", card.getUkid());
        contentValues.put("booth_id", card.getBoothId());
        contentValues.put("parent_id", card.getParentId());
        contentValues.put("body", card.getBody());
        contentValues.put("end_time", card.getEndTime());
        contentValues.put("start_time", card.getStartTime());
        contentValues.put("reminder_status", card.isReminded() ? 1 : 0);
        contentValues.put("parent_type", card.getParentType());
        CardTypes cardType = card.getType();
        // With no type, the column is left NULL; getAllCards then leaves type unset and getCard
        // skips the row.
        if (cardType != null) {
            String json = gson.toJson(cardType);
            contentValues.put("type", json);
        }
        return contentValues;
    }

    /**
     * Keys the backup row by the post id parsed from the body, using the body class that matches
     * the card type.
     */
    private ContentValues buildBackupValues(Card card) {
        Gson gson = CollPollApplication.getInstance().getGson();
        ContentValues contentValues = new ContentValues();
        if (CardTypes.userEvent.equals(card.getType())) {
            Integer postId = gson.fromJson(card.getBody(), UserEventCard.class).getPostId();
            contentValues.put("id", postId);
        } else if (CardTypes.reminder.equals(card.getType())) {
            Integer postId = gson.fromJson(card.getBody(), ReminderCard.class).getPostId();
            contentValues.put("id", postId);
        }
        // The whole card, body included, goes in as JSON, and getBackupCard returns it by decoding
        // this column.
        contentValues.put("card", gson.toJson(card));
        return contentValues;
    }


    /**
     * Opens the shared cache file at schema version 38, the same name and version
     * FeedActionsDbHandler uses, so both work on one database whose tables CustomSQLiteOpenHelper
     * creates.
     */
    public CardsDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }
}
