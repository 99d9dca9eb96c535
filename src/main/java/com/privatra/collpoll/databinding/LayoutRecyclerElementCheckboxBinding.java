/*
 * Wraps the checkbox-element layout, whose single bound view is a CheckBox, and offers static ways
 * to inflate that layout or bind an existing view. Each inflate path ends in inflateInternal with
 * this layout id. The short forms fill in DataBindingUtil's default component. bind resolves the
 * binding for a view already built from the layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerElementCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox optionCheckBox;

  /**
   * Stores the CheckBox after the base constructor has taken the component, root and local field
   * count.
   */
  protected LayoutRecyclerElementCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox optionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCheckBox = optionCheckBox;
  }

  @NonNull
  public static LayoutRecyclerElementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the component. The caller still decides the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to the parent. A false one only borrows its layout
    // parameters.
    return ViewDataBinding.<LayoutRecyclerElementCheckboxBinding>inflateInternal(inflater, R.layout.layout_recycler_element_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerElementCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached, without parent-supplied layout
    // parameters.
    return ViewDataBinding.<LayoutRecyclerElementCheckboxBinding>inflateInternal(inflater, R.layout.layout_recycler_element_checkbox, null, false, component);
  }

  public static LayoutRecyclerElementCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerElementCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The id passed here must match the layout of the view, or the cast to this type would not
    // hold.
    return (LayoutRecyclerElementCheckboxBinding)bind(component, view, R.layout.layout_recycler_element_checkbox);
  }
}
