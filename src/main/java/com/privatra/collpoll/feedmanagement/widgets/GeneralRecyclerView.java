/*
 * Binds one feed post into a recycled list row: the header, the content text with a four-line cut,
 * image and video previews, file attachment rows, an embedded YouTube player or weblink card, and
 * the counts and footer actions. The constructor looks up every child view once; an adapter then
 * calls the public setters for each post it binds. Click listeners are shared, and each tappable
 * view carries a tag (the Feed, a position, a key, or an "index_position" string) from which the
 * listener finds the item. The three attachment listeners are kept in fields and must be set
 * before setAttachmentList, which reads them.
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
 * View holder for a general feed post; the views it holds are reused for other posts, so every
 * setter must overwrite both the visible and the hidden state left by the previous bind.
 */
public class GeneralRecyclerView extends RecyclerView.ViewHolder {
    private Context context;

    private RelativeLayout feedHeaderContainer;
    private TextView feedHeaderTextView;
    private LinearLayout storyContainer;
    private RoundedCornerImageView feedIconImageView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView feedOptionsImageView;
    private TextView contentTextView;
    private TextView contentMoreTextView;
    private TextView postedByTextView;
    private TextView sharedByTextView;
    private RelativeLayout sharedByContainer;
    private View actionCountDivider;
    private RelativeLayout actionCountContainer;
    private TextView upvoteCountTextView;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;
    private TextView sharedCountTextView;
    private FrameLayout imageFrameLayout;
    private TextView imageCountTextView;
    private RelativeLayout initialImageContainer;
    private ImageView initialImagePreview;
    private ImageView firstVideoOverlayView;
    private LinearLayout imagePreviewLayout;
    private RelativeLayout secondImageContainer;
    private ImageView secondImagePreview;
    private ImageView secondVideoOverlayView;
    private RelativeLayout finalImageContainer;
    private ImageView finalImagePreview;
    private ImageView finalVideoOverlayView;
    private PlayerView firstExoPlayerView;
    private WeblinkView weblinkView;
    private YouTubePlayerView youTubePlayerView;
    // The player view is initialized once per holder; later binds cue on the ready player.
    private boolean youtubePlayerInitialized;
    /**
     * Null until the player's onReady fires, so setVideo can only cue a new video directly once
     * this is set.
     */
    private YouTubePlayer readyYoutubePlayer;
    /**
     * Latest video id asked for by setVideo, read in onReady so that a row rebound before the
     * player is ready cues the newest video rather than the one captured at initialization.
     */
    private String youtubeVideoId;
    private LinearLayout attachmentLayout;
    private LinearLayout shareLayout;
    private ImageView shareFooterButton;
    private LinearLayout upvoteFooterLayout;
    private LinearLayout commentLayout;
    private ToggleButton upvoteFooterToggle;
    private Button commentFooterButton;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;

    /**
     * Read once in the constructor; every check of whether the viewer posted the feed compares
     * against this snapshot.
     */
    private User currentUser;

    private final DisplayMetrics displayMetrics;
    /**
     * Stored here and only attached when setAttachmentList builds its rows, so a listener set
     * after that call does not reach rows already built.
     */
    private View.OnClickListener addToDriveClickListener;
    private View.OnClickListener downloadClickListener;
    private View.OnClickListener previewClickListener;

    /**
     * Dot drawn before a count that follows another visible count in the action row; loaded once
     * per holder.
     */
    private Drawable dotDrawable;

    /**
     * Runs once per row view: it caches all child lookups so binding does no findViewById, and
     * widens the touch areas of the small tap targets.
     */
    public GeneralRecyclerView(View itemView, Context context) {
        super(itemView);
        this.context = context;
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        currentUser = Utils.getUserDetails(context);

        feedHeaderContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        feedHeaderTextView = itemView.findViewById(R.id.feedHeaderTextView);
        feedIconImageView = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        feedOptionsImageView = itemView.findViewById(R.id.feedDropdownImageView);
        contentTextView = itemView.findViewById(R.id.feedContentTextView);
        contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);
        sharedByTextView = itemView.findViewById(R.id.feedSharedByTextView);
        sharedByContainer = itemView.findViewById(R.id.feedSharedByRelativeLayout);
        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        upvoteCountTextView = itemView.findViewById(R.id.feedUpvoteCountTextView);
        seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        commentCountTextView = itemView.findViewById(R.id.feedCommentCountTextView);
        sharedCountTextView = itemView.findViewById(R.id.feedSharedCountTextView);
        imageFrameLayout = itemView.findViewById(R.id.feedImageFrameLayout);
        imageCountTextView = itemView.findViewById(R.id.feedImageCountTextView);
        initialImageContainer = itemView.findViewById(R.id.feedInitialImageContainer);
        firstVideoOverlayView = itemView.findViewById(R.id.firstVideoOverlayView);
        initialImagePreview = itemView.findViewById(R.id.feedInitialImagePreview);
        imagePreviewLayout = itemView.findViewById(R.id.feedImagePreviewLinearLayout);
        secondImageContainer = itemView.findViewById(R.id.feedSecondImageContainer);
        secondImagePreview = itemView.findViewById(R.id.feedSecondImagePreview);
        secondVideoOverlayView = itemView.findViewById(R.id.secondVideoOverlayView);
        finalImageContainer = itemView.findViewById(R.id.feedFinalImageContainer);
        finalImagePreview = itemView.findViewById(R.id.feedFinalImagePreview);
        finalVideoOverlayView = itemView.findViewById(R.id.finalVideoOverlayView);
        firstExoPlayerView = itemView.findViewById(R.id.firstExoVideoPlayerOverlayView);
        weblinkView = itemView.findViewById(R.id.weblinkView);
        youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
        attachmentLayout = itemView.findViewById(R.id.feedAttachmentLinearLayout);

        shareLayout = itemView.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);

        upvoteFooterLayout = itemView.findViewById(R.id.feedUpvoteFooterLinearLayout);
        commentLayout = itemView.findViewById(R.id.feedCommentLinearLayout);
        upvoteFooterToggle = itemView.findViewById(R.id.feedUpvoteFooterToggleButton);
        commentFooterButton = itemView.findViewById(R.id.feedCommentFooterButton);
        upvoteFooterTextView = itemView.findViewById(R.id.feedUpvoteFooterTextView);
        commentFooterTextView = itemView.findViewById(R.id.feedCommentFooterTextView);

        // Display metrics are kept so FeedUtils.expandTouchArea can size the touch areas below.
        displayMetrics = context.getResources().getDisplayMetrics();

        FeedUtils.expandTouchArea(feedIconImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(boothNameTextView, false, displayMetrics);
        FeedUtils.expandTouchArea(feedOptionsImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(upvoteFooterToggle, false, displayMetrics);
        FeedUtils.expandTouchArea(commentFooterButton, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }

    /**
     * A null weblink hides the card, so a recycled row does not keep showing the previous post's
     * link.
     */
    private void showWeblink(Weblink weblinkDto) {
        if (weblinkDto != null) {
            weblinkView.setWeblink(weblinkDto);
            weblinkView.setVisibility(View.VISIBLE);
        } else {
            weblinkView.setVisibility(View.GONE);
        }
    }

    /**
     * The divider and the count row are always shown or hidden together.
     */
    public void setActionCountContainerVisibility(int visibility) {
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    /**
     * Adds one row for each non-image, non-video media entry; images and videos are left to
     * setFeedImagePreview. outerPosition is the post's list position and goes into each row's tag.
     */
    public void setAttachmentList(Feed feedDto, int outerPosition) {
        List<MediaInfo> mediaInfoList = feedDto.getMediaList();
        // Rows from the previous bind are removed first, so rebinding never duplicates them.
        attachmentLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Loaded once per call and shared by every row's download label.
        Drawable downloadDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);

        // The rows are built only when the feed reports attachments (hasAttachment > 0) and the
        // media list is non-empty; a non-empty list with hasAttachment null or 0 builds no rows.
        if (feedDto.getHasAttachment() != null && feedDto.getHasAttachment() > 0) {
            if (mediaInfoList != null && mediaInfoList.size() > 0) {
                for (int i = 0; i < mediaInfoList.size(); i++) {
                    MediaInfo mediaInfoDto = mediaInfoList.get(i);
                    if (mediaInfoDto == null) {
                        continue;
                    }

                    // The MIME type is mapped to an icon, and the icon decides the case: entries
                    // whose icon is the image or video indicator are skipped here.
                    int iconId = MediaUtil.getIconResIdOfMIMEType(mediaInfoDto.getType());
                    if (iconId != R.mipmap.ic_indicator_media_image && iconId != R.mipmap.ic_indicator_media_video) {
                        attachmentLayout.setVisibility(View.VISIBLE);

                            View view;
                            view = inflater.inflate(R.layout.layout_post_attachment, attachmentLayout, false);

                            RelativeLayout downloadRelativeLayout = view.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                            TextView contentTextView = view.findViewById(R.id.feedAttachmentContentTextView);
                            TextView downloadTextView = view.findViewById(R.id.feedAttachmentDownloadsTextView);
                            ImageView iconImageView = view.findViewById(R.id.feedAttachmentIconImageView);
                            ImageView addToDriveImageView = view.findViewById(R.id.feedAttachmentSavePostImageView);

                            // The tag pairs the index in the full media list with the post
                            // position, e.g. a PDF at index 2 of the post at position 5 gives
                            // "2_5". Because i counts the skipped image and video entries too, the
                            // first number indexes getMediaList directly.
                            String tag = String.format(Locale.ENGLISH, "%d_%d", i, outerPosition);

                            downloadTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadDrawable, null);

                            downloadTextView.setTag(tag);
                            downloadRelativeLayout.setTag(tag);
                            addToDriveImageView.setTag(tag);

                            iconImageView.setImageResource(iconId);
                            Utils.setFormattedTextInTextView(contentTextView, mediaInfoDto.getName());

                            // The count is set only when it is positive; the row is freshly
                            // inflated, so no earlier count can be left on it.
                            if (mediaInfoDto.getDownloads() != null && mediaInfoDto.getDownloads() > 0) {
                                Utils.setFormattedTextInTextView(downloadTextView, String.valueOf(mediaInfoDto.getDownloads()));
                            }

                            // The drive icon shows whether this file is already saved to the
                            // user's drive.
                            if (mediaInfoDto.isDrive()) {
                                addToDriveImageView.setImageResource(R.mipmap.action_drive_selected);
                            } else {
                                addToDriveImageView.setImageResource(R.mipmap.action_drive_default);
                            }

                            // Tapping the row previews the file, tapping the count downloads it,
                            // and tapping the drive icon saves it; all three read the shared tag
                            // to find the file.
                            downloadRelativeLayout.setOnClickListener(previewClickListener);
                            downloadTextView.setOnClickListener(downloadClickListener);
                            addToDriveImageView.setOnClickListener(addToDriveClickListener);

                            attachmentLayout.addView(view);
                    }
                }
            } else {
                // An empty or null media list hides the whole attachment area.
                attachmentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The Feed object is stored as the tag so the shared listener can tell which post was tapped.
     */
    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        boothNameTextView.setTag(feedDto);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    public void setCommentCountClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        commentCountTextView.setTag(feedDto);
        commentCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * The number goes in the first font span and the label in the second; the plural label is used
     * only when the count is above 1, so 1 gives the singular, e.g. 3 gives "3" and the comments
     * header string.
     */
    public void setCommentCountText(Integer comments) {
        if (commentCountTextView != null) {
            commentCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    comments, comments > 1 ? context.getString(R.string.header_comments) : context.getString(R.string.action_comment))));
        }
    }

    /**
     * commentLayout is also the footer comment layout, so this call changes the footer as well;
     * updateActionContainer sets the footer again afterwards.
     */
    public void setCommentCountTextVisibility(int visibility) {
        commentCountTextView.setVisibility(visibility);
        commentLayout.setVisibility(visibility);
    }

    public void setCommentFooterButtonStatus(boolean commented) {
        if (commented) {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        } else {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
        }
    }

    /**
     * The label and the button share the same tag and listener, so both behave as one target.
     */
    public void setCommentFooterClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        commentFooterTextView.setTag(feedDto);
        commentFooterButton.setTag(feedDto);
        commentFooterTextView.setOnClickListener(onClickListener);
        commentFooterButton.setOnClickListener(onClickListener);
    }

    /**
     * The adapter position is the tag; the listener uses it to expand the post's full text.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer position) {
        contentTextView.setTag(position);
        contentMoreTextView.setTag(position);
        contentTextView.setOnClickListener(onClickListener);
        contentMoreTextView.setOnClickListener(onClickListener);
    }

    /**
     * With a non-empty search query the matches are highlighted; otherwise the links in the text
     * are made clickable.
     */
    public void setFeedContent(String feedContent, String query) {
        SpannableString spannableString;
        if (query != null && !query.equals("")) {
            spannableString = FeedUtils.getQueryHighlightedContent(feedContent, query);
        } else {
            spannableString = SpannableString.valueOf(Utils.linkifyContent(context, feedContent, false));
        }
        contentTextView.setText(spannableString);
        // LinkMovementMethod is needed for the link spans to respond to taps.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted to run after layout, when getLineCount and getLayout reflect the text just set;
        // called directly, they could still describe the previous post.
        contentTextView.post(new Runnable() {
            @Override
            public void run() {
                // Longer content is cut after four lines and the "more" view is shown
                if (contentTextView.getLineCount() > 4) {
                    int maxLines = 4;
                    // Index just past the last character of the fourth line, the last line kept.
                    int lastCharShown = contentTextView.getLayout().getLineEnd(maxLines - 1);
                    String moreString = "...";
                    // Three characters are dropped before the ellipsis, so the cut text ends where
                    // line four ends: if line four ends at 180, characters 0 to 176 are kept and
                    // "..." brings the total back to 180.
                    CharSequence text = TextUtils.concat(contentTextView.getText().subSequence(0, lastCharShown - moreString.length()), moreString);

                    // The cut text is set back with the spans of the subsequence kept.
                    contentTextView.setText(text);
                    setContentMoreVisibility(View.VISIBLE);
                } else {
                    setContentMoreVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The user key is the tag the icon listener reads.
     */
    public void setFeedIconClickListener(View.OnClickListener onClickListener, String uKey) {
        feedIconImageView.setTag(uKey);
        feedIconImageView.setOnClickListener(onClickListener);
    }

    /**
     * Fills up to three preview slots from the image and video entries and shows a "+N" badge for
     * the rest. Everything is hidden first, so a recycled row shows only what this post has.
     */
    public void setFeedImagePreview(List<MediaInfo> mediaInfoList) {
        // Positions in mediaInfoList of the previewable entries, in list order.
        List<Integer> indexList = new ArrayList<>();
        int padding36 = Utils.dpToPx(context, 36);
        int padding72 = Utils.dpToPx(context, 72);

        imageFrameLayout.setVisibility(View.GONE);
        imagePreviewLayout.setVisibility(View.GONE);
        finalImageContainer.setVisibility(View.GONE);
        imageCountTextView.setVisibility(View.GONE);

        if (mediaInfoList != null && mediaInfoList.size() > 0) {
            for (int i = 0; i < mediaInfoList.size(); i++) {
                // Switching on a String throws NullPointerException when the type is null, so
                // null entries and entries with no type are skipped. Types not listed here are
                // ignored, and they are also the ones shown as attachment rows.
                if (mediaInfoList.get(i) == null || mediaInfoList.get(i).getType() == null) {
                    continue;
                }
                String type = mediaInfoList.get(i).getType();
                switch (type) {
                    case "image/jpeg":
                    case "image/bmp":
                    case "image/png":
                    case "image/gif":
                    case "image/tiff":
                    case "image/svg+xml":
                        indexList.add(i);
                        break;
                    case "video/mp4":
                    case "video/mpeg":
                    case "video/avi":
                    case "video/x-flv":
                    case "video/quicktime":
                    case "video/msvideo":
                    case "video/x-msvideo":
                        indexList.add(i);
                }
            }

            // Walks the previewable entries; only the first three (i = 0, 1, 2) match a slot, the
            // rest only add to the badge count.
            int recyclerPosition;
            for (int i = 0; i < indexList.size(); i++) {
                recyclerPosition = indexList.get(i);
                MediaInfo mediaInfo = mediaInfoList.get(recyclerPosition);
                // Example: types [pdf, jpeg, mp4, png, gif] give indexList [1, 2, 3, 4]; jpeg
                // fills slot 0, mp4 fills slot 1 with 36dp padding because there are more than two
                // previews, png fills slot 2, and the badge reads "+1".
                switch (i) {
                    case 0:
                        imageFrameLayout.setVisibility(View.VISIBLE);
                        String urlInitialImage;
                        // Videos show their thumbnail with a play overlay; images load their own
                        // location.
                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            firstVideoOverlayView.setVisibility(View.VISIBLE);
                            // The first slot always pads the overlay 72dp.
                            firstVideoOverlayView.setPadding(0, padding72, 0, padding72);
                            urlInitialImage = mediaInfo.getVideoThumbnail();
                        }else {
                            firstVideoOverlayView.setVisibility(View.GONE);
                            urlInitialImage = mediaInfo.getLocation();
                        }
                        urlInitialImage = Utils.sanitizeUrl(urlInitialImage);
                        firstExoPlayerView.setVisibility(View.GONE);
                        // The application context is passed to Glide, so the load is tied to the
                        // application rather than to the row's context.
                        Glide.with(context.getApplicationContext()).load(urlInitialImage).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).into(initialImagePreview);
                        initialImagePreview.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imagePreviewLayout.setVisibility(View.VISIBLE);
                        String urlSecondImageIcon;
                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            // The second slot uses 72dp padding only when there are exactly two
                            // previews, and 36dp when a third shares the space.
                            if (indexList.size() == 2) {
                                secondVideoOverlayView.setPadding(0, padding72, 0, padding72);
                            } else {
                                secondVideoOverlayView.setPadding(0, padding36, 0, padding36);
                            }
                            secondVideoOverlayView.setVisibility(View.VISIBLE);
                            urlSecondImageIcon = mediaInfo.getVideoThumbnail();
                        } else {
                            secondVideoOverlayView.setVisibility(View.GONE);
                            urlSecondImageIcon = mediaInfo.getLocation();
                        }
                        urlSecondImageIcon = Utils.sanitizeUrl(urlSecondImageIcon);
                        Glide.with(context.getApplicationContext()).load(urlSecondImageIcon)
                                .placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable)
                                .into(secondImagePreview);
                        break;
                    case 2:
                        finalImageContainer.setVisibility(View.VISIBLE);
                        String urlFinalImage;

                        if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                            finalVideoOverlayView.setPadding(0, padding36, 0, padding36);
                            finalVideoOverlayView.setVisibility(View.VISIBLE);
                            urlFinalImage = mediaInfo.getVideoThumbnail();
                        } else {
                            finalVideoOverlayView.setVisibility(View.GONE);
                            urlFinalImage = mediaInfo.getLocation();
                        }
                        urlFinalImage = Utils.sanitizeUrl(urlFinalImage);
                        Glide.with(context.getApplicationContext()).load(urlFinalImage)
                                .placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable)
                                .into(finalImagePreview);
                        break;
                }
            }

            // The badge counts the previews beyond the three slots, e.g. five previews give "+2".
            if (indexList.size() > 3) {
                imageCountTextView.setVisibility(View.VISIBLE);
                Utils.setFormattedTextInTextView(imageCountTextView,
                        String.format(Locale.ENGLISH, "+%d",
                                indexList.size() - 3));
                imageCountTextView.setBackgroundColor(838860800);
            }
        } else {
            imageFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter position is the tag the options listener reads.
     */
    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int position) {
        feedOptionsImageView.setTag(position);
        feedOptionsImageView.setOnClickListener(onClickListener);
    }

    /**
     * Tags are "slot_position" strings, e.g. "1_7" for the second slot of the post at position 7.
     * The first number is the slot index (0 to 2), not the index in the media list, so a listener
     * must map it through the same filtering as setFeedImagePreview.
     */
    public void setImagePreviewListener(View.OnClickListener onClickListener, int position) {
        firstVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, position));
        initialImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, position));
        secondVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, position));
        secondImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, position));
        finalVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, position));
        finalImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, position));

        firstVideoOverlayView.setOnClickListener(onClickListener);
        initialImagePreview.setOnClickListener(onClickListener);
        secondVideoOverlayView.setOnClickListener(onClickListener);
        secondImagePreview.setOnClickListener(onClickListener);
        finalVideoOverlayView.setOnClickListener(onClickListener);
        finalImagePreview.setOnClickListener(onClickListener);
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        postedByTextView.setTag(feedDto);
        postedByTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        seenByCountTextView.setTag(feedDto);
        seenByCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same format as the other counts: the plural views label only for counts above 1.
     */
    public void setSeenByCountText(Integer seenByCount) {
        if (seenByCountTextView != null) {
            seenByCountTextView.setText(Html.fromHtml(String
                    .format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                            seenByCount, seenByCount > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view))));
        }
    }

    public void setShareCountClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        sharedCountTextView.setTag(feedDto);
        sharedCountTextView.setOnClickListener(onClickListener);
    }

    public void setSharedByClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        sharedByTextView.setTag(feedDto);
        sharedByTextView.setOnClickListener(onClickListener);
    }

    /**
     * For a shared post, the row shows who shared it (preferring the posted-as name when it is
     * non-empty) and credits the original poster. Otherwise the share row is hidden and the poster
     * is shown by the same preference.
     */
    public void setSharedByDetails(Feed feedDto) {
        if (feedDto.isSharedPost()) {
            setSharedByContainerVisibility(View.VISIBLE);

            setSharedByText(feedDto.getPostedAsName() != null && !feedDto.getPostedAsName().isEmpty() ? feedDto.getPostedAsName() : feedDto.getPostedByName());
            setPostedByText(feedDto.getOriginalPosterName());
        } else {
            setSharedByContainerVisibility(View.GONE);
            setPostedByText(feedDto.getPostedAsName() != null && !feedDto.getPostedAsName().isEmpty() ? feedDto.getPostedAsName() : feedDto.getPostedByName());
        }
    }

    /**
     * The plural shares label is used only for counts above 1.
     */
    public void setSharedCountText(Integer shares) {
        if (sharedCountTextView != null) {
            sharedCountTextView.setText(Html.fromHtml(String
                    .format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                            shares, shares > 1 ? context.getString(R.string.header_shares) : context.getString(R.string.action_share))));
        }
    }

    /**
     * The whole share footer layout is the tap target, tagged with the post.
     */
    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        shareLayout.setTag(feedDto);
        shareLayout.setOnClickListener(onClickListener);
    }

    public void setUpvoteCountClickListener(View.OnClickListener onClickListener, Feed feedDto) {
        upvoteCountTextView.setTag(feedDto);
        upvoteCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * The plural upvotes label is used only for counts above 1.
     */
    public void setUpvoteCountText(Integer pushes) {
        if (upvoteCountTextView != null) {
            upvoteCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", pushes,
                    pushes > 1 ? context.getString(R.string.action_upvotes) : context.getString(R.string.action_upvote))));
        }
    }

    /**
     * The toggle's checked state and the label are set together, so they cannot disagree after
     * rebinding.
     */
    public void setUpvoteFooterButtonStatus(boolean pushed) {
        upvoteFooterToggle.setChecked(pushed);
        if (pushed) {
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvoted));
        } else {
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvote));
        }
    }

    /**
     * The toggle and its label share the position tag and the listener, so tapping either has the
     * same effect.
     */
    public void setUpvoteFooterClickListener(View.OnClickListener onClickListener, int position) {
        upvoteFooterTextView.setTag(position);
        upvoteFooterToggle.setTag(position);
        upvoteFooterToggle.setOnClickListener(onClickListener);
        upvoteFooterTextView.setOnClickListener(onClickListener);
    }

    /**
     * When a video id can be derived from the weblink, the embedded player replaces the weblink
     * card; otherwise the player is hidden and the card is shown, or hidden too for a null
     * weblink.
     */
    public void setVideo(Weblink weblinkDto) {
        String videoId = Utils.getVideoId(weblinkDto);

        if (videoId != null) {
            youTubePlayerView.setVisibility(View.VISIBLE);
            weblinkView.setVisibility(View.GONE);
            youTubePlayerView.getPlayerUIController().showFullscreenButton(false);

            // Stored before any branch so a pending onReady cues this id rather than a stale one.
            youtubeVideoId = videoId;
            // initialize runs only once per holder. Later binds either cue directly on the ready
            // player, or, when the player is not ready yet, rely on onReady reading
            // youtubeVideoId.
            if (!youtubePlayerInitialized) {
                youtubePlayerInitialized = true;
                youTubePlayerView.initialize(youTubePlayer -> {
                    cueVideoOnReady(videoId, youTubePlayer);
                }, true);
            } else if (readyYoutubePlayer != null) {
                readyYoutubePlayer.cueVideo(videoId, 0f);
            }
        } else {
            youTubePlayerView.setVisibility(View.GONE);
            showWeblink(weblinkDto);
        }
    }

    /**
     * Rebuilds the count row and the footer state from one post. The counts are handled in display
     * order (upvotes, comments, shares, seen-by), because each one decides on its leading dot by
     * checking the visibility set for the counts before it in this same call.
     */
    public void updateActionContainer(Feed feedDto) {
        if (feedDto != null) {
            // Comments count as disabled only when the flag is exactly 1; null means enabled.
            boolean isCommentsDisabled = feedDto.getIsCommentsDisabled() != null && feedDto.getIsCommentsDisabled() == 1;
            // The row is shown if any count qualifies. Shares and seen-by qualify only when the
            // viewer is the poster, so for another viewer a post with only views hides the row.
            if ((feedDto.getPushes() != null && feedDto.getPushes() > 0)
                    || (!isCommentsDisabled && feedDto.getComments() != null && feedDto.getComments() > 0)
                    || (feedDto.getShares() != null && feedDto.getShares() > 0 && getSeenByVisibility(feedDto.getPostedById()))
                    || (feedDto.getSeenByCount() != null && feedDto.getSeenByCount() > 0 && getSeenByVisibility(feedDto.getPostedById()))) {
                setActionCountContainerVisibility(View.VISIBLE);

                if (feedDto.getPushes() != null && feedDto.getPushes() > 0) {
                    setUpvoteCountTextVisibility(View.VISIBLE);
                    setUpvoteCountText(feedDto.getPushes());
                } else {
                    setUpvoteCountTextVisibility(View.GONE);
                }

                if (isCommentsDisabled || feedDto.getComments() == null || feedDto.getComments() <= 0) {
                    setCommentCountTextVisibility(View.GONE);
                } else {
                    setCommentCountTextVisibility(View.VISIBLE);
                    setCommentCountText(feedDto.getComments());
                    // The comment count gets a leading dot only if the upvote count is showing;
                    // the 12px padding separates the dot from the text.
                    if (getUpvoteCountTextVisibility() && dotDrawable != null) {
                        commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        commentCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        commentCountTextView.setCompoundDrawablePadding(0);
                    }
                }

                // The same viewer-is-poster check as getSeenByVisibility, written out inline.
                if (feedDto.getShares() == null || feedDto.getShares() <= 0 || currentUser == null || feedDto.getPostedById() == null || !feedDto.getPostedById().equals(currentUser.getUkid())) {
                    setSharedCountTextVisibility(View.GONE);
                } else {
                    setSharedCountTextVisibility(View.VISIBLE);
                    setSharedCountText(feedDto.getShares());
                    // Example: pushes 0, comments 2, shares 1, own post: the comment count shows
                    // without a dot, and the share count gets one because the comment count is
                    // visible.
                    if ((getUpvoteCountTextVisibility() || getCommentCountTextVisibility()) && dotDrawable != null) {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(0);
                    }
                }

                if (feedDto.getSeenByCount() == null || feedDto.getSeenByCount() <= 0 || !getSeenByVisibility(feedDto.getPostedById())) {
                    setSeenByCountTextVisibility(View.GONE);
                } else {
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feedDto.getSeenByCount());

                    // The seen-by count takes a dot if any earlier count is visible, which is why
                    // the share visibility was set before this check.
                    if ((getCommentCountTextVisibility() || getUpvoteCountTextVisibility() || isSharedCountVisible()) && dotDrawable != null) {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(0);
                    }
                }
            } else {
                setActionCountContainerVisibility(View.GONE);
            }

            // The footer state is set whether or not the count row is visible.
            if (feedDto.isPushed()) {
                setUpvoteFooterButtonStatus(true);
            } else {
                setUpvoteFooterButtonStatus(false);
            }

            // This runs after the comment count branch, which also changes commentLayout, so the
            // footer's final visibility depends only on whether comments are disabled.
            if (isCommentsDisabled) {
                setCommentFooterVisibility(View.GONE);
            } else {
                setCommentFooterVisibility(View.VISIBLE);
                if (feedDto.isCommented()) {
                    setCommentFooterButtonStatus(true);
                } else {
                    setCommentFooterButtonStatus(false);
                }
            }
        } else {
            // A null post hides only the count row; the footer is left as the previous bind set
            // it.
            setActionCountContainerVisibility(View.GONE);
        }
    }

    private boolean isSharedCountVisible() {
        return sharedCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * Registers a listener that cues the video once the player is ready. It prefers the field over
     * the captured id, so if the row was rebound while loading, the latest video is cued.
     */
    private void cueVideoOnReady(String videoId, YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                // Set only once the player is ready, so setVideo's direct cue never targets a
                // player that cannot accept it.
                readyYoutubePlayer = youTubePlayer;
                // cueVideo loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(youtubeVideoId != null ? youtubeVideoId : videoId, 0f);
            }
        });
    }

    private void setContentMoreVisibility(int visibility) {
        contentMoreTextView.setVisibility(visibility);
    }

    private void setSharedByText(String sharedBy) {
        Utils.setFormattedTextInTextView(sharedByTextView, sharedBy);
    }

    private void setSharedByContainerVisibility(int visibility) {
        sharedByContainer.setVisibility(visibility);
    }

    private void setCommentFooterVisibility(int visibility) {
        commentLayout.setVisibility(visibility);
    }

    private void setPostedByText(String postedByText) {
        Utils.setFormattedTextInTextView(postedByTextView, postedByText);
    }


    public boolean getCommentCountTextVisibility() {
        return commentCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * True only when both ids are known and equal; the share and seen-by counts are shown only to
     * the poster.
     */
    public boolean getSeenByVisibility(Integer postedById) {
        return postedById != null && currentUser != null && postedById.equals(currentUser.getUkid());
    }

    public boolean getUpvoteCountTextVisibility() {
        return upvoteCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * The listener is stored, not attached; it takes effect on the next setAttachmentList call.
     */
    public void setAddToDriveClickListener(View.OnClickListener addToDriveClickListener) {
        this.addToDriveClickListener = addToDriveClickListener;
    }

    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    /**
     * Text setters go through Utils.setFormattedTextInTextView, like the other text setters in
     * this holder.
     */
    public void setFeedBoothName(String boothName) {
        Utils.setFormattedTextInTextView(boothNameTextView, boothName);
    }

    public void setFeedIconResId(int feedIconResId) {
        feedIconImageView.setImageResource(feedIconResId);
    }

    public void setFeedPostedTimeTextView(String postedTime) {
        Utils.setFormattedTextInTextView(postedTimeTextView, postedTime);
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
     * Read by setAttachmentList for each row's preview target; it must be set before that call.
     */
    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountTextView.setVisibility(visibility);
    }

    public void setSharedCountTextVisibility(int visibility) {
        sharedCountTextView.setVisibility(visibility);
    }

    public void setUpvoteCountTextVisibility(int visibility) {
        upvoteCountTextView.setVisibility(visibility);
    }
}
