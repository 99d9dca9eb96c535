/*
 * Builds, checks and opens the SQLite schema behind the abstract Room database, and hands out ten
 * lazily created DAO objects. Room calls createOpenHelper once to get a SupportSQLiteOpenHelper
 * whose callback delegate creates, drops, validates and opens seventeen tables. The same table
 * list appears again in the invalidation tracker and in clearAllTables. Adding, removing or
 * renaming a table therefore means changing the create, drop, validate, tracker and delete steps
 * together. The connection stored in mDatabase by onOpen serves every DAO, and all DAO getters
 * lock on this same instance. The type-converter map and the empty auto-migration members tell
 * Room what the DAOs and version changes need beyond the tables.
 */
package com.privatra.collpoll.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privatra.collpoll.auth.AuthDao;
import com.privatra.collpoll.auth.AuthDao_Impl;
import com.privatra.collpoll.room.dao.AppRatingDao;
import com.privatra.collpoll.room.dao.AppRatingDao_Impl;
import com.privatra.collpoll.room.dao.AttendanceDao;
import com.privatra.collpoll.room.dao.AttendanceDao_Impl;
import com.privatra.collpoll.room.dao.BackupCardsDao;
import com.privatra.collpoll.room.dao.BackupCardsDao_Impl;
import com.privatra.collpoll.room.dao.CalendarDao;
import com.privatra.collpoll.room.dao.CalendarDao_Impl;
import com.privatra.collpoll.room.dao.CardsDao;
import com.privatra.collpoll.room.dao.CardsDao_Impl;
import com.privatra.collpoll.room.dao.FeedbackDao;
import com.privatra.collpoll.room.dao.FeedbackDao_Impl;
import com.privatra.collpoll.room.dao.NotificationsDao;
import com.privatra.collpoll.room.dao.NotificationsDao_Impl;
import com.privatra.collpoll.room.dao.QuizAttemptRecordDao;
import com.privatra.collpoll.room.dao.QuizAttemptRecordDao_Impl;
import com.privatra.collpoll.room.dao.QuizQuestionStatusDao;
import com.privatra.collpoll.room.dao.QuizQuestionStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies what the abstract superclass declares: the schema
 * callback, change tracking, bulk clearing and the DAO instances. The annotation only silences
 * compiler warnings and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollPollRoomDatabase_Impl extends CollPollRoomDatabase {
  // Cached DAO, null until attendanceDao() is first called. It is volatile so that a thread
  // reading it outside the lock in the getter sees a fully constructed object once another thread
  // has published it. Each field below follows the same rule and backs exactly one getter.
  private volatile AttendanceDao _attendanceDao;

  private volatile CardsDao _cardsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile BackupCardsDao _backupCardsDao;

  private volatile CalendarDao _calendarDao;

  private volatile FeedbackDao _feedbackDao;

  private volatile AppRatingDao _appRatingDao;

  // Holds the AuthDao from the auth package. Like the others, it is built on this same database
  // instance, so its queries and transactions run through this object's connection.
  private volatile AuthDao _authDao;

  // Backs quizRecordDao(). The getter's name differs from this field's type name, so trace callers
  // by the type.
  private volatile QuizAttemptRecordDao _quizAttemptRecordDao;

  private volatile QuizQuestionStatusDao _quizQuestionStatusDao;

  // Room calls this while initialising the database to obtain the helper that owns the physical
  // file. It wraps a RoomOpenHelper around the delegate defined inline, so that creation, upgrade,
  // validation and open events reach the code below. It then hands that callback, together with
  // the builder's context and file name, to the configured factory, which builds the real helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate's constructor argument is the schema version, 13. Room compares it with the
    // version stored in the file to decide whether migrations run. The two strings after the
    // delegate are identity hashes. RoomOpenHelper compares the stored hash with them on open and
    // refuses a file whose hash matches neither. The first string must stay identical to the value
    // inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs on a brand-new or freshly dropped database to create every table. Each statement uses
      // IF NOT EXISTS, so a table that already exists is left untouched instead of causing a
      // failure. An existing table with different columns is not altered here; onValidateSchema is
      // what catches that case.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The columns declared NOT NULL here (allDay, cancelled, rescheduled, reminded, feedback)
        // are exactly the ones validated with notNull true below; every other column accepts NULL.
        // AUTOINCREMENT on _id means SQLite never reuses a key, even after rows are deleted. For
        // example, if the highest _id ever used is 57, the next insert gets 58 even when the table
        // is empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CARDS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `parentId` INTEGER, `allDay` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `rescheduled` INTEGER NOT NULL, `reminded` INTEGER NOT NULL, `feedback` INTEGER NOT NULL, `ukid` INTEGER, `boothId` INTEGER, `body` TEXT, `endTime` TEXT, `startTime` TEXT, `parentType` TEXT, `reminderId` TEXT, `sessionId` INTEGER, `url` TEXT, `className` TEXT, `type` TEXT, `cardStatus` TEXT)");
        // Notification rows refer to a card only through the cardId value. There is no foreign
        // key, so deleting a card leaves its notification rows in place until they are removed
        // separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CARD_NOTIFICATIONS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` TEXT, `cardId` INTEGER, `timeInMillis` TEXT, `expiry` TEXT, `card` TEXT)");
        // Unlike CARDS, _id here is a plain INTEGER primary key without AUTOINCREMENT. SQLite
        // still fills a NULL _id with one more than the current largest key, but once the table is
        // emptied numbering starts again at 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BACKUP_CARDS` (`_id` INTEGER, `id` INTEGER, `card` TEXT, PRIMARY KEY(`_id`))");
        // The lesson's own id is the primary key, so inserting a lesson whose id already exists
        // hits a uniqueness conflict; the DAO's conflict strategy decides what happens.
        // isCancelled is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CALENDAR_LESSONS` (`id` INTEGER, `className` TEXT, `classId` INTEGER, `courseName` TEXT, `programmeName` TEXT, `name` TEXT, `title` TEXT, `description` TEXT, `isCancelled` INTEGER NOT NULL, `filterName` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `faculty` TEXT, `venue` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CALENDAR_EVENTS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` TEXT, `allDay` INTEGER NOT NULL, `starts` TEXT, `ends` TEXT, `mStarts` TEXT, `mStartTime` TEXT, `startTime` TEXT, `endTime` TEXT)");
        // filterStatus must always be given, while the filter's name and type may be NULL. id is
        // generated when a row is inserted with a NULL id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CALENDAR_FILTERS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterName` TEXT, `filterType` TEXT, `filterStatus` INTEGER NOT NULL)");
        // FEEDBACK_ENTRY and COLLEGE_DETAIL, on the next line, are keyed by the id they carry, so
        // each id can occupy at most one row in each table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FEEDBACK_ENTRY` (`id` INTEGER, `serviceId` INTEGER, `feedbackScore` INTEGER, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COLLEGE_DETAIL` (`id` INTEGER, `name` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // The primary key is timeInMillis, declared NOT NULL, so at most one rating record can
        // exist for any one millisecond value. Two records both stamped 1000 collide on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_RATING_RECORD` (`timeInMillis` INTEGER NOT NULL, `userId` INTEGER, `requestId` INTEGER, `feature` TEXT, `isShown` INTEGER NOT NULL, `actionTaken` TEXT, PRIMARY KEY(`timeInMillis`))");
        // The key is the quiz id itself, so the table holds at most one status row per quiz and
        // cannot keep a history of statuses for the same quiz.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QUIZ_STATUS_REGISTER` (`quizId` INTEGER, `status` TEXT, `time` INTEGER, PRIMARY KEY(`quizId`))");
        // Each attempt row gets its own generated id, so any number of rows may share the same
        // ukid, quizId and questionId. isAttempted and isSuccess must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QUIZ_ATTEMPT_RECORD` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ukid` INTEGER, `quizId` INTEGER, `questionTag` TEXT, `questionId` INTEGER, `type` TEXT, `payload` TEXT, `isAttempted` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL)");
        // As with QUIZ_ATTEMPT_RECORD, each status row gets its own generated id, and nothing at
        // the table level stops several rows from sharing the same ukid, quizId and questionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QUIZ_QUESTION_STATUS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ukid` INTEGER, `quizId` INTEGER, `questionId` INTEGER, `action` INTEGER)");
        // editAfterSubmission is the only NOT NULL column. lessonsConducted and students are
        // declared TEXT, so any structured value the entity holds for them is stored as a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLASS_SCHEDULE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `classId` INTEGER, `courseName` TEXT, `className` TEXT, `courseCode` TEXT, `lessonsConducted` TEXT, `students` TEXT, `nextClassStart` TEXT, `nextClassEnd` TEXT, `collegeTimeZone` TEXT, `editAfterSubmission` INTEGER NOT NULL, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ATTENDANCE_STATUS` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `status` TEXT, `isPresent` INTEGER, `collegeId` INTEGER, `colorCode` TEXT, `throughConsole` INTEGER NOT NULL, `onlyForConsole` INTEGER, `abbreviation` TEXT)");
        // STUDENT_STATUS and STUDENT_DETAIL hold nullable active flags and link to lessons,
        // classes and students only through plain numeric columns. With no foreign keys or
        // indices, a lookup by lessonId, classId or ukid scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STUDENT_STATUS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `lessonId` INTEGER, `ukid` INTEGER, `statusId` INTEGER, `attendanceTimestamp` TEXT, `syncStatus` TEXT, `active` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STUDENT_DETAIL` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `classId` INTEGER, `rollNumber` TEXT, `ukid` INTEGER, `name` TEXT, `email` TEXT, `registrationId` TEXT, `photo` TEXT, `active` INTEGER)");
        // CLASS_LESSON is keyed by a generated id. cancelled must be set; start, end,
        // collegeTimeZone and attendanceTaken are free TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLASS_LESSON` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `classId` INTEGER, `cancelled` INTEGER NOT NULL, `start` TEXT, `end` TEXT, `collegeTimeZone` TEXT, `attendanceTaken` TEXT)");
        // room_master_table is Room's own bookkeeping table. It is created last, and it is not
        // dropped by dropAllTables, tracked by the invalidation tracker, validated, or emptied by
        // clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row and overwrites any earlier hash.
        // This string must equal the first identity hash passed with the delegate, or the next
        // open fails Room's integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0ac5cec882397f251d347dc1812cd3e')");
      }

      // Room calls this during a destructive migration, that is, when no migration path covers the
      // version change and destructive fallback is allowed. Room then rebuilds the schema through
      // createAllTables, so all rows in these seventeen tables are lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CARDS`");
        _db.execSQL("DROP TABLE IF EXISTS `CARD_NOTIFICATIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `BACKUP_CARDS`");
        _db.execSQL("DROP TABLE IF EXISTS `CALENDAR_LESSONS`");
        _db.execSQL("DROP TABLE IF EXISTS `CALENDAR_EVENTS`");
        _db.execSQL("DROP TABLE IF EXISTS `CALENDAR_FILTERS`");
        _db.execSQL("DROP TABLE IF EXISTS `FEEDBACK_ENTRY`");
        _db.execSQL("DROP TABLE IF EXISTS `COLLEGE_DETAIL`");
        _db.execSQL("DROP TABLE IF EXISTS `APP_RATING_RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `QUIZ_STATUS_REGISTER`");
        _db.execSQL("DROP TABLE IF EXISTS `QUIZ_ATTEMPT_RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `QUIZ_QUESTION_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `CLASS_SCHEDULE`");
        _db.execSQL("DROP TABLE IF EXISTS `ATTENDANCE_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `STUDENT_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `STUDENT_DETAIL`");
        _db.execSQL("DROP TABLE IF EXISTS `CLASS_LESSON`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were added. Each callback hears about the destructive migration only after
        // every table has been dropped, in registration order. The loop reads the list size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after Room has created the schema in a new file, so registered callbacks can seed
      // data into complete tables. It adds no work of its own.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after any creation or migration has finished and
      // the identity check has passed.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the opened connection in the superclass, so that transactions and DAO queries
        // issued through this instance use it. This must happen before the callbacks below, which
        // may query the database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // table-change observers work from the first query onward.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, removes the triggers Room keeps in sync for full-text-search
      // tables, so migration statements cannot fire them while the schema is changing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations here, because Room checks the result through
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the one the entities expect, table by table in creation
      // order. It returns at the first mismatch with a message naming the table, its entity, the
      // expected layout and the layout found. Room runs this after migrations and in other cases
      // where it must confirm a schema it did not just create; a false result stops the open with
      // an exception.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The map's capacity equals the column count, 20 for CARDS. It is only an initial size, so
        // a wrong number still works, but keeping it equal to the column count avoids resizing.
        final HashMap<String, TableInfo.Column> _columnsCARDS = new HashMap<String, TableInfo.Column>(20);
        // The Column arguments are, in order: name, declared type, NOT NULL flag, position in the
        // primary key (1 for the single key column, 0 otherwise), default value (none), and where
        // the description came from. Changing a column in the CREATE statement without changing it
        // here makes validation fail.
        _columnsCARDS.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true marks a NOT NULL column. It must match the NOT NULL in CREATE TABLE, so adding or
        // removing NOT NULL on only one side produces a mismatch.
        _columnsCARDS.put("allDay", new TableInfo.Column("allDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("rescheduled", new TableInfo.Column("rescheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("reminded", new TableInfo.Column("reminded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("feedback", new TableInfo.Column("feedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("ukid", new TableInfo.Column("ukid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("boothId", new TableInfo.Column("boothId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("reminderId", new TableInfo.Column("reminderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDS.put("cardStatus", new TableInfo.Column("cardStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. TableInfo compares these sets too, so an
        // existing table that carries a foreign key would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCARDS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCARDS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCARDS = new TableInfo("CARDS", _columnsCARDS, _foreignKeysCARDS, _indicesCARDS);
        final TableInfo _existingCARDS = TableInfo.read(_db, "CARDS");
        if (!_infoCARDS.equals(_existingCARDS)) {
          // Both descriptions go into the message, so the exception Room raises shows exactly
          // which column differs from what the entity expects.
          return new RoomOpenHelper.ValidationResult(false, "CARDS(com.privatra.collpoll.cards.dto.Card).\n"
                  + " Expected:\n" + _infoCARDS + "\n"
                  + " Found:\n" + _existingCARDS);
        }
        final HashMap<String, TableInfo.Column> _columnsCARDNOTIFICATIONS = new HashMap<String, TableInfo.Column>(6);
        _columnsCARDNOTIFICATIONS.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDNOTIFICATIONS.put("notificationId", new TableInfo.Column("notificationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDNOTIFICATIONS.put("cardId", new TableInfo.Column("cardId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDNOTIFICATIONS.put("timeInMillis", new TableInfo.Column("timeInMillis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDNOTIFICATIONS.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCARDNOTIFICATIONS.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCARDNOTIFICATIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCARDNOTIFICATIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCARDNOTIFICATIONS = new TableInfo("CARD_NOTIFICATIONS", _columnsCARDNOTIFICATIONS, _foreignKeysCARDNOTIFICATIONS, _indicesCARDNOTIFICATIONS);
        final TableInfo _existingCARDNOTIFICATIONS = TableInfo.read(_db, "CARD_NOTIFICATIONS");
        if (!_infoCARDNOTIFICATIONS.equals(_existingCARDNOTIFICATIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "CARD_NOTIFICATIONS(com.privatra.collpoll.cards.dto.CardNotification).\n"
                  + " Expected:\n" + _infoCARDNOTIFICATIONS + "\n"
                  + " Found:\n" + _existingCARDNOTIFICATIONS);
        }
        // _id is validated with primary key position 1 even though BACKUP_CARDS declares its key
        // in a table-level PRIMARY KEY clause. SQLite reports both forms the same way, so they
        // compare equal.
        final HashMap<String, TableInfo.Column> _columnsBACKUPCARDS = new HashMap<String, TableInfo.Column>(3);
        _columnsBACKUPCARDS.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBACKUPCARDS.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBACKUPCARDS.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBACKUPCARDS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBACKUPCARDS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBACKUPCARDS = new TableInfo("BACKUP_CARDS", _columnsBACKUPCARDS, _foreignKeysBACKUPCARDS, _indicesBACKUPCARDS);
        final TableInfo _existingBACKUPCARDS = TableInfo.read(_db, "BACKUP_CARDS");
        if (!_infoBACKUPCARDS.equals(_existingBACKUPCARDS)) {
          return new RoomOpenHelper.ValidationResult(false, "BACKUP_CARDS(com.privatra.collpoll.cards.dto.BackupCard).\n"
                  + " Expected:\n" + _infoBACKUPCARDS + "\n"
                  + " Found:\n" + _existingBACKUPCARDS);
        }
        final HashMap<String, TableInfo.Column> _columnsCALENDARLESSONS = new HashMap<String, TableInfo.Column>(14);
        // Position 1 marks id as the key of CALENDAR_LESSONS, matching the table-level PRIMARY
        // KEY(id) in createAllTables.
        _columnsCALENDARLESSONS.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("classId", new TableInfo.Column("classId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("programmeName", new TableInfo.Column("programmeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("isCancelled", new TableInfo.Column("isCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("filterName", new TableInfo.Column("filterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("faculty", new TableInfo.Column("faculty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARLESSONS.put("venue", new TableInfo.Column("venue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCALENDARLESSONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCALENDARLESSONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCALENDARLESSONS = new TableInfo("CALENDAR_LESSONS", _columnsCALENDARLESSONS, _foreignKeysCALENDARLESSONS, _indicesCALENDARLESSONS);
        final TableInfo _existingCALENDARLESSONS = TableInfo.read(_db, "CALENDAR_LESSONS");
        if (!_infoCALENDARLESSONS.equals(_existingCALENDARLESSONS)) {
          return new RoomOpenHelper.ValidationResult(false, "CALENDAR_LESSONS(com.privatra.collpoll.calendar.customviews.dto.CalendarLesson).\n"
                  + " Expected:\n" + _infoCALENDARLESSONS + "\n"
                  + " Found:\n" + _existingCALENDARLESSONS);
        }
        final HashMap<String, TableInfo.Column> _columnsCALENDAREVENTS = new HashMap<String, TableInfo.Column>(11);
        _columnsCALENDAREVENTS.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("allDay", new TableInfo.Column("allDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("starts", new TableInfo.Column("starts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("ends", new TableInfo.Column("ends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("mStarts", new TableInfo.Column("mStarts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("mStartTime", new TableInfo.Column("mStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDAREVENTS.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCALENDAREVENTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCALENDAREVENTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCALENDAREVENTS = new TableInfo("CALENDAR_EVENTS", _columnsCALENDAREVENTS, _foreignKeysCALENDAREVENTS, _indicesCALENDAREVENTS);
        final TableInfo _existingCALENDAREVENTS = TableInfo.read(_db, "CALENDAR_EVENTS");
        if (!_infoCALENDAREVENTS.equals(_existingCALENDAREVENTS)) {
          return new RoomOpenHelper.ValidationResult(false, "CALENDAR_EVENTS(com.privatra.collpoll.calendar.customviews.dto.CalendarEvent).\n"
                  + " Expected:\n" + _infoCALENDAREVENTS + "\n"
                  + " Found:\n" + _existingCALENDAREVENTS);
        }
        final HashMap<String, TableInfo.Column> _columnsCALENDARFILTERS = new HashMap<String, TableInfo.Column>(4);
        _columnsCALENDARFILTERS.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARFILTERS.put("filterName", new TableInfo.Column("filterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARFILTERS.put("filterType", new TableInfo.Column("filterType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCALENDARFILTERS.put("filterStatus", new TableInfo.Column("filterStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCALENDARFILTERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCALENDARFILTERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCALENDARFILTERS = new TableInfo("CALENDAR_FILTERS", _columnsCALENDARFILTERS, _foreignKeysCALENDARFILTERS, _indicesCALENDARFILTERS);
        final TableInfo _existingCALENDARFILTERS = TableInfo.read(_db, "CALENDAR_FILTERS");
        if (!_infoCALENDARFILTERS.equals(_existingCALENDARFILTERS)) {
          return new RoomOpenHelper.ValidationResult(false, "CALENDAR_FILTERS(com.privatra.collpoll.calendar.customviews.dto.CalendarFilter).\n"
                  + " Expected:\n" + _infoCALENDARFILTERS + "\n"
                  + " Found:\n" + _existingCALENDARFILTERS);
        }
        final HashMap<String, TableInfo.Column> _columnsFEEDBACKENTRY = new HashMap<String, TableInfo.Column>(4);
        _columnsFEEDBACKENTRY.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEEDBACKENTRY.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEEDBACKENTRY.put("feedbackScore", new TableInfo.Column("feedbackScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEEDBACKENTRY.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFEEDBACKENTRY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFEEDBACKENTRY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFEEDBACKENTRY = new TableInfo("FEEDBACK_ENTRY", _columnsFEEDBACKENTRY, _foreignKeysFEEDBACKENTRY, _indicesFEEDBACKENTRY);
        final TableInfo _existingFEEDBACKENTRY = TableInfo.read(_db, "FEEDBACK_ENTRY");
        if (!_infoFEEDBACKENTRY.equals(_existingFEEDBACKENTRY)) {
          return new RoomOpenHelper.ValidationResult(false, "FEEDBACK_ENTRY(com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem).\n"
                  + " Expected:\n" + _infoFEEDBACKENTRY + "\n"
                  + " Found:\n" + _existingFEEDBACKENTRY);
        }
        final HashMap<String, TableInfo.Column> _columnsCOLLEGEDETAIL = new HashMap<String, TableInfo.Column>(3);
        _columnsCOLLEGEDETAIL.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOLLEGEDETAIL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOLLEGEDETAIL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOLLEGEDETAIL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOLLEGEDETAIL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCOLLEGEDETAIL = new TableInfo("COLLEGE_DETAIL", _columnsCOLLEGEDETAIL, _foreignKeysCOLLEGEDETAIL, _indicesCOLLEGEDETAIL);
        final TableInfo _existingCOLLEGEDETAIL = TableInfo.read(_db, "COLLEGE_DETAIL");
        if (!_infoCOLLEGEDETAIL.equals(_existingCOLLEGEDETAIL)) {
          return new RoomOpenHelper.ValidationResult(false, "COLLEGE_DETAIL(com.privatra.collpoll.auth.support.dto.CollegeDetail).\n"
                  + " Expected:\n" + _infoCOLLEGEDETAIL + "\n"
                  + " Found:\n" + _existingCOLLEGEDETAIL);
        }
        final HashMap<String, TableInfo.Column> _columnsAPPRATINGRECORD = new HashMap<String, TableInfo.Column>(6);
        // timeInMillis is the only APP_RATING_RECORD column that is both NOT NULL (true) and the
        // primary key (1), matching the CREATE statement. Changing the key means updating both
        // places.
        _columnsAPPRATINGRECORD.put("timeInMillis", new TableInfo.Column("timeInMillis", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPRATINGRECORD.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPRATINGRECORD.put("requestId", new TableInfo.Column("requestId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPRATINGRECORD.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPRATINGRECORD.put("isShown", new TableInfo.Column("isShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPRATINGRECORD.put("actionTaken", new TableInfo.Column("actionTaken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAPPRATINGRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAPPRATINGRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAPPRATINGRECORD = new TableInfo("APP_RATING_RECORD", _columnsAPPRATINGRECORD, _foreignKeysAPPRATINGRECORD, _indicesAPPRATINGRECORD);
        final TableInfo _existingAPPRATINGRECORD = TableInfo.read(_db, "APP_RATING_RECORD");
        if (!_infoAPPRATINGRECORD.equals(_existingAPPRATINGRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "APP_RATING_RECORD(com.privatra.collpoll.apprating.dto.AppRatingRecord).\n"
                  + " Expected:\n" + _infoAPPRATINGRECORD + "\n"
                  + " Found:\n" + _existingAPPRATINGRECORD);
        }
        final HashMap<String, TableInfo.Column> _columnsQUIZSTATUSREGISTER = new HashMap<String, TableInfo.Column>(3);
        // quizId carries primary key position 1 but is not NOT NULL. This matches the CREATE
        // statement, where the table-level key leaves the column nullable.
        _columnsQUIZSTATUSREGISTER.put("quizId", new TableInfo.Column("quizId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZSTATUSREGISTER.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZSTATUSREGISTER.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQUIZSTATUSREGISTER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQUIZSTATUSREGISTER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQUIZSTATUSREGISTER = new TableInfo("QUIZ_STATUS_REGISTER", _columnsQUIZSTATUSREGISTER, _foreignKeysQUIZSTATUSREGISTER, _indicesQUIZSTATUSREGISTER);
        final TableInfo _existingQUIZSTATUSREGISTER = TableInfo.read(_db, "QUIZ_STATUS_REGISTER");
        if (!_infoQUIZSTATUSREGISTER.equals(_existingQUIZSTATUSREGISTER)) {
          return new RoomOpenHelper.ValidationResult(false, "QUIZ_STATUS_REGISTER(com.privatra.collpoll.quizv2.dto.QuizStatusRegister).\n"
                  + " Expected:\n" + _infoQUIZSTATUSREGISTER + "\n"
                  + " Found:\n" + _existingQUIZSTATUSREGISTER);
        }
        final HashMap<String, TableInfo.Column> _columnsQUIZATTEMPTRECORD = new HashMap<String, TableInfo.Column>(9);
        _columnsQUIZATTEMPTRECORD.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("ukid", new TableInfo.Column("ukid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("quizId", new TableInfo.Column("quizId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("questionTag", new TableInfo.Column("questionTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("isAttempted", new TableInfo.Column("isAttempted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZATTEMPTRECORD.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQUIZATTEMPTRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQUIZATTEMPTRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQUIZATTEMPTRECORD = new TableInfo("QUIZ_ATTEMPT_RECORD", _columnsQUIZATTEMPTRECORD, _foreignKeysQUIZATTEMPTRECORD, _indicesQUIZATTEMPTRECORD);
        final TableInfo _existingQUIZATTEMPTRECORD = TableInfo.read(_db, "QUIZ_ATTEMPT_RECORD");
        if (!_infoQUIZATTEMPTRECORD.equals(_existingQUIZATTEMPTRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "QUIZ_ATTEMPT_RECORD(com.privatra.collpoll.quizv2.dto.QuizAttemptRecord).\n"
                  + " Expected:\n" + _infoQUIZATTEMPTRECORD + "\n"
                  + " Found:\n" + _existingQUIZATTEMPTRECORD);
        }
        final HashMap<String, TableInfo.Column> _columnsQUIZQUESTIONSTATUS = new HashMap<String, TableInfo.Column>(5);
        _columnsQUIZQUESTIONSTATUS.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZQUESTIONSTATUS.put("ukid", new TableInfo.Column("ukid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZQUESTIONSTATUS.put("quizId", new TableInfo.Column("quizId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZQUESTIONSTATUS.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQUIZQUESTIONSTATUS.put("action", new TableInfo.Column("action", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQUIZQUESTIONSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQUIZQUESTIONSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQUIZQUESTIONSTATUS = new TableInfo("QUIZ_QUESTION_STATUS", _columnsQUIZQUESTIONSTATUS, _foreignKeysQUIZQUESTIONSTATUS, _indicesQUIZQUESTIONSTATUS);
        final TableInfo _existingQUIZQUESTIONSTATUS = TableInfo.read(_db, "QUIZ_QUESTION_STATUS");
        if (!_infoQUIZQUESTIONSTATUS.equals(_existingQUIZQUESTIONSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "QUIZ_QUESTION_STATUS(com.privatra.collpoll.quizv2.dto.QuizQuestionStatus).\n"
                  + " Expected:\n" + _infoQUIZQUESTIONSTATUS + "\n"
                  + " Found:\n" + _existingQUIZQUESTIONSTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsCLASSSCHEDULE = new HashMap<String, TableInfo.Column>(12);
        _columnsCLASSSCHEDULE.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("classId", new TableInfo.Column("classId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("courseCode", new TableInfo.Column("courseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("lessonsConducted", new TableInfo.Column("lessonsConducted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("students", new TableInfo.Column("students", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("nextClassStart", new TableInfo.Column("nextClassStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("nextClassEnd", new TableInfo.Column("nextClassEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("collegeTimeZone", new TableInfo.Column("collegeTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("editAfterSubmission", new TableInfo.Column("editAfterSubmission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSSCHEDULE.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLASSSCHEDULE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLASSSCHEDULE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLASSSCHEDULE = new TableInfo("CLASS_SCHEDULE", _columnsCLASSSCHEDULE, _foreignKeysCLASSSCHEDULE, _indicesCLASSSCHEDULE);
        final TableInfo _existingCLASSSCHEDULE = TableInfo.read(_db, "CLASS_SCHEDULE");
        if (!_infoCLASSSCHEDULE.equals(_existingCLASSSCHEDULE)) {
          return new RoomOpenHelper.ValidationResult(false, "CLASS_SCHEDULE(com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2).\n"
                  + " Expected:\n" + _infoCLASSSCHEDULE + "\n"
                  + " Found:\n" + _existingCLASSSCHEDULE);
        }
        final HashMap<String, TableInfo.Column> _columnsATTENDANCESTATUS = new HashMap<String, TableInfo.Column>(9);
        // The key position sits on autoId, not id. Making id the key in the CREATE statement alone
        // would make validation fail here.
        _columnsATTENDANCESTATUS.put("autoId", new TableInfo.Column("autoId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("isPresent", new TableInfo.Column("isPresent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("collegeId", new TableInfo.Column("collegeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("throughConsole", new TableInfo.Column("throughConsole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("onlyForConsole", new TableInfo.Column("onlyForConsole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsATTENDANCESTATUS.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysATTENDANCESTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesATTENDANCESTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoATTENDANCESTATUS = new TableInfo("ATTENDANCE_STATUS", _columnsATTENDANCESTATUS, _foreignKeysATTENDANCESTATUS, _indicesATTENDANCESTATUS);
        final TableInfo _existingATTENDANCESTATUS = TableInfo.read(_db, "ATTENDANCE_STATUS");
        if (!_infoATTENDANCESTATUS.equals(_existingATTENDANCESTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "ATTENDANCE_STATUS(com.privatra.collpoll.academics.attendance.dto.AttendanceStatus).\n"
                  + " Expected:\n" + _infoATTENDANCESTATUS + "\n"
                  + " Found:\n" + _existingATTENDANCESTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsSTUDENTSTATUS = new HashMap<String, TableInfo.Column>(7);
        _columnsSTUDENTSTATUS.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("ukid", new TableInfo.Column("ukid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("statusId", new TableInfo.Column("statusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("attendanceTimestamp", new TableInfo.Column("attendanceTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTSTATUS.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTUDENTSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSTUDENTSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSTUDENTSTATUS = new TableInfo("STUDENT_STATUS", _columnsSTUDENTSTATUS, _foreignKeysSTUDENTSTATUS, _indicesSTUDENTSTATUS);
        final TableInfo _existingSTUDENTSTATUS = TableInfo.read(_db, "STUDENT_STATUS");
        if (!_infoSTUDENTSTATUS.equals(_existingSTUDENTSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "STUDENT_STATUS(com.privatra.collpoll.academics.attendance.dto.StudentStatus).\n"
                  + " Expected:\n" + _infoSTUDENTSTATUS + "\n"
                  + " Found:\n" + _existingSTUDENTSTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsSTUDENTDETAIL = new HashMap<String, TableInfo.Column>(9);
        _columnsSTUDENTDETAIL.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("classId", new TableInfo.Column("classId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("rollNumber", new TableInfo.Column("rollNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("ukid", new TableInfo.Column("ukid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("registrationId", new TableInfo.Column("registrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUDENTDETAIL.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTUDENTDETAIL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSTUDENTDETAIL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSTUDENTDETAIL = new TableInfo("STUDENT_DETAIL", _columnsSTUDENTDETAIL, _foreignKeysSTUDENTDETAIL, _indicesSTUDENTDETAIL);
        final TableInfo _existingSTUDENTDETAIL = TableInfo.read(_db, "STUDENT_DETAIL");
        if (!_infoSTUDENTDETAIL.equals(_existingSTUDENTDETAIL)) {
          return new RoomOpenHelper.ValidationResult(false, "STUDENT_DETAIL(com.privatra.collpoll.academics.attendance.dto.StudentDetail).\n"
                  + " Expected:\n" + _infoSTUDENTDETAIL + "\n"
                  + " Found:\n" + _existingSTUDENTDETAIL);
        }
        final HashMap<String, TableInfo.Column> _columnsCLASSLESSON = new HashMap<String, TableInfo.Column>(7);
        _columnsCLASSLESSON.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("classId", new TableInfo.Column("classId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("collegeTimeZone", new TableInfo.Column("collegeTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLASSLESSON.put("attendanceTaken", new TableInfo.Column("attendanceTaken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLASSLESSON = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLASSLESSON = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLASSLESSON = new TableInfo("CLASS_LESSON", _columnsCLASSLESSON, _foreignKeysCLASSLESSON, _indicesCLASSLESSON);
        final TableInfo _existingCLASSLESSON = TableInfo.read(_db, "CLASS_LESSON");
        if (!_infoCLASSLESSON.equals(_existingCLASSLESSON)) {
          return new RoomOpenHelper.ValidationResult(false, "CLASS_LESSON(com.privatra.collpoll.academics.attendance.dto.LessonV2).\n"
                  + " Expected:\n" + _infoCLASSLESSON + "\n"
                  + " Found:\n" + _existingCLASSLESSON);
        }
        // Reached only after all seventeen tables have matched. The message is null because
        // nothing needs reporting.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0ac5cec882397f251d347dc1812cd3e", "979cd935c412c36f5bfa517916a502a9");
    // Builds the helper configuration from the builder's context and file name plus the Room
    // callback. A null name gives an in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so whichever SQLite implementation it supplies receives
    // the same callback and drives creation, upgrade and open through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room reports to observers such as LiveData or Flow queries. A
  // table left out here could change without notifying those observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no database views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All seventeen tables are listed, in the same order as createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CARDS","CARD_NOTIFICATIONS","BACKUP_CARDS","CALENDAR_LESSONS","CALENDAR_EVENTS","CALENDAR_FILTERS","FEEDBACK_ENTRY","COLLEGE_DETAIL","APP_RATING_RECORD","QUIZ_STATUS_REGISTER","QUIZ_ATTEMPT_RECORD","QUIZ_QUESTION_STATUS","CLASS_SCHEDULE","ATTENDANCE_STATUS","STUDENT_STATUS","STUDENT_DETAIL","CLASS_LESSON");
  }

  // Deletes every row from all seventeen tables in one transaction, then compacts the file. The
  // table list must match createAllTables, or a table would keep its rows.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    // Seventeen deletes followed by VACUUM can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs creation, migrations and
    // onOpen before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through this database rather than the raw connection. That way Room's
      // invalidation tracker notices the deletes and notifies observers once the transaction ends.
      super.beginTransaction();
      // DELETE leaves AUTOINCREMENT counters in place. After a clear, CARDS continues from its
      // previous highest _id rather than from 1, while BACKUP_CARDS starts again at 1.
      _db.execSQL("DELETE FROM `CARDS`");
      _db.execSQL("DELETE FROM `CARD_NOTIFICATIONS`");
      _db.execSQL("DELETE FROM `BACKUP_CARDS`");
      _db.execSQL("DELETE FROM `CALENDAR_LESSONS`");
      _db.execSQL("DELETE FROM `CALENDAR_EVENTS`");
      _db.execSQL("DELETE FROM `CALENDAR_FILTERS`");
      _db.execSQL("DELETE FROM `FEEDBACK_ENTRY`");
      _db.execSQL("DELETE FROM `COLLEGE_DETAIL`");
      _db.execSQL("DELETE FROM `APP_RATING_RECORD`");
      _db.execSQL("DELETE FROM `QUIZ_STATUS_REGISTER`");
      _db.execSQL("DELETE FROM `QUIZ_ATTEMPT_RECORD`");
      _db.execSQL("DELETE FROM `QUIZ_QUESTION_STATUS`");
      _db.execSQL("DELETE FROM `CLASS_SCHEDULE`");
      _db.execSQL("DELETE FROM `ATTENDANCE_STATUS`");
      _db.execSQL("DELETE FROM `STUDENT_STATUS`");
      _db.execSQL("DELETE FROM `STUDENT_DETAIL`");
      _db.execSQL("DELETE FROM `CLASS_LESSON`");
      // Success is marked only after the last DELETE. If any delete fails, all of them roll back
      // and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, committing or rolling back. The
      // checkpoint and VACUUM below also run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
      // transaction, the deletes become part of that transaction and the file is not rebuilt.
      if (!_db.inTransaction()) {
        // VACUUM rewrites the database file to give back the space the deleted rows occupied.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters. At startup Room checks these against the converter instances supplied
  // on the builder and fails if a required one is missing. Each of the ten DAO getters has an
  // entry here.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CardsDao.class, CardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackupCardsDao.class, BackupCardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarDao.class, CalendarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackDao.class, FeedbackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppRatingDao.class, AppRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizAttemptRecordDao.class, QuizAttemptRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizQuestionStatusDao.class, QuizQuestionStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttendanceDao.class, AttendanceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so Room receives an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Moving an older file to version 13 therefore depends on
  // Migration objects added on the builder, or on destructive fallback through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments returns a fixed-size empty list; adding to it throws.
    return Arrays.asList();
  }

  // Double-checked lazy creation. Once the DAO exists, the first read skips locking. Otherwise the
  // method locks on this database and checks again, so two racing threads still create only one
  // instance. Every getter below uses this pattern and the same monitor, so the first creation of
  // one DAO can briefly wait for another's.
  @Override
  public AttendanceDao attendanceDao() {
    // Fast path: a non-null read of the volatile field means construction has finished on some
    // thread.
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the monitor.
        if(_attendanceDao == null) {
          // The DAO receives this database, so all its queries and transactions go through this
          // instance.
          _attendanceDao = new AttendanceDao_Impl(this);
        }
        return _attendanceDao;
      }
    }
  }

  // Cards DAO, created on first use and cached in _cardsDao with the same locking as
  // attendanceDao().
  @Override
  public CardsDao cardsDao() {
    if (_cardsDao != null) {
      return _cardsDao;
    } else {
      synchronized(this) {
        if(_cardsDao == null) {
          _cardsDao = new CardsDao_Impl(this);
        }
        return _cardsDao;
      }
    }
  }

  // Notifications DAO, cached in _notificationsDao; after the first call every caller gets the
  // same object.
  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Backup-cards DAO, created once under this database's monitor.
  @Override
  public BackupCardsDao backupCardsDao() {
    if (_backupCardsDao != null) {
      return _backupCardsDao;
    } else {
      synchronized(this) {
        if(_backupCardsDao == null) {
          _backupCardsDao = new BackupCardsDao_Impl(this);
        }
        return _backupCardsDao;
      }
    }
  }

  // Calendar DAO, cached in _calendarDao and shared by all callers.
  @Override
  public CalendarDao calendarDao() {
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      synchronized(this) {
        if(_calendarDao == null) {
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }

  // Feedback DAO, built lazily under the same lock as the other getters.
  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  // App-rating DAO, created on first call and reused afterwards.
  @Override
  public AppRatingDao appRatingDao() {
    if (_appRatingDao != null) {
      return _appRatingDao;
    } else {
      synchronized(this) {
        if(_appRatingDao == null) {
          _appRatingDao = new AppRatingDao_Impl(this);
        }
        return _appRatingDao;
      }
    }
  }

  // AuthDao from the auth package, created once with this database as its owner.
  @Override
  public AuthDao authDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  // Returns the QuizAttemptRecordDao cached in _quizAttemptRecordDao, created on first call
  // despite the shorter method name.
  @Override
  public QuizAttemptRecordDao quizRecordDao() {
    if (_quizAttemptRecordDao != null) {
      return _quizAttemptRecordDao;
    } else {
      synchronized(this) {
        if(_quizAttemptRecordDao == null) {
          _quizAttemptRecordDao = new QuizAttemptRecordDao_Impl(this);
        }
        return _quizAttemptRecordDao;
      }
    }
  }

  // Last cached DAO. Like the rest, it is created on the first call and reused for as long as this
  // database object lives.
  @Override
  public QuizQuestionStatusDao quizQuestionStatusDao() {
    if (_quizQuestionStatusDao != null) {
      return _quizQuestionStatusDao;
    } else {
      synchronized(this) {
        if(_quizQuestionStatusDao == null) {
          _quizQuestionStatusDao = new QuizQuestionStatusDao_Impl(this);
        }
        return _quizQuestionStatusDao;
      }
    }
  }
}
