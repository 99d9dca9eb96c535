/*
 * Declares the binding type for the payment uploaded-item layout, exposing its single resource
 * view and offering static factories. Each inflate and bind overload without a component argument
 * fills in DataBindingUtil's default component. It then delegates to the deprecated overload that
 * takes one, which passes the layout id to the library.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.offlinepaymentproof.CollPollResourceView;

public abstract class LayoutPaymentUplodedItemBinding extends ViewDataBinding {
  @NonNull
  public final CollPollResourceView uploadedResourceContainer;

  protected LayoutPaymentUplodedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollResourceView uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static LayoutPaymentUplodedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentUplodedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutPaymentUplodedItemBinding>inflateInternal(inflater, R.layout.layout_payment_uploded_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentUplodedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentUplodedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view gets no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutPaymentUplodedItemBinding>inflateInternal(inflater, R.layout.layout_payment_uploded_item, null, false, component);
  }

  public static LayoutPaymentUplodedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentUplodedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the result of the library call is cast to this
    // binding type.
    return (LayoutPaymentUplodedItemBinding)bind(component, view, R.layout.layout_payment_uploded_item);
  }
}
