/*
 * Wraps an inflated search section header, not attached to its parent, whose single text view is
 * filled through setHeaderContent.
 */
package com.privatra.collpoll.search.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatra.collpoll.R;

public class SearchHeaderView {
    private View headerView;
    private TextView headerTextView;

    public SearchHeaderView(Context context, ViewGroup parent) {
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_search_header, parent, false);
        headerTextView = headerView.findViewById(R.id.searchHeaderTextView);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderContent(String text) {
        headerTextView.setText(text);
    }
}
