/*
 * Declares the app's single Room database: 17 entity tables at schema version 13, two type
 * converters and ten abstract DAO getters that Room implements. getDatabase lazily builds one
 * shared instance, with double-checked locking over a volatile field. Hand-written migrations
 * cover only versions 1 to 6. For any upgrade that those steps cannot carry all the way to 13,
 * fallbackToDestructiveMigration drops the tables and recreates them empty. Most of the migrations
 * rebuild whole tables rather than altering them, so the rows in those tables do not survive the
 * step.
 */
package com.privatra.collpoll.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.LessonV2;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.apprating.dto.AppRatingRecord;
import com.privatra.collpoll.auth.AuthDao;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;
import com.privatra.collpoll.cards.dto.BackupCard;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardNotification;
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord;
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus;
import com.privatra.collpoll.quizv2.dto.QuizStatusRegister;
import com.privatra.collpoll.room.converter.ClassAttendanceConverter;
import com.privatra.collpoll.room.converter.QuizActionConverter;
import com.privatra.collpoll.room.dao.AppRatingDao;
import com.privatra.collpoll.room.dao.AttendanceDao;
import com.privatra.collpoll.room.dao.BackupCardsDao;
import com.privatra.collpoll.room.dao.CalendarDao;
import com.privatra.collpoll.room.dao.CardsDao;
import com.privatra.collpoll.room.dao.FeedbackDao;
import com.privatra.collpoll.room.dao.NotificationsDao;
import com.privatra.collpoll.room.dao.QuizAttemptRecordDao;
import com.privatra.collpoll.room.dao.QuizQuestionStatusDao;

import java.util.Objects;

/**
 * Only singular implementation is done.
 */
@Database(entities = {Card.class, CardNotification.class, BackupCard.class, CalendarLesson.class, CalendarEvent.class, CalendarFilter.class,
        FeedbackFormItem.class, CollegeDetail.class, AppRatingRecord.class, QuizStatusRegister.class, QuizAttemptRecord.class, QuizQuestionStatus.class,
        ClassScheduleV2.class, AttendanceStatus.class, StudentStatus.class, StudentDetail.class, LessonV2.class}, version = 13,
        exportSchema = false)
@TypeConverters({QuizActionConverter.class, ClassAttendanceConverter.class})

public abstract class CollPollRoomDatabase extends RoomDatabase {

    // Holds the one shared database; it stays null until the first getDatabase call and is never
    // reset afterwards.
    private static volatile CollPollRoomDatabase instance;

    public static CollPollRoomDatabase getDatabase(final Context context) {
        // instance is volatile, so the unsynchronized outer check only sees a fully built
        // database; the lock guards its first creation.
        if (Objects.isNull(instance)) {
            synchronized (CollPollRoomDatabase.class) {
                if (Objects.isNull(instance)) {
                    // The application context is taken so the singleton does not keep the caller's
                    // Activity alive; only the first caller's context matters. "collpoll_db" is
                    // the on-disk file name, so changing it opens a separate, empty database.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            CollPollRoomDatabase.class, "collpoll_db")
                            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        return instance;
    }

    // CARDS keeps its rows and only gains reminderId. CARD_NOTIFICATIONS is dropped and recreated,
    // so its rows are lost. After each migration Room checks the resulting tables against the
    // entity definitions, so the columns, types and NOT NULL flags here must match the entity
    // classes exactly.
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE CARDS ADD COLUMN reminderId TEXT");
            database.execSQL("DROP TABLE CARD_NOTIFICATIONS");
            database.execSQL("CREATE TABLE CARD_NOTIFICATIONS (requestId INTEGER PRIMARY KEY, notificationId TEXT, expiry TEXT)");
        }
    };

    // Three card tables are dropped and recreated with new layouts, which empties them, and the
    // three calendar tables are created fresh. The NOT NULL columns are the ones Room expects for
    // primitive fields such as allDay and isCancelled.
    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE CARDS");
            database.execSQL("CREATE TABLE CARDS (_id INTEGER PRIMARY KEY, id INTEGER, parentId INTEGER, allDay INTEGER NOT NULL, cancelled INTEGER NOT NULL, " +
                    "rescheduled INTEGER NOT NULL, reminded INTEGER NOT NULL, feedback INTEGER NOT NULL, ukid INTEGER, boothId INTEGER, body TEXT, " +
                    "endTime TEXT, startTime TEXT, parentType TEXT, reminderId TEXT, type TEXT, cardStatus TEXT)");

            database.execSQL("DROP TABLE BACKUP_CARDS");
            database.execSQL("CREATE TABLE BACKUP_CARDS (_id INTEGER PRIMARY KEY, id INTEGER, card TEXT)");

            database.execSQL("DROP TABLE CARD_NOTIFICATIONS");
            database.execSQL("CREATE TABLE CARD_NOTIFICATIONS (_id INTEGER PRIMARY KEY, notificationId INTEGER, cardId INTEGER, timeInMillis TEXT, " +
                    "expiry TEXT, card TEXT)");

            database.execSQL("CREATE TABLE CALENDAR_LESSONS (id INTEGER PRIMARY KEY, className TEXT, courseName TEXT, programmeName TEXT, title TEXT, " +
                    "description TEXT, isCancelled INTEGER NOT NULL, filterName TEXT, startDateTime TEXT, endDateTime TEXT)");

            database.execSQL("CREATE TABLE CALENDAR_EVENTS (_id INTEGER PRIMARY KEY, id INTEGER, name TEXT, type TEXT, allDay INTEGER NOT NULL, starts TEXT, " +
                    "ends TEXT, mStarts TEXT, mStartTime TEXT, startTime TEXT, endTime TEXT)");

            database.execSQL("CREATE TABLE CALENDAR_FILTERS (id INTEGER PRIMARY KEY, filterName TEXT, filterType TEXT, filterStatus INTEGER NOT NULL)");
        }
    };

    // notificationId changes from INTEGER to TEXT. SQLite cannot change a column's type in place,
    // so the table is rebuilt and its rows are lost.
    private static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE CARD_NOTIFICATIONS");
            database.execSQL("CREATE TABLE CARD_NOTIFICATIONS (_id INTEGER PRIMARY KEY, notificationId TEXT, cardId INTEGER, timeInMillis TEXT, " +
                    "expiry TEXT, card TEXT)");
        }
    };

    // Adds sessionId and url to CARDS by rebuilding the table, so any cached cards are discarded
    // during this step.
    private static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE CARDS");
            database.execSQL("CREATE TABLE CARDS (_id INTEGER PRIMARY KEY, id INTEGER, parentId INTEGER, allDay INTEGER NOT NULL, cancelled INTEGER NOT NULL, " +
                    "rescheduled INTEGER NOT NULL, reminded INTEGER NOT NULL, feedback INTEGER NOT NULL, ukid INTEGER, boothId INTEGER, body TEXT, " +
                    "endTime TEXT, startTime TEXT, parentType TEXT, reminderId TEXT, sessionId INTEGER, url TEXT, type TEXT, cardStatus TEXT)");
        }
    };

    // Adds className to CARDS, again by drop and recreate. This is the last hand-written step, so
    // version 6 is the highest version any migration here produces.
    private static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE CARDS");
            database.execSQL("CREATE TABLE CARDS (_id INTEGER PRIMARY KEY, id INTEGER, parentId INTEGER, allDay INTEGER NOT NULL, cancelled INTEGER NOT NULL, " +
                    "rescheduled INTEGER NOT NULL, reminded INTEGER NOT NULL, feedback INTEGER NOT NULL, ukid INTEGER, boothId INTEGER, body TEXT, " +
                    "endTime TEXT, startTime TEXT, parentType TEXT, reminderId TEXT, sessionId INTEGER, url TEXT, className TEXT, " +
                    "type TEXT, cardStatus TEXT)");
        }
    };

    // Room generates each getter's body. Every returned DAO runs against this one shared instance,
    // so callers should obtain DAOs through getDatabase rather than building their own database.
    public abstract CardsDao cardsDao();

    public abstract BackupCardsDao backupCardsDao();

    public abstract NotificationsDao notificationsDao();

    public abstract CalendarDao calendarDao();

    public abstract FeedbackDao feedbackDao();

    public abstract AuthDao authDao();

    public abstract AppRatingDao appRatingDao();

    public abstract QuizAttemptRecordDao quizRecordDao();

    public abstract QuizQuestionStatusDao quizQuestionStatusDao();

    public abstract AttendanceDao attendanceDao();

}
