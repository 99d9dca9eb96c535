/*
 * Binds a footer submit button whose label and enabled state come from a FooterActionItem. bind
 * attaches whichever listener is stored at that moment, so setOnFooterClickListener must be called
 * first.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenterv2.dto.FooterActionItem;

public class DynamicActionItemViewHolder extends RecyclerView.ViewHolder {

    private TextView submitText;

    private View.OnClickListener clickListener;

    public DynamicActionItemViewHolder(View view, Activity activity) {
        super(view);
        submitText = view.findViewById(R.id.submitTextView);
    }

    /**
     * A paid item reads "pay" and any other reads "create". A null disclaimer flag counts as
     * selected, and a null item disables the button.
     */
    public void bind(FooterActionItem item, int position) {

        if (item != null) {

            if (item.getPaid() != null && item.getPaid()) {
                submitText.setText("pay");
            }
            else {
                submitText.setText("create");
            }

            submitText.setEnabled(item.getDisclaimerSelected() != null ? item.getDisclaimerSelected() : true);

        }
        else {
            submitText.setEnabled(false);
        }

        submitText.setOnClickListener(clickListener);
    }

    public void setOnFooterClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
