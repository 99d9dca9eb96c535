/*
 * Declares the binding for the payment header item layout. It holds one bindable string for the
 * fee plan and offers static factories to inflate the layout or bind to an existing view. No views
 * are exposed, because the subclass writes the fee plan to a private TextView. The getter returns
 * the stored field, which a setter call updates before the view itself refreshes.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentHeaderItemBinding extends ViewDataBinding {
  /**
   * Backing value for the feePlan variable. The concrete setter writes it and flags a rebind.
   */
  @Bindable
  protected String mFeePlan;

  /**
   * Takes no views, because the bound TextView stays private to the implementation.
   */
  protected LayoutPaymentHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeePlan(@Nullable String feePlan);

  @Nullable
  public String getFeePlan() {
    return mFeePlan;
  }

  @NonNull
  public static LayoutPaymentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_header_item under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<LayoutPaymentHeaderItemBinding>inflateInternal(inflater, R.layout.layout_payment_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns a detached view.
    return ViewDataBinding.<LayoutPaymentHeaderItemBinding>inflateInternal(inflater, R.layout.layout_payment_header_item, null, false, component);
  }

  public static LayoutPaymentHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast needs the view to come from layout_payment_header_item.
    return (LayoutPaymentHeaderItemBinding)bind(component, view, R.layout.layout_payment_header_item);
  }
}
