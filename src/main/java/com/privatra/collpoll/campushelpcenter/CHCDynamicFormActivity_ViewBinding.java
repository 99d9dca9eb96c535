/*
 * Connects the form activity's four view fields to views found under a root view, and routes
 * clicks on the apply button to onApplyButtonClick. unbind clears the fields and the click
 * listener.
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

public class CHCDynamicFormActivity_ViewBinding implements Unbinder {
  private CHCDynamicFormActivity target;

  private View applyButtonView;

  @UiThread
  public CHCDynamicFormActivity_ViewBinding(CHCDynamicFormActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCDynamicFormActivity_ViewBinding(final CHCDynamicFormActivity target, View source) {
    this.target = target;

    View view;
    // Throws when an id is missing or has the wrong type, naming the field in the message.
    target.dynamicFormSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicFormSwipeRefreshLayout, "field 'dynamicFormSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dynamicFormRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicFormRecyclerView, "field 'dynamicFormRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onApplyButtonClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", TextView.class);
    applyButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous click is processed,
    // so a fast double tap triggers submission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCDynamicFormActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicFormSwipeRefreshLayout = null;
    target.dynamicFormRecyclerView = null;
    target.errorTextView = null;
    target.applyButton = null;

    // The listener is removed so the button no longer references the activity after unbinding.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
