/*
 * Runs a post search for the "searchContent" extra and shows the results as feed stories.
 * requestInitialFeeds sends one request through SearchApiService, guarded by
 * feedRequestInProgress. The response callbacks clear that flag and call refreshPosts, which
 * rebuilds posts from feeds and pushes them to the StoryRecyclerAdapter. Edits returned from
 * another screen and deletions announced by an ACTION_REFRESH broadcast both change feeds in place
 * and then refresh. A deletion sets feedsChanged, so leaving the screen sends the same broadcast
 * onward. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.privatra.collpoll.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FABActions;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.feedmanagement.StoryRecyclerAdapter;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.FeedListRequest;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.service.parser.FeedListResponseParser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PostResultActivity extends AbstractActivity implements ResponseListener, MediaConvertDialogFragment.DriveDownloadListener {

    private static final String SCREEN_NAME = "PostResultActivity";
    @BindView(R.id.feedListView)
    RecyclerView feedListView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.loadingMoreContentProgressBar)
    ProgressBar loadingMoreContentProgressBar;
    @BindView(R.id.notOnlineTextView)
    TextView notOnlineTextView;
    @BindView(R.id.noMorePostsTextView)
    TextView noMorePostsTextView;
    private Gson gson;
    private String token;
    private StoryRecyclerAdapter feedAdapter;
    /**
     * The same list instance is handed to the adapter in onCreate. refreshPosts clears and refills
     * it and never reassigns it.
     */
    private List<Object> posts;
    /**
     * Set when a request is sent and cleared by each response callback. While set, further calls
     * only show the spinner.
     */
    private boolean feedRequestInProgress = false;
    /**
     * Raw search results. posts is always rebuilt from this list.
     */
    private List<Feed> feeds;
    /**
     * Set only by the deletion receiver. It decides whether onBackPressed sends the refresh
     * broadcast.
     */
    private boolean feedsChanged = false;
    private String searchContent;
    /**
     * Reacts only to intents carrying "feedId". The intent from sendRefreshBroadcast has no
     * extras, so this receiver ignores the activity's own broadcast.
     */
    private BroadcastReceiver feedRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("feedId")) {
                int deletedFeedId = intent.getIntExtra("feedId", -1);
                // Uses the iterator's remove, so deleting during the loop is allowed. Every feed
                // with that id is dropped, not just the first.
                ListIterator<Feed> feedListIterator = feeds.listIterator();
                while (feedListIterator.hasNext()) {
                    Feed currentFeed = feedListIterator.next();
                    if (currentFeed.getId().equals(deletedFeedId)) {
                        feedListIterator.remove();
                    }
                }
                feedsChanged = true;
                refreshPosts();
            }
        }
    };

    private void requestInitialFeeds() {
        // The spinner is shown even when a request is already in flight and no new one is sent.
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
        if (!feedRequestInProgress) {
            feedRequestInProgress = true;
            FeedListRequest feedListRequest = new FeedListRequest();
            feedListRequest.setContent(this.searchContent);
            feedListRequest.setToken(this.token);
            feedListRequest.setReset(1);
            // The tag must match the case in onSuccessResponse. The activity is passed both as
            // context and as the response listener.
            SearchApiService.getSearchFeed("initialFeedLoadRequestTag", feedListRequest, this, this);
        }
    }

    private void sendRefreshBroadcast() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        sendBroadcast(broadcastIntent);
    }

    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.privatra.collpoll.ACTION_REFRESH");
        registerReceiver(feedRemovedReceiver, intentFilter);
    }

    private void refreshPosts() {
        // Clearing first means repeated calls never duplicate stories.
        posts.clear();
        if (feeds != null && feeds.size() > 0) {
            // An empty or null feeds list leaves posts empty.
            posts.addAll(parsePosts(feeds));
        }
        if (feedAdapter != null) {
            // The current searchContent is passed along with the rebuilt list on every refresh.
            feedAdapter.setSearchQuery(this.searchContent);
            feedAdapter.updateStoryList(posts);
        }
    }

    private void updatePostText(String editedPost, int feedId, int position) {
        // The position is only range-checked against posts. The feed itself is found by id.
        // Example: feedId 42 and position 3 with 5 posts updates every feed whose id is 42.
        if (position != -1 && position < posts.size() && feedId != -1 && feedAdapter != null) {
            for (Feed feed : feeds) {
                if (feed.getId().equals(feedId)) {
                    feed.setText(editedPost);
                }
            }
            refreshPosts();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 33 is handled. The result needs all three extras with usable
            // values.
            case Constants.REQUEST_CODE_EDIT_POST_ACTIVITY:
                if (data != null && data.hasExtra("editedPost") && data.hasExtra("feedListPosition") && data.hasExtra("feedId")) {
                    String editedPost = data.getStringExtra("editedPost");
                    int feedId = data.getIntExtra("feedId", -1);
                    int position = data.getIntExtra("feedListPosition", -1);
                    if (position != -1 && feedId != -1 && editedPost != null) {
                        updatePostText(editedPost, feedId, position);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Other screens are told to refresh only if a deletion was seen here.
        if (feedsChanged) {
            sendRefreshBroadcast();
        }
        super.onBackPressed();
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        notOnlineTextView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        // Reconnecting asks for the results again. If a request is still pending, only the spinner
        // is shown.
        requestInitialFeeds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_result);
        ButterKnife.bind(this);
        // Registered before the first request, so deletions during the whole session are caught.
        registerRefreshReceiver();
        token = Utils.getToken(this);
        gson = CollPollApplication.getInstance().getGson();
        posts = new ArrayList<>();
        feeds = new ArrayList<>();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The adapter is built on the still-empty posts list and filled later by refreshPosts.
        feedAdapter = new StoryRecyclerAdapter(this, getSupportFragmentManager(), posts);
        feedAdapter.setOnStoryInteractionListener(storyInteractionListener);
        feedListView.setAdapter(feedAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        feedListView.setLayoutManager(linearLayoutManager);
        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        LinearLayout postOptionsFabLayout = findViewById(R.id.postOptionsLinearLayout);
        User userDetails = Utils.getUserDetails(this);
        // The notice option is shown only when the user's admin roles contain "NTC".
        if (userDetails != null && userDetails.getAdminRoles() != null && userDetails.getAdminRoles().contains("NTC")) {
            postOptionsFabLayout.findViewById(R.id.postNoticeLinearLayout).setVisibility(View.VISIBLE);
        } else {
            postOptionsFabLayout.findViewById(R.id.postNoticeLinearLayout).setVisibility(View.GONE);
        }
        FABActions.setUpPostsFab(this, (LinearLayout) findViewById(R.id.postOptionsLinearLayout), fab, (LinearLayout) findViewById(R.id.askQuestionLinearLayout), (LinearLayout) findViewById(R.id.shareLinearLayout), (LinearLayout) findViewById(R.id.createEventLinearLayout), (LinearLayout) findViewById(R.id.postNoticeLinearLayout));
        Intent intent = getIntent();
        if (intent != null) {
            searchContent = intent.getStringExtra("searchContent");
        }
        if (searchContent != null) {
            getSupportActionBar().setTitle(searchContent);
        }
        // The first search is sent as soon as the screen is set up.
        requestInitialFeeds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(feedRemovedReceiver);
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        notOnlineTextView.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        // The list is hidden only when nothing has loaded, so earlier results stay visible
        // offline.
        if (feeds == null || feeds.size() == 0) {
            feedListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        // Clearing the flag lets a later reconnect retry. The list is rebuilt from whatever feeds
        // already holds.
        this.feedRequestInProgress = false;
        refreshPosts();
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        this.feedRequestInProgress = false;
        refreshPosts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Marks the activity as not alive before the base pause, and alive again after the base
        // resume.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityAlive(true);
        FirebaseAnalytics mFirebaseAnalytics = ((CollPollApplication) getApplication()).getDefaultTracker();
        Bundle params = new Bundle();
        // Logs a SELECT_CONTENT analytics event with the screen name on each resume.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, SCREEN_NAME);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public void onSuccessResponse(String responseString, String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        this.feedRequestInProgress = false;
        switch (requestTag) {
            case "initialFeedLoadRequestTag":
                // The parsed list replaces feeds. refreshPosts tolerates a null result.
                feeds = FeedListResponseParser.parseJson(responseString);
                refreshPosts();
                break;
        }
    }

    /**
     * Wraps each Feed, in order, as a pseudoPost Story holding the feed's JSON. For example, three
     * feeds give three stories.
     */
    public List<Story> parsePosts(List<Feed> feeds) {
        List<Story> posts = new ArrayList<>();
        for (Feed feed : feeds) {
            Story story = new Story();
            story.setType(StoryTypes.pseudoPost);
            story.setObject(gson.toJson(feed));
            posts.add(story);
        }
        return posts;
    }

    /**
     * Only setEmptyStoryTextView does anything. The other callbacks are left empty.
     */
    private StoryRecyclerAdapter.OnStoryInteractionListener storyInteractionListener = new StoryRecyclerAdapter.OnStoryInteractionListener() {
        @Override
        public void setCategoryHeaderText(String text) {

        }

        @Override
        public void getFeedsForBooth() {

        }

        @Override
        public void onProfilePicClick(View v, boolean isNavigationView) {

        }

        @Override
        public void setEmptyStoryTextView(boolean isEmpty) {
            // An empty result reuses notOnlineTextView as the empty-state message.
            if (isEmpty) {
                feedListView.setVisibility(View.GONE);
                notOnlineTextView.setVisibility(View.VISIBLE);
            } else {
                feedListView.setVisibility(View.VISIBLE);
                notOnlineTextView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDownloadLinkGenerated(@Nullable Uri downloadUri, @Nullable String mimeType, @Nullable String fileName) {
        // Passes the link string, MIME type and file name to downloadAttachment.
        downloadAttachment(downloadUri.toString(), mimeType, fileName);
    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri previewUri, @Nullable String mimeType) {
        // Opens the preview link in another app that can handle the given MIME type.
        Utils.previewWithExternalApp(PostResultActivity.this, previewUri, mimeType);
    }
}
