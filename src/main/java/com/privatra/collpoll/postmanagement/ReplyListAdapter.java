/*
 * Supplies list rows for reply comments, each showing the author name, linkified content,
 * formatted time and a rounded avatar. Tapping the name opens the filters screen for that author.
 * The options view is shown only on the current user's own replies and opens a modal popup.
 * Picking "Delete" there is forwarded to the hosting activity, which must implement
 * OnDeleteListener. setComments only replaces the list reference and raises no change notification
 * itself.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {

  /**
   * getCount and getItem read this list directly, so it must not be null.
   */
  private List<Comment>  comments;
  private Activity       activity;
  private LayoutInflater inflater;
  private OnDeleteListener deleteListener;

  interface OnDeleteListener {
    void onDeleteSelected(Comment comment);
  }

  ReplyListAdapter(Activity activity, List<Comment> comments) {
    this.activity = activity;
    this.comments = comments;
    inflater = LayoutInflater.from(activity);
    // Throws ClassCastException at construction if the activity does not implement
    // OnDeleteListener.
    deleteListener = (OnDeleteListener) activity;
  }

  private void onUserNameClicked(Comment comment, View view) {
    FeedUtils.startFiltersActivity(activity, 1, comment.getUkid(), comment.getName());
  }

  private void onOptionSelected(Comment comment, ListPopupWindow popupWindow,
                                AdapterView<?> parent,
                                View view, int position, long id) {

    // The option is chosen by its displayed text, not its position. Any text other than "Delete"
    // does nothing except close the popup.
    String option = ((TextView) view.findViewById(R.id.commentOptionsTextView)).getText().toString();
    switch (option) {
      case "Delete":
        deleteListener.onDeleteSelected(comment);
        break;
    }
    popupWindow.dismiss();
  }

  /**
   * Measures every row with unspecified width and height inside a throwaway FrameLayout and
   * returns the widest one. For example, rows measuring 120 and 180 give 180, and an empty adapter
   * gives 0.
   */
  private int measureContentWidth(ListAdapter listAdapter) {
    ViewGroup mMeasureParent = null;
    int maxWidth = 0;
    View itemView = null;
    int itemType = 0;

    final ListAdapter adapter = listAdapter;
    final int widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      final int positionType = adapter.getItemViewType(i);
      // When the view type changes, the reused row is dropped so getView never receives a
      // convertView of another type.
      if (positionType != itemType) {
        itemType = positionType;
        itemView = null;
      }

      // Created lazily, so an adapter with no items never allocates a parent.
      if (mMeasureParent == null) {
        mMeasureParent = new FrameLayout(activity);
      }

      // The previous row is passed back as convertView, so rows of the same type are measured by
      // reusing one view.
      itemView = adapter.getView(i, itemView, mMeasureParent);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);

      final int itemWidth = itemView.getMeasuredWidth();
      maxWidth = Math.max(maxWidth, itemWidth);
    }
    return maxWidth;
  }

  private void showOptionsMenu(View view, Comment comment) {
    final ListPopupWindow popupWindow = new ListPopupWindow(activity);

    popupWindow.setAnchorView(view);

    final CommentOptionsListAdapter commentOptionsListAdapter =
            new CommentOptionsListAdapter(activity, "reply");
    popupWindow.setAdapter(commentOptionsListAdapter);

    popupWindow.setDropDownGravity(Gravity.END);

    // The content width is the widest measured option row.
    popupWindow.setContentWidth(measureContentWidth(commentOptionsListAdapter));

    // Modal, so the popup takes touch input until it is dismissed.
    popupWindow.setModal(true);

    popupWindow.setOnItemClickListener((parent, optionView, position, id) ->
            onOptionSelected(comment, popupWindow, parent, optionView, position, id));

    popupWindow.show();
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = inflater.inflate(R.layout.reply_list_item, viewGroup, false);
    }

    Comment comment = comments.get(position);

    // A null entry returns the inflated or recycled row unchanged.
    if (comment != null) {
      TextView replyUserName = view.findViewById(R.id.replyUserNameTextView);
      replyUserName.setText(comment.getName());

      TextView replyContent = view.findViewById(R.id.replyContentTextView);
      String content = comment.getContent();
      if (content != null) {
        content = content.trim();
        // re-decode text whose UTF-8 bytes were read as ISO-8859-1
        content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
      }
      if (content != null) {
        replyContent.setText(Utils.linkifyContent(activity, content, false));
      } else
        replyContent.setText("");
      replyContent.setMovementMethod(LinkMovementMethod.getInstance());

      String time = comment.getTime();
      // When the time is null or formats to an empty string, the view keeps whatever text it
      // already had.
      if (time != null) {
        String formattedTime = Utils.formatDateTime(time);
        TextView replyPostedTime = view.findViewById(R.id.replyPostedTimeTextView);
        if (!formattedTime.equals("")) {
          replyPostedTime.setText(formattedTime);
        }
      }

      CircularImageView replyUserPic = view.findViewById(R.id.replyUserPicImageView);

      // The application context ties the load to the app's lifetime rather than the activity's.
      // The same icon serves as both placeholder and error image, and the corners are rounded with
      // a radius of 14 pixels.
      Glide.with(activity.getApplicationContext())
              .load(Utils.sanitizeUrl(comment.getPhoto()))
              .placeholder(R.mipmap.ic_indicator_profile_pic)
              .error(R.mipmap.ic_indicator_profile_pic)
              .transform(new RoundedCorners(14))
              .into(replyUserPic);

      // Listeners are set again on every bind, so a recycled row always acts on the comment it
      // currently shows.
      replyUserName.setOnClickListener(v -> onUserNameClicked(comment, v));

      TextView options = view.findViewById(R.id.replyOptionTextView);
      // The options view is visible only when the reply's ukid equals the logged-in user's ukid.
      if(comment.getUkid().equals(CollPollApplication.getInstance().getUser().getUkid())){
        options.setVisibility(View.VISIBLE);
      } else {
        options.setVisibility(View.GONE);
      }
      // The listener is attached even when the view is hidden, since a GONE view receives no
      // clicks.
      options.setOnClickListener(v -> onOptionsClicked(comment, v));
    }

    return view;
  }

  private void onOptionsClicked(Comment comment, View view) {
    showOptionsMenu(view, comment);
  }

  void setComments(List<Comment> comments) {
    this.comments = comments;
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public Object getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row position doubles as the id.
    return position;
  }
}
