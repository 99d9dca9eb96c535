/*
 * Shows an assignment's submissions in a tabbed ViewPager and lets the user publish grades once
 * every submission has one. The class and assignment ids and the physical and showGrade flags
 * arrive in a "dataSet" bundle. onCreate reads them, starts the first fetch, and wires up the
 * pager and pull-to-refresh. Both network calls report back through the ResponseListener methods,
 * which are matched by request tag. A fetch replaces the submissions list and refreshes the
 * adapter and footer, while a successful publish sets showGrade and swaps the footer.
 */
package com.privatra.collpoll.classroom;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.adapter.SubmissionListFragmentAdapter;
import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SubmissionsListActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.submissionsSwipeRefreshLayout)
    SwipeRefreshLayout submissionsSwipeRefreshLayout;

    @BindView(R.id.footerViewSwitcher)
    ViewSwitcher footerViewSwitcher;
    /**
     * physical changes the title to "Students" and hides the tabs. showGrade chooses which footer
     * child the ViewSwitcher shows, and it becomes true after a successful publish.
     */
    private boolean physical, showGrade;
    /**
     * -1 means the id was not supplied; loadSubmissions then sends no request and only stops the
     * refresh spinner.
     */
    private Integer classId = -1, assignmentId = -1;
    private User user;
    /**
     * Replaced whole by each non-empty fetch result; an empty JSON array keeps the previous list.
     */
    private ArrayList<AssignmentSubmissionList> submissions;
    private SubmissionListFragmentAdapter adapter;
    /**
     * Shown only while a publish request runs; every response callback dismisses it if it is
     * showing.
     */
    private ProgressDialog progressDialog;

    public interface SubmissionResponseListener {
        void refreshSubmissionList(ArrayList<AssignmentSubmissionList> submissionList, Integer assignmentId);
    }

    /**
     * Publishes only when isAllStudentsGraded holds, and only after a non-cancelable yes/no
     * confirmation; otherwise an alert asks the user to grade every student. The faculty analytics
     * event is logged on every click, whatever the dialog outcome.
     */
    @OnClick(R.id.publishGradeTextView)
    void publishGradeOnClick() {
        if (isAllStudentsGraded()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(getString(R.string.assignment_action_publish_title))
                    .setMessage(getString(R.string.assignment_action_publish_confirmation))
                    .setPositiveButton(R.string.yes, (dialog, which) -> onPublishConfirmed(dialog, which))
                    .setNegativeButton(R.string.no, (dialog, which) ->
                            dismissCancelDialog(dialog, which)).setCancelable(false);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } else {
            AlertUtil.getAlertDialog(this, null, getString(R.string.grade_all_students),
                    getString(android.R.string.ok)).setCancelable(false).show();
        }

        if(User.withContext(this).isFaculty())
            Utils.logEvents(AnalyticsTypes.fa_assign_publish_grades, new Bundle());
    }

    /**
     * Pull-to-refresh entry point; reuses the ids read in onCreate.
     */
    private void reloadSubmissions() {
        loadSubmissions(classId, assignmentId);
    }

    private static void dismissRetryDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void setRefreshEnabled(boolean enable) {
        if (submissionsSwipeRefreshLayout != null)
            submissionsSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Turns the spinner on first, so a call from onCreate or onActivityResult shows progress the
     * same way a pull does. The result arrives later in onSuccessResponse, onErrorResponse or
     * onNoNetworkConnection under the tag getAssignmentSubmissionsTag.
     */
    private void loadSubmissions(Integer classId, Integer assignmentId) {
        if (submissionsSwipeRefreshLayout != null && !submissionsSwipeRefreshLayout.isRefreshing()) {
            submissionsSwipeRefreshLayout.setRefreshing(true);
        }

        // Without a user, a ukid or both ids, no request is sent, so no callback will stop the
        // spinner and it is switched off here.
        if (null == user || null == user.getUkid() || classId == -1 || assignmentId == -1) {
            if (submissionsSwipeRefreshLayout != null && submissionsSwipeRefreshLayout.isRefreshing())
                submissionsSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        ClassroomApiService.getAssignmentSubmissions("getAssignmentSubmissionsTag", Utils.getToken(this),
                assignmentId, this, this);
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * publishGrades shows the progress dialog before the confirmation dialog is dismissed.
     */
    private void onPublishConfirmed(DialogInterface dialog, int which) {
        publishGrades();
        dialog.dismiss();
    }

    /**
     * The switcher stays hidden until the first successful fetch. With two children, showNext or
     * showPrevious toggles between them. If showGrade is true and the publish button is showing,
     * it moves to the other child; if showGrade is false and another child is showing, it moves
     * back to the publish button. A repeat call with the same flag changes nothing.
     */
    private void updateFooterView() {
        if (footerViewSwitcher.getVisibility() == View.GONE) {
            footerViewSwitcher.setVisibility(View.VISIBLE);
        }
        if (showGrade) {
            if (footerViewSwitcher.getCurrentView().getId() == R.id.publishGradeTextView) {
                footerViewSwitcher.showNext();
            }
        } else {
            if (footerViewSwitcher.getCurrentView().getId() != R.id.publishGradeTextView) {
                footerViewSwitcher.showPrevious();
            }

        }
    }

    private void publishGrades() {
        progressDialog.show();
        ClassroomApiService.publishGrade("publishAssignmentGradeTag", Utils.getToken(SubmissionsListActivity.this), assignmentId,
                this, SubmissionsListActivity.this);
    }

    private void refreshAdapter() {
        adapter.notifyArraylistChanges(submissions);
    }

    /**
     * Returns false at the first entry whose grade is null or empty. An empty list returns true,
     * so publishing is offered before any submissions load.
     */
    public boolean isAllStudentsGraded() {
        for (AssignmentSubmissionList unGradedStudent : submissions) {
            if (null == unGradedStudent.getGrade() || unGradedStudent.getGrade().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 78 reloads the list, whatever the resultCode.
        if (requestCode == Constants.REQUEST_CODE_SUBMITTED_ASSIGNMENT_FILES_ACTIVITY) {
            loadSubmissions(classId, assignmentId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submissions);
        ButterKnife.bind(this);

        // The values sit in a nested Bundle under the "dataSet" extra; missing keys fall back to
        // -1 or false.
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = (Bundle) getIntent().getExtras().get("dataSet");
            if (null != bundle) {
                classId = bundle.getInt("classId", -1);
                assignmentId = bundle.getInt("assignmentId", -1);
                physical = bundle.getBoolean("physical", false);
                showGrade = bundle.getBoolean("showGrade", false);
            }
        }

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            if (physical)
                getSupportActionBar().setTitle("Students");
            else
                getSupportActionBar().setTitle("Submissions");
        }

        progressDialog = new ProgressDialog(SubmissionsListActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        // user must be set before loadSubmissions, which returns early when it is null.
        user = Utils.getUserDetails(this);

        loadSubmissions(classId, assignmentId);

        // Set up the ViewPager with the sections adapter.
        ViewPager viewPager = findViewById(R.id.container);

        // Starts empty, so isAllStudentsGraded and the adapter have a list before the first
        // response.
        submissions = new ArrayList<>();
        adapter = new SubmissionListFragmentAdapter(getSupportFragmentManager(),
                assignmentId, physical);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        if(physical)
            tabLayout.setVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Pull-to-refresh is turned off while the pager is dragged or settling and back on
            // when it goes idle, so a page swipe does not also start a reload.
            @Override
            public void onPageScrollStateChanged(int state) {
                setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        submissionsSwipeRefreshLayout.setOnRefreshListener(this::reloadSubmissions);

        submissionsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
    }

    /**
     * Every failure first stops the spinner and the progress dialog. It then shows an alert chosen
     * by request tag, but only while the activity is resumed.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        if (submissionsSwipeRefreshLayout != null && submissionsSwipeRefreshLayout.isRefreshing()) {
            submissionsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            case "publishAssignmentGradeTag":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(SubmissionsListActivity.this, null,
                            "Failed to publish grades. Please try again.",
                            getString(android.R.string.ok)).setCancelable(false).show();
                break;
            // Unlike the publish error, this alert can be cancelled.
            case "getAssignmentSubmissionsTag":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(SubmissionsListActivity.this, null,
                            getString(R.string.server_error),
                            getString(android.R.string.ok)).show();
        }
    }

    /**
     * Only a failed fetch gets an alert here. Its try-again button dismisses the dialog and
     * resends the request.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (submissionsSwipeRefreshLayout != null && submissionsSwipeRefreshLayout.isRefreshing()) {
            submissionsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            case "getAssignmentSubmissionsTag":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(SubmissionsListActivity.this, null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok)).setPositiveButton(R.string.try_again,
                            (dialog, which) -> {
                                dismissRetryDialog(dialog, which);
                                reloadSubmissions();
                            }).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false for every item, including home after onBackPressed runs.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isActivityAlive gates every dialog shown from the response callbacks.
        isActivityAlive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityAlive = true;
    }


    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (submissionsSwipeRefreshLayout != null && submissionsSwipeRefreshLayout.isRefreshing()) {
            submissionsSwipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        Gson gson = CollPollApplication.getInstance().getGson();
        switch (requestTag) {
            case "getAssignmentSubmissionsTag":
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // A non-empty array is parsed with Gson into the list. refreshAdapter and
                    // updateFooterView run either way, so the footer appears even when there are
                    // no submissions.
                    if (jsonArray.length() > 0)
                        submissions = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<AssignmentSubmissionList>>() {
                        }.getType());
                    refreshAdapter();
                    updateFooterView();
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case "publishAssignmentGradeTag":
                // If the activity is paused when the publish succeeds, no alert is shown, but
                // showGrade is still set and the footer switched.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(SubmissionsListActivity.this, null, "Grades have been published successfully",
                            getString(android.R.string.ok)).setCancelable(false).show();
                }
                showGrade = true;
                updateFooterView();
        }
    }
}
