/*
 * Wraps one inflated attachment row for search results and exposes setters for its picture, title,
 * course, poster and time. The constructor looks up every child view once, so later setters only
 * assign content. Int tags on the row and on the download icon let a shared click listener tell
 * rows apart.
 */
package com.privatra.collpoll.search.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class SearchAttachmentView {
    private View attachmentView;
    private ImageView profilePic, downloadImageView;
    private TextView titleTextView, courseTextView, postedByTextView, postedTimeTextView;

    public SearchAttachmentView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the returned view to its container.
        attachmentView = LayoutInflater.from(context).inflate(R.layout.layout_search_attachment, parent, false);
        profilePic = attachmentView.findViewById(R.id.attachmentPicImageView);
        downloadImageView = attachmentView.findViewById(R.id.attachmentDownloadImageView);
        titleTextView = attachmentView.findViewById(R.id.attachmentTitleTextView);
        courseTextView = attachmentView.findViewById(R.id.attachmentCourseTextView);
        postedByTextView = attachmentView.findViewById(R.id.attachmentPostedByTextView);
        postedTimeTextView = attachmentView.findViewById(R.id.attachmentPostedTimeTextView);
        // The download icon is fixed here once; no setter changes it later.
        downloadImageView.setImageResource(R.mipmap.ic_action_download);
    }

    public View getAttachmentView() {
        return attachmentView;
    }

    public int getDownloadTag() {
        // Unboxes the tag, so it throws if setDownloadTag was never called or another kind of
        // object was stored; getViewTag behaves the same way.
        return (int) downloadImageView.getTag();
    }

    public int getViewTag() {
        return (int) attachmentView.getTag();
    }

    public void setAttachmentDownloadClickListener(View.OnClickListener listener) {
        downloadImageView.setOnClickListener(listener);
    }

    public void setAttachmentViewClickListener(View.OnClickListener listener) {
        attachmentView.setOnClickListener(listener);
    }

    public void setCourse(String course) {
        courseTextView.setText(course);
    }

    public void setDownloadTag(int tag) {
        downloadImageView.setTag(tag);
    }

    public void setPostedBy(String name) {
        postedByTextView.setText(name);
    }

    public void setPostedTime(String postedAt) {
        // The raw timestamp string is shown only after Utils.formatDateTime converts it.
        postedTimeTextView.setText(Utils.formatDateTime(postedAt));
    }

    /**
     * The argument is applied directly as a drawable resource id.
     */
    public void setProfilePic(int categoryId) {
        profilePic.setImageResource(categoryId);
    }

    public void setTitle(SpannableString title) {
        titleTextView.setText(title);
    }

    public void setViewTag(int tag) {
        attachmentView.setTag(tag);
    }
}
