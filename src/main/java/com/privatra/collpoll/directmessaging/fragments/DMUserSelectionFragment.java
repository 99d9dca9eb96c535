/*
 * Lets the user search for people and pick them for a conversation, with the results and the
 * picked set held in a CreateConversationViewModel shared through the host activity. Typing in the
 * options-menu SearchView asks the view model for a fresh search, or resets the results when the
 * query is cleared. The view model's LiveData then drives onUserListChanged and
 * onSelectedUsersChanged, which copy the lists into local fields and push them to the two
 * adapters. Scrolling to the end of the results requests the next page, and tapping a picked user
 * asks the view model to remove them. The floating button hands control back to the host activity.
 */
package com.privatra.collpoll.directmessaging.fragments;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.databinding.LayoutDmUserSelectionBinding;
import com.privatra.collpoll.directmessaging.adapter.DMSelectedUserListAdapter;
import com.privatra.collpoll.directmessaging.adapter.DMUserListRecyclerAdapter;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.dto.ResponseTypes;
import com.privatra.collpoll.directmessaging.viewmodel.CreateConversationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DMUserSelectionFragment extends AbstractFragment implements DMSelectedUserListAdapter.OnUserSelectedListener {
    /**
     * Local copy of the current search results; onUserListChanged refills it, and the scroll
     * listener uses its size to decide when to load the next page and from which offset.
     */
    private List<DMUserCard> userList;
    /**
     * Users currently picked, mirrored from the view model's selected list; the horizontal
     * selected-users strip shows and counts this list.
     */
    private List<DMUserCard> selectedUsers;

    private LayoutDmUserSelectionBinding binding;
    /**
     * searchText is the latest query from the SearchView and is reused as the query for later
     * pages; type and mode come from the fragment arguments.
     */
    private String type, searchText, mode;
    private DMUserListRecyclerAdapter userListAdapter;
    private DMSelectedUserListAdapter selectedUserListAdapter;
    private CreateConversationViewModel viewModel;
    private SearchView searchView;
    private OnProceedClickListener proceedClickListener;

    /**
     * First fully visible row seen at the previous scroll event; starting at -1 makes the first
     * event count as a downward scroll.
     */
    private int lastFirstVisiblePosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        userList = new ArrayList<>();
        selectedUsers = new ArrayList<>();
        // Scoping the view model to the activity rather than the fragment lets the selection and
        // results be shared with the activity and outlive this fragment's view.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CreateConversationViewModel.class);
        // The cast throws ClassCastException if the host activity does not implement
        // OnProceedClickListener.
        proceedClickListener = (OnProceedClickListener) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create_conversation, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // Expanding the action view and turning off iconified mode shows the search field already
        // open, ready for typing.
        searchItem.expandActionView();
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.create_chat_search_here));
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                searchText = text;
                // Any non-empty text starts a search at offset 0, passing true where paging passes
                // false; a null or empty query resets the results instead, which onUserListChanged
                // turns into the hint screen.
                if (text != null && !text.isEmpty()) {
                    viewModel.getUserResults(searchText, 0, true);
                } else {
                    viewModel.resetUserResults();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                searchText = text;
                // Submitting only drops focus from the field; the search itself has already run on
                // each text change.
                searchView.clearFocus();
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dm_user_selection, container, false);

        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                type = getArguments().getString("type");
            }

            if (getArguments().containsKey("mode")) {
                mode = getArguments().getString("mode");
            }
        }
        // Reading the view model's current values restores the picked users and results when the
        // view is rebuilt, before the observers below deliver any change.
        selectedUsers = viewModel.getSelectedUserList().getValue();
        List<DMUserCard> currentUsers = viewModel.getUserList().getValue();
        userList = currentUsers != null ? new ArrayList<>(currentUsers) : null;
        binding.setType(type);
        // Create mode gets a forward arrow; any other mode, or none, gets a tick.
        binding.floatingActionButton.setImageDrawable(mode != null && mode.equals("create") ? ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right) : ContextCompat.getDrawable(activity, R.drawable.ic_tick_white));

        if (selectedUsers != null && selectedUsers.size() > 0) {
            refreshSelectedUsers();
        }
        viewModel.getIsNoInternet().observe(this, this::onNoInternetChanged);
        viewModel.getIsError().observe(this, this::onErrorChanged);
        viewModel.getUserList().observe(this, this::onUserListChanged);
        viewModel.getSelectedUserList().observe(this, this::onSelectedUsersChanged);
        binding.memberListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Load the next page when scrolling down reaches the last item
                if (firstVisibleItemPosition >= lastFirstVisiblePosition) {
                    if (userList != null) {
                        // Example: with 20 results loaded, seeing row 19 while no request is
                        // pending and more users are reported available asks for the next page at
                        // offset 21 (size plus one) and shows the loading indicator until the list
                        // updates.
                        if (lastVisibleItemPosition == userList.size() - 1 && !viewModel.isAwaiting() && viewModel.isMoreUsersAvailable()) {
                            binding.setShowLoading(true);
                            viewModel.getUserResults(searchText, userList.size() + 1, false);
                        }
                    }
                }
                // Stored after every event, up or down, so the next comparison uses the latest
                // position.
                lastFirstVisiblePosition = firstVisibleItemPosition;
            }
        });
        binding.floatingActionButton.setOnClickListener(this::onProceedButtonClick);
        // The view opens on the search hint screen until a query produces results.
        showViewState(ResponseTypes.DEFAULT);
        return binding.getRoot();
    }

    /**
     * Only a true value acts; false or null leaves the current screen in place.
     */
    private void onNoInternetChanged(Boolean isNoInternet) {
        if (isNoInternet != null && isNoInternet) {
            showViewState(ResponseTypes.ERROR);
            binding.setShowLoading(false);
        }
    }

    /**
     * Shows the same sorry screen used for no internet and for an empty search, and stops the
     * loading indicator.
     */
    private void onErrorChanged(Boolean isError) {
        if (isError != null && isError) {
            showViewState(ResponseTypes.ERROR);
            binding.setShowLoading(false);
        }
    }

    /**
     * Rebuilds the local result list from the view model's list. With no query, results are
     * dropped and the hint screen returns even if the view model still holds users; with a query,
     * the users are copied and the list is shown. A null or empty list gives the hint screen
     * without a query and the empty screen with one. The adapter is refreshed in every case.
     */
    private void onUserListChanged(List<DMUserCard> userList) {
        if (userList != null && userList.size() > 0) {
            if (this.userList == null) {
                this.userList = new ArrayList<>();
            } else {
                this.userList.clear();
            }
            if (searchText == null || searchText.isEmpty()) {
                showViewState(ResponseTypes.DEFAULT);
            } else {
                this.userList.addAll(userList);
                showViewState(ResponseTypes.SUCCESS);
            }
        } else {
            this.userList = new ArrayList<>();
            if (searchText == null || searchText.isEmpty()) {
                showViewState(ResponseTypes.DEFAULT);
            } else {
                showViewState(ResponseTypes.EMPTY);
            }
            binding.setShowLoading(false);
        }
        refreshUserList();
    }

    /**
     * Takes a fresh copy of a non-empty selection, clears the local list for a null or empty one,
     * then redraws the strip.
     */
    private void onSelectedUsersChanged(List<DMUserCard> selectedList) {
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        if (selectedList != null && selectedList.size() > 0) {
            selectedUsers = new ArrayList<>(selectedList);
        } else {
            selectedUsers.clear();
        }
        refreshSelectedUsers();
    }

    /**
     * Creates the adapter and its layout manager on first use and afterwards only passes the new
     * list; hiding the loading indicator here means every list update ends a page load.
     */
    private void refreshUserList() {
        if (userListAdapter == null) {
            userListAdapter = new DMUserListRecyclerAdapter(activity, viewModel, userList, type);
            binding.memberListRecyclerView.setAdapter(userListAdapter);
            binding.memberListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            userListAdapter.updateUserList(userList);
        }
        binding.setShowLoading(false);
    }

    private void refreshSelectedUsers() {
        // The strip is hidden when nothing is picked, and the count binding gets 0 for a null or
        // empty list.
        binding.selectedMembersParentRelativeLayout.setVisibility(selectedUsers != null && selectedUsers.size() > 0 ? View.VISIBLE : View.GONE);
        binding.setCount(selectedUsers != null && selectedUsers.size() > 0 ? selectedUsers.size() : 0);
        if (selectedUserListAdapter == null) {
            selectedUserListAdapter = new DMSelectedUserListAdapter(this, selectedUsers);
            binding.selectedMembersRecyclerView.setAdapter(selectedUserListAdapter);
            binding.selectedMembersRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        } else {
            selectedUserListAdapter.updateUserList(selectedUsers);
        }
        // With two or more picked users, scroll the strip to the last one so it is in view.
        if (selectedUsers != null && selectedUsers.size() > 1) {
            binding.selectedMembersRecyclerView.getLayoutManager().scrollToPosition(selectedUsers.size() - 1);
        }
    }

    /**
     * EMPTY and ERROR share one sorry screen, DEFAULT and any other value show the search hint,
     * and only SUCCESS shows the result list. Every state except SUCCESS also drops the search
     * field's focus.
     */
    private void showViewState(ResponseTypes responseTypes) {
        switch (responseTypes) {
            case EMPTY:
            case ERROR:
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
        if (searchView != null && !responseTypes.equals(ResponseTypes.SUCCESS)) searchView.clearFocus();
    }

    /**
     * Stores type and mode under the same keys that onCreateView reads back.
     */
    public static Fragment newInstance(String type, String mode) {
        Fragment fragment = new DMUserSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onProceedButtonClick(View view) {
        proceedClickListener.onProceedClick();
    }


    @Override
    public void onUserSelected(final DMUserCard user) {
        viewModel.removeUserFrom(user);
    }

    /**
     * Host activities implement this to be told the user wants to go on with the current
     * selection.
     */
    public interface OnProceedClickListener {
        void onProceedClick();
    }

}
