/*
 * Declares the binding for activity_image_crop, exposing the crop view, a comment box with its
 * edit text and send button, a view switcher and a floating action button. The layout has no
 * bindable variables, so the binding only gives typed access to these views. The static inflate
 * and bind overloads all resolve to ViewDataBinding with R.layout.activity_image_crop, passing
 * DataBindingUtil.getDefaultComponent() when no component is given, and the protected constructor
 * stores the six views once.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher actionsViewSwitcher;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final CropImageView cropPreviewImageView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageButton sendImageButton;

  /**
   * Receives the views already cast by the subclass from its mapped array and stores them after
   * the superclass records the root.
   */
  protected ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher actionsViewSwitcher, RelativeLayout commentBoxContainer,
      AppCompatEditText commentEditText, CropImageView cropPreviewImageView,
      FloatingActionButton floatingActionButton, ImageButton sendImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsViewSwitcher = actionsViewSwitcher;
    this.commentBoxContainer = commentBoxContainer;
    this.commentEditText = commentEditText;
    this.cropPreviewImageView = cropPreviewImageView;
    this.floatingActionButton = floatingActionButton;
    this.sendImageButton = sendImageButton;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let the caller pick the component; the others pass the default one.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the tree detached.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }

  public static ActivityImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the view is bound to.
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }
}
