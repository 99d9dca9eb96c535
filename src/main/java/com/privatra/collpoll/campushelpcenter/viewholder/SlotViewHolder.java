/*
 * Binds one row of a slot list. The row shows its name and a check mark when chosen, and has no
 * chevron or enabled-state handling. The row's position is stored as the tag of the same text view
 * that receives the click listener.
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

public class SlotViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private TextView serviceNameView;
    private Drawable checkIcon;

    public SlotViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        serviceNameView = itemView.findViewById(R.id.serviceNameTextView);
        checkIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_check_blue_20dp);
    }

    /**
     * Reads each char as one Latin-1 byte and decodes the bytes as UTF-8, so "Ã©" becomes "é".
     * Null or empty input gives "".
     */
    private String repairUtf8(String text) {
        if (text == null || text.isEmpty()) return "";
        return new String(text.getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
    }

    /**
     * Only the check mark is set here, never a chevron. Clearing both the icon and the padding in
     * the else branch keeps a recycled row from showing an earlier row's check.
     */
    public void setChevronIconVisibility(boolean isClicked) {
        if (isClicked) {
            serviceNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, checkIcon, null);
            serviceNameView.setCompoundDrawablePadding(Utils.dpToPx(activity, 8));
        } else {
            serviceNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            serviceNameView.setCompoundDrawablePadding(Utils.dpToPx(activity, 0));
        }
    }

    public void setServiceName(String serviceName, Integer position) {
        serviceNameView.setTag(position);
        serviceNameView.setText(repairUtf8(serviceName));
    }

    public void setSlotClickListener(View.OnClickListener onClickListener) {
        serviceNameView.setOnClickListener(onClickListener);
    }

}
