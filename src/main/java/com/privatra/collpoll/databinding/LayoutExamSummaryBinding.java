/*
 * Declares handles to the exam summary layout's seven TextViews and its ProgressBar, plus static
 * factories that produce a binding for R.layout.layout_exam_summary. The constructor stores each
 * view passed in by the concrete subclass into a final field. The shorter inflate and bind
 * overloads add DataBindingUtil's default component and forward to the overloads that call
 * inflateInternal or the base bind with this layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutExamSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptedCountTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final TextView notAttemptedCountTextView;

  @NonNull
  public final TextView positiveAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView revisitedCountTextView;

  /**
   * Views arrive in alphabetical order of their field names, and the subclass must keep that
   * order. Most arguments share the TextView type, so a mix-up would not be caught when compiling.
   */
  protected LayoutExamSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attemptedCountTextView, TextView descriptionTextView, TextView headerTextView, TextView negativeAction,
      TextView notAttemptedCountTextView, TextView positiveAction, ProgressBar progressBar,
      TextView revisitedCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedCountTextView = attemptedCountTextView;
    this.descriptionTextView = descriptionTextView;
    this.headerTextView = headerTextView;
    this.negativeAction = negativeAction;
    this.notAttemptedCountTextView = notAttemptedCountTextView;
    this.positiveAction = positiveAction;
    this.progressBar = progressBar;
    this.revisitedCountTextView = revisitedCountTextView;
  }

  @NonNull
  public static LayoutExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new tree under root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<LayoutExamSummaryBinding>inflateInternal(inflater, R.layout.layout_exam_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutExamSummaryBinding>inflateInternal(inflater, R.layout.layout_exam_summary, null, false, component);
  }

  public static LayoutExamSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExamSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExamSummaryBinding)bind(component, view, R.layout.layout_exam_summary);
  }
}
