/*
 * Declares the binding for layout_vendor_item_listing. Six views reached by id are exposed as
 * public final fields for the screen to drive directly. One bindable String, message, is left to
 * the subclass to show. The static inflate and bind methods create or attach the binding, using
 * the default DataBindingComponent unless a deprecated overload passes one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutVendorItemListingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final RecyclerView vendorItemsRecyclerView;

  @NonNull
  public final SearchView vendorItemsSearchView;

  @NonNull
  public final SwipeRefreshLayout vendorItemsSwipeRefreshLayout;

  /**
   * Last value given to setMessage. The subclass's executeBindings copies it into the message text
   * view, which is not among the public fields.
   */
  @Bindable
  protected String mMessage;

  protected LayoutVendorItemListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, TextView footerTextView, LinearLayout parentContainer,
      RecyclerView vendorItemsRecyclerView, SearchView vendorItemsSearchView,
      SwipeRefreshLayout vendorItemsSwipeRefreshLayout) {
    // The views arrive already found and cast by the subclass constructor, in the same order as
    // its id slots 1 to 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.footerTextView = footerTextView;
    this.parentContainer = parentContainer;
    this.vendorItemsRecyclerView = vendorItemsRecyclerView;
    this.vendorItemsSearchView = vendorItemsSearchView;
    this.vendorItemsSwipeRefreshLayout = vendorItemsSwipeRefreshLayout;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutVendorItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVendorItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVendorItemListingBinding>inflateInternal(inflater, R.layout.layout_vendor_item_listing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVendorItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVendorItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutVendorItemListingBinding>inflateInternal(inflater, R.layout.layout_vendor_item_listing, null, false, component);
  }

  public static LayoutVendorItemListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVendorItemListingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from layout_vendor_item_listing rather than inflating
    // anew.
    return (LayoutVendorItemListingBinding)bind(component, view, R.layout.layout_vendor_item_listing);
  }
}
