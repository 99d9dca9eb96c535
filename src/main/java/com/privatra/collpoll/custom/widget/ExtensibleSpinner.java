/*
 * Spinner whose onDetachedFromWindow is widened to public and simply defers to Spinner, so
 * behaviour is unchanged while outside code can call it.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class ExtensibleSpinner extends Spinner {
    public ExtensibleSpinner(Context context) {
        super(context);
    }

    public ExtensibleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
