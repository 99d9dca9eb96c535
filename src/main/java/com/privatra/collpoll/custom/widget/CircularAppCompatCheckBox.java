/*
 * Checkbox that can show a custom disabled state in its drawable, apart from the view's own
 * enabled flag: setIsDisabled stores the flag and refreshes the drawable state, and
 * onCreateDrawableState adds the state attribute while the flag is set.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.privatra.collpoll.R;

public class CircularAppCompatCheckBox extends AppCompatCheckBox {
    private static final int[] disabledStateSet = {R.attr.state_disabled};
    private boolean disabled;

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for the single added state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (disabled) {
            CheckBox.mergeDrawableStates(drawableState, disabledStateSet);
        }

        return drawableState;
    }

    public CircularAppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getIsDisabled() {
        return isDisabled();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setIsDisabled(boolean disabled) {
        this.disabled = disabled;
        refreshDrawableState();
    }
}
