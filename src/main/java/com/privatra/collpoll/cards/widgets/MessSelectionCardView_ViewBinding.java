/*
 * Wires a MessSelectionCardView to its layout. It stores the radio group, main container, overlay
 * and fade views in the card's fields, and attaches click handlers so that taps on the overlay,
 * dismiss and submit views call expandCard(), dismiss() and submit(). The three clicked views are
 * also kept in this binding's own fields so unbind() can remove their listeners. unbind() clears
 * the card's fields and those listeners and may run only once.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessSelectionCardView_ViewBinding implements Unbinder {
  private MessSelectionCardView target;

  private View submitMessesButton;

  private View overlayView;

  private View dismissMessesButton;

  @UiThread
  public MessSelectionCardView_ViewBinding(final MessSelectionCardView target, View source) {
    this.target = target;

    View view;
    target.messSelectionRadioGroup = Utils.findRequiredViewAsType(source, R.id.messSelectionRadioGroup, "field 'messSelectionRadioGroup'", RadioGroup.class);
    target.mainContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainerLinearLayout'", LinearLayout.class);
    // The overlay is both a card field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.overlayView, "field 'overlayView' and method 'expandCard'");
    target.overlayView = view;
    overlayView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before forwarding a click to the
    // card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandCard();
      }
    });
    target.cardFadeView = Utils.findRequiredView(source, R.id.cardFadeView, "field 'cardFadeView'");
    // The dismiss and submit buttons have no card field; they are looked up only so handlers can
    // be attached.
    view = Utils.findRequiredView(source, R.id.dismissMessesButton, "method 'dismiss'");
    dismissMessesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitMessesButton, "method 'submit'");
    submitMessesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessSelectionCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messSelectionRadioGroup = null;
    target.mainContainerLinearLayout = null;
    target.overlayView = null;
    target.cardFadeView = null;

    // The card's fields no longer reference the buttons, so the listeners are removed through the
    // views kept here. Otherwise the views would still call into the card after unbinding.
    overlayView.setOnClickListener(null);
    overlayView = null;
    dismissMessesButton.setOnClickListener(null);
    dismissMessesButton = null;
    submitMessesButton.setOnClickListener(null);
    submitMessesButton = null;
  }
}
