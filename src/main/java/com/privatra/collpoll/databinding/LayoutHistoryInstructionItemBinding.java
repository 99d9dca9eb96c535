/*
 * Declares a binding for the history instruction item layout that carries one bindable String,
 * mKey. Subclasses fill it through the abstract setKey, and callers read it back through getKey.
 * The short inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, and those inflate or bind R.layout.layout_history_instruction_item.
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

public abstract class LayoutHistoryInstructionItemBinding extends ViewDataBinding {
  @Bindable
  protected String mKey;

  protected LayoutHistoryInstructionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in this package stores the value, marks it dirty, notifies BR.key listeners
   * and schedules a rebind that pushes it into the text view.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    // Returns the last value given to setKey, or null if setKey has not been called.
    return mKey;
  }

  @NonNull
  public static LayoutHistoryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom binding component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant, both naming the same
    // layout.
    return ViewDataBinding.<LayoutHistoryInstructionItemBinding>inflateInternal(inflater, R.layout.layout_history_instruction_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryInstructionItemBinding>inflateInternal(inflater, R.layout.layout_history_instruction_item, null, false, component);
  }

  /**
   * Reuses an existing view's hierarchy rather than inflating a new one.
   */
  public static LayoutHistoryInstructionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryInstructionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout for the cast to this binding type to hold.
    return (LayoutHistoryInstructionItemBinding)bind(component, view, R.layout.layout_history_instruction_item);
  }
}
