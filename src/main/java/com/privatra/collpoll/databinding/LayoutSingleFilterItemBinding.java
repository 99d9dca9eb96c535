/*
 * Declares the binding for a single filter item layout, with one public TextView, contentTextView,
 * and one bound nullable String, name, kept in mName. The subclass implements setName to store the
 * value and schedule a rebind that copies it into contentTextView. getName returns the last stored
 * value, or null before any set. The static inflate overloads build the hierarchy from
 * R.layout.layout_single_filter_item, and bind wraps an existing one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutSingleFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @Bindable
  protected String mName;

  /**
   * contentTextView is public, but a rebind that includes the name flag overwrites any text set on
   * it directly.
   */
  protected LayoutSingleFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleFilterItemBinding>inflateInternal(inflater, R.layout.layout_single_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSingleFilterItemBinding>inflateInternal(inflater, R.layout.layout_single_filter_item, null, false, component);
  }

  public static LayoutSingleFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (LayoutSingleFilterItemBinding)bind(component, view, R.layout.layout_single_filter_item);
  }
}
