/*
 * Shows the selected sharing booths inside one RecyclerView row by inflating a booth item for each
 * one into a container layout. Set the click and long-click listeners through the setters before
 * showBooths runs, because each item copies the listener reference when it is built; a later
 * setter call reaches only items built by the next showBooths. Each item view and its image carry
 * the SharingBooth as tag, so one shared listener can tell which booth was touched.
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

class SelectedBoothViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private LinearLayout contentLayout;
    private TextView nameTextView;
    /**
     * Context used to inflate every booth item.
     */
    private Activity activity;

    public SelectedBoothViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        this.nameTextView = itemView.findViewById(R.id.itemNameTextView);
        this.contentLayout = itemView.findViewById(R.id.itemContentLinearLayout);
    }

    /**
     * Empties the container first, so binding again does not stack items on the old ones; an empty
     * list leaves the row with no items.
     */
    public void showBooths(ArrayList<SharingBooth> selectedBooths) {
        this.contentLayout.removeAllViews();
        for (int i = 0; i < selectedBooths.size(); i++) {
            SharingBooth booth = selectedBooths.get(i);
            View view = View.inflate(activity, R.layout.layout_booth_list_recent_item, null);
            ImageView circleImageView = view.findViewById(R.id.spinnerItemCircleImageView);
            TextView nameTextView = view.findViewById(R.id.spinnerItemNameTextView);
            circleImageView.setTag(booth);
            view.setTag(booth);
            circleImageView.setActivated(true);
            // A booth with a null name gets an empty label instead of null text.
            nameTextView.setText(booth.getName() != null ? booth.getName() : "");
            view.setOnClickListener(this.clickListener);
            circleImageView.setOnClickListener(this.clickListener);
            // Only the outer item view gets the long-click listener; the image gets just the click
            // listener.
            view.setOnLongClickListener(longClickListener);
            contentLayout.addView(view);
        }
    }

    public void showSelectedHeader() {
        nameTextView.setText("Selected Booths");
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
