/*
 * Binds one direct-message row in a RecyclerView. The constructor looks up the content and time
 * text views once, and the setters then fill them for each item. A missing timestamp hides the
 * time view. Content text passes through Utils.sanitizeHtmlStringOrReturn. A leading drawable can
 * be added, and its bordered flag also sets the padding and the italic style.
 */
package com.privatra.collpoll.directmessaging.viewholder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.directmessaging.DMUtils;

public class DefaultMessageRecyclerView extends RecyclerView.ViewHolder {
    private TextView messageContentView;
    private TextView messageTimeView;

    public DefaultMessageRecyclerView(View itemView) {
        super(itemView);
        messageContentView = itemView.findViewById(R.id.messageContentTextView);
        messageTimeView = itemView.findViewById(R.id.messageTimeTextView);
    }

    public void setMessageTime(String messageCreatedAt) {
        // A null or empty string hides the time view with GONE so it takes no space. The else
        // branch sets VISIBLE again because a reused holder may still be hidden from its previous
        // item.
        if (messageCreatedAt == null || messageCreatedAt.equals("")) {
            messageTimeView.setVisibility(View.GONE);
        } else {
            messageTimeView.setVisibility(View.VISIBLE);
            messageTimeView.setText(DMUtils.getCreatedDateTime(messageCreatedAt));
        }
    }

    public void setMessageContent(String messageContent) {
        messageContentView.setText(Utils.sanitizeHtmlStringOrReturn(messageContent));
    }

    public void setMessageContentDrawable(Drawable drawable, boolean borderedDrawable) {
        // The relative start slot puts the drawable on the leading side. Passing a null drawable
        // removes any icon left from an earlier bind.
        messageContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // The value 8 is in pixels. The typeface is reset to NORMAL when not bordered, so reused
        // rows lose the italic style.
        messageContentView.setCompoundDrawablePadding(borderedDrawable ? 8 : 0);
        messageContentView.setTypeface(null, borderedDrawable ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
