/*
 * Connects the mode selection activity's progress bar and two mode cards to their views, and sends
 * clicks on either card to onMyServiceClick. The views are looked up under the window's decor view
 * unless a root view is given. unbind may run only once; it nulls the fields and detaches both
 * click listeners.
 */
package com.privatra.collpoll.servicerequest;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ServiceRequestModeSelectionActivity_ViewBinding implements Unbinder {
  private ServiceRequestModeSelectionActivity target;

  /**
   * The binding keeps its own references to the clickable cards so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View mode1View;

  private View mode2View;

  @UiThread
  public ServiceRequestModeSelectionActivity_ViewBinding(ServiceRequestModeSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRequestModeSelectionActivity_ViewBinding(
      final ServiceRequestModeSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mode1CardView, "field 'mode1CardView' and method 'onMyServiceClick'");
    target.mode1CardView = Utils.castView(view, R.id.mode1CardView, "field 'mode1CardView'", CardView.class);
    mode1View = view;
    // Both cards share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyServiceClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode2CardView, "field 'mode2CardView' and method 'onMyServiceClick'");
    target.mode2CardView = Utils.castView(view, R.id.mode2CardView, "field 'mode2CardView'", CardView.class);
    mode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyServiceClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestModeSelectionActivity target = this.target;
    // Throws if the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.mode1CardView = null;
    target.mode2CardView = null;

    mode1View.setOnClickListener(null);
    mode1View = null;
    mode2View.setOnClickListener(null);
    mode2View = null;
  }
}
