/*
 * Shows the resolver's escalated help-center requests in a paged list with search,
 * swipe-to-refresh and removable filter chips. The fragment-scoped ResolverCardViewModel does the
 * fetching, and this fragment observes its LiveData for the card list, loading, error, no-internet
 * and task-running flags. Filter state (type, value, user, service, slot, date, query) is held in
 * fields, and every reload passes all of it to getEscalatedResolverRequestList. performFiltering
 * is the entry point that replaces that state, rebuilds the chips and reloads from offset 0.
 * Tapping a chip clears part of the state, notifies the host through OnFilterInteractionListener
 * and calls performFiltering again.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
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
import com.privatra.collpoll.campushelpcenter.CHCFiltersActivity;
import com.privatra.collpoll.campushelpcenter.adapter.EscalatedRequestsRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.viewmodel.ResolverCardViewModel;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class CHCEscalatedRequestsFragment extends AbstractFragment {

  /**
   * The layout and ids are shared with the pending-requests screen, so the ids say "pending" while
   * the fields say "escalated".
   */
  @BindView(R.id.pendingRequestsRecyclerView)
  RecyclerView escalatedRequestsRecyclerView;

  @BindView(R.id.errorTextView)
  TextView errorTextView;

  @BindView(R.id.dummyView)
  View dummyView;

  @BindView(R.id.filtersContainer)
  FlexboxLayout filtersContainer;

  @BindView(R.id.pendingRequestsSearchView)
  SearchView escalatedRequestsSearchView;

  @BindView(R.id.pendingRequestsSwipeRefreshLayout)
  SwipeRefreshLayout escalatedRequestsSwipeRefreshLayout;

  @BindView(R.id.filterIconContainer)
  FrameLayout filterIconContainer;

  @BindView(R.id.filterCountTextView)
  TextView filterCountTextView;
  private ResolverCardViewModel viewModel;
  private ArrayList<ResolverRequestCard> requestCards;
  private EscalatedRequestsRecyclerAdapter adapter;
  private ProgressDialog progressDialog;
  private OnFilterInteractionListener interactionListener;
  /**
   * A value of -1 means "no filter" for the ids. firstVisiblePosition starts at -1 so the first
   * scroll event always passes the direction check in the scroll listener.
   */
  private int firstVisiblePosition = -1, serviceId = -1, slotId = -1, userId = -1;
  /**
   * filterType starts as "Creator", so the filter count shows at least 1 until the type is
   * cleared.
   */
  private String searchQuery = "", filterType = "Creator", filterValue;
  private Drawable closeIcon;
  private int horizontalPadding, verticalPadding;
  private CHCFilter serviceFilter;
  /**
   * The chip's tag type picks which filter is removed: SlotFilter clears the slot, CHCFilter
   * clears service and date, Integer (a user id) clears the user and value, and String clears date
   * and slot.
   */
  private View.OnClickListener tagClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Object object = v.getTag();
      if (object instanceof SlotFilter) {
        slotFilter = null;
        interactionListener.onEscalatedSlotRemoved();
        // The service is still passed, so performFiltering sets slotId back to -1 while keeping
        // serviceId.
        performFiltering(filterType, null, serviceFilter, userId, filterValue, dateFilter);
      } else if (object instanceof CHCFilter) {
        serviceFilter = null;
        dateFilter = null;
        interactionListener.onEscalatedServiceRemoved();
        interactionListener.onDateRemoved();
        performFiltering(filterType, null, null, userId, filterValue, null);
      }else if(object instanceof Integer){
        interactionListener.onEscalatedUserRemoved();
        // Passing -1 and null makes performFiltering reset the userId and filterValue fields and
        // drop the user chip.
        performFiltering(filterType, slotFilter, serviceFilter, -1, null , dateFilter);
      }else if(object instanceof String){
        slotFilter = null;
        dateFilter = null;
        interactionListener.onDateRemoved();
        interactionListener.onEscalatedSlotRemoved();
        // dateFilter was nulled just above, so null is what gets passed here.
        performFiltering(filterType, null, serviceFilter, userId, filterValue, dateFilter);
      }
    }
  };
  private SlotFilter slotFilter;
  private String dateFilter;
  public View.OnClickListener listener = v -> openSearchFilters(v);

  public CHCEscalatedRequestsFragment() {

  }
  /**
   * Counts a non-empty filterType and a set service, giving "0", "1" or "2". For example, the
   * default "Creator" with a service selected gives "2". Slot, date and user are not counted.
   */
  private String getFilterCountText() {
    int count = 0;
    if (filterType != null && !filterType.equals("")) {
      count++;
    }
    if (serviceFilter != null) {
      count++;
    }
    return String.valueOf(count);
  }
  /**
   * The tag chosen here is what tagClickListener switches on, so each chip type needs a distinct
   * tag class. The close icon sits at the end edge, and the gaps come from the dp values computed
   * in onCreateView.
   */
  private TextView createFilterChip(String text, Object tag) {
    TextView textView = new TextView(activity);
    textView.setText(text);
    textView.setTag(tag);
    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    textView.setTextSize(12);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
    textView.setOnClickListener(tagClickListener);
    textView.setCompoundDrawablePadding(verticalPadding);
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, closeIcon, null);
    textView.setBackground(activity.getResources().getDrawable(R.drawable.border_remind_me));
    return textView;
  }
  private void hideSearchCloseButton() {
    // search_close_btn is the AppCompat SearchView's internal clear button.
    ImageView closeButton = (ImageView) escalatedRequestsSearchView.findViewById(R.id.search_close_btn);
    closeButton.setVisibility(View.GONE);
  }
  private void setupSearchView() {
    // Keeping the view un-iconified leaves the search field expanded, and clearing focus stops the
    // keyboard from opening on entry.
    escalatedRequestsSearchView.setIconified(false);
    escalatedRequestsSearchView.setFocusable(false);
    escalatedRequestsSearchView.clearFocus();
    escalatedRequestsSearchView.setQueryHint("Search BY Creator");
    hideSearchCloseButton();
    // Taps on dummyView open the filter screen in "search" mode.
    dummyView.setOnClickListener(listener);
    setSearchHint(filterType,filterValue);
    filterCountTextView.setText(getFilterCountText());
  }

  /**
   * Differs from openFilterScreen only in the screenType extra. Absent service and slot are sent
   * as "" and -1.
   */
  private void openSearchFilters(View v) {
    Intent filterIntent = new Intent(activity, com.privatra.collpoll.campushelpcenter.CHCFiltersActivity.class);
    filterIntent.putExtra("requestType","tab_id2");
    filterIntent.putExtra("serviceName", serviceFilter != null ? serviceFilter.getServiceName() : "");
    filterIntent.putExtra("filterId",slotFilter != null ? slotFilter.getSlotId() : -1);
    filterIntent.putExtra("filterType",filterType);
    filterIntent.putExtra("screenType","search");
    filterIntent.putExtra("data",dateFilter);
    activity.startActivityForResult(filterIntent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
  }

  /**
   * Callback to be passed when binding {@link ResolverCardViewModel#getIsLoading()}.
   *
   * @param showProgressBar show progress bar when loading.
   */
  private void showLoading(Boolean showProgressBar) {
    // Skips null LiveData values and a view that is no longer bound.
    if (showProgressBar != null && escalatedRequestsSwipeRefreshLayout != null) {
      escalatedRequestsSwipeRefreshLayout.setRefreshing(showProgressBar);
    }
  }

  /**
   * Invoked when there is a change in value of {@link ResolverCardViewModel#getEscalatedRequestCards()}.
   *
   * @param requestCardArrayList the updated list of request cards.
   */
  private void onRequestCardsChanged(ArrayList requestCardArrayList) {
    // A null or empty result only shows the empty message. The previous cards stay in requestCards
    // and the adapter.
    if (requestCardArrayList != null && requestCardArrayList.size() > 0) {
      requestCards = requestCardArrayList;
      toggleErrorVisibility(false);
      bindRequestCards();
    } else {
      toggleErrorVisibility(true);
    }
  }

  /**
   * Callback to be passed when binding {@link ResolverCardViewModel#getIsError()}.
   *
   * @param apiError true if there is an error while making the api call.
   */
  private void onApiErrorChanged(Boolean apiError) {
    if (apiError != null && apiError) {
      AlertUtil.getAlertDialog(activity, null,
              (viewModel.getApiError() != null) ? viewModel.getApiError().getMessage() : getString(R.string.server_error),
              getString(android.R.string.ok)).show();
      // The empty message appears only when there is nothing from an earlier load to show.
      if (requestCards == null || requestCards.size() == 0) {
        toggleErrorVisibility(true);
      }
      // Resetting the flag to FALSE consumes the event, so a re-attached observer receiving the
      // last value does not show the dialog again.
      viewModel.getIsError().setValue(Boolean.FALSE);
    }
  }

  /**
   * Callback to be passed when binding {@link ResolverCardViewModel#getIsNoInternet()}.
   *
   * @param noInternet true if there is no internet connection.
   */
  private void onNoInternetChanged(Boolean noInternet) {
    if (noInternet != null && noInternet) {
      AlertUtil.getAlertDialog(activity, null,
              getString(R.string.network_not_available_error),
              getString(android.R.string.ok)).show();
      if (requestCards == null || requestCards.size() == 0) {
        toggleErrorVisibility(true);
      }
      // Consumed in the same way as the API error flag, so the dialog shows once per event.
      viewModel.getIsNoInternet().setValue(Boolean.FALSE);
    }
  }

  /**
   * Callback to be executed on cancelling search text in the {@link #escalatedRequestsSearchView}.
   *
   * @return true if cancel has been processed.
   */
  private boolean onSearchClosed() {
    escalatedRequestsSearchView.setIconified(false);
    escalatedRequestsSearchView.clearFocus();
    hideSearchCloseButton();
    searchQuery = "";
    userId=-1;
    filterValue = "";
    return true;
  }

  /**
   * Callback to be passed when binding {@link ResolverCardViewModel#getIsEscalatedTaskRunning()}.
   *
   * @param taskRunning show progress dialog when api is being called asynchronously.
   */
  private void toggleProgressDialog(Boolean taskRunning) {
    // A null value dismisses the dialog, the same as false.
    if (taskRunning != null && taskRunning) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
  }
  private void openFilterScreen(View view) {
    Intent filterIntent = new Intent(activity, CHCFiltersActivity.class);
    filterIntent.putExtra("requestType","tab_id2");
    filterIntent.putExtra("serviceName", serviceFilter != null ? serviceFilter.getServiceName() : "");
    filterIntent.putExtra("filterId",slotFilter != null ? slotFilter.getSlotId() : -1);
    filterIntent.putExtra("filterType",filterType);
    filterIntent.putExtra("screenType","filter");
    filterIntent.putExtra("data",dateFilter);
    activity.startActivityForResult(filterIntent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
  }

  /**
   * Initialize the adapter and bind it to the recycler view. If the adapter is already initialized,
   * then the new service desks are fed to it.
   */
  private void bindRequestCards() {
    // adapter is reset to null in onCreateView, so each new view hierarchy gets a fresh adapter
    // bound to its own RecyclerView.
    if (adapter == null) {
      adapter = new EscalatedRequestsRecyclerAdapter(activity, viewModel, requestCards);
      escalatedRequestsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
      escalatedRequestsRecyclerView.setAdapter(adapter);
    } else {
      adapter.updateServiceDesks(requestCards);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement OnFilterInteractionListener, because chip removals are reported to
    // it. Any other host fails on attach.
    if (!(context instanceof OnFilterInteractionListener)) {
      throw new RuntimeException(context.toString() + " must implement OnFilterInteractionListener");
    }
    interactionListener = (OnFilterInteractionListener) context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pending_requests, container, false);
    ButterKnife.bind(this, view);
    
    // Scoped to the fragment, so the model and its LiveData outlive view recreation. Observers use
    // getViewLifecycleOwner so they are removed with the view.
    viewModel = ViewModelProviders.of(this).get(ResolverCardViewModel.class);
    requestCards = new ArrayList<>();
    adapter = null;
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(getString(R.string.please_wait));
    progressDialog.setCancelable(false);

    // Chip padding is 8dp horizontally and 4dp vertically, converted to pixels once per view.
    horizontalPadding = Utils.dpToPx(activity,8);
    verticalPadding = Utils.dpToPx(activity,4);
    closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_black_16dp);
    setupSearchView();

    viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::showLoading);
    escalatedRequestsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light);

    // Posted so the spinner and first load start after the layout is attached.
    escalatedRequestsSwipeRefreshLayout.post(() -> refreshRequests());
    escalatedRequestsSwipeRefreshLayout.setOnRefreshListener(() -> reloadRequests());
    escalatedRequestsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
        // Pull-to-refresh is enabled only when the first item is fully visible and its top is not
        // scrolled above the list.
        escalatedRequestsSwipeRefreshLayout.setEnabled(firstCompletelyVisiblePosition == 0 && topRowVerticalPosition >= 0);
        // Loads more only when the first fully visible position has not moved up, that is, when
        // scrolling down or staying put.
        if (firstCompletelyVisiblePosition >= firstVisiblePosition) {
          // Pages when the last visible item is the last card and no escalated request is already
          // pending. The card count is used as the offset, so with 20 cards and item 19 visible
          // the request starts at 20.
          if (requestCards != null && lastVisibleItemPosition == requestCards.size() - 1 && !viewModel.isAwaitingEscalatedResult()) {
              viewModel.getEscalatedResolverRequestList(false, requestCards.size(),filterType,userId,
                      searchQuery, serviceId,slotId,dateFilter);

          }
        }
        firstVisiblePosition = firstCompletelyVisiblePosition;
      }
    });

    viewModel.getEscalatedRequestCards().observe(getViewLifecycleOwner(), this::onRequestCardsChanged);
    viewModel.getIsError().observe(getViewLifecycleOwner(), this::onApiErrorChanged);
    viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::onNoInternetChanged);
    escalatedRequestsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextChange(String newText) {
        // Clearing the text reloads only if a query was active, so an already empty box does not
        // trigger a fetch.
        if (newText.isEmpty()) {
          hideSearchCloseButton();
          if (!searchQuery.isEmpty()) {
            searchQuery = newText;
            viewModel.getEscalatedResolverRequestList(true, 0, filterType, userId,
                    searchQuery, serviceId,slotId,dateFilter);

          }
        }
        // Returning false leaves SearchView's default text-change handling in place.
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        // Submitting replaces the query and reloads from offset 0 with all current filters.
        searchQuery = query;
        viewModel.getEscalatedResolverRequestList(true, 0, filterType,userId,
               searchQuery, serviceId,slotId,dateFilter);

        return true;
      }
    });
    escalatedRequestsSearchView.setOnCloseListener(() -> onSearchClosed());

    viewModel.getIsEscalatedTaskRunning().observe(getViewLifecycleOwner(), this::toggleProgressDialog);
    filterIconContainer.setOnClickListener(v -> openFilterScreen(v));
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    interactionListener = null;
  }

  /**
   * Replaces the stored filter state, rebuilds every chip from scratch and then reloads from
   * offset 0. The date and slot chips are added only when a service is given. Without a service,
   * slot and service ids reset to -1, but dateFilter is still stored and sent.
   */
  public void performFiltering(String filterType, @Nullable SlotFilter slotFilter, @Nullable CHCFilter serviceFilter,int userId, String filterValue,String dateFilter) {
    filtersContainer.removeAllViews();
    this.filterType = filterType;
    this.userId = userId;
    this.filterValue = filterValue;
    this.dateFilter = dateFilter;

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.setMargins(horizontalPadding, verticalPadding, 0, verticalPadding);

    // A user chip needs both a type and a value, and only "Creator" and "Assigned To" produce one.
    // Its tag is the autoboxed userId, so a tap goes to the Integer branch.
    if (filterType != null && !filterType.isEmpty() && filterValue != null && !filterValue.isEmpty()) {
      if (filterType.equals("Creator")) {
        TextView creatorFilterTv = createFilterChip("Creator : "+filterValue, userId);
        filtersContainer.addView(creatorFilterTv,params);
      } else if(filterType.equals("Assigned To")) {
        TextView assignedFilterTv = createFilterChip("Assignee : "+filterValue, userId);
        filtersContainer.addView(assignedFilterTv,params);
      }
    }

    if (serviceFilter != null) {
      this.serviceFilter = serviceFilter;
      serviceId = serviceFilter.getServiceId();

      // Made visible here, but the child-count check below decides the final visibility.
      filtersContainer.setVisibility(View.VISIBLE);
      TextView serviceFilterTv = createFilterChip(serviceFilter.getServiceName(), serviceFilter);
      filtersContainer.addView(serviceFilterTv,params);

      if(dateFilter!=null && !dateFilter.isEmpty()) {
        TextView dateFilterChip = createFilterChip(dateFilter,dateFilter);
        filtersContainer.addView(dateFilterChip,params);
      }

      if (slotFilter != null) {
        this.slotFilter = slotFilter;
        slotId = slotFilter.getSlotId();
        TextView slotFilterTv = createFilterChip(slotFilter.getSlotName(), slotFilter);
        filtersContainer.addView(slotFilterTv,params);
      } else {
        slotId = -1;
        this.slotFilter = null;
      }
    } else {
      this.serviceFilter = null;
      this.slotFilter = null;
      slotId = -1;
      serviceId = -1;
    }
    filterCountTextView.setText(getFilterCountText());
    // Hides the chip row whenever no chip was added, for example a "Service Name" type with no
    // service.
    if(filtersContainer.getChildCount() == 0) {
      filtersContainer.setVisibility(View.GONE);
    } else {
      filtersContainer.setVisibility(View.VISIBLE);
    }

    // An empty stored query falls back to whatever text is currently in the SearchView.
    if(searchQuery == null || searchQuery.isEmpty()){
      searchQuery = ""+escalatedRequestsSearchView.getQuery();
    }
    viewModel.getEscalatedResolverRequestList(true, 0, filterType, userId,
            searchQuery, serviceId,slotId,dateFilter);

  }

  /**
   * Also stores type and value, since the hint tracks the filter type. A null or unknown type
   * keeps the Creator hint.
   */
  public void setSearchHint(String type,String filterValue) {
    this.filterType = type;
    this.filterValue = filterValue;
    String hint = "Search By Creator";
    if(type != null && !type.equals("")){
    switch (type){
      case "Creator":
        break;
      case "Assigned To":
        hint = "Search By Assignee";
        break;
        case "Service Name" :
          hint = "Search By Service name";
          break;
    }
    }
    escalatedRequestsSearchView.setQueryHint(hint);
    // For "Service Name" the dummy view is hidden, so its click listener can no longer open the
    // filter screen.
    dummyView.setVisibility(type!= null && type.equals("Service Name") ? View.GONE : View.VISIBLE);
  }
  /**
   * Shows either the message or the list, never both.
   */
  public void toggleErrorVisibility(boolean error){
    errorTextView.setVisibility(error ? View.VISIBLE : View.GONE);
    escalatedRequestsRecyclerView.setVisibility(error ? View.GONE : View.VISIBLE);
    // With no filter or search active, the plain empty-result message is used.
    int messageId = R.string.chc_empty_result_escalated;
    // The filter message shows when a service, a user or a non-empty searchQuery is set.
    if(serviceFilter != null || filterValue != null|| (searchQuery != null && !searchQuery.isEmpty()))
      messageId = R.string.chc_empty_result_escalated_filter;
    errorTextView.setText(getString(messageId));
  }
  /**
   * Called by the swipe gesture, which already shows the spinner itself.
   */
  private void reloadRequests() {
    viewModel.getEscalatedResolverRequestList(true, 0, filterType, userId,
            searchQuery, serviceId,slotId,dateFilter);
  }
  private void refreshRequests() {
    // The spinner is turned on by hand because this load is not started by a pull gesture.
    escalatedRequestsSwipeRefreshLayout.setRefreshing(true);
    viewModel.getEscalatedResolverRequestList(true, 0, filterType, userId,
            searchQuery, serviceId,slotId,dateFilter);
  }
  /**
   * Returns a new instance of {@link CHCEscalatedRequestsFragment}
   *
   * @return {@link Fragment}
   */
  public static Fragment newInstance() {
    return new CHCEscalatedRequestsFragment();
  }

  /**
   * Called from tagClickListener when the matching chip is tapped.
   */
  public interface OnFilterInteractionListener {

    void onEscalatedServiceRemoved();

    void onEscalatedSlotRemoved();

    void onEscalatedUserRemoved();

    void onDateRemoved();
  }

}
