/*
 * Connects FeeReminderActivity's annotated fields to views under a root view and sends acknowledge
 * button clicks to onAcknowledgeClick. The constructor fills every field and keeps the button so
 * that unbind can detach its listener; unbind nulls the fields and may run only once.
 */
package com.privatra.collpoll.notification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class FeeReminderActivity_ViewBinding implements Unbinder {
  private FeeReminderActivity target;

  private View acknowledgeView;

  @UiThread
  public FeeReminderActivity_ViewBinding(FeeReminderActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeReminderActivity_ViewBinding(final FeeReminderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name identifies which.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feeReminderSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.feeReminderTitleTextView, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.feeReminderContentTextView, "field 'contentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acknowledgeButton, "field 'acknowledgeButton' and method 'onAcknowledgeClick'");
    target.acknowledgeButton = Utils.castView(view, R.id.acknowledgeButton, "field 'acknowledgeButton'", Button.class);
    acknowledgeView = view;
    // The debouncing listener ignores clicks that arrive before its reset, so a fast double tap
    // reaches onAcknowledgeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcknowledgeClick();
      }
    });
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeReminderActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.acknowledgeButton = null;
    target.errorTextView = null;
    target.contentLinearLayout = null;

    // Detaching the listener drops its reference to the activity.
    acknowledgeView.setOnClickListener(null);
    acknowledgeView = null;
  }
}
