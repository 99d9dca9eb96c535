/*
 * Shows a disclaimer as a checkbox whose text and checked state come from a DisclaimerItem, and
 * hands check changes to an outside listener.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.DisclaimerItem;
import com.privatra.collpoll.common.Utils;

public class DynamicDisclaimerViewHolder extends RecyclerView.ViewHolder {

    private CheckBox disclaimerCheckBox;

    public DynamicDisclaimerViewHolder(View itemView) {
        super(itemView);
        disclaimerCheckBox = itemView.findViewById(R.id.disclaimerCheckBox);
    }

    public void setCheckedChangeListener(int position, CompoundButton.OnCheckedChangeListener listener) {
        // The adapter position is stored as the tag so one shared listener can tell which
        // disclaimer changed.
        disclaimerCheckBox.setTag(position);
        disclaimerCheckBox.setOnCheckedChangeListener(listener);
    }

    public void setDisclaimerContent(DisclaimerItem disclaimerItem) {
        disclaimerCheckBox.setText(Utils.sanitizeHtmlStringOrReturn(disclaimerItem.getDisclaimer()));
        // If the listener is already attached, setChecked notifies it whenever the recycled box's
        // state changes here.
        disclaimerCheckBox.setChecked(disclaimerItem.isChecked());
    }
}
