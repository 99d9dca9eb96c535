/*
 * Shows the user's direct-message conversations in a pull-to-refresh list that is driven by a view
 * model's live data. onCreateView binds the views and subscribes five observers: the master list,
 * plus the loading, error, no-internet and empty-result flags. It then posts the first load at
 * offset 0. Swipe refresh and refreshData request offset 0 again, and the scroll listener requests
 * more once the last loaded row is visible. Each list that arrives either creates the adapter or
 * updates it, and showError switches between the message text and the list. Choosing a
 * context-menu item opens a confirmation snackbar that can delete a group.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.adapter.ConversationListRecyclerAdapter;
import com.privatra.collpoll.directmessaging.dto.MessageGroup;
import com.privatra.collpoll.directmessaging.viewmodel.ConversationListViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ConversationListFragment extends AbstractFragment {
    @BindView(R.id.loadingAnimationView)
    LottieAnimationView loadingAnimationView;
    @BindView(R.id.conversationListSwipeRefreshLayout)
    SwipeRefreshLayout conversationListSwipeRefreshLayout;
    @BindView(R.id.conversationListRecyclerView)
    RecyclerView conversationListRecyclerView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    /**
     * Holds the view model's current master list. A null or empty list means the message text is
     * shown instead of rows, and the scroll listener uses its size to spot the last row.
     */
    private ArrayList<MessageGroup> conversations;
    private ConversationListViewModel viewModel;
    /**
     * Created on the first non-empty list and set back to null in onCreateView, so a recreated
     * view gets a new adapter attached to its new RecyclerView.
     */
    private ConversationListRecyclerAdapter adapter;
    private Unbinder unbinder;
    /**
     * Starts at -1, so the first scroll event always counts as moving forward.
     */
    private int previousFirstVisiblePosition = -1;

    /**
     * Reads the adapter's item id at the position as the group id. A negative id skips both the
     * row removal and the delete request, but the snackbar is dismissed in every case.
     */
    private void removeGroup(int position, Snackbar snackbar, View v) {
        int groupId = (int) adapter.getItemId(position);
        if (groupId > -1) {
            adapter.removeItem(position);
            viewModel.deleteGroup(groupId);
        }
        snackbar.dismiss();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {

        /**
         *  For delete group
         */
        final int groupId = item.getGroupId();

        // Receives the menu item's group id as the adapter position. Nothing is deleted unless
        // "Yes" is tapped before the long snackbar times out.
        Snackbar snackbar = Snackbar
                .make(activity.findViewById(R.id.coordinatorLayout), "Group will not be visible to any member and all the messages will be deleted.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Yes", v -> removeGroup(groupId, snackbar, v));
        snackbar.show();
        return super.onContextItemSelected(item);
    }

    /**
     * Always reads the list back from the view model before redrawing.
     */
    private void onConversationsChanged(ArrayList<MessageGroup> groups) {
        conversations = viewModel.getMasterList().getValue();
        showConversationList();
    }

    /**
     * Any non-null value stops the swipe spinner. The layout field is null once the views have
     * been unbound.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (null != isLoading && conversationListSwipeRefreshLayout != null) {
            conversationListSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The message replaces the list only when nothing has been loaded. If conversations are
     * already on screen, an error leaves them visible. Hiding the animation ends any load-more
     * indicator.
     */
    private void onErrorChanged(Boolean isError) {
        if (null != isError && isError) {
            showError(conversations == null || conversations.size() == 0, getString(R.string.error_conversation_list));
            if (loadingAnimationView.getVisibility() == View.VISIBLE) {
                loadingAnimationView.setVisibility(View.GONE);
            }
        } else {
            showError(false, "");
        }
    }

    /**
     * Uses the same rule and the same message as the error case.
     */
    private void onNoInternetChanged(Boolean isNoInternet) {
        if (null != isNoInternet && isNoInternet) {
            showError(conversations == null || conversations.size() == 0, getString(R.string.error_conversation_list));
            if (loadingAnimationView.getVisibility() == View.VISIBLE) {
                loadingAnimationView.setVisibility(View.GONE);
            }
        } else {
            showError(false, "");
        }
    }

    /**
     * Same rule as the error case, but uses the empty-list message.
     */
    private void onEmptyResultChanged(Boolean isEmptyResult) {
        if (null != isEmptyResult && isEmptyResult) {
            showError(conversations == null || conversations.size() == 0, getString(R.string.error_conversation_list_empty));
            if (loadingAnimationView.getVisibility() == View.VISIBLE) {
                loadingAnimationView.setVisibility(View.GONE);
            }
        } else {
            showError(false, "");
        }
    }

    /**
     * Runs through post, so the spinner is switched on from the layout's message queue after
     * onCreateView returns.
     */
    private void loadInitialConversations() {
        conversationListSwipeRefreshLayout.setRefreshing(true);
        viewModel.getUserConversations(0);
    }

    private void showConversationList() {
        if (conversations != null && conversations.size() > 0) {
            showError(false, "");
            // The layout manager is set only here. Until the first non-empty list arrives, the
            // scroll listener finds no layout manager and uses position 0.
            if (adapter == null) {
                adapter = new ConversationListRecyclerAdapter(activity, conversations);
                conversationListRecyclerView.setAdapter(adapter);
                conversationListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            } else {
                adapter.updateConversationList(conversations);
            }
        } else {
            showError(true, getString(R.string.error_conversation_list_empty));
        }
        if (loadingAnimationView.getVisibility() == View.VISIBLE) {
            loadingAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the visibility actually changes. While the text is already shown, a second
     * call with another message keeps the old text.
     */
    private void showError(boolean shouldShow, String error) {
        if (shouldShow && errorTextView.getVisibility() == View.GONE) {
            errorTextView.setText(error);
            errorTextView.setVisibility(View.VISIBLE);
            conversationListRecyclerView.setVisibility(View.GONE);
        } else if (!shouldShow && errorTextView.getVisibility() == View.VISIBLE) {
            errorTextView.setText(error);
            errorTextView.setVisibility(View.GONE);
            conversationListRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_conversation_history, container, false);
        unbinder = ButterKnife.bind(this, root);
        setHasOptionsMenu(true);

        // Scoped to the fragment, so the view model outlives view recreation while conversations
        // and adapter are reset below.
        viewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        conversations = new ArrayList<>();
        adapter = null;
        // The observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getMasterList().observe(getViewLifecycleOwner(), this::onConversationsChanged);
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::onErrorChanged);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::onNoInternetChanged);
        viewModel.getEmptyResult().observe(getViewLifecycleOwner(), this::onEmptyResultChanged);

        conversationListSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        conversationListSwipeRefreshLayout.post(this::loadInitialConversations);
        conversationListSwipeRefreshLayout.setOnRefreshListener(this::reloadConversations);
        conversationListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItemPosition = 0;
                int lastVisibleItemPosition = 0;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                }
                // If the list has no children, top counts as 0.
                int top = (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when row 0 is fully visible and starts at or
                // below the list top. For example, with position 3 first, a downward drag scrolls
                // the list instead of refreshing.
                conversationListSwipeRefreshLayout.setEnabled(firstVisibleItemPosition == 0 && top >= 0);

                // More rows are requested only when every one of these holds: the scroll is not
                // moving backwards, the last visible row is the last loaded item, no request is
                // pending, and more groups exist. For example, with 20 conversations, seeing row
                // 19 requests offset 21.
                if (firstVisibleItemPosition >= previousFirstVisiblePosition) {
                    if ((conversations != null) &&
                            (lastVisibleItemPosition == conversations.size() - 1) &&
                            !viewModel.isAwaitingResult() && viewModel.isMoreGroupsAvailable()) {
                        loadingAnimationView.setVisibility(View.VISIBLE);
                        viewModel.getUserConversations(conversations.size() + 1);
                    }
                }
                previousFirstVisiblePosition = firstVisibleItemPosition;
            }
        });
        registerForContextMenu(conversationListRecyclerView);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null stops a second onDestroyView from unbinding again, which would
        // throw in the binding's unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items must already be in the menu, because findItem returns null for a missing id.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_qr_code_scan).setVisible(false);
    }

    /**
     * Does nothing until onCreateView has created the view model.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.getUserConversations(0);
        }
    }

    public static Fragment newInstance() {
        return new ConversationListFragment();
    }

    private void reloadConversations() {
        viewModel.getUserConversations(0);
    }
}
