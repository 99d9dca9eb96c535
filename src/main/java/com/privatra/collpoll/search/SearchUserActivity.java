/*
 * Lets the user search people in their college from an action-bar SearchView and shows the hits in
 * a paged RecyclerView. Text changes go to SearchViewModel, which fetches the results. The
 * activity observes the view model's user list, error and no-internet LiveData, and showState
 * switches between a hint screen, an empty or error panel, and the list. Scrolling to the last
 * loaded item asks for the next page when the view model is idle and reports more users available.
 * The query and userCards fields are shared by the text listener, the scroll listener and the list
 * observer.
 */
package com.privatra.collpoll.search;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.databinding.ActivitySearchUserBinding;
import com.privatra.collpoll.directmessaging.dto.ResponseTypes;
import com.privatra.collpoll.search.adapter.SearchUserAdapter;
import com.privatra.collpoll.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends AbstractActivity {

    /**
     * Holds the current query, set trimmed while typing and null once the box is blank. New text
     * is compared with it to skip repeat searches, and it decides whether delivered results appear
     * or the hint screen stays.
     */
    private String query;
    /**
     * The list handed to the adapter. It is replaced or cleared on each view-model update, and the
     * scroll listener reads its size for paging.
     */
    private List<UserCard> userCards;
    private SearchUserAdapter adapter;

    private int collegeId;
    private SearchView searchView;

    private ActivitySearchUserBinding binding;

    /**
     * The first completely visible position from the previous scroll event. It starts at -1, so
     * the first event always passes the direction check.
     */
    private int lastFirstVisibleItem = -1;
    private SearchViewModel viewModel;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        hideSoftKeyboard(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Search");
        }
        // ViewModelProviders returns the same instance across configuration changes, so loaded
        // results survive a rotation.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        }

        collegeId = Utils.getUserDetails(this).getCollegeId();

        if (userCards == null) {
            userCards = new ArrayList<>();
        }
        // This replaces the new empty list with whatever the view model already holds, which may
        // be null.
        userCards = viewModel.getUserList().getValue();

        viewModel.getIsNoInternet().observe(this, this::onNoInternetChanged);

        viewModel.getIsError().observe(this, this::onErrorChanged);

        // This is registered after the other observers. A LiveData that already holds a list
        // delivers it again once the activity starts, which builds the adapter.
        viewModel.getUserList().observe(this, this::onUserListChanged);


        binding.searchedUserListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItem, lastVisibleItem;
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // firstVisibleItem >= lastFirstVisibleItem limits paging to downward or stationary
                // scrolls, and isAwaiting stops a second request while one is in flight.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // load the next page once the last loaded item comes into view
                if ((firstVisibleItem >= lastFirstVisibleItem) && ((userCards != null) && (lastVisibleItem == userCards.size() - 1)) && !viewModel.isAwaiting()) {
                    if (viewModel.isMoreUsersAvailable()) {
                        binding.setShowLoading(true);
                        // For example, with 20 cards loaded the next request starts at 20. The
                        // false flag differs from the true passed for a fresh search.
                        viewModel.getUserResults(collegeId, query, userCards.size(), false);
                    }
                }

                // This is stored on every event, so the next event can tell which way the list
                // moved.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

        // The screen starts on the hint state until a query produces results.
        showState(ResponseTypes.DEFAULT);
    }

    private void onNoInternetChanged(Boolean isNoInternet) {
        // Only a true value acts. False or null leaves the current screen as it is.
        if (isNoInternet != null && isNoInternet) {
            showState(ResponseTypes.ERROR);
            binding.setShowLoading(false);
        }
    }

    private void onErrorChanged(Boolean isError) {
        if (isError != null && isError) {
            showState(ResponseTypes.ERROR);
            binding.setShowLoading(false);
        }
    }

    /**
     * The delivered list is copied in only while a non-empty query exists; otherwise the hint
     * screen stays. For example, with query "ram" and 5 users the list shows 5 rows, but the same
     * list with query null shows the hint and an empty adapter list.
     */
    private void onUserListChanged(List userCardList) {
        if (userCardList != null && userCardList.size() > 0) {
            userCards = new ArrayList<>();
            if (query != null && !query.isEmpty()) {
                userCards.addAll(userCardList);
                showState(ResponseTypes.SUCCESS);
            } else {
                showState(ResponseTypes.DEFAULT);
            }
        } else {
            // A null or empty result shows the empty panel only when a query is active.
            userCards = new ArrayList<>();
            if (query != null && !query.isEmpty()) {
                showState(ResponseTypes.EMPTY);
            } else {
                showState(ResponseTypes.DEFAULT);
            }
            binding.setShowLoading(false);
        }
        updateUserList();
    }

    private void updateUserList() {
        // The adapter and layout manager are created on the first update, which may come from the
        // first LiveData delivery or the first keystroke.
        if (adapter == null) {
            adapter = new SearchUserAdapter(this);
            adapter.setUserList(userCards);
            binding.searchedUserListRecyclerView.setAdapter(adapter);
            binding.searchedUserListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.setUserList(userCards);
            adapter.notifyDataSetChanged();
        }
        // This always hides the loading indicator, so a caller that wants it visible must set it
        // afterwards, as onQueryTextChange does.
        binding.setShowLoading(false);
    }

    private void showState(final ResponseTypes responseTypes){
        switch (responseTypes){
            case SUCCESS:
                binding.errorContainer.setVisibility(View.GONE);
                binding.searchedUserListRecyclerView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
            case ERROR:
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.searchedUserListRecyclerView.setVisibility(View.GONE);
                binding.errorPicImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search_empty));
                binding.errorTitleTextView.setVisibility(View.VISIBLE);
                binding.errorTitleTextView.setText(getString(R.string.create_chat_search_title_sorry));
                binding.errorDescriptionTextView.setText(getString(R.string.create_chat_search_empty));
                break;
            // The default branch is the idle hint screen, shown before any query and after the box
            // is cleared.
            default:
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.searchedUserListRecyclerView.setVisibility(View.GONE);
                binding.errorPicImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_create_chat_search));
                binding.errorTitleTextView.setVisibility(View.GONE);
                binding.errorDescriptionTextView.setText(getString(R.string.search_hint_users_details));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_activity, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Expanding the action view opens the search field at once, so the user can type without
        // tapping the icon first.
        searchItem.expandActionView();
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_hint_users_details));
        searchView.requestFocus();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // A fresh search runs only for non-blank text that differs from the current query,
                // ignoring case and surrounding spaces. It clears the shown results first and asks
                // for offset 0. For example, with query "ram", typing "Ram " is ignored.
                if (newText != null && !newText.isEmpty() && newText.trim().length() > 0 &&
                        !newText.trim().equalsIgnoreCase(query)) {
                    query = newText.trim();
                    userCards = new ArrayList<>();
                    updateUserList();
                    binding.setShowLoading(true);
                    viewModel.getUserResults(collegeId, newText.trim(), 0, true);
                } else if (newText == null || !newText.trim().equalsIgnoreCase(query)) {
                    if (newText != null && newText.trim().length() == 0) {
                        query = null;
                        viewModel.resetUserResults();
                    } else {
                        userCards = new ArrayList<>();
                        updateUserList();
                        viewModel.resetUserResults();
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting only stores the untrimmed text and drops focus, because the search
                // already ran from onQueryTextChange.
                query = newText;
                searchView.clearFocus();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it also sets RESULT_CANCELED
            // and hides the keyboard.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
