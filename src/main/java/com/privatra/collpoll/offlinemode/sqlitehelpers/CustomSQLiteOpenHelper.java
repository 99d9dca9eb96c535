/*
 * Base open helper shared by the cache handlers, defining which tables the database file gets and
 * how a version change is handled. SQLiteOpenHelper calls onCreate the first time the file is
 * opened and onUpgrade when the version a subclass passes is higher than the stored one. onUpgrade
 * does not migrate data: it drops each table onCreate makes, then calls onCreate again, so raising
 * the version empties those tables.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CustomSQLiteOpenHelper extends SQLiteOpenHelper{
    /**
     * Passes the file name, cursor factory and version straight through; subclasses choose them.
     */
    public CustomSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE Stories(_id INTEGER PRIMARY KEY, id INTEGER, object_id INTEGER, subject_id INTEGER, subject_number INTEGER, type TEXT, verb TEXT, subject_name TEXT, object_type TEXT, object_row_id INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE Posts(_id INTEGER PRIMARY KEY, id INTEGER, rank INTEGER, pushes INTEGER, infoId INTEGER, boothId INTEGER, answerId INTEGER, comments INTEGER, aggregate INTEGER, favorites INTEGER, responses INTEGER, responseId INTEGER, categoryId INTEGER, questionId INTEGER, noticeId INTEGER, postedById INTEGER, hasAttachment INTEGER, pushed TINYINT, flagged TINYINT, favorited TINYINT, commented TINYINT, saved TINYINT, acknowledged TINYINT, acknowledgement TINYINT, postedTime TEXT, tags TEXT, text TEXT, title TEXT, description TEXT, boothName TEXT, category TEXT, timing TEXT, sharedWith TEXT, postedByName TEXT, postedByType TEXT, postedByPhoto TEXT, eventDateTime TEXT, event TEXT, weblink TEXT, notice TEXT, eventInformation TEXT, coll_result TEXT, media_list TEXT, questionList TEXT, seenByCount TEXT, isMultipleQuestion TINYINT, isQuiz TINYINT, parent_question_id INTEGER, isCommentsDisabled INTEGER, acknowledgedUsersCount INTEGER, postedAsId INTEGER, postedAsName TEXT, isFilteredPost TINYINT, isSharedPost TINYINT, canShare TINYINT, shares INTEGER, originalPosterId INTEGER, originalPosterName TEXT, status TEXT, options TEXT)");
        // The FeedActions schema comes from FeedActionsDbHandler, so the table and the code that
        // reads and writes its columns stay in one class.
        sqLiteDatabase.execSQL(FeedActionsDbHandler.CREATE_TABLE);
        sqLiteDatabase.execSQL("CREATE TABLE ServiceRequestDepartments (_id INTEGER PRIMARY KEY, id INTEGER, department_name TEXT, logo_url TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE DepartmentTemplates (_id INTEGER PRIMARY KEY, id INTEGER, code TEXT, description TEXT, department_id INTEGER, parent_id INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE TemplateIssues (_id INTEGER PRIMARY KEY, id INTEGER, code TEXT, description TEXT, parent_issue INTEGER, is_complaint INTEGER, parent_id INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE MyServiceRequests (_id INTEGER PRIMARY KEY, id INTEGER, requester_id INTEGER, user_photo_url TEXT, full_name TEXT, registration_id TEXT, issue TEXT, issue_item TEXT, issue_description TEXT, issue_item_description TEXT, created_id TEXT, ticket_id TEXT, responder_name TEXT, assigned_to INTEGER, feedback INTEGER, pic_url_1 TEXT, pic_url_2 TEXT, description TEXT, status_id INTEGER, status_name TEXT, building TEXT, room TEXT, assignee_role TEXT, resolved_time TEXT, other_title TEXT, template_id INTEGER, is_complaint INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE AdminServiceRequests (_id INTEGER PRIMARY KEY, id INTEGER, requester_id INTEGER, user_photo_url TEXT, full_name TEXT, registration_id TEXT, issue TEXT, issue_item TEXT, issue_description TEXT, issue_item_description TEXT, created_id TEXT, ticket_id TEXT, responder_name TEXT, assigned_to INTEGER, feedback INTEGER, pic_url_1 TEXT, pic_url_2 TEXT, description TEXT, status_id INTEGER, status_name TEXT, building TEXT, room TEXT, assignee_role TEXT, resolved_time TEXT, other_title TEXT, template_id INTEGER, is_complaint INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE ServiceRequestMember (_id INTEGER PRIMARY KEY, ukid INTEGER, template_id INTEGER, role_id INTEGER, role TEXT, user_email TEXT, member_pic_url TEXT, full_name TEXT, parent_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Stories");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Posts");
        sqLiteDatabase.execSQL(FeedActionsDbHandler.DROP_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ServiceRequestDepartments");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS DepartmentTemplates");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TemplateIssues");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MyServiceRequests");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS AdminServiceRequests");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ServiceRequestMember");
        // The drops must come first; otherwise the CREATE TABLE statements in onCreate would fail
        // on tables that already exist.
        onCreate(sqLiteDatabase);
    }
}
