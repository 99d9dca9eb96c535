/*
 * ButterKnife view binding for the assignee list screen. It looks up the activity's four bound
 * views under a root view and stores them in its fields. It routes clicks on the assign button to
 * onApplyClick through a debouncing listener. unbind undoes this by nulling the fields and
 * detaching the listener.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CHCAssigneeListActivity_ViewBinding implements Unbinder {
  private CHCAssigneeListActivity target;

  private View assignButtonView;

  /**
   * Uses the window's decor view as the root, so the views are found anywhere in the activity's
   * layout.
   */
  @UiThread
  public CHCAssigneeListActivity_ViewBinding(CHCAssigneeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCAssigneeListActivity_ViewBinding(final CHCAssigneeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type, so layout mismatches surface at bind time.
    target.assigneeListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.assigneeListSwipeRefreshLayout, "field 'assigneeListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.assigneeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.assigneeListRecyclerView, "field 'assigneeListRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assignButton, "field 'assignButton' and method 'onApplyClick'");
    target.assignButton = Utils.castView(view, R.id.assignButton, "field 'assignButton'", TextView.class);
    // Kept so that unbind can remove the click listener even after the activity's field is nulled.
    assignButtonView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // which keeps a double tap from calling onApplyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyClick();
      }
    });
  }

  /**
   * Can run once only; a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CHCAssigneeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assigneeListSwipeRefreshLayout = null;
    target.assigneeListRecyclerView = null;
    target.errorTextView = null;
    target.assignButton = null;

    assignButtonView.setOnClickListener(null);
    assignButtonView = null;
  }
}
