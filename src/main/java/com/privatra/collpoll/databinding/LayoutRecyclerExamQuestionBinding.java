/*
 * Holds typed references to the views of the exam-question row layout, and offers static factories
 * that inflate that layout or bind to a view already inflated from it. The overloads without a
 * binding component pass DataBindingUtil's default component on to the overloads that take one.
 * Those call into ViewDataBinding with the layout_recycler_exam_question resource. A concrete
 * subclass finds the views and hands them to the protected constructor, which keeps each one in a
 * final field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

/**
 * Abstract, so instances come only from the subclass through inflate or bind. Every view field is
 * final and marked non-null, so the views are fixed for the life of the binding.
 */
public abstract class LayoutRecyclerExamQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView markTextView;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final ViewSwitcher questionViewSwitcher;

  @NonNull
  public final CollPollWebView questionWebView;

  @NonNull
  public final RelativeLayout resourceContainer;

  @NonNull
  public final ViewSwitcher resourceViewSwitcher;

  @NonNull
  public final TextView revisitTextView;

  /**
   * The subclass passes the views in this parameter order. Reordering parameters of the same type,
   * such as the ImageViews or TextViews, would still compile but would wire each field to the
   * wrong view.
   */
  protected LayoutRecyclerExamQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIndicator, ImageView expandIconImageView,
      FrameLayout imageContainer, ImageView imageIndicator, TextView markTextView,
      TextView mediaNameTextView, TextView mediaUrlTextView, ImageView optionIconImageView,
      TextView questionTextView, ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView,
      RelativeLayout resourceContainer, ViewSwitcher resourceViewSwitcher,
      TextView revisitTextView) {
    // The base class takes the component, the root view and the number of observable local fields,
    // which the shown subclass sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIndicator = actionIndicator;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.imageIndicator = imageIndicator;
    this.markTextView = markTextView;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.optionIconImageView = optionIconImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.resourceContainer = resourceContainer;
    this.resourceViewSwitcher = resourceViewSwitcher;
    this.revisitTextView = revisitTextView;
  }

  @NonNull
  public static LayoutRecyclerExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the result matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerExamQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so the inflated view has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<LayoutRecyclerExamQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_exam_question, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRecyclerExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attachToRoot unchanged and uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies the parent for the new view's layout parameters.
    return ViewDataBinding.<LayoutRecyclerExamQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_exam_question, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a layout_recycler_exam_question layout for the binding to find
   * its child views.
   */
  public static LayoutRecyclerExamQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerExamQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast from the generic binding returned for this layout id.
    return (LayoutRecyclerExamQuestionBinding)bind(bindingComponent, view, R.layout.layout_recycler_exam_question);
  }
}
