/*
 * Connects the reset fragment to its inflated views by looking up the input field and the reset
 * button and storing the field into the fragment. Every completed text change is forwarded to
 * onModeChanged and every button click to resetPassword. The view and watcher are kept in fields
 * so that unbind can detach exactly what was attached. unbind clears the target first, so calling
 * it a second time throws instead of acting on stale views.
 */
package com.privatra.collpoll.auth.forgotpassword.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View retrievalModeView;

  private TextWatcher modeTextWatcher;

  private View resetPasswordButton;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws if the layout lacks this id, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.retrievalModeEditText, "field 'retrievalModeEditText' and method 'onModeChanged'");
    target.retrievalModeEditText = Utils.castView(view, R.id.retrievalModeEditText, "field 'retrievalModeEditText'", EditText.class);
    retrievalModeView = view;
    modeTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and
      // left empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onModeChanged(Utils.castParam(p0, "afterTextChanged", 0, "onModeChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(modeTextWatcher);
    view = Utils.findRequiredView(source, R.id.resetPasswordButton, "method 'resetPassword'");
    resetPasswordButton = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, which keeps an accidental double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrievalModeEditText = null;

    ((TextView) retrievalModeView).removeTextChangedListener(modeTextWatcher);
    modeTextWatcher = null;
    retrievalModeView = null;

    resetPasswordButton.setOnClickListener(null);
    resetPasswordButton = null;
  }
}
