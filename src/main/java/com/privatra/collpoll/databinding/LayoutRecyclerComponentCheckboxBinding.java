/*
 * Gives access to the single CheckBox of the recycler checkbox component layout and offers static
 * factories to inflate that layout or bind an existing view of it. The factories without a
 * component argument add DataBindingUtil's default component and forward to their overloads. Those
 * overloads pass R.layout.layout_recycler_component_checkbox to ViewDataBinding, which returns the
 * concrete binding. Callers set the CheckBox's text and state themselves, since this class binds
 * no data to it.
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

public abstract class LayoutRecyclerComponentCheckboxBinding extends ViewDataBinding {
  /**
   * Final, so the reference stays fixed for the life of the binding even if the binding is reused.
   */
  @NonNull
  public final CheckBox titleCheckBox;

  /**
   * The subclass supplies the CheckBox it found by id; _localFieldCount is 0 there.
   */
  protected LayoutRecyclerComponentCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox titleCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleCheckBox = titleCheckBox;
  }

  @NonNull
  public static LayoutRecyclerComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false only provides layout parameters; with true, the inflated view
    // is added as a child of root.
    return ViewDataBinding.<LayoutRecyclerComponentCheckboxBinding>inflateInternal(inflater, R.layout.layout_recycler_component_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to its container.
    return ViewDataBinding.<LayoutRecyclerComponentCheckboxBinding>inflateInternal(inflater, R.layout.layout_recycler_component_checkbox, null, false, component);
  }

  public static LayoutRecyclerComponentCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerComponentCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, and the cast assumes view came from
    // layout_recycler_component_checkbox.
    return (LayoutRecyclerComponentCheckboxBinding)bind(component, view, R.layout.layout_recycler_component_checkbox);
  }
}
