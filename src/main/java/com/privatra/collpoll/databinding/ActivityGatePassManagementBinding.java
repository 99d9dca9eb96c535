/*
 * Declares the typed view fields for the activity_gate_pass_management layout and the static ways
 * to obtain a binding for it. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads or to inflateInternal with the
 * same layout id. bind wraps an already inflated view. The constructor is protected, so instances
 * come from a subclass created by these factory methods.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.R;

public abstract class ActivityGatePassManagementBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The base class receives the local field count; the two views are stored as final and cannot be
   * swapped after construction.
   */
  protected ActivityGatePassManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGatePassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatePassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast target comes from the type argument; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityGatePassManagementBinding>inflateInternal(inflater, R.layout.activity_gate_pass_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatePassManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatePassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityGatePassManagementBinding>inflateInternal(inflater, R.layout.activity_gate_pass_management, null, false, component);
  }

  public static ActivityGatePassManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatePassManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds a binding for an existing view against this layout id; the result is cast
    // to this class.
    return (ActivityGatePassManagementBinding)bind(component, view, R.layout.activity_gate_pass_management);
  }
}
