/*
 * Binds the swipe refresh view of an OpportunityActivity by looking it up in the given root view,
 * or in the window decor view when none is passed, and clears it on unbind. The lookup throws if
 * the layout lacks that id. Unbind works only once: a second call throws IllegalStateException
 * because the target is already null.
 */
package com.privatra.collpoll.placement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OpportunityActivity_ViewBinding implements Unbinder {
  private OpportunityActivity target;

  @UiThread
  public OpportunityActivity_ViewBinding(OpportunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpportunityActivity_ViewBinding(OpportunityActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
