/*
 * Wraps layout_question_poll in a typed object for the question text, the poll choice views and
 * two nested option sections. Those two sections are themselves binding objects,
 * FragmentInitialPollOptionsBinding and FragmentTemplatePollOptionsBinding, so callers reach their
 * views through those nested objects' fields. As in the other bindings, overloads without a
 * component use DataBindingUtil's default component and forward to deprecated overloads that work
 * by this layout's id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutQuestionPollBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its root and children are reached through its own fields.
   */
  @NonNull
  public final FragmentInitialPollOptionsBinding initialPollOptionsLinearLayout;

  @NonNull
  public final LinearLayout pollChoicesLinearLayout;

  @NonNull
  public final TextView pollChoicesTextView;

  /**
   * Declared only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View pollOptionsDivider;

  @NonNull
  public final TextInputEditText questionTextEditText;

  /**
   * Held as a TextView whatever its name suggests.
   */
  @NonNull
  public final TextView questionTextInputLayout;

  @NonNull
  public final ConstraintLayout questionsPollConstraintLayout;

  @NonNull
  public final TextView templateChoicesTextView;

  /**
   * A second nested binding for the template options section; use its fields to reach its views.
   */
  @NonNull
  public final FragmentTemplatePollOptionsBinding templatePollOptionsLinearLayout;

  /**
   * Parameters follow the fields' alphabetical order. A subclass must pass the two nested bindings
   * and the views in exactly this order; the three TextView parameters could be swapped without a
   * compile error.
   */
  protected LayoutQuestionPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentInitialPollOptionsBinding initialPollOptionsLinearLayout,
      LinearLayout pollChoicesLinearLayout, TextView pollChoicesTextView, View pollOptionsDivider,
      TextInputEditText questionTextEditText, TextView questionTextInputLayout,
      ConstraintLayout questionsPollConstraintLayout, TextView templateChoicesTextView,
      FragmentTemplatePollOptionsBinding templatePollOptionsLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialPollOptionsLinearLayout = initialPollOptionsLinearLayout;
    this.pollChoicesLinearLayout = pollChoicesLinearLayout;
    this.pollChoicesTextView = pollChoicesTextView;
    this.pollOptionsDivider = pollOptionsDivider;
    this.questionTextEditText = questionTextEditText;
    this.questionTextInputLayout = questionTextInputLayout;
    this.questionsPollConstraintLayout = questionsPollConstraintLayout;
    this.templateChoicesTextView = templateChoicesTextView;
    this.templatePollOptionsLinearLayout = templatePollOptionsLinearLayout;
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static LayoutQuestionPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQuestionPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionPollBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the framework builds for the given view.
    return (LayoutQuestionPollBinding)bind(component, view, R.layout.layout_question_poll);
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutQuestionPollBinding)inflateInternal(inflater, R.layout.layout_question_poll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to its hierarchy.
    return (LayoutQuestionPollBinding)inflateInternal(inflater, R.layout.layout_question_poll, null, false, component);
  }
}
