/*
 * Wires ImageSelectionFragment's gallery and camera cards to its click handlers, fills its view
 * fields, and undoes all of it in unbind. Both cards are required and both text views are
 * optional, which matches the fragment's null checks.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ImageSelectionFragment_ViewBinding implements Unbinder {
  private ImageSelectionFragment target;

  private View galleryView;

  private View cameraView;

  @UiThread
  public ImageSelectionFragment_ViewBinding(final ImageSelectionFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the galleryCardView field and the click handler. The same view is
    // kept in galleryView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.chooseGalleryCardView, "field 'galleryCardView' and method 'onGalleryClick'");
    target.galleryCardView = Utils.castView(view, R.id.chooseGalleryCardView, "field 'galleryCardView'", CardView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, instead of failing.
    target.cameraTextView = Utils.findOptionalViewAsType(source, R.id.chooseCameraTextView, "field 'cameraTextView'", TextView.class);
    target.galleryTextView = Utils.findOptionalViewAsType(source, R.id.chooseGalleryTextView, "field 'galleryTextView'", TextView.class);
    // The camera card is bound only for its click, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.chooseCameraCardView, "method 'onCameraClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.galleryCardView = null;
    target.cameraTextView = null;
    target.galleryTextView = null;

    // Removing the listeners stops a late click from calling into a fragment whose views are gone.
    galleryView.setOnClickListener(null);
    galleryView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
