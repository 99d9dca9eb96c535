/*
 * Drives the detail screen of a single post: a RecyclerView whose list holds the post as a Feed at
 * index 0, followed by Comment rows. getItemViewType and onCreateViewHolder pick a layout and
 * holder for each row. onBindViewHolder sends each Feed, by its category id, to one of four binder
 * methods, and each Comment to the comment binder, which attach the shared click-listener fields
 * below. Most listeners read the post back from index 0, change it in memory, call
 * notifyDataSetChanged, write the action to the local SQLite tables and post it to the server with
 * this adapter as the ResponseListener. The three response callbacks switch on the request tag to
 * dismiss the shared progress dialog, show messages and roll back the in-memory changes when a
 * request fails.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.feedmanagement.ActedUsersListActivity;
import com.privatra.collpoll.feedmanagement.EventRegistrationActivity;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.FiltersActivity;
import com.privatra.collpoll.feedmanagement.PostActionsActivity;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.ReportingTypes;
import com.privatra.collpoll.feedmanagement.dto.UserEventRegisteredDto;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultiplePollQuestionsActivity;
import com.privatra.collpoll.feedmanagement.postmoderation.PostModerationActivity;
import com.privatra.collpoll.feedmanagement.share.SharePostFragment;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.postmanagement.CommentOptionsListAdapter;
import com.privatra.collpoll.postmanagement.CommentReplyActivity;
import com.privatra.collpoll.postmanagement.EditCommentActivity;
import com.privatra.collpoll.postmanagement.EditPostActivity;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.PostOptionsDialog;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.ShareUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains methods to create a RecyclerAdapter.
 *
 */
public class ExpandedFeedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResponseListener{

    /**
     * Host activity. It is used as the Context, to start activities for a result, and is cast to
     * AbstractActivity in several handlers and to OnFeedUpdateListener in the constructor, so the
     * host must be both.
     */
    private Activity activity;
    /**
     * Mixed list the adapter renders and mutates. The constructor keeps the caller's reference
     * rather than a copy, so removals made here (a deleted comment) show up in the caller's list
     * too. Nearly every listener assumes index 0 holds the post as a Feed.
     */
    private ArrayList<Object> dataStore;
    /**
     * A single non-cancelable dialog shared by the blocking requests (delete post, delete comment,
     * cancel registration). Every response callback dismisses it first, whatever the tag.
     */
    private ProgressDialog progressDialog;
    /**
     * Loaded once in the constructor. shareCountClickListener compares its ukid with the poster's
     * id to decide whether the current user may open the share list.
     */
    private User currentUser;
    private Gson gson;
    private FragmentManager fragmentManager;
    /**
     * selectedItemPosition is the list index of the comment picked in the options popup, with -1
     * meaning none; the delete-comment success handler removes that index. mediaPosition is the
     * media-list index of the last drive toggle, kept so the drive error handlers can revert that
     * same entry.
     */
    private Integer selectedItemPosition = -1, mediaPosition = -1;
    /**
     * Category id of the most recently bound Feed. onBindViewHolder copies it onto each Comment it
     * binds, so a comment bound before any Feed gets null.
     */
    private Integer lastCategoryId;

    /**
     * These are compile-time constants, so the switch in onCreateViewHolder can use them as case
     * labels. The four generic values all map to the same layout and holder and differ only as
     * type keys.
     */
    private final int viewTypeComment = 1,
            viewTypeNotice = 2,
            viewTypeMultipleQuestion = 3,
            viewTypeEvent = 4,
            viewTypeGeneric = 5,
            viewTypeGenericAlt = 6,
            viewTypeGenericThird = 7,
            viewTypeGenericFourth = 8;
    /**
     * The host activity under another type. Every call in this class passes true, after any local
     * change to the post or to its saved, favourite, push, acknowledgement, drive or registration
     * state.
     */
    private ExpandedFeedRecyclerAdapter.OnFeedUpdateListener feedUpdateListener;

    /**
     * The cast of activity to OnFeedUpdateListener throws ClassCastException at construction if the
     * activity does not implement it. The progress dialog is built once here and reused by every
     * blocking request, and the user and Gson instance are also fetched once.
     */
    public ExpandedFeedRecyclerAdapter(Activity activity, FragmentManager fm, ArrayList<Object> list) {
        this.activity = activity;
        this.fragmentManager = fm;
        this.dataStore = list;
        this.feedUpdateListener = (OnFeedUpdateListener) activity;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        currentUser = Utils.getUserDetails(activity);
        gson = CollPollApplication.getInstance().getGson();
    }

    /**
     * Lets the host learn that the post was changed from this screen; this adapter only ever
     * reports true.
     */
    public interface OnFeedUpdateListener {
        void setFeedUpdateStatus(boolean status);
    }

    /**
     * Each view type selects one layout and one holder class. getItemViewType only returns the
     * eight constants, so one of the cases always matches and the holder is never left null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case viewTypeNotice:
                v = inflater.inflate(R.layout.layout_recycler_feed_notice_expanded, parent, false);
                viewHolder = new NoticeFeedViewHolder(v, activity);
                break;

            case viewTypeMultipleQuestion:
                v = inflater.inflate(R.layout.layout_recycler_feed_multiple_question_expanded, parent, false);
                viewHolder = new MultipleQuestionFeedViewHolder(v, activity);
                break;

            case viewTypeEvent:
                v = inflater.inflate(R.layout.layout_recycler_feed_event_expanded, parent, false);
                viewHolder = new EventFeedViewHolder(v, activity);
                break;

            case viewTypeComment:
                v = inflater.inflate(R.layout.layout_recycler_comment, parent, false);
                viewHolder = new CommentViewHolder(v, activity);
                break;

            // All four generic types fall together to the same layout and GenericFeedViewHolder.
            case viewTypeGeneric:
            case viewTypeGenericAlt:
            case viewTypeGenericThird:
            case viewTypeGenericFourth:
                v = inflater.inflate(R.layout.layout_recycler_feed_generic_expanded, parent, false);
                viewHolder = new GenericFeedViewHolder(v, activity);
                break;
        }
        return viewHolder;
    }

    /**
     * Binds by runtime class rather than by view type. A Feed goes to a binder chosen by its
     * category id, and a Comment goes to the comment binder after taking the category of the last
     * bound Feed. Each cast assumes getItemViewType built the matching holder for this row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rejects the no-position marker, a missing list and stale positions past the end, leaving
        // the holder as it is.
        if (position == -1 || dataStore == null || position >= dataStore.size()) {
            return;
        }

        if (dataStore.get(position) instanceof Feed) {
            Feed feed = (Feed) dataStore.get(position);
            if (feed != null) {
                // Stored in the field so comment rows bound after this post can copy it.
                lastCategoryId = feed.getCategoryId();
                if (lastCategoryId != null) {
                    // Holders are chosen by the post's category id
                    switch (lastCategoryId) {
                        case Constants.CATEGORY_EVENT:
                            bindEventFeedViewHolder((EventFeedViewHolder) holder, feed);
                            break;

                        case Constants.CATEGORY_NEWS:
                        case Constants.CATEGORY_GENERAL:
                        case Constants.CATEGORY_ACADEMIC:
                            bindGenericFeedViewHolder((GenericFeedViewHolder) holder, feed);
                            break;

                        case Constants.CATEGORY_POLL:
                            // For category 65 a multiple-question post goes to its own binder and
                            // a post with no options goes to the generic binder. A post with, say,
                            // three options that is not multiple-question matches neither branch
                            // and is not bound.
                            if (feed.isMultipleQuestion()) {
                                bindMultipleQuestionFeedViewHolder((MultipleQuestionFeedViewHolder) holder, feed);
                            } else if (feed.getOptions() == null || feed.getOptions().size() == 0) {
                                bindGenericFeedViewHolder((GenericFeedViewHolder) holder, feed);
                            }
                            break;

                        case Constants.CATEGORY_NOTICE:
                            bindNoticeFeedViewHolder((NoticeFeedViewHolder) holder, feed);
                            break;
                    }
                }
            }
        }

        else if (dataStore.get(position) instanceof Comment) {
            Comment comment = (Comment) dataStore.get(position);
            if (comment != null) {
                // The comment's category is overwritten with the post's category before binding,
                // so whatever category the Comment carried is replaced.
                comment.setCategoryId(lastCategoryId);
                bindCommentViewHolder((CommentViewHolder) holder, comment, position);
            }
        }
    }


    /**
     * For any Feed row the type is decided from the element at index 0, tested in a fixed order: a
     * notice wins, then multiple-question, then an event, then categories 59, 55 and 60, then 65
     * with no options. Example: a post with both an event and category 55 yields viewTypeEvent,
     * because the event test comes first. Out-of-range positions and Feeds matching no test fall
     * back to viewTypeNotice.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == -1 || dataStore == null || position >= dataStore.size()) {
            return viewTypeNotice;
        }

        if (dataStore.get(position) instanceof Feed) {
            // Reads index 0 rather than position; since the post sits at index 0, both name the
            // same object in the usual layout.
            Feed feed = (Feed) dataStore.get(0);
            if (feed.getNotice() != null) {
                return viewTypeNotice;
            }
            if (feed.isMultipleQuestion()) {
                return viewTypeMultipleQuestion;
            }
            if (feed.getEvent() != null) {
                return viewTypeEvent;
            }
            if (feed.getCategoryId() != null){
                if (feed.getCategoryId().equals(Constants.CATEGORY_GENERAL) ) {
                    return viewTypeGeneric;
                } else if (feed.getCategoryId().equals(Constants.CATEGORY_NEWS) ) {
                    return viewTypeGenericAlt;
                } else if (feed.getCategoryId().equals(Constants.CATEGORY_ACADEMIC)) {
                    return viewTypeGenericThird;
                }
                else if (feed.getCategoryId().equals(Constants.CATEGORY_POLL)){
                    // A category-65 post that has options does not return here and falls through
                    // to viewTypeNotice at the end.
                    if (feed.getOptions() == null || feed.getOptions().size() == 0)
                        return viewTypeGenericFourth;
                }
            }
        }
        else if (dataStore.get(position) instanceof Comment ) {
            return viewTypeComment;
        }
        return viewTypeNotice;
    }

    /**
     * Fills a notice post. The shared-with divider, the shared-with text and the story container
     * are always hidden, then the header, the notice body and the acknowledgement state and counts
     * are set, and the listeners are attached. Listeners given together with the feed later read
     * it back with view.getTag(), so they depend on the holder attaching the feed to the clicked
     * view.
     */
    private void bindNoticeFeedViewHolder(NoticeFeedViewHolder holder, Feed feed) {
        holder.setFeedSharedWithDividerVisibility(View.GONE);
        holder.setFeedSharedWithTextViewVisibility(View.GONE);
        holder.setFeedStoryContainerVisibility(View.GONE);

        if (feed != null) {
            holder.setFeedIconResId(Utils.getCategoryIconResId(feed.getCategoryId()));
            holder.setFeedBoothName(feed.getBoothName());
            holder.setFeedPostedTimeTextView(Utils.formatDateTime(feed.getPostedTime()));
            // The notice reference is passed as the second title argument; it is null when the
            // post has no notice.
            holder.setFeedTitle(feed.getText(), feed.getNotice() != null ? feed.getNotice().getReference() : null, null);
            // An empty string replaces a missing notice so the content view is cleared instead of
            // keeping a recycled value.
            holder.setContent(feed.getNotice() != null ? feed.getNotice().getDescription() : "");
            // Whether the acknowledgement control appears depends on both the poster's id and the
            // post's acknowledgement flag; the holder decides how.
            holder.setAcknowledgmentVisibility(feed.getPostedById(), feed.isAcknowledgement());
            holder.setAcknowledgmentStatus(feed.isAcknowledged());
            holder.updateAcknowledgedCount(feed);

            holder.updateComments(feed);
            holder.setSharedByDetails(feed);
            holder.updateShares(feed);
            holder.updateSeenByCount(feed);

            //Listeners
            holder.setAcknowledgmentClickListener(acknowledgeClickListener);
            holder.setFooterAcknowledgmentClickListener(showAcknowledgedUsersClickListener);
            holder.setSaveClickListener(addToDriveClickListener);
            holder.setMediaClickListener(mediaClickListener);
            holder.setDownloadsClickListener(signedDownloadClickListener);
            holder.setPreviewClickListener(signedPreviewClickListener);
            holder.setAttachments(feed);
            holder.setDropdownClickListener(postOptionsClickListener);
            holder.setPostedByClickListener(postedByClickListener, feed);
            holder.setSharedByClickListener(sharedByClickListener, feed);
            holder.setBoothNameClickListener(boothNameClickListener, feed);
            holder.setSharedFooterClickListener(shareClickListener, feed);
            holder.setShareCountClickListener(shareCountClickListener, feed);
            holder.setSeenByCountClickListener(seenByClickListener, feed);
        }
    }

    /**
     * Fills an event post. It hides the same three views as the notice binder, then sets event
     * fields. Venue, speakers, date and registration deadline fall back to empty strings when
     * their source is missing. Several controls share eventRegistrationClickListener, which acts
     * on the event's booked state.
     */
    private void bindEventFeedViewHolder(EventFeedViewHolder holder, Feed feed) {
        holder.setFeedSharedWithDividerVisibility(View.GONE);
        holder.setFeedSharedWithTextViewVisibility(View.GONE);
        holder.setFeedStoryContainerVisibility(View.GONE);

        if (feed != null) {
            holder.setFeedIconResId(Utils.getCategoryIconResId(feed.getCategoryId()));
            holder.setFeedBoothName(feed.getBoothName());
            holder.setFeedPostedTimeTextView(Utils.formatDateTime(feed.getPostedTime()));
            holder.setFeedTitle(feed.getText(), null, null);
            holder.setContent(feed.getEvent() != null ? feed.getEvent().getEventDescription() : "");
            holder.setCommentInfo(feed);
            holder.setEventCoverMedia(feed);
            holder.setEventCoverMediaClickListener(imagePreviewClickListener);
            holder.setFeedDetails(feed);
            holder.setUpvoteCountClickListener(pushCountClickListener, feed);
            holder.setEventVenue(feed.getEvent() != null ? feed.getEvent().getVenue() : "" );
            holder.setEventSpeakers(feed.getEvent() != null ? feed.getEvent().getSpeaker() : "" );
            holder.setEventCost(feed.getEvent().getCost() != null ? feed.getEvent().getCost() : "");
            holder.setEventDateInfo(feed.getEventDateTime() != null ? feed.getEventDateTime() : "" );
            holder.setEventParticipation(feed);
            // The last registration date and time both come from the event information, and each
            // becomes an empty string when that information is absent.
            holder.setRegistrationDeadline(
                    feed.getEventInformation() != null ? feed.getEventInformation().getLastRegDate() : "",
                    feed.getEventInformation() != null ? feed.getEventInformation().getLastRegTime() : ""
            );

            holder.setSharedByDetails(feed);
            holder.setShareInfo(feed);
            holder.setSeenByCount(feed);
            holder.setEventTiming(feed);

            // Add Listeners
            holder.setSaveClickListener(addToDriveClickListener);
            holder.setPreviewImageClickListener(mediaClickListener);
            holder.setDownloadsClickListener(signedDownloadClickListener);
            holder.setPreviewClickListener(signedPreviewClickListener);
            holder.setAttachments(feed);
            holder.setUpvoteInfo(feed);

            holder.setDropdownClickListener(postOptionsClickListener);
            holder.setPostedByClickListener(postedByClickListener, feed);
            holder.setSharedByClickListener(sharedByClickListener, feed);
            holder.setBoothNameClickListener(boothNameClickListener, feed);
            holder.setSharedFooterClickListener(shareClickListener, feed);
            holder.setShareCountClickListener(shareCountClickListener, feed);
            holder.setSeenByCountClickListener(seenByClickListener, feed);

            // The media click, the buy-ticket button and the ticket count all open the same
            // registration flow, so its outcome depends only on the booked state, not on which
            // control was tapped.
            holder.setMediaClickListener(eventRegistrationClickListener);
            holder.setEventPaymentLayout(feed);
            holder.setUpvoteClickListener(pushClickListener, feed);
            holder.setBuyTicketClickListener(eventRegistrationClickListener, feed);
            holder.buyTicketCountClickListener(eventRegistrationClickListener,feed);
            // The reminded count and the remind-me control both toggle the favourite state.
            holder.setRemindedCountClickListener(favoriteClickListener, feed);
            holder.setRemindMeClickListener(favoriteClickListener, feed);

        }
    }

    /**
     * Fills a multiple-question post. Only the story container is hidden. The call-to-action
     * button opens the questions screen through multipleQuestionClickListener, and the description
     * falls back to an empty string.
     */
    private void bindMultipleQuestionFeedViewHolder(MultipleQuestionFeedViewHolder holder, Feed feed) {
        holder.setFeedStoryContainerVisibility(View.GONE);

        if (feed != null) {
            holder.setFeedIconResId(Utils.getCategoryIconResId(feed.getCategoryId()));
            holder.setFeedBoothName(feed.getBoothName());
            holder.setFeedPostedTimeTextView(Utils.formatDateTime(feed.getPostedTime()));
            holder.setFeedTitle(feed.getText(), feed.getNotice() != null ? feed.getNotice().getReference() : null, null);
            holder.setDescription(feed.getDescription()!= null ? feed.getDescription() : "");
            holder.setSharedByDetails(feed);

            holder.updateCallToAction(feed);
            holder.updateQuestionCount(feed);

            holder.setDropdownClickListener(postOptionsClickListener);
            holder.setPostedByClickListener(postedByClickListener, feed);
            holder.setBoothNameClickListener(boothNameClickListener, feed);
            holder.setCallToActionClickListener(multipleQuestionClickListener, feed);
        }
    }

    /**
     * Fills the generic post layout used by categories 55, 59, 60 and option-less 65. Unlike the
     * other binders it changes no visibility first.
     */
    private void bindGenericFeedViewHolder(GenericFeedViewHolder holder, Feed feed) {
        if (feed != null) {

            holder.setFeedIconResId(Utils.getCategoryIconResId(feed.getCategoryId()));
            holder.setFeedBoothName(feed.getBoothName());
            holder.setFeedPostedTimeTextView(Utils.formatDateTime(feed.getPostedTime()));
            // Text only; the second content argument is always null here.
            holder.setFeedContent(feed.getText(), null);
            holder.bindComments(feed);
            holder.setUpvoteCountClickListener(pushCountClickListener, feed);
            holder.setSharedByDetails(feed);
            holder.bindShares(feed);
            holder.bindSeenBy(feed);
            holder.bindTiming(feed);

            // Listeners
            holder.setDriveClickListener(addToDriveClickListener);
            holder.setMediaPreviewClickListener(mediaClickListener);
            holder.setDownloadCountClickListener(signedDownloadClickListener);
            holder.setPreviewClickListener(signedPreviewClickListener);
            holder.bindMediaList(feed);
            holder.bindWeblink(feed.getWeblink());
            holder.bindUpvotes(feed);

            // The delete control opens the full post-options dialog, not a direct delete; deletion
            // still needs the confirmation shown by onDeleteClicked.
            holder.setDeleteClickListener(postOptionsClickListener);
            holder.setPostedByClickListener(postedByClickListener, feed);
            holder.setSharedByClickListener(sharedByClickListener, feed);
            holder.setBoothNameClickListener(boothNameClickListener, feed);
            holder.setSharedFooterClickListener(shareClickListener, feed);
            holder.setShareCountClickListener(shareCountClickListener, feed);
            holder.setSeenByCountClickListener(seenByClickListener, feed);

            holder.setUpvoteClickListener(pushClickListener, feed);
            holder.setRemindedCountClickListener(favoriteClickListener, feed);
            holder.setRemindMeClickListener(favoriteClickListener, feed);

        }
    }

    /**
     * Fills one comment row. The row's adapter position is handed to setOptions along with the
     * options listener, which later reads the clicked view's id as the comment's list index.
     */
    private void bindCommentViewHolder(CommentViewHolder holder, Comment comment,int position) {
        if (comment != null) {

            holder.setUserName(comment.getName());
            holder.loadUserPic(comment.getPhoto());
            holder.setContent(comment.getContent());
            holder.setReplyCount(comment.getReplies());
            holder.updateOptionsVisibility(comment);
            holder.setPostedTime(comment.getTime());

            // Listeners
            holder.setReplyClickListener(replyToCommentClickListener, comment);
            holder.setReplyCountClickListener(replyToCommentAltClickListener, comment);
            holder.setUserNameClickListener(commenterFilterClickListener, comment);
            holder.setOptions(commentOptionsClickListener, comment, position);
        }
    }

    /**
     * Opens a popup of comment actions anchored at the tapped control. The view's id is stored as
     * the list index to remove if a later delete succeeds, and its tag must be the Comment.
     */
    private View.OnClickListener commentOptionsClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onClick(View view) {
            selectedItemPosition = view.getId();
            final Comment comment = (Comment) view.getTag();
            ListPopupWindow listPopupWindow = new ListPopupWindow(activity);
            listPopupWindow.setAnchorView(view);
            // The "comment" argument selects which option set CommentOptionsListAdapter supplies.
            final CommentOptionsListAdapter commentOptionsAdapter = new CommentOptionsListAdapter(activity, "comment");
            listPopupWindow.setAdapter(commentOptionsAdapter);
            listPopupWindow.setDropDownGravity(Gravity.END);

            // Sizing the popup to its widest row keeps it from taking the anchor's width, which
            // may be narrower than the option labels.
            int contentWidth = measureContentWidth(commentOptionsAdapter);
            listPopupWindow.setContentWidth(contentWidth);

            listPopupWindow.setModal(true);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Chooses the action by the visible label text, so the labels from
                    // CommentOptionsListAdapter must be exactly "Edit" or "Delete"; any other
                    // label just closes the popup.
                    switch (((TextView)view.findViewById(R.id.commentOptionsTextView)).getText().toString()) {
                        case "Edit":
                            editComment(comment);
                            break;
                        case "Delete":
                            deleteComment(comment);
                            break;
                    }
                    listPopupWindow.dismiss();
                }
            });
            listPopupWindow.show();
        }
    };

    /**
     * Opens PostOptionsDialog for the post at index 0, passing position 0 because the post is the
     * first row. An empty list or a non-Feed first element does nothing.
     */
    private View.OnClickListener postOptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                Feed currentFeed = (Feed) dataStore.get(0);

                // Open Post options dialog
                PostOptionsDialog postOptionsDialog = new PostOptionsDialog(activity, 0, currentFeed);
                postOptionsDialog.setOnPostOptionsClickListener(postOptionsListener);
                postOptionsDialog.show();
            }
        }
    };

    /**
     * Handles the choices made in PostOptionsDialog. Save, edit and delete act on the post at
     * index 0; manage, take-down and report start other screens with the given id or feed.
     */
    private PostOptionsDialog.OnPostOptionsClickListener postOptionsListener = new PostOptionsDialog.OnPostOptionsClickListener() {
        @Override
        public void onSaveClicked(boolean isSaved, int position, Feed feed) {
            User user = CollPollApplication.getInstance().getUser();
            // A screen that is no longer alive, or a list without a Feed first, ignores the tap.
            if (((AbstractActivity)activity).isActivityAlive() && dataStore != null && dataStore.size() > 0
                    && dataStore.get(0) instanceof Feed) {
                if (isSaved) {
                    ((Feed) dataStore.get(0)).setSaved(false);
                    notifyDataSetChanged();
                    FeedManagementApiService.removePost("removePostRequestTag", Utils.getToken(activity),
                            feed.getId(), user.getUkid(), ExpandedFeedRecyclerAdapter.this, activity);
                } else {
                    ((Feed) dataStore.get(0)).setSaved(true);
                    notifyDataSetChanged();
                    FeedManagementApiService.savePost("savePostRequestTag", Utils.getToken(activity),
                            feed.getId(), user.getUkid(), ExpandedFeedRecyclerAdapter.this, activity);
                }
            }
        }

        // feedId is not used; the whole Feed from index 0 is sent to EditPostActivity, and request
        // code 33 identifies the result when it returns to the activity.
        @Override
        public void onEditClicked(int feedId) {
            if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                Intent intent = new Intent(activity, EditPostActivity.class);
                Feed feedToBeEdited = (Feed) dataStore.get(0);
                intent.putExtra("post", feedToBeEdited);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_POST_ACTIVITY);
            }
        }

        // A feedId of -1 does nothing. Otherwise a confirmation dialog is shown, and only its
        // positive button starts the delete request, whose success handler closes the activity.
        @Override
        public void onDeleteClicked(final int position, final int feedId) {
            if (((AbstractActivity)activity).isActivityAlive()) {
                if (feedId != -1) {

                    AlertUtil.getAlertDialog(activity,
                            activity.getResources().getString(R.string.post_delete_confirm),
                            activity.getResources().getString(R.string.delete_action_confirmation),
                            activity.getResources().getString(android.R.string.ok))
                            .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Delete post
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                            PostManagementApiService.deletePost("deleteRequestTag", feedId, Utils.getToken(activity),
                                    ExpandedFeedRecyclerAdapter.this, activity);
                        }
                    }).show();
                }
            }
        }

        // Opens event management with the feed passed in by the dialog, not the one at index 0.
        @Override
        public void onManageClicked(int feedId, Feed feed) {
            Intent intent=new Intent(activity , EventManagementActivity.class);
            intent.putExtra("EventFeed", feed);
            activity.startActivity(intent);
        }

        @Override
        public void onPollClicked(int feedId, Feed feed) { /* Do nothing*/ }

        // Take-down and report open the same moderation screen and differ only in the
        // ReportingTypes value passed.
        @Override
        public void onTakeDownClicked(int feedId) {
            openPostModeration(feedId, ReportingTypes.moderation);
        }

        @Override
        public void onReportClicked(int feedId) {
            openPostModeration(feedId, ReportingTypes.report);
        }
    };

    /**
     * Acknowledging is one-way: there is no undo branch. The request is built first, the post is
     * marked acknowledged and redrawn, the action and the post's new state are written locally,
     * and then the action is sent. A failed request sets acknowledged back to false.
     */
    private View.OnClickListener acknowledgeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                feedUpdateListener.setFeedUpdateStatus(true);
                PostsDbHandler database = new PostsDbHandler(activity);
                FeedActionsDbHandler feedActionsDbHandler = new FeedActionsDbHandler(activity);
                SQLiteDatabase actionWritableDatabase = feedActionsDbHandler.getWritableDatabase();
                Feed feed = (Feed) dataStore.get(0);
                ActionRequest actionRequest = FeedActions.constructActionRequest("acknowledgement",
                        Utils.getToken(activity), feed, null, null);
                feed.setAcknowledged(true);
                notifyDataSetChanged();
                feedActionsDbHandler.insertAction(actionWritableDatabase, actionRequest);
                // The posts update runs on the database handle opened by FeedActionsDbHandler, so
                // both writes go through the same SQLiteDatabase instance.
                database.updateAcknowledgements(actionWritableDatabase, feed.getId(), true);
                FeedActions.postAction("addAcknowledgmentTag", actionRequest,
                        ExpandedFeedRecyclerAdapter.this, activity);
            }
        }
    };

    /**
     * Opens the list of users who acknowledged this post, using the post id and the acknowledge
     * action string as extras.
     */
    private View.OnClickListener showAcknowledgedUsersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                Feed feed = (Feed) dataStore.get(0);
                if (feed != null) {
                    Intent actedUsersListIntent = new Intent(activity, ActedUsersListActivity.class);
                    actedUsersListIntent.putExtra("feedId", feed.getId());
                    actedUsersListIntent.putExtra("action", activity.getString(R.string.action_acknowledge));
                    activity.startActivity(actedUsersListIntent);
                }
            }
        }
    };

    /**
     * Toggles the favourite (reminder) state of the post. The action name and request tag are
     * chosen from the state before the change, then the flag is flipped, stored locally and sent.
     * Example: a favourited post builds "undo-favorite" with tag "unfavouriteRequestTag" and then
     * becomes unfavourited. A refresh broadcast follows carrying the new state.
     */
    private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                Feed feed = (Feed) dataStore.get(0);
                if (feed != null) {
                    feedUpdateListener.setFeedUpdateStatus(true);
                    PostsDbHandler postsDbHandler = new PostsDbHandler(activity);
                    FeedActionsDbHandler feedActionsDbHandler = new FeedActionsDbHandler(activity);
                    SQLiteDatabase actionWritableDatabase = feedActionsDbHandler.getWritableDatabase();
                    ActionRequest actionRequest;
                    String requestTag;
                    if (feed.isFavorited()) {
                        // Un-favouriting
                        actionRequest = FeedActions.constructActionRequest("undo-favorite",
                                Utils.getToken(activity), feed, null, null);
                        requestTag = "unfavouriteRequestTag";
                    } else {
                        // Favouriting
                        actionRequest = FeedActions.constructActionRequest("favorite",
                                Utils.getToken(activity), feed, null, null);
                        requestTag = "favouriteRequestTag";
                    }
                    // Flipped only after the request is built, so the request reflects the old
                    // state while the local write and broadcast carry the new one.
                    feed.setFavorited(!feed.isFavorited());
                    notifyDataSetChanged();
                    feedActionsDbHandler.insertAction(actionWritableDatabase, actionRequest);
                    // The stored favourite count is feed.getFavorites() as it is; nothing here
                    // changes the count, only the flag.
                    postsDbHandler.updateFavorites(actionWritableDatabase, feed.getId(), feed.isFavorited(), feed.getFavorites());
                    FeedActions.postAction(requestTag, actionRequest,ExpandedFeedRecyclerAdapter.this,activity);

                    // Broadcast the reminder change
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
                    // Category 56 is sent as a user-event card with start and end built from the
                    // event's date and time joined by one space; when there is no event, start and
                    // end are left out. All other categories are sent as reminder cards using the
                    // posted time and the timing value.
                    if(feed.getCategoryId().equals(Constants.CATEGORY_EVENT)){
                        broadcastIntent.putExtra("category", CardTypes.userEvent.getName());

                        if(feed.getEvent()!=null)
                        {
                            String startTimeString = String.format(Locale.getDefault(),"%s %s",feed.getEvent().getDateStart(),feed.getEvent().getTimeStart());
                            String endTimeString = String.format(Locale.getDefault(),"%s %s",feed.getEvent().getDateEnd(),feed.getEvent().getTimeEnd());

                            broadcastIntent.putExtra("startTime", startTimeString);
                            broadcastIntent.putExtra("endTime", endTimeString);
                        }
                    }
                    else
                    {
                        broadcastIntent.putExtra("category", CardTypes.reminder.getName());
                        broadcastIntent.putExtra("startTime", feed.getPostedTime());
                        broadcastIntent.putExtra("endTime", feed.getTiming());
                    }

                    broadcastIntent.putExtra("title", feed.getText());
                    broadcastIntent.putExtra("parentId", feed.getId());
                    broadcastIntent.putExtra("isFavorited", feed.isFavorited() ? 1 : 0);
                    broadcastIntent.putExtra("type", "offlineReminder");
                    activity.sendBroadcast(broadcastIntent);
                }
            }
        }
    };

    /**
     * Opens the reply screen for the tapped comment with the post id, or -1 when index 0 holds
     * null; request code 27 identifies the result when it returns to the activity.
     */
    private View.OnClickListener replyToCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Comment selectedComment = (Comment) view.getTag();
            Feed feed = (Feed) dataStore.get(0);
            Intent intent = new Intent(activity, CommentReplyActivity.class);
            intent.putExtra("comment", selectedComment);
            intent.putExtra("feedId", feed != null ? feed.getId() : -1);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_REPLY_ACTIVITY);
        }
    };

    /**
     * Identical to replyToCommentClickListener; it is attached to the reply count rather than the
     * reply button.
     */
    private View.OnClickListener replyToCommentAltClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Comment selectedComment = (Comment) view.getTag();
            Feed feed = (Feed) dataStore.get(0);
            Intent intent = new Intent(activity, CommentReplyActivity.class);
            intent.putExtra("comment", selectedComment);
            intent.putExtra("feedId", feed != null ? feed.getId() : -1);
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_REPLY_ACTIVITY);
        }
    };

    /**
     * Opens the filtered feed for the commenter, using the same filter type 1 that the posted-by
     * and shared-by listeners put in their intents.
     */
    private View.OnClickListener commenterFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Comment comment = (Comment) view.getTag();
            FeedUtils.startFiltersActivity(activity, 1, comment.getUkid(), comment.getName());
        }
    };

    /**
     * Filters by the post's own poster id and name, which for a shared post are the sharer's.
     * postedByClickListener differs by switching to the original poster.
     */
    private View.OnClickListener sharedByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                intent.putExtra("filterId", feed.getPostedById());
                intent.putExtra("filterName", feed.getPostedByName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Filters by booth with filter type 2 and request code 23. The analytics event is logged even
     * when the tag holds no feed.
     */
    private View.OnClickListener boothNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_BOOTH);
                intent.putExtra("filterId", feed.getBoothId());
                intent.putExtra("filterName", feed.getBoothName());
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_FILTERS_ACTIVITY);
            }
            Utils.logEvents(AnalyticsTypes.Feed_clickboothname, new Bundle());
        }
    };

    /**
     * Only a multiple-question post opens the questions screen, with request code 71 identifying
     * its result.
     */
    private View.OnClickListener multipleQuestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null && feed.isMultipleQuestion()) {
                Intent intent = new Intent(activity, MultiplePollQuestionsActivity.class);
                intent.putExtra("feed", feed);
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY);
            }
        }
    };

    /**
     * For a shared post this filters by the original poster rather than the sharer; otherwise it
     * uses the poster. The analytics event is logged on every tap.
     */
    private View.OnClickListener postedByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null) {
                Intent intent = new Intent(activity, FiltersActivity.class);
                intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                intent.putExtra("filterId", feed.isSharedPost() ? feed.getOriginalPosterId() : feed.getPostedById());
                intent.putExtra("filterName", feed.isSharedPost() ? feed.getOriginalPosterName() : feed.getPostedByName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            Utils.logEvents(AnalyticsTypes.Feed_postbyname, new Bundle());
        }
    };

    /**
     * The share list opens only when the post has at least one share and the current user is its
     * poster. Example: shares of 0, or a post by someone else, makes the tap do nothing.
     */
    private View.OnClickListener shareCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null && feed.getShares() != null && feed.getShares() > 0 && feed.getPostedById() != null
                    && currentUser != null) {
                if (feed.getPostedById().equals(currentUser.getUkid())) {
                    Intent intent = new Intent(activity, PostActionsActivity.class);
                    intent.putExtra("feedId", feed.getId());
                    intent.putExtra("categoryId", feed.getCategoryId());
                    intent.putExtra("postedById", feed.getPostedById());
                    intent.putExtra("action", activity.getString(R.string.shared_list_tag));
                    activity.startActivity(intent);
                }
            }
        }
    };

    /**
     * Posts that allow sharing get the in-app SharePostFragment. Others are shared as a generated
     * post link through the system share sheet, leaving this app out. The share event is logged on
     * every tap.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null) {

                if (feed.isCanShare()) {
                    SharePostFragment fragment = new SharePostFragment();
                    fragment.setActivity(activity);
                    fragment.setFeed(feed);
                    fragment.show(fragmentManager, fragment.getTag());
                }
                else {
                    ShareUtil.sharePostExcludeSelfApp(activity, ShareUtil.generatePostShareUrl(feed.getId()));
                }
            }

            Utils.logEvents(AnalyticsTypes.Feed_Share, new Bundle());
        }
    };

    /**
     * The tag holds the cover image URL, and its type is always sent as "image/png". Request code
     * 36 is the same one used for media previews.
     */
    private View.OnClickListener imagePreviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                String imageUrl = (String) view.getTag();
                Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("imageType", "image/png");
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_PREVIEW_ACTIVITY);
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The tapped view's id is the index into the post's media list. A video at that index is
     * played in place: the tapped view and the sibling preview image are hidden and the sibling
     * PlayerView is shown and started. Any other case, including an index past the end of the
     * list, opens the full-screen preview with the whole feed and the index.
     */
    private View.OnClickListener mediaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Feed feed = (Feed) dataStore.get(0);
                int position = view.getId();

                if (feed != null && feed.getMediaList() != null && feed.getMediaList().size() > position && feed.getMediaList().get(position) != null &&
                        MediaUtil.isAttachmentAVideo(feed.getMediaList().get(position).getType())) {
                    view.setVisibility(View.GONE);
                    ((ViewGroup) view.getParent()).findViewById(R.id.previewImageView).setVisibility(View.GONE);
                    PlayerView playerView = ((ViewGroup) view.getParent()).findViewById(R.id.playerView);
                    // The new id is a fixed base plus the media index, so players in different
                    // media rows of the same post get different ids. After this change,
                    // findViewById(R.id.playerView) on this parent no longer finds the view.
                    playerView.setId(2131364143 + position);
                    playerView.setVisibility(View.VISIBLE);
                    // The streaming location is passed through Utils.sanitizeUrl before use, and
                    // the same resulting URL is used for each of the three ExoPlayerManager calls.
                    String streamUrl = Utils.sanitizeUrl(feed.getMediaList().get(position).getStreamingLocation());
                    ExoPlayerManager.getInstance(streamUrl).prepareExoPlayer(activity, playerView, position);
                    ExoPlayerManager.getInstance(streamUrl).setPlayerPlaying(true);
                    ExoPlayerManager.getInstance(streamUrl).goToForeground();
                } else {
                    Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
                    intent.putExtra("currentFeed", feed);
                    intent.putExtra("position", position);
                    // The caller's simple class name lets the preview screen know which screen
                    // opened it.
                    intent.putExtra("callingActivity", activity.getClass().getSimpleName());
                    activity.startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_PREVIEW_ACTIVITY);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The tag is the media index as an Integer, and the attachment's name, location and type go to
     * a MediaConvertDialogFragment in signed-preview mode. A missing tag fails when it is unboxed
     * for get, and that NullPointerException is caught and printed along with out-of-range
     * indexes.
     */
    private View.OnClickListener signedPreviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Integer position = (Integer) view.getTag();
                if (dataStore.get(0) instanceof Feed) {
                    Feed feed = (Feed) dataStore.get(0);
                    MediaInfo mediaInfo = feed.getMediaList().get(position);
                    if (mediaInfo != null) {
                        MediaConvertDialogFragment previewDialogFragment = MediaConvertDialogFragment.newInstance(
                                mediaInfo.getName(),
                                mediaInfo.getLocation(),
                                mediaInfo.getType(),
                                -1,
                                ConvertTypes.SIGNED_PREVIEW);
                        previewDialogFragment.show(fragmentManager, "PreviewDialogFragment");
                    }
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same flow as signedPreviewClickListener but in signed-download mode. It also logs the
     * attachment event, even when the lookup failed.
     */
    private View.OnClickListener signedDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Integer position = (Integer) view.getTag();
                if (dataStore.get(0) instanceof Feed) {
                    Feed feed = (Feed) dataStore.get(0);
                    MediaInfo mediaInfo = feed.getMediaList().get(position);
                    if (mediaInfo != null) {
                        MediaConvertDialogFragment previewDialogFragment = MediaConvertDialogFragment.newInstance(
                                mediaInfo.getName(),
                                mediaInfo.getLocation(),
                                mediaInfo.getType(),
                                -1,
                                ConvertTypes.SIGNED_DOWNLOAD);
                        previewDialogFragment.show(fragmentManager, "PreviewDialogFragment");
                    }
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
            Utils.logEvents(AnalyticsTypes.Feed_clickattachment, new Bundle());
        }
    };

    /**
     * Opens the list of users who pushed this post, passing the poster, category, post id and the
     * push action string.
     */
    private View.OnClickListener pushCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                Feed feed = (Feed) dataStore.get(0);
                if (feed != null) {
                    Intent intent = new Intent(activity, PostActionsActivity.class);
                    intent.putExtra("postedById", feed.getPostedById());
                    intent.putExtra("categoryId", feed.getCategoryId());
                    intent.putExtra("feedId", feed.getId());
                    intent.putExtra("action", activity.getString(R.string.action_push));
                    activity.startActivity(intent);
                }
            }
        }
    };

    /**
     * Toggles the push (upvote) state. Removing a push decrements the count but never below zero;
     * adding one increments it. Example: pushed with 0 pushes becomes unpushed with 0, while
     * unpushed with 4 becomes pushed with 5. The network request is sent before the local write,
     * and that write sits in its own try so a database failure does not stop the toggle.
     */
    private View.OnClickListener pushClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                Feed feed = (Feed) dataStore.get(0);
                if (feed != null) {
                    feedUpdateListener.setFeedUpdateStatus(true);
                    FeedActionsDbHandler feedActionsDbHandler = new FeedActionsDbHandler(activity);
                    ActionRequest actionRequest;
                    PostsDbHandler postsDbHandler = new PostsDbHandler(activity);
                    if (feed.isPushed()) {
                        feed.setPushed(false);
                        if (feed.getPushes() > 0)
                            feed.setPushes(feed.getPushes() - 1);

                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructActionRequest("undo-push",
                                Utils.getToken(activity), feed, null, null);
                        FeedActions.postAction("unpushRequestTag", actionRequest, ExpandedFeedRecyclerAdapter.this, activity);
                    } else {
                        feed.setPushed(true);
                        feed.setPushes(feed.getPushes() + 1);
                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructActionRequest("push",
                                Utils.getToken(activity), feed, null, null);
                        FeedActions.postAction("pushRequestTag", actionRequest, ExpandedFeedRecyclerAdapter.this, activity);
                    }
                    try {
                        SQLiteDatabase actionWritableDatabase = feedActionsDbHandler.getWritableDatabase();
                        feedActionsDbHandler.insertAction(actionWritableDatabase, actionRequest);
                        // The stored state is the post after the toggle: its new pushed flag and
                        // count.
                        postsDbHandler.updatePushes(actionWritableDatabase, feed.getId(), feed.isPushed(), feed.getPushes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Utils.logEvents(AnalyticsTypes.Feed_Upvote, new Bundle());
        }
    };

    private View.OnClickListener seenByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Feed feed = (Feed) view.getTag();
            if (feed != null) {
                Intent intent = new Intent(activity, PostActionsActivity.class);
                intent.putExtra("feedId", feed.getId());
                intent.putExtra("categoryId", feed.getCategoryId());
                intent.putExtra("postedById", feed.getPostedById());
                intent.putExtra("action", activity.getString(R.string.action_seen_by));
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Toggles whether one attachment is in the user's drive. The index comes from the tag and is
     * kept in mediaPosition so the drive error handlers can revert that same entry. The success
     * toast shows before the server replies, and the local record stores the new state with the
     * media index.
     */
    private View.OnClickListener addToDriveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                FeedActionsDbHandler feedActionsDbHandler = new FeedActionsDbHandler(activity);
                ActionRequest actionRequest;
                PostsDbHandler postsDbHandler = new PostsDbHandler(activity);
                SQLiteDatabase actionWritableDatabase = feedActionsDbHandler.getWritableDatabase();
                mediaPosition = (Integer) view.getTag();
                feedUpdateListener.setFeedUpdateStatus(true);
                if (dataStore.get(0) instanceof Feed) {
                    Feed feed = (Feed) dataStore.get(0);
                    MediaInfo mediaInfo = feed.getMediaList().get(mediaPosition);
                    // Despite its name, this holds the state before the toggle; the local write
                    // below stores its inverse.
                    boolean newStatus = mediaInfo.isDrive();
                    if (!newStatus) {
                        mediaInfo.setDrive(true);
                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructDriveUpdateRequest(feed.getId(), mediaInfo.getId());
                        // The toast is shown as soon as the tap is handled. A later server failure
                        // only clears the drive flag through onErrorResponse and shows no further
                        // message.
                        Toast.makeText(activity, "File added to drive successfully", Toast.LENGTH_SHORT).show();
                        FeedActions.addFileToUserDrive("addToDriveRequestTag", actionRequest, Utils.getToken(activity), ExpandedFeedRecyclerAdapter.this, activity);
                    } else {
                        mediaInfo.setDrive(false);
                        notifyDataSetChanged();
                        actionRequest = FeedActions.constructDriveUpdateRequest(feed.getId(), mediaInfo.getId());
                        Toast.makeText(activity, "File removed from drive successfully", Toast.LENGTH_SHORT).show();
                        FeedActions.removeFileFromUserDrive("removeFromDriveRequestTag", actionRequest, Utils.getToken(activity), ExpandedFeedRecyclerAdapter.this, activity);
                    }

                    feedActionsDbHandler.insertAction(actionWritableDatabase, actionRequest);
                    postsDbHandler.updateUserDrive(actionWritableDatabase, feed.getId(), !newStatus, mediaPosition);
                }
            } catch (IndexOutOfBoundsException | NullPointerException | SQLiteException e) {
                e.printStackTrace();
            }
            Utils.logEvents(AnalyticsTypes.Feed_clickattachment, new Bundle());
        }
    };

    /**
     * Chooses the registration action by the event's booked value. 0 with a non-empty cost shows a
     * cost confirmation before opening registration, and 0 without a cost opens registration at
     * once. 1 asks to confirm a cancellation, and -1 only says the user cannot register again. Any
     * other value does nothing.
     */
    private View.OnClickListener eventRegistrationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dataStore != null && dataStore.get(0) instanceof Feed) {
                Feed feed = (Feed) dataStore.get(0);
                if (feed != null && feed.getEvent() != null) {
                    if (feed.getEvent().getBooked() == 0) {
                        if (feed.getEvent().getCost() != null && !feed.getEvent().getCost().isEmpty()) {
                            // The cost string is shown inside the confirmation message, and the
                            // dialog cannot be dismissed by tapping outside it, so the user must
                            // pick register or cancel.
                            AlertUtil.getAlertDialog(activity,"Confirm Registration",
                                    "Registration cost is INR " + feed.getEvent().getCost() + ". Please pay the amount to the event organizer offline.",
                                    activity.getString(android.R.string.ok))
                                    .setPositiveButton(R.string.action_event_register,
                                            (dialog,which) -> this.registerForEvent(feed,dialog, which))
                                    .setNegativeButton(R.string.action_cancel,
                                               (dialog, which) -> this.dismissDialog(dialog, which))
                                    .setCancelable(false)
                                    .show();
                        } else {
                            Intent intent = new Intent(activity, EventRegistrationActivity.class);
                            intent.putExtra("eventId", feed.getEvent().getEventId());
                            activity.startActivity(intent);
                        }
                    } else if (feed.getEvent().getBooked() == 1) {
                        // The cancellation confirmation can be dismissed by tapping outside, and
                        // only the positive button sends the request.
                        AlertUtil.getAlertDialog(activity,"Confirm Registration Cancellation",
                                "Once registration is cancelled, you cannot re-register for the same event. Are you sure you want to cancel your registration?",
                                activity.getString(android.R.string.ok))
                                .setPositiveButton(R.string.yes,
                                        (dialog, which) -> this.cancelEventRegistration(feed, dialog, which))
                                .setNegativeButton(R.string.no,
                                        (dialog,which) -> this.dismissCancelDialog(dialog, which))
                                .setCancelable(true)
                                .show();
                    } else if(feed.getEvent().getBooked() == -1){
                        AlertUtil.getAlertDialog(activity,
                                null,
                                activity.getString(R.string.action_event_cancelled_cannot_register_again),
                                activity.getString(android.R.string.ok))
                                .setPositiveButton(android.R.string.ok, (dialog,which) -> this.dismissOkDialog(dialog, which))
                                .setCancelable(false)
                                .show();
                    }
                }
            }
        }

        // The same step as the free-event path: opens EventRegistrationActivity with the event id.
        // The dialog and button arguments exist only to fit the click-listener lambda shape.
        private void registerForEvent(Feed feed, DialogInterface dialog, int which){
            Intent intent = new Intent(activity, EventRegistrationActivity.class);
            intent.putExtra("eventId", feed.getEvent().getEventId());
            activity.startActivity(intent);
        }

        // Shows the progress dialog and sends the cancel request. On an "OK" status the success
        // handler sets booked to -1, so later taps show the cannot-register-again dialog.
        private void cancelEventRegistration(Feed feed, DialogInterface dialog, int which){
            if(progressDialog!=null) {
                progressDialog.show();
            }
            FeedManagementApiService.cancelEventRegistration("cancelEventRegistrationTag",Utils.getToken(activity),feed.getEvent().getEventId(),
                    ExpandedFeedRecyclerAdapter.this,activity);
        }

        // The three dismiss helpers behave the same; each only closes the dialog that was clicked.
        private void dismissDialog(DialogInterface dialog, int which){
            dialog.dismiss();
        }

        private void dismissCancelDialog(DialogInterface dialog, int which){
            dialog.dismiss();
        }

        private void dismissOkDialog(DialogInterface dialog, int which){
            dialog.dismiss();
        }
    };

    /**
     * A method to edit the selected comment.
     *
     * @param selectedComment an object of Comment type containing the details of the selected comment
     */
    private void editComment(Comment selectedComment) {
        Intent intent = new Intent(activity, EditCommentActivity.class);
        intent.putExtra("comment", selectedComment);
        Feed feed = (Feed) dataStore.get(0);
        intent.putExtra("feedId", feed != null ? feed.getId() : -1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_COMMENT_ACTIVITY);
    }

    /**
     * Needs a Feed at index 0 to supply the post id. The row removed on success is
     * selectedItemPosition, set earlier by the options popup, not derived from selectedComment.
     */
    private void deleteComment(Comment selectedComment) {
        if (((AbstractActivity)activity).isActivityAlive() && dataStore != null && dataStore.get(0) instanceof Feed) {
            progressDialog.show();
            PostManagementApiService.deleteComment("deleteCommentTag", selectedComment.getId(), ((Feed) dataStore.get(0)).getId(),
                    Utils.getToken(activity), this, activity);
        }
    }

    /**
     * Shared by take-down and report; the ReportingTypes value is passed as the action extra.
     */
    private void openPostModeration(Integer feedId, ReportingTypes action) {
        Intent intent=new Intent(activity , PostModerationActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }

    /**
     * A method to measure the width of a ListPopupWindow.
     *
     * @param listAdapter an object of ListAdapter used for creating the list for a ListPopupWindow
     * @return width value of the content (list items)
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        final ListAdapter adapter = listAdapter;
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view of another type cannot be passed as convertView, so the reused view is
            // cleared when the type changes.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(activity);
            }
            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }


    /**
     * A method to send a refresh broadcast.
     */
    private void sendRefreshBroadcast() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        activity.sendBroadcast(broadcastIntent);
    }

    // Override methods

    @Override
    public int getItemCount() {
        return dataStore != null ? dataStore.size() : 0;
    }

    /**
     * Rolls back the optimistic change tied to the failed request. Save and remove restore the
     * saved flag, the drive tags restore the entry at mediaPosition, and acknowledgement clears
     * the flag. Delete-post shows an error, delete-comment forgets the chosen row, and the
     * registration tags show the server's message. Other tags only dismiss the dialog.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            case "deleteRequestTag":
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.server_false_response,
                        Snackbar.LENGTH_SHORT).show();
                break;

            case "deleteCommentTag":
                // Resetting to -1 keeps a later delete from removing this stale index.
                selectedItemPosition = -1;
                break;

            case "savePostRequestTag":
                if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    (((Feed) dataStore.get(0))).setSaved(false);
                    notifyDataSetChanged();
                }
                break;

            case "removePostRequestTag":
                if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    (((Feed) dataStore.get(0))).setSaved(true);
                    notifyDataSetChanged();
                }
                break;

            case "addEventRegistrationTag":
            case "cancelEventRegistrationTag":
                String errorMessage = null;
                // Errors without a response body (e.g. timeouts) fall back to the generic message
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    Type responseType = new TypeToken<UserEventRegisteredDto>() {
                    }.getType();
                    UserEventRegisteredDto serverResponse = gson.fromJson(
                            new String(volleyError.networkResponse.data),
                            responseType
                    );
                    if (serverResponse != null)
                        errorMessage = serverResponse.getMessage();
                }
                if(errorMessage == null)
                    errorMessage = activity.getString(R.string.unknown_error_has_occurred);

                AlertUtil.getAlertDialog(activity,null, errorMessage,activity.getString(android.R.string.ok))
                        .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();

                break;
            case "addToDriveRequestTag":
                // -1 is the field's initial value, so a drive error arriving before any drive tap
                // changes nothing.
                if (mediaPosition != -1) {
                    Feed feed = (Feed) dataStore.get(0);
                    MediaInfo mediaInfo = feed.getMediaList().get(mediaPosition);
                    mediaInfo.setDrive(false);
                    notifyDataSetChanged();
                }
                break;
            case "removeFromDriveRequestTag":
                if (mediaPosition != -1) {
                    Feed feed = (Feed) dataStore.get(0);
                    MediaInfo mediaInfo = feed.getMediaList().get(mediaPosition);
                    mediaInfo.setDrive(true);
                    notifyDataSetChanged();
                }
                break;
            case "addAcknowledgmentTag":
                if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    (((Feed) dataStore.get(0))).setAcknowledged(false);
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Handles the success replies. A deleted post closes the screen; a deleted comment is removed
     * from the list; save and remove only notify the host. A registration changes the event's
     * booked value or shows the server's message.
     */
    @Override
    public void onSuccessResponse(String response, String requestTag) {

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            case "deleteRequestTag":
                JSONObject JObj;
                try {
                    JObj = new JSONObject(response);
                    // The post delete reports success as "res" equal to "SUCCESS". The refresh
                    // broadcast is sent for both outcomes, but not when parsing throws
                    // JSONException, for example on a missing "res" key.
                    if (JObj.getString("res").equals("SUCCESS")) {
                        Snackbar.make(activity.findViewById(android.R.id.content), R.string.post_deleted,
                                Snackbar.LENGTH_SHORT).show();
                        activity.finish();
                    } else {
                        Snackbar.make(activity.findViewById(android.R.id.content),
                                R.string.server_false_response, Snackbar.LENGTH_SHORT).show();
                    }
                    sendRefreshBroadcast();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "deleteCommentTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The comment delete reports success as "res" equal to the string "true",
                    // which differs from the post delete's "SUCCESS".
                    if (jsonObject.getString("res").equals("true")) {
                        Snackbar.make(activity.findViewById(android.R.id.content), R.string.comment_deleted, Snackbar.LENGTH_SHORT).show();
                        // The stored index is removed only if it is still in range and still
                        // points at a Comment. Example: index 3 in a list of five whose element 3
                        // is a Comment is removed, leaving four rows.
                        if (selectedItemPosition != -1 && dataStore != null &&
                                selectedItemPosition < dataStore.size() && dataStore.get(selectedItemPosition) instanceof Comment) {
                            // The cast to int selects List.remove(int index); passing the Integer
                            // would call remove(Object) and look for an equal element instead.
                            dataStore.remove((int) selectedItemPosition);
                            notifyDataSetChanged();
                        }
                    } else
                        Snackbar.make(activity.findViewById(android.R.id.content), R.string.server_false_response, Snackbar.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "removePostRequestTag":
            case "savePostRequestTag":
                // The saved flag was already changed in the UI when tapped, so success only tells
                // the host.
                feedUpdateListener.setFeedUpdateStatus(true);
                break;

            case "addEventRegistrationTag":
                Type responseType = new TypeToken<UserEventRegisteredDto>() {
                }.getType();
                UserEventRegisteredDto serverResponse = gson.fromJson(response, responseType);

                // Both "OFFLINE" and "UNPAID" statuses count as registered and set booked to 1.
                // Any other status shows the server's message instead.
                if(serverResponse.getStatus().equals("OFFLINE") || serverResponse.getStatus().equals("UNPAID")){
                    if (dataStore != null && dataStore.get(0) instanceof Feed) {
                        feedUpdateListener.setFeedUpdateStatus(true);
                        Feed feed = (Feed) dataStore.get(0);
                        if (feed.getEvent() != null) {
                            feed.getEvent().setBooked(1);
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    String baseMessage = serverResponse.getMessage();
                    if(baseMessage == null)
                        baseMessage = activity.getString(R.string.unknown_error_has_occurred);

                    // The message is shown with only its first letter upper-case. Example: "EVENT
                    // IS FULL" becomes "Event is full".
                    String errorMessage = baseMessage.substring(0, 1).toUpperCase() +
                            baseMessage.substring(1).toLowerCase();
                    AlertUtil.getAlertDialog(activity,null, errorMessage,activity.getString(android.R.string.ok))
                            .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }

                break;
            case "cancelEventRegistrationTag":
                Type cancellationResponseType = new TypeToken<UserEventRegisteredDto>() {
                }.getType();
                UserEventRegisteredDto cancellationResponse = gson.fromJson(response, cancellationResponseType);

                // Only an "OK" status marks the registration cancelled by setting booked to -1;
                // anything else shows the server's message or the generic error.
                if(cancellationResponse.getStatus().equals("OK")){
                    if (dataStore != null && dataStore.get(0) instanceof Feed) {
                        feedUpdateListener.setFeedUpdateStatus(true);
                        Feed feed = (Feed) dataStore.get(0);
                        if(feed.getEvent() != null) {
                            feed.getEvent().setBooked(-1);
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    String errorMessage = cancellationResponse.getMessage();
                    if(errorMessage == null)
                        errorMessage = activity.getString(R.string.unknown_error_has_occurred);

                    AlertUtil.getAlertDialog(activity,null, errorMessage,activity.getString(android.R.string.ok))
                            .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }

                break;
        }
    }

    /**
     * Handles a missing connection with a subset of the error rollbacks: delete-post shows a
     * network message, delete-comment forgets the chosen row, and save or remove restore the saved
     * flag. Other tags, such as acknowledgement or drive, only get the progress dialog dismissed.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        switch (requestTag) {
            case "deleteRequestTag":
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.network_not_available_error,
                        Snackbar.LENGTH_SHORT).show();
                break;

            case "deleteCommentTag":
                selectedItemPosition = -1;
                break;

            case "savePostRequestTag":
                if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    (((Feed) dataStore.get(0))).setSaved(false);
                    notifyDataSetChanged();
                }
                break;

            case "removePostRequestTag":
                if (dataStore != null && dataStore.size() > 0 && dataStore.get(0) instanceof Feed) {
                    (((Feed) dataStore.get(0))).setSaved(true);
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Returns the list the adapter reads and mutates, not a copy.
     */
    public ArrayList<Object> getDataStore() {
        return dataStore;
    }

    /**
     * Replaces the list reference only; the caller must call a notify method afterwards for the
     * RecyclerView to show the new data.
     */
    public void setDataStore(ArrayList<Object> dataStore) {
        this.dataStore = dataStore;
    }

}
