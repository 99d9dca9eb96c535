/*
 * Autocomplete field that shows a clear icon at its right edge while it holds text and empties
 * itself when that icon is tapped. setDrawable only stores the icon. The icon appears on the next
 * text change, when onTextChanged puts it in the right compound slot, and onTouchEvent then checks
 * touches against that slot.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

@Deprecated
public class DefaultListAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private boolean selectionAllowed;
    private Drawable clearDrawable;
    private final Context context;

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // This also runs while the superclass constructor sets the initial text, before
        // setDrawable, so the null check keeps the icon off at that point.
        if (clearDrawable != null && !getText().toString().isEmpty()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public DefaultListAutoCompleteTextView(Context context) {
        super(context);
        this.context = context;
    }

    public DefaultListAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void isSelectionAllowed(boolean selectionAllowed) {
        // Stores the flag and enables or disables the field to match it.
        this.selectionAllowed = selectionAllowed;
        setEnabled(selectionAllowed);
    }

    public DefaultListAutoCompleteTextView(Context context, AttributeSet attrs,
                                           int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of the compound drawables is the right-hand one.
            if (getCompoundDrawables()[2] != null) {
                // Compares the X within this view with its width.
                boolean isClicked = event.getX() >= (getWidth() - getCompoundDrawables()[2].getBounds().width());
                // A hit is any x within the icon's width of the right edge, e.g. x ≥ 264 on a 300
                // px view with a 36 px icon; padding is not subtracted.
                if (isClicked) {
                    setText("");
                }
            }
        }

        // The event still reaches the superclass, so normal touch handling runs after a clear.
        return super.onTouchEvent(event);
    }

    public void setDrawable(int drawable) {
        clearDrawable = AppCompatResources.getDrawable(context, drawable);
    }

    public void setMinimumCharacter(int minimumCharacter) {
        // Sets how many characters must be typed before suggestions appear.
        setThreshold(minimumCharacter);
    }

    /**
     * Callbacks for a selected college id and for whether an error should be shown.
     */
    public interface CollegeSelectionListener {
        void onCollegeSelected(String collegeId);

        void shouldShowError(boolean shouldShowError);
    }
}
