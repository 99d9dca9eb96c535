/*
 * Backs a ListView of comments on a feed post and lets the current user act on their own comments.
 * getView fills a recycled row through a view holder and wires its clicks. A tap on the user's
 * name opens a filters screen, the reply and reply-count links open the reply screen, and the
 * options link opens a popup whose menu comes from CommentOptionsListAdapter. Choosing Edit starts
 * the edit screen for a result. Choosing Delete shows a progress dialog and calls the delete API
 * with this adapter as the ResponseListener. On a true "res" the success callback removes the row
 * whose index showOptionsMenu stored in the position field, then tells the host activity through
 * OnCommentActionListener.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListAdapter extends BaseAdapter implements ResponseListener {

    public static final String TAG = CommentListAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    private List<Comment> comments;
    private Activity activity;
    private String postType;
    private User currentUser;
    /**
     * Index of the comment whose options popup was last opened, set by showOptionsMenu and read by
     * onSuccessResponse to pick the row to remove. A delete therefore removes the row at whatever
     * index this holds when the response arrives.
     */
    private int position;
    private ProgressDialog progressDialog;
    private Feed feed;
    private OnCommentActionListener actionListener;

    /**
     * The activity must implement OnCommentActionListener, or the cast below throws
     * ClassCastException. The error callbacks also cast it to AbstractActivity. The current user
     * is read once here and used for every row's ownership check.
     */
    CommentListAdapter(Activity activity, List<Comment> comments, String postType, Feed feed) {
        this.comments = comments;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.postType = postType;
        this.currentUser = CollPollApplication.getInstance().getUser();
        this.feed = feed;
        progressDialog = new ProgressDialog(activity);
        actionListener = (OnCommentActionListener) activity;
    }

    /**
     * The dialog stays up until one of the three ResponseListener callbacks dismisses it, since
     * this adapter is passed as the listener.
     */
    private void deleteComment(Comment comment) {
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.show();
        PostManagementApiService.deleteComment(postType, comment.getId(), feed.getId(),
                                               com.privatra.collpoll.common.Utils.getToken(activity), this, activity);
    }

    private void openEditComment(Comment comment) {
        Intent intent = new Intent(activity, EditCommentActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("feedId", feed.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result is delivered to the host activity's onActivityResult under
        // REQUEST_CODE_EDIT_COMMENT_ACTIVITY, not to this adapter.
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_COMMENT_ACTIVITY);
    }

    /**
     * The row index must be stored before the popup opens, because the option callbacks do not
     * receive it and onSuccessResponse reads it later.
     */
    private void showOptionsMenu(int position, Comment comment, View view) {
        this.position = position;

        showOptionsPopup(view, comment);
    }

    private void openUserFilters(Comment comment, View view) {
        FeedUtils.startFiltersActivity(activity, 1, comment.getUkid(), comment.getName());
    }

    /**
     * Inflates and caches the row views only when convertView is null; otherwise it reuses the
     * holder stored in the tag. Every visibility, text and listener is set again on each call
     * because a recycled row still carries the previous comment's state. A null entry in the list
     * leaves the recycled row's old content in place.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comment_list_item, parent, false);

            commentViewHolder = new CommentViewHolder();
            commentViewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.commentUserNameTextView);
            commentViewHolder.contentTextView = (TextView) convertView.findViewById(R.id.commentContentTextView);
            commentViewHolder.replyTextView = (TextView) convertView.findViewById(R.id.replyButtonTextView);
            commentViewHolder.userPicImageView = (CircularImageView) convertView.findViewById(R.id.commentUserPicImageView);
            commentViewHolder.optionsTextView = (TextView) convertView.findViewById(R.id.commentOptionsTextView);
            commentViewHolder.replyCountTextView = (TextView) convertView.findViewById(R.id.commentReplyCountTextView);
            commentViewHolder.postedTimeTextView = (TextView) convertView.findViewById(R.id.commentPostedTimeTextView);

            convertView.setTag(commentViewHolder);
        } else {
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = comments.get(position);
        if (comment != null) {
            commentViewHolder.userNameTextView.setText(comment.getName());

            //Show the options for only user's comments
            if (comment.getUkid().equals(currentUser.getUkid())) {
                commentViewHolder.optionsTextView.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.optionsTextView.setVisibility(View.GONE);
            }

            // The listener is set even when the link is hidden, and the lambda captures this
            // call's position and comment so a recycled row acts on its new comment.
            commentViewHolder.optionsTextView.setOnClickListener(view -> showOptionsMenu(position, comment, view));

            String commentContentString = comment.getContent();
            if (commentContentString != null) {
                commentContentString = commentContentString.trim();
                // Re-decode the ISO 8859-1 bytes of the content as UTF-8
                commentContentString = new String(commentContentString.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            if (commentContentString != null) {
                commentViewHolder.contentTextView.setText(
                        Utils.linkifyContent(activity, commentContentString, false));
            } else {
                commentViewHolder.contentTextView.setText("");
            }
            commentViewHolder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // A recycled row may have been hidden by an earlier comment without a time, so the
            // view is made visible again before its text is set.
            if (comment.getTime() != null) {
                if (commentViewHolder.postedTimeTextView.getVisibility() == View.GONE) {
                    commentViewHolder.postedTimeTextView.setVisibility(View.VISIBLE);
                }
                commentViewHolder.postedTimeTextView.setText(Utils.formatDateTime(comment.getTime()));
            } else {
                commentViewHolder.postedTimeTextView.setVisibility(View.GONE);
            }

            if (comment.getReplies() != null && comment.getReplies() > 0) {
                if (commentViewHolder.replyCountTextView.getVisibility() == View.GONE) {
                    commentViewHolder.replyCountTextView.setVisibility(View.VISIBLE);
                }
                // Builds the text from a leading space, the view label, the count and a word
                // chosen by count. For example, 3 replies gives " <action_view> 3
                // <comment_tag_replies>", and 1 reply uses comment_action_reply instead. A null or
                // zero count hides the view.
                commentViewHolder.replyCountTextView.setText(String.format(Locale.ENGLISH, " %s %d %s", activity.getString(R.string.action_view), comment.getReplies(), comment.getReplies() > 1 ? activity.getString(R.string.comment_tag_replies) : activity.getString(R.string.comment_action_reply)));
            } else {
                commentViewHolder.replyCountTextView.setVisibility(View.GONE);
            }

            // The reply-count link and the reply button lead to the same screen.
            commentViewHolder.replyCountTextView.setOnClickListener(view -> onReplyCountClick(comment, view));

            commentViewHolder.replyTextView.setOnClickListener(view -> onReplyClick(comment, view));

            ((RequestBuilder) ((RequestBuilder) Glide.with(activity.getApplicationContext())
                 .load(com.privatra.collpoll.common.Utils.sanitizeUrl(comment.getPhoto()))
                 .placeholder(R.mipmap.ic_indicator_profile_pic))
                 .error(R.mipmap.ic_indicator_profile_pic))
                 .into(commentViewHolder.userPicImageView);

            commentViewHolder.userNameTextView.setOnClickListener(view -> openUserFilters(comment, view));
        }

        return convertView;
    }

    private void onReplyCountClick(Comment comment, View view) {
        openReplyActivity(comment);
    }

    private void onReplyClick(Comment comment, View view) {
        openReplyActivity(comment);
    }

    private void openReplyActivity(Comment comment) {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("feedId", feed.getId());
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_REPLY_ACTIVITY);
    }

    /**
     * Finds the widest item the popup will show by measuring each adapter view with unspecified
     * width and height specs inside a throwaway FrameLayout. A view is reused across positions
     * only while the view type stays the same. CommentOptionsListAdapter always reports type 0, so
     * one view is refilled for every option. An adapter with no items gives 0.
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
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(activity);
            }

            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            maxWidth = Math.max(maxWidth, itemWidth);
        }

        return maxWidth;
    }

    /**
     * Measuring the content first lets the popup be exactly as wide as its widest option instead
     * of matching the anchor's width. Modal mode makes a tap outside the popup dismiss it.
     */
    private void showOptionsPopup(View view, Comment comment) {
        final ListPopupWindow popupWindow = new ListPopupWindow(activity);
        popupWindow.setAnchorView(view);

        final CommentOptionsListAdapter commentOptionsListAdapter = new CommentOptionsListAdapter(activity, "comment");

        popupWindow.setAdapter(commentOptionsListAdapter);
        popupWindow.setDropDownGravity(Gravity.END);

        int width = measureContentWidth(commentOptionsListAdapter);
        popupWindow.setContentWidth(width);

        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, optionView, position, id) -> onOptionSelected(comment, popupWindow, parent, optionView, position, id));
        popupWindow.show();
    }

    /**
     * Selects the action by the visible label text, so the comment_options string array must hold
     * exactly "Edit" and "Delete". Any other label, including a translated one, runs nothing and
     * only closes the popup.
     */
    private void onOptionSelected(Comment comment, ListPopupWindow popupWindow, AdapterView<?> parent, View optionView, int position, long id) {
        TextView optionTextView = optionView.findViewById(R.id.commentOptionsTextView);
        String optionText = optionTextView.getText().toString();

        switch (optionText) {
            case "Edit": {
                openEditComment(comment);
                break;
            }

            case "Delete": {
                deleteComment(comment);
                break;
            }
        }

        popupWindow.dismiss();
    }

    /**
     * Every error response is reported as a failed delete, since deleteComment is the only place
     * in this adapter that passes it as a listener. The activity must still be alive before a
     * dialog can be shown on it.
     */
    @Override
    public void onErrorResponse(VolleyError error, String s) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (error.getMessage() != null) {
            LoggerUtil.i(TAG, error.getMessage());
        }
        if (((AbstractActivity) activity).isActivityAlive()) {
            AlertUtil.getAlertDialog(activity, activity.getResources().getString(R.string.comment_delete_failure), activity.getResources().getString(R.string.server_error), activity.getResources().getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onNoNetworkConnection(String s) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (((AbstractActivity) activity).isActivityAlive()) {
            // The try-again button is bound to dismissDialog, so tapping it only closes the alert.
            AlertUtil.getAlertDialog(activity, activity.getResources().getString(R.string.comment_delete_failure), activity.getResources().getString(R.string.network_not_available_error), activity.getResources().getString(android.R.string.ok)).setPositiveButton(R.string.try_again, CommentListAdapter::dismissDialog).show();
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        try {
            JSONObject data = new JSONObject(response);
            // Only a true "res" removes the row; a missing key or bad JSON throws JSONException,
            // which is printed and reported to the user, leaving the list as it was.
            if (data.getBoolean("res")) {
                // Removes the row at the index stored by showOptionsMenu, not the index of the
                // deleted comment's id. The listener is told before the list is redrawn.
                comments.remove(position);
                Toast.makeText(activity, R.string.comment_deleted, Toast.LENGTH_SHORT).show();
                actionListener.isCommentUpdated(true);
                notifyDataSetChanged();
            } else {
                Toast.makeText(activity, R.string.server_false_response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
        }


    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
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
        // The id is the row index, so it shifts when an earlier comment is removed; the adapter
        // does not report stable ids.
        return position;
    }

    /**
     * Replaces the backing list without notifying, so the caller must call notifyDataSetChanged
     * for the ListView to redraw.
     */
    public void addCardList(List<Comment> cards)
    {
        this.comments = cards;
    }

    /**
     * Implemented by the host activity, which is told after a comment is deleted.
     */
    public interface OnCommentActionListener {
        void isCommentUpdated(boolean isUpdated);
    }

    private class CommentViewHolder {
        TextView userNameTextView;
        TextView contentTextView;
        CircularImageView userPicImageView;
        TextView optionsTextView;
        TextView postedTimeTextView;
        TextView replyCountTextView;
        TextView replyTextView;
    }
}
