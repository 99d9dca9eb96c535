/*
 * Holds the single TextView of a section header row. setHeaderText passes the text through
 * Utils.sanitizeHtmlString before showing it. An encoding failure or null text is caught and
 * printed, leaving the previous header text in place.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.io.UnsupportedEncodingException;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerTextView;

    HeaderViewHolder(View itemView, Activity activity) {
        super(itemView);
        headerTextView = itemView.findViewById(R.id.classesHeaderTextView);
    }

    public void setHeaderText(String text) {
        try {
            headerTextView.setText(Utils.sanitizeHtmlString(text));
        } catch (UnsupportedEncodingException | NullPointerException ex) {
            ex.printStackTrace();
        }
    }
}
