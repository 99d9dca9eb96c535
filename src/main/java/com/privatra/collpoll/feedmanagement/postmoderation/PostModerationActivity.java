/*
 * Runs a report-post or take-down-post flow, chosen by the "action" intent extra, as a drill-down
 * through a tree of options. The options arrive as a JSON array, and groupOptionsByParent files
 * them into optionsByParent by parent id. Each screen is a PostModerationOptionsFragment showing
 * one group, and per-depth arrays remember each screen's group, choice and label so back
 * navigation can restore them. Options are first read from the SharedPreferences cache and then
 * requested from the server, and every reply is routed by tag through onSuccessResponse,
 * onErrorResponse or onNoNetworkConnection. A successful take-down deletes the local copy of the
 * post on a background task and then returns to HomeActivity.
 */
package com.privatra.collpoll.feedmanagement.postmoderation;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.PostReportRequest;
import com.privatra.collpoll.common.dto.ReportOption;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.PostTakeDownRequest;
import com.privatra.collpoll.feedmanagement.dto.ReportingTypes;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.StoriesDbHandler;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PostModerationActivity extends AbstractActivity implements ResponseListener,
        PostModerationOptionsFragment.OptionSelectionListener{

    /**
     * Request tags; the three response callbacks switch on them to tell option loads apart from
     * report and take-down submissions.
     */
    public static final String GET_POST_REPORT_CONTENT_TAG = "getPostReportContentTag";
    public static final String GET_POST_MODERATION_CONTENT_TAG = "getPostModerationContentTag";
    public static final String REPORT_POST_TAG = "reportPostTag";
    public static final String TAKE_DOWN_POST_TAG = "takeDownPostTag";
    @BindView(R.id.loadingContentProgressBar)
    ProgressBar loadingContentProgressbar;
    @BindView(R.id.reportContentScrollView)
    NestedScrollView reportContentScrollView;
    @BindView(R.id.contentFrame)
    FrameLayout parentFrameLayout;
    @BindView(R.id.reportSelectedOptionTextView)
    TextView selectedOptionTextView;
    @BindView(R.id.contentNotFoundTextView)
    TextView contentNotFoundTextView;
    /**
     * feedId is -1 when the intent lacks it. selectedOptionId holds the chosen option, or the
     * current group's parent key before a choice. screenIndex is the drill-down depth, with 0 as
     * the root screen.
     */
    private int feedId, selectedOptionId = 0, screenIndex = 0;
    /**
     * Free text set by the fragment through setMessageContent; while it is non-blank,
     * onBackPressed asks for confirmation instead of navigating.
     */
    private String messageContent = "";
    private SharedPreferences sharedPreferences;
    private Gson gson;
    private ProgressDialog progressDialog;
    /**
     * canSubmitReport gates the Report/Take down action; goingBack picks the slide direction in
     * showCurrentScreen.
     */
    private boolean canSubmitReport = false, goingBack = false;
    private ReportingTypes reportingType;
    /**
     * Maps a parent option id to its child options. SparseArray keeps keys in ascending order, so
     * keyAt(0) is the smallest parent id and is treated as the root group.
     */
    private SparseArray<ArrayList<ReportOption>> optionsByParent;
    private PostsDbHandler postsDbHandler;
    private StoriesDbHandler storiesDbHandler;
    /**
     * These arrays are sized to the number of groups in setupOptions and indexed by screenIndex,
     * one slot per depth.
     */
    private String[] selectedOptionTexts;
    private Integer[] selectedOptionIds, screenParentIds;
    private FragmentManager fragmentManager;
    private String currentScreenTag;
    /**
     * Fragment tags become "screen0", "screen1" and so on, so each depth gets its own tag.
     */
    private final String screenTagPrefix = "screen";
    private MenuItem continueMenuItem, reportMenuItem;

    /**
     * The menu items stay null until onCreateOptionsMenu runs, and option loading from the cache
     * can happen before that, so both setters check for null.
     */
    private void setContinueVisible(boolean visible) {
        if (continueMenuItem != null) {
            continueMenuItem.setVisible(visible);
        }
    }

    private void setReportVisible(boolean visible) {
        if (reportMenuItem != null) {
            reportMenuItem.setVisible(visible);
        }
    }

    /**
     * Shows the option chosen on the previous screen as a header, so depth 2 shows
     * selectedOptionTexts[1]; the root screen or an empty label hides it.
     */
    private void updateSelectedOptionText() {
        if (screenIndex > 0 && (selectedOptionTexts != null && !selectedOptionTexts[screenIndex - 1].equals(""))) {
            selectedOptionTextView.setVisibility(View.VISIBLE);
            selectedOptionTextView.setText(selectedOptionTexts[screenIndex - 1]);
        } else {
            selectedOptionTextView.setText("");
            selectedOptionTextView.setVisibility(View.GONE);
        }
    }

    private void showContentNotFound(boolean shouldShow) {
        contentNotFoundTextView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        reportContentScrollView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);

    }

    /**
     * Submits the chosen leaf option id together with the typed text; the reply comes back under
     * REPORT_POST_TAG.
     */
    private void sendReport() {
        if (selectedOptionId != -1) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            PostReportRequest postReportRequest = new PostReportRequest();
            postReportRequest.setPostId(feedId);
            postReportRequest.setMessage(selectedOptionId);
            postReportRequest.setMessageContent(messageContent);

            FeedManagementApiService.reportPost(REPORT_POST_TAG, Utils.getToken(this), postReportRequest,
                    this, this);
        }
    }

    /**
     * Same as sendReport, but for a take-down; here the option id goes to setMessageId and the
     * text to setMessage.
     */
    private void sendTakeDown() {
        if (selectedOptionId != -1) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            PostTakeDownRequest takeDownRequest = new PostTakeDownRequest();
            takeDownRequest.setPostId(feedId);
            takeDownRequest.setMessageId(selectedOptionId);
            takeDownRequest.setMessage(messageContent);

            FeedManagementApiService.takeDownPost(TAKE_DOWN_POST_TAG, Utils.getToken(this), takeDownRequest,
                    this, this);
        }
    }

    /**
     * The cache key follows the flow, and a null reportingType counts as a report, the same as in
     * onCreate.
     */
    private void saveOptions(String responseString) {
        if (reportingType == null || !reportingType.equals(ReportingTypes.moderation)) {
            sharedPreferences.edit().putString("reportOptions", responseString).apply();
        } else {
            sharedPreferences.edit().putString("moderationOptions", responseString).apply();
        }
    }

    /**
     * Options with a null or negative parent are not added to any group. For example, A and B with
     * parent 0 and C with parent 5 give {0:[A,B], 5:[C]}. An absent or empty list for a key gets
     * replaced by a new one-element list.
     */
    private void groupOptionsByParent(ArrayList<ReportOption> options) {
        for (ReportOption reportOption : options) {
            if (reportOption.getParent() != null && reportOption.getParent() > -1) {
                if (optionsByParent.get(reportOption.getParent()) != null &&
                        optionsByParent.get(reportOption.getParent()).size() != 0) {
                    optionsByParent.get(reportOption.getParent()).add(reportOption);
                } else {
                    ArrayList<ReportOption> optionList = new ArrayList<>();
                    optionList.add(reportOption);
                    optionsByParent.append(reportOption.getParent(), optionList);
                }
            }
        }
    }

    /**
     * Shows the loading bar and requests moderation options; the result reaches onSuccessResponse
     * under GET_POST_MODERATION_CONTENT_TAG.
     */
    private void loadModerationContent() {
        if (loadingContentProgressbar != null && loadingContentProgressbar.getVisibility() == View.GONE) {
            loadingContentProgressbar.setVisibility(View.VISIBLE);
        }
        FeedManagementApiService.getModerationContent(GET_POST_MODERATION_CONTENT_TAG, Utils.getToken(this),
                this, this);
    }

    /**
     * Report-flow counterpart of loadModerationContent, answered under
     * GET_POST_REPORT_CONTENT_TAG.
     */
    private void loadReportContent() {
        if (loadingContentProgressbar != null && loadingContentProgressbar.getVisibility() == View.GONE) {
            loadingContentProgressbar.setVisibility(View.VISIBLE);
        }
        FeedManagementApiService.getReportContent(GET_POST_REPORT_CONTENT_TAG, Utils.getToken(this),
                this, this);
    }

    /**
     * Resets to depth 0 and shows the smallest-keyed group. The fragment is added on the first
     * call and replaced once a screen tag exists. It passes -1 in the slot where showCurrentScreen
     * passes the previously chosen id.
     */
    private void showFirstScreen() {
        setContinueVisible(false);
        setReportVisible(false);
        if (fragmentManager != null) {
            screenIndex = 0;
            // From here until the user picks an option, selectedOptionId holds the root group's
            // key rather than an option.
            selectedOptionId = optionsByParent.keyAt(0);
            if (currentScreenTag == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.contentFrame, PostModerationOptionsFragment
                                .newInstance(optionsByParent.get(selectedOptionId), -1), screenTagPrefix + screenIndex)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .replace(R.id.contentFrame, PostModerationOptionsFragment
                                .newInstance(optionsByParent.get(selectedOptionId), -1), screenTagPrefix + screenIndex)
                        .commit();
            }
            currentScreenTag = screenTagPrefix + screenIndex;
            // Records the root group's key so that going back to the first screen reloads the
            // same options.
            screenParentIds[screenIndex] = selectedOptionId;
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes HomeActivity the root of a fresh task, so this activity
     * leaves the back stack.
     */
    private void navigateHome() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clearing the text first lets the following onBackPressed go back without showing the dialog
     * again.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        messageContent = "";
        onBackPressed();
    }

    /**
     * Runs after the user acknowledges a successful take-down. It removes the post locally off the
     * main thread, and DeletePostTask then navigates home.
     */
    private void onTakeDownConfirmed(DialogInterface dialog, int which) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        DeletePostTask postTask = new DeletePostTask(this, storiesDbHandler, postsDbHandler, feedId);
        postTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * With the text cleared and screenIndex forced to 0, onBackPressed reaches super.onBackPressed
     * and closes the activity instead of stepping back a screen.
     */
    private void onReportSentConfirmed(DialogInterface dialog, int which) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        messageContent = "";
        screenIndex = 0;
        onBackPressed();
    }

    /**
     * The arrays are allocated only when at least one group exists; otherwise the not-found text
     * is shown and nothing else is set up.
     */
    private void setupOptions(String responseString) {
        if (optionsByParent != null && optionsByParent.size() > 0) {
            saveOptions(responseString);
            selectedOptionIds = new Integer[optionsByParent.size()];
            screenParentIds = new Integer[optionsByParent.size()];
            selectedOptionTexts = new String[optionsByParent.size()];
            showFirstScreen();
        } else {
            showContentNotFound(true);
        }
    }

    /**
     * Shows the group keyed by selectedOptionId, which is the current screen's parent id, and
     * passes the choice stored for this depth (or -1) so it can be reselected.
     */
    private void showCurrentScreen() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!goingBack) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_left, 0);
            }
            transaction.replace(R.id.contentFrame, PostModerationOptionsFragment
                    .newInstance(optionsByParent.get(selectedOptionId),
                            selectedOptionIds[screenIndex] != null ?
                                    selectedOptionIds[screenIndex] : -1), screenTagPrefix +
                    screenIndex)
                    .commit();
            currentScreenTag = screenTagPrefix + screenIndex;
        }
    }

    /**
     * At a depth above 0 it clears this depth's choice and label, decrements screenIndex and
     * reloads the parent group. For example, at depth 2 it clears slot 2, moves to depth 1 and
     * shows group screenParentIds[1]. The menu actions stay hidden until onOptionSelected fires
     * again.
     */
    @Override
    public void onBackPressed() {
        if (messageContent.trim().isEmpty()) {
            if (screenIndex == 0) {
                super.onBackPressed();
            } else {
                goingBack = true;
                selectedOptionIds[screenIndex] = -1;
                selectedOptionTexts[screenIndex] = "";
                selectedOptionId = screenParentIds[--screenIndex];
                setContinueVisible(false);
                setReportVisible(false);
                updateSelectedOptionText();
                showCurrentScreen();
            }
        } else {
            AlertUtil.getAlertDialog(this, null, "The changes you have made will be lost if you go" +
                    " back. Are you sure you want to continue?", getResources().getString(android.R.string.ok))
                    .setPositiveButton("Leave", (dialog, which) ->
                            onLeaveConfirmed(dialog, which))
                    .setNegativeButton("Stay", (dialog, which) -> dismissDialog(dialog, which)).show();

        }
    }

    /**
     * Cached options, if any, are fed to onSuccessResponse so the screens appear immediately, and
     * a network request is always made afterwards. Because groups are already filled by then, a
     * later network reply only refreshes the cache for the next launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_moderation);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            feedId = getIntent().getIntExtra("feedId", -1);
            reportingType = (ReportingTypes) getIntent().getSerializableExtra("action");
        }
        storiesDbHandler = new StoriesDbHandler(this);
        postsDbHandler = new PostsDbHandler(this);
        fragmentManager = getSupportFragmentManager();
        gson = CollPollApplication.getInstance().getGson();
        optionsByParent = new SparseArray<>();
        sharedPreferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        if (reportingType != null && reportingType.equals(ReportingTypes.moderation)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Take down post");
            }
            if (sharedPreferences.contains("moderationOptions")) {
                String responseString = sharedPreferences.getString("moderationOptions", "");
                if (!responseString.isEmpty()) {
                    onSuccessResponse(responseString, GET_POST_MODERATION_CONTENT_TAG);
                }
            }
            loadModerationContent();
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Report post");
            }
            if (sharedPreferences.contains("reportOptions")) {
                String responseString = sharedPreferences.getString("reportOptions", "");
                if (!responseString.isEmpty()) {
                    onSuccessResponse(responseString, GET_POST_REPORT_CONTENT_TAG);
                }
            }
            loadReportContent();
        }
    }

    /**
     * Both actions start hidden; onOptionSelected reveals one of them once an option is chosen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_post_moderation_activity, menu);
        continueMenuItem = menu.findItem(R.id.action_continue);
        reportMenuItem = menu.findItem(R.id.action_report);
        if (reportingType != null && reportingType.equals(ReportingTypes.moderation)) {
            reportMenuItem.setTitle("Take down");
        } else {
            reportMenuItem.setTitle("Report");
        }
        setReportVisible(false);
        setContinueVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A failed option load shows the not-found text only when no cached groups are on screen;
     * failed submissions show a server error dialog.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (loadingContentProgressbar != null && loadingContentProgressbar.getVisibility() == View.VISIBLE) {
            loadingContentProgressbar.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case REPORT_POST_TAG:
            case TAKE_DOWN_POST_TAG:
                AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
                break;
            case GET_POST_REPORT_CONTENT_TAG:
            case GET_POST_MODERATION_CONTENT_TAG:
                if (optionsByParent == null || optionsByParent.size() == 0) {
                    showContentNotFound(true);
                }
                break;
        }
    }

    /**
     * Same handling as onErrorResponse, except that submissions show the no-network message.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (loadingContentProgressbar != null && loadingContentProgressbar.getVisibility() == View.VISIBLE) {
            loadingContentProgressbar.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case REPORT_POST_TAG:
            case TAKE_DOWN_POST_TAG:
                AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error),
                        getString(android.R.string.ok)).show();
                break;
            case GET_POST_REPORT_CONTENT_TAG:
            case GET_POST_MODERATION_CONTENT_TAG:
                if (optionsByParent == null || optionsByParent.size() == 0) {
                    showContentNotFound(true);
                }
                break;
        }
    }

    /**
     * Called by the fragment. Option ids double as parent keys, so an option with its own group
     * offers Continue, while a leaf offers Report/Take down.
     */
    @Override
    public void onOptionSelected(Integer optionId, String optionText) {
        if (optionId != null) {
            selectedOptionId = optionId;
            selectedOptionIds[screenIndex] = selectedOptionId;
            selectedOptionTexts[screenIndex] = optionText;
            if (optionsByParent.get(selectedOptionId) != null &&
                    optionsByParent.get(selectedOptionId).size() > 0) {
                setContinueVisible(true);
                setReportVisible(false);
            } else {
                setContinueVisible(false);
                setReportVisible(true);
            }
        }
    }

    /**
     * Always returns false. Home behaves like back, Continue goes one level deeper, and the report
     * action submits according to the flow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_continue:
                goingBack = false;
                // The left index is evaluated first, so screenIndex is already incremented when
                // the right side reads screenIndex - 1. Starting at depth 0 with choice 7, this
                // sets screenParentIds[1] = 7, and selectedOptionId is already 7, so group 7 is
                // shown next.
                screenParentIds[++screenIndex] = selectedOptionIds[screenIndex - 1];
                setContinueVisible(false);
                setReportVisible(false);
                updateSelectedOptionText();
                showCurrentScreen();
                break;
            case R.id.action_report:
                // canSubmitReport stays false until setMessageContent reports non-empty text or
                // says the text is optional.
                if (canSubmitReport) {
                    if (reportingType != null && reportingType.equals(ReportingTypes.moderation)) {
                        sendTakeDown();
                    } else {
                        sendReport();
                    }
                } else {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.report_warning_empty_message),
                            getString(android.R.string.ok)).show();
                }
                break;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One dialog serves the whole activity, so one still showing after a stop stays reachable
        // and is dismissed by the response or at destroy.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
    }

    /**
     * A dialog still showing at destroy is dismissed so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Handles both cached and network option data. Options are grouped and screens built only when
     * no groups exist yet; otherwise the reply is just cached. A reply that does not start with
     * "[" is treated as no content.
     */
    @Override
    public void onSuccessResponse(String responseString, String tag) {
        if (loadingContentProgressbar != null && loadingContentProgressbar.getVisibility() == View.VISIBLE) {
            loadingContentProgressbar.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case REPORT_POST_TAG:
                AlertUtil.getAlertDialog(this, null, getString(R.string.post_report_success),
                        getString(android.R.string.ok)).setPositiveButton(getString(android.R.string.ok),
                        (dialog, which) -> onReportSentConfirmed(dialog, which)).show();
                break;
            case TAKE_DOWN_POST_TAG:
                AlertUtil.getAlertDialog(this, null, getString(R.string.post_moderation_success),
                        getString(android.R.string.ok)).setPositiveButton(getString(android.R.string.ok),
                        (dialog, id) -> onTakeDownConfirmed(dialog, id)).show();
                break;
            case GET_POST_REPORT_CONTENT_TAG:
            case GET_POST_MODERATION_CONTENT_TAG:
                if (responseString != null && !responseString.isEmpty() && responseString.startsWith("[")) {
                    ArrayList<ReportOption> options = gson.fromJson(responseString,
                            new TypeToken<ArrayList<ReportOption>>() {
                            }.getType());
                    if (options != null && options.size() > 0) {
                        showContentNotFound(false);
                        if (optionsByParent == null || optionsByParent.size() == 0) {
                            if (optionsByParent == null) {
                                optionsByParent = new SparseArray<>();
                            } else {
                                optionsByParent.clear();
                            }
                            groupOptionsByParent(options);
                            setupOptions(responseString);
                        } else {
                            saveOptions(responseString);
                        }
                    } else {
                        showContentNotFound(true);
                    }
                } else {
                    showContentNotFound(true);
                }
                break;
        }
    }

    /**
     * Called by the fragment; when mandatory is true, only non-empty text allows submission.
     */
    @Override
    public void setMessageContent(String messageContent, boolean mandatory) {
        this.messageContent = messageContent;
        canSubmitReport = !mandatory || !messageContent.isEmpty();
    }

    /**
     * Holds the activity weakly so the pending task does not keep a destroyed activity alive.
     */
    private static class DeletePostTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<PostModerationActivity> postModerationActivityWeakReference;
        private StoriesDbHandler storiesDbHandler;
        private PostsDbHandler postsDbHandler;
        private Integer feedId;

        DeletePostTask(PostModerationActivity postModerationActivity, StoriesDbHandler storiesDbHandler,
                       PostsDbHandler postsDbHandler, Integer feedId) {
            this.storiesDbHandler = storiesDbHandler;
            this.postsDbHandler = postsDbHandler;
            this.feedId = feedId;
            postModerationActivityWeakReference = new WeakReference<>(postModerationActivity);
        }

        /**
         * Deletes the post, and the story only if the post deletion returned true, in one
         * transaction on the posts database. endTransaction in finally commits only when
         * setTransactionSuccessful was reached. Exceptions are printed, and onPostExecute still
         * runs afterwards.
         */
        @Override
        protected final Void doInBackground(Void... params) {
            try {
                SQLiteDatabase database = postsDbHandler.getWritableDatabase();
                database.beginTransaction();
                try {
                if (postsDbHandler.deletePost(database, feedId)) {
                    storiesDbHandler.deleteStory(database, feedId);
                }
                database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Navigates home only if the activity has not been collected.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            PostModerationActivity postModerationActivity = postModerationActivityWeakReference.get();
            if (postModerationActivity != null) {
                postModerationActivity.navigateHome();
            }
        }
    }
}
