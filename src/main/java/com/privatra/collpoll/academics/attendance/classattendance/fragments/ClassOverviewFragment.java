/*
 * Shows a lesson's students and lets the user mark each student or all of them at once. New
 * attendance is handed to the host, and existing attendance is updated through
 * AttendanceApiService. onCreateView groups the lessons into a date spinner and starts a settings
 * request, which leads to a college-time request. Picking a date fills the time spinner, and
 * picking a time sets selectedLesson and calls the repository for the class's students. Lists from
 * classAttendanceCache, the server or the repository all land in studentList, which the adapter,
 * the summary and the submit path share.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.classattendance.ClassAttendanceRecyclerViewAdapter;
import com.privatra.collpoll.academics.attendance.dto.AttendanceSettings;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.LessonV2;
import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.academics.dto.ClassInformation;
import com.privatra.collpoll.academics.dto.ClassType;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.widgets.FilterOptionsBottomSheetFragment;
import com.privatra.collpoll.components.widgets.dto.FilterEntry;
import com.privatra.collpoll.components.widgets.dto.FilterEntryBuilder;
import com.privatra.collpoll.components.widgets.dto.FilterListOrder;
import com.privatra.collpoll.components.widgets.dto.FilterSelectionMode;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.onlineexam.dto.CollegeInfo;
import com.privatra.collpoll.room.repository.AttendanceRepository;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives every API result through ResponseListener, matched by the tag string each
 * AttendanceApiService call was started with. Row taps arrive from
 * ClassAttendanceRecyclerViewAdapter through onAttendanceMarked.
 */
public class ClassOverviewFragment extends AbstractFragment implements ResponseListener,
        ClassAttendanceRecyclerViewAdapter.OnStudentSelectionListener {

    /**
     * Bundle keys shared by newInstance and onCreateView. Each value must be written and read
     * under the same key, with matching put and get calls.
     */
    private static final String ARG_CLASS_ID = "param1";
    private static final String ARG_CLASS_TYPE = "param2";
    private static final String ARG_CLASS_DAY_MAPPING = "param3";
    private static final String ARG_CLASS_ATTENDANCE_CACHE = "param4";
    private static final String ARG_LAST_LESSON_KEY = "param5";
    private static final String ARG_ATTENDANCE_STATUSES = "param6";
    private static final String ARG_INITIAL_LESSON_START = "param8";
    private static final String ARG_EDIT_ALLOWED = "param9";
    private static final String ARG_ANY_STUDENT_MARKED = "param10";
    private static final String ARG_ATTENDANCE_TAKEN_TIME = "param11";

    @BindView(R.id.studentNameSearchView)
    SearchView studentNameSearchView;
    @BindView(R.id.filterIconContainer)
    FrameLayout filterIconContainer;
    @BindView(R.id.attendanceTakingLinearLayout)
    LinearLayout attendanceTakingLinearLayout;

    @BindView(R.id.classDateAppCompatSpinner)
    AppCompatSpinner classDateAppCompatSpinner;
    @BindView(R.id.classTimeAppCompatSpinner)
    AppCompatSpinner classTimeAppCompatSpinner;

    @BindView(R.id.classAttendanceRecyclerView)
    RecyclerView classAttendanceRecyclerView;

    @BindView(R.id.presentAbsentRadioGroup)
    RadioGroup presentAbsentRadioGroup;

    @BindView(R.id.allPresentRadioButton)
    RadioButton allPresentButton;

    @BindView(R.id.allAbsentRadioButton)
    RadioButton allAbsentButton;

    @BindView(R.id.markAllAsTextView)
    TextView markAllAsTextView;

    @BindView(R.id.attendanceActionFooterLayout)
    LinearLayout footerLinearLayout;

    @BindView(R.id.attendanceProceedTextView)
    TextView submitTextView;

    @BindView(R.id.editClassButton)
    Button editClassButton;

    @BindView(R.id.attendanceClassSummaryTextView)
    TextView attendanceSummaryTextView;

    @BindView(R.id.errorMessageTextView)
    TextView errorMessageTextView;

    @BindView(R.id.errorMessageRelativeLayout)
    RelativeLayout errorMessageRelativeLayout;

    @BindView(R.id.offlineStatusTextView)
    TextView offlineStatusTextView;

    @BindView(R.id.lastSyncTextView)
    TextView lastSyncTextView;

    @BindView(R.id.offlineStatusLinearLayout)
    LinearLayout offlineStatusLinearLayout;

    @BindView(R.id.lateAttendanceStatusTextView)
    TextView lateAttendanceStatusTextView;

    /**
     * Id of the bulk radio button whose status was last applied to everyone, or 0 when none has
     * been. A second click on that same button is ignored, and the cancel handlers read this value
     * to restore the earlier check.
     */
    private int checkedRadioButtonId = 0;
    private int classId = -1;
    /**
     * Becomes true once any status has been changed in the current marking session. While it is
     * true, a bulk click asks for confirmation before it overwrites the individual marks.
     */
    private boolean hasSelection = false;
    /**
     * Whether attendance for the selected lesson already exists. It comes either from
     * anyStudentMarked on a server list or from the cached ClassInformation flag. submitAttendance
     * uses it to choose between handing new attendance to the host and sending an update request.
     */
    private boolean isAttendanceTaken = false;

    private ProgressDialog progressDialog;
    /**
     * studentListJson keeps the last loaded list as JSON so Cancel can restore it. cacheKey has
     * the form start_lessonId and indexes both classAttendanceCache and the host's saved lists.
     */
    private String lastLessonKey, initialLessonStart, searchQuery, studentListJson, selectedDate, cacheKey;
    /**
     * Maps a cacheKey to a ClassInformation JSON string. It is set from the arguments and set to
     * null after a successful update, so later loads go to the server.
     */
    private HashMap<String, String> classAttendanceCache;
    private ClassType classType;
    private OnStudentListInteractionListener listener;
    private ClassAttendanceRecyclerViewAdapter attendanceAdapter;
    /**
     * Maps a date label to that day's lessons, sorted by start. The map keeps insertion order, and
     * the date spinner's items follow that order, so an index in keySet is also a spinner
     * position.
     */
    private LinkedHashMap<String, List<LessonV2>> lessonsByDate;
    private List<StudentAttendanceInformation> studentList;
    /**
     * Status rows built by the last submitAttendance call; the offline path in
     * onNoNetworkConnection also hands this field to the repository.
     */
    private ArrayList<StudentStatus> updatedStatuses;
    /**
     * Selectable statuses, where order matters. Bulk marking applies index 0, an unmarked student
     * gets index 0 on the first tap, and cycleAttendanceStatus steps through the list in order.
     */
    private ArrayList<AttendanceStatus> attendanceStatuses;
    private ArrayList<StudentDetail> studentDetailList;
    private Gson gson;

    private Calendar calendar;

    private AttendanceRepository attendanceRepository;
    private SharedPreferences sharedPreferences;
    /**
     * selectedFilter and sortOrder go into every student list request. sortOrder must be the name
     * of a FilterListOrder constant, because currentSortOrder passes it to valueOf.
     */
    private String selectedFilter = "REGISTRATION_ID";
    private String sortOrder = "ASC";
    /**
     * Date and time parts of the selected lesson's start, split from a "yyyy-MM-dd HH:mm:ss" style
     * string. The late-attendance checks join them back with a space to get the class start in the
     * college's time zone.
     */
    private String lessonDate, lessonTime;
    private boolean isOnline = false;
    private boolean isSubmitPending = false;
    private boolean isEditAllowed = true;
    private boolean isRevokeEnabled = false; // is revocation of attendance enabled
    private boolean isAnyStudentMarked = false;
    /**
     * Time spinner position to apply the next time onDateSelected fills the time spinner; -1 means
     * none. onTimeSelected sets it back to -1 once a time has been used.
     */
    private int selectedTimePosition = -1;

    /**
     * Kept so onCreateOptionsMenu can set the revoke item's visibility.
     */
    private MenuItem revokeMenuItem;
    private AttendanceSettings attendanceSettings;
    private CollegeInfo collegeInfo;
    private LessonV2 selectedLesson;
    private String attendanceTakenTime;

    public ClassOverviewFragment() {
    }

    /**
     * Packs the arguments into the Bundle read by onCreateView. The class type is stored by its id
     * and rebuilt with ClassType.getClassTypeFromValue, so classTypeParam must not be null.
     * isTimeAllowed becomes isEditAllowed and isAnyChange becomes isAnyStudentMarked. A non-empty
     * attendanceTakenLocally is later stamped onto each lesson chosen in the time spinner.
     */
    public static Fragment newInstance(int classIdParam, ClassType classTypeParam,
                                       ArrayList<Lesson> classDayMappingParam,
                                       HashMap<String, String> classAttendanceCache, String lastKeyParam,
                                       ArrayList<AttendanceStatus> statusesParam, String initialLessonKeyParam,
                                       boolean isTimeAllowed, boolean isAnyChange, String attendanceTakenLocally) {
        Fragment fragment = new ClassOverviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CLASS_ID, classIdParam);
        args.putInt(ARG_CLASS_TYPE, classTypeParam.getId());
        args.putParcelableArrayList(ARG_CLASS_DAY_MAPPING, classDayMappingParam);
        args.putSerializable(ARG_CLASS_ATTENDANCE_CACHE, classAttendanceCache);
        args.putString(ARG_LAST_LESSON_KEY, lastKeyParam);
        args.putParcelableArrayList(ARG_ATTENDANCE_STATUSES, statusesParam);
        args.putString(ARG_INITIAL_LESSON_START, initialLessonKeyParam);
        args.putBoolean(ARG_EDIT_ALLOWED, isTimeAllowed);
        args.putBoolean(ARG_ANY_STUDENT_MARKED, isAnyChange);
        args.putString(ARG_ATTENDANCE_TAKEN_TIME, attendanceTakenLocally);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_overview, container, false);
        // Binding has to happen before anything touches a bound view, including resetSearchView a
        // few lines below.
        ButterKnife.bind(this, view);

        // One dialog serves every request. The response handlers dismiss it only while it is
        // showing and the fragment is between onResume and onPause.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        setHasOptionsMenu(true);

        // Feature flag that, together with isAnyStudentMarked and isOnline, decides whether the
        // revoke menu item is visible.
        isRevokeEnabled = Utils.isFeatureEnabled(activity, CollPollFeatures.REVOKE_ATTENDANCE);
        calendar = Calendar.getInstance();
        studentList = new ArrayList<>();
        attendanceStatuses = new ArrayList<>();
        studentDetailList = new ArrayList<>();
        // Starts empty so the later null and size checks hold even when no lessons are passed in.
        lessonsByDate = new LinkedHashMap<>();
        gson = CollPollApplication.getInstance().getGson();

        attendanceRepository = new AttendanceRepository(activity, activity);

        resetSearchView();

        // Reads every argument back; without arguments the fields keep the defaults set above.
        if (getArguments() != null) {
            classId = getArguments().getInt(ARG_CLASS_ID, -1);
            classType = ClassType.getClassTypeFromValue(getArguments().getInt(ARG_CLASS_TYPE));
            List classDayMapping = getArguments().getParcelableArrayList(ARG_CLASS_DAY_MAPPING);
            classAttendanceCache = (HashMap<String, String>) getArguments().getSerializable(ARG_CLASS_ATTENDANCE_CACHE);
            lastLessonKey = getArguments().getString(ARG_LAST_LESSON_KEY);
            attendanceStatuses = getArguments().getParcelableArrayList(ARG_ATTENDANCE_STATUSES);
            initialLessonStart = getArguments().getString(ARG_INITIAL_LESSON_START);
            isEditAllowed = getArguments().getBoolean(ARG_EDIT_ALLOWED, true);
            isAnyStudentMarked = getArguments().getBoolean(ARG_ANY_STUDENT_MARKED, false);
            attendanceTakenTime = getArguments().getString(ARG_ATTENDANCE_TAKEN_TIME);

            // With no lessons the map stays empty and the date spinner gets no adapter, so no date
            // is selected from here.
            if (classDayMapping != null && classDayMapping.size() > 0) {
                groupLessonsByDate(classDayMapping);
            }

            if (lessonsByDate != null && lessonsByDate.size() > 0) {
                // Converts the keys in insertion order, which is why a key's position in keySet
                // can be passed straight to setSelection later.
                String[] keys = lessonsByDate.keySet().toArray(new String[lessonsByDate.size()]);
                ArrayAdapter<String> classDateArrayAdapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, keys);

                classDateAppCompatSpinner.setAdapter(classDateArrayAdapter);
            }
        }

        // The host must be an AbstractActivity, as the cast requires. Its offline-mode status is
        // the starting value of isOnline.
        isOnline = ((AbstractActivity) activity).currentOfflineModeStatus == OfflineModeStatus.ONLINE;
        // Starts the chain that fetches settings, then college time, and then renders the
        // late-attendance text.
        fetchAttendanceSettings();

        // Non-past classes go through selectInitialLesson, which can also choose a time. Past
        // classes only reselect the date taken from lastLessonKey.
        if (classType != ClassType.PAST) {
            selectInitialLesson();
        } else {
            if (lastLessonKey != null && !lastLessonKey.equals("") && classDateAppCompatSpinner != null
                    && lessonsByDate != null) {
                // The part of lastLessonKey before "_" is a lesson start such as "yyyy-MM-dd
                // HH:mm:ss". It goes through epoch millis to the same "dd MMM, EEE" label that
                // keys lessonsByDate, and the label's position in the key order is the spinner
                // index.
                String formattedDate = formatDateLabel(Utils.getEpochTimeStamp(lastLessonKey.split("_")[0]));
                int dateSelection = new ArrayList<>(lessonsByDate.keySet()).indexOf(formattedDate);

                classDateAppCompatSpinner.setSelection(dateSelection);
            }
        }

        // Closing keeps the view expanded through onSearchClose, which consumes the event.
        studentNameSearchView.setOnCloseListener(this::onSearchClose);

        studentNameSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored so the filter can be reapplied after the list is reloaded.
                searchQuery = newText;
                if (searchQuery.isEmpty()) {
                    hideSearchCloseButton();
                }
                // Filtering runs on every keystroke, including the empty query that shows
                // everyone.
                attendanceAdapter.getFilter().filter(searchQuery);
                return true;
            }
        });

        // The adapter gets the studentList and attendanceStatuses held at this point, and this
        // fragment as the row-tap listener. Later replacements of studentList reach it through
        // updateStudentDetailsList.
        attendanceAdapter = new ClassAttendanceRecyclerViewAdapter(getActivity(), this, studentList, attendanceStatuses);
        classAttendanceRecyclerView.setAdapter(attendanceAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        classAttendanceRecyclerView.setLayoutManager(layoutManager);

        return view;
    }

    /**
     * Runs whenever the date spinner selection is set, whether by the user or by setSelection in
     * onCreateView or selectInitialLesson. It builds the time labels for that date and clears
     * selectedLesson until a time is chosen. The lookup by selectedDate works because the spinner
     * items are exactly the map's keys.
     */
    @OnItemSelected(R.id.classDateAppCompatSpinner)
    void onDateSelected() {
        selectedDate = classDateAppCompatSpinner.getSelectedItem().toString();
        List<LessonV2> classScheduleObjectList = lessonsByDate.get(selectedDate);
        selectedLesson = null;

        if (classTimeAppCompatSpinner.getVisibility() == View.GONE) {
            classTimeAppCompatSpinner.setVisibility(View.VISIBLE);
        }

        // One label per lesson, in the same order as the sorted list, so a time spinner position
        // indexes that day's lesson list directly in onTimeSelected.
        String[] items = new String[classScheduleObjectList.size()];
        for (int itemIndex = 0; itemIndex < classScheduleObjectList.size(); itemIndex++) {
            String formattedStartDate = formatDisplayTime(classScheduleObjectList.get(itemIndex).getStart());
            items[itemIndex] = formattedStartDate;
        }

        // without a pending time position, restore it from the last lesson key
        if (selectedTimePosition == -1) {
            // Here the key is split on "_" and then on " ": the date goes to lessonDate and the
            // time part to lessonTime. formatDisplayTime parses the start part alone; when no label
            // matches, the position stays -1.
            if (lastLessonKey != null && !lastLessonKey.equals("")) {
                String[] split = lastLessonKey.split("_");
                String[] dateTime = split[0].split(" ");
                lessonDate = dateTime[0];
                lessonTime = dateTime[1];
                String formattedDate = formatDisplayTime(split[0]);
                selectedTimePosition = Arrays.asList(items).indexOf(formattedDate);
            }
        }

        final ArrayAdapter<String> classTimeArrayAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, items);

        // The adapter is replaced before the stored position is applied. With a pending position
        // from selectInitialLesson or lastLessonKey, that lesson is chosen without a user tap.
        classTimeAppCompatSpinner.setAdapter(classTimeArrayAdapter);
        classTimeAppCompatSpinner.setSelection(selectedTimePosition);
    }

    /**
     * Maps the time spinner position back to the lesson of the selected date. It then recomputes
     * the class type from that lesson's start, end and college time zone, so later checks use the
     * chosen lesson rather than the type passed in the arguments.
     */
    @OnItemSelected(R.id.classTimeAppCompatSpinner)
    void onTimeSelected(int selectedPosition) {

        selectedLesson = lessonsByDate.get(selectedDate).get(selectedPosition);

        // A non-empty taken time from the arguments is stamped on the chosen lesson. The
        // late-attendance text and the offline repository rows then read it through
        // getAttendanceTaken.
        if (attendanceTakenTime != null && !attendanceTakenTime.isEmpty()) {
            selectedLesson.setAttendanceTaken(attendanceTakenTime);
        }

        classType = ClassType.getClassTypeFromValue(Utils.isFuture(selectedLesson.getStart(), selectedLesson.getEnd(),
                selectedLesson.getCollegeTimeZone()));
        // Starts loading the class's students through the repository. studentList itself is filled
        // by getAllStudentAttendanceForLesson or by the response handlers.
        attendanceRepository.getAllStudentsForClass(selectedLesson.getClassId(), false);

        // Cleared so a later date change does not reapply a position meant for this selection.
        selectedTimePosition = -1;
        // A start such as "yyyy-MM-dd HH:mm:ss" splits on the space into lessonDate and lessonTime
        // for the late-attendance calculations.
        if (selectedLesson.getStart() != null) {
            String[] split = selectedLesson.getStart().split(" ");
            lessonDate = split[0];
            lessonTime = split[1];
        }

    }

    /**
     * Handles bulk marking for both radio buttons; a click on the button already applied does
     * nothing. Without earlier individual marks, the chosen status is moved to the front of
     * attendanceStatuses and applied to everyone. With earlier marks a dialog asks first, and
     * declining restores the previous radio state through onCancelAllPresent or onCancelAllAbsent.
     */
    @OnClick({R.id.allPresentRadioButton, R.id.allAbsentRadioButton})
    void OnPresentAbsentClick(View radioButton) {
        switch (radioButton.getId()) {
            case R.id.allPresentRadioButton:
                if (checkedRadioButtonId != R.id.allPresentRadioButton) {

                    if (!hasSelection) {
                        allPresentButton.setChecked(true);
                        checkedRadioButtonId = radioButton.getId();

                        moveStatusToFront(getAttendanceStatusForName("PRESENT"));
                    } else {
                        AlertUtil.getAlertDialog(getActivity(), null,
                                getString(R.string.warning_clear_attendance),
                                getString(android.R.string.ok))
                                .setPositiveButton(R.string.yes, (dialog, which) -> onConfirmAllPresent(radioButton, dialog, which))
                                .setNegativeButton(R.string.no, (dialog, which) -> onCancelAllPresent(dialog, which))
                                .setCancelable(false)
                                .show();
                    }
                }
                break;
            case R.id.allAbsentRadioButton:
                if (checkedRadioButtonId != R.id.allAbsentRadioButton) {


                    if (!hasSelection) {
                        allAbsentButton.setChecked(true);
                        moveStatusToFront(getAttendanceStatusForName("ABSENT"));
                        checkedRadioButtonId = radioButton.getId();
                    } else {
                        AlertUtil.getAlertDialog(getActivity(), null,
                                getString(R.string.warning_clear_attendance),
                                getString(android.R.string.ok))
                                .setPositiveButton(R.string.yes, (dialog, which) -> onConfirmAllAbsent(radioButton, dialog, which))
                                .setNegativeButton(R.string.no, (dialog, which) -> onCancelAllAbsent(dialog, which))
                                .setCancelable(false)
                                .show();
                    }
                }

                break;
        }
    }

    /**
     * Toggles between editing and viewing, using the button's tag as the current mode; tag and
     * text are always set together. Edit opens marking when attendance is not taken and the device
     * is online or some active student is unmarked, or whenever isEditAllowed is true; otherwise a
     * toast refuses. Cancel restores the list saved in studentListJson, which discards unsent
     * changes, and returns to the viewing layout.
     */
    @OnClick(R.id.editClassButton)
    void onEditClick(View view) {

        String editClassButtonText = (String) view.getTag();

        switch (editClassButtonText) {
            case "Edit":

                if ((!isAttendanceTaken && (isOnline || !allActiveStudentsMarked())) || isEditAllowed) {
                    // Bulk buttons are offered only for past or ongoing classes.
                    if (classType == ClassType.PAST || classType == ClassType.ONGOING) {
                        setStatusButtonsVisible(true);
                    }

                    // The host's selection state and the sliding footer open here only for
                    // first-time marking. For an update, the footer is made visible just below
                    // without the animation.
                    if (!isAttendanceTaken) {
                        listener.setSelectionStatus(true);
                        showFooter();
                    }

                    editClassButton.setText("Cancel");
                    editClassButton.setTag("Cancel");

                    if (attendanceSummaryTextView.getVisibility() == View.VISIBLE) {
                        attendanceSummaryTextView.setVisibility(View.GONE);
                    }

                    if (footerLinearLayout.getVisibility() == View.GONE) {
                        footerLinearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getContext(), "Editing attendance is not allowed", Toast.LENGTH_LONG).show();
                }

                break;
            case "Cancel":
                if (classType == ClassType.PAST) {
                    setStatusButtonsVisible(false);
                }

                editClassButton.setTag("Edit");
                editClassButton.setText("Edit");

                // The TypeToken keeps the generic element type, so Gson builds
                // StudentAttendanceInformation objects rather than maps.
                Type type = new TypeToken<List<StudentAttendanceInformation>>() {
                }.getType();

                try {
                    // Only text that looks like a JSON array is parsed. Going through JSONArray
                    // first means malformed text raises JSONException, which is logged, and the
                    // current list stays in place.
                    if (studentListJson != null && !studentListJson.isEmpty()) {
                        if (studentListJson.startsWith("[")) {
                            JSONArray jsonArray = new JSONArray(studentListJson);
                            studentList = gson.fromJson(jsonArray.toString(), type);

                            attendanceAdapter.updateStudentDetailsList(studentList);
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

                // Same test as marking mode in updateControlsForClassType. While attendance can
                // still be taken the Edit button stays hidden; otherwise the button and the
                // summary come back.
                if (!isAttendanceTaken && (isOnline || !allActiveStudentsMarked())) {
                    editClassButton.setVisibility(View.GONE);
                } else {
                    editClassButton.setVisibility(View.VISIBLE);

                    showAttendanceSummary();
                }

                presentAbsentRadioGroup.clearCheck();

                hideFooter();
                break;
            default:
        }
    }

    /**
     * With late attendance enabled, the current college time must be known before submitting, so
     * this only requests it and sets isSubmitPending. The collegeTimeTag success handler then
     * calls submitAttendance; the error and no-network handlers clear the flag and show a toast
     * instead. Without late attendance, submission happens at once.
     */
    @OnClick(R.id.attendanceProceedTextView)
    void onProceedClick() {
        if (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                && attendanceSettings.getLateAttendanceEnabled()) {
            isSubmitPending = true;
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            fetchCollegeTime();
        } else {
            submitAttendance();
        }
    }

    /**
     * Opens the sort sheet with the current order and the three filter entries.
     * updateSelectedFilter, updateSortByOrder and refreshStudentList are the public entry points
     * that change these values and reload with them.
     */
    @OnClick(R.id.filterIconContainer)
    void onFilterClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Sort By");
        bundle.putBoolean("showSubmitButton", true);
        bundle.putBoolean("showBackButton", true);
        bundle.putBoolean("showSort", true);
        bundle.putSerializable("order", currentSortOrder());
        bundle.putSerializable("mode", FilterSelectionMode.MULTI_SELECTION);

        ArrayList<FilterEntry> entryList = buildFilterEntries();
        bundle.putParcelableArrayList("options", entryList);

        FilterOptionsBottomSheetFragment filterDialogFragment =
                FilterOptionsBottomSheetFragment.newInstance(bundle);
        filterDialogFragment.show(getChildFragmentManager(), "FilterOptionsFragment");
    }

    /**
     * The host must implement OnStudentListInteractionListener; any other context fails at attach
     * time with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnStudentListInteractionListener) {
            listener = (OnStudentListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFragmentAlive is true only between onResume and onPause, and it guards every dialog
        // dismissal in the response handlers.
        setFragmentAlive(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is no longer referenced.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }

    /**
     * Called when a student row is tapped. While the Edit button is visible and reads "edit",
     * marking is locked, and a toast explains why based on the button's enabled state and
     * isEditAllowed. Otherwise future classes and statuses marked through the console are refused,
     * and any other tap moves that student to the next status.
     */
    @Override
    public void onAttendanceMarked(StudentAttendanceInformation user) {
        if (editClassButton.getText().toString().toLowerCase().equals("edit")
                && editClassButton.getVisibility() == View.VISIBLE) {
            if (editClassButton.isEnabled()) {
                Toast.makeText(getContext(), "Click on EDIT to make changes", Toast.LENGTH_SHORT).show();
            } else {
                if (isEditAllowed) {
                    Toast.makeText(getContext(), "Please go online to update attendance", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Editing attendance is not allowed", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (classType == ClassType.FUTURE) {
                Toast.makeText(getContext(), "This class hasn't started yet", Toast.LENGTH_SHORT).show();
            } else {
                if (user != null && user.getAttendanceStatus() != null && user.getAttendanceStatus().isThroughConsole()) {
                    Toast.makeText(getContext(), "Already marked by admin", Toast.LENGTH_SHORT).show();
                } else {
                    // A single tap ends bulk mode. Clearing the radio state lets the next bulk
                    // click act again instead of being ignored as a repeat.
                    checkedRadioButtonId = 0;
                    presentAbsentRadioGroup.clearCheck();
                    if (user != null) {
                        cycleAttendanceStatus(user);

                        hasSelection = true;
                        listener.setSelectionStatus(true);

                        if (footerLinearLayout.getVisibility() != View.VISIBLE) {
                            showFooter();
                        }
                    }
                }
            }
        }
    }

    /**
     * The revoke item is visible only while a student is marked, the feature is on and the device
     * is online. updateControlsForClassType calls invalidateOptionsMenu, so this is re-evaluated
     * after each list load.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        activity.getMenuInflater().inflate(R.menu.menu_fragment_class_overview, menu);

        revokeMenuItem = menu.findItem(R.id.action_revoke);
        revokeMenuItem.setVisible(isAnyStudentMarked && isRevokeEnabled && isOnline);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Revoking asks for confirmation first. onConfirmRevoke sends the request, and the cancel
        // button only closes the dialog.
        if (item.getItemId() == R.id.action_revoke) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.warning_revoke_attendance),
                    getString(R.string.action_continue))
                    .setPositiveButton(R.string.action_continue, (dialog, which) -> onConfirmRevoke(dialog, which))
                    .setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissDialog(dialog, which))
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any server error marks the fragment offline before the tag decides what else to do.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String apiCallCode) {
        isOnline = false;
        switch (apiCallCode) {
            case "getStudentsAttendanceForLessonTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                errorMessageTextView.setText("Unable to get student list");
                attendanceTakingLinearLayout.setVisibility(View.GONE);
                break;

            case "updateClassAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getContext(), "Error Updating Attendance", Toast.LENGTH_LONG).show();
                break;

            case "revokeAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getContext(), "Error Revoking Attendance", Toast.LENGTH_LONG).show();
                break;

            // Falls back to the copy of the settings cached by the last successful response, then
            // continues the chain with the college-time request.
            case "attendanceSettingsTag":
                String attendanceSettingsString = Utils.getFromCache(activity, "attendanceSettings");
                if (attendanceSettingsString != null && !attendanceSettingsString.isEmpty()) {
                    Type type = new TypeToken<AttendanceSettings>() {
                    }.getType();
                    attendanceSettings = gson.fromJson(attendanceSettingsString, type);
                }

                fetchCollegeTime();
                break;

            // A pending submit is abandoned with a toast, because the college time it waits for is
            // unavailable. Otherwise the late-attendance text is drawn with whatever collegeInfo
            // already holds, and updateLateAttendanceStatus skips the text when it is null.
            case "collegeTimeTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                if (isSubmitPending) {
                    isSubmitPending = false;
                    Toast.makeText(getContext(), "Error marking attendance. Please try again", Toast.LENGTH_LONG).show();
                } else {
                    updateLateAttendanceStatus();
                }
                break;
            default:
        }
    }

    /**
     * Handles the same tags as onErrorResponse, except that a failed student list load for today's
     * lesson can still be marked from the repository's offline data.
     */
    @Override
    public void onNoNetworkConnection(String apiCallCode) {
        isOnline = false;
        switch (apiCallCode) {
            case "getStudentsAttendanceForLessonTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                // A lesson counts as today's when its start falls on the current day or the class
                // type is TODAY or ONGOING.
                if ((selectedLesson != null && DateUtils.isToday(Utils.getEpochTimeStamp(selectedLesson.getStart())))
                        || classType == ClassType.TODAY || classType == ClassType.ONGOING) {
                    // Already-taken attendance is shown only from the server, so the list is
                    // replaced by an error message.
                    if (isAttendanceTaken) {
                        offlineStatusLinearLayout.setVisibility(View.GONE);
                        errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                        errorMessageTextView.setText("Please go online to view attendance");
                        attendanceTakingLinearLayout.setVisibility(View.GONE);
                    } else {
                        offlineStatusLinearLayout.setVisibility(View.VISIBLE);

                        // Feeds the getCachedStudentsListTag branch of onSuccessResponse an empty
                        // response, so the list is built from studentDetailList. It then hands
                        // updatedStatuses to the repository with the taken flag false.
                        onSuccessResponse("", "getCachedStudentsListTag");
                        attendanceRepository.saveStudentsAttendanceForLesson(updatedStatuses, false);
                    }
                } else {
                    errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                    offlineStatusLinearLayout.setVisibility(View.GONE);

                    if (classType == ClassType.FUTURE) {
                        errorMessageTextView.setText("This class hasn't started yet");
                    } else {
                        errorMessageTextView.setText("Please go online to view attendance");
                    }

                    attendanceTakingLinearLayout.setVisibility(View.GONE);
                }
                break;

            // The UI resets as it does after a successful update, and the toast tells the user to
            // go online to sync.
            case "updateClassAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                listener.setSelectionStatus(false);
                editClassButton.setVisibility(View.GONE);
                hideFooter();

                Toast.makeText(getContext(), "Attendance Updated. Please go online to sync", Toast.LENGTH_LONG).show();
                break;

            case "revokeAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getContext(), "Error Revoking Attendance", Toast.LENGTH_LONG).show();
                break;

            case "attendanceSettingsTag":
                String attendanceSettingsString = Utils.getFromCache(activity, "attendanceSettings");
                if (attendanceSettingsString != null && !attendanceSettingsString.isEmpty()) {
                    Type type = new TypeToken<AttendanceSettings>() {
                    }.getType();
                    attendanceSettings = gson.fromJson(attendanceSettingsString, type);
                }

                fetchCollegeTime();
                break;

            case "collegeTimeTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                if (isSubmitPending) {
                    isSubmitPending = false;
                    Toast.makeText(getContext(), "Error marking attendance. Please try again", Toast.LENGTH_LONG).show();
                } else {
                    updateLateAttendanceStatus();
                }
                break;

            default:
        }
    }

    /**
     * Keeps isOnline in line with connectivity and redraws the offline banner and the Edit button.
     */
    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        isOnline = false;
        refreshSyncStatus();
    }

    /**
     * Reloads only when a lesson is selected, because loadStudentsForLesson reads selectedLesson.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        isOnline = true;

        if (selectedLesson != null) {
            refreshSyncStatus();
            loadStudentsForLesson();
        }
    }

    @Override
    public void onSuccessResponse(String response, String apiCallCode) {
        // This local Gson hides the field of the same name. The TypeToken describes a single
        // StudentAttendanceInformation, used for each array element below.
        Gson gson = CollPollApplication.getInstance().getGson();
        Type type = new TypeToken<StudentAttendanceInformation>() {
        }.getType();

        switch (apiCallCode) {
            case "getStudentsAttendanceForLessonTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                isOnline = true;
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // The array is parsed before the list is cleared, so a bad body leaves the old
                    // list. A failure on one element after clearing leaves a partly filled list.
                    studentList.clear();
                    for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArray.length(); jsonArrayIndex++) {
                        StudentAttendanceInformation student = gson.fromJson(jsonArray.getJSONObject(jsonArrayIndex).toString(), type);
                        studentList.add(student);
                    }

                    errorMessageRelativeLayout.setVisibility(View.GONE);
                    attendanceTakingLinearLayout.setVisibility(View.VISIBLE);

                    if (studentList.size() > 0) {
                        // The raw response becomes Cancel's restore point only when it holds
                        // students.
                        studentListJson = response;
                        editClassButton.setVisibility(View.VISIBLE);

                        attendanceAdapter.updateStudentDetailsList(studentList);
                        attendanceAdapter.getFilter().filter(searchQuery != null ? searchQuery : "");

                        // Both flags come from anyStudentMarked: a single active student with a
                        // non-empty status means attendance for the lesson exists.
                        isAnyStudentMarked = isAttendanceTaken = anyStudentMarked();
                        updateControlsForClassType();

                        // For today's lesson the server list is mirrored into the repository for
                        // offline use. Each student gets a StudentStatus with the status id, or
                        // null when unmarked. Its timestamp is the lesson's taken time or
                        // Utils.getCurrentIST(). Each student also gets a StudentDetail tied to
                        // classId.
                        if ((selectedLesson != null && DateUtils.isToday(Utils.getEpochTimeStamp(selectedLesson.getStart())))
                                || classType == ClassType.TODAY || classType == ClassType.ONGOING) {
                            ArrayList<StudentStatus> studentStatuses = new ArrayList<>();
                            ArrayList<StudentDetail> studentDetails = new ArrayList<>();

                            for (StudentAttendanceInformation studentAttendanceInformation : studentList) {

                                StudentStatus studentStatus = new StudentStatus();
                                studentStatus.setStatusId(studentAttendanceInformation.getAttendanceStatus() != null ? studentAttendanceInformation.getAttendanceStatus().getId() : null);
                                studentStatus.setLessonId(selectedLesson.getId());
                                studentStatus.setUkid(studentAttendanceInformation.getUser().getUkid());
                                studentStatus.setAttendanceTimestamp(selectedLesson.getAttendanceTaken() != null ? selectedLesson.getAttendanceTaken() : Utils.getCurrentIST());
                                studentStatus.setActive(studentAttendanceInformation.getUser().getActive());

                                studentStatuses.add(studentStatus);

                                StudentDetail studentDetail = new StudentDetail();
                                studentDetail.setClassId(classId);
                                studentDetail.setRollNumber(studentAttendanceInformation.getUser().getRollNumber());
                                studentDetail.setName(studentAttendanceInformation.getUser().getName());
                                studentDetail.setUkid(studentAttendanceInformation.getUser().getUkid());
                                studentDetail.setRegistrationId(studentAttendanceInformation.getUser().getRegistrationId());
                                studentDetail.setEmail(studentAttendanceInformation.getUser().getEmail());
                                studentDetail.setPhoto(studentAttendanceInformation.getUser().getPhoto());
                                studentDetail.setActive(studentAttendanceInformation.getUser().getActive());

                                studentDetails.add(studentDetail);
                            }

                            attendanceRepository.saveStudentsAttendanceForLesson(studentStatuses, isAttendanceTaken);
                            attendanceRepository.addStudentToClass(studentDetails);
                        }
                    } else {
                        errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                        errorMessageTextView.setText("No students found");

                        attendanceTakingLinearLayout.setVisibility(View.GONE);
                        editClassButton.setVisibility(View.GONE);
                    }
                } catch (JSONException jsonExc) {
                    jsonExc.printStackTrace();
                }
                break;

            // After an update, the host's saved list and the local caches are dropped and the
            // students are reloaded through the repository. The screen then shows the stored
            // result rather than the edited copy.
            case "updateClassAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                isOnline = true;
                listener.setSelectionStatus(false);
                editClassButton.setVisibility(View.GONE);
                hideFooter();
                clearCachedStudentList();
                attendanceRepository.getAllStudentsForClass(selectedLesson.getClassId(), false);

                Toast.makeText(getContext(), "Attendance Updated", Toast.LENGTH_LONG).show();
                break;

            case "revokeAttendanceTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getContext(), "Attendance Revoked", Toast.LENGTH_LONG).show();

                // Reloads the students through the repository so the screen reflects the
                // revocation.
                attendanceRepository.getAllStudentsForClass(selectedLesson.getClassId(), false);
                break;

            // The raw JSON is cached under "attendanceSettings" for the error and no-network
            // fallbacks. The college-time request follows whether or not a body arrived.
            case "attendanceSettingsTag":
                if (response != null && !response.isEmpty()) {
                    attendanceSettings = gson.fromJson(response, new TypeToken<AttendanceSettings>() {
                    }.getType());
                    Utils.commitToCache(activity, "attendanceSettings", response);
                }

                fetchCollegeTime();
                break;

            // This dismisses the dialog that fetchAttendanceSettings showed, since the settings
            // handlers pass straight on to this request. A pending submit now runs with the fresh
            // collegeInfo; otherwise the late-attendance text is refreshed.
            case "collegeTimeTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                if (response != null && !response.isEmpty()) {
                    collegeInfo = gson.fromJson(response, new TypeToken<CollegeInfo>() {
                    }.getType());
                }

                if (isSubmitPending) {
                    isSubmitPending = false;
                    submitAttendance();
                } else {
                    updateLateAttendanceStatus();
                }
                break;

            // Called here with an empty response from getAllStudentAttendanceForLesson, after that
            // method has already set studentList from classAttendanceCache.
            case "getCachedAttendanceForLessonTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                if (studentList.size() > 0) {
                    editClassButton.setVisibility(View.VISIBLE);
                    isAnyStudentMarked = anyStudentMarked();

                    attendanceAdapter.updateStudentDetailsList(studentList);
                    attendanceAdapter.getFilter().filter(searchQuery != null ? searchQuery : "");

                    updateControlsForClassType();
                } else {
                    errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                    errorMessageTextView.setText("No students found");

                    attendanceTakingLinearLayout.setVisibility(View.GONE);
                    editClassButton.setVisibility(View.GONE);
                }
                break;

            // With student details available, the list is cleared and the repository merges the
            // lesson's stored attendance into them. Without details, the current studentList is
            // shown as it is.
            case "getCachedStudentsListTag":
                if (progressDialog != null && progressDialog.isShowing() && isFragmentAlive) {
                    progressDialog.dismiss();
                }

                if (studentDetailList != null && studentDetailList.size() > 0) {
                    studentList.clear();
                    attendanceRepository.updateStudentsListWithAttendance(selectedLesson.getId(), studentDetailList);
                } else {
                    populateScreenWithCachedList(null);
                }
                break;
            default:
        }
    }

    /**
     * Shows a list from offline storage. A non-null argument replaces studentList and the taken
     * flag; null keeps both. The Edit button is hidden first, updateControlsForClassType then
     * decides whether it returns, and refreshSyncStatus draws the offline banner.
     */
    public void populateScreenWithCachedList(ClassInformation informationObject) {
        if (informationObject != null) {
            isAttendanceTaken = informationObject.isAttendanceTakenLocally();
            studentList = informationObject.getStudentList();
        }
        errorMessageRelativeLayout.setVisibility(View.GONE);
        attendanceTakingLinearLayout.setVisibility(View.VISIBLE);
        if (studentList.size() > 0) {
            studentListJson = gson.toJson(studentList);
            editClassButton.setVisibility(View.GONE);

            attendanceAdapter.updateStudentDetailsList(studentList);
            updateControlsForClassType();
            refreshSyncStatus();
        } else {
            errorMessageRelativeLayout.setVisibility(View.VISIBLE);
            errorMessageTextView.setText("No students found");

            attendanceTakingLinearLayout.setVisibility(View.GONE);
            editClassButton.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for a lesson's list once the class's students are known. With a cached entry,
     * the cached list and taken flag are used; with cancelAttendance, the cached statuses and flag
     * are cleared and written back first. Without a cached entry, a cancelled lesson shows a
     * message, and any other lesson is requested from the server with the current sort and filter.
     */
    public void getAllStudentAttendanceForLesson(ArrayList<StudentDetail> studentDetails, boolean cancelAttendance) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        isAttendanceTaken = false;
        studentListJson = "";

        studentDetailList = studentDetails;

        // For start "yyyy-MM-dd HH:mm:ss" and id 42, the key is that start, an underscore and 42.
        // Locale.ENGLISH keeps the digits ASCII, and submitAttendance builds lessonKey in the same
        // shape.
        cacheKey = String.format(Locale.ENGLISH, "%s_%d", selectedLesson.getStart(), selectedLesson.getId());

        if (classAttendanceCache != null && classAttendanceCache.containsKey(cacheKey)) {
            ClassInformation informationObject = gson.fromJson(classAttendanceCache.get(cacheKey), ClassInformation.class);
            // Clearing works on the decoded copy, so the cache string is replaced with the
            // re-encoded object to make the cleared state stick.
            if (cancelAttendance) {
                isAttendanceTaken = false;
                informationObject.setAttendanceTakenLocally(false);
                clearAttendanceStatuses(informationObject.getStudentList());
                classAttendanceCache.put(cacheKey, gson.toJson(informationObject));
            } else {
                isAttendanceTaken = informationObject.isAttendanceTakenLocally();
            }

            attendanceTakingLinearLayout.setVisibility(View.VISIBLE);
            errorMessageRelativeLayout.setVisibility(View.GONE);

            studentListJson = gson.toJson(informationObject.getStudentList());
            studentList = informationObject.getStudentList();
            onSuccessResponse("", "getCachedAttendanceForLessonTag");

        } else {
            if (selectedLesson.isCancelled()) {
                // This path dismisses directly, because no response handler will run for it.
                progressDialog.dismiss();
                attendanceTakingLinearLayout.setVisibility(View.GONE);
                errorMessageRelativeLayout.setVisibility(View.VISIBLE);
                editClassButton.setVisibility(View.GONE);
                errorMessageTextView.setText("Class is cancelled");
            } else {
                editClassButton.setVisibility(View.GONE);
                attendanceTakingLinearLayout.setVisibility(View.VISIBLE);
                errorMessageRelativeLayout.setVisibility(View.GONE);

                AttendanceApiService.getStudentsAttendanceForLesson("getStudentsAttendanceForLessonTag",
                        Utils.getToken(activity), sortOrder, selectedFilter, selectedLesson.getId(), this, activity);
            }
        }
    }

    /**
     * Re-requests the list with the current sortOrder and selectedFilter, without resetting the
     * taken flag or the Edit button.
     */
    public void refreshStudentList() {
        reloadStudents();
    }

    /**
     * Takes effect on the next student list request; nothing is reloaded here.
     */
    public void updateSelectedFilter(String filter) {
        selectedFilter = filter;
    }

    /**
     * Takes effect on the next request. The value must be a FilterListOrder constant name for the
     * sort sheet to open.
     */
    public void updateSortByOrder(String sortBy) {
        sortOrder = sortBy;
    }

    /**
     * Runs when the user declines bulk absent. A non-zero stored id can only be the present
     * button, since a click on the applied button is ignored, so present is checked again. With
     * nothing applied, the group is cleared.
     */
    private void onCancelAllAbsent(DialogInterface dialog, int which) {
        if (checkedRadioButtonId != 0) {
            allPresentButton.setChecked(true);
            checkedRadioButtonId = R.id.allPresentRadioButton;
        } else {
            presentAbsentRadioGroup.clearCheck();
        }
    }

    /**
     * Mirror of onCancelAllAbsent: a stored id here can only be the absent button, which is
     * checked again.
     */
    private void onCancelAllPresent(DialogInterface dialog, int which) {
        if (checkedRadioButtonId != 0) {
            allAbsentButton.setChecked(true);
            checkedRadioButtonId = R.id.allAbsentRadioButton;
        } else {
            presentAbsentRadioGroup.clearCheck();
        }
    }

    private void onConfirmRevoke(DialogInterface dialog, int which) {
        revokeAttendance();
    }

    /**
     * Returning true consumes the close. setIconified(false) keeps the field expanded while the
     * focus and the close button go away.
     */
    private boolean onSearchClose() {
        studentNameSearchView.setIconified(false);
        studentNameSearchView.clearFocus();
        hideSearchCloseButton();
        return true;
    }

    /**
     * Static because it only closes the dialog it is given.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs after the user confirms overwriting the individual marks with absent for everyone.
     */
    private void onConfirmAllAbsent(View radioButton, DialogInterface dialog, int which) {
        allAbsentButton.setChecked(true);
        checkedRadioButtonId = radioButton.getId();
        moveStatusToFront(getAttendanceStatusForName("ABSENT"));
    }

    /**
     * Present counterpart of onConfirmAllAbsent.
     */
    private void onConfirmAllPresent(View radioButton, DialogInterface dialog, int which) {
        allPresentButton.setChecked(true);
        checkedRadioButtonId = radioButton.getId();
        moveStatusToFront(getAttendanceStatusForName("PRESENT"));
    }

    /**
     * Applies whichever status sits at index 0 to every student, so moveStatusToFront must run
     * first. It then marks the session as changed, tells the host, and slides the footer in if it
     * is hidden.
     */
    private void applyBulkMark() {
        if (attendanceAdapter != null) {
            if (attendanceStatuses != null && attendanceStatuses.size() > 0) {
                attendanceAdapter.bulkMarkAttendanceAs(attendanceStatuses.get(0));
            }
        }

        hasSelection = true;
        listener.setSelectionStatus(true);

        if (footerLinearLayout.getVisibility() != View.VISIBLE) {
            showFooter();
        }
    }

    /**
     * Reorders the list so the chosen status comes first. Bulk marking reads that slot, and it
     * also changes where cycling starts: [PRESENT, ABSENT, LATE] with ABSENT becomes [ABSENT,
     * PRESENT, LATE], and an unmarked student's first tap then gives ABSENT. With one status or
     * none, the list is left as it is.
     */
    private void moveStatusToFront(AttendanceStatus statusObject) {
        if (attendanceStatuses.size() > 1) {
            int attendanceStatusIndex = attendanceStatuses.indexOf(statusObject);
            AttendanceStatus selectedStatusObject = attendanceStatuses.remove(attendanceStatusIndex);
            attendanceStatuses.add(0, selectedStatusObject);
        }

        applyBulkMark();
    }

    /**
     * Groups lessons under their "dd MMM, EEE" label; lessons whose start cannot be parsed all
     * share the empty label. Days keep the order in which they first appear in the input. Each
     * day's lessons are then sorted by comparing start strings, which is chronological when the
     * starts share a fixed-width format.
     */
    private void groupLessonsByDate(List<LessonV2> lessons) {
        lessonsByDate = new LinkedHashMap<>();

        for (LessonV2 lesson : lessons) {
            String key = formatLessonDateLabel(lesson.getStart());

            if (!lessonsByDate.containsKey(key)) {
                List<LessonV2> sessions = new ArrayList<>();
                sessions.add(lesson);

                lessonsByDate.put(key, sessions);
            } else {
                lessonsByDate.get(key).add(lesson);
            }
        }

        for (Map.Entry<String, List<LessonV2>> entry : lessonsByDate.entrySet()) {
            String key = entry.getKey();
            List<LessonV2> sessions = entry.getValue();

            Collections.sort(sessions, (lessonOne, lessonTwo) ->
                    lessonOne.getStart().compareTo(lessonTwo.getStart()));

            // Putting a value for an existing key is not a structural change, so the iteration
            // stays valid and the day keeps its position.
            lessonsByDate.put(key, sessions);
        }
    }

    /**
     * Leaves the field expanded, unfocusable and unfocused, with the close button hidden.
     * onQueryTextChange hides the button again whenever the query becomes empty.
     */
    private void resetSearchView() {
        studentNameSearchView.setIconified(false);
        studentNameSearchView.setFocusable(false);
        studentNameSearchView.clearFocus();

        hideSearchCloseButton();
    }

    /**
     * Unlike loadStudentsForLesson, this keeps isAttendanceTaken and the Edit button as they are
     * until the response arrives.
     */
    private void reloadStudents() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        attendanceTakingLinearLayout.setVisibility(View.VISIBLE);
        errorMessageRelativeLayout.setVisibility(View.GONE);

        AttendanceApiService.getStudentsAttendanceForLesson("getStudentsAttendanceForLessonTag",
                Utils.getToken(activity), sortOrder, selectedFilter, selectedLesson.getId(), this, activity);
    }

    /**
     * Resets the taken flag and hides Edit before requesting, so the screen starts from the
     * not-yet-taken state until the response recomputes both.
     */
    private void loadStudentsForLesson() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        isAttendanceTaken = false;
        editClassButton.setVisibility(View.GONE);

        attendanceTakingLinearLayout.setVisibility(View.VISIBLE);
        errorMessageRelativeLayout.setVisibility(View.GONE);

        AttendanceApiService.getStudentsAttendanceForLesson("getStudentsAttendanceForLessonTag",
                Utils.getToken(activity), sortOrder, selectedFilter, selectedLesson.getId(), this, activity);
    }

    /**
     * Parses a lesson start as "yyyy-MM-dd HH:mm:ss" after Utils.formatDateWithTrailingZero, then
     * formats it as "dd MMM, EEE" in the default time zone and locale. Any failure gives the empty
     * string.
     */
    private String formatLessonDateLabel(String date) {
        String lessonDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObject = inputFormat.parse(Utils.formatDateWithTrailingZero(date));

            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, EEE");
            lessonDate = outputFormat.format(dateObject);
        } catch (Exception e) {
            // Do nothing
        }

        return lessonDate;
    }

    /**
     * Builds the same "dd MMM, EEE" label from epoch millis. It must match the keys from
     * formatLessonDateLabel for the lookups in onCreateView and selectInitialLesson to find a day.
     */
    private String formatDateLabel(long date) {
        String lessonDate = "";
        try {
            Date dateObject = new Date(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, EEE");
            lessonDate = outputFormat.format(dateObject);
        } catch (Exception e) {
            // Do nothing
        }

        return lessonDate;
    }

    /**
     * Formats millis as "yyyy-MM-dd". It is used for lessonDate when there is no lastLessonKey,
     * and returns null on failure rather than the empty string.
     */
    private String formatIsoDate(long date) {
        String lessonDate = null;
        try {
            Date dateObject = new Date(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            lessonDate = outputFormat.format(dateObject);
        } catch (Exception e) {
            // Do nothing
        }

        return lessonDate;
    }

    /**
     * Time-of-day counterpart of formatIsoDate, in 24-hour "HH:mm:ss" form.
     */
    private String formatTimeOfDay(long date) {
        String lessonTime = null;
        try {
            Date dateObject = new Date(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
            lessonTime = outputFormat.format(dateObject);
        } catch (Exception e) {
            // Do nothing
        }

        return lessonTime;
    }

    /**
     * Turns a start string into a spinner label, such as "2:05 PM" for a 14:05 start. A null start
     * gives the empty string. A string the shared formatter cannot parse makes Joda-Time throw
     * IllegalArgumentException, which is not caught here.
     */
    private String formatDisplayTime(String date) {
        String lessonTime = "";

        if (date != null) {
            DateTime dateTime = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(date);
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("h:mm a");
            lessonTime = dateTimeFormatter.print(dateTime);
        }

        return lessonTime;
    }

    /**
     * Builds one table cell for the summary. Cells at positions 0, 3, 6 and so on start a row
     * without leading spacing; the others get three non-breaking spaces first. Colour code
     * '#4CAF50', count 12, status PRESENT at position 0 gives 12 in that colour, then PRESENT in
     * small text. A null or empty status name gives an empty cell, and a status without a colour
     * code gets a colour chosen from its name.
     */
    private String buildSummaryCell(AttendanceStatus statusObj, int statusCount, int metricIndex) {
        String cellHtml = "<td>";

        if (statusObj != null && statusObj.getStatus() != null && !statusObj.getStatus().isEmpty()) {
            if (statusObj.getColorCode() != null && !statusObj.getColorCode().isEmpty()) {
                if (metricIndex % 3 == 0) {
                    cellHtml += String.format(Locale.ENGLISH,
                            "<font color='%s'><big>%d</big></font> <small>%s</small>",
                            statusObj.getColorCode(),
                            statusCount,
                            statusObj.getStatus());
                } else {
                    cellHtml += String.format(Locale.ENGLISH,
                            "&nbsp; &nbsp; &nbsp;<font color='%s'><big>%d</big></font> <small>%s</small>",
                            statusObj.getColorCode(),
                            statusCount,
                            statusObj.getStatus());
                }
            } else {
                if (statusObj.getStatus().equalsIgnoreCase("PRESENT")) {
                    cellHtml += String.format(Locale.ENGLISH, "<font color='#4CAF50'><big>%d</big></font> <small>%s</small>", statusCount, statusObj);
                } else if (statusObj.getStatus().equalsIgnoreCase("ABSENT")) {
                    cellHtml += String.format(Locale.ENGLISH, "&nbsp; &nbsp; &nbsp;<font color='#f44336'><big>%d</big></font> <small>%s</small>", statusCount, statusObj);
                } else if (statusObj.getStatus().equalsIgnoreCase("DEACTIVATED")) {
                    cellHtml += String.format(Locale.ENGLISH, "&nbsp; &nbsp; &nbsp;<font color='#777777'><big>%d</big></font> <small>%s</small>", statusCount, statusObj);
                } else {
                    cellHtml += String.format(Locale.ENGLISH, "&nbsp; &nbsp; &nbsp;<font color='#FF9800'><big>%d</big></font> <small>%s</small> ", statusCount, statusObj);
                }
            }
        }

        cellHtml += "</td>";
        return cellHtml;
    }

    /**
     * Builds the three sort entries in a fixed order; an entry is flagged selected only when it
     * matches selectedFilter.
     */
    private ArrayList<FilterEntry> buildFilterEntries() {
        ArrayList<FilterEntry> filterEntries = new ArrayList<>();

        FilterEntryBuilder nameEntryBuilder = new FilterEntryBuilder();
        nameEntryBuilder.setContent("Name");
        nameEntryBuilder.setFilter("NAME");
        nameEntryBuilder.setSelected(isFilterSelected("NAME"));
        nameEntryBuilder.setShowIndicator(Boolean.TRUE);
        filterEntries.add(nameEntryBuilder.getFilterEntry());

        FilterEntryBuilder registrationIdEntryBuilder = new FilterEntryBuilder();
        registrationIdEntryBuilder.setContent("Registration Id");
        registrationIdEntryBuilder.setFilter("REGISTRATION_ID");
        registrationIdEntryBuilder.setSelected(isFilterSelected("REGISTRATION_ID"));
        registrationIdEntryBuilder.setShowIndicator(Boolean.TRUE);
        filterEntries.add(registrationIdEntryBuilder.getFilterEntry());

        FilterEntryBuilder emailEntryBuilder = new FilterEntryBuilder();
        emailEntryBuilder.setContent("Email");
        emailEntryBuilder.setFilter("EMAIL");
        emailEntryBuilder.setSelected(isFilterSelected("EMAIL"));
        emailEntryBuilder.setShowIndicator(Boolean.TRUE);
        filterEntries.add(emailEntryBuilder.getFilterEntry());

        return filterEntries;
    }

    /**
     * Null falls back to ascending. Any other value must be exactly a constant name, or valueOf
     * throws IllegalArgumentException.
     */
    private FilterListOrder currentSortOrder() {
        return sortOrder != null ? FilterListOrder.valueOf(sortOrder) : FilterListOrder.ASC;
    }

    /**
     * Compares case-insensitively and returns null, not false, for a non-match.
     */
    private Boolean isFilterSelected(String filter) {
        if (selectedFilter != null && selectedFilter.toLowerCase(Locale.ROOT).equals(filter.toLowerCase(Locale.ROOT))) {
            return true;
        } else {
            return null;
        }
    }

    /**
     * Returns "ON TIME", "LATE" or the empty string for the host. The deadline is lessonDate at
     * the configured hour and minute under "end_of_day"; otherwise it is the class start plus the
     * configured minutes. For a 09:00 class with 15 minutes, a submission today gives "ON TIME" at
     * 09:10, "LATE" at 09:20, and also "LATE" before 09:00. On other days the result is "LATE"
     * once the class has started, else empty. Missing settings, lesson time or collegeInfo also
     * give empty.
     */
    private String computeLateStatus() {
        String attendanceStatusString = "";
        if (attendanceSettings != null && lessonDate != null && lessonTime != null && collegeInfo != null
                && attendanceSettings.getLateAttendanceEnabled() != null && attendanceSettings.getLateAttendanceEnabled()) {
            String attendanceStatus = "LATE";
            long currentTimeMillis = System.currentTimeMillis();

            long attendanceLateTimeMillis;
            if (attendanceSettings.getLateAttendanceSetting() != null
                    && attendanceSettings.getLateAttendanceSetting().equalsIgnoreCase("end_of_day")) {
                attendanceLateTimeMillis = Utils.getMillis(lessonDate + " " + attendanceSettings.getLateAttendanceHours() + ":"
                        + attendanceSettings.getLateAttendanceMinutes() + ":00", collegeInfo.getTimeZone());
            } else {
                attendanceLateTimeMillis = Utils.getMillis(lessonDate + " " + lessonTime, collegeInfo.getTimeZone());
                if (attendanceSettings.getLateAttendanceTimeMinutes() != null
                        && attendanceSettings.getLateAttendanceTimeMinutes() > 0) {
                    // Minutes are converted to milliseconds. Zero, negative or missing values keep
                    // the deadline at the class start.
                    attendanceLateTimeMillis += attendanceSettings.getLateAttendanceTimeMinutes() * 60 * 1000;
                }
            }

            long classTimeMillis = Utils.getMillis(lessonDate + " " + lessonTime, collegeInfo.getTimeZone());

            // DateUtils.isToday compares against the device's current day.
            if (DateUtils.isToday(classTimeMillis)) {
                if (currentTimeMillis < attendanceLateTimeMillis && currentTimeMillis > classTimeMillis) {
                    attendanceStatus = "ON TIME";
                }

                attendanceStatusString = attendanceStatus;
            } else {
                if (currentTimeMillis > classTimeMillis) {
                    attendanceStatusString = attendanceStatus;
                }
            }
        }

        return attendanceStatusString;
    }

    /**
     * Shows the late-attendance hint for the selected lesson, using the same deadline rules as
     * computeLateStatus. For today's lesson without attendance, the text depends on the time:
     * before class it names the coming limit, inside the window it asks for attendance before the
     * limit, and after the deadline it says the limit has passed. Taken attendance is labelled
     * Marked Late or Marked On Time by comparing its timestamp with the deadline. With late
     * attendance disabled, the text view is left as it is.
     */
    private void updateLateAttendanceStatus() {
        if (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                && attendanceSettings.getLateAttendanceEnabled()) {
            if (lessonDate != null && lessonTime != null && collegeInfo != null) {
                long currentMillis = System.currentTimeMillis();
                long attendanceLateTimeMillis;

                if (attendanceSettings.getLateAttendanceSetting() != null
                        && attendanceSettings.getLateAttendanceSetting().equalsIgnoreCase("end_of_day")) {
                    attendanceLateTimeMillis = Utils.getMillis(lessonDate + " " + attendanceSettings.getLateAttendanceHours() + ":"
                            + attendanceSettings.getLateAttendanceMinutes() + ":00", collegeInfo.getTimeZone());
                } else {
                    attendanceLateTimeMillis = Utils.getMillis(lessonDate + " " + lessonTime, collegeInfo.getTimeZone());
                    if (attendanceSettings.getLateAttendanceTimeMinutes() != null
                            && attendanceSettings.getLateAttendanceTimeMinutes() > 0) {
                        attendanceLateTimeMillis += attendanceSettings.getLateAttendanceTimeMinutes() * 60 * 1000;
                    }
                }

                long classTimeMillis = Utils.getMillis(lessonDate + " " + lessonTime, collegeInfo.getTimeZone());
                // For today's untaken lesson, the three cases below split the timeline at the
                // class start and the deadline. A time exactly on either edge matches none of them
                // and keeps the previous text.
                if (DateUtils.isToday(classTimeMillis) && !isAttendanceTaken) {
                    if (currentMillis < attendanceLateTimeMillis && currentMillis > classTimeMillis) {

                        lateAttendanceStatusTextView.setVisibility(View.VISIBLE);
                        String lateAttendanceStatus = String.format("Please take students attendance before <b>%s</b> on <b>%s</b>.<br>Attendance taken later will be considered as <b>Marked Late</b>.",
                                Utils.getFormattedTime(attendanceLateTimeMillis, collegeInfo.getTimeZone()),
                                Utils.getReadableDate(attendanceLateTimeMillis, collegeInfo.getTimeZone()));

                        lateAttendanceStatusTextView.setText(Html.fromHtml(lateAttendanceStatus));
                    } else {
                        if (currentMillis < classTimeMillis) {
                            lateAttendanceStatusTextView.setVisibility(View.VISIBLE);

                            String lateAttendanceStatus = String.format("The time limit is <b>%s</b> on <b>%s</b>.<br>Attendance taken later will be considered as <b>Marked Late</b>.",
                                    Utils.getFormattedTime(attendanceLateTimeMillis, collegeInfo.getTimeZone()),
                                    Utils.getReadableDate(attendanceLateTimeMillis, collegeInfo.getTimeZone()));

                            lateAttendanceStatusTextView.setText(Html.fromHtml(lateAttendanceStatus));
                        } else if (currentMillis > attendanceLateTimeMillis) {
                            lateAttendanceStatusTextView.setVisibility(View.VISIBLE);

                            String lateAttendanceStatus = String.format("The time limit was <b>%s</b> on <b>%s</b>.<br>Attendance taken will be considered as <b>Marked Late</b>.",
                                    Utils.getFormattedTime(attendanceLateTimeMillis, collegeInfo.getTimeZone()),
                                    Utils.getReadableDate(attendanceLateTimeMillis, collegeInfo.getTimeZone()));

                            lateAttendanceStatusTextView.setText(Html.fromHtml(lateAttendanceStatus));
                        }
                    }
                } else {
                    // Covers other days, and today once attendance is taken.
                    if (isAttendanceTaken) {
                        lateAttendanceStatusTextView.setVisibility(View.VISIBLE);
                        if (selectedLesson != null && selectedLesson.getAttendanceTaken() != null) {
                            String lateAttendanceStatus;
                            long attendanceMillis = Utils.getMillis(selectedLesson.getAttendanceTaken(), collegeInfo.getTimeZone());

                            // With a 09:15 deadline, a timestamp of 09:16 is Marked Late, and one
                            // of exactly 09:15 is Marked On Time.
                            if (attendanceMillis > attendanceLateTimeMillis) {

                                lateAttendanceStatus = String.format("Attendance taken on <b>%s %s</b>.<br>Status: <b>%s</b>.",
                                        Utils.getReadableDate(attendanceMillis, collegeInfo.getTimeZone()),
                                        Utils.getFormattedTime(attendanceMillis, collegeInfo.getTimeZone()), "Marked Late");
                            } else {
                                lateAttendanceStatus = String.format("Attendance taken on <b>%s %s</b>.<br>Status: <b>%s</b>.",
                                        Utils.getReadableDate(attendanceMillis, collegeInfo.getTimeZone()),
                                        Utils.getFormattedTime(attendanceMillis, collegeInfo.getTimeZone()), "Marked On Time");

                            }

                            lateAttendanceStatusTextView.setText(Html.fromHtml(lateAttendanceStatus));
                        } else {
                            lateAttendanceStatusTextView.setVisibility(View.GONE);
                        }
                    } else {
                        // Not taken, on another day: after the class start the limit is described
                        // as passed, otherwise as upcoming.
                        lateAttendanceStatusTextView.setVisibility(View.VISIBLE);
                        String lateAttendanceStatus;
                        if (currentMillis > classTimeMillis) {
                            lateAttendanceStatus = String.format("The time limit was <b>%s</b> on <b>%s</b>.<br>Attendance taken will be considered as <b>Marked Late</b>.",
                                    Utils.getFormattedTime(attendanceLateTimeMillis, collegeInfo.getTimeZone()),
                                    Utils.getReadableDate(attendanceLateTimeMillis, collegeInfo.getTimeZone()));
                        } else {
                            lateAttendanceStatus = String.format("The time limit is <b>%s</b> on <b>%s</b>.<br>Attendance taken later will be considered as <b>Marked Late</b>.",
                                    Utils.getFormattedTime(attendanceLateTimeMillis, collegeInfo.getTimeZone()),
                                    Utils.getReadableDate(attendanceLateTimeMillis, collegeInfo.getTimeZone()));
                        }

                        lateAttendanceStatusTextView.setText(Html.fromHtml(lateAttendanceStatus));
                    }
                }
            }

            // Offline with today's lesson, a dialog offers a retry, which goes to the host's
            // onValidationFailed. Online, or for other days, nothing is shown.
            if (isOnline) {
                // do nothing
            } else if (classType == ClassType.TODAY || classType == ClassType.ONGOING ||
                    (selectedLesson != null && DateUtils.isToday(Utils.getEpochTimeStamp(selectedLesson.getStart())))) {
                AlertUtil.getAlertDialog(activity, null, getString(R.string.offline_attendance_prompt), getString(android.R.string.ok))
                        .setPositiveButton(R.string.try_again, (dialog, which) -> onRetryValidation(dialog, which))
                        .show();
            }
        }
    }

    private void onRetryValidation(DialogInterface dialog, int which) {
        listener.onValidationFailed();
    }

    /**
     * Moves a student to the next status in list order, wrapping around: with [PRESENT, ABSENT,
     * LATE], taps go PRESENT, ABSENT, LATE, PRESENT. An unmarked student gets index 0, and a
     * status whose id is not in the list is left as it is. Statuses are matched by id, and the
     * whole list is redrawn afterwards.
     */
    private void cycleAttendanceStatus(StudentAttendanceInformation user) {
        if (user.getAttendanceStatus() != null) {
            for (int i = 0; i < attendanceStatuses.size(); i++) {
                if (attendanceStatuses.get(i).getId().equals(user.getAttendanceStatus().getId())) {
                    if (i == attendanceStatuses.size() - 1) {
                        user.setAttendanceStatus(attendanceStatuses.get(0));
                    } else {
                        user.setAttendanceStatus(attendanceStatuses.get(i + 1));
                    }

                    break;
                }
            }
        } else {
            if (attendanceStatuses != null && attendanceStatuses.size() > 0) {
                user.setAttendanceStatus(attendanceStatuses.get(0));
            }
        }

        attendanceAdapter.notifyDataSetChanged();
    }

    /**
     * The label and every button in the group are shown and enabled together, or hidden and
     * disabled together.
     */
    private void setStatusButtonsVisible(boolean visibility) {
        markAllAsTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);

        for (int i = 0; i < presentAbsentRadioGroup.getChildCount(); i++) {
            presentAbsentRadioGroup.getChildAt(i).setEnabled(visibility);
            presentAbsentRadioGroup.getChildAt(i).setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True as soon as one active student, with active equal to 1, has a non-empty status name;
     * inactive students are ignored.
     */
    private boolean anyStudentMarked() {
        boolean anyMarked = false;
        for (StudentAttendanceInformation studentInfo : studentList) {
            if (studentInfo != null &&
                    studentInfo.getUser() != null &&
                    studentInfo.getUser().getActive() != null &&
                    studentInfo.getUser().getActive() == 1 &&
                    studentInfo.getAttendanceStatus() != null &&
                    studentInfo.getAttendanceStatus().getStatus() != null &&
                    !studentInfo.getAttendanceStatus().getStatus().isEmpty()) {
                anyMarked = true;
                break;
            }
        }
        return anyMarked;

    }

    /**
     * True only when at least one student is active and every active student has a non-empty
     * status. An empty list, or one with only inactive students, gives false. [marked, inactive,
     * unmarked] also gives false, because the loop stops at the first unmarked active student.
     */
    private boolean allActiveStudentsMarked() {
        boolean allmarked = false;
        for (StudentAttendanceInformation studentInfo : studentList) {
            if (studentInfo != null &&
                    studentInfo.getUser() != null &&
                    studentInfo.getUser().getActive() != null &&
                    studentInfo.getUser().getActive() == 1) {
                if (studentInfo.getAttendanceStatus() == null ||
                        studentInfo.getAttendanceStatus().getStatus() == null ||
                        studentInfo.getAttendanceStatus().getStatus().isEmpty()) {
                    allmarked = false;
                    break;
                } else {
                    allmarked = true;
                }
            }
        }
        return allmarked;
    }

    /**
     * Refreshes the last-sync line from the "attendanceSyncTime" preference, then sets the offline
     * banner and the Edit button. Online, the banner is hidden, and Edit is disabled only when
     * attendance is taken and editing is not allowed. Offline, today's lessons get a banner whose
     * text depends on late attendance, Edit follows isEditAllowed and isAttendanceTaken, and the
     * late-attendance text is redrawn.
     */
    private void refreshSyncStatus() {
        if (sharedPreferences == null) {
            sharedPreferences = activity.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        }

        String attendanceSyncTime = sharedPreferences.getString("attendanceSyncTime", "");
        if (attendanceSyncTime != null && !attendanceSyncTime.isEmpty()) {
            lastSyncTextView.setVisibility(View.VISIBLE);
            lastSyncTextView.setText(String.format("Last synced at %s", Utils.formatFullDateTime(attendanceSyncTime)));
        } else {
            lastSyncTextView.setVisibility(View.GONE);
        }

        if (isOnline) {
            offlineStatusLinearLayout.setVisibility(View.GONE);

            if (isAttendanceTaken && !isEditAllowed) {
                editClassButton.setTextColor(getResources().getColor(R.color.gray_a));
                editClassButton.setEnabled(false);
            } else {
                editClassButton.setTextColor(getResources().getColor(R.color.material_teal));
                editClassButton.setEnabled(true);
            }
        } else {
            if ((selectedLesson != null && selectedLesson.getStart() != null
                    && DateUtils.isToday(Utils.getEpochTimeStamp(selectedLesson.getStart(), selectedLesson.getCollegeTimeZone())))
                    || classType == ClassType.TODAY || classType == ClassType.ONGOING) {
                // Locked offline means editing is not allowed and attendance is taken, every
                // active student is marked, or late attendance is on. In that case only the
                // late-attendance warning is shown; otherwise there is no banner.
                if (!isEditAllowed && (isAttendanceTaken || (!isOnline && allActiveStudentsMarked())
                        || (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                        && attendanceSettings.getLateAttendanceEnabled()))) {
                    if (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                            && attendanceSettings.getLateAttendanceEnabled()) {
                        offlineStatusLinearLayout.setVisibility(View.VISIBLE);
                        lastSyncTextView.setVisibility(View.GONE);
                        offlineStatusTextView.setText(getString(R.string.offline_attendance_warning));
                    } else {
                        offlineStatusLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Editable offline: the banner always shows. Under late attendance it carries
                    // the warning without the sync time; otherwise it carries the offline message.
                    offlineStatusLinearLayout.setVisibility(View.VISIBLE);
                    if (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                            && attendanceSettings.getLateAttendanceEnabled()) {
                        lastSyncTextView.setVisibility(View.GONE);
                        offlineStatusTextView.setText(getString(R.string.offline_attendance_warning));
                    } else {
                        offlineStatusTextView.setText(getString(R.string.offline_attendance_message));
                    }
                }
            }

            // When editing is not allowed, Edit stays usable offline only while attendance is not
            // taken, some active student is unmarked and late attendance is off.
            if (!isEditAllowed) {
                if (!isAttendanceTaken && (isOnline || !allActiveStudentsMarked())) {
                    if (attendanceSettings != null && attendanceSettings.getLateAttendanceEnabled() != null
                            && attendanceSettings.getLateAttendanceEnabled()) {
                        editClassButton.setTextColor(getResources().getColor(R.color.gray_a));
                        editClassButton.setEnabled(false);
                    } else {
                        editClassButton.setTextColor(isAttendanceTaken ? getResources().getColor(R.color.gray_a) :
                                getResources().getColor(R.color.material_teal));
                        editClassButton.setEnabled(!isAttendanceTaken);
                    }
                } else {
                    editClassButton.setTextColor(getResources().getColor(R.color.gray_a));
                    editClassButton.setEnabled(false);
                }
            } else {
                // When editing is allowed, Edit is enabled until attendance is taken.
                editClassButton.setTextColor(isAttendanceTaken ? getResources().getColor(R.color.gray_a) :
                        getResources().getColor(R.color.material_teal));
                editClassButton.setEnabled(!isAttendanceTaken);
            }

            updateLateAttendanceStatus();
        }
    }

    /**
     * Sets the controls for the current class type and taken state. Ids -1, 0 and 1 share one
     * layout. While attendance can still be taken it is marking mode with Proceed; otherwise it is
     * viewing mode with Edit, plus the summary and an Update footer when editing is allowed. Id 2
     * hides every editing control. Both paths end by redrawing the late-attendance text and
     * rebuilding the options menu.
     */
    private void updateControlsForClassType() {
        switch (classType.getId()) {
            case -1:
            case 0:
            case 1:
                editClassButton.setTag("Edit");
                editClassButton.setText("Edit");

                presentAbsentRadioGroup.clearCheck();
                checkedRadioButtonId = 0;

                // Attendance can still be taken when it is not recorded and either the device is
                // online or some active student is unmarked; onEditClick uses the same test.
                if (!isAttendanceTaken && (isOnline || !allActiveStudentsMarked())) {
                    editClassButton.setVisibility(View.GONE);
                    setStatusButtonsVisible(true);

                    submitTextView.setText("Proceed");
                    if (isAttendanceTaken) {
                        footerLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        footerLinearLayout.setVisibility(View.GONE);
                        hasSelection = false;
                    }

                    if (attendanceSummaryTextView.getVisibility() == View.VISIBLE) {
                        attendanceSummaryTextView.setVisibility(View.GONE);
                    }
                } else {
                    editClassButton.setVisibility(View.VISIBLE);
                    editClassButton.setEnabled(true);

                    // Update mode: Edit is active, the bulk buttons stay hidden until Edit is
                    // pressed, and the footer text is set to Update for that later submission.
                    if (isEditAllowed) {
                        editClassButton.setTextColor(getResources().getColor(R.color.material_teal));

                        setStatusButtonsVisible(false);

                        submitTextView.setText("Update");
                        footerLinearLayout.setVisibility(View.GONE);
                        hasSelection = false;

                        showAttendanceSummary();
                    } else {
                        // Read-only: Edit stays enabled but greyed, and pressing it shows the
                        // not-allowed toast from onEditClick.
                        editClassButton.setTextColor(getResources().getColor(R.color.gray_a));

                        if (attendanceSummaryTextView.getVisibility() == View.VISIBLE) {
                            attendanceSummaryTextView.setVisibility(View.GONE);
                        }

                        footerLinearLayout.setVisibility(View.GONE);

                        setStatusButtonsVisible(false);
                        presentAbsentRadioGroup.clearCheck();
                        hasSelection = false;
                        checkedRadioButtonId = 0;
                    }
                }
                break;

            case 2:
                if (attendanceSummaryTextView.getVisibility() == View.VISIBLE) {
                    attendanceSummaryTextView.setVisibility(View.GONE);
                }

                editClassButton.setEnabled(false);
                editClassButton.setVisibility(View.GONE);

                footerLinearLayout.setVisibility(View.GONE);

                setStatusButtonsVisible(false);
                presentAbsentRadioGroup.clearCheck();
                hasSelection = false;
                checkedRadioButtonId = 0;
                break;

            default:
                break;
        }

        updateLateAttendanceStatus();

        activity.invalidateOptionsMenu();
    }

    /**
     * Draws an HTML table of status counts: PRESENT first, ABSENT second, then the other counted
     * statuses in HashMap order, with a line break after every third cell. For PRESENT, ABSENT,
     * LATE and DEACTIVATED, the cells get positions 0 to 3 and the break follows LATE. A counted
     * name with no matching status, such as DEACTIVATED when it is not in attendanceStatuses,
     * gives an empty cell. The PRESENT and ABSENT statuses must exist, since their names are read
     * unconditionally.
     */
    private void showAttendanceSummary() {
        if (attendanceSummaryTextView.getVisibility() != View.VISIBLE) {
            attendanceSummaryTextView.setVisibility(View.VISIBLE);
        }

        int metricIndex = 0;
        HashMap<String, Integer> metrics = countStatuses();
        String attendanceSummaryHtml = "<table><tr>";

        if (metrics.containsKey(getAttendanceStatusForName("PRESENT").getStatus())) {
            attendanceSummaryHtml += buildSummaryCell(getAttendanceStatusForName("PRESENT"),
                    metrics.get("PRESENT"), metricIndex++);
            metrics.remove(getAttendanceStatusForName("PRESENT").getStatus());
        }

        if (metrics.containsKey(getAttendanceStatusForName("ABSENT").getStatus())) {
            attendanceSummaryHtml += buildSummaryCell(getAttendanceStatusForName("ABSENT"),
                    metrics.get(getAttendanceStatusForName("ABSENT").getStatus()),
                    metricIndex++);
            metrics.remove(getAttendanceStatusForName("ABSENT").getStatus());
        }

        for (Iterator<Map.Entry<String, Integer>> iterator = metrics.entrySet().iterator();
             iterator.hasNext(); metricIndex++) {

            Map.Entry<String, Integer> metric = iterator.next();

            attendanceSummaryHtml += buildSummaryCell(getAttendanceStatusForName(metric.getKey().toString()),
                    metric.getValue(), metricIndex);
            // Entries are removed through the iterator as they are rendered, which is the removal
            // allowed during iteration.
            iterator.remove();

            if ((metricIndex + 1) % 3 == 0) {
                attendanceSummaryHtml += "<br>";
            }
        }

        attendanceSummaryTextView.setText(Html.fromHtml(attendanceSummaryHtml));
    }

    /**
     * Counts active students per selected status; inactive students are counted as DEACTIVATED.
     */
    private HashMap<String, Integer> countStatuses() {
        // Two active PRESENT students, one inactive student and one active unmarked student give
        // {PRESENT=2, DEACTIVATED=1}. A student with no user also counts as DEACTIVATED, and
        // unmarked active students are not counted at all.
        HashMap<String, Integer> frequencyMap = new HashMap<>();

        for (StudentAttendanceInformation studentInformationObj : studentList) {
            if (studentInformationObj.getUser() == null || studentInformationObj.getUser().getActive() == null
                    || studentInformationObj.getUser().getActive() != 1) {

                if (frequencyMap.containsKey("DEACTIVATED")) {
                    frequencyMap.put("DEACTIVATED", frequencyMap.get("DEACTIVATED") + 1);
                } else {
                    frequencyMap.put("DEACTIVATED", 1);
                }
            } else if (studentInformationObj.getAttendanceStatus() != null) {
                if (studentInformationObj.getAttendanceStatus() != null && studentInformationObj.getAttendanceStatus().getStatus() != null) {
                    if (frequencyMap.containsKey(studentInformationObj.getAttendanceStatus().getStatus())) {
                        int count = frequencyMap.get(studentInformationObj.getAttendanceStatus().getStatus());
                        frequencyMap.put(studentInformationObj.getAttendanceStatus().getStatus(), count + 1);
                    } else {
                        frequencyMap.put(studentInformationObj.getAttendanceStatus().getStatus(), 1);
                    }
                }
            }
        }

        return frequencyMap;
    }

    /**
     * Exact, case-sensitive match on the status name, returning the first match or null. Every
     * status in the list must have a non-null name.
     */
    public AttendanceStatus getAttendanceStatusForName(String status) {
        for (AttendanceStatus st : attendanceStatuses) {
            if (st.getStatus().equals(status)) {
                return st;
            }
        }

        return null;
    }

    private void hideSearchCloseButton() {
        // The close button is found by the AppCompat SearchView's own view id.
        ImageView searchCloseButton = studentNameSearchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setVisibility(View.GONE);
    }

    /**
     * Animates only on a real change from GONE, so repeated calls do not replay the slide.
     */
    private void showFooter() {
        if (footerLinearLayout.getVisibility() == View.GONE) {
            Animation slideUpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_up);
            footerLinearLayout.startAnimation(slideUpAnim);
            footerLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showFooter for hiding.
     */
    private void hideFooter() {
        if (footerLinearLayout.getVisibility() == View.VISIBLE) {
            Animation slideDownAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_down);
            footerLinearLayout.startAnimation(slideDownAnim);
            footerLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the starting date and, if possible, the time. The date comes from lastLessonKey or
     * from today, and lessonDate and lessonTime are set from the same source. Within that day, the
     * lesson whose start equals initialLessonStart, with both converted in the lesson's college
     * time zone, supplies selectedTimePosition. Setting the date spinner then runs onDateSelected,
     * which applies it. If the day has no lessons, nothing is selected here.
     */
    private void selectInitialLesson() {
        long currentTimeMillis = System.currentTimeMillis();

        String formattedDate;
        if (lastLessonKey != null && !lastLessonKey.equals("")) {
            String[] split = lastLessonKey.split("_");
            formattedDate = formatDateLabel(Utils.getEpochTimeStamp(split[0]));

            String[] dateTime = split[0].split(" ");
            lessonDate = dateTime[0];
            lessonTime = dateTime[1];
        } else {
            formattedDate = formatDateLabel(currentTimeMillis);
            lessonDate = formatIsoDate(currentTimeMillis);
            lessonTime = formatTimeOfDay(currentTimeMillis);
        }

        List<LessonV2> sessions = lessonsByDate.get(formattedDate);

        if (sessions != null) {
            int dateSelection = new ArrayList<>(lessonsByDate.keySet()).indexOf(formattedDate);
            // Cleared before the search, so an earlier position is not reused when no lesson
            // matches.
            selectedTimePosition = -1;

            for (int sessionIndex = 0; sessionIndex < sessions.size(); sessionIndex++) {
                long start = Utils.getEpochTimeStamp(sessions.get(sessionIndex).getStart(),
                        sessions.get(sessionIndex).getCollegeTimeZone());
                // A null initialLessonStart is compared as -1, which no real start equals.
                if (start == (initialLessonStart != null
                        ? Utils.getEpochTimeStamp(initialLessonStart, sessions.get(sessionIndex).getCollegeTimeZone()) : -1)) {
                    selectedTimePosition = sessionIndex;
                    break;
                }
            }

            classDateAppCompatSpinner.setSelection(dateSelection);
        }

        // Only a matched time refreshes the late-attendance text, which needs lessonDate,
        // lessonTime and collegeInfo to be set.
        if (selectedTimePosition != -1) {
            updateLateAttendanceStatus();
        }
    }

    /**
     * Removes every student's status in place; a null or empty list is left alone.
     */
    private void clearAttendanceStatuses(List<StudentAttendanceInformation> studentAttendanceInformations) {
        if (studentAttendanceInformations != null && studentAttendanceInformations.size() > 0) {
            for (StudentAttendanceInformation studentAttendanceInformation : studentAttendanceInformations) {
                studentAttendanceInformation.setAttendanceStatus(null);
            }
        }
    }

    /**
     * Collects a status row for each active student in list order. It stops at the first active
     * student without a status, shows a toast and scrolls to that row, and then nothing is saved
     * or sent. Otherwise the list is saved with the host under cacheKey. First-time attendance
     * goes to the host with the late status and time zone, and taken attendance is sent as an
     * update when online.
     */
    private void submitAttendance() {
        if (selectedLesson != null && classId != -1) {
            updatedStatuses = new ArrayList<>();

            boolean isAllActiveStudentsMarked = true;

            for (StudentAttendanceInformation studentAttendanceInformation : studentList) {

                if (studentAttendanceInformation.getUser() != null && studentAttendanceInformation.getUser().getActive() == 1) {

                    if (studentAttendanceInformation.getAttendanceStatus() == null) {
                        isAllActiveStudentsMarked = false;
                        Toast.makeText(getContext(), "Please mark all students", Toast.LENGTH_LONG).show();
                        classAttendanceRecyclerView.scrollToPosition(studentList.indexOf(studentAttendanceInformation));
                        break;
                    }

                    StudentStatus studentStatus = new StudentStatus();
                    studentStatus.setActive(studentAttendanceInformation.getUser().getActive());
                    studentStatus.setStatusId(studentAttendanceInformation.getAttendanceStatus().getId());
                    studentStatus.setLessonId(selectedLesson.getId());
                    studentStatus.setUkid(studentAttendanceInformation.getUser().getUkid());

                    // Only first-time rows get a timestamp. The college's current time from the
                    // last college-time response is preferred over Utils.getCurrentIST().
                    if (!isAttendanceTaken) {
                        if (collegeInfo != null) {
                            studentStatus.setAttendanceTimestamp(collegeInfo.getCurrentTime());
                        } else {
                            studentStatus.setAttendanceTimestamp(Utils.getCurrentIST());
                        }
                    }

                    updatedStatuses.add(studentStatus);
                }
            }

            if (isAllActiveStudentsMarked) {
                ClassInformation informationObject = new ClassInformation();
                informationObject.setStudentList(studentList);
                informationObject.setAttendanceTakenLocally(isAttendanceTaken);

                listener.saveUpdatedStudentList(cacheKey, gson.toJson(informationObject));

                if (!isAttendanceTaken) {
                    // Same start_lessonId shape as cacheKey. The time zone passed below falls back
                    // to a fixed id when collegeInfo has not arrived.
                    String lessonKey = String.format("%s_%s", selectedLesson.getStart(), selectedLesson.getId());
                    listener.onAttendanceTaken(updatedStatuses, lessonKey, attendanceStatuses, computeLateStatus(),
                            collegeInfo != null ? collegeInfo.getTimeZone() : "Asia/Kolkata");
                } else {
                    if (isOnline) {
                        progressDialog.show();
                        AttendanceApiService.updateClassAttendance("updateClassAttendanceTag",
                                Utils.getToken(activity), classId, selectedLesson.getId(), updatedStatuses, this, activity);
                    } else {
                        Toast.makeText(getContext(), "Please go online to update attendance", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(activity, "Invalid class", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the host to drop its saved list for cacheKey by passing null. It also clears the local
     * restore copy and the cache, so the next load goes to the server.
     */
    private void clearCachedStudentList() {
        listener.saveUpdatedStudentList(cacheKey, null);
        studentListJson = null;
        classAttendanceCache = null;
    }

    /**
     * Shows the wait dialog, which stays up until the college-time response that follows the
     * settings response.
     */
    private void fetchAttendanceSettings() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        AttendanceApiService.getAttendanceSettings("attendanceSettingsTag", Utils.getToken(activity), this, activity);
    }

    /**
     * Shows no dialog of its own. onProceedClick shows one before calling it, and the settings
     * handlers leave theirs open for it.
     */
    private void fetchCollegeTime() {
        AttendanceApiService.getCollegeTime("collegeTimeTag", Utils.getToken(activity), this, activity);
    }

    /**
     * The selected lesson must be set, since its id is sent.
     */
    private void revokeAttendance() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        AttendanceApiService.revokeAttendanceForLesson("revokeAttendanceTag", Utils.getToken(activity),
                selectedLesson.getId(), this, activity);
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface OnStudentListInteractionListener {
        /**
         * key is a cacheKey; students is the JSON of a ClassInformation, or null to drop the saved
         * entry.
         */
        void saveUpdatedStudentList(String key, String students);

        /**
         * Receives first-time attendance: the status rows, the lesson key start_lessonId, and the
         * current status list. It also gets "ON TIME", "LATE" or an empty late status, and the
         * college time zone.
         */
        void onAttendanceTaken(ArrayList<StudentStatus> updated, String lessonKey,
                               ArrayList<AttendanceStatus> statuses, String computeLateStatus,
                               String timeZone);

        /**
         * Called when the user chooses to retry from the offline prompt in
         * updateLateAttendanceStatus.
         */
        void onValidationFailed();

        /**
         * Receives true when a marking or editing session starts, and false after an update
         * request ends in success or no network.
         */
        void setSelectionStatus(boolean hasOptionsMenu);
    }
}
