/*
 * Exposes four views of layout_feedback_question as typed final fields: an options LinearLayout
 * plus number, question and score TextViews. It also supplies static factories for the binding.
 * The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, both with R.layout.layout_feedback_question, so the data binding library
 * decides which concrete subclass comes back. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutFeedbackQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedbackOptionsContainer;

  @NonNull
  public final TextView questionNumberTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView scoreTextView;

  /**
   * Subclasses must pass the views in this parameter order: container first, then the number,
   * question and score text views. Passing them in another order would silently swap the fields.
   */
  protected LayoutFeedbackQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedbackOptionsContainer, TextView questionNumberTextView, TextView questionTextView,
      TextView scoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and, being final, keeps that view for the life of
    // the binding.
    this.feedbackOptionsContainer = feedbackOptionsContainer;
    this.questionNumberTextView = questionNumberTextView;
    this.questionTextView = questionTextView;
    this.scoreTextView = scoreTextView;
  }

  @NonNull
  public static LayoutFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both inflate paths build the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only provides
    // its layout parameters.
    return ViewDataBinding.<LayoutFeedbackQuestionBinding>inflateInternal(inflater, R.layout.layout_feedback_question, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and lacks parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<LayoutFeedbackQuestionBinding>inflateInternal(inflater, R.layout.layout_feedback_question, null, false, component);
  }

  public static LayoutFeedbackQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match view to this binding type, which the cast then assumes.
    return (LayoutFeedbackQuestionBinding)bind(component, view, R.layout.layout_feedback_question);
  }
}
