/*
 * Shows the current-term courses with their attendance in a pull-to-refresh list, topped by a
 * header of overall figures. Each load is a two-step chain. The current-term request runs first,
 * and its success or error handler then sends the attendance request. The attendance handler
 * merges records into the term list and redraws. The terms list, the attendance totals and the
 * requestInProgress flag are shared across these callbacks, and parent accounts are served the
 * child whose ukid arrives in the fragment arguments.
 */
package com.privatra.collpoll.academics.studentacademics.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.academics.attendance.dto.ClassAggregateAttendance;
import com.privatra.collpoll.academics.studentacademics.AcademicListAdapter;
import com.privatra.collpoll.academics.studentacademics.dto.AcademicTerm;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.dto.UserTypes;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentTermFragment extends AbstractFragment implements ResponseListener {

    /**
     * Rows backing the adapter; the current-term response replaces this list object, so the
     * adapter only sees new data once updateListView hands it over.
     */
    private List<AcademicTerm> terms;
    private AcademicListAdapter adapter;
    private ListView listView;
    private TextView noPostsTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Overall percentage as the server sent it; updateHeader appends the percent sign and falls
     * back to "0" while null.
     */
    private String overallAttendance = null;
    /**
     * Sums over every attendance record with a non-null count, reset to zero at the start of each
     * parseAttendance call.
     */
    private Integer totalClasses;
    private Integer presentClasses;
    private View headerView;
    private TextView overallAttendanceTextView;
    private TextView totalClassesTextView;
    /**
     * Guards only the current-term request; cleared by any success response, by the current-term
     * error and by the no-network callback, so overlapping refreshes cannot start the chain twice.
     */
    private boolean requestInProgress = false;
    /**
     * Ukid of the child a parent account is viewing; stays null when the fragment has no arguments
     * and becomes -1 when the arguments lack the key.
     */
    private Integer activeStudentUkid;
    private Gson gson;
    private User user;

    public CurrentTermFragment() {
        // Required empty public constructor
    }

    public static CurrentTermFragment newInstance() {
        return new CurrentTermFragment();
    }

    /**
     * Builds a row for an attendance record that matches no course in the term list, copying class
     * id and course name so the row can still be shown.
     */
    private AcademicTerm createAcademicTerm(ClassAggregateAttendance classAggregateAttendance) {
        AcademicTerm academicTerm = new AcademicTerm();
        academicTerm.setClassAggregateAttendance(classAggregateAttendance);
        academicTerm.setClassId(classAggregateAttendance.getClassId());
        academicTerm.setCourseName(classAggregateAttendance.getCourseName());
        return academicTerm;
    }

    /**
     * First request of the load chain; while the flag is set, calls from swipes or reconnection
     * are dropped.
     */
    private void requestCurrentTerm() {
        if (!requestInProgress) {
            FeedManagementApiService.getCurrentAcademicTermDetails("currentTermRequestTag",
                    Utils.getToken(activity), this, activity);
            requestInProgress = true;
        }
    }

    /**
     * Sent only from the current-term callbacks. A parent account asks for the selected child's
     * ukid, any other user type for its own; user is loaded in onCreateView, before any response
     * can arrive.
     */
    private void requestAttendance() {
        Integer userUkid = null;
        if (user.getUserType().equals(UserTypes.PARENT.getOriginalUserTypes())) {
            userUkid = activeStudentUkid;
        } else {
            userUkid = user.getUkid();
        }
        AttendanceApiService.getClassAttendanceDetails("attendanceRequestTag",
                Utils.getToken(activity), userUkid, this, activity);
    }

    /**
     * Shows the spinner itself because the first load and the try-again button, unlike a swipe, do
     * not trigger it through the layout.
     */
    private void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        requestCurrentTerm();
    }

    private void setupAdapter() {
        adapter = new AcademicListAdapter(activity, terms);
        listView.setAdapter(adapter);
    }

    /**
     * With existing terms, each record is attached to every term whose courseId equals its own,
     * and unmatched records are appended as new rows; with no terms, one row is made per record.
     * Example: records with totals 20 and 10 and present counts 18 and null give totalClasses 30
     * and presentClasses 18.
     */
    private void parseAttendance(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            overallAttendance = jsonObject.getString("overallAttendance");
            // Reset before parsing so refreshes do not accumulate; if "courses" is missing, the
            // exception leaves both at zero while overallAttendance already holds the new value.
            presentClasses = 0;
            totalClasses = 0;
            JSONArray jsonArray = jsonObject.getJSONArray("courses");
            Type classAttendance = new TypeToken<ArrayList<ClassAggregateAttendance>>() {
            }.getType();
            List<ClassAggregateAttendance> classAttendanceList = gson.fromJson(jsonArray.toString(), classAttendance);
            if (terms != null && terms.size() > 0) {
                for (ClassAggregateAttendance classAggregateAttendance : classAttendanceList) {
                    boolean found = false;
                    if (classAggregateAttendance.getTotalClasses() != null)
                        totalClasses += classAggregateAttendance.getTotalClasses();
                    if (classAggregateAttendance.getPresentClasses() != null)
                        presentClasses += classAggregateAttendance.getPresentClasses();
                    // Scans all terms instead of stopping at the first match, so terms sharing a
                    // course id all receive the same record.
                    Iterator<AcademicTerm> iterator = terms.iterator();
                    while (iterator.hasNext()) {
                        AcademicTerm academicTerm = iterator.next();
                        if (academicTerm.getCourseId() != null && academicTerm.getCourseId().equals(classAggregateAttendance.getCourseId())) {
                            found = true;
                            academicTerm.setClassAggregateAttendance(classAggregateAttendance);
                        }
                    }
                    if (!found)
                        terms.add(createAcademicTerm(classAggregateAttendance));
                }
            } else {
                // Reached when the current-term step yielded no rows, for instance after its error
                // handler cleared the list, so attendance alone builds them.
                if (terms == null)
                    terms = new ArrayList<>();
                else
                    terms.clear();
                for (ClassAggregateAttendance classAggregateAttendance : classAttendanceList) {
                    if (classAggregateAttendance.getTotalClasses() != null)
                        totalClasses += classAggregateAttendance.getTotalClasses();
                    if (classAggregateAttendance.getPresentClasses() != null)
                        presentClasses += classAggregateAttendance.getPresentClasses();
                    terms.add(createAcademicTerm(classAggregateAttendance));
                }
            }
        } catch (JSONException e) {
            // A malformed body only logs the error; updateListView still runs afterwards on
            // whatever the list holds.
            e.printStackTrace();
        }
    }

    /**
     * Runs after every attendance response, success or error. A non-empty list goes to the
     * adapter, which is created if absent, and the header is refreshed; an empty list hides the
     * list and shows the empty-state text.
     */
    private void updateListView() {
        if (terms.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setAcademicTermList(terms);
            } else {
                setupAdapter();
            }
            updateHeader();
        } else {
            listView.setVisibility(View.GONE);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
    }

    private void updateHeader() {
        // The header is detached before being filled and re-added, so repeated refreshes never
        // stack copies of the same view.
        if (listView.getHeaderViewsCount() > 0) {
            View headerView = this.headerView;
            if (headerView != null)
                listView.removeHeaderView(headerView);
        }
        if (presentClasses == null) presentClasses = 0;
        if (totalClasses == null) totalClasses = 0;
        if (overallAttendance == null) overallAttendance = "0";
        // Example: overallAttendance "85.5", presentClasses 18 and totalClasses 30 render "Overall
        // Attendance : 85.5%" and "Total Classes : 18/30", with the values coloured through the
        // font tag.
        overallAttendanceTextView.setText(Html.fromHtml("Overall Attendance : <font color='#222222'>" + overallAttendance + "%</font>"));
        totalClassesTextView.setText(Html.fromHtml("Total Classes : <font color='#222222'>" + presentClasses + "/" + totalClasses + "</font>"));
        listView.addHeaderView(headerView);
    }

    @Override
    public void onConnectedToInternet() {
        // listView is null until onCreateView, so a connectivity change before that only reaches
        // the base class.
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            if (!requestInProgress)
                requestCurrentTerm();
            noPostsTextView.setVisibility(View.GONE);
        }
        super.onConnectedToInternet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        terms = new ArrayList<>();
        gson = CollPollApplication.getInstance().getGson();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_current_term, container, false);
        listView = (ListView) view.findViewById(R.id.academicsListView);
        noPostsTextView = (TextView) view.findViewById(R.id.noPostsTextView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.academicsSwipeRefreshLayout);
        headerView = getLayoutInflater().inflate(R.layout.layout_current_term_header, null);
        headerView.setTag(this.getClass().getSimpleName() + "header");
        overallAttendanceTextView = (TextView) headerView.findViewById(R.id.overallAttendanceTextView);
        totalClassesTextView = (TextView) headerView.findViewById(R.id.totalClassesTextView);
        user = Utils.getUserDetails(activity);
        if (getArguments() != null) {
            activeStudentUkid = getArguments().getInt("activeStudentUkid", -1);
        }
        setupAdapter();
        // Posting defers the first load until onCreateView has returned and the views are in
        // place.
        swipeRefreshLayout.post(this::startRefresh);
        // A swipe already shows the spinner, so the listener calls the request directly rather
        // than startRefresh.
        swipeRefreshLayout.setOnRefreshListener(this::requestCurrentTerm);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        return view;
    }

    @Override
    public void onDisconnectedFromInternet() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
        super.onDisconnectedFromInternet();
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (requestTag) {
            // A failed term request does not end the load: terms are emptied and attendance is
            // still fetched, so its handler builds rows from attendance alone.
            case "currentTermRequestTag":
                requestInProgress = false;
                terms.clear();
                requestAttendance();
                break;
            case "attendanceRequestTag":
                // Shows whatever rows the term step left before reporting the error; the dialog is
                // skipped while paused because isFragmentAlive is then false.
                updateListView();
                if (isFragmentAlive) {
                    AlertUtil.getAlertDialog(activity, null,
                            getResources().getString(R.string.server_error),
                            getResources().getString(android.R.string.ok)).show();
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .setPositiveButton(R.string.try_again, (dialog, which) -> {
                            dismissDialog(dialog, which);
                            startRefresh();
                    })
                    .show();
        }
        requestInProgress = false;
        noPostsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFragmentAlive gates the error dialogs, so none appears while the fragment is paused.
        isFragmentAlive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentAlive = true;
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        requestInProgress = false;
        noPostsTextView.setVisibility(View.GONE);
        switch (requestTag) {
            case "currentTermRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String res = jsonObject.getString("res");
                    Type classAttendance = new TypeToken<ArrayList<AcademicTerm>>() {
                    }.getType();
                    terms.clear();
                    // "res" carries the array as a JSON string; any other content, including the
                    // failure marker, leaves terms empty for the attendance step.
                    if (!res.equals("FAILURE") && res.startsWith("[")) {
                        terms = gson.fromJson(res, classAttendance);
                    }
                    // Reached only if the body parsed; a JSONException skips the attendance
                    // request, so the chain stops with the spinner already hidden.
                    requestAttendance();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "attendanceRequestTag":
                parseAttendance(response);
                updateListView();
                break;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
