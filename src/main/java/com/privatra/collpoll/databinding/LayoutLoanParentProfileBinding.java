/*
 * Gives callers a typed binding for R.layout.layout_loan_parent_profile through static inflate and
 * bind methods. It declares no view fields, so views are reached through getRoot(). Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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

public abstract class LayoutLoanParentProfileBinding extends ViewDataBinding {
  protected LayoutLoanParentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoanParentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoanParentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters for the inflated view.
    return ViewDataBinding.<LayoutLoanParentProfileBinding>inflateInternal(inflater, R.layout.layout_loan_parent_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoanParentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoanParentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root view detached until the caller adds it somewhere.
    return ViewDataBinding.<LayoutLoanParentProfileBinding>inflateInternal(inflater, R.layout.layout_loan_parent_profile, null, false, component);
  }

  public static LayoutLoanParentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoanParentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutLoanParentProfileBinding)bind(component, view, R.layout.layout_loan_parent_profile);
  }
}
