/*
 * Declares the abstract data-binding type for R.layout.layout_confirmed_order. Its four public
 * fields give a swipe-to-refresh container, a RecyclerView and an error container with its image.
 * Every static inflate or bind call ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, which creates the generated subclass. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutConfirmedOrderBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout confirmedOrderSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView orderListingRecyclerView;

  /**
   * The parameter order here differs from the order of the layout's id slots, so subclasses must
   * match arguments by type and role, not by position in the view array.
   */
  protected LayoutConfirmedOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout confirmedOrderSwipeRefreshLayout,
      RelativeLayout errorContainer, ImageView errorImageView, RecyclerView orderListingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedOrderSwipeRefreshLayout = confirmedOrderSwipeRefreshLayout;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.orderListingRecyclerView = orderListingRecyclerView;
  }

  @NonNull
  public static LayoutConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmedOrderBinding>inflateInternal(inflater, R.layout.layout_confirmed_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmedOrderBinding>inflateInternal(inflater, R.layout.layout_confirmed_order, null, false, component);
  }

  public static LayoutConfirmedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here, not the view, selects the binding class, so the view must have
    // been inflated from this layout.
    return (LayoutConfirmedOrderBinding)bind(component, view, R.layout.layout_confirmed_order);
  }
}
