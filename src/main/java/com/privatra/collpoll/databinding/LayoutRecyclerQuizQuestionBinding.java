/*
 * Declares the twelve views of the layout_recycler_quiz_question layout as public final fields:
 * four TextViews, three ImageViews, two LinearLayouts, two ViewSwitchers and a CollPollWebView.
 * Static inflate overloads build that layout and return its binding, while bind wraps an existing
 * tree of it. Each short overload fills in DataBindingUtil's default component and delegates to a
 * deprecated overload, which calls into ViewDataBinding. The concrete subclass finds the views and
 * passes them to the protected constructor in a fixed order.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class LayoutRecyclerQuizQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView markTextView;

  @NonNull
  public final TextView multipleChoiceTextView;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView questionTextView;

  /**
   * A ViewSwitcher shows one of at most two children at a time. Which children it holds is set by
   * the layout.
   */
  @NonNull
  public final ViewSwitcher questionViewSwitcher;

  @NonNull
  public final CollPollWebView questionWebView;

  @NonNull
  public final LinearLayout resourceContainer;

  @NonNull
  public final ViewSwitcher resourceViewSwitcher;

  @NonNull
  public final TextView revisitTextView;

  /**
   * The parameters come in the same order as the subclass's slots 1 to 12, alphabetical by field
   * name. With four TextView and three ImageView parameters, a swapped pair still compiles but
   * binds the wrong view.
   */
  protected LayoutRecyclerQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, LinearLayout imageContainer, TextView markTextView,
      TextView multipleChoiceTextView, ImageView optionIconImageView, ImageView previewImageView,
      TextView questionTextView, ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView,
      LinearLayout resourceContainer, ViewSwitcher resourceViewSwitcher, TextView revisitTextView) {
    // 0 local fields means the binding observes nothing, so no change listeners are registered for
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.markTextView = markTextView;
    this.multipleChoiceTextView = multipleChoiceTextView;
    this.optionIconImageView = optionIconImageView;
    this.previewImageView = previewImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.resourceContainer = resourceContainer;
    this.resourceViewSwitcher = resourceViewSwitcher;
    this.revisitTextView = revisitTextView;
  }

  @NonNull
  public static LayoutRecyclerQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerQuizQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_question, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the top view's XML layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end here or in the four-argument form. They differ only in the parent and
    // attach flag handed to inflateInternal.
    return ViewDataBinding.<LayoutRecyclerQuizQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_question, null, false, component);
  }

  public static LayoutRecyclerQuizQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerQuizQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the top view of layout_recycler_quiz_question, since bind
    // chooses the binding class by that layout id.
    return (LayoutRecyclerQuizQuestionBinding)bind(component, view, R.layout.layout_recycler_quiz_question);
  }
}
