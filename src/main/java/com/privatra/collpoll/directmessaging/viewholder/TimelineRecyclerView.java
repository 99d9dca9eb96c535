/*
 * Holds a timeline row in the message list: the constructor looks up the single TextView once, and
 * setTimelineContent shows content after it passes through Utils.sanitizeHtmlStringOrReturn.
 */
package com.privatra.collpoll.directmessaging.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class TimelineRecyclerView extends RecyclerView.ViewHolder {
    private TextView timelineTextView;

    public TimelineRecyclerView(View view) {
        super(view);
        timelineTextView = view.findViewById(R.id.timelineTextView);
    }

    public void setTimelineContent(String content) {
        timelineTextView.setText(Utils.sanitizeHtmlStringOrReturn(content));
    }
}
