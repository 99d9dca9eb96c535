/*
 * Renders a recycler row made of a title and a container of booth entries, with one inflated child
 * per SharingBooth. The adapter sets the click and long-click listeners first and then calls
 * showBooths. showBooths copies the listeners that are current at that moment onto each new child,
 * so a listener set afterwards reaches only the children built by the next showBooths call.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;

import java.util.ArrayList;

class RecentBoothViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private TextView nameTextView;
    private LinearLayout contentLayout;
    private Activity activity;

    public RecentBoothViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        this.nameTextView = itemView.findViewById(R.id.itemNameTextView);
        this.contentLayout = itemView.findViewById(R.id.itemContentLinearLayout);
    }


    public void showBooths(ArrayList<SharingBooth> boothsList) {
        // Children are rebuilt from scratch on every call, so a recycled holder never keeps rows
        // from its previous list. An empty list leaves the container empty.
        contentLayout.removeAllViews();
        for (int i = 0; i < boothsList.size(); i++) {
            SharingBooth booth = boothsList.get(i);
            // With a null root the inflated view gets no layout params from a parent, so addView
            // below gives it the container's default params.
            View boothView = View.inflate(activity, R.layout.layout_booth_list_recent_item, null);
            ImageView boothImageView = boothView.findViewById(R.id.spinnerItemCircleImageView);
            TextView nameTextView = boothView.findViewById(R.id.spinnerItemNameTextView);
            // The booth is stored as the tag of both the row and its image, because either view
            // can receive the shared click listener, which can read the booth back from the
            // clicked view's tag.
            boothImageView.setTag(booth);
            boothView.setTag(booth);
            boothImageView.setActivated(true);
            nameTextView.setText(booth.getName() != null ? booth.getName() : "");
            boothView.setOnClickListener(clickListener);
            boothImageView.setOnClickListener(clickListener);
            boothView.setOnLongClickListener(longClickListener);
            contentLayout.addView(boothView);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void showSelectedTitle() {
        nameTextView.setText("Selected Booths");
    }
}
