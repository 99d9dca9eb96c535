/*
 * Holds the single TextView of the no-classes-today row. setMessage passes the text through
 * Utils.sanitizeHtmlString before showing it. A sanitising failure or a null message is caught and
 * printed, so the row keeps whatever text it had before.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.io.UnsupportedEncodingException;

class ErrorViewHolder extends RecyclerView.ViewHolder {
    private TextView messageTextView;

    ErrorViewHolder(View itemView, Activity activity) {
        super(itemView);
        messageTextView = itemView.findViewById(R.id.classesErrorTextView);
    }

    public void setMessage(String message) {
        try {
            messageTextView.setText(Utils.sanitizeHtmlString(message));
        } catch (UnsupportedEncodingException | NullPointerException ex) {
            ex.printStackTrace();
        }
    }
}
