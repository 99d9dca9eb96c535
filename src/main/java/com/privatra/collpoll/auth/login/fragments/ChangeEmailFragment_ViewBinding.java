/*
 * Connects the change-email layout to a ChangeEmailFragment: it looks up three text fields and
 * stores them in the fragment, and the submit button's debounced click calls changeEmail. unbind
 * reverses this once, clearing the fields and the button's listener; a second call throws.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ChangeEmailFragment_ViewBinding implements Unbinder {
  private ChangeEmailFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment itself has no field for the
   * submit button.
   */
  private View submitEmailChangeView;

  @UiThread
  public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.newEmailIdEditText = Utils.findRequiredViewAsType(source, R.id.newEmailIdEditText, "field 'newEmailIdEditText'", EditText.class);
    target.confirmEmailIdEditText = Utils.findRequiredViewAsType(source, R.id.confirmEmailIdEditText, "field 'confirmEmailIdEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitEmailChangeButton, "method 'changeEmail'");
    submitEmailChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind fail fast on the null
    // check.
    ChangeEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.newEmailIdEditText = null;
    target.confirmEmailIdEditText = null;

    submitEmailChangeView.setOnClickListener(null);
    submitEmailChangeView = null;
  }
}
