/*
 * Gives typed access to the views of the activity_marketplace_student_history layout through data
 * binding, and exposes only the root FrameLayout as parentContainer. The generated Impl subclass
 * builds each instance, and callers reach it through the static inflate and bind factories, which
 * all end in a ViewDataBinding call keyed on this layout's resource id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityMarketplaceStudentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * Protected, so instances come only from the generated Impl, which passes the root it located
   * and zero local fields.
   */
  protected ActivityMarketplaceStudentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityMarketplaceStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated four-argument
    // form, so callers can use this overload instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceStudentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMarketplaceStudentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<ActivityMarketplaceStudentHistoryBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketplaceStudentHistoryBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_history, null, false, component);
  }

  @Deprecated
  public static ActivityMarketplaceStudentHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which resolves the binding for this view and this layout
    // id.
    return (ActivityMarketplaceStudentHistoryBinding)bind(component, view, R.layout.activity_marketplace_student_history);
  }
}
