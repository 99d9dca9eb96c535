/*
 * Lets the user pick a new assignee for one request. It reads requestId and assignedUkid from the
 * launching intent, asks the view model for candidate assignees, and observes its LiveData for the
 * list, loading, API error, no-internet and modified state. When the list arrives, the current
 * assignee's row is found by ukid, preselected and scrolled into view. Tapping rows moves
 * selectedPosition, and the assign button turns the primary color only while that selection
 * differs from the current assignee. Assigning goes through the view model; once it reports a
 * modification, the activity returns RESULT_OK and finishes.
 */
package com.privatra.collpoll.campushelpcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.AssigneeListRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.campushelpcenter.viewmodel.AssigneeListViewModel;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;

public class CHCAssigneeListActivity extends AbstractActivity implements AssigneeListRecyclerAdapter.OnAssigneeListInteractionListener {


    @BindView(R.id.assigneeListSwipeRefreshLayout)
    SwipeRefreshLayout assigneeListSwipeRefreshLayout;
    @BindView(R.id.assigneeListRecyclerView)
    RecyclerView assigneeListRecyclerView;
    @BindView(R.id.errorTitle)
    TextView errorTextView;
    @BindView(R.id.assignButton)
    TextView assignButton;

    private AssigneeListViewModel viewModel;
    /**
     * Stays 0 when the intent has no requestId extra, because it is only written when the extra
     * exists.
     */
    private int requestId;
    /**
     * Index into assignees of the highlighted row, or -1 for no selection.
     */
    private int selectedPosition = -1;
    /**
     * Ukid of the request's current assignee, used both to preselect a row and to decide whether a
     * selection is a real change.
     */
    private int assignedUkid = -1;
    private RecyclerView.SmoothScroller scroller;
    private ArrayList<UserCard> assignees;
    private AssigneeListRecyclerAdapter adapter;


    /**
     * The dialog shows the view model's error message if it has one, else the generic server
     * error. The error text replaces the list only when there are no rows, so a failed refresh
     * keeps rows that are already shown visible.
     */
    private void showApiError(Boolean isError) {
        if (isError != null && isError) {
            AlertUtil.getAlertDialog(this, null, viewModel.getApiError() != null ? viewModel.getApiError().getMessage() : getString(R.string.server_error), getString(android.R.string.ok)).show();
            if (assignees == null || assignees.size() == 0) {
                setErrorVisible(true);
            } else {
                setErrorVisible(false);
            }

        } else
            setErrorVisible(false);
    }

    private void showNoInternetError(Boolean isError) {
        if (isError != null && isError) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            if (assignees == null || assignees.size() == 0) {
                setErrorVisible(true);
            } else {
                setErrorVisible(false);
            }
        } else
            setErrorVisible(false);
    }

    /**
     * Reacts only to true; null or false leaves the screen open.
     */
    private void onModifiedChanged(Boolean modified) {
        if (modified != null && modified) {
            initiateCallback();
        }
    }

    /**
     * Runs via post from onCreate, so the spinner is set after the layout has been attached.
     */
    private void loadAssigneeList() {
        assigneeListSwipeRefreshLayout.setRefreshing(true);
        viewModel.getAssigneeList(requestId);
    }


    /**
     * Worked case: assignedUkid 42 found at index 3 gives selectedPosition 3, an adapter with row
     * 3 highlighted, a scroll snapping row 3 to the top, and a disabled-color button because the
     * selection equals the current assignee.
     */
    private void updateList() {
        selectedPosition = findPositionByUkid(assignedUkid);

        if (selectedPosition > -1) {
            scroller.setTargetPosition(selectedPosition);
            // This is a new manager on each call. It is only attached when the adapter is first
            // created, so the smooth scroll runs on the manager the list actually uses.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            if (adapter == null) {
                adapter = new AssigneeListRecyclerAdapter(this, assignees, selectedPosition);
                assigneeListRecyclerView.setAdapter(adapter);
                assigneeListRecyclerView.setLayoutManager(layoutManager);
            } else {
                adapter.updateRequestList(assignees, selectedPosition);
            }
            assigneeListRecyclerView.getLayoutManager().startSmoothScroll(scroller);
            updateAssignButton();
        } else {
            // No assignee match and an empty list before any adapter exists leaves the adapter and
            // button untouched.
            if (assignees != null && (assignees.size() > 0 || adapter != null)) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);

                if (adapter == null) {
                    adapter = new AssigneeListRecyclerAdapter(this, assignees, selectedPosition);
                    assigneeListRecyclerView.setAdapter(adapter);
                    assigneeListRecyclerView.setLayoutManager(layoutManager);
                } else {
                    adapter.updateRequestList(assignees, selectedPosition);
                }
                updateAssignButton();
            }
        }

    }

    /**
     * Only recolors the button; onApplyClick repeats the comparison itself rather than relying on
     * the color.
     */
    private void updateAssignButton() {
        if (assignees != null && selectedPosition > -1 && assignees.get(selectedPosition) != null && assignees.get(selectedPosition).getUkid() != assignedUkid) {
            assignButton.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_color));
        } else {
            assignButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_primary_color));
        }
    }

    private void setErrorVisible(boolean visible) {
        errorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        assigneeListRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The flag is true only when selectedPosition is a valid index into assignees.
     */
    private void initiateCallback() {
        Intent callbackIntent = new Intent(this, CHCRequestDetailsActivity.class);
        if (selectedPosition > -1 && assignees != null && selectedPosition < assignees.size()) {
            callbackIntent.putExtra("isModified", true);
        } else {
            callbackIntent.putExtra("isModified", false);
        }

        setResult(RESULT_OK, callbackIntent);
        finish();
    }

    /**
     * Linear scan returning the first match; null entries are skipped, and -1 means no match or an
     * empty or null list.
     */
    private int findPositionByUkid(int ukid) {
        if (assignees != null && assignees.size() > 0) {
            for (int i = 0; i < assignees.size(); i++) {
                if (assignees.get(i) != null && assignees.get(i).getUkid() == ukid) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * The parameter is ignored; the current LiveData value is read instead.
     */
    private void onAssigneeListChanged(ArrayList assigneeList) {
        assignees = viewModel.getAssigneeList().getValue();
        updateList();
    }

    /**
     * A null value is treated as still loading. Showing the spinner is posted, while hiding it is
     * immediate.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (assigneeListSwipeRefreshLayout != null) {
            if ((isLoading == null) || (isLoading)) {
                assigneeListSwipeRefreshLayout.post(this::showRefreshing);

            } else if (!isLoading) {
                assigneeListSwipeRefreshLayout.setRefreshing(false);

            }
        }
    }

    @OnClick(R.id.assignButton)
    void onApplyClick() {
        // A selection equal to the current assignee sends no request and just re-applies the
        // disabled color. A missing or out-of-range selection gets a toast.
        if (selectedPosition != -1 && assignees != null && selectedPosition < assignees.size()) {
            if (assignees.get(selectedPosition).getUkid() != assignedUkid)
                viewModel.setAssigneeForRequest(requestId, assignees.get(selectedPosition));
            else
                updateAssignButton();
        } else {
            Toast.makeText(this, "Invalid selection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * departmentId is not used; only the row index is stored.
     */
    @Override
    public void onAssigneeClick(int position, int departmentId) {
        selectedPosition = position;
        updateAssignButton();
    }


    /**
     * A confirmation appears only when the highlighted row differs from the current assignee.
     * Otherwise back navigation proceeds directly.
     */
    @Override
    public void onBackPressed() {
        if (assignees != null && selectedPosition > -1 && assignees.get(selectedPosition) != null && assignees.get(selectedPosition).getUkid() != assignedUkid) {
            AlertUtil.getAlertDialog(CHCAssigneeListActivity.this, null, getString(R.string.warning_assignee_list_selection), getString(android.R.string.ok))
                    .setPositiveButton(R.string.action_ok, this::onLeaveConfirmed)
                    .setNegativeButton(R.string.action_cancel, CHCAssigneeListActivity::onLeaveCancelled)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * ButterKnife.bind must run before any view field is touched. Observers are registered before
     * the posted first load runs, so its results are delivered here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcassignee_list);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_edit_assignee));
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("requestId")) {
                requestId = getIntent().getIntExtra("requestId", -1);
            }

            if (getIntent().hasExtra("assignedUkid")) {
                assignedUkid = getIntent().getIntExtra("assignedUkid", -1);
            }
        }

        viewModel = ViewModelProviders.of(this).get(AssigneeListViewModel.class);
        assignees = new ArrayList<>();
        scroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        viewModel.getAssigneeList().observe(this, this::onAssigneeListChanged);
        viewModel.getIsLoading().observe(this, this::onLoadingChanged);
        viewModel.getIsError().observe(this, this::showApiError);
        viewModel.getIsNoInternet().observe(this, this::showNoInternetError);
        viewModel.getIsModified().observe(this, this::onModifiedChanged);

        assigneeListSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        assigneeListSwipeRefreshLayout.post(this::loadAssigneeList);
        assigneeListSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Pull-to-refresh is enabled only while the first row is fully visible at the top, so
        // dragging down mid-list scrolls instead of refreshing.
        assigneeListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                int topOfFirstVisibleItem = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                assigneeListSwipeRefreshLayout.setEnabled(firstVisibleItemPosition == 0 && topOfFirstVisibleItem >= 0);
            }
        });
    }


    /**
     * Home goes through onBackPressed so the unsaved-selection confirmation also applies. False is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * No spinner call here, since the swipe gesture has already shown it.
     */
    private void onRefresh() {
        viewModel.getAssigneeList((requestId));
    }

    /**
     * Calls super directly, because calling this.onBackPressed would show the confirmation dialog
     * again.
     */
    private void onLeaveConfirmed(DialogInterface dialogInterface, int which) {
        super.onBackPressed();
    }

    private static void onLeaveCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void showRefreshing() {
        assigneeListSwipeRefreshLayout.setRefreshing(true);
    }

}
