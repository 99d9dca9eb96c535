/*
 * Shows a service title and an optional description at the top of the form list, sanitizing and
 * capitalizing both before display.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import org.apache.commons.lang3.StringUtils;

public class DynamicHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView titleTextView;
    private TextView descriptionTextView;
    private Activity activity;

    public DynamicHeaderViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        titleTextView = itemView.findViewById(R.id.serviceTitleTextView);
        descriptionTextView = itemView.findViewById(R.id.serviceDescriptionTextView);
    }

    /**
     * The description is sanitized first. If the result is null or empty the view is hidden;
     * otherwise it is shown capitalized.
     */
    public void setServiceDescription(String description) {
        description = Utils.sanitizeHtmlStringOrReturn(description);
        if (description == null || description.isEmpty())
            descriptionTextView.setVisibility(View.GONE);
        else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(StringUtils.capitalize(description));
        }
    }

    public void setServiceTitle(String title) {
        titleTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title)));
    }

}
