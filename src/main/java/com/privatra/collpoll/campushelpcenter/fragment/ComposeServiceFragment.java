/*
 * Builds the create-request screen. It loads the service's form items through a ViewModel shared
 * with its host activity and shows them in a list whose adapter collects the user's input. The
 * loaded data stays in the ViewModel, so a new view reuses it instead of fetching again, and each
 * change to the data set redraws the list. Loading, API errors and lost connections arrive as
 * LiveData flags that drive the swipe spinner, an alert and an error text. Results from other
 * screens and form-field updates are written back into the data, and the adapter is told to
 * redraw.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCServiceListActivity;
import com.privatra.collpoll.campushelpcenter.adapter.ComposeRequestRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.campushelpcenter.viewmodel.ServiceListViewModel;
import com.privatra.collpoll.campushelpcenterv2.customviews.IndexedTextWatcher;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComposeServiceFragment extends AbstractFragment implements DynamicFormBottomSheetFragment.OnElementSelectionListener, ComposeRequestRecyclerAdapter.OnRequestSubmissionListener, IndexedTextWatcher.OnFormFieldUpdateListener {

    /**
     * Shown in place of the list when loading fails and there is no form data.
     */
    @BindView(R.id.createRequestErrorTextView)
    TextView createRequestErrorTextView;

    @BindView(R.id.serviceDesksRecyclerView)
    RecyclerView serviceDesksRecyclerView;

    @BindView(R.id.serviceDesksSwipeRefreshLayout)
    SwipeRefreshLayout serviceDesksSwipeRefreshLayout;

    private ServiceListViewModel viewModel;
    /**
     * Form rows as the ViewModel delivers them; the row types are mixed, hence Object.
     */
    private ArrayList<Object> dynamicData;
    private ComposeRequestRecyclerAdapter requestAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_compose, container, false);
        ButterKnife.bind(this, rootView);

        // Scoped to the host activity, which must be a CHCServiceListActivity for the cast to
        // succeed, so the form data outlives this fragment's view.
        viewModel = new ViewModelProvider((CHCServiceListActivity) activity).get(ServiceListViewModel.class);

        Utils.logEvents(AnalyticsTypes.chc_create_request_screen, new Bundle());

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onRefreshingChanged);

        serviceDesksSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        // Posted so the first load runs after the view is set up.
        serviceDesksSwipeRefreshLayout.post(this::loadServiceDesks);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::onApiErrorChanged);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::onNetworkErrorChanged);

        serviceDesksSwipeRefreshLayout.setOnRefreshListener(this::refreshServiceDesks);
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        serviceDesksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    final int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Both checks must hold: item 0 is fully visible, and the first child's top is
                    // not above the list's top edge.
                    final int topOfFirstItem = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                    serviceDesksSwipeRefreshLayout.setEnabled(firstCompletelyVisibleItemPosition == 0 && topOfFirstItem >= 0);
                }
            }
        });

        viewModel.getDynamicDataSet().observe(getViewLifecycleOwner(), this::onDynamicDataChanged);

        return rootView;
    }

    private void onRefreshingChanged(Boolean isLoading) {
        // Follows the flag both ways, starting and stopping the spinner.
        if (null != isLoading && null != serviceDesksSwipeRefreshLayout) {
            serviceDesksSwipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    private void onNetworkErrorChanged(Boolean isError) {
        if (null != isError && isError) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            // While content is being posted, the error text stays hidden so the form remains on
            // screen.
            if (!viewModel.isPostingContent()) {
                toggleErrorVisibility(true);
            }
            // Resetting the flag stops the same alert from reappearing when a new observer
            // receives the last value.
            viewModel.getIsNoInternet().setValue(false);
        }
    }

    private void onApiErrorChanged(Boolean isError) {
        if (null != isError && isError) {
            // Uses the API error's message when it is present and non-empty, otherwise the generic
            // server error text.
            AlertUtil.getAlertDialog(activity, null, viewModel.getApiError() != null && viewModel.getApiError().getMessage() != null && !viewModel.getApiError().getMessage().isEmpty() ? viewModel.getApiError().getMessage() : getString(R.string.server_error), getString(android.R.string.ok)).show();
            if (!viewModel.isPostingContent()) {
                toggleErrorVisibility(true);
            }
            viewModel.getIsError().setValue(false);
        }
    }

    private void onDynamicDataChanged(ArrayList<Object> dynamicData) {
        this.dynamicData = dynamicData;
        showServiceDesks();
    }

    private void refreshServiceDesks() {
        // Unchanged forms reload at once; edited ones ask for confirmation first, because a reload
        // drops the edits.
        if (!viewModel.isRequestModified()) {
            viewModel.getServiceDetails();
        } else {
            // The positive button carries the "no" label and cancels; the negative button carries
            // "yes" and confirms.
            AlertUtil.getAlertDialog(activity, null, getString(R.string.chc_refresh_warning), getString(R.string.no))
                    .setPositiveButton(getString(R.string.no), (dialog, which) -> onRefreshCancelled(dialog, which))
                    .setNegativeButton(getString(R.string.yes), (dialog, which) -> onRefreshConfirmed(dialog, which))
                    .show();
        }
    }

    private void onRefreshCancelled(DialogInterface dialog, int which) {
        // Stops the spinner started by the pull, since no load follows.
        serviceDesksSwipeRefreshLayout.setRefreshing(false);
        dialog.dismiss();
    }

    private void onRefreshConfirmed(DialogInterface dialog, int which) {
        // Clearing the data set first makes the observer redraw an empty list before the new data
        // arrives.
        viewModel.getDynamicDataSet().setValue(new ArrayList<>());
        viewModel.getServiceDetails();
    }

    private void loadServiceDesks() {
        // Cached non-empty data is shown directly; only a missing or empty set triggers a fetch,
        // with the spinner shown.
        if (viewModel.getDynamicDataSet().getValue() != null && viewModel.getDynamicDataSet().getValue().size() > 0) {
            dynamicData = viewModel.getDynamicDataSet().getValue();
            showServiceDesks();
        } else {
            serviceDesksSwipeRefreshLayout.setRefreshing(true);
            viewModel.getServiceDetails();
        }
    }

    private void showServiceDesks() {
        toggleErrorVisibility(false);
        // A new view has no adapter even if the field still holds one, so the adapter is rebuilt
        // in that case; otherwise only its data is replaced.
        if (requestAdapter == null || serviceDesksRecyclerView.getAdapter() == null) {
            requestAdapter = new ComposeRequestRecyclerAdapter(activity, getChildFragmentManager(), dynamicData, viewModel.getCHCServiceId(), this);
            serviceDesksRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            serviceDesksRecyclerView.setAdapter(requestAdapter);
        } else {
            requestAdapter.updateServiceDesks(dynamicData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // The user-search result hands the chosen user to the adapter.
            if (requestCode == Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY) {
                UserCard userCard = intent.getParcelableExtra("userDetails");
                requestAdapter.updateSelectedUser(userCard);
            } else if (requestCode == 97) {
                // Missing extras fall back to -1; the slot is updated in the ViewModel and the
                // whole list is redrawn.
                Integer position = intent.getIntExtra("feedListPosition", -1);
                Integer slotPosition = intent.getIntExtra("childPosition", -1);
                Double totalPrice = intent.getDoubleExtra("amount", -1);
                viewModel.updateSlot(position, slotPosition, totalPrice);
                requestAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void formEdited(@androidx.annotation.Nullable String formField, @androidx.annotation.Nullable String text) {

    }

    @Override
    public void onUpdate(@Nullable Integer position, @Nullable Integer formPosition, @Nullable FormItem formItem) {
        if (dynamicData != null && position != null && formItem != null) {
            // position indexes dynamicData; that row is replaced by the updated form item and the
            // whole list is redrawn.
            dynamicData.set(position, formItem);
            requestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmit() {

    }

    public void toggleErrorVisibility(boolean isError) {
        // Acts only when there is no data, so an error over a loaded form leaves the form visible.
        // Example: with five rows loaded, passing true changes nothing.
        if (dynamicData == null || dynamicData.size() == 0) {
            createRequestErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
            serviceDesksRecyclerView.setVisibility(isError ? View.GONE : View.VISIBLE);
        }
    }

    public static Fragment newInstance() {
        ComposeServiceFragment fragment = new ComposeServiceFragment();
        return fragment;
    }
}
