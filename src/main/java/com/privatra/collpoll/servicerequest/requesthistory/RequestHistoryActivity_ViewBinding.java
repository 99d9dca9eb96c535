/*
 * Connects RequestHistoryActivity's annotated fields to views in its layout and sends clicks on
 * the create button to onCreateRequestClick. unbind undoes both and may run only once.
 */
package com.privatra.collpoll.servicerequest.requesthistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class RequestHistoryActivity_ViewBinding implements Unbinder {
  private RequestHistoryActivity target;

  private View createRequestButtonView;

  @UiThread
  public RequestHistoryActivity_ViewBinding(RequestHistoryActivity target) {
    // Uses the window's decor view as the search root, so the views must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestHistoryActivity_ViewBinding(final RequestHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view id is missing or has the wrong type, so a layout mismatch
    // fails at binding time rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'createFloatingActionButton' and method 'onCreateRequestClick'");
    target.createFloatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'createFloatingActionButton'", FloatingActionButton.class);
    // Kept so that unbind can remove the click listener.
    createRequestButtonView = view;
    // Debouncing ignores repeat clicks that arrive before the first is handled, so a double tap
    // opens one create screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateRequestClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.createFloatingActionButton = null;

    createRequestButtonView.setOnClickListener(null);
    createRequestButtonView = null;
  }
}
