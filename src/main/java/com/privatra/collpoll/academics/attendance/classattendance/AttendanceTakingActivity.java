/*
 * Runs the attendance-taking flow by swapping two fragments in one content frame: a class overview
 * tagged "classOverviewFragment" (currentView 0) and an attendance summary tagged
 * "attendanceSummaryFragment" (currentView 1). When the overview reports taken attendance, the
 * activity shows the summary; when the summary reports submission, it rebuilds the overview. The
 * activity owns a cache of per-student-key JSON that it passes to every overview it creates, so
 * edits survive these swaps. Filter, sort, fetch and connectivity callbacks are forwarded to
 * whichever overview fragment is found by tag. Back navigation either returns to the overview,
 * asks before leaving selection mode, or finishes and hands an "updateStatus" result to the caller
 * when anything changed.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.classattendance.fragments.AttendanceSummaryFragment;
import com.privatra.collpoll.academics.attendance.classattendance.fragments.ClassOverviewFragment;
import com.privatra.collpoll.academics.attendance.dto.AttendanceStatus;
import com.privatra.collpoll.academics.attendance.dto.ClassScheduleV2;
import com.privatra.collpoll.academics.attendance.dto.StudentDetail;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.academics.dto.ClassInformation;
import com.privatra.collpoll.academics.dto.ClassType;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.components.widgets.FilterOptionsBottomSheetFragment;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class AttendanceTakingActivity extends AbstractActivity implements ClassOverviewFragment.OnStudentListInteractionListener, AttendanceSummaryFragment.OnAttendanceInteractionListener, FilterOptionsBottomSheetFragment.OnFilterInteractionListener {
    private String className;
    private int classId;
    private ClassType classType;
    private ArrayList<Lesson> lessonsConducted;
    private FragmentManager fragmentManager;
    /**
     * 0 means the overview is showing and 1 means the summary is showing; onBackPressed branches
     * on this value.
     */
    private int currentView;
    /**
     * While true, leaving the overview first shows a confirmation dialog.
     */
    private boolean selectionMode = false;
    /**
     * Set by submission or by entering selection mode, and never cleared. Once set, leaving the
     * overview returns RESULT_OK with "updateStatus" instead of a plain back.
     */
    private boolean hasChanges = false;
    /**
     * Maps a student key to a ClassInformation serialised as JSON. Each new overview fragment
     * receives this same map, and it is created fresh in every onCreate.
     */
    private HashMap<String, String> classInfoCache;
    /**
     * The key most recently reported through saveUpdatedStudentList; it is handed to overview
     * fragments rebuilt on back navigation.
     */
    private String selectedStudentKey;
    private boolean editAfterSubmission = true, attendanceTakenLocally = false;
    private ArrayList<AttendanceStatus> attendanceStatuses;
    private String selectedTimeStamp;

    /**
     * Removes in place through the list iterator, which avoids the ConcurrentModificationException
     * a for-each removal would throw, and returns the same list. Null or empty input comes back
     * unchanged. For example, statuses with onlyForConsole 1, 0 and null leave only the last two.
     */
    private ArrayList<AttendanceStatus> removeConsoleOnlyStatuses(final ArrayList<AttendanceStatus> originalAttendanceStatuses) {
        if (null != originalAttendanceStatuses && originalAttendanceStatuses.size() > 0) {
            final ListIterator<AttendanceStatus> listIterator = originalAttendanceStatuses.listIterator();
            while (listIterator.hasNext()) {
                final AttendanceStatus attendanceStatus = listIterator.next();
                // The null check must come before the comparison, because "== 1" unboxes the
                // Integer and would throw on null.
                if (null != attendanceStatus && null != attendanceStatus.getOnlyForConsole()
                        && attendanceStatus.getOnlyForConsole() == 1) {
                    listIterator.remove();
                }
            }
        }

        return originalAttendanceStatuses;
    }

    @Override
    public void onAttendanceSubmitted(final String selectedStudentKey, final boolean attendanceTakenLocally, final String classKey) {
        this.attendanceTakenLocally = attendanceTakenLocally;
        final Gson gson = CollPollApplication.getInstance().getGson();
        if (classInfoCache != null && classInfoCache.containsKey(selectedStudentKey)) {
            // The cached entry is decoded, given the local-taking flag, and re-encoded, so the
            // rebuilt overview reads the updated flag from the cache.
            final ClassInformation classInformation = gson.fromJson(classInfoCache.get(selectedStudentKey), ClassInformation.class);
            classInformation.setAttendanceTakenLocally(attendanceTakenLocally);
            classInfoCache.put(selectedStudentKey, gson.toJson(classInformation));
        }
        // Selection mode is cleared before returning to the overview, so the next back press does
        // not show the exit warning.
        setSelectionStatus(false);
        fragmentManager.beginTransaction().replace(R.id.contentFrame, ClassOverviewFragment.newInstance(classId, classType, lessonsConducted, classInfoCache, selectedStudentKey, attendanceStatuses, selectedTimeStamp, editAfterSubmission, attendanceTakenLocally, classKey), "classOverviewFragment").commit();
        currentView = 0;
        hasChanges = true;
    }

    @Override
    public void onAttendanceTaken(final ArrayList<StudentStatus> studentStatuses, final String selectedStudentKey, final ArrayList<AttendanceStatus> attendanceStatuses, final String selectedTimeStamp, final String classKey) {
        // With a null or empty list the overview stays in place and currentView remains 0.
        if (null != studentStatuses && studentStatuses.size() > 0) {
            fragmentManager.beginTransaction().replace(R.id.contentFrame, AttendanceSummaryFragment.newInstance(studentStatuses, selectedStudentKey, attendanceStatuses, editAfterSubmission, selectedTimeStamp, classKey), "attendanceSummaryFragment").commit();
            currentView = 1;
        }
    }

    @Override
    public void onBackPressed() {
        switch (currentView) {
            case 0:
                // Without selection mode the activity leaves at once; with selection mode it asks
                // first.
                if (!selectionMode) {
                    if (!hasChanges) {
                        super.onBackPressed();
                    } else {
                        // Finishing with this result tells the caller that attendance changed.
                        final Intent intent = new Intent(this, ClassAttendanceActivity.class);
                        intent.putExtra("updateStatus", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.class_attendance_exit_warning), getString(android.R.string.ok))
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the flag before calling onBackPressed again sends that call
                            // down the non-selection path, so it finishes the activity instead of
                            // showing the dialog once more.
                            selectionMode = false;
                            onBackPressed();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
                break;
            case 1:
                // Returning from the summary rebuilds the overview from the cache with no class
                // key, so unsent edits survive while the submission context is dropped.
                fragmentManager.beginTransaction().replace(R.id.contentFrame, ClassOverviewFragment.newInstance(classId, classType, lessonsConducted, classInfoCache, selectedStudentKey, attendanceStatuses, selectedTimeStamp, editAfterSubmission, attendanceTakenLocally, null), "classOverviewFragment").commit();
                currentView = 0;
                break;
        }
    }

    @Override
    public void onClassInformationFetched(@Nullable final ClassInformation classInformation) {
        // While the summary is showing, the overview has been replaced and is not found, so the
        // fetched information is discarded.
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.populateScreenWithCachedList(classInformation);
        }
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        // The status is set after the superclass handler runs, and the overview, if present, is
        // notified last.
        currentOfflineModeStatus = OfflineModeStatus.ONLINE;
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.onConnectedToInternet();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_taking);
        ButterKnife.bind(this);

        if (null != getIntent() && getIntent().getExtras() != null) {
            className = getIntent().getStringExtra("className");
            // A missing "classType" extra falls back to the value 2, and a missing "classId" extra
            // falls back to -1.
            classType = ClassType.getClassTypeFromValue(getIntent().getIntExtra("classType", 2));
            classId = getIntent().getIntExtra("classId", -1);
            lessonsConducted = getIntent().getParcelableArrayListExtra("lessonsConducted");
            editAfterSubmission = getIntent().getBooleanExtra("editAfterSubmission", true);
            // Console-only statuses are filtered here once, so every fragment created later
            // receives only the statuses that can be chosen in the app.
            attendanceStatuses = removeConsoleOnlyStatuses(getIntent().getParcelableArrayListExtra("attendanceStatuses"));
            selectedTimeStamp = getIntent().getStringExtra("selectedTimeStamp");
        }

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle((null != className) ? className : "");
        }

        classInfoCache = new HashMap<>();
        fragmentManager = getSupportFragmentManager();

        // On recreation the FragmentManager restores the fragments it already held, and adding
        // another overview would stack a duplicate in the frame.
        if (null == savedInstanceState) {
            fragmentManager.beginTransaction()
                    .add(R.id.contentFrame, ClassOverviewFragment.newInstance(classId, classType, lessonsConducted, classInfoCache, selectedStudentKey, attendanceStatuses, selectedTimeStamp, editAfterSubmission, attendanceTakenLocally, null), "classOverviewFragment")
                    .commit();
            // Set on first creation; after recreation it follows the restored fragment.
            currentView = 0;
        } else {
            // After recreation the current view is inferred from which tagged fragment was
            // restored.
            currentView = (null != fragmentManager.findFragmentByTag("attendanceSummaryFragment")) ? 1 : 0;
        }
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Going offline switches the activity to the cached-data mode before the overview is told.
        currentOfflineModeStatus = OfflineModeStatus.OFFLINE_TO_RETRIEVE_FROM_CACHE;
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.onDisconnectedFromInternet();
        }
    }

    @Override
    public void onFilterOptionSelected(@Nullable String filterSelected) {
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.updateSelectedFilter(filterSelected);
        }
    }

    @Override
    public void onClassesFetched(@Nullable ArrayList<ClassScheduleV2> classSchedules, @Nullable Boolean clearAllClasses) {

    }

    @Override
    public void onStatusesFetched(@Nullable ArrayList<AttendanceStatus> attendanceStatuses, @Nullable Boolean clearAllClasses) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home arrow goes through the same back logic, including the
                // confirmation dialog and the result intent.
                onBackPressed();
                break;
        }
        return false;
    }

    @Override
    public void onSortByOrderSelected(@Nullable String orderSelected) {
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.updateSortByOrder(orderSelected);
        }
    }

    @Override
    public void onStudentsFetched(@Nullable ArrayList<StudentDetail> studentDetailList, @Nullable Boolean clearAllStudents) {
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.getAllStudentAttendanceForLesson(studentDetailList, clearAllStudents);
        }
    }

    @Override
    public void onSubmitSelected() {
        final ClassOverviewFragment fragment = (ClassOverviewFragment) fragmentManager.findFragmentByTag("classOverviewFragment");
        if (null != fragment) {
            fragment.refreshStudentList();
        }
    }

    @Override
    public void onValidationFailed() {
        // Calls the superclass directly, so no confirmation dialog is shown and no "updateStatus"
        // result is set even when hasChanges is true.
        super.onBackPressed();
    }

    @Override
    public void saveUpdatedStudentList(String selectedStudentKey, String updatedStudentListJson) {
        // A null JSON value removes that key's cached entry instead of storing null.
        this.selectedStudentKey = selectedStudentKey;
        if (null != updatedStudentListJson) {
            classInfoCache.put(selectedStudentKey, updatedStudentListJson);
        } else {
            classInfoCache.remove(selectedStudentKey);
        }
    }

    @Override
    public void setSelectionStatus(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Entering selection mode marks the session as changed; leaving it does not undo that
        // mark.
        if (selectionMode) {
            hasChanges = true;
        }
    }
}
