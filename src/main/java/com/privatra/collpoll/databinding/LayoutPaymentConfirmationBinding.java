/*
 * Declares the payment-confirmation binding with three text views, contentTextView, negativeAction
 * and positiveAction, and no bindable variables, so anything shown has to be set on those fields
 * directly. Instances come from inflating R.layout.layout_payment_confirmation, or from bind on a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default one.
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

import com.privatra.collpoll.R;

public abstract class LayoutPaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final TextView positiveAction;

  /**
   * All three arguments are TextViews, so the compiler cannot catch them being passed in the wrong
   * order.
   */
  protected LayoutPaymentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView negativeAction, TextView positiveAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
  }

  @NonNull
  public static LayoutPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentConfirmationBinding>inflateInternal(inflater, R.layout.layout_payment_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which leaves the caller to attach the returned root.
    return ViewDataBinding.<LayoutPaymentConfirmationBinding>inflateInternal(inflater, R.layout.layout_payment_confirmation, null, false, component);
  }

  public static LayoutPaymentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_payment_confirmation.
    return (LayoutPaymentConfirmationBinding)bind(component, view, R.layout.layout_payment_confirmation);
  }
}
