/*
 * Sets CHCServiceListActivity's createRequestFrameLayout field to the required view with that id,
 * looked up under the window's decor view or under a given root, and nulls it again on unbind.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CHCServiceListActivity_ViewBinding implements Unbinder {
  private CHCServiceListActivity target;

  @UiThread
  public CHCServiceListActivity_ViewBinding(CHCServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCServiceListActivity_ViewBinding(CHCServiceListActivity target, View source) {
    this.target = target;

    target.createRequestFrameLayout = Utils.findRequiredViewAsType(source, R.id.createRequestFrameLayout, "field 'createRequestFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCServiceListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createRequestFrameLayout = null;
  }
}
