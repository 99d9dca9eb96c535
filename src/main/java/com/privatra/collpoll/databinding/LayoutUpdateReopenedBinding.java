/*
 * Declares the reopened update layout's four view fields and static factories that inflate or bind
 * that layout. The inflate overloads route through inflateInternal with this layout's resource id,
 * and the bind overloads route through ViewDataBinding.bind. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor assigns each final field once
 * from views a subclass has already found and cast.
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

public abstract class LayoutUpdateReopenedBinding extends ViewDataBinding {
  @NonNull
  public final TextView reopenCountTextView;

  @NonNull
  public final TextView reopenReasonTextView;

  @NonNull
  public final TextView reopenedOnTextView;

  @NonNull
  public final View timeLineView;

  /**
   * The subclass passes views in the order count, reason, date, timeline. The count argument is
   * handed to the base class as the number of observed fields.
   */
  protected LayoutUpdateReopenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reopenCountTextView, TextView reopenReasonTextView, TextView reopenedOnTextView, View timeLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reopenCountTextView = reopenCountTextView;
    this.reopenReasonTextView = reopenReasonTextView;
    this.reopenedOnTextView = reopenedOnTextView;
    this.timeLineView = timeLineView;
  }

  @NonNull
  public static LayoutUpdateReopenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateReopenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when root is non-null and attachToRoot is true. Otherwise the
    // caller attaches it later.
    return ViewDataBinding.<LayoutUpdateReopenedBinding>inflateInternal(inflater, R.layout.layout_update_reopened, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateReopenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateReopenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent gives the root view no container layout params and leaves it
    // detached.
    return ViewDataBinding.<LayoutUpdateReopenedBinding>inflateInternal(inflater, R.layout.layout_update_reopened, null, false, component);
  }

  public static LayoutUpdateReopenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateReopenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this view. The base-typed result is cast
    // down to this class.
    return (LayoutUpdateReopenedBinding)bind(component, view, R.layout.layout_update_reopened);
  }
}
