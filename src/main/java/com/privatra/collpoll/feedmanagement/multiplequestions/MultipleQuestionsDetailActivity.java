/*
 * Shows one feed post and its comments in a pull-to-refresh list, taking the post from the
 * launching intent, the local posts database or the server. onCreate picks the source from the
 * extras, fills feedItems and calls fetchPost; the post reply reaches onSuccessResponse, which
 * either shows a status message or calls showFeedAndComments, and that in turn requests the
 * comments. feedItems is handed to the adapter: slot 0 holds the Feed and later slots hold Comment
 * objects, so each change to it is followed by a notify on the adapter. loadingPost keeps post
 * requests from overlapping, and feedUpdated decides whether going back sends a refresh broadcast.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedFeedRecyclerAdapter;
import com.privatra.collpoll.service.parser.CommentListResponseParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleQuestionsDetailActivity extends AbstractActivity implements ResponseListener, ExpandedFeedRecyclerAdapter.OnFeedUpdateListener {
    private Feed feed;
    /**
     * -1 means no post id is known; fetchPost then sends no request.
     */
    private Integer feedId = -1;
    /**
     * When true, going back opens the home screen in a cleared task instead of returning to the
     * previous screen.
     */
    private boolean leadsToHome = false;
    /**
     * Set when fetchPost starts a post request and cleared by the final reply, error or no-network
     * callback, so a pull-to-refresh while a request is pending adds no second one.
     */
    private boolean loadingPost = false;
    /**
     * Set after a comment is posted so the next comment list reply scrolls to the last item;
     * cleared once that scroll is started.
     */
    private boolean scrollToNewComment = false;
    /**
     * Set when the post or its comments changed here; onBackPressed then sends a refresh broadcast
     * before leaving.
     */
    private boolean feedUpdated = false;
    private Integer feedListPosition;

    /**
     * Index 0 is the Feed and every later entry is a Comment; updateAdapter passes this list to
     * the adapter.
     */
    private ArrayList<Object> feedItems;
    private ExpandedFeedRecyclerAdapter adapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshFeedSwipeRefreshLayout;

    @BindView(R.id.expandedFeedRecyclerView)
    RecyclerView expandedFeedRecyclerView;

    @BindView(R.id.multipleQuestionNotAvailableTextView)
    TextView multipleQuestionNotAvailableTextView;

    /**
     * Reads the row with id feedId from the local posts database and, if found, shows it at once,
     * so a cached copy appears while the server reply is pending. A missing row leaves feedItems
     * and the view unchanged.
     */
    private void loadFeedFromDb() {
        PostsDbHandler mPostsDbHandler = new PostsDbHandler(this);
        SQLiteDatabase mPostsDb = mPostsDbHandler.getReadableDatabase();
        feed = mPostsDbHandler.getPostByRowId(mPostsDb, feedId);
        if (feed != null) {
            if (feedItems != null) {
                // Only the head is replaced so comments already after it stay; if the head is not
                // a Feed, the list is rebuilt with the post alone.
                if (feedItems.size() > 0 && feedItems.get(0) instanceof Feed) {
                    feedItems.set(0, feed);
                } else {
                    feedItems.clear();
                    feedItems.add(feed);
                }
            } else {
                feedItems = new ArrayList<>();
                feedItems.add(feed);
            }
            updateAdapter();
        }
    }

    private void fetchPost() {
        // The spinner is turned on before the checks below, so it is shown even when no request is
        // sent.
        setRefreshing(true);
        if (!feedId.equals(-1)) {
            // The flag is set before the call so that a second refresh before the reply finds it
            // true and is skipped.
            if (!loadingPost) {
                loadingPost = true;
                FeedManagementApiService.getPost("loadPostRequestTag", Utils.getToken(this), feedId, this, this);
            }
        }
    }

    /**
     * Called after a usable post reply: puts the newly parsed feed at the head of feedItems by the
     * same rule as loadFeedFromDb, redraws, and then asks for the comments, whose reply rebuilds
     * the rest of the list.
     */
    private void showFeedAndComments() {
        if (feedItems != null) {
            if (feedItems.size() > 0 && feedItems.get(0) instanceof Feed) {
                feedItems.set(0, feed);
            } else {
                feedItems.clear();
                feedItems.add(feed);
            }
        } else {
            feedItems = new ArrayList<>();
            feedItems.add(feed);
        }
        updateAdapter();

        getCommentList();
    }


    /**
     * Notifies an existing adapter, or on the first call with a non-empty list creates the adapter
     * over feedItems together with its layout manager and decoration. With a null or empty list
     * nothing happens, so the adapter is only made once a Feed is present.
     */
    private void updateAdapter() {
        if (feedItems != null) {
            if (feedItems.size() > 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new ExpandedFeedRecyclerAdapter(this, getSupportFragmentManager(), feedItems);
                    expandedFeedRecyclerView.setAdapter(adapter);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    expandedFeedRecyclerView.setLayoutManager(linearLayoutManager);
                    // onDraw is left empty, so no divider line is drawn; any item offsets the
                    // decoration adds still apply.
                    expandedFeedRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
                        @Override
                        public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Do not draw the divider
                        }
                    });
                }
            }

        }
    }

    /**
     * Sends a broadcast with the refresh action so listening screens can reload; onBackPressed
     * sends it only when feedUpdated is set.
     */
    private void broadcastRefresh() {
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        sendBroadcast(intent);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshFeedSwipeRefreshLayout != null)
            refreshFeedSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshFeedSwipeRefreshLayout.setRefreshing(refreshing);
                }
            });
    }

    /**
     * View.VISIBLE shows the message and hides the list; any other value hides the message and
     * shows the list, as in showMessage(View.GONE, "") after comments load.
     */
    private void showMessage(int visibility, String message) {
        multipleQuestionNotAvailableTextView.setText(message);
        multipleQuestionNotAvailableTextView.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        expandedFeedRecyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the comment request only once a post with an id is known; the reply arrives in
     * onSuccessResponse under the tag "commentListLoadRequest".
     */
    public void getCommentList() {
        if (feed != null) {
            if (feed.getId() != null) {
                FeedManagementApiService.getComments("commentListLoadRequest", Utils.getToken(this), feedId, this, this);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from the multiple-question poll screen closes this screen when it carries
        // updateStatus set to true; any other request code with RESULT_OK marks the post as
        // changed and reloads it.
        if (requestCode == Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY) {
            if (data != null && data.hasExtra("updateStatus") && data.getBooleanExtra("updateStatus", false)) {
                onBackPressed();
            }
        } else if (resultCode == RESULT_OK) {
            feedUpdated = true;
            fetchPost();
        }
    }

    @Override
    public void onBackPressed() {
        if (leadsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Together these flags clear the task so home becomes its only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            if (feedUpdated)
                broadcastRefresh();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multiple_questions_details);

        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // display back arrow on action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_expanded_tile);
        }

        //Create the array of items. It holds the Feed object first; its comments are added after it once loaded.
        feedItems = new ArrayList<>();

        // Three entry forms are handled: a serialized Feed, a numeric feedId, or a serviceId
        // string read with Integer.parseInt, which throws NumberFormatException on non-numeric
        // text; a serviceId always makes going back open home.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("feed")) {
                feed = (Feed) bundle.getSerializable("feed");
                // A null Feed under the key leaves feedId at -1, so fetchPost sends no request.
                feedId = feed != null ? feed.getId() : -1;
                leadsToHome = bundle.getBoolean("backButtonLeadsToHomeActivity", false);
            } else if (bundle.containsKey("feedId")) {
                feedId = bundle.getInt("feedId");
                leadsToHome = bundle.getBoolean("backButtonLeadsToHomeActivity", false);
                FeedManagementApiService.getPost("loadPostRequestTag", Utils.getToken(this), feedId, this, this);
            } else if (bundle.containsKey("serviceId")) {
                leadsToHome = true;
                feedId = Integer.parseInt(bundle.getString("serviceId"));
                FeedManagementApiService.getPost("loadPostRequestTag", Utils.getToken(this), feedId, this, this);
            }
            // -1 when the extra is absent.
            feedListPosition = bundle.getInt("feedListPosition", -1);
        }

        // A passed Feed is shown at once; without one, a known id loads a cached copy from the
        // database.
        if (feed != null) {
            feedItems.add(feed);
        } else if (feedId != null && !feedId.equals(-1)) {
            loadFeedFromDb();
        }

        // The adapter is set up from whatever is shown so far, and then the server copy is
        // requested to replace it.
        updateAdapter();
        fetchPost();

        refreshFeedSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPost();
            }
        });
        refreshFeedSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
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
        super.onPause();
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /**
     * Clears the pending flag and the spinner; for the post request the unavailable message
     * replaces the list only while no feed is held, so a passed or cached post stays visible. The
     * snackbar is shown for every tag.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        loadingPost = false;
        setRefreshing(false);

        switch (requestTag) {
            case "loadPostRequestTag":
                if (feed == null) {
                    showMessage(View.VISIBLE, getString(R.string.feed_unavailable_error));
                }
                break;
        }
        Snackbar.make(findViewById(android.R.id.content), R.string.server_error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Handled like onErrorResponse, but the snackbar reports the missing network.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        loadingPost = false;
        setRefreshing(false);

        switch (requestTag) {
            case "loadPostRequestTag":
                if (feed == null) {
                    showMessage(View.VISIBLE, getString(R.string.feed_unavailable_error));
                }
                break;
        }

        Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the request tag given when the request was sent; unknown tags are ignored.
     */
    @Override
    public void onSuccessResponse(String response, String requestTag) {
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (requestTag) {
            case "commentListLoadRequest":
                // The pending flag is cleared here because a successful post load only ends after
                // its comment request returns.
                loadingPost = false;
                setRefreshing(false);
                showMessage(View.GONE, "");
                CommentListResponseParser commentListResponseParser = new CommentListResponseParser();
                List<Comment> commentList = commentListResponseParser.parseJson(response);
                if (feedItems != null) {
                    if (commentList != null) {
                        // Old comments are dropped, keeping only the feed, before the new ones are
                        // added: feed plus 3 comments becomes feed alone, then feed plus the 4
                        // returned. An empty reply leaves just the feed.
                        if (feedItems.size() > 1) {
                            feedItems.clear();
                            feedItems.add(feed);
                            adapter.notifyDataSetChanged();
                        }
                        if (commentList.size() > 0) {
                            feedItems.addAll(commentList);
                            adapter.notifyDataSetChanged();

                            if (scrollToNewComment) {
                                // The last index is getItemCount() - 1, so with the feed and 4
                                // comments the list scrolls to position 4.
                                expandedFeedRecyclerView.getLayoutManager().smoothScrollToPosition(expandedFeedRecyclerView, null, adapter.getItemCount() - 1);
                                scrollToNewComment = false;
                            }
                        }
                    }
                }
                break;
            case "loadPostRequestTag": {
                try {
                    JSONObject result = new JSONObject(response);
                    // isNull is true both for a missing "res" key and for a JSON null, and both
                    // show the unavailable message.
                    if (!result.isNull("res")) {
                        feed = gson.fromJson(result.getString("res"), Feed.class);
                        if (feed != null) {
                            if (feed.getStatus() != null) {
                                // ACTY and any other status show the post and its comments; DELO
                                // and DELM stop loading and show their own message instead.
                                switch (feed.getStatus()) {
                                    case ACTY:
                                        showFeedAndComments();
                                        break;
                                    case DELO:
                                        loadingPost = false;
                                        setRefreshing(false);
                                        showMessage(View.VISIBLE, getString(R.string.post_unavailable_error));
                                        break;
                                    case DELM:
                                        loadingPost = false;
                                        setRefreshing(false);
                                        showMessage(View.VISIBLE, getString(R.string.feed_taken_down_error));
                                        break;
                                    default:
                                        showFeedAndComments();
                                        break;
                                }
                            } else {
                                showFeedAndComments();
                            }
                        } else {
                            loadingPost = false;
                            setRefreshing(false);
                            showMessage(View.VISIBLE, getString(R.string.feed_unavailable_error));
                        }
                    } else {
                        loadingPost = false;
                        setRefreshing(false);
                        showMessage(View.VISIBLE, getString(R.string.feed_unavailable_error));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    loadingPost = false;
                    setRefreshing(false);
                    showMessage(View.VISIBLE, getString(R.string.feed_unavailable_error));
                }
                break;
            }
            case "postCommentRequestTag":
                // The flag is cleared first so the fetchPost call below is not skipped;
                // scrollToNewComment then makes the later comment reply scroll to the end.
                loadingPost = false;
                scrollToNewComment = true;
                feedUpdated = true;
                setRefreshing(false);
                fetchPost();
                break;
        }
    }

    /**
     * Listener callback from the adapter; a true value makes onBackPressed send the refresh
     * broadcast.
     */
    @Override
    public void setFeedUpdateStatus(boolean feedUpdated) {
        this.feedUpdated = feedUpdated;
    }
}
