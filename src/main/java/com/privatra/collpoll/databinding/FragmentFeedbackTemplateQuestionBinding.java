/*
 * Abstract data-binding class for the feedback template question layout, exposing its single
 * RecyclerView. Every static inflate and bind method ends in a ViewDataBinding helper keyed on
 * R.layout.fragment_feedback_template_question, and that helper returns the concrete subclass.
 * Overloads without a component argument fill in the default DataBindingComponent before
 * delegating.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentFeedbackTemplateQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView templateEntryRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view reference
   * is supplied by the subclass after it maps the layout.
   */
  protected FragmentFeedbackTemplateQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView templateEntryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateEntryRecyclerView = templateEntryRecyclerView;
  }

  @NonNull
  public static FragmentFeedbackTemplateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackTemplateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedbackTemplateQuestionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackTemplateQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackTemplateQuestionBinding>inflateInternal(inflater, R.layout.fragment_feedback_template_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackTemplateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackTemplateQuestionBinding>inflateInternal(inflater, R.layout.fragment_feedback_template_question, null, false, component);
  }

  @Deprecated
  public static FragmentFeedbackTemplateQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentFeedbackTemplateQuestionBinding)bind(component, view, R.layout.fragment_feedback_template_question);
  }
}
