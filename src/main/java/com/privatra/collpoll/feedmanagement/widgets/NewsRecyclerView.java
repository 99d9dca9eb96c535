/*
 * Fills the views of one feed post's list row and re-fills them each time the row is reused for
 * another post. The constructor looks up every child view once and widens the touch area of six
 * small controls. The adapter then calls the setters on each bind, passing either the Feed or the
 * post's list position, which the setters store as view tags so that one shared click listener can
 * tell which post, and which item in it, was tapped. Most setters set visibility in both branches
 * because a reused row still shows whatever the previous post left. The three attachment listeners
 * must be stored before setAttachmentList runs, since it only copies the current field values onto
 * the rows it inflates.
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
 * A RecyclerView.ViewHolder rather than a RecyclerView: one instance holds one row's views and is
 * bound again and again to different posts as the list scrolls.
 */
public class NewsRecyclerView extends RecyclerView.ViewHolder {
    private RelativeLayout feedHeaderContainer;
    private RelativeLayout initialImageContainer;
    private RelativeLayout secondImageContainer;
    private RelativeLayout finalImageContainer;
    private RelativeLayout actionCountContainer;
    private RelativeLayout sharedByContainer;
    private LinearLayout storyContainer;
    private TextView feedHeaderTextView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private TextView timingTextView;
    private TextView sharedWithTextView;
    private TextView contentTextView;
    private TextView contentMoreTextView;
    private TextView remindMeTextView;
    private TextView postedByTextView;
    private TextView sharedByTextView;
    private TextView imageCountTextView;
    private TextView upvoteCountTextView;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;
    private TextView sharedCountTextView;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;
    private View sharedWithDivider;
    private View actionCountDivider;
    private ImageView dropdownImageView;
    private ImageView firstVideoOverlayView;
    private ImageView initialImagePreview;
    private ImageView secondVideoOverlayView;
    private ImageView secondImagePreview;
    private ImageView finalVideoOverlayView;
    private ImageView finalImagePreview;
    private ImageView shareFooterButton;
    private RoundedCornerImageView feedIconImageView;
    private ToggleButton upvoteFooterToggleButton;
    private FrameLayout imageFrameLayout;
    private Button commentFooterButton;
    private LinearLayout imagePreviewLayout;
    private LinearLayout upvoteFooterLayout;
    private LinearLayout commentFooterLayout;
    private LinearLayout shareLayout;
    /**
     * Used for resources, strings and inflation, and its application context is used for Glide
     * loads.
     */
    private Context context;
    /**
     * Read once in the constructor and possibly null; every use null-checks it. It decides the
     * owner-only parts: share and seen-by counts show only for the user's own posts, and the
     * reminder shows only for other users' posts.
     */
    private User currentUser;
    /**
     * Separator drawn to the left of a count in the action bar whenever an earlier count in that
     * bar is visible.
     */
    private Drawable dotDrawable;
    private PlayerView firstExoVideoPlayerView;
    private LinearLayout attachmentLayout;
    private WeblinkView weblinkView;
    private YouTubePlayerView youtubePlayerView;
    private final DisplayMetrics displayMetrics;

    /**
     * The three attachment listeners are only stored here, and setAttachmentList attaches them to
     * each attachment row it builds; rows built before a setter call keep the old listener.
     */
    private View.OnClickListener previewClickListener;
    private View.OnClickListener downloadClickListener;
    private View.OnClickListener addToDriveClickListener;

    /**
     * The view is the inflated row layout; every findViewById result is cached so that binds never
     * search the view tree again.
     */
    public NewsRecyclerView(View view, Context context) {
        super(view);
        this.context = context;
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        currentUser = Utils.getUserDetails(context);
        feedHeaderContainer = view.findViewById(R.id.feedHeaderContainer);
        storyContainer = view.findViewById(R.id.storyContainer);
        feedHeaderTextView = view.findViewById(R.id.feedHeaderTextView);
        feedIconImageView = view.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = view.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = view.findViewById(R.id.feedPostedTimeTextView);
        timingTextView = view.findViewById(R.id.feedTimingTextView);
        remindMeTextView = view.findViewById(R.id.feedRemindMeTextView);
        sharedWithDivider = view.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = view.findViewById(R.id.feedSharedWithTextView);
        dropdownImageView = view.findViewById(R.id.feedDropdownImageView);
        contentTextView = view.findViewById(R.id.feedContentTextView);
        contentMoreTextView = view.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = view.findViewById(R.id.feedPostedByTextView);
        sharedByTextView = view.findViewById(R.id.feedSharedByTextView);
        sharedByContainer = view.findViewById(R.id.feedSharedByRelativeLayout);
        actionCountDivider = view.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = view.findViewById(R.id.feedActionCountContainer);
        upvoteCountTextView = view.findViewById(R.id.feedUpvoteCountTextView);
        seenByCountTextView = view.findViewById(R.id.feedSeenByCountTextView);
        commentCountTextView = view.findViewById(R.id.feedCommentCountTextView);
        sharedCountTextView = view.findViewById(R.id.feedSharedCountTextView);
        imageFrameLayout = view.findViewById(R.id.feedImageFrameLayout);
        imageCountTextView = view.findViewById(R.id.feedImageCountTextView);
        initialImageContainer = view.findViewById(R.id.feedInitialImageContainer);
        firstVideoOverlayView = view.findViewById(R.id.firstVideoOverlayView);
        initialImagePreview = view.findViewById(R.id.feedInitialImagePreview);
        imagePreviewLayout = view.findViewById(R.id.feedImagePreviewLinearLayout);
        secondImageContainer = view.findViewById(R.id.feedSecondImageContainer);
        secondImagePreview = view.findViewById(R.id.feedSecondImagePreview);
        secondVideoOverlayView = view.findViewById(R.id.secondVideoOverlayView);
        finalImageContainer = view.findViewById(R.id.feedFinalImageContainer);
        finalImagePreview = view.findViewById(R.id.feedFinalImagePreview);
        finalVideoOverlayView = view.findViewById(R.id.finalVideoOverlayView);
        firstExoVideoPlayerView = view.findViewById(R.id.firstExoVideoPlayerOverlayView);
        weblinkView = view.findViewById(R.id.weblinkView);
        youtubePlayerView = view.findViewById(R.id.youtube_player_view);
        attachmentLayout = view.findViewById(R.id.feedAttachmentLinearLayout);
        shareLayout = view.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = view.findViewById(R.id.feedShareFooterButton);
        upvoteFooterLayout = view.findViewById(R.id.feedUpvoteFooterLinearLayout);
        commentFooterLayout = view.findViewById(R.id.feedCommentLinearLayout);
        upvoteFooterToggleButton = view.findViewById(R.id.feedUpvoteFooterToggleButton);
        commentFooterButton = view.findViewById(R.id.feedCommentFooterButton);
        upvoteFooterTextView = view.findViewById(R.id.feedUpvoteFooterTextView);
        commentFooterTextView = view.findViewById(R.id.feedCommentFooterTextView);

        // Fetched once and reused for every touch-area expansion below.
        displayMetrics = context.getResources().getDisplayMetrics();

        // Makes small tap targets easier to hit without changing their drawn size; each of the six
        // calls passes the same false flag.
        FeedUtils.expandTouchArea(feedIconImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(boothNameTextView, false, displayMetrics);
        FeedUtils.expandTouchArea(dropdownImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(upvoteFooterToggleButton, false, displayMetrics);
        FeedUtils.expandTouchArea(commentFooterButton, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }

    /**
     * Runs through post() from setFeedContent, because getLineCount returns 0 and getLayout has
     * nothing until the text view has been laid out. When the text needs more than 4 lines, it is
     * cut at the end of the fourth line (line index 3), minus 3 characters to make room for "...".
     * For example, if the fourth line ends at character 200, the view keeps characters 0 to 196
     * plus "...", 200 characters in all. TextUtils.concat keeps the link or highlight spans of the
     * kept part.
     */
    private void truncateContent() {
        if (contentTextView.getLineCount() > 4) {
            int lineEndIndex = contentTextView.getLayout().getLineEnd(3);
            CharSequence text = TextUtils.concat(contentTextView.getText().subSequence(0, lineEndIndex - 3), "...");
            contentTextView.setText(text);
            setContentMoreVisibility(View.VISIBLE);
        } else {
            setContentMoreVisibility(View.GONE);
        }
    }

    /**
     * Read by updateActionContainer after the share count has been set, to decide whether the
     * seen-by count needs a leading dot.
     */
    private boolean isSharedCountVisible() {
        return sharedCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * A null link hides the preview, so a reused row does not keep showing the previous post's
     * link.
     */
    private void showWeblink(Weblink weblink) {
        if (weblink != null) {
            weblinkView.setWeblink(weblink);
            weblinkView.setVisibility(View.VISIBLE);
        } else
            weblinkView.setVisibility(View.GONE);
    }

    /**
     * Switches the reminder chip between two complete looks: the set state uses white text, a tick
     * icon and the selected border, and the unset state uses gray text, the reminder icon and the
     * plain border. Text size and icon padding are set after both branches, so they apply to both
     * looks.
     */
    private void updateRemindMe(boolean isFavorited) {
        remindMeTextView.setVisibility(View.VISIBLE);
        if (isFavorited) {
            remindMeTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_tick), null, null, null);
            String reminder = context.getString(R.string.action_remind_me_selected);
            Utils.setFormattedTextInTextView(remindMeTextView, reminder);
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me_selected);
        } else {
            remindMeTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
            remindMeTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_indicator_reminder_default), null, null, null);
            String reminder = context.getString(R.string.action_remind_me);
            Utils.setFormattedTextInTextView(remindMeTextView, reminder);
            remindMeTextView.setBackgroundResource(R.drawable.border_remind_me);
        }
        remindMeTextView.setTextSize(14);
        remindMeTextView.setCompoundDrawablePadding(8);
    }

    /**
     * The divider and the bar are always toggled together, so the divider never shows without the
     * counts under it.
     */
    public void setActionCountContainerVisibility(int visibility) {
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    public void setAddToDriveClickListener(View.OnClickListener addToDriveClickListener) {
        this.addToDriveClickListener = addToDriveClickListener;
    }

    /**
     * Rebuilds the list of non-image, non-video attachments for one post. Each row is tagged
     * "index_position", where index is the entry's place in the full media list, counting skipped
     * and null entries. For example, the third entry of the post at position 5 is tagged "2_5",
     * and that tag goes on the whole row, the download count and the drive icon, so each listener
     * can find the same file.
     */
    public void setAttachmentList(Feed feed, int postPosition) {
        List<MediaInfo> mediaList = feed.getMediaList();
        // Old rows from the previous post are removed first, even when the post has no
        // attachments.
        attachmentLayout.removeAllViews();

        // One drawable instance is shared by the download count of every row built below.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);
        // hasAttachment is an Integer flag; when it is null or not positive, nothing further
        // happens after the rows are cleared.
        if (feed.getHasAttachment() != null && feed.getHasAttachment() > 0) {
            if (mediaList != null && mediaList.size() > 0) {
                for (int x = 0; x < mediaList.size(); x++) {
                    MediaInfo mediaInfo = mediaList.get(x);
                    if (mediaInfo == null) {
                        continue;
                    }
                    View view;
                    // Entries whose MIME type maps to the image or video icon are skipped here;
                    // setFeedImagePreview shows previewable media.
                    int imageResId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                    if ((imageResId != R.mipmap.ic_indicator_media_image)
                            && (imageResId != R.mipmap.ic_indicator_media_video)) {
                        // The layout is made visible as soon as one listable attachment is found.
                        attachmentLayout.setVisibility(View.VISIBLE);
                        // Inflating with the parent but attachToRoot false gives the row the
                        // parent's layout params; the row is added explicitly at the end of the
                        // loop.
                        view = LayoutInflater.from(context).inflate(R.layout.layout_post_attachment, attachmentLayout, false);

                        RelativeLayout relativeLayout = view.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                        TextView attachmentName = view.findViewById(R.id.feedAttachmentContentTextView);
                        TextView downloadsCount = view.findViewById(R.id.feedAttachmentDownloadsTextView);
                        ImageView attachmentIcon = view.findViewById(R.id.feedAttachmentIconImageView);
                        ImageView attachmentDrive = view.findViewById(R.id.feedAttachmentSavePostImageView);

                        // Locale.ENGLISH keeps the tag digits ASCII whatever the device locale is.
                        String params = String.format(Locale.ENGLISH, "%d_%d", x, postPosition);

                        downloadsCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        downloadsCount.setTag(params);
                        relativeLayout.setTag(params);
                        attachmentDrive.setTag(params);

                        attachmentIcon.setImageResource(imageResId);
                        Utils.setFormattedTextInTextView(attachmentName, mediaInfo.getName());

                        // The count is written only when it is positive; otherwise the newly
                        // inflated row keeps the text from its layout.
                        if (mediaInfo.getDownloads() != null && mediaInfo.getDownloads() > 0) {
                            Utils.setFormattedTextInTextView(downloadsCount, String.valueOf(mediaInfo.getDownloads()));
                        }

                        // The drive icon shows the selected image when the file is already saved
                        // to the drive, and the default image otherwise.
                        if (mediaInfo.isDrive())
                            attachmentDrive.setImageResource(R.mipmap.action_drive_selected);
                        else
                            attachmentDrive.setImageResource(R.mipmap.action_drive_default);

                        relativeLayout.setOnClickListener(previewClickListener);
                        downloadsCount.setOnClickListener(downloadClickListener);
                        attachmentDrive.setOnClickListener(addToDriveClickListener);

                        attachmentLayout.addView(view);
                    }
                }
            } else {
                attachmentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tag is the whole Feed, so the listener gets the post itself rather than a position.
     */
    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feed) {
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    public void setCommentCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentCountTextView.setTag(feed);
        commentCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Builds HTML with the number in black and the label in gray. The label is the plural string
     * only when the count is above 1, so 3 picks header_comments and 1 picks action_comment.
     * Within this class, only counts checked to be positive are passed in.
     */
    public void setCommentCountText(Integer commentCount) {
        if (commentCountTextView != null) {
            commentCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    commentCount, (commentCount > 1 ? context.getString(R.string.header_comments) : context.getString(R.string.action_comment)))));
        }
    }

    /**
     * Also toggles the comment footer, but updateActionContainer sets the footer again afterwards
     * from the comments-disabled flag, so that later call decides it.
     */
    public void setCommentCountTextVisibility(int visibility) {
        commentCountTextView.setVisibility(visibility);
        commentFooterLayout.setVisibility(visibility);
    }

    /**
     * The colored comment icon marks a post the user has commented on.
     */
    public void setCommentFooterButtonStatus(boolean commented) {
        if (commented)
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        else
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);

    }

    /**
     * The text and the button share the tag and the listener, so a tap on either behaves the same.
     */
    public void setCommentFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentFooterTextView.setTag(feed);
        commentFooterButton.setTag(feed);

        commentFooterTextView.setOnClickListener(onClickListener);
        commentFooterButton.setOnClickListener(onClickListener);
    }

    /**
     * Both the content text and the "more" label carry the Integer position, so tapping either
     * gives the listener the same post.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer postPosition) {
        contentTextView.setTag(postPosition);
        contentMoreTextView.setTag(postPosition);
        contentTextView.setOnClickListener(onClickListener);
        contentMoreTextView.setOnClickListener(onClickListener);
    }

    /**
     * A post without timing hides both the time and the reminder. A future event shows its time in
     * red, and it gets the reminder chip only when a user is known and did not post it. A past
     * event shows its time in gray with no reminder.
     */
    public void setEventTiming(Feed feed) {
        if (feed.getTiming() != null) {
            Utils.setFormattedTextInTextView(timingTextView, Utils.formatFullDateTime(feed.getTiming()));
            timingTextView.setVisibility(View.VISIBLE);

            if (Utils.isFutureEvent(feed.getTiming())) {
                timingTextView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                // A null posted-by id counts as someone else's post, so the reminder is shown.
                if (currentUser != null && (feed.getPostedById() == null || !feed.getPostedById().equals(currentUser.getUkid()))) {
                    updateRemindMe(feed.isFavorited());
                } else {
                    remindMeTextView.setVisibility(View.GONE);
                }
            } else {
                timingTextView.setTextColor(context.getResources().getColor(R.color.gray_5));
                remindMeTextView.setVisibility(View.GONE);
            }
        } else {
            timingTextView.setVisibility(View.GONE);
            remindMeTextView.setVisibility(View.GONE);
        }
    }

    public void setFeedBoothName(String boothName) {
        Utils.setFormattedTextInTextView(boothNameTextView, boothName);
    }

    /**
     * A non-empty search query selects highlighted content instead of linkified content. In both
     * cases the link movement method is set so that clickable spans respond to taps. Truncation is
     * posted to run after layout, since before then the line count is 0 and the text would never
     * be shortened.
     */
    public void setFeedContent(String postContent, String searchedQuery) {
        SpannableString span;
        if (searchedQuery != null && !searchedQuery.equals("")) {
            span = FeedUtils.getQueryHighlightedContent(postContent, searchedQuery);
        } else {
            span = SpannableString.valueOf(Utils.linkifyContent(context, postContent, false));
        }
        contentTextView.setText(span);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        contentTextView.post(this::truncateContent);
    }

    public void setFeedIconClickListener(View.OnClickListener onClickListener, String postId) {
        feedIconImageView.setTag(postId);
        feedIconImageView.setOnClickListener(onClickListener);
    }

    public void setFeedIconResId(int resId) {
        feedIconImageView.setImageResource(resId);
    }

    /**
     * Shows up to three preview slots for image and video media. Slot 0 is the large frame, slot 1
     * is the second preview inside the preview row, and slot 2 is the final container. Any further
     * previews are summed up as "+n". For example, five previewable entries fill three slots and
     * show "+2". A video in a slot gets a play overlay and loads its thumbnail; an image loads its
     * location.
     */
    public void setFeedImagePreview(List<MediaInfo> mediaList) {
        List<Integer> indices = new ArrayList<>();
        // Padding values are converted from dp to pixels once for the loops below: 36 dp is the
        // small padding and 72 dp the large.
        int smallPadding = Utils.dpToPx(context, 36);
        int bigPadding = Utils.dpToPx(context, 72);
        // Every part starts hidden because a reused row may still show the previous post's
        // previews.
        imageFrameLayout.setVisibility(View.GONE);
        imagePreviewLayout.setVisibility(View.GONE);
        finalImageContainer.setVisibility(View.GONE);
        imageCountTextView.setVisibility(View.GONE);
        if(mediaList != null && mediaList.size() > 0) {
            for (int x = 0; x < mediaList.size(); x++) {
                // Null entries and entries with no type are skipped, since a null type would
                // throw in the string switch.
                if (mediaList.get(x) == null || mediaList.get(x).getType() == null) {
                    continue;
                }
                String type = mediaList.get(x).getType();
                // Only these exact MIME strings count as previews. Any other type, including a
                // differently cased one, is left to the attachment rows.
                switch (type) {
                    case "image/png":
                    case "image/jpeg":
                    case "image/gif":
                    case "image/bmp":
                    case "image/tiff":
                    case "image/svg+xml":
                    case "video/mpeg":
                    case "video/mp4":
                    case "video/x-msvideo":
                    case "video/msvideo":
                    case "video/avi":
                    case "video/quicktime":
                    case "video/x-flv":
                        indices.add(x);
                        break;
                }
            }
            // indices holds positions in mediaList, while i is the slot number, so a media list of
            // [pdf, image] puts the image at index 1 into slot 0.
            for (int i = 0; i < indices.size(); i++) {
                MediaInfo media = mediaList.get(indices.get(i));
                int imagePadding;
                switch (i) {
                    case 0:
                        String thumbnail;
                        imageFrameLayout.setVisibility(View.VISIBLE);
                        if(MediaUtil.isAttachmentAVideo(media.getType())) {
                            firstVideoOverlayView.setVisibility(View.VISIBLE);
                            // The first slot's overlay always gets the large padding.
                            firstVideoOverlayView.setPadding(0, bigPadding, 0, bigPadding);
                            thumbnail = Utils.sanitizeUrl(media.getVideoThumbnail());
                        } else {
                            firstVideoOverlayView.setVisibility(View.GONE);
                            thumbnail = Utils.sanitizeUrl(media.getLocation());
                        }
                        // The player view in the first slot is hidden on every bind, so only the
                        // thumbnail shows.
                        firstExoVideoPlayerView.setVisibility(View.GONE);
                        // Loading through the application context ties the request to the app
                        // rather than to an activity. A placeholder shows while the image loads
                        // and an unavailable image shows if loading fails.
                        Glide.with(context.getApplicationContext())
                                .load(thumbnail)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(initialImagePreview);
                        initialImagePreview.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imagePreviewLayout.setVisibility(View.VISIBLE);
                        String path;
                        if(MediaUtil.isAttachmentAVideo(media.getType())) {
                            // A second-slot video gets the large padding when there are exactly
                            // two previews and the small padding when there are three or more.
                            if(indices.size() == 2) {
                                imagePadding = bigPadding;
                            } else {
                                imagePadding = smallPadding;
                            }
                            secondVideoOverlayView.setPadding(0, imagePadding, 0, imagePadding);
                            secondVideoOverlayView.setVisibility(View.VISIBLE);
                            path = Utils.sanitizeUrl(media.getVideoThumbnail());
                        } else {
                            secondVideoOverlayView.setVisibility(View.GONE);
                            path = Utils.sanitizeUrl(media.getLocation());
                        }
                        Glide.with(context.getApplicationContext())
                                .load(path)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(secondImagePreview);
                        break;
                    case 2:
                        String uri;
                        finalImageContainer.setVisibility(View.VISIBLE);
                        if(MediaUtil.isAttachmentAVideo(media.getType())) {
                            // The third slot's overlay always gets the small padding.
                            finalVideoOverlayView.setPadding(0, smallPadding, 0, smallPadding);
                            finalVideoOverlayView.setVisibility(View.VISIBLE);
                            uri = Utils.sanitizeUrl(media.getVideoThumbnail());
                        } else {
                            finalVideoOverlayView.setVisibility(View.GONE);
                            uri = Utils.sanitizeUrl(media.getLocation());
                        }
                        Glide.with(context.getApplicationContext())
                                .load(uri)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(finalImagePreview);
                        break;
                }
            }
            // Only previews beyond the three slots are counted, so 4 previews show "+1".
            if (indices.size() > 3) {
                imageCountTextView.setVisibility(View.VISIBLE);
                Utils.setFormattedTextInTextView(imageCountTextView, String.format(Locale.ENGLISH, "+%d", indices.size() - 3));
                imageCountTextView.setBackgroundColor(838860800);
            }
        } else {
            imageFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The options dropdown is tagged with the int position rather than the Feed.
     */
    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int postPosition) {
        dropdownImageView.setTag(postPosition);
        dropdownImageView.setOnClickListener(onClickListener);
    }

    public void setFeedPostedTimeTextView(String duration) {
        Utils.setFormattedTextInTextView(postedTimeTextView, duration);
    }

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
     * Tags each slot's overlay and image with "slot_position", where slot is 0, 1 or 2. That is
     * the preview slot, not the index in the media list used by the attachment tags. For the post
     * at position 4, both views of the second slot are tagged "1_4".
     */
    public void setImagePreviewListener(View.OnClickListener onClickListener, int postPosition) {
        firstVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, postPosition));
        initialImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, postPosition));
        secondVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, postPosition));
        secondImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, postPosition));
        finalVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, postPosition));
        finalImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, postPosition));
        firstVideoOverlayView.setOnClickListener(onClickListener);
        initialImagePreview.setOnClickListener(onClickListener);
        secondVideoOverlayView.setOnClickListener(onClickListener);
        secondImagePreview.setOnClickListener(onClickListener);
        finalVideoOverlayView.setOnClickListener(onClickListener);
        finalImagePreview.setOnClickListener(onClickListener);
    }

    /**
     * Tapping the poster's name passes the whole Feed through the tag.
     */
    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(onClickListener);
    }

    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    /**
     * The reminder chip is tagged with the Integer position, so the listener can find the post to
     * update.
     */
    public void setRemindMeClickListener(View.OnClickListener onClickListener, Integer postPosition) {
        remindMeTextView.setTag(postPosition);
        remindMeTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same HTML format as the comment count: the singular action_view label for a count of 1 or
     * less and header_views above that.
     */
    public void setSeenByCountText(Integer viewsCount) {
        if (seenByCountTextView != null) {
            seenByCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    viewsCount, (viewsCount > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view)))));
        }
    }

    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountTextView.setVisibility(visibility);
    }

    public void setSharedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedByTextView.setTag(feed);
        sharedByTextView.setOnClickListener(onClickListener);
    }

    /**
     * For a shared post, the shared-by line shows the sharer and the posted-by line shows the
     * original poster's name. Otherwise the shared-by row is hidden and the posted-by line shows
     * the post's own author. In both cases the author's name is the posted-as name when it is
     * non-null and non-empty, and the posted-by name otherwise.
     */
    public void setSharedByDetails(Feed feed) {
        if (feed.isSharedPost()) {
            setSharedByContainerVisibility(View.VISIBLE);
            setSharedByText(feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty()
                    ? feed.getPostedAsName() : feed.getPostedByName());
            setPostedByText(feed.getOriginalPosterName());
        } else {
            setSharedByContainerVisibility(View.GONE);
            setPostedByText(feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty()
                    ? feed.getPostedAsName() : feed.getPostedByName());
        }
    }

    public void setShareCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedCountTextView.setTag(feed);
        sharedCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same HTML format as the other counts, with header_shares above 1 and action_share otherwise.
     */
    public void setSharedCountText(Integer sharesCount) {
        if (sharedCountTextView != null) {
            sharedCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    sharesCount, (sharesCount > 1 ? context.getString(R.string.header_shares) : context.getString(R.string.action_share)))));
        }
    }

    public void setSharedCountTextVisibility(int visibility) {
        sharedCountTextView.setVisibility(visibility);
    }

    /**
     * The whole share footer layout is the tap target, tagged with the Feed.
     */
    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        shareLayout.setTag(feed);
        shareLayout.setOnClickListener(onClickListener);
    }

    public void setUpvoteCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        upvoteCountTextView.setTag(feed);
        upvoteCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same HTML format as the other counts, with action_upvotes above 1 and action_upvote
     * otherwise.
     */
    public void setUpvoteCountText(Integer pushesCount) {
        if (upvoteCountTextView != null) {
            upvoteCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    pushesCount, (pushesCount > 1 ? context.getString(R.string.action_upvotes) : context.getString(R.string.action_upvote)))));
        }
    }

    public void setUpvoteCountTextVisibility(int visibility) {
        upvoteCountTextView.setVisibility(visibility);
    }

    /**
     * The toggle's checked state and the footer label are set together, so the icon and the text
     * always agree.
     */
    public void setUpvoteFooterButtonStatus(boolean pushed) {
        upvoteFooterToggleButton.setChecked(pushed);
        if (pushed) {
            String upvoted = context.getString(R.string.action_upvoted);
            Utils.setFormattedTextInTextView(upvoteFooterTextView, upvoted);
        } else {
            String upvote = context.getString(R.string.action_upvote);
            Utils.setFormattedTextInTextView(upvoteFooterTextView, upvote);
        }
    }

    /**
     * The toggle and its label share the int position tag and the listener, so a tap on either
     * behaves the same.
     */
    public void setUpvoteFooterClickListener(View.OnClickListener onClickListener, int postPosition) {
        upvoteFooterTextView.setTag(postPosition);
        upvoteFooterToggleButton.setTag(postPosition);

        upvoteFooterToggleButton.setOnClickListener(onClickListener);
        upvoteFooterTextView.setOnClickListener(onClickListener);
    }

    /**
     * When Utils.getVideoId finds a video id, the YouTube player takes the place of the link
     * preview and the fullscreen button is hidden. Otherwise the player is hidden and the link
     * preview is shown, or hidden if the link is null.
     */
    public void setVideo(Weblink weblink) {
        final String videoId = Utils.getVideoId(weblink);
        if (videoId != null) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            weblinkView.setVisibility(View.GONE);
            youtubePlayerView.getPlayerUIController().showFullscreenButton(false);
            youtubePlayerView.initialize(youTubePlayer -> cueVideoOnReady(videoId, youTubePlayer), true);
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            showWeblink(weblink);
        }
    }

    /**
     * Shows or hides the counts bar and sets each count and its separator dot, then updates the
     * upvote and comment footers. The outer condition repeats each count's own test, so the bar
     * only appears when at least one count inside will be visible. The counts are set in the order
     * upvotes, comments, shares, seen-by, and each dot check reads the visibility already set for
     * the counts before it. For example, with 0 upvotes, 2 comments, no shares and 5 views on the
     * user's own post, the comment count gets no dot and the seen-by count gets one. A null feed
     * only hides the bar and leaves the footers as they were.
     */
    public void updateActionContainer(Feed feed) {
        if (feed != null) {
            // Comments count as disabled only when the flag equals 1; null or any other value
            // leaves them enabled.
            boolean isCommentsDisabled = feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() == 1;
            // The bar is shown if any count inside will be visible: shares also need the current
            // user to be the poster, and comment counts also need comments to be enabled.
            if ((feed.getPushes() != null && feed.getPushes() > 0)
                    || (!isCommentsDisabled && feed.getComments() != null && feed.getComments() > 0)
                    || (feed.getShares() != null && feed.getShares() > 0 && getSeenByVisibility(feed.getPostedById()))
                    || (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById()))) {
                setActionCountContainerVisibility(View.VISIBLE);

                if (feed.getPushes() != null && feed.getPushes() > 0) {
                    setUpvoteCountTextVisibility(View.VISIBLE);
                    setUpvoteCountText(feed.getPushes());
                } else {
                    setUpvoteCountTextVisibility(View.GONE);
                }

                if (!isCommentsDisabled && feed.getComments() != null && feed.getComments() > 0) {
                    setCommentCountTextVisibility(View.VISIBLE);

                    setCommentCountText(feed.getComments());
                    if (getUpvoteCountTextVisibility() && dotDrawable != null) {
                        commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        commentCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        commentCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setCommentCountTextVisibility(View.GONE);
                }

                // This repeats the owner check of getSeenByVisibility, so shares show only on the
                // current user's own posts.
                if (feed.getShares() != null && feed.getShares() > 0 && currentUser != null
                        && feed.getPostedById() != null && feed.getPostedById().equals(currentUser.getUkid())) {
                    setSharedCountTextVisibility(View.VISIBLE);

                    setSharedCountText(feed.getShares());
                    if ((getUpvoteCountTextVisibility() || getCommentCountTextVisibility()) && dotDrawable != null) {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSharedCountTextVisibility(View.GONE);
                }

                if (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById())) {
                    setSeenByCountTextVisibility(View.VISIBLE);

                    setSeenByCountText(feed.getSeenByCount());
                    // The seen-by dot depends on the visibility of every count set before it, so
                    // this block must stay last.
                    if ((getCommentCountTextVisibility() || getUpvoteCountTextVisibility() || isSharedCountVisible()) && dotDrawable != null) {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSeenByCountTextVisibility(View.GONE);
                }
            } else {
                setActionCountContainerVisibility(View.GONE);
            }

            // The footers are updated even when the counts bar is hidden.
            if (feed.isPushed()) {
                setUpvoteFooterButtonStatus(true);
            } else {
                setUpvoteFooterButtonStatus(false);
            }

            // This decides the comment footer after setCommentCountTextVisibility may have hidden
            // or shown it along with the count.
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
     * The video is cued only when the player reports ready, because it cannot accept commands
     * before then. Cueing loads the video at 0 seconds without starting playback.
     */
    private void cueVideoOnReady(String videoId, YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                youTubePlayer.cueVideo(videoId, 0);
            }
        });
    }

    private void setContentMoreVisibility(int visibility) {
        contentMoreTextView.setVisibility(visibility);
    }

    private void setSharedByText(String postedAs) {
        Utils.setFormattedTextInTextView(sharedByTextView, postedAs);
    }

    private void setSharedByContainerVisibility(int visibility) {
        sharedByContainer.setVisibility(visibility);
    }

    private void setCommentFooterVisibility(int visibility) {
        commentFooterLayout.setVisibility(visibility);
    }

    private void setPostedByText(String postedBy) {
        Utils.setFormattedTextInTextView(postedByTextView, postedBy);
    }

    /**
     * These visibility getters read the views' current state, so in updateActionContainer they
     * reflect only what has been set earlier in that pass.
     */
    public boolean getCommentCountTextVisibility() {
        return commentCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * True only when both the post's author id and the current user are known and the ids are
     * equal, so it is true only on the user's own posts.
     */
    public boolean getSeenByVisibility(Integer postedById) {
        return (postedById != null && currentUser != null && postedById.equals(currentUser.getUkid()));
    }

    public boolean getUpvoteCountTextVisibility() {
        return upvoteCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * Stored like the preview and drive listeners and attached to each download count by later
     * setAttachmentList calls.
     */
    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }
}
