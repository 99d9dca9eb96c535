/*
 * Shows a faculty member's classes, split into today's lessons and past classes. Classes and
 * attendance status definitions are loaded first from the local repository cache, and the network
 * is used when the cache is empty. The repository answers through onClassesFetched and
 * onStatusesFetched, and the API service answers through onSuccessResponse, onErrorResponse and
 * onNoNetworkConnection. All of these share the classesPending and statusesPending flags, which
 * decide when the list is rebuilt and when the refresh spinner stops. Once both flags are clear
 * and classes exist, buildDisplayItems groups the classes and requests student attendance for each
 * class with a lesson today, and the parsed students are saved through the repository.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.LessonV2;
import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.academics.dto.ClassInformation;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.room.repository.AttendanceRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassAttendanceActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.classAttendanceSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.noClassesFoundTextView)
    TextView noClassesFoundTextView;

    @BindView(R.id.classListRecyclerView)
    RecyclerView classListRecyclerView;
    /**
     * Status definitions handed to the adapter. A cache result refills this list in place, but a
     * network reply replaces it with a new list from Gson, so updateAdapter passes it again on
     * every call.
     */
    private ArrayList<AttendanceStatus> attendanceStatuses;
    /**
     * Set while a network request for statuses is outstanding. onSuccessResponse rebuilds the list
     * only when this and classesPending are both false, and the spinner is kept running only while
     * both are true.
     */
    private boolean statusesPending = false;
    /**
     * Same role as statusesPending, but for the classes request.
     */
    private boolean classesPending = false;
    private boolean classesSynced = false, statusesSynced = false;
    private boolean lessonsLoaded = false;
    private boolean dataLoaded = false;
    /**
     * Classes as last loaded. A network reply replaces the list object, while a cache or fallback
     * result clears and refills it.
     */
    private ArrayList<ClassScheduleV2> classSchedules;
    private LessonStartDescComparator lessonDescComparator;
    private LessonStartAscComparator lessonAscComparator;
    private SharedPreferences sharedPreferences;
    private Gson gson;
    private AttendanceRepository attendanceRepository;
    /**
     * Maps each student request tag to whether it has finished. Success, error and no connection
     * all mark it finished, and the adapter is refreshed once no entry is false. Requesting the
     * same class and lesson again reuses the same key.
     */
    private HashMap<String, Boolean> pendingStudentRequests;
    /**
     * Adapter rows: the String markers "today", "today_error" and "past" mixed with
     * ClassScheduleV2 entries. buildDisplayItems rebuilds it in place, so the adapter keeps the
     * same list object.
     */
    ArrayList<Object> listItems = new ArrayList<>();
    private ClassListRecyclerViewAdapter adapter;

    /**
     * Returns true only for a non-empty list in which every entry has a non-null, non-empty status
     * string. The first gap returns false at once, and an empty list also gives false because
     * hasStudents never becomes true.
     */
    private boolean allStudentsHaveStatus(ArrayList<StudentAttendanceInformation> studentAttendanceInformationList) {
        boolean hasStudents = false;
        for (StudentAttendanceInformation information : studentAttendanceInformationList) {
            if (information == null || information.getAttendanceStatus() == null || information.getAttendanceStatus().getStatus() == null || information.getAttendanceStatus().getStatus().isEmpty()) {
                return false;
            }
            hasStudents = true;
        }
        return hasStudents;
    }

    /**
     * Asks the repository for cached data with true. The answers arrive in onClassesFetched and
     * onStatusesFetched, which go to the network only when the cache is empty.
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        attendanceRepository.getAllFacultyClasses(true);
        attendanceRepository.getAttendanceStatuses(true);
    }

    /**
     * Both flags are set before the requests are sent. The spinner then stays until at least one
     * request answers, and the list is rebuilt only after both have answered.
     */
    private void refreshFromServer() {
        statusesPending = true;
        classesPending = true;
        AttendanceApiService.getFacultyLessons("getFacultyClassesRequestTag", Utils.getToken(ClassAttendanceActivity.this), this, this);
        AttendanceApiService.getAttendanceStatuses("getAttendanceStatuses", Utils.getToken(ClassAttendanceActivity.this), false, this, this);
    }

    /**
     * Prefers the college's custom name for the attendance feature when it is non-null and
     * non-empty, otherwise uses the string resource.
     */
    private String getAttendanceTitle() {
        String customTitle = Utils.getCustomFeatureName(this, CollPollFeatures.ATTENDANCE_TAKING);

        if (customTitle != null && !customTitle.isEmpty()) {
            return customTitle;
        }

        return getString(R.string.title_activity_class_attendance);
    }

    /**
     * A non-empty cache is copied into the existing list and replayed through onSuccessResponse
     * with a cache tag and an empty body. That tag skips parsing and goes straight to the rebuild
     * check. A null or empty cache fetches from the network instead.
     */
    private void handleCachedClasses(@Nullable ArrayList<ClassScheduleV2> classSchedules) {
        if (classSchedules != null && classSchedules.size() > 0) {
            this.classSchedules.clear();
            this.classSchedules.addAll(classSchedules);
            onSuccessResponse("getCachedClassesRequestTag", "");
        } else {
            // Set before the request so that a statuses reply arriving first does not rebuild the
            // list while the classes are still missing.
            classesPending = true;
            swipeRefreshLayout.setRefreshing(true);
            AttendanceApiService.getFacultyLessons("getFacultyClassesRequestTag", Utils.getToken(ClassAttendanceActivity.this), this, this);
        }
    }

    private void handleCachedStatuses(@Nullable ArrayList<AttendanceStatus> attendanceStatuses) {
        if (attendanceStatuses == null || attendanceStatuses.size() <= 0) {
            statusesPending = true;
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
            AttendanceApiService.getAttendanceStatuses("getAttendanceStatuses", Utils.getToken(this), true, this, this);
        } else {
            this.attendanceStatuses.clear();
            this.attendanceStatuses.addAll(attendanceStatuses);
            onSuccessResponse("getCachedStatuses", "");
        }
    }

    /**
     * Reached when the repository answers with isFromCache false, which this class requests only
     * after a classes request fails or finds no connection. An empty or null result shows the
     * no-classes text instead of the list.
     */
    private void handleFetchedClasses(@Nullable ArrayList<ClassScheduleV2> classSchedules) {
        if (classSchedules != null && classSchedules.size() > 0) {
            if (this.classSchedules == null) {
                this.classSchedules = new ArrayList<>();
            } else {
                this.classSchedules.clear();
            }
            this.classSchedules.addAll(classSchedules);
            onSuccessResponse("getCachedClassesRequestTag", "");
        } else {
            noClassesFoundTextView.setVisibility(View.VISIBLE);
            classListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty result leaves the current statuses and the view unchanged.
     */
    private void handleFetchedStatuses(@Nullable ArrayList<AttendanceStatus> attendanceStatuses) {
        if (attendanceStatuses != null && attendanceStatuses.size() > 0) {
            if (this.attendanceStatuses == null) this.attendanceStatuses = new ArrayList<>();
            else this.attendanceStatuses.clear();
            this.attendanceStatuses.addAll(attendanceStatuses);
            onSuccessResponse("getCachedStatuses", "");
        }
    }

    /**
     * Splits classes into those with a lesson starting today in the college time zone and the
     * rest, and starts at most one student request per class. Today's rows get one copy per
     * lesson, ordered by start time, while past rows show their latest lesson. A null or empty
     * input changes nothing.
     */
    private void buildDisplayItems(ArrayList<ClassScheduleV2> classSchedules) {
        ArrayList<ClassScheduleV2> todayClasses = new ArrayList<>();
        ArrayList<ClassScheduleV2> finalTodayClasses = new ArrayList<>();
        ArrayList<ClassScheduleV2> pastClasses = new ArrayList<>();
        ArrayList<LessonV2> allLessons = new ArrayList<>();

        if (classSchedules != null && classSchedules.size() > 0) {

            for (ClassScheduleV2 classSchedule : classSchedules) {
                // noLessonExists becomes true once the class has a lesson today, which sends the
                // class to todayClasses. hitStudentApi limits the student request to the first
                // such lesson found for the class.
                boolean noLessonExists = false;
                boolean hitStudentApi = false;
                if (classSchedule.getLessonsConducted() != null && classSchedule.getLessonsConducted().size() > 0) {

                    ArrayList<LessonV2> lessonsCompleted = new ArrayList<>(classSchedule.getLessonsConducted());

                    if (lessonsCompleted.size() > 0) {

                        for (LessonV2 lesson : lessonsCompleted) {

                            // Every lesson takes its class's time zone, so the today test and both
                            // comparators convert its start in that zone.
                            lesson.setCollegeTimeZone(classSchedule.getCollegeTimeZone());

                            if (lesson.getStart() != null && DateUtils.isToday(Utils.getEpochTimeStamp(lesson.getStart(), lesson.getCollegeTimeZone()))) {
                                lesson.setClassId(classSchedule.getClassId());
                                allLessons.add(lesson);
                                noLessonExists = true;
                                if (!hitStudentApi) {
                                    // For example, class 12 and lesson 345 give
                                    // "getStudentsTag_12_345", which onSuccessResponse splits back
                                    // into the two ids. The entry is stored as false before
                                    // sending, so refreshIfAllStudentsLoaded waits for it.
                                    String studentsApiTag = "getStudentsTag_" + classSchedule.getClassId() + "_" + lesson.getId();
                                    pendingStudentRequests.put(studentsApiTag, false);
                                    AttendanceApiService.getStudentsAttendanceForLesson(studentsApiTag, Utils.getToken(this), "ASC", "REGISTRATION_ID", lesson.getId(), this, this);
                                    hitStudentApi = true;
                                }
                            }
                        }

                        classSchedule.setLessonsConducted(lessonsCompleted);
                    }
                }

                if (noLessonExists) {
                    todayClasses.add(classSchedule);
                } else {
                    pastClasses.add(classSchedule);
                }
            }

            // Ascending start order makes today's rows chronological across all classes.
            Collections.sort(allLessons, lessonAscComparator);

            if (todayClasses.size() > 0) {
                // The outer loop runs over lessons and the inner loop over classes, so a class
                // with two lessons today yields two rows. For example, class A at 9:00 and 14:00
                // plus class B at 11:00 gives rows A 9:00, B 11:00, A 14:00. Each row is a new
                // ClassScheduleV2, so the shared schedule's own next-class fields stay untouched.
                for (LessonV2 lesson : allLessons) {
                    for (ClassScheduleV2 classSchedule : todayClasses) {
                        if (classSchedule.getClassId().equals(lesson.getClassId())) {
                            ClassScheduleV2 newClassSchedule = new ClassScheduleV2();
                            newClassSchedule.setClassId(classSchedule.getClassId());
                            newClassSchedule.setCourseName(classSchedule.getCourseName());
                            newClassSchedule.setClassName(classSchedule.getClassName());
                            newClassSchedule.setCourseCode(classSchedule.getCourseCode());
                            newClassSchedule.setLessonsConducted(classSchedule.getLessonsConducted());
                            newClassSchedule.setStudents(classSchedule.getStudents());
                            newClassSchedule.setNextClassStart(lesson.getStart());
                            newClassSchedule.setNextClassEnd(lesson.getEnd());
                            newClassSchedule.setEditAfterSubmission(classSchedule.isEditAfterSubmission());
                            newClassSchedule.setCollegeTimeZone(lesson.getCollegeTimeZone());
                            newClassSchedule.setType(classSchedule.getType());

                            finalTodayClasses.add(newClassSchedule);
                        }
                    }
                }
            }

            // The descending sort puts the latest start first, with lessons lacking a start last,
            // so index 0 is the most recent lesson. Past classes with no lessons keep whatever
            // next-class fields they already had.
            if (pastClasses.size() > 0) {
                for (ClassScheduleV2 classSchedule : pastClasses) {
                    if (classSchedule.getLessonsConducted() != null)
                        Collections.sort(classSchedule.getLessonsConducted(), lessonDescComparator);
                    ArrayList<LessonV2> completedLessons = classSchedule.getLessonsConducted();
                    if (completedLessons != null && completedLessons.size() > 0) {
                        LessonV2 lessonV2 = completedLessons.get(0);
                        classSchedule.setNextClassStart(lessonV2.getStart());
                        classSchedule.setNextClassEnd(lessonV2.getEnd());
                        classSchedule.setCollegeTimeZone(lessonV2.getCollegeTimeZone());
                    }
                }
            }

            // The "today" header always comes first. "today_error" takes the place of today's rows
            // when no class has a lesson today, and the "past" header is added only when past
            // classes exist.
            listItems.clear();
            listItems.add("today");

            if (todayClasses.size() > 0) {
                listItems.addAll(finalTodayClasses);
            } else {
                listItems.add("today_error");
            }

            if (pastClasses.size() > 0) {
                listItems.add("past");
                listItems.addAll(pastClasses);
            }

            updateAdapter();
        }
    }

    /**
     * The first call creates the adapter over the shared listItems and sets a vertical
     * LinearLayoutManager, and later calls hand over the current lists. The spinner stops unless
     * both network requests are still pending.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new ClassListRecyclerViewAdapter(this, listItems, attendanceStatuses);
            classListRecyclerView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            classListRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            adapter.updateDataSet(listItems, attendanceStatuses);
        }

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() && !(statusesPending && classesPending))
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called after each student reply, whether it succeeded or failed. The adapter is refreshed
     * only when every tracked request has finished.
     */
    private void refreshIfAllStudentsLoaded() {
        if (!pendingStudentRequests.containsValue(false)) {
            updateAdapter();
        }
    }

    /**
     * Stores the time from Utils.getCurrentIST under "attendanceSyncTime" after each rebuild that
     * has classes.
     */
    private void saveSyncTime() {
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("attendanceSyncTime", Utils.getCurrentIST()).apply();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A true "updateStatus" extra from the attendance-taking screen forces a full network
        // reload. A missing or false extra leaves the list as it is.
        if (requestCode == Constants.REQUEST_CODE_ATTENDANCE_TAKING_ACTIVITY && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("updateStatus")) {
                boolean status = data.getBooleanExtra("updateStatus", false);
                if (status) {
                    refreshFromServer();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_attendance);
        // Views must be bound before swipeRefreshLayout is used below.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getAttendanceTitle());
        }

        gson = CollPollApplication.getInstance().getGson();
        attendanceStatuses = new ArrayList<>();
        classSchedules = new ArrayList<>();
        attendanceRepository = new AttendanceRepository(this, this);
        lessonDescComparator = new LessonStartDescComparator();
        lessonAscComparator = new LessonStartAscComparator();
        // All collections and comparators must exist before loadData runs, because the repository
        // and network callbacks use them.
        pendingStudentRequests = new HashMap<>();
        sharedPreferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        // Pull-to-refresh bypasses the cache and goes straight to the network.
        swipeRefreshLayout.setOnRefreshListener(this::refreshFromServer);

        // Posting defers loadData to a later pass of the UI thread, so clearSyncedStatus below
        // reaches the repository before any load is requested.
        swipeRefreshLayout.post(this::loadData);

        clearSyncedStatus();
    }

    @Override
    public void onErrorResponse(VolleyError error, String responseTag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() && !(statusesPending && classesPending))
            swipeRefreshLayout.setRefreshing(false);

        if (responseTag.contains("getStudentsTag_")) {
            pendingStudentRequests.put(responseTag, true);
            refreshIfAllStudentsLoaded();
        } else if (responseTag.equals("getFacultyClassesRequestTag")) {
            classesPending = false;
            attendanceRepository.getAllFacultyClasses(false);
        } else if (responseTag.equals("getAttendanceStatuses")) {
            statusesPending = false;
            attendanceRepository.getAttendanceStatuses(false);
        }
    }

    @Override
    public void onNoNetworkConnection(String responseTag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() && !(statusesPending && classesPending))
            swipeRefreshLayout.setRefreshing(false);

        if (responseTag.contains("getStudentsTag_")) {
            pendingStudentRequests.put(responseTag, true);
            refreshIfAllStudentsLoaded();
        } else if (responseTag.equals("getFacultyClassesRequestTag")) {
            classesPending = false;
            attendanceRepository.getAllFacultyClasses(false);
        } else if (responseTag.equals("getAttendanceStatuses")) {
            statusesPending = false;
            attendanceRepository.getAttendanceStatuses(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String responseTag) {
        if (responseTag.contains("getStudentsTag_")) {
            // Marked finished before parsing, so a parse failure still lets the batch complete.
            pendingStudentRequests.put(responseTag, true);
            try {
                // The element type is a single object because each array element is deserialized
                // on its own.
                Type type = new TypeToken<StudentAttendanceInformation>() {
                }.getType();
                ArrayList<StudentAttendanceInformation> studentAttendanceInformationList = new ArrayList<>();
                // Tag format: getStudentsTag_<classId>_<lessonId>
                int classId = Integer.parseInt(responseTag.split("_")[1]);
                int lessonId = Integer.parseInt(responseTag.split("_")[2]);
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    StudentAttendanceInformation studentAttendanceInformation = gson.fromJson(jsonObject.toString(), type);
                    studentAttendanceInformationList.add(studentAttendanceInformation);
                }
                // Passed to the repository together with the statuses to say whether every student
                // already has a status.
                boolean studentsSynced = allStudentsHaveStatus(studentAttendanceInformationList);

                ArrayList<StudentStatus> studentStatuses = new ArrayList<>();
                ArrayList<StudentDetail> studentDetails = new ArrayList<>();

                for (StudentAttendanceInformation information : studentAttendanceInformationList) {
                    StudentStatus status = new StudentStatus();
                    // A student with no attendance status gets a null status id.
                    status.setStatusId((information.getAttendanceStatus() != null) ? information.getAttendanceStatus().getId() : null);
                    status.setLessonId(lessonId);
                    status.setUkid(information.getUser().getUkid());
                    status.setActive(information.getUser().getActive());

                    studentStatuses.add(status);

                    StudentDetail studentDetail = new StudentDetail();
                    studentDetail.setClassId(classId);
                    studentDetail.setRollNumber(information.getUser().getRollNumber());
                    studentDetail.setName(information.getUser().getName());
                    studentDetail.setUkid(information.getUser().getUkid());
                    studentDetail.setRegistrationId(information.getUser().getRegistrationId());
                    studentDetail.setEmail(information.getUser().getEmail());
                    studentDetail.setPhoto(information.getUser().getPhoto());
                    studentDetail.setActive(information.getUser().getActive());

                    studentDetails.add(studentDetail);
                }

                // Statuses are stored per lesson and student details per class, using the ids
                // taken from the tag.
                attendanceRepository.saveStudentsAttendanceForLesson(studentStatuses, studentsSynced);
                attendanceRepository.addStudentToClass(studentDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshIfAllStudentsLoaded();
        } else {
            if (responseTag.equals("getFacultyClassesRequestTag")) {
                classesPending = false;
                // Cleared first, so a blank or non-array body leaves no classes and leads to the
                // no-classes text.
                classSchedules.clear();

                if (response != null && !response.trim().equals("") && response.startsWith("[")) {
                    Type type = new TypeToken<ArrayList<ClassScheduleV2>>() {
                    }.getType();
                    classSchedules = gson.fromJson(response, type);
                }

            } else if (responseTag.equals("getAttendanceStatuses")) {
                try {
                    // Cleared before parsing, so a malformed body, which throws and keeps the
                    // previous statuses, still does not leave the flag set.
                    statusesPending = false;
                    JSONArray jsonArray = new JSONArray(response);
                    Type type = new TypeToken<ArrayList<AttendanceStatus>>() {
                    }.getType();
                    this.attendanceStatuses = gson.fromJson(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both flags start false, so a cache replay can rebuild at once before the other data
            // has arrived. Each later reply then rebuilds again.
            if (!statusesPending && !classesPending) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (classSchedules != null && classSchedules.size() > 0) {
                    if (noClassesFoundTextView.getVisibility() == View.VISIBLE) {
                        noClassesFoundTextView.setVisibility(View.GONE);
                    }

                    classListRecyclerView.setVisibility(View.VISIBLE);
                    buildDisplayItems(classSchedules);
                    saveSyncTime();

                    // Only network replies are written to the cache, and both lists are written
                    // together. Cache replays skip this step.
                    if (responseTag.equals("getFacultyClassesRequestTag") || responseTag.equals("getAttendanceStatuses")) {
                        cacheClasses();
                        cacheStatuses();
                    }
                } else {
                    noClassesFoundTextView.setVisibility(View.VISIBLE);
                    classListRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void cacheStatuses() {
        attendanceRepository.cacheAttendanceStatuses(attendanceStatuses);
    }

    private void cacheClasses() {
        attendanceRepository.cacheFacultyClasses(classSchedules);
    }

    /**
     * Asks the repository to remove its synced status records. It is called once, from onCreate.
     */
    private void clearSyncedStatus() {
        attendanceRepository.removeSyncedStatus();
    }

    @Override
    public void onClassesFetched(@Nullable ArrayList<ClassScheduleV2> classSchedules, @Nullable Boolean isFromCache) {
        if (isFromCache) handleCachedClasses(classSchedules);
        else handleFetchedClasses(classSchedules);
    }

    @Override
    public void onStatusesFetched(@Nullable ArrayList<AttendanceStatus> attendanceStatuses, @Nullable Boolean isFromCache) {
        if (isFromCache) handleCachedStatuses(attendanceStatuses);
        else handleFetchedStatuses(attendanceStatuses);
    }

    /**
     * This screen ignores student and class information callbacks from the repository.
     */
    @Override
    public void onStudentsFetched(@Nullable ArrayList<StudentDetail> studentDetails, @Nullable Boolean isFromCache) {

    }

    @Override
    public void onClassInformationFetched(@Nullable ClassInformation classInformation) {

    }

    /**
     * Orders lessons earliest first, converting each start with the lesson's own college time
     * zone. Lessons without a start go last, and two such lessons tie.
     */
    private class LessonStartAscComparator implements Comparator<LessonV2> {

        @Override
        public int compare(LessonV2 lesson1, LessonV2 lesson2) {
            if (lesson1.getStart() == null && lesson2.getStart() != null) {
                return 1;
            } else if (lesson1.getStart() != null && lesson2.getStart() == null) {
                return -1;
            } else if (lesson1.getStart() == null) {
                return 0;
            }

            long x1 = Utils.getEpochTimeStamp(lesson1.getStart(), lesson1.getCollegeTimeZone());
            long x2 = Utils.getEpochTimeStamp(lesson2.getStart(), lesson2.getCollegeTimeZone());

            if (x1 < x2) {
                return -1;
            } else if (x1 > x2) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Uses the same rule for missing starts, but compares the converted starts swapped, so later
     * lessons come first. For starts of 10:00 and 12:00, x2 holds 10:00 and x1 holds 12:00, and x1
     * > x2 returns 1, which places the 12:00 lesson first.
     */
    private class LessonStartDescComparator implements Comparator<LessonV2> {

        @Override
        public int compare(LessonV2 lesson1, LessonV2 lesson2) {
            if (lesson1.getStart() == null && lesson2.getStart() != null) {
                return 1;
            } else if (lesson1.getStart() != null && lesson2.getStart() == null) {
                return -1;
            } else if (lesson1.getStart() == null) {
                return 0;
            }

            long x2 = Utils.getEpochTimeStamp(lesson1.getStart(), lesson1.getCollegeTimeZone());
            long x1 = Utils.getEpochTimeStamp(lesson2.getStart(), lesson2.getCollegeTimeZone());

            if (x1 < x2) {
                return -1;
            } else if (x1 > x2) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
