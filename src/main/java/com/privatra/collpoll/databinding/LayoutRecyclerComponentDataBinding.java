/*
 * Holds typed references to the two views of the layout_recycler_component_data layout, an
 * EditText and a TextView, and offers static factories that create or attach such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The shorter overloads fill in
 * DataBindingUtil's default component, so both paths produce the concrete subclass that the data
 * binding library builds for this layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerComponentDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Subclasses pass in the views they located in the inflated hierarchy; the fields are final, so
   * these references cannot change after construction.
   */
  protected LayoutRecyclerComponentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutRecyclerComponentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the actual work happens in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns it already cast to this binding type;
    // attachToRoot decides whether the new root is added to the given parent.
    return ViewDataBinding.<LayoutRecyclerComponentDataBinding>inflateInternal(inflater, R.layout.layout_recycler_component_data, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerComponentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached and
    // receives no layout params from a parent.
    return ViewDataBinding.<LayoutRecyclerComponentDataBinding>inflateInternal(inflater, R.layout.layout_recycler_component_data, null, false, component);
  }

  public static LayoutRecyclerComponentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerComponentDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general ViewDataBinding type, so the result is cast down; the view
    // passed in is expected to be the root of this layout.
    return (LayoutRecyclerComponentDataBinding)bind(component, view, R.layout.layout_recycler_component_data);
  }
}
