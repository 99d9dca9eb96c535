/*
 * Binds the three views the booth selection screen uses. It looks each one up by id in the root
 * view and assigns it straight into the activity's package-visible field, failing if a view is
 * missing or has the wrong type. unbind sets those fields back to null and may run only once; a
 * second call throws because the target is already cleared.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class BoothSelectionActivity_ViewBinding implements Unbinder {
  private BoothSelectionActivity target;

  @UiThread
  public BoothSelectionActivity_ViewBinding(BoothSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoothSelectionActivity_ViewBinding(BoothSelectionActivity target, View source) {
    this.target = target;

    target.noBoothsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noBoothsFoundTextView, "field 'noBoothsFoundTextView'", TextView.class);
    target.boothListRecyclerView = Utils.findRequiredViewAsType(source, R.id.boothListRecyclerView, "field 'boothListRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields still be cleared after the binding drops its own reference.
    BoothSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noBoothsFoundTextView = null;
    target.boothListRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
