/*
 * Wraps layout_question_paragraph in a typed object that exposes the question text edit field, a
 * text view and the ConstraintLayout itself. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which bind or inflate by this layout's id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutQuestionParagraphBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root, so it is the layout's root view and not a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutQuestionParagraph;

  @NonNull
  public final TextInputEditText questionTextEditText;

  /**
   * Held as a TextView whatever its name suggests.
   */
  @NonNull
  public final TextView questionTextInputLayout;

  /**
   * The order of the last three parameters must match what the subclass passes: root layout, then
   * edit text, then text view.
   */
  protected LayoutQuestionParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutQuestionParagraph,
      TextInputEditText questionTextEditText, TextView questionTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutQuestionParagraph = layoutQuestionParagraph;
    this.questionTextEditText = questionTextEditText;
    this.questionTextInputLayout = questionTextInputLayout;
  }

  /**
   * Wraps an existing view of this layout with the default component.
   */
  public static LayoutQuestionParagraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; root and attachToRoot are passed through unchanged.
   */
  @NonNull
  public static LayoutQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQuestionParagraphBinding)bind(component, view, R.layout.layout_question_paragraph);
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutQuestionParagraphBinding)inflateInternal(inflater, R.layout.layout_question_paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return (LayoutQuestionParagraphBinding)inflateInternal(inflater, R.layout.layout_question_paragraph, null, false, component);
  }
}
