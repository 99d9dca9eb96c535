/*
 * Declares the data-binding type for the gateway listing layout, exposing an error text, a
 * RecyclerView and the SwipeRefreshLayout that wraps them. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_gateway_listing layout
 * id and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers should use those unless they need a specific
 * component. The layout declares no bindable variables here, so the class only holds view
 * references.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentGatewayListingBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView gatewaysRecyclerView;

  @NonNull
  public final SwipeRefreshLayout gatewaysSwipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the view
   * arguments arrive already resolved from the layout.
   */
  protected FragmentGatewayListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, RecyclerView gatewaysRecyclerView,
      SwipeRefreshLayout gatewaysSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.gatewaysRecyclerView = gatewaysRecyclerView;
    this.gatewaysSwipeRefreshLayout = gatewaysSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentGatewayListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned binding's root is detached until the caller adds
    // it.
    return (FragmentGatewayListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gateway_listing, null, false, component);
  }

  @NonNull
  public static FragmentGatewayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike view binding, the attach decision is passed straight to the inflater together with
    // the parent.
    return (FragmentGatewayListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gateway_listing, root, attachToRoot, component);
  }

  public static FragmentGatewayListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatewayListingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast assumes the view was
    // inflated from fragment_gateway_listing.
    return (FragmentGatewayListingBinding)bind(component, view, R.layout.fragment_gateway_listing);
  }
}
