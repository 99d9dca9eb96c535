/*
 * Shows the paged list of completed resolver requests, with search, removable filter chips and
 * pull-to-refresh. Every fetch goes through ResolverCardViewModel.getCompletedResolverRequestList
 * with the fragment's current filter fields. Results, loading, error and offline states come back
 * through LiveData observers that onCreateView sets up. The host activity must implement
 * OnFilterInteractionListener, and chip removals are reported to it. performFiltering and
 * setSearchHint are public entry points that apply filter choices. The scroll listener drives
 * paging by asking for the next page at an offset equal to the number of cards already held.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCFiltersActivity;
import com.privatra.collpoll.campushelpcenter.adapter.CompletedRequestRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.viewmodel.ResolverCardViewModel;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class CHCCompletedRequestsFragment extends AbstractFragment {

  /**
   * Position of the first fully visible row at the previous scroll event. Starting at -1 makes the
   * first event count as a downward scroll.
   */
  private int lastFirstVisiblePosition = -1;

  @BindView(R.id.filterIconContainer)
  FrameLayout filterIconContainer;
  @BindView(R.id.completedRequestsSwipeRefreshLayout)
  SwipeRefreshLayout completedRequestsSwipeRefreshLayout;
  @BindView(R.id.completedRequestsRecyclerView)
  RecyclerView completedRequestsRecyclerView;
  @BindView(R.id.filterCountTextView)
  TextView filterCountTextView;
  @BindView(R.id.completedRequestsSearchView)
  SearchView completedRequestsSearchView;
  @BindView(R.id.filtersContainer)
  FlexboxLayout filtersContainer;
  @BindView(R.id.dummyView)
  View dummyView;

  private CompletedRequestRecyclerAdapter adapter;
  /**
   * Cards most recently delivered by the view model. Its size is the offset for the next page
   * request, and it is left unchanged when an empty list arrives.
   */
  private ArrayList<ResolverRequestCard> requestCards;

  private ResolverCardViewModel viewModel;
  private OnFilterInteractionListener interactionListener;

  @BindView(R.id.chc_error)
  TextView errorTextView;

  /**
   * A slot chip is only shown while a service is selected; without a service, both of these are
   * cleared.
   */
  private CHCFilter serviceFilter;
  private SlotFilter slotFilter;

  private String filterUser;
  private String dateFilter;

  private int chipPaddingHorizontal, chipPaddingVertical;
  private Drawable closeIcon;


  /**
   * -1 means no filter for the service, slot and user ids sent to the view model.
   */
  private int serviceId = -1;
  private int slotId = -1;
  private int userId = -1;

  /**
   * Starts empty and is cleared back to empty; an empty string means no search.
   */
  private String searchQuery = "";
  /**
   * Names the user field that the search and the user chip apply to. The code recognises Creator,
   * Assigned To and Service Name, and any non-empty value adds one to the active filter count.
   */
  private String filterType = "Creator";
  /**
   * Each chip's tag type says which filter it clears. SlotFilter clears the slot, CHCFilter clears
   * the service with the slot and date, Integer clears the user, and String clears the date and the
   * slot together.
   */
  private View.OnClickListener chipClickListener =
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The tag set in createFilterChip decides the branch, so changing a chip's tag type
              // changes what clicking that chip removes.
              Object obj = v.getTag();
              if (obj instanceof SlotFilter) {
                slotFilter = null;
                interactionListener.onCompletedSlotRemoved();
                performFiltering(filterType, null, serviceFilter, userId, filterUser, dateFilter);
              } else if (obj instanceof CHCFilter) {
                serviceFilter = null;
                dateFilter = null;
                interactionListener.onCompletedServiceRemoved();
                interactionListener.onDateRemoved();
                // A null service makes performFiltering also drop the slot and reset both ids to
                // -1, so the slot chip disappears as well.
                performFiltering(filterType, null, null, userId, filterUser, dateFilter);
              } else if (obj instanceof Integer) {
                interactionListener.onCompletedUserRemoved();
                // Passing -1 and a null name keeps performFiltering from recreating the user chip,
                // while the other filters are rebuilt unchanged.
                performFiltering(filterType, slotFilter, serviceFilter, -1, null, dateFilter);
              } else if (obj instanceof String) {
                slotFilter = null;
                dateFilter = null;
                interactionListener.onDateRemoved();
                interactionListener.onCompletedSlotRemoved();
                performFiltering(filterType, null, serviceFilter, userId, filterUser, dateFilter);
              }
            }
          };


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Chip clicks call the listener without a null check, so attaching to a context that does not
    // implement it throws at once.
    if (context instanceof OnFilterInteractionListener) {
      interactionListener = (OnFilterInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFilterInteractionListener");
    }
  }

  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_completed_requests, container, false);

    ButterKnife.bind(this, view);

    // Scoped to this fragment, so the list state lasts as long as the fragment instance rather
    // than the host activity.
    viewModel = new ViewModelProvider(this).get(ResolverCardViewModel.class);

    requestCards = new ArrayList<>();
    // Reset on each view creation, so the first result after a new view builds a fresh adapter on
    // the new RecyclerView.
    adapter = null;

    // 8 dp and 4 dp converted to pixels. These values are reused for chip padding, chip margins
    // and the gap before the close icon.
    chipPaddingHorizontal = Utils.dpToPx(activity, 8);
    chipPaddingVertical = Utils.dpToPx(activity, 4);

    closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_black_16dp);

    setupSearchView();

    viewModel
            .getIsLoading()
            .observe(
                    getViewLifecycleOwner(),
                    isLoading -> {
                      showRefreshing(isLoading);
                    });

    completedRequestsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light);

    // Posted, so the spinner is set and the first page is requested once the layout is attached
    // rather than during view creation.
    completedRequestsSwipeRefreshLayout.post(
            () -> {
              refreshRequests();
            });

    // A pull gesture already shows the spinner, so this path requests page zero without setting it
    // again; compare refreshRequests.
    completedRequestsSwipeRefreshLayout.setOnRefreshListener(
            () -> {
              reloadRequests();
            });

    completedRequestsRecyclerView.addOnScrollListener(
            new RecyclerView.OnScrollListener() {
              @Override
              public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                  int firstVisibleItemPosition =
                          linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                  int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                  int scrollableTop =
                          recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                  completedRequestsSwipeRefreshLayout.setEnabled(
                          firstVisibleItemPosition == 0 && scrollableTop >= 0);
                  // A next page is requested when the first visible index has not moved up, the
                  // last visible row is the last loaded card and no page request is pending. With
                  // 20 cards and row 19 visible, it asks for offset 20 with the refresh flag
                  // false.
                  if (firstVisibleItemPosition >= lastFirstVisiblePosition) {
                    // scrolled down
                    if (requestCards != null
                            && lastVisibleItemPosition == requestCards.size() - 1
                            && !viewModel.isAwaitingCompletedResult()) {
                      viewModel.getCompletedResolverRequestList(
                              false,
                              requestCards.size(),
                              filterType,
                              userId,
                              searchQuery,
                              serviceId,
                              slotId,
                              dateFilter);
                    }
                  }
                  // Stored on every event so the next event can compare against it to tell
                  // direction.
                  lastFirstVisiblePosition = firstVisibleItemPosition;
                }
              }
            });

    viewModel
            .getCompletedRequestCards()
            .observe(
                    getViewLifecycleOwner(),
                    requestCards -> {
                      onRequestCardsChanged(requestCards);
                    });

    viewModel
            .getIsError()
            .observe(
                    getViewLifecycleOwner(),
                    isError -> {
                      showApiError(isError);
                    });

    viewModel
            .getIsNoInternet()
            .observe(
                    getViewLifecycleOwner(),
                    isNoInternet -> {
                      showNetworkError(isNoInternet);
                    });

    completedRequestsSearchView.setOnQueryTextListener(
            new SearchView.OnQueryTextListener() {
              @Override
              public boolean onQueryTextSubmit(String query) {
                // Submitting restarts the list at offset 0 with the new query and the current
                // filters.
                searchQuery = query;
                viewModel.getCompletedResolverRequestList(
                        true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
                return true;
              }

              @Override
              public boolean onQueryTextChange(String newText) {
                // Only an emptied field acts here. It hides the close button and, if a query was
                // active, clears it and reloads page zero. Typing alone sends no request until
                // submit, and returning false leaves the SearchView's default handling in place.
                if (newText.isEmpty()) {
                  hideSearchCloseButton();
                  if (!searchQuery.isEmpty()) {
                    searchQuery = newText;
                    viewModel.getCompletedResolverRequestList(
                            true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
                  }
                }
                return false;
              }
            });

    completedRequestsSearchView.setOnCloseListener(
            () -> {
              // Returning true tells SearchView that the close was handled, so it does not
              // collapse.
              return resetSearch();
            });

    filterIconContainer.setOnClickListener(
            v -> {
              openFilterScreen(v);
            });

    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    interactionListener = null;
  }

  /**
   * Rebuilds every chip from scratch, stores the given values as the current filter state, and
   * then requests page zero. The user chip needs both a non-empty filter type and a non-empty
   * name, and it appears only for Creator or Assigned To, tagged with the user id as an Integer.
   * Date and slot chips are added only when a service is given. Without a service, service and
   * slot are cleared and their ids set to -1, while dateFilter is still stored and sent.
   */
  public void performFiltering(
          String filter,
          SlotFilter slotFilter,
          CHCFilter serviceFilter,
          int userId,
          String userName,
          String dateFilter) {
    filtersContainer.removeAllViews();
    this.dateFilter = dateFilter;
    this.filterType = filter;
    this.userId = userId;
    this.filterUser = userName;
    // --- Add view for the filter by User
    LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(chipPaddingHorizontal, chipPaddingVertical, 0, chipPaddingVertical);
    if (filter != null && !filter.isEmpty() && userName != null && !userName.isEmpty()) {
      switch (filter) {
        case "Creator":{
          TextView textView = createFilterChip("Creator : " + userName, userId);
          filtersContainer.addView(textView, layoutParams);
        }
        break;
        case "Assigned To":{
          TextView textView = createFilterChip("Assignee : " + userName, userId);
          filtersContainer.addView(textView, layoutParams);
          break;
        }
      }
    }
    // --- Add view for the selected Service Name
    if (serviceFilter != null) {
      this.serviceFilter = serviceFilter;
      serviceId = serviceFilter.getServiceId();
      filtersContainer.setVisibility(View.VISIBLE);
      TextView textView = createFilterChip(serviceFilter.getServiceName(), serviceFilter);
      filtersContainer.addView(textView, layoutParams);
      // --- Add view for the selected Date
      if (dateFilter != null && !dateFilter.isEmpty()) {
        TextView dateTextView = createFilterChip(dateFilter, dateFilter);
        filtersContainer.addView(dateTextView, layoutParams);
      }
      // --- Add view for the selected slot
      if (slotFilter != null) {
        this.slotFilter = slotFilter;
        slotId = slotFilter.getSlotId();
        TextView slotTextView = createFilterChip(slotFilter.getSlotName(), slotFilter);
        filtersContainer.addView(slotTextView, layoutParams);
      } else {
        this.slotFilter = null;
        slotId = -1;
      }
    } else {
      this.serviceFilter = null;
      this.slotFilter = null;
      serviceId = -1;
      slotId = -1;
    }
    filterCountTextView.setText(getActiveFilterCount());
    if (filtersContainer.getChildCount() == 0) {
      filtersContainer.setVisibility(View.GONE);
    } else {
      filtersContainer.setVisibility(View.VISIBLE);
    }

    // An empty stored query is refilled from the search view's visible text, so text that was
    // typed but not submitted still applies to this request.
    if(searchQuery == null || searchQuery.isEmpty()){
      searchQuery = "" + completedRequestsSearchView.getQuery();
    }
    viewModel.getCompletedResolverRequestList(
            true, 0, filter, userId, searchQuery, serviceId, slotId, dateFilter);
  }

  /**
   * Maps the filter type to the search hint, and defaults to Search By Creator for null, empty or
   * unknown types. It stores the type and user but sends no request. For Service Name the dummy
   * view is hidden; otherwise it stays visible, and its click opens the filters activity in search
   * mode.
   */
  public void setSearchHint(String filterType, String filterUser) {

    this.filterType = filterType;
    this.filterUser = filterUser;

    String filter = "Search By Creator";

    if (filterType != null && !filterType.equals("")) {
      switch (filterType) {
        case "Assigned To":
          filter = "Search By Assignee";
          break;
        case "Service Name":
          filter = "Search By Service name";
          break;
        case "Creator":
        default:
          break;
      }
    }

    completedRequestsSearchView.setQueryHint(filter);

    dummyView.setVisibility(
            filterType != null && filterType.equals("Service Name") ? View.GONE : View.VISIBLE);
  }

  /**
   * Serves both empty results and failures with no cards loaded. The filtered-empty message is
   * chosen whenever a service, a user or a query is active.
   */
  public void toggleErrorVisibility(boolean show) {
    errorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    completedRequestsRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    // searchQuery is initialised to "" and reset to "", so only a non-empty query counts as active.
    errorTextView.setText(getString(
            serviceFilter != null || filterUser != null || (searchQuery != null && !searchQuery.isEmpty()) ? R.string.chc_empty_result_completed_filter : R.string.chc_empty_result_completed));
  }

  /**
   * Sets the spinner itself because it runs without a pull gesture.
   */
  private void refreshRequests() {
    completedRequestsSwipeRefreshLayout.setRefreshing(true);
    viewModel.getCompletedResolverRequestList(
            true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
  }

  private void reloadRequests() {
    viewModel.getCompletedResolverRequestList(
            true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
  }

  /**
   * An empty or null list shows the empty view but keeps the previously held cards, so later page
   * offsets still use their count.
   */
  private void onRequestCardsChanged(ArrayList requestCards) {
    if (requestCards != null && requestCards.size() > 0) {
      this.requestCards = requestCards;
      toggleErrorVisibility(false);
      updateRecyclerView();
    } else {
      toggleErrorVisibility(true);
    }
  }

  private void showRefreshing(Boolean show) {
    if (show != null && completedRequestsSwipeRefreshLayout != null) {
      completedRequestsSwipeRefreshLayout.setRefreshing(show);
    }
  }

  /**
   * Shows the API's message when the view model has one, and otherwise the generic server error.
   * The empty view appears only if no cards were loaded. The flag is set back to false so that a
   * LiveData replay to a new observer does not show the dialog again.
   */
  private void showApiError(Boolean isError) {
    if (isError != null && isError) {
      AlertUtil.getAlertDialog(
                      activity,
                      null,
                      viewModel.getApiError() != null
                              ? viewModel.getApiError().getMessage()
                              : getString(R.string.server_error),
                      getString(android.R.string.ok))
              .show();
      if (requestCards == null || requestCards.size() == 0) {
        toggleErrorVisibility(true);
      }
      viewModel.getIsError().setValue(Boolean.FALSE);
    }
  }

  /**
   * Follows the same pattern as showApiError, for the offline flag.
   */
  private void showNetworkError(Boolean isNoInternet) {
    if (isNoInternet != null && isNoInternet) {
      AlertUtil.getAlertDialog(
                      activity,
                      null,
                      getString(R.string.network_not_available_error),
                      getString(android.R.string.ok))
              .show();
      if (requestCards == null || requestCards.size() == 0) {
        toggleErrorVisibility(true);
      }
      viewModel.getIsNoInternet().setValue(Boolean.FALSE);
    }
  }

  /**
   * Clears the query and the user filter fields and keeps the search view expanded, but sends no
   * request. The next fetch uses the cleared values.
   */
  private boolean resetSearch() {
    completedRequestsSearchView.setIconified(false);
    completedRequestsSearchView.clearFocus();
    hideSearchCloseButton();
    searchQuery = "";
    userId = -1;
    filterUser = "";
    return true;
  }
  /**
   * Public click handler attached to dummyView in setupSearchView.
   */
  public View.OnClickListener listener =
          v -> {
            openFilters(v);
          };
  /**
   * Must run after ButterKnife.bind because it touches bound views. It applies the default hint,
   * then runs setSearchHint with the current filterType, and shows the initial filter count.
   */
  private void setupSearchView() {
    completedRequestsSearchView.setIconified(false);
    completedRequestsSearchView.setFocusable(false);
    completedRequestsSearchView.clearFocus();
    completedRequestsSearchView.setQueryHint("Search By Creator");
    hideSearchCloseButton();

    dummyView.setOnClickListener(listener);
    setSearchHint(filterType, filterUser);
    filterCountTextView.setText(getActiveFilterCount());
  }

  /**
   * Opens the filters activity in filter mode with the current service name, slot id (-1 for
   * none), filter type and date. It is started from the activity, so the result under
   * REQUEST_CODE_CHC_FILTERS_ACTIVITY goes to the host's onActivityResult, not to this fragment.
   */
  private void openFilterScreen(View v) {
    Intent intent = new Intent(activity, CHCFiltersActivity.class);
    intent.putExtra("requestType", "tab_id4");
    intent.putExtra("serviceName", serviceFilter != null ? serviceFilter.getServiceName() : "");
    intent.putExtra("filterId", slotFilter != null ? slotFilter.getSlotId() : -1);
    intent.putExtra("filterType", filterType);
    intent.putExtra("screenType", "filter");
    intent.putExtra("data", dateFilter);
    activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
  }

  /**
   * Search-mode variant that passes only the filter type.
   */
  private void openFilters(View v) {
    Intent intent = new Intent(activity, CHCFiltersActivity.class);
    intent.putExtra("requestType", "tab_id4");
    intent.putExtra("filterType", filterType);
    intent.putExtra("screenType", "search");
    activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
  }

  /**
   * The first non-empty result creates the adapter and the layout manager. Later results replace
   * the adapter's data through updateServiceDesks.
   */
  private void updateRecyclerView() {
    if (adapter == null) {
      adapter = new CompletedRequestRecyclerAdapter(activity, requestCards);
      completedRequestsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
      completedRequestsRecyclerView.setAdapter(adapter);
    } else {
      adapter.updateServiceDesks(requestCards);
    }
  }

  /**
   * Looks up the SearchView's built-in close button by its AppCompat id and hides it.
   */
  private void hideSearchCloseButton() {
    int searchCloseButtonId = R.id.search_close_btn;
    ImageView searchCloseButton = completedRequestsSearchView.findViewById(searchCloseButtonId);
    searchCloseButton.setVisibility(View.GONE);
  }

  /**
   * Counts only the user filter type and the service; slot and date never add to it. With the
   * default Creator type and no service it returns 1, and with a service selected it returns 2.
   */
  private String getActiveFilterCount() {

    int count =
            filterType == null || filterType.equals("")
                    ? serviceFilter == null ? 0 : 1
                    : serviceFilter == null ? 1 : 2;
    return String.valueOf(count);
  }

  /**
   * Builds a removable chip with a trailing close icon. chipClickListener dispatches on the tag's
   * runtime type, so user chips must get an Integer and date chips a String.
   */
  private TextView createFilterChip(String name, Object tag) {
    TextView textView = new TextView(activity);
    textView.setText(name);
    textView.setTag(tag);
    textView.setPadding(
            chipPaddingHorizontal, chipPaddingVertical, chipPaddingHorizontal, chipPaddingVertical);
    textView.setTextSize(12);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
    textView.setOnClickListener(chipClickListener);
    textView.setCompoundDrawablePadding(chipPaddingVertical);
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, closeIcon, null);
    Drawable background = activity.getResources().getDrawable(R.drawable.border_remind_me);
    textView.setBackground(background);

    return textView;
  }



  /**
   * Takes no arguments; all state comes from later calls and from the view model.
   */
  public static Fragment newInstance() {
    return new CHCCompletedRequestsFragment();
  }

  /**
   * Implemented by the host activity, which is told each time a chip removes a slot, a service, a
   * user or a date.
   */
  public interface OnFilterInteractionListener {

    void onCompletedSlotRemoved();

    void onCompletedServiceRemoved();

    void onCompletedUserRemoved();

    void onDateRemoved();
  }

}
