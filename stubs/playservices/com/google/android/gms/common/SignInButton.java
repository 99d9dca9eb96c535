/*
 * Stand-in for Play services' SignInButton (com.google.android.gms:play-services-base), the "Sign
 * in with Google" button of a layout. A plain sign-in stand-in: a frame holding the button's label;
 * clicks go to the listener set on the button itself.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SignInButton extends FrameLayout {

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView label = new TextView(context);
        label.setText("Sign in with Google");
        label.setGravity(Gravity.CENTER);
        label.setClickable(false);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }
}
