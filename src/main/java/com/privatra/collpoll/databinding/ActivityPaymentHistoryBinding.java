/*
 * Abstract data-binding class for activity_payment_history that holds the tab layout and the view
 * pager. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload reaches ViewDataBinding.bind with it. Overloads that take no component supply
 * DataBindingUtil's default, and the result is cast back to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout paymentHistoryTabLayout;

  @NonNull
  public final ViewPager paymentHistoryViewPager;

  protected ActivityPaymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout paymentHistoryTabLayout, ViewPager paymentHistoryViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentHistoryTabLayout = paymentHistoryTabLayout;
    this.paymentHistoryViewPager = paymentHistoryViewPager;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout params are not
    // resolved against any parent.
    return (ActivityPaymentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_history, null, false, component);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params; with
    // attachToRoot true the root must be non-null.
    return (ActivityPaymentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_history, root, attachToRoot, component);
  }

  public static ActivityPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the view must be the root of
    // activity_payment_history for the cast to succeed.
    return (ActivityPaymentHistoryBinding)bind(component, view, R.layout.activity_payment_history);
  }
}
