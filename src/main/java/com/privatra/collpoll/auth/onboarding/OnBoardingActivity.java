/*
 * Runs the launch screen: it shows a splash view over a five-page onboarding pager, runs an
 * app-update check, and then routes the user onward. onCreate reads the saved login state and root
 * URL from shared preferences and starts the remote update check, which calls back into
 * onUpdateNeeded or loadWithDefault. handleVersionCheck then picks one of three outcomes: a custom
 * update dialog, the in-app update flow of the update manager, or proceedAfterUpdateCheck. Every
 * path that goes on ends in proceedAfterUpdateCheck. That method sends logged-in users through
 * handleNotificationIntent, which handles push payloads or deep links, and sends everyone else
 * through openNextScreen, which shows the pager or opens the login screen. Update state lives in
 * fields shared by the dialog handlers, the update-manager callbacks, onResume and
 * onActivityResult.
 */
package com.privatra.collpoll.auth.onboarding;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.AuthenticateUserAsyncTask;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.onboarding.fragments.ScreenFiveFragment;
import com.privatra.collpoll.auth.onboarding.fragments.ScreenFourFragment;
import com.privatra.collpoll.auth.onboarding.fragments.ScreenOneFragment;
import com.privatra.collpoll.auth.onboarding.fragments.ScreenThreeFragment;
import com.privatra.collpoll.auth.onboarding.fragments.ScreenTwoFragment;
import com.privatra.collpoll.auth.signup.SignUpActivity;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.notification.dto.NotificationObjectTypes;
import com.privatra.collpoll.notification.dto.NotificationTypes;
import com.privatra.collpoll.notification.fcmhelpers.NotificationActionHelper;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.remoteconfig.ForceUpdateChecker;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener for the booth request made while handling notifications, and
 * OnUpdateNeededListener for the remote update check started in onCreate and onNewIntent.
 */
public class OnBoardingActivity extends AbstractActivity implements ResponseListener, ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult acts only on results that
     * carry this code.
     */
    private static final Integer REQUEST_CODE_UPDATE = 101;

    /**
     * Bound by ButterKnife in onCreate, so it is null before that call; it covers the pager until
     * hideSplash sets it to GONE.
     */
    @BindView(R.id.splashView)
    View splashView;

    /**
     * Taken from the launch intent extra. When true, openNextScreen shows the pager even if a
     * college is saved, and the splash fades out instead of vanishing at once.
     */
    private boolean backButtonLeadsToHome = false;
    /**
     * Read from preferences in onCreate. It decides whether proceedAfterUpdateCheck handles the
     * launch intent or goes to openNextScreen.
     */
    private boolean userLoggedIn = false;
    private ProgressDialog progressDialog;
    /**
     * The five onboarding pages, in pager order. Their indices 0 to 4 line up with the colors
     * array in setupViewPager.
     */
    private List<Fragment> fragments;
    private SharedPreferences prefs;
    private User user;
    /**
     * Set only when the launch data URI contains "/#/resetPassword", and passed on to the login
     * screen.
     */
    private String redirectUrl;
    /**
     * Created once in onCreate and reused by every showUpdateDialog call. handleVersionCheck
     * checks isShowing so that a second check does not stack on an open dialog.
     */
    private Dialog updateDialog;
    private AppUpdateManager appUpdateManager;
    private AppUpdateInfo appUpdateInfo;
    /**
     * Ensures the indefinite "downloading" snackbar is shown once per download;
     * showInstallSnackbar resets it.
     */
    private Boolean updateDownloading = false;
    /**
     * Set only when a required update was cancelled or failed. onResume then queries update info
     * again instead of only looking for an install that is in progress.
     */
    private Boolean updateFlowDone = false;
    /**
     * Chooses IMMEDIATE over FLEXIBLE in startUpdateFlow and decides in onActivityResult whether
     * cancelling closes the activity.
     */
    private Boolean updateRequired = false;
    /**
     * ukid and collegeName are used only to tag warning log entries; both stay null when no user
     * details are stored.
     */
    private String ukid;
    private String collegeName;

    /**
     * Kept in a field so that the same listener instance registered in startUpdateFlow can be
     * unregistered in onStop.
     */
    private final InstallStateUpdatedListener installStateListener = this::onInstallStateChanged;

    /**
     * Upgrade button handler. For an optional update it sets the application-wide cancelled flag,
     * so the recommended-update branch of handleVersionCheck is skipped later, and it closes the
     * dialog. A forced dialog stays open behind the store. It does not continue to the next screen
     * itself.
     */
    private void openPlayStore(boolean force, View v) {
        if (!force) {
            ((CollPollApplication) getApplicationContext()).setUpdateCancelledByUser(true);
            updateDialog.dismiss();
        }
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        // It tries the store app's market scheme first. If no installed app handles that intent,
        // ActivityNotFoundException triggers the fallback to the store's web page in a browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Stores the offered version under "ignoreVersion". handleVersionCheck skips the dialog while
     * the latest version equals it: ignoring "2.0.0" suppresses later offers of "2.0.0", but
     * "2.0.1" is offered again.
     */
    private void ignoreUpdate(String latestVersion, View v) {
        prefs.edit().putString("ignoreVersion", latestVersion).apply();
        updateDialog.dismiss();
        proceedAfterUpdateCheck();
    }

    /**
     * Runs on back press or an outside touch, which only a non-forced dialog allows. It sets the
     * same session-wide cancelled flag as the upgrade path and then continues the launch flow.
     */
    private void onUpdateDialogCancel(DialogInterface dialog) {
        ((CollPollApplication) getApplicationContext()).setUpdateCancelledByUser(true);
        updateDialog.dismiss();
        proceedAfterUpdateCheck();
    }

    /**
     * Needs appUpdateInfo, which onAppUpdateInfo stores just before calling here. The install
     * listener is registered after the flow starts so that flexible downloads drive the snackbars.
     * Any exception is only logged.
     */
    private void startUpdateFlow() {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateRequired ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, this, REQUEST_CODE_UPDATE);
            appUpdateManager.registerListener(installStateListener);
        } catch (Exception ex) {
            RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.APP_UPDATE_FAILURE, "Update request failed with " + ex.getMessage(), ukid, collegeName);
        }
    }

    /**
     * Does nothing once the splash is hidden. With animation, the view stays for 1000 ms and then
     * fades over another 1000 ms, about two seconds in all; without it, the view disappears at
     * once.
     */
    private void hideSplash(boolean showAnimation) {
        if (splashView.getVisibility() == View.VISIBLE) {
            if (showAnimation) {
                // A Handler created here is bound to the main thread's looper, so the runnable
                // touches the view on the UI thread.
                new Handler().postDelayed(hideSplashRunnable, 1000);
            } else {
                splashView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fades the splash from fully opaque to transparent. Because AlphaAnimation changes only how
     * the view is drawn, the end callback has to set GONE so the view stops covering the pager.
     */
    private Runnable hideSplashRunnable = new Runnable() {
        @Override
        public void run() {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(1000);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation anim) {
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                    splashView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation anim) {
                }
            });
            splashView.startAnimation(fadeOut);
        }
    };

    /**
     * Asks the update manager to install the update that has finished downloading.
     */
    private void onInstallClick(View v) {
        appUpdateManager.completeUpdate();
    }

    /**
     * Called when a flexible download completes, and from onResume for an update already in
     * progress. The action button starts the install, and the snackbar stays for 5000 ms.
     */
    private void showInstallSnackbar() {
        updateDownloading = false;
        Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.",
                5000)
                .setAction("INSTALL", this::onInstallClick)
                .setActionTextColor(getResources().getColor(R.color.material_teal)).show();
    }

    /**
     * The flag makes repeated DOWNLOADING events, which arrive as progress changes, show the
     * indefinite snackbar only once.
     */
    private void showDownloadingSnackbar() {
        if (!updateDownloading) {
            updateDownloading = true;
            Snackbar.make(findViewById(android.R.id.content), "Please wait while we download the update.", Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    /**
     * Only DOWNLOADING and DOWNLOADED change the UI; every other install status is ignored.
     */
    private void onInstallStateChanged(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            showDownloadingSnackbar();
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showInstallSnackbar();
        }
    }

    /**
     * Fills the shared update dialog. setContentView has to run before the findViewById calls, or
     * they find nothing. Buttons and the cancel listener are replaced on each call, so only the
     * latest version and force setting apply.
     */
    private void showUpdateDialog(String version, String updateDescription, boolean force) {
        updateDialog.setTitle(String.format(Locale.ENGLISH, "Version Update %s", version));
        updateDialog.setContentView(R.layout.dialog_version_upgrade);
        TextView summaryTextView = updateDialog.findViewById(R.id.summaryTextView);
        Button ignoreButton = updateDialog.findViewById(R.id.ignoreButton);
        View ignoreDivider = updateDialog.findViewById(R.id.ignoreDivider);
        Button upgradeButton = updateDialog.findViewById(R.id.upgradeButton);
        // unescapeJava turns escape sequences written into the remote text, such as a backslash
        // followed by n, into real line breaks before display.
        updateDescription = String.format(Locale.ENGLISH, "Update %s is available for download.\n\nWhat's new\n\n%s", version,
                StringEscapeUtils.unescapeJava(updateDescription));
        summaryTextView.setText(updateDescription);

        // A forced dialog hides the ignore option and cannot be dismissed by back or an outside
        // touch, so the only way out is the store.
        if (force) {
            ignoreDivider.setVisibility(View.GONE);
            ignoreButton.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.VISIBLE);
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
        } else {
            ignoreButton.setVisibility(View.VISIBLE);
            upgradeButton.setVisibility(View.VISIBLE);
            updateDialog.setCanceledOnTouchOutside(true);
        }

        upgradeButton.setOnClickListener(v -> {
            openPlayStore(force, v);
        });
        ignoreButton.setOnClickListener(v -> {
            ignoreUpdate(version, v);
        });
        updateDialog.setOnCancelListener(dialog -> {
            onUpdateDialogCancel(dialog);
        });

        updateDialog.show();
    }

    /**
     * collegeDetail is null when preferences lack the key. A logged-out user sees the pager only
     * if backButtonLeadsToHome is true or no college is saved; a saved college, or any logged-in
     * user, goes to the login screen.
     */
    private void openNextScreen() {
        String collegeDetail = prefs != null && prefs.contains("selectedCollegeDetail")
                ? prefs.getString("selectedCollegeDetail", "") : null;
        if (!userLoggedIn && (backButtonLeadsToHome || collegeDetail == null || collegeDetail.isEmpty())) {
            hideSplash(backButtonLeadsToHome);
            setupViewPager();
        } else {
            Intent loginActivityIntent = new Intent(getApplicationContext(), LoginActivity.class);
            // Passes an empty string rather than null when no reset-password link arrived.
            loginActivityIntent.putExtra("redirectUrl", redirectUrl != null ? redirectUrl : "");
            startActivity(loginActivityIntent);
            // Finishing removes this screen from the back stack, so back from the login screen
            // does not return to onboarding.
            finish();
        }
    }

    /**
     * Fires only with stored user details. The reply arrives in onSuccessResponse under the
     * "loadUserBoothsTag" tag and is cached there.
     */
    private void loadUserBooths() {
        if (user != null) {
            BoothApiService.getBooths("loadUserBoothsTag", user.getUkid(), Utils.getToken(this), this, this);
        }
    }

    private int extractIdFromLink(String url, String regexPath) {
        String regex = "(http://www\\.|https://www\\.|http://|https://|www\\.)?[a-z0-9]+.[a-z0-9]+.[a-z0-9]+" + regexPath + "(?:/[a-zA-Z0-9]+)?/[0-9]+";
        Pattern pattern = Pattern.compile(regex);
        Pattern patternIds = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            Matcher idsMatcher = patternIds.matcher(url.toLowerCase());
            if (idsMatcher.find()) {
                return Integer.parseInt(idsMatcher.group(0));
            }
        }
        return 0;
    }

    private ArrayList<Integer> extractIdPairFromLink(String url, String regexPath) {
        ArrayList<Integer> ids = new ArrayList<>();
        String regex = "(http://www\\.|https://www\\.|http://|https://|www\\.)?[a-z0-9]+.[a-z0-9]+.[a-z0-9]+" + regexPath + "(?:/[a-zA-Z0-9]+)?/[0-9]+";
        Pattern pattern = Pattern.compile(regex);
        Pattern patternIds = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            Matcher idsMatcher = patternIds.matcher(url.toLowerCase());
            // the first two numbers in the link are the class id and the discussion id
            if (idsMatcher.find()) {
                int firstId = Integer.parseInt(idsMatcher.group(0));
                if (idsMatcher.find()) {
                    ids.add(firstId);
                    ids.add(Integer.parseInt(idsMatcher.group(0)));
                }
            }
        }
        return ids;
    }

    /**
     * Without updateV2, the stable-version branch comes first and shows an optional dialog, then
     * the recommended branch may force one. With updateV2, it sets updateRequired and hands over
     * to the update manager. An instance list limits a rule to colleges whose id is listed; a null
     * or empty list applies it to everyone. Versions count only when versionCompare ranks them
     * above the fixed version string.
     */
    private void handleVersionCheck(String latestVersion, String stableVersion, String latestVersionContent, boolean update, boolean forceUpdate, boolean updateV2, ArrayList<Integer> eligibleInstances, ArrayList<Integer> stableInstances) {
        // Reads prefs, so it relies on onCreate assigning prefs before it starts the update check.
        String collegeDetailString = prefs.getString("selectedCollegeDetail", "");
        CollegeDetail selectedCollegeDetails = null;
        if (!collegeDetailString.isEmpty()) {
            selectedCollegeDetails = CollPollApplication.getInstance().getGson().fromJson(collegeDetailString, CollegeDetail.class);
        }
        if (!updateV2) {
            // Stable-version rule: the dialog is always optional here. A college outside a
            // non-empty stableInstances list, or no saved college, continues without a dialog.
            if (stableVersion != null && !stableVersion.isEmpty() && Utils.versionCompare(stableVersion, "1.114.1") > 0) {
                if (stableInstances != null && stableInstances.size() > 0) {
                    if (selectedCollegeDetails != null && stableInstances.contains(selectedCollegeDetails.getId())) {
                        showUpdateDialog(latestVersion, latestVersionContent, false);
                    } else {
                        proceedAfterUpdateCheck();
                    }
                } else {
                    showUpdateDialog(latestVersion, latestVersionContent, false);
                }
            } else if (update && !((CollPollApplication) getApplicationContext()).isUpdateCancelledByUser()) {
                String ignoredVersion = prefs.getString("ignoreVersion", "");
                if (latestVersion != null && !latestVersion.isEmpty() && Utils.versionCompare(latestVersion, "1.114.1") > 0) {
                    // A version the user chose to ignore skips the dialog, but only when no dialog
                    // is already open. If one is showing, nothing happens here and its buttons
                    // drive the flow.
                    if (!latestVersion.equals(ignoredVersion) && updateDialog != null && !updateDialog.isShowing()) {
                        if (eligibleInstances != null && eligibleInstances.size() > 0) {
                            if (selectedCollegeDetails != null && eligibleInstances.contains(selectedCollegeDetails.getId())) {
                                showUpdateDialog(latestVersion, latestVersionContent, forceUpdate);
                            } else {
                                proceedAfterUpdateCheck();
                            }
                        } else {
                            showUpdateDialog(latestVersion, latestVersionContent, forceUpdate);
                        }
                    } else if (updateDialog != null && !updateDialog.isShowing()) {
                        proceedAfterUpdateCheck();
                    }
                } else {
                    proceedAfterUpdateCheck();
                }
            } else {
                proceedAfterUpdateCheck();
            }
        } else {
            // Stable version with updateV2: a listed college, or no restricting list, makes the
            // update IMMEDIATE. For example, with stableInstances [12, 40], college 40 gets
            // IMMEDIATE and college 7 gets FLEXIBLE. With a list but no saved college,
            // updateRequired is true.
            if (stableVersion != null && !stableVersion.isEmpty() && Utils.versionCompare(stableVersion, "1.114.1") > 0) {
                if (selectedCollegeDetails != null && stableInstances != null && stableInstances.size() > 0) {
                    updateRequired = stableInstances.contains(selectedCollegeDetails.getId());
                } else {
                    updateRequired = true;
                }
                checkAppUpdateInfo();
            } else if (latestVersion != null && !latestVersion.isEmpty() && Utils.versionCompare(latestVersion, "1.114.1") > 0) {
                // forceUpdate without a list, or without a saved college, requires the update;
                // otherwise list membership decides. A non-forced latest version always uses the
                // FLEXIBLE flow.
                if (forceUpdate) {
                    if (eligibleInstances == null || eligibleInstances.size() == 0) {
                        updateRequired = true;
                    } else {
                        if (selectedCollegeDetails == null) {
                            updateRequired = true;
                        } else {
                            updateRequired = eligibleInstances.contains(selectedCollegeDetails.getId());
                        }
                    }
                } else {
                    updateRequired = false;
                }
                checkAppUpdateInfo();
            } else {
                proceedAfterUpdateCheck();
            }
        }
    }

    /**
     * For push payloads, each type fills a Bundle of screen arguments, NotificationActionHelper
     * opens the matching screen, and user authentication then runs in the background. Unknown type
     * or verbType names make valueOf throw IllegalArgumentException, and missing ones throw
     * NullPointerException. Non-numeric ids also land in the catch, because NumberFormatException
     * extends IllegalArgumentException. Every failure is logged and falls back to openNextScreen.
     */
    private void handleNotificationIntent(Intent notificationIntent) {
        if (notificationIntent.hasExtra("type")) {
            try {
                NotificationObjectTypes notificationType = NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("type"));
                // The raw type string is copied into the bundle that the target screen receives.
                Bundle objectsGroupedByType = new Bundle();
                objectsGroupedByType.putString("type", notificationIntent.getStringExtra("type"));

                switch (notificationType) {
                    case BOOTH:
                        if (notificationIntent.hasExtra("content")) {
                            objectsGroupedByType.putString("filterName", notificationIntent.getStringExtra("content"));
                        }
                        if (notificationIntent.hasExtra("id")) {
                            // The "id" extra arrives as a string and is parsed here. A non-numeric
                            // value aborts the whole redirect through the catch block.
                            objectsGroupedByType.putInt("filterId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                        }
                        if (notificationIntent.getStringExtra("filterType") != null) {
                            objectsGroupedByType.putInt("filterType", Integer.parseInt(notificationIntent.getStringExtra("filterType")));
                        }
                        // Also refreshes the cached booth list in the background; the reply only
                        // updates the cache and does not block the redirect.
                        loadUserBooths();
                        break;
                    case ACADEMICS_PAST:
                        objectsGroupedByType.putBoolean("switchToPastTermFragment", true);
                        break;
                    case CARD:
                        objectsGroupedByType.putBoolean("switchToCardFragment", true);
                        break;
                    case ATTENDANCE:
                        if (notificationIntent.hasExtra("content")) {
                            objectsGroupedByType.putString("className", notificationIntent.getStringExtra("content"));
                        }
                        if (notificationIntent.hasExtra("id")) {
                            // Unlike most cases, the class id is passed here as a string, not an
                            // int.
                            objectsGroupedByType.putString("classId", notificationIntent.getStringExtra("id"));
                        }
                        break;
                    case CAMPUS_HELP_CENTRE:
                        if (notificationIntent.hasExtra("id")) {
                            objectsGroupedByType.putInt("requestId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                        }
                        break;
                    case SERVICE_REQUEST:
                        if (notificationIntent.hasExtra("id")) {
                            objectsGroupedByType.putInt("id", Integer.parseInt(notificationIntent.getStringExtra("id")));
                        }
                        break;
                    case ASSIGNMENT:
                        // verbType has to name a known object type, otherwise the redirection fails
                        NotificationObjectTypes notificationObjectType = NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType"));
                        if (notificationIntent.hasExtra("parentId") && notificationIntent.hasExtra("id")) {
                            objectsGroupedByType.putInt("classId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                            objectsGroupedByType.putInt("assignmentId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                        }
                        break;
                    case PLACEMENT:
                        // A missing verbType gives valueOf(null), which throws
                        // NullPointerException and takes the fallback path. Any other verb adds no
                        // ids, so the placement screen opens without a target.
                        if (NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType")).equals(NotificationObjectTypes.PLACEMENT_STATUS_CHANGE)) {
                            if (notificationIntent.hasExtra("id")) {
                                objectsGroupedByType.putInt("opportunityID", Integer.parseInt(notificationIntent.getStringExtra("id")));
                                objectsGroupedByType.putBoolean("backButtonLeadsToHomeActivity", true);
                            }
                        }
                        break;
                    case DISCUSSION_FORUM:
                        if (NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType")) == NotificationObjectTypes.DISCUSSION_CREATED) {
                            if (notificationIntent.hasExtra("parentId") && notificationIntent.hasExtra("id")) {
                                objectsGroupedByType.putInt("classId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                                objectsGroupedByType.putInt("discussionId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                            }
                        }
                        break;
                    case CLASSROOM_QUIZ:
                        // Quiz verbs that point at a quiz pass the class id under the V2 classroom
                        // feature, or the quiz id otherwise. Every other verb, including
                        // TIMED_QUIZ_PUBLISHED, only asks for the classroom tab.
                        NotificationObjectTypes quizNotificationObject = NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType"));
                        switch (quizNotificationObject) {
                            case QUIZ_PUBLISHED:
                            case QUIZ_RESULTS_DECLARED:
                            case QUIZ_DEADLINE_REMINDER:
                            case QUIZ_DEADLINE_CHANGE:
                                if (Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_V2)) {
                                    if (notificationIntent.hasExtra("parentId")) {
                                        objectsGroupedByType.putInt("classId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                                        objectsGroupedByType.putBoolean("backButtonLeadsToHomeActivity", true);
                                    }
                                } else {
                                    if (notificationIntent.hasExtra("id")) {
                                        objectsGroupedByType.putInt("quizId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                                        objectsGroupedByType.putBoolean("backButtonLeadsToHomeActivity", true);
                                    }
                                }
                                break;
                            default:
                                objectsGroupedByType.putBoolean("switchToClassroomFragment", true);
                                break;
                        }
                        break;
                    // Class and session ids are nested in a "dataSet" bundle. If either is
                    // missing, the classroom tab opens instead.
                    case CLASSROOM_V2:
                        if (notificationIntent.hasExtra("parentId") && notificationIntent.hasExtra("id")) {
                            Bundle dataSet = new Bundle();
                            dataSet.putInt("classId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                            dataSet.putInt("sessionId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                            objectsGroupedByType.putBundle("dataSet", dataSet);
                        } else {
                            objectsGroupedByType.putBoolean("switchToClassroomFragment", true);
                        }
                        break;
                    case MULTIPLE_QUESTION:
                    case NOTICE:
                    case POST:
                        // For COMMENT_TAG and POST_COMMENT_TAG the feed id comes from parentId;
                        // for other verbs, or when verbType is absent, it comes from id.
                        if (notificationIntent.hasExtra("verbType")) {
                            NotificationTypes notificationTypes = NotificationTypes.valueOf(notificationIntent.getStringExtra("verbType"));
                            if (notificationTypes.equals(NotificationTypes.COMMENT_TAG) || notificationTypes.equals(NotificationTypes.POST_COMMENT_TAG)) {
                                if (notificationIntent.hasExtra("parentId")) {
                                    objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                                }
                            } else {
                                if (notificationIntent.hasExtra("id")) {
                                    objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                                }
                            }
                        } else {
                            if (notificationIntent.hasExtra("id")) {
                                objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                            }
                        }
                        break;
                    case COMMENT:
                        // Only POST_COMMENT_REPLY reads parentId as the feed id; every other
                        // comment verb uses id.
                        if (notificationIntent.hasExtra("verbType")) {
                            NotificationTypes notificationTypes = NotificationTypes.valueOf(notificationIntent.getStringExtra("verbType"));
                            if (notificationTypes.equals(NotificationTypes.POST_COMMENT_REPLY)) {
                                if (notificationIntent.hasExtra("parentId")) {
                                    objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("parentId")));
                                }
                            } else {
                                if (notificationIntent.hasExtra("id")) {
                                    objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                                }
                            }
                        } else {
                            if (notificationIntent.hasExtra("id")) {
                                objectsGroupedByType.putInt("feedId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                            }
                        }
                        break;
                    case FEE:
                        if (NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType")).equals(NotificationObjectTypes.FEE_REMINDER)) {
                            if (notificationIntent.hasExtra("id")) {
                                objectsGroupedByType.putInt("filterId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                            }
                        }
                        break;
                    case VENUE_BOOKING:
                        if (notificationIntent.hasExtra("verbType")) {
                            objectsGroupedByType.putString("filterType", notificationIntent.getStringExtra("verbType"));
                        }
                        break;
                    case DIRECT_MESSAGING:
                    case MARKETPLACE:
                        if (notificationIntent.hasExtra("id")) {
                            objectsGroupedByType.putInt("filterId", Integer.parseInt(notificationIntent.getStringExtra("id")));
                        }
                        break;
                    case HOSTEL_ATTENDANCE:
                        // The first feature entry named HOSTEL_ATTENDANCE, compared without case,
                        // decides whether the feature is active.
                        boolean isFeatureActive = false;
                        List<UserFeature> userFeatures = Utils.getActiveFeatures(this);
                        if (userFeatures != null && userFeatures.size() > 0) {
                            for (UserFeature feature : userFeatures) {
                                if ("HOSTEL_ATTENDANCE".equalsIgnoreCase(feature.getFeature())) {
                                    isFeatureActive = feature.isEnabled();
                                    break;
                                }
                            }
                        }
                        // Only a student with the feature enabled gets the hostel page URL. Anyone
                        // else is rerouted by changing the type to CARD, so the card screen opens.
                        // A null user type throws into the catch.
                        if (user != null && user.getUserType().equalsIgnoreCase("student") && isFeatureActive) {
                            objectsGroupedByType.putString("redirectUrl", CollPollApplication.getInstance().getRootUrl() + "/#/studentHostel");
                        } else {
                            notificationType = NotificationObjectTypes.CARD;
                        }
                        break;
                    default:
                        break;
                }
                // Set last so that it is true for every notification, whatever the cases above
                // stored.
                objectsGroupedByType.putBoolean("backButtonLeadsToHomeActivity", true);
                if (notificationIntent.hasExtra("numUnreadNotifications")) {
                    // The -1 defaults are never used, because each read is guarded by hasExtra.
                    objectsGroupedByType.putInt("numUnreadNotifications", notificationIntent.getIntExtra("numUnreadNotifications", -1));
                }
                if (notificationIntent.hasExtra("selectedNotificationId")) {
                    objectsGroupedByType.putInt("selectedNotificationId", notificationIntent.getIntExtra("selectedNotificationId", -1));
                }

                // Quiz notifications open the QUIZ_V2 screen when the V2 classroom feature is on.
                // Otherwise, TIMED_QUIZ_PUBLISHED and QUIZ_DEADLINE_CHANGE open screens named
                // after the verb, and every other type opens the screen named after the type.
                if (notificationType.equals(NotificationObjectTypes.CLASSROOM_QUIZ)) {
                    if (Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_V2)) {
                        NotificationActionHelper.startActivity(NotificationObjectTypes.QUIZ_V2.getName(), objectsGroupedByType, this);
                    } else {
                        if (notificationIntent.hasExtra("verbType")) {
                            NotificationObjectTypes quizNotificationObject = NotificationObjectTypes.valueOf(notificationIntent.getStringExtra("verbType"));
                            if (quizNotificationObject.equals(NotificationObjectTypes.TIMED_QUIZ_PUBLISHED) || quizNotificationObject.equals(NotificationObjectTypes.QUIZ_DEADLINE_CHANGE)) {
                                NotificationActionHelper.startActivity(quizNotificationObject.getName(), objectsGroupedByType, this);
                            } else {
                                NotificationActionHelper.startActivity(notificationType.getName(), objectsGroupedByType, this);
                            }
                        } else {
                            NotificationActionHelper.startActivity(notificationType.getName(), objectsGroupedByType, this);
                        }
                    }
                } else {
                    NotificationActionHelper.startActivity(notificationType.getName(), objectsGroupedByType, this);
                }
                // The thread-pool executor runs authentication in parallel instead of queuing it
                // behind other AsyncTasks on the default serial executor.
                new AuthenticateUserAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (IllegalArgumentException | NullPointerException ex) {
                RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Redirection failed for " + notificationIntent.getStringExtra("type") + " with " + ex.getMessage(), ukid, collegeName);
                openNextScreen();
            }
        } else if (notificationIntent.getData() != null) {
            Uri dataUrl = notificationIntent.getData();
            if (dataUrl != null && CollPollApplication.getInstance().getRootUrl() != null) {
                // Requires the trailing slash after "posts". A valid post id opens the post
                // details with back leading home; an id of 0 shows a toast, logs a warning and
                // leaves through back handling.
                if (dataUrl.toString().contains(CollPollApplication.getInstance().getRootUrl() + "/#/posts/")) {
                    Bundle dataSet = new Bundle();
                    int postId = extractIdFromLink(dataUrl.toString(), "/#/posts");
                    if (postId != 0) {
                        dataSet.putInt("feedId", postId);
                        dataSet.putBoolean("backButtonLeadsToHomeActivity", true);
                        Intent postIntent = new Intent(this, ExpandedDetailsActivity.class);
                        postIntent.putExtras(dataSet);
                        startActivity(postIntent);
                    } else {
                        Toast.makeText(this, getString(R.string.message_inavlid_link_action), Toast.LENGTH_SHORT).show();
                        RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Invalid link or postId not found", ukid, collegeName);
                        // Calls the superclass back handling directly, so any back override in
                        // this class is not used.
                        super.onBackPressed();
                    }
                } else if (dataUrl.toString().contains(CollPollApplication.getInstance().getRootUrl() + "/#/helpCenter/")) {
                    Bundle dataSet = new Bundle();
                    int requestId = extractIdFromLink(dataUrl.toString(), "/#/helpCenter");
                    if (requestId != 0) {
                        dataSet.putInt("requestId", requestId);
                        dataSet.putBoolean("backButtonLeadsToHomeActivity", true);
                        Intent postIntent = new Intent(this, CHCRequestDetailsActivity.class);
                        postIntent.putExtras(dataSet);
                        startActivity(postIntent);
                    } else {
                        Toast.makeText(this, getString(R.string.message_inavlid_link_action), Toast.LENGTH_SHORT).show();
                        RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Invalid link or requestId not found", ukid, collegeName);
                        super.onBackPressed();
                    }
                } else if (dataUrl.toString().contains(CollPollApplication.getInstance().getRootUrl() + "/#/classroom/")) {
                    Bundle dataSet = new Bundle();
                    ArrayList<Integer> dataIds = extractIdPairFromLink(dataUrl.toString(), "/#/classroom");
                    if (dataIds.size() > 1) {
                        dataSet.putInt("classId", dataIds.get(0));
                        dataSet.putInt("discussionId", dataIds.get(1));
                        dataSet.putBoolean("backButtonLeadsToHomeActivity", true);
                        Intent postIntent = new Intent(this, DiscussionDetailsActivity.class);
                        postIntent.putExtras(dataSet);
                        startActivity(postIntent);
                    } else {
                        Toast.makeText(this, getString(R.string.message_inavlid_link_action), Toast.LENGTH_SHORT).show();
                        RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Invalid link or requestId not found", ukid, collegeName);
                        super.onBackPressed();
                    }
                } else if (dataUrl.toString().contains(CollPollApplication.getInstance().getRootUrl())) {
                    openNextScreen();
                } else {
                    RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Link does not belong to instance", ukid, collegeName);
                    openNextScreen();
                }
            } else {
                RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, "Uri is null or root url is null", ukid, collegeName);
                openNextScreen();
            }
        } else {
            openNextScreen();
        }
    }

    /**
     * The result goes to onAppUpdateInfo, which either starts the update flow or continues; a
     * failed query goes to onUpdateInfoFailure, which continues.
     */
    private void checkAppUpdateInfo() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onAppUpdateInfo)
                .addOnFailureListener(this::onUpdateInfoFailure);
    }

    /**
     * Stores the info for startUpdateFlow. An update the developer triggered that is still in
     * progress counts as available, so an interrupted flow is started again.
     */
    private void onAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow();
        } else {
            proceedAfterUpdateCheck();
        }
    }

    /**
     * Failure path of the update-info query made by checkAppUpdateInfo; it continues the launch
     * flow as if no update existed.
     */
    private void onUpdateInfoFailure(Exception e) {
        proceedAfterUpdateCheck();
    }

    /**
     * Single point where update handling ends and routing begins. Callers include the dialog
     * handlers, the update callbacks, loadWithDefault and onActivityResult.
     */
    private void proceedAfterUpdateCheck() {
        if (userLoggedIn) {
            handleNotificationIntent(getIntent());
        } else {
            openNextScreen();
        }
    }

    /**
     * Called from onCreate and again from openNextScreen. Each call installs a fresh adapter over
     * the same fragment list and adds another page listener.
     */
    private void setupViewPager() {
        ViewPager viewPager = findViewById(R.id.onBoardingViewPager);
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        TabLayout viewPagerIndicator = findViewById(R.id.viewPagerIndicator);
        viewPagerIndicator.setupWithViewPager(viewPager);

        int colorOne = ContextCompat.getColor(this, R.color.one);
        int colorTwo = ContextCompat.getColor(this, R.color.two);
        int colorThree = ContextCompat.getColor(this, R.color.three);
        int colorFour = ContextCompat.getColor(this, R.color.four);
        int colorFive = ContextCompat.getColor(this, R.color.five);

        // Index i is the background color of page i; the pager has exactly five pages.
        final int colors[] = {colorOne, colorTwo, colorThree, colorFour, colorFive};
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Once a page settles, its exact color is set, which removes any drift left by the
                // scroll blending.
                switch (position) {
                    case 0:
                        viewPager.setBackgroundColor(colorOne);
                        break;
                    case 1:
                        viewPager.setBackgroundColor(colorTwo);
                        break;
                    case 2:
                        viewPager.setBackgroundColor(colorThree);
                        break;
                    case 3:
                        viewPager.setBackgroundColor(colorFour);
                        break;
                    case 4:
                        viewPager.setBackgroundColor(colorFive);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends the current page color toward the next one by the scroll offset. For
                // example, position 1 at offset 0.5 gives the midpoint of colorTwo and colorThree.
                // The last page blends with itself so that index 5 is never read.
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colors[position], colors[position == 4 ? position : position + 1]);
                viewPager.setBackgroundColor(colorUpdate);
            }
        });
    }

    /**
     * Order matters here. Views are bound first, for hideSplash. prefs and userLoggedIn are read,
     * and the root URL is set on the application object, before ForceUpdateChecker runs, because
     * its callbacks read all three. The pager is built right away so it is ready when the splash
     * goes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        updateDialog = new Dialog(this);

        user = Utils.getUserDetails(this);
        fragments = new ArrayList<>();
        fragments.add(new ScreenOneFragment());
        fragments.add(new ScreenTwoFragment());
        fragments.add(new ScreenThreeFragment());
        fragments.add(new ScreenFourFragment());
        fragments.add(new ScreenFiveFragment());

        // The intent extra controls the splash fade and the pager choice in openNextScreen. Only
        // reset-password links are kept as redirectUrl; other data URIs are handled later by
        // handleNotificationIntent.
        if (getIntent() != null) {
            if (getIntent().hasExtra("backButtonLeadsToHomeActivity")) {
                backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
            }
            if (getIntent().getData() != null && getIntent().getData().toString().contains("/#/resetPassword")) {
                redirectUrl = getIntent().getDataString();
            }
        }

        // getUkid may return null, so ukid stays null rather than becoming the text "null".
        if (user != null) {
            if (user.getUkid() != null) {
                ukid = String.valueOf(user.getUkid());
            }
            collegeName = user.getCollegeName();
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);

        prefs = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        // The login flag decides routing after the update check; it defaults to false when never
        // written.
        userLoggedIn = prefs.getBoolean("userLoggedIn", false);
        String rootUrl = prefs.getString("url", null);
        // May store null. handleNotificationIntent checks for that before matching deep links.
        CollPollApplication.getInstance().setRootUrl(rootUrl);

        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // Logged-in users and back-to-home launches get the delayed fade. Every other launch drops
        // the splash at once to show the pager.
        hideSplash(backButtonLeadsToHome || userLoggedIn);
        setupViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    /**
     * Unlike openNextScreen, this passes redirectUrl as is, so the extra may be null.
     */
    @OnClick(R.id.btn_login)
    void onLoginClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("redirectUrl", redirectUrl);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_register)
    void onRegisterClick() {
        startActivity(new Intent(this, SignUpActivity.class));
        finish();
    }

    /**
     * A failed booth request only closes the progress dialog, and the cached booths stay
     * unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only booth replies are processed. The "res" array is cached as raw JSON text, and a
     * malformed body or a missing array is printed and ignored.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if ("loadUserBoothsTag".equals(tag)) {
            try {
                JSONArray boothsResponse = new JSONObject(response).getJSONArray("res");
                Utils.commitBoothsToCache(this, boothsResponse.toString());
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Preferences are fetched again on every resume. After a required update was cancelled or
     * failed, update info is queried and the flow may start again. Otherwise the query only looks
     * for a developer-triggered update in progress, to offer its install.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);

        prefs = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (updateFlowDone) {
            checkAppUpdateInfo();
        } else {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onResumeAppUpdateInfo);
        }
    }

    /**
     * Continues the launch as if no update were needed, with no version rules applied.
     */
    @Override
    public void loadWithDefault() {
        proceedAfterUpdateCheck();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * RESULT_OK asks the update manager to complete a required update; for an optional one the
     * download goes on in the background, its install snackbar offers the install once it is done,
     * and the launch continues. Cancellation or failure closes the activity when the update is
     * required, and otherwise continues the launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPDATE) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    if (updateRequired != null && updateRequired) {
                        appUpdateManager.completeUpdate();
                    } else {
                        proceedAfterUpdateCheck();
                    }
                    break;
                }
                case Activity.RESULT_CANCELED:
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED: {
                    // updateRequired is a Boolean, so it is checked for null before unboxing.
                    if (updateRequired != null && updateRequired) {
                        updateFlowDone = true;
                        finish();
                    } else {
                        proceedAfterUpdateCheck();
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    /**
     * Offers the install snackbar only when an update the developer triggered is already in
     * progress; every other availability state is ignored.
     */
    private void onResumeAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                showInstallSnackbar();
            } catch (Exception ex) {
                RegisterLog.Companion.registerWarningLog("OnboardingActivity", AnalyticsTypes.APP_UPDATE_FAILURE, "Resume request failed with " + ex.getMessage(), ukid, collegeName);
            }
        }
    }

    /**
     * Pairs with the registration in startUpdateFlow, so install events stop reaching this
     * activity once it is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        appUpdateManager.unregisterListener(installStateListener);
    }

    /**
     * Maps the remote-config bundle onto handleVersionCheck arguments. The recommended and force
     * flags become update and forceUpdate, and the retain version becomes stableVersion. Instance
     * lists arrive as JSON integer arrays: "[3,17]" becomes [3, 17], while null or empty text
     * stays null, which means no college restriction. Tracking settings are saved to preferences
     * before the version check runs.
     */
    @Override
    public void onUpdateNeeded(Bundle bundle) {
        HashMap<String, Object> updateTrackers = new HashMap<>();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds an
        // ArrayList of Integer rather than of Double.
        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        boolean updateMessVersion;
        boolean updateVersion;
        boolean useVersionTwo;
        String eligibleInstances;
        String stableInstances;
        String newVersionLatestUpdate;
        String stableVersion;
        String latestVersionDetails;
        ArrayList<Integer> eligibleInstanceList = null;
        ArrayList<Integer> stableInstanceList = null;

        updateMessVersion = bundle.getBoolean("android_recommended_update", false);
        updateVersion = bundle.getBoolean("android_force_update_required", false);
        useVersionTwo = bundle.getBoolean("android_use_version_2", false);
        eligibleInstances = bundle.getString("android_eligible_instances");
        stableInstances = bundle.getString("android_retain_instances");
        newVersionLatestUpdate = bundle.getString("android_force_update_latest_version");
        stableVersion = bundle.getString("android_force_update_retain_version");
        latestVersionDetails = bundle.getString("android_force_update_latest_version_content");

        updateTrackers.put("inAppRating", bundle.getBoolean("android_in_app_rating", false));
        updateTrackers.put("gmeetStatus", bundle.getBoolean("android_session_gmeet_status", false));
        updateTrackers.put("pushNotificationStatus", bundle.getBoolean("android_push_notification_status", false));
        // The interval arrives as a long and is narrowed to int; values beyond int range wrap.
        updateTrackers.put("appRatingInterval", (int) bundle.getLong("android_app_rating_interval", 0));
        updateTrackers.put("appRatingInstances", bundle.getString("android_app_rating_instances"));
        updateTrackers.put("messQrInterval", bundle.getString("android_mess_qr_interval"));

        if (eligibleInstances != null && !eligibleInstances.isEmpty()) {
            eligibleInstanceList = CollPollApplication.getInstance().getGson().fromJson(eligibleInstances, listType);
        }

        if (stableInstances != null && !stableInstances.isEmpty()) {
            stableInstanceList = CollPollApplication.getInstance().getGson().fromJson(stableInstances, listType);
        }

        // Saves the in-app rating, meeting, push and interval settings before routing, so screens
        // opened afterwards can read them.
        Utils.updateSharedPreference(this, updateTrackers);
        handleVersionCheck(newVersionLatestUpdate, stableVersion, latestVersionDetails, updateMessVersion, updateVersion, useVersionTwo, eligibleInstanceList, stableInstanceList);
    }
}
