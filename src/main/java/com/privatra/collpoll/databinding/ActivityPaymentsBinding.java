/*
 * Abstract data-binding class for activity_payments that exposes the tab layout and view pager.
 * The overloads without a component add DataBindingUtil's default component. They then delegate to
 * the overloads that take one, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id and cast the result.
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

public abstract class ActivityPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout paymentsTabLayout;

  @NonNull
  public final ViewPager paymentsViewPager;

  protected ActivityPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout paymentsTabLayout, ViewPager paymentsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentsTabLayout = paymentsTabLayout;
    this.paymentsViewPager = paymentsViewPager;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller receives an unattached root.
    return (ActivityPaymentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payments, null, false, component);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root must be non-null, because inflation adds the new view to
    // it.
    return (ActivityPaymentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payments, root, attachToRoot, component);
  }

  public static ActivityPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, so this cast holds only if the view
    // is the root of activity_payments.
    return (ActivityPaymentsBinding)bind(component, view, R.layout.activity_payments);
  }
}
