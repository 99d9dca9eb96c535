/*
 * Declares the data-binding class for the offline payment proof layout: four public view fields (a
 * floating action button, an empty-state TextView, a RecyclerView and its SwipeRefreshLayout), set
 * once by the protected constructor. The class is abstract. Its static inflate and bind methods
 * never construct it themselves but ask the ViewDataBinding machinery to create the object for
 * R.layout.activity_offline_payment_proof. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityOfflinePaymentProofBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addProofFloatingActionButton;

  @NonNull
  public final TextView noDataFoundTextView;

  @NonNull
  public final RecyclerView paymentProofRecyclerView;

  @NonNull
  public final SwipeRefreshLayout paymentProofSwipeRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass tracks. It goes
   * straight to super before the view fields are stored.
   */
  protected ActivityOfflinePaymentProofBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FloatingActionButton addProofFloatingActionButton, TextView noDataFoundTextView,
      RecyclerView paymentProofRecyclerView,
      SwipeRefreshLayout paymentProofSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProofFloatingActionButton = addProofFloatingActionButton;
    this.noDataFoundTextView = noDataFoundTextView;
    this.paymentProofRecyclerView = paymentProofRecyclerView;
    this.paymentProofSwipeRefreshLayout = paymentProofSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityOfflinePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflinePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through so the library does the attaching. The result is the binding
    // registered for this layout id.
    return ViewDataBinding.<ActivityOfflinePaymentProofBinding>inflateInternal(inflater, R.layout.activity_offline_payment_proof, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflinePaymentProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflinePaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityOfflinePaymentProofBinding>inflateInternal(inflater, R.layout.activity_offline_payment_proof, null, false, component);
  }

  public static ActivityOfflinePaymentProofBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflinePaymentProofBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding for this layout id and the given
    // view. The cast assumes that binding is of this class.
    return (ActivityOfflinePaymentProofBinding)bind(component, view, R.layout.activity_offline_payment_proof);
  }
}
