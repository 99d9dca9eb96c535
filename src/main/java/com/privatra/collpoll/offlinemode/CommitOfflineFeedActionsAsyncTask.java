/*
 * Sends every feed action saved while offline to the server and deletes each one from the local
 * cache once the server accepts it. Before the task runs, the queued actions are read from the
 * database. In the background, each action gets the current token and is posted with a tag that
 * carries its row id. A shared pending counter goes up for each post and down in each callback, so
 * the background thread can wait for every reply before it closes the database handler. Rejected
 * actions stay cached for a later run.
 */
package com.privatra.collpoll.offlinemode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.android.volley.VolleyError;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;
import com.privatra.collpoll.util.LoggerUtil;

import java.util.List;
import java.util.Locale;

/***
 * This Async task posts all feed actions done in offline mode, and removes it from the cache
 */
public class CommitOfflineFeedActionsAsyncTask extends AsyncTask<Void, Void, Void> {

    private static final String className = CommitOfflineFeedActionsAsyncTask.class.getSimpleName();

    private Context context;

    /* Feed actions db handler */
    private FeedActionsDbHandler dbHandler;

    /* Database instance */
    private SQLiteDatabase database;

    /**
     * Volatile so the wait loop sees decrements made by callbacks on other threads; every change
     * to it is also synchronized on the task, because ++ and -- are not atomic.
     */
    private volatile int pendingRequests;

    /* List of action objects, which will be posted to the server */
    private List<ActionRequest> actionRequests;

    public CommitOfflineFeedActionsAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {

        try {

            dbHandler = new FeedActionsDbHandler(this.context);
            database = dbHandler.getReadableDatabase();
            // If anything here throws, actionRequests stays null and doInBackground posts nothing.
            actionRequests = dbHandler.getAllActionRequests(database);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {

        String token = Utils.getToken(context);

        if (actionRequests != null) {

            // Each post is counted before it is sent, so a fast reply cannot push the counter
            // below zero.
            pendingRequests = 0;

            for (int iterator = 0; iterator < actionRequests.size(); iterator++) {

                synchronized (this) {
                    ++pendingRequests;
                }

                ActionRequest actionRequest = actionRequests.get(iterator);
                actionRequest.setToken(token);

                // The tag links the reply to its cache row: row 12 gives "actionRequest:12", which
                // onSuccessResponse splits on ':' to get back 12.
                FeedActions.postAction(String.format(Locale.getDefault(), "actionRequest:%d", actionRequest.getRowId()), actionRequest,
                        responseListener, context);
            }

            int i = 1;

            // Wait for all callbacks, backing off a little longer each round
            while (pendingRequests > 0) {
                try {
                    // The wait grows by 2500 ms each round (2.5 s, then 5 s, then 7.5 s), so three
                    // rounds wait 15 s in total. An empty list skips the loop.
                    Thread.sleep(2500 * i);
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

        if (dbHandler != null) {
            dbHandler.close();
        }

        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private ResponseListener responseListener = new ResponseListener() {

        @Override
        public void onSuccessResponse(String response, String tag) {

            String[] strings = tag.split(":");

            // Opens the writable database, because the read in onPreExecute only used a readable
            // one.
            database = dbHandler.getWritableDatabase();

            dbHandler.deleteRowById(database, Integer.parseInt(strings[1]));

            synchronized (CommitOfflineFeedActionsAsyncTask.this) {
                --pendingRequests;
            }
        }

        @Override
        public void onErrorResponse(VolleyError error, String tag) {

            LoggerUtil.e(className, "--- Error while committing actions done in offline mode ---");
            LoggerUtil.e(className, "requestTag: " + tag);
            // networkResponse is null when no HTTP reply came back, so there is no body to log.
            if (error.networkResponse != null) {

                LoggerUtil.e(className, new String(error.networkResponse.data));
            }

            synchronized (CommitOfflineFeedActionsAsyncTask.this) {
                --pendingRequests;
            }

        }

        @Override
        public void onNoNetworkConnection(String tag) {

            // Marks the task cancelled but still counts this request as done, so the wait loop can
            // end.
            cancel(true);

            synchronized (CommitOfflineFeedActionsAsyncTask.this) {
                --pendingRequests;
            }

        }
    };

}
