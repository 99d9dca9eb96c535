/*
 * Shows a paged, pull-to-refresh list of post stories, drawing first from a SQLite cache and then
 * replacing it with pages fetched through FeedManagementApiService. onCreateView posts a cache
 * read: StoriesLoaderTask loads the stories on a background thread, and onStoriesLoadedFromCache
 * shows them and, when online, starts the network load. Volley responses come back to
 * onSuccessResponse, onErrorResponse or onNoNetworkConnection, keyed by request tag. parsePosts
 * drops stories that are not posts, and every accepted page is written back through
 * StoriesSaverTask. The paths share loadedStories, requestInProgress and the filtered-out
 * counters. Retrofit callbacks decide which one of the email-verification, NPS and review banners
 * is shown.
 */
package com.privatra.collpoll.feedmanagement;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiInterface;
import com.privatra.collpoll.auth.login.UserVerificationActivity;
import com.privatra.collpoll.auth.login.dto.NPSStatus;
import com.privatra.collpoll.auth.login.dto.UserVerificationDetails;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.network.ApiClient;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.StoriesDbHandler;
import com.privatra.collpoll.service.parser.FeedListResponseParser;
import com.privatra.collpoll.util.EncodingUtil;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.OnItemClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives Volley results through ResponseListener, routed by request tag. Receives adapter item
 * clicks through OnItemClickListener, and those clicks drive the pausing of video on scroll.
 */
public class FeedListFragment extends AbstractFragment implements ResponseListener, OnItemClickListener<Feed> {

    /**
     * Also sent as the analytics item name in onResume.
     */
    public final static String TAG = FeedListFragment.class.getSimpleName();

    private LinearLayout categoryFilterHeader;
    private TextView categoryFilterName;
    private StoryRecyclerAdapter storyAdapter;
    private User user;
    @BindView(R.id.feedListView)
    RecyclerView feedListView;
    private StoriesDbHandler storiesDbHandler;
    private PostsDbHandler postsDbHandler;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter's constructor. The position-based methods (refreshExistingFeed,
     * updateExistingFeed and the scroll listener) index into this list.
     */
    private List<Object> stories;
    /**
     * The list that the cache and network paths fill and pass to updateStoryList. Its size, plus
     * filteredOutStoryCount, gives the offset of the next page.
     */
    private List<Object> loadedStories;
    /**
     * A set, so the same attachment URL seen on several posts is stored once.
     */
    private HashSet<String> mediaUrls;
    @BindView(R.id.loadingMoreContentProgressBar)
    ProgressBar loadingMoreContentProgressBar;
    @BindView(R.id.lottieConfettiView)
    LottieAnimationView lottieConfettiView;
    /**
     * Static, so every instance shares it and it outlives view recreation. It holds the first
     * visible position from the previous scroll callback, which tells scrolling down from
     * scrolling up.
     */
    private static int lastFirstVisiblePosition;
    private Gson gson;
    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;
    @BindView(R.id.noMorePostsTextView)
    TextView noMorePostsTextView;
    private User currentUser;
    private int selectedPosition;
    private Feed selectedFeed;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferences preferences;
    /**
     * Read in onCreateView. While false, neither the cache nor the network is asked for stories.
     */
    private boolean feedEnabled = false;
    /**
     * The TypeToken keeps the generic element type so Gson can build Story objects, not maps.
     */
    private Type storyListType = new TypeToken<ArrayList<Story>>(){}.getType();
    /**
     * Keeps at most one getStories request outstanding. It is set just before a request is sent
     * and cleared in every tag branch of the success, error and no-network handlers.
     */
    private boolean requestInProgress = false;
    /**
     * Set after a video is resumed inline. The next onResume or visible-hint call consumes it and
     * skips the full adapter rebind once.
     */
    private boolean skipNextRefresh = false;
    /**
     * Running total of non-post stories dropped across all pages loaded since the last initial
     * load. The server's offsets still count these stories.
     */
    private int filteredOutStoryCount = 0;
    /**
     * Number of stories dropped by the most recent parse only; onSuccessResponse folds it into
     * filteredOutStoryCount.
     */
    private int lastFilteredOutCount = 0;
    /**
     * Set by parsePosts when a response could not be parsed. Only the initial-load branch checks
     * it.
     */
    private boolean lastParseFailed = false;

    @BindView(R.id.viewCollPollFeedback)
    View viewCollPollFeedback;

    @BindView(R.id.viewEmailVerification)
    View viewEmailVerification;

    @BindView(R.id.viewNPSBanner)
    View viewNPSBanner;

    /**
     * Callbacks the adapter uses to report its visible state back to the fragment. The booth and
     * profile-picture callbacks do nothing here.
     */
    private StoryRecyclerAdapter.OnStoryInteractionListener storyInteractionListener = new StoryRecyclerAdapter.OnStoryInteractionListener() {
        @Override
        public void setEmptyStoryTextView(boolean isEmpty) {
            // When the adapter reports nothing to show, the empty text replaces the end-of-list
            // text and another page is requested. Offline, or with the feed disabled, that request
            // instead resolves to the end-of-list state.
            noPostsTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            noMorePostsTextView.setVisibility(View.GONE);
            if (isEmpty) {
                loadMoreStories();
            }
        }

        @Override
        public void getFeedsForBooth() {
        }

        @Override
        public void onProfilePicClick(View view, boolean isUserAdmin) {
        }

        @Override
        public void setCategoryHeaderText(String category) {
            showCategoryHeader(category);
        }
    };

    /**
     * A null category hides the header and its label. "polls", in any letter case, is shown as
     * "questions", and any other value is shown unchanged.
     */
    private void showCategoryHeader(String category) {
        categoryFilterHeader.setVisibility(category != null ? View.VISIBLE : View.GONE);
        categoryFilterName.setVisibility(category == null ? View.GONE : View.VISIBLE);
        if (category != null && category.equalsIgnoreCase("polls"))
            categoryFilterName.setText("questions");
        else
            categoryFilterName.setText(category == null ? "" : category);
    }


    /**
     * Only an HTTP 200 with a body counts. Its status is stored under "emailVerified" in shared
     * preferences before the banner is updated. Any other code, an empty body or a transport
     * failure passes nulls, which hides the email banner and moves on to the NPS or review choice.
     */
    private final Callback<UserVerificationDetails> emailVerificationCallback = new Callback<UserVerificationDetails>() {
        @Override
        public void onResponse(@NotNull Call<UserVerificationDetails> call, Response<UserVerificationDetails> response) {
            if(response.code() == 200 && response.body() != null){
                HashMap<String, Object> prefsValues = new HashMap<>();
                prefsValues.put("emailVerified", Boolean.TRUE.equals(response.body().getStatus()));
                Utils.updateSharedPreference(activity, prefsValues);
                updateEmailVerificationBanner(response.body(), Boolean.TRUE.equals(response.body().getStatus()));
            }else{
                updateEmailVerificationBanner(null, null);
            }
        }

        @Override
        public void onFailure(@NotNull Call<UserVerificationDetails> call, @NonNull Throwable t) {
            updateEmailVerificationBanner(null, null);
        }
    };

    /**
     * An HTTP 200 with a body shows the NPS banner. Every other outcome passes null, which hides
     * it and falls back to the review card decision.
     */
    private final Callback<NPSStatus> npsStatusCallback = new Callback<NPSStatus>() {
        @Override
        public void onResponse(@NotNull Call<NPSStatus> call, Response<NPSStatus> response) {
            if(response.code() == 200 && response.body() != null){
                updateNpsBanner(response.body());
            }else{
                updateNpsBanner(null);
            }
        }

        @Override
        public void onFailure(@NotNull Call<NPSStatus> call, @NonNull Throwable t) {
            updateNpsBanner(null);
        }
    };

    /**
     * The email banner appears when details are present and their status is not true; a null
     * status counts as unverified. The banner hides the review card while it is shown. Otherwise
     * NPS is fetched when its flag is on and either the status is true or the stored state says
     * verified. After a failed call the status is null, so only the stored state decides.
     */
    private void updateEmailVerificationBanner(@Nullable UserVerificationDetails userVerificationDetails,
                                               Boolean status){
        if((userVerificationDetails != null) && (userVerificationDetails.getStatus() == null
            || !userVerificationDetails.getStatus())) {
            viewEmailVerification.setVisibility(View.VISIBLE);
            viewCollPollFeedback.setVisibility(View.GONE);
            TextView verifyButton = viewEmailVerification.findViewById(R.id.verifyTextView);
            TextView infoTextView = viewEmailVerification.findViewById(R.id.tv_alert_info_item);
            // A non-empty server error message replaces the default prompt.
            infoTextView.setText((userVerificationDetails.getError() == null
                    || userVerificationDetails.getError().isEmpty())
                    ? "Email address not verified. Please verify."
                    : userVerificationDetails.getError());
            // The verify button is enabled only when canSendEmail is exactly true. Null or false
            // greys the button out and disables it.
            if (userVerificationDetails.getCanSendEmail() != null && userVerificationDetails.getCanSendEmail()) {
                verifyButton.setTextColor(ContextCompat.getColor(activity, R.color.selectable_text_background));
                verifyButton.setEnabled(true);
            } else {
                verifyButton.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
                verifyButton.setEnabled(false);
            }
        }else{
            viewEmailVerification.setVisibility(View.GONE);
            if(Utils.showNPSBanner(activity) && ((status != null && status) || !Utils.isUserEmailUnverified(activity))){
                viewCollPollFeedback.setVisibility(View.GONE);
                fetchNpsStatus();
            }else {
                if (Utils.shouldAskUserToReview(activity)) {
                    viewCollPollFeedback.setVisibility(View.VISIBLE);
                }
                else {
                    viewCollPollFeedback.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A null status hides the NPS banner and leaves the review card to shouldAskUserToReview. A
     * real status shows the NPS banner in place of the review card.
     */
    private void updateNpsBanner(@Nullable NPSStatus npsStatus){
        if(npsStatus == null){
            viewNPSBanner.setVisibility(View.GONE);
            if (Utils.shouldAskUserToReview(activity)) {
                viewCollPollFeedback.setVisibility(View.VISIBLE);
            }
            else {
                viewCollPollFeedback.setVisibility(View.GONE);
            }
        }else {
            viewNPSBanner.setVisibility(View.VISIBLE);
            viewCollPollFeedback.setVisibility(View.GONE);
            TextView infoTextView = viewNPSBanner.findViewById(R.id.tv_alert_info_item);
            TextView submitButton = viewNPSBanner.findViewById(R.id.submit_text_view);
            // The description is rendered as HTML; a null description becomes empty text.
            infoTextView.setText(Html.fromHtml(npsStatus.getDescription() != null ? npsStatus.getDescription() : ""));
            if(npsStatus.getUrl() != null && !npsStatus.getUrl().isEmpty()){
                submitButton.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
                // The URL is kept as the view's tag so openNpsLink can read it on click. A null or
                // empty URL leaves the button greyed and disabled.
                submitButton.setTag(npsStatus.getUrl());
                submitButton.setOnClickListener(clickedView -> openNpsLink(clickedView));
                submitButton.setEnabled(true);
            }else{
                submitButton.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Precedence is unverified email first (checked asynchronously, and that check may go on to
     * NPS), then NPS, then the review card. If the fragment has no activity or none of the three
     * flags holds, all three views are hidden.
     */
    private void updateBannersVisibility(){
        if(activity != null && (Utils.isUserEmailUnverified(activity) || Utils.shouldAskUserToReview(activity) || Utils.showNPSBanner(activity))) {
            if (Utils.isUserEmailUnverified(activity)) {
                getEmailVerificationStatus();
            } else {
                viewEmailVerification.setVisibility(View.GONE);
                if (Utils.showNPSBanner(activity)) {
                    viewCollPollFeedback.setVisibility(View.GONE);
                    fetchNpsStatus();
                } else {
                    if (Utils.shouldAskUserToReview(activity)) {
                        viewCollPollFeedback.setVisibility(View.VISIBLE);
                    } else {
                        viewCollPollFeedback.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            viewEmailVerification.setVisibility(View.GONE);
            viewCollPollFeedback.setVisibility(View.GONE);
            viewNPSBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds authenticated download URLs for a post's image attachments. Null feeds, null media
     * lists, null entries, null types and any non-image type add nothing.
     */
    private void collectMediaUrls(Feed feed) {
        if (feed == null) return;
        if (feed.getMediaList() == null) return;
        List<MediaInfo> mediaInfos = feed.getMediaList();
        for (int mediaInd = 0; mediaInd < mediaInfos.size(); mediaInd++) {
            MediaInfo mediaInfo = mediaInfos.get(mediaInd);
            if (mediaInfo == null || mediaInfo.getType() == null) {
                continue;
            }
            switch (mediaInfo.getType()) {
                case "image/jpeg":
                case "image/png":
                case "image/gif":
                case "image/tiff":
                case "image/bmp":
                case "image/svg+xml":
                    // Locale.US keeps the %d fields in ASCII digits. Location, type and token are
                    // percent-encoded, and the media and info ids are inserted as numbers.
                    String formattedUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/attachments?filePath=%s&mediaType=%s&mediaId=%d&infoId=%d&token=%s",
                            EncodingUtil.encodeURIComponent(mediaInfo.getLocation()),
                            EncodingUtil.encodeURIComponent(mediaInfo.getType()),
                            mediaInfo.getId(), feed.getInfoId(),
                            EncodingUtil.encodeURIComponent(Utils.getToken(activity)));
                    mediaUrls.add(formattedUrl);
            }
        }
    }

    // Drops stories of other types and attaches the parsed feed to the remaining ones
    private List<Story> filterAndParseStories(List<Story> allParsedStories, StoryTypes storyType) {
        // Raw list of the indices of stories whose type differs from storyType; these are removed
        // after the loop.
        List positions = new ArrayList<>();
        for (int i = 0; i < allParsedStories.size(); i++) {
            if (allParsedStories.get(i).getType() != storyType) {
                positions.add(i);
            } else {
                // Each kept story gets a header built from the current user's name.
                allParsedStories.get(i).setHeader(FeedUtils.constructStoryHeader(activity, allParsedStories.get(i), user.getName()));
                // The story's object JSON goes through Feed and back to JSON, then is wrapped in a
                // {"res":[...]} envelope before FeedListResponseParser reads it. The first parsed
                // feed is attached, its images are collected, and it replaces the story's object
                // as re-serialized JSON.
                String feedJson = gson.toJson(gson.fromJson(allParsedStories.get(i).getObject(), Feed.class));
                String parsedList = String.format("{\"res\":[%s]}", feedJson);
                List<Feed> feeds = FeedListResponseParser.parseJson(parsedList);
                // If the parser yields nothing, the story stays in the list with its original
                // object and no feed attached.
                if (feeds.size() > 0) {
                    allParsedStories.get(i).setFeed(feeds.get(0));
                    collectMediaUrls(feeds.get(0));
                    allParsedStories.get(i).setObject(gson.toJson(feeds.get(0)));
                }
            }
        }
        // Indices are removed from the highest down, so earlier indices stay valid. For
        // [a,b,c,d,e] with indices 1 and 3, removing 3 and then 1 leaves [a,c,e]. intValue() makes
        // the call List.remove(int) instead of remove(Object).
        for (int i = positions.size() - 1; i > -1; i--) {
            allParsedStories.remove(((Integer) positions.get(i)).intValue());
        }
        // Kept so the caller can add this page's dropped count to the pagination offset.
        lastFilteredOutCount = positions.size();
        return allParsedStories;
    }

    /**
     * Reads the cache off the UI thread. The WeakReference stops a pending task from holding the
     * fragment, and results are delivered only if the fragment can still be reached.
     */
    private static class StoriesLoaderTask extends AsyncTask<Void, Void, List<Story>> {

        private WeakReference<FeedListFragment> fragmentRef;
        private StoriesDbHandler storiesDbHandler;
        private Gson gson;
        private PostsDbHandler postsDbHandler;
        private SQLiteDatabase database;
        private List<Story> stories;

        StoriesLoaderTask(StoriesDbHandler storiesDbHandler, PostsDbHandler postsDbHandler,
                          FeedListFragment fragment) {
            this.storiesDbHandler = storiesDbHandler;
            this.postsDbHandler = postsDbHandler;
            this.stories = new ArrayList<>();
            this.gson = CollPollApplication.getInstance().getGson();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected List<Story> doInBackground(Void... params) {
            try {
                // The stories are read, and then each one's post by its stored row id, inside one
                // transaction on the readable database.
                database = storiesDbHandler.getReadableDatabase();
                database.beginTransaction();
                stories = storiesDbHandler.getAllStories(database);
                if (stories != null && stories.size() > 0) {
                    for (Story story : stories) {
                        Feed post = postsDbHandler.getPostByRowId(database, story.getObjectRowId());
                        // The cached post is serialized back into the story's object, the same
                        // shape that network stories carry.
                        story.setObject(gson.toJson(post));
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            }
            // After an exception the list holds whatever had been read, or stays empty if the
            // failure came before getAllStories. onStoriesLoadedFromCache accepts a null or empty
            // result.
            return stories;
        }

        @Override
        public void onPostExecute(List<Story> result) {
            FeedListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onStoriesLoadedFromCache(result);
            }
        }
    }

    // Replaces the cached posts and stories with the given list
    private static class StoriesSaverTask extends AsyncTask<Void, Void, Void> {

        private StoriesDbHandler storiesDbHandler;
        private PostsDbHandler postsDbHandler;
        private Gson gson;
        private SQLiteDatabase database;
        private List<Object> stories;

        StoriesSaverTask(StoriesDbHandler storiesDbHandler, PostsDbHandler postsDbHandler,
                         List<Object> stories) {
            this.storiesDbHandler = storiesDbHandler;
            this.postsDbHandler = postsDbHandler;
            this.gson = CollPollApplication.getInstance().getGson();
            // The copy is made on the calling thread, so appends to loadedStories after the task
            // starts do not reach the background loop.
            this.stories = new ArrayList<>(stories);
        }

        @Override
        protected final Void doInBackground(Void... params) {
            try {
                database = storiesDbHandler.getWritableDatabase();
                // The clear and all inserts share one transaction, so a failure before
                // setTransactionSuccessful rolls the cache back instead of leaving it half
                // written. The transaction is ended even if an exception is thrown.
                database.beginTransaction();
                postsDbHandler.clearFeedTable(database);
                storiesDbHandler.clearStoryTable(database);
                // Only post stories are stored. The post is inserted first so its row id can be
                // linked into the story. An insert that returns -1 skips that story entirely.
                for (Story story : (List<Story>) (List<?>) stories) {
                    if (story.getType() == StoryTypes.post) {
                        Feed post = gson.fromJson(story.getObject(), Feed.class);
                        long id = postsDbHandler.insertPost(database, post);
                        if (id != -1) {
                            story.setObjectRowId(id);
                            storiesDbHandler.insertStory(database, story);
                        }
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            }
            return null;
        }

    }

    /**
     * Reloads the first page from offset 0. It requests 20 stories, or the current count when more
     * are loaded, so 45 loaded stories ask for 45. If a request is already running, only the
     * spinner is set, and that pending response clears it. The banners are rechecked on every
     * call.
     */
    private void loadInitialFeed() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        ExoPlayerManager.pauseAllPlayers();
        if (!requestInProgress) {
            requestInProgress = true;
            FeedManagementApiService.getStories("initialFeedLoadRequestTag", Utils.getToken(activity),
                    0, (loadedStories != null && loadedStories.size() > 20) ? loadedStories.size() : 20, this, activity);
        }
        getEmailVerificationStatus();
    }

    /**
     * Skipped when the fragment has no activity.
     */
    private void fetchNpsStatus() {
        if (activity != null)
            ApiClient.getClient().create(LoginApiInterface.class)
                    .getNPSStatus(Utils.getToken(activity)).enqueue(npsStatusCallback);
    }

    /**
     * The next page starts after every story the server has sent. With 17 stories shown and 3
     * non-posts dropped, the offset is 20 and the size is 20. Offline, or with the feed disabled,
     * the progress bar is hidden, and the end-of-list text appears only if the empty text is
     * hidden, so the two messages never show together.
     */
    private void loadMoreStories() {
        if (currentOfflineModeStatus == OfflineModeStatus.ONLINE && feedEnabled) {
            if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.GONE) {
                loadingMoreContentProgressBar.setVisibility(View.VISIBLE);
            }
            if (noMorePostsTextView != null && noMorePostsTextView.getVisibility() == View.VISIBLE) {
                noMorePostsTextView.setVisibility(View.GONE);
            }
            if (!requestInProgress) {
                requestInProgress = true;
                FeedManagementApiService.getStories("subsequentFeedLoadRequestTag", Utils.getToken(activity),
                        loadedStories.size() + filteredOutStoryCount, 20, this, activity);
            }
        } else {
            if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.VISIBLE) {
                loadingMoreContentProgressBar.setVisibility(View.GONE);
            }
            if (noMorePostsTextView != null && noMorePostsTextView.getVisibility() == View.GONE && noPostsTextView.getVisibility() == View.GONE) {
                noMorePostsTextView.setVisibility(View.VISIBLE);
            }
        }
        getEmailVerificationStatus();
    }

    /**
     * The cache is read only when the feed is enabled; otherwise the empty text is shown and no
     * spinner starts.
     */
    private void reloadFromLocalCache() {
        ExoPlayerManager.pauseAllPlayers();
        if (feedEnabled) {
            swipeRefreshLayout.setRefreshing(true);
            new StoriesLoaderTask(storiesDbHandler, postsDbHandler, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else
            noPostsTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Offline states show a snackbar and re-read the cache. Online, the first page is fetched
     * again. With the feed disabled, the pull spinner stops at once.
     */
    private void onRefreshRequested() {
        ExoPlayerManager.pauseAllPlayers();
        if (feedEnabled) {
            if (currentOfflineModeStatus == OfflineModeStatus.OFFLINE_TO_RETRIEVE_FROM_CACHE ||
                    currentOfflineModeStatus == OfflineModeStatus.OFFLINE_RETRIEVED_FROM_CACHE) {
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout), activity.getString(R.string.network_not_available_error), Snackbar.LENGTH_SHORT).show();
                new StoriesLoaderTask(storiesDbHandler, postsDbHandler, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                loadInitialFeed();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike reloadFromLocalCache, this does not check feedEnabled. refreshExistingFeed uses it
     * after editing the cache.
     */
    private void reloadLocalStories() {
        swipeRefreshLayout.setRefreshing(true);
        new StoriesLoaderTask(storiesDbHandler, postsDbHandler, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A null or empty cache result leaves the shown list as it is. When online, the network load
     * follows, so cached stories show first and are then replaced. When offline, the empty text
     * depends on what is already loaded.
     */
    private void onStoriesLoadedFromCache(List<Story> stories) {
        ExoPlayerManager.pauseAllPlayers();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadedStories == null) {
            loadedStories = new ArrayList<>();
        }
        if (stories != null && stories.size() > 0 && storyAdapter != null) {
            loadedStories.clear();
            loadedStories.addAll(stories);
            storyAdapter.updateStoryList(loadedStories);
        }
        if (currentOfflineModeStatus == OfflineModeStatus.ONLINE) {
            loadInitialFeed();
        } else {
            noPostsTextView.setVisibility(loadedStories.isEmpty() ? View.VISIBLE : View.GONE);
            noMorePostsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * New stories go to the front in their given order: [A,B] added to [X,Y] gives [A,B,X,Y].
     * Nothing happens before the view exists. The whole list is then written back to the cache.
     */
    public void appendStoriesToList(List<Story> parsedStories) {
        if (loadedStories != null && storyAdapter != null) {
            if (parsedStories != null && parsedStories.size() > 0) {
                for (int i = 0; i < parsedStories.size(); i++) {
                    loadedStories.add(i, parsedStories.get(i));
                }
            }
            storyAdapter.updateStoryList(loadedStories);
            new StoriesSaverTask(storiesDbHandler, postsDbHandler, loadedStories)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Used as a field in the error logs; null before a user is known.
     */
    public String getCollegeName() {
        return currentUser != null ? currentUser.getCollegeName() : null;
    }

    /**
     * Starts the email check when the stored state says unverified. Otherwise it fetches NPS when
     * that banner is enabled. Both calls are asynchronous, and their callbacks set the banners.
     */
    public void getEmailVerificationStatus(){
        if(activity != null) {
            if (Utils.isUserEmailUnverified(activity)) {
                ApiClient.getClient().create(LoginApiInterface.class)
                        .getEmailSentCount(Utils.getToken(activity))
                        .enqueue(emailVerificationCallback);
            }else if(Utils.showNPSBanner(activity)){
              fetchNpsStatus();
            }
        }
    }
    /**
     * Null when there is no user or the user has no ukid.
     */
    public String getUserId() {
        return (currentUser != null && currentUser.getUkid() != null) ? String.valueOf(currentUser.getUkid()) : null;
    }

    /**
     * After the full-screen video activity returns OK, the player is prepared on the overlay of
     * the row at the returned adapter position and brought to the foreground. skipNextRefresh
     * stops the following onResume from rebinding every row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_EXOPLAYER_VIDEO_ACTIVITY && layoutManager != null) {
                String videoUri = data.getStringExtra("video_uri");
                int videoPlayerPosition = data.getIntExtra("video_player_position", 0);
                ExoPlayerManager.getInstance(videoUri).prepareExoPlayer(activity,
                        Objects.requireNonNull(layoutManager.findViewByPosition(videoPlayerPosition)).findViewById(R.id.firstExoVideoPlayerOverlayView),
                        videoPlayerPosition);
                ExoPlayerManager.getInstance(videoUri).goToForeground();
                skipNextRefresh = true;
            }
        }
    }

    /**
     * Records the review, plays the confetti animation, and acts only when the animation ends.
     */
    @OnClick(R.id.rateButton)
    void onClickRateButton(){
        Utils.putUserReviewed(activity);
        lottieConfettiView.removeAllAnimatorListeners();
        lottieConfettiView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewCollPollFeedback.setVisibility(View.GONE);
                // The card is hidden and the store page opened only after the confetti finishes,
                // so the animation stays visible.
                Utils.openPlayStore(activity);
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        lottieConfettiView.playAnimation(); }

    /**
     * The status becomes ONLINE. The first page is reloaded only once onCreateView has created the
     * adapter.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        // Earlier listeners are removed on every tap, so repeated taps run the end action only
        // once.
        currentOfflineModeStatus = OfflineModeStatus.ONLINE;
        if (storyAdapter != null) {
            loadInitialFeed();
        }
    }

    /**
     * The database handlers are created once per fragment instance, before any view exists,
     * because the cache tasks need them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storiesDbHandler = new StoriesDbHandler(activity);
        postsDbHandler = new PostsDbHandler(activity);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_feed_list);
        // Binding must come first; the views bound here are used by everything below.
        ButterKnife.bind(this, parent);
        gson = CollPollApplication.getInstance().getGson();
        currentUser = CollPollApplication.getInstance().getUser();
        preferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        categoryFilterHeader = parent.findViewById(R.id.categoryFilterHeader);
        categoryFilterName = parent.findViewById(R.id.categoryFilterName);
        setHasOptionsMenu(true);
        user = CollPollApplication.getInstance().getUser();
        // Each new view starts with empty lists, dropping anything loaded under an earlier view.
        loadedStories = new ArrayList<>();
        stories = new ArrayList<>();
        mediaUrls = new HashSet<>();
        storyAdapter = new StoryRecyclerAdapter(activity, getFragmentManager(),
                stories);
        storyAdapter.setOnStoryInteractionListener(storyInteractionListener);
        storyAdapter.setOnItemClickListener(this);
        feedListView.setAdapter(storyAdapter);
        layoutManager = new LinearLayoutManager(activity);
        feedListView.setLayoutManager(layoutManager);
        // Read on every view creation, so a change to the feature flag takes effect when the view
        // is rebuilt.
        feedEnabled = Utils.isFeatureEnabled(activity, CollPollFeatures.FEED);
        // Posted so the cache read and its spinner start after the layout has been attached.
        swipeRefreshLayout.post(() -> {
            reloadFromLocalCache();
        });
        lastFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshRequested();
        });
        feedListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Another page loads when the user is not scrolling back up and the last item is
                // visible. With 20 items, first visible moving from 14 to 15 and last visible at
                // 19 triggers a load. Otherwise a stale end-of-list text is hidden.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (firstVisiblePosition >= lastFirstVisiblePosition &&
                        lastVisiblePosition == stories.size() - 1) {
                    loadMoreStories();
                } else {
                    if (noMorePostsTextView != null && noMorePostsTextView.getVisibility() == View.VISIBLE) {
                        noMorePostsTextView.setVisibility(View.GONE);
                    }
                }
                // Pause the selected single-video post once it scrolls out of view
                if (selectedFeed != null) {
                    // selectedPosition comes from the latest onItemClick.
                    if ((selectedPosition < firstVisiblePosition || selectedPosition > lastVisiblePosition) && (selectedFeed.getMediaList() != null && selectedFeed.getMediaList().size() == 1
                            && MediaUtil.isAttachmentAVideo(selectedFeed.getMediaList().get(0).getType()))) {
                        ExoPlayerManager.pauseAllPlayers();
                    }
                }
                // Stored for the next callback's scroll-direction check.
                lastFirstVisiblePosition = firstVisiblePosition;
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        // Runs on each view creation, so the banners reflect the current stored flags.
        updateBannersVisibility();

        return parent;
    }

    /**
     * Marks the feed for a cache read on the next refresh and stops any spinner left running.
     */
    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        currentOfflineModeStatus = OfflineModeStatus.OFFLINE_TO_RETRIEVE_FROM_CACHE;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.verifyTextView)
    void onEmailVerifyClick(){
        Intent intent = new Intent(activity, UserVerificationActivity.class);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_USER_VERIFICATION_ACTIVITY);
    }

    /**
     * Subsequent-page failures hide the progress bar and show either the empty text or the
     * end-of-list text, depending on whether any stories exist. Initial-load failures keep the
     * current list and send an error log.
     */
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (requestTag) {
            case "subsequentFeedLoadRequestTag":
                requestInProgress = false;
                ExoPlayerManager.pauseAllPlayers();
                if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.VISIBLE) {
                    loadingMoreContentProgressBar.setVisibility(View.GONE);
                }
                if (stories == null || stories.size() == 0) {
                    noPostsTextView.setVisibility(View.VISIBLE);
                    noMorePostsTextView.setVisibility(View.GONE);
                } else {
                    noPostsTextView.setVisibility(View.GONE);
                    noMorePostsTextView.setVisibility(View.VISIBLE);
                }
                break;
            case "initialFeedLoadRequestTag":
                requestInProgress = false;
                ExoPlayerManager.pauseAllPlayers();
                noPostsTextView.setVisibility(loadedStories.isEmpty() ? View.VISIBLE : View.GONE);
                // The status code is null when there was no HTTP response. In that case reading
                // its data throws, and the fixed fallback message is logged instead.
                Integer responseCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
                String errorMessage;
                try {
                    errorMessage = new String(error.networkResponse.data, "UTF-8");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    errorMessage = "Initial feed fetching failed";
                }
                RegisterLog.Companion.registerErrorLog(FeedListFragment.class.getSimpleName(), AnalyticsTypes.HOME_FEED_FAILURE, responseCode,
                        errorMessage, getUserId(), getCollegeName());
                break;
        }
    }

    /**
     * Matches onErrorResponse for both tags, but sends no error log.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (requestTag) {
            case "subsequentFeedLoadRequestTag":
                requestInProgress = false;
                ExoPlayerManager.pauseAllPlayers();
                if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.VISIBLE) {
                    loadingMoreContentProgressBar.setVisibility(View.GONE);
                }
                if (stories == null || stories.size() == 0) {
                    noPostsTextView.setVisibility(View.VISIBLE);
                    noMorePostsTextView.setVisibility(View.GONE);
                } else {
                    noPostsTextView.setVisibility(View.GONE);
                    noMorePostsTextView.setVisibility(View.VISIBLE);
                }
                break;
            case "initialFeedLoadRequestTag":
                requestInProgress = false;
                ExoPlayerManager.pauseAllPlayers();
                if (loadedStories.isEmpty())
                    noPostsTextView.setVisibility(View.VISIBLE);
                else
                    noPostsTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The search item is always visible. Because && binds tighter than ||, QR scan needs
     * featureQrCode plus one of: chcRole, face-recognition attendance, or marketplace combined
     * with an admin or coordinator role.
     */
    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_search).setVisible(true);
        Boolean isAdmin = preferences.getBoolean("isAdmin", false);
        Boolean isCoordinator = preferences.getBoolean("isCoordinator", false);
        menu.findItem(R.id.action_qr_code_scan).setVisible(Utils.getIsRoleEnabled(activity, "featureQrCode") &&
                (Utils.getIsRoleEnabled(activity, "chcRole") ||
                        Utils.isFeatureEnabled(activity, (CollPollFeatures.STAFF_ATTENDANCE_FACE_RECOGNITION)) ||
                        Utils.isFeatureEnabled(activity, CollPollFeatures.MARKETPLACE) && (isAdmin || isCoordinator)));
    }

    /**
     * Logs a SELECT_CONTENT event each time the fragment resumes. The rows are rebound unless an
     * inline video resume asked to skip it once.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = ((CollPollApplication) activity.getApplication()).getDefaultTracker();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            if (storyAdapter != null) storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops every player when the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        ExoPlayerManager.pauseAllPlayers();
    }

    /**
     * Both branches clear requestInProgress and stop the spinner before handling the page.
     */
    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (requestTag) {
            case "subsequentFeedLoadRequestTag":
                requestInProgress = false;
                List<Story> parsedPosts = parsePosts(response);
                // The dropped count accumulates across pages so the next offset keeps counting
                // from the server's position.
                filteredOutStoryCount += lastFilteredOutCount;
                noPostsTextView.setVisibility(View.GONE);
                if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.VISIBLE) {
                    loadingMoreContentProgressBar.setVisibility(View.GONE);
                }
                // A page with no posts ends paging and shows the end-of-list text, or the empty
                // text if nothing is loaded. A page with posts is appended and saved.
                if (parsedPosts.size() > 0) {
                    loadedStories.addAll(parsedPosts);
                    storyAdapter.updateStoryList(loadedStories);
                    if (noMorePostsTextView != null && noMorePostsTextView.getVisibility() == View.VISIBLE) {
                        noMorePostsTextView.setVisibility(View.GONE);
                    }
                    new StoriesSaverTask(storiesDbHandler, postsDbHandler, loadedStories)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    if (stories == null || stories.size() == 0) {
                        noPostsTextView.setVisibility(View.VISIBLE);
                        noMorePostsTextView.setVisibility(View.GONE);
                    } else {
                        noPostsTextView.setVisibility(View.GONE);
                        noMorePostsTextView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "initialFeedLoadRequestTag":
                requestInProgress = false;
                ExoPlayerManager.pauseAllPlayers();
                // The initial load replaces the whole list. A response that cannot be parsed
                // leaves the stories shown and the cache as they are.
                List<Story> initialPosts = parsePosts(response);
                if (lastParseFailed) {
                    noPostsTextView.setVisibility(loadedStories.isEmpty() ? View.VISIBLE : View.GONE);
                    RegisterLog.Companion.registerErrorLog(FeedListFragment.class.getSimpleName(), AnalyticsTypes.HOME_FEED_FAILURE, null,
                            "Initial feed fetching failed", getUserId(), getCollegeName());
                    break;
                }
                // A full reload resets the running dropped count to this page's count alone.
                filteredOutStoryCount = lastFilteredOutCount;
                loadedStories.clear();
                loadedStories.addAll(initialPosts);
                storyAdapter.updateStoryList(loadedStories);
                noPostsTextView.setVisibility(View.GONE);
                if (loadingMoreContentProgressBar != null && loadingMoreContentProgressBar.getVisibility() == View.VISIBLE) {
                    loadingMoreContentProgressBar.setVisibility(View.GONE);
                }
                new StoriesSaverTask(storiesDbHandler, postsDbHandler, loadedStories)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    /**
     * Both flags are reset first, so they always describe this call. On any exception
     * lastParseFailed is set and the value reached so far is returned, which is an empty list if
     * the JSON itself failed.
     */
    public List<Story> parsePosts(String response) {
        List<Story> parsedPosts = new ArrayList<>();
        lastFilteredOutCount = 0;
        lastParseFailed = false;
        try {
            JSONObject storyList = new JSONObject(response);
            parsedPosts = gson.fromJson(storyList.getJSONArray("res").toString(), storyListType);
            parsedPosts = filterAndParseStories(parsedPosts, StoryTypes.post);
        } catch (Exception ignored) {
            lastParseFailed = true;
            ignored.printStackTrace();
        }
        return parsedPosts;
    }

    /**
     * When refreshing with a valid id and position, the story's post is deleted from the cache,
     * and its story row only if that delete succeeded. The cache is then reloaded, posted to the
     * UI queue. The deletes run on the calling thread.
     */
    public void refreshExistingFeed(boolean isRefreshRequired, int feedId, int position) {
        if (isRefreshRequired && position != -1 && feedId != -1) {
            SQLiteDatabase db = storiesDbHandler.getWritableDatabase();
            Story feed = (Story) stories.get(position);
            Feed currentFeed = gson.fromJson(feed.getObject(), Feed.class);
            if (currentFeed != null) {
                boolean result = postsDbHandler.deletePost(db, currentFeed.getId());
                if (result)
                    storiesDbHandler.deleteStory(db, currentFeed.getId());
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> {
                reloadLocalStories();
            });
        }
    }

    /**
     * Mirrors onResume: the rows are rebound when the fragment becomes visible, unless a skip is
     * pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (skipNextRefresh) {
                skipNextRefresh = false;
            } else {
                if (storyAdapter != null) storyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Has no effect before the view, and with it the adapter, has been created.
     */
    public void toggleCategoryFilter(String categoryType) {
        if (storyAdapter != null) {
            storyAdapter.setSelectedCategory(categoryType);
            showCategoryHeader(categoryType);
        }
    }

    /**
     * Returns without change for a -1 position or id, or a position outside stories. The text is
     * changed only when the stored post's id matches feedId; the post is re-serialized into the
     * story and the adapter updated.
     */
    public void updateExistingFeed(String updatedText, int feedId, int position) {
        if (position == -1 || stories == null || position >= stories.size() || feedId == -1) return;
        Story story = (Story) stories.get(position);
        if (story != null && storyAdapter != null) {
            Feed feed = gson.fromJson(story.getObject(), Feed.class);
            if (feed.getId().equals(feedId)) {
                feed.setText(updatedText);
                story.setObject(gson.toJson(feed));
                stories.set(position, story);
                storyAdapter.updateStoryList(stories);
            }
        }
    }

    /**
     * Remembers the tapped post so the scroll listener can pause its video once it leaves the
     * screen.
     */
    @Override
    public void onItemClick(Feed object, int position, View view) {
        selectedPosition = position;
        selectedFeed = object;
    }

    /**
     * Reads the URL that updateNpsBanner stored in the view's tag.
     */
    private void openNpsLink(View view){
        Utils.launchLinkInCustomTab(activity, view.getTag().toString());
    }

    /**
     * Hides the review card for this view only; nothing is written to preferences here.
     */
    @OnClick(R.id.noThanksButton)
    void onClickLaterButton(){
        viewCollPollFeedback.setVisibility(View.GONE); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
