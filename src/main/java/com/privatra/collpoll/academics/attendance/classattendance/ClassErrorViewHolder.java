/*
 * Holds the message row of the class list and shows its text only after passing it through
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

class ClassErrorViewHolder extends RecyclerView.ViewHolder {
    private TextView errorTextView;

    ClassErrorViewHolder(View v, Activity activity) {
        super(v);
        errorTextView = v.findViewById(R.id.classesErrorTextView);
    }

    public void setErrorText(String text) {
        try {
            errorTextView.setText(Utils.sanitizeHtmlString(text));
        } catch (UnsupportedEncodingException | NullPointerException exception) {
            // On an encoding error or null, the stack trace is printed and the view keeps its
            // previous text.
            exception.printStackTrace();
        }
    }
}
