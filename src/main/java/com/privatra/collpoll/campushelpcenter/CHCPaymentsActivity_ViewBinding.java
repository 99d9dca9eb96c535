/*
 * ButterKnife binding for CHCPaymentsActivity. The constructor looks up the web view and progress
 * bar under the given root view, which defaults to the window's decor view, and assigns them to
 * the activity's fields. unbind clears those fields and throws if it is called a second time.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class CHCPaymentsActivity_ViewBinding implements Unbinder {
  private CHCPaymentsActivity target;

  @UiThread
  public CHCPaymentsActivity_ViewBinding(CHCPaymentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCPaymentsActivity_ViewBinding(CHCPaymentsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.paymentDetailsWebView, "field 'webView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCPaymentsActivity target = this.target;
    // The target is nulled on the first call, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingProgressBar = null;
  }
}
