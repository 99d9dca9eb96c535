/*
 * Declares the data-binding holder for a layout made of a CardView, a LinearLayout and a message
 * TextView. It extends ViewDataBinding, so every inflate and bind overload funnels into the
 * library's inflateInternal or bind with the layout id, and the library's mapper creates the
 * concrete implementation that fills the three fields. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Abstract because this class only stores the views; dirty tracking and rebinding live in the
 * subclass.
 */
public abstract class LayoutCustomErrorToastBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView contentToastTextView;

  @NonNull
  public final LinearLayout parentContainerLinearLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected LayoutCustomErrorToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, TextView contentToastTextView,
      LinearLayout parentContainerLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.contentToastTextView = contentToastTextView;
    this.parentContainerLinearLayout = parentContainerLinearLayout;
  }

  @NonNull
  public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, each naming
    // R.layout.layout_custom_error_toast so the mapper returns this layout's binding.
    return ViewDataBinding.<LayoutCustomErrorToastBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomErrorToastBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast, null, false, component);
  }

  public static LayoutCustomErrorToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomErrorToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to construct for view; the cast holds only
    // when view came from layout_custom_error_toast.
    return (LayoutCustomErrorToastBinding)bind(component, view, R.layout.layout_custom_error_toast);
  }
}
