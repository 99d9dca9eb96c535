/*
 * Shows a service name in a list of services and marks the current service with an icon at the end
 * of its text. setServiceName tags the text view with the position so the listener set by
 * setServiceClickListener can identify the tapped row.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class HeaderItemViewHolder extends RecyclerView.ViewHolder {
  private Activity activity;
  private Drawable dropDownIcon;
  private TextView serviceNameText;

  public HeaderItemViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    serviceNameText = (TextView) itemView.findViewById(R.id.serviceNameTextView);
    // The drawable is loaded once per holder and reused on every bind instead of being resolved
    // again each time.
    dropDownIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_check_blue_20dp);
  }

  /**
   * Uses relative drawables, so the icon sits at the end side and flips under right-to-left
   * layouts. Padding goes to 8dp with the icon and back to 0 without it, so a recycled row keeps
   * no gap.
   */
  public void setChevronIconVisibility(boolean isCurrentService) {
    if (isCurrentService) {
      serviceNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropDownIcon, null);
      serviceNameText.setCompoundDrawablePadding(Utils.dpToPx(activity, 8));
    } else {
      serviceNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
      serviceNameText.setCompoundDrawablePadding(Utils.dpToPx(activity, 0));
    }
  }

  public void setServiceName(String serviceName, Integer position) {
    serviceNameText.setTag(position);
    serviceNameText.setText(Utils.sanitizeHtmlStringOrReturn(serviceName));
  }

  public void setServiceClickListener(View.OnClickListener onClickListener) {
    serviceNameText.setOnClickListener(onClickListener);
  }
}
