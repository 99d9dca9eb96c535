/*
 * Declares the binding for the payment dropdown layout. It exposes the layout's two TextViews,
 * holds two bindable strings (content and hint), and offers static factories that either inflate
 * the layout or attach to a view already inflated from it. The setters are left to a subclass,
 * while each getter returns the stored field. A value read back is therefore the last one set,
 * even before the views have been refreshed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Backing value for the content variable. The concrete setter writes it and marks it dirty for
   * the next binding pass.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mHint;

  /**
   * The view arguments arrive already found in the inflated hierarchy. _localFieldCount is how
   * many observable fields the binding tracks.
   */
  protected LayoutPaymentDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutPaymentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below, passing DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_dropdown under root. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<LayoutPaymentDropdownBinding>inflateInternal(inflater, R.layout.layout_payment_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<LayoutPaymentDropdownBinding>inflateInternal(inflater, R.layout.layout_payment_dropdown, null, false, component);
  }

  public static LayoutPaymentDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // relies on the layout id matching this binding type.
    return (LayoutPaymentDropdownBinding)bind(component, view, R.layout.layout_payment_dropdown);
  }
}
