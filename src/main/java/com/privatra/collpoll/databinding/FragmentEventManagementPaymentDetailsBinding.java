/*
 * Exposes an included error layout binding and the recycler view that lists payment details.
 * Inflation and binding of an existing view both go through ViewDataBinding with
 * R.layout.fragment_event_management_payment_details, and DataBindingUtil.getDefaultComponent() is
 * used when no component is given.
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

import com.privatra.collpoll.R;

/**
 * Both fields are final and set in the constructor, so each refers to one view or binding for the
 * life of the binding.
 */
public abstract class FragmentEventManagementPaymentDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included error layout, not the raw view.
   */
  @NonNull
  public final LayoutGenericErrorBinding errorView;

  @NonNull
  public final RecyclerView paymentDetailsList;

  /**
   * The subclass decides the local field count; this constructor only forwards it and stores the
   * two references.
   */
  protected FragmentEventManagementPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGenericErrorBinding errorView, RecyclerView paymentDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.paymentDetailsList = paymentDetailsList;
  }

  /**
   * This uses the default component, and attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static FragmentEventManagementPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed and is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_management_payment_details, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, so the view is detached.
   */
  @NonNull
  public static FragmentEventManagementPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventManagementPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_management_payment_details, null, false, component);
  }

  /**
   * This expects a view inflated from the payment details layout.
   */
  public static FragmentEventManagementPaymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventManagementPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of bind is cast to this type.
    return (FragmentEventManagementPaymentDetailsBinding)bind(component, view, R.layout.fragment_event_management_payment_details);
  }
}
