/*
 * Connects EmailSettingsActivity's annotated fields and handler methods to views in its layout,
 * and disconnects them again. The constructor looks up each required view by id, casts it into the
 * activity's field, and attaches listeners that forward events to the activity's methods. Views
 * that carry listeners are kept in fields so unbind can detach those listeners later. unbind may
 * be called only once; after it, the activity's view fields are null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class EmailSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private EmailSettingsActivity target;

  /**
   * Views are kept only when a listener was attached to them; views bound only to a field are not
   * retained.
   */
  private View passwordEditTextView;
  private TextWatcher passwordTextWatcher;
  private View changeAddEmailButtonView;
  private View resendLinkView;
  private View saveChangeView;
  private View forgotPasswordView;
  private View deleteLinkView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * in onCreate after setContentView.
   */
  @UiThread
  public EmailSettingsActivity_ViewBinding(EmailSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public EmailSettingsActivity_ViewBinding(final EmailSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = Utils.castView(view, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    // One view serves a field, a text watcher and a touch listener, so it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onOldPasswordChanged', and method 'onOldPasswordEyeClick'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    // Only afterTextChanged forwards, passing the Editable on as a CharSequence; the other two
    // callbacks do nothing.
    passwordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // Returns the activity's result, so touches outside the eye icon stay unconsumed and reach the
    // text field.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onOldPasswordEyeClick(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAddEmailAddressButton, "field 'changeAddEmailAddressButton' and method 'changeAddEmailAddressButton'");
    target.changeAddEmailAddressButton = Utils.castView(view, R.id.changeAddEmailAddressButton, "field 'changeAddEmailAddressButton'", Button.class);
    changeAddEmailButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAddEmailAddressButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactAdminTextView, "field 'contactAdminTextView'");
    target.contactAdminTextView = Utils.castView(view, R.id.contactAdminTextView, "field 'contactAdminTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.registeredEmailIDTextView, "field 'registeredEmailIDTextView'");
    target.registeredEmailIDTextView = Utils.castView(view, R.id.registeredEmailIDTextView, "field 'registeredEmailIDTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unregisteredEmailIDTextView, "field 'unregisteredEmailIDTextView'");
    target.unregisteredEmailIDTextView = Utils.castView(view, R.id.unregisteredEmailIDTextView, "field 'unregisteredEmailIDTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unverifiedEmailLinearLayout, "field 'unverifiedEmailLinearLayout'");
    target.unverifiedEmailLinearLayout = Utils.castView(view, R.id.unverifiedEmailLinearLayout, "field 'unverifiedEmailLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewSwitcherCurrentStatus, "field 'viewSwitcherCurrentStatus'");
    target.viewSwitcherCurrentStatus = Utils.castView(view, R.id.viewSwitcherCurrentStatus, "field 'viewSwitcherCurrentStatus'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.emailSwipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = Utils.castView(view, R.id.emailSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // These ids are bound only for click handling and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.resendEmailLinkButton, "method 'onResentEmailVerificationLink'");
    resendLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResentEmailVerificationLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveEmailChangeButton, "method 'onSaveEmailChangeButtonClicked'");
    saveChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveEmailChangeButtonClicked();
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
    view = Utils.findRequiredView(source, R.id.deleteUnregisteredEmailLinkButton, "method 'deleteUnregisteredEmailLinkButtonClicked'");
    deleteLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteUnregisteredEmailLinkButtonClicked();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException. It then nulls the
   * activity's view fields and detaches every listener this binding attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmailSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.passwordEditText = null;
    target.changeAddEmailAddressButton = null;
    target.contactAdminTextView = null;
    target.registeredEmailIDTextView = null;
    target.unregisteredEmailIDTextView = null;
    target.unverifiedEmailLinearLayout = null;
    target.viewSwitcherCurrentStatus = null;
    target.swipeRefreshLayout = null;

    ((TextView) passwordEditTextView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEditTextView.setOnTouchListener(null);
    passwordEditTextView = null;
    changeAddEmailButtonView.setOnClickListener(null);
    changeAddEmailButtonView = null;
    resendLinkView.setOnClickListener(null);
    resendLinkView = null;
    saveChangeView.setOnClickListener(null);
    saveChangeView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    deleteLinkView.setOnClickListener(null);
    deleteLinkView = null;
  }
}
