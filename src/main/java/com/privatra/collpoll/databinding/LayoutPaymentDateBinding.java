/*
 * Declares the payment-date binding: a date text view and its title text view, plus two bindable
 * strings, content and value, whose setters are left to the subclass. The subclass shows content
 * as dateTextView's text and value as its hint, and binds nothing into dateTitleTextView.
 * Instances come from inflating R.layout.layout_payment_date, or from bind on a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateTitleTextView;

  /**
   * Set through setContent and written as the text of dateTextView.
   */
  @Bindable
  protected String mContent;

  /**
   * Set through setValue and written as dateTextView's hint, not its text.
   */
  @Bindable
  protected String mValue;

  protected LayoutPaymentDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTextView,
      TextView dateTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.dateTitleTextView = dateTitleTextView;
  }

  /**
   * The implementation also marks the binding dirty and schedules a rebind, so the view updates on
   * the next pass rather than at once.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static LayoutPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentDateBinding>inflateInternal(inflater, R.layout.layout_payment_date, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<LayoutPaymentDateBinding>inflateInternal(inflater, R.layout.layout_payment_date, null, false, component);
  }

  public static LayoutPaymentDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_payment_date.
    return (LayoutPaymentDateBinding)bind(component, view, R.layout.layout_payment_date);
  }
}
