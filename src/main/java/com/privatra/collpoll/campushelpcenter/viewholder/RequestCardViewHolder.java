/*
 * Binds a request summary card: type icon, title with optional search highlighting, status,
 * work-centre name, last action taken, and last-updated time. The adapter calls each setter per
 * bind, and each one fills or hides its own views without depending on the others.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.FeedUtils;

import org.apache.commons.lang3.StringUtils;

public class RequestCardViewHolder extends RecyclerView.ViewHolder {
  private Activity activity;
  private ImageView typeImage;
  private TextView titleText;
  private RelativeLayout lastUpdatedLayout;
  private TextView lastUpdatedText;
  private TextView actionTakenText;
  private TextView workCentreNameText;
  private TextView statusText;

  public RequestCardViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    this.statusText = itemView.findViewById(R.id.requestStatusTextView);
    this.typeImage = itemView.findViewById(R.id.requestTypeImageView);
    this.titleText = itemView.findViewById(R.id.requestTitleTextView);
    this.lastUpdatedLayout = itemView.findViewById(R.id.lastUpdatedRelativeLayout);
    this.lastUpdatedText = (TextView) itemView.findViewById(R.id.lastUpdatedTextView);
    this.workCentreNameText = itemView.findViewById(R.id.workCentreNameTextView);
    this.actionTakenText = (TextView) itemView.findViewById(R.id.actionTakenTextView);
  }

  /**
   * The action text is shown only when non-empty. Its color comes from the lower-cased type:
   * positive gives green, negative the primary color, escalated orange. Any other or missing type
   * gives gray, so a recycled view never keeps a previous row's color.
   */
  public void setActionTaken(String actionTaken, String actionTakenType) {
    if (actionTaken != null && !actionTaken.isEmpty()) {
      actionTakenText.setVisibility(View.VISIBLE);
      actionTakenText.setText(Utils.sanitizeHtmlStringOrReturn(actionTaken));
      if (actionTakenType != null && !actionTakenType.isEmpty()) {
        switch (actionTakenType.toLowerCase()) {
          case "positive":
            actionTakenText.setTextColor(ContextCompat.getColor(activity, R.color.green));
            break;
          case "negative":
            actionTakenText.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
            break;
          case "escalated":
            actionTakenText.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            break;
          default:
            actionTakenText.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
        }
      } else {
        actionTakenText.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
      }
    } else {
      actionTakenText.setVisibility(View.GONE);
    }

  }

  /**
   * The whole layout, including its label, is hidden when no time is given.
   */
  public void setLastUpdatedTime(String lastUpdatedTime) {
    if (lastUpdatedTime != null && !lastUpdatedTime.isEmpty()) {
      lastUpdatedLayout.setVisibility(View.VISIBLE);
      lastUpdatedText.setText(Utils.getFormattedTimeStamp(lastUpdatedTime, false));
    } else {
      lastUpdatedLayout.setVisibility(View.GONE);
    }
  }

  /**
   * query must not be null. An empty query sanitizes and capitalizes the title, while a non-empty
   * one sends the capitalized title to FeedUtils for highlighting.
   */
  public void setRequestTitle(String requestTitle, String query) {
    if (query.equalsIgnoreCase("")) {
      this.titleText.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(requestTitle)));
    } else {
      this.titleText.setText(FeedUtils.getQueryHighlightedContent(StringUtils.capitalize(requestTitle), query));
    }
  }

  public void setRequestTypeImage(String requestIcon) {
    typeImage.setImageDrawable(activity.getResources().
        getDrawable(Utils.getIconFromDrawableWithName(activity, requestIcon)));
  }

  /**
   * A null or empty name is shown as "-", so the field is never blank.
   */
  public void setWorkCentreName(String workCentreName) {
    if (workCentreName == null || workCentreName.equals("")) {
      workCentreName = "-";
    }
    workCentreNameText.setText(Utils.sanitizeHtmlStringOrReturn(workCentreName));
  }

  /**
   * Only capitalizes the status text; it is not sanitized as the other fields are.
   */
  public void setRequestStatus(String statusText) {
    this.statusText.setText(StringUtils.capitalize(statusText));
  }
}
