/*
 * Gives an EditText the font named by a layout attribute, loaded from the fonts folder of the
 * app's assets once, at construction. Only the two constructors that receive attributes look for a
 * font, so a field created in code keeps the default typeface.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.privatra.collpoll.R;

/**
 * An EditText that takes its font from the same styleable attribute as CollPollTypeFacedButton:
 * the file name under fonts/ in the assets folder.
 */
public class CollPollTypeFacedEditText extends EditText {

    public CollPollTypeFacedEditText(Context context) {
        super(context);
    }

    public CollPollTypeFacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public CollPollTypeFacedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet attrs) {
        // In the layout editor's preview the asset lookup is skipped, and the field is drawn with
        // its default font.
        if (isInEditMode()) return;

        // Index 0 is the first attribute of the styleable; the array is recycled right after the
        // read because TypedArrays are pooled by the framework.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CollPollTypefacedTextView);
        String typeFaceName = arr.getString(0);
        arr.recycle();

        // Without the attribute the typeface is left alone; with it, the name is used as a path
        // relative to the assets folder.
        if (typeFaceName != null) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + typeFaceName));
        }
    }
}
