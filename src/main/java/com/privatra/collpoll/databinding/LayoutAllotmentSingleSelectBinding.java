/*
 * Gives typed access to the three views of the allotment single-select layout and provides the
 * static ways to create a binding for it. Each bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_allotment_single_select and casts
 * the result back to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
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

public abstract class LayoutAllotmentSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass locates the views before this runs, and each one is stored exactly once in a
   * final field; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected LayoutAllotmentSingleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, LinearLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument overload assumes that
   * binding this layout id yields this type.
   */
  public static LayoutAllotmentSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentSingleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAllotmentSingleSelectBinding)bind(component, view, R.layout.layout_allotment_single_select);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (LayoutAllotmentSingleSelectBinding)inflateInternal(inflater, R.layout.layout_allotment_single_select, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllotmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add getRoot() to a
    // parent itself.
    return (LayoutAllotmentSingleSelectBinding)inflateInternal(inflater, R.layout.layout_allotment_single_select, null, false, component);
  }
}
