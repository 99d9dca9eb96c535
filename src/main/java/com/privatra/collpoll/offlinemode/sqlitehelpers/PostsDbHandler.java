/*
 * Caches feed posts in a local SQLite table named Posts, mapping each Feed to one row and back.
 * buildContentValues flattens a Feed into columns, writing scalar fields directly, booleans as 1
 * or 0, and nested objects and lists as Gson JSON text; readFeed reverses this for the cursor's
 * current row. The insert methods first call postExists on the post id and update the matching row
 * instead of adding another, while the query methods run a SELECT and pass each row through
 * readFeed. The narrower update methods change only a few columns of the rows matched by post id.
 * Every method works on a SQLiteDatabase supplied by the caller and closes each cursor it opens
 * once reading is done.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.feedmanagement.dto.CollResult;
import com.privatra.collpoll.feedmanagement.dto.Event;
import com.privatra.collpoll.feedmanagement.dto.EventInformation;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.FeedStatuses;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.NoticeDetail;
import com.privatra.collpoll.feedmanagement.dto.PollOption;
import com.privatra.collpoll.feedmanagement.dto.PollQuestion;
import com.privatra.collpoll.feedmanagement.dto.Weblink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PostsDbHandler extends CustomSQLiteOpenHelper {

    /**
     * Each row is one post. _id is the local INTEGER PRIMARY KEY that getPostByRowId looks up,
     * while id holds the post id that the other lookups and updates match on. id is not declared
     * unique, so only the exists-check in insertPost and insertPosts keeps one row per id. TINYINT
     * columns hold 1 or 0 flags, and event, weblink, notice, eventInformation, coll_result,
     * media_list, questionList, options and status hold Gson JSON text.
     */
    public static final String CREATE_TABLE
            = "CREATE TABLE Posts" +
            "(" +
            "_id INTEGER PRIMARY KEY, " +
            "id INTEGER, " +
            "rank INTEGER, " +
            "pushes INTEGER, " +
            "infoId INTEGER, " +
            "boothId INTEGER, " +
            "answerId INTEGER, " +
            "comments INTEGER, " +
            "aggregate INTEGER, " +
            "favorites INTEGER, " +
            "responses INTEGER, " +
            "responseId INTEGER, " +
            "categoryId INTEGER, " +
            "questionId INTEGER, " +
            "noticeId INTEGER, " +
            "postedById INTEGER, " +
            "hasAttachment INTEGER, " +
            "pushed TINYINT, " +
            "flagged TINYINT, " +
            "favorited TINYINT, " +
            "commented TINYINT, " +
            "saved TINYINT, " +
            "acknowledged TINYINT, " +
            "acknowledgement TINYINT, " +
            "postedTime TEXT, " +
            "tags TEXT, " +
            "text TEXT, " +
            "title TEXT, " +
            "description TEXT, " +
            "boothName TEXT, " +
            "category TEXT, " +
            "timing TEXT, " +
            "sharedWith TEXT, " +
            "postedByName TEXT, " +
            "postedByType TEXT, " +
            "postedByPhoto TEXT, " +
            "eventDateTime TEXT, " +
            "event TEXT, " +
            "weblink TEXT, " +
            "notice TEXT, " +
            "eventInformation TEXT, " +
            "coll_result TEXT, " +
            "media_list TEXT, " +
            "questionList TEXT, " +
            "seenByCount TEXT, " +
            "isMultipleQuestion TINYINT, " +
            "isQuiz TINYINT, " +
            "parent_question_id INTEGER, " +
            "isCommentsDisabled INTEGER, " +
            "acknowledgedUsersCount INTEGER, " +
            "postedAsId INTEGER, " +
            "postedAsName TEXT, " +
            "isFilteredPost TINYINT, " +
            "isSharedPost TINYINT, " +
            "canShare TINYINT, " +
            "shares INTEGER, " +
            "originalPosterId INTEGER, " +
            "originalPosterName TEXT, " +
            "status TEXT, " +           //JSON
            "options TEXT" +            //JSON array
            ")";

    public static final String DROP_TABLE
            = "DROP TABLE IF EXISTS Posts";


    /**
     * Passes the file name CollPollCache.sqlite, a null cursor factory and version 38 to the
     * superclass; StoriesDbHandler passes the same name and version.
     */
    public PostsDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }

    /**
     * Removes every cached post in one statement but leaves the table and its schema in place,
     * unlike DROP_TABLE.
     */
    public void clearFeedTable(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("DELETE FROM Posts");
    }

    /**
     * Builds the column values used by both the insert and the update paths. Each boolean getter
     * becomes 1 or 0 so that readFeed can test for == 1. Nested objects and lists are serialized
     * by Gson, and a null field is written as the JSON text null, which Gson reads back as null.
     * _id is never set here, so SQLite assigns it on insert and an update keeps the existing
     * value.
     */
    private ContentValues buildContentValues(Feed feed, Gson gson) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", feed.getId());
        contentValues.put("rank", feed.getRank());
        contentValues.put("pushes", feed.getPushes());
        contentValues.put("infoId", feed.getInfoId());
        contentValues.put("boothId", feed.getBoothId());
        contentValues.put("answerId", feed.getAnswerId());
        contentValues.put("comments", feed.getComments());
        contentValues.put("aggregate", feed.getAggregate());
        contentValues.put("favorites", feed.getFavorites());
        contentValues.put("responses", feed.getResponses());
        contentValues.put("responseId", feed.getResponseId());
        contentValues.put("categoryId", feed.getCategoryId());
        contentValues.put("questionId", feed.getQuestionId());
        contentValues.put("noticeId", feed.getNoticeId());
        contentValues.put("acknowledgedUsersCount", feed.getAcknowledgedUsersCount());
        contentValues.put("postedById", feed.getPostedById());
        contentValues.put("parent_question_id", feed.getParentQuestionId());
        contentValues.put("hasAttachment", feed.getHasAttachment());
        contentValues.put("pushed", (feed.isPushed()) ? 1 : 0);
        contentValues.put("flagged", (feed.isFlagged()) ? 1 : 0);
        contentValues.put("favorited", (feed.isFavorited()) ? 1 : 0);
        contentValues.put("commented", (feed.isCommented()) ? 1 : 0);
        contentValues.put("saved", (feed.isSaved()) ? 1 : 0);
        contentValues.put("acknowledged", (feed.isAcknowledged()) ? 1 : 0);
        contentValues.put("acknowledgement", (feed.isAcknowledgement()) ? 1 : 0);
        contentValues.put("isQuiz", (feed.isQuiz()) ? 1 : 0);
        contentValues.put("postedTime", feed.getPostedTime());
        contentValues.put("timing", feed.getTiming());
        contentValues.put("tags", feed.getTags());
        contentValues.put("text", feed.getText());
        contentValues.put("title", feed.getTitle());
        contentValues.put("description", feed.getDescription());
        contentValues.put("boothName", feed.getBoothName());
        contentValues.put("category", feed.getCategory());
        contentValues.put("sharedWith", feed.getSharedWith());
        contentValues.put("postedByName", feed.getPostedByName());
        contentValues.put("postedByType", feed.getPostedByType());
        contentValues.put("postedByPhoto", feed.getPostedByPhoto());
        contentValues.put("eventDateTime", feed.getEventDateTime());
        contentValues.put("seenByCount", feed.getSeenByCount());
        contentValues.put("isCommentsDisabled", feed.getIsCommentsDisabled());
        contentValues.put("isMultipleQuestion", (feed.isMultipleQuestion()) ? 1 : 0);
        contentValues.put("isFilteredPost", (feed.isFilteredPost()) ? 1 : 0);
        contentValues.put("isSharedPost", (feed.isSharedPost()) ? 1 : 0);
        contentValues.put("canShare", (feed.isCanShare()) ? 1 : 0);
        contentValues.put("event", gson.toJson(feed.getEvent()));
        contentValues.put("weblink", gson.toJson(feed.getWeblink()));
        contentValues.put("coll_result", gson.toJson(feed.getCollResult()));
        contentValues.put("media_list", gson.toJson(feed.getMediaList()));
        contentValues.put("options", gson.toJson(feed.getOptions()));
        contentValues.put("questionList", gson.toJson(feed.getQuestions()));
        contentValues.put("notice", gson.toJson(feed.getNotice()));
        contentValues.put("postedAsId", feed.getPostedAsId());
        contentValues.put("postedAsName", feed.getPostedAsName());
        contentValues.put("shares", feed.getShares());
        contentValues.put("eventInformation", gson.toJson(feed.getEventInformation()));
        contentValues.put("originalPosterId", feed.getOriginalPosterId());
        contentValues.put("originalPosterName", feed.getOriginalPosterName());
        // status is added only when present. On insert, a null status leaves the column SQL NULL.
        // On update the column is absent from the values, so the status already stored stays in
        // place.
        if (feed.getStatus() != null)
            contentValues.put("status", gson.toJson(feed.getStatus()));

        return contentValues;
    }

    /**
     * Builds a Feed from the cursor's current row without moving the cursor, so callers must
     * position it first. Columns are found by name, so their order in CREATE_TABLE does not
     * matter, but each name must exist or getColumnIndex returns -1 and the read fails. For a SQL
     * NULL, getInt and getShort give 0, so missing numbers read as 0 and missing flags read as
     * false.
     */
    private Feed readFeed(Cursor cursor, Gson gson) {
        // TypeToken captures the full generic type, such as List<CollResult>, which a class
        // literal cannot express because of erasure. Without it Gson would not know which element
        // class to build.
        Type listCollType = new TypeToken<List<CollResult>>(){}.getType();
        Type listMediaInfoType = new TypeToken<List<MediaInfo>>(){}.getType();
        Type listPollOptionType = new TypeToken<List<PollOption>>(){}.getType();
        Type listPollQuestionType = new TypeToken<List<PollQuestion>>(){}.getType();

        Feed feed = new Feed();
        feed.setRowId(cursor.getInt(cursor.getColumnIndex("_id")));
        feed.setId(cursor.getInt(cursor.getColumnIndex("id")));
        feed.setRank(cursor.getInt(cursor.getColumnIndex("rank")));
        feed.setPushes(cursor.getInt(cursor.getColumnIndex("pushes")));
        feed.setInfoId(cursor.getInt(cursor.getColumnIndex("infoId")));
        feed.setBoothId(cursor.getInt(cursor.getColumnIndex("boothId")));
        feed.setAnswerId(cursor.getInt(cursor.getColumnIndex("answerId")));
        feed.setComments(cursor.getInt(cursor.getColumnIndex("comments")));
        feed.setAggregate(cursor.getInt(cursor.getColumnIndex("aggregate")));
        feed.setFavorites(cursor.getInt(cursor.getColumnIndex("favorites")));
        feed.setResponses(cursor.getInt(cursor.getColumnIndex("responses")));
        feed.setResponseId(cursor.getInt(cursor.getColumnIndex("responseId")));
        feed.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
        feed.setQuestionId(cursor.getInt(cursor.getColumnIndex("questionId")));
        feed.setPostedById(cursor.getInt(cursor.getColumnIndex("postedById")));
        feed.setNoticeId(cursor.getInt(cursor.getColumnIndex("noticeId")));
        feed.setPostedAsId(cursor.getInt(cursor.getColumnIndex("postedAsId")));
        feed.setShares(cursor.getInt(cursor.getColumnIndex("shares")));
        feed.setOriginalPosterId(cursor.getInt(cursor.getColumnIndex("originalPosterId")));

        feed.setAcknowledgedUsersCount(cursor.getInt(cursor.getColumnIndex("acknowledgedUsersCount")));
        feed.setHasAttachment(cursor.getInt(cursor.getColumnIndex("hasAttachment")));
        // A flag is true only when the stored value is exactly 1; 0, NULL or any other number
        // reads as false.
        feed.setPushed(cursor.getShort(cursor.getColumnIndex("pushed")) == 1);
        feed.setFlagged(cursor.getShort(cursor.getColumnIndex("flagged")) == 1);
        feed.setFavorited(cursor.getShort(cursor.getColumnIndex("favorited")) == 1);
        feed.setCommented(cursor.getShort(cursor.getColumnIndex("commented")) == 1);
        feed.setMultipleQuestion(cursor.getShort(cursor.getColumnIndex("isMultipleQuestion")) == 1);
        feed.setQuiz(cursor.getShort(cursor.getColumnIndex("isQuiz")) == 1);
        feed.setSaved(cursor.getShort(cursor.getColumnIndex("saved")) == 1);
        feed.setAcknowledgement(cursor.getShort(cursor.getColumnIndex("acknowledgement")) == 1);
        feed.setAcknowledged(cursor.getShort(cursor.getColumnIndex("acknowledged")) == 1);
        feed.setFilteredPost(cursor.getShort(cursor.getColumnIndex("isFilteredPost")) == 1);
        feed.setSharedPost(cursor.getShort(cursor.getColumnIndex("isSharedPost")) == 1);
        feed.setCanShare(cursor.getShort(cursor.getColumnIndex("canShare")) == 1);

        feed.setPostedTime(cursor.getString(cursor.getColumnIndex("postedTime")));
        feed.setTiming(cursor.getString(cursor.getColumnIndex("timing")));
        feed.setTags(cursor.getString(cursor.getColumnIndex("tags")));
        feed.setText(cursor.getString(cursor.getColumnIndex("text")));
        feed.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        feed.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        feed.setBoothName(cursor.getString(cursor.getColumnIndex("boothName")));
        feed.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        feed.setSharedWith(cursor.getString(cursor.getColumnIndex("sharedWith")));
        feed.setPostedByName(cursor.getString(cursor.getColumnIndex("postedByName")));
        feed.setPostedByType(cursor.getString(cursor.getColumnIndex("postedByType")));
        feed.setPostedByPhoto(cursor.getString(cursor.getColumnIndex("postedByPhoto")));
        feed.setEventDateTime(cursor.getString(cursor.getColumnIndex("eventDateTime")));
        feed.setPostedAsName(cursor.getString(cursor.getColumnIndex("postedAsName")));
        feed.setOriginalPosterName(cursor.getString(cursor.getColumnIndex("originalPosterName")));

        feed.setParentQuestionId(cursor.getInt(cursor.getColumnIndex("parent_question_id")));
        // seenByCount is declared as a TEXT column but is read back here with getInt.
        feed.setSeenByCount(cursor.getInt(cursor.getColumnIndex("seenByCount")));
        feed.setIsCommentsDisabled(cursor.getInt(cursor.getColumnIndex("isCommentsDisabled")));

        // Each JSON column goes to Gson as stored. Both the text null written for an absent object
        // and a SQL NULL come back as a null field.
        feed.setEvent(gson.fromJson(cursor.getString(cursor.getColumnIndex("event")), Event.class));
        feed.setWeblink(gson.fromJson(cursor.getString(cursor.getColumnIndex("weblink")), Weblink.class));
        feed.setNotice(gson.fromJson(cursor.getString(cursor.getColumnIndex("notice")), NoticeDetail.class));
        feed.setCollResult(gson.<List<CollResult>>fromJson(cursor.getString(cursor.getColumnIndex("coll_result")), listCollType));
        feed.setMediaList(gson.<List<MediaInfo>>fromJson(cursor.getString(cursor.getColumnIndex("media_list")), listMediaInfoType));
        feed.setOptions(gson.<List<PollOption>>fromJson(cursor.getString(cursor.getColumnIndex("options")), listPollOptionType));
        feed.setQuestions(gson.<List<PollQuestion>>fromJson(cursor.getString(cursor.getColumnIndex("questionList")), listPollQuestionType));
        feed.setEventInformation(gson.fromJson(cursor.getString(cursor.getColumnIndex("eventInformation")), EventInformation.class));

        // status is parsed only when the column holds non-empty text, which matches
        // buildContentValues leaving it NULL for a missing status. Otherwise the Feed keeps its
        // default status.
        String status = cursor.getString(cursor.getColumnIndex("status"));
        if(status != null && !TextUtils.isEmpty(status)) {
            feed.setStatus(gson.fromJson(status, FeedStatuses.class));
        }

        return feed;
    }

    /**
     * Matches on the post id, not on _id. moveToFirst is false for an empty result, so this
     * returns true when at least one row has that id. The cursor is closed before the result is
     * returned.
     */
    private boolean postExists(SQLiteDatabase sqLiteDatabase, int postId) {
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT id FROM Posts WHERE id = ?", new String[]{String.valueOf(postId)});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Returns true only when a row with this post id existed at the check; the DELETE then removes
     * every row that carries that id.
     */
    public boolean deletePost(SQLiteDatabase sqLiteDatabase, int postId) {
        boolean deleted = false;
        if (postExists(sqLiteDatabase, postId)) {
            sqLiteDatabase.execSQL("DELETE FROM Posts WHERE id = " + postId);
            deleted = true;
        }
        return deleted;
    }

    /**
     * Loads every cached post. There is no ORDER BY, so the list follows whatever order SQLite
     * returns. An empty table yields an empty list, never null.
     */
    public List<Feed> getAllPosts(SQLiteDatabase sqLiteDatabase) {
        Gson gson = CollPollApplication.getInstance().getGson();

        List<Feed> feeds = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Posts", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                feeds.add(readFeed(cursor, gson));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return feeds;
    }

    public List<Feed> getFavoritePosts(SQLiteDatabase sqLiteDatabase) {
        Gson gson = CollPollApplication.getInstance().getGson();

        List<Feed> feeds = new ArrayList<>();

        // Selects rows whose favorited flag is 1, the value that buildContentValues and
        // updateFavorites write for true.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Posts WHERE favorited = ?", new String[]{"1"});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                feeds.add(readFeed(cursor, gson));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return feeds;
    }

    /**
     * Looks up by the local _id, such as a row id returned on insert, and returns null when no row
     * has it.
     */
    public Feed getPostByRowId(SQLiteDatabase sqLiteDatabase, long postRowId) {
        Gson gson = CollPollApplication.getInstance().getGson();

        Feed feed = null;

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Posts WHERE _id = ?", new String[]{String.valueOf(postRowId)});
        if (cursor.moveToFirst()) {
            feed = readFeed(cursor, gson);
        }
        cursor.close();
        return feed;
    }

    /**
     * Matches postedById against userId. userId must not be null, because toString is called on
     * it. Rows are read with readFeed, and an empty list is returned when none match.
     */
    public List<Feed> getPostsByUser(SQLiteDatabase sqLiteDatabase, Integer userId) {
        Gson gson = CollPollApplication.getInstance().getGson();

        List<Feed> feeds = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Posts WHERE postedById = ?", new String[]{userId.toString()});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                feeds.add(readFeed(cursor, gson));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return feeds;
    }

    /**
     * Follows the same pattern as getPostsByUser but filters on boothId, which must not be null.
     */
    public List<Feed> getPostsInBooth(SQLiteDatabase sqLiteDatabase, Integer boothId) {
        Gson gson = CollPollApplication.getInstance().getGson();

        List<Feed> feeds = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Posts WHERE boothId = ?", new String[]{boothId.toString()});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                feeds.add(readFeed(cursor, gson));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return feeds;
    }

    /**
     * Upserts by post id. If a row with feed.getId() exists, every row with that id is overwritten
     * and the number of changed rows is returned. Otherwise a new row is inserted and its _id is
     * returned, or -1 if SQLite rejects the insert. The result is therefore a row id only in the
     * insert case. Example: the first call for post 42 returns a new _id such as 7, and a second
     * call for 42 returns 1.
     */
    public long insertPost(SQLiteDatabase sqLiteDatabase, Feed feed) {
        Gson gson = CollPollApplication.getInstance().getGson();
        if(postExists(sqLiteDatabase, feed.getId())){
            return sqLiteDatabase.update("Posts", buildContentValues(feed, gson), "id = ?", new String[]{String.valueOf(feed.getId())});
        } else {
            return sqLiteDatabase.insert("Posts", null, buildContentValues(feed, gson));
        }
    }

    /**
     * Applies the insertPost rule to each feed in list order but collects only the _id values of
     * new inserts; updates add nothing. Example: three feeds with ids 5, 6 and 5 and none stored
     * yield two entries, because the third finds id 5 already written and updates that row.
     */
    public List<Long> insertPosts(SQLiteDatabase sqLiteDatabase, List<Feed> feeds) {
        Gson gson = CollPollApplication.getInstance().getGson();
        List<Long> rowIds = new ArrayList<>();
        for (Feed feed : feeds) {
            if(postExists(sqLiteDatabase, feed.getId())){
                sqLiteDatabase.update("Posts", buildContentValues(feed, gson), "id = ?", new String[]{String.valueOf(feed.getId())});
            } else {
                rowIds.add(sqLiteDatabase.insert("Posts", null, buildContentValues(feed, gson)));
            }
        }
        return rowIds;
    }

    /**
     * Sets only the acknowledged flag on rows with this post id. It returns how many rows changed,
     * which is 0 when the post is not cached.
     */
    public int updateAcknowledgements(SQLiteDatabase sqLiteDatabase, long postId, boolean acknowledged) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("acknowledged", (acknowledged) ? 1 : 0);
        return sqLiteDatabase.update("Posts", contentValues, "id = ?", new String[]{String.valueOf(postId)});
    }

    /**
     * Writes the favorited flag together with the favorites count the caller supplies. The count
     * is stored as given and is not derived from the flag.
     */
    public int updateFavorites(SQLiteDatabase sqLiteDatabase, long postId, boolean favorited, int favorites) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorited", (favorited) ? 1 : 0);
        contentValues.put("favorites", favorites);
        return sqLiteDatabase.update("Posts", contentValues, "id = ?", new String[]{String.valueOf(postId)});
    }

    /**
     * Works like updateFavorites, but for the pushed flag and the pushes count.
     */
    public int updatePushes(SQLiteDatabase sqLiteDatabase, long postId, boolean isPushed, int pushes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pushed", (isPushed) ? 1 : 0);
        contentValues.put("pushes", pushes);
        return sqLiteDatabase.update("Posts", contentValues, "id = ?", new String[]{String.valueOf(postId)});
    }

    /**
     * Overwrites only seenByCount for this post id and returns the number of changed rows.
     */
    public int updateSeenByCount(SQLiteDatabase sqLiteDatabase, long postId, int seenByCount) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("seenByCount", seenByCount);
        return sqLiteDatabase.update("Posts", contentValues, "id = ?", new String[]{String.valueOf(postId)});
    }

    /**
     * Reads the post's media_list JSON, sets the drive flag of the item at driveLinkIndex, and
     * writes the whole list back. driveLinkIndex must lie in 0..size-1, or List.get throws.
     * Returns 0 without writing when the post is missing or its list is null or empty. Example:
     * for a post whose list has three items and driveLinkIndex 2, the third item changes, and the
     * update returns 1 when one row has that id.
     */
    public int updateUserDrive(SQLiteDatabase sqLiteDatabase, long postId, boolean isUploadedToDrive, int driveLinkIndex) {
        Gson gson = CollPollApplication.getInstance().getGson();
        Type listMediaInfoType = new TypeToken<List<MediaInfo>>(){}.getType();
        List<MediaInfo> mediaInfoList = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT media_list FROM Posts WHERE id = ?", new String[]{String.valueOf(postId)});
        if (cursor.moveToFirst()) {
            // A stored JSON null makes fromJson return null, which the check below treats the same
            // as a missing row.
            mediaInfoList = gson.<List<MediaInfo>>fromJson(cursor.getString(cursor.getColumnIndex("media_list")), listMediaInfoType);
        }
        cursor.close();
        if(mediaInfoList != null && mediaInfoList.size() > 0) {
            mediaInfoList.get(driveLinkIndex).setDrive(isUploadedToDrive);
            ContentValues contentValues = new ContentValues();
            contentValues.put("media_list", gson.toJson(mediaInfoList));
            return sqLiteDatabase.update("Posts", contentValues, "id = ?", new String[]{String.valueOf(postId)});
        } else {
            return 0;
        }
    }
}
