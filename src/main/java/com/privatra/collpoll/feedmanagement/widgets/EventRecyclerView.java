/*
 * Binds one event post into a RecyclerView item view. The constructor looks up each child view
 * once and keeps the signed-in user, and the setters then fill in the header, description and
 * content, media previews, attachment rows, event date, RSVP and reminder buttons, counts and
 * footer on each bind. Clicks are not handled here: each listener method stores a tag on its view
 * (a list position, a Feed, a profile id or an "index_position" string) so that one shared
 * listener can tell which post and item was tapped. Order of calls matters in places. The
 * download, drive and preview listeners must be stored before setAttachmentList runs, and setters
 * that tag the same view overwrite each other's tag.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A plain ViewHolder built from an inflated item view and a Context. The fields below cache view
 * references, so each bind only sets content and visibility instead of searching the view tree
 * again.
 */
public class EventRecyclerView extends RecyclerView.ViewHolder {

    /**
     * Read once from the resources in the constructor and used only for the touch-area adjustments
     * made there.
     */
    private final DisplayMetrics displayMetrics;

    /**
     * Used for resources, strings, layout inflation and, through its application context, for
     * Glide image loads.
     */
    private Context context;

    /**
     * Captured once when the holder is built and used by setEventPaymentLayout.
     * getSeenByVisibility reads the user again through Utils.getUserDetails, so the two checks can
     * use different user objects.
     */
    private User user;

    private RelativeLayout headerContainer;
    private LinearLayout storyContainer;
    private TextView headerTextView;

    private RoundedCornerImageView feedIconImage;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView dropdownImage;

    private TextView contentTextView;

    private TextView postedByTextView;

    private TextView contentMoreTextView;
    private View actionCountDivider;
    private RelativeLayout actionCountContainer;
    private TextView upvoteCountTextView;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;
    private TextView remindMeTextView;
    private TextView remindedCountTextView;
    private TextView buyTicketTextView;
    private TextView buyTicketCountTextView;
    private TextView startDayTextView;
    private TextView startMonthTextView;
    private TextView belowImageContentTextView;
    private RelativeLayout buyTicketLayout;
    private RelativeLayout remindButtonLayout;
    private ImageView coverImagePreview;
    private FrameLayout imageFrameLayout;
    private TextView imageCountTextView;
    private RelativeLayout initialImageContainer;
    private ImageView firstVideoOverlay;
    private ImageView initialImagePreview;
    private LinearLayout imagePreviewLayout;
    private RelativeLayout secondImageContainer;
    private ImageView secondImagePreview;
    private ImageView secondVideoOverlay;
    private RelativeLayout finalImageContainer;
    private ImageView finalImagePreview;
    private ImageView finalVideoOverlay;
    private PlayerView videoPlayerView;
    private RelativeLayout venueSpeakerLayout;
    private RelativeLayout venueLayout;
    private RelativeLayout speakerLayout;
    private TextView venueTextView;
    private TextView speakerTextView;
    private LinearLayout attachmentLayout;

    /**
     * Not attached to any view until setAttachmentList gives them to each inflated attachment row.
     * Until their setters are called they are null, and those rows then get no click handler.
     */
    private View.OnClickListener downloadClickListener;
    private View.OnClickListener addToDriveClickListener;
    private View.OnClickListener previewClickListener;
    private LinearLayout commentLayout;
    private ToggleButton upvoteToggleButton;
    private Button commentFooterButton;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;
    private LinearLayout shareLayout;
    private ImageView shareFooterButton;
    private TextView shareFooterTextView;
    /**
     * Loaded once in the constructor and drawn at the start of the comment and seen-by counts as a
     * separator whenever an earlier count in the row is visible.
     */
    private Drawable dotDrawable;

    public EventRecyclerView(View itemView, Context context) {
        super(itemView);
        this.context = context;

        // The dot drawable is fetched here rather than per bind, so every call to
        // updateActionContainer reuses the same instance.
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        // Get current User
        user = CollPollApplication.getInstance().getUser();

        // Every id must exist in the inflated item layout. Otherwise the matching field is null,
        // and most setters below call it without a null check.
        headerContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        headerTextView = itemView.findViewById(R.id.feedHeaderTextView);

        feedIconImage = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        dropdownImage = itemView.findViewById(R.id.feedDropdownImageView);

        contentTextView = itemView.findViewById(R.id.feedContentTextView);
        contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);

        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        upvoteCountTextView = itemView.findViewById(R.id.feedUpvoteCountTextView);
        seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        commentCountTextView = itemView.findViewById(R.id.feedCommentCountTextView);

        remindMeTextView = itemView.findViewById(R.id.feedRemindMeTextView);
        remindedCountTextView = itemView.findViewById(R.id.feedRemindedCountTextView);
        buyTicketTextView = itemView.findViewById(R.id.feedBuyTicketTextView);
        buyTicketCountTextView = itemView.findViewById(R.id.feedBuyTicketCountTextView);
        startDayTextView = itemView.findViewById(R.id.feedStartDayBelowImageTextView);
        startMonthTextView = itemView.findViewById(R.id.feedStartMonthBelowImageTextView);
        belowImageContentTextView = itemView.findViewById(R.id.feedContentBelowImageTextView);
        buyTicketLayout = itemView.findViewById(R.id.feedBuyTicketRelativeLayout);
        remindButtonLayout = itemView.findViewById(R.id.feedRemindButtonRelativeLayout);
        coverImagePreview = itemView.findViewById(R.id.feedCoverImagePreview);

        imageFrameLayout = itemView.findViewById(R.id.feedImageFrameLayout);
        imageCountTextView = itemView.findViewById(R.id.feedImageCountTextView);
        initialImageContainer = itemView.findViewById(R.id.feedInitialImageContainer);
        firstVideoOverlay = itemView.findViewById(R.id.firstVideoOverlayView);
        initialImagePreview = itemView.findViewById(R.id.feedInitialImagePreview);
        imagePreviewLayout = itemView.findViewById(R.id.feedImagePreviewLinearLayout);
        secondImageContainer = itemView.findViewById(R.id.feedSecondImageContainer);
        secondImagePreview = itemView.findViewById(R.id.feedSecondImagePreview);
        secondVideoOverlay = itemView.findViewById(R.id.secondVideoOverlayView);
        finalImageContainer = itemView.findViewById(R.id.feedFinalImageContainer);
        finalImagePreview = itemView.findViewById(R.id.feedFinalImagePreview);
        finalVideoOverlay = itemView.findViewById(R.id.finalVideoOverlayView);

        videoPlayerView = itemView.findViewById(R.id.firstExoVideoPlayerOverlayView);

        venueSpeakerLayout = itemView.findViewById(R.id.feedVenueSpeakerRelativeLayout);
        venueLayout = itemView.findViewById(R.id.feedVenueRelativeLayout);
        speakerLayout = itemView.findViewById(R.id.feedSpeakerRelativeLayout);
        venueTextView = itemView.findViewById(R.id.feedVenueTextView);
        speakerTextView = itemView.findViewById(R.id.feedSpeakerTextView);

        attachmentLayout = itemView.findViewById(R.id.feedAttachmentLinearLayout);

        upvoteToggleButton = itemView.findViewById(R.id.feedUpvoteFooterToggleButton);
        commentFooterButton = itemView.findViewById(R.id.feedCommentFooterButton);

        commentLayout = itemView.findViewById(R.id.feedCommentLinearLayout);
        upvoteFooterTextView = itemView.findViewById(R.id.feedUpvoteFooterTextView);
        commentFooterTextView = itemView.findViewById(R.id.feedCommentFooterTextView);

        shareLayout = itemView.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);
        shareFooterTextView = itemView.findViewById(R.id.feedShareFooterTextView);

        displayMetrics = context.getResources().getDisplayMetrics();
        // Applied once per holder with the screen's display metrics. Because the views are reused
        // across binds, this does not need to be repeated on each bind.
        FeedUtils.expandTouchArea(upvoteToggleButton, false, displayMetrics);
        FeedUtils.expandTouchArea(commentFooterButton, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }

    /**
     * Set buy ticket button corresponding to {@code booked}
     *
     * @param booked             denotes booked state of the current event
     * @param registrationNeeded denotes whether registration is needed for current {@link com.privatra.collpoll.feedmanagement.dto.Feed}
     */
    private void updateBuyTicketButton(Integer booked, boolean registrationNeeded) {
        // The view is made visible before the state is applied. booked is unboxed for the switch,
        // so a null value throws NullPointerException before any case runs. A value other than 1,
        // -1 or 0 matches no case and keeps the text, colour, icons and background the view
        // already had, with only the size and padding below applied.
        buyTicketTextView.setVisibility(View.VISIBLE);
        switch (booked) {
            // The booked state shows a tick at the start and a dropdown caret at the end. The
            // label depends on whether the event needs registration.
            case 1: // Going, Subscribed or Registered
                buyTicketTextView.setTextColor(context.getResources().getColor(android.R.color.white));

                Drawable tickIcon = context.getResources().getDrawable(R.mipmap.ic_indicator_tick);

                Drawable caretIcon = context.getResources().getDrawable(R.mipmap.ic_action_dropdown);
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(tickIcon, null, caretIcon, null);

                if (registrationNeeded) {
                    buyTicketTextView.setText(Utils.sanitizeHtmlStringOrReturn(context.getString(R.string.action_event_register_selected)));
                } else {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_going_selected));
                }

                buyTicketTextView.setBackgroundResource(R.drawable.border_buy_ticket_selected);
                break;
            // The drawables are cleared so that the tick and caret of a previously bound booked
            // state do not remain. This state uses one label whether or not registration is
            // needed.
            case -1: // Not Going
                buyTicketTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_not_going_selected));
                buyTicketTextView.setBackgroundResource(R.drawable.border_remind_me);
                break;
            // The default state also clears drawables, and picks the register or going label in
            // the same way as the booked state.
            case 0: // Blank (Default)
                buyTicketTextView.setTextColor(context.getResources().getColor(R.color.blue));
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (registrationNeeded) {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_register));
                } else {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_going));
                }
                buyTicketTextView.setBackgroundResource(R.drawable.border_buy_ticket_clickable);
                break;
        }
        // These run after the switch for every value. The single-argument setTextSize is in scaled
        // sp, while the drawable padding of 8 is in raw pixels.
        buyTicketTextView.setTextSize(14);
        buyTicketTextView.setCompoundDrawablePadding(8);
    }

    /**
     * Set remind me button corresponding to {@link Feed#isFavorited()}
     */
    private void updateRemindMeButton(boolean remind) {
        // Follows the same pattern as updateBuyTicketButton, with two states instead of three. The
        // view is shown in both states, so callers hide it separately when needed.
        remindMeTextView.setVisibility(View.VISIBLE);
        if (remind) {
            remindMeTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            Drawable tickIcon = context.getResources().getDrawable(R.mipmap.ic_indicator_tick);
            // Only the selected state sets a drawable. The unselected branch below clears it, so
            // a recycled view does not keep the tick.
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(tickIcon, null, null, null);
            Utils.setFormattedTextInTextView(remindMeTextView, context.getString(R.string.action_remind_me_selected));
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me_selected);
        } else {
            remindMeTextView.setTextColor(context.getResources().getColor(R.color.primary_color));
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Utils.setFormattedTextInTextView(remindMeTextView, context.getString(R.string.action_remind_me));
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me_clickable);
        }
        // The same text size and drawable padding as the RSVP button, so the two buttons match.
        remindMeTextView.setTextSize(14);
        remindMeTextView.setCompoundDrawablePadding(8);
    }

    /**
     * Add RSVP option click listener
     *
     * @param position Tag for {@code buyTicketTextView}
     */
    public void buyTicketClickListener(View.OnClickListener listener, int position) {
        // The position is boxed to an Integer tag. The listener reads it back with getTag to find
        // the post in its list.
        buyTicketTextView.setTag(position);
        buyTicketTextView.setOnClickListener(listener);
    }

    /**
     * Add RSVP count click listener
     *
     * @param feed     Tag for {@code buyTicketCountTextView}
     */
    public void buyTicketCountClickListener(View.OnClickListener listener, Feed feed) {
        // This tag is the Feed object itself rather than a position, so the listener gets the post
        // data directly.
        buyTicketCountTextView.setTag(feed);
        buyTicketCountTextView.setOnClickListener(listener);
    }

    /**
     * Returns true only when the post's author id equals the signed-in user's ukid. A null
     * postedBy or missing user details gives false, so seen-by counts are shown only on the user's
     * own posts. For example, postedBy 42 with ukid 42 gives true, while postedBy null gives
     * false.
     */
    public boolean getSeenByVisibility(Integer postedBy) {
        User user = Utils.getUserDetails(context);
        return postedBy != null && user != null && postedBy.equals(user.getUkid());
    }

    /**
     * @param visibility visibility of action count container
     */
    public void setActionCountContainerVisibility(int visibility) {
        // The divider and container are toggled together, so the divider is never left showing
        // above an empty count row.
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    /**
     * Rebuilds the attachment rows from scratch on each bind. Rows are created only for media
     * whose icon is neither the image nor the video indicator; those media are shown by
     * setFeedImagePreview instead.
     */
    public void setAttachmentList(Feed feedData, int position) {
        List<MediaInfo> mediaList = feedData.getMediaList();

        // Clearing first stops rows from an earlier bind of this recycled holder from piling up.
        attachmentLayout.removeAllViews();
        // One drawable instance is shared by the download label of every row in this bind.
        Drawable downloadIcon = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);
        // When hasAttachment is null or 0, the rows are already removed above, but
        // attachmentLayout keeps whatever visibility it had.
        if (feedData.getHasAttachment() != null && feedData.getHasAttachment() > 0) {
            if (mediaList != null && mediaList.size() > 0) {
                for (int i = 0; i < mediaList.size(); i++) {
                    MediaInfo mediaInfo = mediaList.get(i);
                    // Null entries are skipped, but i still counts them. The tag index is
                    // therefore the entry's position in the full media list.
                    if (mediaInfo == null) {
                        continue;
                    }
                    // Example: for a list [jpeg, pdf] bound at position 3, the jpeg maps to the
                    // image icon and is skipped, and only the pdf gets a row, tagged "1_3".
                    int iconResId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                    if (iconResId != R.mipmap.ic_indicator_media_image &&
                            iconResId != R.mipmap.ic_indicator_media_video) {
                        // Visibility is set only when a row is added. If every entry is an image
                        // or video, no row is added and visibility is left unchanged.
                        attachmentLayout.setVisibility(View.VISIBLE);
                        // Inflating with attachToRoot false gives the row attachmentLayout's
                        // layout params without adding it twice. The explicit addView below does
                        // the attaching.
                        View attachmentView = LayoutInflater.from(context).inflate(R.layout.layout_post_attachment, attachmentLayout, false);

                        RelativeLayout downloadRelativeLayout = attachmentView.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                        TextView attachmentContentTextView = attachmentView.findViewById(R.id.feedAttachmentContentTextView);
                        TextView attachmentDownloads = attachmentView.findViewById(R.id.feedAttachmentDownloadsTextView);
                        ImageView attachmentIcon = attachmentView.findViewById(R.id.feedAttachmentIconImageView);
                        ImageView addToDriveImage = attachmentView.findViewById(R.id.feedAttachmentSavePostImageView);

                        // Locale.ENGLISH keeps ASCII digits whatever the device locale, so the tag
                        // can be split back into numbers reliably. For example, i = 2 and position
                        // = 7 give "2_7". The same string goes on all three clickable views.
                        String indices = String.format(Locale.ENGLISH, "%d_%d", i, position);
                        attachmentDownloads.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);
                        attachmentDownloads.setTag(indices);
                        downloadRelativeLayout.setTag(indices);
                        addToDriveImage.setTag(indices);
                        attachmentIcon.setImageResource(iconResId);

                        Utils.setFormattedTextInTextView(attachmentContentTextView, mediaInfo.getName());
                        // The count is written only when positive. Each row is freshly inflated,
                        // so no count from another post can remain on it.
                        if (mediaInfo.getDownloads() != null && mediaInfo.getDownloads() > 0) {
                            Utils.setFormattedTextInTextView(attachmentDownloads, String.valueOf(mediaInfo.getDownloads()));
                        }

                        // The icon reflects whether this media entry is flagged as saved to drive.
                        if (mediaInfo.isDrive()) {
                            addToDriveImage.setImageResource(R.mipmap.action_drive_selected);
                        } else {
                            addToDriveImage.setImageResource(R.mipmap.action_drive_default);
                        }

                        // These come from the fields set by setPreviewClickListener,
                        // setDownloadClickListener and setAddToDriveClickListener, so those must
                        // be called before this method.
                        downloadRelativeLayout.setOnClickListener(previewClickListener);
                        attachmentDownloads.setOnClickListener(downloadClickListener);
                        addToDriveImage.setOnClickListener(addToDriveClickListener);

                        attachmentLayout.addView(attachmentView);
                    }
                }
            } else {
                // Reached when hasAttachment is positive but the media list is null or empty.
                attachmentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds click listener to booth name
     *
     * @param feed     Tag for {@code boothNameTextView}
     */
    public void setBoothNameClickListener(View.OnClickListener listener, Feed feed) {
        // The whole Feed is the tag, so the booth click handler needs no position lookup.
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(listener);
    }

    /**
     * Add click listener for comment count in post
     *
     * @param feed     for comment count
     */
    public void setCommentCountClickListener(View.OnClickListener listener, Feed feed) {
        // Same tag scheme as the other count views: the listener receives the Feed.
        commentCountTextView.setTag(feed);
        commentCountTextView.setOnClickListener(listener);
    }

    /**
     * The null check covers a missing view, not the count. comments is unboxed by the format and
     * the comparison, so it must be non-null. Only values above 1 use the plural string: 5 renders
     * as a black "5" followed by the grey header_comments text, while 1 uses action_comment.
     */
    public void setCommentCountText(Integer comments) {
        if (commentCountTextView != null) {
            commentCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", comments, comments > 1 ? context.getString(R.string.header_comments) : context.getString(R.string.action_comment))));

        }
    }

    /**
     * commentLayout is also the footer comment container used by setCommentFooterVisibility.
     * Hiding the count here hides the footer too, until updateActionContainer sets it again.
     */
    public void setCommentCountTextVisibility(int visibility) {
        commentCountTextView.setVisibility(visibility);
        commentLayout.setVisibility(visibility);
    }

    /**
     * Update user's comment
     */
    public void setCommentFooterButtonStatus(boolean isCommented) {
        // The background resource is swapped to show the coloured icon once the user has
        // commented.
        if (isCommented) {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        } else {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
        }
    }

    /**
     * @param feed     for comment footer
     */
    public void setCommentFooterClickListener(View.OnClickListener listener, Feed feed) {
        // The text and the button share one tag and listener, so tapping either behaves the same.
        commentFooterTextView.setTag(feed);
        commentFooterButton.setTag(feed);

        commentFooterTextView.setOnClickListener(listener);
        commentFooterButton.setOnClickListener(listener);
    }

    /**
     * Adds feed description expand view click listener
     *
     * @param position position of feed in list
     */
    public void setContentExpandListener(View.OnClickListener listener, Integer position) {
        // contentTextView's tag can later be replaced by setFeedDescription, which stores the
        // description there. Whichever method runs last decides what the click handler reads.
        contentTextView.setTag(position);
        contentMoreTextView.setTag(position);

        contentTextView.setOnClickListener(listener);
        contentMoreTextView.setOnClickListener(listener);
    }

    /**
     * Configures payment layout for {@code feedData} if it is an Event
     */
    public void setEventPaymentLayout(Feed feedData) {
        // The end date, end time and event must all be present. Otherwise the else branch hides
        // both buttons.
        if (feedData.getEvent() != null &&
                feedData.getEvent().getDateEnd() != null &&
                feedData.getEvent().getTimeEnd() != null) {

            // The date and time are joined with one space and passed to Utils.isFutureEvent. That
            // call alone decides whether the event counts as upcoming.
            String endDate = String.format("%s %s", feedData.getEvent().getDateEnd(), feedData.getEvent().getTimeEnd());
            // Hidden when no user is signed in, when the event has ended, or when the signed-in
            // user posted it. A missing postedById is treated as a post by someone else.
            if (user == null || !Utils.isFutureEvent(endDate) || (feedData.getPostedById() != null && feedData.getPostedById().equals(user.getUkid()))) {
                // Current event is a past event or created by current user
                buyTicketLayout.setVisibility(View.GONE);
                remindMeTextView.setVisibility(View.GONE);
                return;
            }
        } else {
            // Posts without end date or time data get neither the RSVP layout nor the remind
            // button.
            buyTicketLayout.setVisibility(View.GONE);
            remindMeTextView.setVisibility(View.GONE);
            return;
        }

        // Reached only for an upcoming event posted by someone other than the signed-in user.
        buyTicketLayout.setVisibility(View.VISIBLE);

        boolean registrationNeeded = false;
        // Only a registrationRequired value of exactly 1 switches the labels to the register
        // variants. Any other value uses the going labels.
        if (feedData.getEventInformation() != null && feedData.getEventInformation().getRegistrationRequired() == 1) {
            registrationNeeded = true;
        }

        // Adding RSVP option to buy_ticket text
        buyTicketCountTextView.setVisibility(View.GONE);
        // booked must be non-null here, because updateBuyTicketButton switches on it. The count
        // views are hidden before the buttons are updated, and the remind button is then updated
        // from isFavorited.
        updateBuyTicketButton(feedData.getEvent().getBooked(), registrationNeeded);

        // Hide the reminded count
        remindedCountTextView.setVisibility(View.GONE);

        // Add toggle of remind me button
        updateRemindMeButton(feedData.isFavorited());
    }

    /**
     * Set formatted event timings in calendar view
     */
    public void setEventTiming(Feed feedData) {
        // Either field being non-null enters this branch, but the date is read from
        // getEvent().getDateStart(). getEvent() must therefore be non-null whenever one of those
        // fields is set.
        if (feedData.getEventDateTime() != null || feedData.getTiming() != null) {
            String startDay = Utils.formatStartDate(feedData.getEvent().getDateStart());
            // The formatted date must contain a space with text after it, or index 1 throws
            // ArrayIndexOutOfBoundsException. A value such as "14 Mar" gives the day "14" and the
            // month "MAR".
            String[] startDateSplit = startDay.split(" ");
            String displayDay = startDateSplit[0];
            String displayMonth = startDateSplit[1].toUpperCase();

            // Both parts are bold, and the month is wrapped in two small tags, each of which
            // shrinks it further below the day.
            startDayTextView.setText(Html.fromHtml("<b>" + displayDay + "</b>"));
            startMonthTextView.setText(Html.fromHtml("<small><small><b>" + displayMonth + "</b></small></small>"));
            startDayTextView.setVisibility(View.VISIBLE);
            startMonthTextView.setVisibility(View.VISIBLE);
        } else {
            // Hidden here and shown again above, so a recycled view follows the current post.
            startDayTextView.setVisibility(View.GONE);
            startMonthTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Set feed content in feed, take care of search highlighter
     */
    public void setFeedContent(String content, String searchQuery) {
        SpannableString formattedContent;
        // A null or empty query falls through to the linkified text. A real query gets the
        // highlighted spans instead of links. The result goes to belowImageContentTextView, while
        // the description goes to contentTextView.
        if (searchQuery != null && !searchQuery.equals("")) {
            formattedContent = FeedUtils.getQueryHighlightedContent(content, searchQuery);
        } else {
            formattedContent = SpannableString.valueOf(Utils.linkifyContent(context, content, false));
        }
        belowImageContentTextView.setText(formattedContent);
    }

    /**
     * Set the event description of the post
     */
    public void setFeedDescription(String description) {
        // An empty description only hides the view. Its old text and tag stay in place but cannot
        // be seen.
        if (description == null || description.isEmpty()) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setText(Utils.sanitizeHtmlStringOrReturn(description));
            // The raw description replaces any position tag set by setContentExpandListener on
            // this same view.
            contentTextView.setTag(description);
            contentTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds feed icon click listener
     *
     * @param profileId Tag for {@code feedIconImage}
     */
    public void setFeedIconClickListener(View.OnClickListener listener, String profileId) {
        // The tag is the profile id string, which the listener reads back on tap.
        feedIconImage.setTag(profileId);
        feedIconImage.setOnClickListener(listener);
    }

    /**
     * Set media preview in post content
     */
    public void setFeedImagePreview(Feed feedData) {
        // Both paddings are converted from dp to pixels for this device. The first slot's video
        // overlay uses the 72 dp value, and the other slots use 36 dp or 72 dp depending on the
        // preview count.
        int firstVideoOverlayPaddingTopBottom = Utils.dpToPx(context, 36);
        int secondVideoOverlayPaddingTopBottom = Utils.dpToPx(context, 72);
        // Every preview area is hidden first, so a recycled holder never shows media from the post
        // it displayed before. Only the branch below turns areas back on.
        imageFrameLayout.setVisibility(View.GONE);
        imagePreviewLayout.setVisibility(View.GONE);
        finalImageContainer.setVisibility(View.GONE);
        imageCountTextView.setVisibility(View.GONE);
        // A cover image takes priority: when its location is set, the media list is not previewed
        // at all.
        if (feedData.getEventInformation() != null &&
                feedData.getEventInformation().getCoverMedia() != null &&
                feedData.getEventInformation().getCoverMedia().getLocation() != null) {

            imageFrameLayout.setVisibility(View.VISIBLE);
            // The cover shares imageFrameLayout with the first preview slot, so that slot is
            // hidden while the cover is shown.
            initialImagePreview.setVisibility(View.GONE);
            coverImagePreview.setVisibility(View.VISIBLE);

            // The tag is the unsanitized location, while Glide loads the sanitized URL.
            // setImagePreviewListener later replaces this tag with the list position.
            coverImagePreview.setTag(feedData.getEventInformation().getCoverMedia().getLocation());
            // The load is tied to the application context rather than an activity. Glide shows the
            // loading placeholder until it finishes and the unavailable image if it fails.
            Glide.with(context.getApplicationContext())
                    .load(Utils.sanitizeUrl(feedData.getEventInformation().getCoverMedia().getLocation()))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .into(coverImagePreview);
        } else {
            coverImagePreview.setVisibility(View.GONE);

            List<MediaInfo> mediaList = feedData.getMediaList();
            // imageList holds indices into mediaList, not MediaInfo objects, so each slot can
            // fetch its entry below.
            List<Integer> imageList = new ArrayList<>();
            if (mediaList != null && mediaList.size() > 0) {
                // Check media is image or video and get its position
                for (int i = 0; i < mediaList.size(); i++) {
                    // Null entries and entries with no type are skipped, since a switch on a null
                    // String throws.
                    if (mediaList.get(i) == null || mediaList.get(i).getType() == null) {
                        continue;
                    }
                    // Images and videos are collected in the same way. Any type not listed here,
                    // including other image or video types, is not previewed.
                    switch (mediaList.get(i).getType()) {
                        case "image/bmp":
                        case "image/tiff":
                        case "image/gif":
                        case "image/jpeg":
                        case "image/png":
                        case "image/svg+xml":
                            imageList.add(i);
                            break;
                        case "video/avi":
                        case "video/x-flv":
                        case "video/x-msvideo":
                        case "video/msvideo":
                        case "video/quicktime":
                        case "video/mpeg":
                        case "video/mp4":
                            imageList.add(i);
                            break;
                    }
                }

                // Only slots 0 to 2 are filled. Later indices are counted only by the "+N" label.
                // For example, types [pdf, jpeg, mp4, png, gif] give imageList [1, 2, 3, 4]; slots
                // 0, 1 and 2 show entries 1, 2 and 3, and the label reads "+1".
                for (int i = 0; i < imageList.size(); i++) {
                    MediaInfo mediaInfo = mediaList.get(imageList.get(i));
                    String imageUrl;
                    switch (i) {
                        case 0:
                            imageFrameLayout.setVisibility(View.VISIBLE);
                            initialImagePreview.setVisibility(View.VISIBLE);
                            // For video the thumbnail URL is loaded and the play overlay is shown.
                            // For an image the media location is loaded and the overlay is hidden,
                            // so none is left over from a previous bind.
                            if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                                firstVideoOverlay.setVisibility(View.VISIBLE);
                                firstVideoOverlay.setPadding(0, secondVideoOverlayPaddingTopBottom, 0, secondVideoOverlayPaddingTopBottom);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                            } else {
                                firstVideoOverlay.setVisibility(View.GONE);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getLocation());
                            }
                            // The player view is hidden only here, in slot 0. The previews always
                            // show still images.
                            videoPlayerView.setVisibility(View.GONE);
                            Glide.with(context.getApplicationContext())
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.indicator_image_loading)
                                    .error(R.mipmap.indicator_image_unavailable)
                                    .into(initialImagePreview);
                            initialImagePreview.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            // The second slot is the first use of imagePreviewLayout. Its overlay
                            // padding is 72 dp when there are exactly two previews, and 36 dp when
                            // there are three or more.
                            imagePreviewLayout.setVisibility(View.VISIBLE);
                            if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                                if (imageList.size() == 2) {
                                    secondVideoOverlay.setPadding(0, secondVideoOverlayPaddingTopBottom, 0, secondVideoOverlayPaddingTopBottom);
                                }else{
                                    secondVideoOverlay.setPadding(0, firstVideoOverlayPaddingTopBottom, 0, firstVideoOverlayPaddingTopBottom);
                                }
                                secondVideoOverlay.setVisibility(View.VISIBLE);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                            } else {
                                secondVideoOverlay.setVisibility(View.GONE);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getLocation());
                            }
                            Glide.with(context.getApplicationContext())
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.indicator_image_loading)
                                    .error(R.mipmap.indicator_image_unavailable)
                                    .into(secondImagePreview);
                            break;
                        case 2:
                            // finalImageContainer was hidden at the top and is shown only when a
                            // third previewable entry exists. Its overlay always uses the 36 dp
                            // padding.
                            finalImageContainer.setVisibility(View.VISIBLE);
                            if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                                finalVideoOverlay.setPadding(0, firstVideoOverlayPaddingTopBottom, 0, firstVideoOverlayPaddingTopBottom);
                                finalVideoOverlay.setVisibility(View.VISIBLE);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                            } else {
                                finalVideoOverlay.setVisibility(View.GONE);
                                imageUrl = Utils.sanitizeUrl(mediaInfo.getLocation());
                            }
                            Glide.with(context.getApplicationContext())
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.indicator_image_loading)
                                    .error(R.mipmap.indicator_image_unavailable)
                                    .into(finalImagePreview);
                            break;
                    }
                }

                // The extra count is the total previewable entries minus the three shown: five
                // entries give "+2". The background is translucent black with alpha 0x32, drawn
                // over the last preview.
                if (imageList.size() > 3) {
                    imageCountTextView.setVisibility(View.VISIBLE);
                    Utils.setFormattedTextInTextView(imageCountTextView, String.format(Locale.ENGLISH, "+%d", imageList.size() - 3));
                    imageCountTextView.setBackgroundColor(0x32000000);
                }
            } else {
                // A null or empty list keeps the frame hidden. A non-empty list with no
                // previewable types also leaves it hidden, through the reset at the top.
                imageFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds {@code dropdownImage} click listener
     *
     * @param position position of feed in list
     */
    public void setFeedOptionsClickListener(View.OnClickListener listener, int position) {
        // The position tag lets the options handler find the post in its list.
        dropdownImage.setTag(position);
        dropdownImage.setOnClickListener(listener);
    }

    /**
     * Adds listener to image preview
     */
    public void setImagePreviewListener(View.OnClickListener listener, int position) {
        // The cover gets a plain Integer position, while the three slots get "slot_position"
        // strings. The first number is the preview slot from 0 to 2, not the media list index used
        // in attachment tags. Position 4 gives "0_4", "1_4" and "2_4".
        coverImagePreview.setTag(position);

        firstVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, position));
        initialImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, position));

        secondVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, position));
        secondImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, position));

        finalVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, position));
        finalImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, position));

        // Each overlay and its image carry the same tag and listener, so tapping the play icon or
        // the picture reports the same slot.
        firstVideoOverlay.setOnClickListener(listener);
        initialImagePreview.setOnClickListener(listener);

        secondVideoOverlay.setOnClickListener(listener);
        secondImagePreview.setOnClickListener(listener);

        finalVideoOverlay.setOnClickListener(listener);
        finalImagePreview.setOnClickListener(listener);
    }

    /**
     * Adds click listener to posted by text
     *
     * @param feed     Tag for {@code postedByTextView}
     */
    public void setPostedByClickListener(View.OnClickListener listener, Feed feed) {
        // The Feed tag lets the handler read the poster details without a position lookup.
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(listener);
    }

    /**
     * Sets listener to {@link #remindMeTextView}
     *
     * @param position position of feed in list
     */
    public void setRemindMeClickListener(View.OnClickListener listener, Integer position) {
        // The position tag is read by the reminder toggle handler.
        remindMeTextView.setTag(position);
        remindMeTextView.setOnClickListener(listener);
    }

    /**
     * Add click listener for remind me count in post
     *
     * @param feed     Tag for {@code remindedCountTextView}
     */
    public void setRemindedCountClickListener(View.OnClickListener listener, Feed feed) {
        // setEventPaymentLayout always hides this view, so the listener only takes effect if
        // another caller makes it visible.
        remindedCountTextView.setTag(feed);
        remindedCountTextView.setOnClickListener(listener);
    }

    /**
     * Adds {@link #seenByCountTextView} click listener
     *
     * @param feed     Tag for {@code seenByCountTextView}
     */
    public void setSeenByCountClickListener(View.OnClickListener listener, Feed feed) {
        // The Feed tag goes on the seen-by count, which is shown only on the signed-in user's own
        // posts.
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(listener);
    }

    /**
     * Sets view count to {@code seenByCountTextView}
     */
    public void setSeenByCountText(Integer count) {
        // Follows the same pattern as the comment count: count must be non-null, and only values
        // above 1 use header_views; 1 uses action_view.
        if (seenByCountTextView != null) {
            seenByCountTextView.setText(
                    Html.fromHtml(
                            String.format(Locale.ENGLISH,
                                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                                    count,
                                    count > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view)
                            )));
        }
    }

    /**
     * Adds click listener to share footer
     *
     * @param feed     tag for share layout
     */
    public void setSharedFooterClickListener(View.OnClickListener listener, Feed feed) {
        // Only shareLayout gets the tag and listener. shareFooterButton and shareFooterTextView
        // get neither here.
        shareLayout.setTag(feed);
        shareLayout.setOnClickListener(listener);
    }

    /**
     * Adds click listener to upvote count
     *
     * @param feed     Tag for {@code upvoteCountTextView}
     */
    public void setUpvoteCountClickListener(View.OnClickListener listener, Feed feed) {
        // The Feed tag goes on the upvote count view.
        upvoteCountTextView.setTag(feed);
        upvoteCountTextView.setOnClickListener(listener);
    }

    /**
     * pushes must be non-null, as it is unboxed. Values above 1 use action_upvotes, so 3 renders
     * as a black "3" followed by the grey plural text.
     */
    public void setUpvoteCountText(Integer pushes) {
        if (upvoteCountTextView != null) {
            upvoteCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", pushes, pushes > 1 ? context.getString(R.string.action_upvotes) : context.getString(R.string.action_upvote))));
        }
    }

    /**
     * Update user's upvote
     */
    public void setUpvoteFooterButtonStatus(boolean isPushed) {
        // setChecked only changes the toggle's checked state and does not call its
        // OnClickListener, so syncing state on bind does not trigger an upvote action.
        upvoteToggleButton.setChecked(isPushed);

        if (isPushed) {
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvoted));
        } else {
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvote));
        }
    }

    /**
     * @param position position of item in list
     */
    public void setUpvoteFooterClickListener(View.OnClickListener listener, int position) {
        // The button and its label share one position tag and listener.
        upvoteFooterTextView.setTag(position);
        upvoteToggleButton.setTag(position);

        upvoteToggleButton.setOnClickListener(listener);
        upvoteFooterTextView.setOnClickListener(listener);
    }

    /**
     * Updating action container UI based on feed data
     */
    public void updateActionContainer(Feed feedData) {
        if (feedData != null) {
            // Comments count as disabled only when the flag is exactly 1. A null flag means
            // comments are enabled.
            boolean commentDisabled = feedData.getIsCommentsDisabled() != null && feedData.getIsCommentsDisabled() == 1;

            // Check whether to show the action count container
            if ((feedData.getPushes() != null && feedData.getPushes() > 0) ||
                    (!commentDisabled && feedData.getComments() != null && feedData.getComments() > 0) ||
                    feedData.getSeenByCount() != null && feedData.getSeenByCount() > 0 && getSeenByVisibility(feedData.getPostedById())) {

                // The row is shown when at least one count qualifies: upvotes above 0, comments
                // above 0 with comments enabled, or views above 0 on the signed-in user's own
                // post. The last condition is grouped by && binding tighter than ||.
                setActionCountContainerVisibility(View.VISIBLE);
                // Upvotes are handled first because the comment and seen-by separators below read
                // the upvote count's visibility as it was just set.
                if (feedData.getPushes() != null && feedData.getPushes() > 0) {
                    setUpvoteCountTextVisibility(View.VISIBLE);
                    setUpvoteCountText(feedData.getPushes());
                } else {
                    setUpvoteCountTextVisibility(View.GONE);
                }

                if (!commentDisabled && feedData.getComments() != null && feedData.getComments() > 0) {
                    setCommentCountTextVisibility(View.VISIBLE);
                    setCommentCountText(feedData.getComments());
                    // The dot is added only when an upvote count sits before this count. Otherwise
                    // the drawable is cleared, so a dot from an earlier bind does not remain.
                    // Padding 12 is in pixels.
                    if (getUpvoteCountTextVisibility()) {
                        if (dotDrawable != null) {
                            commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                            commentCountTextView.setCompoundDrawablePadding(12);
                        } else {
                            commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            commentCountTextView.setCompoundDrawablePadding(0);
                        }
                    } else {
                        commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        commentCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setCommentCountTextVisibility(View.GONE);
                }

                // getSeenByVisibility is evaluated again here, reading the user details a second
                // time.
                if (feedData.getSeenByCount() != null && feedData.getSeenByCount() > 0
                        && getSeenByVisibility(feedData.getPostedById())) {
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feedData.getSeenByCount());
                    // The dot is added when either earlier count is visible. Example: pushes 0,
                    // comments 4, views 10 on the user's own post gives no upvote count, a comment
                    // count without a dot, and a seen-by count with a dot.
                    if (getCommentCountTextVisibility() || getUpvoteCountTextVisibility()) {
                        if (dotDrawable != null) {
                            seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                            seenByCountTextView.setCompoundDrawablePadding(12);
                        } else {
                            seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            seenByCountTextView.setCompoundDrawablePadding(0);
                        }
                    } else {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSeenByCountTextVisibility(View.GONE);
                }
            } else {
                // With no qualifying count the whole row is hidden. The individual count views
                // keep whatever visibility they had, hidden under their container.
                setActionCountContainerVisibility(View.GONE);
            }

            // Update upvote button
            if (feedData.isPushed()) {
                // The footer upvote state is set on every non-null bind, whether or not the count
                // row is shown.
                setUpvoteFooterButtonStatus(true);
            } else {
                setUpvoteFooterButtonStatus(false);
            }

            // Update comment button
            if (commentDisabled) {
                setCommentFooterVisibility(View.GONE);
            } else {
                // This step must run after the count step.
                // setCommentCountTextVisibility(View.GONE) also hides commentLayout, and without
                // this later call a post with zero comments would lose its comment footer.
                setCommentFooterVisibility(View.VISIBLE);
                if (feedData.isCommented()) {
                    setCommentFooterButtonStatus(true);
                } else {
                    setCommentFooterButtonStatus(false);
                }
            }
        } else {
            // A null feed only hides the count row. The footer views keep the state from the
            // previous bind.
            setActionCountContainerVisibility(View.GONE);
        }
    }

    /**
     * This is the same commentLayout that setCommentCountTextVisibility toggles, so the later of
     * the two calls decides its visibility.
     */
    private void setCommentFooterVisibility(int visibility) {
        commentLayout.setVisibility(visibility);
    }

    public boolean getCommentCountTextVisibility() {
        // Reads the live view state, so it is meaningful only after the visibility setters have
        // run in the current bind.
        return commentCountTextView.getVisibility() == View.VISIBLE;
    }

    public boolean getUpvoteCountTextVisibility() {
        // updateActionContainer uses this to decide whether the comment and seen-by counts need a
        // leading dot.
        return upvoteCountTextView.getVisibility() == View.VISIBLE;
    }

    public void setAddToDriveClickListener(View.OnClickListener addToDriveClickListener) {
        // Stored for setAttachmentList, which attaches it to each row's drive icon. It must be set
        // before that method runs.
        this.addToDriveClickListener = addToDriveClickListener;
    }

    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        // Stored for setAttachmentList, which attaches it to each row's download label.
        this.downloadClickListener = downloadClickListener;
    }

    public void setEventCoverMediaClickListener(View.OnClickListener listener) {
        // Only the listener is set here. The cover's tag comes from setFeedImagePreview (the URL)
        // or setImagePreviewListener (the position), whichever ran last.
        coverImagePreview.setOnClickListener(listener);
    }

    public void setFeedBoothName(String boothName) {
        // The booth name goes through Utils.setFormattedTextInTextView, as the other header texts
        // do.
        Utils.setFormattedTextInTextView(boothNameTextView, boothName);
    }

    public void setFeedIconResId(int imageResId) {
        // Takes a drawable resource id rather than a URL, so no image loading happens here.
        feedIconImage.setImageResource(imageResId);
    }

    public void setFeedPostedTimeTextView(String postedTime) {
        Utils.setFormattedTextInTextView(postedTimeTextView, postedTime);
    }

    public void setFeedSharedWithDividerVisibility(int visibility) {
        // The divider and the shared-with text are toggled separately, so callers set both.
        sharedWithDivider.setVisibility(visibility);
    }

    public void setFeedSharedWithTextViewVisibility(int visibility) {
        sharedWithTextView.setVisibility(visibility);
    }

    public void setFeedStoryContainerVisibility(int visibility) {
        // Toggles the whole story container that holds the post body.
        storyContainer.setVisibility(visibility);
    }

    public void setPostedByText(String postedBy) {
        // The posted-by text is formatted the same way as the booth name and posted time.
        Utils.setFormattedTextInTextView(postedByTextView, postedBy);
    }

    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        // Stored for setAttachmentList, which attaches it to each row's download container as the
        // preview action.
        this.previewClickListener = previewClickListener;
    }

    public void setSeenByCountTextVisibility(int visibility) {
        // updateActionContainer calls this alongside the text setter whenever the seen-by count
        // changes.
        seenByCountTextView.setVisibility(visibility);
    }

    public void setUpvoteCountTextVisibility(int visibility) {
        // Its result is read back through getUpvoteCountTextVisibility to decide where separators
        // go.
        upvoteCountTextView.setVisibility(visibility);
    }
}
