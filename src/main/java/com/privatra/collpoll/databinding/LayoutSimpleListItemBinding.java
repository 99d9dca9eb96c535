/*
 * Declares the binding for a two-text list item whose bound values are the nullable Strings key
 * and value, held in mKey and mValue. The subclass implements the abstract setters, each storing
 * its value and scheduling a rebind. The getters return the last stored value, or null before any
 * set. Instances come from the static inflate overloads for R.layout.layout_simple_list_item or
 * from bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutSimpleListItemBinding extends ViewDataBinding {
  @Bindable
  protected String mKey;

  @Bindable
  protected String mValue;

  /**
   * Exposes no view fields; the two text views are private to the subclass.
   */
  protected LayoutSimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static LayoutSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSimpleListItemBinding>inflateInternal(inflater, R.layout.layout_simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout parameters
    // applied.
    return ViewDataBinding.<LayoutSimpleListItemBinding>inflateInternal(inflater, R.layout.layout_simple_list_item, null, false, component);
  }

  public static LayoutSimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (LayoutSimpleListItemBinding)bind(component, view, R.layout.layout_simple_list_item);
  }
}
