/*
 * Wraps the dropdown-element layout, exposing its single TextView, and provides the static inflate
 * and bind entry points. Every inflate overload reaches inflateInternal with the dropdown layout
 * id. The overloads without a component use DataBindingUtil's default one. bind attaches to or
 * looks up the binding of an existing view from this layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerElementDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView optionTextView;

  /**
   * Passes the component, root and local field count to the base class before storing the
   * TextView.
   */
  protected LayoutRecyclerElementDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionTextView = optionTextView;
  }

  @NonNull
  public static LayoutRecyclerElementDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent, if any, supplies only layout parameters.
    return ViewDataBinding.<LayoutRecyclerElementDropdownBinding>inflateInternal(inflater, R.layout.layout_recycler_element_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerElementDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation, completed by the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerElementDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, with its layout-file parameters unresolved
    // against any parent.
    return ViewDataBinding.<LayoutRecyclerElementDropdownBinding>inflateInternal(inflater, R.layout.layout_recycler_element_dropdown, null, false, component);
  }

  public static LayoutRecyclerElementDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerElementDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The dropdown layout id keys the lookup, so the cast fits only views from that layout.
    return (LayoutRecyclerElementDropdownBinding)bind(component, view, R.layout.layout_recycler_element_dropdown);
  }
}
