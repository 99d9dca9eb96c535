/*
 * Connects MessCodeFragment to its inflated layout: the constructor finds each required view by id
 * in source, stores it in the fragment's field and attaches debounced click listeners that call
 * onOptionsClick and onFlipCameraClick. unbind undoes this by clearing the fragment's view fields
 * and removing both listeners. Each binding can be unbound only once.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class MessCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private MessCodeFragment target;

  /**
   * The two clickable views are also kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewOptionsImageView;

  private View viewCameraToggleButton;

  @UiThread
  public MessCodeFragment_ViewBinding(final MessCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTexView, "field 'emailTextView'", TextView.class);
    target.mealTypeTextView = Utils.findRequiredViewAsType(source, R.id.mealTypeTextView, "field 'mealTypeTextView'", TextView.class);
    target.mealDateTextView = Utils.findRequiredViewAsType(source, R.id.mealDateTextView, "field 'mealDateTextView'", TextView.class);
    target.userImageCircularImageView = Utils.findRequiredViewAsType(source, R.id.userImageCircularImageView, "field 'userImageCircularImageView'", CircularImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.registrationIdTextView = Utils.findRequiredViewAsType(source, R.id.registrationIdTextView, "field 'registrationIdTextView'", TextView.class);
    target.phoneNoTextView = Utils.findRequiredViewAsType(source, R.id.phoneNoTextView, "field 'phoneNoTextView'", TextView.class);
    target.borderImageView = Utils.findRequiredViewAsType(source, R.id.borderImageView, "field 'borderImageView'", ImageView.class);
    target.verifiedImageView = Utils.findRequiredViewAsType(source, R.id.verifiedImageView, "field 'verifiedImageView'", ImageView.class);
    // One lookup serves both the field and the click method, and the quoted text names both for
    // the error.
    view = Utils.findRequiredView(source, R.id.optionsImageView, "field 'optionsImageView' and method 'onOptionsClick'");
    target.optionsImageView = Utils.castView(view, R.id.optionsImageView, "field 'optionsImageView'", ImageView.class);
    viewOptionsImageView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionsClick(clickedView);
      }
    });
    target.modeSelectionSwitch = Utils.findRequiredViewAsType(source, R.id.modeSelectionSwitch, "field 'modeSelectionSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cameraToggleButton, "field 'cameraToggleButton' and method 'onFlipCameraClick'");
    target.cameraToggleButton = Utils.castView(view, R.id.cameraToggleButton, "field 'cameraToggleButton'", ImageView.class);
    viewCameraToggleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlipCameraClick(clickedView);
      }
    });
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", FrameLayout.class);
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextView = null;
    target.mealTypeTextView = null;
    target.mealDateTextView = null;
    target.userImageCircularImageView = null;
    target.nameTextView = null;
    target.registrationIdTextView = null;
    target.phoneNoTextView = null;
    target.borderImageView = null;
    target.verifiedImageView = null;
    target.optionsImageView = null;
    target.modeSelectionSwitch = null;
    target.cameraToggleButton = null;
    target.contentFrameLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewOptionsImageView.setOnClickListener(null);
    viewOptionsImageView = null;
    viewCameraToggleButton.setOnClickListener(null);
    viewCameraToggleButton = null;
  }
}
