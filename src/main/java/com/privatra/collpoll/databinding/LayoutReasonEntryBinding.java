/*
 * Wraps the reason entry layout, whose one named view is a CheckBox. It also offers static
 * factories that inflate that layout or attach to a view of it. Each factory without a component
 * argument supplies DataBindingUtil's default component and forwards to its overload. That
 * overload passes R.layout.layout_reason_entry to ViewDataBinding, which builds the concrete
 * binding.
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

public abstract class LayoutReasonEntryBinding extends ViewDataBinding {
  /**
   * Checked state and label are not set by this class; callers read and change the CheckBox
   * directly.
   */
  @NonNull
  public final CheckBox reasonCheckBox;

  /**
   * The CheckBox arrives already cast by the subclass from the view it found by id.
   */
  protected LayoutReasonEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox reasonCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonCheckBox = reasonCheckBox;
  }

  @NonNull
  public static LayoutReasonEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReasonEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters.
    return ViewDataBinding.<LayoutReasonEntryBinding>inflateInternal(inflater, R.layout.layout_reason_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReasonEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReasonEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned view is not yet in any container.
    return ViewDataBinding.<LayoutReasonEntryBinding>inflateInternal(inflater, R.layout.layout_reason_entry, null, false, component);
  }

  public static LayoutReasonEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReasonEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from layout_reason_entry for the cast to hold.
    return (LayoutReasonEntryBinding)bind(component, view, R.layout.layout_reason_entry);
  }
}
