/*
 * Binds one poll, quiz or multi-question feed card in a RecyclerView list to its Feed data. The
 * constructor looks up each child view once and also reads the current user and a dot drawable.
 * The adapter then calls the public setters to fill text, toggle visibility and attach click
 * listeners. Most listeners carry the Feed, list position or picture string as the view's tag, so
 * one shared listener can tell which item was tapped. Long multi-question and quiz text is cut to
 * four lines by tasks posted to run after layout, and updateActionContainer resets the footer and
 * count views before showing only those the feed's kind, counts and author call for.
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
import com.privatra.collpoll.feedmanagement.dto.PollQuestion;

import java.util.List;
import java.util.Locale;

/**
 * ViewHolder whose fields are bound once in the constructor and then reused for whichever feed
 * item the list recycles it into.
 */
public class PollRecyclerView extends RecyclerView.ViewHolder {
    private ImageView dropdownImageView;
    private Button answerFooterButton;
    private LinearLayout shareLayout;
    private LinearLayout answerFooterLayout;
    private LinearLayout storyContainer;
    private RoundedCornerImageView feedIconImageView;
    private RelativeLayout actionCountContainer;
    private RelativeLayout headerContainer;
    private Context context;
    private ImageView shareFooterButton;
    private TextView boothNameTextView;
    private TextView headerTextView;
    private TextView postedTimeTextView;
    private TextView sharedWithTextView;
    private View sharedWithDivider;
    private View expiryTimeDivider;
    private TextView contentTextView;
    private TextView contentMoreTextView;
    private TextView contentDescriptionTextView;
    private TextView takeQuizTextView;
    private TextView initialQuestionTextView;
    private TextView shareFooterTextView;
    private TextView seenByCountTextView;
    private TextView polledCountTextView;
    private TextView answerCountTextView;
    private TextView answerFooterTextView;
    private TextView postedByTextView;
    private TextView expiryTimeTextView;
    private TextView questionCountTextView;
    private View actionCountDivider;
    private View answerFooterDivider;
    /**
     * Taken once at construction and compared with a feed's poster id to decide whether the viewer
     * wrote the post.
     */
    private User currentUser;
    /**
     * Leading dot drawn before the seen-by count only when the answer count is also shown, as a
     * separator between the two.
     */
    private Drawable dotDrawable;

    private final DisplayMetrics displayMetrics;

    public PollRecyclerView(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Read once here, so every later binding compares against the user returned when this
        // holder was created.
        currentUser = CollPollApplication.getInstance().getUser();
        dotDrawable = context.getResources().getDrawable(R.drawable.shape_feed_dot);
        headerContainer = itemView.findViewById(R.id.feedHeaderContainer);
        storyContainer = itemView.findViewById(R.id.storyContainer);
        headerTextView = itemView.findViewById(R.id.feedHeaderTextView);
        feedIconImageView = itemView.findViewById(R.id.feedIconRoundedCornerImageView);
        boothNameTextView = itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = itemView.findViewById(R.id.feedPostedTimeTextView);
        sharedWithDivider = itemView.findViewById(R.id.feedSharedWithDivider);
        expiryTimeDivider = itemView.findViewById(R.id.feedExpiryTimeDivider);
        sharedWithTextView = itemView.findViewById(R.id.feedSharedWithTextView);
        dropdownImageView = itemView.findViewById(R.id.feedDropdownImageView);
        contentTextView = itemView.findViewById(R.id.feedContentTextView);
        contentMoreTextView = itemView.findViewById(R.id.feedContentMoreTextView);
        contentDescriptionTextView = itemView.findViewById(R.id.feedContentDescriptionTextView);
        postedByTextView = itemView.findViewById(R.id.feedPostedByTextView);
        seenByCountTextView = itemView.findViewById(R.id.feedSeenByCountTextView);
        polledCountTextView = itemView.findViewById(R.id.feedPolledCountTextView);
        actionCountDivider = itemView.findViewById(R.id.feedActionCountDivider);
        actionCountContainer = itemView.findViewById(R.id.feedActionCountContainer);
        answerCountTextView = itemView.findViewById(R.id.feedAnswerCountTextView);
        expiryTimeTextView = itemView.findViewById(R.id.feedExpiryTimeTextView);
        answerFooterDivider = itemView.findViewById(R.id.feedAnswerFooterDivider);
        answerFooterLayout = itemView.findViewById(R.id.feedAnswerFooterRelativeLayout);
        answerFooterTextView = itemView.findViewById(R.id.feedAnswerFooterTextView);
        answerFooterButton = itemView.findViewById(R.id.feedAnswerFooterButton);
        shareLayout = itemView.findViewById(R.id.feedShareLinearLayout);
        shareFooterButton = itemView.findViewById(R.id.feedShareFooterButton);
        shareFooterTextView = itemView.findViewById(R.id.feedShareFooterTextView);
        takeQuizTextView = itemView.findViewById(R.id.feedTakeQuizTextView);
        initialQuestionTextView = itemView.findViewById(R.id.feedInitialQuestionTextView);
        questionCountTextView = itemView.findViewById(R.id.feedQuestionCountTextView);
        displayMetrics = context.getResources().getDisplayMetrics();
        // Enlarges the tappable area of the posted-by label, using the screen metrics read just
        // above.
        FeedUtils.expandTouchArea(postedByTextView, false, displayMetrics);
    }

    /**
     * Must run after layout, which is why setFeedContent posts it: getLineCount and getLayout
     * report nothing useful before the view is measured. When the text exceeds four lines and the
     * feed is not expanded, getLineEnd(3) gives the offset just past the fourth line. For example,
     * an end offset of 180 keeps characters 0 to 176 plus "...". The shared "more" label is then
     * shown.
     */
    private void truncateContent(final Feed feed) {
        if (contentTextView.getLineCount() > 4 && !feed.isExpanded()) {
            int availableWidth = contentTextView.getLayout().getLineEnd(3);
            // Assumes the fourth line ends at offset 3 or later; the spans set by setFeedContent
            // on the kept characters, highlighting and links, stay.
            CharSequence originalText = TextUtils.concat(contentTextView.getText().subSequence(0, availableWidth - 3), "...");
            contentTextView.setText(originalText);
            setContentMoreVisibility(View.VISIBLE);
        }
    }

    /**
     * Same four-line cut as truncateContent, applied to the description; it reveals the same
     * "more" label, so either text being long shows it.
     */
    private void truncateDescription(final Feed feed) {
        if (contentDescriptionTextView.getLineCount() > 4 && !feed.isExpanded()) {
            int availableWidth = contentDescriptionTextView.getLayout().getLineEnd(3);
            CharSequence originalText = TextUtils.concat(contentDescriptionTextView.getText().subSequence(0, availableWidth - 3), "...");
            contentDescriptionTextView.setText(originalText);
            setContentMoreVisibility(View.VISIBLE);
        }
    }

    /**
     * Divider and container always change together so no divider is left without the counts below
     * it.
     */
    public void setActionCountContainerVisibility(int visibility) {
        actionCountDivider.setVisibility(visibility);
        actionCountContainer.setVisibility(visibility);
    }

    /**
     * The feed goes in the tag so the shared listener can read it back from the clicked view.
     */
    public void setAnswerCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        answerCountTextView.setTag(feed);
        answerCountTextView.setOnClickListener(onClickListener);
    }

    /**
     * Count in black, then a grey label: the plural string for counts above 1 and the singular one
     * for 1, 0 or below. Locale.ENGLISH keeps the digits ASCII. A null count fails when unboxed in
     * the comparison.
     */
    public void setAnswerCountText(Integer answerCount) {
        if (answerCountTextView != null) {
            answerCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", answerCount,
                    answerCount > 1 ? context.getString(R.string.header_answers) : context.getString(R.string.action_answer))));
        }
    }

    /**
     * True picks the coloured comment icon; updateActionContainer passes the feed's isCommented
     * flag.
     */
    public void setAnswerFooterButtonStatus(boolean status) {
        if (status) {
            answerFooterButton.setBackgroundResource(R.mipmap.ic_action_comment_colored);
        } else {
            answerFooterButton.setBackgroundResource(R.mipmap.ic_action_comment);
        }
    }

    public void setAnswerFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        answerFooterLayout.setTag(feed);
        answerFooterLayout.setOnClickListener(onClickListener);
    }

    public void setBoothNameClickListener(View.OnClickListener onClickListener, Feed feed) {
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(onClickListener);
    }

    /**
     * Unlike the feed-tagged listeners, this one and the "more" listener carry the adapter
     * position, so the handler can look up and re-bind the item.
     */
    public void setContentExpandListener(View.OnClickListener onClickListener, Integer position) {
        contentTextView.setTag(position);
        contentTextView.setOnClickListener(onClickListener);
    }

    public void setContentMoreClickListener(View.OnClickListener onClickListener, Integer position) {
        contentMoreTextView.setTag(position);
        contentMoreTextView.setOnClickListener(onClickListener);
    }

    /**
     * Empty text or "0" hides both the expiry label and its divider; any other value is formatted
     * by Utils.formatExpiryTime. A null string fails on isEmpty.
     */
    public void setExpiryTimeTextTime(String time) {
        if (time.isEmpty() || time.equals("0")) {
            expiryTimeTextView.setVisibility(View.GONE);
            expiryTimeDivider.setVisibility(View.GONE);
        } else {
            expiryTimeTextView.setText(Utils.formatExpiryTime(time));
            expiryTimeTextView.setVisibility(View.VISIBLE);
            expiryTimeDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides "more" first so a recycled holder does not keep the label from its previous item;
     * truncateContent shows it again if needed. LinkMovementMethod makes link spans in the text
     * respond to taps.
     */
    public void setFeedContent(String feedContent, String queryText, final Feed feed) {
        setContentMoreVisibility(View.GONE);
        SpannableString formattedContent;
        // With a non-empty search query the highlighted text is shown in place of the linkified
        // one.
        if (queryText != null && !queryText.equals("")) {
            formattedContent = FeedUtils.getQueryHighlightedContent(feedContent, queryText);
        } else {
            formattedContent = SpannableString.valueOf(Utils.linkifyContent(context, feedContent, false));
        }
        contentTextView.setText(formattedContent);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Only multi-question and quiz feeds are cut; the posted task runs after the new text has
        // been laid out.
        if (feed.isMultipleQuestion() || feed.isQuiz()) {
            contentTextView.post(() -> truncateContent(feed));
        }

    }

    /**
     * Null or empty descriptions hide the view; otherwise it is built like the main content,
     * though no movement method is set here.
     */
    public void setFeedContentDescription(String feedContentDescription, String queryText, final Feed feed) {
        if (feedContentDescription == null || feedContentDescription.isEmpty()) {
            contentDescriptionTextView.setVisibility(View.GONE);
        } else {
            contentDescriptionTextView.setVisibility(View.VISIBLE);
            SpannableString formattedContent;
            if (queryText != null && !queryText.equals("")) {
                formattedContent = FeedUtils.getQueryHighlightedContent(feedContentDescription, queryText);
            } else {
                formattedContent = SpannableString.valueOf(Utils.linkifyContent(context, feedContentDescription, false));
            }
            contentDescriptionTextView.setText(formattedContent);
            if (feed.isMultipleQuestion() || feed.isQuiz()) {
                contentDescriptionTextView.post(() -> truncateDescription(feed));
            }
        }
    }

    /**
     * Tags the profile picture string rather than the feed, so the listener gets what it needs to
     * show the image.
     */
    public void setFeedIconClickListener(View.OnClickListener onClickListener, String profilePic) {
        feedIconImageView.setTag(profilePic);
        feedIconImageView.setOnClickListener(onClickListener);
    }

    public void setFeedOptionsClickListener(View.OnClickListener onClickListener, int position) {
        dropdownImageView.setTag(position);
        dropdownImageView.setOnClickListener(onClickListener);
    }

    /**
     * Listener and tag are set in the opposite order from the other setters; the order makes no
     * difference since neither call reads the other.
     */
    public void setFeedTakeQuizButtonClickListener(View.OnClickListener onClickListener, int position) {
        takeQuizTextView.setOnClickListener(onClickListener);
        takeQuizTextView.setTag(position);
    }

    public void setPostedByClickListener(View.OnClickListener onClickListener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountClickListener(View.OnClickListener onClickListener, Feed feed) {
        seenByCountTextView.setTag(feed);
        seenByCountTextView.setOnClickListener(onClickListener);
    }

    public void setSeenByCountText(Integer seenByCount) {
        if (seenByCountTextView != null) {
            seenByCountTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color=#000000>%d</font> <font color=#AAAAAA>%s</font>", seenByCount,
                    seenByCount > 1 ? context.getString(R.string.header_views) : context.getString(R.string.action_view))));
        }
    }

    public void setSharedFooterClickListener(View.OnClickListener onClickListener, Feed feed) {
        shareLayout.setTag(feed);
        shareLayout.setOnClickListener(onClickListener);
    }

    public void setTakeQuizButtonVisibility(Feed feed) {
        if (feed.isQuiz()) {
            takeQuizTextView.setVisibility(View.VISIBLE);
        } else {
            takeQuizTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Reset first so a recycled holder shows nothing from its last item, then choose one of three
     * kinds: multi-question, single poll with options, or a plain post whose comments are enabled.
     * After that the poster alone may get a seen-by count, and the container collapses when no
     * count is left visible. The polled-count view is not part of the reset.
     */
    public void updateActionContainer(Feed feed) {
        setAnswerFooterVisibility(View.GONE);
        actionCountContainer.setVisibility(View.GONE);
        initialQuestionTextView.setVisibility(View.GONE);
        questionCountTextView.setVisibility(View.GONE);
        shareLayout.setVisibility(View.VISIBLE);
        setAnswerCountVisibility(View.GONE);
        setSeenByCountTextVisibility(View.GONE);
        // A null feed leaves the card in the reset state.
        if (feed != null) {
            if (feed.isMultipleQuestion()) {
                List<PollQuestion> questions = feed.getQuestions();
                if (questions != null && questions.size() > 0) {
                    // The first question is previewed for multi-question feeds that are not
                    // quizzes; four questions give "Q1: <text>" and "3 more questions".
                    if (questions.get(0).getText() != null && !feed.isQuiz()) {
                        initialQuestionTextView.setVisibility(View.VISIBLE);
                        Utils.setFormattedTextInTextView(initialQuestionTextView, String.format(Locale.ENGLISH, "Q%d: %s", 1, questions.get(0).getText()));
                        if (questions.size() > 1) {
                            questionCountTextView.setVisibility(View.VISIBLE);
                            Utils.setFormattedTextInTextView(questionCountTextView, String.format(Locale.ENGLISH, "%d more questions", questions.size() - 1));
                        }
                    }
                    // Responders present: show how many answered. None, with no known user or
                    // poster or when the viewer is the poster: hide the line. Otherwise invite the
                    // viewer to answer first.
                    if (feed.getMultipleQuestionResponders() != null && feed.getMultipleQuestionResponders().size() > 0) {
                        Utils.setFormattedTextInTextView(polledCountTextView, String.format(Locale.ENGLISH, "%d %s", feed.getMultipleQuestionResponders().size(), context.getString(R.string.feed_list_action_answered)));
                    } else if (currentUser == null || currentUser.getUkid() == null || feed.getPostedById() == null || currentUser.getUkid().equals(feed.getPostedById())) {
                        setPolledCountVisibility(View.GONE);
                    } else {
                        Utils.setFormattedTextInTextView(polledCountTextView, context.getString(R.string.feed_list_first_to_answer));
                    }
                }
            } else if (feed.getOptions() != null && feed.getOptions().size() > 0) {
                if (feed.getResponses() != null && feed.getResponses() > 0) {
                    Utils.setFormattedTextInTextView(polledCountTextView, String.format(Locale.ENGLISH, "%d %s", feed.getResponses(), context.getString(R.string.feed_list_action_polled)));
                } else if (currentUser == null || currentUser.getUkid() == null || feed.getPostedById() == null || currentUser.getUkid().equals(feed.getPostedById())) {
                    setPolledCountVisibility(View.GONE);
                } else {
                    polledCountTextView.setText(context.getString(R.string.feed_list_first_to_poll));
                }
                shareLayout.setVisibility(View.GONE);
            } else if (feed.getIsCommentsDisabled() == null || feed.getIsCommentsDisabled() == 0) {
                setAnswerFooterVisibility(View.VISIBLE);
                // Any comment shows the count row and its text; otherwise the answer count stays
                // hidden and the first-to-answer invite goes to a viewer who is not the poster.
                if (feed.getComments() != null && feed.getComments() > 0) {
                    setActionCountContainerVisibility(View.VISIBLE);
                    setAnswerCountVisibility(View.VISIBLE);
                    setAnswerCountText(feed.getComments());
                } else {
                    setAnswerCountVisibility(View.GONE);
                    if (currentUser == null || currentUser.getUkid() == null || feed.getPostedById() == null || currentUser.getUkid().equals(feed.getPostedById())) {
                        setPolledCountVisibility(View.GONE);
                    } else {
                        Utils.setFormattedTextInTextView(polledCountTextView, context.getString(R.string.feed_list_first_to_answer));
                    }
                }
                if (feed.isCommented()) {
                    setAnswerFooterButtonStatus(true);
                } else {
                    setAnswerFooterButtonStatus(false);
                }
            }

            // Seen-by counts are shown only to the post's author, and only when the dot drawable
            // loaded.
            if (currentUser != null && currentUser.getUkid() != null && feed.getPostedById() != null && currentUser.getUkid().equals(feed.getPostedById()) && dotDrawable != null) {
                if (feed.getSeenByCount() != null && feed.getSeenByCount() > 0) {
                    setActionCountContainerVisibility(View.VISIBLE);
                    setSeenByCountTextVisibility(View.VISIBLE);
                    setSeenByCountText(feed.getSeenByCount());
                    // Relies on the answer count visibility set earlier in this method, so the
                    // branches above must run first; padding is 12 pixels.
                    if (isAnswerCountVisible()) {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(dotDrawable, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(12);
                    } else {
                        seenByCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        seenByCountTextView.setCompoundDrawablePadding(0);
                    }
                }
            }
            // The count row can be turned on in the comments branch and then still hold nothing if
            // the seen-by count is not shown; this final check hides it in that case.
            if (!isAnswerCountVisible() && !isSeenByCountVisible()) {
                setActionCountContainerVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the view's live visibility, so the result depends on the calls made before it in
     * updateActionContainer.
     */
    private boolean isAnswerCountVisible() {
        return answerCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * Same live-visibility check for the seen-by count, used in the final collapse of the count
     * row.
     */
    private boolean isSeenByCountVisible() {
        return seenByCountTextView.getVisibility() == View.VISIBLE;
    }

    private void setAnswerCountVisibility(int visibility) {
        answerCountTextView.setVisibility(visibility);
    }

    /**
     * Shared by both truncate methods and by setFeedContent's reset.
     */
    private void setContentMoreVisibility(int visibility) {
        contentMoreTextView.setVisibility(visibility);
    }

    private void setAnswerFooterVisibility(int visibility) {
        answerFooterLayout.setVisibility(visibility);
    }

    /**
     * Only hides here; no branch of updateActionContainer makes the polled count visible again.
     */
    private void setPolledCountVisibility(int visibility) {
        polledCountTextView.setVisibility(visibility);
    }

    /**
     * Booth name, posted time and posted-by text all go through the same Utils helper.
     */
    public void setFeedBoothName(String name) {
        Utils.setFormattedTextInTextView(boothNameTextView, name);
    }

    public void setFeedIconResId(int resId) {
        feedIconImageView.setImageResource(resId);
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

    public void setPostedByText(String text) {
        Utils.setFormattedTextInTextView(postedByTextView, text);
    }

    /**
     * Changes only this label; the count row and the leading dot are left as they are.
     */
    public void setSeenByCountTextVisibility(int visibility) {
        seenByCountTextView.setVisibility(visibility);
    }

}
