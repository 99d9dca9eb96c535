package com.privatra.collpoll.feedmanagement.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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

public class DefaultRecyclerView extends RecyclerView.ViewHolder {

    private View.OnClickListener downloadClickListener;
    private View.OnClickListener addToDriveClickListener;
    private View.OnClickListener previewClickListener;

    private Context context;

    private Drawable dotDrawable;

    private RelativeLayout headerContainer;

    private LinearLayout storyContainer;
    private TextView headerTextView;
    private RoundedCornerImageView feedIconImageView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView optionsImageView;

    private TextView contentTextView;
    private TextView contentMoreTextView;
    private TextView postedByTextView;

    private View actionCountDivider;
    private RelativeLayout actionCountContainer;
    private TextView upvoteCountTextView;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;

    private FrameLayout imageFrameLayout;
    private TextView imageCountTextView;
    private RelativeLayout initialImageContainer;
    private ImageView firstVideoOverlayView;
    private ImageView firstImagePreview;
    private LinearLayout imagePreviewLayout;
    private RelativeLayout secondImageContainer;
    private ImageView secondImagePreview;
    private ImageView secondVideoOverlayView;
    private RelativeLayout finalImageContainer;
    private ImageView finalImagePreview;
    private ImageView finalVideoOverlayView;
    private PlayerView exoPlayerView;
    private WeblinkView weblinkView;
    private YouTubePlayerView youtubePlayerView;
    // The player view is initialized once per holder; later binds cue on the ready player.
    private boolean youtubePlayerInitialized;
    private YouTubePlayer readyYoutubePlayer;
    private String youtubeVideoId;

    private LinearLayout attachmentLayout;

    private LinearLayout upvoteFooterLayout;
    private LinearLayout commentLayout;
    private ToggleButton upvoteFooterToggleButton;
    private Button commentFooterButton;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;
    private LinearLayout shareLayout;
    private ImageView shareFooterImageView;
    private TextView shareFooterTextView;

    public DefaultRecyclerView(View rootView, Context context) {
        super(rootView);
        this.context = context;
        // The separator dot is loaded once per holder and reused for the comment and seen-by
        // counts.
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);

        this.headerContainer = rootView.findViewById(R.id.feedHeaderContainer);

        this.storyContainer = rootView.findViewById(R.id.storyContainer);
        this.headerTextView = rootView.findViewById(R.id.feedHeaderTextView);
        this.feedIconImageView = rootView.findViewById(R.id.feedIconRoundedCornerImageView);
        this.boothNameTextView = rootView.findViewById(R.id.feedBoothNameTextView);
        this.postedTimeTextView = rootView.findViewById(R.id.feedPostedTimeTextView);
        this.sharedWithDivider = rootView.findViewById(R.id.feedSharedWithDivider);
        this.sharedWithTextView = rootView.findViewById(R.id.feedSharedWithTextView);
        this.optionsImageView = rootView.findViewById(R.id.feedDropdownImageView);

        this.contentTextView = rootView.findViewById(R.id.feedContentTextView);
        this.contentMoreTextView = rootView.findViewById(R.id.feedContentMoreTextView);
        this.postedByTextView = rootView.findViewById(R.id.feedPostedByTextView);

        this.actionCountDivider = rootView.findViewById(R.id.feedActionCountDivider);
        this.actionCountContainer = rootView.findViewById(R.id.feedActionCountContainer);
        this.upvoteCountTextView = rootView.findViewById(R.id.feedUpvoteCountTextView);
        this.seenByCountTextView = rootView.findViewById(R.id.feedSeenByCountTextView);
        this.commentCountTextView = rootView.findViewById(R.id.feedCommentCountTextView);
        this.imageFrameLayout = rootView.findViewById(R.id.feedImageFrameLayout);
        this.imageCountTextView = rootView.findViewById(R.id.feedImageCountTextView);
        this.initialImageContainer = rootView.findViewById(R.id.feedInitialImageContainer);
        this.firstVideoOverlayView = rootView.findViewById(R.id.firstVideoOverlayView);
        this.firstImagePreview = rootView.findViewById(R.id.feedInitialImagePreview);
        this.imagePreviewLayout = rootView.findViewById(R.id.feedImagePreviewLinearLayout);
        this.secondImageContainer = rootView.findViewById(R.id.feedSecondImageContainer);
        this.secondImagePreview = rootView.findViewById(R.id.feedSecondImagePreview);
        this.secondVideoOverlayView = rootView.findViewById(R.id.secondVideoOverlayView);
        this.finalImageContainer = rootView.findViewById(R.id.feedFinalImageContainer);
        this.finalImagePreview = rootView.findViewById(R.id.feedFinalImagePreview);
        this.finalVideoOverlayView = rootView.findViewById(R.id.finalVideoOverlayView);
        this.exoPlayerView = rootView.findViewById(R.id.firstExoVideoPlayerOverlayView);
        this.weblinkView = rootView.findViewById(R.id.weblinkView);
        this.youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);

        this.attachmentLayout = rootView.findViewById(R.id.feedAttachmentLinearLayout);

        this.upvoteFooterLayout = rootView.findViewById(R.id.feedUpvoteFooterLinearLayout);
        this.commentLayout = rootView.findViewById(R.id.feedCommentLinearLayout);
        this.upvoteFooterToggleButton = rootView.findViewById(R.id.feedUpvoteFooterToggleButton);
        this.commentFooterButton = rootView.findViewById(R.id.feedCommentFooterButton);
        this.upvoteFooterTextView = rootView.findViewById(R.id.feedUpvoteFooterTextView);
        this.commentFooterTextView = rootView.findViewById(R.id.feedCommentFooterTextView);
        this.shareLayout = rootView.findViewById(R.id.feedShareLinearLayout);
        this.shareFooterImageView = rootView.findViewById(R.id.feedShareFooterButton);
        this.shareFooterTextView = rootView.findViewById(R.id.feedShareFooterTextView);
    }

    /**
     * Renders shared link
     *  @param weblink the object containing weblink attributes
     *
     */
    private void showWeblink(Weblink weblink) {
        // A null weblink hides the view, so a recycled holder does not show the previous post's
        // link.
        if(weblink != null) {
            weblinkView.setWeblink(weblink);
            weblinkView.setVisibility(View.VISIBLE);
        } else {
            weblinkView.setVisibility(View.GONE);
        }
    }

    /**
     * @param postedById id of the user who posted the feed
     * @return true if the current user is the one who posted the feed
     */
    public boolean getSeenByVisibility(Integer postedById) {
        // Returns false when either id is null or no user is stored, so the seen-by count stays
        // hidden in those cases.
        User user = Utils.getUserDetails(context);
        return postedById != null && user != null && postedById.equals(user.getUkid());
    }

    /**
     * Shows or hides the action count container and its divider
     *
     * @param visibility visibility of the container
     */
    public void setActionCountContainerVisibility(int visibility) {
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    /**
     * Displays the list of non-image non-video attachments attached to a post
     *
     * @param feed feed dto
     * @param feedIndex feed position
     */
    public void setAttachmentList(Feed feed, int feedIndex) {
        // The click listeners are read from the fields at bind time. setPreviewClickListener,
        // setDownloadClickListener and setAddToDriveClickListener must therefore be called before
        // this method, or the rows get whatever listeners were stored at that point.
        List<MediaInfo> attachments = feed.getMediaList();
        // Rows are cleared on every bind because the holder is recycled. If hasAttachment is null
        // or not positive, the method returns after clearing and leaves the layout's visibility as
        // it was.
        attachmentLayout.removeAllViews();
        Drawable downloadDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_24px);
        if(feed.getHasAttachment() == null || feed.getHasAttachment() <= 0) {
            return;
        }
        if(attachments != null && attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                MediaInfo attachment = attachments.get(i);
                if(attachment != null) {
                    int mediaType = MediaUtil.getIconResIdOfMIMEType(attachment.getType());
                    // Images and videos are rendered by setFeedImagePreview, so they are left out
                    // of this list. When only such media are present, no row is added and the
                    // visibility is not changed here.
                    if(mediaType != R.mipmap.ic_indicator_media_image && mediaType != R.mipmap.ic_indicator_media_video) {
                        attachmentLayout.setVisibility(View.VISIBLE);
                        View layout = LayoutInflater.from(context).inflate(R.layout.layout_post_attachment, attachmentLayout, false);
                        RelativeLayout previewLayout = layout.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                        TextView nameTextView = layout.findViewById(R.id.feedAttachmentContentTextView);
                        TextView downloadTextView = layout.findViewById(R.id.feedAttachmentDownloadsTextView);
                        ImageView typeImageView = layout.findViewById(R.id.feedAttachmentIconImageView);
                        ImageView saveToDriveImageView = layout.findViewById(R.id.feedAttachmentSavePostImageView);
                        // The tag is "mediaIndex_feedIndex", where the first part is the index in
                        // the full media list, including the skipped images and videos. For
                        // example, the third entry of the post at position 5 gives "2_5".
                        String tag = String.format(Locale.ENGLISH, "%d_%d", i, feedIndex);
                        // The download icon is placed at the end of the downloads text.
                        downloadTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadDrawable, null);
                        downloadTextView.setTag(tag);
                        previewLayout.setTag(tag);
                        saveToDriveImageView.setTag(tag);
                        typeImageView.setImageResource(mediaType);
                        Utils.setFormattedTextInTextView(nameTextView, attachment.getName());
                        // The downloads count is written only when positive. Since each row is
                        // freshly inflated, zero or null leaves the layout's default text.
                        if(attachment.getDownloads() != null && attachment.getDownloads() > 0) {
                            Utils.setFormattedTextInTextView(downloadTextView, String.valueOf(attachment.getDownloads()));
                        }
                        if(attachment.isDrive()) {
                            saveToDriveImageView.setImageResource(R.mipmap.action_drive_selected);
                        } else {
                            saveToDriveImageView.setImageResource(R.mipmap.action_drive_default);
                        }
                        previewLayout.setOnClickListener(previewClickListener);
                        downloadTextView.setOnClickListener(downloadClickListener);
                        saveToDriveImageView.setOnClickListener(addToDriveClickListener);
                        attachmentLayout.addView(layout);
                    }
                }
            }
        } else {
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the listener and post association to booth name text view
     *
     * @param listener click-listener to be attached
     * @param feed dto post to attach as tag
     */
    public void setBoothNameClickListener(View.OnClickListener listener, Feed feed) {
        // The click handler reads the Feed back from the view tag, so the tag and the listener are
        // set together on each bind.
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(listener);
    }

    /**
     * @param listener listener registered to the comment count text view onClick event
     */
    public void setCommentCountClickListener(View.OnClickListener listener, Feed feed) {
        commentCountTextView.setTag(feed);
        commentCountTextView.setOnClickListener(listener);
    }

    /**
     * Displays comments count of the post
     *
     * @param commentCount the total number of comments posted on the post
     */
    public void setCommentCountText(Integer commentCount) {
        if(commentCountTextView != null) {
            // commentCount must be non-null, because it is unboxed for the comparison. Only counts
            // above 1 use the plural label, so 0 and 1 both show the singular.
            commentCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    commentCount,
                    commentCount > 1 ?
                            context.getString(R.string.header_comments) :
                            context.getString(R.string.action_comment))));
        }
    }

    /**
     * @param visibility  visibility of the comment count text view
     */
    public void setCommentCountTextVisibility(int visibility) {
        // This hides or shows the comment footer layout together with the count text.
        commentCountTextView.setVisibility(visibility);
        commentLayout.setVisibility(visibility);
    }

    /**
     * Changes the state of comment button as received
     *
     * @param stateComment the current state of comment button. true if commented state
     */
    public void setCommentFooterButtonStatus(boolean stateComment) {
        if(stateComment) {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        } else {
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
        }
    }

    /**
     * @param listener click-handler attached to both image-button and text-view
     */
    public void setCommentFooterClickListener(View.OnClickListener listener, Feed feed) {
        commentFooterTextView.setTag(feed);
        commentFooterButton.setTag(feed);
        commentFooterTextView.setOnClickListener(listener);
        commentFooterButton.setOnClickListener(listener);
    }

    /**
     * Displays received string as the post text
     *
     * @param content the text to be posted
     * @param query the searched string (if any) to highlight.
     */
    public void setFeedContent(String content, String query) {
        // Null or empty content leaves the text view unchanged, so the caller must clear it for
        // recycled holders if needed.
        if (content != null && !content.isEmpty()) {
            SpannableString finalContent;
            // Search highlighting replaces linkification, so a highlighted result has no linkified
            // spans from Utils.linkifyContent.
            if (query == null || query.isEmpty()) {
                finalContent = SpannableString.valueOf(Utils.linkifyContent(context, content, false));
            } else {
                finalContent = FeedUtils.getQueryHighlightedContent(content, query);
            }
            contentTextView.setText(finalContent);
            // Without LinkMovementMethod, the link spans in the content would not respond to taps.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Attaches given click-handler to the booth logo image-view
     *
     * @param listener click-handler to be attached
     */
    public void setFeedIconClickListener(View.OnClickListener listener, String recentPostId) {
        // This handler's tag is the post id String, not a Feed.
        feedIconImageView.setTag(recentPostId);
        feedIconImageView.setOnClickListener(listener);
    }

    /**
     * Shows previews of up to three image or video attachments and the count of the remaining ones
     *
     * @param attachments list of media information
     */
    public void setFeedImagePreview(List<MediaInfo> attachments) {
        // The views below are reset to hidden first because this holder is recycled, so a post
        // with fewer media must not keep the previews left over from the previous post bound here.
        List<Integer> indexList = new ArrayList<>();
        int videoIconSize = Utils.dpToPx(context, 36);
        int videoIconSecondarySize = Utils.dpToPx(context, 72);
        imageFrameLayout.setVisibility(View.GONE);
        imagePreviewLayout.setVisibility(View.GONE);
        finalImageContainer.setVisibility(View.GONE);
        imageCountTextView.setVisibility(View.GONE);
        if (attachments == null || attachments.size() <= 0) {
            imageFrameLayout.setVisibility(View.GONE);
        } else {
            // Null entries and entries with no type are skipped, since a switch on a null String
            // throws. Only the listed image and video MIME types are collected. Other types are
            // skipped here and shown as attachment rows by setAttachmentList instead.
            for (int i = 0; i < attachments.size(); i++) {
                MediaInfo attachment = attachments.get(i);
                if (attachment == null || attachment.getType() == null) {
                    continue;
                }
                switch (attachment.getType()) {
                    // Video mime type
                    case "video/mpeg":
                    case "video/quicktime":
                    case "video/msvideo":
                    case "video/x-flv":
                    case "video/avi":
                    case "video/x-msvideo":
                    case "video/mp4":
                    // Image mime type
                    case "image/bmp":
                    case "image/jpeg":
                    case "image/gif":
                    case "image/svg+xml":
                    case "image/tiff":
                    case "image/png":
                        // This stores the entry's position in the full media list, so previews can
                        // be drawn from a mixed list without copying it.
                        indexList.add(i);
                        break;
                }
            }
            // The loop index is the position among image and video entries only. Only indexes 0 to
            // 2 get a preview slot, and any later entries are counted by the "+N" badge below.
            for (int i = 0; i < indexList.size(); i++) {
                String imageUrl;
                MediaInfo attachment = attachments.get(indexList.get(i));
                switch (i) {
                    case 0:
                        imageFrameLayout.setVisibility(View.VISIBLE);
                        if(MediaUtil.isAttachmentAVideo(attachment.getType())) {
                            firstVideoOverlayView.setVisibility(View.VISIBLE);
                            // A lone first preview uses the larger 72dp vertical padding so the
                            // video icon sits centred in the bigger tile.
                            firstVideoOverlayView.setPadding(0, videoIconSecondarySize, 0, videoIconSecondarySize);
                            imageUrl = Utils.sanitizeUrl(attachment.getVideoThumbnail());
                        } else {
                            firstVideoOverlayView.setVisibility(View.GONE);
                            imageUrl = Utils.sanitizeUrl(attachment.getLocation());
                        }
                        exoPlayerView.setVisibility(View.GONE);
                        // Loading through the application context ties the Glide request to the
                        // app lifecycle rather than to a single screen.
                        Glide.with(context.getApplicationContext())
                                .load(imageUrl)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(firstImagePreview);
                        firstImagePreview.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imagePreviewLayout.setVisibility(View.VISIBLE);
                        if(MediaUtil.isAttachmentAVideo(attachment.getType())) {
                            // With exactly two media the second tile takes the full height, so it
                            // gets the larger padding. With three or more it shares space with the
                            // final tile and uses 36dp.
                            if(indexList.size() == 2) {
                                secondVideoOverlayView.setPadding(0, videoIconSecondarySize, 0, videoIconSecondarySize);
                            } else {
                                secondVideoOverlayView.setPadding(0, videoIconSize, 0, videoIconSize);
                            }
                            secondVideoOverlayView.setVisibility(View.VISIBLE);
                            imageUrl = Utils.sanitizeUrl(attachment.getVideoThumbnail());
                        } else {
                            secondVideoOverlayView.setVisibility(View.GONE);
                            imageUrl = Utils.sanitizeUrl(attachment.getLocation());
                        }
                        Glide.with(context.getApplicationContext())
                                .load(imageUrl)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(secondImagePreview);
                        break;
                    case 2:
                        finalImageContainer.setVisibility(View.VISIBLE);
                        if(MediaUtil.isAttachmentAVideo(attachment.getType())) {
                            finalVideoOverlayView.setPadding(0, videoIconSize, 0, videoIconSize);
                            finalVideoOverlayView.setVisibility(View.VISIBLE);
                            imageUrl = Utils.sanitizeUrl(attachment.getVideoThumbnail());
                        } else {
                            finalVideoOverlayView.setVisibility(View.GONE);
                            imageUrl = Utils.sanitizeUrl(attachment.getLocation());
                        }
                        Glide.with(context.getApplicationContext())
                                .load(imageUrl)
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(finalImagePreview);
                        break;
                }
            }
            // The badge counts media beyond the three previews. For example, five image or video
            // entries give "+2".
            if(indexList.size() > 3) {
                imageCountTextView.setVisibility(View.VISIBLE);
                Utils.setFormattedTextInTextView(imageCountTextView,
                        String.format(Locale.ENGLISH, "+%d", indexList.size() - 3));
                // ARGB black with alpha 0x32 (50 of 255), a light dim over the final preview.
                imageCountTextView.setBackgroundColor(0x32000000);
            }
        }
    }

    /**
     * Attaches given click-handler only to the options image-view
     *
     * @param listener click-handler to be attached
     * @param position position in the recycler view
     */
    public void setFeedOptionsClickListener(View.OnClickListener listener, int position) {
        // The tag is the adapter position, so the handler must cast it to Integer.
        optionsImageView.setTag(position);
        optionsImageView.setOnClickListener(listener);
    }

    /**
     * @param listener click-handler to be attached
     * @param feedPosition position of the feed from where the image was fired
     */
    public void setImagePreviewListener(View.OnClickListener listener, int feedPosition) {
        // These tags use the slot index 0 to 2, which is the position among image and video
        // entries, not the index in the full media list. The click handler must map them back the
        // same way. The format is "slot_feedPosition", e.g. "1_4".
        firstVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, feedPosition));
        firstImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 0, feedPosition));
        secondVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, feedPosition));
        secondImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 1, feedPosition));
        finalVideoOverlayView.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, feedPosition));
        finalImagePreview.setTag(String.format(Locale.ENGLISH, "%d_%d", 2, feedPosition));
        firstVideoOverlayView.setOnClickListener(listener);
        firstImagePreview.setOnClickListener(listener);
        secondVideoOverlayView.setOnClickListener(listener);
        secondImagePreview.setOnClickListener(listener);
        finalVideoOverlayView.setOnClickListener(listener);
        finalImagePreview.setOnClickListener(listener);
    }

    /**
     * Attaches given click-handler to the posted-by text-view
     *
     * @param listener click-handler to be attached
     * @param feed feed object to be attached as tag
     */
    public void setPostedByClickListener(View.OnClickListener listener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(listener);
    }

    /**
     * @param listener listener registered to the seen by count text view onClick event
     * @param feed feed object to be attached as tag
     */
    public void setSeenByCountClickListener(View.OnClickListener listener, Feed feed) {
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(listener);
    }

    /**
     * Displays seenBy members' count if available
     * @param seenByCount the total number of members who saw the post
     */
    public void setSeenByCountText(Integer seenByCount) {
        if (seenByCountTextView != null) {
            // seenByCount must be non-null, because it is unboxed for the comparison. Only counts
            // above 1 use the plural label.
            seenByCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    seenByCount,
                    seenByCount > 1 ?
                            context.getString(R.string.header_views) :
                            context.getString(R.string.action_view))));
        }
    }

    /**
     * @param listener register given listener to share layout onClick
     * @param feed feed object to be attached as tag
     */
    public void setSharedFooterClickListener(View.OnClickListener listener, Feed feed) {
        shareLayout.setTag(feed);
        shareLayout.setOnClickListener(listener);
    }

    /**
     * @param listener listener registered to the upvote count text view onClick event
     * @param feed feed object to be attached as tag
     */
    public void setUpvoteCountClickListener(View.OnClickListener listener, Feed feed) {
        upvoteCountTextView.setTag(feed);
        upvoteCountTextView.setOnClickListener(listener);
    }

    /**
     * Displays pushes count of the post
     *
     * @param pushesCount the total number of pushes on the post
     */
    public void setUpvoteCountText(Integer pushesCount) {
        if(upvoteCountTextView != null) {
            // pushesCount must be non-null, because it is unboxed for the comparison. Only counts
            // above 1 use the plural label.
            upvoteCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    pushesCount,
                    pushesCount > 1 ?
                            context.getString(R.string.action_upvotes) :
                            context.getString(R.string.action_upvote))));
        }
    }

    /**
     * Changes the push-state of view as received
     *  @param statePush the current state of push button. true if push-on state
     *
     */
    public void setUpvoteFooterButtonStatus(boolean statePush) {
        // The toggle's checked state and the label are set together so the label always matches
        // the button.
        upvoteFooterToggleButton.setChecked(statePush);
        if(statePush){
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvoted));
        } else {
            Utils.setFormattedTextInTextView(upvoteFooterTextView, context.getString(R.string.action_upvote));
        }
    }

    /**
     * @param listener click-handler listeners attachable to both image-button and text-view
     * @param position position of the post in recyclerView
     */
    public void setUpvoteFooterClickListener(View.OnClickListener listener, int position) {
        // The upvote handler receives the adapter position as an Integer tag, while most other
        // handlers here receive the Feed.
        upvoteFooterTextView.setTag(position);
        upvoteFooterToggleButton.setTag(position);
        upvoteFooterToggleButton.setOnClickListener(listener);
        upvoteFooterTextView.setOnClickListener(listener);
    }

    /**
     * Extracts the youtube ID and renders on the view if valid, else shows the weblink
     *  @param weblink the shared link
     *
     */
    public void setVideo(Weblink weblink) {
        // A null video id means the link is not treated as a YouTube video, and it falls back to
        // the plain weblink view.
        String videoId = Utils.getVideoId(weblink);
        if(videoId != null) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            weblinkView.setVisibility(View.GONE);
            youtubePlayerView.getPlayerUIController().showFullscreenButton(false);
            // The video is cued once the player is initialised, so it is only queued and does not
            // start playing on bind.
            youtubeVideoId = videoId;
            if (!youtubePlayerInitialized) {
                youtubePlayerInitialized = true;
                this.youtubePlayerView.initialize(player -> cueYoutubeVideo(videoId, player), true);
            } else if (readyYoutubePlayer != null) {
                readyYoutubePlayer.cueVideo(videoId, 0);
            }
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            showWeblink(weblink);
        }
    }

    /**
     * Displays action layout with available data and/or hides the container
     *
     */
    public void updateActionContainer(Feed feed) {
        if (feed != null) {
            // Comments count as disabled only when the flag is exactly 1. A null flag means
            // comments are enabled.
            boolean isCommentDisabled = feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() == 1;
            // The container is shown if any one of the three counts will be displayed. The seen-by
            // count qualifies only when the current user is the poster.
            if ((feed.getPushes() != null && feed.getPushes() > 0) ||
                    (!isCommentDisabled && feed.getComments() != null && feed.getComments() > 0) ||
                    (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById()))) {
                setActionCountContainerVisibility(View.VISIBLE);
                // The upvote count is decided first because the comment separator dot below
                // depends on its visibility.
                if ((feed.getPushes() != null && feed.getPushes() > 0)) {
                    setUpvoteCountTextVisibility(View.VISIBLE);
                    setUpvoteCountText(feed.getPushes());
                } else {
                    setUpvoteCountTextVisibility(View.GONE);
                }

                // setCommentCountTextVisibility also toggles the comment footer layout. The footer
                // is set again at the end of this method, so that later step must stay after this
                // block.
                if (!isCommentDisabled && (feed.getComments() != null && feed.getComments() > 0)) {
                    setCommentCountTextVisibility(View.VISIBLE);
                    setCommentCountText(feed.getComments());
                    // A dot is drawn before an item only if an item to its left is visible. The
                    // padding is 12 raw pixels, not dp.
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

                // The seen-by count must come last, since its dot depends on the comment and
                // upvote visibilities already set above.
                if (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById())) {
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feed.getSeenByCount());
                    if ((getCommentCountTextVisibility() || getUpvoteCountTextVisibility()) && dotDrawable != null) {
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

            if (feed.isPushed()) {
                setUpvoteFooterButtonStatus(true);
            } else {
                setUpvoteFooterButtonStatus(false);
            }

            // This runs after the count block so it overrides any footer visibility that
            // setCommentCountTextVisibility changed.
            if (isCommentDisabled) {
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
     * Cues the youtube video player
     *
     * @param videoId youtube videoId
     * @param player player instance created onInitialization
     */
    private void cueYoutubeVideo(String videoId, YouTubePlayer player) {
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                // Cueing happens only in onReady, because the player cannot accept a video before
                // it is ready. The video starts at second 0.
                readyYoutubePlayer = player;
                player.cueVideo(youtubeVideoId != null ? youtubeVideoId : videoId, 0);
            }
        });
    }

    /**
     * Shows or hides the comment-footer layout
     *
     * @param visibility footer-layout with internal views which needs to be set as visible/hidden
     */
    private void setCommentFooterVisibility(int visibility) {
        commentLayout.setVisibility(visibility);
    }

    /**
     * @return visibility of 'comment count' text view
     */
    public boolean getCommentCountTextVisibility() {
        return commentCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * @return visibility of 'push count' text view
     */
    public boolean getUpvoteCountTextVisibility() {
        return upvoteCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the given listener to `add to drive` button on the attachment layout
     *
     * @param listener listener to be attached
     */
    public void setAddToDriveClickListener(View.OnClickListener listener) {
        this.addToDriveClickListener = listener;
    }

    /**
     * Sets the given listener to `download` button on the attachment layout
     *
     * @param listener listener to be attached
     */
    public void setDownloadClickListener(View.OnClickListener listener) {
        this.downloadClickListener = listener;
    }

    /**
     * Displays feed booth name
     *
     * @param feedBoothName feed booth name parameter
     */
    public void setFeedBoothName(String feedBoothName) {
        Utils.setFormattedTextInTextView(boothNameTextView, feedBoothName);
    }

    /**
     * Displays feed icon resource
     *
     * @param iconId feed icon resource Id
     */
    public void setFeedIconResId(int iconId) {
        this.feedIconImageView.setImageResource(iconId);
    }

    /**
     * Displays post time
     *
     * @param postTime feed posted time parameter
     */
    public void setFeedPostedTimeTextView(String postTime) {
        Utils.setFormattedTextInTextView(postedTimeTextView, postTime);
    }

    /**
     * Displays feed shared-with-divider
     *
     * @param visibility shared-with-divider visibility
     */
    public void setFeedSharedWithDividerVisibility(int visibility) {
        sharedWithDivider.setVisibility(visibility);
    }

    /**
     * Displays feed shared-with-textview
     *
     * @param visibility shared-with-textview visibility
     */
    public void setFeedSharedWithTextViewVisibility(int visibility) {
        sharedWithTextView.setVisibility(visibility);
    }

    /**
     * Displays feed story-container
     *
     * @param visibility story-container visibility
     */
    public void setFeedStoryContainerVisibility(int visibility) {
        this.storyContainer.setVisibility(visibility);
    }

    /**
     * Displays the poster of the post
     *
     * @param postedBy name of the poster
     */
    public void setPostedByText(String postedBy) {
        Utils.setFormattedTextInTextView(postedByTextView, postedBy);
    }

    /**
     * Sets the given listener to preview layout
     *
     * @param listener listener to be attached
     */
    public void setPreviewClickListener(View.OnClickListener listener) {
        this.previewClickListener = listener;
    }

    /**
     * @param visibility visibility of the view
     */
    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountTextView.setVisibility(visibility);
    }

    /**
     * @param visibility  visibility of the pushes count text view
     */
    public void setUpvoteCountTextVisibility(int visibility) {
        upvoteCountTextView.setVisibility(visibility);
    }
}
