/*
 * Declares the data-binding class for activity_chc_calendar, exposing a ProgressBar and a
 * ViewPager as final fields. The class is abstract, so its inflate and bind overloads get an
 * instance through ViewDataBinding.inflateInternal or the inherited bind(component, view,
 * layoutId). The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;

public abstract class ActivityChcCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityChcCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingMoreProgressBar, ViewPager viewPager) {
    // Passes the binding component, root view and local field count to ViewDataBinding unchanged;
    // only the two view fields are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreProgressBar = loadingMoreProgressBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChcCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the data-binding library
    // creates for it.
    return ViewDataBinding.<ActivityChcCalendarBinding>inflateInternal(inflater, R.layout.activity_chc_calendar, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChcCalendarBinding>inflateInternal(inflater, R.layout.activity_chc_calendar, null, false, component);
  }

  public static ActivityChcCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChcCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class returns the binding for that layout; the result is
    // then cast to this type.
    return (ActivityChcCalendarBinding)bind(component, view, R.layout.activity_chc_calendar);
  }
}
