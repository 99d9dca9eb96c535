/*
 * A ListView adapter that shows ServiceRequestComment items in comment_list_item rows and reuses
 * recycled row views. Each bind hides the reply, options and reply-count controls, fixes the
 * comment text's encoding and links, shows the time when one is known, loads the commenter photo
 * with Glide, and makes the name open the filters screen. addServiceRequestCardList swaps the
 * backing list, and a null list counts as zero rows.
 */
package com.privatra.collpoll.servicerequest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestComment;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ServiceRequestCommentListAdapter extends BaseAdapter {
    public static final String TAG = ServiceRequestCommentListAdapter.class.getSimpleName();
    private Activity activity;

    private LayoutInflater inflater;

    private List<ServiceRequestComment> comments;

    private String userName;
    /**
     * The given list is kept by reference, so changes made by the caller appear on the next redraw
     * after the adapter is notified.
     */
    public ServiceRequestCommentListAdapter(Activity activity, List<ServiceRequestComment> comments, String userName) {
        this.activity = activity;
        this.comments = comments;
        inflater = LayoutInflater.from(activity);
        this.userName = userName;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view state below is set in both branches; otherwise a reused
        // row would keep another comment's time, photo or click target.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.comment_list_item, parent, false);
        final ServiceRequestComment comment = comments.get(i);
        // A null comment leaves a recycled row showing whatever it last displayed.
        if (comment != null) {
            TextView commentUserName = (TextView) convertView
                    .findViewById(R.id.commentUserNameTextView);
            TextView commentContent = (TextView) convertView
                    .findViewById(R.id.commentContentTextView);
            TextView replyTextView = (TextView) convertView
                    .findViewById(R.id.replyButtonTextView);
            ImageView commentUserPicImageView = (ImageView) convertView
                    .findViewById(R.id.commentUserPicImageView);
            TextView optionsView = (TextView) convertView.findViewById(R.id.commentOptionsTextView);
            TextView numReplies = (TextView) convertView.findViewById(R.id.commentReplyCountTextView);
            TextView commentPostedTimes = (TextView) convertView.findViewById(R.id.commentPostedTimeTextView);
            // These controls are hidden on every bind because a reused row may come from a layout
            // state where they were shown.
            replyTextView.setVisibility(View.GONE);
            optionsView.setVisibility(View.GONE);
            numReplies.setVisibility(View.GONE);
            commentUserName.setText(comment.getCommenterName());

            String content = comment.getComment();
            if (content != null) {
                content = content.trim();
                // Each character is turned back into its Latin-1 byte, and the bytes are decoded
                // as UTF-8. This repairs text whose UTF-8 bytes were read as Latin-1: "Ã©" (bytes
                // C3 A9) becomes "é". Characters outside Latin-1 become '?' first.
                content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }

            // Content that is null leaves the row blank instead of keeping a recycled row's text.
            if (content != null)
                commentContent.setText(Utils.linkifyContent(activity, content, false));
            else
                commentContent.setText("");
            //setting posted time
            if(comment.getCreatedTimestamp() != null) {
                // The time is formatted and shown only when a timestamp exists; otherwise the view
                // is hidden.
                commentPostedTimes.setText(Utils.formatDateTime(comment.getCreatedTimestamp()));
                commentPostedTimes.setVisibility(View.VISIBLE);
            }
            else
                commentPostedTimes.setVisibility(View.GONE);

            // With no photo URL, any pending load is cleared and the default profile picture is shown.
            if (comment.getCommenterPhotoUrl() != null) {
                // The profile icon is shown while the image loads and if the load fails, and the
                // image gets rounded corners of radius 14.
                Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(comment.getCommenterPhotoUrl())).placeholder(R.mipmap.ic_indicator_profile_pic).error(R.mipmap.ic_indicator_profile_pic).transform(new RoundedCorners(14)).into(commentUserPicImageView);
            } else {
                Glide.with(activity.getApplicationContext()).clear(commentUserPicImageView);
                commentUserPicImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);
            }

            // A new listener is set on each bind so that it captures this row's comment rather
            // than the one a recycled view held before.
            commentUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedUtils.startFiltersActivity(activity, 1, comment.getCommenterUkid(),
                            comment.getCommenterName());
                }
            });


        }
        return convertView;
    }

    /**
     * This only swaps the reference; the list on screen changes after the caller notifies the
     * adapter of the data change.
     */
    public void addServiceRequestCardList(List<ServiceRequestComment> cards) {
        comments = cards;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not reached while comments is
        // null.
        Integer count = 0;
        if(comments != null) count = comments.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The empty string is returned only while the list is null.
        if(comments != null) return comments.get(position);
        return "";
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable across list swaps.
        if(comments != null) return position;
        else return 0;
    }
}
