/*
 * Gives the footer item layout a binding type with no variables and no public views, so it serves
 * only to inflate or adopt the layout_footer_item views. inflate and bind route through
 * ViewDataBinding with the layout id and cast the result to this type.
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

public abstract class LayoutFooterItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no fields here, the subclass holds any view references.
   */
  protected LayoutFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, as does the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFooterItemBinding>inflateInternal(inflater, R.layout.layout_footer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFooterItemBinding>inflateInternal(inflater, R.layout.layout_footer_item, null, false, component);
  }

  /**
   * Pass a view inflated from layout_footer_item; the layout id chooses the binding that bind
   * builds.
   */
  public static LayoutFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFooterItemBinding)bind(component, view, R.layout.layout_footer_item);
  }
}
