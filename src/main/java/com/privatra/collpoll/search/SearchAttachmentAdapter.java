/*
 * Fills a list view with attachment search hits, one row per result, using a parallel list of
 * styled titles that the caller supplies. The host Activity must implement AttachmentDownloader,
 * because the constructor casts it. Tapping a row's download icon reports the row position to that
 * activity, and tapping elsewhere on the row opens the post's expanded details. Both lists are
 * read by the same index, so they must keep the same length and order.
 */
package com.privatra.collpoll.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.search.dto.AttachmentSearchResult;
import com.privatra.collpoll.util.MediaUtil;

import java.util.List;

public class SearchAttachmentAdapter extends BaseAdapter {
    private List<AttachmentSearchResult> attachmentResults;
    private LayoutInflater inflater;
    private AttachmentDownloader downloader;
    /**
     * This list runs parallel to attachmentResults: titles.get(i) is the title shown for
     * attachmentResults.get(i).
     */
    private List<SpannableString> titles;
    private Activity activity;

    public SearchAttachmentAdapter(Activity activity, List<AttachmentSearchResult> attachmentResults, List<SpannableString> titles) {
        this.activity = activity;
        this.attachmentResults = attachmentResults;
        this.titles = titles;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast throws ClassCastException at construction if the activity does not implement
        // AttachmentDownloader.
        downloader = (AttachmentDownloader) activity;
    }

    @Override
    public int getCount() {
        return attachmentResults.size();
    }

    @Override
    public Object getItem(int position) {
        return attachmentResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = view;

        // A recycled row is reused when the list offers one, and every field below is overwritten,
        // so no old data stays visible.
        if (v == null)
            v = inflater.inflate(R.layout.search_attachment_item, viewGroup, false);

        ImageView downloadPic = v.findViewById(R.id.attachmentDownloadImageView);
        ImageView attachmentItemPic = v.findViewById(R.id.attachmentItemPicImageView);
        TextView attachmentTitleText = v.findViewById(R.id.attachmentTitleTextView);
        TextView attachmentCourseText = v.findViewById(R.id.attachmentCourseTextView);
        TextView attachmentPostedByText = v.findViewById(R.id.attachmentPostedByTextView);
        TextView attachmentPostedTimeText = v.findViewById(R.id.attachmentPostedTimeTextView);


        // The icon is chosen from the result's MIME type through MediaUtil.
        attachmentItemPic.setImageResource(MediaUtil.getIconResIdOfMIMEType(attachmentResults.get(position).getMediaType()));
        attachmentTitleText.setText(titles.get(position));
        attachmentCourseText.setText(attachmentResults.get(position).getBoothName());
        attachmentPostedByText.setText(attachmentResults.get(position).getUserName());
        attachmentPostedTimeText.setText(Utils.formatDateTime(attachmentResults.get(position).getEventDateTime()));

        // Both listeners are set again on every bind, so a recycled row reports its current
        // position and not the position it first showed.
        downloadPic.setOnClickListener(clickedView -> requestDownload(position, clickedView));

        v.setOnClickListener(clickedView -> openExpandedDetails(position, clickedView));
        return v;
    }

    private void openExpandedDetails(int position, View clickedView) {
        AttachmentSearchResult attachmentSearchResult = attachmentResults.get(position);
        final Intent expandedDetailActivity = new Intent(activity, ExpandedDetailsActivity.class);
        // The detail screen gets the feed id as an int extra under "feedId". Unboxing the id means
        // it must not be null.
        expandedDetailActivity.putExtra("feedId", attachmentSearchResult.getFeedId().intValue());
        activity.startActivity(expandedDetailActivity);
    }

    private void requestDownload(int position, View clickedView) {
        // Only the position is passed, and the activity looks up the matching result itself.
        downloader.onDownloadClick(position);
    }

    public interface AttachmentDownloader {
        void onDownloadClick(int pos);
    }

}
