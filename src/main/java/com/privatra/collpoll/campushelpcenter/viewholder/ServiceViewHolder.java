/*
 * Binds one row of a service list to a name text view and a trailing icon. Rows for which a
 * positive flag is passed are enabled and show a chevron; other rows are disabled and show a check
 * mark only when chosen. The name is re-decoded before display. The row's position is stored as
 * the tag of the same text view that receives the click listener.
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

import java.nio.charset.StandardCharsets;

public class ServiceViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private TextView serviceNameView;
    private Drawable chevronIcon;
    private Drawable checkIcon;

    public ServiceViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        serviceNameView = itemView.findViewById(R.id.serviceNameTextView);
        chevronIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_chevron_right_black_24dp);
        checkIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_check_blue_20dp);
    }

    /**
     * Turns each char into one ISO-8859-1 byte and decodes those bytes as UTF-8. This restores
     * text whose UTF-8 bytes were read as Latin-1, so "Ã©" (bytes C3 A9) becomes "é". Null and
     * empty input both give "".
     */
    private String repairUtf8(String text) {
        if (text == null || text.isEmpty()) return "";
        return new String(text.getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
    }

    /**
     * A positive isLeaf gives an enabled row with a chevron, whose selected state follows
     * isClicked. Zero or a negative value gives a disabled, unselected row. Each branch sets the
     * drawable and padding itself, because a recycled holder still carries the previous row's.
     */
    public void setChevronIconVisibility(int isLeaf, boolean isClicked) {
        if (isLeaf > 0) {
            itemView.setEnabled(true);
            serviceNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, chevronIcon, null);
            serviceNameView.setCompoundDrawablePadding(Utils.dpToPx(activity, 8));
            itemView.setSelected(isClicked);
        } else {
            // The row is re-enabled on the other branch, so a recycled holder does not stay
            // disabled once it has been bound here.
            itemView.setEnabled(false);
            itemView.setSelected(false);
            serviceNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, isClicked ? checkIcon : null, null);
            // The 8dp gap is kept only while the check is shown; with no icon, 0 leaves no space
            // after the text.
            serviceNameView.setCompoundDrawablePadding(Utils.dpToPx(activity, isClicked ? 8 : 0));
        }
    }

    public void setServiceName(String serviceName, Integer position) {
        serviceNameView.setTag(position);
        serviceNameView.setText(repairUtf8(serviceName));
    }

    public void setServiceClickListener(View.OnClickListener onClickListener) {
        serviceNameView.setOnClickListener(onClickListener);
    }
}
