/*
 * Shows a class's assignments in a pull-to-refresh list. onCreateView reads classId and title from
 * the arguments, loads the user and starts a request through ClassroomApiService with this
 * fragment as the listener. onSuccessResponse parses the upcoming and previous lists from the res
 * object, then either shows a no-assignments message or builds an AssignmentListAdapter through
 * setUpAdapter. Both failure callbacks stop the spinner, show the empty message when nothing is
 * loaded, and raise an alert only while isFragmentAlive is set by onResume. refreshFragment reruns
 * the same load.
 */
package com.privatra.collpoll.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomApiService;
import com.privatra.collpoll.classroom.adapter.AssignmentListAdapter;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignmentsFragment extends AbstractFragment implements ResponseListener {

    private RecyclerView                   assignmentsRecyclerView;
    /**
     * Both lists start empty in onCreate. A list is replaced, not merged, when a response holds an
     * array for it; a response without one keeps the earlier list.
     */
    private ArrayList<ClassAssignment>     previousAssignments;
    private ArrayList<ClassAssignment>     upcomingAssignments;
    private TextView noAssignmentsTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private User         user;
    private Integer      classId;
    private Bundle       arguments;
    private String       title  = "";

    /**
     * Sets no arguments, so without a later setArguments call classId stays null and
     * loadAssignments does nothing.
     */
    public static AssignmentsFragment newInstance() {
        AssignmentsFragment fragment = new AssignmentsFragment();
        return fragment;
    }

    /**
     * Skips the request while classId or user is null. The tag passed here must equal the case
     * label in onSuccessResponse, or the response is ignored.
     */
    private void loadAssignments(Integer classId) {
        if (classId == null || user == null) {
            return;
        }
        // Turns the spinner on for loads started from code, such as the first load and
        // refreshFragment; during a swipe it is already running.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        ClassroomApiService.getAssignmentsForClass("getClassLessonsTag", Utils.getToken(activity), classId, user.getUkid(),
                this, activity);
    }

    /**
     * VISIBLE shows the empty message and hides the list, and GONE does the reverse. Any other
     * value, such as INVISIBLE, also hides the list.
     */
    private void updateVisibility(int visibility) {
        noAssignmentsTextView.setVisibility(visibility);
        assignmentsRecyclerView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a flat row list of marker strings and assignments. Previous assignments are not added
     * as rows: only a show marker goes in, and the full list is passed to the adapter separately.
     * For 2 upcoming and 3 previous items the rows are header, item, item, header and show marker,
     * five in all.
     */
    private void setUpAdapter() {
        assignmentsRecyclerView.setVisibility(View.VISIBLE);
        ArrayList<Object> mergedAssignmentItems = new ArrayList<>();
        mergedAssignmentItems.add("header_upcoming_assignment");
        if (upcomingAssignments != null && upcomingAssignments.size() > 0) {
            mergedAssignmentItems.addAll(upcomingAssignments);
        } else {
            mergedAssignmentItems.add("empty_upcoming_assignment");
        }
        mergedAssignmentItems.add("header_previous_assignment");
        if (previousAssignments != null && previousAssignments.size() > 0) {
            mergedAssignmentItems.add("show_previous_assignment");
        } else {
            mergedAssignmentItems.add("empty_previous_assignment");
        }
        // Each successful load sets a new adapter and layout manager, replacing the old ones.
        AssignmentListAdapter assignmentListAdapter = new AssignmentListAdapter(activity, arguments, mergedAssignmentItems,
                previousAssignments);
        assignmentsRecyclerView.setAdapter(assignmentListAdapter);
        assignmentsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upcomingAssignments = new ArrayList<>();
        previousAssignments = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_classroom_assignments, container, false);
        assignmentsRecyclerView = root.findViewById(R.id.upcomingAssignmentsRecyclerView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        noAssignmentsTextView = root.findViewById(R.id.noAssignmentsFoundTextView);
        user = Utils.getUserDetails(activity);
        arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so whenever arguments exist classId is
            // non-null and the load is attempted.
            classId = arguments.getInt("classId");
            title = arguments.getString("title");
        }
        loadAssignments(classId);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAssignments(classId);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        return root;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The empty message appears only when both lists are empty, so a failed refresh leaves
        // earlier results on screen.
        if ((upcomingAssignments == null || upcomingAssignments.size() == 0) && (previousAssignments == null
                || previousAssignments.size() == 0)) {
            updateVisibility(View.VISIBLE);
        }
        // isFragmentAlive is set true in onResume and false in onPause, so no dialog is raised
        // while the fragment is paused.
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if ((upcomingAssignments == null || upcomingAssignments.size() == 0) && (previousAssignments == null
                || previousAssignments.size() == 0)) {
            updateVisibility(View.VISIBLE);
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // The spinner is stopped before parsing, so it also stops when parsing fails.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (tag) {
            case "getClassLessonsTag":
                try {
                    Gson       gson                = CollPollApplication.getInstance().getGson();
                    Type       assignmentListType = new TypeToken<List<ClassAssignment>>() {
                    }.getType();
                    JSONObject jsonObject          = new JSONObject(response);
                    if (!jsonObject.isNull("res")) {
                        // res is read as a string and parsed again, which accepts it either as a
                        // nested object or as JSON-encoded text.
                        JSONObject resObject = new JSONObject(jsonObject.getString("res"));
                        // A list is parsed only when its value is present, non-null and its text
                        // starts with [. An array replaces the stored list; any other form keeps
                        // it.
                        if (resObject.has("upcomingAssignments") && !resObject.isNull("upcomingAssignments") && resObject.getString("upcomingAssignments").startsWith("[")) {
                            upcomingAssignments = gson.fromJson(resObject.getString("upcomingAssignments"), assignmentListType);
                        }
                        if (resObject.has("previousAssignments") && !resObject.isNull("previousAssignments") && resObject.getString("previousAssignments").startsWith("[")) {
                            previousAssignments = gson.fromJson(resObject.getString("previousAssignments"), assignmentListType);
                        }
                    }
                    // This check runs after parsing, so when res is null the choice rests on the
                    // lists left from earlier loads.
                    if ((upcomingAssignments == null || upcomingAssignments.size() <= 0) && (previousAssignments == null || previousAssignments.size() <= 0)) {
                        updateVisibility(View.VISIBLE);
                    } else {
                        updateVisibility(View.GONE);
                        setUpAdapter();
                    }
                } catch (JSONException e) {
                    // A malformed response goes to onErrorResponse with a null error, which that
                    // method never reads, so the empty message and alert follow the same rules as
                    // a server error.
                    e.printStackTrace();
                    onErrorResponse(null, tag);
                }
                break;
            default:
                break;
        }
    }

    public void refreshFragment() {
        loadAssignments(classId);
    }

}
