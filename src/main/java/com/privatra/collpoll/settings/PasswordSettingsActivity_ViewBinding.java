/*
 * Connects PasswordSettingsActivity to its layout. The constructor finds each required view under
 * a root view, stores it in the activity's fields, and attaches text watchers, touch listeners and
 * click listeners that call the activity's annotated handlers. It keeps the view and watcher
 * references only so that unbind can detach exactly those listeners and clear the activity's
 * fields. unbind may run only once.
 */
package com.privatra.collpoll.settings;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PasswordSettingsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; null marks the binding as already released.
   */
  private PasswordSettingsActivity target;

  /**
   * This view and those below, together with the watchers, are kept only so unbind can remove the
   * same listener instances that were added.
   */
  private View oldPasswordView;

  private TextWatcher oldPasswordTextWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordTextWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordTextWatcher;

  private View savePasswordChangeButtonView;

  private View verifyPasswordButtonView;

  private View forgotPasswordView;

  @UiThread
  public PasswordSettingsActivity_ViewBinding(PasswordSettingsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PasswordSettingsActivity_ViewBinding(final PasswordSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and handler methods that depend on the view, for use in that exception message.
    view = Utils.findRequiredView(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText', method 'onOldPasswordChanged', and method 'onOldPasswordEyeClick'");
    target.oldPasswordEditText = Utils.castView(view, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    oldPasswordView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback the
    // handler asks for; the other two callbacks are left empty.
    oldPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // castParam passes the Editable on as the CharSequence the handler declares.
        target.onOldPasswordChanged(Utils.castParam(editable, "afterTextChanged", 0, "onOldPasswordChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordTextWatcher);
    // The handler's boolean is returned as-is, so the handler decides whether the field still
    // processes the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onOldPasswordEyeClick(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onNewPasswordChanged', and method 'onNewPasswordEyeClick'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    newPasswordView = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onNewPasswordChanged(Utils.castParam(editable, "afterTextChanged", 0, "onNewPasswordChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onNewPasswordEyeClick(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText', method 'onPasswordChanged', and method 'onConfirmPasswordEyeClick'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    confirmPasswordView = view;
    confirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPasswordChanged(Utils.castParam(editable, "afterTextChanged", 0, "onPasswordChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onConfirmPasswordEyeClick(event);
      }
    });
    // These two views need fields but no listeners. Each is looked up and cast in one call and is
    // not kept for unbind.
    target.passwordsDoNotMatchTextView = Utils.findRequiredViewAsType(source, R.id.passwordsDoNotMatchTextView, "field 'passwordsDoNotMatchTextView'", TextView.class);
    target.passwordChangeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.passwordChangeViewSwitcher, "field 'passwordChangeViewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.savePasswordChangeButton, "method 'onSavePasswordChangeButtonClicked'");
    savePasswordChangeButtonView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession before
    // doClick calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSavePasswordChangeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyPasswordButton, "method 'onVerifyPasswordButtonClicked'");
    verifyPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVerifyPasswordButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'openForgotPasswordActivity'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openForgotPasswordActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before anything else, so a second unbind throws rather than touching
    // released views.
    PasswordSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so none of its handlers may run once
    // unbinding has happened.
    target.oldPasswordEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.passwordsDoNotMatchTextView = null;
    target.passwordChangeViewSwitcher = null;

    ((TextView) oldPasswordView).removeTextChangedListener(oldPasswordTextWatcher);
    oldPasswordTextWatcher = null;
    // Each view carries only the one listener set in the constructor, so clearing it with null
    // fully detaches the binding.
    oldPasswordView.setOnTouchListener(null);
    oldPasswordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView.setOnTouchListener(null);
    newPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordView.setOnTouchListener(null);
    confirmPasswordView = null;
    savePasswordChangeButtonView.setOnClickListener(null);
    savePasswordChangeButtonView = null;
    verifyPasswordButtonView.setOnClickListener(null);
    verifyPasswordButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
