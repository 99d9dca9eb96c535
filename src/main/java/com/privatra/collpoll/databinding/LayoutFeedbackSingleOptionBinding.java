/*
 * Abstract data-binding type for the layout_feedback_single_option layout, exposing that layout's
 * RadioButton as a final field. Every static inflate and bind overload ends in a ViewDataBinding
 * helper called with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. The binding logic itself comes
 * from a concrete subclass.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFeedbackSingleOptionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass resolves, and marked non-null so
   * callers can use it without a check.
   */
  @NonNull
  public final RadioButton feedbackOptionRadioButton;

  protected LayoutFeedbackSingleOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton feedbackOptionRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackOptionRadioButton = feedbackOptionRadioButton;
  }

  @NonNull
  public static LayoutFeedbackSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form, so both parent-taking inflate paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and the type argument types the result as this binding.
    return ViewDataBinding.<LayoutFeedbackSingleOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_single_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedbackSingleOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_single_option, null, false, component);
  }

  public static LayoutFeedbackSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackSingleOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from this same
    // layout.
    return (LayoutFeedbackSingleOptionBinding)bind(component, view, R.layout.layout_feedback_single_option);
  }
}
