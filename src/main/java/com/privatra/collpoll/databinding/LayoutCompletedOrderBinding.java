/*
 * Declares the abstract data-binding holder for the completed-order layout, whose root is a
 * SwipeRefreshLayout. It holds that root plus three children, a RecyclerView, an error
 * RelativeLayout and an error ImageView, as final fields set in the protected constructor. The
 * factory overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding's inflateInternal or
 * bind.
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

public abstract class LayoutCompletedOrderBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout completedOrderSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView orderListingRecyclerView;

  /**
   * The parameter order must line up with the casts in the subclass constructor; swapping two
   * views of different types would throw ClassCastException at construction.
   */
  protected LayoutCompletedOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout completedOrderSwipeRefreshLayout,
      RelativeLayout errorContainer, ImageView errorImageView, RecyclerView orderListingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedOrderSwipeRefreshLayout = completedOrderSwipeRefreshLayout;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.orderListingRecyclerView = orderListingRecyclerView;
  }

  @NonNull
  public static LayoutCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's layout parameters from the XML are not
    // applied to any parent.
    return ViewDataBinding.<LayoutCompletedOrderBinding>inflateInternal(inflater, R.layout.layout_completed_order, null, false, component);
  }

  @NonNull
  public static LayoutCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the inflated tree has somewhere to be
    // added.
    return ViewDataBinding.<LayoutCompletedOrderBinding>inflateInternal(inflater, R.layout.layout_completed_order, root, attachToRoot, component);
  }

  public static LayoutCompletedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompletedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this holder's type for the completed-order layout.
    return (LayoutCompletedOrderBinding)bind(component, view, R.layout.layout_completed_order);
  }
}
