/*
 * Declares typed, non-null references to twenty-two views of the ask-question layout, among them a
 * ScrollView, a NestedScrollView, two spinners, an editable question field, a FrameLayout and
 * ViewSwitcher for poll choices, and a number of labels, dividers and rows. A concrete subclass
 * locates these views and passes them to the protected constructor, which stores each once in a
 * final field. The static inflate overloads build activity_ask_question through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollTypeFacedEditText;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;

public abstract class ActivityAskQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMoreQuestionsTextView;

  @NonNull
  public final NestedScrollView advancedOptionsSheet;

  @NonNull
  public final LinearLayout answerViewerButton;

  @NonNull
  public final TextView answerVisibilityTextView;

  @NonNull
  public final ScrollView askQuestionScrollView;

  @NonNull
  public final TextView boothListTextView;

  @NonNull
  public final LinearLayout boothSelectLinearLayout;

  @NonNull
  public final ImageView choiceDismissImageView;

  @NonNull
  public final LinearLayout filterSelectLinearLayout;

  /**
   * Typed as plain View, so only the general View API is available through this field.
   */
  @NonNull
  public final View filtersListDivider;

  /**
   * Uses the app's own ExtensibleSpinner type, unlike postAsListSpinner, which is a platform
   * Spinner.
   */
  @NonNull
  public final ExtensibleSpinner filtersListSpinner;

  @NonNull
  public final TextView includePollTextView;

  @NonNull
  public final LinearLayout pollChoicesLinearLayout;

  @NonNull
  public final TextView pollChoicesTextView;

  @NonNull
  public final FrameLayout pollOptionsContainer;

  @NonNull
  public final View pollOptionsDivider;

  @NonNull
  public final ViewSwitcher pollOptionsViewSwitcher;

  @NonNull
  public final LinearLayout postAsLinearLayout;

  @NonNull
  public final Spinner postAsListSpinner;

  /**
   * Typed as the app's CollPollTypeFacedEditText, so callers get that class's API directly without
   * a cast.
   */
  @NonNull
  public final CollPollTypeFacedEditText questionEditText;

  @NonNull
  public final TextView templateChoicesTextView;

  @NonNull
  public final LinearLayout textSelectionLayout;

  /**
   * Parameters follow the same order as the fields. The subclass must pass them in exactly this
   * order, since many share a type, such as nine LinearLayout and six TextView parameters, and a
   * swap would compile without error.
   */
  protected ActivityAskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMoreQuestionsTextView, NestedScrollView advancedOptionsSheet,
      LinearLayout answerViewerButton, TextView answerVisibilityTextView, ScrollView askQuestionScrollView,
      TextView boothListTextView, LinearLayout boothSelectLinearLayout,
      ImageView choiceDismissImageView, LinearLayout filterSelectLinearLayout,
      View filtersListDivider, ExtensibleSpinner filtersListSpinner, TextView includePollTextView,
      LinearLayout pollChoicesLinearLayout, TextView pollChoicesTextView,
      FrameLayout pollOptionsContainer, View pollOptionsDivider, ViewSwitcher pollOptionsViewSwitcher,
      LinearLayout postAsLinearLayout, Spinner postAsListSpinner,
      CollPollTypeFacedEditText questionEditText, TextView templateChoicesTextView,
      LinearLayout textSelectionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreQuestionsTextView = addMoreQuestionsTextView;
    this.advancedOptionsSheet = advancedOptionsSheet;
    this.answerViewerButton = answerViewerButton;
    this.answerVisibilityTextView = answerVisibilityTextView;
    this.askQuestionScrollView = askQuestionScrollView;
    this.boothListTextView = boothListTextView;
    this.boothSelectLinearLayout = boothSelectLinearLayout;
    this.choiceDismissImageView = choiceDismissImageView;
    this.filterSelectLinearLayout = filterSelectLinearLayout;
    this.filtersListDivider = filtersListDivider;
    this.filtersListSpinner = filtersListSpinner;
    this.includePollTextView = includePollTextView;
    this.pollChoicesLinearLayout = pollChoicesLinearLayout;
    this.pollChoicesTextView = pollChoicesTextView;
    this.pollOptionsContainer = pollOptionsContainer;
    this.pollOptionsDivider = pollOptionsDivider;
    this.pollOptionsViewSwitcher = pollOptionsViewSwitcher;
    this.postAsLinearLayout = postAsLinearLayout;
    this.postAsListSpinner = postAsListSpinner;
    this.questionEditText = questionEditText;
    this.templateChoicesTextView = templateChoicesTextView;
    this.textSelectionLayout = textSelectionLayout;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root to a view
   * tree itself.
   */
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is handed on untyped and may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_question, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters for the inflated view; with attachToRoot true the
   * view is also added to root.
   */
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; same as the overload above but with an explicit, possibly null component.
   */
  @Deprecated
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_question, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_ask_question rather than inflating a new
   * copy.
   */
  public static ActivityAskQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskQuestionBinding)bind(component, view, R.layout.activity_ask_question);
  }
}
