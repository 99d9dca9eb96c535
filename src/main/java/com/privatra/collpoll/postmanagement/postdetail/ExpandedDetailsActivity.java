/*
 * Shows one post at the top of a scrolling list with its comments below it, and lets the user send
 * a comment that may tag other users. The post comes from the intent in one of two forms. It can
 * be a serialized Feed, which is shown at once, or an id, which is fetched through getPost and
 * handled in onSuccessResponse. showFeedWithComments puts the post into slot 0 of dataStore and
 * requests the comment list, and the comment response appends Comment rows after it. A failed or
 * offline post load with nothing on screen falls back to the local posts database. fetchPost and
 * postComment start a request only while requestInFlight is false, and feedUpdated decides whether
 * leaving the screen sends a refresh broadcast.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.views.DownloadDialogFragment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.postmanagement.CommentListAdapter;
import com.privatra.collpoll.postmanagement.mention.UserTagLoader;
import com.privatra.collpoll.postmanagement.mention.adapter.UserMentionsAdapter;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.privatra.collpoll.service.parser.CommentListResponseParser;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to do 2 types of operation
 * 1. Displays expanded version of the feed
 * 2. Post comment to the feed
 */
public class ExpandedDetailsActivity extends AbstractActivity implements ResponseListener,
        ExpandedFeedRecyclerAdapter.OnFeedUpdateListener,
        QueryTokenReceiver,
        CommentListAdapter.OnCommentActionListener,
        SuggestionsResultListener,
        SuggestionsVisibilityManager,
        UserMentionsAdapter.OnTagClickListener, UserTagLoader.OnUserSuggestionLoaded, DownloadDialogFragment.DownloadListener, MediaConvertDialogFragment.DriveDownloadListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshFeedSwipeRefreshLayout;
    @BindView(R.id.expandedFeedRecyclerView)
    RecyclerView expandedFeedRecyclerView;
    @BindView(R.id.noticeNotAvailableTextView)
    TextView noticeNotAvailableTextView;
    @BindView(R.id.sendImageButton)
    ImageButton postCommentImageButton;
    @BindView(R.id.commentBoxContainer)
    RelativeLayout commentBoxContainer;
    @BindView(R.id.commentsMentionsEditText)
    MentionsEditText commentsMentionsEditText;
    /**
     * Backs the suggestion popup; its list is replaced on every suggestions result.
     */
    private UserMentionsAdapter mentionsAdapter;
    private UserTagLoader userTagLoader;
    /**
     * Built in onCreate and anchored to the comment box; displaySuggestions shows or dismisses it.
     */
    private ListPopupWindow suggestionsPopup;
    /**
     * Rows for the recycler: index 0 holds the Feed and any later indexes hold Comment objects
     * from the latest comment load.
     */
    private ArrayList<Object> dataStore;
    private Feed feed;
    private User currentUser;
    /**
     * -1 means no post id is known yet; fetchPost then only clears the indicator and sends
     * nothing.
     */
    private Integer feedId = -1;
    /**
     * When true, back starts HomeActivity in a cleared task instead of returning to the caller. It
     * is set from the intent extra, forced for posts opened by a string id, and forced for
     * categories this screen does not show.
     */
    private boolean backToHomeActivity = false;
    /**
     * Set when fetchPost or postComment starts a request; every error, offline and final success
     * path clears it. While it is true, those two methods do not send another request.
     */
    private boolean requestInFlight = false;
    /**
     * Set after a comment is posted so that the next comment load that returns comments scrolls to
     * the last row.
     */
    private boolean scrollToLatestComment = false;
    /**
     * Marks that the post or its comments changed; onBackPressed then sends the refresh broadcast
     * before returning.
     */
    private boolean feedUpdated = false;
    /**
     * Tags picked from the suggestions since the last successful send, in pick order, possibly
     * with repeats; cleared when a comment post succeeds.
     */
    private List<UserTag> selectedTags;
    /**
     * Shown at the end of the comment box while the tag loader reports progress.
     */
    private Drawable progressDrawable;
    /**
     * Created lazily by refreshFeedAdapter once dataStore has a row, so it is null until a post is
     * shown.
     */
    private ExpandedFeedRecyclerAdapter feedAdapter;

    /*-----------------------------------------------------------------
     |  Method Name:    isCommentUpdated
     |  Parameter(s):   boolean isCommentUpdated
     |  Description:    Get the call back when comment is updated
     | ----------------------------------------------------------------
     */
    @Override
    public void isCommentUpdated(boolean isCommentUpdated) {

    }

    /**
     * Together with getUserIdForLog, fills the user fields of each log entry written here; both
     * give null when no user details were stored.
     */
    public String getCollegeName() {
        if (currentUser != null) {
            return currentUser.getCollegeName();
        } else {
            return null;
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onActivityResult
     |  Description:    Resumes the video returned from full screen playback,
     |                  otherwise reloads the post
     | ----------------------------------------------------------------
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act. For a return from full-screen video, the URI and position
        // come back in extras, with position 0 as the default.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_EXOPLAYER_VIDEO_ACTIVITY) {
                if (data != null) {
                    playVideoAt(data.getStringExtra("video_uri"),
                            data.getIntExtra("video_player_position", 0));
                }
            } else {
                // Any other OK result is treated as a change to the post, so the post is reloaded
                // and the caller will be told on back.
                feedUpdated = true;
                fetchPost();
            }
        }
    }


    /*-----------------------------------------------------------------
     |  Method Name:    onBackPressed
     |  Description:    Callback when user press back button
     | ----------------------------------------------------------------
     */
    @Override
    public void onBackPressed() {
        // The flags clear the current task and start HomeActivity as its new root, so back does
        // not return to whatever launched this screen.
        if (backToHomeActivity) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finish();
        } else {
            // The refresh broadcast is sent only on this path; the home path finishes without it.
            if (feedUpdated) {
                sendRefreshBroadcast();
            }
            super.onBackPressed();
        }
    }

    /*-----------------------------------------------------------------
    |  Method Name:    onCreate
    |  Parameter(s):   bundle
    |  Description:    Sets up the screen
    | ----------------------------------------------------------------
    */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);

        // Enabling vector drawable support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_expanded_tile);
        }

        dataStore = new ArrayList<>();
        selectedTags = new ArrayList<>();
        progressDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_mention_progress);
        currentUser = Utils.getUserDetails(this);

        // The root URL read here is what onPostCommentClick puts in front of each profile link,
        // and it is null when no url is stored.
        SharedPreferences sp = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        CollPollApplication.getInstance().setRootUrl(sp.getString("url", null));

        // Getting the required data from the intent extra.
        Bundle bundleExtra = getIntent().getExtras();

        // There are three ways in: a serialized feed, shown at once with no fetch; an int feedId;
        // or a string id parsed to an int. The last two are used only when the FEED feature is on
        // and lead to a fetch. With no extras, nothing loads and feedId stays -1.
        if (bundleExtra != null) {
            if (bundleExtra.containsKey("feed")) {
                feed = (Feed) bundleExtra.getSerializable("feed");
                // A null feed under the key leaves feedId at -1, and the null-feed warning below
                // is logged.
                feedId = (feed != null) ? feed.getId() : -1;

                backToHomeActivity = bundleExtra.getBoolean("backButtonLeadsToHomeActivity", false);
            } else {
                if (Utils.isFeatureEnabled(this, CollPollFeatures.FEED)) {
                    if (bundleExtra.containsKey("feedId")) {
                        feedId = bundleExtra.getInt("feedId");
                        backToHomeActivity = bundleExtra.getBoolean("backButtonLeadsToHomeActivity", false);

                        // Fetch post
                        fetchPost();
                    } else {
                        // When opened with a string id, back button leads to Home Activity.
                        if (bundleExtra.containsKey("id")) {
                            backToHomeActivity = true;
                            // parseInt throws on a non-numeric id, and requireNonNull throws when
                            // the extra is missing or is not a string.
                            feedId = Integer.parseInt(Objects.requireNonNull(bundleExtra.getString("id")));

                            // Fetch the post
                            fetchPost();
                        }
                    }
                } else {
                    // 0 equals View.VISIBLE, so the unavailable notice replaces the list, and
                    // passing 1 hides the comment box.
                    showNotice(0, getString(R.string.post_unavailable_error));
                    setCommentBoxVisibility(1);
                }
            }
        }

        // The default tokenizer settings decide which typed words become QueryTokens delivered to
        // onQueryReceived.
        WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder().build();
        WordTokenizer tokenizer = new WordTokenizer(tokenizerConfig);

        commentsMentionsEditText.setTokenizer(tokenizer);
        commentsMentionsEditText.setQueryTokenReceiver(this);
        commentsMentionsEditText.setSuggestionsVisibilityManager(this);

        suggestionsPopup = new ListPopupWindow(this);
        suggestionsPopup.setModal(false);

        // WRAP_CONTENT is used for both dimensions, so the popup takes the size of its rows.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionsPopup.setWidth(layoutParams.width);
        suggestionsPopup.setHeight(layoutParams.height);
        suggestionsPopup.setAnchorView(commentsMentionsEditText);

        mentionsAdapter = new UserMentionsAdapter(new ArrayList<>(), this);
        suggestionsPopup.setAdapter(mentionsAdapter);

        // Built with the intent feed's id, or with -1 when the post is so far known only by id.
        userTagLoader = new UserTagLoader(this, feed != null ? this.feed.getId() : -1);

        // Only an intent-supplied feed is shown here. A fetched post is shown later from
        // onSuccessResponse. A missing comment setting counts as 0, which keeps the box visible.
        if (feed != null) {
            dataStore.add(feed);
            setCommentBoxVisibility((feed.getIsCommentsDisabled() != null)
                    ? feed.getIsCommentsDisabled() : 0);
            showFeedWithComments();
        } else {
            RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity", AnalyticsTypes.FEED_DETAIL_FAILURE,
                    "Feed is null", getUserIdForLog(), getCollegeName());
        }

        // Pulling down reloads the post, and a successful reload requests the comments again.
        refreshFeedSwipeRefreshLayout.setOnRefreshListener(this::fetchPost);
        refreshFeedSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onDestroy
     |  Description:    Releases the video players when the screen is destroyed
     | ----------------------------------------------------------------
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video players of the current post's media after the screen is gone.
        releaseVideoPlayers();
    }

    /*-----------------------------------------------------------------
    |  Method Name:    onErrorResponse
    |  Parameter(s):   error = Volley error and requestTag
    |  Description:    This method takes care of error occurred in from volley requests.
    | ----------------------------------------------------------------
    */
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // Reset for every tag before the switch, so a failed comment load or comment post also
        // unblocks later requests and stops the indicator.
        requestInFlight = false;
        postRefreshIndicator(false);

        switch (requestTag) {
            case "loadPostRequestTag":
                // The fallback runs only when nothing is on screen yet. A failed refresh of a
                // shown post keeps the current rows.
                if (feed == null) {
                    loadFeedFromDatabase("onError");

                    // statusCode stays null without a network response. Reading its data then
                    // throws inside the try, and the fixed text is logged instead.
                    Integer statusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
                    String errorResponse;
                    try {
                        errorResponse = new String(error.networkResponse.data, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorResponse = "get post api failed";
                    }
                    RegisterLog.Companion.registerErrorLog("ExpandedDetailsActivity", AnalyticsTypes.FEED_DETAIL_FAILURE, statusCode, errorResponse, getUserIdForLog(), getCollegeName());
                }
                break;
            default:
        }
    }

    /*-----------------------------------------------------------------
    |  Method Name:    onNoNetworkConnection
    |  Description:    We will process request in this method only in case of no network connection.
    | ----------------------------------------------------------------
    */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        // Same reset as onErrorResponse. A stored copy is loaded only when no feed is shown yet,
        // and the snackbar names the missing network.
        requestInFlight = false;
        postRefreshIndicator(false);
        switch (requestTag) {
            case "loadPostRequestTag":
                if (feed == null) {
                    loadFeedFromDatabase("onNoNetwork");
                }
                break;
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onOptionsItemSelected
     |  Parameter(s):   item
     |  Description:    Notifies if an option from the menu item in action bar is selected
     | ----------------------------------------------------------------
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so the home-task and refresh-broadcast rules
        // apply to it as well.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onPause
     |  Description:    Hook to detect if the screen is in background
     | ----------------------------------------------------------------
     */
    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onPostCommentClick
     |  Description:    Click listener for post comment image button
     | ----------------------------------------------------------------
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.sendImageButton)
    void onPostCommentClick() {
        // Example: with root URL R and a tag named Ab with ukid 7, each "Ab" in the text becomes
        // <a href="R/index.html#/profile/7/overview">Ab</a>.
        String commentContent = commentsMentionsEditText.getText().toString();

        // Store tag in the html string
        List<String> linkedNames = new ArrayList<>();
        for (int i = 0; i < selectedTags.size(); i++) {
            if (linkedNames.contains(selectedTags.get(i).getName())) {
                continue;
            }
            linkedNames.add(selectedTags.get(i).getName());
            String replacement = String.format(Locale.ENGLISH, "<a href=\"%s/index.html#/profile/%d/overview\">%s</a>",
                    CollPollApplication.getInstance().getRootUrl(), selectedTags.get(i).getUkid(), selectedTags.get(i).getName());
            // replace() swaps every occurrence of the name, not only the mention, so a plain word
            // equal to a tagged name is also linked. A name tagged twice is processed once.
            commentContent = commentContent.replace(selectedTags.get(i).getName(), replacement);
        }
        // Empty text is not sent and the keyboard stays open; postComment repeats the empty check.
        if (commentContent.length() > 0) {
            postComment(commentContent);
            hideKeyboard();
        }
    }

    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        // The returned bucket name is the one that onUserListLoaded later reports results under.
        // The loader is only asked here, and its results return through that callback.
        List<String> buckets = Collections.singletonList("user-tags");
        userTagLoader.getUserList(queryToken);
        return buckets;
    }

    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucket) {
        // A null or empty list closes the popup instead of showing it empty.
        List suggestions = result.getSuggestions();
        mentionsAdapter.updatePeople(suggestions);
        displaySuggestions(suggestions != null && suggestions.size() > 0);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onResume
     |  Description:    Hook to detect if the screen is visible
     | ----------------------------------------------------------------
     */
    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /*-----------------------------------------------------------------
    |  Method Name:    onSuccessResponse
    |  Parameter(s):   response = Success String response receiving from server and requestTag
    |  Description:    Success responses are processed in this method
    | ----------------------------------------------------------------
    */
    @Override
    public void onSuccessResponse(String response, String requestTag) {
        Gson gson = CollPollApplication.getInstance().getGson();

        switch (requestTag) {
            case "commentListLoadRequest": {
                // Clears the flag and indicator left on by the post load that led here, and hides
                // any notice so the list is shown.
                requestInFlight = false;
                postRefreshIndicator(false);
                showNotice(View.GONE, "");
                List<Comment> commentList = new CommentListResponseParser().parseJson(response);
                // An empty comment list clears the old comments and keeps scrollToLatestComment
                // set for the next load that does bring comments.
                if (dataStore != null && commentList != null) {
                    // A size of 1 means only the feed is present, so there are no old comments to
                    // drop. Otherwise the list is cut back to the feed before the new comments are
                    // added.
                    if (dataStore.size() > 1) {
                        dataStore.clear();
                        dataStore.add(feed);
                        feedAdapter.notifyDataSetChanged();
                    }
                }
                if (dataStore != null && commentList != null && commentList.size() > 0) {
                    dataStore.addAll(commentList);
                    feedAdapter.notifyDataSetChanged();
                    // Example: the feed plus 5 comments gives 6 items, so the list scrolls to
                    // position 5, the newest comment.
                    if (scrollToLatestComment) {
                        Objects.requireNonNull(expandedFeedRecyclerView.getLayoutManager())
                                .smoothScrollToPosition(expandedFeedRecyclerView, null, feedAdapter.getItemCount() - 1);
                        scrollToLatestComment = false;
                    }
                }
                break;
            }
            case "postCommentRequestTag":
                // Clearing requestInFlight before fetchPost lets that reload start. The reload
                // then brings back the new comment and, through scrollToLatestComment, scrolls to
                // it.
                Utils.playCommentSubmittedSound(getApplicationContext());
                commentsMentionsEditText.setText("");
                selectedTags.clear();
                requestInFlight = false;
                scrollToLatestComment = true;
                feedUpdated = true;
                postRefreshIndicator(false);
                fetchPost();
                break;
            case "loadPostRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing or JSON-null res is treated as an unavailable post.
                    if (!jsonObject.isNull("res")) {
                        feed = gson.fromJson(jsonObject.getString("res"), Feed.class);
                        if (feed != null && feed.getCategoryId() != null) {
                            // Posts of these categories are not shown on this screen
                            if ((feed.getCategoryId().equals(Constants.CATEGORY_POLL) &&
                                    feed.getOptions() != null && feed.getOptions().size() > 0)
                                    || (feed.getCategoryId().equals(Constants.CATEGORY_COLL))) {
                                // Setting the flag first makes onBackPressed start HomeActivity
                                // and finish this screen. The break then leaves the outer switch.
                                backToHomeActivity = true;
                                onBackPressed();
                                break;
                            }

                            // A null status is handled like ACTY, by showing the post with its
                            // comments.
                            if (feed.getStatus() != null) {
                                switch (feed.getStatus()) {
                                    // Owner-deleted: the notice is set and the post is still
                                    // loaded with its comments. requestInFlight stays set until
                                    // the comment response clears it.
                                    case DELO:
                                        showNotice(View.VISIBLE, getString(R.string.post_unavailable_error));
                                        RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity",
                                                AnalyticsTypes.FEED_DETAIL_FAILURE, "Deleted by owner", getUserIdForLog(), getCollegeName());
                                        showFeedWithComments();
                                        break;
                                    // Moderator-removed: only the notice is shown and no comments
                                    // are requested, so the flag and indicator are reset here.
                                    case DELM:
                                        showNotice(View.VISIBLE, getString(R.string.feed_taken_down_error));
                                        RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity",
                                                AnalyticsTypes.FEED_DETAIL_FAILURE, "Deleted by moderator", getUserIdForLog(), getCollegeName());
                                        requestInFlight = false;
                                        postRefreshIndicator(false);
                                        break;
                                    case ACTY:
                                    default:
                                        showFeedWithComments();
                                        break;
                                }
                            } else {
                                showFeedWithComments();
                            }
                        } else {
                            // Reached when Gson gives no feed or the feed has no category id; the
                            // screen shows the unavailable notice.
                            requestInFlight = false;
                            postRefreshIndicator(false);
                            showNotice(View.VISIBLE, getString(R.string.post_unavailable_error));
                            RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity", AnalyticsTypes.FEED_DETAIL_FAILURE,
                                    "Feed is null in the response", getUserIdForLog(), getCollegeName());
                        }
                    } else {
                        requestInFlight = false;
                        postRefreshIndicator(false);
                        showNotice(View.VISIBLE, getString(R.string.post_unavailable_error));
                        RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity",
                                AnalyticsTypes.FEED_DETAIL_FAILURE, "Api success but empty response", getUserIdForLog(), getCollegeName());
                    }
                } catch (JSONException e) {
                    // Malformed JSON ends the same way as an empty response, with the parser
                    // message logged.
                    requestInFlight = false;
                    postRefreshIndicator(false);
                    showNotice(View.VISIBLE, getString(R.string.post_unavailable_error));
                    RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity",
                            AnalyticsTypes.FEED_DETAIL_FAILURE, e.getMessage(), getUserIdForLog(), getCollegeName());
                }
        }
    }

    @Override
    public void onTagClicked(UserTag tag) {
        // The tag is also kept in selectedTags so that its name can be turned into a profile link
        // when the comment is sent.
        commentsMentionsEditText.insertMention(tag);
        selectedTags.add(tag);
        suggestionsPopup.dismiss();
    }

    @Override
    public void onUserListLoaded(QueryToken queryToken) {
        // Suggestions for this token come from the loader and take the normal result path under
        // the user-tags bucket.
        List<UserTag> tags = userTagLoader.getSuggestions(queryToken);
        onReceiveSuggestionsResult(new SuggestionsResult(queryToken, tags), "user-tags");
    }

    @SuppressWarnings("unused")
    @Override
    public void toggleProgressVisibility(boolean show) {
        // The progress icon sits in the end position of the comment box; passing null removes it.
        commentsMentionsEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                show ? progressDrawable : null, null);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    getCommentList
     |  Description:    To call comment list API
     | ----------------------------------------------------------------
     */
    public void getCommentList()
    {
        // Comments are requested for feedId. The guard only checks that a feed with an id is
        // loaded.
        if (feed != null && feed.getId() != null) {
            FeedManagementApiService.getComments("commentListLoadRequest", Utils.getToken(this), feedId, this, this);
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    isDisplayingSuggestions
     |  Description:    Method to return whether suggestion popup is showing
     | ----------------------------------------------------------------
     */
    @Override
    public boolean isDisplayingSuggestions() {
        return suggestionsPopup.isShowing();
    }

    /*-----------------------------------------------------------------
       |  Method Name:    getUserIdForLog
       |  Description:    Method to get UKID for register logs
       | ----------------------------------------------------------------
       */
    public String getUserIdForLog() {
        // The ukid as text for the logs, or null when there is no user or no ukid.
        return currentUser != null && currentUser.getUkid() != null ? String.valueOf(currentUser.getUkid()) : null;
    }

    @Override
    public void displaySuggestions(boolean display) {
        // Null until onCreate builds the popup, so calls before that are ignored.
        if (suggestionsPopup != null) {
            if (display) {
                suggestionsPopup.show();
            } else {
                suggestionsPopup.dismiss();
            }
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    hideKeyboard
     |  Description:    Hides the keyboard
     | ----------------------------------------------------------------
     */
    private void hideKeyboard() {
        // Uses the content view's window token, so the keyboard hides whichever view inside the
        // window has focus.
        View view = findViewById(android.R.id.content);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    loadFeedFromDatabase
     |  Description:    Loads the feed from the local database
     |  Called From:    onNoNetworkConnection, onErrorResponse
     | ----------------------------------------------------------------
     */
    private void loadFeedFromDatabase(String errorType) {
        PostsDbHandler postsDbHandler = new PostsDbHandler(this);

        // feedId is used as the row id in the local posts table.
        feed = postsDbHandler.getPostByRowId(postsDbHandler.getReadableDatabase(), feedId);
        if (feed != null) {
            // Same slot-0 rule as showFeedWithComments, so any rows after slot 0 are kept. No
            // comment request is made from here.
            if (dataStore != null) {
                if (dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    dataStore.set(0, feed);
                } else {
                    dataStore.clear();
                    dataStore.add(feed);
                }
            } else {
                dataStore = new ArrayList<>();
                dataStore.add(feed);
            }

            // The stored post is shown without changing the notice.
            refreshFeedAdapter();
            setCommentBoxVisibility((feed.getIsCommentsDisabled() != null)
                    ? feed.getIsCommentsDisabled() : 0);
        } else {
            showNotice(View.VISIBLE, getString(R.string.post_unavailable_error));
            // errorType picks the snackbar text: "onNoNetwork" gives the network message, and any
            // other value gives the server error.
            if (errorType != null && errorType.equals("onNoNetwork")) {
                Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, BaseTransientBottomBar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.server_error, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            RegisterLog.Companion.registerWarningLog("ExpandedDetailsActivity", AnalyticsTypes.FEED_DETAIL_FAILURE,
                    "Feed not found in database", getUserIdForLog(), getCollegeName());
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    postComment
     |  Parameter(s):   commentContent
     |  Description:    Posts the comment to the server
     |  Called From:    onPostCommentClick()
     | ----------------------------------------------------------------
     */
    private void postComment(String commentContent) {
        // The indicator turns on even when the call is skipped because another request is running;
        // that request's response turns it off.
        postRefreshIndicator(true);

        if (commentContent != null && !commentContent.isEmpty()) {
            if (!requestInFlight) {
                requestInFlight = true;
                FeedActions.postAction("postCommentRequestTag", "comment", Utils.getToken(this),
                        feed, commentContent, null, this, this);
            }
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    playVideoAt
     |  Description:    Plays the video in specified position
     | ----------------------------------------------------------------
     */
    private void playVideoAt(String uri, int position) {
        // Looks for each video media item whose sanitized streaming URL matches the returned URI,
        // ignoring case, and re-prepares its player at the saved position.
        if (uri != null && feed != null && feed.getMediaList() != null && feed.getMediaList().size() > 0) {
            for (int index = 0; index < feed.getMediaList().size(); index++) {
                if (feed.getMediaList().get(index) != null
                        && MediaUtil.getIconResIdOfMIMEType(feed.getMediaList().get(index).getType()) == R.mipmap.ic_indicator_media_video) {
                    String url = Utils.sanitizeUrl(feed.getMediaList().get(index).getStreamingLocation());

                    // The player view for media index i is looked up by id feedMediaPlayerView
                    // plus i; for index 2 that is feedMediaPlayerView + 2.
                    if (url != null && url.equalsIgnoreCase(uri)) {
                        // Re-initialize the player
                        ExoPlayerManager.getInstance(url).prepareExoPlayer(this, (PlayerView) findViewById(R.id.feedMediaPlayerView + index), position);
                        // Then resume the player
                        ExoPlayerManager.getInstance(url).goToForeground();
                    }
                }
            }
        }
    }

    /**
     * Releases the player for each video item that has a streaming URL, using the same sanitized
     * URL that playVideoAt uses.
     */
    private void releaseVideoPlayers() {
        if (feed != null && feed.getMediaList() != null) {
            for (MediaInfo mediaInfo : feed.getMediaList()) {
                if (MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType()) == R.mipmap.ic_indicator_media_video) {
                    if (mediaInfo.getStreamingLocation() != null) {
                        ExoPlayerManager.getInstance(Utils.sanitizeUrl(mediaInfo.getStreamingLocation())).releaseVideoPlayer();
                    }
                }
            }
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    showFeedWithComments
     |  Description:    Puts the feed at the top of the list, refreshes it and loads the comments
     | ----------------------------------------------------------------
     */
    private void showFeedWithComments() {
        // Slot 0 is replaced in place when it already holds a Feed, so the old comments stay until
        // the comment response resets the list. Otherwise the list is rebuilt with only the feed.
        if (dataStore != null) {
            if (dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                dataStore.set(0, feed);
            } else {
                dataStore.clear();
                dataStore.add(feed);
            }
        } else {
            dataStore = new ArrayList<>();
            dataStore.add(feed);
        }

        // feed must be non-null here because its comment setting is read below; every caller
        // checks this first.
        refreshFeedAdapter();
        // This comment request is what later clears requestInFlight and the indicator on the
        // success path.
        getCommentList();
        setCommentBoxVisibility((feed.getIsCommentsDisabled() != null)
                ? feed.getIsCommentsDisabled() : 0);
    }

    /*-----------------------------------------------------------------
    |  Method Name:    refreshFeedAdapter
    |  Description:    To refresh the adapter containing post detail
    | ----------------------------------------------------------------
    */
    private void refreshFeedAdapter() {
        // Does nothing while dataStore is empty, so the adapter and layout manager are set up on
        // the first call that has a row.
        if (dataStore != null && dataStore.size() > 0) {
            if (feedAdapter == null) {
                feedAdapter = new ExpandedFeedRecyclerAdapter(this, getSupportFragmentManager(), null);
                expandedFeedRecyclerView.setAdapter(feedAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                expandedFeedRecyclerView.setLayoutManager(layoutManager);
            }
            // The list is set again on each call because slot 0 or the whole list may have been
            // replaced since the last call.
            feedAdapter.setDataStore(dataStore);
            feedAdapter.notifyDataSetChanged();
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    sendRefreshBroadcast
     |  Description:    Sends the refresh broadcast
     | ----------------------------------------------------------------
     */
    private void sendRefreshBroadcast() {
        // Sent only from onBackPressed, when feedUpdated is set and the screen returns to its
        // caller.
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        sendBroadcast(intent);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    fetchPost
     |  Description:    To fetch feed
     | ----------------------------------------------------------------
     */
    private void fetchPost() {
        // If a request is already running, the indicator stays on and no second request is sent;
        // the running one turns it off.
        postRefreshIndicator(true);
        // A feedId of -1 means no post has been identified yet. In that case the indicator is
        // turned off again, as there is nothing to fetch.
        if (feedId != -1 && !requestInFlight) {
            requestInFlight = true;
            FeedManagementApiService.getPost("loadPostRequestTag", Utils.getToken(this), feedId, this, this);
        } else if (feedId == -1) {
            postRefreshIndicator(false);
        }
    }

    /*-----------------------------------------------------------------
     |  Method Name:    setRefreshIndicator
     |  Parameter(s):   refreshing = true / false
     |  Description:    To set the refresh indicator visible / gone
     | ----------------------------------------------------------------
     */
    private void setRefreshIndicator(boolean refreshing) {
        refreshFeedSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    setCommentBoxVisibility
     |  Parameter(s):   commentsDisabled
     |  Description:    Hide the comment box if comments are disabled
     | ----------------------------------------------------------------
     */
    private void setCommentBoxVisibility(Integer commentsDisabled) {
        // Only 0 shows the box; 1 or any other value hides it. A null argument would fail when
        // unboxed, so callers pass 0 for a missing setting.
        commentBoxContainer.setVisibility(commentsDisabled == 0 ? View.VISIBLE : View.GONE);
    }

    /*-----------------------------------------------------------------
     !  Method Name:    postRefreshIndicator
     |  Parameter(s):   refreshing = true or false
     |  Description:    To enqueue an action on the message queue from non UI thread to set refresh indicator visible/gone
     | ----------------------------------------------------------------
     */
    private void postRefreshIndicator(boolean refreshing) {
        // Posting to the view's queue runs the change on the UI thread after pending view work.
        // The null check covers calls made before binding.
        if (refreshFeedSwipeRefreshLayout != null) {
            refreshFeedSwipeRefreshLayout.post(() -> setRefreshIndicator(refreshing));
        }
    }

    /*-----------------------------------------------------------------
    |  Method Name:    showNotice
    |  Parameter(s):   visible and notice
    |  Method Type:    Private
    |  Description:    Shows the notice text in place of the feed list, or hides it
    | ----------------------------------------------------------------
    */
    private void showNotice(int visible, String notice) {
        // The notice and the list are never both shown: VISIBLE shows the text and hides the list,
        // and any other value hides the text and shows the list.
        noticeNotAvailableTextView.setText(notice);
        noticeNotAvailableTextView.setVisibility(visible == View.VISIBLE ? View.VISIBLE : View.GONE);
        expandedFeedRecyclerView.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onDownload
     |  Method Type:    Override
     |  Description:    Call back method when download button is clicked.
     | ----------------------------------------------------------------
     */
    @Override
    public void onDownload(@NonNull String url, @Nullable String description, @Nullable String mimeType) {
        // Shared download path for direct attachment links and for links produced by the drive
        // conversion dialog.
        downloadAttachment(url, description, mimeType);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onPreview
     |  Method Type:    Override
     |  Description:    Call back method when preview button is clicked.
     | ----------------------------------------------------------------
     */
    @Override
    public void onPreview(@NonNull String url, @Nullable String mimeType) {
        // Opens the attachment in an outside app instead of downloading it; onPreviewLinkGenerated
        // does the same for generated links.
        Utils.previewWithExternalApp(this, url, mimeType);
    }

    /*-----------------------------------------------------------------
     |  Method Name:    onDownloadLinkGenerated
     |  Description:    Drive download adapter method
     | ----------------------------------------------------------------
     */
    @Override
    public void onDownloadLinkGenerated(@Nullable Uri uri, @Nullable String title, @Nullable String mimeType) {
        // The generated URI is turned into text for the shared download path.
        downloadAttachment(uri.toString(), title, mimeType);
    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri uri, @Nullable String mimeType) {
        Utils.previewWithExternalApp(this, uri, mimeType);
    }

    @Override
    public void setFeedUpdateStatus(boolean isFeedUpdated) {
        // The adapter reports changes to the post here, and it may also reset the flag. The value
        // is read when the user leaves the screen.
        feedUpdated = isFeedUpdated;
    }
}
