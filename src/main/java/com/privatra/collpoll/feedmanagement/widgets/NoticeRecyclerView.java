/*
 * Binds one notice item in a feed list: the adapter creates the holder with an item view, then
 * calls the setters to fill the title, content, names, counts and footer for each notice it shows.
 * Click setters store a Feed, a position or a URL as the view's tag, so a listener shared by all
 * rows can tell which item was tapped. updateActionContainer decides which count labels appear and
 * where dot separators go, using the user read at construction and the visibility left by its own
 * earlier steps. setFeedContent truncates long text only after layout, through a posted Runnable,
 * so the content state settles a frame later.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.NoticeDetail;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * Because holders are recycled, every setter writes both the shown and the hidden state of its
 * views, so no value from a previously bound notice survives a rebind.
 */
public class NoticeRecyclerView extends RecyclerView.ViewHolder {
    private final DisplayMetrics displayMetrics;
    private TextView titleTextView, contentTextView, sharedByTextView, postedByTextView, boothNameTextView, postedTimeTextView,
            commentFooterTextView, sharedWithTextView, headerTextView, seenByCountTextView, sharedCountTextView, commentCountTextView,
            acknowledgedCountTextView, contentMoreTextView, attachmentCountTextView, acknowledgmentTextView;
    private Button commentFooterButton;
    private ImageView shareFooterButton, dropdownImageView;
    private RoundedCornerImageView feedIcon;
    private RelativeLayout footerContainer, headerContainer, sharedByContainer, actionCountContainer;
    private LinearLayout shareContainer, commentContainer, storyContainer;
    private View footerDivider, sharedWithDivider, actionCountDivider;
    private Context context;
    /**
     * Snapshot of the signed-in user taken when the holder is built; updateActionContainer
     * compares feed poster ids against it, so a later user change is not seen by this holder.
     */
    private User user;
    /**
     * Loaded once per holder and reused as the leading separator of the second and later visible
     * count labels.
     */
    private Drawable dotDrawable;

    public NoticeRecyclerView(View itemView, Context context) {
        super(itemView);
        this.context = context;
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        // Fetched once here rather than per bind, since holders are bound many times while the
        // user rarely changes.
        this.user = Utils.getUserDetails(context);
        headerContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        headerTextView = itemView.findViewById(R.id.feedHeaderTextView);
        feedIcon = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        dropdownImageView = itemView.findViewById(R.id.feedDropdownImageView);
        acknowledgmentTextView = itemView.findViewById(R.id.feedAcknowledgmentTextView);
        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        commentCountTextView = itemView.findViewById(R.id.feedCommentCountTextView);
        sharedCountTextView = itemView.findViewById(R.id.feedSharedCountTextView);
        seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        sharedByTextView = itemView.findViewById(R.id.feedSharedByTextView);
        sharedByContainer = itemView.findViewById(R.id.feedSharedByRelativeLayout);
        contentTextView = itemView.findViewById(R.id.feedContentTextView);
        titleTextView = itemView.findViewById(R.id.feedTitleTextView);
        attachmentCountTextView = itemView.findViewById(R.id.feedAttachmentCountTextView);
        contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);
        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        acknowledgedCountTextView = itemView.findViewById(R.id.feedAcknowledgedCountTextView);
        shareContainer = itemView.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);
        commentContainer = itemView.findViewById(R.id.feedCommentLinearLayout);
        commentFooterButton = itemView.findViewById(R.id.feedCommentFooterButton);
        commentFooterTextView = itemView.findViewById(R.id.feedCommentFooterTextView);
        footerDivider = itemView.findViewById(R.id.feedFooterDivider);
        footerContainer = itemView.findViewById(R.id.feedFooterContainer);
        // Display metrics let expandTouchArea size the enlarged hit areas for this screen's
        // density.
        displayMetrics = context.getResources().getDisplayMetrics();
        // The icon, booth name, dropdown and poster name are small tap targets, so their touch
        // areas are widened once at creation instead of on every bind.
        FeedUtils.expandTouchArea(feedIcon, false, displayMetrics);
        FeedUtils.expandTouchArea(boothNameTextView, false, displayMetrics);
        FeedUtils.expandTouchArea(dropdownImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }

    private void updateAcknowledgedCountText(Integer acknowledgedCount) {
        if (commentCountTextView != null) {
            // Locale.ENGLISH keeps the digits ASCII inside the HTML string; Html.fromHtml then
            // renders the count in black and the label in grey.
            String countText = String.format(Locale.ENGLISH, "<font color=#000000>%d</font>" +
                    " <font color=#AAAAAA>Acknowledged</font>", acknowledgedCount);
            acknowledgedCountTextView.setText(Html.fromHtml(countText));
        }
    }

    /**
     * The divider and footer row are always toggled together so a divider never shows without its
     * footer.
     */
    private void setFooterVisibility(int visibility) {
        footerDivider.setVisibility(visibility);
        footerContainer.setVisibility(visibility);
    }

    /**
     * Reads the current user on each call and returns true only when the notice's poster id equals
     * that user's ukid; a null id or no user gives false, so seen-by counts are shown only to the
     * poster.
     */
    public boolean getSeenByVisibility(Integer feedPostedById) {
        User currentUser = Utils.getUserDetails(context);
        return feedPostedById != null && currentUser != null && feedPostedById.equals(currentUser.getUkid());
    }

    public void setAcknowledgedCountTextClickListener(View.OnClickListener onClickListener, Feed feed) {
        // The Feed travels as the view tag, so the click listener reads it back with getTag
        // instead of holding its own reference.
        acknowledgedCountTextView.setTag(feed);
        acknowledgedCountTextView.setOnClickListener(onClickListener);
    }

    public void setAcknowledgmentClickListener(View.OnClickListener onClickListener, int position) {
        // Unlike most click setters here, this one tags the adapter position, so the listener must
        // look up the item itself.
        acknowledgmentTextView.setTag(position);
        acknowledgmentTextView.setOnClickListener(onClickListener);
    }

    /**
     * Both branches set color, text, icon, padding and background so a recycled view never keeps
     * the other state's styling.
     */
    public void setAcknowledgmentStatus(boolean isAcknowledged) {
        if (isAcknowledged) {
            acknowledgmentTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
            Utils.setFormattedTextInTextView(acknowledgmentTextView, "Acknowledged");
            acknowledgmentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_green_24dp, 0, 0, 0);
            // Padding values here and below are raw pixels, not density-scaled.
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
        // Once acknowledged the label is disabled, so a second tap fires no click.
        acknowledgmentTextView.setEnabled(!isAcknowledged);
        // setTextSize with a single float argument is in sp.
        acknowledgmentTextView.setTextSize(14);
    }

    /**
     * Shown only to someone other than the poster, and only when tagging is enabled; for example a
     * poster id of 5, a user ukid of 7 and tagging on gives VISIBLE, while a null poster id gives
     * GONE.
     */
    public void setAcknowledgmentVisibility(Integer feedPostedById, boolean isAcknowledgeTaggingEnabled) {
        User user = CollPollApplication.getInstance().getUser();
        if (user != null && feedPostedById != null && !feedPostedById.equals(user.getUkid()) && isAcknowledgeTaggingEnabled)
            acknowledgmentTextView.setVisibility(View.VISIBLE);
        else
            acknowledgmentTextView.setVisibility(View.GONE);
    }

    /**
     * Toggles the count row and its divider as one unit.
     */
    public void setActionCountContainerVisibility(int visibility) {
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    public void setAttachmentCountText(Integer attachmentCount) {
        // Null, zero or negative counts hide the badge; for example 3 shows "3".
        if (attachmentCount != null && attachmentCount > 0) {
            attachmentCountTextView.setVisibility(View.VISIBLE);
            Utils.setFormattedTextInTextView(attachmentCountTextView, String.valueOf(attachmentCount));
        } else {
            attachmentCountTextView.setVisibility(View.GONE);
        }
    }

    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feed) {
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    public void setCommentCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentCountTextView.setTag(feed);
        commentCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * The label is picked by count: above 1 uses the header_comments string, otherwise
     * action_comment, so 1 reads singular. Unboxing a null count in the comparison would throw, so
     * callers pass a non-null value.
     */
    public void setCommentCountText(Integer commentCount) {
        if (commentCountTextView != null) {
            String countText = String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    commentCount, commentCount > 1 ? context.getString(R.string.header_comments) : context.getString(R.string.action_comment));
            commentCountTextView.setText(Html.fromHtml(countText));
        }
    }

    public void setCommentFooterButtonStatus(boolean isCommented) {
        if (isCommented)
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        else
            commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
    }

    /**
     * Text and button share one listener and one Feed tag, so a tap on either opens the same
     * comment flow.
     */
    public void setCommentFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        commentFooterTextView.setTag(feed);
        commentFooterButton.setTag(feed);
        commentFooterTextView.setOnClickListener(onClickListener);
        commentFooterButton.setOnClickListener(onClickListener);
    }

    /**
     * Content and its "more" label share the listener and the row position, so tapping either
     * expands the same item.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer position) {
        contentTextView.setTag(position);
        contentMoreTextView.setTag(position);
        contentTextView.setOnClickListener(onClickListener);
        contentMoreTextView.setOnClickListener(onClickListener);
    }

    /**
     * A null NoticeDetail leaves the previous text in place; a null description is bound as empty
     * text instead.
     */
    public void setFeedContent(NoticeDetail noticeDetail) {
        if (noticeDetail != null) {
            String description = "";
            if (noticeDetail.getDescription() != null)
                description = noticeDetail.getDescription();
            // linkifyContent turns links in the description into clickable spans, and the movement
            // method set below makes those spans respond to taps.
            CharSequence formattedMessage = Utils.linkifyContent(context, description, false);
            SpannableString spannedMessage = SpannableString.valueOf(formattedMessage);
            contentTextView.setText(spannedMessage);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Posting defers the check until the TextView has laid out the new text, since line
            // counts and the Layout are not ready right after setText.
            contentTextView.post(new Runnable() {
                @Override
                public void run() {
                    // More than four lines triggers truncation and shows the "more" label; four or
                    // fewer hides it, which also resets a label left visible by a previous bind.
                    if (contentTextView.getLineCount() > 4) {
                        int lastCharShown = contentTextView.getLayout().getLineEnd(3);
                        // Drops the last three characters of the fourth line to make room for the
                        // "...". For example, if line index 3 ends at character 200, the text
                        // becomes characters 0 to 196 followed by "...". The link spans of the
                        // kept characters stay in the truncated text.
                        CharSequence contentMessage = TextUtils.concat(contentTextView.getText().subSequence(0, lastCharShown - 3), "...");
                        contentTextView.setText(contentMessage);
                        setContentMoreVisibility(View.VISIBLE);
                    } else {
                        setContentMoreVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void setFeedIconClickListener(View.OnClickListener onClickListener, String url) {
        feedIcon.setTag(url);
        feedIcon.setOnClickListener(onClickListener);
    }

    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int feedPosition) {
        dropdownImageView.setTag(feedPosition);
        dropdownImageView.setOnClickListener(onClickListener);
    }

    /**
     * Combines the two titles: both present gives "launcher : feed" (for example "Exams" and
     * "Timetable" yield "Exams : Timetable"); only one present uses that one; neither leaves the
     * span null, which clears the title text.
     */
    public void setFeedTitle(String feedTitle, String launcherTitle, String filter) {
        SpannableString spannableString = null;
        if ((feedTitle != null && !feedTitle.isEmpty()) || (launcherTitle != null && !launcherTitle.isEmpty())) {
            if (feedTitle != null && !feedTitle.isEmpty()) {
                if (launcherTitle != null && !launcherTitle.isEmpty()) {
                    feedTitle = launcherTitle + " : " + feedTitle;
                }
            } else {
                feedTitle = launcherTitle;
            }
            // A non-empty filter routes the title through query highlighting so matches of the
            // search term stand out; otherwise the title is sanitized as HTML.
            if (filter != null && !filter.equals("")) {
                spannableString = FeedUtils.getQueryHighlightedContent(feedTitle, filter);
            } else {
                try {
                    spannableString = SpannableString.valueOf(Utils.sanitizeHtmlString(feedTitle));
                } catch (UnsupportedEncodingException e) {
                    // If sanitizing fails the span stays null and the title is shown empty.
                    e.printStackTrace();
                }
            }
        }
        titleTextView.setText(spannableString);
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same pattern as the comment count: above 1 uses header_views, otherwise action_view, with
     * the count black and the label grey.
     */
    public void setSeenByCountText(Integer seenByCount) {
        if (seenByCountTextView != null) {
            String seenByText = String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    seenByCount, seenByCount > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view));
            seenByCountTextView.setText(Html.fromHtml(seenByText));
        }
    }

    public void setShareCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedCountTextView.setTag(feed);
        sharedCountTextView.setOnClickListener(onClickListener);
    }

    public void setSharedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        sharedByTextView.setTag(feed);
        sharedByTextView.setOnClickListener(onClickListener);
    }

    /**
     * A shared post shows the sharer in the shared-by row and the original poster in the posted-by
     * view; an unshared post hides the shared-by row. In both cases a non-empty posted-as name
     * wins over the posted-by name.
     */
    public void setSharedByDetails(Feed feed) {
        if (feed.isSharedPost()) {
            setSharedByContainerVisibility(View.VISIBLE);
            String sharedByAs = null;
            if (feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty())
                sharedByAs = feed.getPostedAsName();
            else
                sharedByAs = feed.getPostedByName();
            setSharedByName(sharedByAs);
            setPostedByText(feed.getOriginalPosterName());
        } else {
            setSharedByContainerVisibility(View.GONE);
            String postedBy = null;
            if (feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty())
                postedBy = feed.getPostedAsName();
            else
                postedBy = feed.getPostedByName();
            setPostedByText(postedBy);
        }
    }

    /**
     * Above 1 uses header_shares, otherwise action_share.
     */
    public void setSharedCountText(Integer shareCount) {
        if (sharedCountTextView != null) {
            String shareCountText = String.format(Locale.ENGLISH,
                    "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>",
                    shareCount, shareCount > 1 ? context.getString(R.string.header_shares) : context.getString(R.string.action_share));
            sharedCountTextView.setText(Html.fromHtml(shareCountText));
        }
    }

    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        // The tag and listener go on the whole share container rather than the icon, so a tap
        // anywhere in the row counts.
        shareContainer.setTag(feed);
        shareContainer.setOnClickListener(onClickListener);
    }

    /**
     * A null feed hides the count row and footer. Otherwise it shows both first, since a recycled
     * holder may have hidden them, then fills counts in a fixed order: acknowledged, shared,
     * comments, seen by. Acknowledged, share and seen-by counts show only when the notice is the
     * user's own; comments show to all unless disabled.
     */
    public void updateActionContainer(Feed feed) {
        if (feed != null) {
            // Comments count as disabled only when the flag is exactly 1; null or any other value
            // leaves them enabled.
            boolean areCommentsDisabled = feed.getIsCommentsDisabled() != null && feed.getIsCommentsDisabled() == 1;
            setActionCountContainerVisibility(View.VISIBLE);
            setFooterVisibility(View.VISIBLE);
            // Enter the detailed pass only if at least one count could be shown; otherwise hide
            // the row outright.
            if ((feed.getComments() != null && feed.getComments() > 0)
                    || (feed.getShares() != null && feed.getShares() > 0)
                    || (feed.getAcknowledgedUsersCount() != null && feed.getAcknowledgedUsersCount() > 0)
                    || (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById()))) {
                if (user != null && feed.getPostedById() != null && feed.getPostedById().equals(user.getUkid()) && feed.getAcknowledgedUsersCount() != null && feed.getAcknowledgedUsersCount() > 0) {
                    setAcknowledgedCountVisibility(View.VISIBLE);
                    updateAcknowledgedCountText(feed.getAcknowledgedUsersCount());
                } else {
                    setAcknowledgedCountVisibility(View.GONE);
                }
                if (feed.getShares() != null && feed.getShares() > 0 && user != null && feed.getPostedById() != null && feed.getPostedById().equals(user.getUkid())) {
                    setSharedCountTextVisibility(View.VISIBLE);
                    setSharedCountText(feed.getShares());
                    // The order of these blocks matters: each label gets a leading dot only if an
                    // earlier label in the row is visible, so the first visible label has none.
                    // For example, with shares 2 and comments 3 on one's own post and no
                    // acknowledgements, the share label has no dot and the comment label does.
                    if (isAcknowledgedCountVisible() && dotDrawable != null) {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        sharedCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        sharedCountTextView.setCompoundDrawablePadding(0);
                    }
                } else {
                    setSharedCountTextVisibility(View.GONE);
                }
                // Disabled comments hide the comment count even when comments exist.
                if (!areCommentsDisabled && feed.getComments() != null && feed.getComments() > 0) {
                    setCommentCountTextVisibility(View.VISIBLE);
                    setCommentCountText(feed.getComments());
                    if (isAcknowledgedCountVisible() || isSharedCountVisible()) {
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
                if (feed.getSeenByCount() != null && feed.getSeenByCount() > 0 && getSeenByVisibility(feed.getPostedById())) {
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feed.getSeenByCount());
                    // Seen-by is last, so it checks all three earlier labels before adding its
                    // dot.
                    if (isAcknowledgedCountVisible() || isSharedCountVisible() || isCommentCountVisible()) {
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
                // The earlier check can pass while nothing ends up shown, for example shares exist
                // but the viewer is not the poster; this hides the empty row in that case.
                if (!isAcknowledgedCountVisible() && !isCommentCountVisible() && !isSharedCountVisible() && !isSeenByCountVisible()) {
                    setActionCountContainerVisibility(View.GONE);
                }
            } else {
                setActionCountContainerVisibility(View.GONE);
            }
            // The comment footer entry follows the same disabled flag as the comment count.
            commentContainer.setVisibility(areCommentsDisabled ? View.GONE : View.VISIBLE);
        } else {
            setActionCountContainerVisibility(View.GONE);
            setFooterVisibility(View.GONE);
        }
    }

    /**
     * These visibility checks read the state that updateActionContainer set moments earlier, and
     * it relies on them to place separators.
     */
    private boolean isAcknowledgedCountVisible() {
        return acknowledgedCountTextView.getVisibility() == View.VISIBLE ? true : false;
    }

    private boolean isCommentCountVisible() {
        return commentCountTextView.getVisibility() == View.VISIBLE ? true : false;
    }

    private boolean isSeenByCountVisible() {
        return seenByCountTextView.getVisibility() == View.VISIBLE ? true : false;
    }

    private boolean isSharedCountVisible() {
        return sharedCountTextView.getVisibility() == View.VISIBLE ? true : false;
    }

    private void setAcknowledgedCountVisibility(int visibility) {
        acknowledgedCountTextView.setVisibility(visibility);
    }

    private void setContentMoreVisibility(int visibility) {
        contentMoreTextView.setVisibility(visibility);
    }

    private void setSharedByName(String sharedByName) {
        Utils.setFormattedTextInTextView(sharedByTextView, sharedByName);
    }

    private void setSharedByContainerVisibility(int visibility) {
        sharedByContainer.setVisibility(visibility);
    }

    private void setPostedByText(String postedby) {
        Utils.setFormattedTextInTextView(postedByTextView, postedby);
    }

    /**
     * Public twin of isCommentCountVisible for callers outside the holder.
     */
    public boolean getCommentCountTextVisibility() {
        return commentCountTextView.getVisibility() == View.VISIBLE ? true : false;
    }

    public void setCommentCountTextVisibility(int visibility) {
        commentCountTextView.setVisibility(visibility);
    }

    public void setFeedBoothName(String boothName) {
        Utils.setFormattedTextInTextView(boothNameTextView, boothName);
    }

    /**
     * Replaces the icon with a local drawable resource; remote images would need a separate
     * loader.
     */
    public void setFeedIconResId(int resId) {
        feedIcon.setImageResource(resId);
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

    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountTextView.setVisibility(visibility);
    }

    public void setSharedCountTextVisibility(int visibility) {
        sharedCountTextView.setVisibility(visibility);
    }
}
