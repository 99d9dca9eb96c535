/*
 * Shows one course's attendance records, newest first, with present and absent totals. onCreate
 * takes the class id and title from a ClassAggregateAttendance in the intent, or from the
 * attendance push's classId and className extras, sets up the list
 * and swipe-to-refresh, and then posts a first refresh. requestAttendance sends one request at a
 * time through AttendanceApiService, with isRequestPending guarding against overlap, and the
 * ResponseListener callbacks clear that flag and stop the spinner. A successful reply is parsed,
 * sorted by TimeComparator and counted by computeCounts, then handed to AttendanceListAdapter
 * along with a per-date label map.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.dto.ClassAggregateAttendance;
import com.privatra.collpoll.academics.studentacademics.dto.AttendanceDetails;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceActivity extends AbstractActivity implements ResponseListener {
    @BindView(R.id.attendanceSwipeRefreshLayout)
    SwipeRefreshLayout attendanceSwipeRefreshLayout;
    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;
    @BindView(R.id.attendanceTitleTextView)
    TextView titleTextView;
    @BindView(R.id.attendancePresentTextView)
    TextView presentTextView;
    @BindView(R.id.attendanceAbsentTextView)
    TextView absentTextView;
    @BindView(R.id.attendanceListView)
    ListView attendanceListView;

    private AttendanceListAdapter adapter;
    private List<AttendanceDetails> attendanceList;
    /**
     * Null when neither an aggregate nor a push's class id came with the intent; in that case
     * requestAttendance never sends anything and only the empty message shows.
     */
    private Integer classId;
    private ClassAggregateAttendance classAggregate;
    private String courseName;
    private TimeComparator timeComparator;
    /**
     * Maps a formatted date to "single" or "multiple", depending on how many records fall on that
     * date. computeCounts rebuilds it, and the adapter receives it as its label map.
     */
    private HashMap<String, String> dateStatus;
    /**
     * Running totals. computeCounts only adds to them, so onSuccessResponse resets both to zero
     * before each recount.
     */
    private int presentCount = 0;
    private int absentCount = 0;
    /**
     * True from the moment a request is sent until one of the three response callbacks runs. It
     * stops a swipe or a reconnection from starting a second request in the meantime.
     */
    private boolean isRequestPending = false;
    private boolean backButtonLeadsToHomeActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        timeComparator = new TimeComparator();
        attendanceList = new ArrayList<>();
        dateStatus = new HashMap<>();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.menu_home_attendance));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (getIntent() != null) {
                classAggregate = getIntent().getParcelableExtra("classAggregate");
                backButtonLeadsToHomeActivity = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
        }

        if (classAggregate != null) {
            classId = classAggregate.getClassId();
            courseName = classAggregate.getCourseName();
            if(courseName!= null && !courseName.isEmpty()) {
                titleTextView.setText(courseName);
            }else {
                titleTextView.setText("Course Attendance");
            }
        } else if (getIntent() != null && getIntent().getStringExtra("classId") != null) {
            // The attendance push names the class by its id, as a String, and its name.
            classId = Integer.valueOf(getIntent().getStringExtra("classId"));
            courseName = getIntent().getStringExtra("className");
            titleTextView.setText(courseName != null && !courseName.isEmpty() ? courseName : "Course Attendance");
        } else {
            // With neither, only the empty message is shown; the list and both totals are
            // hidden.
            noPostsTextView.setVisibility(View.VISIBLE);
            attendanceListView.setVisibility(View.GONE);
            presentTextView.setVisibility(View.GONE);
            absentTextView.setVisibility(View.GONE);
        }
        // Shows "Present - 0" and "Absent - 0" until the first reply has been counted.
        updateCountLabels();
        adapter = new AttendanceListAdapter(this, attendanceList, dateStatus);
        attendanceListView.setAdapter(adapter);
        attendanceSwipeRefreshLayout.setOnRefreshListener(
                this::requestAttendance
        );
        attendanceSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        // Posted so it runs after the layout is attached. The fetch is started by hand here
        // because setRefreshing(true) does not call the refresh listener.
        attendanceSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                attendanceSwipeRefreshLayout.setRefreshing(true);
                requestAttendance();
            }
        });
    }

    private void requestAttendance() {
        if (classId != null && !isRequestPending) {
            // The tag "attendanceRequestTag" must match the check in onSuccessResponse, or the
            // reply is ignored there.
            AttendanceApiService.getCourseAttendanceDetails("attendanceRequestTag", Utils.getToken(this), classId, this, this);
            isRequestPending = true;
        } else {
            attendanceSwipeRefreshLayout.setRefreshing(false);
            if (classId == null) {
                attendanceListView.setVisibility(View.GONE);
                noPostsTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts records that are not cancelled and whose final status is "present" or "absent",
     * ignoring case; any other non-empty status counts toward neither total. Every record with a
     * date time, cancelled or not, is also grouped by its formatted date.
     */
    private void computeCounts() {
        dateStatus.clear();
        if(attendanceList!= null){
                for(AttendanceDetails details : attendanceList){
                    if(!details.isCancelled() && details.getFinalStatus()!=null && !details.getFinalStatus().isEmpty()) {
                        if (details.getFinalStatus().equalsIgnoreCase("present")) {
                            presentCount++;
                        } else if(details.getFinalStatus().equalsIgnoreCase("absent")) {
                            absentCount++;
                        }

                    }

                    if(details.getDateTime() != null) {
                        String date = Utils.formatAttendanceDate(details.getDateTime());
                        // For example, three records on one day give "single" after the first,
                        // "multiple" after the second, and the third leaves "multiple" in place.
                        // Records without a date time get no entry.
                        if (!dateStatus.containsKey(date)) {
                            dateStatus.put(date, "single");
                        } else {
                            if (dateStatus.get(date).equals("single")) {
                                dateStatus.put(date, "multiple");
                            }
                        }
                    }
                }
        }
    }

    /**
     * Orders records newest first by epoch timestamp, with null date times last. For example,
     * times 1000 and 2000 compare with lhs smaller, which returns 1, so the 2000 record comes
     * first; two nulls compare as equal.
     */
    public class TimeComparator implements Comparator<AttendanceDetails> {
        @Override
        public int compare(AttendanceDetails lhs, AttendanceDetails rhs) {
            if (lhs.getDateTime() == null && rhs.getDateTime() != null) {
                return 1;
            } else if (lhs.getDateTime() != null && rhs.getDateTime() == null) {
                return -1;
            } else if (lhs.getDateTime() == null && rhs.getDateTime() == null) {
                return 0;
            } else {
                long LHSTime = Utils.getEpochTimeStamp(lhs.getDateTime());
                long RHSTime = Utils.getEpochTimeStamp(rhs.getDateTime());
                if (LHSTime > RHSTime)
                    return -1;
                else if (LHSTime < RHSTime)
                    return 1;
                else
                    return 0;
            }
        }
    }

    private List<AttendanceDetails> parseAttendance(String responseString) {
        Gson gson = CollPollApplication.getInstance().getGson();
        // The TypeToken keeps the element type AttendanceDetails at runtime, which Gson needs to
        // build a typed list instead of generic maps.
        Type listType = new TypeToken<ArrayList<AttendanceDetails>>(){ }.getType();
        return gson.fromJson(responseString, listType);
    }

    @Override
    public void onConnectedToInternet() {
        // Shows the list again and fetches unless a request is already pending. All of this is
        // skipped while the list field is unbound.
        if (attendanceListView != null) {
            attendanceListView.setVisibility(View.VISIBLE);
            if (!isRequestPending) {
                requestAttendance();
            }
        }
        super.onConnectedToInternet();
    }

    @Override
    public void onDisconnectedFromInternet() {
        if (attendanceListView != null) {
            attendanceListView.setVisibility(View.GONE);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
        super.onDisconnectedFromInternet();
    }

    private void updateCountLabels() {
        // Html.fromHtml renders the number in #222222, while the label keeps the TextView's own
        // color.
        presentTextView.setText(Html.fromHtml("Present - <font color=#222222>" + presentCount + "</font>"));
        absentTextView.setText(Html.fromHtml("Absent - <font color=#222222>" + absentCount + "</font>"));
    }

    @Override
    public void onBackPressed() {
        if(backButtonLeadsToHomeActivity){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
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
    protected void onPause() {
        // isActivityAlive is read by the error callbacks, so their alert dialogs are built only
        // while the activity is in the foreground.
        isActivityAlive = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isActivityAlive = true;
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (attendanceSwipeRefreshLayout.isRefreshing()) {
            attendanceSwipeRefreshLayout.setRefreshing(false);
        }
        // Cleared for every reply, whatever its tag, so that a later refresh can be sent.
        isRequestPending = false;
        attendanceListView.setVisibility(View.VISIBLE);
        noPostsTextView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        presentTextView.setVisibility(View.VISIBLE);
        absentTextView.setVisibility(View.VISIBLE);

            if ("attendanceRequestTag".equals(tag)) {
                try {
                    // Totals are reset here because computeCounts only adds to them.
                    presentCount = 0;
                    absentCount = 0;
                    JSONObject responseJSONObject = new JSONObject(response);
                    // The records are the "attendance" array of the response object. A missing key
                    // or a body that is not JSON raises JSONException, which ends in the empty
                    // message.
                    JSONArray JSONArray = responseJSONObject.getJSONArray("attendance");
                    attendanceList.clear();
                    attendanceList = parseAttendance(JSONArray.toString());
                    Collections.sort(attendanceList, timeComparator);
                    if (attendanceList.size() > 0) {
                        computeCounts();
                        // adapter is always created in onCreate, so normally the existing one
                        // receives the new list and labels, and notifyDataSetChanged redraws the
                        // rows.
                        if(adapter!= null){
                            adapter.setAttendanceList(attendanceList);
                            adapter.setLabelMap(dateStatus);
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter = new AttendanceListAdapter(this, attendanceList, dateStatus);
                            attendanceListView.setAdapter(adapter);
                        }
                        updateCountLabels();
                    } else {
                        computeCounts();
                        if (adapter != null) {
                            adapter.setAttendanceList(attendanceList);
                            adapter.setLabelMap(dateStatus);
                            adapter.notifyDataSetChanged();
                        }
                        updateCountLabels();
                        noPostsTextView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    noPostsTextView.setVisibility(View.VISIBLE);
                }
            }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (attendanceSwipeRefreshLayout.isRefreshing()) {
            attendanceSwipeRefreshLayout.setRefreshing(false);
        }
        isRequestPending = false;
        noPostsTextView.setVisibility(View.VISIBLE);
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(
                    this,
                    null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            attendanceSwipeRefreshLayout.setRefreshing(true);
                            requestAttendance();
                        }
                    }).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (attendanceSwipeRefreshLayout.isRefreshing()) {
            attendanceSwipeRefreshLayout.setRefreshing(false);
        }
        isRequestPending = false;
        attendanceListView.setVisibility(View.GONE);
        noPostsTextView.setVisibility(View.VISIBLE);
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(
                    this,
                    getResources().getString(R.string.search_request_failure),
                    getResources().getString(R.string.server_error),
                    getResources().getString(android.R.string.ok)).show();
        }
    }

}
