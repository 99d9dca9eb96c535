/*
 * Typed holder for the vendor listing layout, exposing an error LinearLayout and a RecyclerView of
 * vendors. Every inflate and bind overload resolves R.layout.activity_vendor_listing through
 * ViewDataBinding.inflateInternal or bind. A missing component is replaced by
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
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class ActivityVendorListingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView vendorsRecyclerView;

  /**
   * Views arrive in the order error container, then recycler view, and the subclass must pass them
   * in that order.
   */
  protected ActivityVendorListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, RecyclerView vendorsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.vendorsRecyclerView = vendorsRecyclerView;
  }

  @NonNull
  public static ActivityVendorListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorListingBinding>inflateInternal(inflater, R.layout.activity_vendor_listing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVendorListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<ActivityVendorListingBinding>inflateInternal(inflater, R.layout.activity_vendor_listing, null, false, component);
  }

  public static ActivityVendorListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vendor_listing.
    return (ActivityVendorListingBinding)bind(component, view, R.layout.activity_vendor_listing);
  }
}
