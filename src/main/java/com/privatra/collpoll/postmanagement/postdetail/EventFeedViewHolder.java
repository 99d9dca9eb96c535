/*
 * Binds one event post from a Feed into a recycled RecyclerView row. The constructor looks up
 * every child view once and reads the signed-in user. On each bind the caller invokes the set
 * methods, and each sets text and visibility for its own section from the Feed. Some listener
 * setters attach at once with the Feed as the view tag. Others only store the listener in a field
 * that setAttachments reads while building rows, so those must be set before setAttachments runs.
 * Ownership checks compare getPostedById() with the stored user, and setSeenByCount casts the
 * context to ExpandedDetailsActivity.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.util.MediaUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

class EventFeedViewHolder extends RecyclerView.ViewHolder {

    /**
     * The Activity passed to the constructor, stored as a Context. setSeenByCount casts it back to
     * ExpandedDetailsActivity, so for that call to work the holder must be created with that
     * activity.
     */
    private Context context;
    private RelativeLayout headerContainer;
    private LinearLayout storyContainer;
    private RoundedCornerImageView iconImageView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView dropdownImageView;
    private TextView headerTextView;
    private ImageView coverMediaImageView;
    private LinearLayout attachmentPreviewLayout;
    private TextView contentTextView;
    private TextView contentMoreTextView;
    private TextView postedByTextView;
    private TextView sharedByTextView;
    private RelativeLayout sharedByLayout;
    private TextView seenByCountTextView;
    private LinearLayout footerCommentLayout;
    private RelativeLayout footerActionsContainer;
    private TextView upvoteCountTextView;
    private TextView upvoteContentTextView;
    private TextView commentCountTextView;
    private TextView commentContentTextView;
    private ImageButton commentImageButton;
    private ToggleButton upvoteToggleButton;
    /**
     * Read once in the constructor and compared with getPostedById() to decide owner-only
     * behaviour: the share count, the seen-by count and the buy option. setShareInfo and
     * setEventPaymentLayout check it for null first. setSeenByCount dereferences it directly, so
     * it must be non-null when that method runs.
     */
    private User currentUser;
    private TextView dayOfTheMonthTextView;
    private TextView monthOfYearTextView;
    private LinearLayout eventVenueLayout;
    private LinearLayout eventSpeakerLayout;
    private TextView eventVenueTextView;
    private TextView eventSpeakerTextView;
    private TextView eventPublicUrlTextView;
    private LinearLayout eventPublicUrlLayout;
    private TextView titleTextView;
    private TextView buyTicketCountTextView;
    private TextView buyTicketTextView;
    private RelativeLayout buyTicketLayout;
    private TextView remindedCountTextView;
    private TextView remindMeTextView;
    private TextView registrationDeadlineTextView;
    private LinearLayout eventCostLayout;
    private TextView eventCostTextView;
    private LinearLayout eventDateInfoLayout;
    private LinearLayout eventParticipationLayout;
    private TextView eventDateInfoTextView;
    private TextView eventParticipationTextView;
    private TextView eventParticipationLimitTextView;
    private TextView attachmentCountTextView;
    private LinearLayout sharesLayout;
    private TextView sharesTextView;
    private TextView expandedSharesTextView;
    private LinearLayout sharesContainer;
    private ImageView sharedImageView;
    /**
     * Read when setAttachments builds image and video previews. The id of each tapped preview or
     * overlay view is the index of that media in feed.getMediaList().
     */
    private View.OnClickListener previewImageClickListener;
    /**
     * Read by setAttachments for each file row's drive icon. The tapped view's tag is the media
     * index.
     */
    private View.OnClickListener saveClickListener;
    /**
     * Read by setAttachments for each file row's download count. The tapped view's tag is the
     * media index.
     */
    private View.OnClickListener downloadsClickListener;
    private View.OnClickListener mediaClickListener;
    /**
     * Set through setPreviewClickListener. setAttachments attaches it to each file row's outer
     * layout, tagged with the media index.
     */
    private View.OnClickListener attachmentClickListener;

    /**
     * Looks up every child once so that later binds only update existing views. The Activity
     * parameter becomes the stored context and is also used to load the current user details.
     */
    public EventFeedViewHolder(View itemView, Activity context) {
        super(itemView);
        this.context = context;
        currentUser = Utils.getUserDetails(context);
        headerContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        coverMediaImageView = itemView.findViewById(R.id.feedCoverMediaImageView);
        headerTextView = itemView.findViewById(R.id.feedHeaderTextView);
        iconImageView = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        dropdownImageView = itemView.findViewById(R.id.feedDropdownImageView);
        attachmentPreviewLayout = itemView.findViewById(R.id.feedAttachmentPreviewLinearLayout);
        dropdownImageView = itemView.findViewById(R.id.feedDropdownImageView);
        contentTextView = itemView.findViewById(R.id.feedContentTextView);
        titleTextView = itemView.findViewById(R.id.feedTitleTextView);
        attachmentCountTextView = itemView.findViewById(R.id.feedAttachmentCountTextView);
        contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);
        sharedByTextView = itemView.findViewById(R.id.feedSharedByTextView);
        sharedByLayout = itemView.findViewById(R.id.feedSharedByRelativeLayout);
        seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        dayOfTheMonthTextView = itemView.findViewById(R.id.feedDayOfTheMonthTextView);
        monthOfYearTextView = itemView.findViewById(R.id.feedMonthOfTheYearTextView);
        eventVenueLayout = itemView.findViewById(R.id.feedEventVenueLinearLayout);
        eventSpeakerLayout = itemView.findViewById(R.id.feedEventSpeakerLinearLayout);
        eventVenueTextView = itemView.findViewById(R.id.feedEventVenueTextView);
        eventSpeakerTextView = itemView.findViewById(R.id.feedEventSpeakerTextView);
        eventPublicUrlTextView = itemView.findViewById(R.id.feedEventPublicUrlTextView);
        eventPublicUrlLayout = itemView.findViewById(R.id.feedEventPublicUrlLinearLayout);
        eventDateInfoLayout = itemView.findViewById(R.id.feedEventDateInfoLinearLayout);
        eventParticipationLayout = itemView.findViewById(R.id.feedEventParticipationDetailsLinearLayout);
        eventCostLayout = itemView.findViewById(R.id.feedEventCostLinearLayout);
        eventParticipationTextView = itemView.findViewById(R.id.feedEventParticipationDetailsTextView);
        eventParticipationLimitTextView = itemView.findViewById(R.id.feedEventParticipationLimitTextView);
        eventDateInfoTextView = itemView.findViewById(R.id.feedEventDateInfoTextView);
        eventCostTextView = itemView.findViewById(R.id.feedEventCostTextView);
        registrationDeadlineTextView = itemView.findViewById(R.id.feedEventRegistrationDeadlineTextView);
        remindMeTextView = itemView.findViewById(R.id.feedRemindMeTextView);
        remindedCountTextView = itemView.findViewById(R.id.feedRemindedCountTextView);
        buyTicketTextView = itemView.findViewById(R.id.feedBuyTicketTextView);
        buyTicketCountTextView = itemView.findViewById(R.id.feedBuyTicketCountTextView);
        buyTicketLayout = itemView.findViewById(R.id.feedBuyTicketRelativeLayout);

        //Footer
        upvoteCountTextView = itemView.findViewById(R.id.footerUpvoteCountTextView);
        upvoteContentTextView = itemView.findViewById(R.id.footerUpvoteContentTextView);
        commentCountTextView = itemView.findViewById(R.id.footerCommentCountTextView);
        commentContentTextView = itemView.findViewById(R.id.footerCommentContentTextView);
        commentImageButton = itemView.findViewById(R.id.footerCommentImageButton);
        upvoteToggleButton = itemView.findViewById(R.id.footerUpvoteToggleButton);
        footerActionsContainer = itemView.findViewById(R.id.footerActionsContainer);
        sharesContainer = itemView.findViewById(R.id.ll_sharesContainer);
        expandedSharesTextView = itemView.findViewById(R.id.tv_expandedTileListItemShares);
        sharesTextView = itemView.findViewById(R.id.tv_Shares);
        sharesLayout = itemView.findViewById(R.id.ll_shares);
        sharedImageView = itemView.findViewById(R.id.btn_expandedTileListItemShared);
        footerCommentLayout = itemView.findViewById(R.id.footerCommentLinearLayout);

    }

    /**
     * Styles the buy button from the booking value. 0 gives blue text, no icons and the clickable
     * border. 1 gives white text, tick and dropdown icons and the selected border. -1 gives grey
     * text and the remind-style border. The switch unboxes booked, so a null value throws
     * NullPointerException. Any other number matches no case: the colour, text, icons and
     * background from the previous bind of this recycled view remain, and only size and padding
     * are reset.
     */
    private void setBuyTicketState(Integer booked, boolean isRegistrationRequired) {
        buyTicketTextView.setVisibility(View.VISIBLE);
        switch (booked) {
            case 0:
                buyTicketTextView.setTextColor(context.getResources().getColor(R.color.blue));
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // When registration is not required, case 0 and case 1 set the same string and
                // differ only in colour, icons and background.
                if (isRegistrationRequired) {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_register));
                } else {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_going_selected));
                }
                buyTicketTextView.setBackgroundResource(R.drawable.border_buy_ticket_clickable);
                break;
            case 1:
                buyTicketTextView.setTextColor(context.getResources().getColor(android.R.color.white));
                // The tick goes on the left and the dropdown arrow on the right. The drawable
                // padding set after the switch separates both from the text.
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_tick), null, context.getResources().getDrawable(R.mipmap.ic_action_dropdown), null);
                if (isRegistrationRequired) {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_register_selected));
                } else {
                    Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_going_selected));
                }
                buyTicketTextView.setBackgroundResource(R.drawable.border_buy_ticket_selected);
                break;
            case -1:
                buyTicketTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
                Utils.setFormattedTextInTextView(buyTicketTextView, context.getString(R.string.action_event_not_going_selected));
                // Clears the drawables that case 1 may have set on this reused view. Case 0 clears
                // them as well.
                buyTicketTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                buyTicketTextView.setBackgroundResource(R.drawable.border_remind_me);
                break;
        }
        // setTextSize(float) is in scaled pixels, while setCompoundDrawablePadding takes raw
        // pixels, so the 8 does not scale with screen density.
        buyTicketTextView.setTextSize(14);
        buyTicketTextView.setCompoundDrawablePadding(8);
    }

    /**
     * A two-state version of setBuyTicketState. Both branches set colour, icon, text and
     * background, so a recycled row never keeps the look of the other state.
     */
    private void setRemindMeState(boolean isFavorited) {
        remindMeTextView.setVisibility(View.VISIBLE);
        if (isFavorited) {
            remindMeTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_tick), null, null, null);
            Utils.setFormattedTextInTextView(remindMeTextView, context.getString(R.string.action_remind_me_selected));
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me_selected);
        } else {
            remindMeTextView.setTextColor(context.getResources().getColor(R.color.primary_color));
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Utils.setFormattedTextInTextView(remindMeTextView, context.getString(R.string.action_remind_me));
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me_clickable);
        }
        remindMeTextView.setTextSize(14);
        remindMeTextView.setCompoundDrawablePadding(8);
    }

    /**
     * Tags the button with the Feed so the shared listener can learn which post was tapped through
     * getTag().
     */
    public void setBuyTicketClickListener(View.OnClickListener onClickListener, Feed feed) {
        buyTicketTextView.setTag(feed);
        buyTicketTextView.setOnClickListener(onClickListener);
    }

    /**
     * Rebuilds the attachment area from scratch. removeAllViews runs first so that rebinding a
     * reused holder does not append a second copy. If the media list is null, the area is left
     * empty and hidden.
     */
    public void setAttachments(Feed feed) {
        attachmentPreviewLayout.removeAllViews();
        View imageView;
        // One download icon drawable is loaded per bind and set as the right-hand drawable on
        // every file row's download count.
        Drawable imageDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);
        LayoutInflater inflaterAttachment = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView previewImageView;
        if (feed.getMediaList() != null) {
            if (feed.getMediaList() != null) {
                List<MediaInfo> mediaList = feed.getMediaList();
                if (mediaList != null && mediaList.size() > 0) {
                    // Holds the rows for files that are neither images nor videos. Previews are
                    // added straight to attachmentPreviewLayout as the loop meets them, and this
                    // container is added only after the loop, so files render below all previews.
                    // For example, a list of [pdf, image, video] gives the children image, video,
                    // then this container holding the pdf row.
                    LinearLayout mediaLinearLayout = new LinearLayout(context);
                    mediaLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams mediaLinearLayoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    // Margins are in pixels: 8 above each file row and none on the other sides.
                    mediaLinearLayoutParams.setMargins(0, 8, 0, 0);
                    // If the inflater service is null, no rows are built, but the container below
                    // is still added.
                    if (inflaterAttachment != null) {
                        for (int i = 0; i < mediaList.size(); i++) {
                            MediaInfo mediaInfo = mediaList.get(i);

                            // The MIME-type icon doubles as the category test. Only the image and
                            // video icons take the preview path, and every other type becomes a
                            // file row.
                            int mediaIconResId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                            String mediaName = mediaInfo.getName();
                            Integer mediaDownloads = mediaInfo.getDownloads();
                            boolean isDrive = mediaInfo.isDrive();

                            if (mediaIconResId == R.mipmap.ic_indicator_media_image || mediaIconResId == R.mipmap.ic_indicator_media_video) {
                                if (mediaIconResId == R.mipmap.ic_indicator_media_video) {
                                    // The container is passed only to supply layout params.
                                    // attachToRoot is false, and the inflated view is added to
                                    // attachmentPreviewLayout further down.
                                    imageView = inflaterAttachment.inflate(R.layout.layout_exo_player, mediaLinearLayout, false);
                                    previewImageView = imageView.findViewById(R.id.previewImageView);
                                    ImageView overlayImageView = imageView.findViewById(R.id.overlayImageView);
                                    // Substitute the media location with the video thumbnail to display the image.
                                    mediaName = mediaInfo.getVideoThumbnail();

                                    // For videos the tap target is the overlay. The overlay
                                    // carries the index id and the listener, and the preview image
                                    // under it gets neither.
                                    overlayImageView.setId(i);
                                    overlayImageView.setOnClickListener(previewImageClickListener);
                                } else {
                                    imageView = inflaterAttachment.inflate(R.layout.layout_attachment_image, mediaLinearLayout, false);
                                    previewImageView = imageView.findViewById(R.id.previewImageView);
                                    // Images load from their stored location and videos from their
                                    // thumbnail; both go through the Glide call below via the
                                    // reused mediaName variable.
                                    mediaName = mediaInfo.getLocation();

                                    // The media index is used as the view id to identify the tapped media.
                                    previewImageView.setId(i);
                                    previewImageView.setOnClickListener(previewImageClickListener);

                                }
                                // Glide gets the application context, so the request is not tied
                                // to this activity's lifecycle. The placeholder shows while
                                // loading, and the error image shows if the load fails.
                                Glide.with(context.getApplicationContext())
                                        .load(Utils.sanitizeUrl(mediaName))
                                        .placeholder(R.mipmap.indicator_image_loading)
                                        .error(R.mipmap.indicator_image_unavailable)
                                        .into(previewImageView);
                                // Each preview becomes its own child of attachmentPreviewLayout
                                // rather than a row inside mediaLinearLayout.
                                attachmentPreviewLayout.addView(imageView);
                            } else {
                                imageView = inflaterAttachment.inflate(R.layout.layout_post_attachment, mediaLinearLayout, false);
                                RelativeLayout attachmentLayout = imageView.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                                ImageView mediaIconImageView = imageView.findViewById(R.id.feedAttachmentIconImageView);
                                // The icon is set as the background, so it is stretched to the
                                // view's bounds rather than scaled as image content.
                                mediaIconImageView.setBackgroundResource(mediaIconResId);
                                TextView mediaNameTextView = imageView.findViewById(R.id.feedAttachmentContentTextView);
                                TextView mediaDownloadsTextView = imageView.findViewById(R.id.feedAttachmentDownloadsTextView);
                                ImageView mediaDriveImageView = imageView.findViewById(R.id.feedAttachmentSavePostImageView);
                                mediaNameTextView.setText(mediaName);
                                mediaDownloadsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, imageDrawable, null);
                                // Only a positive download count is written. A null or zero count
                                // leaves the text as the layout inflated it, and since rows are
                                // inflated fresh on every bind, no old count carries over.
                                if (mediaDownloads != null) {
                                    if (mediaDownloads > 0) {
                                        mediaDownloadsTextView.setText(String.valueOf(mediaDownloads));
                                    }
                                }
                                if (isDrive) {
                                    mediaDriveImageView.setImageResource(R.mipmap.action_drive_selected);
                                } else {
                                    mediaDriveImageView.setImageResource(R.mipmap.action_drive_default);
                                }
                                // File rows are identified by tag, not by id. The same index goes
                                // on all three clickable views so that each listener can tell
                                // which media entry was tapped.
                                attachmentLayout.setTag(i);
                                mediaDownloadsTextView.setTag(i);
                                mediaDriveImageView.setTag(i);
                                attachmentLayout.setOnClickListener(attachmentClickListener);
                                mediaDriveImageView.setOnClickListener(saveClickListener);
                                mediaDownloadsTextView.setOnClickListener(downloadsClickListener);
                                mediaLinearLayout.addView(imageView, mediaLinearLayoutParams);
                            }
                        }
                    }
                    // Added whenever the list is non-empty, even if every entry was an image or
                    // video, so the child count checked below is then at least one.
                    attachmentPreviewLayout.addView(mediaLinearLayout);
                }
            }
            // With a non-null list, the area is visible exactly when something was added. An empty
            // list adds nothing and so hides it.
            if (attachmentPreviewLayout.getChildCount() > 0) {
                attachmentPreviewLayout.setVisibility(View.VISIBLE);
            } else {
                attachmentPreviewLayout.setVisibility(View.GONE);
            }
        } else {
            attachmentPreviewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cover only when eventInformation, its cover media and that media's location are
     * all present. In every other case it hides the view, so a cover from an earlier bind of this
     * holder is not left visible.
     */
    public void setEventCoverMedia(Feed feed) {
        if (feed.getEventInformation() != null && feed.getEventInformation().getCoverMedia() != null) {
            if (feed.getEventInformation().getCoverMedia().getLocation() != null) {
                coverMediaImageView.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext())
                        .load(Utils.sanitizeUrl(feed.getEventInformation().getCoverMedia().getLocation()))
                        .placeholder(R.mipmap.indicator_image_loading)
                        .error(R.mipmap.indicator_image_unavailable)
                        .into(coverMediaImageView);
                // The location is kept as the tag so the listener from
                // setEventCoverMediaClickListener can read the image URL from the tapped view.
                coverMediaImageView.setTag(feed.getEventInformation().getCoverMedia().getLocation());
            } else {
                coverMediaImageView.setVisibility(View.GONE);
            }
        } else {
            coverMediaImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty content hides the view but leaves its previous text in place. That text is
     * only seen again after a later bind sets new text.
     */
    public void setContent(String content) {
        if (content == null || content.isEmpty()) {
            contentTextView.setVisibility(View.GONE);
        } else {
            // linkifyContent turns links into spans. The LinkMovementMethod set below is what
            // makes those spans respond to taps; without it the links render but do nothing.
            Spannable spannable = Utils.linkifyContent(context, content, false);
            SpannableString spannableString = SpannableString.valueOf(spannable);
            contentTextView.setText(spannableString);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setEventCost(String cost) {
        if (cost == null || cost.isEmpty()) {
            eventCostLayout.setVisibility(View.GONE);
        } else {
            Spannable spannable = Utils.linkifyContent(context, cost, false);
            SpannableString spannableString = SpannableString.valueOf(spannable);
            // TextUtils.concat keeps the link spans of the cost text while prepending the fixed
            // currency label. For a cost of 500 the view reads INR 500.
            eventCostTextView.setText(TextUtils.concat("INR ", spannableString));
            eventCostLayout.setVisibility(View.VISIBLE);
            eventCostTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Follows the same null-or-empty rule as setContent, but toggles the whole row layout rather
     * than just the text view.
     */
    public void setEventDateInfo(String dateInfo) {
        if (dateInfo == null || dateInfo.isEmpty()) {
            eventDateInfoLayout.setVisibility(View.GONE);
        } else {
            Spannable spannable = Utils.linkifyContent(context, dateInfo, false);
            SpannableString spannableString = SpannableString.valueOf(spannable);

            eventDateInfoTextView.setText(spannableString);

            eventDateInfoLayout.setVisibility(View.VISIBLE);
            eventDateInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Chooses an individual or a team description from getNoOfTeams(): zero means individual, and
     * any other non-null count means team. When the team count is null, neither branch runs and
     * the layout keeps whatever visibility a previous bind gave it. Null eventInformation changes
     * nothing at all.
     */
    public void setEventParticipation(Feed feed) {
        if (feed.getEventInformation() != null) {
            // Check if this is an individual event, else check if this is a team event.
            if (feed.getEventInformation().getNoOfTeams() != null && feed.getEventInformation().getNoOfTeams() == 0) {
                if (feed.getEventInformation().getNoOfSeats() != null) {
                    // For example, 50 seats gives "50 registrations allowed".
                    String numberOfRegistrationsText = feed.getEventInformation().getNoOfSeats().toString() + " registrations allowed";
                    eventParticipationLimitTextView.setText(numberOfRegistrationsText);
                    eventParticipationLimitTextView.setVisibility(View.VISIBLE);
                } else {
                    eventParticipationLimitTextView.setVisibility(View.GONE);
                }
                eventParticipationTextView.setText("Individual Registrations Only");
                eventParticipationLayout.setVisibility(View.VISIBLE);
            } else if (feed.getEventInformation().getNoOfTeams() != null) {
                String numberOfTeamsText = feed.getEventInformation().getNoOfTeams().toString();
                // The detail text needs both limits. For 4 teams with a minimum of 2 and a maximum
                // of 5, it reads "4 teams allowed (2 to 5 members per team)". If either limit is
                // null, only the team label is shown.
                if (feed.getEventInformation().getMaxTeamLimit() != null && feed.getEventInformation().getMinTeamLimit() != null) {
                    String numberOfTeamRegText = numberOfTeamsText + " teams allowed (" + feed.getEventInformation().getMinTeamLimit().toString() + " to " + feed.getEventInformation().getMaxTeamLimit().toString() + " members per team)";
                    eventParticipationLimitTextView.setText(numberOfTeamRegText);
                    eventParticipationLimitTextView.setVisibility(View.VISIBLE);
                } else {
                    eventParticipationLimitTextView.setVisibility(View.GONE);
                }
                eventParticipationTextView.setText("Team Registration Only");
                eventParticipationLayout.setVisibility(View.VISIBLE);
            }

            // If both the number of seats and the number of teams are zero, then hide the participation
            // limit text view.
            if (feed.getEventInformation().getNoOfTeams() != null && feed.getEventInformation().getNoOfSeats() != null) {
                // Runs after the branch above and overrides it. With 0 teams and 0 seats, the
                // individual branch first sets "0 registrations allowed", and this hides it again
                // while the individual label stays visible.
                if (feed.getEventInformation().getNoOfSeats() == 0 && feed.getEventInformation().getNoOfTeams() == 0) {
                    eventParticipationLimitTextView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Shows a tappable public link only when eventInformation has an event id and getPublicEvent()
     * equals 1. For any other value, including 0 or null, both the link and its row are hidden.
     */
    public void setFeedDetails(Feed feed) {
        if (feed.getEventInformation() != null
                && feed.getEventInformation().getEventId() != null
                && feed.getEventInformation().getPublicEvent() != null
                && feed.getEventInformation().getPublicEvent() == 1) {
            // For event id 42, the link is the application root URL followed by /#/publicEvent/42,
            // linkified so LinkMovementMethod can open it.
            Spannable spannable = Utils.linkifyContent(context, getPublicEventUrl(feed.getEventInformation().getEventId()), false);
            SpannableString spannableString = SpannableString.valueOf(spannable);
            eventPublicUrlTextView.setText(spannableString);
            eventPublicUrlTextView.setMovementMethod(LinkMovementMethod.getInstance());
            eventPublicUrlTextView.setVisibility(View.VISIBLE);
            eventPublicUrlLayout.setVisibility(View.VISIBLE);
        } else {
            eventPublicUrlTextView.setVisibility(View.GONE);
            eventPublicUrlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both date and time, joined with one space before conversion. If either is null, the
     * joined string stays empty, and the view is shown only when the converter returns non-empty
     * text.
     */
    public void setRegistrationDeadline(String regEndDate, String regEndTime) {
        String registrationDeadline = "";
        if (regEndDate != null && regEndTime != null) {
            registrationDeadline = registrationDeadline.concat(regEndDate).concat(" ").concat(regEndTime);
        }
        String readableRegistrationDeadline = Utils.getReadableTimeStamp(registrationDeadline);
        if (readableRegistrationDeadline != null && !readableRegistrationDeadline.isEmpty()) {
            // The readable timestamp goes through beautifyDate before display, after the fixed
            // label.
            registrationDeadlineTextView.setText("Last date to register: " + Utils.beautifyDate(readableRegistrationDeadline));
            registrationDeadlineTextView.setVisibility(View.VISIBLE);
        } else {
            registrationDeadlineTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same pattern as the venue and cost rows: linkified text shown in its row, or the
     * row hidden when the text is null or empty.
     */
    public void setEventSpeakers(String speakers) {
        if (speakers == null || speakers.isEmpty()) {
            eventSpeakerLayout.setVisibility(View.GONE);
        } else {
            Spannable spannable = Utils.linkifyContent(context, speakers, false);
            SpannableString spannableString = SpannableString.valueOf(spannable);
            eventSpeakerTextView.setText(spannableString);
            eventSpeakerLayout.setVisibility(View.VISIBLE);
            eventSpeakerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setEventVenue(String venueLocation) {
        if (venueLocation == null || venueLocation.isEmpty()) {
            eventVenueLayout.setVisibility(View.GONE);
        } else {
            Spannable spannable = Utils.linkifyContent(context, venueLocation, false);
            SpannableString spannableString = SpannableString.valueOf(spannable);

            eventVenueTextView.setText(spannableString);

            eventVenueLayout.setVisibility(View.VISIBLE);
            eventVenueTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A non-null, non-zero getIsCommentsDisabled() hides the whole comment footer and skips the
     * button styling. Otherwise 0 shows the "no" string with the plural label, 1 shows the count
     * with the singular label, and higher counts show the count with the plural label. A negative
     * count changes neither text view, and a null feed changes nothing.
     */
    public void setCommentInfo(Feed feed) {
        if (feed != null) {
            int comments = feed.getComments();
            if (feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() != 0) {
                footerCommentLayout.setVisibility(View.GONE);
            } else {
                footerCommentLayout.setVisibility(View.VISIBLE);
                if (comments == 0) {
                    commentCountTextView.setText(R.string.no);
                    commentContentTextView.setText(R.string.header_comments);
                } else if (comments > 0) {
                    commentCountTextView.setText(String.valueOf(comments));
                    if (comments == 1) {
                        commentContentTextView.setText(R.string.action_comment);
                    } else {
                        commentContentTextView.setText(R.string.header_comments);
                    }
                }

                if (feed.isCommented()) {
                    commentImageButton.setBackgroundResource(R.drawable.btn_comment_pressed);
                } else {
                    commentImageButton.setBackgroundResource(R.drawable.btn_comment);
                }
            }
        }
    }

    /**
     * The container is always made visible. The count is shown only when sharing is allowed, a
     * count is present, a user is loaded and that user posted the feed. In that case 0 gives No
     * with the plural label, 1 gives 1 with the singular label, and 3 gives 3 with the plural
     * label. In every other case the count is blank and the label is the singular share action.
     */
    public void setShareInfo(Feed feed) {
        sharesContainer.setVisibility(View.VISIBLE);
        Integer shares = feed.getShares();
        // The && order means getPostedById() is dereferenced only after the shares and currentUser
        // null checks pass, and it must itself be non-null at that point.
        if (feed.isCanShare() && shares != null && currentUser != null && feed.getPostedById().equals(currentUser.getUkid())) {
            String shareCount;
            if (shares > 0) {
                shareCount = String.valueOf(shares);
            } else {
                shareCount = "No";
            }
            expandedSharesTextView.setText(shareCount);

            String shareNoun;
            if (shares == 1) {
                shareNoun = context.getString(R.string.action_share);
            } else {
                shareNoun = context.getString(R.string.header_shares);
            }
            sharesTextView.setText(shareNoun);
        } else {
            expandedSharesTextView.setText("");
            sharesTextView.setText(context.getString(R.string.action_share));
        }
    }

    /**
     * 0 shows the "no" string with the plural label, 1 shows the count with the singular label,
     * and more shows the count with the plural label. A negative count leaves both texts as the
     * previous bind set them, and a null feed changes nothing.
     */
    public void setUpvoteInfo(Feed feed) {
        if (feed != null) {
            int pushes = feed.getPushes();
            if (pushes == 0) {
                upvoteCountTextView.setText(R.string.no);
                upvoteContentTextView.setText(R.string.action_upvotes);
            } else if (pushes > 0) {
                upvoteCountTextView.setText(String.valueOf(pushes));
                if (pushes == 1) {
                    upvoteContentTextView.setText(R.string.action_upvote);
                } else {
                    upvoteContentTextView.setText(R.string.action_upvotes);
                }
            }
            // setChecked updates the toggle without firing the OnClickListener from
            // setUpvoteClickListener, so binding is not treated as a tap.
            upvoteToggleButton.setChecked(feed.isPushed());
        }
    }

    public void setRemindMeClickListener(View.OnClickListener onClickListener, Feed feed) {
        remindMeTextView.setTag(feed);
        remindMeTextView.setOnClickListener(onClickListener);
    }

    public void buyTicketCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        buyTicketCountTextView.setTag(feed);
        buyTicketCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * For anyone but the poster, the count is hidden and a seen-by update is sent with the feed id
     * and the current user's ukid, authenticated with the stored JWT. The activity receives the
     * response, so context must be an ExpandedDetailsActivity or the cast throws
     * ClassCastException. A request is sent on every such call, so rebinding the same row sends it
     * again.
     */
    public void setSeenByCount(Feed feed) {
        if (!feed.getPostedById().equals(currentUser.getUkid())) {
            seenByCountTextView.setVisibility(View.GONE);

            SeenByRequest seenByRequest = new SeenByRequest();
            seenByRequest.setFeedId(feed.getId());
            seenByRequest.setSeenByUkid(currentUser.getUkid());
            String jwtToken = Utils.getToken(context);
            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag", jwtToken, seenByRequest,
                    (ExpandedDetailsActivity) context, context);
        } else if (feed.getSeenByCount() != null) {
            if (feed.getSeenByCount() > 0) {
                seenByCountTextView.setVisibility(View.VISIBLE);
                // Only the poster sees the count. The number is wrapped in a dark font tag and
                // rendered by Html.fromHtml, so 1 gives "1 View" and 5 gives "5 Views".
                // Locale.ENGLISH keeps %d in ASCII digits whatever the device locale.
                seenByCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#222222>%d</font> %s", feed.getSeenByCount(), (feed.getSeenByCount() > 1 ? "Views" : "View"))));
            } else {
                seenByCountTextView.setVisibility(View.GONE);
            }
        } else {
            seenByCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The toggle carries the Feed tag so the listener can find the post whose upvote was tapped.
     */
    public void setUpvoteClickListener(View.OnClickListener onClickListener, Feed feed) {
        upvoteToggleButton.setTag(feed);
        upvoteToggleButton.setOnClickListener(onClickListener);
    }

    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feed) {
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    /**
     * The buy and remind controls appear only when all of these hold: the event has both an end
     * date and an end time, Utils.isFutureEvent accepts that end, a user is loaded, and that user
     * did not post the feed. Every other path hides both controls, so a recycled row never keeps
     * them from an earlier bind.
     */
    public void setEventPaymentLayout(Feed feed) {
        // If the end date or time of the event is not known, hide the payment layout.
        if (feed.getEvent() != null) {
            if (feed.getEvent().getDateEnd() != null && feed.getEvent().getTimeEnd() != null) {
                boolean isRegistrationRequired = false;
                // Joined with one space in the date-then-time order that Utils.isFutureEvent
                // receives.
                String endDateTime = String.format("%s %s", feed.getEvent().getDateEnd(), feed.getEvent().getTimeEnd());

                // Show the buy option only if the user is not the owner of the event, and the event has not yet ended.
                if (currentUser != null && Utils.isFutureEvent(endDateTime) && !feed.getPostedById().equals(currentUser.getUkid())) {
                    buyTicketLayout.setVisibility(View.VISIBLE);
                    if (feed.getEventInformation() != null) {
                        // Only a value of exactly 1 switches the button to register wording. With
                        // eventInformation null, the default false stands.
                        if (feed.getEventInformation().getRegistrationRequired() == 1) {
                            isRegistrationRequired = true;
                        }
                    }
                    // Both count views are hidden before the button states are applied, so only
                    // the buttons themselves show on this path.
                    buyTicketCountTextView.setVisibility(View.GONE);
                    setBuyTicketState(feed.getEvent().getBooked(), isRegistrationRequired);

                    remindedCountTextView.setVisibility(View.GONE);
                    setRemindMeState(feed.isFavorited());
                } else {
                    buyTicketLayout.setVisibility(View.GONE);
                    remindMeTextView.setVisibility(View.GONE);
                }
            } else {
                buyTicketLayout.setVisibility(View.GONE);
                remindMeTextView.setVisibility(View.GONE);
            }
        } else {
            buyTicketLayout.setVisibility(View.GONE);
            remindMeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Either value being present is enough to enter this branch, but the date is always read from
     * getEvent(), so getEvent() must be non-null. formatStartDate must return at least two
     * space-separated parts, day first. For example, "12 Mar" gives "12" and "MAR". This branch
     * sets the views back to visible.
     */
    public void setEventTiming(Feed feed) {
        if (feed.getEventDateTime() != null || feed.getTiming() != null) {
            String eventDate = feed.getEvent().getDateStart();
            String[] formattedDateArray = Utils.formatStartDate(eventDate).split(" ");
            String day = formattedDateArray[0];
            String month = formattedDateArray[1].toUpperCase();
            // Html.fromHtml renders the bold tags. The month gets two nested small tags, each
            // shrinking the text further than the day.
            dayOfTheMonthTextView.setText(Html.fromHtml("<b>" + day + "</b>"));
            monthOfYearTextView.setText(Html.fromHtml("<small><small><b>" + month + "</b></small></small>"));
            dayOfTheMonthTextView.setVisibility(View.VISIBLE);
            monthOfYearTextView.setVisibility(View.VISIBLE);

        } else {
            dayOfTheMonthTextView.setVisibility(View.GONE);
            monthOfYearTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title from two optional parts. When both are present it gives "eventName :
     * title"; when only one is present it uses that one; when neither is, the span stays null and
     * the view is cleared. For example, eventName Hackathon and title Finals give "Hackathon :
     * Finals".
     */
    public void setFeedTitle(String title, String eventName, String searchQuery) {
        SpannableString spannableString = null;
        if ((title != null && !title.isEmpty()) || (eventName != null && !eventName.isEmpty())) {
            if (title != null && !title.isEmpty()) {
                if (eventName != null && !eventName.isEmpty()) {
                    title = eventName + " : " + title;
                }

            } else {
                title = eventName;
            }
            // With a non-empty search query, the matches are highlighted. Otherwise the text goes
            // through HTML sanitizing, and if that throws UnsupportedEncodingException the span
            // stays null and the title is cleared.
            if (searchQuery != null && !searchQuery.equals("")) {
                spannableString = FeedUtils.getQueryHighlightedContent(title, searchQuery);
            } else {
                try {
                    spannableString = SpannableString.valueOf(Utils.sanitizeHtmlString(title));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs on every path, including null, so a recycled row never shows the previous post's
        // title.
        titleTextView.setText(spannableString);
    }

    /**
     * Builds the public page address from the application root URL plus a hash route and the event
     * id. setFeedDetails calls this only after checking the id is non-null.
     */
    private String getPublicEventUrl(Integer eventId) {
        return CollPollApplication.getInstance().getRootUrl() + "/#/publicEvent/" + eventId;
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(onClickListener);
    }

    public void setRemindedCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        remindedCountTextView.setTag(feed);
        remindedCountTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(onClickListener);
    }

    public void setShareCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharesLayout.setTag(feed);
        sharesLayout.setOnClickListener(onClickListener);
    }

    public void setSharedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedByTextView.setTag(feed);
        sharedByTextView.setOnClickListener(onClickListener);
    }

    /**
     * Shared posts show two names. The sharer appears in the shared-by row, using
     * getPostedAsName() when it is non-empty and falling back to getPostedByName(); the original
     * poster appears in the posted-by line. Unshared posts hide the shared-by row and put the same
     * preferred name in the posted-by line.
     */
    public void setSharedByDetails(Feed feed) {
        if (feed.isSharedPost()) {
            setSharedByVisibility(View.VISIBLE);
            String sharedByName = "";
            if (feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty()) {
                sharedByName = feed.getPostedAsName();
            } else {
                sharedByName = feed.getPostedByName();
            }
            setSharedByName(sharedByName);

            setPostedByText(feed.getOriginalPosterName());
        } else {
            setSharedByVisibility(View.GONE);
            String postedByName = "";
            if (feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty()) {
                postedByName = feed.getPostedAsName();
            } else {
                postedByName = feed.getPostedByName();
            }
            setPostedByText(postedByName);
        }
    }

    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedImageView.setTag(feed);
        sharedImageView.setOnClickListener(onClickListener);
    }

    /**
     * Both the count and its label respond to taps, with the same listener and the same Feed tag.
     */
    public void setUpvoteCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        upvoteContentTextView.setTag(feed);
        upvoteCountTextView.setTag(feed);
        upvoteContentTextView.setOnClickListener(onClickListener);
        upvoteCountTextView.setOnClickListener(onClickListener);
    }

    private void setSharedByName(String sharedByName) {
        Utils.setFormattedTextInTextView(sharedByTextView, sharedByName);
    }

    private void setSharedByVisibility(int visibility) {
        sharedByLayout.setVisibility(visibility);
    }

    private void setPostedByText(String postedByName) {
        Utils.setFormattedTextInTextView(postedByTextView, postedByName);
    }

    /**
     * Only stores the listener. It takes effect on the download counts that setAttachments builds
     * afterwards.
     */
    public void setDownloadsClickListener(View.OnClickListener downloadsClickListener) {
        this.downloadsClickListener = downloadsClickListener;
    }

    public void setMediaClickListener(View.OnClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }

    /**
     * Stored for setAttachments. Previews built before this call keep whichever listener was
     * stored when they were built.
     */
    public void setPreviewImageClickListener(View.OnClickListener previewImageClickListener) {
        this.previewImageClickListener = previewImageClickListener;
    }

    /**
     * Unlike the stored listeners, this attaches immediately and sets no Feed tag on the view.
     */
    public void setDropdownClickListener(View.OnClickListener dropdownClickListener) {
        dropdownImageView.setOnClickListener(dropdownClickListener);
    }

    /**
     * Stored for setAttachments, like the download and preview listeners, so it must be set before
     * the attachments are built.
     */
    public void setSaveClickListener(View.OnClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    /**
     * Attaches immediately. setEventCoverMedia puts the cover location in this view's tag for the
     * listener to read.
     */
    public void setEventCoverMediaClickListener(View.OnClickListener eventCoverMediaClickListener) {
        coverMediaImageView.setOnClickListener(eventCoverMediaClickListener);
    }

    public void setFeedBoothName(String feedBoothName) {
        Utils.setFormattedTextInTextView(boothNameTextView, feedBoothName);
    }

    public void setFeedIconResId(int feedIconResId) {
        iconImageView.setImageResource(feedIconResId);
    }

    public void setFeedPostedTimeTextView(String postedTimeText) {
        Utils.setFormattedTextInTextView(postedTimeTextView, postedTimeText);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, as do the other
     * visibility setters below.
     */
    public void setFeedSharedWithDividerVisibility(int visibility) {
        sharedWithDivider.setVisibility(visibility);
    }

    public void setFeedSharedWithTextViewVisibility(int visibility) {
        sharedWithTextView.setVisibility(visibility);
    }

    public void setFeedStoryContainerVisibility(int visibility) {
        storyContainer.setVisibility(visibility);
    }

    /**
     * Stores the listener that setAttachments attaches to each file row's outer layout, tagged
     * with the media index. Like the other stored listeners, it must be set before setAttachments
     * runs.
     */
    public void setPreviewClickListener(View.OnClickListener attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }
}
