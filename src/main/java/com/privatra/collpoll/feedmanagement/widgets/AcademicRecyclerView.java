/*
 * Binds one feed post into a reused list row: the header, text body, image and video previews,
 * file attachments, a weblink or embedded YouTube video, the count row and the footer buttons. The
 * constructor looks up every child view once, and the adapter then calls the setters for each post
 * it binds. Click listeners tell items apart through view tags: a Feed, an int index, a booth key
 * string, or a "first_second" string built with Locale.ENGLISH. The drive, download and preview
 * listeners are stored in fields and read only when setAttachmentList inflates rows, so they must
 * be set before that call. updateActionContainer decides each count in a fixed order, and each
 * later count reads back the visibility of the earlier ones to decide whether it gets a dot
 * separator.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.privatra.collpoll.feedmanagement.dto.Weblink;
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance is rebound to many posts as the list scrolls, so a bind method that changes a view
 * must also restore it for the next post. That is why several setters here set both the visible
 * and the gone branch, and reset drawables and padding explicitly.
 */
public class AcademicRecyclerView extends RecyclerView.ViewHolder {

    /**
     * Used only in the constructor, to enlarge the touch areas of small tappable views.
     */
    private final DisplayMetrics displayMetrics;
    /**
     * This listener and the two below are stored here and attached to each attachment row at
     * inflation time in setAttachmentList. Changing one afterwards does not reach rows that are
     * already built.
     */
    private View.OnClickListener addToDriveClickListener;
    private View.OnClickListener downloadClickListener;
    private View.OnClickListener previewClickListener;
    /**
     * Left compound drawable used as a separator between adjacent counts in updateActionContainer.
     * When it is null, the counts are shown with no drawable and zero padding.
     */
    private Drawable dotDrawable;

    private RelativeLayout headerContainer;
    private LinearLayout storyContainer;
    private TextView headerTextView;
    private RoundedCornerImageView feedIconView;
    private TextView boothNameView;
    private TextView postedTimeTextView;
    private TextView timingView;
    private TextView remindMeView;
    private View sharedWithDivider;
    private TextView sharedWithView;
    private ImageView optionsImageView;
    private TextView contentView;
    private TextView contentMoreView;
    private TextView postedByView;
    private TextView sharedByView;
    private RelativeLayout sharedByContainer;
    private View actionCountDivider;
    private RelativeLayout actionCountContainer;
    private TextView upvoteCountView;
    private TextView seenByCountView;
    private TextView commentCountView;
    private TextView sharedCountView;
    private FrameLayout imageFrameLayout;
    private TextView imageCountView;
    private RelativeLayout initialImageContainer;
    private ImageView firstVideoOverlay;
    private ImageView initialImagePreview;
    private LinearLayout imagePreviewContainer;
    private RelativeLayout secondImageContainer;
    private ImageView secondImagePreview;
    private ImageView secondVideoOverlay;
    private RelativeLayout finalImageContainer;
    private ImageView finalImagePreview;
    private ImageView finalVideoOverlay;
    private PlayerView exoPlayerView;
    private WeblinkView weblinkView;
    private YouTubePlayerView youtubePlayerView;
    // The player view is initialized once per holder; later binds cue on the ready player.
    private boolean youtubePlayerInitialized;
    /**
     * Null until the player's onReady fires. setVideo calls made before that only update
     * youtubeVideoId, and onReady then cues whatever id is current.
     */
    private YouTubePlayer readyYoutubePlayer;
    /**
     * The most recently requested video id. onReady reads it so that a holder rebound before the
     * player was ready cues the newest post's video, not the id captured when initialization
     * started.
     */
    private String youtubeVideoId;

    private LinearLayout attachmentContainer;

    private LinearLayout shareContainer;
    private ImageView shareFooterButton;
    private LinearLayout upvoteFooterContainer;
    private LinearLayout commentFooterContainer;
    private ToggleButton upvoteToggleButton;
    private Button commentFooterButton;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;

    /**
     * Used for resources, strings, layout inflation and unit conversion. Glide loads use its
     * application context instead.
     */
    private Context context;
    /**
     * Read once at construction, so a user change after the holder is created is not seen here.
     * setEventTiming and updateActionContainer use it for "is this my post" checks.
     * getSeenByVisibility fetches the user separately.
     */
    private User currentUser;


    /**
     * findViewById returns null for an id missing from the inflated layout, and a null field would
     * make the matching setter throw on first use. The constructor therefore assumes itemView
     * contains every id looked up here.
     */
    public AcademicRecyclerView(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Loaded once and the same instance is used as the separator on the comment, share and
        // seen-by count views.
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        // Can be null; every check against it tests for null first.
        currentUser = CollPollApplication.getInstance().getUser();
        headerContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        headerTextView = itemView.findViewById(R.id.feedHeaderTextView);

        feedIconView = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        timingView = itemView.findViewById(R.id.feedTimingTextView);
        remindMeView = itemView.findViewById(R.id.feedRemindMeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        sharedWithView = itemView.findViewById(R.id.feedSharedWithTextView);
        optionsImageView = itemView.findViewById(R.id.feedDropdownImageView);

        contentView = itemView.findViewById(R.id.feedContentTextView);
        contentMoreView = itemView.findViewById(R.id.feedContentMoreTextView);
        postedByView = itemView.findViewById(R.id.feedPostedByTextView);
        sharedByView = itemView.findViewById(R.id.feedSharedByTextView);
        sharedByContainer = itemView.findViewById(R.id.feedSharedByRelativeLayout);

        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        upvoteCountView = itemView.findViewById(R.id.feedUpvoteCountTextView);
        seenByCountView = itemView.findViewById(R.id.feedSeenByCountTextView);
        commentCountView = itemView.findViewById(R.id.feedCommentCountTextView);
        sharedCountView = itemView.findViewById(R.id.feedSharedCountTextView);

        imageFrameLayout = itemView.findViewById(R.id.feedImageFrameLayout);
        imageCountView = itemView.findViewById(R.id.feedImageCountTextView);
        initialImageContainer = itemView.findViewById(R.id.feedInitialImageContainer);
        firstVideoOverlay = itemView.findViewById(R.id.firstVideoOverlayView);
        initialImagePreview = itemView.findViewById(R.id.feedInitialImagePreview);
        imagePreviewContainer = itemView.findViewById(R.id.feedImagePreviewLinearLayout);
        secondImageContainer = itemView.findViewById(R.id.feedSecondImageContainer);
        secondImagePreview = itemView.findViewById(R.id.feedSecondImagePreview);
        secondVideoOverlay = itemView.findViewById(R.id.secondVideoOverlayView);
        finalImageContainer = itemView.findViewById(R.id.feedFinalImageContainer);
        finalImagePreview = itemView.findViewById(R.id.feedFinalImagePreview);
        finalVideoOverlay = itemView.findViewById(R.id.finalVideoOverlayView);
        exoPlayerView = itemView.findViewById(R.id.firstExoVideoPlayerOverlayView);
        weblinkView = itemView.findViewById(R.id.weblinkView);
        youtubePlayerView = itemView.findViewById(R.id.youtube_player_view);

        attachmentContainer = itemView.findViewById(R.id.feedAttachmentLinearLayout);

        shareContainer = itemView.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);
        upvoteFooterContainer = itemView.findViewById(R.id.feedUpvoteFooterLinearLayout);
        commentFooterContainer = itemView.findViewById(R.id.feedCommentLinearLayout);
        upvoteToggleButton = itemView.findViewById(R.id.feedUpvoteFooterToggleButton);
        commentFooterButton = itemView.findViewById(R.id.feedCommentFooterButton);
        upvoteFooterTextView = itemView.findViewById(R.id.feedUpvoteFooterTextView);
        commentFooterTextView = itemView.findViewById(R.id.feedCommentFooterTextView);

        // Each of the six views below gets an expanded hit area via FeedUtils. All six pass the
        // same false flag.
        displayMetrics = context.getResources().getDisplayMetrics();
        FeedUtils.expandTouchArea(feedIconView, false, displayMetrics);
        FeedUtils.expandTouchArea(boothNameView, false, displayMetrics);
        FeedUtils.expandTouchArea(optionsImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(upvoteToggleButton, false, displayMetrics);
        FeedUtils.expandTouchArea(commentFooterButton, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByView, false, displayMetrics);
    }

    // Cuts the content down to four lines and shows the "more" view when it is longer
    private void trimFeedContent() {
        if (contentView.getLineCount() > 4) {
            // Line indices are zero-based, so index 3 is the fourth line, and getLineEnd returns
            // the offset just past that line's last character.
            int lineEndIndex = contentView.getLayout().getLineEnd(3);
            // Three characters are dropped to make room for the three-character "...". For
            // example, if the fourth line ends at offset 200, the result is characters 0 to 196
            // followed by "...". TextUtils.concat keeps the spans of the original text, so links
            // and query highlights survive the cut.
            CharSequence text = TextUtils.concat(contentView.getText().subSequence(0, lineEndIndex - 3), "...");
            contentView.setText(text);
            setContentMoreVisibility(View.VISIBLE);
        } else {
            setContentMoreVisibility(View.GONE);
        }
    }

    /**
     * Binds the weblink to the view
     *
     * @param weblink
     */
    private void bindWeblink(Weblink weblink) {
        if (weblink != null) {
            weblinkView.setWeblink(weblink);
            weblinkView.setVisibility(View.VISIBLE);
        } else {
            weblinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remind me button in the selected or default state
     *
     * @param isReminded
     */
    private void setRemindMeState(boolean isReminded) {
        remindMeView.setVisibility(View.VISIBLE);
        if (isReminded) {
            remindMeView.setTextColor(context.getResources().getColor(android.R.color.white));
            remindMeView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_tick), null, null, null);
            Utils.setFormattedTextInTextView(remindMeView, context.getString(R.string.action_remind_me_selected));
            remindMeView.setBackgroundResource(R.drawable.border_remind_me_selected);
        } else {
            remindMeView.setTextColor(context.getResources().getColor(R.color.gray_a));
            remindMeView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_reminder_default), null, null, null);
            Utils.setFormattedTextInTextView(remindMeView, context.getString(R.string.action_remind_me));
            remindMeView.setBackgroundResource(R.drawable.border_remind_me);
        }
        // setTextSize(float) is in sp, and setCompoundDrawablePadding takes raw pixels, so the 8
        // is not scaled by screen density.
        remindMeView.setTextSize(14);
        remindMeView.setCompoundDrawablePadding(8);
    }

    /**
     * Checks whether the seen by count must be shown
     * <p>
     * The count will be shown only to the user who posted the feed
     *
     * @param postedById
     */
    public boolean getSeenByVisibility(Integer postedById) {
        // Fetches the user through Utils instead of the cached field. equals is used because both
        // ids are Integer objects, and == would compare references outside the small boxed-value
        // cache. A null id or a missing user gives false.
        User currentUser = Utils.getUserDetails(context);
        return postedById != null && currentUser != null && postedById.equals(currentUser.getUkid());
    }

    /**
     * Shows/Hides the action count divider and container
     *
     * @param visibility
     */
    public void setActionCountContainerVisibility(int visibility) {
        // The divider and the container always change together, so the divider never shows above
        // an empty count row.
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    /**
     * Clears old rows first so a recycled holder does not stack rows from earlier posts. Images
     * and videos are skipped because setFeedImagePreview shows them. Whether an entry counts as an
     * image or video is decided by the icon MediaUtil maps its MIME type to. A null or empty media
     * list hides the container. The container is made visible only once a non-image, non-video row
     * is actually added.
     */
    public void setAttachmentList(Feed feed, int postIndex) {
        List<MediaInfo> mediaList = feed.getMediaList();
        attachmentContainer.removeAllViews();
        // One drawable instance is shared by the download label of every row built in this call.
        Drawable downloadDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);
        if (feed.getHasAttachment() != null && feed.getHasAttachment() > 0) {
            if (mediaList != null && mediaList.size() > 0) {
                for (int mediaIndex = 0; mediaIndex < mediaList.size(); mediaIndex++) {
                    MediaInfo mediaInfo = mediaList.get(mediaIndex);
                    // Null entries are skipped, but mediaIndex still advances, so the tags of
                    // later rows still match their positions in the full media list.
                    if (mediaInfo == null) {
                        continue;
                    }
                    int iconResId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                    if (iconResId != R.mipmap.ic_indicator_media_image && iconResId != R.mipmap.ic_indicator_media_video) {
                        attachmentContainer.setVisibility(View.VISIBLE);
                        View attachmentView = LayoutInflater.from(context).inflate(R.layout.layout_post_attachment, attachmentContainer, false);
                        RelativeLayout attachmentLinearLayout = attachmentView.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                        TextView contentTextView = attachmentView.findViewById(R.id.feedAttachmentContentTextView);
                        TextView downloadsTextView = attachmentView.findViewById(R.id.feedAttachmentDownloadsTextView);
                        ImageView iconImageView = attachmentView.findViewById(R.id.feedAttachmentIconImageView);
                        ImageView savePostImageView = attachmentView.findViewById(R.id.feedAttachmentSavePostImageView);
                        // The tag's first number is the index in the full media list, including
                        // skipped images and null entries, and the second is the post index. For
                        // example, the third media entry of post 7 gives "2_7". Locale.ENGLISH
                        // keeps the digits ASCII whatever the device locale.
                        String tagValue = String.format(Locale.ENGLISH, "%d_%d", mediaIndex, postIndex);
                        downloadsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadDrawable, null);
                        downloadsTextView.setTag(tagValue);
                        attachmentLinearLayout.setTag(tagValue);
                        savePostImageView.setTag(tagValue);
                        iconImageView.setImageResource(iconResId);
                        Utils.setFormattedTextInTextView(contentTextView, mediaInfo.getName());
                        // The count is written only when it is positive. Each row is freshly
                        // inflated, so a zero or null count just leaves the layout's default text.
                        if (mediaInfo.getDownloads() != null && mediaInfo.getDownloads() > 0) {
                            Utils.setFormattedTextInTextView(downloadsTextView, String.valueOf(mediaInfo.getDownloads()));
                        }

                        // The icon shows whether this attachment is already saved to the drive.
                        if (mediaInfo.isDrive()) {
                            savePostImageView.setImageResource(R.mipmap.action_drive_selected);
                        } else {
                            savePostImageView.setImageResource(R.mipmap.action_drive_default);
                        }
                        // The preview, download and drive listeners are taken from the fields as
                        // they are at this moment.
                        attachmentLinearLayout.setOnClickListener(previewClickListener);
                        downloadsTextView.setOnClickListener(downloadClickListener);
                        savePostImageView.setOnClickListener(addToDriveClickListener);
                        attachmentContainer.addView(attachmentView);
                    }
                }
            } else
                attachmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The Feed is stored as the tag so the shared listener can recover which post was tapped from
     * the clicked view.
     */
    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feed) {
        boothNameView.setTag(feed);
        boothNameView.setOnClickListener(onClickListener);
    }

    public void setCommentCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentCountView.setTag(feed);
        commentCountView.setOnClickListener(onClickListener);
    }

    /**
     * Builds HTML with the number in one fixed color and the label in another. Counts above 1 use
     * the plural header string, and 1 or less uses the singular action string. For example, 5
     * gives the number 5 followed by header_comments.
     */
    public void setCommentCountText(Integer post_comments) {
        if (commentCountView != null) {
            commentCountView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", post_comments, post_comments > 1 ? context.getString(R.string.header_comments) : context.getString(R.string.action_comment))));
        }
    }

    /**
     * Hides or shows the comment count and the footer comment container together.
     */
    public void setCommentCountTextVisibility(int visibility) {
        commentCountView.setVisibility(visibility);
        commentFooterContainer.setVisibility(visibility);
    }

    /**
     * Changes the resource of the footer comment button
     *
     * @param isCommented
     */
    public void setCommentFooterButtonStatus(boolean isCommented) {
        if (isCommented) {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        } else {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
        }
    }

    /**
     * The text and the button share one listener and one tag, so tapping either does the same
     * thing.
     */
    public void setCommentFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentFooterTextView.setTag(feed);
        commentFooterButton.setTag(feed);
        commentFooterTextView.setOnClickListener(onClickListener);
        commentFooterButton.setOnClickListener(onClickListener);
    }

    /**
     * Both the body and the "more" view carry the feed index, so tapping either one reaches the
     * same expand handler.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer feedIndex) {
        contentView.setTag(feedIndex);
        contentMoreView.setTag(feedIndex);
        contentView.setOnClickListener(onClickListener);
        contentMoreView.setOnClickListener(onClickListener);
    }

    /**
     * With no timing, both the timing and remind-me views are hidden. A future event shows the
     * timing in red and offers remind-me. A past event shows it in gray with no remind-me. Every
     * branch sets remind-me visibility, so a recycled view never keeps a stale button.
     */
    public void setEventTiming(Feed feed) {
        if (feed.getTiming() != null) {
            Utils.setFormattedTextInTextView(timingView, Utils.formatFullDateTime(feed.getTiming()));
            timingView.setVisibility(View.VISIBLE);
            if (Utils.isFutureEvent(feed.getTiming())) {
                timingView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                // Remind-me needs a known current user and is shown only when the post is not
                // theirs. A null poster id counts as someone else's post.
                if (currentUser != null && (feed.getPostedById() == null || !feed.getPostedById().equals(currentUser.getUkid()))) {
                    setRemindMeState(feed.isFavorited());
                } else {
                    remindMeView.setVisibility(View.GONE);
                }
            } else {
                timingView.setTextColor(context.getResources().getColor(R.color.gray_5));
                remindMeView.setVisibility(View.GONE);
            }
        } else {
            timingView.setVisibility(View.GONE);
            remindMeView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty query highlights its matches. Otherwise links in the text are made into link
     * spans. setText replaces any earlier trimmed text, so each bind starts from the full content
     * before trimFeedContent cuts it again.
     */
    public void setFeedContent(String feedContent, String query) {
        SpannableString content;
        if (query != null && !query.equals(""))
            content = FeedUtils.getQueryHighlightedContent(feedContent, query);
        else
            content = SpannableString.valueOf(Utils.linkifyContent(context, feedContent, false));
        contentView.setText(content);
        // Without LinkMovementMethod, the link spans would be drawn but taps on them would not
        // open anything.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Deferred so the trim runs after layout. Calling trimFeedContent directly here would read
        // a stale or empty layout.
        contentView.post(() -> trimFeedContent());
    }

    /**
     * The tag is the booth key string, not the Feed or an index, unlike most other click setters
     * here.
     */
    public void setFeedIconClickListener(View.OnClickListener onClickListener, String feedBoothKey) {
        feedIconView.setTag(feedBoothKey);
        feedIconView.setOnClickListener(onClickListener);
    }

    /**
     * Hides the preview parts first so a recycled holder does not show an earlier post's images.
     * It then collects the list positions whose MIME type is in the fixed set below, and fills up
     * to three slots: the large first preview, the second preview and the final preview. Extra
     * items become a "+N" badge; for example, five matching items fill three slots and the badge
     * shows "+2". Matching is by exact string, so any type not listed, or a listed type in
     * different case, is not previewed.
     */
    public void setFeedImagePreview(List<MediaInfo> list) {
        List<Integer> indicesOfImageAndVideo = new ArrayList<>();
        // The 72 dp padding is used around the play overlay in slots shown alone or as a pair, and
        // the 36 dp padding when three or more items share the space.
        int mediumPadding = Utils.dpToPx(context, 36);
        int bigPadding = Utils.dpToPx(context, 72);
        imageFrameLayout.setVisibility(View.GONE);
        imagePreviewContainer.setVisibility(View.GONE);
        finalImageContainer.setVisibility(View.GONE);
        imageCountView.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                // Null entries and entries with no type are skipped, since a switch on a null
                // String throws.
                if (list.get(index) == null || list.get(index).getType() == null) {
                    continue;
                }
                String mimeType = list.get(index).getType();
                switch (mimeType) {
                    case "video/mpeg":
                    case "image/jpeg":
                    case "image/tiff":
                    case "video/x-msvideo":
                    case "image/bmp":
                    case "image/gif":
                    case "image/png":
                    case "image/svg+xml":
                    case "video/quicktime":
                    case "video/x-flv":
                    case "video/avi":
                    case "video/mp4":
                    case "video/msvideo":
                        indicesOfImageAndVideo.add(index);
                        break;
                }
            }

            // The slot number is the position among matching items, and the list index comes from
            // the collected indices. For example, for types [pdf, png, mp4], slot 0 shows list
            // index 1 and slot 1 shows list index 2.
            for (int position = 0; position < indicesOfImageAndVideo.size(); position++) {
                MediaInfo mediaInfo = list.get(indicesOfImageAndVideo.get(position));
                // Slots above 2 match no case; they only count toward the badge.
                switch (position) {
                    case 0:
                        imageFrameLayout.setVisibility(View.VISIBLE);
                        String finalLocation;
                        // For a video, its thumbnail URL is loaded instead of the video location,
                        // and the play overlay is shown over it.
                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            firstVideoOverlay.setVisibility(View.VISIBLE);
                            firstVideoOverlay.setPadding(0, bigPadding, 0, bigPadding);
                            finalLocation = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                        } else {
                            firstVideoOverlay.setVisibility(View.GONE);
                            finalLocation = Utils.sanitizeUrl(mediaInfo.getLocation());
                        }
                        // The ExoPlayer view is hidden on every bind, so the first slot shows only
                        // a static preview image.
                        exoPlayerView.setVisibility(View.GONE);
                        // Glide shows the loading image until the request finishes and the
                        // unavailable image if it fails. Using the application context means the
                        // request is not tied to an activity's lifecycle.
                        Glide.with(context.getApplicationContext()).load(finalLocation).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).into(initialImagePreview);
                        initialImagePreview.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imagePreviewContainer.setVisibility(View.VISIBLE);
                        String location;
                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            // With exactly two previews, the second video gets the 72 dp padding.
                            // With three or more, it gets 36 dp.
                            if (indicesOfImageAndVideo.size() == 2) {
                                secondVideoOverlay.setPadding(0, bigPadding, 0, bigPadding);
                            } else                                 secondVideoOverlay.setPadding(0, mediumPadding, 0, mediumPadding);
                            secondVideoOverlay.setVisibility(View.VISIBLE);
                            location = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                        } else {
                            secondVideoOverlay.setVisibility(View.GONE);
                            location = Utils.sanitizeUrl(mediaInfo.getLocation());
                        }
                        Glide.with(context.getApplicationContext()).load(location).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).into(secondImagePreview);
                        break;
                    case 2:
                        finalImageContainer.setVisibility(View.VISIBLE);
                        String source;
                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            finalVideoOverlay.setPadding(0, mediumPadding, 0, mediumPadding);
                            finalVideoOverlay.setVisibility(View.VISIBLE);
                            source = Utils.sanitizeUrl(mediaInfo.getVideoThumbnail());
                        } else {
                            finalVideoOverlay.setVisibility(View.GONE);
                            source = Utils.sanitizeUrl(mediaInfo.getLocation());
                        }
                        Glide.with(context.getApplicationContext()).load(source).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).into(finalImagePreview);
                        break;
                }
            }
            // For example, four matching items give the badge "+1". Locale.ENGLISH keeps the
            // digits ASCII.
            if (indicesOfImageAndVideo.size() > 3) {
                imageCountView.setVisibility(View.VISIBLE);
                Utils.setFormattedTextInTextView(imageCountView, String.format(Locale.ENGLISH, "+%d", indicesOfImageAndVideo.size() - 3));
                imageCountView.setBackgroundColor(0x32000000);
            }
        } else
            imageFrameLayout.setVisibility(View.GONE);
    }

    /**
     * The tag is an int feed index, so the listener reads an Integer from the view.
     */
    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int feedIndex) {
        optionsImageView.setTag(feedIndex);
        optionsImageView.setOnClickListener(onClickListener);
    }

    /**
     * The tag's first number is the preview slot (0 to 2) and the second is the post index; for
     * example, slot 1 of post 4 gives "1_4". Unlike the attachment tags, the slot counts only
     * image and video entries, in the order setFeedImagePreview placed them. The overlay and the
     * image in each slot share the same tag, so tapping either opens the same item.
     */
    public void setImagePreviewListener(View.OnClickListener onClickListener, int index) {
        firstVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, index));
        initialImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, index));
        secondVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, index));
        secondImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, index));
        finalVideoOverlay.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, index));
        finalImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, index));
        firstVideoOverlay.setOnClickListener(onClickListener);
        initialImagePreview.setOnClickListener(onClickListener);
        secondVideoOverlay.setOnClickListener(onClickListener);
        secondImagePreview.setOnClickListener(onClickListener);
        finalVideoOverlay.setOnClickListener(onClickListener);
        finalImagePreview.setOnClickListener(onClickListener);
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        postedByView.setTag(feed);
        postedByView.setOnClickListener(onClickListener);
    }

    /**
     * The remind-me view gets the feed index, not the Feed, as its tag.
     */
    public void setRemindMeClickListener(View.OnClickListener onClickListener, Integer feedIndex) {
        remindMeView.setTag(feedIndex);
        remindMeView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        seenByCountView.setTag(feed);
        seenByCountView.setOnClickListener(onClickListener);
    }

    /**
     * Uses the same two-color HTML format as the other counts. A value of 1 or less uses the
     * singular action_view string, and above 1 uses header_views.
     */
    public void setSeenByCountText(Integer post_seenBy) {
        if (seenByCountView != null) {
            seenByCountView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", post_seenBy, post_seenBy > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view))));
        }
    }

    public void setShareCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedCountView.setTag(feed);
        sharedCountView.setOnClickListener(onClickListener);
    }

    public void setSharedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedByView.setTag(feed);
        sharedByView.setOnClickListener(onClickListener);
    }

    /**
     * For a shared post, the shared-by line shows the sharer's display name and the posted-by line
     * shows the original poster. For other posts, the shared-by line is hidden and the posted-by
     * line shows the display name. The display name is postedAsName when it is non-empty,
     * otherwise postedByName. For example, postedAsName "" and postedByName "A" give "A".
     */
    public void setSharedByDetails(Feed feed) {
        if (feed.isSharedPost()) {
            setSharedByVisibility(View.VISIBLE);
            setSharedByText(feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty() ? feed.getPostedAsName() : feed.getPostedByName());
            setPostedByText(feed.getOriginalPosterName());
        } else {
            setSharedByVisibility(View.GONE);
            setPostedByText(feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty() ? feed.getPostedAsName() : feed.getPostedByName());
        }
    }

    /**
     * Above 1 uses the plural header_shares string, otherwise the singular action_share string.
     */
    public void setSharedCountText(Integer post_share) {
        if (sharedCountView != null) {
            sharedCountView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", post_share, post_share > 1 ? context.getString(R.string.header_shares) : context.getString(R.string.action_share))));
        }
    }

    /**
     * The whole share container is the tap target, not just the share icon.
     */
    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        shareContainer.setTag(feed);
        shareContainer.setOnClickListener(onClickListener);
    }

    public void setUpvoteCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        upvoteCountView.setTag(feed);
        upvoteCountView.setOnClickListener(onClickListener);
    }

    /**
     * Above 1 uses action_upvotes, otherwise action_upvote.
     */
    public void setUpvoteCountText(Integer post_upvote) {
        if (upvoteCountView != null) {
            upvoteCountView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", post_upvote, post_upvote > 1 ? context.getString(R.string.action_upvotes) : context.getString(R.string.action_upvote))));
        }
    }

    /**
     * Changes the state of the footer upvote button
     *
     * @param isUpvoted
     */
    public void setUpvoteFooterButtonStatus(boolean isUpvoted) {
        // setChecked changes the toggle state without firing its OnClickListener, so binding does
        // not count as a tap. The label switches between the upvoted and upvote strings to match.
        upvoteToggleButton.setChecked(isUpvoted);
        if (isUpvoted)
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvoted));
        else
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvote));
    }

    /**
     * The toggle and its label carry the same int post index and listener.
     */
    public void setUpvoteFooterClickListener(View.OnClickListener onClickListener, int postIndex) {
        upvoteFooterTextView.setTag(postIndex);
        upvoteToggleButton.setTag(postIndex);
        upvoteToggleButton.setOnClickListener(onClickListener);
        upvoteFooterTextView.setOnClickListener(onClickListener);
    }

    /**
     * When a YouTube id is found, the player is shown and the weblink preview is hidden. Otherwise
     * the player is hidden and bindWeblink shows or hides the preview. The player is initialized
     * only on the first call. Later calls cue the new id directly once the player is ready, or
     * otherwise rely on onReady reading youtubeVideoId. For example, binding video A and then
     * rebinding to B before onReady makes onReady cue B.
     */
    public void setVideo(Weblink weblink) {
        String videoId = Utils.getVideoId(weblink);
        if (videoId != null) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            weblinkView.setVisibility(View.GONE);
            // Hidden again on every bind that shows the player.
            youtubePlayerView.getPlayerUIController().showFullscreenButton(false);

            // Set before initialization or cueing, so the onReady listener always finds the newest
            // id.
            youtubeVideoId = videoId;
            if (!youtubePlayerInitialized) {
                youtubePlayerInitialized = true;
                youtubePlayerView.initialize(youTubePlayer ->
                        cueVideoOnReady(videoId, youTubePlayer), true);
            } else if (readyYoutubePlayer != null) {
                // cueVideo loads the video at 0 seconds without starting playback.
                readyYoutubePlayer.cueVideo(videoId, 0);
            }
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            bindWeblink(weblink);
        }
    }

    /**
     * Updates the action count container
     * <p>
     * Shows the number of pushes, comments, shares and views (if applicable)
     *
     * @param feed
     */
    public void updateActionContainer(Feed feed) {
        if (feed != null) {
            // Comments count as disabled only when the flag is exactly 1. Null or any other value
            // leaves them enabled.
            boolean isCommentsDisabled = (feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() == 1);

            if ((feed.getPushes() != null && feed.getPushes() > 0) || (!isCommentsDisabled && feed.getComments() != null && feed.getComments() > 0) || ((feed.getShares() != null && feed.getShares() > 0) && (currentUser != null && feed.getPostedById() != null && feed.getPostedById().equals(currentUser.getUkid()))) || (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById()))) {
                setActionCountContainerVisibility(View.VISIBLE);
                if (feed.getPushes() != null && feed.getPushes() > 0) {
                    setUpvoteCountTextVisibility(View.VISIBLE);
                    setUpvoteCountText(feed.getPushes());
                } else
                    setUpvoteCountTextVisibility(View.GONE);

                // A comment count appears only when comments are enabled and the count is
                // positive.
                if (!isCommentsDisabled && (feed.getComments() != null && feed.getComments() > 0)) {
                    setCommentCountTextVisibility(View.VISIBLE);
                    setCommentCountText(feed.getComments());
                    if (getUpvoteCountTextVisibility()) {
                        // When the drawable is missing, the drawable and padding are cleared
                        // explicitly so a recycled view does not keep an old separator.
                        if (this.dotDrawable != null) {
                            commentCountView.setCompoundDrawablesWithIntrinsicBounds(this.dotDrawable, null, null, null);
                            commentCountView.setCompoundDrawablePadding(12);
                        } else {
                            commentCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            commentCountView.setCompoundDrawablePadding(0);
                        }
                    } else {
                        commentCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        commentCountView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setCommentCountTextVisibility(View.GONE);
                }

                // The share count is shown only to the post's author, and only when it is
                // positive.
                if ((feed.getShares() != null && feed.getShares() > 0) && (currentUser != null && feed.getPostedById() != null && feed.getPostedById().equals(currentUser.getUkid()))) {
                    setSharedCountTextVisibility(View.VISIBLE);
                    setSharedCountText(feed.getShares());
                    if (getUpvoteCountTextVisibility() || getCommentCountTextVisibility()) {
                        if (this.dotDrawable != null) {
                            sharedCountView.setCompoundDrawablesWithIntrinsicBounds(this.dotDrawable, null, null, null);
                            sharedCountView.setCompoundDrawablePadding(12);
                        } else {
                            sharedCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            sharedCountView.setCompoundDrawablePadding(0);
                        }
                    } else {
                        sharedCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        sharedCountView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSharedCountTextVisibility(View.GONE);
                }
                // getSeenByVisibility limits the seen-by count to the post's author.
                if ((feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById()))) {
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feed.getSeenByCount());
                    // All three earlier counts are checked, since any one of them being visible
                    // puts seen-by after a neighbor.
                    if (getCommentCountTextVisibility() || getUpvoteCountTextVisibility() || isShareCountVisible()) {
                        if (this.dotDrawable != null) {
                            seenByCountView.setCompoundDrawablesWithIntrinsicBounds(this.dotDrawable, null, null, null);
                            seenByCountView.setCompoundDrawablePadding(12);
                        } else {
                            seenByCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            seenByCountView.setCompoundDrawablePadding(0);
                        }
                    } else {
                        seenByCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        seenByCountView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSeenByCountTextVisibility(View.GONE);
                }
            } else {
                setActionCountContainerVisibility(View.GONE);
            }

            // The footer upvote state is set on every bind, even when the count row is hidden.
            if (feed.isPushed()) {
                setUpvoteFooterButtonStatus(true);
            } else {
                setUpvoteFooterButtonStatus(false);
            }

            // With comments disabled, the whole footer comment area is hidden and its button state
            // is left as it was.
            if (isCommentsDisabled) {
                setCommentFooterVisibility(View.GONE);
            } else {
                setCommentFooterVisibility(View.VISIBLE);
                if (feed.isCommented()) {
                    setCommentFooterButtonStatus(true);
                } else {
                    setCommentFooterButtonStatus(false);
                }
            }
        } else {
            setActionCountContainerVisibility(View.GONE);
        }
    }

    /**
     * Reads the visibility that updateActionContainer set just before, as part of the separator
     * decision.
     */
    private boolean isShareCountVisible() {
        return sharedCountView.getVisibility() == View.VISIBLE;
    }

    /**
     * Registers a one-time-setup listener on the initialized player. When the player becomes
     * ready, it is stored for later setVideo calls and cues the current youtubeVideoId. The id
     * captured at initialization is used only if that field is null.
     */
    private void cueVideoOnReady(String videoId, YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                readyYoutubePlayer = youTubePlayer;
                youTubePlayer.cueVideo(youtubeVideoId != null ? youtubeVideoId : videoId, 0);
            }
        });
    }

    private void setContentMoreVisibility(int visibility) {
        this.contentMoreView.setVisibility(visibility);
    }

    private void setSharedByText(String sharedByText) {
        Utils.setFormattedTextInTextView(sharedByView, sharedByText);
    }

    private void setSharedByVisibility(int visibility) {
        this.sharedByContainer.setVisibility(visibility);
    }

    private void setCommentFooterVisibility(int visibility) {
        this.commentFooterContainer.setVisibility(visibility);
    }

    private void setPostedByText(String postedByText) {
        Utils.setFormattedTextInTextView(postedByView, postedByText);
    }

    /**
     * Like the upvote getter below, this reports the visibility last set on the view, which
     * updateActionContainer uses as state for the dot separators.
     */
    public boolean getCommentCountTextVisibility() {
        return this.commentCountView.getVisibility() == View.VISIBLE;
    }

    public boolean getUpvoteCountTextVisibility() {
        return this.upvoteCountView.getVisibility() == View.VISIBLE;
    }


    /**
     * Must be called before setAttachmentList, because rows copy the field value when they are
     * built.
     */
    public void setAddToDriveClickListener(View.OnClickListener addToDriveClickListener) {
        this.addToDriveClickListener = addToDriveClickListener;
    }

    /**
     * Same ordering rule as the drive listener: set it before setAttachmentList.
     */
    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    public void setFeedBoothName(String boothName) {
        Utils.setFormattedTextInTextView(boothNameView, boothName);
    }

    public void setFeedIconResId(int resId) {
        feedIconView.setImageResource(resId);
    }

    public void setFeedPostedTimeTextView(String text) {
        Utils.setFormattedTextInTextView(postedTimeTextView, text);
    }

    public void setFeedSharedWithDividerVisibility(int visibility) {
        sharedWithDivider.setVisibility(visibility);
    }

    public void setFeedSharedWithTextViewVisibility(int visibility) {
        sharedWithView.setVisibility(visibility);
    }

    public void setFeedStoryContainerVisibility(int visibility) {
        storyContainer.setVisibility(visibility);
    }

    /**
     * Read by setAttachmentList for each attachment row's tap target, so it also has to be set
     * before that call.
     */
    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    /**
     * This and the two setters below are also called by updateActionContainer. The visibility they
     * set is later read back to place the dot separators.
     */
    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountView.setVisibility(visibility);
    }

    public void setSharedCountTextVisibility(int visibility) {
        sharedCountView.setVisibility(visibility);
    }

    public void setUpvoteCountTextVisibility(int visibility) {
        upvoteCountView.setVisibility(visibility);
    }
}
