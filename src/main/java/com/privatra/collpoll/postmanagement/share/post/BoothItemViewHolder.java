/*
 * A RecyclerView holder for one group of booths: a name header and a container filled with one
 * inflated row per booth. The click listeners must be set before populate(), because each row
 * takes whatever listener the fields hold at that moment. Rows built earlier keep the old
 * listener.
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
import java.util.List;

class BoothItemViewHolder extends RecyclerView.ViewHolder {
  private Activity activity;
  private TextView nameTextView;
  private LinearLayout contentLayout;
  private View.OnClickListener itemClickListener;
  private View.OnLongClickListener itemLongClickListener;

  public BoothItemViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    nameTextView = itemView.findViewById(R.id.itemNameTextView);
    contentLayout = itemView.findViewById(R.id.itemContentLinearLayout);
  }

  public void setName(String name) {
    // A null name shows as empty text.
    nameTextView.setText(name != null ? name : "");
  }

  public void populate(ArrayList<SharingBooth> boothList, List<String> selectedBoothNames) {
    // Cleared first so that rebinding a recycled holder does not append rows after the old ones.
    contentLayout.removeAllViews();
    for (int position = 0; position < boothList.size(); position++) {
      SharingBooth booth = boothList.get(position);
      View relativeLayout = View.inflate(activity, R.layout.layout_booth_list_spinner_item, null);
      ImageView boothCircleImageView = relativeLayout.findViewById(R.id.spinnerItemCircleImageView);
      TextView boothNameTextView = relativeLayout.findViewById(R.id.spinnerItemNameTextView);
      // The booth is tagged on both the row and its circle. A shared click listener can then read
      // the booth from whichever view was clicked.
      boothCircleImageView.setTag(booth);
      relativeLayout.setTag(booth);
      // Selection is matched by name, so two booths with the same name both show as activated. A
      // null name list means none are selected.
      boothCircleImageView.setActivated(selectedBoothNames != null && selectedBoothNames.contains(booth.getName()));
      boothNameTextView.setText(booth.getName() != null ? booth.getName() : "");
      // A null listener leaves the row with no click handling.
      relativeLayout.setOnClickListener(itemClickListener);
      boothCircleImageView.setOnClickListener(itemClickListener);
      relativeLayout.setOnLongClickListener(itemLongClickListener);
      contentLayout.addView(relativeLayout);
    }
  }

  public void setOnItemClickListener(View.OnClickListener clickListener) {
    this.itemClickListener = clickListener;
  }

  public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
    this.itemLongClickListener = longClickListener;
  }
}
