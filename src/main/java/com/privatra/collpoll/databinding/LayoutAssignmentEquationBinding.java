/*
 * Declares the binding for the assignment equation layout, exposing three views by field: a
 * CollPollMathView, a LinearLayout container and a title TextView. Instances come from the static
 * inflate methods, which inflate the layout first, or from bind, which wraps a root view already
 * inflated from it. In both cases the library supplies the concrete subclass and passes the found
 * views to the protected constructor.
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
import com.privatra.collpoll.components.views.CollPollMathView;

public abstract class LayoutAssignmentEquationBinding extends ViewDataBinding {
  @NonNull
  public final CollPollMathView contentWebView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views arrive already located by the subclass; this only stores them after the base class
   * records the component and root.
   */
  protected LayoutAssignmentEquationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollMathView contentWebView, LinearLayout parentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWebView = contentWebView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Default-component overload. root gives layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutAssignmentEquationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentEquationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for R.layout.layout_assignment_equation.
    return ViewDataBinding.<LayoutAssignmentEquationBinding>inflateInternal(inflater, R.layout.layout_assignment_equation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignmentEquationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentEquationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignmentEquationBinding>inflateInternal(inflater, R.layout.layout_assignment_equation, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The result is the binding for that layout id,
   * cast to this type.
   */
  public static LayoutAssignmentEquationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssignmentEquationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssignmentEquationBinding)bind(component, view, R.layout.layout_assignment_equation);
  }
}
