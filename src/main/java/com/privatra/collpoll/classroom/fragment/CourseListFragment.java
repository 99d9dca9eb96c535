/*
 * Shows the signed-in user's courses in a list with pull-to-refresh and live search. onCreateView
 * binds the views, reads the shared Gson and user, attaches the adapter and starts a fetch through
 * refreshClasses. The reply comes back through the ResponseListener callbacks, matched by the
 * request tag. onSuccessResponse parses a JSON array into courseList, and filterCourses narrows
 * that list by searchQuery before passing it to the adapter. setContentVisibility switches between
 * the list and the empty-state text, and failures clear courseList, show the empty state and
 * record a log entry.
 */
package com.privatra.collpoll.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.ClassroomApiService;
import com.privatra.collpoll.classroom.adapter.CourseListAdapter;
import com.privatra.collpoll.classroom.dto.CourseDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseListFragment extends AbstractFragment implements ResponseListener {

    public static final String TAG = CourseListFragment.class.getSimpleName();
    @BindView(R.id.classListView)
    ListView classListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noClassesFoundTextView)
    TextView noClassesFoundTextView;
    @BindView(R.id.classListSearchView)
    SearchView classListSearchView;
    private CourseListAdapter adapter;
    private Gson gson;
    /**
     * Holds the last parsed server list. Each successful fetch replaces it and each failure clears
     * it; filterCourses always narrows this list.
     */
    private List<CourseDetails> courseList;
    private User user;
    /**
     * Holds the latest text from the search view. It is null until the user first types, and null
     * or empty means no filter.
     */
    private String searchQuery;

    /**
     * Shows the refresh spinner unless it is already spinning, then requests the classes. The
     * result arrives in onSuccessResponse, onErrorResponse or onNoNetworkConnection under the tag
     * getClassesRequestTag, and each of these stops the spinner. With no user, nothing is
     * requested.
     */
    private void refreshClasses() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (user != null) {
            ClassroomApiService.getClassesV2("getClassesRequestTag", Utils.getToken(activity), this, activity);
        }
    }

    private void filterCourses() {
        List<CourseDetails> filteredCourseList = new ArrayList<>();
        // Keep the courses whose class, course or (for non-faculty users) faculty name contains the query
        if (searchQuery != null && !searchQuery.isEmpty() && courseList != null && courseList.size() > 0) {
            for (CourseDetails courseDetails : courseList) {
                // Both sides are lowercased, so the query "PHY" matches the course name "Applied
                // Physics". Faculty users are matched on class and course name only and never on
                // the faculty field.
                if (user != null && user.getUserType().equals("faculty")) {
                    if ((courseDetails.getClassName() != null && courseDetails.getClassName().toLowerCase().contains(searchQuery.toLowerCase())) || (courseDetails.getCourseName() != null && courseDetails.getCourseName().toLowerCase().contains(searchQuery.toLowerCase()))) {
                        filteredCourseList.add(courseDetails);
                    }
                } else {
                    if ((courseDetails.getClassName() != null && courseDetails.getClassName().toLowerCase().contains(searchQuery.toLowerCase())) || (courseDetails.getCourseName() != null && courseDetails.getCourseName().toLowerCase().contains(searchQuery.toLowerCase()))
                            || (courseDetails.getFaculty() != null && courseDetails.getFaculty().toLowerCase().contains(searchQuery.toLowerCase()))) {
                        filteredCourseList.add(courseDetails);
                    }
                }
            }
        }

        // A null or empty query shows the whole loaded list. A non-empty query with no loaded
        // courses leaves the result empty, which shows the empty-state text.
        if (courseList != null && courseList.size() > 0 && (searchQuery == null || searchQuery.isEmpty()))
            filteredCourseList.addAll(courseList);

        // Reuses the existing adapter when there is one and creates and attaches a new one
        // otherwise; either way the adapter also receives the query.
        if (adapter != null) {
            adapter.setCourseDetailsList(filteredCourseList, searchQuery);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new CourseListAdapter(activity, filteredCourseList, user != null ? user.getUserType() : null, searchQuery);
            classListView.setAdapter(adapter);
        }
        if (filteredCourseList.size() > 0)
            setContentVisibility(View.GONE);
        else
            setContentVisibility(View.VISIBLE);
    }

    /**
     * Gives the empty-state text the passed visibility and the list the opposite one: GONE shows
     * the list and hides the text, and VISIBLE does the reverse. The null checks let this run
     * after the view fields have been cleared.
     */
    private void setContentVisibility(int visibility) {
        if (noClassesFoundTextView != null)
            noClassesFoundTextView.setVisibility(visibility);
        if (classListView != null) {
            classListView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    public String getCollegeName() {
        return user != null ? user.getCollegeName() : null;
    }

    /**
     * Returns the user id as text for log entries, or null when there is no user or no id.
     */
    public String getUserId() {
        return user != null && user.getUkid() != null ? String.valueOf(user.getUkid()) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_class_list);

        // Binding has to happen first, because every view field below is null until it does.
        ButterKnife.bind(this, view);

        gson = CollPollApplication.getInstance().getGson();
        user = CollPollApplication.getInstance().getUser();
        // courseList may still be null at this point; the adapter gets its data once the fetch
        // returns.
        adapter = new CourseListAdapter(activity, courseList, user != null ? user.getUserType() : null, searchQuery);
        classListView.setAdapter(adapter);
        refreshClasses();
        // This call is what makes onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);

        swipeRefreshLayout.setOnRefreshListener(() -> CourseListFragment.this.refreshClasses());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        classListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the first row sits fully at the top. For
                // example, with firstVisibleItem 0 and the first child's top at -12 pixels, the
                // list is scrolled part way, so swiping stays disabled.
                int topRowVerticalPosition = (classListView == null || classListView.getChildCount() == 0) ? 0 : classListView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        if (user != null && user.getUserType().equals("faculty"))
            classListSearchView.setQueryHint("Search by course, class...");
        else
            classListSearchView.setQueryHint("Search by course, class, faculty...");
        classListSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Consumes the submit event without doing anything else, because filtering already
                // runs on every text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters the list that is already loaded; no new request is
                // sent.
                searchQuery = newText;
                filterCourses();
                return true;
            }
        });
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Clearing the list means later searches find nothing until a fetch succeeds.
        if ("getClassesRequestTag".equals(tag)) {
            if (courseList != null)
                courseList.clear();
            setContentVisibility(View.VISIBLE);
            String message = "get classes api failed";
            // statusCode stays null when there was no HTTP response. In that case the decode below
            // throws, and the generic message is kept.
            Integer statusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
            try {
                message = "get classes api failed with " + new String(error.networkResponse.data, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            RegisterLog.Companion.registerErrorLog("CourseListFragment", AnalyticsTypes.HOME_CLASSROOM_FAILURE, statusCode, message, getUserId(), getCollegeName());
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if ("getClassesRequestTag".equals(tag)) {
            if (courseList != null)
                courseList.clear();
            setContentVisibility(View.VISIBLE);
            RegisterLog.Companion.registerInfoLog("CourseListFragment", AnalyticsTypes.HOME_CLASSROOM_FAILURE, "No internet connection", getUserId(), getCollegeName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_qr_code_scan).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if ("getClassesRequestTag".equals(tag)) {
            Type type = new TypeToken<List<CourseDetails>>() {
            }.getType();
            // Only a body starting with "[" is parsed as a list of CourseDetails. An empty body or
            // one with any other shape is logged as an empty response.
            if (response != null && !response.isEmpty() && response.startsWith("[")) {
                courseList = gson.fromJson(response, type);
                if (courseList != null && courseList.size() > 0) {
                    // With an active query, the new data goes through filterCourses so it matches
                    // what the user typed; otherwise the whole list goes straight to the adapter.
                    if (searchQuery != null && !searchQuery.isEmpty()) {
                        filterCourses();
                    } else {
                        if (adapter != null) {
                            adapter.setCourseDetailsList(courseList, searchQuery);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new CourseListAdapter(activity, courseList, user != null ? user.getUserType() : null, searchQuery);
                            classListView.setAdapter(adapter);
                        }
                        setContentVisibility(View.GONE);
                    }
                } else {
                    // An empty array "[]" ends up here, which shows the empty-state text and
                    // records a log entry.
                    setContentVisibility(View.VISIBLE);
                    RegisterLog.Companion.registerInfoLog("CourseListFragment", AnalyticsTypes.HOME_CLASSROOM_FAILURE, "Class list is empty or null", getUserId(), getCollegeName());
                }
            } else {
                setContentVisibility(View.VISIBLE);
                RegisterLog.Companion.registerInfoLog("CourseListFragment", AnalyticsTypes.HOME_CLASSROOM_FAILURE, "Api success but empty response", getUserId(), getCollegeName());
            }
        }
    }
}
