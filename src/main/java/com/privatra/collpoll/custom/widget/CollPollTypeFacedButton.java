/*
 * Button that loads a font named in XML from the assets fonts folder and wraps every non-null
 * background in a layer drawable that reacts to state. The wrapper greys the background while
 * pressed and fades it while disabled, so any plain drawable gets press and disabled feedback
 * without separate state images. Only the two-argument constructor applies the font; the other
 * constructors leave the default typeface.
 */
package com.privatra.collpoll.custom.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.privatra.collpoll.R;

@SuppressWarnings("deprecation")
public class CollPollTypeFacedButton extends Button {

    public CollPollTypeFacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout previews skip the asset loading.
        if (isInEditMode()) return;

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CollPollTypefacedTextView);
        // Index 0 is the first attribute of the CollPollTypefacedTextView styleable, read as a
        // file name under fonts/.
        String typeFaceName = arr.getString(0);
        arr.recycle();

        if (typeFaceName != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + typeFaceName);
            setTypeface(typeface);
        }

    }

    @Override
    @TargetApi(16)
    public void setBackground(Drawable drawable) {
        super.setBackground(drawable == null ? null : new SAutoBgButtonBackgroundDrawable(drawable));
    }

    @Override
    @TargetApi(14)
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable == null ? null : new SAutoBgButtonBackgroundDrawable(drawable));
    }

    /**
     * Single-layer wrapper; each state change picks a color filter and an alpha from the enabled
     * and pressed flags.
     */
    protected class SAutoBgButtonBackgroundDrawable extends LayerDrawable {

        protected ColorFilter _pressedFilter = new LightingColorFilter(Color.GRAY, 1);
        protected int _disabledAlpha = 60;
        protected int _enabledAlpha = 255;

        public SAutoBgButtonBackgroundDrawable(Drawable d) {
            super(new Drawable[]{d});
        }

        @Override
        protected boolean onStateChange(int[] states) {
            boolean enabled = false;
            boolean pressed = false;

            for (int state : states)
                if (state == android.R.attr.state_enabled)
                    enabled = true;
                else if (state == android.R.attr.state_pressed)
                    pressed = true;

            // mutate keeps the filter and alpha from leaking into other drawables that share the
            // same constant state.
            mutate();
            if (enabled && pressed) {
                // Multiplies each channel by gray and adds 1, which darkens the background; alpha
                // keeps whatever the last non-pressed state set.
                setColorFilter(_pressedFilter);
            } else if (!enabled) {
                setColorFilter(null);
                // 60 out of 255 leaves the disabled background about a quarter opaque.
                setAlpha(_disabledAlpha);
            } else {
                setColorFilter(null);
                setAlpha(_enabledAlpha);
            }

            invalidateSelf();

            return super.onStateChange(states);
        }

        @Override
        public boolean isStateful() {
            // Returning true makes the view forward drawable state changes; without it
            // onStateChange would never run.
            return true;
        }
    }

    public CollPollTypeFacedButton(Context context) {
        super(context);
    }

    public CollPollTypeFacedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
