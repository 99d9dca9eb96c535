/*
 * A spinner that also reports every setSelection(int) call to a second listener, even when the
 * position is unchanged.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class CollPollSpinner extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener itemSelectedListener;

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (itemSelectedListener != null) {
            // The callback gets a null parent, a null view and id 0, so the listener may use only
            // the position. The two-argument setSelection is not overridden and does not reach it.
            itemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }


    public CollPollSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
