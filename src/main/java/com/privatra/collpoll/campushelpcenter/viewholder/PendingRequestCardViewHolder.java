/*
 * Binds a resolver's pending-request card: an icon, a title with an optional priority, a
 * last-updated time, creator and assignee rows with avatars, label/value fields, and a row of
 * action buttons. The adapter calls each setter per bind, and every setter either fills its views
 * or hides them. Action buttons carry a Bundle of ids and names as their tag, so one shared
 * listener can dispatch the tapped action. setActionClickListener must be called before
 * setActionsContainer, because each button takes the listener held in the field when it is built.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.RequestAction;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.dto.VisibleField;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class PendingRequestCardViewHolder extends RecyclerView.ViewHolder {
  private Activity activity;
  private ImageView requestTypeImage;
  private TextView requestTitleText;
  private RelativeLayout createdByContainer, assignedToContainer;
  private TextView createdByText, assignedToText, lastUpdatedText;
  private TextView assignedToPrefixText, createdByPrefixText, lastUpdatedPrefixText;
  private FlexboxLayout actionsContainer;
  private ImageView createdByPreviewImage, assignedToPreviewImage;
  private View.OnClickListener actionClickListener;
  private LinearLayout visibleFieldsContainer;

  public PendingRequestCardViewHolder(View itemView, Activity activity) {
    super(itemView);
    this.activity = activity;
    requestTypeImage = itemView.findViewById(R.id.requestTypeImageView);
    requestTitleText = itemView.findViewById(R.id.requestTitleTextView);
    lastUpdatedText = itemView.findViewById(R.id.lastUpdatedTextView);
    lastUpdatedPrefixText = itemView.findViewById(R.id.lastUpdatedPrefixTextView);
    createdByContainer = itemView.findViewById(R.id.createdByContainer);
    createdByPrefixText = itemView.findViewById(R.id.createdByPrefixTextView);
    createdByPreviewImage = itemView.findViewById(R.id.createdByPreviewImageView);
    createdByText = itemView.findViewById(R.id.createdByTextView);
    assignedToContainer = itemView.findViewById(R.id.assignedToContainer);
    assignedToPrefixText = itemView.findViewById(R.id.assignedToPrefixTextView);
    assignedToPreviewImage = itemView.findViewById(R.id.assignedToPreviewImageView);
    assignedToText = itemView.findViewById(R.id.assignedToTextView);
    visibleFieldsContainer = itemView.findViewById(R.id.visibleFieldsContainer);
    actionsContainer = itemView.findViewById(R.id.actionsContainer);
  }

  /**
   * One LayoutParams object is shared by every button: 8dp padding on all sides, an 8dp start
   * margin and a 4dp bottom margin. Old buttons are removed first because holders are recycled.
   */
  public void setActionsContainer(ResolverRequestCard card, Integer position) {
    int px = Utils.dpToPx(activity, 8);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(px, 0, 0, Utils.dpToPx(activity, 4));
    actionsContainer.removeAllViews();
    if (card != null) {
      if (card.getActions() != null && card.getActions().size() > 0) {
        actionsContainer.setVisibility(View.VISIBLE);
        for (RequestAction action : card.getActions()) {
          Bundle bundle = new Bundle();
          // Missing request, action or work-centre ids are stored as -1, so the listener can
          // always read an int. position is unboxed by putInt, so it must not be null.
          bundle.putInt("requestId", (card.getRequestId() != null) ? card.getRequestId() : -1);
          bundle.putInt("actionId", (action.getId() != null) ? action.getId() : -1);
          bundle.putInt("position", position);
          bundle.putInt("workCentreId", (action.getWorkCentreId() != null) ? action.getWorkCentreId() : -1);
          bundle.putString("actionName", action.getName());
          bundle.putString("serviceName", card.getServiceName());
          bundle.putString("actionTakenName", action.getActionTakenName());
          bundle.putBoolean("formAvailable", action.isFormAvailable());

          TextView button = new TextView(activity);
          button.setText(action.getName());
          button.setTag(bundle);
          button.setPadding(px, px, px, px);
          button.setTextSize(12);
          button.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
          // Takes the listener stored in the field at this moment; a listener set later does not
          // reach buttons already built.
          button.setOnClickListener(actionClickListener);
          button.setBackground(activity.getResources().getDrawable(R.drawable.border_remind_me_clickable));
          actionsContainer.addView(button, layoutParams);
        }
        // Checked after the loop so the container is hidden if no button ended up in it.
        if (actionsContainer.getFlexItemCount() == 0) {
          actionsContainer.setVisibility(View.GONE);
        }
      } else {
        actionsContainer.setVisibility(View.GONE);
      }
    } else {
      actionsContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the assignee row only for a non-empty name. A missing or empty image URL sets the
   * default profile picture directly; otherwise Glide loads the sanitized URL, showing the same
   * default picture while loading and on failure.
   */
  public void setAssignedTo(String name, String imageUrl) {
    if (name != null && !name.isEmpty()) {
      assignedToPrefixText.setVisibility(View.VISIBLE);
      assignedToContainer.setVisibility(View.VISIBLE);
      if (imageUrl != null && !imageUrl.equals("")) {
        Glide
            .with(activity.getApplicationContext())
            .load(Utils.sanitizeUrl(imageUrl))
            .placeholder(R.mipmap.ic_indicator_profile_pic)
            .error(R.mipmap.ic_indicator_profile_pic)
            .into(assignedToPreviewImage);
      } else {
        assignedToPreviewImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
      }
      assignedToText.setText(Utils.sanitizeHtmlStringOrReturn(name));
    } else {
      assignedToPrefixText.setVisibility(View.GONE);
      assignedToContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Works the same way as setAssignedTo for the creator row: the name controls visibility, and the
   * URL picks between a Glide load and the default picture.
   */
  public void setCreatedBy(String name, String imageUrl) {
    if (name != null && !name.isEmpty()) {
      createdByPrefixText.setVisibility(View.VISIBLE);
      createdByContainer.setVisibility(View.VISIBLE);
      if (imageUrl != null && !imageUrl.equals("")) {
        Glide
            .with(activity.getApplicationContext())
            .load(Utils.sanitizeUrl(imageUrl))
            .placeholder(R.mipmap.ic_indicator_profile_pic)
            .error(R.mipmap.ic_indicator_profile_pic)
            .into(createdByPreviewImage);
      } else {
        createdByPreviewImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
      }
      createdByText.setText(Utils.sanitizeHtmlStringOrReturn(name));
    } else {
      createdByPrefixText.setVisibility(View.GONE);
      createdByContainer.setVisibility(View.GONE);
    }
  }

  /**
   * A null or empty time hides both the value and its prefix label, so no bare label is left
   * behind.
   */
  public void setLastUpdatedTime(String time) {
    if (time != null && !time.isEmpty()) {
      lastUpdatedText.setVisibility(View.VISIBLE);
      lastUpdatedPrefixText.setVisibility(View.VISIBLE);
      lastUpdatedText.setText(Utils.getFormattedTimeStamp(time, false));
    } else {
      lastUpdatedText.setVisibility(View.GONE);
      lastUpdatedPrefixText.setVisibility(View.GONE);
    }
  }

  /**
   * A positive priority is appended after a dash, so a title "Leak" with priority 2 becomes "Leak
   * - 2". A null or empty title becomes "". query must not be null because equalsIgnoreCase is
   * called on it.
   */
  public void setRequestTitle(String title, Integer priority, String query) {
    if (title != null && !title.isEmpty()) {
      if (priority != null && priority > 0) {
        title = String.format(Locale.getDefault(), "%s - %d", title, priority);
      } else {
        title = String.format(Locale.getDefault(), "%s", title);
      }
    } else {
      title = "";
    }
    // With an empty query the title is sanitized and capitalized. With a search query it is
    // capitalized and passed to FeedUtils to highlight the matched text.
    if (query.equalsIgnoreCase("")) {
      requestTitleText.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title)));
    } else {
      this.requestTitleText.setText(FeedUtils.getQueryHighlightedContent(StringUtils.capitalize(title), query));
    }
  }

  /**
   * Resolves the icon by name through Utils and sets it as the image.
   */
  public void setRequestTypeImage(String requestIcon) {
    requestTypeImage.setImageDrawable(activity.getResources()
        .getDrawable(Utils.getIconFromDrawableWithName(activity, requestIcon)));
  }

  /**
   * Rebuilds the field list from scratch on each bind. Each entry inflates one label/value row
   * with a capitalized label and a sanitized value. A null or empty list hides the container.
   */
  public void setVisibleFields(ArrayList<VisibleField> visibleFields) {
    visibleFieldsContainer.removeAllViews();
    if (visibleFields != null && visibleFields.size() > 0) {
      visibleFieldsContainer.setVisibility(View.VISIBLE);
      for (VisibleField visibleField : visibleFields) {
        View layout = View.inflate(activity, R.layout.layout_chc_visible_field, null);
        TextView labelText = layout.findViewById(R.id.labelTextView);
        TextView valueText = layout.findViewById(R.id.valueTextView);
        labelText.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(visibleField.getLabel())));
        valueText.setText(Utils.sanitizeHtmlStringOrReturn(visibleField.getValue()));
        visibleFieldsContainer.addView(layout);
      }
    } else {
      visibleFieldsContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Must be called before setActionsContainer for the buttons to receive it.
   */
  public void setActionClickListener(View.OnClickListener actionClickListener) {
    this.actionClickListener = actionClickListener;
  }
}
