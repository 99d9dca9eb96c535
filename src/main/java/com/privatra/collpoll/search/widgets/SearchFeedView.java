/*
 * Wraps one inflated feed-post row for search results: a category picture, booth name, posting
 * date, optional event time and a detail text. The detail text is set at once and then shortened
 * after layout once its line count is known. Int tags and a click listener on the row let callers
 * identify which post was tapped.
 */
package com.privatra.collpoll.search.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class SearchFeedView {
    private View feedView;
    private TextView nameTextView, detailTextView, dateTextView, eventTimeTextView;
    private ImageView postPic;
    private Context context;

    public SearchFeedView(Context context, ViewGroup parent) {
        this.context = context;
        feedView = LayoutInflater.from(context).inflate(R.layout.layout_search_feed, parent, false);
        postPic = feedView.findViewById(R.id.postPicImageView);
        nameTextView = feedView.findViewById(R.id.postNameTextView);
        dateTextView = feedView.findViewById(R.id.postDateTextView);
        detailTextView = feedView.findViewById(R.id.postDetailTextView);
        eventTimeTextView = feedView.findViewById(R.id.postEventTimeTextView);
    }

    public void setCategoryPic(int categoryId) {
        // The int is a drawable resource id; Glide loads it with 14-pixel rounded corners.
        Glide.with(context.getApplicationContext()).load(categoryId).transform(new RoundedCorners(14)).into(postPic);
    }

    public void setDetail(SpannableString spannableString) {
        // Truncate after layout, once the line count is known
        detailTextView.postDelayed(() -> truncateDetail(spannableString), 250L);
        detailTextView.setText(spannableString);
    }

    private void truncateDetail(SpannableString spannableString) {
        Layout layout = detailTextView.getLayout();
        // If no layout exists yet, or the text fits in four lines, the full text stays.
        if (layout != null && layout.getLineCount() > 4) {
            // Asks Utils for a whitespace index using line index 3 of the current layout. A result
            // of 0 is treated as nothing found and leaves the text whole.
            int lastSpace = Utils.getLastIndexOfWhiteSpace(layout, 3, spannableString);
            if (lastSpace != 0) {
                // Building from a subsequence of the SpannableString keeps the spans within the
                // cut range, so styling survives the ellipsis.
                SpannableStringBuilder builder = new SpannableStringBuilder(spannableString.subSequence(0, lastSpace));
                builder.append("...");
                detailTextView.setText(builder);
            }
        }
    }

    public View getFeedView() {
        return feedView;
    }

    public int getViewTag() {
        return (int) feedView.getTag();
    }

    public void setBoothName(String name) {
        nameTextView.setText(name);
    }

    public void setEventTime(String eventTime) {
        eventTimeTextView.setText(eventTime);
    }

    public void setEventTimeVisibility(int visibility) {
        eventTimeTextView.setVisibility(visibility);
    }

    public void setFeedViewClickListener(View.OnClickListener listener) {
        feedView.setOnClickListener(listener);
    }

    public void setPostedTime(String postedAt) {
        dateTextView.setText(Utils.formatDateTime(postedAt));
    }

    public void setViewTag(int tag) {
        feedView.setTag(tag);
    }
}
