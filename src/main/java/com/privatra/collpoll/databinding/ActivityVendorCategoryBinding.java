/*
 * Typed holder for the vendor category layout, exposing one LinearLayout, parentContainer. The
 * inflate and bind overloads all delegate with R.layout.activity_vendor_category to
 * ViewDataBinding.inflateInternal or bind. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityVendorCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentContainer;

  /**
   * The subclass passes the LinearLayout it found in the inflated tree.
   */
  protected ActivityVendorCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityVendorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorCategoryBinding>inflateInternal(inflater, R.layout.activity_vendor_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVendorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityVendorCategoryBinding>inflateInternal(inflater, R.layout.activity_vendor_category, null, false, component);
  }

  public static ActivityVendorCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from activity_vendor_category.
    return (ActivityVendorCategoryBinding)bind(component, view, R.layout.activity_vendor_category);
  }
}
