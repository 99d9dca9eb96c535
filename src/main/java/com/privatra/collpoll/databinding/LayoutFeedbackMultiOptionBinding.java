/*
 * Exposes the one CheckBox of layout_feedback_multi_option as a typed field and offers static
 * factories that return this binding type. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_feedback_multi_option, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id. As a result, the concrete
 * instance is built by the data binding library, never by a direct constructor call. Overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class LayoutFeedbackMultiOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox feedbackOptionCheckBox;

  protected LayoutFeedbackMultiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox feedbackOptionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once during construction; the field is final, so the CheckBox reference cannot
    // change for the life of the binding.
    this.feedbackOptionCheckBox = feedbackOptionCheckBox;
  }

  @NonNull
  public static LayoutFeedbackMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it; with true it is added.
    return ViewDataBinding.<LayoutFeedbackMultiOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_multi_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached root view that has no parent
    // layout parameters until a caller adds it somewhere.
    return ViewDataBinding.<LayoutFeedbackMultiOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_multi_option, null, false, component);
  }

  public static LayoutFeedbackMultiOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackMultiOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to produce for view, and the cast relies
    // on that matching this class.
    return (LayoutFeedbackMultiOptionBinding)bind(component, view, R.layout.layout_feedback_multi_option);
  }
}
