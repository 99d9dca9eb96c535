/*
 * Clears the locally cached app data off the main thread, then marks the user as logged out in
 * shared preferences. onPreExecute builds the SQLite handlers and repositories on the main thread
 * from the weakly held activity. doInBackground clears their tables one by one, and onPostExecute
 * writes the logged-out flag. The fields are set only in onPreExecute, so the task must be started
 * through execute, which runs that step before the background work.
 */
package com.privatra.collpoll.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.StoriesDbHandler;
import com.privatra.collpoll.room.repository.AttendanceRepository;
import com.privatra.collpoll.room.repository.CalendarRepository;
import com.privatra.collpoll.room.repository.CardsRepository;
import com.privatra.collpoll.room.repository.FeedbackRepository;
import com.privatra.collpoll.room.repository.QuizRecordsRepository;

import java.lang.ref.WeakReference;

public class InvalidateCachesAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * A weak reference, so the task does not keep the activity alive. Each get() reads it anew and
     * returns null once the activity has been collected; that value is passed straight to the
     * handlers.
     */
    private WeakReference<Activity> activityRef;
    private ServiceRequestDbHandler serviceRequestDbHandler;
    private PostsDbHandler postsDbHandler;
    private FeedActionsDbHandler feedActionsDbHandler;
    private StoriesDbHandler storiesDbHandler;
    private CardsRepository cardsRepository;
    private CalendarRepository calendarRepository;
    private FeedbackRepository feedbackRepository;
    private QuizRecordsRepository quizRecordsRepository;
    private AttendanceRepository attendanceRepository;

    public InvalidateCachesAsyncTask(Activity activityRef) {
        this.activityRef = new WeakReference<>(activityRef);
    }

    /**
     * Helper method to mark user logged out
     */
    private void markUserLoggedOut() {
        // Mode 0 is Context.MODE_PRIVATE. The file name and the key must match wherever the login
        // state is read.
        SharedPreferences sharedPreferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("userLoggedIn", false);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process already sees false.
        editor.apply();
    }

    /**
     * Runs on the main thread before doInBackground. Every handler and repository that the clears
     * depend on is created here.
     */
    @Override
    protected void onPreExecute() {
        this.serviceRequestDbHandler = new ServiceRequestDbHandler(activityRef.get());
        this.postsDbHandler = new PostsDbHandler(activityRef.get());
        this.feedActionsDbHandler = new FeedActionsDbHandler(activityRef.get());
        this.storiesDbHandler = new StoriesDbHandler(activityRef.get());
        // The activity is passed for both constructor arguments of the two-argument repositories.
        this.cardsRepository = new CardsRepository(activityRef.get(), activityRef.get());
        this.calendarRepository = new CalendarRepository(activityRef.get());
        this.feedbackRepository = new FeedbackRepository(activityRef.get(), activityRef.get());
        this.quizRecordsRepository = new QuizRecordsRepository(activityRef.get(), activityRef.get());
        this.attendanceRepository = new AttendanceRepository(activityRef.get(), activityRef.get());

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Steps run in order, each in its own try, so an exception in one is only printed and the
        // clears after it still run.
        try { postsDbHandler.clearFeedTable(postsDbHandler.getWritableDatabase()); } catch (Exception e) { e.printStackTrace(); }
        try { storiesDbHandler.clearStoryTable(storiesDbHandler.getWritableDatabase()); } catch (Exception e) { e.printStackTrace(); }
        try { feedActionsDbHandler.clearFeedActionsTable(feedActionsDbHandler.getWritableDatabase()); } catch (Exception e) { e.printStackTrace(); }
        try { serviceRequestDbHandler.clearAllServiceRequestInfo(serviceRequestDbHandler.getWritableDatabase()); } catch (Exception e) { e.printStackTrace(); }
        // The expired notifications are cleared before the full notification clear. Both calls
        // read the activity reference at this point, on the background thread.
        try { cardsRepository.clearExpiredNotifications(activityRef.get()); } catch (Exception e) { e.printStackTrace(); }
        try { cardsRepository.clearAllNotifications(activityRef.get(), true, false); } catch (Exception e) { e.printStackTrace(); }
        try { cardsRepository.clearBackupCards(); } catch (Exception e) { e.printStackTrace(); }
        try { cardsRepository.deleteAllCards(); } catch (Exception e) { e.printStackTrace(); }
        // The calendar lessons, events and saved filters are cleared in three separate steps, so a
        // failure in one still lets the other two run.
        try { calendarRepository.deleteAllLessons(); } catch (Exception e) { e.printStackTrace(); }
        try { calendarRepository.deleteAllEvents(); } catch (Exception e) { e.printStackTrace(); }
        try { calendarRepository.clearSavedFilters(); } catch (Exception e) { e.printStackTrace(); }
        try { feedbackRepository.deleteAllEntries(); } catch (Exception e) { e.printStackTrace(); }
        try { quizRecordsRepository.deleteAllRecords(); } catch (Exception e) { e.printStackTrace(); }
        try { quizRecordsRepository.deleteAllStatuses(); } catch (Exception e) { e.printStackTrace(); }
        try { attendanceRepository.clearAttendanceInformation(); } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Runs on the main thread only if the task was not cancelled. Each step above catches
     * Exception, so the flag is still written after failed clears; an Error would stop it.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        markUserLoggedOut();
    }
}
