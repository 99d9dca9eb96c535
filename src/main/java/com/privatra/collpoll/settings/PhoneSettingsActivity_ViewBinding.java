/*
 * Connects PhoneSettingsActivity's annotated fields and handler methods to its layout. The
 * constructor looks up each view by id, stores it in the activity's field, and attaches listeners
 * that forward clicks, touches and text edits to the activity's methods. Views that carry
 * listeners are also kept here so unbind can detach them later. The binding is built once, after
 * the layout is set, and unbind may run at most once.
 */
package com.privatra.collpoll.settings;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PhoneSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private PhoneSettingsActivity target;
    private View passwordEditTextView;
    private TextWatcher passwordEditTextWatcher;
    private View changeAddPhoneButtonView;
    private View savePhoneChangeButtonView;
    private View resendOTPButtonView;
    private View submitOTPButtonView;
    private View forgotPasswordTextViewView;

    @UiThread
    public PhoneSettingsActivity_ViewBinding(PhoneSettingsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public PhoneSettingsActivity_ViewBinding(final PhoneSettingsActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing or has the wrong type, the lookup throws an exception naming the
        // quoted field, so layout mismatches show up at bind time.
        target.phonePasswordLinearLayout = Utils.findRequiredViewAsType(source, R.id.phonePasswordLinearLayout, "field 'phonePasswordLinearLayout'", LinearLayout.class);
        target.otpLinearLayout = Utils.findRequiredViewAsType(source, R.id.otpLinearLayout, "field 'otpLinearLayout'", LinearLayout.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
        // The password field backs one field and two handlers, so it is looked up once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onOldPasswordChanged', and method 'onOldPasswordEyeClick'");
        target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        passwordEditTextView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback chosen in the
        // activity; the Editable is passed on as a CharSequence.
        passwordEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onOldPasswordChanged(Utils.castParam(s, "afterTextChanged", 0, "onOldPasswordChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
        // The handler's return value is passed through: true consumes the touch when the eye icon
        // was tapped, and false lets the field handle it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onOldPasswordEyeClick(event);
            }
        });
        target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otpEditText, "field 'otpEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.changeAddPhoneButton, "field 'changeAddPhoneButton' and method 'changeAddPhoneButton'");
        target.changeAddPhoneButton = Utils.castView(view, R.id.changeAddPhoneButton, "field 'changeAddPhoneButton'", Button.class);
        changeAddPhoneButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeAddPhoneButton();
            }
        });
        target.registeredPhoneTextView = Utils.findRequiredViewAsType(source, R.id.registeredPhoneTextView, "field 'registeredPhoneTextView'", TextView.class);
        target.requestedPhoneTextView = Utils.findRequiredViewAsType(source, R.id.requestedPhoneTextView, "field 'requestedPhoneTextView'", TextView.class);
        target.viewSwitcherCurrentStatus = Utils.findRequiredViewAsType(source, R.id.viewSwitcherCurrentStatus, "field 'viewSwitcherCurrentStatus'", ViewSwitcher.class);
        target.contactAdminTextView = Utils.findRequiredViewAsType(source, R.id.contactAdminTextView, "field 'contactAdminTextView'", TextView.class);
        // These views have handlers but no fields in the activity, so only the local reference is
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.savePhoneChangeButton, "method 'savePhoneChangeButton'");
        savePhoneChangeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savePhoneChangeButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.resendOTPButton, "method 'resendOTPButton'");
        resendOTPButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendOTPButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.submitOTPButton, "method 'onSubmitOTPButtonClicked'");
        submitOTPButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitOTPButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'openForgotPasswordActivity'");
        forgotPasswordTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openForgotPasswordActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneSettingsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so this binding no longer refers to the activity.
        this.target = null;

        target.phonePasswordLinearLayout = null;
        target.otpLinearLayout = null;
        target.phoneEditText = null;
        target.passwordEditText = null;
        target.otpEditText = null;
        target.changeAddPhoneButton = null;
        target.registeredPhoneTextView = null;
        target.requestedPhoneTextView = null;
        target.viewSwitcherCurrentStatus = null;
        target.contactAdminTextView = null;

        ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
        passwordEditTextWatcher = null;
        passwordEditTextView.setOnTouchListener(null);
        passwordEditTextView = null;
        changeAddPhoneButtonView.setOnClickListener(null);
        changeAddPhoneButtonView = null;
        savePhoneChangeButtonView.setOnClickListener(null);
        savePhoneChangeButtonView = null;
        resendOTPButtonView.setOnClickListener(null);
        resendOTPButtonView = null;
        submitOTPButtonView.setOnClickListener(null);
        submitOTPButtonView = null;
        forgotPasswordTextViewView.setOnClickListener(null);
        forgotPasswordTextViewView = null;
    }
}
