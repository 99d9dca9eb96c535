/*
 * Binds ConfirmElectiveSelectionFragment to its inflated layout, in the form that ButterKnife.bind
 * returns. The constructor fills the optional list field, which may be null, and wires the proceed
 * and cancel footer views to onProceedClick and onBackClick. Both footer views are required, so
 * findRequiredView fails if either is missing. unbind reverses this exactly once: it clears the
 * fragment field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.privatra.collpoll.academics.electiveselection.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ConfirmElectiveSelectionFragment_ViewBinding implements Unbinder {
  private ConfirmElectiveSelectionFragment target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View proceedView;

  private View cancelView;

  @UiThread
  public ConfirmElectiveSelectionFragment_ViewBinding(
      final ConfirmElectiveSelectionFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup gives null instead of failing when the id is absent.
    target.confirmElectiveListView = Utils.findOptionalViewAsType(source, R.id.confirmElectiveListView, "field 'confirmElectiveListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.electiveFooterProceedTextView, "method 'onProceedClick'");
    proceedView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
    // duplicate submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.electiveFooterCancelTextView, "method 'onBackClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmElectiveSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeat unbind reaches the check above and throws.
    this.target = null;

    target.confirmElectiveListView = null;

    proceedView.setOnClickListener(null);
    proceedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
