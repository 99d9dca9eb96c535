/*
 * Exposes the five views of the quiz summary layout: a header, an attempted count, two action
 * TextViews and a ProgressBar. It also offers static factories to inflate that layout or wrap an
 * existing view of it. Each factory without a component argument adds DataBindingUtil's default
 * component and delegates to its overload. That overload passes R.layout.layout_quiz_summary to
 * ViewDataBinding, which builds the concrete binding.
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

public abstract class LayoutQuizSummaryBinding extends ViewDataBinding {
  /**
   * Like the other four view fields, this is final and assigned once in the constructor, in the
   * order the subclass passes the views.
   */
  @NonNull
  public final TextView attemptedCountTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final TextView positiveAction;

  /**
   * The ProgressBar sits alongside the TextViews. Nothing in this class sets its progress, so
   * callers drive it directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view arguments are positional, and the subclass must pass them in this exact order.
   * Swapping two TextView arguments would compile but bind the wrong views.
   */
  protected LayoutQuizSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attemptedCountTextView, TextView headerTextView, TextView negativeAction, TextView positiveAction,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedCountTextView = attemptedCountTextView;
    this.headerTextView = headerTextView;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutQuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<LayoutQuizSummaryBinding>inflateInternal(inflater, R.layout.layout_quiz_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<LayoutQuizSummaryBinding>inflateInternal(inflater, R.layout.layout_quiz_summary, null, false, component);
  }

  public static LayoutQuizSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_quiz_summary.
    return (LayoutQuizSummaryBinding)bind(component, view, R.layout.layout_quiz_summary);
  }
}
