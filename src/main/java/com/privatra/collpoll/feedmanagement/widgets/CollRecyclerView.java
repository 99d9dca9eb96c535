/*
 * Binds one feed post into a recycled RecyclerView row: the header (booth name, posted time,
 * shared-with), the content and description text, the poll or quiz result area, the action counts
 * and the footer buttons. The constructor looks up every child view once, and the adapter then
 * calls the setters on each bind. Click listeners are attached together with a view tag, which is
 * a Feed, an Integer position or a feed-type String, so that a shared listener can tell which row
 * and post was tapped. updateActionContainer decides which counts and footer controls appear,
 * based on the feed's counters, its comments-disabled flag and whether the signed-in user posted
 * it. For quiz and multi-question posts, text truncation is posted to run after layout, because
 * line counts exist only then.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.custom.widget.CollPollBarGraph;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.CollResult;
import com.privatra.collpoll.feedmanagement.dto.Feed;

import java.util.List;
import java.util.Locale;

public class CollRecyclerView extends RecyclerView.ViewHolder
{
    /**
     * Used for resources, string lookups, inflating result rows and reading the signed-in user
     * through Utils.getUserDetails.
     */
    private Context context;

    /**
     * Separator dot drawn to the left of the comment and seen-by counts when another count is
     * visible before them; loaded once per holder and reused on every bind.
     */
    private Drawable feedDotDrawable;

    // Story Container Views
    private LinearLayout storyContainer;
    private RoundedCornerImageView feedIconImageView;
    private TextView boothNameTextView;
    private TextView postedTimeTextView;
    private View sharedWithDivider;
    private TextView sharedWithTextView;
    private ImageView feedOptionsImageView;

    // Content Container Views
    private TextView contentTextView;
    private TextView contentDescriptionTextView;
    private TextView contentMoreTextView;
    private TextView postedByTextView;

    // Action Counts Container Views
    private View actionCountDivider;
    private RelativeLayout actionCountContainer;
    private TextView upvoteCountTextView;
    private TextView seenByCountTextView;
    private TextView commentCountTextView;

    // CollResult Container Views
    private LinearLayout collResultLinearLayout;
    private TextView optionalInfoTextView;

    // Comment Container Views
    private LinearLayout commentLinearLayout;

    // Action Footer Views
    private View footerDivider;
    private LinearLayout footerLinearLayout;
    private ToggleButton upvoteFooterToggleButton;
    private Button commentFooterButton;
    private TextView viewResultTextView;
    private TextView upvoteFooterTextView;
    private TextView commentFooterTextView;
    private ImageView shareFooterButton;
    private TextView shareFooterTextView;

    /**
     * The holder keeps references to all row views so that each bind only sets values and does no
     * lookups; the six views that receive click listeners are each passed to
     * FeedUtils.expandTouchArea with the screen's display metrics.
     */
    public CollRecyclerView(View itemView, Context context)
    {
        super(itemView);
        this.context = context;

        this.feedDotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);

        // Story Container Views
        this.storyContainer = itemView.findViewById(R.id.storyContainer);
        this.feedIconImageView = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        this.boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        this.postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        this.sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        this.sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        this.feedOptionsImageView = itemView.findViewById(R.id.feedDropdownImageView);

        // Content Container Views
        this.contentTextView = itemView.findViewById(R.id.feedContentTextView);
        this.contentDescriptionTextView = itemView.findViewById(R.id.feedContentDescriptionTextView);
        this.contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        this.postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);

        // Action Counts Container Views
        this.actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        this.actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        this.upvoteCountTextView = itemView.findViewById(R.id.feedUpvoteCountTextView);
        this.seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        this.commentCountTextView = itemView.findViewById(R.id.feedCommentCountTextView);

        // CollResult Container Views
        this.collResultLinearLayout = itemView.findViewById(R.id.feedCollResultLinearLayout);
        this.optionalInfoTextView = itemView.findViewById(R.id.feedOptionalInfoTextView);

        // Comment Container Views
        this.commentLinearLayout = itemView.findViewById(R.id.feedCommentLinearLayout);

        // Action Footer Views
        this.footerDivider = itemView.findViewById(R.id.feedFooterDivider);
        this.footerLinearLayout = itemView.findViewById(R.id.feedFooterLinearLayout);
        this.upvoteFooterToggleButton = itemView.findViewById(R.id.feedUpvoteFooterToggleButton);
        this.commentFooterButton = itemView.findViewById(R.id.feedCommentFooterButton);
        this.viewResultTextView = itemView.findViewById(R.id.feedViewResultTextView);
        this.upvoteFooterTextView = itemView.findViewById(R.id.feedUpvoteFooterTextView);
        this.commentFooterTextView = itemView.findViewById(R.id.feedCommentFooterTextView);
        this.shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);
        this.shareFooterTextView = itemView.findViewById(R.id.feedShareFooterTextView);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        FeedUtils.expandTouchArea(feedIconImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(boothNameTextView, false, displayMetrics);
        FeedUtils.expandTouchArea(feedOptionsImageView, false, displayMetrics);
        FeedUtils.expandTouchArea(upvoteFooterToggleButton, false, displayMetrics);
        FeedUtils.expandTouchArea(commentFooterButton, false, displayMetrics);
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }


    /**
     * Must run after the content view has been laid out, which is why setFeedContent posts it;
     * before layout the line count is 0 and the check does nothing. It only cuts text when there
     * are more than four lines and the feed is not marked expanded.
     */
    private void truncateContentText(Feed currentFeed)
    {
        if (this.contentTextView.getLineCount() > 4 && !currentFeed.isExpanded())
        {
            // Line indexes start at zero, so getLineEnd(3) is the offset just past the fourth
            // line; if that is 160, characters 0 to 156 are kept and "..." is appended, giving 160
            // characters.
            int lineEndIndex = this.contentTextView.getLayout().getLineEnd(3);
            // Cuts the text at the end of the fourth line and drops three characters to make room
            // for the "...", so the truncated text stays within four lines. The spans and links
            // that setFeedContent set on the kept characters stay.
            CharSequence truncatedContent = TextUtils.concat(this.contentTextView.getText().subSequence(0, lineEndIndex - 3), "...");
            this.contentTextView.setText(truncatedContent);
        }
    }

    /**
     * Mirrors truncateContentText for the description, posted from setFeedContentDescription so
     * that the layout and line count exist when it runs.
     */
    private void truncateContentDescription(Feed currentFeed)
    {
        if (this.contentDescriptionTextView.getLineCount() > 4 && !currentFeed.isExpanded())
        {
            int lineEndIndex = this.contentDescriptionTextView.getLayout().getLineEnd(3);
            // Example: if the fourth line ends at offset 120, the description becomes characters 0
            // to 116 followed by "...".
            CharSequence truncatedDescription = TextUtils.concat(this.contentDescriptionTextView.getText().subSequence(0, lineEndIndex - 3), "...");
            this.contentDescriptionTextView.setText(truncatedDescription);
        }
    }

    /**
     * Shows or hides the upvote toggle, its label and the comment footer layout together. The
     * comment button, the share views, footerDivider and footerLinearLayout are not changed here.
     * Because this also shows the comment layout, updateActionContainer has to call
     * setCommentFooterVisibility after this method so that it can hide comments again.
     */
    private void setFooterVisibility(int visibility)
    {
        this.upvoteFooterToggleButton.setVisibility(visibility);
        this.upvoteFooterTextView.setVisibility(visibility);
        this.commentLinearLayout.setVisibility(visibility);
    }

    /**
     * Returns true only when the post's poster id equals the signed-in user's ukid. A null id or
     * no stored user gives false. equals compares the Integer values, not the references.
     */
    public boolean getSeenByVisibility(Integer currentFeedPostedById)
    {
        User user = Utils.getUserDetails(context);

        if (currentFeedPostedById != null && user != null && currentFeedPostedById.equals(user.getUkid()))
            return true;

        return false;
    }

    /**
     * Rebuilds the result area for three cases. A quiz shows a "View Result" link, plus a note
     * that is shown only to the poster. A multi-question post shows a "View Report" link. Any
     * other post inflates one bar per option, each drawn against the total vote count.
     */
    public void populateCollResultGraph(Feed currentFeed)
    {
        // The holder is recycled, so without this step the bars from the previously bound feed
        // would stay and new ones would be appended after them.
        this.collResultLinearLayout.removeAllViews();

        if (currentFeed.isQuiz())
        {
            User user = Utils.getUserDetails(context);

            this.collResultLinearLayout.setVisibility(View.GONE);
            this.viewResultTextView.setVisibility(View.VISIBLE);
            this.viewResultTextView.setText("View Result");

            // Only the poster sees the note that responder results are web-only. As in
            // getSeenByVisibility, a null posted-by id hides the note.
            if (user != null && currentFeed.getPostedById() != null && currentFeed.getPostedById().equals(user.getUkid())) {
                this.optionalInfoTextView.setVisibility(View.VISIBLE);
                this.optionalInfoTextView.setText(Html.fromHtml("<big><font color='#FF0000'>* </font></big><small>Responders results are available only on web</small>"));
            } else {
                this.optionalInfoTextView.setVisibility(View.GONE);
            }

        }
        else if (currentFeed.isMultipleQuestion())
        {
            this.collResultLinearLayout.setVisibility(View.GONE);
            this.optionalInfoTextView.setVisibility(View.GONE);

            this.viewResultTextView.setVisibility(View.VISIBLE);
            this.viewResultTextView.setText("View Report");
        }
        else
        {
            this.collResultLinearLayout.setVisibility(View.VISIBLE);
            this.optionalInfoTextView.setVisibility(View.GONE);
            this.viewResultTextView.setVisibility(View.GONE);

            // The option list may be null, and both loops below check for that.
            List<CollResult> collResults = currentFeed.getCollResult();

            // The feed's total-count string wins when present; otherwise the option counts are
            // summed. Example: counts 3, null and 5 with no total string give 8, while a total
            // string of "10" gives 10 whatever the options hold. With no string and no options,
            // "0" is parsed. A non-numeric string makes parseInt throw NumberFormatException.
            int total = 0;
            String totalResult = currentFeed.getCollResultTotalCount();
            if (totalResult == null && null != collResults && collResults.size() > 0)
            {
                for (CollResult collResult : collResults)
                {
                    if (collResult != null && collResult.getCount() != null)
                        total += collResult.getCount();
                }
            }
            else
                total = Integer.parseInt(totalResult == null ? "0" : totalResult);

            // Each bar is drawn as its option's count out of total; for example, an option with 3
            // votes out of 8 is drawn as 3 of 8.
            for (int i = 0; null != collResults && i < collResults.size(); i++)
            {
                CollResult currentCollResult = collResults.get(i);
                // Null options are skipped and a null count is drawn as 0, matching the summing
                // loop above.
                if (currentCollResult == null)
                    continue;
                int currentProgress = currentCollResult.getCount() == null ? 0 : currentCollResult.getCount();

                // Inflated without a parent, so the root layout attributes in the row XML are not
                // applied; addView gives the row the container's default layout params.
                View collRowLayout = LayoutInflater.from(context).inflate(R.layout.layout_coll_item, null);
                CollPollBarGraph roundProgressBar = collRowLayout.findViewById(R.id.roundProgressBar);
                String question = Utils.sanitizeHtmlStringOrReturn(currentCollResult.getContent());
                roundProgressBar.setProgressTitle(question);
                roundProgressBar.setProgress(currentProgress, total);
                roundProgressBar.setColorScheme();
                this.collResultLinearLayout.addView(collRowLayout);
            }
        }
    }

    /**
     * The divider and the counts row are always toggled together, so the divider never shows above
     * an empty area.
     */
    public void setActionCountContainerVisibility(int visibility)
    {
        this.actionCountDivider.setVisibility(visibility);
        this.actionCountContainer.setVisibility(visibility);
    }

    /**
     * The listener is expected to read the Feed back from the view's tag. The setters below tag
     * their views with a Feed, a position or a feed type, and a listener shared across them has to
     * cast to match.
     */
    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.boothNameTextView.setTag(currentFeed);
        this.boothNameTextView.setOnClickListener(onClickListener);
    }

    public void setCommentCountClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.commentCountTextView.setTag(currentFeed);
        this.commentCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Draws the number in black and the label in grey. The plural string is used only above 1, so
     * 1 shows "1" with action_comment and 5 shows "5" with header_comments. Locale.ENGLISH keeps
     * the digits ASCII on any device locale. count is unboxed, so it must not be null;
     * updateActionContainer only passes positive values.
     */
    public void setCommentCountText(Integer count)
    {
        if (this.commentCountTextView != null)
        {
            this.commentCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", count,
                (count > 1 ? this.context.getString(R.string.header_comments) : this.context.getString(R.string.action_comment)))));
        }
    }

    /**
     * Picks the colored icon when the user has commented on this post and the plain icon
     * otherwise.
     */
    public void setCommentFooterButtonStatus(boolean isCommented)
    {
        if (isCommented)
            this.commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        else
            this.commentFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
    }

    /**
     * The text and the button share one listener and carry the same Feed tag, so a tap on either
     * one is handled the same way.
     */
    public void setCommentFooterClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.commentFooterTextView.setTag(currentFeed);
        this.commentFooterButton.setTag(currentFeed);
        this.commentFooterTextView.setOnClickListener(onClickListener);
        this.commentFooterButton.setOnClickListener(onClickListener);
    }

    /**
     * Unlike the other content setters, this tags the view with the adapter position rather than
     * the Feed.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer currentPosition)
    {
        this.contentTextView.setTag(currentPosition);
        this.contentTextView.setOnClickListener(onClickListener);
    }

    /**
     * Hides the "more" view first on every bind. When a search query is present, its matches are
     * highlighted instead of links being added. LinkMovementMethod lets clickable spans in the
     * text respond to taps.
     */
    public void setFeedContent(String content, String queryString, Feed currentFeed)
    {
        this.setContentMoreVisibility(View.GONE);

        SpannableString spannableContent;
        if (queryString != null && !queryString.equals(""))
            spannableContent = FeedUtils.getQueryHighlightedContent(content, queryString);
        else
            spannableContent = SpannableString.valueOf(Utils.linkifyContent(this.context, content, false));

        this.contentTextView.setText(spannableContent);
        this.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Posted so that truncation runs after the next layout pass, when the line count is known.
        if (currentFeed.isMultipleQuestion() || currentFeed.isQuiz())
            this.contentTextView.post(() -> truncateContentText(currentFeed));
    }

    /**
     * Null or empty descriptions hide the view. Otherwise the text is built the same way as the
     * content, and truncation is posted for quiz and multi-question posts.
     */
    public void setFeedContentDescription(String description, String queryString, Feed currentFeed)
    {
        if (description != null && !description.isEmpty())
        {
            this.contentDescriptionTextView.setVisibility(View.VISIBLE);

            SpannableString spannableContent;
            if (queryString != null && !queryString.equals(""))
                spannableContent = FeedUtils.getQueryHighlightedContent(description, queryString);
            else
                spannableContent = SpannableString.valueOf(Utils.linkifyContent(this.context, description, false));

            this.contentDescriptionTextView.setText(spannableContent);

            if (currentFeed.isMultipleQuestion() || currentFeed.isQuiz())
                this.contentDescriptionTextView.post(() -> truncateContentDescription(currentFeed));
        }
        else
        {
            this.contentDescriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Tagged with the feed type String, not a Feed or position.
     */
    public void setFeedIconClickListener(View.OnClickListener onClickListener, String feedType)
    {
        this.feedIconImageView.setTag(feedType);
        this.feedIconImageView.setOnClickListener(onClickListener);
    }

    /**
     * Tagged with the adapter position as an Integer.
     */
    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int position)
    {
        this.feedOptionsImageView.setTag(position);
        this.feedOptionsImageView.setOnClickListener(onClickListener);
    }

    /**
     * The listener reads the tag only when the view is clicked, so setting it after the listener
     * still works.
     */
    public void setFeedViewResultButtonClickListener(View.OnClickListener onClickListener, int position)
    {
        this.viewResultTextView.setOnClickListener(onClickListener);
        this.viewResultTextView.setTag(position);
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.postedByTextView.setTag(currentFeed);
        this.postedByTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.seenByCountTextView.setTag(currentFeed);
        this.seenByCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same format as setCommentCountText: action_view is used for 0 or 1 and header_views above 1,
     * and count must be non-null.
     */
    public void setSeenByCountText(Integer count)
    {
        if (this.seenByCountTextView != null)
        {
            this.seenByCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", count,
                (count > 1 ? this.context.getString(R.string.header_views) : this.context.getString(R.string.action_view)))));
        }
    }

    public void setUpvoteCountClickListener(View.OnClickListener onClickListener, Feed currentFeed)
    {
        this.upvoteCountTextView.setTag(currentFeed);
        this.upvoteCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Same format as the other counts: action_upvote is used for 0 or 1 and action_upvotes above
     * 1, and count must be non-null.
     */
    public void setUpvoteCountText(Integer count)
    {
        if (this.upvoteCountTextView != null)
        {
            this.upvoteCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", count,
                (count > 1 ? this.context.getString(R.string.action_upvotes) : this.context.getString(R.string.action_upvote)))));
        }
    }

    /**
     * Keeps the toggle's checked state and its label in step, so that "upvoted" shows only when
     * the toggle is checked.
     */
    public void setUpvoteFooterButtonStatus(boolean isPushed)
    {
        this.upvoteFooterToggleButton.setChecked(isPushed);

        if (isPushed)
            Utils.setFormattedTextInTextView(this.upvoteFooterTextView, this.context.getString(R.string.action_upvoted));
        else
            Utils.setFormattedTextInTextView(this.upvoteFooterTextView, this.context.getString(R.string.action_upvote));
    }

    /**
     * Both upvote views share one listener and are tagged with the position rather than the Feed.
     */
    public void setUpvoteFooterClickListener(View.OnClickListener onClickListener, int position)
    {
        this.upvoteFooterTextView.setTag(position);
        this.upvoteFooterToggleButton.setTag(position);
        this.upvoteFooterToggleButton.setOnClickListener(onClickListener);
        this.upvoteFooterTextView.setOnClickListener(onClickListener);
    }

    /**
     * The counts row appears when at least one of these holds: upvotes above 0, comments above 0
     * while comments are enabled, or views above 0 when the user is the poster. Each count is then
     * shown or hidden on its own. The order matters: the upvote visibility is set before the
     * comment count checks it, and both are set before seen-by checks them, otherwise a dot would
     * follow the visibility left over from an earlier bind. Example: 2 upvotes, 0 comments and 7
     * views seen by the poster show "2 upvotes", then a dot and "7 views".
     */
    public void updateActionContainer(Feed currentFeed)
    {
        if (currentFeed != null)
        {
            // Only a value of exactly 1 disables comments; null or any other value leaves them
            // enabled.
            boolean isCommentsDisabled = (currentFeed.getIsCommentsDisabled() != null && currentFeed.getIsCommentsDisabled() == 1);

            if ((currentFeed.getPushes() != null && currentFeed.getPushes() > 0) || (!isCommentsDisabled && currentFeed.getComments() != null && currentFeed.getComments() > 0)
                || (currentFeed.getSeenByCount() != null && currentFeed.getSeenByCount() > 0 && this.getSeenByVisibility(currentFeed.getPostedById())))
            {
                this.setActionCountContainerVisibility(View.VISIBLE);

                if (currentFeed.getPushes() != null && currentFeed.getPushes() > 0)
                {
                    this.setUpvoteCountTextVisibility(View.VISIBLE);
                    this.setUpvoteCountText(currentFeed.getPushes());
                }
                else
                {
                    this.setUpvoteCountTextVisibility(View.GONE);
                }

                // Comments may be counted but still hidden when disabled.
                if (isCommentsDisabled || currentFeed.getComments() == null || currentFeed.getComments() <= 0)
                {
                    this.setCommentCountTextVisibility(View.GONE);
                }
                else
                {
                    this.setCommentCountTextVisibility(View.VISIBLE);
                    this.setCommentCountText(currentFeed.getComments());

                    // The comment count gets a leading dot only when the upvote count sits before
                    // it.
                    if (this.getUpvoteCountTextVisibility())
                    {
                        if (this.feedDotDrawable != null)
                        {
                            this.commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(this.feedDotDrawable,null, null, null);
                            // The padding is in pixels, as setCompoundDrawablePadding expects.
                            this.commentCountTextView.setCompoundDrawablePadding(12);
                        }
                        else
                        {
                            this.commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
                            this.commentCountTextView.setCompoundDrawablePadding(0);
                        }
                    }
                    else
                    {
                        // Clears a dot that an earlier bind may have left on this recycled view.
                        this.commentCountTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
                        this.commentCountTextView.setCompoundDrawablePadding(0);
                    }
                }

                if (currentFeed.getSeenByCount() != null && currentFeed.getSeenByCount() > 0 && this.getSeenByVisibility(currentFeed.getPostedById()))
                {
                    this.setSeenByCountTextVisibility(View.VISIBLE);
                    this.setSeenByCountText(currentFeed.getSeenByCount());

                    // Seen-by is last in the row, so it needs a dot if either earlier count is
                    // visible.
                    if (this.getCommentCountTextVisibility() || this.getUpvoteCountTextVisibility())
                    {
                        if (this.feedDotDrawable != null)
                        {
                            this.seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(this.feedDotDrawable,null, null, null);
                            this.seenByCountTextView.setCompoundDrawablePadding(12);
                        }
                        else
                        {
                            this.seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
                            this.seenByCountTextView.setCompoundDrawablePadding(0);
                        }
                    }
                    else
                    {
                        // With no visible count before it, seen-by must drop any dot left from a
                        // previous bind.
                        this.seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
                        this.seenByCountTextView.setCompoundDrawablePadding(0);
                    }
                }
                else
                {
                    this.setSeenByCountTextVisibility(View.GONE);
                }
            }
            else
            {
                this.setActionCountContainerVisibility(View.GONE);
            }

            // Multi-question posts hide the footer. Other posts show it, sync the upvote toggle,
            // and then hide just the comment footer when comments are disabled, which must come
            // after setFooterVisibility has made it visible.
            if (!currentFeed.isMultipleQuestion())
            {
                this.setFooterVisibility(View.VISIBLE);

                if (currentFeed.isPushed())
                    this.setUpvoteFooterButtonStatus(true);
                else
                    this.setUpvoteFooterButtonStatus(false);

                if (isCommentsDisabled)
                {
                    this.setCommentFooterVisibility(View.GONE);
                }
                else
                {
                    this.setCommentFooterVisibility(View.VISIBLE);

                    if (currentFeed.isCommented())
                        this.setCommentFooterButtonStatus(true);
                    else
                        this.setCommentFooterButtonStatus(false);
                }
            }
            else
            {
                this.setFooterVisibility(View.GONE);
            }
        }
        else
        {
            // A null feed hides both the counts row and the footer, so no values from the previous
            // bind stay on screen.
            this.setActionCountContainerVisibility(View.GONE);
            this.setFooterVisibility(View.GONE);
        }
    }

    private void setContentMoreVisibility(int visibility)
    {
        this.contentMoreTextView.setVisibility(visibility);
    }

    /**
     * Reads the state this bind has already set; updateActionContainer uses it to decide whether
     * the seen-by count needs a dot.
     */
    public boolean getCommentCountTextVisibility()
    {
        return (this.commentCountTextView.getVisibility() == View.VISIBLE);
    }

    /**
     * Used by updateActionContainer for the dot decisions, so it must be called after the upvote
     * count's visibility has been set for the current feed.
     */
    public boolean getUpvoteCountTextVisibility()
    {
        return (this.upvoteCountTextView.getVisibility() == View.VISIBLE);
    }

    public void setCommentCountTextVisibility(int visibility)
    {
        this.commentCountTextView.setVisibility(visibility);
    }

    /**
     * Toggles only the comment footer layout, leaving the upvote part of the footer as it is.
     */
    public void setCommentFooterVisibility(int visibility)
    {
        this.commentLinearLayout.setVisibility(visibility);
    }

    /**
     * Text goes through Utils.setFormattedTextInTextView, as the posted time and posted-by name
     * do.
     */
    public void setFeedBoothName(String boothName)
    {
        Utils.setFormattedTextInTextView(this.boothNameTextView, boothName);
    }

    public void setFeedIconResId(int resId)
    {
        this.feedIconImageView.setImageResource(resId);
    }

    public void setFeedOPtionsVisibility(int visibility)
    {
        this.feedOptionsImageView.setVisibility(visibility);
    }

    public void setFeedPostedTimeTextView(String postedTime)
    {
        Utils.setFormattedTextInTextView(this.postedTimeTextView, postedTime);
    }

    public void setFeedSharedWithDividerVisibility(int visibility)
    {
        this.sharedWithDivider.setVisibility(visibility);
    }

    public void setFeedSharedWithTextViewVisibility(int visibility)
    {
        this.sharedWithTextView.setVisibility(visibility);
    }

    public void setFeedStoryContainerVisibility(int visibility)
    {
        this.storyContainer.setVisibility(visibility);
    }

    public void setPostedByText(String postedByName)
    {
        Utils.setFormattedTextInTextView(this.postedByTextView, postedByName);
    }

    public void setSeenByCountTextVisibility(int visibility)
    {
        this.seenByCountTextView.setVisibility(visibility);
    }

    public void setUpvoteCountTextVisibility(int visibility)
    {
        this.upvoteCountTextView.setVisibility(visibility);
    }

}
