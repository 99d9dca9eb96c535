/*
 * Gives typed access to the views of the elective-selection card: a main container and an elective
 * container, submit and dismiss buttons, and two plain overlay views. inflate creates the layout
 * and sends its root through bind. bind checks the six ids in a fixed order and throws on the
 * first one it cannot find, so a binding exists only when every view is present. The root is a
 * FrameLayout, which lets the overlay and fade views be layered over the containers; getRoot
 * returns it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardElectiveSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View because the binding only needs its id, not a subclass.
   */
  @NonNull
  public final View cardFadeView;

  @NonNull
  public final Button dismissElectivesButton;

  @NonNull
  public final LinearLayout electiveSelectionContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Button submitElectivesButton;

  private LayoutCardElectiveSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull View cardFadeView, @NonNull Button dismissElectivesButton,
      @NonNull LinearLayout electiveSelectionContainer, @NonNull LinearLayout mainContainer,
      @NonNull View overlayView, @NonNull Button submitElectivesButton) {
    this.rootView = rootView;
    this.cardFadeView = cardFadeView;
    this.dismissElectivesButton = dismissElectivesButton;
    this.electiveSelectionContainer = electiveSelectionContainer;
    this.mainContainer = mainContainer;
    this.overlayView = overlayView;
    this.submitElectivesButton = submitElectivesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardElectiveSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardElectiveSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root the parent's layout params without attaching it
    // during inflation.
    View root = inflater.inflate(R.layout.layout_card_elective_selection, parent, false);
    if (attachToParent) {
      // Done after inflation, so the value returned is always this layout's root; this needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardElectiveSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, leaving id set to the id that failed, for example
    // R.id.mainContainer when only that container is absent.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches.
      id = R.id.cardFadeView;
      View cardFadeView = ViewBindings.findChildViewById(rootView, id);
      if (cardFadeView == null) {
        break missingId;
      }

      id = R.id.dismissElectivesButton;
      Button dismissElectivesButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissElectivesButton == null) {
        break missingId;
      }

      id = R.id.electiveSelectionContainer;
      LinearLayout electiveSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (electiveSelectionContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.submitElectivesButton;
      Button submitElectivesButton = ViewBindings.findChildViewById(rootView, id);
      if (submitElectivesButton == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new LayoutCardElectiveSelectionBinding((FrameLayout) rootView, cardFadeView,
          dismissElectivesButton, electiveSelectionContainer, mainContainer, overlayView,
          submitElectivesButton);
    }
    // The NullPointerException message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
