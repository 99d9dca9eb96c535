/*
 * Shows one help-centre request with its comment thread, and lets the user comment, cancel,
 * reopen, trigger IVR actions, open attachments and answer an app-rating prompt. onCreate reads
 * the request id and flags from the intent, binds views, creates the RequestDetailViewModel and a
 * FeedbackRepository, then subscribes observer methods to the view model's LiveData, so every
 * network result reaches the UI through those observers. A list update runs onRequestListChanged,
 * which applies the header detail and asks the repository for feedback form entries. The
 * repository answers through onEntriesFetched, and only then is the adapter built or refreshed.
 * The cancel and reopen bottom sheets report back through listener callbacks, and
 * pendingFragmentTag records which sheet later status updates must reach.
 */
package com.privatra.collpoll.campushelpcenter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.apprating.AppRatingBottomSheetFragment;
import com.privatra.collpoll.apprating.AppRatingDialogFragment;
import com.privatra.collpoll.apprating.dto.RatingAction;
import com.privatra.collpoll.apprating.dto.RatingFeature;
import com.privatra.collpoll.apprating.dto.SharedPrefTypes;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.campushelpcenter.adapter.RequestDetailRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.customview.DocumentPreviewDialogFragment;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;
import com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO;
import com.privatra.collpoll.campushelpcenter.dto.ReopeningReason;
import com.privatra.collpoll.campushelpcenter.dto.RequestDetail;
import com.privatra.collpoll.campushelpcenter.fragment.IvrActionsBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.fragment.ReopenRequestBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestDetailViewModel;
import com.privatra.collpoll.classroom.videoplayer.VideoPlayerActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.widgets.ActionablePromptBottomSheetFragment;
import com.privatra.collpoll.components.widgets.FeedbackBottomSheetFragment;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.room.repository.FeedbackRepository;
import com.privatra.collpoll.support.activity.CollPollSupportActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the listener interfaces of every sheet and dialog it opens, so those fragments call
 * back into this activity; most callbacks forward straight to the view model or the repository.
 */
public class CHCRequestDetailsActivity extends AbstractActivity implements FeedbackBottomSheetFragment.OnFeedbackSubmitListener,
        ActionablePromptBottomSheetFragment.OnPromptInteractionListener, IvrActionsBottomSheetFragment.OnFeedbackSubmitListener,
        ReopenRequestBottomSheetFragment.OnReopenActionBottomSheetListener, AppRatingDialogFragment.OnRatingDialogInteractionListener,
        AppRatingBottomSheetFragment.OnAppRatingInteractionListener, DocumentPreviewDialogFragment.OnResourcePreviewInteractionListener {

    /**
     * pendingFragmentTag holds cancelFragmentTag or reopenFragmentTag once a sheet has been shown.
     * While it is null, updateActionButtonStatus does nothing and handleRequestActionCompleted
     * takes its cancel branch.
     */
    private String serviceTitle, pendingFragmentTag;
    /**
     * Set once in onCreate: -1 when the extras lack "requestId", and left null when the intent
     * carries no extras at all.
     */
    private Integer requestId;
    private ProgressDialog progressDialog;
    private MenuItem cancelMenuItem, reopenMenuItem;
    private RequestDetailViewModel viewModel;
    private RequestDetailRecyclerAdapter adapter;
    /**
     * Copy of the view model's current list, refreshed in onRequestListChanged; element 0 is
     * checked for a RequestDetail header, and the whole list is handed to the adapter.
     */
    private ArrayList<Object> requestList;
    /**
     * This same list instance is given to the adapter, and onEntriesFetched clears and refills it
     * in place rather than replacing it.
     */
    private List<FeedbackFormItem> feedbackFormItems;
    private FeedbackRepository feedbackRepository;
    private boolean backButtonLeadsToHome;
    private final String cancelFragmentTag = "cancelFragment", reopenFragmentTag = "reopenFragment";
    /**
     * These flags drive menu visibility; onCreateOptionsMenu reads them whenever
     * applyRequestDetail invalidates the menu.
     */
    private boolean cancellationAllowed = false, reopeningAllowed = false;
    /**
     * Taken from the intent and cleared when the rating check starts in onRequestListChanged,
     * so later list updates do not run the rating check again.
     */
    private boolean showRatingPopup = false;
    /**
     * Loaded in onCreate; getUser reloads it through Utils if it is still null.
     */
    private User user = null;

    @BindView(R.id.requestDetailsSwipeRefreshLayout)
    SwipeRefreshLayout requestDetailsSwipeRefreshLayout;
    @BindView(R.id.requestDetailsCommentEditText)
    EditText requestDetailsCommentEditText;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.requestDetailsRecyclerView)
    RecyclerView requestDetailsRecyclerView;
    @BindView(R.id.requestDetailsCommentBoxContainer)
    RelativeLayout requestDetailsCommentBoxContainer;

    /**
     * The box is cleared on every click. Only a non-empty trimmed comment is posted and hides the
     * keyboard, yet the analytics event is logged even for empty input.
     */
    @OnClick(R.id.requestDetailsPostCommentButton)
    void onPostCommentClick() {

        String typedComment = requestDetailsCommentEditText.getText().toString().trim();
        // Clearing before the length check means input made only of whitespace is thrown away
        // without being posted.
        requestDetailsCommentEditText.getText().clear();

        if (typedComment.length() > 0) {
            viewModel.postComment(typedComment);

            // The window token comes from the content root, so the keyboard is hidden whichever
            // view currently has focus.
            View view = findViewById(android.R.id.content);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        Utils.logEvents(AnalyticsTypes.CHC_postedcomment, new Bundle());

    }


    /**
     * Acts only on RESULT_OK with request code 91 and non-null data. A missing "isModified" extra
     * counts as false, and only true shows the toast and refetches the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_CHC_ASSIGNEE_LIST_ACTIVITY && null != data) {
            boolean isModified = data.hasExtra("isModified") ? data.getBooleanExtra("isModified", false) : false;
            if (isModified) {
                Toast.makeText(this, "Assignee changed successfully", Toast.LENGTH_SHORT).show();
                viewModel.getRequestDetails(requestId);
            }
        }
    }

    /**
     * Three exits. With the home flag, HomeActivity starts as a fresh task that clears the stack.
     * When started for a result, RESULT_OK is returned so the caller can react. Otherwise the
     * default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (backButtonLeadsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            if (getCallingActivity() != null) {
                setResult(RESULT_OK, new Intent(this, getCallingActivity().getClass()));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcrequest_details);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);


        // Extras are read only when present; otherwise requestId stays null and both flags keep
        // their false defaults.
        if (getIntent() != null && getIntent().getExtras() != null) {
            requestId = getIntent().getIntExtra("requestId", -1);
            serviceTitle = getIntent().getStringExtra("filterName");
            backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
            showRatingPopup = getIntent().getBooleanExtra("showRatingPopup", false);
        }
        feedbackFormItems = new ArrayList<>();
        user = CollPollApplication.getInstance().getUser();
        // The view model must exist before updateRepository and before loadAppRatingSettings,
        // which writes rating settings into it.
        viewModel = new ViewModelProvider(this).get(RequestDetailViewModel.class);
        feedbackRepository = new FeedbackRepository(this, this);
        viewModel.updateRepository(feedbackRepository);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Falls back to the fixed title when "filterName" is missing or empty;
            // applyRequestDetail later replaces it with the server's service title.
            getSupportActionBar().setTitle(serviceTitle != null && !serviceTitle.equals("") ? serviceTitle : "Campus Help Centre");
        }
        Utils.logEvents(AnalyticsTypes.chc_request_details_screen, new Bundle());
        loadAppRatingSettings();

        requestDetailsSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        );

        // Posting defers the first fetch until the layout has run, so the refresh spinner started
        // by handleLoading can draw on a laid-out view.
        requestDetailsSwipeRefreshLayout.post(this::fetchRequestDetailsOnLayout);

        requestDetailsSwipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Observers registered with this activity as owner receive updates only while it is
        // started and are removed when it is destroyed.
        viewModel.getRequestList().observe(this, this::onRequestListChanged);
        viewModel.getIsLoading().observe(this, this::handleLoading);
        viewModel.getIsError().observe(this, this::handleError);
        viewModel.getIsNoInternet().observe(this, this::handleNoInternet);

        // Does two jobs per scroll: it allows pull-to-refresh only at the very top of the list,
        // and it asks for more comments once the last item is on screen.
        requestDetailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean topOfTheList = false;

                // With no child views, topOfTheList stays false, so pull-to-refresh is disabled on
                // an empty list.
                if (recyclerView.getChildCount() > 0) {

                    boolean firstItemVisible = layoutManager.findFirstVisibleItemPosition() == 0;
                    // Checking the first child's top edge as well means a partly scrolled first
                    // item still blocks refresh, so the swipe gesture does not fight list
                    // scrolling.
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() == 0;
                    topOfTheList = firstItemVisible && topOfFirstItemVisible;
                }

                requestDetailsSwipeRefreshLayout.setEnabled(topOfTheList);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Example: first visible 8, 5 visible, total 13 gives 13 >= 13, so more comments
                // are requested. This fires on every scroll event while the end is visible.
                if (layoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount)
                    viewModel.getMoreComments();

            }
        });

        // Registered after the scroll listener; these observers drive the progress dialog, the
        // sheet buttons, sheet dismissal, IVR log updates and the refresh that follows an adapter
        // update.
        viewModel.getIsTaskRunning().observe(this, this::setProgressVisible);
        viewModel.getActionButtonStatus().observe(this, this::updateActionButtonStatus);
        viewModel.getIsRequestActionCompleted().observe(this, this::handleRequestActionCompleted);
        viewModel.getLogUpdated().observe(this, this::updateIvrLog);
        viewModel.getRequestUpdated().observe(this, this::handleRequestUpdated);
        logScreenVisit();
    }

    /**
     * Runs again after every invalidateOptionsMenu, so menu items always reflect the latest flags
     * from applyRequestDetail.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_chc_request_cancel, menu);
        cancelMenuItem = menu.findItem(R.id.cancelMenuButton);
        reopenMenuItem = menu.findItem(R.id.reopenMenuButton);
        cancelMenuItem.setVisible(cancellationAllowed);
        reopenMenuItem.setVisible(reopeningAllowed);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * There is no default branch, so other items do nothing, and the method returns false in every
     * case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.cancelMenuButton:
                showCancelDialog();
                break;
            case R.id.reopenMenuButton:
                showReopenDialog();
        }
        return false;
    }

    /**
     * Opens the support screen, stores a SUPPORT rating record, and logs a thumbs-down event.
     */
    @Override
    public void onDislikeSelected() {
        Intent supportIntent = new Intent(this, CollPollSupportActivity.class);
        startActivity(supportIntent);

        feedbackRepository.insertAppRatingRecord(viewModel.getAppRatingRecord(RatingAction.SUPPORT));
        RegisterLog.Companion.registerInfoLogV2(CHCRequestDetailsActivity.class.getSimpleName(), AnalyticsTypes.RATING_THUMBS_DOWN, "Negative", RatingFeature.CHC.name(), getUser());
    }

    /**
     * Repository callback. The entries are copied into the list the adapter already holds, and
     * touchTheRequestList, the only place the adapter is created, runs afterwards, so the list
     * first appears only after feedback entries arrive.
     */
    @Override
    public void onEntriesFetched(@NotNull List<FeedbackFormItem> list) {
        feedbackFormItems.clear();
        feedbackFormItems.addAll(list);

        touchTheRequestList();
    }

    /**
     * A null entry or a null download link shows "Invalid URI" instead of starting a download.
     */
    @Override
    public void onFileDownloadSelected(ResourceEntry resourceEntry) {
        if (resourceEntry != null && resourceEntry.getDownloadLink() != null) {
            downloadFile(resourceEntry.getDownloadLink(), resourceEntry.getMediaName(), resourceEntry.getMediaType());
        } else {
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the rating dialog and logs a thumbs-up; unlike the dislike path, no rating record is
     * stored here.
     */
    @Override
    public void onLikeSelected() {
        AppRatingDialogFragment appRatingDialog = AppRatingDialogFragment.Companion.newInstance();
        appRatingDialog.show(getSupportFragmentManager(), "AppRatingDialog");

        RegisterLog.Companion.registerInfoLogV2(CHCRequestDetailsActivity.class.getSimpleName(), AnalyticsTypes.RATING_THUMBS_UP, "Positive", RatingFeature.CHC.name(), getUser());
    }


    @Override
    public void onNotNowSelected() {
        feedbackRepository.insertAppRatingRecord(viewModel.getAppRatingRecord(RatingAction.NOT_NOW));
        RegisterLog.Companion.registerInfoLogV2(CHCRequestDetailsActivity.class.getSimpleName(), AnalyticsTypes.RATING_ASK_LATER, "Failure", RatingFeature.CHC.name(), getUser());
    }

    /**
     * Tries the store app's market URI first and falls back to the web store URL when no app
     * handles that scheme; the RATE record is stored either way.
     */
    @Override
    public void onRateNowSelected() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

        feedbackRepository.insertAppRatingRecord(viewModel.getAppRatingRecord(RatingAction.RATE));
        RegisterLog.Companion.registerInfoLogV2(CHCRequestDetailsActivity.class.getSimpleName(), AnalyticsTypes.RATING_RATE_NOW, "Success", RatingFeature.CHC.name(), getUser());
    }

    /**
     * The link is sanitized before it is passed on; a null link shows the video-processing warning
     * instead.
     */
    @Override
    public void onVideoPlayerSelected(String videoLink) {
        if (videoLink != null) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            videoLink = Utils.sanitizeUrl(videoLink);
            intent.putExtra("videoUrl", videoLink);
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The broad catch covers both a missing handler app and a failure to build the intent, and
     * both end in the same toast.
     */
    @Override
    public void onWebPreviewSelected(String previewUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            previewUrl = Utils.sanitizeUrl(previewUrl);
            intent.setData(Uri.parse(previewUrl));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to find an application to perform this action",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * IVR log updates are dropped until the adapter exists.
     */
    private void updateIvrLog(IvrLogsDTO log) {
        if (log != null && adapter != null) {
            adapter.updateBottomSheet(log);
        }
    }


    /**
     * Used for the first load, posted from onCreate; onRefreshRequested makes the same call for
     * pull-to-refresh.
     */
    private void fetchRequestDetailsOnLayout() {
        viewModel.getRequestDetails(requestId);
    }

    private void onRefreshRequested() {
        viewModel.getRequestDetails(requestId);
    }

    private void stopRefreshing() {
        requestDetailsSwipeRefreshLayout.setRefreshing(false);
    }

    private void startRefreshing() {
        requestDetailsSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Same effect as stopRefreshing; the error and no-internet paths each post their own method.
     */
    private void stopRefreshingAfterError() {
        requestDetailsSwipeRefreshLayout.setRefreshing(false);
    }

    private void stopRefreshingAfterNoInternet() {
        requestDetailsSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Ignores its argument and reads the LiveData's current value instead. When element 0 is a
     * RequestDetail, it applies the header, fetches feedback entries for that service, and, if a
     * rating popup is pending, either asks the repository to decide, with the answer coming back
     * through shouldShowPopup, or shows the sheet straight away with false.
     */
    private void onRequestListChanged(ArrayList<Object> requestListFromServer) {

        requestList = viewModel.getRequestList().getValue();
        if (requestList != null && requestList.size() > 0) {
            if (requestList.get(0) instanceof RequestDetail) {

                RequestDetail requestDetail = (RequestDetail) requestList.get(0);
                applyRequestDetail(requestDetail);
                feedbackRepository.fetchAllEntriesForService(requestDetail != null ? requestDetail.getServiceId() : -1);
                if (showRatingPopup) {
                    showRatingPopup = false;
                    if (viewModel.shouldConfigureInAppRating(requestDetail))
                        feedbackRepository.shouldShowRatingDialog(user.getUkid(), requestId, viewModel.getRatingInterval());
                    else showAppRatingSheet(false);
                }
            }
        }
    }

    /**
     * A null value counts as loading and starts the spinner; the change is posted to the layout's
     * queue.
     */
    private void handleLoading(Boolean isLoading) {

        if (requestDetailsSwipeRefreshLayout != null) {
            if (isLoading != null && isLoading == false) {
                requestDetailsSwipeRefreshLayout.post(this::stopRefreshing);
            } else {
                requestDetailsSwipeRefreshLayout.post(this::startRefreshing);
            }
        }

    }


    /**
     * Always stops a running refresh first. On an error it shows the message and switches to the
     * error text only when nothing has been loaded yet, so content that is already shown stays
     * visible. A false or null value shows the list.
     */
    private void handleError(Boolean isError) {

        if (requestDetailsSwipeRefreshLayout != null && requestDetailsSwipeRefreshLayout.isRefreshing()) {
            requestDetailsSwipeRefreshLayout.post(this::stopRefreshingAfterError);
        }

        if (isError != null && isError == true) {
            AlertUtil.getAlertDialog(this, null, viewModel.getErrorMessage(),
                    getString(android.R.string.ok)).show();
            setContentVisible((requestList == null || requestList.size() == 0));

        } else {
            setContentVisible(false);
        }
    }

    /**
     * Mirrors handleError but uses the fixed network-unavailable message.
     */
    private void handleNoInternet(Boolean hasError) {

        if (requestDetailsSwipeRefreshLayout != null && requestDetailsSwipeRefreshLayout.isRefreshing()) {
            requestDetailsSwipeRefreshLayout.post(this::stopRefreshingAfterNoInternet);
        }

        if (hasError != null && hasError == true) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error),
                    getString(android.R.string.ok)).show();
            setContentVisible((requestList == null || requestList.size() == 0));

        } else {
            setContentVisible(false);
        }
    }

    /**
     * Delegates to downloadAttachment inherited from AbstractActivity.
     */
    private void downloadFile(String url, String fileName, String fileType) {
        downloadAttachment(url, fileName, fileType);
    }

    /**
     * Callback from the cancel sheet; the typed reason goes to the view model with the current
     * request id.
     */
    @Override
    public void onActionCompleted(String comment) {
        viewModel.cancelRequest(requestId, comment);
    }

    /**
     * A null value dismisses the dialog, the same as false.
     */
    private void setProgressVisible(Boolean isTaskRunning) {

        if (isTaskRunning != null && isTaskRunning) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * The sheet's initial button state comes from isAwaitingResult and its mandatory flag from the
     * view model. The tag is recorded after show so later status updates reach this sheet.
     */
    private void showCancelDialog() {
        Bundle arguments = new Bundle();
        arguments.putInt("request_id", requestId);
        arguments.putString("action", "Cancel Request");
        arguments.putString("hint", "Please enter your reason...");
        arguments.putBoolean("button_status", viewModel.isAwaitingResult());
        arguments.putBoolean("mandatory", viewModel.getIsMandatory());
        arguments.putString("title", "Reason for Cancellation");
        arguments.putString("resource_name", "ic_cancel_request");
        ActionablePromptBottomSheetFragment cancelDialog = ActionablePromptBottomSheetFragment.Companion.newInstance(arguments);
        cancelDialog.show(getSupportFragmentManager(), cancelFragmentTag);
        pendingFragmentTag = cancelFragmentTag;
    }

    /**
     * Passes the view model's reopening reasons to the sheet and marks the reopen sheet as the
     * pending one.
     */
    private void showReopenDialog() {
        Bundle arguments = new Bundle();
        arguments.putInt("request_id", requestId);
        arguments.putString("header", "Reopen Request");
        arguments.putString("action", "reopen request");
        arguments.putString("hint", "Comment (if necessary)");
        arguments.putBoolean("button_status", viewModel.isAwaitingResult());
        arguments.putParcelableArrayList("reopening_reasons", viewModel.getReasons());
        arguments.putString("description", "Are you sure you want to reopen this request?");
        ReopenRequestBottomSheetFragment reopenDialog = ReopenRequestBottomSheetFragment.Companion.newInstance(arguments);
        reopenDialog.show(getSupportFragmentManager(), reopenFragmentTag);
        pendingFragmentTag = reopenFragmentTag;
    }


    /**
     * A null status becomes false. Any tag other than the reopen tag is treated as the cancel
     * sheet, and a sheet that is no longer attached is skipped.
     */
    private void updateActionButtonStatus(Boolean isTaskRunning) {

        if (pendingFragmentTag != null) {
            if (pendingFragmentTag.equals(reopenFragmentTag)) {
                ReopenRequestBottomSheetFragment reopenDialog = (ReopenRequestBottomSheetFragment) getSupportFragmentManager()
                        .findFragmentByTag(reopenFragmentTag);
                if (reopenDialog != null)
                    reopenDialog.setReopenButtonStatus(isTaskRunning == null ? false : isTaskRunning);
            } else {
                ActionablePromptBottomSheetFragment cancelDialog = (ActionablePromptBottomSheetFragment) getSupportFragmentManager()
                        .findFragmentByTag(cancelFragmentTag);
                if (cancelDialog != null)
                    cancelDialog.setCancelButtonStatus(isTaskRunning == null ? false : isTaskRunning);
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even if the result arrives after state was
     * saved. A refetch happens only when the matching sheet is found, and a null tag falls into
     * the cancel branch.
     */
    private void handleRequestActionCompleted(Boolean actionCompleted) {
        if (actionCompleted != null && actionCompleted) {
            if (pendingFragmentTag != null && pendingFragmentTag.equals(reopenFragmentTag)) {
                ReopenRequestBottomSheetFragment reopenDialog = (ReopenRequestBottomSheetFragment) getSupportFragmentManager()
                        .findFragmentByTag(reopenFragmentTag);
                if (reopenDialog != null) {
                    reopenDialog.dismissAllowingStateLoss();
                    viewModel.getRequestDetails(requestId);
                }
            } else {
                ActionablePromptBottomSheetFragment cancelDialog = (ActionablePromptBottomSheetFragment) getSupportFragmentManager()
                        .findFragmentByTag(cancelFragmentTag);
                if (cancelDialog != null) {
                    cancelDialog.dismissAllowingStateLoss();
                    viewModel.getRequestDetails(requestId);
                }
            }
        }
    }

    /**
     * Closes the adapter's sheet and refetches; with no adapter, nothing happens and no refetch is
     * made.
     */
    private void handleRequestUpdated(Boolean wasSuccessful) {
        if (wasSuccessful != null && wasSuccessful) {
            if (adapter != null) {
                adapter.dismiss();
                viewModel.getRequestDetails(requestId);
            }
        }
    }

    /**
     * A null detail gives the fallback title and disables both actions. invalidateOptionsMenu
     * makes onCreateOptionsMenu rerun with the new flags.
     */
    private void applyRequestDetail(RequestDetail requestDetail) {
        serviceTitle = requestDetail != null ? requestDetail.getServiceTitle() : "Campus Help Centre";
        cancellationAllowed = requestDetail != null && requestDetail.isCancellationAllowed();
        reopeningAllowed = requestDetail != null && requestDetail.isReopeningAllowed();
        invalidateOptionsMenu();
        // The argument is the comments-disabled flag, so true hides the box.
        setCommentBoxVisible(requestDetail != null && requestDetail.isCommentsDisabled());
        updateActionBarTitle();
    }

    // Hides the comment box when comments are disabled
    private void setCommentBoxVisible(boolean commentsDisabled) {
        requestDetailsCommentBoxContainer.setVisibility(commentsDisabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Logs the screen visit with the user's type, college, and ukid as a string, or null when the
     * user has no ukid.
     */
    private void logScreenVisit() {
        String userId = null;
        if (user.getUkid() != null) userId = user.getUkid().toString();
        RegisterLog.Companion.registerInfoLog(CHCRequestDetailsActivity.class.getSimpleName(), AnalyticsTypes.METRICS_CHC_DETAILS, user.getUserType(), userId, user.getCollegeName());
    }

    /**
     * Builds the adapter and layout manager once, passing the shared lists; later calls hand the
     * lists to updateRequestList. An empty or null list shows the error text instead.
     */
    private void touchTheRequestList() {
        if (requestList != null && requestList.size() > 0) {
            setContentVisible(false);
            if (adapter == null) {
                adapter = new RequestDetailRecyclerAdapter(CHCRequestDetailsActivity.this, getSupportFragmentManager(), viewModel, requestList, feedbackFormItems);
                requestDetailsRecyclerView.setAdapter(adapter);
                requestDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(CHCRequestDetailsActivity.this));
            } else {
                adapter.updateRequestList(requestList, feedbackFormItems);
            }
        } else {
            setContentVisible(true);
        }
    }

    // Shows the error text instead of the list when isEmpty is true
    private void setContentVisible(boolean isEmpty) {
        errorTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        requestDetailsRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // Only a box that is currently visible is changed here, so a box hidden by
        // setCommentBoxVisible stays hidden even when content comes back.
        if (requestDetailsCommentBoxContainer.getVisibility() == View.VISIBLE)
            requestDetailsCommentBoxContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Called after serviceTitle is replaced in applyRequestDetail.
     */
    private void updateActionBarTitle() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(serviceTitle);
    }

    /**
     * Callback from the IVR actions sheet; only the log's type is passed to the view model along
     * with both ids.
     */
    @Override
    public void onActionSelected(Integer requestId, Integer ivrId, IvrLogsDTO ivrLog) {
        viewModel.triggerIVR(requestId, ivrId, ivrLog.getType());
    }

    /**
     * Stores a DISMISS rating record and logs nothing.
     */
    @Override
    public void onDismissSelected() {
        feedbackRepository.insertAppRatingRecord(viewModel.getAppRatingRecord(RatingAction.DISMISS));
    }

    /**
     * Reloads the request so the submitted feedback shows in the list.
     */
    @Override
    public void onFeedbackSubmitted() {
        viewModel.getRequestDetails(requestId);
    }

    /**
     * Each preference is optional and is applied only when present; the casts assume the stored
     * types match those requested. The instances string is parsed as a JSON integer array, so
     * "[3,7]" becomes [3, 7], while an empty string is skipped.
     */
    private void loadAppRatingSettings() {
        Object ratingSetting = Utils.getSharedPreferenceValueForKey(this, "inAppRating", SharedPrefTypes.BOOLEAN);
        Object intervalSetting = Utils.getSharedPreferenceValueForKey(this, "appRatingInterval", SharedPrefTypes.INTEGER);
        Object eligibleInstanceSetting = Utils.getSharedPreferenceValueForKey(this, "appRatingInstances", SharedPrefTypes.STRING);

        if (ratingSetting != null) {
            viewModel.setRatingEnabled((Boolean) ratingSetting);
        }

        if (intervalSetting != null) {
            viewModel.setRatingInterval((Integer) intervalSetting);
        }

        if (eligibleInstanceSetting != null) {
            String validString = (String) eligibleInstanceSetting;
            if (!validString.isEmpty()) {
                ArrayList<Integer> eligibleInstances = CollPollApplication.getInstance().getGson().fromJson(validString, new TypeToken<ArrayList<Integer>>() {
                }.getType());
                viewModel.setEligibleInstances(eligibleInstances);
            }
        }
    }

    /**
     * Callback from the reopen sheet; the comment and chosen reasons go to the view model.
     */
    @Override
    public void onReopenActionCompleted(String comment, List<ReopeningReason> reasons) {
        viewModel.reopenRequest(requestId, comment, reasons);
    }

    /**
     * Clears showRatingPopup so later list refreshes in onRequestListChanged do not show the sheet
     * again.
     */
    private void showAppRatingSheet(Boolean showRating) {
        AppRatingBottomSheetFragment appRatingBottomSheet = AppRatingBottomSheetFragment.Companion.newInstance(showRating);
        appRatingBottomSheet.show(getSupportFragmentManager(), "AppRatingFragment");
        showRatingPopup = false;
    }

    /**
     * Loads the user lazily; the rating log calls use this accessor rather than the field.
     */
    private User getUser() {
        if (user == null)
            user = Utils.getUserDetails(this);
        return user;
    }

    /**
     * Repository callback with the rating decision; the nullable value goes to showAppRatingSheet
     * unchanged.
     */
    @Override
    public void shouldShowPopup(@Nullable Boolean showPopup) {
        showAppRatingSheet(showPopup);
    }

}
