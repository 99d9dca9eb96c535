/*
 * ButterKnife binding for CHCRequestHistoryActivity. It looks up the swipe layout, recycler view
 * and error text under the root view and assigns them to the activity's fields. It also routes the
 * floating action button's clicks to onCreateClick. A missing view id throws during lookup. unbind
 * must be called only once: it nulls the fields and removes the button's listener.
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

public class CHCRequestHistoryActivity_ViewBinding implements Unbinder {
  private CHCRequestHistoryActivity target;

  /**
   * Held so unbind can detach the click listener it set.
   */
  private View floatingActionButtonView;

  @UiThread
  public CHCRequestHistoryActivity_ViewBinding(CHCRequestHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCRequestHistoryActivity_ViewBinding(final CHCRequestHistoryActivity target,
      View source) {
    this.target = target;

    target.requestListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestListSwipeRefreshLayout, "field 'requestListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.requestListRecyclerView = Utils.findRequiredViewAsType(source, R.id.requestListRecyclerView, "field 'requestListRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    floatingActionButtonView = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'onCreateClick'");
    // The debouncing listener ignores rapid repeated taps, so a double tap opens the service list
    // once.
    floatingActionButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCRequestHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails on the check above.
    this.target = null;

    target.requestListSwipeRefreshLayout = null;
    target.requestListRecyclerView = null;
    target.errorTextView = null;

    // Removing the listener drops the button's reference to the activity before the view reference
    // is released.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
