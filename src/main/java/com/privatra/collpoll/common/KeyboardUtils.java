/*
 * Helpers to hide, show and watch the soft keyboard for an activity. Visibility is inferred, not
 * queried: dispatchVisibility compares the visible window frame with the root view's height. Both
 * showKeyboard and the layout listener added by addKeyboardVisibilityListener rely on that
 * inference.
 */
package com.privatra.collpoll.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.findViewById(android.R.id.content);
        if (inputManager != null && view != null)
            dispatchVisibility(view, visible -> {
                // toggleSoftInput flips the current state, so it is called only when the keyboard
                // looks hidden; toggling while it is shown would hide it.
                if (!visible)
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            });
    }

    public static void showSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null){
            return;
        }
        // Nothing is shown when no view has focus or when focus cannot be requested.
        if (!view.requestFocus()) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void addKeyboardVisibilityListener(final View rootView, final OnKeyboardVisibiltyListener onKeyboardVisibiltyListener){
        // This runs on every global layout pass, so callers get repeated calls, often with the
        // same value, and it stays attached because nothing here removes it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            dispatchVisibility(rootView, onKeyboardVisibiltyListener);
        });
    }

    private static void dispatchVisibility(View view, OnKeyboardVisibiltyListener onKeyboardVisibiltyListener) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;
        // Example: a root height of 2000 with r.bottom at 1200 gives 800, above the 300 threshold,
        // so visible; r.bottom at 1900 from a 100 pixel button bar gives 100, so hidden.
        boolean visible = keypadHeight > screenHeight * 0.15;
        onKeyboardVisibiltyListener.onVisibilityChange(visible);
    }

    public interface OnKeyboardVisibiltyListener {
        void onVisibilityChange(boolean keyboardVisible);
    }
}
