/*
 * Binds the activity's web view and progress bar fields to views from its layout, and clears them
 * again on unbind, which may run only once.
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

public class CHCAnonymousRequestActivity_ViewBinding implements Unbinder {
  private CHCAnonymousRequestActivity target;

  @UiThread
  public CHCAnonymousRequestActivity_ViewBinding(CHCAnonymousRequestActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCAnonymousRequestActivity_ViewBinding(CHCAnonymousRequestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.paymentDetailsWebView, "field 'webView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCAnonymousRequestActivity target = this.target;
    // A second unbind fails here, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingProgressBar = null;
  }
}
