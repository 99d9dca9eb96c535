/*
 * A RecyclerView row that shows a group name and a list of booth entries. Each entry is inflated
 * fresh and marked active when its name is among the selected names. The click and long-click
 * listeners must be set before bindBooths, because each entry takes whatever listener the holder
 * has at bind time.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;

import java.util.ArrayList;
import java.util.List;

class SpinnerBoothViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLinearLayout;
    private TextView nameTextView;
    private Activity activity;
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;

    public SpinnerBoothViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        nameTextView = itemView.findViewById(R.id.itemNameTextView);
        contentLinearLayout = itemView.findViewById(R.id.itemContentLinearLayout);
    }

    public void bindBooths(ArrayList<SharingBooth> boothList, List<String> selectedNames) {
        // Clearing first lets a recycled holder be bound again without keeping the entries from
        // its previous booth list.
        contentLinearLayout.removeAllViews();

        for (int index = 0; index < boothList.size(); index++) {
            SharingBooth booth = boothList.get(index);
            // Inflated with no parent because the entry is attached by addView below.
            @SuppressLint("InflateParams") View boothItemView = View.inflate(activity, R.layout.layout_booth_list_spinner_item, null);
            ImageView circleImageView = boothItemView.findViewById(R.id.spinnerItemCircleImageView);
            TextView textView = boothItemView.findViewById(R.id.spinnerItemNameTextView);

            // Both the image and the row carry the booth as their tag, so one shared click
            // listener can read it from whichever view was clicked.
            circleImageView.setTag(booth);
            boothItemView.setTag(booth);
            // Matching is by name, so booths with equal names share one activated state. A null
            // selectedNames marks none as active.
            circleImageView.setActivated(selectedNames != null && selectedNames.contains(booth.getName()));
            textView.setText(booth.getName() != null ? booth.getName() : "");
            // The image gets its own click listener, but only the row gets the long-click
            // listener.
            boothItemView.setOnClickListener(itemClickListener);
            circleImageView.setOnClickListener(itemClickListener);
            boothItemView.setOnLongClickListener(itemLongClickListener);
            contentLinearLayout.addView(boothItemView);
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(View.OnLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setName(String name) {
        nameTextView.setText(name != null ? name : "");
    }
}
