/*
 * Butter Knife view binding for EventRegistrationActivity: the constructor fills the activity's
 * web view and progress bar fields from the layout, and unbind clears them.
 */
package com.privatra.collpoll.feedmanagement;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class EventRegistrationActivity_ViewBinding implements Unbinder {
  private EventRegistrationActivity target;

  @UiThread
  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target, View source) {
    this.target = target;

    target.eventRegistrationWebView = Utils.findRequiredViewAsType(source, R.id.eventRegistrationWebView, "field 'eventRegistrationWebView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventRegistrationActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRegistrationWebView = null;
    target.loadingProgressBar = null;
  }
}
