/*
 * Abstract data-binding type for the layout_feedback_subjective_option layout, exposing that
 * layout's EditText as a final field. The parent-taking inflate forwards to its deprecated twin
 * with the default component, and the parent-less inflate does the same. Both deprecated forms
 * call ViewDataBinding.inflateInternal with this layout id. bind casts the helper's result for a
 * view that is already inflated, and a concrete subclass fills in the binding behaviour.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFeedbackSubjectiveOptionBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor; the non-null annotation lets callers use it without
   * checking.
   */
  @NonNull
  public final EditText feedbackOptionEditText;

  protected LayoutFeedbackSubjectiveOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText feedbackOptionEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackOptionEditText = feedbackOptionEditText;
  }

  @NonNull
  public static LayoutFeedbackSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps parent-taking inflation on one shared code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedbackSubjectiveOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_subjective_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackSubjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone and returned unattached.
    return ViewDataBinding.<LayoutFeedbackSubjectiveOptionBinding>inflateInternal(inflater, R.layout.layout_feedback_subjective_option, null, false, component);
  }

  public static LayoutFeedbackSubjectiveOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackSubjectiveOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFeedbackSubjectiveOptionBinding)bind(component, view, R.layout.layout_feedback_subjective_option);
  }
}
