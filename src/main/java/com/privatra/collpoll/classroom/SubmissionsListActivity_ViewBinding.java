/*
 * Binds SubmissionsListActivity's two layout fields and routes clicks on the publish-grade view to
 * publishGradeOnClick. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the listener and may run only once.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class SubmissionsListActivity_ViewBinding implements Unbinder {
  private SubmissionsListActivity target;

  private View publishGradeView;

  @UiThread
  public SubmissionsListActivity_ViewBinding(SubmissionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionsListActivity_ViewBinding(final SubmissionsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, so construction
    // fails rather than leaving these fields null.
    target.submissionsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.submissionsSwipeRefreshLayout, "field 'submissionsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.footerViewSwitcher = Utils.findRequiredViewAsType(source, R.id.footerViewSwitcher, "field 'footerViewSwitcher'", ViewSwitcher.class);
    // Kept in a field so unbind can remove its listener. The debouncing listener drops repeat
    // clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.publishGradeTextView, "method 'publishGradeOnClick'");
    publishGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.publishGradeOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionsListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submissionsSwipeRefreshLayout = null;
    target.footerViewSwitcher = null;

    publishGradeView.setOnClickListener(null);
    publishGradeView = null;
  }
}
