/*
 * Binds one feed post that may carry several questions into a RecyclerView row: the constructor
 * looks up each child view once, and the public setters then fill them from a Feed each time the
 * row is bound. Listener setters for the call-to-action button, booth name and posted-by text
 * store the Feed as the view's tag, so one listener shared across rows can read back which post
 * was tapped. The answer button and the question-count line are shown only when the feed reports
 * multiple questions, and are set to GONE otherwise.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

class MultipleQuestionFeedViewHolder extends RecyclerView.ViewHolder {
    private TextView boothNameTextView;
    private LinearLayout storyContainer;
    private RoundedCornerImageView feedIconImageView;
    private TextView postedTimeTextView;
    private ImageView dropdownImageView;
    private TextView contentTextView;
    private TextView titleTextView;
    private TextView postedByTextView;
    private Button callToActionButton;
    private TextView metadataTextView;
    /**
     * The Activity passed to the constructor, kept for linkifying the description.
     */
    private Context context;

    public MultipleQuestionFeedViewHolder(View itemView, Activity context) {
        super(itemView);
        this.context = context;
        storyContainer = (LinearLayout) itemView.findViewById(R.id.storyContainer);
        feedIconImageView = (RoundedCornerImageView) itemView.findViewById(R.id
                .feedIconRoundedCornerImageView);
        boothNameTextView = (TextView) itemView.findViewById(R.id.feedBoothNameTextView);
        postedTimeTextView = (TextView) itemView.findViewById(R.id.feedPostedTimeTextView);
        dropdownImageView = (ImageView) itemView.findViewById(R.id.feedDropdownImageView);
        contentTextView = (TextView) itemView.findViewById(R.id.feedContentTextView);
        titleTextView = (TextView) itemView.findViewById(R.id.feedTitleTextView);
        postedByTextView = (TextView) itemView.findViewById(R.id.feedPostedByTextView);
        callToActionButton = (Button) itemView.findViewById(R.id.feedCallToActionButton);
        metadataTextView = (TextView) itemView.findViewById(R.id.feedMetadataTextView);
    }

    /**
     * The tag is set again on every bind because recycled rows move to other feeds; a stale tag
     * would send the click to the wrong post.
     */
    public void setCallToActionClickListener(View.OnClickListener clickListener, Feed feed) {
        callToActionButton.setTag(feed);
        callToActionButton.setOnClickListener(clickListener);
    }

    /**
     * GONE rather than INVISIBLE, so single-question posts keep no empty space for the button.
     */
    public void updateCallToAction(Feed feed) {
        if (feed.isMultipleQuestion()) {
            setCallToActionVisibility(View.VISIBLE);
            callToActionButton.setText("Answer now");
        } else {
            setCallToActionVisibility(View.GONE);
        }
    }

    /**
     * LinkMovementMethod is needed for the link spans made by linkifyContent to react to taps;
     * without it they show as links but do nothing.
     */
    public void setDescription(String content) {
        if (content != null && !content.isEmpty()) {
            SpannableString sp = SpannableString.valueOf(Utils.linkifyContent(context,
                    content, false));
            contentTextView.setText(sp);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * A count appears only for more than one question, so a list of 3 gives "3 Questions", while a
     * single question, an empty list or a null list hides the line. Locale.ENGLISH keeps the
     * digits in ASCII whatever the device locale.
     */
    public void updateQuestionCount(Feed feed) {
        if (feed.isMultipleQuestion() && feed.getQuestions() != null && feed.getQuestions().size() > 1) {
            setMetadataVisibility(View.VISIBLE);
            Utils.setFormattedTextInTextView(metadataTextView, String.format(Locale.ENGLISH,
                    "%d Questions", feed.getQuestions().size()));
        } else {
            setMetadataVisibility(View.GONE);
        }
    }

    public void setBoothNameClickListener(View.OnClickListener clickListener, Feed feed) {
        boothNameTextView.setTag(feed);
        boothNameTextView.setOnClickListener(clickListener);
    }

    /**
     * The difficulty tag is prefixed to the title, so tag "Hard" and title "Sets" give "Hard :
     * Sets". A tag alone becomes the whole title.
     */
    public void setFeedTitle(String title, String difficultyTag, String query) {

        // Stays null when both title and tag are empty or sanitizing fails, and setText(null) then
        // clears any title left by the row's previous feed.
        SpannableString spannableString = null;

        if ((title != null && !title.isEmpty()) || (difficultyTag != null && !difficultyTag.isEmpty()))
        {
            if (title != null && !title.isEmpty())
            {

                if (difficultyTag != null && !difficultyTag.isEmpty()){
                    title = difficultyTag + " : " + title;
                }
            }
            else
            {
                title = difficultyTag;
            }

            // A non-empty search query takes the highlighting path instead of HTML sanitizing.
            if (query != null && !query.equals(""))
            {
                spannableString = FeedUtils.getQueryHighlightedContent(title, query);
            }
            else
            {
                try {
                    String sanitizedString = Utils.sanitizeHtmlString(title);
                    spannableString = SpannableString.valueOf(sanitizedString);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        titleTextView.setText(spannableString);
    }

    public void setPostedByClickListener(View.OnClickListener clickListener, Feed feed) {
        postedByTextView.setTag(feed);
        postedByTextView.setOnClickListener(clickListener);
    }

    /**
     * The posted-as name wins when it is non-empty; otherwise the posted-by name is shown, even if
     * it is null.
     */
    public void setSharedByDetails(Feed feed) {
        String postedByName = feed.getPostedAsName() != null && !feed.getPostedAsName().isEmpty() ?
                feed.getPostedAsName() : feed.getPostedByName();
        setPostedByText(postedByName);
    }

    private void setCallToActionVisibility(int visibility) {
        callToActionButton.setVisibility(visibility);
    }

    private void setMetadataVisibility(int visibility) {
        metadataTextView.setVisibility(visibility);
    }

    private void setPostedByText(String postedBy) {
        Utils.setFormattedTextInTextView(postedByTextView, postedBy);
    }

    /**
     * Unlike the other listener setters, this one sets no tag, so the listener cannot get the Feed
     * from the view.
     */
    public void setDropdownClickListener(View.OnClickListener dropdownClickListener) {
        dropdownImageView.setOnClickListener(dropdownClickListener);
    }

    public void setFeedBoothName(String name) {
        Utils.setFormattedTextInTextView(boothNameTextView, name);
    }

    public void setFeedIconResId(int resId) {
        feedIconImageView.setImageResource(resId);
    }

    public void setFeedPostedTimeTextView(String dateTime) {
        Utils.setFormattedTextInTextView(postedTimeTextView, dateTime);
    }

    /**
     * The Android visibility constant is applied to the story container unchanged.
     */
    public void setFeedStoryContainerVisibility(int visibility) {
        storyContainer.setVisibility(visibility);
    }
}
