/*
 * Gives typed access to the views of the activity_marketplace_qrscanner layout through plain view
 * binding, with no variables, dirty flags or rebinds. bind searches the root's descendants for
 * each required view in a fixed order and fails at the first one absent, throwing an exception
 * that names its resource. inflate creates the tree from the layout, optionally adds it to a
 * parent, and then delegates to bind. The root CoordinatorLayout is stored both as rootView,
 * returned by getRoot, and as the public layoutScanCode field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMarketplaceQrscannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutScanCode.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  /**
   * Of the app's own CameraSourcePreview type, so it is looked up and typed like any other view.
   */
  @NonNull
  public final CameraSourcePreview capturePreview;

  /**
   * The root view itself rather than a descendant, so bind casts it instead of searching.
   */
  @NonNull
  public final CoordinatorLayout layoutScanCode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, after every required view has been found.
   */
  private ActivityMarketplaceQrscannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout captureContainer,
      @NonNull RelativeLayout captureCropView, @NonNull ImageView captureMaskBottom,
      @NonNull ImageView captureMaskLeft, @NonNull ImageView captureMaskRight,
      @NonNull ImageView captureMaskTop, @NonNull CameraSourcePreview capturePreview,
      @NonNull CoordinatorLayout layoutScanCode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.layoutScanCode = layoutScanCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketplaceQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new view rather than the parent,
    // while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_marketplace_qrscanner, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the attached case while keeping the inflated view as the
      // root passed to bind.
      parent.addView(root);
    }
    // bind checks every required view, so a layout missing one fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceQrscannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error can name the view that
    // was absent.
    int id;
    // A break from this labelled block skips straight to the throw; the normal path returns from
    // inside it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants, not the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.capture_container;
      ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      CameraSourcePreview capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      // The root is used directly because a descendant search would not match it.
      CoordinatorLayout layoutScanCode = (CoordinatorLayout) rootView;

      // Checked last because lookups go in the field order; any earlier missing view stops the
      // walk first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new ActivityMarketplaceQrscannerBinding((CoordinatorLayout) rootView, appBar,
          captureContainer, captureCropView, captureMaskBottom, captureMaskLeft, captureMaskRight,
          captureMaskTop, capturePreview, layoutScanCode, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // id/toolbar, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
