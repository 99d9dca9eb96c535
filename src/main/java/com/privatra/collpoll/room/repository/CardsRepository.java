/*
 * Stores feed cards and reminder rows in Room and mirrors those rows as AlarmManager alarms that
 * broadcast to CardsNotificationBroadcastReceiver. Each public method builds one static AsyncTask
 * and submits it. The one exception is insertAllCards, which submits nothing for empty input.
 * Every task does its DAO work inside one database transaction on a background thread. Only the
 * fetch reports back, through the listener on the main thread. Tasks on the serial executor run
 * one at a time in submission order, while thread-pool tasks may overlap with them and with each
 * other.
 */
package com.privatra.collpoll.room.repository;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.DateUtils;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.cards.CardsNotificationBroadcastReceiver;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardNotification;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.cards.dto.ReminderCard;
import com.privatra.collpoll.cards.dto.UserEventCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.room.CollPollRoomDatabase;
import com.privatra.collpoll.room.dao.BackupCardsDao;
import com.privatra.collpoll.room.dao.CardsDao;
import com.privatra.collpoll.room.dao.NotificationsDao;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class CardsRepository {
    /**
     * Receives fetched cards. It is set by casting the constructor argument and is only called
     * from FetchAllCardsTask.onPostExecute.
     */
    private OnCardInteractionListener listener;
    /**
     * Shared Room database from CollPollRoomDatabase.getDatabase. Each task pulls the DAOs it
     * needs from it when the task is constructed.
     */
    private CollPollRoomDatabase database;


    /**
     * Callback for fetchAllCards. onCardsFetched runs on the main thread after the background read
     * and gets whatever list the DAO returned.
     */
    public interface OnCardInteractionListener {
        void onCardsFetched(List<Card> cards);
    }

    /**
     * The listener is typed Object but must implement OnCardInteractionListener, or the cast
     * throws ClassCastException here rather than later in the fetch.
     */
    public CardsRepository(Context context, Object listener) {
        this.database = CollPollRoomDatabase.getDatabase(context);
        this.listener = (OnCardInteractionListener) listener;
    }

    /**
     * An empty or null list is ignored, so the stored cards are kept rather than wiped. Clearing,
     * inserting and the reminder update run one after another in the order they are asked for.
     */
    public void insertAllCards(List<Card> cards) {
        if (cards != null && cards.size() > 0) {
            // SERIAL_EXECUTOR is the process-wide queue shared by every AsyncTask submitted to it.
            // This replacement therefore waits behind any earlier serial task, such as a pending
            // reminder status update.
            new InsertAllCardsTask(this.database, cards).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Adds or removes the locally created card for a user event or reminder identified by postId.
     * Mode 1 inserts one when none matches, mode 0 deletes the match, and any other mode changes
     * nothing. It runs on the thread pool, so it may overlap a running serial task.
     */
    public void updateReminderCard(Integer postId, Integer mode, CardTypes type, String title, String startTime, String endTime){
        new UpdateReminderCardTask(this.database, postId, mode, type, title, startTime, endTime).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * isPending cancels the alarm of each stored reminder row. showDue first re-fires, at once,
     * the rows whose time has already passed. When any rows exist, all of them are deleted
     * afterwards.
     */
    public void clearAllNotifications(Context context, boolean isPending, boolean showDue) {
        new ClearNotificationsTask(this.database, context, isPending, showDue).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Empties the backup card table through BackupCardsDao inside a transaction.
     */
    public void clearBackupCards() {
        new ClearBackupCardsTask(this.database).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Cancels the alarm and deletes the row for each reminder whose card end time has passed or is
     * missing.
     */
    public void clearExpiredNotifications(Context context) {
        new ClearExpiredNotificationsTask(this.database, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes one notification row by its id; a null id does nothing.
     */
    public void clearNotificationWithId(String id) {
        new ClearNotificationWithIdTask(this.database, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Empties the card table only; notification rows and their alarms stay as they are.
     */
    public void deleteAllCards() {
        new DeleteAllCardsTask(this.database).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads all cards in the background and hands the list to the listener on the main thread.
     */
    public void fetchAllCards() {
        new FetchAllCardsTask(this.database, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Schedules alarms only for cards that have no notification row yet, and records a row for
     * each alarm set.
     */
    public void refreshReminders(Context context){
        new RefreshRemindersTask(this.database, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Recomputes and re-arms the alarm for every qualifying card whether or not a row exists, and
     * calls insertNotification for each one.
     */
    public void updateReminderStatus(Context context){
        new UpdateReminderStatusTask(this.database, context).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Task behind refreshReminders. Its fields are filled in the constructor on the calling
     * thread, so now and dayStart are the times the task was created, not the times it runs.
     */
    private static class RefreshRemindersTask extends AsyncTask<Void, Void, List<Card>> {

        List<Card> cards;
        CardsDao cardsDao;
        CollPollRoomDatabase database;
        /**
         * Kept as Object and cast back to Context at each use. The constructor only accepts a
         * Context, so the cast holds.
         */
        Object context;
        NotificationsDao notificationsDao;
        Gson gson;
        List<CardNotification> existingNotifications;
        AlarmManager alarmManager;
        long now;
        /**
         * Local midnight of the creation day in the default time zone, from Joda-Time. Class cards
         * are only scheduled when they start before the next midnight.
         */
        long dayStart;
        /**
         * Id of the card that gets the one-hour class lead; -1 means none has been chosen yet.
         */
        Integer classScheduleId = -1;

        RefreshRemindersTask(CollPollRoomDatabase database, Context context){
            this.context = context;
            this.database = database;
            this.cardsDao = database.cardsDao();
            this.notificationsDao = database.notificationsDao();
            this.existingNotifications = new ArrayList<>();
            this.cards = new ArrayList<>();
            this.alarmManager = (AlarmManager) ((Context) context).getSystemService(Context.ALARM_SERVICE);
            this.gson = CollPollApplication.getInstance().getGson();
            this.dayStart = new DateTime().withTimeAtStartOfDay().getMillis();
            this.now = System.currentTimeMillis();
        }

        private void scheduleReminders(){
            // Cards and existing notification rows are read in the same transaction, so the
            // duplicate check below sees one consistent snapshot.
            this.cards = cardsDao.fetchAllData();
            this.existingNotifications = notificationsDao.fetchAllNotifications();
            if (this.cards != null && this.cards.size() > 0){
                for (Card card: cards){
                    // A card without its own id falls back to its parent id. A card with neither
                    // gets no alarm, because the type switch requires a non-null id.
                    Integer card_id = card.getId() != null ? card.getId() : card.getParentId();
                    // Check if reminder already set
                    boolean isSet = false;
                    if (this.existingNotifications != null && this.existingNotifications.size() > 0 && card_id != null){
                        for (CardNotification cardNotification: this.existingNotifications){
                            // isSet becomes true if any stored row has the same card id. Such a
                            // card is skipped entirely and keeps whatever alarm it already has.
                            if (cardNotification.getCardId().equals(card_id)){
                                isSet = true;
                            }
                        }
                    }

                    if (!isSet) {

                        // The first unscheduled class-schedule card with an id in DAO order is
                        // taken as the "first class". Only that card gets the one-hour lead; the
                        // other classes get 15 minutes.
                        if (this.classScheduleId == -1 && card_id != null && card.getType() != null && card.getType().equals(CardTypes.classSchedule)){
                            this.classScheduleId = card.getId() != null ? card.getId() : card.getParentId();
                        }

                        // -1 marks a card with no start time; every lead rule below requires
                        // time_millis to differ from -1.
                        long time_millis = card.getStartTime() != null ? Utils.getEpochTimeStamp(card.getStartTime()) : -1;
                        long notificationTime = -1;

                        if (card_id != null && card.getType() != null) {
                            switch (card.getType()) {
                                case ticketingEvent:
                                case institutionalEvent:
                                case userEvent:
                                case reminder:
                                    // Worked example with now at 10:00. An event at 16:00 tomorrow
                                    // is 30 hours away and passes the day test, so it alarms at
                                    // 16:00 today. An event at 15:00 today fails that test but
                                    // passes the hour test, so it alarms at 14:00. An event at
                                    // 10:30 passes neither and gets no alarm.
                                    if (time_millis != -1 && (this.now + DateUtils.DAY_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.DAY_IN_MILLIS;
                                    } else if (time_millis != -1 && (this.now + DateUtils.HOUR_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.HOUR_IN_MILLIS;
                                    }
                                    break;
                                case exam:
                                    // Exams only get the day-before alert; an exam 20 hours away
                                    // gets none at all.
                                    if (time_millis != -1 && (this.now + DateUtils.DAY_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.DAY_IN_MILLIS;
                                    }
                                    break;
                                case classSchedule:
                                    // diff below one day means the class starts before the next
                                    // local midnight. A class tomorrow at 09:00 has a diff of 33
                                    // hours and is left for a later run.
                                    long diff = (Utils.getEpochTimeStamp(card.getStartTime()) - this.dayStart);
                                    if (diff < DateUtils.DAY_IN_MILLIS) {
                                        if (this.classScheduleId != null && this.classScheduleId.equals(card_id)) {
                                            // Example with now at 08:00. A first class at 09:30
                                            // passes the one-hour test and fires at 08:30. At
                                            // 08:50 it fails that test but passes the 15-minute
                                            // one and fires at 08:35.
                                            if (time_millis != -1 && (this.now + DateUtils.HOUR_IN_MILLIS) < time_millis) {
                                                notificationTime = time_millis - DateUtils.HOUR_IN_MILLIS;
                                            } else if (time_millis != -1 && (this.now + (15 * DateUtils.MINUTE_IN_MILLIS)) < time_millis) {
                                                notificationTime = time_millis - (15 * DateUtils.MINUTE_IN_MILLIS);
                                            }
                                        } else {
                                            // Other classes today only get the 15-minute lead, and
                                            // none once 15 minutes or fewer remain before the
                                            // start.
                                            if (time_millis != -1 && (this.now + (15 * DateUtils.MINUTE_IN_MILLIS)) < time_millis) {
                                                notificationTime = time_millis - (15 * DateUtils.MINUTE_IN_MILLIS);
                                            }
                                        }
                                    }
                                    break;
                            }

                            // Cards with no lead that fits, and types not handled by the switch,
                            // keep -1 and get neither an alarm nor a row.
                            if (notificationTime != -1) {
                                // The request code ties this alarm to the card. A later
                                // PendingIntent with the same code and receiver reuses this one
                                // under FLAG_UPDATE_CURRENT, which swaps in the new card extra,
                                // and setting it again replaces the earlier alarm.
                                int notification_id = CardUtils.getOfflineNotificationId(card_id, card.getType());
                                Intent notificationIntent = new Intent((Context) this.context, CardsNotificationBroadcastReceiver.class);
                                // The whole card is serialized with the application's Gson, so it
                                // travels inside the broadcast Intent.
                                notificationIntent.putExtra("card", this.gson.toJson(card));
                                PendingIntent alarmIntent;
                                // From API level S a PendingIntent must state its mutability, so
                                // FLAG_MUTABLE is added there.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, notification_id, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, notification_id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                // The row is stored only when an alarm was set. Without an
                                // AlarmManager the card stays unscheduled and remains eligible on
                                // the next refresh.
                                if (this.alarmManager != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // setAndAllowWhileIdle, available from API 23, lets the
                                        // alarm fire during Doze; older devices use setExact
                                        // instead.
                                        this.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationTime, alarmIntent);
                                    } else {
                                        this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, alarmIntent);
                                    }
                                    CardNotification notification = new CardNotification();
                                    notification.setNotificationId(CardUtils.getUniqueCardId(card_id, card.getType()));
                                    notification.setCardId(card_id);
                                    // The time is stored as a decimal string;
                                    // ClearNotificationsTask parses it back with Long.parseLong.
                                    notification.setTimeInMillis(String.valueOf(notificationTime));
                                    // The card end time becomes the expiry that
                                    // ClearExpiredNotificationsTask compares against the current
                                    // time.
                                    notification.setExpiry(card.getEndTime());
                                    notification.setCard(this.gson.toJson(card));
                                    notificationsDao.insertNotification(notification);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        protected List<Card> doInBackground(Void... voids) {
            // The whole pass runs in one Room transaction, so the reads and the row inserts commit
            // together. The result is always null and onPostExecute is not overridden.
            this.database.runInTransaction(this::scheduleReminders);
            return null;
        }
    }


    /**
     * Applies the same lead rules as RefreshRemindersTask but has no existing-row check. Every
     * qualifying card is therefore re-armed and passed to insertNotification on each run.
     */
    private static class UpdateReminderStatusTask extends AsyncTask<Void, Void, List<Card>> {

        List<Card> cards;
        CardsDao cardsDao;
        CollPollRoomDatabase database;
        Object context;
        NotificationsDao notificationsDao;
        List<CardNotification> existingNotifications;
        AlarmManager alarmManager;
        Gson gson;
        long now;
        long dayStart;
        /**
         * null means no first class has been chosen yet. Unlike the refresh task, the choice is
         * the first class card in DAO order even if that card already has a row.
         */
        Integer classScheduleId = null;

        UpdateReminderStatusTask(CollPollRoomDatabase database, Context context){
            this.context = context;
            this.database = database;
            this.cardsDao = database.cardsDao();
            this.notificationsDao = database.notificationsDao();
            this.existingNotifications = new ArrayList<>();
            this.cards = new ArrayList<>();
            this.alarmManager = (AlarmManager) ((Context) context).getSystemService(Context.ALARM_SERVICE);
            this.gson = CollPollApplication.getInstance().getGson();
            this.dayStart = new DateTime().withTimeAtStartOfDay().getMillis();
            this.now = System.currentTimeMillis();
        }

        private void updateStatus(){
            this.cards = cardsDao.fetchAllData();
            if (this.cards != null && this.cards.size() > 0){
                for (Card card: cards){
                    if (card != null) {

                        // The first class is chosen before the card's own id is checked. A class
                        // card with neither id nor parent id leaves the slot null, and the next
                        // class card can take it.
                        if (this.classScheduleId == null && card.getType() != null && card.getType().equals(CardTypes.classSchedule)) {
                            this.classScheduleId = card.getId() != null ? card.getId() : card.getParentId();
                        }

                        long time_millis = card.getStartTime() != null ? Utils.getEpochTimeStamp(card.getStartTime()) : -1;
                        long notificationTime = -1;

                        // Taken after the first-class choice but by the same id-or-parent rule as
                        // the refresh task.
                        Integer card_id = card.getId() != null ? card.getId() : card.getParentId();

                        if (card_id != null && card.getType() != null) {
                            switch (card.getType()) {
                                case ticketingEvent:
                                case institutionalEvent:
                                case userEvent:
                                case reminder:
                                    if (time_millis != -1 && (this.now + DateUtils.DAY_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.DAY_IN_MILLIS;
                                    } else if (time_millis != -1 && (this.now + DateUtils.HOUR_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.HOUR_IN_MILLIS;
                                    }
                                    break;
                                case exam:
                                    if (time_millis != -1 && (this.now + DateUtils.DAY_IN_MILLIS) < time_millis) {
                                        notificationTime = time_millis - DateUtils.DAY_IN_MILLIS;
                                    }
                                    break;
                                case classSchedule:
                                    long diff = (Utils.getEpochTimeStamp(card.getStartTime()) - this.dayStart);
                                    if (diff < DateUtils.DAY_IN_MILLIS) {
                                        // Same lead table as the refresh task: the first class
                                        // gets one hour or, failing that, 15 minutes, and other
                                        // classes only get 15 minutes.
                                        if (this.classScheduleId != null && this.classScheduleId.equals(card_id)) {
                                            if (time_millis != -1 && (this.now + DateUtils.HOUR_IN_MILLIS) < time_millis) {
                                                notificationTime = time_millis - DateUtils.HOUR_IN_MILLIS;
                                            } else if (time_millis != -1 && (this.now + (15 * DateUtils.MINUTE_IN_MILLIS)) < time_millis) {
                                                notificationTime = time_millis - (15 * DateUtils.MINUTE_IN_MILLIS);
                                            }
                                        } else {
                                            if (time_millis != -1 && (this.now + (15 * DateUtils.MINUTE_IN_MILLIS)) < time_millis) {
                                                notificationTime = time_millis - (15 * DateUtils.MINUTE_IN_MILLIS);
                                            }
                                        }
                                    }
                                    break;
                            }

                            if (notificationTime != -1) {
                                // Reusing the request code for the same card and type means each
                                // run replaces that card's alarm rather than adding a second one.
                                int notification_id = CardUtils.getOfflineNotificationId(card_id, card.getType());
                                Intent notificationIntent = new Intent((Context) this.context, CardsNotificationBroadcastReceiver.class);
                                notificationIntent.putExtra("card", this.gson.toJson(card));
                                PendingIntent alarmIntent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, notification_id, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, notification_id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                if (this.alarmManager != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        this.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationTime, alarmIntent);
                                    } else {
                                        this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, alarmIntent);
                                    }

                                    CardNotification notification = new CardNotification();
                                    notification.setNotificationId(CardUtils.getUniqueCardId(card_id, card.getType()));
                                    notification.setCardId(card_id);
                                    notification.setTimeInMillis(String.valueOf(notificationTime));
                                    notification.setExpiry(card.getEndTime());
                                    notification.setCard(this.gson.toJson(card));
                                    notificationsDao.insertNotification(notification);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        protected List<Card> doInBackground(Void... voids) {
            // Reads, alarm setting and row inserts all happen inside one transaction; the task
            // returns null.
            this.database.runInTransaction(this::updateStatus);
            return null;
        }
    }

    /**
     * Finds a card by the postId stored in its JSON body, not by the card id. Only userEvent and
     * reminder cards are parsed.
     */
    private static class UpdateReminderCardTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        Integer postId;
        Integer mode;
        CardsDao cardsDao;
        BackupCardsDao backupCardsDao;
        Gson gson;
        /**
         * First matching card, or null. It stays null when the table is empty or no body carries
         * the postId.
         */
        Card matchedCard;
        CardTypes type;
        String title;
        String startTime;
        String endTime;

        UpdateReminderCardTask(CollPollRoomDatabase database, Integer postId, Integer mode, CardTypes type, String title, String startTime, String endTime) {
            this.database = database;
            this.postId = postId;
            this.mode = mode;
            this.cardsDao = database.cardsDao();
            this.backupCardsDao = database.backupCardsDao();
            this.gson = CollPollApplication.getInstance().getGson();
            this.type = type;
            this.title = title;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        private void applyUpdate() {
            List<Card> cards = cardsDao.fetchAllData();
            if (cards != null && cards.size() > 0) {
                for (Card card : cards) {
                    if (card.getType() != null) {
                        if (card.getType().equals(CardTypes.userEvent) || card.getType().equals(CardTypes.reminder)) {
                            if (card.getType().equals(CardTypes.userEvent)) {
                                UserEventCard userEventCard = this.gson.fromJson(card.getBody(), UserEventCard.class);
                                // Stops at the first card whose body carries the postId; any later
                                // card with the same postId is left alone.
                                if (userEventCard.getPostId().equals(this.postId)) {
                                    this.matchedCard = card;
                                    break;
                                }
                            } else {
                                ReminderCard reminderCard = this.gson.fromJson(card.getBody(), ReminderCard.class);
                                if (reminderCard.getPostId().equals(this.postId)) {
                                    this.matchedCard = card;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (this.matchedCard == null) {
                // mode is unboxed here, so callers must pass a non-null value.
                if (this.mode == 1) {
                    Card insertCard = new Card();
                    insertCard.setStartTime(this.startTime);
                    insertCard.setEndTime(this.endTime);
                    insertCard.setType(this.type);
                    // The id is derived from postId and type through the same helper the
                    // scheduling tasks use for alarm request codes.
                    insertCard.setId(CardUtils.getOfflineNotificationId(this.postId, this.type));
                    // Any type other than userEvent or reminder inserts a card with no body.
                    if (this.type != null) {
                        switch (this.type) {
                            case userEvent:
                                UserEventCard userEventCard = new UserEventCard();
                                userEventCard.setPostId(this.postId);
                                userEventCard.setTitle(this.title);
                                insertCard.setBody(this.gson.toJson(userEventCard));
                                break;
                            case reminder:
                                ReminderCard reminderCard = new ReminderCard();
                                reminderCard.setPostId(this.postId);
                                reminderCard.setTitle(this.title);
                                insertCard.setBody(this.gson.toJson(reminderCard));
                                break;
                        }
                    }
                    cardsDao.insertCard(insertCard);
                }
            } else {
                // An existing match with mode 1 is kept as it is; its start, end and title are not
                // updated.
                if (this.mode == 0) {
                    cardsDao.deleteCard(this.matchedCard);
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Running the lookup and the insert or delete in one transaction means no other writer
            // can change the table between the match and the change.
            this.database.runInTransaction(this::applyUpdate);
            return null;
        }
    }

    private static class ClearNotificationWithIdTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        NotificationsDao notificationsDao;
        String notificationId;

        ClearNotificationWithIdTask(CollPollRoomDatabase database, String notificationId) {
            this.database = database;
            this.notificationsDao = database.notificationsDao();
            this.notificationId = notificationId;
        }

        private void clearById() {
            if (this.notificationId != null) {
                // Only the row is removed. An alarm already set for it is not cancelled and still
                // fires.
                this.notificationsDao.clearNotificationWithId(this.notificationId);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::clearById);
            return null;
        }
    }

    private static class ClearNotificationsTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        Object context;
        NotificationsDao notificationsDao;
        boolean cancelPending;
        boolean rescheduleDue;
        Gson gson;
        AlarmManager alarmManager;
        long now;

        ClearNotificationsTask(CollPollRoomDatabase database, Context context, boolean isPending, boolean showDue) {
            this.database = database;
            this.context = context;
            this.notificationsDao = database.notificationsDao();
            this.cancelPending = isPending;
            this.rescheduleDue = showDue;
            this.gson = new Gson();
            this.alarmManager = (AlarmManager) ((Context) context).getSystemService(Context.ALARM_SERVICE);
            this.now = System.currentTimeMillis();
        }

        /**
         * Re-fires overdue reminders when asked, cancels remaining alarms when asked, and then
         * deletes every row. Each step works on the same fetched list.
         */
        private void clearNotifications() {
            List<CardNotification> notifications = notificationsDao.fetchAllNotifications();
            if (notifications != null && notifications.size() > 0) {
                if (this.rescheduleDue) {
                    Iterator<CardNotification> itr = notifications.iterator();
                    while (itr.hasNext()) {
                        CardNotification cardNotification = itr.next();
                        if (cardNotification != null) {
                            // A null time string counts as -1 and is never due. A non-numeric
                            // string makes Long.parseLong throw NumberFormatException, which ends
                            // the transaction without committing.
                            long notifyTime = cardNotification.getTimeInMillis() != null ? Long.parseLong(cardNotification.getTimeInMillis()) : -1;
                            PendingIntent alarmIntent = null;
                            // A row is due when it has a stored card, a positive time and a time
                            // at or before now. Future rows are left for the cancel step.
                            if (cardNotification.getCard() != null && !cardNotification.getCard().isEmpty() && notifyTime > 0 && notifyTime <= this.now) {
                                Intent notificationIntent = new Intent((Context) this.context, CardsNotificationBroadcastReceiver.class);
                                notificationIntent.putExtra("card", cardNotification.getCard());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(cardNotification.getNotificationId()), notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(cardNotification.getNotificationId()), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                if (this.alarmManager != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Setting the alarm for the current time makes the missed
                                        // reminder fire at once, carrying the stored card JSON.
                                        this.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.now, alarmIntent);
                                    } else {
                                        this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, this.now, alarmIntent);
                                    }
                                }
                                // Removing the re-fired row keeps the cancel loop from touching
                                // it. cancel matches by request code and Intent equality, which
                                // ignores extras, so it would otherwise cancel the alarm just set.
                                itr.remove();
                            }
                        }
                    }
                }
                if (this.cancelPending) {
                    AlarmManager alarmManager = (AlarmManager) ((Context) this.context).getSystemService(Context.ALARM_SERVICE);
                    for (CardNotification notification : notifications) {
                        // No extras are needed, because AlarmManager.cancel matches the
                        // PendingIntent by request code and target component alone.
                        Intent clearAlarmIntent = new Intent((Context) this.context, CardsNotificationBroadcastReceiver.class);
                        PendingIntent alarmIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(notification.getNotificationId()), clearAlarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(notification.getNotificationId()), clearAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        if (alarmManager != null) {
                            alarmManager.cancel(alarmIntent);
                        }
                    }
                }
                // All rows are deleted in every case, including future ones whose alarms stay set
                // when isPending is false.
                notificationsDao.clearAllNotifications();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::clearNotifications);
            return null;
        }
    }

    /**
     * Holds the repository explicitly because a static nested class has no outer reference. The
     * repository and its listener stay reachable until the task finishes.
     */
    private static class FetchAllCardsTask extends AsyncTask<Void, Void, List<Card>> {

        CollPollRoomDatabase database;
        CardsDao cardsDao;
        List<Card> result;
        CardsRepository repository;

        FetchAllCardsTask(CollPollRoomDatabase database, CardsRepository repository) {
            this.database = database;
            this.cardsDao = database.cardsDao();
            this.result = new ArrayList<>();
            this.repository = repository;
        }

        private void fetchAll() {
            this.result = this.cardsDao.fetchAllData();
        }

        @Override
        protected List<Card> doInBackground(Void... voids) {
            // The transaction wraps a single read. result replaces the empty list from the
            // constructor with whatever the DAO returned.
            this.database.runInTransaction(this::fetchAll);
            return this.result;
        }

        @Override
        protected void onPostExecute(List<Card> cards) {
            super.onPostExecute(cards);
            // Runs on the main thread once doInBackground returns.
            this.repository.listener.onCardsFetched(cards);
        }
    }

    private static class ClearExpiredNotificationsTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        NotificationsDao notificationsDao;
        List<CardNotification> expiredNotifications;
        AlarmManager alarmManager;
        Object context;
        long now;

        ClearExpiredNotificationsTask(CollPollRoomDatabase database, Context context) {
            this.context = context;
            this.database = database;
            this.notificationsDao = database.notificationsDao();
            this.expiredNotifications = new ArrayList<>();
            this.alarmManager = (AlarmManager) ((Context) context).getSystemService(Context.ALARM_SERVICE);
            this.now = System.currentTimeMillis();
        }

        private void cancelExpired() {
            this.expiredNotifications = notificationsDao.fetchAllNotifications();
            for (CardNotification notification : this.expiredNotifications) {
                // A row with no expiry counts as expired. An expiry an hour ago gets its alarm
                // cancelled and its row deleted; an expiry tomorrow is kept.
                if (notification.getExpiry() == null || (Utils.getEpochTimeStamp(notification.getExpiry()) < System.currentTimeMillis())) {
                    PendingIntent alarmIntent;
                    // Built without extras, because cancel matches the scheduled alarm by request
                    // code and component alone.
                    Intent notificationIntent = new Intent((Context) this.context, CardsNotificationBroadcastReceiver.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(notification.getNotificationId()), notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntent = PendingIntent.getBroadcast((Context) this.context, CardUtils.getOfflineNotificationId(notification.getNotificationId()), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if (this.alarmManager != null) {
                        this.alarmManager.cancel(alarmIntent);
                    }
                    // The row is deleted through the DAO, not removed from the list being
                    // iterated, so the for-each loop is not disturbed.
                    notificationsDao.clearNotification(notification);
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::cancelExpired);
            return null;
        }
    }

    private static class ClearBackupCardsTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        BackupCardsDao backupCardsDao;

        ClearBackupCardsTask(CollPollRoomDatabase database) {
            this.database = database;
            this.backupCardsDao = database.backupCardsDao();
        }

        private void clearBackups() {
            // Clears the backup table inside a transaction; nothing is returned or reported.
            this.backupCardsDao.clearBackupCards();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::clearBackups);
            return null;
        }
    }

    private static class DeleteAllCardsTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        CardsDao cardsDao;

        DeleteAllCardsTask(CollPollRoomDatabase database) {
            this.database = database;
            this.cardsDao = database.cardsDao();
        }

        private void deleteAll() {
            // Only the card table is cleared; notification rows are left in place.
            this.cardsDao.deleteAllCards();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::deleteAll);
            return null;
        }
    }

    private static class InsertAllCardsTask extends AsyncTask<Void, Void, Void> {

        CollPollRoomDatabase database;
        CardsDao cardsDao;
        List<Card> cards;

        InsertAllCardsTask(CollPollRoomDatabase database, List<Card> cards) {
            this.database = database;
            this.cardsDao = database.cardsDao();
            this.cards = cards;
        }

        private void replaceAllCards() {
            // Delete and insert run in one transaction. Other readers never see the empty table
            // between them, and a failed insert rolls back to the old cards.
            this.cardsDao.deleteAllCards();
            this.cardsDao.insertAllCards(this.cards);
        }


        @Override
        protected final Void doInBackground(Void... voids) {
            this.database.runInTransaction(this::replaceAllCards);
            return null;
        }
    }
}
