/*
 * Connects the password field and the verify button to MessAuthenticationFragment's annotated
 * members and removes those connections on unbind. The field's EditText is assigned to the
 * fragment, gets a text watcher that forwards only afterTextChanged to onPasswordChanged, and gets
 * a touch listener that returns whatever onEyeClick returns. The button forwards clicks to
 * onVerifyClick. The views and the watcher are kept as fields so that unbind can detach exactly
 * these listeners.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessAuthenticationFragment_ViewBinding implements Unbinder {
    private MessAuthenticationFragment fragment;
    private View passwordView;
    private TextWatcher textWatcher;
    private View verifyButton;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MessAuthenticationFragment_ViewBinding(MessAuthenticationFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // findRequiredView fails with this description if the layout lacks the id, naming every
        // member that depends on the view.
        view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onPasswordChanged', and method 'onEyeClick'");
        fragment.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        passwordView = view;
        // beforeTextChanged and onTextChanged are empty because only the after-change callback is
        // bound.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
            @Override
            public void afterTextChanged(Editable p1) {
                // castParam passes the Editable to onPasswordChanged as a CharSequence.
                fragment.onPasswordChanged(Utils.castParam(p1, "afterTextChanged", 0, "onPasswordChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // Returning onEyeClick's result lets the fragment decide whether the EditText
                // still receives the touch.
                return fragment.onEyeClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.verifyPasswordButton, "method 'onVerifyClick'");
        verifyButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // starting two verifications at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onVerifyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessAuthenticationFragment target = this.fragment;
        // A second unbind throws, because the first one cleared the fragment reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.passwordEditText = null;
        ((TextView) passwordView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        // The listeners are removed from the kept views so that later touches or clicks no longer
        // reach the fragment.
        passwordView.setOnTouchListener(null);
        passwordView = null;
        verifyButton.setOnClickListener(null);
        verifyButton = null;
    }
}
