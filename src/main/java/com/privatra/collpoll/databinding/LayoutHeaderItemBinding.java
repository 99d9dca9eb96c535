/*
 * Base type for a layout with one titleTextView, held as a final field that the constructor fills
 * once. Every inflate and bind entry point ends in a ViewDataBinding helper with
 * layout_header_item. The overloads without a component supply DataBindingUtil's default one, and
 * the deprecated overloads pass a caller's component through.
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

public abstract class LayoutHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  protected LayoutHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    // The local field count sizes ViewDataBinding's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderItemBinding>inflateInternal(inflater, R.layout.layout_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated header is returned unattached and without layout parameters
    // from a container.
    return ViewDataBinding.<LayoutHeaderItemBinding>inflateInternal(inflater, R.layout.layout_header_item, null, false, component);
  }

  public static LayoutHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_header_item; the cast narrows the general type
    // the helper returns.
    return (LayoutHeaderItemBinding)bind(component, view, R.layout.layout_header_item);
  }
}
