/*
 * Shows one classroom assignment's details, loads it from the server by the class id and
 * assignment id taken from the launching intent, and lets the viewer open, stream or download its
 * attachments. onCreate reads the ids and the user, then fetchAssignmentDetails sends the request.
 * onSuccessResponse parses the JSON "res" field into the assignment, and bindAssignment fills
 * every section, branching on whether the user is faculty or student. A pull-to-refresh, or an OK
 * result from the submission, edit or details screens, reruns the same fetch. An OK result also
 * sets a flag so that back navigation returns a result to the caller. The shared dataSetBundle
 * carries the intent extras, plus flags written during binding and editing, into the edit and
 * submissions-list screens.
 */
package com.privatra.collpoll.classroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.CourseOutcomeVM;
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.DifficultyLevelVM;
import com.privatra.collpoll.classroom.dto.AssignmentCourseOutcome;
import com.privatra.collpoll.classroom.dto.AssignmentMode;
import com.privatra.collpoll.classroom.dto.AssignmentSubmission;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.classroom.dto.ClassroomResource;
import com.privatra.collpoll.classroom.dto.ClassroomTLO;
import com.privatra.collpoll.classroom.dto.CourseOutcome;
import com.privatra.collpoll.classroom.dto.DifficultyLevel;
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.views.DownloadDialogFragment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.widgets.SimpleListBottomSheetFragment;
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own API calls through the ResponseListener callbacks, which are told apart by
 * request tag string. It also listens to the download dialog, whose onDownload and onPreview
 * callbacks come back to this activity.
 */
public class AssignmentDetailsActivity extends AbstractActivity implements ResponseListener, DownloadDialogFragment.DownloadListener {

    /**
     * Request code for the submission screen. onActivityResult treats an OK result with this code
     * like an edit result: it marks the assignment updated and refetches.
     */
    public static final int ASSIGNMENT_SUBMISSION_REQUEST_CODE = 14;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.dateTextView)
    TextView dateTextView;

    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;

    @BindView(R.id.timeTextView)
    TextView timeTextView;

    @BindView(R.id.assignmentSubmissionTimestampTextView)
    TextView assignmentSubmissionTimestampTextView;

    @BindView(R.id.submissionTypeTextView)
    TextView submissionTypeTextView;

    /**
     * Whole detail body. It is shown after a successful parse and hidden whenever
     * noAssignmentsFoundTextView carries the fetch-failed message, so only one of the two is
     * visible at a time.
     */
    @BindView(R.id.assignmentDetailsContainer)
    LinearLayout assignmentDetailsContainer;

    @BindView(R.id.assignmentDescriptionTextView)
    TextView descriptionTextView;

    @BindView(R.id.noAssignmentsFoundTextView)
    TextView noAssignmentsFoundTextView;

    //Assignment File Resources UI Elements

    @BindView(R.id.resourceTitleTextView)
    TextView resourceTitleTextView;

    /**
     * Rebuilt from scratch by showResources: it is cleared, then one inflated row is appended per
     * resource.
     */
    @BindView(R.id.resourceContentLinearLayout)
    LinearLayout resourcesContentLinearLayout;

    @BindView(R.id.assignmentTimingRelativeLayout)
    RelativeLayout assignmentTimingRelativeLayout;

    /**
     * Two sections share this view. bindAssignment first writes the relative due time here, then
     * overwrites it with the related class's start time when a related class has a non-empty
     * start.
     */
    @BindView(R.id.classTimeTextView)
    TextView classTimeTextView;

    @BindView(R.id.remarkTitleTextView)
    TextView remarkTitleView;

    @BindView(R.id.remarkTextView)
    TextView remarkTextView;

    @BindView(R.id.gradeTitleTextView)
    TextView gradeTitleTextView;

    @BindView(R.id.gradeTextView)
    TextView gradeTextView;

    @BindView(R.id.assignmentResourcesRelativeLayout)
    RelativeLayout assignmentResourceRelativeLayout;

    @BindView(R.id.submissionsRelativeLayout)
    RelativeLayout submissionsRelativeLayout;

    /**
     * Holds one row per student submission. It is cleared whenever the submissions section is
     * hidden, so rows from an earlier bind do not survive a refresh for a non-student.
     */
    @BindView(R.id.submittedFilesLinearLayout)
    LinearLayout submittedFilesLinearLayout;

    @BindView(R.id.relatedClassTitleTextView)
    TextView relatedClassTitleTextView;

    @BindView(R.id.relatedClassLinearLayout)
    LinearLayout relatedClassLinearLayout;

    @BindView(R.id.classNameTextView)
    TextView classNameTextView;

    // Obe Elements
    @BindView(R.id.courseOutcomeContainer)
    LinearLayout courseOutcomeContainer;

    @BindView(R.id.btLevelContainer)
    LinearLayout btLevelContainer;

    @BindView(R.id.topicLevelOutcomeContainer)
    LinearLayout topicLevelOutcomeContainer;

    /**
     * Each of the three flex layouts receives small bordered chips. A chip's tag is the view model
     * that onOutcomeClick turns into a bottom sheet.
     */
    @BindView(R.id.courseContentFlexboxLayout)
    FlexboxLayout courseContentFlexboxLayout;

    @BindView(R.id.btLevelFlexboxLayout)
    FlexboxLayout btLevelFlexboxLayout;

    @BindView(R.id.tloContentFlexboxLayout)
    FlexboxLayout tloContentFlexboxLayout;

    /**
     * Built during binding from the assignment's course-outcome record, only when that record has
     * a non-empty code. It is kept in a field so the chip created in the same bind can be tagged
     * with it.
     */
    private CourseOutcomeVM courseOutcomeVM;
    /**
     * Built during binding only when the record's difficulty level text is non-empty. It becomes
     * the tag of the BT level chip.
     */
    private DifficultyLevelVM difficultyLevelVM;

    //Assignment Submit Elements
    @BindView(R.id.submitAssignmentTextView)
    TextView submitAssignmentTextView;

    @BindView(R.id.assignmentDetailsSwipeRefreshLayout)
    SwipeRefreshLayout assignmentDetailsSwipeRefreshLayout;

    @BindView(R.id.expandedClassFooterLayout)
    LinearLayout expandedClassFooterLinearLayout;

    /**
     * Switches between the submit footer (expandedClassFooterLayout) and the single
     * footerSubmittedOnTextView. Every call site checks getCurrentView before calling showNext or
     * showPrevious, so a repeated bind never toggles the switcher to the wrong face.
     */
    @BindView(R.id.expandedClassFooterViewSwitcher)
    ViewSwitcher expandedClassFooterViewSwitcher;

    @BindView(R.id.footerSubmittedOnTextView)
    TextView footerSubmittedOnTextView;

    //Assignment loaded from the api
    private ClassAssignment assignment;

    //Reference to course name passed via intent
    private String courseName;

    /**
     * Logged-in user, loaded in onCreate. Its type string ("faculty" or "student") drives the
     * footer, the submissions list and the options menu. A null user stops any fetch from being
     * sent.
     */
    private User user;

    //ProgressDialog
    private ProgressDialog progressDialog;

    //Assignment Id
    private Integer assignmentId;
    //Class Id
    private Integer classId;

    /**
     * Either the nested "dataSet" bundle from the intent or the raw extras. Binding writes
     * "physical" and "showGrade" into it, and editing writes "currentAssignment", "mode" and
     * "className". The same object is passed to the edit and submissions-list screens, so all of
     * those keys reach them.
     */
    private Bundle dataSetBundle;

    //Flag to check assignment has been updated or not
    private boolean assignmentUpdated = false;
    /**
     * Sent back to the lesson list together with the updated assignment by finishWithResult.
     */
    private Integer selectedPosition;

    /**
     * Both icons are loaded once in onCreate and shared by every resource row built in
     * showResources.
     */
    private Drawable downloadIcon;
    private Drawable playIcon;

    //Click Listener for Online Submission Download
    private void onSubmissionDownloadClick(View view) {
        // The tag is the submission attached in createSubmissionView. A submission without a media
        // id opens nothing.
        final AssignmentSubmission assignmentSubmission = (AssignmentSubmission) view.getTag();
        if (assignmentSubmission != null && assignmentSubmission.getMediaId() != null) {
            DownloadDialogFragment.newInstance(assignmentSubmission.getMediaName(), assignmentSubmission.getMediaId(),
                    assignmentSubmission.getMediaType()
                    , AssignmentMode.DOWNLOAD).show(getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Builds a bottom sheet from whichever view model the tapped chip was tagged with. A course
     * outcome gives Description and BT Level rows. A difficulty level gives Title and Description.
     * A topic-level outcome gives Description, Course Outcome and BT Level. Any other tag, or a
     * null tag, still opens the sheet, with an empty title and no rows.
     */
    private void onOutcomeClick(final View view) {
        Object object = view.getTag();
        String title = "";
        ArrayList<SimpleListEntry> rows = new ArrayList<>();
        if (object != null) {

            if (object instanceof CourseOutcomeVM) {
                final CourseOutcomeVM courseOutcomeVM = (CourseOutcomeVM) object;

                title = courseOutcomeVM.getCode();

                final SimpleListEntry description = new SimpleListEntry("Description", courseOutcomeVM.getDescription());
                final SimpleListEntry difficultyLevel = new SimpleListEntry("BT Level", courseOutcomeVM.getLevel());

                rows.add(description);
                rows.add(difficultyLevel);

            } else if (object instanceof DifficultyLevelVM) {
                final DifficultyLevelVM difficultyLevelVM = (DifficultyLevelVM) object;

                title = difficultyLevelVM.getLevel();

                final SimpleListEntry name = new SimpleListEntry("Title", difficultyLevelVM.getName());
                final SimpleListEntry description = new SimpleListEntry("Description", difficultyLevelVM.getDescription());

                rows.add(name);
                rows.add(description);
            } else if (object instanceof TopicLevelOutcomeVM) {
                final TopicLevelOutcomeVM tlo = (TopicLevelOutcomeVM) object;

                title = tlo.getCode();

                final SimpleListEntry description = new SimpleListEntry("Description", tlo.getDescription())
                        , courseOutcome = new SimpleListEntry("Course Outcome", tlo.getCourseOutcomeCode())
                        , difficultyLevel = new SimpleListEntry("BT Level", tlo.getDifficultyLevelCode());
                rows.add(description);
                rows.add(courseOutcome);
                rows.add(difficultyLevel);
            }
        }

        // A null code or level becomes an empty title rather than passing null to the fragment.
        SimpleListBottomSheetFragment.newInstance(title != null ? title : "", rows)
                .show(getSupportFragmentManager(), "SimpleListBottomSheetFragment");
    }

    //Click Listener for Streaming videos
    private void onResourceStreamClick(View view) {
        // The tag is the ClassroomResource that showResources attached to the play icon.
        final ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null) {
            // Nothing happens when both the streaming location and the media URL are null or
            // empty. A non-empty streaming location is preferred: for example, streamingLocation
            // "" with mediaUrl set streams the media URL.
            if ((resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty()) || (resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty())) {
                if (resource.isCanStream()) {
                    // Calls the DownloadListener preview callback directly, passing the sanitized
                    // URL in the file-name argument. A resource that cannot stream yet shows the
                    // processing warning instead.
                    onPreview(resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(resource.getStreamingLocation()) : Utils.sanitizeUrl(resource.getMediaUrl()), resource.getMediaType());
                } else {
                    Toast.makeText(AssignmentDetailsActivity.this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //Click Listener for Preview Assignment Resources
    private void onResourceClick(final View view) {
        // Chooses an action by MIME type. Images open in the full-screen preview activity with the
        // raw, unsanitized media URL. Videos follow the same stream-or-warn rules as the play
        // icon. Anything else opens the download dialog in preview mode.
        final ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null) {
            //Open Image Attachment
            if (MediaUtil.isAttachmentAnImage(resource.getMediaType())) {
                Intent showImageIntent = new Intent(AssignmentDetailsActivity.this,
                        FeedImagePreviewActivity.class);
                showImageIntent.putExtra("imageUrl", resource.getMediaUrl());
                AssignmentDetailsActivity.this.startActivity(showImageIntent);
            }
            //Stream Video Attachment
            else if (MediaUtil.isAttachmentAVideo(resource.getMediaType())) {
                if ((resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty()) || (resource.getMediaUrl() != null && !resource.getMediaUrl().isEmpty())) {
                    if (resource.isCanStream()) {
                        onPreview(resource.getStreamingLocation() != null && !resource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(resource.getStreamingLocation()) : Utils.sanitizeUrl(resource.getMediaUrl()), resource.getMediaType());
                    } else {
                        Toast.makeText(AssignmentDetailsActivity.this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                    }
                }
            }
            //Preview Other Type of Attachments (web links are not previewed)
            else if (resource.getWeblink() == null && resource.getMediaId() != null) {
                // Web-link resources and resources without a media id do nothing on this path.
                DownloadDialogFragment.newInstance(resource.getMediaName(), resource.getMediaId(),
                        resource.getMediaType(), AssignmentMode.PREVIEW).show(getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
            }
        }
    }

    //Click Listener for Resources Download
    private void onResourceDownloadClick(View view) {
        final ClassroomResource resource = (ClassroomResource) view.getTag();
        // Download is refused for web links and for resources without a media id, the same rule
        // the preview branch uses.
        if (resource != null && resource.getWeblink() == null && resource.getMediaId() != null) {
            DownloadDialogFragment.newInstance(resource.getMediaName(), resource.getMediaId(), resource.getMediaType()
                    , AssignmentMode.DOWNLOAD).show(getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
        }
    }

    //Method to show resources attachment
    private void showResources(ArrayList<ClassroomResource> assignmentResources) {
        // Clearing first stops a refresh from appending duplicate rows after the old ones.
        resourcesContentLinearLayout.removeAllViews();
        for (final ClassroomResource resource : assignmentResources) {
            @SuppressLint("InflateParams") View resourceView = View.inflate(AssignmentDetailsActivity.this, R.layout.classroom_details_item_resource, null);
            final TextView resourceNameTextView = resourceView.findViewById(R.id.resourceNameTextView);
            final TextView resourceUrlTextView = resourceView.findViewById(R.id.resourceUrlTextView);
            final ImageView resourceIconImageView = resourceView.findViewById(R.id.resourceIconImageView);
            final ImageView playIconImageView = resourceView.findViewById(R.id.playIconImageView);
            final TextView downLoadCountTextView = resourceView.findViewById(R.id.downloadCountTextView);

            // Every row gets the shared icons. The resource is set as tag on the row, the play
            // icon and the download label, so each click handler can recover it from whichever
            // view was tapped.
            downLoadCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);
            playIconImageView.setImageDrawable(playIcon);

            resourceView.setTag(resource);
            playIconImageView.setTag(resource);
            downLoadCountTextView.setTag(resource);

            if (resource != null) {
                // Video rows hide the download label and are reached through streaming instead;
                // every other type keeps it.
                downLoadCountTextView.setVisibility(!MediaUtil.isAttachmentAVideo(resource.getMediaType()) ?
                        View.VISIBLE : View.GONE);
                // Web-link rows show the link and its optional name next to the weblink icon. Only
                // the file branch below attaches click listeners, so tapping a link row does
                // nothing here.
                if (resource.getWeblink() != null) {
                    //Setting visibility for url name
                    resourceUrlTextView.setVisibility(View.VISIBLE);
                    if (resource.getUrlName() != null) {
                        setTextFromHtml(resourceNameTextView,resource.getUrlName(),false);
                    } else {
                        resourceNameTextView.setVisibility(View.GONE);
                    }
                    setTextFromHtml(resourceUrlTextView,resource.getWeblink(),false);
                    resourceIconImageView.setImageDrawable(AppCompatResources.getDrawable(AssignmentDetailsActivity.this, R.drawable.ic_classroom_weblink));
                }
                //In case of file Attachment
                else {
                    // Setting visibility for play icon for video types
                    playIconImageView.setVisibility(resource.isCanStream() ? View.VISIBLE : View.GONE);

                    //Setting visibility for url name
                    resourceUrlTextView.setVisibility(View.GONE);
                    // File rows show the media name and an icon chosen from the MIME type, and get
                    // all three click handlers.
                    setTextFromHtml(resourceNameTextView,resource.getMediaName(),false);
                    resourceIconImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(resource.getMediaType(), AssignmentDetailsActivity.this));
                    playIconImageView.setOnClickListener(this::onResourceStreamClick);
                    resourceView.setOnClickListener(this::onResourceClick);
                    downLoadCountTextView.setOnClickListener(this::onResourceDownloadClick);
                }
            }
            // A null resource still adds an inflated row with no data or listeners.
            resourcesContentLinearLayout.addView(resourceView);
        }
    }

    /**
     * Clears the list, then adds one row per submission built by createSubmissionView, the same
     * pattern showResources uses.
     */
    private void showSubmissions(ArrayList<AssignmentSubmission> assignmentSubmissions) {
        submittedFilesLinearLayout.removeAllViews();
        for (AssignmentSubmission assignmentSubmission : assignmentSubmissions) {
            submittedFilesLinearLayout.addView(createSubmissionView(assignmentSubmission));
        }
    }

    // Binding assignment to view
    private void bindAssignment(ClassAssignment assignment) {
        // Fills the sections in a fixed order: footer and submission type by user role, then
        // title, course name, due date and time, and description. After that come the relative due
        // time, resources, student submissions, the related class and, when the OBE feature is on,
        // the outcome chips. Each section is shown only when its data is non-null and non-empty,
        // and hidden otherwise. This means a rebind after a refresh also hides sections whose data
        // has gone.
        if (assignment != null) {

            // Checking for submission types
            if (assignment.getSubmissionType() != null) {
                if (user != null && user.getUserType() != null) {
                    switch (user.getUserType()) {
                        // Faculty always see the single-button face of the switcher, labelled by
                        // submission type. The "physical" and "showGrade" flags written here are
                        // what the submissions list receives when the button is pressed.
                        case "faculty":
                            submissionTypeTextView.setVisibility(View.GONE);
                            expandedClassFooterViewSwitcher.setVisibility(View.VISIBLE);
                            // Calls showNext only while the submit footer is current, so binding
                            // twice does not flip back to it.
                            if (expandedClassFooterViewSwitcher.getCurrentView().getId() == R.id.expandedClassFooterLayout) {
                                expandedClassFooterViewSwitcher.showNext();
                            }
                            footerSubmittedOnTextView.setBackgroundColor(ContextCompat.getColor(AssignmentDetailsActivity.this, R.color.primary_color));
                            footerSubmittedOnTextView.setTextColor(ContextCompat.getColor(AssignmentDetailsActivity.this,
                                    R.color.white));
                            // Only the exact, case-sensitive string "upload" counts as online; any
                            // other value is treated as physical.
                            if (Objects.equals(assignment.getSubmissionType(), "upload")) {
                                footerSubmittedOnTextView.setText("VIEW SUBMISSIONS");
                                dataSetBundle.putBoolean("physical",false);
                            } else {
                                footerSubmittedOnTextView.setText("VIEW STUDENTS");
                                dataSetBundle.putBoolean("physical",true);
                            }

                            if(assignment.isShowGrade()){
                                dataSetBundle.putBoolean("showGrade",true);
                            }
                            else{
                                dataSetBundle.putBoolean("showGrade",false);
                            }
                            break;
                        // Students see the type label. For online assignments they also get a
                        // footer whose state depends on whether they have submitted and whether
                        // the due date has passed.
                        case "student":
                            submissionTypeTextView.setVisibility(View.VISIBLE);
                            //Online submission assignment to student
                            if (Objects.equals(assignment.getSubmissionType(), "upload")) {
                                expandedClassFooterViewSwitcher.setVisibility(View.VISIBLE);
                                submissionTypeTextView.setText("Online");
                                // A submitted assignment with a submitted-on time can be
                                // resubmitted while its due date is absent or still in the future.
                                // Once the due date has passed the submit footer is hidden, but
                                // the last-submitted timestamp still shows.
                                if (assignment.isSubmitted()) {
                                    if (assignment.getSubmittedOn() != null) {
                                        if (assignment.getDueDate() == null || Utils.isFutureEvent(assignment.getDueDate())) {
                                            submitAssignmentTextView.setText(getString(R.string.classroom_resubmit_assignment));
                                            expandedClassFooterLinearLayout.setVisibility(LinearLayout.VISIBLE);
                                        } else {
                                            expandedClassFooterLinearLayout.setVisibility(LinearLayout.GONE);
                                        }
                                        assignmentSubmissionTimestampTextView.setVisibility(View.VISIBLE);
                                        assignmentSubmissionTimestampTextView.setText(String.format(Locale.ENGLISH, "Assignment last submitted on %s", formatRelativeDateTime(assignment.getSubmittedOn())));
                                    } else {
                                        expandedClassFooterLinearLayout.setVisibility(LinearLayout.GONE);
                                    }

                                } else {
                                    // An unsubmitted assignment past its due date switches to the
                                    // single text view, which reads "Due date passed" in the grey
                                    // colours. Otherwise the switcher is set back to the submit
                                    // footer, in case an earlier bind had switched it.
                                    if (assignment.getDueDate() != null && !Utils.isFutureEvent(assignment.getDueDate())) {
                                        if (expandedClassFooterViewSwitcher.getCurrentView().getId() == R.id.expandedClassFooterLayout) {
                                            expandedClassFooterViewSwitcher.showNext();
                                        }
                                        expandedClassFooterLinearLayout.setVisibility(LinearLayout.VISIBLE);
                                        footerSubmittedOnTextView.setText("Due date passed");
                                        // true selects the grey background with black text, which
                                        // sets this label apart from the dark submit button.
                                        setButtonColor(footerSubmittedOnTextView, true);
                                    } else {
                                        if (expandedClassFooterViewSwitcher.getCurrentView().getId() == R.id.footerSubmittedOnTextView) {
                                            expandedClassFooterViewSwitcher.showPrevious();
                                        }
                                    }
                                }
                            }
                            //Physical Submission Type
                            else {
                                // Physical submissions get no footer at all, for either action.
                                expandedClassFooterViewSwitcher.setVisibility(View.GONE);
                                submissionTypeTextView.setText("Physical");
                            }
                            // Remark and grade are bound only on the student path. Faculty views
                            // keep whatever those fields showed before.
                            bindRemark(assignment);
                            bindGrade(assignment);
                            break;
                        // Any other user type hides both the type label and the footer.
                        default:
                            submissionTypeTextView.setVisibility(View.GONE);
                            expandedClassFooterViewSwitcher.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    submissionTypeTextView.setVisibility(View.GONE);
                    expandedClassFooterViewSwitcher.setVisibility(View.GONE);
                }
            }


            //Showing Title if its not empty
            if (assignment.getName() != null && !assignment.getName().equals("")) {
                titleTextView.setVisibility(View.VISIBLE);
                setTextFromHtml(titleTextView,assignment.getName(),true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            //Showing Course name if its not empty
            if (courseName != null && !courseName.equals("")) {
                courseNameTextView.setVisibility(View.VISIBLE);
                setTextFromHtml(courseNameTextView,courseName,true);
            } else {
                courseNameTextView.setVisibility(View.GONE);
            }

            //Showing Due Date && Time if its not empty
            if (assignment.getDueDate() != null && !assignment.getDueDate().equals("")) {
                String date = formatDueDate(assignment.getDueDate());
                String time = formatTime(assignment.getDueDate());
                assignmentTimingRelativeLayout.setVisibility(View.VISIBLE);
                // Each formatter returns an empty string when it cannot parse. The timing block is
                // hidden only when both results are empty.
                if (!date.equals("")) {
                    dateTextView.setVisibility(View.VISIBLE);
                    // Wrapping the date in a font tag makes Html.fromHtml render it in red.
                    setTextFromHtml(dateTextView,
                            String.format(Locale.ENGLISH, "Due Date : <font color='#DD332E'>%s</font>", date),false);
                }

                if (!time.equals("")) {
                    timeTextView.setVisibility(View.VISIBLE);
                    // Same red font wrapping as the date. An empty time hides only this line.
                    setTextFromHtml(timeTextView,String.format(Locale.ENGLISH, "Time : <font color='#DD332E'>%s</font>", time),false);

                } else {
                    timeTextView.setVisibility(View.GONE);
                }

                if (date.equals("") && time.equals("")) {
                    assignmentTimingRelativeLayout.setVisibility(View.GONE);
                }

            } else {
                assignmentTimingRelativeLayout.setVisibility(View.GONE);
            }

            //Showing Description if its not empty
            if (assignment.getDescription() != null && !assignment.getDescription().equals("")) {
                // The description goes through the same sanitizing path as the title.
                descriptionTextView.setVisibility(View.VISIBLE);
                setTextFromHtml(descriptionTextView,assignment.getDescription(),true);
            } else {
                descriptionTextView.setVisibility(View.GONE);
            }


            //Showing Class Time if its not empty
            if (assignment.getDueDate() != null && !assignment.getDueDate().equals("")) {
                // The relative form (Today, Tomorrow, or day and month) of the due time. The
                // related-class block below may overwrite it.
                classTimeTextView.setVisibility(View.VISIBLE);
                setTextFromHtml(classTimeTextView,formatRelativeDateTime(assignment.getDueDate()),false);
            } else {
                classTimeTextView.setVisibility(View.GONE);
            }

            // Showing Resources Attachments if its not empty
            if (assignment.getResources() != null && assignment.getResources().size() > 0) {
                assignmentResourceRelativeLayout.setVisibility(View.VISIBLE);
                showResources(assignment.getResources());
            } else {
                assignmentResourceRelativeLayout.setVisibility(View.GONE);
            }

            //Showing Submission files(Student's side) if its not empty
            if (user != null && user.getUserType().equals("student") && assignment.getSubmissions() != null && assignment.getSubmissions().size() > 0) {
                submissionsRelativeLayout.setVisibility(View.VISIBLE);
                showSubmissions(assignment.getSubmissions());
            } else {
                submittedFilesLinearLayout.removeAllViews();
                submissionsRelativeLayout.setVisibility(View.GONE);
            }

            // A related class with an empty title hides the whole related block. An empty start
            // hides classTimeTextView, even though the due date may have filled it above.
            if(assignment.getRelatedClass()!=null){
                relatedClassLinearLayout.setVisibility(View.VISIBLE);
                Lesson lesson = assignment.getRelatedClass();
                //Showing Class Name if its not empty
                if (lesson.getTitle() != null && !lesson.getTitle().equals("")) {
                    classNameTextView.setText(lesson.getTitle());
                } else {
                    relatedClassLinearLayout.setVisibility(View.GONE);
                }

                //Showing Class Time if its not empty
                if (lesson.getStart() != null && !lesson.getStart().equals("")) {
                    classTimeTextView.setText(formatRelativeDateTime(lesson.getStart()));
                } else {
                    classTimeTextView.setVisibility(View.GONE);
                }
            }
            else{
                relatedClassLinearLayout.setVisibility(View.GONE);
            }
            
            //Showing the Outcomes 
            if(Utils.getFeatureEnabledOrNot(this,"OBE")){
                
                //Course Outcome + Difficulty Level
                if(assignment.getAssignmentCourseOutcome()!=null){

                    // A single course-outcome record supplies both chips. Its code and description
                    // become a CourseOutcome, and its difficulty fields become a DifficultyLevel.
                    // Each is wrapped in a view model only when its key text is non-empty.
                    AssignmentCourseOutcome assignmentCourseOutcome = assignment.getAssignmentCourseOutcome();
                    
                    if(assignmentCourseOutcome!=null){
                        if(assignmentCourseOutcome.getCode()!=null && !assignmentCourseOutcome.getCode().isEmpty()){
                            CourseOutcome courseOutcome = new CourseOutcome();
                            courseOutcome.setId(assignmentCourseOutcome.getCourseOutcomeId());
                            courseOutcome.setTermCourseId(assignmentCourseOutcome.getTermCourseId());
                            courseOutcome.setCode(assignmentCourseOutcome.getCode());
                            courseOutcome.setDescription(assignmentCourseOutcome.getDescription());
                            courseOutcome.setDifficultyLevelId(assignmentCourseOutcome.getAssignmentDifficultyId());
                            courseOutcome.setWeightage(assignmentCourseOutcome.getCourseOutcomeDifficultyWeightage());
                            courseOutcome.setLevel(assignmentCourseOutcome.getAssignmentDifficultyLevel());
                            
                            // Kept in the field so that the chip built a few lines below can use
                            // it as its tag.
                            courseOutcomeVM = new CourseOutcomeVM(courseOutcome,(CollPollApplication) getApplication());
                        }
                        
                        if(assignmentCourseOutcome.getAssignmentDifficultyLevel()!=null 
                                && !assignmentCourseOutcome.getAssignmentDifficultyLevel().isEmpty()){
                            
                            DifficultyLevel difficultyLevel = new DifficultyLevel();
                            difficultyLevel.setId(assignmentCourseOutcome.getAssignmentDifficultyId());
                            difficultyLevel.setLevel(assignmentCourseOutcome.getAssignmentDifficultyLevel());
                            difficultyLevel.setWeightage(assignmentCourseOutcome.getCourseOutcomeDifficultyWeightage());
                            difficultyLevel.setName(assignmentCourseOutcome.getAssignmentDifficultyLevelName());
                            difficultyLevel.setDescription(assignmentCourseOutcome.getAssignmentDifficultyLevelDescription());
                            
                            difficultyLevelVM = new DifficultyLevelVM(difficultyLevel,(CollPollApplication)getApplication());
                        }

                        // Chip margins are 4 dp converted to pixels and truncated by the int cast.
                        // At density 2.0 each side gets 8 px; at 1.5 it gets 6 px.
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));

                        // Uses the same non-empty check that built courseOutcomeVM, so the chip is
                        // always tagged with the view model from this bind.
                        if (assignmentCourseOutcome.getCode() != null && !assignmentCourseOutcome.getCode().isEmpty()) {
                            courseOutcomeContainer.setVisibility(View.VISIBLE);
                            // Each container is cleared before its single chip is added, so
                            // refreshes do not stack chips.
                            courseContentFlexboxLayout.removeAllViews();
                            courseContentFlexboxLayout.addView(createOutcomeChip(courseOutcomeVM), params);
                        } else {
                            courseOutcomeContainer.setVisibility(View.GONE);
                        }

                        // Mirrors the course-outcome check: the level chip exists only when
                        // difficultyLevelVM was just built from a non-empty level.
                        if (assignmentCourseOutcome.getAssignmentDifficultyLevel() != null && !assignmentCourseOutcome.getAssignmentDifficultyLevel().isEmpty()) {
                            btLevelContainer.setVisibility(View.VISIBLE);
                            btLevelFlexboxLayout.removeAllViews();
                            btLevelFlexboxLayout.addView(createOutcomeChip(difficultyLevelVM),params);
                        } else {
                            btLevelContainer.setVisibility(View.GONE);
                        }

                    }
                    else{
                        courseOutcomeContainer.setVisibility(View.GONE);
                        btLevelContainer.setVisibility(View.GONE);
                    }
                }
                else{
                    courseOutcomeContainer.setVisibility(View.GONE);
                    btLevelContainer.setVisibility(View.GONE);
                }

                //Showing the TLOs if its not null
                if(assignment.getTopicLevelOutcomesList()!=null && assignment.getTopicLevelOutcomesList().size()>0){
                    topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
                    tloContentFlexboxLayout.removeAllViews();

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    float density = displayMetrics.density;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Same 4 dp margin conversion as the course-outcome chips.
                    params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density),
                            (int) (4 * density));

                    for (ClassroomTLO assignmentObe : assignment.getTopicLevelOutcomesList()) {
                        
                        if(assignmentObe!=null){
                            TopicLevelOutcomeVM topicLevelOutcomeVM = new TopicLevelOutcomeVM(assignmentObe.getTopicLevelOutcome(), getApplication());

                            TextView tlo = new TextView(this);
                            tlo.setTag(topicLevelOutcomeVM);
                            tlo.setTextSize(12);
                            tlo.setTextColor(ContextCompat.getColor(this,R.color.gray_2));
                            tlo.setText(this.buildTloLabel(topicLevelOutcomeVM.getCode(),topicLevelOutcomeVM.getCourseOutcomeCode(),topicLevelOutcomeVM.getDifficultyLevelCode()));
                            tlo.setBackground(AppCompatResources.getDrawable(this, R.drawable.border_classroom_tlo));
                            // Shares tloClickListener with the other chips, so onOutcomeClick
                            // chooses the sheet layout from the tag's type.
                            tlo.setOnClickListener(tloClickListener);

                            tloContentFlexboxLayout.addView(tlo, params);
                        }
                    }
                }
                else{
                    topicLevelOutcomeContainer.setVisibility(View.GONE);
                }

            }
            else{
                // With the OBE feature off, all three outcome sections are hidden whatever the
                // assignment holds.
                topicLevelOutcomeContainer.setVisibility(View.GONE);
                courseOutcomeContainer.setVisibility(View.GONE);
                btLevelContainer.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Renders in one of two ways. With removeUnnecessarySpace the string goes through
     * Utils.sanitizeHtmlString and is set as plain text; an encoding failure leaves the view
     * unchanged. Otherwise it is parsed with Html.fromHtml, using the legacy mode flag on API 24
     * and later and the one-argument form on older versions. A null string or a null view leaves
     * the existing text as it was.
     */
    private void setTextFromHtml(TextView textView,String string,boolean removeUnnecessarySpace){

        if(removeUnnecessarySpace) {
            try {
                string = Utils.sanitizeHtmlString(string);
                if (textView != null && string != null)
                    textView.setText(string);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else{
            Spanned imageRemarks = null;
            if (string != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageRemarks = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    imageRemarks = Html.fromHtml(string);
                }
            }

            if (textView != null && imageRemarks != null)
                textView.setText(imageRemarks);
        }

    }

    /**
     * Shows the grade together with its title, or hides both when the grade is null or empty.
     */
    private void bindGrade(ClassAssignment assignment){
        if (assignment.getGrade() != null && !assignment.getGrade().isEmpty()) {
            setTextValue(gradeTextView, assignment.getGrade());
            gradeTextView.setVisibility(View.VISIBLE);
            gradeTitleTextView.setVisibility(View.VISIBLE);
        } else {
            gradeTextView.setVisibility(View.GONE);
            gradeTitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remark together with its title, or hides both when the remark is null or empty.
     */
    private void bindRemark(ClassAssignment assignment) {
        if (assignment.getRemark() != null && !assignment.getRemark().isEmpty()) {
            setTextValue(remarkTextView, assignment.getRemark());
            remarkTitleView.setVisibility(View.VISIBLE);
            remarkTextView.setVisibility(View.VISIBLE);
        } else {
            remarkTextView.setVisibility(View.GONE);
            remarkTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts a yyyy-MM-dd HH:mm:ss string into buckets using day boundaries computed in the
     * Asia/Kolkata zone. From today's midnight up to, but not including, tomorrow's midnight gives
     * "Today", then the weekday and time. The following day gives "Tomorrow" in the same style.
     * Anything earlier or later gives day, short month and time. Any parse failure returns an
     * empty string.
     */
    private String formatRelativeDateTime(String dateString){
        String relativeDateTimeString = "";
        DateTime today = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay();
        DateTime tomorrow = today.plusDays(1).withTimeAtStartOfDay();
        DateTime dayAfterTomorrow = today.plusDays(2).withTimeAtStartOfDay();

        long todayEpoch = today.getMillis();
        long tomorrowEpoch = tomorrow.getMillis();
        long dayAfterTomorrowEpoch = dayAfterTomorrow.getMillis();

        try {
            DateFormat inputDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The epoch used for bucketing comes from Constants.CURRENT_TIME_DATE_FORMATTER. The
            // displayed text is produced separately by reparsing with the local SimpleDateFormat.
            long dueDateEpoch = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(dateString).getMillis();

            // Each upper end is exclusive, so exactly midnight at the start of tomorrow counts as
            // "Tomorrow".
            if (dueDateEpoch >= todayEpoch && dueDateEpoch < tomorrowEpoch) {
                relativeDateTimeString = "Today" + ", " + new SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(inputDateTimeFormat.parse(dateString));
            } else if (dueDateEpoch >= tomorrowEpoch && dueDateEpoch < dayAfterTomorrowEpoch) {
                relativeDateTimeString = "Tomorrow" + ", " + new SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(inputDateTimeFormat.parse(dateString));

            } else {
                relativeDateTimeString = new SimpleDateFormat("dd MMM h:mm a", Locale.ENGLISH).format(inputDateTimeFormat.parse(dateString));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return relativeDateTimeString;
    }

    /**
     * Returns the day number and three-letter month name. It returns an empty string when the
     * input is null or does not match yyyy-MM-dd HH:mm:ss.
     */
    private String formatDueDate(String dateString){
        String dueDate = "";
        try {
            DateFormat inputDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dueDate = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(inputDateTimeFormat.parse(dateString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dueDate;
    }

    /**
     * 12-hour clock with AM/PM: for example, 09:30:00 becomes 9:30 AM and 17:05:00 becomes 5:05
     * PM. It returns an empty string on parse failure.
     */
    private String formatTime(String dateString){
        String time = "";
        try {
            DateFormat inputDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            time = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(inputDateTimeFormat.parse(dateString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    //Method for fetching assignment details from api
    private void fetchAssignmentDetails(Integer classroomId, Integer assignmentId) {
        // Sends a request only when a user is loaded and both ids differ from -1, the default
        // onCreate uses for a missing extra. The answer arrives in onSuccessResponse,
        // onErrorResponse or onNoNetworkConnection under the tag "assignmentDetailsRequestTag",
        // and each of those stops the spinner.
        if (user != null) {
            if (classroomId != -1 && assignmentId != -1) {

                // Starts the refresh spinner itself for fetches that did not come from a swipe,
                // such as the first load or a returned result, so every fetch shows progress.
                if (assignmentDetailsSwipeRefreshLayout != null) {
                    if (!assignmentDetailsSwipeRefreshLayout.isRefreshing()) {
                        assignmentDetailsSwipeRefreshLayout.setRefreshing(true);
                    }
                }

                ClassroomApiService.getAssignmentDetails("assignmentDetailsRequestTag",
                        Utils.getToken(this), classroomId,
                        user.getUkid(), assignmentId, this, this);
            }
        }
    }

    /**
     * The chip text comes from getOutcomeCode: a course outcome shows its code and a difficulty
     * level shows its level. The tag keeps the view model for onOutcomeClick.
     */
    private TextView createOutcomeChip(Object object) {
        TextView textView = new TextView(this);
        textView.setTextSize(12);
        textView.setTag(object);
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
        textView.setText(Utils.sanitizeHtmlStringOrReturn(getOutcomeCode(object)));
        textView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
        textView.setOnClickListener(tloClickListener);
        return textView;
    }

    /**
     * Any other type, including null, gives an empty code.
     */
    private String getOutcomeCode(Object object) {
        String code = "";
        if (object instanceof CourseOutcomeVM) {
            CourseOutcomeVM outcomeVM = (CourseOutcomeVM) object;
            code = outcomeVM.getCode();
        } else if (object instanceof DifficultyLevelVM) {
            DifficultyLevelVM levelVM = (DifficultyLevelVM) object;
            code = levelVM.getLevel();
        }

        return code;
    }

    /**
     * Inflates a submitted-file row in read-only form. The remove button is hidden and the
     * download label shown, and both the row and the label carry the submission as tag. Tapping
     * the row opens a preview through the download dialog; tapping the label starts a download.
     */
    private View createSubmissionView(final AssignmentSubmission assignmentSubmission) {
        @SuppressLint("InflateParams") View submittedFilesView = View.inflate(this, R.layout.classroom_details_item_submitted_files, null);
        submittedFilesView.setTag(assignmentSubmission);
        ImageView fileIconImageView = submittedFilesView.findViewById(R.id.fileIconImageView);
        TextView fileNameTextView = submittedFilesView.findViewById(R.id.fileNameTextView);
        Button removeAttachmentButton = submittedFilesView.findViewById(R.id.removeAttachmentButton);
        TextView downloadCountTextView = submittedFilesView.findViewById(R.id.downloadCountTextView);

        downloadCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_download_24px), null);
        removeAttachmentButton.setVisibility(View.GONE);
        downloadCountTextView.setVisibility(View.VISIBLE);

        submittedFilesView.setTag(assignmentSubmission);
        downloadCountTextView.setTag(assignmentSubmission);
        setTextFromHtml(fileNameTextView,assignmentSubmission.getMediaName(),false);
        fileIconImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(assignmentSubmission.getMediaType(),
                this));
        submittedFilesView.setOnClickListener(this::onSubmissionPreviewClick);
        downloadCountTextView.setOnClickListener(this::onSubmissionDownloadClick);
        return submittedFilesView;
    }

    /**
     * Combines up to three codes, treating null and empty the same way. With a TLO code: T1, CO2
     * and L3 give "T1 (CO2 - L3)"; only one of the other two gives "T1 (CO2)" or "T1 (L3)";
     * neither gives "T1". Without a TLO code the result is "CO2 - L3", the single code present, or
     * an empty string. The result then passes through Utils.sanitizeHtmlStringOrReturn.
     */
    private String buildTloLabel(String tloCode, String courseOutcomeCode, String btLevelCode) {
        boolean containsCourseOutcomeAndDifficulty = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) && (btLevelCode != null && !btLevelCode.isEmpty());
        boolean containsCourseOutcomeOrDifficulty = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) || (btLevelCode != null && !btLevelCode.isEmpty());


        if (tloCode != null && !tloCode.isEmpty()) {
            if (containsCourseOutcomeAndDifficulty) {
                tloCode = String.format(Locale.getDefault(), "%s (%s - %s)", tloCode, courseOutcomeCode, btLevelCode);
            } else if (containsCourseOutcomeOrDifficulty) {
                if (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) {
                    tloCode = String.format(Locale.getDefault(), "%s (%s)", tloCode, courseOutcomeCode);
                } else {
                    tloCode = String.format(Locale.getDefault(), "%s (%s)", tloCode, btLevelCode);
                }
            }
        } else {
            if (containsCourseOutcomeAndDifficulty) {
                tloCode = String.format(Locale.getDefault(), "%s - %s", courseOutcomeCode, btLevelCode);
            } else if (containsCourseOutcomeOrDifficulty) {
                if (courseOutcomeCode != null && !courseOutcomeCode.isEmpty())
                    tloCode = courseOutcomeCode;
                else tloCode = btLevelCode;
            } else {
                tloCode = "";
            }
        }

        return Utils.sanitizeHtmlStringOrReturn(tloCode);
    }

    /**
     * Does nothing unless the activity was started for a result. The updated assignment and
     * selected position are attached only when the caller is LessonListActivity; any other caller
     * gets RESULT_OK with no extras.
     */
    private void finishWithResult() {
        if (this.getCallingActivity() != null) {
            Intent intent = new Intent(this, this.getCallingActivity().getClass());
            if (this.getCallingActivity().getClassName().equals(LessonListActivity.class.getName())) {
                intent.putExtra("updatedAssignment", this.assignment);
                intent.putExtra("selectedPosition", this.selectedPosition);
            }

            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    //Click Listener for Online Submission Preview
    private void onSubmissionPreviewClick(View view) {
        // The tag is the submission attached in createSubmissionView. A submission without a media
        // id opens nothing.
        final AssignmentSubmission assignmentSubmission = (AssignmentSubmission) view.getTag();
        if (assignmentSubmission != null && assignmentSubmission.getMediaId() != null) {
            DownloadDialogFragment.newInstance(assignmentSubmission.getMediaName(),
                    assignmentSubmission.getMediaId(),
                    assignmentSubmission.getMediaType(), AssignmentMode.PREVIEW).show(getSupportFragmentManager(),
                    DownloadDialogFragment.class.getSimpleName());
        }
    }

    //Refreshes the assignment when a started screen reports a change
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from the submission, create/edit or details screens marks the assignment
        // as updated, which makes back navigation return a result, and refetches it. Cancelled
        // results and other request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case ASSIGNMENT_SUBMISSION_REQUEST_CODE:
                case Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY:
                case Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY:
                    assignmentUpdated =true;
                    //Refreshing Assignment Details
                    fetchAssignmentDetails(classId,assignmentId);
                break;
            }
        }
    }

    /**
     * Shared by every outcome chip; the chip's tag decides what the sheet shows.
     */
    private View.OnClickListener tloClickListener = view -> onOutcomeClick(view);

    //Method to support device's default back button to go back to the intent activity if it is correctly set
    @Override
    public void onBackPressed() {
        // Handles three cases. If the assignment changed and there is a calling activity, the
        // result goes back through finishWithResult. If there is no calling activity, the home
        // screen starts in a fresh task that clears this one. Otherwise back works as normal.
        if (assignmentUpdated && this.getCallingActivity() != null) {
            finishWithResult();
        } else if (this.getCallingActivity() == null) {

            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    //Method called when activity is launched.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound before any is touched, and the ids and the user are
        // read before the fetch, which needs both. The refresh listener is attached last.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assignment_details);

        //Butter Knife used to bind elements to corresponding reference.
        ButterKnife.bind(this);

        //Initializing Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        //Fetching intent references
        if (getIntent() != null && getIntent().getExtras() != null) {

            //Fetching data set bundle from intent
            dataSetBundle = (Bundle) getIntent().getExtras().get("dataSet");

            // A nested "dataSet" bundle also supplies the course name. Flat extras are used as
            // they are and leave courseName null, which hides the course line.
            if (dataSetBundle != null) {

                //Fetching course name reference from intent
                courseName = dataSetBundle.getString("courseName");
            } else {
                // Falling back to the raw extras keeps dataSetBundle non-null whenever extras
                // exist, because later code writes into it.
                dataSetBundle = getIntent().getExtras();
            }

            //Fetching assignment ID and class ID reference from intent
            classId = dataSetBundle.getInt("classId", -1);
            // -1 marks a missing id and makes fetchAssignmentDetails skip the request.
            assignmentId = dataSetBundle.getInt("assignmentId", -1);
        }

        //Enabling vector drawables from resources above API 21
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        //Setting the toolbar and components related to it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Assignment");
        }

        downloadIcon = AppCompatResources.getDrawable(this, R.drawable.ic_download_24px);
        playIcon = AppCompatResources.getDrawable(this, R.drawable.ic_play_arrow_black_24dp);


        // Must be read before the fetch below, since fetchAssignmentDetails does nothing without a
        // user.
        user = Utils.getUserDetails(this);
        // false selects the dark primary background with light text for the submit label.
        setButtonColor(submitAssignmentTextView,false);

        //Source of Truth for showing assignment components.
        this.fetchAssignmentDetails(classId, assignmentId);

        // A swipe reruns the same fetch with the ids read from the intent.
        assignmentDetailsSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        assignmentDetailsSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        );
    }

    //Method for showing the custom menu(three dots menu) in toolbar for faculty
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only faculty get the menu holding the edit entry. Returning false shows no menu to
        // anyone else.
        if(this.user!=null && this.user.getUserType().equals("faculty")){
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu_classroom_assignment_details_activity, menu);
            return true;
        }
        return false;
    }

    //(onErrorListener) Method for handling error response(Network failures,Server issues etc) whenever api fails.
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestType) {
        // Stops any progress first. For the details request it shows a server-error alert only
        // while the activity is resumed. It replaces the body with the failure message only if no
        // assignment has loaded yet, so a failed refresh keeps the earlier data on screen.
        if (assignmentDetailsSwipeRefreshLayout != null && assignmentDetailsSwipeRefreshLayout.isRefreshing()) {
            assignmentDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestType) {
            case "assignmentDetailsRequestTag":
                if(isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                }
                if(assignment==null) {
                    noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                    noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                    assignmentDetailsContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    //(onInternetErrorListener) Method for handling internet failure errors(No internet access, Airplane mode failures) whenever api fails.
    @Override
    public void onNoNetworkConnection(String requestType) {
        // Handled the same way as onErrorResponse, but with the network-unavailable message.
        if (assignmentDetailsSwipeRefreshLayout != null && assignmentDetailsSwipeRefreshLayout.isRefreshing()) {
            assignmentDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestType) {
            case "assignmentDetailsRequestTag":
                if(isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                }
                if(assignment==null) {
                    noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                    noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                    assignmentDetailsContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the alive flag makes the error callbacks skip their dialogs while the activity
        // is paused; onResume sets it again.
        setActivityAlive(false);
    }

    //Method called to handle click events of all the elements in the intent activity(except custom menu)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back. Edit opens the create screen in edit mode with the loaded assignment,
        // and only once an assignment has loaded.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.editMenuButton:
                if (assignment != null) {
                    final Intent createAssignmentIntent = new Intent(this, CreateClassroomAssignmentActivity.class);
                    // These keys are written into the shared dataSetBundle itself, so they remain
                    // in it for later screens such as the submissions list.
                    dataSetBundle.putParcelable("currentAssignment",assignment);
                    dataSetBundle.putString("mode","edit");
                    // A push's extras carry no class name, which the edit form's header reads:
                    // the assignment's own is used.
                    if (!dataSetBundle.containsKey("className")) {
                        dataSetBundle.putString("className", assignment.getClassName());
                    }
                    createAssignmentIntent.putExtra("dataSet", dataSetBundle);
                    // The OK result returns through onActivityResult under
                    // REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY, which triggers a refetch.
                    startActivityForResult(createAssignmentIntent, Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY);
                }
                // The edit event is logged even when no assignment has loaded.
                Utils.logEvents(AnalyticsTypes.fa_assign_edit,new Bundle());
                break;

        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    //Method to handle Assignment Submit button click
    @OnClick(R.id.submitAssignmentTextView)
    void onSubmitClick(){
        // Builds a fresh bundle holding only the current assignment rather than passing
        // dataSetBundle. For students, the resubmit event is logged when the assignment already
        // has a submitted-on time, and the submit event otherwise.
        final Intent assignmentSubmissionIntent =
                new Intent(AssignmentDetailsActivity.this, AssignmentSubmissionActivity.class);
        Bundle dataSetBundle = new Bundle();
        dataSetBundle.putParcelable("currentAssignment", assignment);
        assignmentSubmissionIntent.putExtra("dataSet", dataSetBundle);
        startActivityForResult(assignmentSubmissionIntent, ASSIGNMENT_SUBMISSION_REQUEST_CODE);
        if(assignment!=null&&assignment.getSubmittedOn()!=null) {
            if (User.withContext(this).isStudent()) {
                Utils.logEvents(AnalyticsTypes.st_resubmit, new Bundle());
            }
        }
        else{
            if (User.withContext(this).isStudent()) {
                Utils.logEvents(AnalyticsTypes.st_submit_assign, new Bundle());
            }
        }
    }

    //(onSuccessListener) Method called to handle api successful responses
    @Override
    public void onSuccessResponse(String response, String requestType) {
        // Expects a JSON object whose "res" field holds the assignment JSON. A missing or null
        // "res", the literal "FAILURE", a null parse result or malformed JSON all replace the body
        // with the failure message. These paths hide the body even after a good earlier load,
        // unlike the error callbacks.
        if (assignmentDetailsSwipeRefreshLayout != null && assignmentDetailsSwipeRefreshLayout.isRefreshing()) {
            assignmentDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Uses the application's shared Gson instance, so field mapping matches the rest of the
        // app.
        Gson gson = CollPollApplication.getInstance().getGson();

        switch (requestType) {
            case "assignmentDetailsRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("res")) {
                        if (!jsonObject.getString("res").equals("FAILURE")) {
                            // The parsed assignment replaces the field that back navigation,
                            // editing and submitting read.
                            assignment = gson.fromJson(jsonObject.getString("res"),
                                    new TypeToken<ClassAssignment>() {
                                    }.getType());

                            if (assignment != null) {
                                noAssignmentsFoundTextView.setVisibility(View.GONE);
                                assignmentDetailsContainer.setVisibility(View.VISIBLE);
                                bindAssignment(assignment);
                            } else {
                                noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                                noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                                assignmentDetailsContainer.setVisibility(View.GONE);
                            }
                        } else {
                            noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                            noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                            assignmentDetailsContainer.setVisibility(View.GONE);
                        }
                    } else {
                        noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                        noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                        assignmentDetailsContainer.setVisibility(View.GONE);
                    }
                } catch (JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    noAssignmentsFoundTextView.setVisibility(View.VISIBLE);
                    noAssignmentsFoundTextView.setText(getString(R.string.classroom_assignment_fetch_failed));
                    assignmentDetailsContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    //Method used to handle btn functionality of View Submissions Button
    @OnClick(R.id.footerSubmittedOnTextView)
    void onViewSubmissionsClick() {
        // Only faculty open the submissions list. It receives dataSetBundle with the "physical"
        // and "showGrade" flags set during binding. For a student this label, such as "Due date
        // passed", does nothing.
        if (user != null) {
            if (user.getUserType() != null) {
                if (user.getUserType().equals("faculty")) {
                    Intent submissionsListActivityIntent =
                            new Intent(AssignmentDetailsActivity.this, SubmissionsListActivity.class);
                    submissionsListActivityIntent.putExtra("dataSet", dataSetBundle);
                    startActivity(submissionsListActivityIntent);
                }
            }
        }
        if (assignment != null) {
            if(assignment.getSubmissionType()!=null){
                // The view-students event is logged only for online assignments. The type is
                // compared case-insensitively here, unlike in bindAssignment.
                if(assignment.getSubmissionType().equalsIgnoreCase("upload")){
                    if (User.withContext(this).isFaculty()) {
                        Utils.logEvents(AnalyticsTypes.fa_assign_viewstu, new Bundle());
                    }
                }
            }
        }
    }

    /**
     * true gives a grey background with black text; false gives the dark primary background with
     * light grey text. Passing a colour resource to getDrawable yields a plain ColorDrawable.
     */
    public void setButtonColor(TextView tv, boolean active){
        if(active){
            tv.setBackground(ContextCompat.getDrawable(this,R.color.gray_c));
            tv.setTextColor(ContextCompat.getColor(this,R.color.black));
        }
        else{
            tv.setBackground(ContextCompat.getDrawable(this,R.color.dark_primary_color));
            tv.setTextColor(ContextCompat.getColor(this,R.color.gray_f0));
        }
    }

    /**
     * Target of the swipe gesture; it uses the ids stored from the intent.
     */
    private void refresh(){
        fetchAssignmentDetails(classId,assignmentId);
    }

    /**
     * Used for both the grade and the remark, whatever the parameter name says.
     */
    private void setTextValue(TextView gradeTextView, String value) {
        gradeTextView.setText(value);
    }

    @Override
    public void onDownload(@NotNull String fileName, @Nullable String mediaId, @Nullable String mediaType) {
        // Download requests from the dialog go straight to downloadAttachment with the same three
        // values.
        downloadAttachment(fileName,mediaId,mediaType);
    }

    @Override
    public void onPreview(@NotNull String fileName,String mediaType) {
        // The stream handlers also call this directly, with a sanitized URL in place of a file
        // name. Utils.previewWithExternalApp opens it with an external app chosen by media type.
        Utils.previewWithExternalApp(this, fileName, mediaType);
    }
}
