/*
 * Declares the typed references for the payment proof compose layout as an abstract data-binding
 * base: a swipe-refresh layout, a form list, and a nested binding for an included payment-mode
 * layout. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads ask the library to inflate or
 * bind R.layout.activity_compose_payment_proof and return the binding it builds. Because the class
 * is abstract, the object returned is always a subclass instance.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityComposePaymentProofBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout composeProofSwipeRefreshLayout;

  /**
   * This is a binding object for an included layout, not a view. Its own fields reach the views
   * inside the included layout.
   */
  @NonNull
  public final LayoutPaymentModeBinding paymentModeContainer;

  @NonNull
  public final RecyclerView paymentsFormRecyclerView;

  protected ActivityComposePaymentProofBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout composeProofSwipeRefreshLayout,
      LayoutPaymentModeBinding paymentModeContainer, RecyclerView paymentsFormRecyclerView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeProofSwipeRefreshLayout = composeProofSwipeRefreshLayout;
    this.paymentModeContainer = paymentModeContainer;
    this.paymentsFormRecyclerView = paymentsFormRecyclerView;
  }

  @NonNull
  public static ActivityComposePaymentProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library call inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityComposePaymentProofBinding>inflateInternal(inflater, R.layout.activity_compose_payment_proof, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComposePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComposePaymentProofBinding>inflateInternal(inflater, R.layout.activity_compose_payment_proof, null, false, component);
  }

  public static ActivityComposePaymentProofBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComposePaymentProofBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the cast narrows it to this type
    // for this layout id.
    return (ActivityComposePaymentProofBinding)bind(component, view, R.layout.activity_compose_payment_proof);
  }
}
