/*
 * Declares the user cart layout's list and wallet text view, plus static factories that inflate or
 * bind that layout. Each inflate overload funnels into inflateInternal with this layout's resource
 * id, and each bind overload funnels into ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Both fields are final and are assigned once
 * by the protected constructor from views a subclass has located.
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

import com.privatra.collpoll.R;

public abstract class LayoutUserCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userCartRecyclerView;

  @NonNull
  public final TextView walletTextView;

  /**
   * The count is forwarded to ViewDataBinding as the number of observed local fields. The views
   * come already cast.
   */
  protected LayoutUserCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userCartRecyclerView, TextView walletTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCartRecyclerView = userCartRecyclerView;
    this.walletTextView = walletTextView;
  }

  @NonNull
  public static LayoutUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<LayoutUserCartBinding>inflateInternal(inflater, R.layout.layout_user_cart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root with no container layout params and unattached.
    return ViewDataBinding.<LayoutUserCartBinding>inflateInternal(inflater, R.layout.layout_user_cart, null, false, component);
  }

  public static LayoutUserCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The base-typed result is cast down
    // to this class.
    return (LayoutUserCartBinding)bind(component, view, R.layout.layout_user_cart);
  }
}
