/*
 * Abstract binding for one IVR log item. It exposes an action name TextView, an action details
 * TextView, their RelativeLayout container, and a bindable key string. Concrete subclasses
 * implement setKey, while getKey returns the stored field. All inflate and bind overloads use
 * R.layout.layout_ivr_log_item and default to DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutIvrLogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionDetailsTextView;

  @NonNull
  public final TextView actionNameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Annotated Bindable so key changes can notify observers. It stays null until setKey is called.
   */
  @Bindable
  protected String mKey;

  /**
   * The views arrive in parameter order. The subclass must pass each TextView in its matching
   * position, because the two share a type and a swap would still compile.
   */
  protected LayoutIvrLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionDetailsTextView, TextView actionNameTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDetailsTextView = actionDetailsTextView;
    this.actionNameTextView = actionNameTextView;
    this.parentContainer = parentContainer;
  }

  /**
   * Implementations must store the value in mKey so that getKey reflects it.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public static LayoutIvrLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIvrLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIvrLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base returns a binding built for this layout id.
    return (LayoutIvrLogItemBinding)bind(component, view, R.layout.layout_ivr_log_item);
  }

  @Deprecated
  @NonNull
  public static LayoutIvrLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutIvrLogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ivr_log_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIvrLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIvrLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return (LayoutIvrLogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ivr_log_item, null, false, component);
  }
}
