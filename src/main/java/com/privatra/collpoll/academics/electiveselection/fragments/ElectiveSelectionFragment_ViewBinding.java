/*
 * Binds ElectiveSelectionFragment to its inflated layout, in the form that ButterKnife.bind
 * returns. The constructor fills three optional fields: the list, the empty-state text and the
 * footer layout. Any of them may be null if the layout lacks the id. The proceed and cancel footer
 * views are required and are wired to onProceedClick and onCancelClick through debouncing
 * listeners. unbind runs once: it nulls the three fields, removes both listeners and drops the
 * view references, and a second call throws IllegalStateException.
 */
package com.privatra.collpoll.academics.electiveselection.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ElectiveSelectionFragment_ViewBinding implements Unbinder {
  private ElectiveSelectionFragment target;

  /**
   * Kept so unbind can detach the proceed listener.
   */
  private View proceedView;

  private View cancelView;

  @UiThread
  public ElectiveSelectionFragment_ViewBinding(final ElectiveSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null rather than failing, which is why the fragment checks these
    // fields before use.
    target.noElectivesTextView = Utils.findOptionalViewAsType(source, R.id.noElectiveFoundTextView, "field 'noElectivesTextView'", TextView.class);
    target.electiveListView = Utils.findOptionalViewAsType(source, R.id.electiveListView, "field 'electiveListView'", ListView.class);
    target.footerRelativeLayout = Utils.findOptionalViewAsType(source, R.id.electiveSelectionFooterLayout, "field 'footerRelativeLayout'", RelativeLayout.class);
    // A required lookup fails when the id is missing, because the click handler needs a view to
    // attach to.
    view = Utils.findRequiredView(source, R.id.electiveFooterProceedTextView, "method 'onProceedClick'");
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.electiveFooterCancelTextView, "method 'onCancelClick'");
    cancelView = view;
    // Debouncing stops a quick double tap from replaying the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind hit the check above.
    this.target = null;

    target.noElectivesTextView = null;
    target.electiveListView = null;
    target.footerRelativeLayout = null;

    proceedView.setOnClickListener(null);
    proceedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
