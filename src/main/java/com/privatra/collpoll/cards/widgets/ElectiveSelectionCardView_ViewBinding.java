/*
 * Wires an ElectiveSelectionCardView to views found inside a source view: two LinearLayout
 * containers, an overlay and a fade view go into the target's fields, and the overlay, dismiss
 * button and submit button get debounced click listeners that call the target's expandCard,
 * dismiss and submit. The constructor does all binding at once. unbind reverses it by nulling the
 * target's fields and detaching the three listeners, and it can succeed only once per binding.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ElectiveSelectionCardView_ViewBinding implements Unbinder {
  private ElectiveSelectionCardView target;

  /**
   * Kept so unbind can detach the overlay's listener; the same view is also stored on the target,
   * whose field is cleared separately.
   */
  private View overlayClickView;

  /**
   * The dismiss and submit buttons are held only here, not on the target, so these references are
   * how unbind reaches them to remove their listeners.
   */
  private View dismissButtonView;

  private View submitButtonView;

  @UiThread
  public ElectiveSelectionCardView_ViewBinding(final ElectiveSelectionCardView target, View source) {
    this.target = target;

    View view;
    target.electiveSelectionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.electiveSelectionContainer, "field 'electiveSelectionContainerLinearLayout'", LinearLayout.class);
    target.mainContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainerLinearLayout'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.overlayView, "field 'overlayView' and method 'expandCard'");
    target.overlayView = view;
    overlayClickView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap runs
    // expandCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.expandCard();
      }
    });
    target.cardFadeView = Utils.findRequiredView(source, R.id.cardFadeView, "field 'cardFadeView'");
    view = Utils.findRequiredView(source, R.id.dismissElectivesButton, "method 'dismiss'");
    dismissButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitElectivesButton, "method 'submit'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveSelectionCardView target = this.target;
    // Because this.target is nulled before anything else, a second unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electiveSelectionContainerLinearLayout = null;
    target.mainContainerLinearLayout = null;
    target.overlayView = null;
    target.cardFadeView = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // anonymous listeners that keep the target reachable.
    overlayClickView.setOnClickListener(null);
    overlayClickView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
