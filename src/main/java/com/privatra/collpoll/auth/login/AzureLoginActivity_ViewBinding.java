/*
 * Binds the web view and progress bar of AzureLoginActivity by view id and releases them again.
 * The constructor finds each view and assigns it to the activity's package-visible field, where a
 * missing view or a view of the wrong type throws. unbind nulls those fields and forgets the
 * activity, so it can succeed only once.
 */
package com.privatra.collpoll.auth.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class AzureLoginActivity_ViewBinding implements Unbinder {
  private AzureLoginActivity target;

  @UiThread
  public AzureLoginActivity_ViewBinding(AzureLoginActivity target) {
    // Looks views up in the window's decor view, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AzureLoginActivity_ViewBinding(AzureLoginActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.azureADWebView, "field 'webView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AzureLoginActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingProgressBar = null;
  }
}
