/*
 * Wires the login screen's views to an AuthenticateUserFragment. The constructor looks up each
 * required view in the inflated layout, stores typed references in the fragment's fields and
 * installs click, text and touch listeners that call back into fragment methods. The binding keeps
 * its own reference to every view that got a listener, so unbind can later detach those listeners
 * and clear the fragment's fields. The constructor runs once after inflation, and unbind may run
 * only once after that.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

public class AuthenticateUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and callbacks; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private AuthenticateUserFragment target;

  private View collegeNameView;

  private View loginIdView;

  /**
   * The watcher is kept so unbind can remove this exact instance from the login id field; a new
   * anonymous watcher would not match it.
   */
  private TextWatcher loginIdTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View azureSignInButtonView;

  private View loginPhoneView;

  private View googleSignInView;

  private View contactSupportView;

  private View submitDetailsView;

  private View forgotPasswordView;

  /**
   * Each lookup throws an exception naming the field or method when the id is missing from source
   * or the view has the wrong type, so a layout that drops one of these ids fails at bind time
   * rather than at first use.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public AuthenticateUserFragment_ViewBinding(final AuthenticateUserFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.collegeNameEditText, "field 'collegeNameEditText' and method 'openCollegeSelectionPage'");
    target.collegeNameEditText = Utils.castView(view, R.id.collegeNameEditText, "field 'collegeNameEditText'", EditText.class);
    collegeNameView = view;
    // Clicks go through a debouncing listener, which ignores further clicks on any bound view
    // until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCollegeSelectionPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginIdEditText, "field 'loginIdEditText' and method 'onLoginIdChanged'");
    target.loginIdEditText = Utils.castView(view, R.id.loginIdEditText, "field 'loginIdEditText'", EditText.class);
    loginIdView = view;
    loginIdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Only afterTextChanged forwards anything: on every edit the fragment receives the whole
      // current text, while the other two callbacks stay empty.
      @Override
      public void afterTextChanged(Editable editable) {
        // castParam only changes the static type from Editable to CharSequence so that it matches
        // the parameter of onLoginIdChanged.
        target.onLoginIdChanged(Utils.castParam(editable, "afterTextChanged", 0, "onLoginIdChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(loginIdTextWatcher);
    target.loginIdTextInputLayout = Utils.findRequiredViewAsType(source, R.id.loginIdTextInputLayout, "field 'loginIdTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onPasswordChanged', and method 'onEyeClick'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPasswordChanged(Utils.castParam(editable, "afterTextChanged", 0, "onPasswordChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // The password field also gets a touch listener for the eye toggle. Whatever onEyeClick
    // returns becomes the consumed flag, so returning true stops the EditText from handling that
    // touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onEyeClick(event);
      }
    });
    // These containers are bound as fields only, with no listener, so for them unbind just clears
    // the fragment fields.
    target.partnerLoginContainer = Utils.findRequiredViewAsType(source, R.id.partnerLoginContainer, "field 'partnerLoginContainer'", LinearLayout.class);
    target.azureSignIn = Utils.findRequiredViewAsType(source, R.id.azureSignIn, "field 'azureSignIn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.azureSignInButton, "field 'azureSignInButton' and method 'openAzurePage'");
    target.azureSignInButton = Utils.castView(view, R.id.azureSignInButton, "field 'azureSignInButton'", TextView.class);
    azureSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAzurePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginPhoneTextView, "field 'loginPhoneTextView' and method 'loginViaPhoneClick'");
    target.loginPhoneTextView = Utils.castView(view, R.id.loginPhoneTextView, "field 'loginPhoneTextView'", TextView.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginViaPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleSignIn, "field 'googleSignIn' and method 'openGooglePage'");
    target.googleSignIn = Utils.castView(view, R.id.googleSignIn, "field 'googleSignIn'", SignInButton.class);
    googleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGooglePage();
      }
    });
    // The support, submit and forgot-password views get listeners but no fragment field, so the
    // fragment can't reach them directly; only the binding keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.contactSupportButton, "method 'openSupportPage'");
    contactSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSupportPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitDetailsTextView, "method 'signIn'");
    submitDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'openForgotPasswordActivity'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openForgotPasswordActivity();
      }
    });
  }

  /**
   * Captures the target locally and clears this.target first, so a repeated call throws instead of
   * touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticateUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collegeNameEditText = null;
    target.loginIdEditText = null;
    target.loginIdTextInputLayout = null;
    target.passwordEditText = null;
    target.partnerLoginContainer = null;
    target.azureSignIn = null;
    target.azureSignInButton = null;
    target.loginPhoneTextView = null;
    target.googleSignIn = null;

    // Listeners are removed, not just dropped, because the views still hold them; otherwise later
    // edits or taps would still call into a fragment whose view fields are already null.
    collegeNameView.setOnClickListener(null);
    collegeNameView = null;
    ((TextView) loginIdView).removeTextChangedListener(loginIdTextWatcher);
    loginIdTextWatcher = null;
    loginIdView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView.setOnTouchListener(null);
    passwordView = null;
    azureSignInButtonView.setOnClickListener(null);
    azureSignInButtonView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    googleSignInView.setOnClickListener(null);
    googleSignInView = null;
    contactSupportView.setOnClickListener(null);
    contactSupportView = null;
    submitDetailsView.setOnClickListener(null);
    submitDetailsView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
