/*
 * Holds one comment row of a RecyclerView and fills it from a Comment's fields as the adapter
 * calls its setters for each bind. Text setters skip null or empty input, and the reply count and
 * posted time setters also show or hide their views. The click setters tag each view with its
 * Comment, so one shared listener can tell which comment was tapped. The options view also
 * receives the row position as its id and is shown only on the current user's own comments. The
 * activity context is used for string resources, link building and image loading.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.dto.User;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

class CommentViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private TextView userNameTextView;
    private TextView contentTextView;
    private CircularImageView userPicImageView;
    private TextView replyButtonTextView;
    private TextView replyCountTextView;
    private TextView postedTimeTextView;
    private TextView optionsTextView;

    /**
     * All views are looked up once here. The setters assume every one of these ids exists in the
     * row layout; only setTextIfNotEmpty tolerates a null view.
     */
    public CommentViewHolder(View itemView, Activity context) {
        super(itemView);
        this.context = context;

        this.userNameTextView = itemView.findViewById(R.id.commentUserNameTextView);
        this.contentTextView = itemView.findViewById(R.id.commentContentTextView);
        this.replyButtonTextView = itemView.findViewById(R.id.replyButtonTextView);
        this.userPicImageView = itemView.findViewById(R.id.commentUserPicImageView);
        this.optionsTextView = itemView.findViewById(R.id.commentOptionsTextView);
        this.replyCountTextView = itemView.findViewById(R.id.commentReplyCountTextView);
        this.postedTimeTextView = itemView.findViewById(R.id.commentPostedTimeTextView);
    }

    /**
     * On null or empty text the view keeps whatever it already shows, which on a recycled row is
     * the previous comment's value.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (textView != null && text != null && !text.isEmpty()) {
            textView.setText(text);
        }
    }

    public void setUserName(String userName) {
        this.setTextIfNotEmpty(this.userNameTextView, userName);
    }

    public void setContent(String content) {
        if (content != null) {
            // Surrounding whitespace is trimmed before re-decoding, so only the remaining
            // characters are converted.
            content = content.trim();
            // Re-decode text whose UTF-8 bytes were read as ISO-8859-1
            content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        // Null content is written as an empty string instead of being skipped, so a recycled row
        // never shows the previous comment's text.
        if (content != null) {
            this.contentTextView.setText(Utils.linkifyContent(context, content, false));
        } else {
            this.contentTextView.setText("");
        }
    }

    private void setPostedTimeVisibility(int visibility) {
        this.postedTimeTextView.setVisibility(visibility);
    }

    private void setReplyCountVisibility(int visibility) {
        this.replyCountTextView.setVisibility(visibility);
    }

    public void setReplyCount(Integer replyCount) {
        if (replyCount != null && replyCount > 0) {
            this.setReplyCountVisibility(View.VISIBLE);
            // For a count of 3 the text is the action_view string, then "3", then the
            // comment_tag_replies string. For a count of 1 the last part is comment_action_reply
            // instead.
            this.replyCountTextView.setText(String.format(Locale.ENGLISH, "%s %d %s",
                    context.getString(R.string.action_view),
                    replyCount,
                    replyCount > 1 ? context.getString(R.string.comment_tag_replies) : context.getString(R.string.comment_action_reply)));
        } else {
            // A null, zero or negative count removes the link entirely.
            this.setReplyCountVisibility(View.GONE);
        }
    }

    public void setOptions(View.OnClickListener onClickListener, Comment comment, int position) {
        // The view id carries the item position to the listener
        this.optionsTextView.setId(position);
        // The Comment tag lets the listener act on the tapped comment without looking it up again.
        this.optionsTextView.setTag(comment);
        this.optionsTextView.setOnClickListener(onClickListener);
    }

    public void updateOptionsVisibility(Comment comment) {
        User user = CollPollApplication.getInstance().getCurrentUser();
        // Both the comment's ukid and the current user must be non-null here. Options appear only
        // when the two ukids match.
        if (comment.getUkid().equals(user.getUkid())) {
            this.optionsTextView.setVisibility(View.VISIBLE);
        } else {
            this.optionsTextView.setVisibility(View.GONE);
        }
    }

    public void setPostedTime(String timeInUTC) {
        // A null time hides the field; any other value is formatted with Utils.formatDateTime
        // before display.
        if (timeInUTC != null) {
            this.setPostedTimeVisibility(View.VISIBLE);
            this.setTextIfNotEmpty(this.postedTimeTextView, Utils.formatDateTime(timeInUTC));
        } else {
            this.setPostedTimeVisibility(View.GONE);
        }
    }

    /**
     * The tag tells the shared listener which comment the reply is for.
     */
    public void setReplyClickListener(View.OnClickListener onClickListener, Comment comment) {
        this.replyButtonTextView.setTag(comment);
        this.replyButtonTextView.setOnClickListener(onClickListener);
    }

    public void setReplyCountClickListener(View.OnClickListener onClickListener, Comment comment) {
        this.replyCountTextView.setTag(comment);
        this.replyCountTextView.setOnClickListener(onClickListener);
    }

    public void setUserNameClickListener(View.OnClickListener onClickListener, Comment comment) {
        this.userNameTextView.setTag(comment);
        this.userNameTextView.setOnClickListener(onClickListener);
    }

    public void loadUserPic(String url) {
        // A null or empty url loads nothing, so a recycled row keeps its old picture. A failed
        // load falls back to the same profile indicator used as the placeholder.
        if (url != null && !url.isEmpty()) {
            Glide.with(this.context.getApplicationContext()).load(Utils.sanitizeUrl(url))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(this.userPicImageView);
        }
    }
}
