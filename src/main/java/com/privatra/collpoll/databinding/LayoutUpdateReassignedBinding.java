/*
 * Declares the four view fields of the reassigned update layout and the static factories that
 * produce a binding for it. Every inflate overload ends in inflateInternal with this layout's
 * resource id, and every bind overload ends in ViewDataBinding.bind with the same id. The variants
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The fields are final
 * and are filled once by the protected constructor, which a subclass calls with views it has
 * already located.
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

public abstract class LayoutUpdateReassignedBinding extends ViewDataBinding {
  @NonNull
  public final TextView reassignedOnTextView;

  @NonNull
  public final TextView reassignedToPrefixTextView;

  @NonNull
  public final TextView reassignedToTextView;

  @NonNull
  public final View timeLineView;

  /**
   * The views arrive already looked up and cast by the subclass. The count is passed to
   * ViewDataBinding as the number of observed local fields.
   */
  protected LayoutUpdateReassignedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reassignedOnTextView, TextView reassignedToPrefixTextView, TextView reassignedToTextView,
      View timeLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reassignedOnTextView = reassignedOnTextView;
    this.reassignedToPrefixTextView = reassignedToPrefixTextView;
    this.reassignedToTextView = reassignedToTextView;
    this.timeLineView = timeLineView;
  }

  @NonNull
  public static LayoutUpdateReassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateReassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    // Otherwise the caller must place it in a hierarchy.
    return ViewDataBinding.<LayoutUpdateReassignedBinding>inflateInternal(inflater, R.layout.layout_update_reassigned, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateReassignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateReassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<LayoutUpdateReassignedBinding>inflateInternal(inflater, R.layout.layout_update_reassigned, null, false, component);
  }

  public static LayoutUpdateReassignedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateReassignedBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the library which layout's binding to build for the view. The returned
    // base type is then cast down to this class.
    return (LayoutUpdateReassignedBinding)bind(component, view, R.layout.layout_update_reassigned);
  }
}
