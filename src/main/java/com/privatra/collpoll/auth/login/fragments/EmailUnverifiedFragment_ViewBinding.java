/*
 * Connects EmailUnverifiedFragment to its inflated layout. It fills the fragment's two TextView
 * fields. It routes the verify button to checkEmailVerified, the resend text to
 * resendVerificationEmail and the change-email text to changeEmail. unbind reverses all of this by
 * nulling the fragment's fields and detaching the click listeners, and it throws if called a
 * second time.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class EmailUnverifiedFragment_ViewBinding implements Unbinder {
  private EmailUnverifiedFragment target;

  private View emailVerifiedView;

  private View resendEmailView;

  private View changeEmailView;

  @UiThread
  public EmailUnverifiedFragment_ViewBinding(final EmailUnverifiedFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the id is missing or the view is not a TextView, so a mismatched
    // layout fails at bind time instead of at the first setText in onCreateView.
    target.userFullNameTextView = Utils.findRequiredViewAsType(source, R.id.userFullNameTextView, "field 'userFullNameTextView'", TextView.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.userEmailTextView, "field 'userEmailTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailVerifiedButton, "method 'checkEmailVerified'");
    emailVerifiedView = view;
    // Debouncing ignores a tap that arrives before the previous one has been handled, so rapid
    // double taps do not start two status checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkEmailVerified();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendEmailTextView, "method 'resendVerificationEmail'");
    resendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resendVerificationEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeEmailTextView, "method 'changeEmail'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been
    // nulled.
    EmailUnverifiedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that touches these fields sees null rather than views from
    // a destroyed layout.
    target.userFullNameTextView = null;
    target.userEmailTextView = null;

    // Detaching each listener releases the anonymous classes' reference to the fragment.
    emailVerifiedView.setOnClickListener(null);
    emailVerifiedView = null;
    resendEmailView.setOnClickListener(null);
    resendEmailView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
  }
}
