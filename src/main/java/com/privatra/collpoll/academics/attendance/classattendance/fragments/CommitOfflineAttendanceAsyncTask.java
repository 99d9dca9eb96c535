/*
 * Submits locally held class attendance records to the attendance API from a background thread,
 * holding the Activity only through a weak reference. When nothing is pending, it skips the
 * network call and goes straight to the completion hook. Otherwise the request's outcome arrives
 * through the listener field, and its success, error and no-network paths each end in that same
 * hook.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CommitOfflineAttendanceAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Weak so that a running task does not keep the Activity from being collected; get() returns
     * null once it has been.
     */
    private WeakReference<Activity> activityRef;
    private ArrayList<StudentStatus> pendingAttendance;

    public CommitOfflineAttendanceAsyncTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
        pendingAttendance = new ArrayList<>();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // An empty or null batch reaches the completion hook without contacting the server.
        if (pendingAttendance != null && pendingAttendance.size() > 0) {
            AttendanceApiService.submitClassAttendance("submitOfflineAttendanceTag",
                    Utils.getToken(activityRef.get()), pendingAttendance,
                    responseListener, activityRef.get());
        } else {
            onCommitFinished();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * A field initializer runs before the constructor body, so the listener already exists when
     * doInBackground passes it along.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onSuccessResponse(String response, String callingClass) {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type dataType = new TypeToken<List<StudentStatus>>() {
            }.getType();
            ArrayList<StudentStatus> synchedList;

                // Only a non-empty body that starts with '[' is parsed as a JSON array of
                // StudentStatus; any other body skips parsing but still completes.
                if (response != null && !response.isEmpty() && response.startsWith("[")) {
                    synchedList = gson.fromJson(response, dataType);
                    if (synchedList != null) {
                        int synchedSize = synchedList.size();
                    }
                }
                onCommitFinished();

            }

        @Override
        public void onErrorResponse(VolleyError error, String callingClass) {
            onCommitFinished();
        }

        @Override
        public void onNoNetworkConnection(String from) {
            onCommitFinished();
        }
    };

    private void onCommitFinished() {
    }
}
