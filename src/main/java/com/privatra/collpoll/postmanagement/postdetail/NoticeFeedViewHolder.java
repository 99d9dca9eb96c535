/*
 * Fills the expanded view of one post from a Feed: header, title, linkified content, attachment
 * previews, poster and sharer names, and a footer with comments, acknowledgments, shares and view
 * counts. The constructor looks up every view once and reads the current user, whose ukid is
 * compared with the feed's poster id to decide which counts the viewer sees. updateComments,
 * updateShares and updateAcknowledgedCount each set their own section and then recompute the
 * footer bar's visibility from all three sections, so the last of them to run fixes its final
 * state. For viewers who are not the owner, updateSeenByCount also sends a seen-by request through
 * FeedManagementApiService.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Holds the views of an expanded post. Click listeners for media, downloads and saving are stored
 * in fields and only read by setAttachments, so they must be set before it is called.
 */
class NoticeFeedViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout headerContainer;
    private LinearLayout storyContainer;
    private TextView headerTextView;
    private RoundedCornerImageView iconImageView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView dropdownImageView;
    private LinearLayout attachmentPreviewLayout;
    private TextView acknowledgmentTextView;
    private Context context;
    private TextView contentTextView;
    private TextView titleTextView;
    private TextView attachmentCountTextView;
    private TextView contentMoreTextView;
    private TextView postedByTextView;
    private TextView sharedByTextView;
    private RelativeLayout sharedByLayout;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;
    private TextView commentContentTextView;
    private ImageButton commentImageButton;
    /**
     * Read once in the constructor. updateShares, updateSeenByCount and updateAcknowledgedCount
     * compare the feed's poster id with its ukid. setAcknowledgmentVisibility reads the user from
     * CollPollApplication instead.
     */
    private User currentUser;
    /**
     * Attached to each image preview built in setAttachments. That preview's view id is its index
     * in the media list.
     */
    private OnClickListener mediaClickListener;
    /**
     * Parent bar of the comment, acknowledgment and share sections. It is never set directly from
     * feed data, only from those sections' current visibility.
     */
    private RelativeLayout footerActionsContainer;
    private LinearLayout sharesContainer;
    private TextView expandedSharesTextView;
    private TextView sharesTextView;
    private LinearLayout sharesLayout;
    private ImageView sharedFooterImageView;
    /**
     * Filled by setPreviewClickListener and attached to each attachment's download layout. That
     * layout's tag is the attachment index.
     */
    private View.OnClickListener downloadClickListener;
    /**
     * Filled by setDownloadsClickListener and attached to each attachment's download-count text,
     * tagged with the same index.
     */
    private View.OnClickListener downloadsClickListener;
    private View.OnClickListener saveClickListener;
    private LinearLayout footerAcknowledgmentLayout;
    private TextView footerAcknowledgedCountTextView;
    private LinearLayout footerCommentLayout;

    /**
     * The Activity passed in becomes the context for inflating attachment rows, loading resources
     * and the seen-by request. The user is read only here, so a later change of user is not seen
     * by an existing holder.
     */
    public NoticeFeedViewHolder(View convertView, Activity context) {
        super(convertView);
        this.context = context;
        currentUser = Utils.getUserDetails(context);
        headerContainer = (RelativeLayout) convertView.findViewById(R.id.feedHeaderContainer);
        storyContainer = (LinearLayout) convertView.findViewById(R.id.storyContainer);
        headerTextView = (TextView) convertView.findViewById(R.id.feedHeaderTextView);
        iconImageView = (RoundedCornerImageView) convertView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = (TextView) convertView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = (TextView) convertView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = convertView.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = (TextView) convertView.findViewById(R.id.feedSharedWithTextView);
        dropdownImageView = (ImageView) convertView.findViewById(R.id.feedDropdownImageView);
        attachmentPreviewLayout = (LinearLayout) convertView.findViewById(R.id.feedAttachmentPreviewLinearLayout);
        acknowledgmentTextView = (TextView) convertView.findViewById(R.id.feedAcknowledgmentTextView);
        dropdownImageView = (ImageView) convertView.findViewById(R.id.feedDropdownImageView);
        contentTextView = (TextView) convertView.findViewById(R.id.feedContentTextView);
        titleTextView = (TextView) convertView.findViewById(R.id.feedTitleTextView);
        attachmentCountTextView = (TextView) convertView.findViewById(R.id.feedAttachmentCountTextView);
        contentMoreTextView = (TextView) convertView.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = (TextView) convertView.findViewById(R.id.feedPostedByTextView);
        sharedByTextView = (TextView) convertView.findViewById(R.id.feedSharedByTextView);
        sharedByLayout = (RelativeLayout) convertView.findViewById(R.id.feedSharedByRelativeLayout);
        seenByCountTextView = (TextView) convertView.findViewById(R.id.feedSeenByCountTextView);
        commentCountTextView = (TextView) convertView.findViewById(R.id.footerCommentCountTextView);
        commentContentTextView = (TextView) convertView.findViewById(R.id.footerCommentContentTextView);
        commentImageButton = (ImageButton) convertView.findViewById(R.id.footerCommentImageButton);
        // These lookups have no cast because findViewById infers its return type from the field
        // being assigned.
        footerActionsContainer = convertView.findViewById(R.id.footerActionsContainer);
        sharesContainer = convertView.findViewById(R.id.ll_sharesContainer);
        expandedSharesTextView = convertView.findViewById(R.id.tv_expandedTileListItemShares);
        sharesTextView = convertView.findViewById(R.id.tv_Shares);
        sharesLayout = convertView.findViewById(R.id.ll_shares);
        sharedFooterImageView = convertView.findViewById(R.id.btn_expandedTileListItemShared);
        footerAcknowledgmentLayout = convertView.findViewById(R.id.footerAcknowledgmentLinearLayout);
        footerAcknowledgedCountTextView = convertView.findViewById(R.id.footerAcknowledgedCountTextView);
        footerCommentLayout = convertView.findViewById(R.id.footerCommentLinearLayout);
    }

    /**
     * Rebuilds the whole attachment box on every call. For example, a list of an image and a PDF
     * gives an ImageView with id 0, then one row holding two file entries tagged 0 and 1. The box
     * then has two children and is shown.
     */
    public void setAttachments(Feed feedItem) {
        // Clearing first keeps previews from piling up when the holder is bound again.
        attachmentPreviewLayout.removeAllViews();

        if (feedItem.getMediaList() != null) {
            Drawable downloadIcon = null;
            // Loaded once per call, and the same Drawable is set as the right-hand icon of every
            // entry's download count.
            downloadIcon = AppCompatResources.getDrawable(context,R.drawable.ic_download_24px);
            List<MediaInfo> mediaList = feedItem.getMediaList();
            if ((mediaList != null) && (mediaList.size() > 0)) {
                // Vertical container for every file entry. It is created only when the list has at
                // least one item, so an empty list adds nothing.
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels. These params are used for the image previews, while the
                // row itself is added later with no params.
                rowLayoutParams.setMargins(0, 4, 0, 8);
                LinearLayout.LayoutParams fileLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // One params object is shared by all file entries, giving each one an 8 pixel top
                // gap inside the row.
                fileLayoutParams.setMargins(0, 8, 0, 0);
                // Each attachment's index is used as the view id and tag, so the listeners find
                // the item by its position in getMediaList. Reordering the list changes what a tap
                // opens.
                for (int i = 0; i < mediaList.size(); i++) {
                    MediaInfo mediaInfo = mediaList.get(i);
                    // The icon resource is chosen from the MIME type. It also decides whether an
                    // image preview is added, because only the image indicator triggers that
                    // branch.
                    int resId = MediaUtil.getIconResIdOfMIMEType(mediaInfo.getType());
                    String filename = mediaInfo.getName();
                    Integer fileDownloads = mediaInfo.getDownloads();
                    boolean isDriveAdded = mediaInfo.isDrive();

                    /* Loading media image in attachmentPreviewLayout box with view id corresponding
                    to media item index */
                    if (resId == R.mipmap.ic_indicator_media_image) {
                        ImageView mediaImageView = new ImageView(context);
                        // The application context keeps the Glide request from being tied to the
                        // activity.
                        Glide.with(context.getApplicationContext())
                                .load(Utils.sanitizeUrl(mediaInfo.getLocation()))
                                .placeholder(R.mipmap.indicator_image_loading)
                                .error(R.mipmap.indicator_image_unavailable)
                                .into(mediaImageView);
                        mediaImageView.setScaleType(ImageView.ScaleType.CENTER);
                        mediaImageView.setAdjustViewBounds(true);
                        // Ids run from 0 to size minus one, so the media listener can index into
                        // getMediaList with getId. An image item gets both this preview and a file
                        // entry below.
                        mediaImageView.setId(i);
                        mediaImageView.setOnClickListener(mediaClickListener);
                        attachmentPreviewLayout.addView(mediaImageView, rowLayoutParams);
                    }

                    /* Inflating layout in row to add various media types and listeners */
                    LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    // The row is passed as parent so the layout's params resolve against it, but
                    // attachToRoot is false. The entry is then added once, with fileLayoutParams.
                    View mediaLayout = inflater.inflate(
                            R.layout.layout_post_attachment, row, false);
                    RelativeLayout downloadLayout = (RelativeLayout)mediaLayout.findViewById(
                            R.id.feedAttachmentDownloadRelativeLayout);
                    ImageView fileImageView = (ImageView)mediaLayout.findViewById(
                            R.id.feedAttachmentIconImageView);
                    // Set as the background rather than the image source, so the icon stretches to
                    // the view's bounds.
                    fileImageView.setBackgroundResource(resId);
                    TextView feedAttachmentTextView = (TextView)mediaLayout.findViewById(
                            R.id.feedAttachmentContentTextView);
                    TextView downloadsTextView = (TextView)mediaLayout.findViewById(
                            R.id.feedAttachmentDownloadsTextView);
                    ImageView saveImageView = (ImageView)mediaLayout.findViewById(
                            R.id.feedAttachmentSavePostImageView);
                    feedAttachmentTextView.setText(filename);
                    downloadsTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, downloadIcon, null);
                    // A null or zero count leaves the text unset, so a recycled view can still
                    // show an older count.
                    if (fileDownloads != null && fileDownloads > 0) {
                        downloadsTextView.setText(String.valueOf(fileDownloads));
                    }
                    // The selected icon shows when the item's isDrive flag is set, and the default
                    // icon shows otherwise. Both branches set it, so a reused entry never keeps
                    // the other state.
                    if (isDriveAdded) {
                        saveImageView.setImageResource(R.mipmap.action_drive_selected);
                    } else {
                        saveImageView.setImageResource(R.mipmap.action_drive_default);
                    }
                    // Tags hold the boxed Integer index, so listeners read getTag as an Integer
                    // and not as a Feed, unlike the header and footer listeners.
                    downloadLayout.setTag(i);
                    downloadsTextView.setTag(i);
                    saveImageView.setTag(i);
                    downloadLayout.setOnClickListener(downloadClickListener);
                    saveImageView.setOnClickListener(saveClickListener);
                    downloadsTextView.setOnClickListener(downloadsClickListener);
                    row.addView(mediaLayout, fileLayoutParams);
                }
                // A single row holding all file entries is added after the loop. Image previews
                // come before it.
                attachmentPreviewLayout.addView(row);
            }
        }

        // Visibility follows the child count, so an empty or null media list hides the box.
        if (attachmentPreviewLayout.getChildCount() > 0) {
            attachmentPreviewLayout.setVisibility(View.VISIBLE);
        } else {
            attachmentPreviewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the question holder, null or empty content leaves the old text and visibility as they
     * are.
     */
    public void setContent(String content) {
        if (content != null && !content.isEmpty()) {
            // The content goes through Utils.linkifyContent with the holder's context. Wrapping
            // the result as a SpannableString keeps any spans it adds.
            SpannableString sp = SpannableString.valueOf(Utils.linkifyContent(context,
                    content, false));
            contentTextView.setText(sp);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A non-zero disabled flag hides the comment footer. Zero comments reads "no" with the plural
     * label, one uses the singular and more use the plural. A negative count leaves the labels
     * untouched.
     */
    public void updateComments(Feed feedItem) {
        if (feedItem != null) {
            // Read before the disabled check but only used when comments are enabled. For example,
            // 3 gives "3" with the plural label, and 1 gives "1" with the singular label.
            int totalCommentsCount = feedItem.getComments();

            // A null flag counts as enabled, so the footer shows unless the flag is present and
            // non-zero.
            if (feedItem.getIsCommentsDisabled() != null && feedItem.getIsCommentsDisabled() != 0) {
                footerCommentLayout.setVisibility(View.GONE);
            } else {
                footerCommentLayout.setVisibility(View.VISIBLE);

                if (totalCommentsCount == 0) {
                    commentCountTextView.setText(R.string.no);
                    commentContentTextView.setText(R.string.header_comments);
                } else if (totalCommentsCount > 0) {
                    commentCountTextView.setText(String.valueOf(totalCommentsCount));
                    if (totalCommentsCount == 1) {
                        commentContentTextView.setText(R.string.action_comment);
                    } else {
                        commentContentTextView.setText(R.string.header_comments);
                    }
                }
                // The pressed background shows when the feed reports that the current user has
                // commented. It is reset in both branches for reused views.
                if (feedItem.isCommented()) {
                    commentImageButton.setBackgroundResource(R.drawable.btn_comment_pressed);
                } else {
                    commentImageButton.setBackgroundResource(R.drawable.btn_comment);
                }
            }

            // The footer bar is shown only while at least one of comments, acknowledgment or
            // shares is visible. Each update method checks this again because each can change one
            // of them.
            if (isCommentFooterVisible() || isFooterAcknowledgmentVisible() || isShareFooterVisible()) {
                footerActionsContainer.setVisibility(View.VISIBLE);
            } else {
                footerActionsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The shares container is always shown. The count appears only to the poster of a shareable
     * post with a known count; everyone else sees a plain "share" label.
     */
    public void updateShares(Feed feedItem) {
        // Because the container is forced visible here, isShareFooterVisible is true afterwards,
        // and the footer check at the end of this method always shows the bar.
        sharesContainer.setVisibility(View.VISIBLE);

        Integer sharesCount = feedItem.getShares();

        // Example for the owner of a shareable post: 0 shares gives "No" with the plural label, 1
        // gives "1" with the singular label, and 5 gives "5" with the plural label. A null count
        // falls to the plain label.
        if (feedItem.isCanShare() && sharesCount != null
                && currentUser != null && feedItem.getPostedById().equals(currentUser.getUkid())) {
            expandedSharesTextView.setText(sharesCount > 0 ? String.valueOf(sharesCount) : "No");
            sharesTextView.setText(sharesCount == 1 ? context.getString(R.string.action_share) :
                    context.getString(R.string.header_shares));
        } else {
            // Clearing the count removes any number left from an earlier owner binding of this
            // view.
            expandedSharesTextView.setText("");
            sharesTextView.setText(context.getString(R.string.action_share));
        }

        if (isCommentFooterVisible() || isFooterAcknowledgmentVisible() || isShareFooterVisible()) {
            footerActionsContainer.setVisibility(View.VISIBLE);
        } else {
            footerActionsContainer.setVisibility(View.GONE);
        }
    }

    public void updateSeenByCount(Feed feedItem) {
        // Viewers who are not the owner send a seen-by update and never see the count. The context
        // is cast to ExpandedDetailsActivity, so this holder only works inside that activity. A
        // null currentUser throws here.
        if (!feedItem.getPostedById().equals(currentUser.getUkid())) {
            // User is not the post owner
            seenByCountTextView.setVisibility(View.GONE);
            // The request carries the feed id and the viewer's ukid, with the saved token. It is
            // sent every time this runs for a non-owner, so each rebind sends it again.
            SeenByRequest seenByRequest = new SeenByRequest();
            seenByRequest.setFeedId(feedItem.getId());
            seenByRequest.setSeenByUkid(currentUser.getUkid());
            String token = Utils.getToken(context);
            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag", token,
                    seenByRequest, (ExpandedDetailsActivity)context, context);
        } else {
            // User is the post owner
            if (feedItem.getSeenByCount() != null && feedItem.getSeenByCount() > 0) {
                seenByCountTextView.setVisibility(View.VISIBLE);
                // For example, 3 views builds "<font color=#222222>3</font> Views", and
                // Html.fromHtml colors only the number. A count of 1 uses "View".
                seenByCountTextView.setText(Html.fromHtml(String.format(
                        Locale.ENGLISH, "<font color=#222222>%d</font> %s",
                        feedItem.getSeenByCount(),
                        feedItem.getSeenByCount() > 1 ? "Views" : "View")));
            } else {
                seenByCountTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The acknowledged count is shown only to the post owner, and only when it is above zero.
     */
    public void updateAcknowledgedCount(Feed feedItem) {
        // Unlike updateShares, this also checks the poster id for null. Example: the owner of a
        // post with 4 acknowledgments sees the layout with "4". A non-owner, or a count of 0 or
        // null, hides it.
        if (currentUser != null && feedItem.getPostedById() != null &&
                feedItem.getPostedById().equals(currentUser.getUkid()) &&
                feedItem.getAcknowledgedUsersCount() != null &&
                feedItem.getAcknowledgedUsersCount() > 0) {
            // User is the post owner and post has acknowledged users count greater than 0
            footerAcknowledgmentLayout.setVisibility(View.VISIBLE);
            footerAcknowledgedCountTextView.setText(String.valueOf(feedItem.getAcknowledgedUsersCount()));
        } else {
            footerAcknowledgmentLayout.setVisibility(View.GONE);
        }
        if (isCommentFooterVisible() || isFooterAcknowledgmentVisible() || isShareFooterVisible()) {
            footerActionsContainer.setVisibility(View.VISIBLE);
        } else {
            footerActionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Once acknowledged, the button is restyled as a plain label and disabled so it cannot be
     * tapped again.
     */
    public void setAcknowledgmentStatus(boolean isAcknowledged) {
        // Both branches set every style property they change: color, text, drawable, padding and
        // background. A reused view therefore switches fully between the two looks.
        if (isAcknowledged) {
            acknowledgmentTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
            Utils.setFormattedTextInTextView(acknowledgmentTextView, "Acknowledged");
            acknowledgmentTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_green_24dp, 0, 0, 0);
            // Padding values here and below are in pixels.
            acknowledgmentTextView.setCompoundDrawablePadding(8);
            acknowledgmentTextView.setPadding(0, 0, 0, 0);
            acknowledgmentTextView.setBackgroundResource(0);
        } else {
            acknowledgmentTextView.setTextColor(context.getResources().getColor(R.color.primary_color));
            Utils.setFormattedTextInTextView(acknowledgmentTextView, "Acknowledge");
            acknowledgmentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            acknowledgmentTextView.setCompoundDrawablePadding(0);
            acknowledgmentTextView.setPadding(16, 16, 16, 16);
            acknowledgmentTextView.setBackgroundResource(R.drawable.border_full_primary);
        }
        acknowledgmentTextView.setEnabled(!isAcknowledged);
        // A plain float size is read as scaled pixels, so 14 here means 14sp in both states.
        acknowledgmentTextView.setTextSize(14);
    }

    /**
     * The acknowledge button shows only to users who are not the creator, and only for
     * acknowledgeable posts. A null user or creator hides it.
     */
    public void setAcknowledgmentVisibility(Integer creatorUkid, boolean isPostAcknowledgeable) {
        // The user comes from the application instance, not from the currentUser field read at
        // construction.
        User user = CollPollApplication.getInstance().getUser();
        if (user != null && creatorUkid != null && !creatorUkid.equals(user.getUkid()) && isPostAcknowledgeable) {
            acknowledgmentTextView.setVisibility(View.VISIBLE);
        } else {
            acknowledgmentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Each tag-and-listener setter in this class pairs one view with its Feed, so a listener
     * shared across rows casts getTag to Feed to learn which post was tapped.
     */
    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feedItem) {
        boothNameTextView.setTag(feedItem);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same title rules as the question holder: the tag goes before the title, a tag alone is
     * shown, nothing clears it, and a sanitize failure leaves null.
     */
    public void setFeedTitle(String data, String difficultyTag, String query) {
        // Example: data "Sum", tag "Hard" and query "su" become "Hard : Sum", passed to FeedUtils
        // for highlighting. With an empty query the same text is sanitized instead.
        SpannableString spannableString = null;

        if ((data != null && !data.isEmpty()) || (difficultyTag != null && !difficultyTag.isEmpty()))
        {
            if (data != null && !data.isEmpty())
            {

                if (difficultyTag != null && !difficultyTag.isEmpty()){
                    data = difficultyTag + " : " + data;
                }
            }
            else
            {
                data = difficultyTag;
            }

            if (query != null && !query.equals(""))
            {
                spannableString = FeedUtils.getQueryHighlightedContent(data, query);
            }
            else
            {
                try {
                    String sanitizedString = Utils.sanitizeHtmlString(data);
                    spannableString = SpannableString.valueOf(sanitizedString);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        titleTextView.setText(spannableString);

    }

    public void setPostedByClickListener(OnClickListener clickListener, Feed feedItem) {
        postedByTextView.setTag(feedItem);
        postedByTextView.setOnClickListener(clickListener);
    }

    public void setSeenByCountClickListener(OnClickListener clickListener, Feed feedItem) {
        seenByCountTextView.setTag(feedItem);
        seenByCountTextView.setOnClickListener(clickListener);
    }

    /**
     * The Feed tag and listener go on the inner shares layout, not on sharesContainer, which
     * updateShares controls.
     */
    public void setShareCountClickListener(OnClickListener clickListener, Feed feedItem) {
        sharesLayout.setTag(feedItem);
        sharesLayout.setOnClickListener(clickListener);
    }

    public void setSharedByClickListener(OnClickListener clickListener, Feed feedItem) {
        sharedByTextView.setTag(feedItem);
        sharedByTextView.setOnClickListener(clickListener);
    }

    /**
     * A shared post shows the sharer, using the posted-as name first, in the shared-by line and
     * the original poster as author. Otherwise the shared-by line is hidden.
     */
    public void setSharedByDetails(Feed feedItem) {
        // Example of a shared post: the sharer "Ana", with no posted-as name, fills the shared-by
        // line, and the original poster's name fills the author line. An unshared post shows its
        // own posted-as or poster name as author.
        if (feedItem.isSharedPost()) {
            setSharedByVisibility(View.VISIBLE);
            String sharedByName = feedItem.getPostedAsName() != null && !feedItem.getPostedAsName().isEmpty() ?
                    feedItem.getPostedAsName() : feedItem.getPostedByName();
            setSharedByText(sharedByName);
            setPostedByText(feedItem.getOriginalPosterName());
        } else {
            setSharedByVisibility(View.GONE);
            String postedByName = feedItem.getPostedAsName() != null && !feedItem.getPostedAsName().isEmpty() ?
                    feedItem.getPostedAsName() : feedItem.getPostedByName();
            setPostedByText(postedByName);
        }
    }

    /**
     * Tagged with the Feed like the other footer views, so the shared listener can tell which
     * post's share button was tapped.
     */
    public void setSharedFooterClickListener(View.OnClickListener clickListener, Feed feedItem) {
        sharedFooterImageView.setTag(feedItem);
        sharedFooterImageView.setOnClickListener(clickListener);
    }

    /**
     * These checks read the current visibility, so they are only correct after the related layout
     * has been updated.
     */
    private boolean isFooterAcknowledgmentVisible() {
        // These three read the visibility left by the last update, so the footer checks reflect
        // whichever sections were set before the call.
        return footerAcknowledgmentLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isCommentFooterVisible() {
        return footerCommentLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isShareFooterVisible() {
        return sharesContainer.getVisibility() == View.VISIBLE;
    }

    private void setSharedByText(String sharedBy) {
        Utils.setFormattedTextInTextView(sharedByTextView, sharedBy);
    }

    private void setSharedByVisibility(int visibility) {
        sharedByLayout.setVisibility(visibility);
    }

    private void setPostedByText(String postedBy) {
        Utils.setFormattedTextInTextView(postedByTextView, postedBy);
    }

    /**
     * No tag is set here, so this listener cannot get the Feed from the tapped view.
     */
    public void setFooterAcknowledgmentClickListener(View.OnClickListener clickListener) {
        footerAcknowledgmentLayout.setOnClickListener(clickListener);
    }

    public void setAcknowledgmentClickListener(View.OnClickListener clickListener) {
        acknowledgmentTextView.setOnClickListener(clickListener);
    }

    /**
     * Views built by an earlier setAttachments call keep the listener they were given; the new one
     * applies only when the attachments are built again.
     */
    public void setDownloadsClickListener(View.OnClickListener clickListener) {
        downloadsClickListener = clickListener;
    }

    /**
     * Reaches only image previews built after this call, since they read the field while being
     * created.
     */
    public void setMediaClickListener(View.OnClickListener clickListener) {
        mediaClickListener = clickListener;
    }

    public void setDropdownClickListener(View.OnClickListener clickListener) {
        dropdownImageView.setOnClickListener(clickListener);
    }

    public void setSaveClickListener(View.OnClickListener clickListener) {
        saveClickListener = clickListener;
    }

    public void setFeedBoothName(String name) {
        Utils.setFormattedTextInTextView(boothNameTextView, name);
    }

    public void setFeedIconResId(int resId) {
        iconImageView.setImageResource(resId);
    }

    public void setFeedPostedTimeTextView(String dateTime) {
        Utils.setFormattedTextInTextView(postedTimeTextView, dateTime);
    }

    /**
     * Takes a View visibility constant from the caller, as do the other visibility setters below.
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
     * Stored in downloadClickListener, which setAttachments attaches to each entry's download
     * layout, not to the image previews.
     */
    public void setPreviewClickListener(View.OnClickListener clickListener) {
        downloadClickListener = clickListener;
    }
}
