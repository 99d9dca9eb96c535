/*
 * Gives typed access to the nine views of the match-the-following question row. These are image
 * views for the expand, option and preview icons, two LinearLayout containers, a TextView, two
 * ViewSwitchers and the app's CollPollWebView. The layout can be created from a LayoutInflater
 * through the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * layout_recycler_mtf_question, or wrapped after inflation with bind. Code that fills the row
 * reads these public fields instead of calling findViewById for each view.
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

/**
 * Abstract, so a concrete subclass resolves the views and passes them up. Each field is final and
 * annotated NonNull, so each view is expected to be present in the layout.
 */
public abstract class LayoutRecyclerMtfQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final ViewSwitcher questionViewSwitcher;

  @NonNull
  public final CollPollWebView questionWebView;

  @NonNull
  public final LinearLayout resourceContainer;

  @NonNull
  public final ViewSwitcher resourceViewSwitcher;

  /**
   * The parameters follow the field order. The concrete class passes its bindings array entries in
   * the same order, so reordering one side without the other would break its casts.
   */
  protected LayoutRecyclerMtfQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, LinearLayout imageContainer, ImageView optionIconImageView,
      ImageView previewImageView, TextView questionTextView, ViewSwitcher questionViewSwitcher,
      CollPollWebView questionWebView, LinearLayout resourceContainer, ViewSwitcher resourceViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionIconImageView = optionIconImageView;
    this.previewImageView = previewImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.resourceContainer = resourceContainer;
    this.resourceViewSwitcher = resourceViewSwitcher;
  }

  /**
   * Delegates with the default binding component. If attachToRoot is false, root is used only for
   * layout parameters, which is the usual choice for a RecyclerView row.
   */
  @NonNull
  public static LayoutRecyclerMtfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for the component-taking path. The layout resource is fixed here, so every overload
   * inflates the same file.
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerMtfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerMtfQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_mtf_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters yet.
   */
  @NonNull
  public static LayoutRecyclerMtfQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerMtfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerMtfQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_mtf_question, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from layout_recycler_mtf_question.
   */
  public static LayoutRecyclerMtfQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerMtfQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecyclerMtfQuestionBinding)bind(component, view, R.layout.layout_recycler_mtf_question);
  }
}
