/*
 * Exposes the icon ImageView and name TextView of the admin category tab layout as final fields,
 * and offers static factories that either inflate R.layout.layout_tab_admin_category or bind an
 * existing view of it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work through
 * inflateInternal or ViewDataBinding.bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutTabAdminCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIconImageView;

  @NonNull
  public final TextView tabNameTextView;

  protected LayoutTabAdminCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIconImageView, TextView tabNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIconImageView = tabIconImageView;
    this.tabNameTextView = tabNameTextView;
  }

  @NonNull
  public static LayoutTabAdminCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabAdminCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabAdminCategoryBinding>inflateInternal(inflater, R.layout.layout_tab_admin_category, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabAdminCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabAdminCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<LayoutTabAdminCategoryBinding>inflateInternal(inflater, R.layout.layout_tab_admin_category, null, false, component);
  }

  public static LayoutTabAdminCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabAdminCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts the result to this type.
    return (LayoutTabAdminCategoryBinding)bind(component, view, R.layout.layout_tab_admin_category);
  }
}
