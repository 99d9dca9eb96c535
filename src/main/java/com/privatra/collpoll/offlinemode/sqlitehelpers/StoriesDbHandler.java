/*
 * Caches feed stories in a Stories table, one row per story id. buildContentValues turns a Story
 * into column values and stores its enum fields as their toString text; getAllStories turns each
 * row back, using valueOf for those fields. insertStory and insertStories first call storyExists
 * on the story id and update that row instead of adding another, and deleteStory removes rows by
 * the same id. Each method uses a SQLiteDatabase supplied by the caller and closes every cursor it
 * opens.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.feedmanagement.dto.StoryVerbs;

import java.util.ArrayList;
import java.util.List;

public class StoriesDbHandler extends CustomSQLiteOpenHelper {

    /**
     * type, verb and object_type hold enum names as text. _id is the local primary key, and id,
     * which is not declared unique, is the story id the other methods match on.
     */
    public static final String CREATE_TABLE
            = "CREATE TABLE Stories" +
            "(" +
            "_id INTEGER PRIMARY KEY, " +
            "id INTEGER, " +
            "object_id INTEGER, " +
            "subject_id INTEGER, " +
            "subject_number INTEGER, " +
            "type TEXT, " +
            "verb TEXT, " +
            "subject_name TEXT, " +
            "object_type TEXT, " +
            "object_row_id INTEGER" +
            ")";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS Stories";

    private static final String TAG = StoriesDbHandler.class.getSimpleName();

    public StoriesDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }

    public void clearStoryTable(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("DELETE FROM Stories");
    }

    /**
     * Enum fields are written through toString and read back with valueOf, so the round trip works
     * only while toString returns the constant's name. A null enum is left out: on insert its
     * column stays NULL, and on update the stored value is kept.
     */
    private ContentValues buildContentValues(Story story) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", story.getId());
        contentValues.put("object_id", story.getObjectId());
        contentValues.put("subject_id", story.getSubjectId());
        contentValues.put("subject_number", story.getSubjectNumber());
        if(story.getType() != null) {
            contentValues.put("type", story.getType().toString());
        }
        if(story.getVerb() != null){
            contentValues.put("verb", story.getVerb().toString());
        }
        contentValues.put("subject_name", story.getSubjectName());
        if(story.getObjectType() != null){
            contentValues.put("object_type", story.getObjectType().toString());
        }
        contentValues.put("object_row_id", story.getObjectRowId());
        return contentValues;
    }

    /**
     * Returns true when at least one row has this story id; moveToFirst is false for an empty
     * result.
     */
    private boolean storyExists(SQLiteDatabase sqLiteDatabase, int storyId) {
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT id FROM Stories WHERE id = ?", new String[]{String.valueOf(storyId)});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Does nothing when no row has the id; otherwise it removes every row with that id. storyId is
     * unboxed for the check, so a null storyId throws NullPointerException.
     */
    public void deleteStory(SQLiteDatabase sqLiteDatabase, Integer storyId) {
        if(storyExists(sqLiteDatabase, storyId)) {
            sqLiteDatabase.execSQL("DELETE FROM Stories WHERE id = " + storyId);
        }
    }

    /**
     * Reads every row in whatever order SQLite returns, since there is no ORDER BY. Integer
     * columns that are NULL read as 0, and _id is not copied into the Story.
     */
    public List<Story> getAllStories(SQLiteDatabase sqLiteDatabase) {
        List<Story> storyList = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Stories", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Story story = new Story();
                story.setId(cursor.getInt(cursor.getColumnIndex("id")));
                story.setObjectId(cursor.getInt(cursor.getColumnIndex("object_id")));
                story.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                story.setSubjectNumber(cursor.getInt(cursor.getColumnIndex("subject_number")));
                // A NULL column, which buildContentValues leaves for a null enum, skips the
                // conversion, so the field stays unset.
                if(cursor.getString(cursor.getColumnIndex("type")) != null) {
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // constant. Such names, e.g. from a renamed enum constant, are treated like a
                    // missing value.
                    try {
                        story.setType(StoryTypes.valueOf(cursor.getString(cursor.getColumnIndex("type"))));
                    } catch (IllegalArgumentException e) {
                        // Unknown name: leave the type unset.
                    }
                }
                if(cursor.getString(cursor.getColumnIndex("verb")) != null) {
                    try {
                        story.setVerb(StoryVerbs.valueOf(cursor.getString(cursor.getColumnIndex("verb"))));
                    } catch (IllegalArgumentException e) {
                        // Unknown name: leave the verb unset.
                    }
                }
                story.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));
                if(cursor.getString(cursor.getColumnIndex("object_type")) != null) {
                    try {
                        story.setObjectType(StoryTypes.valueOf(cursor.getString(cursor.getColumnIndex("object_type"))));
                    } catch (IllegalArgumentException e) {
                        // Unknown name: leave the object type unset.
                    }
                }
                // object_row_id is read as a long, which matches its INTEGER column.
                story.setObjectRowId(cursor.getLong(cursor.getColumnIndex("object_row_id")));

                storyList.add(story);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return storyList;
    }

    /**
     * Upserts in list order like insertStory but returns only the _id values of new rows. The list
     * is therefore shorter than storyList whenever a story id was already stored.
     */
    public List<Long> insertStories(SQLiteDatabase sqLiteDatabase, List<Story> storyList) {
        List<Long> rowIds = new ArrayList<>();

        for (Story story : storyList) {
            if(storyExists(sqLiteDatabase, story.getId())){
                sqLiteDatabase.update("Stories", buildContentValues(story), "id = ?", new String[]{String.valueOf(story.getId())});
            } else {
                rowIds.add(sqLiteDatabase.insert("Stories", null, buildContentValues(story)));
            }
        }
        return rowIds;
    }

    /**
     * Returns the number of updated rows when the story id is already stored. Otherwise it returns
     * the new _id, or -1 if the insert fails.
     */
    public long insertStory(SQLiteDatabase sqLiteDatabase, Story story) {
        if(storyExists(sqLiteDatabase, story.getId())){
            return sqLiteDatabase.update("Stories", buildContentValues(story), "id = ?", new String[]{String.valueOf(story.getId())});
        } else {
            return sqLiteDatabase.insert("Stories", null, buildContentValues(story));
        }
    }
}
