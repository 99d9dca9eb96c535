/*
 * Base type for a hostel history row: it holds hostelDetailsTextView, iconImageView and one
 * bindable string, key. getKey returns the last value stored; setKey is abstract, so the subclass
 * can store the value, mark it dirty and schedule the rebind that copies it into the text view.
 * Inflate and bind overloads reach the ViewDataBinding helpers with layout_history_hostel_item,
 * and the short forms fill in DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutHistoryHostelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hostelDetailsTextView;

  @NonNull
  public final ImageView iconImageView;

  @Bindable
  protected String mKey;

  protected LayoutHistoryHostelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hostelDetailsTextView, ImageView iconImageView) {
    // The local field count sizes the observed-field table in ViewDataBinding; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.hostelDetailsTextView = hostelDetailsTextView;
    this.iconImageView = iconImageView;
  }

  @NonNull
  public static LayoutHistoryHostelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHistoryHostelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryHostelItemBinding>inflateInternal(inflater, R.layout.layout_history_hostel_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryHostelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHistoryHostelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent, so the caller decides where it is added.
    return ViewDataBinding.<LayoutHistoryHostelItemBinding>inflateInternal(inflater, R.layout.layout_history_hostel_item, null, false, component);
  }

  public static LayoutHistoryHostelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryHostelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_history_hostel_item; the cast narrows the general binding
    // type the helper returns.
    return (LayoutHistoryHostelItemBinding)bind(component, view, R.layout.layout_history_hostel_item);
  }

  @Nullable
  public String getKey() {
    // This is null until setKey is called, and null again after setKey(null).
    return mKey;
  }

  /**
   * Implementations must request a rebind; assigning mKey alone would not update
   * hostelDetailsTextView.
   */
  public abstract void setKey(@Nullable String key);
}
