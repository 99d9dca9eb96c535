/*
 * Declares the data-binding class for activity_event_management_console_options, exposing the root
 * LinearLayout and one FrameLayout as fields set by the subclass constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityEventManagementConsoleOptionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The implementing class passes the root view here, taken from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout parentLinearLayout;

  protected ActivityEventManagementConsoleOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, LinearLayout parentLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.parentLinearLayout = parentLinearLayout;
  }

  @NonNull
  public static ActivityEventManagementConsoleOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventManagementConsoleOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventManagementConsoleOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventManagementConsoleOptionsBinding>inflateInternal(inflater, R.layout.activity_event_management_console_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventManagementConsoleOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, the same result the one-argument inflate gives.
    return ViewDataBinding.<ActivityEventManagementConsoleOptionsBinding>inflateInternal(inflater, R.layout.activity_event_management_console_options, null, false, component);
  }

  public static ActivityEventManagementConsoleOptionsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventManagementConsoleOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (ActivityEventManagementConsoleOptionsBinding)bind(component, view, R.layout.activity_event_management_console_options);
  }
}
