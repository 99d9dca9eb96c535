/*
 * Binds a request card in a RecyclerView. The constructor looks up every child view once, and the
 * adapter then calls the setters. Each setter fills or hides one area of the card and touches no
 * views of the others, so they can run in any order. The creator, assignee and last-updated rows
 * vanish together with their prefix labels when their text is null or empty. The visible-field
 * list is rebuilt from scratch on every call.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.VisibleField;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.FeedUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CancelledRequestCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplies the application context for Glide, the resources for the type icon, and the context
     * for inflating field rows.
     */
    private Activity activity;

    private ImageView requestTypeImage;
    private TextView requestTitle;
    private TextView lastUpdatedText;
    private TextView lastUpdatedPrefix;
    /**
     * Each person row has a container and a separate prefix label, and the two are always toggled
     * together.
     */
    private RelativeLayout createdByContainer;
    private TextView createdByPrefix;
    private ImageView createdByPreviewImage;
    private TextView createdByText;
    private RelativeLayout assignedToContainer;
    private TextView assignedToPrefix;
    private ImageView assignedToPreviewImage;
    private TextView assignedToText;
    private LinearLayout visibleFieldsContainer;

    /**
     * Child views are resolved once here, so later binds reuse these references instead of
     * searching the item view again.
     */
    public CancelledRequestCardViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;

        requestTypeImage = itemView.findViewById(R.id.requestTypeImageView);
        requestTitle = itemView.findViewById(R.id.requestTitleTextView);
        lastUpdatedText = itemView.findViewById(R.id.lastUpdatedTextView);
        lastUpdatedPrefix = itemView.findViewById(R.id.lastUpdatedPrefixTextView);
        createdByContainer = itemView.findViewById(R.id.createdByContainer);
        createdByPrefix = itemView.findViewById(R.id.createdByPrefixTextView);
        createdByPreviewImage = itemView.findViewById(R.id.createdByPreviewImageView);
        createdByText = itemView.findViewById(R.id.createdByTextView);
        assignedToContainer = itemView.findViewById(R.id.assignedToContainer);
        assignedToPrefix = itemView.findViewById(R.id.assignedToPrefixTextView);
        assignedToPreviewImage = itemView.findViewById(R.id.assignedToPreviewImageView);
        assignedToText = itemView.findViewById(R.id.assignedToTextView);
        visibleFieldsContainer = itemView.findViewById(R.id.visibleFieldsContainer);

    }

    /**
     * A null or empty name hides the row. Otherwise the avatar and name are rewritten on every
     * call, because a recycled card may still show the previous request's assignee.
     */
    public void setAssignedTo(String assignedTo, String assignedToPreviewImageUrl) {
        if (assignedTo == null || assignedTo.isEmpty()) {
            assignedToPrefix.setVisibility(View.GONE);
            assignedToContainer.setVisibility(View.GONE);
        }
        else {
            assignedToPrefix.setVisibility(View.VISIBLE);
            assignedToContainer.setVisibility(View.VISIBLE);

            // With a URL, Glide loads it through the application context and shows the default
            // profile icon while loading and on error. Without a URL, the default icon is set
            // directly so no earlier avatar stays in the view.
            if (assignedToPreviewImageUrl != null && !assignedToPreviewImageUrl.equals("")) {
                    Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(assignedToPreviewImageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(assignedToPreviewImage);
            } else {
                assignedToPreviewImage
                        .setImageResource(R.mipmap.ic_indicator_profile_pic);
            }
            assignedToText.setText(Utils.sanitizeHtmlStringOrReturn(assignedTo));
        }
    }

    /**
     * Applies the same rules as setAssignedTo to the creator row: an empty name hides it, and
     * otherwise it gets either a loaded avatar or the default one.
     */
    public void setCreatedBy(String createdBy, String createdByPreviewImageUrl) {
        if (createdBy == null || createdBy.isEmpty()) {
            createdByPrefix.setVisibility(View.GONE);
            createdByContainer.setVisibility(View.GONE);
        }
        else {
            createdByPrefix.setVisibility(View.VISIBLE);
            createdByContainer.setVisibility(View.VISIBLE);

            if (createdByPreviewImageUrl != null && !createdByPreviewImageUrl.equals("")) {
                    Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(createdByPreviewImageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(createdByPreviewImage);
            } else {
                createdByPreviewImage
                        .setImageResource(R.mipmap.ic_indicator_profile_pic);
            }
            createdByText.setText(Utils.sanitizeHtmlStringOrReturn(createdBy));
        }
    }

    /**
     * Null or empty hides both the value and its prefix label. Any other string is formatted by
     * Utils.
     */
    public void setLastUpdatedTime(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty()) {
            lastUpdatedText.setVisibility(View.GONE);
            lastUpdatedPrefix.setVisibility(View.GONE);
        }
        else {
            lastUpdatedText.setVisibility(View.VISIBLE);
            lastUpdatedPrefix.setVisibility(View.VISIBLE);
            lastUpdatedText.setText(Utils.getFormattedTimeStamp(timeStamp, false));
        }
    }

    /**
     * A positive id is appended, so title "leave request" with id 42 becomes "Leave request - 42"
     * once capitalized. An id of 0 or null gives "Leave request", and an empty or null title gives
     * an empty string whatever the id.
     */
    public void setRequestTitle(String requestTitle, Integer requestId, String queryData) {
        String requestTitleFormatted = "";
        if (requestTitle != null && !requestTitle.isEmpty()) {
            if(requestId != null && requestId > 0) {
                requestTitleFormatted = String.format(Locale.getDefault(),
                        "%s - %d", requestTitle, requestId);
            } else {
                requestTitleFormatted = String.format(Locale.getDefault(),
                        "%s", requestTitle);
            }
        }
        // queryData must not be null, because equalsIgnoreCase is called on it. An empty query
        // sanitizes and then capitalizes. Any other query capitalizes the unsanitized text and
        // passes it to FeedUtils, which highlights the match.
        if(queryData.equalsIgnoreCase("")){
            this.requestTitle.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(requestTitleFormatted)));
        }
        else this.requestTitle.setText(FeedUtils.getQueryHighlightedContent(StringUtils.capitalize(requestTitleFormatted), queryData));
    }

    /**
     * Utils turns the icon name into a drawable resource id, which is then loaded from the
     * activity's resources.
     */
    public void setRequestTypeImage(String icon) {
        requestTypeImage.setImageDrawable(activity.getResources()
                .getDrawable(Utils.getIconFromDrawableWithName(activity, icon)));
    }

    public void setVisibleFields(ArrayList<VisibleField> visibleFields) {
        // Clearing first stops rows from an earlier bind piling up on a recycled card.
        visibleFieldsContainer.removeAllViews();
        if (visibleFields != null && visibleFields.size() > 0) {
            visibleFieldsContainer.setVisibility(View.VISIBLE);

            // Each field gets its own inflated row with a capitalized, sanitized label and a
            // sanitized value, added in list order.
            for (VisibleField field : visibleFields) {
                View visibleFieldView = View.inflate(activity,
                        R.layout.layout_chc_visible_field, null);
                TextView label = visibleFieldView.findViewById(R.id.labelTextView);
                TextView value = visibleFieldView.findViewById(R.id.valueTextView);

                label.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(field.getLabel())));
                value.setText(Utils.sanitizeHtmlStringOrReturn(field.getValue()));

                visibleFieldsContainer.addView(visibleFieldView);
            }
        }
        else {
            // A null or empty list hides the whole container.
            visibleFieldsContainer.setVisibility(View.GONE);
        }
    }

}
