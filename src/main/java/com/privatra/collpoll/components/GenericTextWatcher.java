package com.privatra.collpoll.components;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Reports every finished edit of a field to the activity, together with the field itself, so one
 * activity can serve the fields of many rows (the row is read from the view's tag). The activity
 * must implement OnGenericTextChangeCallback; any other activity is not told.
 */
public class GenericTextWatcher implements TextWatcher {
    private final View view;
    private final Activity activity;

    public GenericTextWatcher(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity instanceof OnGenericTextChangeCallback) {
            ((OnGenericTextChangeCallback) activity).onTextChange(view, editable.toString());
        }
    }

    /**
     * Implemented by the activity that hosts the watched fields.
     */
    public interface OnGenericTextChangeCallback {
        void onTextChange(View view, String value);
    }
}
