/*
 * Declares the data-binding type for activity_user_due, exposing its FrameLayout parentContainer.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind with this layout id,
 * which returns the concrete subclass the library maps to that layout. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityUserDueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * _localFieldCount tells the base class how many observable fields to track for this layout.
   */
  protected ActivityUserDueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityUserDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with no parent and no attachment, whatever component is given.
   */
  @NonNull
  @Deprecated
  public static ActivityUserDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDueBinding>inflateInternal(inflater, R.layout.activity_user_due, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDueBinding>inflateInternal(inflater, R.layout.activity_user_due, parent, attachToParent, component);
  }

  public static ActivityUserDueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_user_due, because the base bind
    // chooses the binding class by that layout id.
    return (ActivityUserDueBinding)bind(component, view, R.layout.activity_user_due);
  }
}
