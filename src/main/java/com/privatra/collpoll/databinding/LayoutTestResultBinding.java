/*
 * Exposes the test result layout's name, score and type TextViews as final fields, with static
 * factories that inflate R.layout.layout_test_result or bind a view inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * which do the work through inflateInternal or ViewDataBinding.bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutTestResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView testNameTextView;

  @NonNull
  public final TextView testScoreTextView;

  @NonNull
  public final TextView testTypeTextView;

  protected LayoutTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView testNameTextView, TextView testScoreTextView, TextView testTypeTextView) {
    // The parent constructor runs first; the three TextView references are then set once and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.testNameTextView = testNameTextView;
    this.testScoreTextView = testScoreTextView;
    this.testTypeTextView = testTypeTextView;
  }

  @NonNull
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTestResultBinding>inflateInternal(inflater, R.layout.layout_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the result is a detached view.
    return ViewDataBinding.<LayoutTestResultBinding>inflateInternal(inflater, R.layout.layout_test_result, null, false, component);
  }

  public static LayoutTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found for this view under the test result layout id, cast to this type.
    return (LayoutTestResultBinding)bind(component, view, R.layout.layout_test_result);
  }
}
