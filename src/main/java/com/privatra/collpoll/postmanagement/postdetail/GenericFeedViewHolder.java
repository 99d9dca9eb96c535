/*
 * Fills one post-detail row from a Feed. It covers the header (booth, poster, shared-by), the body
 * text, the event timing with its remind-me control, media attachments, a weblink card or embedded
 * YouTube player, and the footer counters for upvotes, comments, shares and views. The constructor
 * looks up every view once and reads the current user from the application. After that, the caller
 * calls the bind and set methods for each feed. Most click listeners are attached at once and
 * carry the Feed as the view's tag, so one shared handler can read back which post was tapped. The
 * four media listeners are stored instead and only attached while bindMediaList builds its rows,
 * so they must be set before that call.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.feedmanagement.dto.Weblink;
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.privatra.collpoll.util.MediaUtil;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.List;
import java.util.Locale;

/**
 * The Activity given to the constructor is used for resources, inflation and the API call in
 * bindSeenBy. That call casts it to ExpandedDetailsActivity, so a holder built with any other
 * Activity throws there.
 */
class GenericFeedViewHolder extends RecyclerView.ViewHolder {

    private ImageButton categoryButton;
    private ImageView sharedButton;
    private TextView boothNameView;
    private ImageView deleteButton;
    private TextView sharedByView, postedByView, postedDateTimeView, contentView, timingView, remindMeView;
    private RelativeLayout remindMeLayout;
    private LinearLayout commentsLayout;

    /**
     * These four listeners are not attached to any view here. bindMediaList reads them when it
     * creates each media row, so changing one later has no effect on rows that are already built
     * until the next bindMediaList.
     */
    private View.OnClickListener driveClickListener;
    private View.OnClickListener attachmentClickListener;
    private View.OnClickListener downloadCountClickListener;
    private View.OnClickListener mediaPreviewClickListener;

    /**
     * Read once when the holder is created. bindTiming and bindShares handle a null user by hiding
     * or neutralising their section, but bindSeenBy dereferences it directly and needs it
     * non-null.
     */
    private User currentUser;
    private Activity activity;

    //Footer views
    private TextView upvoteCountView, upvoteContentView, commentCountView, commentContentView, sharesCountView, sharesLabelView, seenByView, remindedCountView;
    private ImageButton commentButton;
    private LinearLayout sharesLayout;
    private ToggleButton upvoteToggle;
    private WeblinkView weblinkView;
    private LinearLayout dynamicContentLayout, sharesContainer;
    private YouTubePlayerView youtubePlayerView;
    private RelativeLayout sharedByLayout;
    // The player view is initialized once per holder; later binds cue on the ready player.
    private boolean youtubePlayerInitialized;
    /**
     * Set only inside onReady. It stays null until the player reports ready, so a rebind in that
     * gap only records the new id in youtubeVideoId.
     */
    private YouTubePlayer readyYoutubePlayer;
    /**
     * The latest video id asked for by bindWeblink. onReady prefers it over the id captured at
     * initialisation, so if the row is rebound before the player is ready, the newest video is
     * cued.
     */
    private String youtubeVideoId;


    /**
     * Only looks up views and the user here. Content and most listeners are applied later by the
     * bind and set methods, which a recycled holder must call again for each new feed.
     */
    public GenericFeedViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;

        currentUser = CollPollApplication.getInstance().getCurrentUser();

        deleteButton = itemView.findViewById(R.id.btn_expandedTileListItemDelete);
        categoryButton = itemView.findViewById(R.id.btn_expandedTileListItemCategory);
        boothNameView = itemView.findViewById(R.id.tv_expandedTileListItemBoothName);
        postedByView = itemView.findViewById(R.id.tv_expandedTileListItemPostedByName);
        postedDateTimeView = itemView.findViewById(R.id.tv_expandedTileListItemPostedDateTime);
        sharedByView = itemView.findViewById(R.id.tv_expandedTileListItemSharedByName);
        sharedByLayout = itemView.findViewById(R.id.rl_header_sharedBy);

        timingView = itemView.findViewById(R.id.feedTimingTextView);
        remindMeView = itemView.findViewById(R.id.feedRemindMeTextView);
        remindedCountView = itemView.findViewById(R.id.feedRemindedCountTextView);

        contentView = itemView.findViewById(R.id.tv_expandedTileListItemText);
        dynamicContentLayout = itemView.findViewById(R.id.ll_expandedTileDynamicContent);
        remindMeLayout = itemView.findViewById(R.id.feedRemindMeRelativeLayout);

        //initialize views
        upvoteCountView = itemView.findViewById(R.id.footerUpvoteCountTextView);
        upvoteContentView = itemView.findViewById(R.id.footerUpvoteContentTextView);
        commentCountView = itemView.findViewById(R.id.footerCommentCountTextView);
        commentContentView = itemView.findViewById(R.id.footerCommentContentTextView);
        commentButton = itemView.findViewById(R.id.footerCommentImageButton);
        upvoteToggle = itemView.findViewById(R.id.footerUpvoteToggleButton);
        sharesContainer = itemView.findViewById(R.id.ll_sharesContainer);
        sharesCountView = itemView.findViewById(R.id.tv_expandedTileListItemShares);
        sharesLabelView = itemView.findViewById(R.id.tv_Shares);
        sharesLayout = itemView.findViewById(R.id.ll_shares);
        sharedButton = itemView.findViewById(R.id.btn_expandedTileListItemShared);
        seenByView = itemView.findViewById(R.id.tv_expandedTileListItemSeenBy);
        commentsLayout = itemView.findViewById(R.id.footerCommentLinearLayout);
        weblinkView = itemView.findViewById(R.id.weblinkView);
        youtubePlayerView = itemView.findViewById(R.id.youtube_player_view);
    }

    /**
     * Switches the remind-me chip between its selected look (white text, tick icon, selected
     * border) and its default look (grey text, reminder icon, plain border). It also forces the
     * chip visible. Text size 14 and drawable padding 8 are applied in both states.
     */
    private void updateRemindMeState(boolean selectedFlag) {
        remindMeView.setVisibility(View.VISIBLE);

        if (selectedFlag) {
            remindMeView.setTextColor(activity.getResources().getColor(android.R.color.white));
            remindMeView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.ic_indicator_tick), null, null, null);
            remindMeView.setText(activity.getString(R.string.action_remind_me_selected));
            remindMeView.setBackgroundResource(R.drawable.border_remind_me_selected);
        } else {
            remindMeView.setTextColor(activity.getResources().getColor(R.color.gray_a));
            remindMeView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.ic_indicator_reminder_default), null, null, null);
            remindMeView.setText(activity.getString(R.string.action_remind_me));
            remindMeView.setBackgroundResource(R.drawable.border_remind_me);
        }

        remindMeView.setTextSize(14);
        remindMeView.setCompoundDrawablePadding(8);
    }

    /**
     * Rebuilds the media area from feed.getMediaList(). Image and video entries become preview
     * views added straight into dynamicContentLayout. All other types become attachment rows
     * inside one vertical mediaLayout, which is appended after the loop. So previews come first in
     * list order, then the attachment block: for example, [pdf, image, doc] shows the image
     * preview, then a block holding pdf and doc.
     */
    public void bindMediaList(@NonNull Feed feed) {

        // Cleared on every bind so a recycled holder does not keep the previous feed's media. When
        // the list is null, the layout is emptied but its visibility is left as it was.
        dynamicContentLayout.removeAllViews();
        Drawable downloadImage = AppCompatResources.getDrawable(activity, R.drawable.ic_download_24px);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (feed.getMediaList() != null) {

            if (feed.getMediaList() != null) {
                List<MediaInfo> mediaList = feed.getMediaList();
                if (mediaList != null && mediaList.size() > 0) {
                    LinearLayout mediaLayout = new LinearLayout(this.activity);
                    mediaLayout.setOrientation(LinearLayout.VERTICAL);
                    // Shared by every attachment row in mediaLayout: full width, wrapped height
                    // and an 8-pixel top margin. Previews are added without these params.
                    LinearLayout.LayoutParams linearLayoutVerticalLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutVerticalLayoutParams.setMargins(0, 8, 0, 0);

                    if (inflater != null) {
                        for (int iterator = 0; iterator < mediaList.size(); iterator++) {
                            MediaInfo mediaInfo = mediaList.get(iterator);
                            // The icon resource chosen for the MIME type decides the branch. Only
                            // the image and video icons get a preview; every other icon gets an
                            // attachment row showing that icon.
                            int resId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                            String name = mediaInfo.getName();
                            Integer downloads = mediaInfo.getDownloads();
                            boolean isSavedInDrive = mediaInfo.isDrive();
                            switch (resId) {
                                case R.mipmap.ic_indicator_media_image:
                                case R.mipmap.ic_indicator_media_video:
                                    ImageView previewImageView;
                                    String imageUrl;
                                    View view;
                                    if (resId == R.mipmap.ic_indicator_media_video) {
                                        view = inflater.inflate(R.layout.layout_exo_player, mediaLayout, false);
                                        previewImageView = view.findViewById(R.id.previewImageView);
                                        ImageView overlayImageView = view.findViewById(R.id.overlayImageView);
                                        imageUrl = mediaInfo.getVideoThumbnail();
                                        // The view id is set to the item's position in mediaList,
                                        // so the preview listener can map the clicked view back to
                                        // its MediaInfo through getId(). For videos the overlay
                                        // carries the id; for images the preview itself does.
                                        overlayImageView.setId(iterator);
                                        overlayImageView.setOnClickListener(mediaPreviewClickListener);
                                    } else {
                                        view = inflater.inflate(R.layout.layout_attachment_image, mediaLayout, false);
                                        previewImageView = view.findViewById(R.id.previewImageView);
                                        imageUrl = mediaInfo.getLocation();
                                        previewImageView.setId(iterator);
                                        previewImageView.setOnClickListener(mediaPreviewClickListener);
                                    }
                                    // Loads the video thumbnail or the image location after
                                    // Utils.sanitizeUrl. Glide shows the loading placeholder until
                                    // the image arrives and the unavailable image if the load
                                    // fails.
                                    Glide.with(activity.getApplicationContext())
                                            .load(Utils.sanitizeUrl(imageUrl))
                                            .placeholder(R.mipmap.indicator_image_loading)
                                            .error(R.mipmap.indicator_image_unavailable)
                                            .into(previewImageView);

                                    previewImageView.setVisibility(View.VISIBLE);
                                    // Added directly to dynamicContentLayout rather than to
                                    // mediaLayout, which is why previews appear above the
                                    // attachment block.
                                    dynamicContentLayout.addView(view);
                                    break;
                                default:
                                    view = inflater.inflate(R.layout.layout_post_attachment, mediaLayout, false);
                                    RelativeLayout attachmentLayout = view.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                                    ImageView mimeTypeImageView = view.findViewById(R.id.feedAttachmentIconImageView);
                                    mimeTypeImageView.setBackgroundResource(resId);
                                    TextView nameTextView = view.findViewById(R.id.feedAttachmentContentTextView);
                                    TextView downloadTextView = view.findViewById(R.id.feedAttachmentDownloadsTextView);
                                    ImageView driveImageView = view.findViewById(R.id.feedAttachmentSavePostImageView);

                                    nameTextView.setText(name);
                                    downloadTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadImage, null);
                                    // Only a positive count is written. For null or zero, the text
                                    // view keeps whatever the inflated layout gives it, alongside
                                    // the download icon.
                                    if (downloads != null && downloads > 0) {
                                        downloadTextView.setText(String.valueOf(downloads));
                                    }
                                    if (isSavedInDrive) {
                                        driveImageView.setImageResource(R.mipmap.action_drive_selected);
                                    } else {
                                        driveImageView.setImageResource(R.mipmap.action_drive_default);
                                    }
                                    // All three views are tagged with the list position, so the
                                    // attachment, drive and download handlers can read the tag to
                                    // find the matching MediaInfo.
                                    attachmentLayout.setTag(iterator);
                                    downloadTextView.setTag(iterator);
                                    driveImageView.setTag(iterator);
                                    attachmentLayout.setOnClickListener(attachmentClickListener);
                                    driveImageView.setOnClickListener(driveClickListener);
                                    downloadTextView.setOnClickListener(downloadCountClickListener);

                                    mediaLayout.addView(view, linearLayoutVerticalLayoutParams);
                                    break;
                            }
                        }
                    }
                    // Appended even when it holds no rows (an all-preview list). So any non-empty
                    // list leaves at least one child, and the layout is made visible.
                    dynamicContentLayout.addView(mediaLayout);
                }
            }

            if (dynamicContentLayout.getChildCount() > 0) {
                dynamicContentLayout.setVisibility(View.VISIBLE);
            } else {
                dynamicContentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A link that Utils.getVideoId resolves to a video is played in the YouTube view, and the
     * weblink card is hidden. Any other link is shown as a weblink card. A null link hides both
     * views.
     */
    public void bindWeblink(@Nullable Weblink webLink) {
        if (webLink != null) {
            final String videoId = Utils.getVideoId(webLink);
            if (videoId != null) {
                weblinkView.setVisibility(View.GONE);
                youtubePlayerView.setVisibility(View.VISIBLE);
                youtubePlayerView.getPlayerUIController().showFullscreenButton(false);
                youtubeVideoId = videoId;
                // The player view is initialised only once per holder. The first time, a ready
                // listener is registered to cue the video. Later binds cue directly on the ready
                // player if there is one; otherwise onReady will pick up the updated
                // youtubeVideoId.
                if (!youtubePlayerInitialized) {
                    youtubePlayerInitialized = true;
                    youtubePlayerView.initialize(youTubePlayer -> cueYoutubeVideo(videoId, youTubePlayer), true);
                } else if (readyYoutubePlayer != null) {
                    readyYoutubePlayer.cueVideo(videoId, 0);
                }
            } else {
                youtubePlayerView.setVisibility(View.GONE);
                weblinkView.setVisibility(View.VISIBLE);
                weblinkView.setWeblink(webLink);
            }
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            weblinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the timing and the remind-me section when there is no signed-in user or the feed
     * has no timing. Otherwise it shows the formatted date and time, and for future events it
     * shows the remind-me area.
     */
    public void bindTiming(@NonNull Feed mFeed) {
        if (currentUser == null || mFeed.getTiming() == null) {
            remindMeLayout.setVisibility(View.GONE);
            timingView.setVisibility(View.GONE);
            return;
        }
        timingView.setVisibility(View.VISIBLE);
        timingView.setText(Utils.formatFullDateTime(mFeed.getTiming()));

        //Display this section only for future events
        if (Utils.isFutureEvent(mFeed.getTiming())) {
            remindMeLayout.setVisibility(View.VISIBLE);
            // Other users see the remind-me chip reflecting isFavorited. The poster instead sees
            // how many people registered. For example, 5 favorites renders as " 5 registered",
            // with "5 " in bold.
            if (!mFeed.getPostedById().equals(currentUser.getUkid())) {
                remindMeView.setVisibility(View.VISIBLE);
                remindedCountView.setVisibility(View.GONE);
                updateRemindMeState(mFeed.isFavorited());
            } else {
                remindMeView.setVisibility(View.GONE);
                remindedCountView.setVisibility(View.VISIBLE);
                CharSequence remindCountContent = "<b>" + mFeed.getFavorites() + " </b>" + "registered";
                remindedCountView.setText(Html.fromHtml(String.format(Locale.ENGLISH, " %s", remindCountContent)));
            }
        } else {
            // Past events keep the timing text but hide the whole remind-me area.
            remindMeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-zero isCommentsDisabled hides the comment footer entirely. Otherwise the count label
     * is chosen as follows: 0 shows the "no" string with the comments header, 1 shows "1" with the
     * singular comment text, and 3 shows "3" with the comments header. A negative count leaves
     * both labels unchanged. A null feed changes nothing.
     */
    public void bindComments(@Nullable Feed feed) {
        if (feed != null) {
            int commentCount = feed.getComments();
            if (feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() != 0) {
                commentsLayout.setVisibility(View.GONE);
            } else {
                commentsLayout.setVisibility(View.VISIBLE);
                if (commentCount == 0) {
                    commentCountView.setText(R.string.no);
                    commentContentView.setText(R.string.header_comments);
                } else if (commentCount > 0) {
                    commentCountView.setText(String.valueOf(commentCount));
                    if (commentCount == 1) {
                        commentContentView.setText(R.string.action_comment);
                    } else {
                        commentContentView.setText(R.string.header_comments);
                    }
                }

                //Set Comment button state
                if (feed.isCommented()) {
                    commentButton.setBackgroundResource(R.drawable.btn_comment_pressed);
                } else {
                    commentButton.setBackgroundResource(R.drawable.btn_comment);
                }
            }
        }
    }

    /**
     * The count is shown only to the poster, and only when the post can be shared and a count is
     * present. Everyone else gets an empty count with the share label. For the poster, 0 gives
     * "No" plus the plural label, 1 gives "1" plus the singular label, and 4 gives "4" plus the
     * plural label.
     */
    public void bindShares(@NonNull Feed feed) {
        sharesContainer.setVisibility(View.VISIBLE);
        Integer sharesCount = feed.getShares();

        if (!feed.isCanShare() || sharesCount == null || currentUser == null || !feed.getPostedById().equals(currentUser.getUkid())) {
            sharesCountView.setText("");
            sharesLabelView.setText(activity.getString(R.string.action_share));
        } else {
            sharesCountView.setText(sharesCount > 0 ? String.valueOf(sharesCount) : "No");
            sharesLabelView.setText(sharesCount == 1 ? activity.getString(R.string.action_share) : activity.getString(R.string.header_shares));
        }
    }

    /**
     * Uses the same wording rule as comments: 0 gives the "no" string with the plural text, 1 the
     * singular, and more the plural. Negative counts leave the labels unchanged. The toggle's
     * checked state mirrors isPushed, so the caller's listener sees the state after the tap.
     */
    public void bindUpvotes(@Nullable Feed feed) {
        if (feed != null) {
            int upVoteCount = feed.getPushes();
            if (upVoteCount == 0) {
                upvoteCountView.setText(R.string.no);
                upvoteContentView.setText(R.string.action_upvotes);
            } else if (upVoteCount > 0) {
                upvoteCountView.setText(String.valueOf(upVoteCount));
                if (upVoteCount == 1) {
                    upvoteContentView.setText(R.string.action_upvote);
                } else {
                    upvoteContentView.setText(R.string.action_upvotes);
                }
            }

            upvoteToggle.setChecked(feed.isPushed());
        }
    }

    public void setRemindMeClickListener(View.OnClickListener listener, @NonNull Feed feed) {
        remindMeView.setTag(feed);
        remindMeView.setOnClickListener(listener);
    }

    /**
     * For someone other than the poster, the view count stays hidden and a seen-by request is sent
     * with this feed id and the user's ukid. This happens on every call, so rebinding the same
     * feed sends another request. The poster instead sees the stored count.
     */
    public void bindSeenBy(@NonNull Feed feed) {
        if (!feed.getPostedById().equals(currentUser.getUkid())) {

            seenByView.setVisibility(View.GONE);
            SeenByRequest request = new SeenByRequest();
            request.setFeedId(feed.getId());
            request.setSeenByUkid(currentUser.getUkid());

            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag", Utils.getToken(activity), request, (ExpandedDetailsActivity) activity, activity);
        } else {
            Integer seenByCount = feed.getSeenByCount();
            if (seenByCount != null && seenByCount > 0) {

                seenByView.setVisibility(View.VISIBLE);
                // The number is coloured and followed by a singular or plural word: 1 renders as
                // "1 View" and 4 as "4 Views". A null or zero count hides the view.
                String format = "<font color=#222222>%d</font> %s";

                CharSequence remindCountContent = String.format(Locale.ENGLISH, format, seenByCount, seenByCount > 1 ? "Views" : "View");
                seenByView.setText(Html.fromHtml(remindCountContent.toString()));

            } else {
                seenByView.setVisibility(View.GONE);
            }
        }
    }

    public void setUpvoteClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        upvoteToggle.setTag(feed);
        upvoteToggle.setOnClickListener(clickListener);
    }


    public void setBoothNameClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.boothNameView.setTag(feed);
        this.boothNameView.setOnClickListener(clickListener);
    }

    /**
     * A non-empty search query renders the content with the query highlighted. Otherwise the
     * content is linkified. The LinkMovementMethod is needed for link spans in the text to respond
     * to taps.
     */
    public void setFeedContent(@NonNull String content, @Nullable String searchQuery) {
        SpannableString contentToRender;
        if (searchQuery != null && !searchQuery.equals("")) {
            contentToRender = FeedUtils.getQueryHighlightedContent(content, searchQuery);
        } else {
            contentToRender = SpannableString.valueOf(Utils.linkifyContent(activity, content, false));
        }
        this.contentView.setText(contentToRender);
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setPostedByClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.postedByView.setTag(feed);
        this.postedByView.setOnClickListener(clickListener);
    }

    public void setRemindedCountClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.remindedCountView.setTag(feed);
        this.remindedCountView.setOnClickListener(clickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.seenByView.setTag(feed);
        this.seenByView.setOnClickListener(clickListener);
    }

    public void setShareCountClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.sharesLayout.setTag(feed);
        this.sharesLayout.setOnClickListener(clickListener);
    }

    public void setSharedByClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.sharedByView.setTag(feed);
        this.sharedByView.setOnClickListener(clickListener);
    }

    /**
     * For a shared post, the shared-by line names the sharer, using postedAsName and falling back
     * to postedByName when that is null or empty; the posted-by line then names the original
     * poster. For an ordinary post, the shared-by line is hidden and posted-by uses the same
     * postedAs-or-postedBy fallback.
     */
    public void setSharedByDetails(Feed feed) {
        if (feed.isSharedPost()) {
            this.setSharedByVisibility(View.VISIBLE);
            this.setSharedByName((feed.getPostedAsName() == null || feed.getPostedAsName().isEmpty()) ? (feed.getPostedByName()) : feed.getPostedAsName());
            this.setPostedByText(feed.getOriginalPosterName());
        } else {
            this.setSharedByVisibility(View.GONE);
            this.setPostedByText(((feed.getPostedAsName() == null || feed.getPostedAsName().isEmpty()) ? feed.getPostedByName() : feed.getPostedAsName()));
        }
    }

    public void setSharedFooterClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.sharedButton.setTag(feed);
        this.sharedButton.setOnClickListener(clickListener);
    }

    /**
     * Both the count and the label are tagged and wired to the same listener, so a tap on either
     * reaches one handler with the feed.
     */
    public void setUpvoteCountClickListener(View.OnClickListener clickListener, @NonNull Feed feed) {
        this.upvoteContentView.setTag(feed);
        this.upvoteCountView.setTag(feed);
        this.upvoteContentView.setOnClickListener(clickListener);
        this.upvoteCountView.setOnClickListener(clickListener);
    }

    /**
     * The listener fires when the player reports ready. It stores the player for later binds and
     * cues the newest requested id, falling back to the id given at initialisation. Cueing at 0
     * starts from the beginning.
     */
    private void cueYoutubeVideo(String videoId, YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                readyYoutubePlayer = youTubePlayer;
                youTubePlayer.cueVideo(youtubeVideoId != null ? youtubeVideoId : videoId, 0);
            }
        });
    }

    private void setSharedByName(@NonNull String name) {
        Utils.setFormattedTextInTextView(sharedByView, name);
    }

    private void setSharedByVisibility(int visibility) {
        sharedByLayout.setVisibility(visibility);
    }

    private void setPostedByText(@NonNull String content) {
        Utils.setFormattedTextInTextView(postedByView, content);
    }

    /**
     * Stored for bindMediaList's attachment rows; it must be set before that call to take effect.
     */
    public void setDownloadCountClickListener(View.OnClickListener clickListener) {
        this.downloadCountClickListener = clickListener;
    }

    /**
     * Stored for the image and video previews that bindMediaList builds. The handler receives the
     * clicked view, whose id is the media position.
     */
    public void setMediaPreviewClickListener(View.OnClickListener clickListener) {
        this.mediaPreviewClickListener = clickListener;
    }

    /**
     * Unlike the other setters, this attaches immediately and sets no tag, so the handler has to
     * find the feed some other way.
     */
    public void setDeleteClickListener(View.OnClickListener clickListener) {
        deleteButton.setOnClickListener(clickListener);
    }

    /**
     * Stored for the drive icon on each attachment row. The tag on the clicked view is the media
     * position.
     */
    public void setDriveClickListener(View.OnClickListener clickListener) {
        this.driveClickListener = clickListener;
    }

    public void setFeedBoothName(@NonNull String boothName) {
        Utils.setFormattedTextInTextView(boothNameView, boothName);
    }

    public void setFeedIconResId(int resId) {
        categoryButton.setImageResource(resId);
    }

    public void setFeedPostedTimeTextView(@NonNull String timeText) {
        Utils.setFormattedTextInTextView(postedDateTimeView, timeText);
    }

    /**
     * Stored for the row area of each non-preview attachment. It must be set before bindMediaList,
     * which attaches it with the media position as the tag.
     */
    public void setPreviewClickListener(View.OnClickListener clickListener) {
        this.attachmentClickListener = clickListener;
    }
}
