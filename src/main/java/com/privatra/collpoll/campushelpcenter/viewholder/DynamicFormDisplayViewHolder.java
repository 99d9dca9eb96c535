/*
 * Shows a read-only form entry as a label and value pair, both passed through
 * sanitizeHtmlStringOrReturn.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import org.apache.commons.lang3.StringUtils;

public class DynamicFormDisplayViewHolder extends RecyclerView.ViewHolder {

    private TextView labelView;
    private TextView valueView;

    public DynamicFormDisplayViewHolder(View itemView) {
        super(itemView);

        labelView = itemView.findViewById(R.id.labelTextView);
        valueView = itemView.findViewById(R.id.valueTextView);
    }

    public void setFormTitle(String title) {
        labelView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title)));
    }

    public void setFormValue(String value) {
        // Unlike the label, the value keeps its casing: a value "abc" stays "abc", while the same
        // label would show "Abc".
        valueView.setText(Utils.sanitizeHtmlStringOrReturn(value));
    }

}
