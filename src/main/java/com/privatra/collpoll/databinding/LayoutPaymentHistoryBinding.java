/*
 * Gives typed access to the payment history layout's views: an error TextView, a Lottie loading
 * animation, a CoordinatorLayout, a RecyclerView and a SwipeRefreshLayout. It also holds one
 * bindable boolean, showAnimation. The subclass implements the setter that stores the value and
 * updates the views. The getter reads back the stored field. The static factories follow the same
 * default-component pattern as the other bindings.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class LayoutPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final RecyclerView paymentHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout paymentHistorySwipeRefreshLayout;

  @Bindable
  protected boolean mShowAnimation;

  protected LayoutPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, LottieAnimationView loadingAnimationView,
      CoordinatorLayout parentContainer, RecyclerView paymentHistoryRecyclerView,
      SwipeRefreshLayout paymentHistorySwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.loadingAnimationView = loadingAnimationView;
    this.parentContainer = parentContainer;
    this.paymentHistoryRecyclerView = paymentHistoryRecyclerView;
    this.paymentHistorySwipeRefreshLayout = paymentHistorySwipeRefreshLayout;
  }

  /**
   * The implementation stores the flag, marks the binding dirty and schedules a rebind that shows
   * or hides loadingAnimationView.
   */
  public abstract void setShowAnimation(boolean showAnimation);

  /**
   * Returns the last stored value, which may differ from the view's visibility until the pending
   * rebind has run.
   */
  public boolean getShowAnimation() {
    return mShowAnimation;
  }

  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_payment_history and returns the binding for its root, cast
    // to this type.
    return ViewDataBinding.<LayoutPaymentHistoryBinding>inflateInternal(inflater, R.layout.layout_payment_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentHistoryBinding>inflateInternal(inflater, R.layout.layout_payment_history, null, false, component);
  }

  @Deprecated
  public static LayoutPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_payment_history for the cast to this type to hold.
    return (LayoutPaymentHistoryBinding)bind(component, view, R.layout.layout_payment_history);
  }
}
