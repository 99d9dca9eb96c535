/*
 * Connects ResetPasswordMailActivity to its layout. The constructor looks up the two password
 * fields and the change-password button in the given root view, stores the fields on the activity
 * and routes button clicks to changePassword. unbind undoes this once, clearing the fields and the
 * click listener.
 */
package com.privatra.collpoll.auth.forgotpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ResetPasswordMailActivity_ViewBinding implements Unbinder {
  private ResetPasswordMailActivity target;

  private View changePasswordButtonView;

  @UiThread
  public ResetPasswordMailActivity_ViewBinding(ResetPasswordMailActivity target) {
    // Uses the window's decor view as the root in which every binding is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordMailActivity_ViewBinding(final ResetPasswordMailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view id is missing from the layout or has an unexpected type.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "method 'changePassword'");
    changePasswordButtonView = view;
    // The debouncing listener collapses rapid repeat taps into a single changePassword call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordMailActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.confirmPasswordEditText = null;

    // Removing the listener drops its reference to the activity held through target.
    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
  }
}
