/*
 * Shows a footer line of visibility information with an info icon, the text sanitized and its
 * first letter capitalized.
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

import org.apache.commons.lang3.StringUtils;

public class DynamicFooterViewHolder extends RecyclerView.ViewHolder {

    private TextView footerTextView;

    public DynamicFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        // The icon sits left of the text at its own intrinsic size, and it is set once here
        // because every footer uses the same icon.
        Drawable infoIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_info_black_24dp);
        footerTextView = itemView.findViewById(R.id.footerContentTextView);
        footerTextView.setCompoundDrawablesWithIntrinsicBounds(infoIcon, null, null, null);
    }

    public void setVisibilityInformation(String visibilityTemplate) {
        footerTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(visibilityTemplate)));
    }
}
