/*
 * Lets the user search for users and page through the results through an activity-scoped
 * CHCUserSelectionViewModel. onCreate gets the view model and enables the options menu. The menu's
 * SearchView sends each text change to the view model: an empty query resets the results, and any
 * other query starts a search at offset 0. onCreateView reads the arguments and the college id,
 * then observes the error flags and the user list. Each delivered list replaces userCards and
 * feeds the adapter, while showState switches between a placeholder panel and the list. Scrolling
 * to the last card requests the next page.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.CHCUserListRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.viewmodel.CHCUserSelectionViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.databinding.LayoutUserSelectionBinding;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.dto.ResponseTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserSelectionFragment extends AbstractFragment {
    private CHCUserSelectionViewModel viewModel;
    /**
     * Both types come from the arguments and are passed only to the adapter.
     */
    private String requestType;
    private String filterType;
    /**
     * Set to -1 when no stored user exists.
     */
    private int collegeId;
    /**
     * Owned here and shared with the adapter by reference; a non-empty result is cleared and
     * refilled in place, and an empty one replaces it with a new list.
     */
    private List<DMUserCard> userCards;
    private LayoutUserSelectionBinding binding;
    private SearchView searchView;
    private CHCUserListRecyclerAdapter adapter;
    /**
     * Latest query text; it decides which state a result shows and is sent again when paging.
     */
    private String searchQuery;

    private void onNoInternetChanged(Boolean isNoInternet) {
        // Only true switches to the error panel; false leaves the screen as it is.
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
     * Starts at -1 so the first scroll always passes the direction check.
     */
    private int lastFirstVisiblePosition = -1;

    public static UserSelectionFragment newInstance(String requestType, String filterType) {
        UserSelectionFragment f = new UserSelectionFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreateView.
        args.putString("requestType", requestType);
        args.putString("filterType", filterType);
        f.setArguments(args);
        return f;
    }

    /**
     * The delivered list replaces userCards rather than being appended to it. For query "ra" with
     * 5 cards, userCards holds 5 and the list is shown. An empty result with a query shows the
     * empty panel, and without one shows the search prompt. Non-empty results that arrive after
     * the query was cleared are dropped, and the prompt is shown.
     */
    private void onUserListChanged(List<DMUserCard> newUserCards) {
        if (newUserCards != null && newUserCards.size() > 0) {
            if (userCards == null) {
                userCards = new ArrayList<>();
            } else {
                userCards.clear();
            }

            if (searchQuery != null && !searchQuery.isEmpty()) {
                userCards.addAll(newUserCards);
                showState(ResponseTypes.SUCCESS);
            } else {
                showState(ResponseTypes.DEFAULT);
            }
        } else {
            userCards = new ArrayList<>();
            if (searchQuery != null && !searchQuery.isEmpty()) {
                showState(ResponseTypes.EMPTY);
            } else {
                showState(ResponseTypes.DEFAULT);
            }
            binding.setShowLoading(false);
        }
        updateAdapter();
    }

    private void updateAdapter() {
        // Built once with the userCards reference; later calls pass that same list object again.
        // The loading flag is always cleared.
        if (adapter == null) {
            adapter = new CHCUserListRecyclerAdapter(activity, userCards, requestType, filterType);
            binding.memberListRecyclerView.setAdapter(adapter);
            binding.memberListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            adapter.updateUserList(userCards);
        }
        binding.setShowLoading(false);
    }

    private void showState(ResponseTypes type) {
        switch (type) {
            // ERROR and EMPTY share one image and text, so a failed request looks like an empty
            // search.
            case ERROR:
            case EMPTY:
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.memberListRecyclerView.setVisibility(View.GONE);
                binding.errorPicImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_search_empty));
                binding.errorTitleTextView.setText(getString(R.string.create_chat_search_title_sorry));
                binding.errorDescriptionTextView.setText(getString(R.string.create_chat_search_empty));
                break;
            case SUCCESS:
                binding.errorContainer.setVisibility(View.GONE);
                binding.memberListRecyclerView.setVisibility(View.VISIBLE);
                break;
            case DEFAULT:
            default:
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.memberListRecyclerView.setVisibility(View.GONE);
                binding.errorPicImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_create_chat_search));
                binding.errorTitleTextView.setText(getString(R.string.create_chat_search_title));
                binding.errorDescriptionTextView.setText(getString(R.string.create_chat_search_hint));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        userCards = new ArrayList<>();
        FragmentActivity activity = getActivity();
        // Throws if the fragment is not attached to an activity.
        Objects.requireNonNull(activity);
        viewModel = ViewModelProviders.of(activity).get(CHCUserSelectionViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create_conversation, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Expands the search field at once, so the user can type without tapping it first.
        item.expandActionView();
        searchView = (SearchView) item.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.create_chat_search_here));
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit only stores the query and hides the keyboard; the search already ran on
                // each text change.
                searchQuery = query;
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                if (newText == null || newText.isEmpty()) {
                    // An empty query clears the results instead of searching.
                    viewModel.resetUserResults();
                } else {
                        viewModel.getUserResults(newText, collegeId, 0, true);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_user_selection, container, false);
        View v = binding.getRoot();

        if (getArguments() != null) {
            requestType = getArguments().getString("requestType");
            filterType = getArguments().getString("filterType");
        }

        User user = Utils.getUserDetails(activity);
        collegeId = user != null ? user.getCollegeId() : -1;

        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::onNoInternetChanged);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::onErrorChanged);
        viewModel.getUserList().observe(getViewLifecycleOwner(), this::onUserListChanged);

        binding.memberListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Assumes the LinearLayoutManager set in updateAdapter.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Loads the next page only when the list is not moving back up, the last card is
                // visible, no request is pending and the view model reports more users. With 20
                // cards the next request starts at offset 20.
                if (firstVisiblePosition >= lastFirstVisiblePosition &&
                        userCards != null &&
                        lastVisiblePosition == userCards.size() - 1 &&
                        !viewModel.isAwaiting() &&
                        viewModel.isMoreUsersAvailable()) {
                    binding.setShowLoading(true);
                    viewModel.getUserResults(searchQuery, collegeId, userCards.size(), false);
                }
                // Stored for the next call's direction check.
                lastFirstVisiblePosition = firstVisiblePosition;
            }
        });
        // Starts on the search prompt until results arrive.
        showState(ResponseTypes.DEFAULT);

        return v;
    }
}
