/*
 * Exposes the step tab layout's left and right continuation views, status text and status icon as
 * final fields, and supplies static factories for R.layout.layout_tab_step. The factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which inflate through inflateInternal or look up a bound view through ViewDataBinding.bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutTabStepBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like rightContinuationView, so only View methods apply without a cast.
   */
  @NonNull
  public final View leftContinuationView;

  @NonNull
  public final View rightContinuationView;

  @NonNull
  public final TextView statusContentTextView;

  /**
   * Holds an ImageView, so image methods apply to it directly.
   */
  @NonNull
  public final ImageView statusIconTextView;

  protected LayoutTabStepBinding(Object _bindingComponent, View _root, int _localFieldCount, View leftContinuationView,
      View rightContinuationView, TextView statusContentTextView, ImageView statusIconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContinuationView = leftContinuationView;
    this.rightContinuationView = rightContinuationView;
    this.statusContentTextView = statusContentTextView;
    this.statusIconTextView = statusIconTextView;
  }

  @NonNull
  public static LayoutTabStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabStepBinding>inflateInternal(inflater, R.layout.layout_tab_step, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutTabStepBinding>inflateInternal(inflater, R.layout.layout_tab_step, null, false, component);
  }

  public static LayoutTabStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabStepBinding)bind(component, view, R.layout.layout_tab_step);
  }
}
