/*
 * Lists external links by title and opens the tapped one in a custom tab through Utils, logging an
 * analytics event on each open.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.ExternalLink;

import java.util.ArrayList;
import java.util.List;

public class ExternalLinkListViewAdapter extends BaseAdapter {
    private List<ExternalLink> links;
    private LayoutInflater inflater;

    private Activity activity;

    ExternalLinkListViewAdapter(Activity activity, List<ExternalLink> links) {
        this.activity = activity;
        // The links are copied into a new list, so later changes to the caller's list do not show
        // here, and a null argument becomes an empty list.
        this.links = new ArrayList<>();
        this.inflater = LayoutInflater.from(activity);

        if (links != null) {
            this.links.addAll(links);
        }
    }

    private void openLink(ExternalLink link, View view) {
        Utils.launchLinkInCustomTab(activity, link.getUrl());

        Bundle logParams = new Bundle();
        // The event carries an empty parameter bundle, so only its type identifies it.
        Utils.logEvents(AnalyticsTypes.extlink, logParams);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; the click listener is replaced on every bind so that a reused row
        // opens the link for its current position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_external_link_item, parent, false);
        }

        final ExternalLink link = links.get(position);

        LinearLayout linearLayout = convertView.findViewById(R.id.externalLinkItemLinearLayout);
        TextView textView = convertView.findViewById(R.id.linkTitleTextView);

        textView.setText(link.getTitle());

        linearLayout.setOnClickListener((View view) -> openLink(link, view));

        return convertView;
    }

    @Override
    public int getCount() {
        return links != null ? links.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return links != null ? links.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
