/*
 * Feeds a RecyclerView with a mixed list of booth or user header cards and story cards, where each
 * Story carries its post as a JSON string that is turned into a Feed on every read.
 * getItemViewType maps each item to a card layout, onCreateViewHolder inflates it, and
 * onBindViewHolder hands the Feed to a per-category bind method that fills the views and attaches
 * the shared click listeners. An unfiltered master list (pendingItems) is copied into the
 * displayed list (items), optionally narrowed to one category. Taps change the in-memory story at
 * once, queue the action in local SQLite tables and send a request tagged with a string. The three
 * response callbacks switch on that tag and use selectedPosition, recorded when the request
 * started, to finalize or roll back the change.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.ReportingTypes;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.UserEventRegisteredDto;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultiplePollQuestionsActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsResponseActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.MultipleQuestionsReportActivity;
import com.privatra.collpoll.feedmanagement.postmoderation.PostModerationActivity;
import com.privatra.collpoll.feedmanagement.share.SharePostFragment;
import com.privatra.collpoll.feedmanagement.widgets.AcademicRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.CollRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.DefaultRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.EventRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.GeneralRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.HeaderRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.NewsRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.NoticeRecyclerView;
import com.privatra.collpoll.feedmanagement.widgets.PollRecyclerView;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.StoriesDbHandler;
import com.privatra.collpoll.postmanagement.CommentsActivity;
import com.privatra.collpoll.postmanagement.EditPostActivity;
import com.privatra.collpoll.postmanagement.PaymentWebViewActivity;
import com.privatra.collpoll.postmanagement.PollSelectionDialog;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.PostOptionsDialog;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementActivity;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.OnItemClickListener;
import com.privatra.collpoll.util.ShareUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Adapter class to display stories in Recycler view.
 */

public class StoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ResponseListener, HeaderRecyclerView.ViewHolderResponseListener {

    public static final String INITIAL_FEED_LOAD_REQUEST_TAG = "initialFeedLoadRequestTag";

    /**
     * Host screen used as context for intents, resources, dialogs, database handlers and API
     * calls. onDeleteClicked casts it to AbstractActivity, so it must be one.
     */
    private final Activity activity;
    /**
     * Logged-in user, read once at construction. Its ukid decides ownership checks for seen-by
     * updates, header admin state and user caching; several paths check it for null, but
     * sendSeenByUpdate and changeBoothAccess use it directly.
     */
    private final User currentUser;
    /**
     * Shared Gson instance. Because a Story stores its post as JSON, each handler deserializes a
     * new Feed, changes it, and must write it back with setObject; changes to that Feed alone
     * never reach the list.
     */
    private final Gson gson;
    /**
     * Used to show the share sheet and the preview and download dialogs.
     */
    private final FragmentManager fragmentManager;
    /**
     * View type ids returned by getItemViewType and used as case labels in onCreateViewHolder and
     * onBindViewHolder, so each value must stay distinct and constant. Booth and user items share
     * one header layout.
     */
    private final int viewTypeGeneral = 0;
    private final int viewTypeAcademic = 1;
    private final int viewTypeNews = 2;
    private final int viewTypeEvent = 3;
    private final int viewTypePoll = 4;
    private final int viewTypeColl = 5;
    private final int viewTypeBooth = 6;
    private final int viewTypeUser = 7;
    private final int viewTypeNotice = 8;
    /**
     * Null means no category filter. When set, refreshStories keeps only stories whose Feed
     * category equals it exactly (case-sensitive); header items are always kept.
     */
    private String selectedCategory;
    /**
     * List that is displayed. It is the same list object the caller passed in, and it is cleared
     * and refilled in place, so a caller holding that reference sees every change.
     */
    private List<Object> items;
    /**
     * Unfiltered copy of the latest stories, filled only by updateStoryList. resetStories and
     * filterStoriesByCategory rebuild items from it, and both leave items untouched while it is
     * empty.
     */
    private List<Object> pendingItems;
    /**
     * Index in items of the card whose request is in flight; every response callback reads it to
     * find the card to finalize or restore. It is one slot, so each new request replaces the
     * earlier value. selectedMediaPosition is the attachment index for drive toggles.
     */
    private int selectedPosition = -1, selectedMediaPosition = -1;
    /**
     * Set in onAttachedToRecyclerView; until then scrollToPosition does nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Built once in the constructor and shown for delete, booth and headline requests; each
     * response callback dismisses it if it is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Handed to each card's content setter along with the text. Setting it only rebuilds and
     * rebinds the list; it never removes items.
     */
    private String searchQuery;
    /**
     * Auth token read once at construction and reused for most requests; the delete, seen-by and
     * headline paths read a fresh one instead.
     */
    private String token;
    private PostsDbHandler postsDbHandler;
    private StoriesDbHandler storiesDbHandler;
    private FeedActionsDbHandler feedActionsDbHandler;
    /**
     * Host callback told about image or video taps; imagePreviewClickListener calls it without a
     * null check, so it must be set before cards can be tapped.
     */
    private OnItemClickListener<Feed> itemClickListener;
    /**
     * Host callback for header images, category header text, booth refreshes and the empty-list
     * label. Category taps and every list refresh call it without a null check, so it must be set
     * before updateStoryList or setSelectedCategory.
     */
    private StoryRecyclerAdapter.OnStoryInteractionListener storyInteractionListener;
    /**
     * Listener to navigate to FeedFilters based on selected booth name.
     */
    private View.OnClickListener boothNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card's Feed, placed there by setBoothNameClickListener.
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_BOOTH);
                intent.putExtra("filterId", feed.getBoothId());
                intent.putExtra("filterName", feed.getBoothName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started for a result with the filters request code, so the host can react when
                // the filter screen closes.
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_FILTERS_ACTIVITY);
            }
            // The analytics event is logged even when the tag holds no Feed.
            Utils.logEvents(AnalyticsTypes.Feed_clickboothname, new Bundle());
        }
    };
    /**
     * Listener to filter the feed list by the tapped category.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the category name set by setFeedIconClickListener.
            String category = (String) view.getTag();

            // Tapping the active category again clears the filter. For example, with "News"
            // selected, tapping the News icon sets null and shows the full list, while tapping the
            // Events icon switches to "Events".
            if ((selectedCategory != null) && selectedCategory.equals(category)) {
                selectedCategory = null;
            } else {
                selectedCategory = category;
            }

            // The list is rebuilt before the scroll, so position 0 refers to the first item of the
            // new list.
            refreshStories();
            scrollToPosition(0);

            // Polls are labelled "questions" in the header; equalsIgnoreCase also matches "Polls".
            // Any other value, including null after clearing, is passed on unchanged.
            if (selectedCategory != null && selectedCategory.equalsIgnoreCase("polls")) {
                storyInteractionListener.setCategoryHeaderText("questions");
            } else {
                storyInteractionListener.setCategoryHeaderText(selectedCategory);
            }
        }
    };
    /**
     * Listener to navigate to FeedFilters based on selected user name.
     */
    private View.OnClickListener postedByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                // For a shared post the filter opens on the original author rather than the user
                // who shared it; sharedByClickListener is the path to the sharer.
                intent.putExtra("filterId", feed.isSharedPost() ? feed.getOriginalPosterId() : feed.getPostedById());
                intent.putExtra("filterName", feed.isSharedPost() ? feed.getOriginalPosterName() : feed.getPostedByName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started without a result, unlike the booth filter, so the host gets no callback
                // when it closes.
                activity.startActivity(intent);
            }

            Utils.logEvents(AnalyticsTypes.Feed_postbyname, new Bundle());
        }
    };
    /**
     * Listener to navigate to FeedFilters based on selected user name.
     */
    private View.OnClickListener sharedByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed of the shared post; its posted-by fields name the user who
            // shared it.
            Feed sharedPostCurrentFeed = (Feed) view.getTag();
            if (sharedPostCurrentFeed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                intent.putExtra("filterId", sharedPostCurrentFeed.getPostedById());
                intent.putExtra("filterName", sharedPostCurrentFeed.getPostedByName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to show the options dialog of a feed.
     */
    private View.OnClickListener feedOptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card's position in items, set by setFeedOptionsClickListener.
            Integer itemPosition = (Integer) view.getTag();

            // The guard skips a null list, the -1 position, a position past the end and header
            // items, so the dialog only opens for story cards.
            if (items != null && itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                Story selectedStory = (Story) items.get(itemPosition);
                // A fresh Feed is decoded for the dialog; the position goes along so
                // postOptionsClickListener can find this card again.
                Feed selectedFeed = gson.fromJson(selectedStory.getObject(), Feed.class);
                PostOptionsDialog postOptionsDialog = new PostOptionsDialog(activity, itemPosition, selectedFeed);
                postOptionsDialog.setOnPostOptionsClickListener(postOptionsClickListener);
                postOptionsDialog.show();
            }
        }
    };
    /**
     * Listener to open the list of users who favourited the post.
     */
    private View.OnClickListener favoritesCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed; set for event cards by setRemindedCountClickListener.
            Feed feed = (Feed) view.getTag();
            // Opens only when the favourite count is above zero; a null count counts as none.
            if (feed != null && feed.getFavorites() != null && feed.getFavorites() > 0) {
                Intent intent = new Intent(activity, PostActionsActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("categoryId", feed.getCategoryId());
                intent.putExtra("postedById", feed.getPostedById());
                intent.putExtra("action", activity.getString(R.string.action_favourite));
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to dispatch acknowledgement request on tap of acknowledgement button on Notice cards.
     */
    private View.OnClickListener acknowledgeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card position set by setAcknowledgmentClickListener.
            Integer itemPosition = (Integer) view.getTag();

            if (items != null && itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                // Recorded so the addAcknowledgmentTag error path can set acknowledged back to
                // false on this card.
                selectedPosition = itemPosition;
                Story currentStory = (Story) items.get(selectedPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                ActionRequest actionRequest = FeedActions.constructActionRequest("acknowledgement", token, currentFeed, null, null);

                // The action is queued in the local actions table and the cached post is marked
                // acknowledged. Database failures are only printed, so the on-screen change and
                // the request still go ahead.
                try {
                    SQLiteDatabase feedActionWriteableDb = feedActionsDbHandler.getWritableDatabase();
                    feedActionsDbHandler.insertAction(feedActionWriteableDb, actionRequest);
                    postsDbHandler.updateAcknowledgements(feedActionWriteableDb, currentFeed.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The change only lasts once the Feed is serialized back into the Story.
                currentFeed.setAcknowledged(true);
                currentStory.setObject(gson.toJson(currentFeed));
                items.set(itemPosition, currentStory);
                // Rebinds every card; the notice card reads isAcknowledged in bindNoticeFeed.
                notifyDataSetChanged();

                // Sent after the optimistic update; the response arrives in onSuccessResponse or
                // onErrorResponse under this tag.
                FeedActions.postAction("addAcknowledgmentTag", actionRequest, StoryRecyclerAdapter.this, activity);
            }
        }
    };
    /**
     * Listener to open event registration.
     */
    private View.OnClickListener buyTicketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card position set by buyTicketClickListener on event cards.
            Integer itemPosition = (Integer) view.getTag();
            if (items != null && itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                selectedPosition = itemPosition;

                Story currentStory = (Story) items.get(selectedPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                Intent intent = new Intent(activity, EventRegistrationActivity.class);
                // Reads the event id directly, so the card's Feed must carry event data.
                intent.putExtra("eventId", currentFeed.getEvent().getEventId());
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to open the list of users who shared the post.
     */
    private View.OnClickListener shareCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed set by setShareCountClickListener.
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, PostActionsActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("categoryId", feed.getCategoryId());
                intent.putExtra("postedById", feed.getPostedById());
                // PostActionsActivity serves several lists; the action string picks the shared-by
                // list here.
                intent.putExtra("action", activity.getString(R.string.shared_list_tag));
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to share post.
     */
    private View.OnClickListener sharedFooterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed set by setSharedFooterClickListener.
            Feed feed = (Feed) view.getTag();
            if (feed != null) {
                // Posts that can be shared inside the app open the share sheet; the rest get the
                // system share chooser with a generated post link, leaving this app out of the
                // targets.
                if (feed.isCanShare()) {
                    SharePostFragment sharedPostFragment = new SharePostFragment();
                    sharedPostFragment.setActivity(activity);
                    sharedPostFragment.setFeed(feed);

                    sharedPostFragment.show(fragmentManager, sharedPostFragment.getTag());
                } else {
                    ShareUtil.sharePostExcludeSelfApp(activity, ShareUtil.generatePostShareUrl(feed.getId()));
                }
            }
            // Logged on every tap, even when the tag holds no Feed.
            Utils.logEvents(AnalyticsTypes.Feed_Share, new Bundle());
        }
    };
    /**
     * Listener to toggle event reminders or add reminders from feed list.
     */
    private View.OnClickListener favoriteToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card position set by setRemindMeClickListener.
            Integer itemPosition = (Integer) view.getTag();
            if (itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                selectedPosition = itemPosition;
                Story currentStory = (Story) items.get(selectedPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                ActionRequest actionRequest;
                String requestTag;

                // The current state picks both the request and its tag: a favourited post sends
                // undo-favorite under unfavouriteRequestTag, otherwise favorite under
                // favouriteRequestTag. The error handler uses the tag to restore the opposite
                // state.
                if (currentFeed.isFavorited()) {
                    actionRequest = FeedActions.constructActionRequest("undo-favorite", token, currentFeed, null, null);
                    requestTag = "unfavouriteRequestTag";
                } else {
                    actionRequest = FeedActions.constructActionRequest("favorite", token, currentFeed, null, null);
                    requestTag = "favouriteRequestTag";
                }

                // Queues the action and writes the favourite state and count to the cached post
                // before the in-memory flag flips below, so the values written are the ones before
                // the tap.
                try {
                    SQLiteDatabase feedActionWriteableDb = feedActionsDbHandler.getWritableDatabase();
                    feedActionsDbHandler.insertAction(feedActionWriteableDb, actionRequest);
                    postsDbHandler.updateFavorites(feedActionWriteableDb, currentFeed.getId(),
                            currentFeed.isFavorited(), currentFeed.getFavorites());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The visible toggle happens before the server answers; on error the tag-specific
                // handler puts the flag back.
                currentFeed.setFavorited(!currentFeed.isFavorited());

                currentStory.setObject(gson.toJson(currentFeed));
                items.set(itemPosition, currentStory);
                // Rebinds the list so the remind-me control shows the new state.
                notifyDataSetChanged();

                // Success only broadcasts a reminder refresh; failures and offline cases are
                // handled by tag in the error callbacks.
                FeedActions.postAction(requestTag, actionRequest, StoryRecyclerAdapter.this, activity);
            }
        }
    };
    /**
     * Listener to expand the content of a poll card.
     */
    private View.OnClickListener contentMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the card position set by setContentMoreClickListener on poll cards.
            Integer itemPosition = (Integer) view.getTag();
            if (itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                Story currentStory = (Story) items.get(itemPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                // The expanded flag is saved inside the Story's JSON, so the card stays expanded
                // across rebinds; nothing in this class sets it back to false.
                currentFeed.setExpanded(true);
                currentStory.setObject(gson.toJson(currentFeed));

                items.set(itemPosition, currentStory);
                notifyDataSetChanged();
            }
        }
    };
    /**
     * Listener to manage popup menu actions on the feed cards.
     */
    private PostOptionsDialog.OnPostOptionsClickListener postOptionsClickListener = new PostOptionsDialog.OnPostOptionsClickListener() {
        @Override
        public void onDeleteClicked(int position, int feedId) {
            // The confirmation dialog is skipped once the host activity is no longer alive.
            if (((AbstractActivity) activity).isActivityAlive()) {
                // A feedId of -1 means the dialog has no post, so nothing is asked.
                if (feedId != -1) {
                    AlertUtil.getAlertDialog(activity,
                            activity.getResources().getString(R.string.post_delete_confirm),
                            activity.getResources().getString(R.string.delete_action_confirmation),
                            activity.getResources().getString(android.R.string.ok))
                            .setNegativeButton(R.string.action_cancel, (dialog, which) -> cancelDelete(dialog, which))
                            .setPositiveButton(R.string.action_ok,
                                    (dialog, which) -> confirmDelete(feedId, position, dialog, which)).show();
                }
            }
        }

        @Override
        public void onEditClicked(int position) {
            if (position != -1 && position < items.size() && items.get(position) instanceof Story) {
                // Recorded for the success path; the edited post comes back through the host's
                // activity result.
                selectedPosition = position;
                Story selectedStory = (Story) items.get(selectedPosition);
                Intent intent = new Intent(activity, EditPostActivity.class);
                // The Feed is passed as a Serializable extra together with its list position, so
                // the host can replace that card when the edit screen returns under the edit-post
                // request code.
                intent.putExtra("post", (Serializable) gson.fromJson(selectedStory.getObject(), Feed.class));
                intent.putExtra("feedListPosition", selectedPosition);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_POST_ACTIVITY);
            }
        }

        @Override
        public void onSaveClicked(boolean isSaved, int position, Feed feed) {
            // Needs both a logged-in user and a Feed. isSaved is the state before the tap, so the
            // card is flipped to its opposite at once.
            if (currentUser != null && feed != null) {
                // If the position no longer points at a story, the card is not updated but the
                // request below is still sent.
                if (position != -1 && position < items.size() &&
                        items.get(position) instanceof Story) {

                    Story selectedStory = (Story) items.get(position);

                    selectedPosition = position;
                    feed.setSaved(!isSaved);
                    selectedStory.setObject(gson.toJson(feed));

                    items.set(position, selectedStory);
                    notifyDataSetChanged();
                }

                // A post that was saved is removed, one that was not is saved. The error handlers
                // for these tags restore the old flag on the card at selectedPosition.
                if (isSaved) {
                    FeedManagementApiService.removePost(
                            "removePostRequestTag", token, feed.getId(), currentUser.getUkid(),
                            StoryRecyclerAdapter.this, activity);

                } else {
                    FeedManagementApiService.savePost(
                            "savePostRequestTag", token, feed.getId(), currentUser.getUkid(),
                            StoryRecyclerAdapter.this, activity);

                }
            }
        }

        @Override
        public void onManageClicked(int position, Feed feed) {
            // The Feed is passed whole; this path does not check that it carries event data.
            Intent intent = new Intent(activity, EventManagementActivity.class);
            intent.putExtra("EventFeed", feed);
            activity.startActivity(intent);
        }

        @Override
        public void onReportClicked(int feedId) {
            // Reporting and take-down open the same moderation screen; only the ReportingTypes
            // value differs.
            openPostModeration(feedId, ReportingTypes.report);
        }

        @Override
        public void onTakeDownClicked(int feedId) {
            openPostModeration(feedId, ReportingTypes.moderation);
        }

        @Override
        public void onPollClicked(int position, Feed feed) {
            // A single-question post with no options has nothing to vote on and opens the detail
            // screen; a multiple-question post or one with options goes to the poll dialog. For
            // example, isMultipleQuestion false with an empty options list opens details.
            if (!feed.isMultipleQuestion() && (feed.getOptions() == null || feed.getOptions().size() <= 0)) {
                openExpandedDetails(feed, position);
            } else {
                openPollDialog(feed, feed.getText(), position);
            }
        }

        /**
         * Function will delete the post after the user confirmed it.
         *
         * @param dialog Dialog type
         * @param which  Integer that identifies which Button was clicked
         */
        private void confirmDelete(int feedId, int position, DialogInterface dialog, int which) {
            // Shown until a response callback dismisses it.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Uses a freshly read token instead of the cached field.
            PostManagementApiService.deletePost("deleteRequestTag", feedId, Utils.getToken(activity),
                    StoryRecyclerAdapter.this, activity);

            // The deleteRequestTag success handler removes the item at selectedPosition, so it is
            // set here to the confirmed card when the position is in range.
            if (position != -1 && position < items.size()) {
                selectedPosition = position;
            }
        }

        /**
         * Function will dismiss the dialog when cancel was clicked.
         *
         * @param dialog Dialog type
         * @param which  Integer that identifies which Button was clicked
         */
        private void cancelDelete(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * Listener to open details of a tapped poll card.
     */
    private View.OnClickListener pollItemClickListener = view -> onContentExpandClick(view);
    /**
     * Listener to open feed details for the position held in the view tag.
     */
    private View.OnClickListener feedTagClickListener = view -> onImagePreviewClick(view);
    /**
     * Listener to open feed details on tap of a feed card.
     */
    private View.OnClickListener feedItemClickListener = view -> onEventCoverClick(view);
    /**
     * Listener to handle expand click on feed cards.
     */
    private View.OnClickListener contentExpandClickListener = view -> onAcknowledgedCountClick(view);
    /**
     * Listener to navigate to FeedItemPreview screen.
     */
    private View.OnClickListener imagePreviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                String tag = (String) view.getTag();
                // The tag has the form mediaIndex_itemPosition; for example "2_5" means the third
                // image of the card at position 5.
                String tokens[] = tag.split("_");
                int itemPosition = Integer.parseInt(tokens[1]);
                int imageArrayPosition = Integer.parseInt(tokens[0]);
                if (items.get(itemPosition) instanceof Story) {
                    Story story = (Story) items.get(itemPosition);
                    Feed feed = gson.fromJson(story.getObject(), Feed.class);
                    // A post whose only attachment is a video and which has no event cover media
                    // plays inline; every other case opens the image preview screen.
                    if (feed != null && feed.getMediaList() != null && feed.getMediaList().size() == 1
                            && MediaUtil.isAttachmentAVideo(feed.getMediaList().get(0).getType()) &&
                            (feed.getEventInformation() == null || feed.getEventInformation().getCoverMedia() == null)) {
                        // The play overlay and the thumbnail are hidden and the player view in the
                        // same card container is shown in their place.
                        view.findViewById(R.id.firstVideoOverlayView).setVisibility(View.GONE);
                        ((ViewGroup) view.getParent()).findViewById(R.id.feedInitialImagePreview).setVisibility(View.GONE);
                        PlayerView playerView = ((ViewGroup) view.getParent()).findViewById(R.id.firstExoVideoPlayerOverlayView);
                        playerView.setVisibility(View.VISIBLE);
                        // The player is prepared from the sanitized streaming URL, bound to this
                        // card position, set playing and brought to the foreground.
                        String url = Utils.sanitizeUrl(feed.getMediaList().get(0).getStreamingLocation());
                        ExoPlayerManager.getInstance(url).prepareExoPlayer(activity, playerView, itemPosition);
                        ExoPlayerManager.getInstance(url).setPlayerPlaying(true);
                        ExoPlayerManager.getInstance(url).goToForeground();
                        // The host listener gets the Feed, its position and the card container in
                        // both branches.
                        itemClickListener.onItemClick(feed, itemPosition, (ViewGroup) view.getParent());
                    } else {
                        Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
                        // The whole Story and the tapped image index go along so the preview can
                        // open at that image; the result comes back with the image-preview request
                        // code.
                        intent.putExtra("currentFeed", story);
                        intent.putExtra("position", imageArrayPosition);
                        intent.putExtra("callingActivity", activity.getClass().getSimpleName());
                        itemClickListener.onItemClick(feed, itemPosition, (ViewGroup) view.getParent());
                        activity.startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_PREVIEW_ACTIVITY);
                    }
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Listener to navigate to FeedItemPreview screen.
     */
    private View.OnClickListener eventCoverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The tag holds the card position; a null tag fails the int cast with a
                // NullPointerException, which the catch below absorbs.
                int itemPosition = (int) view.getTag();

                if (items.get(itemPosition) instanceof Story) {
                    Story story = (Story) items.get(itemPosition);
                    Feed feed = gson.fromJson(story.getObject(), Feed.class);

                    Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
                    // Reads the cover media through the event information; a post without it
                    // throws a NullPointerException, which is caught, and nothing opens.
                    intent.putExtra("imageUrl", feed.getEventInformation().getCoverMedia().getLocation());
                    intent.putExtra("imageType", feed.getEventInformation().getCoverMedia().getType());
                    intent.putExtra("callingActivity", activity.getClass().getSimpleName());
                    activity.startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_PREVIEW_ACTIVITY);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Listener to navigate to the acted users list on tap of acknowledged count label.
     */
    private View.OnClickListener acknowledgedCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed set by setAcknowledgedCountTextClickListener on notice cards.
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                // Acknowledgements use their own list screen, which receives only the feed id and
                // action, not the category or poster.
                Intent intent = new Intent(activity, ActedUsersListActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("action", activity.getString(R.string.action_acknowledge));
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to open the list of users who upvoted the post.
     */
    private View.OnClickListener upvoteCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, PostActionsActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("categoryId", feed.getCategoryId());
                intent.putExtra("postedById", feed.getPostedById());
                // Same list screen as favourites, seen-by and shares; the push action string
                // selects the upvoters list.
                intent.putExtra("action", activity.getString(R.string.action_push));
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to navigate to SeenBy activity on tap of '`seen by` label.
     */
    private View.OnClickListener seenByCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, PostActionsActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("categoryId", feed.getCategoryId());
                intent.putExtra("postedById", feed.getPostedById());
                // The seen-by action string selects the list of viewers.
                intent.putExtra("action", activity.getString(R.string.action_seen_by));
                activity.startActivity(intent);
            }
        }
    };
    /**
     * Listener to navigate to Comments activity on tap of comment footer.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Feed; comment counts, comment footers and poll answer controls all
            // share this listener.
            Feed feed = (Feed) view.getTag();

            if (feed != null) {
                Intent intent = new Intent(activity, CommentsActivity.class);
                intent.putExtra("feed", feed);
                // The card's list position goes along so the returned feed lands on this card.
                for (int position = 0; position < items.size(); position++) {
                    // The loop does not stop at a match, so if the same post id appears twice the
                    // last position wins; with no match the extra is left out.
                    if (items.get(position) instanceof Story && feed.getId().equals(((Story) items.get(position)).getObjectId())) {
                        intent.putExtra("feedListPosition", position);
                    }
                }
                // The comments screen is started for a result with the comment request code,
                // carrying the Feed and, when found, its list position.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_ACTIVITY);
            }

            Utils.logEvents(AnalyticsTypes.Feed_Comment, new Bundle());
        }
    };
    /**
     * Listener to dispatch action to backend based on push state.
     */
    private View.OnClickListener upvoteFooterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ActionRequest actionRequest;
            // The tag holds the card position set by setUpvoteFooterClickListener; it is cast to a
            // primitive int.
            int itemPosition = (int) view.getTag();
            if (itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
                Story currentStory = (Story) items.get(itemPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                selectedPosition = itemPosition;

                // A pushed post is un-pushed: the flag clears and the count drops by one but never
                // below zero. For example 3 becomes 2, while 0 stays 0.
                if (currentFeed.isPushed()) {
                    currentFeed.setPushed(false);

                    if (currentFeed.getPushes() > 0) {
                        currentFeed.setPushes(currentFeed.getPushes() - 1);
                    }

                    currentStory.setObject(gson.toJson(currentFeed));
                    items.set(itemPosition, currentStory);
                    notifyDataSetChanged();
                    // The undo request goes out after the card is rebound; unpushRequestTag
                    // failures add the push back.
                    actionRequest = FeedActions.constructActionRequest("undo-push", token, currentFeed, null, null);
                    FeedActions.postAction("unpushRequestTag", actionRequest, StoryRecyclerAdapter.this, activity);
                } else {
                    // Pushing raises the count by one, so 4 becomes 5 and the flag is set;
                    // pushRequestTag failures take it back.
                    currentFeed.setPushed(true);
                    currentFeed.setPushes(currentFeed.getPushes() + 1);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(itemPosition, currentStory);
                    notifyDataSetChanged();
                    actionRequest = FeedActions.constructActionRequest("push", token, currentFeed, null, null);
                    FeedActions.postAction("pushRequestTag", actionRequest, StoryRecyclerAdapter.this, activity);
                }

                // Unlike the favourite toggle, the cached post is written after the change, so it
                // stores the new pushed flag and count.
                try {
                    SQLiteDatabase feedActionWriteableDb = feedActionsDbHandler.getWritableDatabase();
                    feedActionsDbHandler.insertAction(feedActionWriteableDb, actionRequest);
                    postsDbHandler.updatePushes(feedActionWriteableDb, currentFeed.getId(),
                            currentFeed.isPushed(), currentFeed.getPushes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Logged on every tap, whether or not the position was valid.
            Utils.logEvents(AnalyticsTypes.Feed_Upvote, new Bundle());
        }
    };
    /**
     * Headline held before the last updateUserHeadline call; the failure and offline paths for
     * updateHeadlineRequest put it back on the user card.
     */
    private String previousHeadline;
    /**
     * Listener to show a signed preview of an attachment.
     */
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                String tag = (String) view.getTag();
                // Same tag format as the image preview: attachment index, underscore, card
                // position. For example "0_3" is the first attachment of the card at position 3.
                String tokens[] = tag.split("_");
                Integer itemIndex = Integer.parseInt(tokens[0]);
                Integer itemPosition = Integer.parseInt(tokens[1]);
                if (items.get(itemPosition) instanceof Story) {
                    Story story = (Story) items.get(itemPosition);
                    Feed feed = gson.fromJson(story.getObject(), Feed.class);
                    MediaInfo mediaInfo = feed.getMediaList().get(itemIndex);
                    // With no media entry at that index no dialog opens; a short media list throws
                    // an index error, which the catch absorbs.
                    if (mediaInfo != null) {
                        MediaConvertDialogFragment previewDialogFragment =
                                MediaConvertDialogFragment.newInstance(mediaInfo.getName(), mediaInfo.getLocation(), mediaInfo.getType(),
                                        -1, ConvertTypes.SIGNED_PREVIEW);
                        previewDialogFragment.show(fragmentManager, "PreviewDialogFragment");
                    }
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Listener to show the download dialog of an attachment.
     */
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                String tag = (String) view.getTag();
                String tokens[] = tag.split("_");
                Integer itemIndex = Integer.parseInt(tokens[0]);
                Integer itemPosition = Integer.parseInt(tokens[1]);
                if (items.get(itemPosition) instanceof Story) {
                    Story story = (Story) items.get(itemPosition);
                    Feed feed = gson.fromJson(story.getObject(), Feed.class);
                    MediaInfo mediaInfo = feed.getMediaList().get(itemIndex);

                    // Same lookup as the preview listener, using the signed-download conversion
                    // type.
                    MediaConvertDialogFragment downloadDialogFragment =
                            MediaConvertDialogFragment.newInstance(mediaInfo.getName(), mediaInfo.getLocation(), mediaInfo.getType(),
                                    -1, ConvertTypes.SIGNED_DOWNLOAD);
                    downloadDialogFragment.show(fragmentManager, "DownloadDialogFragment");
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
            // The attachment event is logged even when the lookup failed.
            Utils.logEvents(AnalyticsTypes.Feed_clickattachment, new Bundle());
        }
    };
    /**
     * Listener to dispatch add to drive request to the backend.
     */
    private View.OnClickListener addToDriveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The writable database is opened before the tag is parsed, so every tap opens it.
                SQLiteDatabase feedActionWriteableDb = feedActionsDbHandler.getWritableDatabase();
                String tag = (String) view.getTag();
                String tokens[] = tag.split("_");
                Integer itemIndex = Integer.parseInt(tokens[0]);
                Integer itemPosition = Integer.parseInt(tokens[1]);
                // Both indexes are recorded before any check so the addToDriveRequestTag error
                // path can find the attachment again.
                selectedPosition = itemPosition;
                selectedMediaPosition = itemIndex;

                if (items.get(itemPosition) instanceof Story) {
                    Story story = (Story) items.get(itemPosition);
                    Feed feed = gson.fromJson(story.getObject(), Feed.class);
                    MediaInfo mediaInfo = feed.getMediaList().get(itemIndex);
                    // The attachment's current drive flag decides the direction: not in the drive
                    // adds it, already there removes it.
                    boolean isDrive = mediaInfo.isDrive();
                    ActionRequest actionRequest;
                    if (!isDrive) {
                        mediaInfo.setDrive(true);
                        story.setObject(gson.toJson(feed));
                        items.set(itemPosition, story);
                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructDriveUpdateRequest(feed.getId(), mediaInfo.getId());
                        // The success toast appears before the server answers.
                        Toast.makeText(activity, "File added to drive successfully", Toast.LENGTH_SHORT).show();
                        FeedActions.addFileToUserDrive("addToDriveRequestTag", actionRequest, token,
                                StoryRecyclerAdapter.this, activity);
                    } else {
                        mediaInfo.setDrive(false);
                        story.setObject(gson.toJson(feed));
                        items.set(itemPosition, story);
                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructDriveUpdateRequest(feed.getId(), mediaInfo.getId());
                        Toast.makeText(activity, "File removed from drive successfully", Toast.LENGTH_SHORT).show();
                        FeedActions.removeFileFromUserDrive("removeFromDriveRequestTag", actionRequest, token,
                                StoryRecyclerAdapter.this, activity);

                    }
                    // After either branch the action is queued and the cached post stores the new
                    // flag (!isDrive) for this attachment index.
                    feedActionsDbHandler.insertAction(feedActionWriteableDb, actionRequest);
                    postsDbHandler.updateUserDrive(feedActionWriteableDb, feed.getId(), !isDrive, selectedMediaPosition);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
            // Logged on every tap, including taps whose lookup failed.
            Utils.logEvents(AnalyticsTypes.Feed_clickattachment, new Bundle());
        }
    };

    /**
     * Listener to forward taps on the header card image to the interaction listener.
     */
    private View.OnClickListener filterImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the admin flag set by setFilterImageClickListener in bindHeaderCard;
            // the host decides what the tap does.
            boolean isAdmin = (boolean) v.getTag();
            storyInteractionListener.onProfilePicClick(v, isAdmin);
        }
    };

    /**
     * Constructor.
     */
    public StoryRecyclerAdapter(Activity activity, FragmentManager fragmentManager, List<Object> items) {
        this.activity = activity;
        // The token is read once here; later token changes are not picked up by paths that use
        // this field.
        this.token = Utils.getToken(activity);
        this.fragmentManager = fragmentManager;

        // The user and Gson come from the application singleton.
        this.currentUser = CollPollApplication.getInstance().getUser();
        this.gson = CollPollApplication.getInstance().getGson();

        // The caller's list is kept by reference rather than copied, so it becomes the displayed
        // list that later refreshes clear and refill.
        this.items = items;
        // Stays empty until updateStoryList, so refreshes before that leave items as passed in.
        this.pendingItems = new ArrayList<>();

        storiesDbHandler = new StoriesDbHandler(activity);
        postsDbHandler = new PostsDbHandler(activity);
        feedActionsDbHandler = new FeedActionsDbHandler(activity);

        // One progress dialog is reused for every request that shows it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
    }

    /**
     * Updates content views with required data for AcademicFeed.
     *
     * @param feedRecyclerView {@link AcademicRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindAcademicFeed(AcademicRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        // The shared-with and story rows are hidden on every bind because holders are reused
        // across positions and may still show them from an earlier item.
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        // A null Feed leaves only those hidden rows; the rest of the card keeps what it showed
        // before.
        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedImagePreview(currentFeed.getMediaList());
            // Null post text is shown as an empty string; the search query goes along with it.
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery);
            feedRecyclerView.setVideo(currentFeed.getWeblink());
            feedRecyclerView.updateActionContainer(currentFeed);
            feedRecyclerView.setEventTiming(currentFeed);
            feedRecyclerView.setSharedByDetails(currentFeed);
            feedRecyclerView.setDownloadClickListener(downloadClickListener);
            feedRecyclerView.setAddToDriveClickListener(addToDriveClickListener);
            feedRecyclerView.setPreviewClickListener(previewClickListener);
            // Attachments get the card position so their tags can carry the index_position form
            // the download, drive and preview listeners parse.
            feedRecyclerView.setAttachmentList(currentFeed, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setSharedByClickListener(sharedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            // Listeners that look up items get the position as their tag, while listeners that
            // read post fields get the Feed itself, matching the cast in each listener.
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setImagePreviewListener(imagePreviewClickListener, itemPosition);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setRemindMeClickListener(favoriteToggleClickListener, itemPosition);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
            // The share-count tap opens the list of users who shared the post.
            feedRecyclerView.setShareCountClickListener(shareCountClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for CollFeed.
     *
     * @param feedRecyclerView {@link CollRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindCollFeed(CollRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);
        // The options button is made visible each time, since this card type can show or hide it.
        feedRecyclerView.setFeedOPtionsVisibility(View.VISIBLE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery, currentFeed);
            feedRecyclerView.setFeedContentDescription(currentFeed.getDescription(), searchQuery, currentFeed);
            // The result graph is drawn from the Feed's poll data.
            feedRecyclerView.populateCollResultGraph(currentFeed);
            feedRecyclerView.updateActionContainer(currentFeed);
            // A non-empty posted-as name wins over the poster's own name; null or empty falls back
            // to the poster.
            feedRecyclerView.setPostedByText(currentFeed.getPostedAsName() != null && !currentFeed.getPostedAsName().isEmpty() ?
                    currentFeed.getPostedAsName() : currentFeed.getPostedByName());
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            // The view-result button uses the same position-based listener as the content, so it
            // opens the detail flow; for Coll posts that is the quiz response or report screen.
            feedRecyclerView.setFeedViewResultButtonClickListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
        }
    }

    /**
     * Updates content views with required data for DefaultFeed.
     *
     * @param feedRecyclerView {@link DefaultRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindDefaultFeed(DefaultRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedImagePreview(currentFeed.getMediaList());
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery);
            feedRecyclerView.setVideo(currentFeed.getWeblink());
            feedRecyclerView.updateActionContainer(currentFeed);
            // Same posted-as rule as the other cards: non-empty posted-as name first, else the
            // poster's name.
            feedRecyclerView.setPostedByText(currentFeed.getPostedAsName() != null && !currentFeed.getPostedAsName().isEmpty() ?
                    currentFeed.getPostedAsName() : currentFeed.getPostedByName());
            feedRecyclerView.setDownloadClickListener(downloadClickListener);
            feedRecyclerView.setAddToDriveClickListener(addToDriveClickListener);
            feedRecyclerView.setPreviewClickListener(previewClickListener);
            feedRecyclerView.setAttachmentList(currentFeed, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setImagePreviewListener(imagePreviewClickListener, itemPosition);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for EventFeed.
     *
     * @param feedRecyclerView {@link EventRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindEventFeed(EventRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            // The event card builds its preview from the whole Feed rather than the media list, so
            // cover media can be used.
            feedRecyclerView.setFeedImagePreview(currentFeed);
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery);
            feedRecyclerView.setFeedDescription(currentFeed.getDescription());
            feedRecyclerView.updateActionContainer(currentFeed);
            feedRecyclerView.setPostedByText(currentFeed.getPostedAsName() != null && !currentFeed.getPostedAsName().isEmpty() ?
                    currentFeed.getPostedAsName() : currentFeed.getPostedByName());
            feedRecyclerView.setDownloadClickListener(downloadClickListener);
            feedRecyclerView.setAddToDriveClickListener(addToDriveClickListener);
            feedRecyclerView.setPreviewClickListener(previewClickListener);
            feedRecyclerView.setAttachmentList(currentFeed, itemPosition);
            feedRecyclerView.setEventTiming(currentFeed);
            // The payment layout is filled from the Feed's event data.
            feedRecyclerView.setEventPaymentLayout(currentFeed);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            // The cover listener is attached without a position; the card stores the position in
            // the tag that eventCoverClickListener reads.
            feedRecyclerView.setEventCoverMediaClickListener(eventCoverClickListener);
            feedRecyclerView.setImagePreviewListener(imagePreviewClickListener, itemPosition);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            // The buy-ticket button and the ticket count both use the registration listener.
            feedRecyclerView.buyTicketClickListener(buyTicketClickListener, itemPosition);
            feedRecyclerView.buyTicketCountClickListener(buyTicketClickListener, currentFeed);
            // The reminded count opens the favourites list, and only when the count is above zero.
            feedRecyclerView.setRemindedCountClickListener(favoritesCountClickListener, currentFeed);
            // The remind-me control toggles favourite state through favoriteToggleClickListener.
            feedRecyclerView.setRemindMeClickListener(favoriteToggleClickListener, itemPosition);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for GeneralFeed.
     *
     * @param feedRecyclerView {@link GeneralRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindGeneralFeed(GeneralRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedImagePreview(currentFeed.getMediaList());
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery);
            feedRecyclerView.setVideo(currentFeed.getWeblink());
            feedRecyclerView.updateActionContainer(currentFeed);
            feedRecyclerView.setSharedByDetails(currentFeed);
            feedRecyclerView.setDownloadClickListener(downloadClickListener);
            feedRecyclerView.setAddToDriveClickListener(addToDriveClickListener);
            feedRecyclerView.setPreviewClickListener(previewClickListener);
            feedRecyclerView.setAttachmentList(currentFeed, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setSharedByClickListener(sharedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setImagePreviewListener(imagePreviewClickListener, itemPosition);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
            feedRecyclerView.setShareCountClickListener(shareCountClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for Booth or User card.
     *
     * @param headerRecyclerView {@link HeaderRecyclerView} instance reference
     * @param itemPosition       Integer position of the selected item that is used to fetch feed details from adapter
     */
    private void bindHeaderCard(HeaderRecyclerView headerRecyclerView, int itemPosition) {
        // Booth and user items both use the header card; other item types bind nothing here.
        if (items.get(itemPosition) instanceof Booth) {
            Booth booth = (Booth) items.get(itemPosition);

            headerRecyclerView.initializeBoothCard(booth, selectedCategory, itemPosition);

            // Only a role equal to "admin" counts; a null role does not.
            boolean isAdmin = (booth.getRole() != null) && booth.getRole().equals("admin");

            // The admin flag is stored as the image tag, which filterImageClickListener forwards
            // to the host.
            headerRecyclerView.setFilterImageClickListener(filterImageClickListener, isAdmin);
        } else if (items.get(itemPosition) instanceof User) {
            User user = (User) items.get(itemPosition);

            headerRecyclerView.initializeUserCard(user, selectedCategory, itemPosition);

            // For user cards "admin" means the card shows the logged-in user, compared by ukid.
            boolean isAdmin = user!= null && currentUser != null && currentUser.getUkid().equals(user.getUkid());
            headerRecyclerView.setFilterImageClickListener(filterImageClickListener, isAdmin);
        }
    }

    /**
     * Updates content views with required data for NewsFeed.
     *
     * @param feedRecyclerView {@link NewsRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindNewsFeed(NewsRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedImagePreview(currentFeed.getMediaList());
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery);
            feedRecyclerView.setVideo(currentFeed.getWeblink());
            feedRecyclerView.updateActionContainer(currentFeed);
            // News cards show event timing as well when the Feed has it.
            feedRecyclerView.setEventTiming(currentFeed);
            feedRecyclerView.setSharedByDetails(currentFeed);
            feedRecyclerView.setDownloadClickListener(downloadClickListener);
            feedRecyclerView.setAddToDriveClickListener(addToDriveClickListener);
            feedRecyclerView.setPreviewClickListener(previewClickListener);
            feedRecyclerView.setAttachmentList(currentFeed, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setSharedByClickListener(sharedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setImagePreviewListener(imagePreviewClickListener, itemPosition);
            feedRecyclerView.setUpvoteCountClickListener(upvoteCountClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setUpvoteFooterClickListener(upvoteFooterClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            // News cards also have a remind-me control wired to the favourite toggle.
            feedRecyclerView.setRemindMeClickListener(favoriteToggleClickListener, itemPosition);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
            feedRecyclerView.setShareCountClickListener(shareCountClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for NoticeFeed.
     *
     * @param feedRecyclerView {@link NoticeRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindNoticeFeed(NoticeRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            // The title combines the post text, empty when null, with the notice reference, null
            // when the post has no notice.
            feedRecyclerView.setFeedTitle((currentFeed.getText() != null ? currentFeed.getText() : ""),
                    (currentFeed.getNotice() != null ? currentFeed.getNotice().getReference() : null), searchQuery);
            feedRecyclerView.setFeedContent(currentFeed.getNotice());
            feedRecyclerView.setSharedByDetails(currentFeed);
            // Whether the acknowledge control shows depends on who posted and on whether the post
            // asks for acknowledgement.
            feedRecyclerView.setAcknowledgmentVisibility(currentFeed.getPostedById(), currentFeed.isAcknowledgement());
            // Reflects the flag set by acknowledgeClickListener and reset by its error handler.
            feedRecyclerView.setAcknowledgmentStatus(currentFeed.isAcknowledged());
            feedRecyclerView.setAcknowledgmentClickListener(acknowledgeClickListener, itemPosition);
            feedRecyclerView.updateActionContainer(currentFeed);
            // -1 marks a post with no media list, keeping it apart from a list with 0 entries.
            feedRecyclerView.setAttachmentCountText(currentFeed.getMediaList() != null ? currentFeed.getMediaList().size() : -1);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setSharedByClickListener(sharedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setCommentFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setCommentCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setAcknowledgedCountTextClickListener(acknowledgedCountClickListener, currentFeed);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
            feedRecyclerView.setShareCountClickListener(shareCountClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
        }
    }

    /**
     * Updates content views with required data for PollFeed.
     *
     * @param feedRecyclerView {@link PollRecyclerView} instance reference
     * @param itemPosition     Integer position of the selected item that is used to fetch feed details from adapter
     * @param currentFeed      {@link Feed} instance of the current feed
     */
    private void bindPollFeed(PollRecyclerView feedRecyclerView, int itemPosition, Feed currentFeed) {
        feedRecyclerView.setFeedSharedWithDividerVisibility(View.GONE);
        feedRecyclerView.setFeedSharedWithTextViewVisibility(View.GONE);
        feedRecyclerView.setFeedStoryContainerVisibility(View.GONE);

        if (currentFeed != null) {
            feedRecyclerView.setFeedIconResId(Utils.getCategoryIconResId(currentFeed.getCategoryId()));
            feedRecyclerView.setFeedIconClickListener(categoryClickListener, currentFeed.getCategory());
            feedRecyclerView.setFeedBoothName(currentFeed.getBoothName());
            feedRecyclerView.setFeedPostedTimeTextView(Utils.formatDateTime(currentFeed.getPostedTime()));
            feedRecyclerView.setFeedContent(currentFeed.getText() != null ? currentFeed.getText() : "", searchQuery, currentFeed);
            feedRecyclerView.setFeedContentDescription(currentFeed.getDescription(), searchQuery, currentFeed);
            feedRecyclerView.updateActionContainer(currentFeed);
            // A null expiry time is shown as an empty string.
            feedRecyclerView.setExpiryTimeTextTime(currentFeed.getExpiryTime() != null ? currentFeed.getExpiryTime() : "");
            feedRecyclerView.setPostedByText(currentFeed.getPostedAsName() != null && !currentFeed.getPostedAsName().isEmpty() ?
                    currentFeed.getPostedAsName() : currentFeed.getPostedByName());
            // Whether the take-quiz button appears is decided from the Feed.
            feedRecyclerView.setTakeQuizButtonVisibility(currentFeed);
            // The take-quiz button opens the detail flow, which starts the multiple-question
            // screen for such posts.
            feedRecyclerView.setFeedTakeQuizButtonClickListener(contentExpandClickListener, itemPosition);
            feedRecyclerView.setPostedByClickListener(postedByClickListener, currentFeed);
            feedRecyclerView.setBoothNameClickListener(boothNameClickListener, currentFeed);
            feedRecyclerView.setContentExpandListener(contentExpandClickListener, itemPosition);
            // The more link sets the expanded flag through contentMoreClickListener.
            feedRecyclerView.setContentMoreClickListener(contentMoreClickListener, itemPosition);
            feedRecyclerView.setFeedOptionsClickListener(feedOptionsClickListener, itemPosition);
            // Poll answers use the comments screen, both from the count and from the footer.
            feedRecyclerView.setAnswerCountClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSeenByCountClickListener(seenByCountClickListener, currentFeed);
            feedRecyclerView.setAnswerFooterClickListener(commentClickListener, currentFeed);
            feedRecyclerView.setSharedFooterClickListener(sharedFooterClickListener, currentFeed);
        }
    }

    /**
     * Function to copy the {@link #pendingItems} list into {@link #items} and keep only stories of the selected category.
     */
    private void filterStoriesByCategory() {
        // Nothing happens, not even a rebind, while there are no pending stories; the displayed
        // list stays as it was.
        if (items != null && pendingItems != null && pendingItems.size() > 0) {
            items.clear();
            items.addAll(pendingItems);

            List<Integer> negativeFeedPosition = new ArrayList<>();

            // Only stories are tested; booth and user header items always stay in the list.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Story) {
                    Story currentStory = (Story) items.get(i);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                    // A story is dropped when its category differs from the selected one; a story
                    // whose JSON decodes to null is kept.
                    if (currentFeed != null && !currentFeed.getCategory().equals(selectedCategory)) {
                        negativeFeedPosition.add(i);
                    }
                }
            }

            // Indexes are removed from the end so earlier ones stay valid. With matches at 1 and
            // 3, index 3 goes first, then 1; going forward would shift the old 3 to 2 and remove
            // the wrong item.
            for (int i = negativeFeedPosition.size() - 1; i > -1; i--) {
                // intValue() makes this call remove(int) by index rather than remove(Object),
                // which would look for an Integer element.
                items.remove(negativeFeedPosition.get(i).intValue());
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Function to commit user details to cache if the user is actually the current user.
     *
     * @param user {@link User} instance of the user
     */
    private void cacheUserIfCurrent(User user) {
        // Only the logged-in user's own profile is written to the cache, matched by ukid.
        if (currentUser != null && currentUser.getUkid().equals(user.getUkid())) {
            Utils.commitUserDetailsToCache(activity, gson.toJson(user));
        }
    }

    /**
     * Function will scroll to the specified position.
     *
     * @param position Integer position to scroll
     */
    private void scrollToPosition(int position) {
        if (recyclerView != null) {
            // Assumes the list uses a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            if (layoutManager != null) {
                // An offset of 0 aligns the item with the top edge of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Function will open the detail screen for the feed at the given position.
     */
    private void openFeedDetail(int itemPosition) {
        // Out-of-range positions, including -1 from a view no longer laid out, and header items
        // open nothing.
        if (itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Story) {
            Story currentStory = (Story) items.get(itemPosition);
            Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

            // All video players are paused and released before another screen opens.
            ExoPlayerManager.pauseAllPlayers();
            ExoPlayerManager.releaseVideoPlayers();

            if (currentFeed != null) {
                // The category id picks the screen; every launch carries the Feed and its list
                // position so the host can update that card when the result returns.
                switch (currentFeed.getCategoryId()) {
                    case Constants.CATEGORY_EVENT:
                        Intent eventIntent = new Intent(activity, ExpandedDetailsActivity.class);
                        eventIntent.putExtra("feed", currentFeed);
                        eventIntent.putExtra("feedListPosition", itemPosition);
                        activity.startActivityForResult(eventIntent, Constants.REQUEST_CODE_EVENT_DETAILS_ACTIVITY);
                        break;

                    case Constants.CATEGORY_COLL:
                        // A quiz opens the response screen and a multiple-question post opens the
                        // report screen, both under the same request code; a Coll post that is
                        // neither opens nothing.
                        if (currentFeed.isQuiz()) {
                            Intent quizReportIntent = new Intent(activity, MultipleQuestionsResponseActivity.class);
                            quizReportIntent.putExtra("feed", currentFeed);
                            quizReportIntent.putExtra("feedListPosition", itemPosition);
                            activity.startActivityForResult(quizReportIntent, Constants.REQUEST_CODE_MULTIPLE_QUESTION_RESPONSE_ACTIVITY);
                        } else if (currentFeed.isMultipleQuestion()) {
                            Intent quizReportIntent = new Intent(activity, MultipleQuestionsReportActivity.class);
                            quizReportIntent.putExtra("feed", currentFeed);
                            quizReportIntent.putExtra("feedListPosition", itemPosition);
                            activity.startActivityForResult(quizReportIntent, Constants.REQUEST_CODE_MULTIPLE_QUESTION_RESPONSE_ACTIVITY);
                        }
                        break;

                    case Constants.CATEGORY_NOTICE:
                        Intent noticeIntent = new Intent(activity, ExpandedDetailsActivity.class);
                        noticeIntent.putExtra("feed", currentFeed);
                        noticeIntent.putExtra("feedListPosition", itemPosition);
                        activity.startActivityForResult(noticeIntent, Constants.REQUEST_CODE_NOTICE_DETAILS_ACTIVITY);
                        break;

                    // Poll and other categories end up here: multiple-question posts open the
                    // take-quiz screen and log an event, posts with options get the vote dialog,
                    // and the rest open the expanded details.
                    default:
                        if (currentFeed.isMultipleQuestion()) {
                            Intent mcqIntent = new Intent(activity, MultiplePollQuestionsActivity.class);
                            mcqIntent.putExtra("feed", currentFeed);
                            mcqIntent.putExtra("feedListPosition", itemPosition);
                            activity.startActivityForResult(mcqIntent, Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY);

                            Utils.logEvents(AnalyticsTypes.Feed_Takequiz, new Bundle());
                        } else if (currentFeed.getOptions() != null && currentFeed.getOptions().size() > 0) {
                            openPollDialog(currentFeed, currentFeed.getText(), itemPosition);
                        } else {
                            openExpandedDetails(currentFeed, itemPosition);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Function to handle item click events in the list.
     *
     * @param view View instance of the selected element
     */
    private void onContentExpandClick(View view) {
        // The position is the card's layout position in its parent RecyclerView, so the view must
        // be a direct child of the list.
        int itemPosition = ((androidx.recyclerview.widget.RecyclerView) view.getParent()).getChildLayoutPosition(view);

        openFeedDetail(itemPosition);
    }

    /**
     * Function will open feed details for the position held in the view tag.
     *
     * @param view View instance of the selected element
     */
    private void onImagePreviewClick(View view) {
        // The tag holds the card position.
        Integer itemPosition = (Integer) view.getTag();

        openFeedDetail(itemPosition);
    }

    /**
     * Function will open feed details for a tapped feed card and log the post view.
     *
     * @param view Instance of the clicked view
     */
    private void onEventCoverClick(View view) {
        // Same layout-position lookup as the poll card tap, followed by a post-view analytics
        // event.
        int itemPosition = ((androidx.recyclerview.widget.RecyclerView) view.getParent()).getChildLayoutPosition(view);

        openFeedDetail(itemPosition);

        Utils.logEvents(AnalyticsTypes.Feed_postview, new Bundle());
    }

    /**
     * Function will open feed details for the position held in the view tag.
     *
     * @param view View instance of the selected element
     */
    private void onAcknowledgedCountClick(View view) {
        // The tag holds the card position placed by the content, view-result or take-quiz setters.
        Integer itemPosition = (Integer) view.getTag();

        openFeedDetail(itemPosition);
    }

    /**
     * Function will show poll dialog.
     *
     * @param feed     {@link Feed} instance of the post
     * @param content  String content of the post
     * @param position Integer position to refresh the post
     */
    private void showPollDialog(Feed feed, String content, int position) {
        // The dialog only opens for poll-category posts; for any other category this call does
        // nothing.
        if (feed.getCategoryId() == Constants.CATEGORY_POLL) {
            PollSelectionDialog pollSelectionDialog = new PollSelectionDialog(activity);
            pollSelectionDialog.setArrayListOptions(feed.getOptions());
            pollSelectionDialog.setContent(content);
            pollSelectionDialog.setPostedByName(feed.getPostedByName());
            pollSelectionDialog.setBoothName(feed.getBoothName());
            // Picking an option does not vote at once; it starts the undo snackbar, and only a
            // timeout sends the vote.
            pollSelectionDialog.setOnEventListener((message, optionId) -> onPollSelectionMade(feed, position, message, optionId));
            pollSelectionDialog.show();
        }
    }

    /**
     * Function will show poll dialog for the undo scenario.
     *
     * @param feed     {@link Feed} instance of the post
     * @param position Integer position to refresh the post
     * @param view     View instance of the post
     */
    private void showPollDialogWithUndo(Feed feed, int position, View view) {
        // Reopened from the snackbar's undo action. There is no category check here, and a new
        // choice starts a new snackbar countdown.
        PollSelectionDialog pollSelectionDialog = new PollSelectionDialog(activity);
        pollSelectionDialog.setArrayListOptions(feed.getOptions());
        pollSelectionDialog.setOnEventListener((message, optionId) -> onPollSelectionUndoable(feed, position, message, optionId));
        pollSelectionDialog.setContent(feed.getText());
        pollSelectionDialog.setPostedByName(feed.getPostedByName());
        pollSelectionDialog.setBoothName(feed.getBoothName());
        pollSelectionDialog.show();
    }

    /**
     * Function to reset the feed list.
     */
    private void refreshStories() {
        // A selected category narrows the list from pendingItems; without one the full pending
        // list is restored. The search query plays no part in this choice.
        if (selectedCategory != null) {
            filterStoriesByCategory();
        } else {
            resetStories();
        }

        // The host shows its empty label whenever the displayed list ends up null or empty.
        if (items == null || items.size() == 0) {
            storyInteractionListener.setEmptyStoryTextView(true);
        } else {
            storyInteractionListener.setEmptyStoryTextView(false);
        }
    }

    /**
     * Function will broadcast booth update.
     *
     * @param requestTag String tag that identifies the request
     */
    private void broadcastBoothUpdate(String requestTag) {
        // Casts the item at selectedPosition to Booth, so it must be called only while that index
        // holds a booth.
        Booth currentBooth = (Booth) items.get(selectedPosition);

        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_REFRESH");

        // Join and leave add an action extra and the booth as JSON; any other tag broadcasts a
        // bare refresh.
        switch (requestTag) {
            case "addUserToOpenBoothTag":
                intent.putExtra("action", "add");
                intent.putExtra("modifiedBooth", gson.toJson(currentBooth));

                break;

            case "removeUserFromBoothTag":
                intent.putExtra("action", "remove");
                intent.putExtra("modifiedBooth", gson.toJson(currentBooth));

                break;
        }

        activity.sendBroadcast(intent);
    }

    /**
     * Function will broadcast user update.
     *
     * @param user {@link User} instance to be broadcasted
     */
    private void broadcastUserUpdate(User user) {
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        // Receivers tell it apart from other refreshes by the "user" type and read the user as
        // JSON.
        intent.putExtra("type", "user");
        intent.putExtra("modifiedUser", gson.toJson(user));

        activity.sendBroadcast(intent);
    }

    /**
     * Function to reset the feed list to content before searching and filtering.
     */
    private void resetStories() {
        // With no pending stories the list is left as it is, but a rebind still happens.
        if (items != null && pendingItems != null && pendingItems.size() > 0) {
            items.clear();
            items.addAll(pendingItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Function to dispatch a broadcast that the feed with the given id was removed.
     */
    private void broadcastFeedRemoved(int feedId) {
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        // Receivers identify the removed post by this id alone.
        intent.putExtra("feedId", feedId);
        activity.sendBroadcast(intent);
    }

    /**
     * Function will call expanded details activity.
     *
     * @param feed     {@link Feed} instance of the feed
     * @param position Integer position of the feed
     */
    private void openExpandedDetails(Feed feed, int position) {
        if (feed != null) {
            Intent intent = new Intent(activity, ExpandedDetailsActivity.class);
            intent.putExtra("feed", feed);
            intent.putExtra("feedListPosition", position);
            // The result comes back under the expanded-tile request code with the list position.
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_EXPANDED_TILE_ACTIVITY);
        }
    }

    /**
     * Function will open poll dialog.
     *
     * @param feed     {@link Feed} instance of post
     * @param content  String content of post
     * @param position Integer position of post
     */
    private void openPollDialog(Feed feed, String content, int position) {
        if (feed != null) {
            // The dialog opens 200 ms later on the current thread's looper, while the seen-by
            // update is sent at once.
            Handler handler = new Handler();
            handler.postDelayed(() -> showPollDialog(feed, content, position), 200);
            sendSeenByUpdate(feed.getId(), feed.getPostedById());
        }
    }

    /**
     * Function will call post moderation activity.
     *
     * @param feedId     Integer feed id of post
     * @param actionType ReportingTypes report or moderation point
     */
    private void openPostModeration(Integer feedId, ReportingTypes actionType) {
        Intent moderationIntent = new Intent(activity, PostModerationActivity.class);
        moderationIntent.putExtra("feedId", feedId);
        moderationIntent.putExtra("action", actionType);
        // Started without a result.
        activity.startActivity(moderationIntent);
    }

    /**
     * Function will show snackbar upon selecting any poll option.
     *
     * @param feed       {@link Feed} instance of the post
     * @param pollOption String poll option label selected
     * @param optionId   Integer id of the option selected
     * @param position   Integer position of the selected poll
     */
    private void showPollVoteSnackbar(Feed feed, String pollOption, int optionId, int position) {
        if (feed != null && position != -1 && position < items.size()) {
            // The vote is held back while the snackbar shows; its undo action reopens the option
            // dialog instead of sending anything.
            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.feed_list_voted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.feed_list_undo_poll, view -> showPollDialogWithUndo(feed, position, view))
                    .setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            super.onDismissed(transientBottomBar, event);
                            // Only a timeout sends the vote. Dismissal by the undo action, a swipe
                            // or a replacing snackbar sends nothing. For example, choosing A,
                            // tapping Undo and choosing B sends only B, once its own snackbar
                            // times out.
                            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                // Set when the vote is sent, so the pollRequestTag success handler
                                // removes this card.
                                selectedPosition = position;
                                FeedActions.postPollAction("pollRequestTag",
                                        "poll", token, feed, pollOption, optionId,
                                        StoryRecyclerAdapter.this, activity);
                            }
                        }
                    }).show();
        }
    }

    /**
     * Function will send 'seen by' update for the post.
     *
     * @param feedId       Integer id of feed to update
     * @param postedById   Integer of user who posted the feed
     */
    private void sendSeenByUpdate(Integer feedId, Integer postedById) {
        // Viewing one's own post is not counted. Both ids must be non-null here, and currentUser
        // is read without a check.
        if (!postedById.equals(currentUser.getUkid())) {
            SeenByRequest seenByRequest = new SeenByRequest();
            seenByRequest.setFeedId(feedId);
            seenByRequest.setSeenByUkid(currentUser.getUkid());

            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag", Utils.getToken(activity),
                    seenByRequest, StoryRecyclerAdapter.this, activity);
        }
    }

    /**
     * Function to alter booth access status based on the booth and the action which the admin takes.
     *
     * @param requestTag String request for current API
     */
    @Override
    public void changeBoothAccess(String requestTag, int itemPosition) {
        // The booth status changes at once and the request follows; failure and offline handlers
        // set it back by tag.
        if (itemPosition != -1 && itemPosition < items.size() && items.get(itemPosition) instanceof Booth) {
            selectedPosition = itemPosition;
            Booth currentBooth = (Booth) items.get(itemPosition);

            switch (requestTag) {
                case "addUserToOpenBoothTag":
                    // Joining an open booth marks the user a member straight away.
                    currentBooth.setStatus("member");
                    items.set(itemPosition, currentBooth);
                    notifyDataSetChanged();

                    if (progressDialog != null)
                        progressDialog.show();
                    BoothApiService.addUserToOpenBooth(requestTag, currentBooth.getId(), currentUser.getUkid(), token,
                            StoryRecyclerAdapter.this, activity);
                    break;

                case "addUserToClosedBoothTag":
                    // A closed booth only records that a request was sent; no success case changes
                    // it further.
                    currentBooth.setStatus("request_sent");
                    items.set(itemPosition, currentBooth);
                    notifyDataSetChanged();

                    if (progressDialog != null)
                        progressDialog.show();
                    BoothApiService.addUserToClosedBooth("addUserToClosedBoothTag",
                            currentBooth.getId(), token, StoryRecyclerAdapter.this, activity);
                    break;

                case "removeUserFromBoothTag":
                    // Leaving marks the user a non-member straight away; failures restore member.
                    currentBooth.setStatus("non_member");
                    items.set(itemPosition, currentBooth);
                    notifyDataSetChanged();

                    if (progressDialog != null)
                        progressDialog.show();
                    BoothApiService.removeUserFromBooth("removeUserFromBoothTag",
                            currentBooth.getId(), currentUser.getUkid(), token, StoryRecyclerAdapter.this,
                            activity);
                    break;
            }
        }
    }

    public String getCollegeName() {
        // Sent with remote error logs; null when no user is logged in.
        return currentUser != null ? currentUser.getCollegeName() : null;
    }

    /**
     * Function to define a layout based on the feed type to the item at the given position in the data set.
     *
     * @param position Integer position in the data set
     * @return Integer view type of the item at the given position
     */
    @Override
    public int getItemViewType(int position) {
        // Positions out of range, stories without a decodable category and unknown categories all
        // use the general layout.
        if (position != -1 && position < items.size()) {
            if (items.get(position) instanceof Booth) {
                return viewTypeBooth;
            } else if (items.get(position) instanceof User) {
                return viewTypeUser;
            } else if (items.get(position) instanceof Story) {
                Story currentStory = (Story) items.get(position);
                // The JSON is decoded on every call, so getItemViewType and onBindViewHolder each
                // decode the same story.
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                if (currentFeed != null && currentFeed.getCategoryId() != null) {
                    switch (currentFeed.getCategoryId()) {
                        case Constants.CATEGORY_ACADEMIC:
                            return viewTypeAcademic;

                        case Constants.CATEGORY_NEWS:
                            return viewTypeNews;

                        case Constants.CATEGORY_EVENT:
                            return viewTypeEvent;

                        case Constants.CATEGORY_POLL:
                            return viewTypePoll;

                        case Constants.CATEGORY_COLL:
                            return viewTypeColl;

                        case Constants.CATEGORY_NOTICE:
                            return viewTypeNotice;

                        default:
                            return viewTypeGeneral;
                    }
                }
            }
        }

        return viewTypeGeneral;
    }

    /**
     * Function returns user id.
     *
     * @return String user id
     */
    public String getUserId() {
        // The ukid is turned into a string for error logs; null without a user or ukid.
        return currentUser != null && currentUser.getUkid() != null ? currentUser.getUkid() + "" : null;
    }

    /**
     * Function called on every new RecyclerView is attached.
     *
     * @param recyclerView {@link androidx.recyclerview.widget.RecyclerView} instance
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so scrollToPosition can reach the layout manager.
        this.recyclerView = recyclerView;
    }

    /**
     * Function to bind data from the data source to the viewHolder.
     *
     * @param viewHolder   {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} instance of given view type
     * @param itemPosition Integer position in the data set
     */
    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int itemPosition) {
        if (itemPosition != -1 && itemPosition < items.size()) {
            // Header items bind through the header card whatever holder type they got.
            if (items.get(itemPosition) instanceof Booth || items.get(itemPosition) instanceof User) {
                HeaderRecyclerView headerRecyclerView = (HeaderRecyclerView) viewHolder;
                bindHeaderCard(headerRecyclerView, itemPosition);
            } else if (items.get(itemPosition) instanceof Story) {
                Story currentStory = (Story) items.get(itemPosition);
                Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                // The holder's own view type is used rather than the category, which matches
                // because the holder was created for getItemViewType at this position.
                switch (viewHolder.getItemViewType()) {
                    case viewTypeGeneral:
                        GeneralRecyclerView generalFeedrecyclerView = (GeneralRecyclerView) viewHolder;
                        bindGeneralFeed(generalFeedrecyclerView, itemPosition, currentFeed);
                        break;

                    case viewTypeAcademic:
                        AcademicRecyclerView academicFeedrecyclerView = (AcademicRecyclerView) viewHolder;
                        bindAcademicFeed(academicFeedrecyclerView, itemPosition, currentFeed);
                        break;
                    case viewTypeNews:
                        NewsRecyclerView newsFeedRecyclerView = (NewsRecyclerView) viewHolder;
                        bindNewsFeed(newsFeedRecyclerView, itemPosition, currentFeed);
                        break;
                    case viewTypeEvent:
                        EventRecyclerView eventFeedRecyclerView = (EventRecyclerView) viewHolder;
                        bindEventFeed(eventFeedRecyclerView, itemPosition, currentFeed);
                        break;
                    case viewTypePoll:
                        PollRecyclerView pollFeedRecyclerView = (PollRecyclerView) viewHolder;
                        bindPollFeed(pollFeedRecyclerView, itemPosition, currentFeed);
                        break;
                    case viewTypeColl:
                        CollRecyclerView collFeedrecyclerView = (CollRecyclerView) viewHolder;
                        bindCollFeed(collFeedrecyclerView, itemPosition, currentFeed);
                        break;
                    case viewTypeNotice:
                        NoticeRecyclerView noticeFeedrecyclerView = (NoticeRecyclerView) viewHolder;
                        bindNoticeFeed(noticeFeedrecyclerView, itemPosition, currentFeed);
                        break;
                    default:
                        DefaultRecyclerView defaultFeedrecyclerView = (DefaultRecyclerView) viewHolder;
                        bindDefaultFeed(defaultFeedrecyclerView, itemPosition, currentFeed);
                        break;
                }
            }
        }
    }

    /**
     * Function to get the feed layout based on feed category id.
     *
     * @param viewGroup {@link ViewGroup} instance of the current feed layout
     * @param viewType  Integer view type of the item at the given position
     * @return {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} instance of given view type
     */
    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        androidx.recyclerview.widget.RecyclerView.ViewHolder feedHolder;

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Story layouts also get a whole-card tap listener: most open details and log a post view,
        // poll cards open details without logging, and Coll and default cards get none.
        switch (viewType) {
            case viewTypeGeneral:
                view = inflater.inflate(R.layout.layout_recycler_feed_general, viewGroup, false);
                view.setOnClickListener(feedItemClickListener);
                feedHolder = new GeneralRecyclerView(view, activity);
                break;

            case viewTypeAcademic:
                view = inflater.inflate(R.layout.layout_recycler_feed_academic, viewGroup, false);
                view.setOnClickListener(feedItemClickListener);
                feedHolder = new AcademicRecyclerView(view, activity);
                break;

            case viewTypeNews:
                view = inflater.inflate(R.layout.layout_recycler_feed_news, viewGroup, false);
                view.setOnClickListener(feedItemClickListener);
                feedHolder = new NewsRecyclerView(view, activity);
                break;

            case viewTypeEvent:
                view = inflater.inflate(R.layout.layout_recycler_feed_event, viewGroup, false);
                view.setOnClickListener(feedItemClickListener);
                feedHolder = new EventRecyclerView(view, activity);
                break;

            case viewTypePoll:
                view = inflater.inflate(R.layout.layout_recycler_feed_poll, viewGroup, false);
                view.setOnClickListener(pollItemClickListener);
                feedHolder = new PollRecyclerView(view, activity);
                break;

            case viewTypeColl:
                view = inflater.inflate(R.layout.layout_recycler_feed_coll, viewGroup, false);
                feedHolder = new CollRecyclerView(view, activity);
                break;

            case viewTypeNotice:
                view = inflater.inflate(R.layout.layout_recycler_feed_notice, viewGroup, false);
                view.setOnClickListener(feedItemClickListener);
                feedHolder = new NoticeRecyclerView(view, activity);
                break;

            case viewTypeBooth:
            case viewTypeUser:
                view = inflater.inflate(R.layout.layout_filter_card, viewGroup, false);
                // The header holder gets the adapter as its callback, which is how
                // changeBoothAccess and updateUserHeadline are reached.
                feedHolder = new HeaderRecyclerView(view, activity, this);
                break;

            default:
                view = inflater.inflate(R.layout.layout_recycler_feed_default, viewGroup, false);
                feedHolder = new DefaultRecyclerView(view, activity);
                break;
        }

        return feedHolder;
    }

    /**
     * Function to handle erroneous responses.
     *
     * @param error      {@link VolleyError} sent by the API service
     * @param requestTag String tag associated with the called API
     */
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // Any error first closes the progress dialog, whatever the tag.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            // The save failed, so the card goes back to unsaved.
            case "savePostRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story selectedStory = (Story) items.get(selectedPosition);
                    Feed feed = gson.fromJson(selectedStory.getObject(), Feed.class);
                    feed.setSaved(false);
                    selectedStory.setObject(gson.toJson(feed));
                    items.set(selectedPosition, selectedStory);
                    notifyDataSetChanged();
                }
                break;

            // Removing the saved post failed, so the card goes back to saved.
            case "removePostRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story selectedStory = (Story) items.get(selectedPosition);
                    Feed feed = gson.fromJson(selectedStory.getObject(), Feed.class);
                    feed.setSaved(true);
                    selectedStory.setObject(gson.toJson(feed));
                    items.set(selectedPosition, selectedStory);
                    notifyDataSetChanged();
                }

                break;

            // A failed favourite clears the flag and a failed unfavourite sets it, undoing the
            // optimistic toggle.
            case "favouriteRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentFeed.setFavorited(false);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                }
                break;

            case "unfavouriteRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentFeed.setFavorited(true);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                }
                break;

            // The error body is read as a registration reply to show its message. A failure with
            // no network response, or a reply without a message, shows the generic unknown-error
            // text.
            case "addEventRegistrationTag":
            case "cancelEventRegistrationTag":
                Type type = new TypeToken<UserEventRegisteredDto>() {
                }.getType();
                // A failure without a network response (e.g. a timeout) shows the unknown error.
                UserEventRegisteredDto userEventRegisteredDto = error.networkResponse == null ? null : gson.fromJson
                        (new String(error.networkResponse.data), type);

                String message = userEventRegisteredDto != null && userEventRegisteredDto.getMessage() != null ? userEventRegisteredDto.getMessage() :
                        activity.getString(R.string.unknown_error_has_occurred);

                AlertUtil.getAlertDialog(activity, null, message, activity.getString(android.R.string.ok))
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> dismissEventDialog(dialog, which)).show();
                break;

            // A failed add-to-drive clears the drive flag on the attachment saved in
            // selectedMediaPosition.
            case "addToDriveRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && selectedMediaPosition != -1
                        && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    MediaInfo mediaInfo = currentFeed.getMediaList().get(selectedMediaPosition);
                    mediaInfo.setDrive(false);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                    break;
                }

            case "removeFromDriveRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && selectedMediaPosition != -1
                        && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                    break;
                }
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.buy_ticket_error, Snackbar.LENGTH_SHORT).show();
                break;

            // A failed acknowledgement shows the notice as not acknowledged again.
            case "addAcknowledgmentTag":
                if (selectedPosition != -1 && selectedPosition < items.size() &&
                        items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentFeed.setAcknowledged(false);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                }
                break;

            // A failed push clears the flag and takes one off the count; a failed undo-push below
            // does the reverse.
            case "pushRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentFeed.setPushed(false);
                    currentFeed.setPushes(currentFeed.getPushes() - 1);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                }
                break;

            case "unpushRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);
                    Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                    currentFeed.setPushed(true);
                    currentFeed.setPushes(currentFeed.getPushes() + 1);
                    currentStory.setObject(gson.toJson(currentFeed));

                    items.set(selectedPosition, currentStory);
                    notifyDataSetChanged();
                }
                break;

            // Poll votes and payment links share one error snackbar.
            case "pollRequestTag":
            case "getPaymentUrlRequestTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.buy_ticket_error, Snackbar.LENGTH_SHORT).show();
                break;

            // Failed joins of either booth kind set the card back to non-member and send a remote
            // error log.
            case "addUserToClosedBoothTag":
            case "addUserToOpenBoothTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.server_error, Snackbar.LENGTH_SHORT).show();

                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Booth) {
                    Booth currentBooth = (Booth) items.get(selectedPosition);
                    currentBooth.setStatus("non_member");
                    items.set(selectedPosition, currentBooth);

                    notifyDataSetChanged();
                }

                String openBoothFailureMessage = "Add user to booth api failed";
                // A failure without a network response (e.g. a timeout) logs no status code.
                Integer openBoothFailureStatusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
                // The body is added to the message when present; with no network response the read
                // throws and the plain message is kept.
                try {
                    openBoothFailureMessage = "Add user to booth api failed with "
                            + new String(error.networkResponse.data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The log carries the class name, the failure type, the status code, the message,
                // the user id and the college name.
                RegisterLog.Companion.registerErrorLog(StoryRecyclerAdapter.class.getSimpleName(),
                        AnalyticsTypes.BOOTH_UPDATE_FAILURE, openBoothFailureStatusCode, openBoothFailureMessage,
                        getUserId(), getCollegeName());

                break;

            case "removeUserFromBoothTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.server_error, Snackbar.LENGTH_SHORT).show();

                // A failed leave sets the card back to member.
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Booth) {
                    Booth currentBooth = (Booth) items.get(selectedPosition);
                    currentBooth.setStatus("member");
                    items.set(selectedPosition, currentBooth);

                    notifyDataSetChanged();
                }

                String closeBoothFailureMessage = "Remove user from booth api failed";
                Integer closeBoothFailureStatusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;

                try {
                    closeBoothFailureMessage = "Remove user from booth api failed with "
                            + new String(error.networkResponse.data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RegisterLog.Companion.registerErrorLog(StoryRecyclerAdapter.class.getSimpleName(),
                        AnalyticsTypes.BOOTH_UPDATE_FAILURE, closeBoothFailureStatusCode, closeBoothFailureMessage,
                        getUserId(), getCollegeName());

                break;

            // A failed headline update puts back the headline saved in previousHeadline and logs
            // the failure the same way as booth failures.
            case "updateHeadlineRequest":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.server_error, Snackbar.LENGTH_SHORT).show();

                if (selectedPosition != -1 && selectedPosition < items.size() &&
                        items.get(selectedPosition) instanceof User) {
                    User user = (User) items.get(selectedPosition);
                    user.setHeadline(previousHeadline);
                    items.set(selectedPosition, user);
                    notifyDataSetChanged();
                }

                String headlineUpdateFailureMessage = "Headline update api failed";
                Integer headlineUpdateFailureStatusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
                try {
                    headlineUpdateFailureMessage = "Headline update api failed with "
                            + new String(error.networkResponse.data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RegisterLog.Companion.registerErrorLog(StoryRecyclerAdapter.class.getSimpleName(),
                        AnalyticsTypes.HEADLINE_UPDATE_FAILURE, headlineUpdateFailureStatusCode, headlineUpdateFailureMessage,
                        getUserId(), getCollegeName());

                break;
        }
    }

    /**
     * Function to handle No network errors.
     *
     * @param requestTag String tag associated with the called API
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        // Offline callbacks close the progress dialog first, like the error callback.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            // Save and remove are undone offline in the same way as on error.
            case "savePostRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story selectedStory = (Story) items.get(selectedPosition);
                    Feed feed = gson.fromJson(selectedStory.getObject(), Feed.class);
                    feed.setSaved(false);
                    selectedStory.setObject(gson.toJson(feed));
                    items.set(selectedPosition, selectedStory);
                    notifyDataSetChanged();
                }
                break;

            case "removePostRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story selectedStory = (Story) items.get(selectedPosition);
                    Feed feed = gson.fromJson(selectedStory.getObject(), Feed.class);
                    feed.setSaved(true);
                    selectedStory.setObject(gson.toJson(feed));
                    items.set(selectedPosition, selectedStory);
                    notifyDataSetChanged();
                }

                break;

            // Offline favourite toggles are not undone; the action is already queued locally, and
            // a broadcast carries what is needed to show the change as an offline reminder.
            case "favouriteRequestTag":
            case "unfavouriteRequestTag":
                if (selectedPosition != -1 && selectedPosition < items.size() && items.get(selectedPosition) instanceof Story) {
                    Story currentStory = (Story) items.get(selectedPosition);

                    Intent intent = new Intent();
                    intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
                    Feed feed = gson.fromJson(currentStory.getObject(), Feed.class);

                    // Events carry the event card type and start and end values built as date and
                    // time joined by a space; other posts carry the reminder type with the posted
                    // time and timing.
                    if (feed.getCategoryId().equals(Constants.CATEGORY_EVENT)) {
                        intent.putExtra("category", CardTypes.userEvent.getName());

                        if (feed.getEvent() != null) {
                            String startDateTime = String.format(Locale.getDefault(), "%s %s",
                                    feed.getEvent().getDateStart(), feed.getEvent().getTimeStart());
                            String endDateTime = String.format(Locale.getDefault(), "%s %s",
                                    feed.getEvent().getDateEnd(), feed.getEvent().getTimeEnd());

                            intent.putExtra("startTime", startDateTime);
                            intent.putExtra("endTime", endDateTime);
                        }
                    } else {
                        intent.putExtra("category", CardTypes.reminder.getName());
                        intent.putExtra("startTime", feed.getPostedTime());
                        intent.putExtra("endTime", feed.getTiming());
                    }

                    intent.putExtra("title", feed.getText());
                    intent.putExtra("parentId", feed.getId());
                    // Sent as 1 or 0 from the state already shown on the card.
                    intent.putExtra("isFavorited", feed.isFavorited() ? 1 : 0);
                    intent.putExtra("type", "offlineReminder");
                    activity.sendBroadcast(intent);
                }
                break;

            case "pollRequestTag":
            case "getPaymentUrlRequestTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
                break;

            // Booth joins and leaves are undone offline as on error, but nothing is logged
            // remotely.
            case "addUserToClosedBoothTag":
            case "addUserToOpenBoothTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();

                if (selectedPosition != -1 && selectedPosition < items.size() &&
                        items.get(selectedPosition) instanceof Booth) {
                    Booth currentBooth = (Booth) items.get(selectedPosition);
                    currentBooth.setStatus("non_member");
                    items.set(selectedPosition, currentBooth);

                    notifyDataSetChanged();
                }
                break;

            case "removeUserFromBoothTag":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();

                if (selectedPosition != -1 && selectedPosition < items.size()
                        && items.get(selectedPosition) instanceof Booth) {
                    Booth currentBooth = (Booth) items.get(selectedPosition);
                    currentBooth.setStatus("member");
                    items.set(selectedPosition, currentBooth);

                    notifyDataSetChanged();
                }
                break;

            // An offline headline update puts the previous headline back without logging.
            case "updateHeadlineRequest":
                Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                        R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();

                if (selectedPosition != -1 && selectedPosition < items.size() &&
                        items.get(selectedPosition) instanceof User) {
                    User user = (User) items.get(selectedPosition);
                    user.setHeadline(previousHeadline);
                    items.set(selectedPosition, user);

                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Function to handle successful responses.
     *
     * @param response   String response from the API
     * @param requestTag String tag associated with the called API
     */
    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // The whole body is parsed as a JSON object first; a body that is not an object throws,
        // and the catch below then skips every case, including those that never use jsonObject.
        try {
            JSONObject jsonObject = new JSONObject(response);
            SQLiteDatabase storiesWriteableDb = storiesDbHandler.getWritableDatabase();
            String res;

            switch (requestTag) {
                // Favourite changes that succeed only ask receivers to refresh reminders.
                case "favouriteRequestTag":
                case "unfavouriteRequestTag": {
                    Intent intent = new Intent();
                    intent.putExtra("type", "reminder");
                    intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
                    activity.sendBroadcast(intent);
                    break;
                }

                case "deleteRequestTag":
                    res = jsonObject.getString("res");

                    // The item at selectedPosition is cast to Story, so it must be the confirmed
                    // card.
                    if (selectedPosition != -1 && selectedPosition < items.size()) {
                        Story currentStory = (Story) items.get(selectedPosition);
                        Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                        if (currentFeed != null) {
                            // The cached story is removed only when the cached post row was
                            // removed.
                            boolean isPostDeleted = postsDbHandler.deletePost(storiesWriteableDb, currentFeed.getId());

                            if (isPostDeleted)
                                storiesDbHandler.deleteStory(storiesWriteableDb, currentFeed.getId());

                            //Request parent activity to refresh the particular position here
                            broadcastFeedRemoved(currentFeed.getId());
                        }

                        // The card leaves the list whatever the server's res value; only the toast
                        // differs.
                        items.remove(selectedPosition);
                        notifyDataSetChanged();
                    }

                    if (res.equals("SUCCESS")) {
                        Toast.makeText(activity, R.string.post_deleted, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, R.string.server_false_response, Toast.LENGTH_LONG).show();
                    }

                    break;
                case "addUserToOpenBoothTag":
                    res = jsonObject.getString("res");

                    // On SUCCESS the host fetches the booth's feed again and the change is
                    // broadcast; UNAUTHORIZED and FAILURE undo the membership. Any other value
                    // leaves the card as it is.
                    switch (res) {
                        case "SUCCESS":
                            storyInteractionListener.getFeedsForBooth();
                            broadcastBoothUpdate("addUserToOpenBoothTag");
                            break;

                        case "UNAUTHORIZED":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.user_unauthorized, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size() &&
                                    items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("non_member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;

                        case "FAILURE":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.server_false_response, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size() &&
                                    items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("non_member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;
                    }
                    break;

                case "removeUserFromBoothTag":
                    res = jsonObject.getString("res");

                    // Same handling for leaving a booth, except that refusals set the card back to
                    // member.
                    switch (res) {
                        case "SUCCESS":
                            storyInteractionListener.getFeedsForBooth();
                            broadcastBoothUpdate("removeUserFromBoothTag");
                            break;

                        case "UNAUTHORIZED":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.user_unauthorized, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size()
                                    && items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;

                        case "FAILURE":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.server_false_response, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size()
                                    && items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;
                    }
                    break;

                case "addUserToClosedBoothTag":
                    res = jsonObject.getString("res");

                    // There is no SUCCESS case, so a successful request keeps the request_sent
                    // status set in changeBoothAccess.
                    switch (res) {
                        case "UNAUTHORIZED":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.user_unauthorized, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size() &&
                                    items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("non_member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;

                        case "FAILURE":
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout),
                                    R.string.server_false_response, Snackbar.LENGTH_SHORT).show();

                            if (selectedPosition != -1 && selectedPosition < items.size() &&
                                    items.get(selectedPosition) instanceof Booth) {
                                Booth currentBooth = (Booth) items.get(selectedPosition);
                                currentBooth.setStatus("non_member");
                                items.set(selectedPosition, currentBooth);

                                notifyDataSetChanged();
                            }
                            break;
                    }
                    break;

                case "getPaymentUrlRequestTag":
                    res = jsonObject.getString("res");

                    // Here res holds the payment URL itself, or FAILURE.
                    if (res == null || res.equals("FAILURE")) {
                        Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.buy_ticket_error,
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        if (selectedPosition != -1 && selectedPosition < items.size()
                                && items.get(selectedPosition) instanceof Story) {
                            Story currentStory = (Story) items.get(selectedPosition);
                            Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                            // The payment screen gets the URL, the event title, the cost and the
                            // feed id; it needs event data on the Feed.
                            Intent intent = new Intent(activity, PaymentWebViewActivity.class);
                            intent.putExtra("paymentUrl", res);
                            intent.putExtra("eventTitle", currentFeed.getText());
                            intent.putExtra("eventCost", currentFeed.getEvent().getCost());
                            intent.putExtra("feedId", currentFeed.getId());
                            activity.startActivity(intent);
                        } else {
                            Snackbar.make(activity.findViewById(R.id.coordinatorLayout), R.string.buy_ticket_error,
                                    Snackbar.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case "updateHeadlineRequest":
                    if (selectedPosition != -1 && selectedPosition < items.size() &&
                            items.get(selectedPosition) instanceof User) {
                        User user = (User) items.get(selectedPosition);
                        // The profile is cached only when the card shows the logged-in user, and
                        // then the change is broadcast.
                        cacheUserIfCurrent(user);
                        broadcastUserUpdate(user);
                    }

                    break;

                case "pollRequestTag":
                    if (selectedPosition != -1 && selectedPosition < items.size()
                            && items.get(selectedPosition) instanceof Story) {
                        Story selectedStory = (Story) items.get(selectedPosition);
                        Feed selectedFeed = gson.fromJson(selectedStory.getObject(), Feed.class);

                        // After a vote goes through, the poll leaves the local cache and the list,
                        // and receivers are told it was removed.
                        boolean isPollPostDeleted = postsDbHandler.deletePost(storiesWriteableDb, selectedFeed.getId());

                        if (isPollPostDeleted)
                            storiesDbHandler.deleteStory(storiesWriteableDb, selectedFeed.getId());

                        //Request parent activity to refresh the particular position here
                        items.remove(selectedPosition);
                        broadcastFeedRemoved(selectedFeed.getId());
                        notifyDataSetChanged();
                    }
                    break;

                case "addEventRegistrationTag":

                    Type eventRegType = new TypeToken<UserEventRegisteredDto>() {
                    }.getType();
                    UserEventRegisteredDto userEventRegisteredDto = gson.fromJson(response, eventRegType);

                    // Any status other than OFFLINE or UNPAID shows the server's message in
                    // sentence case; for example "REGISTRATION CLOSED" becomes "Registration
                    // closed".
                    if (!(userEventRegisteredDto.getStatus().equals("OFFLINE") ||
                            userEventRegisteredDto.getStatus().equals("UNPAID"))) {
                        String message = userEventRegisteredDto.getMessage() != null ? userEventRegisteredDto.getMessage() :
                                activity.getString(R.string.unknown_error_has_occurred);
                        message = message.substring(0, 1).toUpperCase() + message.substring(1).toLowerCase();

                        AlertUtil.getAlertDialog(activity, null, message, activity.getString(android.R.string.ok))
                                .setPositiveButton(android.R.string.ok,
                                        (alertDialog, which) -> dismissAlertDialog(alertDialog, which)).show();
                    } else {
                        if (selectedPosition != -1 && selectedPosition < items.size()
                                && items.get(selectedPosition) instanceof Story) {
                            Story currentStory = (Story) items.get(selectedPosition);
                            Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);

                            if (currentFeed.getEvent() != null) {
                                // OFFLINE and UNPAID mark the event booked with 1 on the card.
                                currentFeed.getEvent().setBooked(1);
                                currentStory.setObject(gson.toJson(currentFeed));
                                items.set(selectedPosition, currentStory);
                                notifyDataSetChanged();
                            }
                        }
                    }
                    break;

                case "cancelEventRegistrationTag":
                    Type cancelEventRegType = new TypeToken<UserEventRegisteredDto>() {
                    }.getType();
                    UserEventRegisteredDto userEventCancelledDto = gson.fromJson(response, cancelEventRegType);

                    // An OK cancellation marks the event with booked -1; any other status shows
                    // the server's message or the generic text.
                    if (userEventCancelledDto.getStatus().equals("OK")) {
                        if (selectedPosition != -1 && selectedPosition < items.size()
                                && items.get(selectedPosition) instanceof Story) {
                            Story currentStory = (Story) items.get(selectedPosition);
                            Feed currentFeed = gson.fromJson(currentStory.getObject(), Feed.class);
                            currentFeed.getEvent().setBooked(-1);
                            currentStory.setObject(gson.toJson(currentFeed));
                            items.set(selectedPosition, currentStory);
                            notifyDataSetChanged();
                        }
                    } else {
                        String message = userEventCancelledDto.getMessage() != null ? userEventCancelledDto.getMessage() :
                                activity.getString(R.string.unknown_error_has_occurred);

                        AlertUtil.getAlertDialog(activity, null, message, activity.getString(android.R.string.ok))
                                .setPositiveButton(android.R.string.ok,
                                        (alertDialog, which) -> dismissCancelDialog(alertDialog, which)).show();
                    }
                    break;

                // Unsaving broadcasts the post's removal but keeps the card in this list.
                case "removePostRequestTag":
                    if (selectedPosition != -1 && selectedPosition < items.size()) {
                        Story removedStory = (Story) items.get(selectedPosition);
                        broadcastFeedRemoved(gson.fromJson(removedStory.getObject(), Feed.class).getId());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function to set the search query and refresh the list.
     *
     * @param query String search query
     */
    public void setSearchQuery(String query) {
        // Stored, then the list is rebuilt and rebound; the list is not searched with it.
        searchQuery = query;
        refreshStories();
    }

    /**
     * Function to filter the feed list based on category.
     *
     * @param category String category name selected
     */
    public void setSelectedCategory(String category) {
        // A category set from outside filters the list and scrolls to the top, but unlike an icon
        // tap it does not update the header text.
        this.selectedCategory = category;
        refreshStories();
        scrollToPosition(0);
    }

    /**
     * Function to replace {@link #pendingItems} with the newly fetched stories.
     */
    public void updateStoryList(List<Object> newStoryList) {
        // The new stories replace the pending copy and the list is rebuilt. An empty new list
        // empties pendingItems, and then the displayed items are left as they were.
        pendingItems.clear();
        pendingItems.addAll(newStoryList);
        refreshStories();
    }

    /**
     * Function to update user headline in the list.
     *
     * @param headline Headline to be updated
     * @param position Integer position of the feed
     */
    @Override
    public void updateUserHeadline(String headline, int position) {
        // Only user header cards are updated; this local variable hides the currentUser field
        // within this method.
        if (position != -1 && position < items.size() && items.get(position) instanceof User) {
            selectedPosition = position;
            User currentUser = (User) items.get(position);

            // Kept so the failure and offline handlers can restore it.
            previousHeadline = currentUser.getHeadline();
            currentUser.setHeadline(headline);

            items.set(position, currentUser);
            notifyDataSetChanged();

            if (progressDialog != null)
                progressDialog.show();
            // Sent with a freshly read token; the result is handled under updateHeadlineRequest.
            UserManagementApiService.updateUserHeadline("updateHeadlineRequest",
                    currentUser.getUkid(), Utils.getToken(activity), headline, StoryRecyclerAdapter.this, activity);
        }
    }

    /**
     * Function to get total count of items in list.
     *
     * @return Integer feeds count
     */
    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return items != null ? items.size() : 0;
    }

    /**
     * Function to return unique feed id.
     *
     * @param position Integer position of the item
     * @return Long id of the feed at the position
     */
    @Override
    public long getItemId(int position) {
        // Uses the Story's id, so the position must hold a Story; a header item there would fail
        // the cast.
        return items != null ? ((Story) items.get(position)).getId() : -1;
    }

    /**
     * Function to get the search query text.
     *
     * @return String search query from search box
     */
    public String getQueryText() {
        // Returns the query stored by setSearchQuery, which may be null.
        return searchQuery;
    }

    /**
     * Function to set the click listener for grid item click.
     *
     * @param listener {@link OnItemClickListener<Feed>} value
     */
    public void setOnItemClickListener(OnItemClickListener<Feed> listener) {
        // Must be set before image or video taps, which call it without a null check.
        this.itemClickListener = listener;
    }

    public void setOnStoryInteractionListener(StoryRecyclerAdapter.OnStoryInteractionListener listener) {
        // Must be set before any list refresh or category tap, both of which call it without a
        // null check.
        this.storyInteractionListener = listener;
    }

    private static void dismissEventDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAlertDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Listener method invoked on successful poll option selection
     */
    private void onPollSelectionMade(Feed feed, int position, String pollOption, int optionId) {
        // A fresh vote starts the undo snackbar, which sends the vote only if it times out.
        showPollVoteSnackbar(feed, pollOption, optionId, position);
    }

    /**
     * Listener method invoked on successful poll option selection
     */
    private void onPollSelectionUndoable(Feed feed, int position, String pollOption, int optionId) {
        // A vote chosen after undo goes through the same snackbar, so it gets a new countdown
        // before it is sent.
        showPollVoteSnackbar(feed, pollOption, optionId, position);
    }

    /**
     * Interface to have functions to handle click events on elements in the feed item.
     */
    public interface OnStoryInteractionListener {
        /**
         * Called from the header image with the admin flag from bindHeaderCard.
         */
        void onProfilePicClick(View view, boolean isAdmin);

        /**
         * Gets the selected category, "questions" for polls, or null when the filter is cleared.
         */
        void setCategoryHeaderText(String category);

        /**
         * Called after joining or leaving an open booth succeeds, so the host can reload that
         * booth's feed.
         */
        void getFeedsForBooth();

        /**
         * Called after every refresh; true when the list is null or empty.
         */
        void setEmptyStoryTextView(boolean isEnabled);
    }
}
