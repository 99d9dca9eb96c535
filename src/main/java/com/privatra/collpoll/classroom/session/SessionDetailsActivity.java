/*
 * Shows one classroom session. onCreate reads the class and session ids from the intent's
 * "dataSet" bundle and requests the session detail, and pull-to-refresh repeats that request.
 * onSuccessResponse parses the reply into sessionDetail, and populateSessionDetail fills the
 * header, attendance label, resource rows, outcome chips, completion checkbox and online-class
 * link. Taps on rows, play icons, download labels and chips read the object kept in the view's tag
 * and open a preview, a download or a details dialog. Toggling the completion checkbox sends an
 * update, and both failure callbacks branch on the request tag and flip the checkbox back when
 * that update fails.
 */
package com.privatra.collpoll.classroom.session;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomApiService;
import com.privatra.collpoll.classroom.dto.ClassroomResource;
import com.privatra.collpoll.classroom.dto.ClassroomTLO;
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome;
import com.privatra.collpoll.classroom.session.dto.SessionDetail;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Acts as its own ResponseListener, so every request it sends reports back to onSuccessResponse,
 * onErrorResponse or onNoNetworkConnection. These callbacks tell requests apart only by the tag
 * string passed when sending.
 */
public class SessionDetailsActivity extends AbstractActivity implements ResponseListener {

    /**
     * Its spinner doubles as the loading indicator: fetchSessionDetail turns it on, and each of
     * the three response callbacks turns it off.
     */
    @BindView(R.id.lessonDetailsSwipeRefreshLayout)
    SwipeRefreshLayout lessonDetailsSwipeRefreshLayout;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;

    @BindView(R.id.dateTextView)
    TextView dateTextView;

    @BindView(R.id.lessonCompletedCheckBox)
    CheckBox lessonCompletedCheckBox;

    @BindView(R.id.classDescriptionTextView)
    TextView descriptionTextView;

    @BindView(R.id.lessonStatusTextView)
    TextView lessonStatusTextView;

    /**
     * Shown with the session content and swapped with noLessonsFoundTextView, which takes its
     * place when no session detail could be loaded.
     */
    @BindView(R.id.lessonDetailsContainer)
    LinearLayout lessonDetailsContainer;

    @BindView(R.id.noLessonFoundTextView)
    TextView noLessonsFoundTextView;

    @BindView(R.id.classResourcesRelativeLayout)
    RelativeLayout classResourceRelativeLayout;

    @BindView(R.id.resourceContentLinearLayout)
    LinearLayout resourcesContentLinearLayout;

    @BindView(R.id.onlineClassContainer)
    RelativeLayout onlineClassContainer;

    @BindView(R.id.insertLinkContentTextView)
    TextView insertLinkContentTextView;

    @BindView(R.id.insertLinkIconTextView)
    TextView insertLinkIconTextView;

    @BindView(R.id.linkTypeTextView)
    TextView linkTypeTextView;

    @BindView(R.id.otherDetailsContainer)
    LinearLayout otherDetailsContainer;

    @BindView(R.id.otherDetailsTextView)
    TextView otherDetailsTextView;

    /**
     * Holds one bordered TextView chip per topic-level outcome, rebuilt by addTopicLevelOutcomes
     * on every successful load.
     */
    @BindView(R.id.tloContentFlexboxLayout)
    FlexboxLayout tloContentFlexboxLayout;

    @BindView(R.id.topicLevelOutcomeContainer)
    LinearLayout topicLevelOutcomeContainer;


    /**
     * Loaded once in onCreate and set on the download label of every resource row that
     * showResources builds.
     */
    private Drawable downloadIcon;

    /**
     * Loaded once in onCreate and set on the play icon of every resource row.
     */
    private Drawable playIcon;

    /**
     * Read from the intent extra "backButtonLeadsToHomeActivity". When true, both back and the up
     * arrow restart HomeActivity in a fresh task instead of returning to the previous screen.
     */
    private boolean backButtonLeadsToHome = false;

    /**
     * Together with sessionId, this is null when the intent has no "dataSet" bundle and -1 when
     * the bundle lacks the key. In either case fetchSessionDetail sends no request.
     */
    private Integer classId;

    private Integer sessionId;

    private ProgressDialog progressDialog;

    /**
     * Read once in onCreate. Only its user type is used, to limit the completion checkbox to
     * faculty.
     */
    private User userDetails;

    /**
     * The last reply that parsed to a non-null object, kept across refreshes. The failure
     * callbacks check it so that a failed refresh leaves earlier content on screen.
     * completionListener reads its id, which works because the listener is first attached after
     * this field is set.
     */
    private SessionDetail sessionDetail;

    /**
     * Taken from the intent, not from the server reply, so a refresh never changes the course name
     * shown.
     */
    private String courseName;

    private ClipboardManager clipboardManager;

    /**
     * Fires on every checked change while attached, including programmatic ones. That is why
     * populateSessionDetail and the failure paths detach it before calling setChecked. Each firing
     * sends the new checked state for the current session id, and the reply returns through the
     * shared callbacks under the tag "updateClassCompletion".
     */
    private CompoundButton.OnCheckedChangeListener completionListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String token = Utils.getToken(SessionDetailsActivity.this);
            ClassroomApiService.updateSessionCompletionStatus("updateClassCompletion", token, sessionDetail.getId(), isChecked, SessionDetailsActivity.this, SessionDetailsActivity.this);
            // This indefinite notice stays up until another snackbar takes its place, such as the
            // success or failure message posted by the callbacks.
            Snackbar.make(findViewById(android.R.id.content), R.string.warning_lecture_submit, Snackbar.LENGTH_INDEFINITE).show();
        }
    };

    @Override
    public void onBackPressed() {
        // The flags clear the existing task, so HomeActivity ends up as the only activity. finish
        // then removes this screen explicitly.
        if (backButtonLeadsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SessionDetailsActivity.this.startActivity(intent);
            SessionDetailsActivity.this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_details);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout, and every later use of these fields relies on it.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The ids arrive inside a nested Bundle under "dataSet" rather than as top-level
            // extras. getInt with a default of -1 marks a missing id.
            Bundle bundle = (Bundle) getIntent().getExtras().get("dataSet");
            if (bundle != null) {
                courseName = bundle.getString("courseName");
                classId = bundle.getInt("classId", -1);
                sessionId = bundle.getInt("sessionId", -1);
            }
            // Read outside the bundle check, so it is honoured even when "dataSet" is absent.
            backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
        }

        // The test is strictly greater than LOLLIPOP, so API 21 itself does not get this compat
        // setting.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Session");
        }

        // Non-cancelable, so while it is showing it blocks back presses and outside touches. Each
        // response callback dismisses it if it is showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        downloadIcon = AppCompatResources.getDrawable(this, R.drawable.ic_download_24px);
        playIcon = AppCompatResources.getDrawable(this, R.drawable.ic_play_arrow_black_24dp);
        // Used by copyUrlToClipboard for the online-class link.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        userDetails = Utils.getUserDetails(this);
        // Starts the first load. The refresh listener set below repeats the same call with the
        // same stored ids.
        fetchSessionDetail(classId, sessionId);

        lessonDetailsSwipeRefreshLayout.setOnRefreshListener(this::refreshSessionDetail);
        lessonDetailsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // The spinner and the dialog are cleared before the tag switch, so no failure of either
        // request leaves a loading indicator up.
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestTag) {
            case "lessonDetailsRequestTag":
                // Only replace the screen with the failure message when nothing has loaded yet.
                // After a successful load, a failed refresh keeps the old content visible.
                if (sessionDetail == null) {
                    noLessonsFoundTextView.setVisibility(View.VISIBLE);
                    noLessonsFoundTextView.setText(getString(R.string.classroom_session_fetch_failed));
                    lessonDetailsContainer.setVisibility(View.GONE);
                }

                // onResume sets isActivityAlive to true and onPause sets it to false, so this
                // dialog is skipped while the activity is paused.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                }
                break;
            case "updateClassCompletion":
                // Undo the toggle that this failed update sent, with the listener detached so the
                // revert does not send another update.
                lessonCompletedCheckBox.setOnCheckedChangeListener(null);
                lessonCompletedCheckBox.setChecked(!lessonCompletedCheckBox.isChecked());
                lessonCompletedCheckBox.setOnCheckedChangeListener(completionListener);
                // A long snackbar, which takes the place of the indefinite notice posted when the
                // toggle was sent.
                Snackbar.make(findViewById(android.R.id.content), R.string.server_error, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Mirrors onErrorResponse and differs only in the message shown.
        switch (requestTag) {
            case "lessonDetailsRequestTag":
                if (sessionDetail == null) {
                    noLessonsFoundTextView.setVisibility(View.VISIBLE);
                    noLessonsFoundTextView.setText(getString(R.string.classroom_session_fetch_failed));
                    lessonDetailsContainer.setVisibility(View.GONE);
                }

                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                }
                break;

            case "updateClassCompletion":
                // Same revert as the server-error path: undo the failed toggle without
                // triggering a new update request.
                lessonCompletedCheckBox.setOnCheckedChangeListener(null);
                lessonCompletedCheckBox.setChecked(!lessonCompletedCheckBox.isChecked());
                lessonCompletedCheckBox.setOnCheckedChangeListener(completionListener);
                Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sending the up arrow through onBackPressed makes it obey backButtonLeadsToHome just like
        // the back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps isActivityAlive in step with the lifecycle, for the alert checks in the failure
        // callbacks.
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /**
     * Used as the pull-to-refresh listener. It fetches again with the ids read once in onCreate.
     */
    private void refreshSessionDetail() {
        fetchSessionDetail(classId, sessionId);
    }

    /**
     * Called only from onSuccessResponse after a non-null parse. Every section is shown or hidden
     * on each call, so a refresh that loses a section hides what an earlier load had shown.
     */
    private void populateSessionDetail(SessionDetail sessionDetail) {
        bindSessionHeader(sessionDetail);
        updateAttendanceStatus(sessionDetail);

        if (sessionDetail.getResources() != null && sessionDetail.getResources().size() > 0) {
            classResourceRelativeLayout.setVisibility(View.VISIBLE);
            showResources(sessionDetail.getResources());
        } else {
            classResourceRelativeLayout.setVisibility(View.GONE);
        }

        // With this feature flag off, neither the outcome chips nor the completion checkbox
        // appear.
        boolean obeEnabled = Utils.getFeatureEnabledOrNot(this, "OBE");

        if (obeEnabled) {
            topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
            lessonCompletedCheckBox.setVisibility(View.VISIBLE);

            // The container was just made visible and is hidden again when the outcome list is
            // null or empty.
            if (sessionDetail.getSessionTopicLevelOutcomesList() != null && sessionDetail.getSessionTopicLevelOutcomesList().size() > 0) {
                addTopicLevelOutcomes(sessionDetail.getSessionTopicLevelOutcomesList());
            } else {
                topicLevelOutcomeContainer.setVisibility(View.GONE);
            }

            // The checkbox appears only for a faculty user type (matched in any case), and only
            // once the end time is non-empty and not in the future according to
            // Utils.isFutureEvent. A null completed value shows as unchecked. The listener is
            // detached first so that restoring the stored state sends no update.
            if (userDetails.getUserType() != null && sessionDetail.getEnd() != null && !sessionDetail.getEnd().isEmpty() && !Utils.isFutureEvent(sessionDetail.getEnd())
                    && userDetails.getUserType().equalsIgnoreCase("faculty")) {
                lessonCompletedCheckBox.setOnCheckedChangeListener(null);
                lessonCompletedCheckBox.setChecked(sessionDetail.getCompleted() != null && sessionDetail.getCompleted());
            } else {
                lessonCompletedCheckBox.setVisibility(View.GONE);
            }
        } else {
            topicLevelOutcomeContainer.setVisibility(View.GONE);
            lessonCompletedCheckBox.setVisibility(View.GONE);
        }

        // Needs type "online" in any case and a non-empty URL. The service check just below uses
        // case-sensitive equals, so linkTypeTextView appears only on an exact match.
        if (sessionDetail.getType() != null && sessionDetail.getType().equalsIgnoreCase("online") && sessionDetail.getOnlineClassUrl() != null && !sessionDetail.getOnlineClassUrl().isEmpty()) {
            onlineClassContainer.setVisibility(View.VISIBLE);
            if (sessionDetail.getOnlineService() != null && sessionDetail.getOnlineService().equals("zoom")) {
                linkTypeTextView.setVisibility(View.VISIBLE);
            } else {
                linkTypeTextView.setVisibility(View.GONE);
            }
            // The text shown is the sanitized URL, and it is also what copyUrlToClipboard copies.
            insertLinkContentTextView.setText(Utils.sanitizeUrl(sessionDetail.getOnlineClassUrl()));

            if (sessionDetail.getOnlineClassDetails() != null && !sessionDetail.getOnlineClassDetails().isEmpty()) {
                otherDetailsContainer.setVisibility(View.VISIBLE);
                otherDetailsTextView.setText(Utils.sanitizeHtmlStringOrReturn(sessionDetail.getOnlineClassDetails()));
            } else {
                otherDetailsContainer.setVisibility(View.GONE);
            }

            Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_indicator_insert_link);
            insertLinkIconTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            insertLinkIconTextView.setOnClickListener(this::copyUrlToClipboard);
        } else {
            onlineClassContainer.setVisibility(View.GONE);
        }

        // Reattached on every load, whether or not the checkbox is visible. It comes after the
        // setChecked call above, so loading a state never sends an update.
        lessonCompletedCheckBox.setOnCheckedChangeListener(completionListener);
    }

    private void addTopicLevelOutcomes(ArrayList<ClassroomTLO> topicLevelOutcomes) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // One params object is shared by every chip. Each side gets a 4 dp margin converted to
        // pixels and truncated: 8 px at density 2.0 and 6 px at density 1.5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density),
                (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
        // Clearing first stops a refresh from appending a second set of chips.
        tloContentFlexboxLayout.removeAllViews();
        for (ClassroomTLO tlo : topicLevelOutcomes) {
            TopicLevelOutcome topicLevelOutcome = tlo.getTopicLevelOutcome();
            TextView textView = new TextView(this);
            textView.setTextSize(14.0f);
            // The tag carries the outcome so that onTloClick can open its details dialog straight
            // from the tapped view.
            textView.setTag(topicLevelOutcome);
            textView.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
            textView.setText(buildTloLabel(topicLevelOutcome.getCode(), topicLevelOutcome.getCourseOutcomeCode(), topicLevelOutcome.getDifficultyLevelCode()));
            textView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
            textView.setOnClickListener(this::onTloClick);
            tloContentFlexboxLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Each field is hidden when null or empty, except the title, which falls back to the literal
     * "No Title". All text passes through setHtmlText, so markup in the server strings is
     * rendered.
     */
    private void bindSessionHeader(SessionDetail sessionDetail) {
        if (sessionDetail.getTitle() != null && !sessionDetail.getTitle().equals("")) {
            setHtmlText(titleTextView, sessionDetail.getTitle());
        } else {
            titleTextView.setText("No Title");
        }

        if (courseName != null && !courseName.equals("")) {
            courseNameTextView.setVisibility(View.VISIBLE);
            setHtmlText(courseNameTextView, courseName);
        } else {
            courseNameTextView.setVisibility(View.GONE);
        }

        if (sessionDetail.getStart() != null && !sessionDetail.getStart().equals("")) {
            dateTextView.setVisibility(View.VISIBLE);
            // When start is present but end is missing, or either value fails to parse, the
            // formatter returns an empty string. The date line is then shown empty rather than
            // hidden.
            setHtmlText(dateTextView, formatSessionDateRange(sessionDetail.getStart(), sessionDetail.getEnd()));
        } else {
            dateTextView.setVisibility(View.GONE);
        }

        if (sessionDetail.getDescription() != null && !sessionDetail.getDescription().equals("")) {
            descriptionTextView.setVisibility(View.VISIBLE);
            setHtmlText(descriptionTextView, sessionDetail.getDescription());
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a label by comparing the start instant with midnight today, midnight tomorrow and
     * midnight the day after, all in Asia/Kolkata. The bucket test parses start with
     * Constants.CURRENT_TIME_DATE_FORMATTER, while the displayed text reparses start and end with
     * the fixed pattern below. For a start at 10:00:00 today and an end at 11:30:00, it returns
     * "Today, " plus the day in dd MMM yyyy form, then "<br>", then "10:00 AM - 11:30 AM".
     * setHtmlText turns the <br> into a line break.
     */
    private String formatSessionDateRange(String start, String end) {
        String dateToDisplay = "";

        DateTime dateTime = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay();
        long todayDateInMillis = dateTime.getMillis();

        long tomorrowDateInMillis = dateTime.plusDays(1).withTimeAtStartOfDay().getMillis();

        long dayAfterTomorrowDateInMillis = dateTime.plusDays(2).withTimeAtStartOfDay().getMillis();

        // Any parse failure, including a null end, lands in the catch and leaves the result as the
        // empty string. A partial label is never returned, because the string is assigned only
        // after it is fully built.
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            DateTime eventDateTimeDate = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(start);
            long millis = eventDateTimeDate.getMillis();
            // Each upper end is exclusive. A start of exactly 00:00 tomorrow (Asia/Kolkata) shows
            // as "Tomorrow", and 00:00 the day after as a plain date.
            if (millis >= todayDateInMillis && millis < tomorrowDateInMillis) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                dateToDisplay = "Today, " + dateFormat.format(serverFormat.parse(start)) + "<br>" + timeFormat.format(serverFormat.parse(start)) + " - " + timeFormat.format(serverFormat.parse(end));
            } else if (millis >= tomorrowDateInMillis && millis < dayAfterTomorrowDateInMillis) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                dateToDisplay = "Tomorrow, " + dateFormat.format(serverFormat.parse(start)) + "<br>" + timeFormat.format(serverFormat.parse(start)) + " - " + timeFormat.format(serverFormat.parse(end));
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                dateToDisplay = dateFormat.format(serverFormat.parse(start)) + "<br>" + timeFormat.format(serverFormat.parse(start)) + " - " + timeFormat.format(serverFormat.parse(end));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dateToDisplay;

    }

    /**
     * A null text leaves the view's previous content untouched rather than clearing it. On API 24
     * and up, the legacy mode flag keeps the older fromHtml behaviour.
     */
    private void setHtmlText(TextView textView, String text) {
        Spanned htmlStyledContent = null;

        if (text != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlStyledContent = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                htmlStyledContent = Html.fromHtml(text);
            }
        }

        if (textView != null && htmlStyledContent != null) {
            textView.setText(htmlStyledContent);
        }
    }

    private void updateAttendanceStatus(SessionDetail sessionDetail) {
        // Set attendance status textview
        if (sessionDetail == null || sessionDetail.getRequiresAttendance() == null || sessionDetail.getRequiresAttendance()) {
            lessonStatusTextView.setVisibility(View.GONE);
        } else {
            lessonStatusTextView.setVisibility(View.VISIBLE);
            lessonStatusTextView.setText(Html.fromHtml("<font color=#777777>Attendance Not Required</font>"));
        }
    }

    /**
     * When either id is null or -1, it stops the spinner and sends nothing, which is the only path
     * that stops the spinner without a reply. Otherwise it turns the spinner on, which covers the
     * first load, where no swipe started it.
     */
    private void fetchSessionDetail(Integer classId, Integer classSessionId) {
        if (classId == null || classSessionId == null || classId == -1 || classSessionId == -1) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (lessonDetailsSwipeRefreshLayout != null && !lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(true);
        }

        String token = Utils.getToken(this);
        ClassroomApiService.getSessionDetail("lessonDetailsRequestTag", token, classId, classSessionId,
                SessionDetailsActivity.this, SessionDetailsActivity.this);
    }

    /**
     * Combines the outcome code with the course-outcome and difficulty codes, treating null and
     * empty alike. With T1, C2 and L3 it gives "T1 (C2 - L3)". With T1 and only C2 it gives "T1
     * (C2)". With no code it gives "C2 - L3", or whichever single code exists. With T1 alone it
     * gives "T1", and with nothing it gives an empty string. The result passes through
     * Utils.sanitizeHtmlStringOrReturn.
     */
    private String buildTloLabel(String tloCode, String courseOutcomeCode, String difficultyLevelCode) {
        final boolean isCourseOutComeCodePresent = courseOutcomeCode != null && !courseOutcomeCode.isEmpty();
        final boolean isDifficultyLevelCodePresent = difficultyLevelCode != null && !difficultyLevelCode.isEmpty();

        boolean showMetadata = isCourseOutComeCodePresent && isDifficultyLevelCodePresent;

        boolean showPartialMetaData = isCourseOutComeCodePresent || isDifficultyLevelCodePresent;

        if (tloCode != null && !tloCode.isEmpty()) {
            if (showMetadata) {
                tloCode = String.format(Locale.getDefault(), "%s (%s - %s)", tloCode, courseOutcomeCode, difficultyLevelCode);
            } else if (showPartialMetaData) {
                if (isCourseOutComeCodePresent) {
                    tloCode = String.format(Locale.getDefault(), "%s (%s)", tloCode, courseOutcomeCode);
                } else {
                    tloCode = String.format(Locale.getDefault(), "%s (%s)", tloCode, difficultyLevelCode);
                }
            }
        } else if (showMetadata) {
            tloCode = String.format(Locale.getDefault(), "%s - %s", courseOutcomeCode, difficultyLevelCode);
        } else if (showPartialMetaData) {
            if (isCourseOutComeCodePresent) {
                tloCode = courseOutcomeCode;
            } else {
                tloCode = difficultyLevelCode;
            }
        } else {
            tloCode = "";
        }
        return Utils.sanitizeHtmlStringOrReturn(tloCode);
    }

    /**
     * Needs a streaming location or a media URL. A non-empty streaming location wins, and the
     * chosen URL is sanitized before preview. A resource not yet streamable gets a toast instead,
     * and one with neither URL is silently ignored.
     */
    private void onPlayIconClick(View view) {
        ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null && (resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() || resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty())) {
            if (resource.isCanStream()) {
                onPreview(resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(resource.getStreamingLocation()) : Utils.sanitizeUrl(resource.getMediaUrl()), resource.getMediaType());
            } else {
                Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Dispatches on media type. Images open FeedImagePreviewActivity with the raw media URL, and
     * videos follow the same rules as the play icon. Anything else is previewed in an external app
     * from its unsanitized media URL, if it has one and no weblink. showResources attaches this
     * only to rows without a weblink.
     */
    private void onResourceClick(View view) {
        ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null) {
            if (MediaUtil.isAttachmentAnImage(resource.getMediaType())) {
                Intent intent = new Intent(this, FeedImagePreviewActivity.class);
                intent.putExtra("imageUrl", resource.getMediaUrl());
                startActivity(intent);
            } else if (MediaUtil.isAttachmentAVideo(resource.getMediaType())) {
                if (resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() || resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty()) {
                    if (resource.isCanStream()) {
                        onPreview(resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(resource.getStreamingLocation()) : Utils.sanitizeUrl(resource.getMediaUrl()), resource.getMediaType());
                    } else {
                        Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                if (resource.getWeblink() == null && resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty()) {
                    onPreview(resource.getMediaUrl(), resource.getMediaType());
                }
            }
        }
    }

    /**
     * Downloads only non-weblink resources with a non-empty media URL. The name and type may be
     * null and are passed on as they are.
     */
    private void onResourceDownloadClick(View view) {
        ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null && resource.getWeblink() == null && resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty()) {
            onDownload(resource.getMediaUrl(), resource.getMediaName(), resource.getMediaType());
        }
    }

    /**
     * Copies whatever the link view shows at tap time, under the clip label "text".
     */
    private void copyUrlToClipboard(View view) {
        ClipData clipData = ClipData.newPlainText("text", insertLinkContentTextView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "Url copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * The tag is the TopicLevelOutcome set in addTopicLevelOutcomes, and a view without one does
     * nothing.
     */
    private void onTloClick(View view) {
        TopicLevelOutcome topicLevelOutcome = (TopicLevelOutcome) view.getTag();
        if (topicLevelOutcome != null) {
            showTloDialog(topicLevelOutcome);
        }
    }

    /**
     * Each line is filled with a fixed prefix when its field is non-empty and hidden otherwise,
     * and show records whether any line was filled. The dialog is always created but shown only
     * when show is true, so an outcome with all four fields empty opens nothing.
     */
    private void showTloDialog(TopicLevelOutcome topicLevelOutcome) {
        View tloPopupLayout = LayoutInflater.from(this).inflate(R.layout.layout_popup_tlo, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(tloPopupLayout);

        TextView tloHeadingTextView = tloPopupLayout.findViewById(R.id.codeTextView);
        TextView tloDescriptionTextView = tloPopupLayout.findViewById(R.id.descriptionTextView);
        TextView courseOutcomeDetailsTextView = tloPopupLayout.findViewById(R.id.outcomeTextView);
        TextView difficultyLevelTextView = tloPopupLayout.findViewById(R.id.difficultyLevelTextView);

        boolean show = false;

        if (topicLevelOutcome.getCode() != null && !topicLevelOutcome.getCode().equals("")) {
            show = true;
            setHtmlText(tloHeadingTextView, "TLO No : " + topicLevelOutcome.getCode());
        } else {
            tloHeadingTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getDescription() != null && !topicLevelOutcome.getDescription().equals("")) {
            show = true;
            setHtmlText(tloDescriptionTextView, "TLO : " + topicLevelOutcome.getDescription());
        } else {
            tloDescriptionTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getCourseOutcomeCode() != null && !topicLevelOutcome.getCourseOutcomeCode().equals("")) {
            show = true;
            setHtmlText(courseOutcomeDetailsTextView, "CO Mapping : " + topicLevelOutcome.getCourseOutcomeCode());
        } else {
            courseOutcomeDetailsTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getDifficultyLevelCode() != null && !topicLevelOutcome.getDifficultyLevelCode().equals("")) {
            show = true;
            setHtmlText(difficultyLevelTextView, "BT Level : " + topicLevelOutcome.getDifficultyLevelCode());
        } else {
            difficultyLevelTextView.setVisibility(View.GONE);
        }

        AlertDialog dialog = alertDialog.create();
        dialog.setTitle("Details");

        if (show) {
            dialog.show();
        }
    }


    /**
     * Rebuilds the list from scratch with one inflated row per resource. The resource is stored as
     * the tag of the row, its play icon and its download label, so the click handlers can read it
     * back.
     */
    private void showResources(ArrayList<ClassroomResource> featureResources) {
        resourcesContentLinearLayout.removeAllViews();
        final boolean downloadFeatureEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES);
        for (ClassroomResource resource : featureResources) {
            View view = View.inflate(this, R.layout.classroom_details_item_resource, null);
            TextView resourceNameTextView = (TextView) view.findViewById(R.id.resourceNameTextView);
            TextView resourceUrlTextView = (TextView) view.findViewById(R.id.resourceUrlTextView);
            ImageView resourceImageView = (ImageView) view.findViewById(R.id.resourceIconImageView);
            ImageView playImageView = (ImageView) view.findViewById(R.id.playIconImageView);
            TextView downloadCountTextView = (TextView) view.findViewById(R.id.downloadCountTextView);

            downloadCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);

            // For a non-null resource, this visibility is set again a few lines below from the
            // media type: hidden for video and shown otherwise. The feature flag's value therefore
            // stands only for a null entry.
            downloadCountTextView.setVisibility(downloadFeatureEnabled ? View.VISIBLE : View.GONE);
            playImageView.setImageDrawable(playIcon);

            view.setTag(resource);
            playImageView.setTag(resource);
            downloadCountTextView.setTag(resource);

            if (resource != null) {
                downloadCountTextView.setVisibility(MediaUtil.isAttachmentAVideo(resource.getMediaType()) ? View.GONE : View.VISIBLE);

                // Weblink rows show the URL text and a link icon and get no click listeners. Their
                // name is hidden when urlName is null.
                if (resource.getWeblink() != null) {
                    resourceUrlTextView.setVisibility(View.VISIBLE);
                    if (resource.getUrlName() != null) {
                        setHtmlText(resourceNameTextView, resource.getUrlName());
                    } else {
                        resourceNameTextView.setVisibility(View.GONE);
                    }

                    setHtmlText(resourceUrlTextView, resource.getWeblink());
                    resourceImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_classroom_weblink));
                } else {
                    // The play icon is shown only for media the server marks as streamable.
                    playImageView.setVisibility(resource.isCanStream() ? View.VISIBLE : View.GONE);
                    resourceUrlTextView.setVisibility(View.GONE);
                    setHtmlText(resourceNameTextView, resource.getMediaName());
                    resourceImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(resource.getMediaType(), this));

                    playImageView.setOnClickListener(this::onPlayIconClick);
                    view.setOnClickListener(this::onResourceClick);
                    downloadCountTextView.setOnClickListener(this::onResourceDownloadClick);
                }
            }

            resourcesContentLinearLayout.addView(view);
        }
    }

    /**
     * Delegates straight to downloadAttachment with the same arguments.
     */
    public void onDownload(@NotNull String url, @Nullable String fileName, @Nullable String mediaType) {
        downloadAttachment(url, fileName, mediaType);
    }

    /**
     * Hands the URL and the possibly null media type to Utils.previewWithExternalApp, with this
     * activity as the context.
     */
    public void onPreview(@NotNull String url, @Nullable String mediaType) {
        Utils.previewWithExternalApp(this, url, mediaType);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // Indicators are cleared for every tag before the switch, as in the failure callbacks.
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (requestTag) {
            case "lessonDetailsRequestTag":
                try {
                    // Parses with the app-wide Gson instance. A null result, as for an empty body,
                    // shows the failure message. A parse exception is only printed, which leaves
                    // the screen as it was with the spinner already stopped.
                    this.sessionDetail = gson.fromJson(response, new TypeToken<SessionDetail>() {
                    }.getType());
                    if (this.sessionDetail != null) {
                        noLessonsFoundTextView.setVisibility(View.GONE);
                        lessonDetailsContainer.setVisibility(View.VISIBLE);
                        populateSessionDetail(this.sessionDetail);
                    } else {
                        noLessonsFoundTextView.setVisibility(View.VISIBLE);
                        noLessonsFoundTextView.setText(getString(R.string.classroom_session_fetch_failed));
                        lessonDetailsContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "updateClassCompletion":
                // No view changes here, because the checkbox already holds the state that was
                // sent. Only a confirmation snackbar is posted.
                Snackbar.make(findViewById(android.R.id.content), R.string.warning_lecture_delivered, Snackbar.LENGTH_LONG).show();
                break;
        }
    }
}
