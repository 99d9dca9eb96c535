/*
 * Binds three views of LoginActivity by view id and releases them again. The constructor finds the
 * college-loading progress bar, the powered-by label and the content frame and assigns them to the
 * activity's package-visible fields; a missing view or a view of the wrong type throws there.
 * unbind nulls those fields and forgets the activity, so only the first call succeeds.
 */
package com.privatra.collpoll.auth.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which holds views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message so a failed binding identifies the view.
    target.collegeLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.collegeLoadingProgressBar, "field 'collegeLoadingProgressbar'", ProgressBar.class);
    target.poweredByTextView = Utils.findRequiredViewAsType(source, R.id.poweredByTextView, "field 'poweredByTextView'", TextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind once the activity reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collegeLoadingProgressbar = null;
    target.poweredByTextView = null;
    target.contentFrame = null;
  }
}
