/*
 * Declares the base for the payment-amount layout: an edit field, a title label and two bindable
 * strings. The generated subclass shows content as the edit field's text and value as its hint.
 * Its setters record the change and request a rebind. The static inflate and bind overloads all
 * pass the layout_payment_amount id to ViewDataBinding, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentAmountBinding extends ViewDataBinding {

  @NonNull
  public final EditText singleContentEditText;
  @NonNull
  public final TextView singleTitleTextView;
  /**
   * The subclass reads this as the edit field's hint, not its text.
   */
  @Bindable
  protected String mValue;
  /**
   * The subclass reads this as the edit field's text.
   */
  @Bindable
  protected String mContent;

  protected LayoutPaymentAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , EditText singleContentEditText
                                       , TextView singleTitleTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleContentEditText = singleContentEditText;
    this.singleTitleTextView = singleTitleTextView;
  }

  @NonNull
  public static LayoutPaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attach false, the caller receives a view tree that is not attached to
    // any parent.
    return (LayoutPaymentAmountBinding) inflateInternal(inflater, R.layout.layout_payment_amount, null, false, component);
  }

  @NonNull
  public static LayoutPaymentAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPaymentAmountBinding) inflateInternal(inflater, R.layout.layout_payment_amount, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated layout_payment_amount view instead of creating one.
   */
  public static LayoutPaymentAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPaymentAmountBinding)bind(component, view, R.layout.layout_payment_amount);
  }
  @Nullable
  public String getValue() {return mValue;}

  @Nullable
  public String getContent() {return mContent;}

  /**
   * Implemented by the subclass so each write also sets its dirty bit and schedules
   * executeBindings.
   */
  public abstract void setValue( @Nullable String Value);

  public abstract void setContent( @Nullable String Content);
}
