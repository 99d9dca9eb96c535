/*
 * Shows a drill-down list of service desks for the hosting CHCServiceListActivity, whose
 * ServiceListViewModel holds the current level's items, the breadcrumb names, and the loading and
 * error flags. onCreateView binds the views, registers observers for each of those LiveData values
 * and posts the first load. Choosing a desk asks the view model to go one level deeper, and
 * tapping a breadcrumb item asks it to return to the level at that item's index. The observers
 * then rebuild the list and header. Choosing a service writes it into the shared selected-service
 * value for the activity to act on.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCServiceListActivity;
import com.privatra.collpoll.campushelpcenter.adapter.ServiceDesksRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk;
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo;
import com.privatra.collpoll.campushelpcenter.viewmodel.ServiceListViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;

public class ServiceDeskFragment extends AbstractFragment implements ServiceDesksRecyclerAdapter.OnServiceDeskInteractionListener {
    /**
     * Scoped to the hosting activity in onCreateView, so every fragment of that activity reads and
     * writes the same state.
     */
    private ServiceListViewModel viewModel;
    private ServiceDesksRecyclerAdapter adapter;
    /**
     * Items of the current level, re-read from the view model's level data; null until the first
     * emission. The error handlers use it to show errors only when nothing is on screen.
     */
    private ArrayList<Object> serviceDesks;

    @BindView(R.id.serviceDesksSwipeRefreshLayout)
    SwipeRefreshLayout serviceDesksSwipeRefreshLayout;

    @BindView(R.id.serviceDesksRecyclerView)
    RecyclerView serviceDesksRecyclerView;

    @BindView(R.id.createRequestErrorTextView)
    TextView createRequestErrorTextView;

    @BindView(R.id.headerLinearLayout)
    LinearLayout headerLinearLayout;

    @BindView(R.id.headerHorizontalScrollView)
    HorizontalScrollView headerHorizontalScrollView;

    /**
     * Null values are ignored, and the view check skips the update while the binding is unset.
     */
    private void updateLoading(Boolean isLoading) {
        if (isLoading != null && serviceDesksSwipeRefreshLayout != null) {
            serviceDesksSwipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    /**
     * Starts the spinner at once, before the view model reports loading through isLoading.
     */
    private void loadServiceDesks() {
        serviceDesksSwipeRefreshLayout.setRefreshing(true);
        viewModel.getServiceDesks();
    }

    /**
     * A refresh is requested only when the view model says the request is not modified; otherwise
     * the spinner the pull gesture started is stopped here, because no load would clear it.
     */
    private void onSwipeRefresh() {
        if (!viewModel.isRequestModified()) {
            viewModel.getServiceDesks();
        } else {
            serviceDesksSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The argument is unused; the list is read back from the LiveData. A null value leaves the
     * previous list on screen.
     */
    private void onLevelDataChanged(ArrayList levelData) {
        serviceDesks = viewModel.getLevelData().getValue();
        if (serviceDesks != null) {
            refreshServiceDeskList();
        }
    }

    /**
     * Rebuilds the breadcrumb from scratch on each change. With names [A, B, C], three items
     * tagged 0, 1 and 2 are added, and only C gets the primary colour. A null list or a single
     * name hides the bar.
     */
    private void updateHeader(ArrayList optionNames) {
        headerLinearLayout.removeAllViews();
        if (optionNames != null && optionNames.size() > 1) {
            headerHorizontalScrollView.setVisibility(View.VISIBLE);
            for(int i = 0; i < optionNames.size(); i++) {
                headerLinearLayout.addView(createHeaderItem((String) optionNames.get(i), i == optionNames.size() - 1 ? R.color.primary_color : R.color.gray_7, i));
            }
        } else {
            headerHorizontalScrollView.setVisibility(View.GONE);
        }

        //Scroll to end
        headerHorizontalScrollView.post(this::scrollHeaderToEnd);
    }

    private void showServerError(Boolean isError) {
        // The toggle argument is always true inside this branch, so the error text replaces the
        // list. Setting the flag back to false consumes the event, so a re-delivered value does
        // not show the dialog again; the false it triggers is ignored.
        if (isError != null && isError && (serviceDesks == null || serviceDesks.size() == 0)) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
            toggleErrorVisibility(serviceDesks == null || serviceDesks.size() == 0);
            viewModel.getIsError().setValue(false);
        }
    }

    private void showNetworkError(Boolean isNoInternet) {
        // Same flow as showServerError, for the no-internet flag.
        if (isNoInternet != null && isNoInternet && (serviceDesks == null || serviceDesks.size() == 0)) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            toggleErrorVisibility(serviceDesks == null || serviceDesks.size() == 0);
            viewModel.getIsNoInternet().setValue(false);
        }
    }

    /**
     * Hides the error text first. The adapter and layout manager are created once per view and
     * later calls only swap in the new list.
     */
    private void refreshServiceDeskList() {
        toggleErrorVisibility(false);
        // The adapter is also rebuilt when the RecyclerView has none, as happens when the view is
        // inflated again while the fragment keeps its old adapter field.
        if (adapter == null || serviceDesksRecyclerView.getAdapter() == null) {
            adapter = new ServiceDesksRecyclerAdapter(activity, this, serviceDesks);
            serviceDesksRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            serviceDesksRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateServiceDesks(serviceDesks);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_desk, container, false);
        ButterKnife.bind(this, v);

        // The cast requires the host to be CHCServiceListActivity; any other host throws
        // ClassCastException.
        viewModel = ViewModelProviders.of((CHCServiceListActivity) activity).get(ServiceListViewModel.class);
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::updateLoading);
        serviceDesksSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        // Posted so the first load starts after the layout is attached.
        serviceDesksSwipeRefreshLayout.post(this::loadServiceDesks);
        serviceDesksSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        // Pull-to-refresh is enabled only when item 0 is fully visible and the top child is not
        // shifted above the top edge. A pull in mid-list then scrolls instead of refreshing.
        serviceDesksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Assumes the LinearLayoutManager set in refreshServiceDeskList.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int topOffset = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                serviceDesksSwipeRefreshLayout.setEnabled(firstVisiblePosition == 0 && topOffset >= 0);
            }
        });

        // Registered after the load is posted. LiveData delivers any current values once the view
        // lifecycle is active.
        viewModel.getLevelData().observe(getViewLifecycleOwner(), this::onLevelDataChanged);
        viewModel.getOptionNameList().observe(getViewLifecycleOwner(), this::updateHeader);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::showServerError);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::showNetworkError);

        return v;
    }

    /**
     * Shows either the error text or the list, never both.
     */
    public void toggleErrorVisibility(boolean show) {
        createRequestErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        serviceDesksRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public static Fragment newInstance() {
        return new ServiceDeskFragment();
    }

    /**
     * The position tag is read back by levelClickListener. The first child, judged by childCount
     * being 0 after updateHeader cleared the layout, gets a trailing placeholder drawable; later
     * children get a leading chevron. The text colour is set twice, and colorId, set last, wins.
     * CENTER gravity is replaced by CENTER_VERTICAL. The padding values are raw pixels.
     */
    private TextView createHeaderItem(String name, int colorId, int position) {
        TextView tv = new TextView(activity);
        tv.setTag(position);
        tv.setText(Utils.sanitizeHtmlStringOrReturn(name));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.gray_7));
        tv.setTypeface(Typeface.create("sans-serif-normal", Typeface.NORMAL));
        tv.setGravity(Gravity.CENTER);
        if (headerLinearLayout.getChildCount() == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(activity, R.drawable.ic_chevron_right_dummy_24dp), null);
        } else {
            tv.setCompoundDrawablePadding(8);
            tv.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(activity, R.drawable.ic_chevron_right_black_24dp), null, null, null);
        }
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(8, 8, 8, 8);
        tv.setTextColor(ContextCompat.getColor(activity, colorId));
        tv.setOnClickListener(levelClickListener);
        return tv;
    }

    private View.OnClickListener levelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer position that createHeaderItem stored as the tag.
            int tag = (int) v.getTag();
            viewModel.moveToPreviousLevel(tag);
        }
    };

    private void scrollHeaderToEnd() {
        headerHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    @Override
    public void onServiceDeskSelected(ServiceDesk item) {
        viewModel.increaseLevel(item.getId(), item.getTitle());
    }

    @Override
    public void onServiceSelected(ServiceInfo service) {
        // A null service is ignored, so observers never receive null from this path.
        if (service != null) {
            viewModel.getSelectedService().setValue(service);
        }
    }
}
