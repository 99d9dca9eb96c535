package com.privatra.collpoll.postmanagement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.postmanagement.mention.UserTagLoader;
import com.privatra.collpoll.postmanagement.mention.adapter.UserMentionsAdapter;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.privatra.collpoll.service.parser.CommentListResponseParser;
import com.privatra.collpoll.service.parser.FeedCommentsCountResponseParser;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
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

import org.json.JSONException;

/**
 * Shows and posts comments for one feed. The feed must arrive in the intent extras or the saved
 * state, since without it no views are initialised. Every network result comes back through
 * onSuccessResponse, onErrorResponse or onNoNetworkConnection and is routed by its request tag.
 */
@SuppressWarnings({
        "PMD.SingularField",
        "PMD.UnusedPrivateField",
        "PMD.TooManyMethods"
})
public class CommentsActivity extends AbstractActivity implements ResponseListener,
        CommentListAdapter.OnCommentActionListener, QueryTokenReceiver, SuggestionsResultListener,
        SuggestionsVisibilityManager, UserTagLoader.OnUserSuggestionLoaded, UserMentionsAdapter.OnTagClickListener {
    public static final String TAG;
    private ListView commentListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar loadingProgressBar;
    private CommentListAdapter commentAdapter;
    private List<Comment> comments = new ArrayList<>();
    private ProgressDialog progressDialog;
    private String token;
    private TextView noCommentsTextView;
    private Feed feed;
    private boolean commentUpdated = false;
    private int feedListPosition = 0;
    private MentionsEditText commentEditText;
    private ListPopupWindow suggestionsPopup;
    private Drawable mentionProgressDrawable;
    private UserMentionsAdapter userMentionsAdapter;
    private UserTagLoader userTagLoader;
    private List<UserTag> selectedUserTags;

    static {
        TAG = "CommentsActivity";
    }

    /**
     * This method logs Comments created along its parameters.
     */

    private void logCommentEvent() {
        Bundle params = new Bundle();
        params.putString("category", feed.getCategory());
        params.putString("booth", feed.getBoothName());
        params.putString("postBy", feed.getPostedByName());
        params.putString("time", feed.getPostedTime());
        params.putString("postId", String.valueOf(feed.getId()));
        Utils.logEvents("Comment", params);
    }

    // The parser receives the current feed and its result replaces it. A null response leaves the
    // feed unchanged.
    private void updateCommentCount(String response) {
        if (null != response) {
            FeedCommentsCountResponseParser feedCommentCountResponseParser = new FeedCommentsCountResponseParser();
            feed = feedCommentCountResponseParser.parseJson(response, feed);
        }
    }

    private void initViews() {
        // Feeds whose category id equals this value use answer wording for the title, the input
        // hint and the empty-list text. All other feeds use comment wording.
        int categoryId = Constants.CATEGORY_POLL;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar()
                    .setTitle((feed.getCategoryId() != null
                            && feed.getCategoryId().equals(categoryId)) ? getResources().getString(R.string.title_answers_list)
                            : getResources().getString(R.string.title_comments_list));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ImageButton sendImageButton = findViewById(R.id.sendImageButton);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        commentListView = findViewById(R.id.comment_LV);
        swipeRefreshLayout = findViewById(R.id.srlayout_commentList);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        // The default tokenizer config decides which typed words become mention queries passed to
        // onQueryReceived.
        WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder().build();

        WordTokenizer tokenizer = new WordTokenizer(tokenizerConfig);
        commentEditText.setTokenizer(tokenizer);
        commentEditText.setQueryTokenReceiver(this);
        commentEditText.setSuggestionsVisibilityManager(this);

        suggestionsPopup = new ListPopupWindow(this);
        // Non-modal, so the edit text keeps taking input while the suggestion list is shown.
        suggestionsPopup.setModal(false);
        suggestionsPopup.setWidth(ListPopupWindow.WRAP_CONTENT);
        suggestionsPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        suggestionsPopup.setAnchorView(commentEditText);

        userMentionsAdapter = new UserMentionsAdapter(new ArrayList<>(), this);

        suggestionsPopup.setAdapter(userMentionsAdapter);
        userTagLoader = new UserTagLoader(this, feed != null ? feed.getId() : -1);

        // The adapter must exist before startCommentListLoad, because handleCommentList writes
        // into it.
        setupCommentAdapter();

        swipeRefreshLayout.setOnRefreshListener(this::reloadComments);

        if (feed.getCategoryId() != null && feed.getCategoryId().equals(categoryId)) {
            commentEditText.setHint(getString(R.string.type_answer_here));
            noCommentsTextView.setText(getString(R.string.answer_list_no_item_found));
        } else {
            commentEditText.setHint(getString(R.string.type_comment_here));
            noCommentsTextView.setText(getString(R.string.comment_list_no_item_found));
        }

        sendImageButton.setOnClickListener(this::submitComment);

        // The first load uses the plain list tag, so no follow-up feed activity request is made.
        startCommentListLoad(false);
    }

    // Each picked mention's name is replaced by a profile link, and its ukid is collected. For
    // example, name "Ann" with ukid 42 becomes <a
    // href="ROOT/index.html#/profile/42/overview">Ann</a>, where ROOT is the root URL.
    // String.replace swaps every occurrence of the name in the text, not only the mention.
    private void submitComment(View view) {
        String submittedComment = commentEditText.getText().toString();
        List<Integer> mentionedPersons = new ArrayList<>();
        List<UserTag> orderedTags = new ArrayList<>(selectedUserTags);
        Collections.sort(orderedTags, (first, second) -> Integer.compare(second.getName().length(), first.getName().length()));
        List<String> urls = new ArrayList<>();
        for (int index = 0; index < orderedTags.size(); index++) {
            // Locale.ENGLISH keeps the %d ukid in ASCII digits whatever the device locale.
            String url = String.format(Locale.ENGLISH,
                    "<a href=\"%s/index.html#/profile/%d/overview\">%s</a>",
                    CollPollApplication.getInstance().getRootUrl(),
                    orderedTags.get(index).getUkid(),
                    orderedTags.get(index).getName());

            if (!mentionedPersons.contains(orderedTags.get(index).getUkid())) {
                mentionedPersons.add(orderedTags.get(index).getUkid());
            }
            urls.add(url);
            submittedComment = submittedComment.replace(orderedTags.get(index).getName(), "\u0000" + index + "\u0000");
        }
        for (int index = 0; index < urls.size(); index++) {
            submittedComment = submittedComment.replace("\u0000" + index + "\u0000", urls.get(index));
        }
        // Empty text is not posted, but the analytics event below is logged on every tap.
        if (submittedComment.length() > 0) {
            postComment(submittedComment, mentionedPersons.toArray(new Integer[mentionedPersons.size()]));

            View viewRoot = findViewById(android.R.id.content);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != inputManager) {
                inputManager.hideSoftInputFromWindow(viewRoot.getWindowToken(), 0);
            }
        }
        Utils.logEvents(AnalyticsTypes.Feed_Comment_final, new Bundle());
    }

    /**
     * This method posts comment by calling posting api.
     *
     * @param postComment This param contain the posted comment as String value.
     */

    private void postComment(String postComment, Integer[] userIds) {
        FeedActions.postAction("postCommentRequestTag", "comment", token, feed, postComment, userIds, this, this);
    }

    // Runs when the user confirms discarding a draft. The feed and its list position go back as
    // the result. The text is cleared so that the onBackPressed call below finds an empty draft
    // and leaves instead of asking again.
    private void onExitConfirmed(DialogInterface dialog, int which) {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Intent activityIntent = new Intent(this, HomeActivity.class);
        activityIntent.putExtra("feed", feed);
        activityIntent.putExtra("feedListPosition", feedListPosition);
        setResult(RESULT_OK, activityIntent);
        commentEditText.setText("");
        selectedUserTags.clear();
        onBackPressed();
    }

    // The parsed list replaces the current one, and the view scrolls to the end of it. The loading
    // bar is hidden even when the response is null.
    private void handleCommentList(String response) {
        if (response != null) {
            CommentListResponseParser commentListResponseParser = new CommentListResponseParser();
            List<Comment> newComments = commentListResponseParser.parseJson(response);
            comments = newComments;
            if (comments.size() == 0) {
                noCommentsTextView.setVisibility(View.VISIBLE);
            } else {
                noCommentsTextView.setVisibility(View.GONE);
            }
            commentAdapter.addCardList(comments);
            commentAdapter.notifyDataSetChanged();
            if (comments.size() > 0) {
                commentListView.smoothScrollToPosition(comments.size());
            }
        }
        loadingProgressBar.setVisibility(View.GONE);
    }

    // comments starts as an empty list, so the else branch only runs if the field has been set to
    // null.
    private void setupCommentAdapter() {
        if (comments != null) {
            commentAdapter = new CommentListAdapter(this, comments, TAG, feed);
            commentListView.setAdapter(commentAdapter);
            noCommentsTextView.setVisibility(View.GONE);
        } else {
            noCommentsTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (null != suggestionsPopup) {
            if (display) {
                suggestionsPopup.show();
            } else {
                suggestionsPopup.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A RESULT_OK from either of these requests reloads the list and marks comments as
        // changed. Leaving the screen then broadcasts a refresh.
        if (requestCode == Constants.REQUEST_CODE_EDIT_COMMENT_ACTIVITY
                || requestCode == Constants.REQUEST_CODE_COMMENT_REPLY_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                commentUpdated = true;
                startCommentListLoad(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty draft asks for confirmation first. The dialog is shown only while the
        // activity is alive, and that flag is cleared in onPause. With no draft, a refresh
        // broadcast is sent only if comments changed, and then the screen closes.
        if (commentEditText.getText().length() > 0) {
            if (isActivityAlive) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.share_exit_warning);
                builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dismissDialog(dialog, which);
                });
                builder.setPositiveButton(R.string.yes, this::onExitConfirmed);
                builder.show();
            }
        } else {
            if (commentUpdated) {
                Intent intent = new Intent();
                intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
                sendBroadcast(intent);
            }
            super.onBackPressed();
        }
    }

    @SuppressWarnings({
            "PMD.UnnecessaryAnnotationValueElement",
            "PMD.AccessorMethodGeneration"

    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        commentEditText = findViewById(R.id.commentsMentionsEditText);
        noCommentsTextView = findViewById(R.id.noCommentsFoundTextView);
        progressDialog = new ProgressDialog(this);
        selectedUserTags = new ArrayList<>();
        //Get selected feed from the home activity intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            feed = (Feed) bundle.getSerializable("feed");
            feedListPosition = bundle.getInt("feedListPosition");
        }
        //If the app is killed, regain the selected feed constant from the saved instance state.
        if (feed == null && savedInstanceState != null) {
            restoreFromSavedInstanceState(savedInstanceState);
        }
        token = Utils.getToken(this);
        mentionProgressDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_mention_progress);
        // Without a feed, initViews is skipped and only the edit text and the empty-list text are
        // bound.
        if (null != feed) {
            initViews();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // Posted to the view so the spinner is stopped on the UI thread.
        swipeRefreshLayout.post(this::hideRefreshAfterError);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (null != error.getMessage()) {
            LoggerUtil.i(TAG, error.getMessage());
        }
    }

    private void hideRefreshAfterError() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        swipeRefreshLayout.post(this::hideRefreshAfterNoNetwork);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        loadingProgressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error,
                Snackbar.LENGTH_LONG).show();
    }

    private void hideRefreshAfterNoNetwork() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //In case of home, we exit from this activity, navigating back to home activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The alive flag is cleared before super.onPause, so onBackPressed shows no dialog once
        // the activity is pausing.
        setActivityAlive(false);
        super.onPause();
    }

    @NonNull
    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        // Suggestions arrive later through onUserListLoaded. That method reports them under this
        // same bucket name.
        final List<String> buckets = Collections.singletonList("user-tags");
        userTagLoader.getUserList(queryToken);
        return buckets;
    }

    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();
        // The cast assumes UserTag items, which onUserListLoaded supplies. The popup is shown only
        // for a non-empty list and is hidden for an empty or null one.
        userMentionsAdapter.updatePeople((List<UserTag>) suggestions);
        final boolean display = suggestions != null && suggestions.size() > 0;
        displaySuggestions(display);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityAlive(true);
        FirebaseAnalytics mFirebaseAnalytics = ((CollPollApplication) getApplication()).getDefaultTracker();
        Bundle selectContentParams = new Bundle();
        selectContentParams.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContentParams);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // This key must match the one restoreFromSavedInstanceState reads.
        if (feed != null) {
            savedInstanceState.putSerializable("SavedInstanceSelectedFeed", feed);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        swipeRefreshLayout.post(this::hideRefreshAfterSuccess);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestTag) {
            case "commentListLoadRequest":
                handleCommentList(response);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case "postCommentRequestTag":
                Utils.playCommentSubmittedSound(getApplicationContext());
                commentEditText.setText("");
                selectedUserTags.clear();
                commentUpdated = true;
                logCommentEvent();
                // The local count is raised so the count > 0 check in startCommentListLoad passes
                // after the first comment. The refresh tag then fetches the feed activity to pick
                // up the server's count.
                feed.setComments(feed.getComments() == null ? 1 : feed.getComments() + 1);
                startCommentListLoad(true);
                break;
            case "commentListLoadRequestRefreshCommentCount":
                handleCommentList(response);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    // If building the request throws JSONException, the comment list has already
                    // been updated and only the count refresh is skipped.
                    FeedManagementApiService.getFeedActivity("feedActivityRequestTag", token, feed.getId(), this, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "feedActivityRequestTag":
                updateCommentCount(response);
                break;
            default:
                break;
        }
    }

    private void hideRefreshAfterSuccess() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTagClicked(UserTag tag) {
        // The tag is remembered so submitComment can turn its name into a link. The list is
        // cleared after posting and on a confirmed exit.
        commentEditText.insertMention(tag);
        selectedUserTags.add(tag);
        suggestionsPopup.dismiss();
    }

    @Override
    public void onUserListLoaded(QueryToken queryToken) {
        List<UserTag> result = userTagLoader.getSuggestions(queryToken);
        onReceiveSuggestionsResult(new SuggestionsResult(queryToken, result), "user-tags");
    }

    @Override
    public void restoreFromSavedInstanceState(Bundle savedInstanceState) {
        super.restoreFromSavedInstanceState(savedInstanceState);
        feed = (Feed) savedInstanceState.getSerializable("SavedInstanceSelectedFeed");
    }

    // Comments load only when the feed's count is above zero. A zero or null count shows the empty
    // text without a request. The flag picks the tag that decides whether the feed activity is
    // fetched afterwards.
    public void startCommentListLoad(boolean isUpdateCommentCount) {
        Integer commentCount = (feed != null) ? feed.getComments() : null;
        if (commentCount != null && commentCount > 0) {
            loadingProgressBar.setVisibility(View.VISIBLE);
            int feedId = feed.getId();
            if (isUpdateCommentCount) {
                FeedManagementApiService.getComments("commentListLoadRequestRefreshCommentCount", token, feedId, this, this);
            } else {
                FeedManagementApiService.getComments("commentListLoadRequest", token, feedId, this, this);
            }
        } else {
            loadingProgressBar.setVisibility(View.GONE);
            noCommentsTextView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void toggleProgressVisibility(boolean progressVisibility) {
        // Shows the progress drawable at the end of the edit text while user suggestions load, and
        // removes it otherwise.
        commentEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, progressVisibility ? mentionProgressDrawable : null, null);
    }

    private void reloadComments() {
        startCommentListLoad(true);
    }

    @Override
    public void isCommentUpdated(boolean isCommentUpdated) {
        commentUpdated = isCommentUpdated;
    }

    @Override
    public boolean isDisplayingSuggestions() {
        return suggestionsPopup.isShowing();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
