/*
 * Holds a section heading row of the class list and shows its text only after passing it through
 * Utils.sanitizeHtmlString.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.io.UnsupportedEncodingException;

class ClassHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerTextView;

    ClassHeaderViewHolder(View v, Activity activity) {
        super(v);
        headerTextView = v.findViewById(R.id.classesHeaderTextView);
    }

    public void setHeaderText(String text) {
        try {
            headerTextView.setText(Utils.sanitizeHtmlString(text));
        } catch (UnsupportedEncodingException | NullPointerException exception) {
            // On an encoding error or null, the stack trace is printed and the heading keeps its
            // previous text.
            exception.printStackTrace();
        }
    }
}
