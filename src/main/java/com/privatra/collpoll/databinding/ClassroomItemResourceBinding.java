/*
 * Declares typed view fields for the classroom_item_resource layout on top of the data-binding
 * base class and leaves dirty tracking and binding execution to a concrete subclass. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with this layout id, so the
 * data-binding runtime picks the instance that is returned. The overloads without a component
 * argument fill it in from DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ClassroomItemResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final RelativeLayout uploadedResourceContainer;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observable-field tracking
   * from it. The view arguments are stored exactly as given.
   */
  protected ClassroomItemResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIndicator, ImageView imageIndicator, TextView mediaNameTextView,
      TextView mediaUrlTextView, RelativeLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIndicator = actionIndicator;
    this.imageIndicator = imageIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static ClassroomItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassroomItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassroomItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new root is added to root only when attachToRoot is true. component is handed to the
    // runtime for any binding adapters it supplies.
    return ViewDataBinding.<ClassroomItemResourceBinding>inflateInternal(inflater, R.layout.classroom_item_resource, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClassroomItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result stands alone and the caller must attach its root.
    return ViewDataBinding.<ClassroomItemResourceBinding>inflateInternal(inflater, R.layout.classroom_item_resource, null, false, component);
  }

  public static ClassroomItemResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassroomItemResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from classroom_item_resource. The layout id tells the
    // runtime which binding to create for that view.
    return (ClassroomItemResourceBinding)bind(component, view, R.layout.classroom_item_resource);
  }
}
