/*
 * Declares the typed view holder for the cancelled order screen layout. It exposes a
 * SwipeRefreshLayout, a RecyclerView for the order list, and an error container with its image as
 * final fields. The static inflate methods create layout_cancelled_order and bind wraps an
 * existing view. Overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated versions that call into ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutCancelledOrderBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout cancelledOrderSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView orderListingRecyclerView;

  /**
   * Stores the four views located by a subclass, in the order the subclass passes them.
   */
  protected LayoutCancelledOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout cancelledOrderSwipeRefreshLayout, RelativeLayout errorContainer, ImageView errorImageView,
      RecyclerView orderListingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledOrderSwipeRefreshLayout = cancelledOrderSwipeRefreshLayout;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.orderListingRecyclerView = orderListingRecyclerView;
  }

  @NonNull
  public static LayoutCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can inflate with just a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_cancelled_order, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCancelledOrderBinding>inflateInternal(inflater, R.layout.layout_cancelled_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCancelledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation; the caller places the returned root view.
    return ViewDataBinding.<LayoutCancelledOrderBinding>inflateInternal(inflater, R.layout.layout_cancelled_order, null, false, component);
  }

  public static LayoutCancelledOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCancelledOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_cancelled_order.
    return (LayoutCancelledOrderBinding)bind(component, view, R.layout.layout_cancelled_order);
  }
}
