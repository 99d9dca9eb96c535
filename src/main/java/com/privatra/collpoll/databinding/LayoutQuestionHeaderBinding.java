/*
 * Wraps layout_question_header in a typed object that exposes nineteen of its views as public
 * final fields, grouped around three card views for filter, settings and title. Callers get at
 * spinners, check box, switch and text fields directly instead of looking them up by id. Creation
 * follows the same pattern as the other bindings. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the
 * ViewDataBinding helpers with this layout's id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutQuestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerViewerButton;

  @NonNull
  public final TextView answerVisibilityTextView;

  @NonNull
  public final LinearLayout answerVisibleToLinearLayout;

  @NonNull
  public final TextView boothListIndicatorTextView;

  @NonNull
  public final TextView boothListTextView;

  @NonNull
  public final LinearLayout boothSelectLinearLayout;

  @NonNull
  public final CheckBox compulsoryCheckBox;

  @NonNull
  public final LinearLayout filterSelectLinearLayout;

  /**
   * Declared only as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View filtersListDivider;

  @NonNull
  public final ExtensibleSpinner filtersListSpinner;

  @NonNull
  public final TextInputEditText formTitleEditText;

  /**
   * Held as a TextView whatever its name suggests, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView formTitleInputLayout;

  @NonNull
  public final LinearLayout postAsLinearLayout;

  @NonNull
  public final Spinner postAsListSpinner;

  @NonNull
  public final CardView postQuestionsFilterCardView;

  @NonNull
  public final CardView postQuestionsSettingsCardView;

  @NonNull
  public final CardView postQuestionsTitleCardView;

  @NonNull
  public final Switch quizSwitch;

  @NonNull
  public final TextView quizTextView;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. The subclass
   * must pass views in exactly this order: five parameters are LinearLayout and five are TextView,
   * so a swapped pair would still compile but wire the wrong view.
   */
  protected LayoutQuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerViewerButton, TextView answerVisibilityTextView,
      LinearLayout answerVisibleToLinearLayout, TextView boothListIndicatorTextView,
      TextView boothListTextView, LinearLayout boothSelectLinearLayout, CheckBox compulsoryCheckBox,
      LinearLayout filterSelectLinearLayout, View filtersListDivider,
      ExtensibleSpinner filtersListSpinner, TextInputEditText formTitleEditText,
      TextView formTitleInputLayout, LinearLayout postAsLinearLayout, Spinner postAsListSpinner,
      CardView postQuestionsFilterCardView, CardView postQuestionsSettingsCardView,
      CardView postQuestionsTitleCardView, Switch quizSwitch, TextView quizTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerViewerButton = answerViewerButton;
    this.answerVisibilityTextView = answerVisibilityTextView;
    this.answerVisibleToLinearLayout = answerVisibleToLinearLayout;
    this.boothListIndicatorTextView = boothListIndicatorTextView;
    this.boothListTextView = boothListTextView;
    this.boothSelectLinearLayout = boothSelectLinearLayout;
    this.compulsoryCheckBox = compulsoryCheckBox;
    this.filterSelectLinearLayout = filterSelectLinearLayout;
    this.filtersListDivider = filtersListDivider;
    this.filtersListSpinner = filtersListSpinner;
    this.formTitleEditText = formTitleEditText;
    this.formTitleInputLayout = formTitleInputLayout;
    this.postAsLinearLayout = postAsLinearLayout;
    this.postAsListSpinner = postAsListSpinner;
    this.postQuestionsFilterCardView = postQuestionsFilterCardView;
    this.postQuestionsSettingsCardView = postQuestionsSettingsCardView;
    this.postQuestionsTitleCardView = postQuestionsTitleCardView;
    this.quizSwitch = quizSwitch;
    this.quizTextView = quizTextView;
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static LayoutQuestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the existing view.
    return (LayoutQuestionHeaderBinding)bind(component, view, R.layout.layout_question_header);
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutQuestionHeaderBinding)inflateInternal(inflater, R.layout.layout_question_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean nothing is attached and no parent layout parameters apply.
    return (LayoutQuestionHeaderBinding)inflateInternal(inflater, R.layout.layout_question_header, null, false, component);
  }
}
