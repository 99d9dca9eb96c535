/*
 * Wraps an inflated footer row whose text view can be centred on a transparent background or
 * aligned to the end on white. Clicks are attached to the text view, not to the whole row.
 */
package com.privatra.collpoll.search.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatra.collpoll.R;

public class SearchFooterView {
    private View footerView;
    private TextView footerTextView;

    public SearchFooterView(Context context, ViewGroup parent) {
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_search_footer, parent, false);
        footerTextView = footerView.findViewById(R.id.searchFooterTextView);
    }

    /**
     * The true case centres the text on a transparent background; false aligns it to the end and
     * paints the background white.
     */
    public void changeFooterPosition(boolean isCentered) {
        if (isCentered) {
            footerTextView.setGravity(Gravity.CENTER);
            footerTextView.setBackgroundResource(android.R.color.transparent);
        } else {
            footerTextView.setGravity(Gravity.END);
            footerTextView.setBackgroundResource(android.R.color.white);
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public void setExpandClickListener(View.OnClickListener listener) {
        footerTextView.setOnClickListener(listener);
    }

    public void setFooterContent(String text) {
        footerTextView.setText(text);
    }
}
