/*
 * Abstract binding for the class resources layout, exposing an error image, the root scroll view
 * and a linear layout. Overloads without a component delegate using DataBindingUtil's default
 * component. The component overloads inflate the layout resource through ViewDataBinding, and bind
 * attaches to a view already inflated from it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutClassResourcesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final LinearLayout resourceContainer;

  /**
   * Keeps the three views exactly as passed, after the base class records the component, root and
   * field count.
   */
  protected LayoutClassResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImageView, NestedScrollView parentScrollView, LinearLayout resourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImageView = errorImageView;
    this.parentScrollView = parentScrollView;
    this.resourceContainer = resourceContainer;
  }

  @NonNull
  public static LayoutClassResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassResourcesBinding>inflateInternal(inflater, R.layout.layout_class_resources, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutClassResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the returned root has no parent.
    return ViewDataBinding.<LayoutClassResourcesBinding>inflateInternal(inflater, R.layout.layout_class_resources, null, false, component);
  }

  public static LayoutClassResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding resolved for this layout resource on the view, cast to this type.
    return (LayoutClassResourcesBinding)bind(component, view, R.layout.layout_class_resources);
  }
}
