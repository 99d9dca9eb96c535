/*
 * Shows a section header name in the services list, sanitized, with the view tagged by the adapter
 * position. The Activity argument is accepted but not used.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class ServiceHeaderViewHolder extends RecyclerView.ViewHolder {
  private TextView headerNameText;

  public ServiceHeaderViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.headerNameText = itemView.findViewById(R.id.headerNameTextView);
  }

  public void setServiceName(String headerName, Integer position) {
    headerNameText.setTag(position);
    headerNameText.setText(Utils.sanitizeHtmlStringOrReturn(headerName));
  }
}
