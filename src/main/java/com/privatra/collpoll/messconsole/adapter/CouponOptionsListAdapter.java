/*
 * Supplies a one-row option list for a popup list view. getCount, getItem and getView all index
 * the same options array, so the row count and the text shown always agree. A row is inflated from
 * coupon_options_item only when no recycled view is given, and only its text is reset on reuse.
 */
package com.privatra.collpoll.messconsole.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;

/**
 * Fixed, read-only option list for the popup on a verified meal code; the only option declines
 * the code. Data never changes, so observer registration is ignored.
 */
public class CouponOptionsListAdapter implements ListAdapter {

    private Activity activity;
    private String[] options = {"Decline"};

    public CouponOptionsListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id. Since hasStableIds is false, the list does not expect an
        // id to stay tied to one item.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because its only varying part, the text, is set below
        // for every position.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.coupon_options_item, parent, false);
        }
        TextView optionTextView = convertView.findViewById(R.id.optionNameTextView);
        optionTextView.setText(options[position]);
        return convertView;
    }

    @Override
    public int getItemViewType(int i) {
        // With a single view type, any recycled row can be handed back for any position.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return options.length == 0;
    }
}
