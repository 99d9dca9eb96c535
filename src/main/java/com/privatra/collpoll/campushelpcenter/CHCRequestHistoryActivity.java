/*
 * Lists the user's help-center requests using RequestCardViewModel LiveData. onCreate subscribes
 * to the card, loading, error and no-internet streams, then triggers the first load once the
 * layout has been attached. Each card update replaces the local list and either creates the
 * adapter or passes the new data to it. Error flags switch between the list and a message view.
 * Pull-to-refresh requests the data again and is enabled only while the list is at its top. The
 * search box filters through the adapter, and an intent extra can make back restart the home
 * screen.
 */
package com.privatra.collpoll.campushelpcenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.RequestListRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.RequestCard;
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestCardViewModel;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CHCRequestHistoryActivity extends AbstractActivity {
  @BindView(R.id.requestListRecyclerView)
  RecyclerView requestListRecyclerView;
  @BindView(R.id.errorTextView)
  TextView errorTextView;
  @BindView(R.id.requestListSwipeRefreshLayout)
  SwipeRefreshLayout requestListSwipeRefreshLayout;
  private RequestListRecyclerAdapter adapter;
  private SearchView searchView;
  /**
   * Read from the extra "backButtonLeadsToHomeActivity" and false when the extra is absent.
   */
  private boolean backToHome;
  /**
   * Starts empty and is replaced by each list the view model publishes, which may be null.
   */
  private ArrayList<RequestCard> requestCards;
  private RequestCardViewModel viewModel;
  private Drawable emptyDrawable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chcrequest_history);
    ButterKnife.bind(this);
    // Scoped to this activity, so the same view model survives configuration changes. The
    // observers below then receive its latest values again after a rotation.
    viewModel = new ViewModelProvider(this).get(RequestCardViewModel.class);
    requestCards = new ArrayList<>();
    emptyDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_chc_no_pending_request);
    if (getIntent() != null) {
      backToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle("Campus Help Center");
    }
    Utils.logEvents(AnalyticsTypes.chc_request_list_screen, new Bundle());

    viewModel.getRequestCards().observe(this, this::observeRequestCards);
    viewModel.getIsLoading().observe(this, this::handleLoading);
    viewModel.getIsError().observe(this, this::handleError);
    viewModel.getIsNoInternet().observe(this, this::handleNoInternet);
    requestListSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
    // Posting defers the spinner and the first load until the layout has been attached.
    requestListSwipeRefreshLayout.post(this::refreshList);
    requestListSwipeRefreshLayout.setOnRefreshListener(this::reloadRequests);
    requestListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager());
        // An empty list counts as being at the top.
        int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
        // Pull-to-refresh is allowed only when the first item is fully visible and its top is not
        // above the list edge. Pulling down in the middle of the list therefore scrolls it instead
        // of refreshing.
        requestListSwipeRefreshLayout.setEnabled((layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && topRowVerticalPosition >= 0) ? true : false);
      }
    });
  }

  private void observeRequestCards(ArrayList<RequestCard> requestCard) {
    // Reads the LiveData's current value, which is the same list delivered to this observer.
    this.requestCards = viewModel.getRequestCards().getValue();
    updateList();
  }

  private void handleLoading(Boolean isLoading) {
    // Only an explicit false stops the spinner; true or null leave it alone, since refreshList or
    // the swipe gesture already started it.
    if (isLoading != null && !isLoading) {
      if (requestListSwipeRefreshLayout != null) {
        requestListSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  private void handleError(Boolean isError) {
    if (isError != null && isError) {
      // The message replaces the list only when no cards are held; with cards already loaded the
      // old list stays visible.
      showState(requestCards == null || requestCards.size() == 0, false);
    } else {
      // Once a list has loaded, an empty one keeps its message; before that the list stays blank.
      showState(viewModel.getRequestCards().getValue() != null && requestCards.size() == 0, true);
    }
  }

  private void handleNoInternet(Boolean isNoInternet) {
    if (isNoInternet != null && isNoInternet) {
      showState(requestCards == null || requestCards.size() == 0, false);
    } else {
      showState(viewModel.getRequestCards().getValue() != null && requestCards.size() == 0, true);
    }
  }

  @OnClick(R.id.floatingActionButton)
  void onCreateClick() {
    startActivity(new Intent(this, CHCServiceListActivity.class));
    Utils.logEvents(AnalyticsTypes.chc_create_request_click, new Bundle());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_activity_request_history, menu);
    final DisplayMetrics metrics = this.getResources().getDisplayMetrics();

    final MenuItem item = menu.findItem(R.id.action_search);
    searchView = (SearchView) item.getActionView();
    // Lets the search field use the full screen width and keeps it expanded rather than collapsed
    // to an icon.
    searchView.setMaxWidth(metrics.widthPixels);
    searchView.setIconifiedByDefault(false);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

      @Override
      public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
          // Before the first non-empty result the adapter is null, so typing does nothing.
          adapter.getFilter().filter(newText);
        }
        return true;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        return true;
      }
    });

    return super.onCreateOptionsMenu(menu);
  }

  private void refreshList() {
    // Turns the spinner on here because no swipe started this load; reloadRequests does not,
    // because the gesture already shows it.
    requestListSwipeRefreshLayout.setRefreshing(true);
    viewModel.getRequestList(null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return false;
  }

  private void updateList() {
    if (requestCards != null && requestCards.size() > 0) {
      showState(false, false);
      // The first non-empty result creates the adapter and layout manager. Later results go
      // through updateRequestList, so the same adapter and its filter are kept.
      if (adapter == null) {
        adapter = new RequestListRecyclerAdapter(this, requestCards);
        requestListRecyclerView.setAdapter(adapter);
        requestListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      } else {
        adapter.updateRequestList(requestCards);
      }
    } else {
      // A null or empty list shows the "no pending requests" message with its illustration instead
      // of the list.
      showState(true, true);
    }
  }

  private void reloadRequests() {
    viewModel.getRequestList(null);
  }

  /**
   * The first flag chooses whether the message or the list is visible; the second chooses which
   * message appears and whether the drawable shows. For example, true and false shows the
   * search-failure text without a drawable and hides the list.
   */
  private void showState(boolean showErrorTextView, boolean isNoPendingRequestsEmptyState) {
    if (isNoPendingRequestsEmptyState) {
      errorTextView.setCompoundDrawablesWithIntrinsicBounds(null, emptyDrawable, null, null);
      errorTextView.setCompoundDrawablePadding(Utils.dpToPx(this, 8));
      errorTextView.setText(getString(R.string.no_pending_requests_found));
    } else {
      errorTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      errorTextView.setText(getString(R.string.search_request_failure));
    }
    errorTextView.setVisibility(showErrorTextView ? View.VISIBLE : View.GONE);
    requestListRecyclerView.setVisibility(showErrorTextView ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    if (backToHome) {
      Intent intent = new Intent(this, HomeActivity.class);
      // These flags start home in a fresh task that replaces the current one, and finish then
      // closes this screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else {
      super.onBackPressed();
    }
  }
}
