/*
 * Exposes the error TextView, parent LinearLayout and retry TextView of layout_generic_error as
 * typed final fields, and offers static factories for the binding. Inflate overloads finish in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.layout_generic_error, so the library supplies the concrete instance. Overloads lacking
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout parentContainerLinearLayout;

  /**
   * Held as a TextView rather than a Button, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView retryButton;

  /**
   * Subclasses pass the views in this order: error text, parent container, retry view.
   */
  protected LayoutGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, LinearLayout parentContainerLinearLayout, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The final fields are set once here and keep these views for the binding's lifetime.
    this.errorTextView = errorTextView;
    this.parentContainerLinearLayout = parentContainerLinearLayout;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutGenericErrorBinding>inflateInternal(inflater, R.layout.layout_generic_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached with no parent layout
    // parameters.
    return ViewDataBinding.<LayoutGenericErrorBinding>inflateInternal(inflater, R.layout.layout_generic_error, null, false, component);
  }

  public static LayoutGenericErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build or find for view, and the cast relies
    // on it being this type.
    return (LayoutGenericErrorBinding)bind(component, view, R.layout.layout_generic_error);
  }
}
