/*
 * Binds the three views of VisionDashboardActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. Each lookup fails if the view is
 * missing or has the wrong type.
 */
package com.privatra.collpoll.vision;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class VisionDashboardActivity_ViewBinding implements Unbinder {
  private VisionDashboardActivity target;

  @UiThread
  public VisionDashboardActivity_ViewBinding(VisionDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisionDashboardActivity_ViewBinding(VisionDashboardActivity target, View source) {
    this.target = target;

    target.visionDashboardRecyclerView = Utils.findRequiredViewAsType(source, R.id.visionDashboardRecyclerView, "field 'visionDashboardRecyclerView'", RecyclerView.class);
    target.visionDashboardSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.visionDashboardSwipeRefreshLayout, "field 'visionDashboardSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisionDashboardActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so that the check above catches a repeat call; then each view
    // field on the activity is set to null.
    this.target = null;

    target.visionDashboardRecyclerView = null;
    target.visionDashboardSwipeRefreshLayout = null;
    target.noPostsTextView = null;
  }
}
