/*
 * Shares session handling, file downloads, and keyboard and action-bar helpers among the
 * activities that extend it. onCreate registers four broadcast receivers (logout, session expiry,
 * download completion, connectivity), and onDestroy unregisters the same four, so the two methods
 * must stay paired. A download goes through downloadAttachment or downloadRegisteredUsersReport,
 * which check the storage permission on API 23 to 28. startDownload then enqueues it with
 * DownloadManager and keeps the id in downloadId, which downloadCompleteReceiver uses to post a
 * completion notification. onPause and onResume together re-authenticate a signed-in user when the
 * screen comes back from the background.
 */
package com.privatra.collpoll;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.dto.ClassInformation;
import com.privatra.collpoll.auth.AuthRepository;
import com.privatra.collpoll.auth.login.AuthenticateUserAsyncTask;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.login.SessionExpiredDialogActivity;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.offlinemode.ConnectivityBroadcastReceiver;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord;
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus;
import com.privatra.collpoll.room.repository.AttendanceRepository;
import com.privatra.collpoll.room.repository.CardsRepository;
import com.privatra.collpoll.room.repository.FeedbackRepository;
import com.privatra.collpoll.room.repository.QuizRecordsRepository;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.InvalidateCachesAsyncTask;
import com.privatra.collpoll.util.LoggerUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the repository and connectivity listener interfaces itself, so any subclass can be
 * passed as the listener and override only the callbacks it uses.
 */
public class AbstractActivity extends AppCompatActivity implements
        ConnectivityBroadcastReceiver.OnConnectivityBroadcastReceiver, CardsRepository.OnCardInteractionListener,
        FeedbackRepository.OnFeedbackInteractionListener, QuizRecordsRepository.OnQuizStatusListener,
        AttendanceRepository.OnAttendanceInteractionListener, AuthRepository.OnCollegeFetchListener {
    private static final String TAG = AbstractActivity.class.getSimpleName();
    /**
     * Holds a single element because requestPermissions takes an array; index 0 is the entry that
     * checkSelfPermission reads.
     */
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The three report fields keep the last report or attachment request so that onRequestPermissionsResult can
     * start it once the storage permission is granted.
     */
    private String reportMimeType;
    private String reportFileName;
    private String reportUrl;
    /**
     * Holds the DownloadManager id of the latest enqueued download; only one id is kept, so a
     * later enqueue replaces the one downloadCompleteReceiver looks up.
     */
    protected long downloadId;
    /**
     * Written only through setActivityAlive; no lifecycle method in this class changes it.
     */
    protected boolean isActivityAlive;
    private boolean isUserLoggedIn;
    @SuppressWarnings("unused")
    public OfflineModeStatus currentOfflineModeStatus;
    protected NotificationManager notificationManager;
    protected DownloadManager downloadManager;
    protected ConnectivityBroadcastReceiver connectivityBroadcastReceiver;
    /**
     * Assigned in onResume, so it is null before the first resume; the receiver checks
     * it for null before use.
     */
    private SharedPreferences preferences;
    /**
     * Set in onPause and cleared in onResume only after a re-authentication has started, so a
     * resume while offline leaves it set and the next resume tries again.
     */
    private boolean wasPaused;
    /**
     * Acts only when the stored userLoggedIn flag is true; while preferences is still null, before
     * the first onResume, a logout broadcast does nothing.
     */
    protected BroadcastReceiver signOutBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (preferences != null && preferences.getBoolean("userLoggedIn", Boolean.FALSE)) {
                if (Utils.isFeatureEnabled(context, CollPollFeatures.COGNITO)) {
                    AWSMobileClient.getInstance().signOut();
                }
                // InvalidateCachesAsyncTask needs an AbstractActivity, so cache clearing is
                // skipped when the receiving context is of another type.
                if (context instanceof AbstractActivity) {
                    new InvalidateCachesAsyncTask((AbstractActivity) context)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    Utils.clearAppCache(context);
                }
                CollPollApplication.getInstance().setUpdatedTokenWithServer(Boolean.FALSE);
                Intent newLoginIntent = new Intent(AbstractActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK finishes every activity already in the task,
                // so Back from the login screen cannot return to a signed-in screen.
                newLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AbstractActivity.this.startActivity(newLoginIntent);
            }
        }
    };
    /**
     * Every live AbstractActivity registers its own copy of this receiver, so one broadcast can
     * reach several of them; the application-wide isDialogVisible flag lets only the first one
     * open SessionExpiredDialogActivity.
     */
    protected BroadcastReceiver sessionExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!CollPollApplication.getInstance().getIsDialogVisible()) {
                CollPollApplication.getInstance().setIsDialogVisible(Boolean.TRUE);
                Intent sessionExpiredIntent = new Intent(context, SessionExpiredDialogActivity.class);
                sessionExpiredIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AbstractActivity.this.startActivity(sessionExpiredIntent);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connectivity receiver reports back through onConnectedToInternet and
        // onDisconnectedFromInternet on this activity.
        connectivityBroadcastReceiver = new ConnectivityBroadcastReceiver();
        connectivityBroadcastReceiver.setOnConnectivityBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.privatra.collpoll.ACTION_LOGOUT");
        // Where the flags overload exists, RECEIVER_NOT_EXPORTED stops other apps from sending the
        // logout action; the session-expiry receiver below is registered the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(signOutBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(signOutBroadcastReceiver, intentFilter);
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // downloadCompleteReceiver checks only the download whose id is stored in downloadId, not the
        // id carried by the broadcast.
        registerReceiver(downloadCompleteReceiver, intentFilter);
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityBroadcastReceiver, intentFilter);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.privatra.collpoll.SESSION_EXPIRED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(sessionExpiredReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(sessionExpiredReceiver, intentFilter);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (CollPollApplication.getInstance().getRootUrl() == null) {
            CollPollApplication.getInstance().setRootUrl(getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE).getString("url", null));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // adding or removing a receiver in onCreate must be mirrored here.
        unregisterReceiver(connectivityBroadcastReceiver);
        unregisterReceiver(signOutBroadcastReceiver);
        unregisterReceiver(downloadCompleteReceiver);
        unregisterReceiver(sessionExpiredReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    /**
     * Grant re-requests the same permissions with the same request code, so every further denial
     * comes back here and shows the dialog again; Cancel only closes it.
     */
    private void showPermissionRationale(final int requestCode, final String[] permissions, int message) {
        AlertUtil.getAlertDialog(this, null, getString(message), null)
                .setPositiveButton(R.string.action_grant_permission,
                        (dialog, which) -> requestStoragePermission(permissions, requestCode, dialog, which))
                .setNegativeButton(R.string.action_cancel_permission, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    /**
     * Failures are reported by a toast plus a warning log carrying the user's ukid and college
     * name; userId stays null when there is no user or the ukid is null.
     */
    private void startDownload(String downloadUrl, String fileName, String mimeType) {
        User user = CollPollApplication.getInstance().getUser();
        String userId = null;
        String collegeName = null;
        if (user != null && user.getUkid() != null) {
            userId = String.valueOf(user.getUkid());
        }
        try {
            // Rejects null and malformed strings before any DownloadManager work; for example, an
            // unset root URL produces a string beginning with "null/rest/", which has no protocol
            // and lands in the else branch.
            if (isValidUri(downloadUrl)) {
                Toast.makeText(getApplicationContext(), "Downloading " + fileName, Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse(downloadUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setAllowedOverRoaming(true);
                request.setTitle(fileName);
                request.setDescription("Campus Downloads");
                request.setVisibleInDownloadsUi(true);
                // A null file name falls back to "Untitled" for the saved file, while the title
                // set above still receives the null.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName != null ? fileName : "Untitled");
                request.setMimeType(mimeType);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Overwrites any earlier id, so a completion notification is only posted for the
                // most recent download.
                downloadId = downloadManager.enqueue(request);
            } else {
                Toast.makeText(getApplicationContext(), "Invalid URI", Toast.LENGTH_SHORT).show();
                RegisterLog.Companion.registerWarningLog(
                    "AbstractActivity",
                    AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                    "Download failed for " + fileName,
                    userId,
                    user != null ? user.getCollegeName() : null
                );
            }
        } catch (Exception ex) {
            // Any exception from parsing, building or enqueueing the request, such as a
            // destination directory that cannot be created, is reported the same way as an invalid
            // URI.
            Toast.makeText(getApplicationContext(), "Invalid URI", Toast.LENGTH_SHORT).show();
            RegisterLog.Companion.registerWarningLog(
                "AbstractActivity",
                AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                "Download failed for " + fileName,
                userId,
                user != null ? user.getCollegeName() : collegeName
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            // 200 is the request code that downloadAttachment and downloadRegisteredUsersReport
            // pass to requestPermissions.
            case 200: {
                // An empty result array, which the platform delivers when the request is
                // interrupted, leaves everything unchanged.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        showPermissionRationale(requestCode, permissions, R.string.change_profile_picture_storage_permission_required);
                    } else {
                        // Starts from the stored report fields, which
                        // downloadRegisteredUsersReport and downloadAttachment write; if they were never set, all three
                        // are null and isValidUri(null) leads to the "Invalid URI" toast.
                        startDownload(reportUrl, reportFileName, reportMimeType);
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that userLoggedIn reflects a sign-out made while the
        // activity was in the background.
        preferences = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        isUserLoggedIn = preferences.getBoolean("userLoggedIn", Boolean.FALSE);
        // Example: the first resume after onCreate skips this because wasPaused is false; after
        // the user leaves and comes back while online and signed in, AuthenticateUserAsyncTask
        // runs once and the flag is cleared.
        if (wasPaused && isUserLoggedIn && Utils.isConnectedToInternet(this)) {
            new AuthenticateUserAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            wasPaused = false;
        }
    }

    /**
     * new URL throws for null or for a missing or unknown protocol, and toURI throws for
     * characters URI syntax forbids, such as a space in the path; either exception yields false.
     */
    private boolean isValidUri(String url) {
        try {
            URL urlObj = new URL(url);
            urlObj.toURI();
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public void downloadAttachment(String
                                           downloadingFileUrl, String downloadingFileName, String urlType) {
        // The runtime storage permission is checked only from API 23 (M) through 28; below 23 it
        // is granted at install, and from 29 (Q) the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission(storagePermissions[0]) == PackageManager.PERMISSION_DENIED) {
                // The request is stored in the report fields; the outcome arrives in
                // onRequestPermissionsResult under request code 200.
                reportUrl = downloadingFileUrl;
                reportFileName = downloadingFileName;
                reportMimeType = urlType;
                requestPermissions(storagePermissions, 200);
            } else if (downloadingFileUrl != null && !downloadingFileUrl.isEmpty()) {
                startDownload(downloadingFileUrl, downloadingFileName, urlType);
            }
        } else if (downloadingFileUrl != null && !downloadingFileUrl.isEmpty()) {
            startDownload(downloadingFileUrl, downloadingFileName, urlType);
        }
    }

    /**
     * Example: infoId 42 gives RegisteredUsersReport_42.xlsx and the path
     * /rest/service/info/42/registeredUsersReport with the user's token as a query parameter; a
     * null infoId puts "null" in both places.
     */
    public void downloadRegisteredUsersReport(Integer infoId) {
        reportFileName = "RegisteredUsersReport_" + infoId + ".xlsx";
        reportMimeType = "application/vnd.ms-excel";
        reportUrl = CollPollApplication.getInstance().getRootUrl();
        reportUrl = String.format(Locale.US, reportUrl + "/rest/service/info/%d/registeredUsersReport?token=%s", infoId, Utils.getToken(this));

        // The report fields are set before this check so that onRequestPermissionsResult can start
        // this same download once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission(storagePermissions[0]) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(storagePermissions, 200);
            } else {
                startDownload(reportUrl, reportFileName, reportMimeType);
            }
        } else {
            startDownload(reportUrl, reportFileName, reportMimeType);
        }
    }

    public void openSoftKeyboard(View view) {
        // A null view does nothing; showing needs a view that can take input focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Uses the given view's window token, and flag 0 hides the keyboard however it was shown.
     */
    public void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The fixed notification id 77 means each new download notification replaces the previous one
     * instead of stacking.
     */
    public void sendNotification(String title, Long size) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_logo)
                .setContentTitle("" + title)
                .setContentText("Downloaded, " + size + " KB")
                .setOngoing(false);

        PendingIntent pendingIntent = null;

        Intent goToDownloadsIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);

        // API 31 and later require an explicit mutability flag on every PendingIntent, so
        // FLAG_IMMUTABLE is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses and updates the same
            // PendingIntent.
            pendingIntent = PendingIntent.getActivity(this, 0, goToDownloadsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, goToDownloadsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(Constants.NOTIFICATION_CODE_DOWNLOAD_COMPLETED, notificationBuilder.build());
        }
    }

    /**
     * Does nothing when the activity has no support action bar, for example under a theme without
     * one.
     */
    public void setUpActionBar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * These listener callbacks are no-ops, so a subclass overrides only the results it needs and
     * silently drops the rest.
     */
    @Override
    public void onClassInformationFetched(@Nullable ClassInformation classInformation) {

    }

    @Override
    public void shouldShowPopup(@Nullable Boolean shouldShow) {

    }

    @Override
    public void onEntriesFetched(@NonNull List<FeedbackFormItem> formItems) {

    }

    @Override
    public void onStudentsFetched(@Nullable ArrayList<StudentDetail> students, @Nullable Boolean isToBeUpdated) {

    }

    @Override
    public void onStatusesFetched(@Nullable ArrayList<AttendanceStatus> items, @Nullable Boolean isToBeUpdated) {

    }

    @Override
    public void onClassesFetched(@Nullable ArrayList<ClassScheduleV2> items, @Nullable Boolean isToBeUpdated) {

    }

    @Override
    public void onCardsFetched(List<Card> cards) {

    }

    @Override
    public void onRecordsFetched(@NonNull List<QuizAttemptRecord> quizAttemptRecords) {

    }

    /**
     * Overloads the attendance onStatusesFetched by parameter type; this one receives quiz
     * question statuses.
     */
    @Override
    public void onStatusesFetched(@NonNull List<QuizQuestionStatus> questionStatuses) {

    }

    @Override
    public void onCollegesFetched(@NonNull List<? extends CollegeDetail> collegeDetails) {

    }

    public void restoreFromSavedInstanceState(Bundle savedInstanceState) {

    }

    public boolean isActivityAlive() {
        return isActivityAlive;
    }

    public void setActivityAlive(boolean activityAlive) {
        isActivityAlive = activityAlive;
    }

    /**
     * Adapts the dialog click listener signature; dialog and which are ignored.
     */
    private void requestStoragePermission(String[] permissions, int requestCode, DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uses the activity's currently focused view; with no focused view there is no window token,
     * so nothing is hidden. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with
     * SHOW_FORCED.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (inputManager != null && currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onConnectedToInternet() {
        LoggerUtil.i(TAG, "Network connectivity established");
    }

    @Override
    public void onDisconnectedFromInternet() {
        LoggerUtil.i(TAG, "Network connectivity lost");
    }

    /**
     * Queries by the stored downloadId rather than the id in the intent, so the notification
     * always describes the most recent download.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = downloadManager.query(query);
                // An empty cursor, meaning the id is no longer known, skips the notification, and
                // so does any status other than successful.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        int columnTitle = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
                        String title = c.getString(columnTitle);
                        int fileSize = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        // Integer division to KB: 1,536,000 bytes gives 1500, and anything under
                        // 1024 bytes gives 0.
                        Long size = Long.parseLong(c.getString(fileSize)) / 1024;
                        sendNotification(title, size);
                    }
                }
                c.close();
            }
        }
    };
}
