/*
 * Lets a faculty member create a class session for a course section or edit an existing one,
 * collecting title, description, date, start and end times, attendance, uploaded files, weblinks
 * and topic level outcomes (TLOs). The caller passes everything in the "dataSet" bundle: mode,
 * classId and, when editing, the LessonDetails that populateFields loads into the form. The
 * resources list mirrors the resource rows on screen, while newResources and removedResources hold
 * the changes sent on publish. TLO choices come back from TLOSelectionActivity and are split into
 * added and deleted lists. Creating posts through Retrofit to createLessonCallback; editing, file
 * deletion and the TLO fetch go through ClassroomApiService and return to the ResponseListener
 * methods, which tell the replies apart by request tag. A successful save returns RESULT_OK
 * through exitScreen, and back navigation prompts first when input or uploads would be lost.
 */
package com.privatra.collpoll.classroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.privatra.collpoll.classroom.dto.ClassroomResource;
import com.privatra.collpoll.classroom.dto.ClassroomTLO;
import com.privatra.collpoll.classroom.dto.ClassroomTLOMapping;
import com.privatra.collpoll.classroom.dto.LessonDetails;
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.network.ApiClient;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.privatra.collpoll.util.FilePickerUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateClassroomLessonActivity extends AbstractActivity implements ResponseListener {

    /**
     * Request code for FilePickerActivity, started from uploadResourcesTextView. onActivityResult
     * matches it and uploads the returned URI. TLO selection uses the literal 121 instead.
     */
    private static final int PICKFILE_REQUEST_CODE = 14;
    @BindView(R.id.noLessonsFoundTextView)
    TextView noLessonsTextView;
    @BindView(R.id.resourceTitleTextView)
    TextView resourceTitleTextView;
    @BindView(R.id.resourceContentLinearLayout)
    LinearLayout resourceContentLinearLayout;
    @BindView(R.id.uploadedResourcesContainer)
    RelativeLayout uploadedResourcesContainer;
    @BindView(R.id.uploadResourcesTextView)
    TextView uploadResourcesTextView;
    @BindView(R.id.addUrlTextView)
    TextView addUrlTextView;

    @BindView(R.id.lessonNameEditText)
    EditText lessonNameEditText;
    @BindView(R.id.lessonDateEditText)
    EditText lessonDateEditText;
    @BindView(R.id.lessonStartTimeEditText)
    EditText lessonStartTimeEditText;
    @BindView(R.id.lessonEndTimeEditText)
    EditText lessonEndTimeEditText;
    @BindView(R.id.lessonDescriptionEditText)
    EditText lessonDescriptionEditText;
    @BindView(R.id.attendanceRequiredCheckBox)
    CheckBox attendanceRequiredCheckBox;
    @BindView(R.id.createLessonParentScrollView)
    ScrollView createLessonParentScrollView;
    @BindView(R.id.footerPublishTextView)
    TextView footerPublishTextView;
    @BindView(R.id.assignmentContentLinearLayout)
    LinearLayout assignmentContentLinearLayout;
    @BindView(R.id.courseDetailsContainer)
    LinearLayout courseDetailsContainer;
    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;
    @BindView(R.id.sectionDepartmentTextView)
    TextView sectionDepartmentTextView;
    @BindView(R.id.lessonDetailsContainer)
    LinearLayout lessonDetailsContainer;
    @BindView(R.id.assignmentDetailsContainer)
    RelativeLayout assignmentDetailsContainer;
    @BindView(R.id.lessonActionsContainer)
    LinearLayout lessonActionsContainer;
    @BindView(R.id.topicLevelOutcomeContainer)
    LinearLayout topicLevelOutcomeContainer;
    @BindView(R.id.manageTloTextView)
    TextView manageTloTextView;
    @BindView(R.id.tloContentFlexboxLayout)
    FlexboxLayout tloContentFlexboxLayout;
    @BindView(R.id.tloTitleTextView)
    TextView tloTitleTextView;
    /**
     * Start and end of the lesson. initDefaultTimes seeds them, the time and date pickers replace
     * parts of them, and fillLessonDetails serialises them. Both must be non-null before a time
     * picker opens, because the pickers read their hour and minute.
     */
    private DateTime startDateTime;
    private DateTime endDateTime;
    /**
     * Read from the "dataSet" bundle, with -1 when the key is missing. Publishing sends nothing
     * while it is -1.
     */
    private Integer classId;
    private String className = "";
    private String courseName;
    private User user;
    /**
     * Holds "edit" or "create" as passed by the caller. It picks the action bar title, the publish
     * path in onPublishClick and the check used in onBackPressed.
     */
    private String mode;
    private Uri fileUri;
    /**
     * Mirrors the resource rows on screen in the same order, so a row's position in this list is
     * the index stored in its remove button's tag.
     */
    private ArrayList<ClassroomResource> resources;
    private LessonDetails lessonDetails;
    /**
     * Resources that belonged to the loaded lesson and were removed by the user. They are sent as
     * remove-resources on publish.
     */
    private ArrayList<ClassroomResource> removedResources;
    /**
     * Resources added in this session, both uploads and weblinks. They are sent as new resources
     * on publish and pruned when the user deletes one before publishing.
     */
    private ArrayList<ClassroomResource> newResources;
    private boolean lessonUpdated = false;
    /**
     * TLOs the user may choose from. populateFields seeds this from the lesson, and the server
     * list replaces it in onSuccessResponse. The manage screen opens only when this list is
     * non-empty.
     */
    private ArrayList<TopicLevelOutcome> availableTopicLevelOutcomes;
    /**
     * Every TLO currently drawn as a chip, including ones already saved on the lesson.
     */
    private ArrayList<TopicLevelOutcome> selectedTopicLevelOutcomes;
    /**
     * Only picked TLOs that the lesson did not already have, each wrapped with the lesson id. See
     * the 121 branch of onActivityResult.
     */
    private ArrayList<ClassroomTLO> addedTopicLevelOutcomes;
    /**
     * TLOs the lesson had before that are missing from the latest selection.
     */
    private ArrayList<ClassroomTLO> deletedTopicLevelOutcomes;
    /**
     * Sticky flag that checkForChanges sets for the edit-mode back prompt. discardChanges resets
     * it.
     */
    private boolean hasChanges = false;
    private boolean lessonCreated = false;
    /**
     * This value holds the position of the item in the current collection
     * which has been deleted by the user
     */
    private Integer resourceIndex;
    /**
     * Handles the Retrofit reply to createLesson, and only status 201 counts as success. On
     * success, lessonCreated is set before exitScreen so the caller receives RESULT_OK. Any other
     * status shows the server's ApiError message, or the generic server error string when the body
     * is missing, cannot be parsed or carries an empty message.
     */
    private Callback<Void> createLessonCallback = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            // onPublishClick shows this non-cancelable dialog before enqueueing, so every outcome
            // must dismiss it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (response.code() != 201) {
                String serverErrorMessage = null;
                String errorMessage = null;
                try {
                    ApiError responseError = CollPollApplication.getInstance().getGson().fromJson(response.errorBody()
                        .string(), new TypeToken<ApiError>() {
                    }.getType());
                    serverErrorMessage = responseError.getMessage();
                } catch (NullPointerException | JsonSyntaxException | IOException exception) {
                    exception.printStackTrace();
                }
                if (serverErrorMessage != null && !serverErrorMessage.isEmpty()) {
                    errorMessage = serverErrorMessage;
                } else {
                    errorMessage = getResources().getString(R.string.server_error);
                }
                AlertUtil.getAlertDialog(CreateClassroomLessonActivity.this, null, errorMessage, getString(android.R.string.ok)).show();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.classroom_lesson_created), Toast.LENGTH_LONG).show();
                lessonCreated = true;
                exitScreen();
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUtil.getAlertDialog(CreateClassroomLessonActivity.this, null,
                getResources().getString(R.string.server_error), getString(R.string.action_ok)).show();
        }
    };
    private ProgressDialog progressDialog;

    /*-----------------------------------------*
     --------- Lifecycle methods ---------------
     *------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is touched
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_classroom_lesson);
        ButterKnife.bind(this);
        user = Utils.getUserDetails(this);
        // Enable compat vector drawables from resources on API levels above 21
        if (Build.VERSION.SDK_INT > 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        // All screen inputs come in one nested bundle. Without it, classId, mode and lessonDetails
        // stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras().getBundle("dataSet");
            if (data != null) {
                classId = data.getInt("classId", -1);
                courseName = data.getString("courseName");
                className = data.getString("className");
                lessonDetails = data.getParcelable("currentLesson");
                mode = data.getString("mode");
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            // In create mode the attendance box and the date and time fields are made visible and
            // enabled. In edit mode they stay as the layout declares them. All of this runs only
            // when an action bar exists.
            if (mode != null && mode.equals("edit")) {
                getSupportActionBar().setTitle("Edit class");
            } else {
                getSupportActionBar().setTitle("Create class");
                attendanceRequiredCheckBox.setVisibility(View.VISIBLE);
                lessonStartTimeEditText.setEnabled(true);
                lessonEndTimeEditText.setEnabled(true);
                lessonDateEditText.setEnabled(true);
            }
        }

        // The lists are created before populateFields and fetchTloForClass run, because both write
        // into them.
        resources = new ArrayList<>();
        removedResources = new ArrayList<>();
        newResources = new ArrayList<>();
        availableTopicLevelOutcomes = new ArrayList<>();
        addedTopicLevelOutcomes = new ArrayList<>();
        selectedTopicLevelOutcomes = new ArrayList<>();
        deletedTopicLevelOutcomes = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        attendanceRequiredCheckBox.setOnCheckedChangeListener((CompoundButton checkBoxView, boolean isChecked) -> logAttendanceToggle(checkBoxView
            , isChecked));
        Drawable markWebLink = AppCompatResources.getDrawable(this, R.drawable.ic_classroom_weblink_gray);
        Drawable markResource = AppCompatResources.getDrawable(this, R.drawable.ic_classroom_upload_gray);
        addUrlTextView.setCompoundDrawablesWithIntrinsicBounds(null, markWebLink, null, null);
        uploadResourcesTextView.setCompoundDrawablesWithIntrinsicBounds(null, markResource, null, null);

        updateCourseHeader();

        // Default times are seeded even when editing. populateFields fills only the text fields,
        // so picker changes to an existing lesson start from these defaults.
        initDefaultTimes();

        if (lessonDetails != null) {
            populateFields();
        }

        // Fetched after populateFields, so the server list replaces the TLOs seeded from the
        // lesson when it arrives.
        fetchTloForClass();

        hideSoftKeyboard(lessonNameEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActivityAlive gates the error dialogs in the network callbacks, so they are not shown
        // while the screen is paused.
        setActivityAlive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    /*-----------------------------------------*
     ---------- Activity callbacks ----------
     *------------------------------------------*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICKFILE_REQUEST_CODE:
                    // FilePickerActivity returns the picked file as a URI string under "inputUri".
                    if (data != null && data.hasExtra("inputUri")) {
                        String uriString = data.getStringExtra("inputUri");
                        if (uriString != null && ! uriString.isEmpty()) {
                            fileUri = Uri.parse(uriString);
                        }
                        if (fileUri != null) {
                            uploadAttachment();
                        }
                    }
                    break;
                // Result of TLOSelectionActivity, which manageTloClick starts with this literal
                // code.
                case TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION:
                    if (data != null && data.hasExtra("addedTLOs")) {
                        ArrayList<TopicLevelOutcome> addedTlos = data.getParcelableArrayListExtra("addedTLOs");
                        // The full returned selection is copied and drawn as chips before the loop
                        // below trims addedTlos. This keeps chips for TLOs the lesson already had.
                        selectedTopicLevelOutcomes.clear();
                        deletedTopicLevelOutcomes.clear();
                        selectedTopicLevelOutcomes.addAll(addedTlos);
                        showTloChips(selectedTopicLevelOutcomes);
                        boolean tloMatched = false;
                        /**
                         * If the lesson is being edited, go through the list of TLOs in the current lesson.
                         * For the Tlos in the current lesson which have been deleted by the user,
                         * add them to a list of TLOs to be deleted
                         */
                        if (lessonDetails != null && lessonDetails.getLessonTopicLevelOutcomesList() != null && lessonDetails.getLessonTopicLevelOutcomesList()
                            .size() > 0) {
                            // Each saved TLO is matched by id against the returned list. A match
                            // is removed from addedTlos so it is not added twice; no match marks
                            // the saved TLO as deleted. Example: the lesson has A and B and the
                            // user returns B and C. A goes to deletedTopicLevelOutcomes, B is
                            // removed from addedTlos, and only C is left to add.
                            for (ClassroomTLO classroomTLO : lessonDetails.getLessonTopicLevelOutcomesList()) {
                                // Reset for each saved TLO, otherwise one match would hide later
                                // deletions.
                                tloMatched = false;
                                TopicLevelOutcome currentTlo = classroomTLO.getTopicLevelOutcome();
                                Iterator<TopicLevelOutcome> topicLevelOutcomeIterator = addedTlos.iterator();
                                while (topicLevelOutcomeIterator.hasNext()) {
                                    TopicLevelOutcome selectedTlo = topicLevelOutcomeIterator.next();
                                    if (selectedTlo.getId().equals(currentTlo.getId())) {
                                        topicLevelOutcomeIterator.remove();
                                        tloMatched = true;
                                        break;
                                    }
                                }
                                if (! tloMatched) {
                                    deletedTopicLevelOutcomes.add(classroomTLO);
                                }
                            }
                        }
                        // Rebuilt from scratch on every return from the selection screen, so
                        // repeated visits do not pile up entries. Deletions were cleared the same
                        // way above.
                        addedTopicLevelOutcomes.clear();

                        for (TopicLevelOutcome topicLevelOutcome : addedTlos) {
                            ClassroomTLO classroomTLO = new ClassroomTLO();
                            // The lesson id is null in create mode, where these TLOs travel with
                            // the new lesson through setAddLessonTopicLevelOutcomesList.
                            classroomTLO.setLessonId(lessonDetails != null ? lessonDetails.getId() : null);
                            classroomTLO.setTopicLevelOutcome(topicLevelOutcome);
                            addedTopicLevelOutcomes.add(classroomTLO);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A prompt is needed when leaving would lose input or when an upload row is still marked
        // "uploading". Create mode compares against an empty form; edit mode compares against the
        // loaded lesson through checkForChanges.
        boolean shouldPopupBeDisplayed = false;
        if (mode.equals("create")) {
            if (! isFormEmpty() || ! noUploadsInProgress()) {
                shouldPopupBeDisplayed = true;
            }
        } else {
            checkForChanges();
            if (hasChanges || ! noUploadsInProgress()) {
                shouldPopupBeDisplayed = true;
            }
        }

        if (shouldPopupBeDisplayed) {
            // Yes discards the input through discardChanges and exitScreen. No only closes the
            // dialog and keeps the screen open.
            AlertUtil.getAlertDialog(this, null, getString(R.string.classroom_edit_exit_warning), getString(R.string.action_ok))
                .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> discardChanges(dialog, which))
                .setNegativeButton(R.string.no, (DialogInterface dialog, int which) -> dismissExitDialog(dialog, which)).show();
        } else {
            // exitScreen calls the superclass back handling, so this prompt is not shown again.
            exitScreen();
        }
    }

    /*-----------------------------------------*
     ---------- Network callbacks -----------
     *------------------------------------------*/

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Each request carries a tag so this one listener can tell the replies apart. The failure
        // callbacks below use the same tags.
        switch (requestTag) {
            case "createAssignmentRequestTag":
                Toast.makeText(this, getResources().getString(R.string.classroom_lesson_created), Toast.LENGTH_LONG).show();
                exitScreen();
                break;
            // Reply to the edit publish. lessonUpdated lets exitScreen return RESULT_OK to the
            // caller.
            case "submitAssignmentRequestTag":
                lessonUpdated = true;
                if (mode != null && mode.equals("edit")) {
                    Toast.makeText(this, "Class updated successfully", Toast.LENGTH_LONG).show();
                }
                exitScreen();
                break;
            case "getTloForClass":
                if (response != null) {
                    // Only a JSON array is parsed. Any other body leaves the list and the label
                    // unchanged.
                    if (response.startsWith("[")) {
                        Type listType = new TypeToken<List<TopicLevelOutcome>>() {
                        }.getType();
                        // Gson fills a new list, which replaces the one seeded from the lesson in
                        // populateFields.
                        availableTopicLevelOutcomes = CollPollApplication.getInstance().getGson().fromJson(response, listType);
                        if (availableTopicLevelOutcomes != null && availableTopicLevelOutcomes.size() > 0) {
                            // The label switches between the manage prompt and the none-available
                            // message. manageTloClick likewise refuses to open while the list is
                            // empty.
                            manageTloTextView.setText(getString(R.string.message_manage_tlo));
                        } else {
                            manageTloTextView.setText(getString(R.string.message_no_tlo_available));
                        }
                    }
                }
                break;
            // Reply to a file delete. resourceIndex was set in confirmDeleteResourceAction from
            // the row's tag, so the row is dropped only after the server reports success.
            case "assignmentDeleteRequestTag":
                if (resources != null) {
                    if (resources.size() > resourceIndex) {
                        ClassroomResource resource = resources.get(resourceIndex);
                        if (resource != null) {
                            // A file uploaded in this session is also dropped from newResources by
                            // media id, so publishing does not send it.
                            Iterator<ClassroomResource> classroomResourceIterator = newResources.iterator();
                            while (classroomResourceIterator.hasNext()) {
                                ClassroomResource classroomResource = classroomResourceIterator.next();
                                if (classroomResource != null && classroomResource.getMediaId() != null && classroomResource.getMediaId()
                                    .equals(resource.getMediaId())) {
                                    classroomResourceIterator.remove();
                                }
                            }
                        }
                        // The cast to int selects List.remove(int index). Passing the Integer
                        // would call remove(Object) and search for an equal element instead.
                        resources.remove((int) resourceIndex);
                    }
                    // Rebuilding the rows renumbers every remove-button tag to match the shorter
                    // list.
                    refreshResourceViews(resources);
                }
                // Both resource sections are hidden once no rows remain.
                if (resourceContentLinearLayout.getChildCount() == 0) {
                    resourceContentLinearLayout.setVisibility(View.GONE);
                    uploadedResourcesContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only publish and delete failures are reported. A failed TLO fetch stays silent and
        // leaves the label as it was.
        switch (requestTag) {
            case "createAssignmentRequestTag":
            case "submitAssignmentRequestTag":
            case "assignmentDeleteRequestTag":
                // No dialog is shown while paused, but the progress dialog is still dismissed
                // above.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                        .show();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case "createAssignmentRequestTag":
            case "submitAssignmentRequestTag":
            case "assignmentDeleteRequestTag":
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                }
                break;
        }
    }

    /*-----------------------------------------*
     ---------- Butterknife methods -----------
     *------------------------------------------*/

    @OnClick(R.id.lessonDateEditText)
    void onDateClick() {
        showDatePicker();
    }

    @OnClick(R.id.lessonStartTimeEditText)
    void onStartTimeClick() {
        // The picker opens on the current start time and follows the device's 12 or 24 hour
        // setting.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (TimePicker view, int hourOfDay, int minuteOfHour) -> onStartTimeSet(
            view, hourOfDay, minuteOfHour), startDateTime.getHourOfDay(), startDateTime.getMinuteOfHour(),
            Utils.is24HourFormat(getApplicationContext()));
        timePickerDialog.show();
    }

    @OnClick(R.id.lessonEndTimeEditText)
    void onEndTimeClick() {
        // Opens on the current end time, which a start-time change may already have moved.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (TimePicker view, int hourOfDay, int minuteOfHour) -> onEndTimeSet(view
            , hourOfDay, minuteOfHour), endDateTime.getHourOfDay(), endDateTime.getMinuteOfHour(), Utils.is24HourFormat(getApplicationContext
            ()));
        timePickerDialog.show();
    }

    @OnClick(R.id.footerPublishTextView)
    void onPublishClick() {
        // Edit mode sends the changed fields through ClassroomApiService, and onSuccessResponse
        // answers under "submitAssignmentRequestTag". Create mode validates, fills lessonDetails
        // and posts with Retrofit to createLessonCallback. Both refuse while any upload row is
        // still "uploading".
        if (mode != null && mode.equals("edit")) {
            if (noUploadsInProgress()) {
                // updateLessonDetails also writes the form into lessonDetails. Because
                // newResources and removedResources are created in onCreate, it returns true for
                // any loaded lesson.
                if (updateLessonDetails()) {
                    // The request is sent only with a user id and a class id other than -1. The
                    // progress dialog is shown only when the request is sent.
                    if (user != null && user.getUkid() != null && classId != - 1) {
                        if (progressDialog != null && ! progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        ClassroomApiService
                            .publishUpdatedLessonDetails("submitAssignmentRequestTag", Utils.getToken(this), classId, user.getUkid()
                                , lessonDetails.getId(), lessonDetails, this, this);
                    }
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.attachment_uploading, Snackbar.LENGTH_LONG).show();
            }

        } else if (mode != null && mode.equals("create")) {
            if (noUploadsInProgress()) {
                if (validateForm()) {
                    fillLessonDetails();
                    if (user != null && user.getUkid() != null && classId != - 1) {
                        if (progressDialog != null && ! progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        ApiClient.getClient().create(ClassroomApiInterface.class).createLesson(Utils.getToken(this), lessonDetails)
                            .enqueue(createLessonCallback);
                    }
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.attachment_uploading, Snackbar.LENGTH_LONG).show();
            }
        }
        // Logged on every tap, whatever the branch did.
        Utils.logEvents(AnalyticsTypes.fa_cls_publish, new Bundle());
    }

    @OnClick(R.id.uploadResourcesTextView)
    void uploadResourceClick() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        Bundle args = new Bundle();
        // The picker is told to skip its own size checks. uploadAttachment applies
        // FilePickerUtil.isFileOfSizeAllowed instead.
        args.putBoolean("overrideSizeChecks", true);
        intent.putExtra("argsBundle", args);
        startActivityForResult(intent, PICKFILE_REQUEST_CODE);
        Utils.logEvents(AnalyticsTypes.fa_cls_addattach, new Bundle());
    }

    @OnClick(R.id.addUrlTextView)
    void onUrlClick() {
        // The dialog layout supplies the name and URL fields that addWeblinkResource reads.
        View view = View.inflate(this, R.layout.layout_classroom_weblink_dialog, null);
        EditText weblinkNameEditText = view.findViewById(R.id.weblinkNameEditText);
        EditText weblinkUrlEditText = view.findViewById(R.id.weblinkUrlEditText);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(view);
        // The builder's listener is empty, but it makes the ADD button exist. Its real handler is
        // attached after show().
        builder.setPositiveButton("ADD", (DialogInterface dialog, int which) -> onWeblinkAddClick(dialog, which));
        builder.setNegativeButton("CANCEL", (DialogInterface dialog, int which) -> onWeblinkCancelClick(dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Replacing the button's click listener after show() stops the dialog from closing by
        // itself. It stays open while a field is blank, and addWeblinkResource dismisses it on
        // success. getButton returns null before show(), which is why this comes last.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener((View clickedView) -> addWeblinkResource(weblinkNameEditText,
            weblinkUrlEditText, alertDialog, clickedView));
        Utils.logEvents(AnalyticsTypes.fa_cls_addURL, new Bundle());
    }

    @OnClick(R.id.manageTloTextView)
    void manageTloClick() {
        if (availableTopicLevelOutcomes != null && availableTopicLevelOutcomes.size() > 0) {
            Intent intent = new Intent(this, TLOSelectionActivity.class);
            // Passes the current selection so the picker can pre-mark it. The returned "addedTLOs"
            // replaces it in onActivityResult.
            intent.putExtra("addedTLOs", selectedTopicLevelOutcomes);
            intent.putExtra("availableTLOs", availableTopicLevelOutcomes);
            startActivityForResult(intent, TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION);
        }
    }

    /*-----------------------------------------*
     ---------------- Click actions ----------
     *------------------------------------------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through onBackPressed, so it gets the same unsaved-changes prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    private void discardChanges(DialogInterface dialog, int which) {
        // Cleared so the edit state no longer counts as changed before exitScreen leaves.
        hasChanges = false;
        exitScreen();
    }

    private static void dismissExitDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmDeleteResource(ClassroomResource resource, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Deletion happens only on yes. No closes the dialog and changes nothing.
        builder.setMessage(getString(R.string.delete_action_confirmation))
            .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> confirmDeleteResourceAction(resource, view, dialog, which))
            .setNegativeButton(R.string.no, null).setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only logs an analytics event. fillLessonDetails reads the checked state itself.
     */
    private static void logAttendanceToggle(CompoundButton view, boolean isChecked) {
        Utils.logEvents(AnalyticsTypes.fa_cls_attenreq, new Bundle());
    }

    /**
     * Empty. ADD's real click handling is set on the button in onUrlClick.
     */
    private static void onWeblinkAddClick(DialogInterface dialogInterface, int i) {

    }

    /**
     * Empty. The dialog closes on CANCEL through the builder's default button handling.
     */
    private static void onWeblinkCancelClick(DialogInterface dialogInterface, int i) {

    }

    /*-----------------------------------------*
     ---------- Screen action helpers ----------
     *------------------------------------------*/

    void showDatePicker() {
        // The picker opens on today's date, not on the date in startDateTime.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datepickerdialog = DatePickerDialog.newInstance((DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth)
            -> onDateSet(dialog, year, monthOfYear, dayOfMonth), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get
            (Calendar.DAY_OF_MONTH));
        datepickerdialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Upload rows carry the tag "uploading" until they finish or are cancelled. Resource rows
     * carry their ClassroomResource, which never equals that string. Returns true for an empty or
     * missing container.
     */
    private boolean noUploadsInProgress() {
        if (resourceContentLinearLayout != null && resourceContentLinearLayout.getChildCount() > 0) {
            for (int i = 0; i < resourceContentLinearLayout.getChildCount(); i++) {
                View currChild = resourceContentLinearLayout.getChildAt(i);
                if (currChild != null && currChild.getTag() != null) {
                    if (currChild.getTag().equals("uploading")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method checks if all the text fields are empty and returns true if that is the case
     *
     * @return true/false the value of isFormEmpty
     */
    public boolean isFormEmpty() {
        // Also requires the attendance box unchecked, no resources, and no TLO additions or
        // removals. initDefaultTimes sets only the DateTime fields, not the text, so an untouched
        // create form counts as empty.
        return (lessonDateEditText.getText().toString().isEmpty() && lessonStartTimeEditText.getText().toString()
            .isEmpty() && lessonEndTimeEditText.getText().toString().isEmpty() && lessonNameEditText.getText()
            .toString().isEmpty() && lessonDescriptionEditText.getText().toString().isEmpty() && ! attendanceRequiredCheckBox
            .
                isChecked() && resources.size() == 0 && (addedTopicLevelOutcomes == null || addedTopicLevelOutcomes.size() == 0) && (deletedTopicLevelOutcomes == null ||
            deletedTopicLevelOutcomes.size() == 0));
    }

    /**
     * Called when the date is picked by the user.
     *
     * @param dialog
     * @param year    Selected year value
     * @param month   Selected month value
     * @param day     Selected day value
     */
    private void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        // The picker's month is zero-based, and setLessonDate converts it.
        setLessonDate(year, month, day);
    }

    /**
     * This method returns up Activity for the screen
     */
    private void exitScreen() {
        // RESULT_OK is returned only when a create or edit succeeded and the screen was started
        // for a result; otherwise getCallingActivity is null. Every other case goes to
        // super.onBackPressed, which skips this class's prompt.
        if (lessonCreated && getCallingActivity() != null) {
            Intent intent = new Intent(this, getCallingActivity().getClass());
            setResult(RESULT_OK, intent);
            finish();
        } else if (lessonUpdated && getCallingActivity() != null) {
            if (mode != null && mode.equals("edit")) {
                Intent intent = new Intent(this, getCallingActivity().getClass());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void updateCourseHeader() {
        // The course name may contain HTML, so setHtmlText renders it. The container hides only
        // when both the name and the section line are hidden.
        if (courseName != null && ! courseName.equals("")) {
            courseNameTextView.setVisibility(View.VISIBLE);
            setHtmlText(courseNameTextView, courseName);
        } else {
            courseNameTextView.setVisibility(View.GONE);
        }

        if (null != className && ! className.trim().equals("")) {
            sectionDepartmentTextView.setVisibility(View.VISIBLE);
            sectionDepartmentTextView.setText(className);
        } else {
            sectionDepartmentTextView.setVisibility(View.GONE);
        }

        if (sectionDepartmentTextView.getVisibility() == View.GONE && courseNameTextView.getVisibility() == View.GONE) {
            courseDetailsContainer.setVisibility(View.GONE);
        } else {
            courseDetailsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initDefaultTimes() {
        Calendar c = Calendar.getInstance();

        // Example: at 10:25:40 the start becomes 11:25:00 and the end 12:25:00, and milliseconds
        // are kept. Calendar is lenient by default, so at 23:10 the hour value 24 rolls over to
        // 00:10 on the next day.
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 1);
        c.set(Calendar.SECOND, 0);
        startDateTime = new DateTime(c.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 1);
        endDateTime = new DateTime(c.getTimeInMillis());
    }

    private void onStartTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        // Keeps the date already in startDateTime and zeroes the seconds.
        startDateTime = startDateTime.hourOfDay().setCopy(hourOfDay).minuteOfHour().setCopy(minuteOfHour).secondOfMinute().setCopy(0);
        DateTimeFormatter dateTimeFormatter;
        if (Utils.is24HourFormat(getApplicationContext())) {
            dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
        } else {
            dateTimeFormatter = DateTimeFormat.forPattern("hh:mm a");
        }
        lessonStartTimeEditText.setText(dateTimeFormatter.print(startDateTime));
        lessonStartTimeEditText.setError(null);

        // The end follows the start: it takes the picked time on its own date plus one hour.
        // Picking 09:30 sets the end to 10:30, and picking 23:30 gives 00:30 on the next day.
        endDateTime = endDateTime.hourOfDay().setCopy(hourOfDay).minuteOfHour().setCopy(minuteOfHour).secondOfMinute().setCopy(0);
        endDateTime = endDateTime.plusHours(1);
        lessonEndTimeEditText.setText(dateTimeFormatter.print(endDateTime));
        lessonEndTimeEditText.setError(null);
    }

    private void onEndTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        // Only the end moves. validateForm catches a start that is later than the end.
        endDateTime = endDateTime.hourOfDay().setCopy(hourOfDay).minuteOfHour().setCopy(minuteOfHour).secondOfMinute().setCopy(0);
        DateTimeFormatter dateTimeFormatter;
        if (Utils.is24HourFormat(getApplicationContext())) {
            dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
        } else {
            dateTimeFormatter = DateTimeFormat.forPattern("hh:mm a");
        }
        lessonEndTimeEditText.setText(dateTimeFormatter.print(endDateTime));
        lessonEndTimeEditText.setError(null);
    }

    /**
     * Sets the lesson's date as well as apply the changes on the UI
     *
     * @param year
     * @param month
     * @param day
     */
    private void setLessonDate(int year, int month, int day) {
        // Joda months run from 1 while the picker's run from 0, so picker month 0 becomes 1. Hour
        // and minute are kept from the current values, and this constructor sets the seconds to
        // zero.
        startDateTime = new DateTime(year, month + 1, day, startDateTime.getHourOfDay(), startDateTime.getMinuteOfHour());
        endDateTime = new DateTime(year, month + 1, day, endDateTime.getHourOfDay(), endDateTime.getMinuteOfHour());
        // The label is the day, the default locale's full month name at the zero-based month
        // index, and the year.
        lessonDateEditText.setText(day + " " + new DateFormatSymbols().getMonths()[month] + " " + year);
        lessonDateEditText.setError(null);
    }

    /**
     * Rebuilds every row from the list, keeping uploads still in progress, so the index tags stay
     * in step with list positions.
     */
    private void refreshResourceViews(ArrayList<ClassroomResource> resources) {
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
     * Unlike refreshResourceViews, this also appends each resource to this.resources.
     * populateFields clears that list first so entries are not doubled.
     */
    private void showResources(ArrayList<ClassroomResource> resources) {
        resourceContentLinearLayout.removeAllViews();
        for (int i = 0; i < resources.size(); i++) {
            this.resources.add(resources.get(i));
            addResourceView(resources.get(i), i);
        }
    }

    /**
     * Adds a weblink resource from the dialog's name and URL fields once both are filled in
     */
    private void addWeblinkResource(EditText weblinkNameEditText, EditText weblinkEditText, AlertDialog alertDialog, View view) {

        String name = null;
        String url = null;

        // Both fields are checked before returning, so each blank one shows its own error.
        if (! weblinkNameEditText.getText().toString().trim().equals("")) {
            name = weblinkNameEditText.getText().toString().trim();
        } else {
            weblinkNameEditText.setError(getString(R.string.support_warning_incomplete_field));
        }
        if (! weblinkEditText.getText().toString().trim().equals("")) {
            url = weblinkEditText.getText().toString().trim();
        } else {
            weblinkEditText.setError(getString(R.string.support_warning_incomplete_field));
        }

        if (name != null && url != null) {
            ClassroomResource resource = new ClassroomResource();
            resource.setUrlName(name);
            resource.setWeblink(url);
            // Weblinks go into both lists: resources for the rows and newResources for the publish
            // payload. The new row's index is the last position.
            resources.add(resource);
            newResources.add(resource);
            addResourceView(resource, resources.size() - 1);
            alertDialog.dismiss();
        }
    }

    /**
     * Checks if the form has all the details entered and has all the required details.
     *
     * @return true/false {@link Boolean} containing whether the all the sanity checks pass or throws some error.
     */
    private boolean validateForm() {
        // Creates the payload holder that fillLessonDetails writes into in create mode.
        if (lessonDetails == null) {
            lessonDetails = new LessonDetails();
        }

        // Checks run in this order and stop at the first failure, which shows a field error and a
        // toast.
        if (lessonNameEditText.getText().toString().trim().isEmpty()) {
            lessonNameEditText.setError("Field cannot be empty");
            Toast.makeText(getApplicationContext(), "Class title cannot be empty", Toast.LENGTH_LONG).show();
            return false;
        }
        if (lessonStartTimeEditText.getText().toString().isEmpty()) {
            lessonStartTimeEditText.setError("Field cannot be empty");
            Toast.makeText(getApplicationContext(), "Class start time cannot be empty", Toast.LENGTH_LONG).show();
            return false;
        }
        if (lessonEndTimeEditText.getText().toString().isEmpty()) {
            lessonEndTimeEditText.setError("Field cannot be empty");
            Toast.makeText(getApplicationContext(), "Class end time cannot be empty", Toast.LENGTH_LONG).show();
            return false;
        }
        // Equal start and end times pass. Only a start strictly after the end fails.
        if (startDateTime.isAfter(endDateTime)) {
            lessonStartTimeEditText.setError("");
            Toast.makeText(getApplicationContext(), "Class end time cannot be before class start time", Toast.LENGTH_LONG).show();
            return false;
        }
        if (lessonDateEditText.getText().toString().isEmpty()) {
            lessonDateEditText.setError("Field cannot be empty");
            Toast.makeText(getApplicationContext(), "Please select a date", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Uploads the picked file with a progress view and, once the upload completes,
     * replaces the progress view with a resource view for the uploaded file.
     */
    private void uploadAttachment() {
        Attachment attachment = AttachmentUtils.getFileDetails(this, fileUri);
        // Upload as a synchronous stream
        attachment.setShouldStream(true);
        attachment.setSynchronous(true);
        // A file over the allowed size gets a snackbar and no upload row.
        if (FilePickerUtil.isFileOfSizeAllowed(attachment.getSize())) {

            // A progress row is added at once and tagged "uploading". Until its listener runs,
            // that tag blocks publishing and triggers the back prompt.
            ClassroomAttachmentView attachmentView = new ClassroomAttachmentView(this);
            attachmentView.setAttachment(attachment, null);

            attachmentView.startUpload(fileUri, null);
            attachmentView.setTag("uploading");

            attachmentView.setOnAttachmentViewInteractionListener(
                new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
                    @Override
                    public void onAttachmentCancelled(ClassroomAttachmentView classroomAttachmentView) {
                        // The tag changes before removal so no leftover row counts as uploading.
                        classroomAttachmentView.setTag("complete");
                        resourceContentLinearLayout.removeView(classroomAttachmentView);
                        if (resourceContentLinearLayout.getChildCount() == 0) {
                            resourceContentLinearLayout.setVisibility(View.GONE);
                            uploadedResourcesContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAttachmentUploaded(ClassroomAttachmentView classroomAttachmentView,
                                                     UploadDetails uploadDetails) {
                        // If buildResource returns null, the progress row stays on screen but no
                        // longer counts as uploading.
                        classroomAttachmentView.setTag("complete");
                        Attachment currentAttachment = attachmentView.getAttachment();
                        ClassroomResource resource = buildResource(uploadDetails, currentAttachment);
                        if (resource != null) {
                            resourceContentLinearLayout.removeView(classroomAttachmentView);
                            newResources.add(resource);
                            // The resource goes into newResources for the payload and into
                            // resources for the rows. The index passed is the new last position.
                            resources.add(resource);
                            addResourceView(resource, resources.size() - 1);
                        }
                    }
                });
            resourceContentLinearLayout.setVisibility(View.VISIBLE);
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
            resourceContentLinearLayout.addView(attachmentView);

        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.attachment_size_warning, Snackbar.LENGTH_LONG)
                .show();
        }
    }

    /**
     * Method for retrieving details from build up by the user to POST it to the server.
     */
    private void fillLessonDetails() {
        // A blank title or description is left as it was. validateForm has already rejected a
        // blank title.
        if (! lessonNameEditText.getText().toString().isEmpty()) {
            lessonDetails.setTitle(lessonNameEditText.getText().toString().trim());
        }
        if (! lessonDescriptionEditText.getText().toString().isEmpty()) {
            lessonDetails.setDescription(lessonDescriptionEditText.getText().toString().trim());
        }
        // Both lists are created in onCreate, so this always sets them, possibly to empty lists.
        if (newResources != null || removedResources != null) {
            lessonDetails.setResources(newResources);
            lessonDetails.setRemoveResources(removedResources);
        }
        if (addedTopicLevelOutcomes != null && addedTopicLevelOutcomes.size() > 0) {
            lessonDetails.setAddLessonTopicLevelOutcomesList(addedTopicLevelOutcomes);
        }

        // The server's date-time pattern. The end passes through getAdjustedEndTime first.
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        lessonDetails.setStart(dtfOut.print(startDateTime));
        lessonDetails.setEnd(dtfOut.print(getAdjustedEndTime()));
        // Booleans are sent as 1 or 0, and a new lesson is always sent as not cancelled.
        lessonDetails.setRequiresAttendance(attendanceRequiredCheckBox.isChecked() ? 1 : 0);
        lessonDetails.setIsCancelled(0);
        lessonDetails.setFacultyId(user.getUkid());
        lessonDetails.setClassId(classId);
    }

    /**
     * If the end time is 24 hours or more after the start time, moves the end time back by whole days
     * and stores the adjusted value.
     *
     * @return the adjusted end time
     */
    private DateTime getAdjustedEndTime() {

        // Example: a reported gap of 26 hours gives 26 / 24 = 1, so the end moves back one day. A
        // start at 10:00 and an end at 12:00 the next day become 10:00 to 12:00 on the same day.
        // Gaps under 24 leave the end unchanged. The endDateTime field itself is updated.
        long timeDifference = Utils.getDurationBetweenDatesInHours(startDateTime, endDateTime);
        if (timeDifference >= 24) {
            int daysToSubtract = (int) (timeDifference / 24);
            /** Format the end date time such that it displays the end date same as the start date in a lesson */
            endDateTime = endDateTime.minusDays(daysToSubtract);
            return endDateTime;
        } else {
            return endDateTime;
        }
    }

    /**
     * Creates a resource view in the dove-tailed
     * form completed by the faculty member,
     * for the given resource object.
     *
     * @param resource the resource object to display as a view
     */
    private void addResourceView(ClassroomResource resource, int index) {
        // Reveals both containers, which may have been hidden after the last row was removed.
        if (View.GONE == uploadedResourcesContainer.getVisibility()) {
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
        }
        if (View.GONE == resourceContentLinearLayout.getVisibility()) {
            resourceContentLinearLayout.setVisibility(View.VISIBLE);
        }

        View resourceItemView = View.inflate(this, R.layout.classroom_details_item_submitted_files, null);
        // The row's tag is its resource, so previewResource can recover it.
        resourceItemView.setTag(resource);
        TextView fileName = resourceItemView.findViewById(R.id.fileNameTextView);
        TextView urlTextView = resourceItemView.findViewById(R.id.fileUrlTextView);
        ImageView resourceImageView = resourceItemView.findViewById(R.id.fileIconImageView);
        Button removeResourceButton = resourceItemView.findViewById(R.id.removeAttachmentButton);

        // Weblink rows tag the remove button with the plain Integer index. File rows use
        // "documentId_index", with -1 for a missing document id, for example "42_3".
        // confirmDeleteResourceAction reads these two forms. Only file rows open a preview on tap.
        if (resource.getWeblink() != null) {
            removeResourceButton.setTag(index);
            urlTextView.setVisibility(View.VISIBLE);
            setHtmlText(fileName, resource
                .getUrlName());
            setHtmlText(urlTextView, resource.getWeblink());
            resourceImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_classroom_weblink));
        } else {
            removeResourceButton.setTag(
                String.format(Locale.ENGLISH, "%d_%d", resource.getDocumentId() != null ? resource.getDocumentId() : - 1, index));
            urlTextView.setVisibility(View.GONE);
            setHtmlText(fileName, resource
                .getMediaName());
            resourceImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(resource.getMediaType(), this));
            resourceItemView.setOnClickListener((View view) -> previewResource(view));
        }
        removeResourceButton.setOnClickListener((View view) -> confirmDeleteResource(resource, view));
        resourceContentLinearLayout.addView(resourceItemView);
    }

    /**
     * Opens an image/video/document resource
     *
     * @param view the view which was clicked by the user
     */
    private void previewResource(View view) {
        // Weblinks are never previewed here.
        ClassroomResource resource = (ClassroomResource) view.getTag();
        if (resource != null && resource.getWeblink() == null) {
            if (MediaUtil.isAttachmentAnImage(resource.getMediaType())) {
                Intent intent = new Intent(this, FeedImagePreviewActivity.class);
                intent.putExtra("imageUrl", resource.getMediaUrl());
                startActivity(intent);
            } else if (MediaUtil.isAttachmentAVideo(resource.getMediaType())) {
                // A video needs a streaming location or a media URL, and the streaming location is
                // preferred when present. When canStream is false, a processing warning is shown
                // instead.
                if ((resource.getStreamingLocation() != null && ! resource.getStreamingLocation().isEmpty()) || (resource.getMediaUrl() !=
                    null && ! resource.getMediaUrl().isEmpty())) {
                    if (resource.isCanStream()) {
                        Utils.previewWithExternalApp(this,
                            (resource.getStreamingLocation() != null && ! resource.getStreamingLocation().isEmpty()) ? Utils.sanitizeUrl
                                (resource.getStreamingLocation()) : Utils.sanitizeUrl(resource.getMediaUrl()), resource.getMediaType());
                    } else {
                        Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Other files open in an external app with the media id, and -1 is passed as the
                // last argument.
                Utils.previewWithExternalApp(this, resource.getMediaUrl(), resource.getMediaType(), resource.getMediaId(), - 1);
            }
        }
    }

    private void confirmDeleteResourceAction(ClassroomResource resource, View view, DialogInterface dialog, int which) {

        // For a weblink, a URL match in newResources means it was added in this session and simply
        // leaves the payload; every entry with that URL is removed. With no match, it belonged to
        // the lesson and goes to removedResources. Either way the row is removed at once.
        if (resource.getWeblink() != null) {
            int index = (int) view.getTag();
            Iterator<ClassroomResource> resourceIterator = newResources.iterator();
            boolean containsWebLink = false;
            while (resourceIterator.hasNext()) {
                ClassroomResource res = resourceIterator.next();
                if (res.getWeblink() != null && res.getWeblink().equals(resource.getWeblink())) {
                    resourceIterator.remove();
                    containsWebLink = true;
                }
            }

            if (! containsWebLink) {
                removedResources.add(resources.get(index));
            }

            // index is an int primitive here, so the remove(int) overload runs.
            resources.remove(index);
            refreshResourceViews(resources);
            if (resourceContentLinearLayout.getChildCount() == 0) {
                resourceContentLinearLayout.setVisibility(View.GONE);
                uploadedResourcesContainer.setVisibility(View.GONE);
            }


        } else {
            // For a file, the tag holds "documentId_index". Only a document id other than -1 sends
            // the delete request. The row is removed later in onSuccessResponse using
            // resourceIndex.
            String[] params = ((String) view.getTag()).split("_");
            int documentId = Integer.parseInt(params[0]);
            resourceIndex = Integer.parseInt(params[1]);
            if (documentId != - 1) {
                if (progressDialog != null && ! progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // userId stays -1 when no user is loaded.
                int userId = - 1;
                if (user != null) {
                    userId = user.getUkid();
                }
                ClassroomApiService.deleteUploadedAssignment
                    ("assignmentDeleteRequestTag", Utils.getToken(this), classId, userId, documentId, this, this);
            }
        }
    }

    private void setHtmlText(TextView textView, String value) {
        Spanned spannedText = null;
        if (value != null) {
            // FROM_HTML_MODE_LEGACY exists from API 24, and older versions use the one-argument
            // call. A null value leaves the view's text unchanged.
            if (Build.VERSION.SDK_INT >= 24) {
                spannedText = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spannedText = Html.fromHtml(value);
            }
        }

        if (textView != null && spannedText != null) {
            textView.setText(spannedText);
        }
    }

    /**
     * Sets hasChanges when the title or description differs from the loaded lesson, or when any
     * TLO was added or removed. Once set it stays true until discardChanges. Resource and time
     * edits are not compared here, and onBackPressed checks pending uploads separately.
     */
    private void checkForChanges() {
        if (lessonDetails != null) {
            if (! hasChanges && lessonDetails.getTitle() != null && ! lessonDetails.getTitle().equals(lessonNameEditText.getText().toString())) {
                hasChanges = true;
            }
            if (! hasChanges && lessonDetails.getDescription() != null && ! lessonDetails.getDescription().equals(lessonDescriptionEditText
                .getText().toString())) {
                hasChanges = true;
            }
            if (! hasChanges) {
                if ((addedTopicLevelOutcomes != null && addedTopicLevelOutcomes.size() > 0)) {
                    hasChanges = true;
                } else if ((deletedTopicLevelOutcomes != null && deletedTopicLevelOutcomes.size() > 0)) {
                    hasChanges = true;
                }
            }
        }
    }

    /**
     * Updates the details of the current lesson with new changes done by the user and returns a boolean to indicate if any changes were made.
     *
     * @return whether the lesson details were changed
     */
    private boolean updateLessonDetails() {
        // This local flag shadows the field, so it does not affect the back prompt.
        boolean hasChanges = false;
        if (lessonDetails != null) {
            // Trimmed text is compared with the stored title. A null stored title never matches,
            // so it is replaced.
            if (! lessonNameEditText.getText().toString().trim().equals(lessonDetails.getTitle())) {
                lessonDetails.setTitle(lessonNameEditText.getText().toString().trim());
                hasChanges = true;
            }

            if (! lessonDescriptionEditText.getText().toString().trim().equals(lessonDetails.getDescription())) {
                lessonDetails.setDescription(lessonDescriptionEditText.getText().toString().trim());
                hasChanges = true;
            }

            // Always true after onCreate, so every call attaches both resource lists and marks the
            // lesson changed.
            if (newResources != null || removedResources != null) {
                lessonDetails.setResources(newResources);
                lessonDetails.setRemoveResources(removedResources);
                hasChanges = true;
            }

            // In edit mode, TLO changes travel as one ClassroomTLOMapping holding both lists,
            // unlike create mode's add-only list.
            if ((addedTopicLevelOutcomes != null && addedTopicLevelOutcomes.size() > 0) || (deletedTopicLevelOutcomes != null &&
                deletedTopicLevelOutcomes.size() > 0)) {
                ClassroomTLOMapping tloMapping = new ClassroomTLOMapping();
                tloMapping.setAddTopicLevelOutccomes(addedTopicLevelOutcomes);
                tloMapping.setDeleteTopicLevelOutcomes(deletedTopicLevelOutcomes);
                lessonDetails.setEditLessonTopicLevelOutcome(tloMapping);
                hasChanges = true;
            }
        } else {
            hasChanges = false;
        }
        return hasChanges;
    }

    private void populateFields() {
        // Values pass through setHtmlText, so entities in stored text render as characters.
        if (lessonDetails.getDescription() != null && ! lessonDetails.getDescription().equals("")) {
            setHtmlText(lessonDescriptionEditText, lessonDetails.getDescription());
        }
        if (lessonDetails.getTitle() != null && ! lessonDetails.getTitle().equals("")) {
            setHtmlText(lessonNameEditText, lessonDetails.getTitle());
        }
        if (lessonDetails.getStart() != null && ! lessonDetails.getStart().equals("")) {
            // The date label reads "Today, ", "Tomorrow, " or a weekday name. The times use the
            // "h:mm a" pattern.
            setHtmlText(lessonDateEditText, formatDateLabel(lessonDetails.getStart()));
        }
        if (lessonDetails.getStart() != null && ! lessonDetails.getStart().equals("")) {
            setHtmlText(lessonStartTimeEditText, formatTimeLabel(lessonDetails.getStart()));
        }
        if (lessonDetails.getEnd() != null && ! lessonDetails.getEnd().equals("")) {
            setHtmlText(lessonEndTimeEditText, formatTimeLabel(lessonDetails.getEnd()));
        }
        if (lessonDetails.getResources() != null && lessonDetails.getResources().size() > 0) {
            // Cleared before showResources appends, so repeated calls do not duplicate entries.
            resources.clear();
            uploadedResourcesContainer.setVisibility(View.VISIBLE);
            showResources(lessonDetails.getResources());
        } else {
            uploadedResourcesContainer.setVisibility(View.GONE);
        }

        // The TLO section is shown only when the "OBE" feature is enabled.
        if (Utils.getFeatureEnabledOrNot(this, "OBE")) {
            topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
            if (lessonDetails.getLessonTopicLevelOutcomesList() != null && lessonDetails.getLessonTopicLevelOutcomesList().size() > 0) {
                selectedTopicLevelOutcomes.clear();
                availableTopicLevelOutcomes.clear();
                for (ClassroomTLO classroomTLO : lessonDetails.getLessonTopicLevelOutcomesList()) {
                    // Saved TLOs seed the available list, so the manage screen can open before the
                    // server list arrives. They are also marked selected and drawn as chips.
                    availableTopicLevelOutcomes.add(TopicLevelOutcome.getTopicLevelOutcome(classroomTLO.getTopicLevelOutcome()));
                    if (classroomTLO.getTopicLevelOutcome() != null) {
                        classroomTLO.getTopicLevelOutcome().setSelected(true);
                        selectedTopicLevelOutcomes.add(classroomTLO.getTopicLevelOutcome());
                    }
                }
                manageTloTextView.setText(getString(R.string.message_manage_tlo));
                showTloChips(selectedTopicLevelOutcomes);
            }
        } else {
            topicLevelOutcomeContainer.setVisibility(View.GONE);
        }
    }

    private String formatDateLabel(String dateLabel) {
        // Day boundaries are computed in Asia/Kolkata. nowEnd holds the start of tomorrow and
        // tomorrowStart the start of the day after. Each upper end is exclusive, so a time exactly
        // at the midnight between them reads "Tomorrow".
        DateTime now = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay();
        long nowStart = now.getMillis();
        long nowEnd = now.plusDays(1).withTimeAtStartOfDay().getMillis();
        long tomorrowStart = now.plusDays(2).withTimeAtStartOfDay().getMillis();

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The leading space in this pattern follows the comma in "Today, " and "Tomorrow, ".
        SimpleDateFormat dateFormatWithDayMonth = new SimpleDateFormat(" dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dateFormatWithDayMonthName = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH);
        String dateString = "";
        try {
            // Constants.CURRENT_TIME_DATE_FORMATTER gives the instant for the range test, while
            // SimpleDateFormat parses the same string again for display. Any parse failure yields
            // "".
            DateTime date = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(dateLabel);
            long dateInMillis = date.getMillis();
            if (dateInMillis >= nowStart && dateInMillis < nowEnd) {
                dateString = "Today, " + dateFormatWithDayMonth.format(inputFormat.parse(dateLabel));
            } else if (dateInMillis >= nowEnd && dateInMillis < tomorrowStart) {
                dateString = "Tomorrow, " + dateFormatWithDayMonth.format(inputFormat.parse(dateLabel));
            } else {
                dateString = dateFormatWithDayMonthName.format(inputFormat.parse(dateLabel));
            }
        } catch (Exception e) {
            e.printStackTrace();
            dateString = "";
        }

        return dateString;
    }

    /**
     * Example: an input whose time part is 14:05:00 gives "2:05 PM". A parse failure returns "".
     */
    private String formatTimeLabel(String timeString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        String timeStringFormatted = "";
        try {
            timeStringFormatted = timeFormat.format(inputFormat.parse(timeString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStringFormatted;
    }

    private ClassroomResource buildResource(UploadDetails uploadDetails, Attachment currentAttachment) {
        ClassroomResource resource = null;
        // Returns null unless both inputs exist. The upload supplies the ids and URLs; the
        // attachment supplies the name and type.
        if (uploadDetails != null && currentAttachment != null) {
            resource = new ClassroomResource();
            resource.setMediaId(uploadDetails.getMediaId());
            resource.setMediaUrl(uploadDetails.getMediaLocation());
            resource.setStreamingLocation(uploadDetails.getStreamingLocation());
            resource.setMediaName(currentAttachment.getName());
            resource.setMediaType(currentAttachment.getMediaType());
            resource.setDocumentId(uploadDetails.getDocumentId());
        }
        return resource;
    }

    private void fetchTloForClass() {
        // The reply arrives in onSuccessResponse under the "getTloForClass" tag.
        ClassroomApiService.getTLOsForClass("getTloForClass", Utils.getToken(this), classId, this, this);
    }

    private void showTloChips(ArrayList<TopicLevelOutcome> topicLevelOutcomes) {
        Resources r = getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
            .WRAP_CONTENT);
        // 4 dp is converted to pixels, so at density 2.0 each side gets 8 px.
        chipParams.setMargins((int) (4 * metrics.density), (int) (4 * metrics.density), (int) (4 * metrics.density), (int) (4 * metrics.density));
        // All chips are rebuilt from the given list on each call.
        tloContentFlexboxLayout.removeAllViews();
        for (TopicLevelOutcome topicLevelOutcome : topicLevelOutcomes) {
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
            String tloLabel = buildTloLabel(topicLevelOutcome.getCode(), topicLevelOutcome.getCourseOutcomeCode(), topicLevelOutcome
                .getDifficultyLevelCode());
            textView.setText(tloLabel);
            textView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
            tloContentFlexboxLayout.addView(textView, chipParams);
        }
    }

    private String buildTloLabel(String tloCode, String courseOutcomeCode, String difficultyLevelCode) {
        String tloLabel = null;

        // Examples: "T1" with "CO2" and "L3" gives "T1 (CO2 - L3)". "T1" with only "L3" gives "T1
        // (L3)". No TLO code with both codes gives "CO2 - L3". All empty gives "".
        boolean hasBothCodeAnnotations = ((courseOutcomeCode != null && ! courseOutcomeCode.isEmpty()) && (difficultyLevelCode != null && !
            difficultyLevelCode.isEmpty()));
        boolean hasAnyCodeAnnotation = ((courseOutcomeCode != null && ! courseOutcomeCode.isEmpty()) || (difficultyLevelCode != null && !
            difficultyLevelCode.isEmpty()));

        if (tloCode != null && ! tloCode.isEmpty()) {
            if (hasBothCodeAnnotations) {
                tloLabel = String.format(Locale.getDefault(), "%s (%s - %s)", tloCode, courseOutcomeCode, difficultyLevelCode);
            } else if (hasAnyCodeAnnotation) {
                if (courseOutcomeCode != null && ! courseOutcomeCode.isEmpty()) {
                    tloLabel = String.format(Locale.getDefault(), "%s (%s)", tloCode, courseOutcomeCode);
                } else {
                    tloLabel = String.format(Locale.getDefault(), "%s (%s)", tloCode, difficultyLevelCode);
                }
            } else {
                tloLabel = tloCode;
            }
        } else {
            if (hasBothCodeAnnotations) {
                tloLabel = String.format(Locale.getDefault(), "%s - %s", courseOutcomeCode, difficultyLevelCode);
            } else if (hasAnyCodeAnnotation) {
                if (courseOutcomeCode != null && ! courseOutcomeCode.isEmpty()) {
                    tloLabel = courseOutcomeCode;
                } else {
                    tloLabel = difficultyLevelCode;
                }
            } else {
                tloLabel = "";
            }
        }

        // The label passes through Utils.sanitizeHtmlStringOrReturn before it is shown.
        tloLabel = Utils.sanitizeHtmlStringOrReturn(tloLabel);
        return tloLabel;
    }
}
