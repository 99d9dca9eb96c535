/*
 * Runs an Android screen that creates a classroom assignment or edits one: name, description,
 * optional due date and time, submission mode, uploaded files, web links, and, when the "OBE"
 * feature is on, a course outcome, a BT (difficulty) level and topic-level outcomes. onCreate
 * reads the launch bundle, prefills from an existing assignment in edit mode, then starts the
 * course-outcome and difficulty-level requests together. The outcome section is drawn only once
 * both have finished, whether by success, error or no network, which the two loaded flags track.
 * Picker screens report back through onActivityResult, and each new choice clears the choices that
 * depend on it. Resources are kept as a displayed list plus added and removed delta lists, and
 * remove buttons carry list indexes, so rows are redrawn after each removal. Submit validates,
 * waits for uploads, builds the assignment, calls create or edit, and on success closes with
 * RESULT_OK.
 */
package com.privatra.collpoll.classroom;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.courseoutcome.ClassroomSingleSelectionActivity;
import com.privatra.collpoll.classroom.dto.AssignmentCourseOutcome;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.classroom.dto.ClassroomResource;
import com.privatra.collpoll.classroom.dto.ClassroomTLO;
import com.privatra.collpoll.classroom.dto.CourseOutcome;
import com.privatra.collpoll.classroom.dto.DifficultyLevel;
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.components.widgets.SimpleListBottomSheetFragment;
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.privatra.collpoll.util.FilePickerUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * Every network callback for this screen arrives here through ResponseListener, and the request
 * tag passed back tells which call finished.
 */
public class CreateClassroomAssignmentActivity extends AbstractActivity implements ResponseListener {

    /**
     * Value sent as submissionType when the online radio button is chosen. When prefilling, only
     * this exact value checks the online button; anything else checks the physical one.
     */
    private static final String ONLINE_SUBMISSION_MODE = "upload";
    private static final String PHYSICAL_SUBMISSION_MODE = "physical";
    /**
     * Request codes for onActivityResult. 101 and 102 are also sent to
     * ClassroomSingleSelectionActivity as the item-type extra, so that screen knows whether it
     * lists course outcomes or difficulty levels.
     */
    private static final int REQUEST_CODE_RESOURCE_UPLOAD = 14;
    private static final int REQUEST_CODE_MANAGE_COURSE = 101;
    private static final int REQUEST_CODE_MANAGE_DIFFICULTY = 102;
    private static final int REQUEST_CODE_MANAGE_TLO = 121;
    private static final String FRAGMENT_TAG = "SimpleListBottomSheetFragment";
    /**
     * Used twice: as the key of the nested Bundle this screen is launched with, and as the key of
     * the item list handed to the single-selection screen.
     */
    private static final String EXTRA_CLASSROOM_DATA_SET = "dataSet";
    private static final String EXTRA_CLASSROOM_ID = "classId";
    private static final String EXTRA_CLASSROOM_COURSE_NAME = "courseName";
    private static final String EXTRA_CLASSROOM_CLASS_NAME = "className";
    private static final String EXTRA_CLASSROOM_CURRENT_ASSIGNMENT = "currentAssignment";
    private static final String EXTRA_CLASSROOM_ITEM_TYPE = "dataType";
    private static final String EXTRA_CLASSROOM_ITEM_SELECTED = "selected";
    private static final String EXTRA_CLASSROOM_MODE = "mode";

    /**
     * When the launch bundle's mode equals this value, the screen titles itself for editing,
     * submits through editAssignmentV1 and compares fields against the saved assignment when the
     * user leaves.
     */
    private static final String EDIT_MODE_TAG = "edit";

    /**
     * Each request tag is passed with its API call and switched on in onSuccessResponse,
     * onErrorResponse and onNoNetworkConnection to route the reply.
     */
    private static final String ASSIGNMENT_COURSE_OUTCOME_REQUEST_TAG =
            "courseOutcomeRequestTag";
    private static final String ASSIGNMENT_DIFFICULTY_LEVELS_REQUEST_TAG = "difficultyListRequestTag";
    private static final String GET_TOPIC_LEVEL_OUTCOMES_REQUEST_TAG = "getTloForCourse";
    private static final String ASSIGNMENT_DELETE_REQUEST_TAG = "assignmentDeleteRequestTag";
    private static final String SUBMIT_ASSIGNMENT_REQUEST_TAG = "submitAssignmentRequestTag";

    @BindView(R.id.uploadResourcesTextView)
    TextView uploadResourcesTextView;
    @BindView(R.id.addUrlTextView)
    TextView addUrlTextView;
    /**
     * Wraps the resource list. It is hidden whenever the list has no children and shown again when
     * a row or an upload view is added.
     */
    @BindView(R.id.uploadedResourcesContainer)
    RelativeLayout uploadedResourcesContainer;
    @BindView(R.id.assignmentTopicNameEditText)
    EditText assignmentTopicNameEditText;
    @BindView(R.id.assignmentDescriptionEditText)
    EditText assignmentDescriptionEditText;
    @BindView(R.id.assignmentDueDateEditText)
    EditText assignmentDueDateEditText;
    @BindView(R.id.assignmentDueTimeEditText)
    EditText assignmentDueTimeEditText;
    @BindView(R.id.onlineSubmissionRadioButton)
    RadioButton onlineSubmissionRadioButton;
    @BindView(R.id.physicalSubmissionRadioButton)
    RadioButton physicalSubmissionRadioButton;

    @BindView(R.id.submissionTypeTextView)
    TextView submissionTypeTextView;
    @BindView(R.id.resourceTitleTextView)
    TextView resourceTitleTextView;
    /**
     * Holds two kinds of child: upload progress views tagged "uploading" (later "complete") and
     * resource rows tagged with their ClassroomResource. The "uploading" tag is what blocks submit
     * and exit.
     */
    @BindView(R.id.resourceContentLinearLayout)
    LinearLayout resourceContentLinearLayout;
    @BindView(R.id.courseTitleTextView)
    TextView courseTitleTextView;
    @BindView(R.id.courseContentFlexboxLayout)
    FlexboxLayout courseContentFlexboxLayout;
    @BindView(R.id.tloTitleTextView)
    TextView tloTitleTextView;
    @BindView(R.id.tloContentFlexboxLayout)
    FlexboxLayout tloContentFlexboxLayout;
    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;
    @BindView(R.id.sectionDepartmentTextView)
    TextView sectionDepartmentTextView;
    @BindView(R.id.relatedClassSpinner)
    Spinner relatedClassSpinner;
    @BindView(R.id.manageCourseTextView)
    TextView manageCourseTextView;
    @BindView(R.id.manageTloTextView)
    TextView manageTloTextView;
    @BindView(R.id.noAssignmentsFoundTextView)
    TextView noAssignmentsTextView;
    /**
     * The checked button decides the submission mode. buildAssignment needs one to be checked,
     * which validateInputs enforces first.
     */
    @BindView(R.id.submissionTypeRadioGroup)
    RadioGroup submissionTypeRadioGroup;
    @BindView(R.id.manageBtLevelTextView)
    TextView manageBtLevelTextView;
    @BindView(R.id.btLevelTitleTextView)
    TextView btLevelTitleTextView;
    @BindView(R.id.btLevelFlexboxLayout)
    FlexboxLayout btLevelFlexboxLayout;

    /**
     * dueDateTime and defaultDateTime start at the same instant. buildAssignment sends no due date
     * while they are still equal, that is, while the user has picked neither a date nor a time and
     * no saved due date was loaded.
     */
    private DateTime dueDateTime;
    private DateTime defaultDateTime;
    /**
     * Last file URI returned by the file picker. It is replaced on each pick that returns a
     * non-empty URI.
     */
    private Uri inputFileUri;

    /**
     * Resources in the order shown. A row's remove button stores its index in this list, so the
     * list and the rows must be redrawn together whenever an entry is removed.
     */
    private ArrayList<ClassroomResource> resources;
    /**
     * Web links that were already on the saved assignment and that the user removed. They are sent
     * as removeResources on submit.
     */
    private ArrayList<ClassroomResource> removedResources;
    /**
     * Resources added in this session: finished uploads and new web links. They are sent as the
     * assignment's resources on submit and pruned when the user removes one.
     */
    private ArrayList<ClassroomResource> addedResources;
    /**
     * Course outcomes for the class as loaded from the server. The list stays null until a
     * JSON-array reply arrives, and manageCourseClick does nothing while it is null or empty.
     */
    private ArrayList<CourseOutcome> courseOutcomes;
    private ArrayList<DifficultyLevel> difficultyLevels;
    /**
     * Subset of difficultyLevels whose weightage does not exceed the selected course outcome's
     * weightage. It is rebuilt only in renderCourseOutcomes and is what the BT-level picker
     * offers.
     */
    private ArrayList<DifficultyLevel> filteredDifficultyLevels;
    /**
     * topicLevelOutcomes holds the outcomes available for the selected course outcome, as fetched.
     * selectedTopicLevelOutcomes holds the ones the user chose, which are sent on submit.
     */
    private ArrayList<TopicLevelOutcome> topicLevelOutcomes;
    private ArrayList<TopicLevelOutcome> selectedTopicLevelOutcomes;

    /**
     * Comes from the launch bundle in edit mode. Otherwise buildAssignment creates it on first
     * submit, and it is reused afterwards so fields not set there keep their values.
     */
    private ClassAssignment assignment;
    private CourseOutcome selectedCourseOutcome;
    private DifficultyLevel selectedDifficultyLevel;

    private ProgressDialog progressDialog;
    private Snackbar loadingSnackbar;

    /**
     * Completion flags for the two parallel outcome requests. Each fetch clears its own flag, and
     * any reply (success, error or no network) sets it. When both are set they are reset to false
     * and the outcome section is drawn once.
     */
    private boolean courseOutcomeLoaded;
    private boolean difficultyLevelsLoaded;
    /**
     * Set only when the create or edit call succeeds. exitActivity returns RESULT_OK to the caller
     * only when this is set.
     */
    private boolean assignmentSaved = false;
    /**
     * Sticky: once checkForChanges sets it, it stays true until the user confirms leaving.
     */
    private boolean hasUnsavedChanges = false;
    /**
     * Set when an outcome request fails for lack of network, so onConnectedToInternet re-runs both
     * outcome fetches once.
     */
    private boolean pendingConnectionRetry = false;

    /**
     * Stays -1 when the launch bundle has no class id. It is sent as-is with the outcome, create
     * and delete calls.
     */
    private int classId = -1;
    private String className = "";
    private String courseName;
    private String mode;

    @BindView(R.id.courseDetailsContainer)
    LinearLayout courseDetailsContainer;
    @BindView(R.id.createAssignmentParentScrollView)
    ScrollView createAssignmentParentScrollView;
    @BindView(R.id.topicLevelOutcomeContainer)
    LinearLayout topicLevelOutcomeContainer;
    @BindView(R.id.assignmentTimingsContainer)
    LinearLayout assignmentTimingsContainer;
    @BindView(R.id.submissionDetailsContainer)
    RelativeLayout submissionDetailsContainer;
    @BindView(R.id.courseOutcomeContainer)
    LinearLayout courseOutcomeContainer;
    @BindView(R.id.btLevelContainer)
    LinearLayout btLevelContainer;
    @BindView(R.id.assignmentActionsContainer)
    LinearLayout assignmentActionsContainer;
    @BindView(R.id.footerPublishTextView)
    TextView footerPublishTextView;
    @BindView(R.id.assignmentDetailsContainer)
    LinearLayout assignmentDetailsContainer;

    private User currentUser;
    /**
     * List index of the file whose server-side delete is in flight. The delete success callback
     * removes this index. Because the field is single-valued, only the latest delete's index is
     * remembered.
     */
    private int deletePosition;

    /**
     * One listener shared by every outcome chip. The chip's tag object decides what showTagDetails
     * displays.
     */
    private View.OnClickListener tagClickListener = this::showTagDetails;

    /**
     * Reads details of the picked file and checks its size. If allowed, adds a
     * ClassroomAttachmentView that starts uploading at once and swaps itself for a resource row
     * when the upload finishes. A file over the limit only produces a snackbar and nothing is
     * added.
     */
    private void uploadSelectedFile() {
        Attachment attachment = AttachmentUtils.getFileDetails(this,
                inputFileUri);
        attachment.setShouldStream(true);
        attachment.setSynchronous(true);

        if (FilePickerUtil.isFileOfSizeAllowed(attachment.getSize())) {
            ClassroomAttachmentView classroomAttachmentView = new ClassroomAttachmentView(this);
            classroomAttachmentView.setAttachment(attachment, null);
            classroomAttachmentView.startUpload(inputFileUri, null);
            // allUploadsComplete looks for this tag to block submit and exit, and renderResources
            // keeps views with this tag when it redraws the rows.
            classroomAttachmentView.setTag("uploading");
            classroomAttachmentView.setOnAttachmentViewInteractionListener(new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
                @Override
                public void onAttachmentCancelled(ClassroomAttachmentView view) {
                    // The tag is changed before removal so a cancelled upload never counts as
                    // pending.
                    view.setTag("complete");
                    resourceContentLinearLayout.removeView(view);
                    // Once the last child is gone, both containers are hidden so no empty list box
                    // shows.
                    if (resourceContentLinearLayout.getChildCount() == 0) {
                        resourceContentLinearLayout.setVisibility(View.GONE);
                        uploadedResourcesContainer.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onAttachmentUploaded(ClassroomAttachmentView view, UploadDetails uploadDetails) {
                    // Marked complete first. If buildClassroomResource returns null, the progress
                    // view stays in place but no longer blocks submit, and it is dropped at the
                    // next renderResources.
                    view.setTag("complete");
                    Attachment attachment = classroomAttachmentView.getAttachment();
                    ClassroomResource resource = buildClassroomResource(uploadDetails, attachment);
                    if (null != resource) {
                        // The progress view is replaced by a regular row. The new resource is
                        // appended to both lists, so its index for the remove button is
                        // resources.size() - 1.
                        resourceContentLinearLayout.removeView(view);
                        addedResources.add(resource);
                        resources.add(resource);
                        addResourceView(resource, resources.size() - 1);
                    }
                }
            });
            // Containers are made visible before the view is added, since both may have been
            // hidden when the list was empty.
            resourceContentLinearLayout.setVisibility(View.VISIBLE);
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
            resourceContentLinearLayout.addView(classroomAttachmentView);
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.attachment_size_warning, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The flag is cleared before the request so that a reply to the other outcome request cannot
     * draw the section on its own.
     */
    private void fetchCourseOutcomes() {
        courseOutcomeLoaded = false;
        ClassroomApiService.getCourseOutcomeForClass(ASSIGNMENT_COURSE_OUTCOME_REQUEST_TAG,
                Utils.getToken(this), classId, this, this);
    }

    private void fetchDifficultyLevels() {
        difficultyLevelsLoaded = false;
        ClassroomApiService.getDifficultyLevels(ASSIGNMENT_DIFFICULTY_LEVELS_REQUEST_TAG,
                Utils.getToken(this), this, this);
    }

    /**
     * Needs selectedCourseOutcome to be non-null, because it reads its id. Callers invoke it only
     * after a course outcome is set. The reply replaces topicLevelOutcomes and does not take part
     * in the two-flag wait.
     */
    private void fetchTopicLevelOutcomes() {
        ClassroomApiService.getTLOsForCourse(
                GET_TOPIC_LEVEL_OUTCOMES_REQUEST_TAG,
                Utils.getToken(this),
                selectedCourseOutcome.getId(),
                this,
                this
        );
    }

    /**
     * Flattens the chosen course outcome and BT level into the form sent with the assignment. It
     * returns null unless both are chosen, and the weightage comes from the course outcome, not
     * the level.
     */
    private AssignmentCourseOutcome buildAssignmentCourseOutcome() {
        if (null == selectedCourseOutcome || null == selectedDifficultyLevel) {
            return null;
        }
        AssignmentCourseOutcome assignmentCourseOutcome = new AssignmentCourseOutcome();
        assignmentCourseOutcome.setCourseOutcomeId(selectedCourseOutcome.getId());
        assignmentCourseOutcome.setTermCourseId(selectedCourseOutcome.getTermCourseId());
        assignmentCourseOutcome.setCode(selectedCourseOutcome.getCode());
        assignmentCourseOutcome.setCourseOutcomeDifficultyWeightage(selectedCourseOutcome.getWeightage());
        assignmentCourseOutcome.setAssignmentDifficultyId(selectedDifficultyLevel.getId());
        assignmentCourseOutcome.setAssignmentDifficultyLevel(selectedDifficultyLevel.getLevel());
        return assignmentCourseOutcome;
    }

    /**
     * Wraps each chosen topic-level outcome in a ClassroomTLO. It returns null rather than an
     * empty list when none are chosen.
     */
    private ArrayList<ClassroomTLO> buildTopicLevelOutcomeList() {
        if (null == selectedTopicLevelOutcomes || selectedTopicLevelOutcomes.isEmpty()) {
            return null;
        }
        ArrayList<ClassroomTLO> tloList = new ArrayList<>();
        for (TopicLevelOutcome topicLevelOutcome : selectedTopicLevelOutcomes) {
            ClassroomTLO tlo = new ClassroomTLO();
            tlo.setTopicLevelOutcome(topicLevelOutcome);
            tloList.add(tlo);
        }
        return tloList;
    }

    /**
     * Combines server upload details with the local attachment's name and media type. It returns
     * null if either is missing, and the upload callback then leaves the progress view in place.
     */
    private ClassroomResource buildClassroomResource(UploadDetails uploadDetails, Attachment attachment) {
        ClassroomResource resource = null;
        if (null != uploadDetails && null != attachment) {
            resource = new ClassroomResource();
            resource.setMediaId(uploadDetails.getMediaId());
            resource.setMediaUrl(uploadDetails.getMediaLocation());
            resource.setStreamingLocation(uploadDetails.getStreamingLocation());
            resource.setMediaName(attachment.getName());
            resource.setMediaType(attachment.getMediaType());
            resource.setDocumentId(uploadDetails.getDocumentId());
        }
        return resource;
    }

    /**
     * Builds a clickable chip whose tag is the outcome object itself, so showTagDetails can read
     * it back. The label is the object's code or level text, sanitized.
     */
    private TextView createTagView(Object tloObject) {
        TextView tloContentView = new TextView(this);
        tloContentView.setTextSize(14);
        tloContentView.setTag(tloObject);
        tloContentView.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
        tloContentView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
        tloContentView.setText(Utils.sanitizeHtmlStringOrReturn(getTagCode(tloObject)));
        tloContentView.setOnClickListener(tagClickListener);
        return tloContentView;
    }

    /**
     * Course outcomes give their code and difficulty levels their level text. Any other object,
     * including null or a TopicLevelOutcome, yields an empty label.
     */
    private String getTagCode(Object tloObject) {
        String tagCode = "";
        if (tloObject instanceof CourseOutcome) {
            tagCode = ((CourseOutcome) tloObject).getCode();
        } else if (tloObject instanceof DifficultyLevel) {
            tagCode = ((DifficultyLevel) tloObject).getLevel();
        }
        return tagCode;
    }

    /**
     * Copies the form into the assignment object for create or edit. It must run only after
     * validateInputs passes, because it reads the checked radio button and dereferences it.
     */
    private ClassAssignment buildAssignment() {
        if (null == assignment) {
            assignment = new ClassAssignment();
        }
        assignment.setName(assignmentTopicNameEditText.getText().toString().trim());
        assignment.setDescription(assignmentDescriptionEditText.getText().toString().trim());

        // An unchanged due date is sent as null. Otherwise it is sent in "yyyy-MM-dd HH:mm:ss"
        // form, for example a picked 14:30 is sent with hour 14, minute 30 and seconds 00.
        if (dueDateTime.equals(defaultDateTime)) {
            assignment.setDueDate(null);
        } else {
            final DateTimeFormatter dtf =
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            assignment.setDueDate(dtf.print(dueDateTime));
        }

        // The mode comes from the checked button's visible text: "online" in any letter case maps
        // to "upload", and any other text maps to "physical".
        int selectedId = submissionTypeRadioGroup.getCheckedRadioButtonId();
        RadioButton selectedRadioButton = findViewById(selectedId);
        String mode = selectedRadioButton.getText().toString().toLowerCase().equals("online") ?
                ONLINE_SUBMISSION_MODE :
                PHYSICAL_SUBMISSION_MODE;
        assignment.setSubmissionType(mode);

        assignment.setGrading(assignment.isGraded());
        // Only the changes are sent: newly added resources and removed saved web links, not the
        // full resource list.
        assignment.setResources(addedResources);
        assignment.setRemoveResources(removedResources);

        AssignmentCourseOutcome assignmentCourseOutcome = buildAssignmentCourseOutcome();
        assignment.setAssignmentCourseOutcome(assignmentCourseOutcome);
        assignment.setTopicLevelOutcomesList(buildTopicLevelOutcomeList());

        return assignment;
    }

    /**
     * Formats the TLO display text based on available data
     *
     * @param code The TLO code to display
     * @param coCode The related Course Outcome code
     * @param blCode The related BT level code
     * @return Properly formatted display string
     */
    private String formatTloText(String code, String coCode, String blCode) {
        // Because && binds tighter than ||, hasCoOrBl is true when either code is non-empty. For
        // example, code "T1", course outcome "CO1" and level "L2" gives "T1 (CO1 - L2)". An empty
        // code with only "CO1" gives "CO1". "T1" with only "L2" gives "T1 (L2)". "T1" with neither
        // is returned as "T1".
        boolean hasCoAndBl = null != coCode && !coCode.isEmpty() && null != blCode && !blCode.isEmpty();
        boolean hasCoOrBl = null != coCode && !coCode.isEmpty() || null != blCode && !blCode.isEmpty();

        if (null == code || code.isEmpty()) {
            if (hasCoAndBl) {
                code = String.format(Locale.getDefault(), "%s - %s", coCode, blCode);
            } else if (hasCoOrBl) {
                code = null != coCode && !coCode.isEmpty() ? coCode : blCode;
            } else {
                code = "";
            }
        } else {
            if (hasCoAndBl) {
                code = String.format(Locale.getDefault(), "%s (%s - %s)", code, coCode, blCode);
            } else if (hasCoOrBl) {
                code = null != coCode && !coCode.isEmpty() ?
                        String.format(Locale.getDefault(), "%s (%s)", code, coCode) :
                        String.format(Locale.getDefault(), "%s (%s)", code, blCode);
            }
        }

        return Utils.sanitizeHtmlStringOrReturn(code);
    }

    /**
     * Both values are built from one reading of the clock, so they compare equal until a date or
     * time is picked.
     */
    private void initDateTimes() {
        Calendar calendar = Calendar.getInstance();
        defaultDateTime = new DateTime(calendar.getTimeInMillis());
        dueDateTime = new DateTime(calendar.getTimeInMillis());
    }

    /**
     * Returns RESULT_OK, with an Intent that carries no extras, only when a calling activity waits
     * for a result and the assignment was saved. Otherwise it runs the superclass back handling,
     * which skips this class's unsaved-changes prompt.
     */
    private void exitActivity() {
        if (getCallingActivity() != null && assignmentSaved) {
            setResult(RESULT_OK,
                    new Intent(this, getCallingActivity().getClass()));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Appends one row for a resource, tagged with the resource for previewResource. The remove
     * button tag depends on the kind: an Integer list index for web links, or "documentId_index"
     * text for files, which deleteResource parses back.
     */
    private void addResourceView(ClassroomResource resource, int position) {
        if (uploadedResourcesContainer.getVisibility() == View.GONE) {
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
        }
        if (resourceContentLinearLayout.getVisibility() == View.GONE) {
            resourceContentLinearLayout.setVisibility(View.VISIBLE);
        }

        @SuppressLint("InflateParams")
        View fileView = View.inflate(this, R.layout.classroom_details_item_submitted_files, null);
        fileView.setTag(resource);

        TextView resourceNameTextView = fileView.findViewById(R.id.fileNameTextView);
        TextView resourceUrlTextView = fileView.findViewById(R.id.fileUrlTextView);
        ImageView resourceImageView = fileView.findViewById(R.id.fileIconImageView);
        Button removeButton = fileView.findViewById(R.id.removeAttachmentButton);

        if (resource.getWeblink() != null) {
            removeButton.setTag(position);
            resourceUrlTextView.setVisibility(View.VISIBLE);
            setHtmlText(resourceNameTextView, resource.getUrlName());
            setHtmlText(resourceUrlTextView, resource.getWeblink());
            resourceImageView.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.ic_classroom_weblink)
            );
        } else {
            // For example, a file with document id 57 at index 2 gets "57_2", and one without a
            // document id at index 3 gets "-1_3". Locale.ENGLISH keeps the digits ASCII so
            // Integer.parseInt can read them.
            removeButton.setTag(
                    String.format(
                            Locale.ENGLISH,
                            "%d_%d",
                            resource.getDocumentId() != null ? resource.getDocumentId() : -1,
                            position
                    )
            );
            resourceUrlTextView.setVisibility(View.GONE);
            setHtmlText(resourceNameTextView, resource.getMediaName());
            resourceImageView.setImageDrawable(
                    MediaUtil.getDrawableForMIMEType(resource.getMediaType(), this)
            );
            // Only file rows open a preview when tapped. Web-link rows have no row click handler.
            fileView.setOnClickListener(this::previewResource);
        }
        // Every removal goes through a yes/no dialog before deleteResource runs.
        removeButton.setOnClickListener(v -> confirmDeleteResource(resource, v));
        resourceContentLinearLayout.addView(fileView);
    }

    /**
     * Returns false as soon as any child of the resource list is still tagged "uploading". A
     * missing or empty list counts as complete.
     */
    private boolean allUploadsComplete() {
        boolean allUploadsComplete = true;
        if (resourceContentLinearLayout != null &&
                resourceContentLinearLayout.getChildCount() > 0) {
            for (int i = 0; i < resourceContentLinearLayout.getChildCount(); i++) {
                View child = resourceContentLinearLayout.getChildAt(i);
                if (null != child && null != child.getTag() &&
                        child.getTag().equals("uploading")) {
                    allUploadsComplete = false;
                    break;
                }
            }
        }
        return allUploadsComplete;
    }

    /**
     * Checks the form in stages: name and description first, so both errors can show together.
     * Then date and time must be both set or both empty, then a submission type must be chosen,
     * then a chosen course outcome needs a BT level. Each later stage runs only if every earlier
     * one passed.
     */
    private boolean validateInputs() {
        boolean isAllInputValid = true;

        if (assignmentTopicNameEditText.getText().toString().trim().equals("")) {
            assignmentTopicNameEditText.setError(getString(R.string.support_warning_incomplete_field));
            isAllInputValid = false;
        }

        if (assignmentDescriptionEditText.getText().toString().trim().equals("")) {
            assignmentDescriptionEditText.setError(getString(R.string.support_warning_incomplete_field));
            isAllInputValid = false;
        }

        if (isAllInputValid) {
            // Runs only when at least one of date and time is filled. For example, a date with no
            // time flags the time field, and a time with no date flags the date field.
            if (!assignmentDueDateEditText.getText().toString().trim().equals("") ||
                    !assignmentDueTimeEditText.getText().toString().trim().equals("")) {
                if (assignmentDueDateEditText.getText().toString().trim().equals("") &&
                        !assignmentDueTimeEditText.getText().toString().trim().equals("")) {
                    assignmentDueDateEditText.setError(getString(R.string.support_warning_incomplete_field));
                    isAllInputValid = false;
                }

                if (!assignmentDueDateEditText.getText().toString().trim().equals("") &&
                        assignmentDueTimeEditText.getText().toString().trim().equals("")) {
                    assignmentDueTimeEditText.setError(getString(R.string.support_warning_incomplete_field));
                    isAllInputValid = false;
                }
            }
        }

        // -1 means no radio button is checked. The error is shown on the online button and cleared
        // by onSubmissionTypeChanged once either button is picked.
        if (isAllInputValid && submissionTypeRadioGroup.getCheckedRadioButtonId() == -1) {
            onlineSubmissionRadioButton.setError(getString(R.string.support_warning_incomplete_field));
            isAllInputValid = false;
        }

        if (isAllInputValid && null != selectedCourseOutcome && null == selectedDifficultyLevel) {
            Snackbar.make(
                    findViewById(android.R.id.content),
                    R.string.bt_level_warning,
                    Snackbar.LENGTH_SHORT
            ).show();
            isAllInputValid = false;
        }
        return isAllInputValid;
    }

    /**
     * Opens a file resource by media type. Images open in FeedImagePreviewActivity, videos need a
     * streaming location or media URL and must be streamable, and everything else is handed to an
     * external app with its media id. Web links and rows without a resource tag do nothing.
     */
    private void previewResource(View view) {
        ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null && resource.getWeblink() == null) {
            if (MediaUtil.isAttachmentAnImage(resource.getMediaType())) {
                Intent previewIntent = new Intent(this, FeedImagePreviewActivity.class);
                previewIntent.putExtra("imageUrl", resource.getMediaUrl());
                startActivity(previewIntent);
            } else if (MediaUtil.isAttachmentAVideo(resource.getMediaType())) {
                // A video with neither a streaming location nor a media URL is silently ignored.
                // One that is not yet streamable only shows a processing toast.
                if (((null != resource.getStreamingLocation() &&
                        !resource.getStreamingLocation().isEmpty()) ||
                        (null != resource.getMediaUrl() &&
                                !resource.getMediaUrl().isEmpty()))) {
                    if (!resource.isCanStream()) {
                        Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // The streaming location is preferred, and the plain media URL is used
                        // only when the streaming location is null or empty.
                        Utils.previewWithExternalApp(this,
                                (null != resource.getStreamingLocation() &&
                                        !resource.getStreamingLocation().isEmpty()) ?
                                        Utils.sanitizeUrl(resource.getStreamingLocation()) :
                                        Utils.sanitizeUrl(resource.getMediaUrl()),
                                resource.getMediaType());
                    }
                }
            } else {
                Utils.previewWithExternalApp(this, resource.getMediaUrl(), resource.getMediaType(), resource.getMediaId(), -1);
            }
        }
    }

    /**
     * Removes a resource after confirmation, by one of two paths. Web links are dropped locally at
     * once. Files with a document id are deleted on the server, and the lists change only in the
     * success callback. A file tag carrying -1 as its document id triggers no request and no
     * change.
     */
    private void deleteResource(ClassroomResource resource, View view, DialogInterface dialogInterface, int i) {
        if (null != resource.getWeblink()) {
            // The web-link tag is the row's index in resources. Every added entry with the same
            // link is removed. If none matched, the link came from the saved assignment and is
            // recorded as removed instead.
            int position = (int) view.getTag();
            boolean existingInAddedResources = false;
            Iterator<ClassroomResource> iterator = addedResources.iterator();
            while (iterator.hasNext()) {
                ClassroomResource addedResource = iterator.next();
                if (null != addedResource.getWeblink() && addedResource.getWeblink().equals(resource.getWeblink())) {
                    iterator.remove();
                    existingInAddedResources = true;
                }
            }
            if (!existingInAddedResources) {
                removedResources.add(resources.get(position));
            }
            // After removal the later entries shift down by one. For example, deleting index 1 of
            // [A, B, C] leaves C at index 1, so rows are redrawn to renumber their button tags.
            resources.remove(position);
            renderResources(resources);
            if (resourceContentLinearLayout.getChildCount() == 0) {
                resourceContentLinearLayout.setVisibility(View.GONE);
                uploadedResourcesContainer.setVisibility(View.GONE);
            }
            return;
        }
        // Splits "documentId_index" back into its two numbers. The index is kept in deletePosition
        // for onSuccessResponse, and the progress dialog stays up until a reply arrives.
        String[] tagDetails = ((String) view.getTag()).split("_");
        int documentId = Integer.parseInt(tagDetails[0]);
        deletePosition = Integer.parseInt(tagDetails[1]);
        if (documentId != -1) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            ClassroomApiService.deleteUploadedAssignment(
                    ASSIGNMENT_DELETE_REQUEST_TAG,
                    Utils.getToken(this),
                    classId,
                    null != currentUser ?
                            currentUser.getUkid() :
                            -1,
                    documentId,
                    this,
                    this
            );
        }
    }

    /**
     * Shows a non-cancelable yes/no dialog. Only "yes" calls deleteResource with the row's button,
     * whose tag identifies what to delete.
     */
    private void confirmDeleteResource(ClassroomResource resource, View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.delete_action_confirmation))
                .setPositiveButton(R.string.yes,
                        (dialog, which) -> deleteResource(
                                resource,
                                view,
                                dialog,
                                which)
                ).setNegativeButton(R.string.no, null).setCancelable(false);
        final AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Builds a bottom sheet from the chip's tag object. A course outcome shows description and BT
     * level, a difficulty level shows title and description, and a topic-level outcome shows
     * description, course outcome code and BT level. An unknown or null tag gives an empty title
     * and no rows.
     */
    private void showTagDetails(View view) {
        Object dataObject = view.getTag();
        String title = "";
        ArrayList<SimpleListEntry> entries = new ArrayList<>();

        if (null != dataObject) {
            if (dataObject instanceof CourseOutcome) {
                CourseOutcome courseOutcome = (CourseOutcome) dataObject;
                title = courseOutcome.getCode();
                SimpleListEntry description = new SimpleListEntry("Description", courseOutcome.getDescription());
                SimpleListEntry difficultyLevel = new SimpleListEntry("BT Level", courseOutcome.getLevel());
                entries.add(description);
                entries.add(difficultyLevel);
            } else if (dataObject instanceof DifficultyLevel) {
                DifficultyLevel difficultyLevel = (DifficultyLevel) dataObject;
                title = difficultyLevel.getLevel();
                SimpleListEntry description = new SimpleListEntry("Title", difficultyLevel.getName());
                SimpleListEntry weightage = new SimpleListEntry("Description", difficultyLevel.getDescription());
                entries.add(description);
                entries.add(weightage);
            } else if (dataObject instanceof TopicLevelOutcome) {
                TopicLevelOutcome tlo = (TopicLevelOutcome) dataObject;
                title = tlo.getCode();
                SimpleListEntry description = new SimpleListEntry("Description", tlo.getDescription());
                SimpleListEntry coCode = new SimpleListEntry("Course Outcome", tlo.getCourseOutcomeCode());
                SimpleListEntry blCode = new SimpleListEntry("BT Level", tlo.getDifficultyLevelCode());
                entries.add(description);
                entries.add(coCode);
                entries.add(blCode);
            }

        }

        SimpleListBottomSheetFragment simpleListBottomSheetFragment =
                SimpleListBottomSheetFragment.newInstance(title != null ? title : "", entries);
        simpleListBottomSheetFragment.show(getSupportFragmentManager(), FRAGMENT_TAG);

    }

    /**
     * Clears the unsaved flag, then leaves without saving.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        hasUnsavedChanges = false;
        exitActivity();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Any change of submission type clears the "required" error set by validateInputs and logs an
     * analytics event.
     */
    private void onSubmissionTypeChanged(RadioGroup group, int checkedId) {
        onlineSubmissionRadioButton.setError(null);
        Bundle eventBundle = new Bundle();
        Utils.logEvents(AnalyticsTypes.fa_assign_subtype, eventBundle);
    }

    // The positive button gets its own click listener after the dialog is shown
    private static void onWeblinkConfirm(DialogInterface dialogInterface, int i) {
    }

    /**
     * A button with an empty listener still dismisses the AlertDialog, so "CANCEL" simply closes
     * it.
     */
    private static void onWeblinkDismissed(DialogInterface dialogInterface, int i) {
    }

    /**
     * Applies the picked hour and minute to the current due date and zeroes the seconds. Joda
     * DateTime is immutable, so each setCopy result is reassigned. The field shows "14:30" in
     * 24-hour mode or "02:30 PM" otherwise.
     */
    private void onTimeSet(TimePicker view, int hour, int min) {
        dueDateTime = dueDateTime.hourOfDay().setCopy(hour);
        dueDateTime = dueDateTime.minuteOfHour().setCopy(min);
        dueDateTime = dueDateTime.secondOfMinute().setCopy(0);
        DateTimeFormatter dtf;
        if (Utils.is24HourFormat(getApplicationContext())) {
            dtf = DateTimeFormat.forPattern("HH:mm");
        } else {
            dtf = DateTimeFormat.forPattern("hh:mm a");
        }
        assignmentDueTimeEditText.setText(dtf.print(dueDateTime));
        assignmentDueTimeEditText.setError(null);
    }

    private void scrollToBottom() {
        createAssignmentParentScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Adapter from the date picker's callback signature, which drops the dialog argument.
     */
    private void onDatePicked(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        onDateSet(year, monthOfYear, dayOfMonth);
    }

    /**
     * The picker's month is zero-based, so month index 0 becomes Joda month 1 while the month-name
     * array is still read at index 0. The current hour and minute are kept, and seconds reset to
     * zero. The label is "day MonthName year" using default-locale month names.
     */
    private void onDateSet(int year, int month, int day) {
        dueDateTime = new DateTime(year, month + 1, day, dueDateTime.getHourOfDay(), dueDateTime.getMinuteOfHour());
        assignmentDueDateEditText.setText(day + " " + new DateFormatSymbols().getMonths()[month]
                + " " + year);
        assignmentDueDateEditText.setError(null);
    }

    /**
     * Both fields must be non-blank after trimming. Each blank field gets an error and the dialog
     * stays open. Once both are present, the link is appended to resources and addedResources at
     * the last index and the dialog closes.
     */
    private void addWeblinkResource(EditText weblinkNameEditText, EditText weblinkUrlEditText, AlertDialog dialog, View view) {
        String weblinkName = null;
        String weblinkUrl = null;
        if (!weblinkNameEditText.getText().toString().trim().equals("")) {
            weblinkName = weblinkNameEditText.getText().toString().trim();
        } else {
            weblinkNameEditText.setError(getString(R.string.support_warning_incomplete_field));
        }
        if (!weblinkUrlEditText.getText().toString().trim().equals("")) {
            weblinkUrl = weblinkUrlEditText.getText().toString().trim();
        } else {
            weblinkUrlEditText.setError(getString(R.string.support_warning_incomplete_field));
        }
        if (weblinkName != null && weblinkUrl != null) {
            ClassroomResource weblink = new ClassroomResource();
            weblink.setUrlName(weblinkName);
            weblink.setWeblink(weblinkUrl);
            resources.add(weblink);
            addedResources.add(weblink);
            addResourceView(weblink, resources.size() - 1);
            dialog.dismiss();
        }
    }

    /**
     * Replaces the BT-level area with a single chip for the selected level. The margins are 4 dp,
     * so 8 px on a 2.0-density screen. Since a chip has just been added, the label reads "manage"
     * unless there are no filtered levels at all.
     */
    private void renderBtLevels() {
        btLevelFlexboxLayout.removeAllViews();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density),
                (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));

        TextView btLevelView = createTagView(selectedDifficultyLevel);
        btLevelFlexboxLayout.addView(btLevelView, layoutParams);
        manageBtLevelTextView.setText(
                null != filteredDifficultyLevels && filteredDifficultyLevels.size() > 0 ?
                        btLevelFlexboxLayout.getChildCount() > 0 ?
                                getString(R.string.message_manage_bt_level) :
                                getString(R.string.message_add_bt_level) :
                        getString(R.string.message_no_bt_level)
        );
    }

    /**
     * Rebuilds the allowed BT levels from the selected course outcome's weightage. For example,
     * with weightage 3 and levels weighted 1 to 6, levels 1, 2 and 3 are kept, and levels with a
     * null weightage are dropped. It then draws the course outcome chip. selectedCourseOutcome
     * must be non-null when difficulty levels exist.
     */
    private void renderCourseOutcomes() {
        filteredDifficultyLevels = new ArrayList<>();

        if (null != difficultyLevels && difficultyLevels.size() > 0) {
            for (DifficultyLevel difficultyLevel : difficultyLevels) {
                if (null != difficultyLevel.getWeightage() && null != selectedCourseOutcome.getWeightage() &&
                        difficultyLevel.getWeightage() <= selectedCourseOutcome.getWeightage()) {
                    filteredDifficultyLevels.add(difficultyLevel);
                }
            }
        }

        courseContentFlexboxLayout.removeAllViews();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density),
                (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));

        TextView courseOutcomeView = createTagView(selectedCourseOutcome);
        courseContentFlexboxLayout.addView(courseOutcomeView, layoutParams);

        manageCourseTextView.setText(null != courseOutcomes && courseOutcomes.size() > 0 ?
                courseContentFlexboxLayout.getChildCount() > 0 ?
                        getString(R.string.message_manage_co) :
                        getString(R.string.message_add_co) :
                getString(R.string.message_no_co));

        // Resets the BT label to "add" or "none available". renderBtLevels, when it runs
        // afterwards, overwrites it with the "manage" wording.
        manageBtLevelTextView.setText(null != filteredDifficultyLevels && filteredDifficultyLevels.size() > 0 ?
                getString(R.string.message_add_bt_level) :
                getString(R.string.message_no_bt_level));
    }

    /**
     * Clears the resource rows, keeping uploads still in progress, and redraws them from the list,
     * so each row's tag index matches its list position again.
     */
    private void renderResources(ArrayList<ClassroomResource> resources) {
        // Walks backwards so removing a child does not shift the indexes still to be visited.
        // Upload views survive and end up above the redrawn rows.
        for (int i = resourceContentLinearLayout.getChildCount() - 1; i >= 0; i--) {
            if (!"uploading".equals(resourceContentLinearLayout.getChildAt(i).getTag())) {
                resourceContentLinearLayout.removeViewAt(i);
            }
        }
        for (int i = 0; i < resources.size(); i++) {
            addResourceView(resources.get(i), i);
        }
    }

    /**
     * Redraws one chip per topic-level outcome with its combined label from formatTloText. The
     * manage label says none are available when the fetched list is empty, "manage" when some are
     * shown, and "add" otherwise.
     */
    private void renderTopicLevelOutcomes(ArrayList<TopicLevelOutcome> tlos) {
        tloContentFlexboxLayout.removeAllViews();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        layoutParams.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density),
                (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
        for (TopicLevelOutcome tlo : tlos) {
            TextView tloContentView = new TextView(this);
            tloContentView.setTextSize(14);
            tloContentView.setTag(tlo);
            tloContentView.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
            tloContentView.setText(formatTloText(tlo.getCode(), tlo.getCourseOutcomeCode(), tlo.getDifficultyLevelCode()));
            tloContentView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
            tloContentView.setOnClickListener(tagClickListener);
            tloContentFlexboxLayout.addView(tloContentView, layoutParams);
        }
        manageTloTextView.setText(null != topicLevelOutcomes && topicLevelOutcomes.size() > 0 ?
                tlos.size() > 0 ?
                        getString(R.string.message_manage_tlo) :
                        getString(R.string.message_add_tlo) :
                getString(R.string.message_no_tlo_available)
        );
    }

    /**
     * Prefills the form from the saved assignment: text fields sanitized, due date split into date
     * and time labels, submission mode, resources, and the course outcome, BT level and
     * topic-level outcomes rebuilt from their flattened saved form. It relies on the resource and
     * topic-level lists already existing.
     */
    private void populateFromAssignment() {
        if (assignment.getName() != null && !assignment.getName().equals("")) {
            setSanitizedText(assignmentTopicNameEditText, assignment.getName(), true);
        }
        if (assignment.getDescription() != null && !assignment.getDescription().equals("")) {
            setSanitizedText(assignmentDescriptionEditText, assignment.getDescription(), true);
        }
        if (assignment.getDueDate() != null && !assignment.getDueDate().equals("")) {
            // The stored due date is parsed as "yyyy-MM-dd HH:mm:ss" in the device time zone. If
            // parsing fails, the fields stay empty and dueDateTime keeps its default, so a later
            // save sends no due date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                Date date = simpleDateFormat.parse(assignment.getDueDate());
                dueDateTime = new DateTime(date.getTime());

                assignmentDueDateEditText.setText(
                        String.format(Locale.ENGLISH, "%d %s %d", dueDateTime.get(DateTimeFieldType.dayOfMonth()),
                                new DateFormatSymbols().getMonths()[dueDateTime.get(DateTimeFieldType.monthOfYear()) - 1],
                                dueDateTime.get(DateTimeFieldType.year()))
                );

                DateTimeFormatter dtf;
                if (Utils.is24HourFormat(getApplicationContext())) {
                    dtf = DateTimeFormat.forPattern("HH:mm");
                } else {
                    dtf = DateTimeFormat.forPattern("hh:mm a");
                }
                assignmentDueTimeEditText.setText(dtf.print(dueDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (assignment.getSubmissionType() != null && !assignment.getSubmissionType().equals("")) {
            submissionTypeRadioGroup.check(assignment.getSubmissionType().equals(ONLINE_SUBMISSION_MODE) ?
                    R.id.onlineSubmissionRadioButton :
                    R.id.physicalSubmissionRadioButton);
        }
        // The displayed list is cleared first, so loadResources appends from index 0 and each
        // row's button index matches its list position.
        if (null != assignment.getResources() && assignment.getResources().size() > 0) {
            resources.clear();
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
            loadResources(assignment.getResources());
        } else {
            uploadedResourcesContainer.setVisibility(View.GONE);
        }
        if (null != assignment.getAssignmentCourseOutcome()) {
            AssignmentCourseOutcome assignmentCourseOutcome = assignment.getAssignmentCourseOutcome();
            if (null != assignmentCourseOutcome) {
                // A course outcome is rebuilt only when the saved code is non-empty, and a BT
                // level only when the saved level text is non-empty. Both take the course
                // outcome's weightage, which renderCourseOutcomes later uses to filter levels.
                if (null != assignmentCourseOutcome.getCode() &&
                        !assignmentCourseOutcome.getCode().isEmpty()) {
                    selectedCourseOutcome = new CourseOutcome();
                    selectedCourseOutcome.setId(assignmentCourseOutcome.getCourseOutcomeId());
                    selectedCourseOutcome.setTermCourseId(assignmentCourseOutcome.getTermCourseId());
                    selectedCourseOutcome.setCode(assignmentCourseOutcome.getCode());
                    selectedCourseOutcome.setDescription(assignmentCourseOutcome.getDescription());
                    selectedCourseOutcome.setDifficultyLevelId(assignmentCourseOutcome.getAssignmentDifficultyId());
                    selectedCourseOutcome.setWeightage(assignmentCourseOutcome.getCourseOutcomeDifficultyWeightage());
                    selectedCourseOutcome.setLevel(assignmentCourseOutcome.getAssignmentDifficultyLevel());
                }

                if (null != assignmentCourseOutcome.getAssignmentDifficultyLevel() &&
                        !assignmentCourseOutcome.getAssignmentDifficultyLevel().isEmpty()) {
                    selectedDifficultyLevel = new DifficultyLevel();
                    selectedDifficultyLevel.setId(assignmentCourseOutcome.getAssignmentDifficultyId());
                    selectedDifficultyLevel.setLevel(assignmentCourseOutcome.getAssignmentDifficultyLevel());
                    selectedDifficultyLevel.setWeightage(assignmentCourseOutcome.getCourseOutcomeDifficultyWeightage());
                    selectedDifficultyLevel.setName(assignmentCourseOutcome.getAssignmentDifficultyLevelName());
                    selectedDifficultyLevel.setDescription(assignmentCourseOutcome.getAssignmentDifficultyLevelDescription());

                }
            }

        }
        // Saved topic-level outcomes are marked selected and replace the current selection. Each
        // ClassroomTLO must hold a non-null outcome.
        if (null != assignment.getTopicLevelOutcomesList() && assignment.getTopicLevelOutcomesList().size() > 0) {
            ArrayList<ClassroomTLO> classroomTLOList = new ArrayList<>(assignment.getTopicLevelOutcomesList());
            selectedTopicLevelOutcomes.clear();
            if (classroomTLOList.size() > 0) {
                for (ClassroomTLO classroomTLO : classroomTLOList) {
                    TopicLevelOutcome topicLevelOutcome = classroomTLO.getTopicLevelOutcome();
                    topicLevelOutcome.setSelected(true);
                    selectedTopicLevelOutcomes.add(topicLevelOutcome);
                }
            }
        }
    }

    /**
     * Does nothing unless the "OBE" feature is enabled. Otherwise it shows a waiting snackbar that
     * stays until renderOutcomeSection dismisses it, and starts both outcome requests.
     */
    private void fetchOutcomeDataIfEnabled() {
        if (Utils.getFeatureEnabledOrNot(this, "OBE")) {
            loadingSnackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    R.string.assignment_please_wait,
                    Snackbar.LENGTH_INDEFINITE
            );
            loadingSnackbar.show();
            fetchCourseOutcomes();
            fetchDifficultyLevels();
        }
    }

    /**
     * Appends each given resource to the field list and draws it at the same index. It assumes the
     * field list was empty beforehand so that indexes line up.
     */
    private void loadResources(ArrayList<ClassroomResource> resources) {
        resourceContentLinearLayout.removeAllViews();
        for (int i = 0; i < resources.size(); i++) {
            this.resources.add(resources.get(i));
            addResourceView(resources.get(i), i);
        }
    }

    /**
     * Renders HTML into the view, using legacy mode on Android N and later and the older call on
     * earlier versions. A null html leaves the current text unchanged.
     */
    @SuppressWarnings("deprecation")
    private void setHtmlText(TextView textView, String html) {
        Spanned spannedString = null;
        if (null != html) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spannedString = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spannedString = Html.fromHtml(html);
            }
        }
        if (null != textView && null != spannedString) {
            textView.setText(spannedString);
        }
    }

    @SuppressWarnings("deprecation")
    private void setSanitizedText(TextView textView, String html, boolean sanitize) {
        Spanned spannedString = null;
        if (sanitize) {
            try {
                String sanitizedString = Utils.sanitizeHtmlString(html);
                if (null != textView && null != sanitizedString) {
                    textView.setText(sanitizedString);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            if (null != html) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannedString = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spannedString = Html.fromHtml(html);
                }
            }
            if (null != textView && null != spannedString) {
                textView.setText(spannedString);
            }
        }
    }

    /**
     * Sets hasUnsavedChanges. In edit mode it compares the untrimmed name and description, the due
     * date and the course outcome id against the saved assignment. In create mode any filled text
     * field or a chosen course outcome counts. Each check is skipped once the flag is already
     * true, and no other edits set it here.
     */
    private void checkForChanges() {
        if (null != mode && mode.equals(EDIT_MODE_TAG)) {
            if (null != assignment) {
                if (!hasUnsavedChanges && assignment.getName() != null &&
                        !assignment.getName().equals(assignmentTopicNameEditText.getText().toString())) {
                    hasUnsavedChanges = true;
                }
                if (!hasUnsavedChanges && assignment.getDescription() != null &&
                        !assignment.getDescription().equals(assignmentDescriptionEditText.getText().toString())) {
                    hasUnsavedChanges = true;
                }
                // Compares the due date as "yyyy-MM-dd HH:mm:ss" text, ignoring case. A saved
                // assignment without a due date skips this check.
                if (!hasUnsavedChanges && null != assignment.getDueDate() && dueDateTime != null) {
                    final DateTimeFormatter dtf =
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                    String dateStr = dtf.print(dueDateTime);
                    if (!assignment.getDueDate().equalsIgnoreCase(dateStr)) {
                        hasUnsavedChanges = true;
                    }
                }
                if (!hasUnsavedChanges && null != selectedCourseOutcome && null != selectedCourseOutcome.getId() &&
                        null != assignment && null != assignment.getAssignmentCourseOutcome() &&
                        null != assignment.getAssignmentCourseOutcome().getCourseOutcomeId() &&
                        !selectedCourseOutcome.getId().equals(assignment.getAssignmentCourseOutcome().getCourseOutcomeId())) {
                    hasUnsavedChanges = true;
                }
            }
        } else {
            if (!hasUnsavedChanges && !assignmentTopicNameEditText.getText().toString().equals("")) {
                hasUnsavedChanges = true;
            }
            if (!hasUnsavedChanges && !assignmentDescriptionEditText.getText().toString().equals("")) {
                hasUnsavedChanges = true;
            }
            if (!hasUnsavedChanges && !assignmentDueDateEditText.getText().toString().equals("")) {
                hasUnsavedChanges = true;
            }
            if (!hasUnsavedChanges && !assignmentDueTimeEditText.getText().toString().equals("")) {
                hasUnsavedChanges = true;
            }
            if (!hasUnsavedChanges && null != selectedCourseOutcome) {
                hasUnsavedChanges = true;
            }
        }
    }

    /**
     * Runs once both outcome requests have finished. Without both a course outcome and a BT level,
     * it shows only the course outcome area with an "add" or "none" label. With both, it draws the
     * two chips, shows the BT and topic-level sections, and fetches the topic-level outcomes for
     * that course outcome.
     */
    private void renderOutcomeSection() {
        if (null != loadingSnackbar && loadingSnackbar.isShown()) {
            loadingSnackbar.dismiss();
        }
        courseOutcomeContainer.setVisibility(View.VISIBLE);
        if (null == selectedCourseOutcome || null == selectedDifficultyLevel) {
            btLevelContainer.setVisibility(View.GONE);
            topicLevelOutcomeContainer.setVisibility(View.GONE);
            manageCourseTextView.setText(null != courseOutcomes && courseOutcomes.size() > 0 ?
                    getString(R.string.message_add_co) :
                    getString(R.string.message_no_co));
        } else {
            renderCourseOutcomes();
            renderBtLevels();
            btLevelContainer.setVisibility(View.VISIBLE);
            topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
            fetchTopicLevelOutcomes();
        }
    }

    /**
     * With nothing selected, it only sets the label ("add" if outcomes are available, otherwise
     * "none available"). Otherwise it draws the selected chips.
     */
    private void renderTloSection() {
        if (null == selectedTopicLevelOutcomes || selectedTopicLevelOutcomes.size() <= 0) {
            manageTloTextView.setText(null != topicLevelOutcomes && topicLevelOutcomes.size() > 0 ?
                    getString(R.string.message_add_tlo) :
                    getString(R.string.message_no_tlo_available)
            );
        } else {
            renderTopicLevelOutcomes(selectedTopicLevelOutcomes);
        }
    }

    /**
     * Shows the course name and class name only when they are non-empty, and hides the whole
     * details box when both are hidden.
     */
    private void renderCourseInfo() {
        if (null != courseName && !courseName.equals("")) {
            courseNameTextView.setVisibility(View.VISIBLE);
            courseNameTextView.setText(courseName);
        } else {
            courseNameTextView.setVisibility(View.GONE);
        }
        if (null != className && !className.trim().equals("")) {
            sectionDepartmentTextView.setVisibility(View.VISIBLE);
            sectionDepartmentTextView.setText(className);
        } else {
            sectionDepartmentTextView.setVisibility(View.GONE);
        }
        if (sectionDepartmentTextView.getVisibility() == View.GONE &&
                courseNameTextView.getVisibility() == View.GONE) {
            courseDetailsContainer.setVisibility(View.GONE);
        } else {
            courseDetailsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the file picker with size checks overridden; the size limit is applied afterwards in
     * uploadSelectedFile. The picked file comes back as the "inputUri" string extra.
     */
    @OnClick(R.id.uploadResourcesTextView)
    void uploadResourceClick() {
        Intent uploadResourceIntent = new Intent(this, FilePickerActivity.class);
        Bundle args = new Bundle();
        args.putBoolean("overrideSizeChecks", true);
        uploadResourceIntent.putExtra("argsBundle", args);
        startActivityForResult(uploadResourceIntent, REQUEST_CODE_RESOURCE_UPLOAD);

        Bundle eventBundle = new Bundle();
        Utils.logEvents(AnalyticsTypes.fa_assign_addattach, eventBundle);
    }

    /**
     * Opens the single-selection list of course outcomes with the current choice, or null when
     * none is chosen or it has no id. Nothing happens while the list is empty or not loaded.
     */
    @OnClick(R.id.manageCourseTextView)
    void manageCourseClick() {
        if (null != courseOutcomes && courseOutcomes.size() > 0) {
            Intent courseOutcomeIntent =
                    new Intent(this, ClassroomSingleSelectionActivity.class);
            courseOutcomeIntent.putExtra(EXTRA_CLASSROOM_DATA_SET, courseOutcomes);
            courseOutcomeIntent.putExtra(EXTRA_CLASSROOM_ITEM_TYPE,
                    REQUEST_CODE_MANAGE_COURSE);
            courseOutcomeIntent.putExtra(
                    EXTRA_CLASSROOM_ITEM_SELECTED,
                    null != selectedCourseOutcome && null != selectedCourseOutcome.getId() ?
                            selectedCourseOutcome :
                            null
            );
            startActivityForResult(courseOutcomeIntent, REQUEST_CODE_MANAGE_COURSE);
        }
    }

    /**
     * Passes the current selection and the available list to the picker. Nothing happens while no
     * topic-level outcomes are available.
     */
    @OnClick(R.id.manageTloTextView)
    void manageTloClick() {
        if (null != topicLevelOutcomes && topicLevelOutcomes.size() > 0) {
            Intent tloIntent = new Intent(this, TLOSelectionActivity.class);
            tloIntent.putExtra("addedTLOs", selectedTopicLevelOutcomes);
            tloIntent.putExtra("availableTLOs", topicLevelOutcomes);
            startActivityForResult(tloIntent, REQUEST_CODE_MANAGE_TLO);
        }
    }

    /**
     * Only the levels allowed for the chosen course outcome are offered. Nothing happens when that
     * filtered list is empty or not yet built.
     */
    @OnClick(R.id.manageBtLevelTextView)
    void manageDifficultyClick() {
        if (null != filteredDifficultyLevels && filteredDifficultyLevels.size() > 0) {
            Intent difficultyLevelIntent =
                    new Intent(this, ClassroomSingleSelectionActivity.class);
            difficultyLevelIntent.putExtra(EXTRA_CLASSROOM_DATA_SET, filteredDifficultyLevels);
            difficultyLevelIntent.putExtra(EXTRA_CLASSROOM_ITEM_TYPE,
                    REQUEST_CODE_MANAGE_DIFFICULTY);
            difficultyLevelIntent.putExtra(
                    EXTRA_CLASSROOM_ITEM_SELECTED,
                    null != selectedDifficultyLevel && null != selectedDifficultyLevel.getId() ?
                            selectedDifficultyLevel :
                            null
            );
            startActivityForResult(difficultyLevelIntent,
                    REQUEST_CODE_MANAGE_DIFFICULTY);
        }
    }

    /**
     * Handles the file picker and the three selection screens. Any result other than RESULT_OK is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RESOURCE_UPLOAD:
                    // An empty or missing URI string leaves inputFileUri as it was from an earlier
                    // pick.
                    if (data != null && data.hasExtra("inputUri")) {
                        String uriString = data.getStringExtra("inputUri");
                        if (null != uriString && !uriString.isEmpty()) {
                            inputFileUri = Uri.parse(uriString);
                        }
                        if (null != inputFileUri) {
                            uploadSelectedFile();
                        }
                    }
                    break;
                case REQUEST_CODE_MANAGE_COURSE:
                    if (null != data) {
                        boolean unchanged = false;
                        // Picking the same course outcome id again changes nothing. A result with
                        // no id clears the course outcome, BT level and topic-level outcomes and
                        // hides both dependent sections. A new course outcome resets the BT level
                        // and topic-level outcomes, since levels are filtered by its weightage.
                        if (data.hasExtra(EXTRA_CLASSROOM_ITEM_SELECTED)) {
                            CourseOutcome courseOutcome = data.getParcelableExtra(EXTRA_CLASSROOM_ITEM_SELECTED);
                            if (null != courseOutcome && null != courseOutcome.getId()) {
                                if (null != selectedCourseOutcome && null != selectedCourseOutcome.getId() &&
                                        courseOutcome.getId().equals(selectedCourseOutcome.getId())) {
                                    unchanged = true;
                                } else {
                                    selectedCourseOutcome = courseOutcome;
                                }
                            } else {
                                selectedCourseOutcome = null;
                                selectedDifficultyLevel = null;
                                selectedTopicLevelOutcomes.clear();
                                courseContentFlexboxLayout.removeAllViews();
                                btLevelFlexboxLayout.removeAllViews();
                                tloContentFlexboxLayout.removeAllViews();
                                btLevelContainer.setVisibility(View.GONE);
                                topicLevelOutcomeContainer.setVisibility(View.GONE);
                            }
                            if (null != selectedCourseOutcome && !unchanged) {
                                selectedDifficultyLevel = null;
                                selectedTopicLevelOutcomes.clear();
                                btLevelFlexboxLayout.removeAllViews();
                                tloContentFlexboxLayout.removeAllViews();
                                btLevelContainer.setVisibility(View.VISIBLE);
                                // The topic-level section stays hidden after a new course outcome
                                // until a BT level is picked, even though the outcomes are fetched
                                // right away.
                                topicLevelOutcomeContainer.setVisibility(View.GONE);
                                renderCourseOutcomes();
                                fetchTopicLevelOutcomes();
                            }
                        }
                        // Scrolling is posted so it happens after the new chips are laid out.
                        scrollToBottomDelayed();
                    }
                    break;
                case REQUEST_CODE_MANAGE_DIFFICULTY:
                    if (null != data) {
                        boolean unchanged = false;
                        // Same pattern for BT levels. Choosing none clears the level and the
                        // topic-level outcomes and hides their section. A different level also
                        // clears the chosen topic-level outcomes before drawing the new chip.
                        if (data.hasExtra(EXTRA_CLASSROOM_ITEM_SELECTED)) {
                            DifficultyLevel difficultyLevel =
                                    data.getParcelableExtra(EXTRA_CLASSROOM_ITEM_SELECTED);
                            if (null != difficultyLevel && null != difficultyLevel.getId()) {
                                if (null != selectedDifficultyLevel && null != selectedDifficultyLevel.getId() &&
                                        difficultyLevel.getId().equals(selectedDifficultyLevel.getId())) {
                                    unchanged = true;
                                } else {
                                    selectedDifficultyLevel = difficultyLevel;
                                }
                            } else {
                                selectedDifficultyLevel = null;
                                selectedTopicLevelOutcomes.clear();
                                btLevelFlexboxLayout.removeAllViews();
                                tloContentFlexboxLayout.removeAllViews();
                                topicLevelOutcomeContainer.setVisibility(View.GONE);
                            }
                            if (null != selectedDifficultyLevel && !unchanged) {
                                selectedTopicLevelOutcomes.clear();
                                tloContentFlexboxLayout.removeAllViews();
                                topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
                                renderBtLevels();
                            }
                        }
                        scrollToBottomDelayed();
                    }
                    break;
                case REQUEST_CODE_MANAGE_TLO:
                    if (null != data) {
                        // The returned list replaces the whole selection rather than being merged
                        // into it.
                        if (data.hasExtra("addedTLOs")) {
                            ArrayList<TopicLevelOutcome> tlos = data.getParcelableArrayListExtra("addedTLOs");
                            selectedTopicLevelOutcomes.clear();
                            selectedTopicLevelOutcomes.addAll(tlos);
                            renderTopicLevelOutcomes(selectedTopicLevelOutcomes);
                        }
                        scrollToBottomDelayed();
                    }
                    break;
            }
        }
    }

    /**
     * Leaves at once only when nothing changed and no upload is running. Otherwise it asks first,
     * and "yes" drops the changes and exits.
     */
    @Override
    public void onBackPressed() {
        checkForChanges();
        if (!hasUnsavedChanges && allUploadsComplete()) {
            exitActivity();
        } else {
            AlertUtil.getAlertDialog(
                            this,
                            null,
                            getString(R.string.classroom_edit_exit_warning),
                            getString(R.string.action_ok)
                    )
                    .setPositiveButton(R.string.yes,
                            (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton(R.string.action_cancel,
                            (dialog, which) -> dismissDialog(dialog, which))
                    .show();
        }
    }

    /**
     * After a lost-network failure, the first reconnect re-runs both outcome fetches, and the flag
     * is cleared so it happens once.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        if (pendingConnectionRetry) {
            pendingConnectionRetry = false;
            fetchOutcomeDataIfEnabled();
        }
    }

    /**
     * Order matters here. Views are bound before use. Date-times and lists are created before
     * populateFromAssignment, which overwrites dueDateTime and fills the lists. The radio listener
     * is attached last, so prefilling the submission type does not log an analytics event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_classroom_assignment);
        ButterKnife.bind(this);
        currentUser = Utils.getUserDetails(this);

        // Lets vector drawables be loaded from resources on versions above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        // Launch data is nested: a Bundle stored under the "dataSet" extra holds the class id,
        // names, assignment and mode.
        if (getIntent() != null && null != getIntent().getExtras() &&
                null != getIntent().getExtras().get(EXTRA_CLASSROOM_DATA_SET)) {
            Bundle dataBundle = (Bundle) getIntent().getExtras().get(EXTRA_CLASSROOM_DATA_SET);
            if (null != dataBundle) {
                classId = dataBundle.getInt(EXTRA_CLASSROOM_ID, -1);
                courseName = dataBundle.getString(EXTRA_CLASSROOM_COURSE_NAME);
                className = dataBundle.getString(EXTRA_CLASSROOM_CLASS_NAME);
                assignment = dataBundle.getParcelable(EXTRA_CLASSROOM_CURRENT_ASSIGNMENT);
                mode = dataBundle.getString(EXTRA_CLASSROOM_MODE);
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            if (null != mode && mode.equals(EDIT_MODE_TAG)) {
                getSupportActionBar().setTitle("Edit assignment");
            } else {
                getSupportActionBar().setTitle("Create assignment");
            }
        }
        initDateTimes();

        resources = new ArrayList<>();
        addedResources = new ArrayList<>();
        removedResources = new ArrayList<>();
        topicLevelOutcomes = new ArrayList<>();
        selectedTopicLevelOutcomes = new ArrayList<>();

        // One non-cancelable progress dialog, shown during submit and server-side file deletes and
        // dismissed by any network callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        Drawable webLinkIcon = AppCompatResources.getDrawable(this, R.drawable.ic_classroom_weblink_gray);
        Drawable uploadIcon = AppCompatResources.getDrawable(this, R.drawable.ic_classroom_upload_gray);

        // Places the link and upload icons above their labels.
        addUrlTextView.setCompoundDrawablesWithIntrinsicBounds(null, webLinkIcon, null, null);
        uploadResourcesTextView.setCompoundDrawablesWithIntrinsicBounds(null, uploadIcon, null, null);

        renderCourseInfo();
        if (null != assignment) {
            populateFromAssignment();
        }

        fetchOutcomeDataIfEnabled();

        submissionTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                onSubmissionTypeChanged(group, checkedId));
    }

    /**
     * The time picker opens at the current due time and follows the device's 24-hour setting.
     */
    @OnClick(R.id.assignmentDueTimeEditText)
    void onDueTimeClick() {
        new TimePickerDialog(this, (view, hour, min) -> onTimeSet(view, hour, min),
                dueDateTime.getHourOfDay(), dueDateTime.getMinuteOfHour(),
                Utils.is24HourFormat(getApplicationContext())).show();
    }

    /**
     * Reads a message from the error body as an ApiError. Any exception, including a missing
     * network response, falls back to the generic server error. Outcome request failures still
     * mark their flag, so the section is drawn once both have replied. The alert is shown only
     * while the activity is resumed.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String errorMessage;
        try {
            ApiError apiError = CollPollApplication.getInstance().getGson().
                    fromJson(new JSONObject(new String(volleyError.networkResponse.data)).toString(),
                            new TypeToken<ApiError>() {
                            }.getType());

            if (null != apiError) {
                errorMessage = apiError.getMessage();
            } else {
                errorMessage = getString(R.string.server_error);
            }
        } catch (Exception e) {
            errorMessage = getString(R.string.server_error);
        }
        switch (requestTag) {
            case ASSIGNMENT_COURSE_OUTCOME_REQUEST_TAG:
                courseOutcomeLoaded = true;
                break;
            case ASSIGNMENT_DIFFICULTY_LEVELS_REQUEST_TAG:
                difficultyLevelsLoaded = true;
                break;
        }
        // Both flags are reset so that later replies do not draw the sections a second time.
        if (courseOutcomeLoaded && difficultyLevelsLoaded) {
            courseOutcomeLoaded = false;
            difficultyLevelsLoaded = false;
            renderOutcomeSection();
            renderTloSection();
        }
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null,
                    errorMessage, getString(android.R.string.ok)).show();
        }
    }

    /**
     * Outcome requests are marked finished and queued for retry on reconnect. Submit and delete
     * show a no-network alert. The topic-level request gets no message.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case ASSIGNMENT_DIFFICULTY_LEVELS_REQUEST_TAG:
                pendingConnectionRetry = true;
                difficultyLevelsLoaded = true;
                break;
            case ASSIGNMENT_COURSE_OUTCOME_REQUEST_TAG:
                pendingConnectionRetry = true;
                courseOutcomeLoaded = true;
                break;
            case SUBMIT_ASSIGNMENT_REQUEST_TAG:
            case ASSIGNMENT_DELETE_REQUEST_TAG:
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok)).show();
                }
                break;
        }
        if (courseOutcomeLoaded && difficultyLevelsLoaded) {
            courseOutcomeLoaded = false;
            difficultyLevelsLoaded = false;
            renderOutcomeSection();
            renderTloSection();
        }
    }

    /**
     * The toolbar's up button runs the same unsaved-changes check as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * isActivityAlive tracks the resumed state so that error dialogs are shown only on a visible
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /**
     * Validation runs first, so field errors appear even while uploads are pending. With an upload
     * still running, nothing is sent and no message is shown. Edit sends only the assignment, and
     * create also sends the class id. The publish event is logged on every tap, whether or not
     * anything is sent.
     */
    @OnClick(R.id.footerPublishTextView)
    void onSubmitClick() {
        if (null != mode && mode.equals(EDIT_MODE_TAG)) {
            if (validateInputs() && allUploadsComplete()) {
                progressDialog.show();
                ClassroomApiService.editAssignmentV1(
                        SUBMIT_ASSIGNMENT_REQUEST_TAG,
                        Utils.getToken(this),
                        buildAssignment(),
                        this,
                        this
                );
            }
        } else {
            if (validateInputs() && allUploadsComplete()) {
                progressDialog.show();
                ClassroomApiService.createAssignmentV1(
                        SUBMIT_ASSIGNMENT_REQUEST_TAG,
                        Utils.getToken(this),
                        buildAssignment(),
                        classId,
                        this,
                        this
                );
            }
        }
        Bundle eventBundle = new Bundle();
        Utils.logEvents(AnalyticsTypes.fa_assign_publish, eventBundle);
    }

    /**
     * Dismisses the progress dialog and routes by tag. The outcome lists are parsed only when the
     * body starts with "[". A non-array reply still marks its request finished but leaves the list
     * as it was, which is null on first load.
     */
    @Override
    public void onSuccessResponse(String responseString, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        boolean isJsonArray = responseString != null && !responseString.isEmpty() && responseString.startsWith("[");
        switch (requestTag) {
            case ASSIGNMENT_COURSE_OUTCOME_REQUEST_TAG:
                courseOutcomeLoaded = true;
                if (isJsonArray) {
                    Type listType =
                            new TypeToken<List<CourseOutcome>>() {
                            }.getType();
                    courseOutcomes =
                            CollPollApplication.getInstance().getGson().
                                    fromJson(responseString, listType);
                }
                // Only the second of the two outcome replies to arrive passes this check, so the
                // section is drawn once.
                if (courseOutcomeLoaded && difficultyLevelsLoaded) {
                    courseOutcomeLoaded = false;
                    difficultyLevelsLoaded = false;
                    renderOutcomeSection();
                }
                break;
            case ASSIGNMENT_DIFFICULTY_LEVELS_REQUEST_TAG:
                difficultyLevelsLoaded = true;
                if (isJsonArray) {
                    Type listType =
                            new TypeToken<List<DifficultyLevel>>() {
                            }.getType();
                    difficultyLevels =
                            CollPollApplication.getInstance().getGson().
                                    fromJson(responseString, listType);
                }
                if (courseOutcomeLoaded && difficultyLevelsLoaded) {
                    courseOutcomeLoaded = false;
                    difficultyLevelsLoaded = false;
                    renderOutcomeSection();
                }
                break;
            // The available topic-level outcomes are replaced and the section redrawn. A reply
            // that is not an array is ignored.
            case GET_TOPIC_LEVEL_OUTCOMES_REQUEST_TAG:
                if (null != responseString && responseString.startsWith("[")) {
                    Type listType =
                            new TypeToken<List<TopicLevelOutcome>>() {
                            }.getType();
                    topicLevelOutcomes =
                            CollPollApplication.getInstance().getGson().
                                    fromJson(responseString, listType);
                    renderTloSection();
                }
                break;
            // Applies a confirmed server delete. Any newly added upload with the same media id
            // leaves addedResources, and the entry at deletePosition leaves resources if that
            // index is still in range, for example removing index 1 of three entries. The rows are
            // then redrawn.
            case ASSIGNMENT_DELETE_REQUEST_TAG:
                if (null != resources) {
                    if (resources.size() > deletePosition) {
                        ClassroomResource deletedResource = resources.get(deletePosition);
                        if (null != deletedResource) {
                            Iterator<ClassroomResource> iterator = addedResources.iterator();
                            while (iterator.hasNext()) {
                                ClassroomResource resource = iterator.next();
                                if (null != resource && null != resource.getMediaId() &&
                                        resource.getMediaId().equals(deletedResource.getMediaId())) {
                                    iterator.remove();
                                }
                            }
                        }
                        resources.remove(deletePosition);
                    }
                    renderResources(resources);
                }
                if (resourceContentLinearLayout.getChildCount() == 0) {
                    resourceContentLinearLayout.setVisibility(View.GONE);
                    uploadedResourcesContainer.setVisibility(View.GONE);
                }
                break;
            // Marks the save so exitActivity returns RESULT_OK, shows a create or update toast,
            // and closes.
            case SUBMIT_ASSIGNMENT_REQUEST_TAG:
                assignmentSaved = true;
                if (null != mode && mode.equals(EDIT_MODE_TAG)) {
                    Toast.makeText(this, "Assignment updated successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Assignment created successfully", Toast.LENGTH_LONG).show();
                }
                exitActivity();
                break;
        }
    }

    /**
     * Opens the web-link dialog. The positive button's listener is replaced after show(), because
     * getButton needs the shown dialog and the replacement stops an automatic dismiss, so invalid
     * input keeps the dialog open.
     */
    @OnClick(R.id.addUrlTextView)
    void onUrlClick() {
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_classroom_weblink_dialog, null);
        EditText weblinkNameEditText = dialogView.findViewById(R.id.weblinkNameEditText);
        EditText weblinkUrlEditText = dialogView.findViewById(R.id.weblinkUrlEditText);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton("ADD",
                (dialogInterface, i) -> onWeblinkConfirm(dialogInterface, i));
        dialogBuilder.setNegativeButton("CANCEL",
                (dialogInterface, i) -> onWeblinkDismissed(dialogInterface, i));
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(v -> addWeblinkResource(weblinkNameEditText, weblinkUrlEditText, alertDialog, v));

        Bundle eventBundle = new Bundle();
        Utils.logEvents(AnalyticsTypes.fa_assign_addURL, eventBundle);
    }

    @OnClick(R.id.assignmentDueDateEditText)
    void onDueDateClick() {
        showDatePicker();
    }

    /**
     * The picker opens at today's date, not the current due date. Calendar months are zero-based,
     * matching what onDateSet expects.
     */
    void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(
                        (view, year, monthOfYear, dayOfMonth) ->
                                onDatePicked(view, year, monthOfYear, dayOfMonth),
                        c.get(Calendar.YEAR), // Initial year selection
                        c.get(Calendar.MONTH), // Initial month selection
                        c.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Posting to the scroll view runs the scroll after pending layout, so it reaches the bottom of
     * any content just added.
     */
    private void scrollToBottomDelayed() {
        createAssignmentParentScrollView.post(this::scrollToBottom);
    }
}
