/*
 * Shows one comment as a header above its replies and lets the user post replies with @-mentions
 * or delete replies. The comment and feed id come from the launching Intent in onCreate. Loading,
 * posting and deleting go through PostManagementApiService, each with a string tag, and this
 * activity receives every result and routes it by that tag in onSuccessResponse, onErrorResponse
 * or onNoNetworkConnection. For mentions, the editor's tokenizer passes query tokens to
 * onQueryReceived, and UserTagLoader reports back through onUserListLoaded. Matches appear in a
 * popup, and tapped tags are inserted and kept in selectedTags until onSendButtonClick turns them
 * into HTML links.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.postmanagement.mention.UserTagLoader;
import com.privatra.collpoll.postmanagement.mention.adapter.UserMentionsAdapter;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentReplyActivity extends AbstractActivity implements ResponseListener, ReplyListAdapter.OnDeleteListener,
        QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, UserMentionsAdapter.OnTagClickListener,
        UserTagLoader.OnUserSuggestionLoaded {
    /**
     * Taken from the application in onCreate and used only to parse the reply list JSON.
     */
    private Gson gson;

    private Comment comment;
    /**
     * Shared with the adapter; each successful load replaces it with a freshly parsed list, which
     * is then handed over through setComments.
     */
    private List<Comment> replies;
    private ReplyListAdapter replyListAdapter;
    /**
     * Assigned in addCommentHeader only when a comment is present, and written by
     * updateHeaderInfo.
     */
    private TextView postedTimeTextView;

    /**
     * Becomes true after a successful post or delete so that back navigation reports RESULT_OK.
     */
    private boolean replyPosted = false;
    @BindView(R.id.noRepliesFoundTextView)
    TextView noCommentFoundTextView;
    @BindView(R.id.replySwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.replyListView)
    ListView replyListView;
    @BindView(R.id.divider)
    View dividerView;
    @BindView(R.id.replyAutoCompleteTextView)
    MentionsEditText commentsMentionsEditText;
    @BindView(R.id.replyBoxContainer)
    RelativeLayout replyBoxContainer;

    /**
     * Stays -1 when the Intent has no "feedId" extra; it is sent with each posted reply and given
     * to UserTagLoader.
     */
    private Integer feedId = -1;
    private Drawable progressDrawable;
    private ListPopupWindow suggestionsPopup;
    private UserMentionsAdapter mentionsAdapter;
    /**
     * Mentions picked from the popup since the last successful post; the same user can appear more
     * than once, and it is cleared only when a post succeeds.
     */
    private List<UserTag> selectedTags;
    private UserTagLoader userTagLoader;

    /**
     * Turns the spinner on, then loads; onCreate posts this so it runs once the layout is
     * attached.
     */
    private void refreshReplyList() {
        swipeRefreshLayout.setRefreshing(true);
        loadReplies();
    }

    private void onPosterNameClicked(View view) {
        FeedUtils.startFiltersActivity(this, 1, comment.getUkid(), comment.getName());
    }

    /**
     * Needs a non-null comment; the result returns under the tag "replyListLoadRequest".
     */
    private void loadReplies() {
        swipeRefreshLayout.setRefreshing(true);
        PostManagementApiService.getCommentReply("replyListLoadRequest", comment.getId(), 0, 999, Utils.getToken(CommentReplyActivity.this), this, this);
    }

    /**
     * Inflates the header with author photo, name, content and time/reply-count line; when comment
     * is null nothing is added and postedTimeTextView stays unset.
     */
    private void addCommentHeader() {
        View header = View.inflate(this, R.layout.layout_reply_header, null);
        CircularImageView authorPic = header.findViewById(R.id.commentUserPicImageView);
        TextView authorName = header.findViewById(R.id.commentUserNameTextView);
        postedTimeTextView = header.findViewById(R.id.commentPostedTimeTextView);
        TextView commentText = header.findViewById(R.id.commentContentTextView);

        if (comment != null) {
            authorName.setText(comment.getName());
            String content = comment.getContent();
            if (content != null) {
                content = content.trim();
                // Re-decode content that arrived as Latin-1 bytes as UTF-8
                content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            // Missing content shows empty text; otherwise the decoded text is linkified and made
            // clickable.
            if (content != null) {
                commentText.setText(Utils.linkifyContent(CommentReplyActivity.this, content, false));
                commentText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                commentText.setText("");
            }

            // Must run after postedTimeTextView is assigned above, because it writes into that
            // view.
            updateHeaderInfo();
            Glide.with(getApplicationContext())
                    .load(Utils.sanitizeUrl(comment.getPhoto()))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(authorPic);

            // Tapping the author name opens the filters screen for that author's id and name.
            authorName.setOnClickListener(this::onPosterNameClicked);
            // onCreate calls this before the adapter is set, so the header occupies list position
            // 0 ahead of every reply.
            replyListView.addHeaderView(header);
        }
    }

    /**
     * Logs a "Reply" event; a comment without a booth logs empty category and booth, and postId is
     * always empty.
     */
    private void logReplyEvent() {
        Bundle params = new Bundle();
        params.putString("category", comment.getBooth() != null ? comment.getBooth().getCategory() : "");
        params.putString("booth", comment.getBooth() != null ? comment.getBooth().getName() : "");
        params.putString("postBy", CollPollApplication.getInstance().getUser().getName());
        params.putString("time", Utils.getCurrentIST());
        params.putString("postId", "");
        params.putString("commentId", String.valueOf(comment.getId()));
        Utils.logEvents("Reply", params);
    }

    /**
     * Sends the text along with selectedTags and feedId; the outcome comes back under
     * "postReplyRequest".
     */
    private void postReply(String reply) {
        PostManagementApiService.postCommentReply("postReplyRequest", comment.getId(), reply, feedId, selectedTags, Utils.getToken(this), this, this);
    }

    /**
     * Builds the time/reply line. Example: formatted time T and 3 replies gives "T - <view> 3
     * <replies>". Exactly 1 uses the singular reply string. A null or zero count leaves just T,
     * and a null time with replies leaves just the replies part.
     */
    private void updateHeaderInfo() {
        String data = "";
        if (comment.getTime() != null) {
            data = Utils.formatDateTime(comment.getTime());
        }
        String replies = "";
        if (comment.getReplies() != null && comment.getReplies() > 0) {
            replies = String.format(Locale.ENGLISH, "%s %d %s", getString(R.string.action_view), comment.getReplies(),
                    comment.getReplies() > 1 ? getString(R.string.comment_tag_replies) : getString(R.string.comment_action_reply));
        }
        // Joins with " - " only when both parts are non-empty.
        if (!(data.equals("") || replies.equals(""))) {
            data = String.format(Locale.ENGLISH, "%s - %s", data, replies);
        } else if (!replies.equals("")) {
            data = replies;
        }
        postedTimeTextView.setText(data);
    }

    /**
     * Does nothing until onCreate has created the popup.
     */
    @Override
    public void displaySuggestions(boolean display) {
        if (suggestionsPopup != null) {
            if (display) {
                suggestionsPopup.show();
            } else {
                suggestionsPopup.dismiss();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // After a post or delete, the result is set to RESULT_OK so the caller can refresh, and
        // the screen finishes.
        if (replyPosted) {
            Intent returnToPreviousScreen = new Intent();
            setResult(Activity.RESULT_OK, returnToPreviousScreen);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Order matters: views are bound first, and the Intent extras are read before addCommentHeader
     * and UserTagLoader use comment and feedId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);

        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_reply_list));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        replies = new ArrayList<>();
        selectedTags = new ArrayList<>();
        gson = CollPollApplication.getInstance().getGson();
        progressDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_mention_progress);

        if (getIntent() != null) {
            comment = (Comment) getIntent().getSerializableExtra("comment");
            feedId = getIntent().getIntExtra("feedId", -1);
        }

        addCommentHeader();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        // Pull-to-refresh reloads directly; the spinner is already showing from the gesture.
        swipeRefreshLayout.setOnRefreshListener(this::loadReplies);

        WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder()
                .build();
        WordTokenizer wordTokenizer = new WordTokenizer(tokenizerConfig);
        commentsMentionsEditText.setTokenizer(wordTokenizer);
        commentsMentionsEditText.setQueryTokenReceiver(this);
        commentsMentionsEditText.setSuggestionsVisibilityManager(this);

        suggestionsPopup = new ListPopupWindow(this);
        // Non-modal so the editor keeps focus and typing continues while suggestions are shown.
        suggestionsPopup.setModal(false);
        suggestionsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionsPopup.setAnchorView(commentsMentionsEditText);
        mentionsAdapter = new UserMentionsAdapter(new ArrayList<>(), this);
        suggestionsPopup.setAdapter(mentionsAdapter);
        // The loader calls back into this activity and is scoped to feedId.
        userTagLoader = new UserTagLoader(this, feedId);

        replyListAdapter = new ReplyListAdapter(CommentReplyActivity.this, replies);
        replyListView.setAdapter(replyListAdapter);

        // Deferred with post so the refresh indicator is set after the layout exists and can
        // appear.
        swipeRefreshLayout.post(this::refreshReplyList);

        replyListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only at the very top: the first visible item is 0 and
                // its top edge is not above the list. A first row at top -20 disables it, and an
                // empty list counts as top 0.
                int topRowVerticalPosition = (replyListView == null || replyListView.getChildCount() == 0) ?
                        0 : replyListView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        openSoftKeyboard(commentsMentionsEditText);
    }

    /**
     * The argument is the reply chosen for deletion, not the header comment; the result returns
     * under "deleteReplyRequest".
     */
    @Override
    public void onDeleteSelected(Comment comment) {
        swipeRefreshLayout.setRefreshing(true);
        if (comment != null) {
            PostManagementApiService.deleteCommentReply("deleteReplyRequest", comment.getId(), Utils.getToken(this),
                    this, this);
        }
    }

    /**
     * Only a failed list load hides the list and shows the empty message; post and delete failures
     * just stop the spinner. A server-error snackbar follows in every case.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        swipeRefreshLayout.setRefreshing(false);
        switch (tag) {
            case "replyListLoadRequest":
                replyListView.setVisibility(View.GONE);
                noCommentFoundTextView.setVisibility(View.VISIBLE);
                break;
            case "postReplyRequest":
            case "deleteReplyRequest":
            default:
                break;
        }
        Snackbar.make(findViewById(R.id.coordinatorLayout),
                R.string.server_error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Mirrors onErrorResponse, but shows a network-unavailable snackbar anchored to the content
     * view.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        swipeRefreshLayout.setRefreshing(false);
        switch (tag) {
            case "replyListLoadRequest":
                replyListView.setVisibility(View.GONE);
                noCommentFoundTextView.setVisibility(View.VISIBLE);
                break;
            case "postReplyRequest":
            case "deleteReplyRequest":
            default:
                break;
        }
        Snackbar.make(findViewById(android.R.id.content),
                R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the asynchronous user lookup and reports the "user-tags" bucket at once; the users
     * come later through onUserListLoaded under that same bucket name.
     */
    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        List<String> buckets = Collections.singletonList("user-tags");

        userTagLoader.getUserList(queryToken);
        return buckets;
    }

    /**
     * An empty or null suggestion list hides the popup; a non-empty one shows it.
     */
    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucket) {
        List suggestions = result.getSuggestions();

        mentionsAdapter.updatePeople(suggestions);

        displaySuggestions(suggestions != null && suggestions.size() > 0);
    }

    /**
     * Blank input is ignored. Each distinct tag name in the text is replaced with a profile link.
     * Example: "hi Ann" with tag Ann, ukid 42 becomes "hi <a
     * href=\"ROOT/index.html#/profile/42/overview\">Ann</a>", where ROOT is the application's root
     * URL. String.replace wraps every occurrence of the name.
     */
    @OnClick(R.id.sendImageButton)
    void onSendButtonClick() {
        if (!commentsMentionsEditText.getText().toString().trim().equals("")) {
            swipeRefreshLayout.setRefreshing(true);
            String replyContent = commentsMentionsEditText.getText().toString();
            List<String> linkedNames = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); i++) {
                // Skips repeated names so a name is not wrapped a second time inside its own link.
                if (linkedNames.contains(selectedTags.get(i).getName())) {
                    continue;
                }
                linkedNames.add(selectedTags.get(i).getName());
                String anchorHtml = String.format(Locale.ENGLISH, "<a href=\"%s/index.html#/profile/%d/overview\">%s</a>",
                        CollPollApplication.getInstance().getRootUrl(),
                        selectedTags.get(i).getUkid(),
                        selectedTags.get(i).getName());
                replyContent = replyContent.replace(selectedTags.get(i).getName(), anchorHtml);
            }
            if (replyContent.length() > 0) {
                postReply(replyContent);
                View view = findViewById(android.R.id.content);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hides the keyboard once the reply is sent.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * The spinner stops before parsing; a malformed response is only printed, leaving the screen
     * as it was.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Type type;
            String data;
            switch (tag) {
                case "replyListLoadRequest":
                    // "res" holds either a status word or the reply array as a JSON string.
                    data = jsonObject.getString("res");
                    replies.clear();
                    type = new TypeToken<List<Comment>>() {
                    }.getType();
                    if (data.equals("FAILURE") || data.equals("UNAUTHORIZED")) {
                        // Detaching the adapter empties the list view, and the empty message is
                        // shown.
                        replyListView.setAdapter(null);
                        noCommentFoundTextView.setVisibility(View.VISIBLE);
                    } else {
                        replies = gson.fromJson(data, type);
                        noCommentFoundTextView.setVisibility(View.GONE);
                        replyListView.setAdapter(replyListAdapter);
                        replyListView.setVisibility(View.VISIBLE);
                    }
                    replyListAdapter.setComments(replies);
                    replyListAdapter.notifyDataSetChanged();
                    // Because the header sits at position 0, position replies.size() is the last
                    // reply, so this scrolls to the newest one.
                    replyListView.smoothScrollToPosition(replies.size());
                    break;
                case "postReplyRequest":
                    // The sound plays before the status is checked, so it also plays on failure.
                    Utils.playCommentSubmittedSound(getApplicationContext());
                    data = jsonObject.getString("res");
                    // Any response other than FAILURE, UNAUTHORIZED or empty counts as success. The
                    // input and tags are reset, and the local reply count is raised by one before
                    // the list reloads.
                    if (!(data.equals("FAILURE") || data.equals("UNAUTHORIZED") || data.equals(""))) {
                        commentsMentionsEditText.setText("");
                        selectedTags.clear();
                        comment.setReplies((comment.getReplies() == null ? 0 : comment.getReplies()) + 1);
                        updateHeaderInfo();
                        loadReplies();
                        replyPosted = true;
                        logReplyEvent();
                    }
                    break;
                case "deleteReplyRequest":
                    data = jsonObject.getString("res");
                    // Unlike posting, an empty "res" counts as a successful delete here; the local
                    // count drops by one before reloading.
                    if (!(data.equals("FAILURE") || data.equals("UNAUTHORIZED"))) {
                        comment.setReplies(comment.getReplies() - 1);
                        updateHeaderInfo();
                        loadReplies();
                        replyPosted = true;
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the tag so onSendButtonClick can link it, then closes the popup.
     */
    @Override
    public void onTagClicked(UserTag selectedUserTag) {
        commentsMentionsEditText.insertMention(selectedUserTag);
        selectedTags.add(selectedUserTag);
        suggestionsPopup.dismiss();
    }

    /**
     * Feeds the loader's users for this token through the same path as any suggestion result.
     */
    @Override
    public void onUserListLoaded(QueryToken token) {
        List<UserTag> userList = userTagLoader.getSuggestions(token);
        onReceiveSuggestionsResult(new SuggestionsResult(token, userList), "user-tags");
    }

    /**
     * Shows the progress drawable at the end of the editor while users load, and removes it
     * afterwards.
     */
    @Override
    public void toggleProgressVisibility(boolean show) {
        commentsMentionsEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                show ? progressDrawable : null, null);
    }

    /**
     * The popup is created in onCreate, so it exists whenever the mentions editor asks.
     */
    @Override
    public boolean isDisplayingSuggestions() {
        return suggestionsPopup.isShowing();
    }
}
