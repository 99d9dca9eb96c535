/*
 * Binds one comment on a request: the commenter's name, avatar, posted time, and content with
 * links made clickable. The name view is tagged with the user id, so the listener from
 * setCommentedNameClickListener can open the right user. Each setter is independent and can be
 * called in any order during a bind.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

public class RequestDetailsCommentViewHolder extends RecyclerView.ViewHolder {
  private final Activity activity;
  private TextView userNameText;
  private TextView contentText;
  private CircularImageView userPicImage;
  private TextView postedTimeText;

  public RequestDetailsCommentViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    this.userNameText = itemView.findViewById(R.id.commentUserNameTextView);
    this.contentText = itemView.findViewById(R.id.commentContentTextView);
    this.userPicImage = itemView.findViewById(R.id.commentUserPicImageView);
    this.postedTimeText = itemView.findViewById(R.id.commentPostedTimeTextView);
  }

  /**
   * Sanitizes the content first, then passes it to Utils.linkifyContent to build the text shown.
   */
  public void setCommentedContent(String content) {
    content = Utils.sanitizeHtmlStringOrReturn(content);
    this.contentText.setText(Utils.linkifyContent(activity, content, false));
  }

  /**
   * Hides the time view when no time is given, so no stale time remains on a recycled holder.
   */
  public void setCommentedTime(String time) {
    if (time != null) {
      postedTimeText.setVisibility(View.VISIBLE);
      postedTimeText.setText(Utils.getReadableTimeStamp(time));
    } else {
      postedTimeText.setVisibility(View.GONE);
    }
  }

  public void setCommentedUserName(String name, int userId) {
    this.userNameText.setTag(userId);
    this.userNameText.setText(Utils.sanitizeHtmlStringOrReturn(name));
  }

  public void setCommentedUserPic(String userPicUrl) {
    // A null URL shows the default profile picture.
    if (userPicUrl != null) {
      // Glide shows the default picture while loading and if the load fails.
      Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(userPicUrl))
          .placeholder(R.mipmap.ic_indicator_profile_pic).error(R.mipmap.ic_indicator_profile_pic)
          .into(userPicImage);
    } else {
      // Clearing cancels any load still pending from this holder's previous row, so it cannot
      // replace the default picture later.
      Glide.with(activity.getApplicationContext()).clear(userPicImage);
      userPicImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
    }
  }

  public void setCommentedNameClickListener(View.OnClickListener onClickListener) {
    this.userNameText.setOnClickListener(onClickListener);
  }
}
