/*
 * Declares the twenty-five views of the quiz result layout as public final fields for data
 * binding: a CircleView, relative and linear containers, and text views that include prefix and
 * value pairs for start, end, duration and status. Subclasses hand the views to the protected
 * constructor, which stores each one once. The static inflate and bind overloads all pass the
 * fragment_quiz_result layout id to ViewDataBinding, adding DataBindingUtil's default component
 * when the caller gives none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.ux.CircleView;

public abstract class FragmentQuizResultBinding extends ViewDataBinding {
  /**
   * The only field whose type is the app's own view class; the rest are platform widgets.
   */
  @NonNull
  public final CircleView circleView;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RelativeLayout durationContainer;

  @NonNull
  public final TextView durationPrefixTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView endPrefixTextView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final RelativeLayout endTimeContainer;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView examNameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView percentageResultSummaryTextView;

  @NonNull
  public final RelativeLayout quizResultContainer;

  @NonNull
  public final TextView scoreResultSummaryTextView;

  @NonNull
  public final TextView startPrefixTextView;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final RelativeLayout startTimeContainer;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView statusPrefixTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final RelativeLayout summaryRelativeLayout;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView viewAnswersTextView;

  @NonNull
  public final TextView yourScoreSummaryTextView;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. Many share a
   * type, TextView or RelativeLayout, so a subclass that passes two of them in swapped positions
   * still compiles but binds each field to the wrong widget.
   */
  protected FragmentQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView circleView, RelativeLayout contentRelativeLayout, LinearLayout detailsContainer,
      RelativeLayout durationContainer, TextView durationPrefixTextView,
      TextView durationTextView, TextView endPrefixTextView, TextView endTextView,
      RelativeLayout endTimeContainer, TextView errorTextView, TextView examNameTextView,
      RelativeLayout parentContainer, TextView percentageResultSummaryTextView,
      RelativeLayout quizResultContainer, TextView scoreResultSummaryTextView,
      TextView startPrefixTextView, TextView startTextView, RelativeLayout startTimeContainer,
      RelativeLayout statusContainer, TextView statusPrefixTextView, TextView statusTextView,
      RelativeLayout summaryRelativeLayout, TextView typeTextView, TextView viewAnswersTextView,
      TextView yourScoreSummaryTextView) {
    // Passes the count of observable fields to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.contentRelativeLayout = contentRelativeLayout;
    this.detailsContainer = detailsContainer;
    this.durationContainer = durationContainer;
    this.durationPrefixTextView = durationPrefixTextView;
    this.durationTextView = durationTextView;
    this.endPrefixTextView = endPrefixTextView;
    this.endTextView = endTextView;
    this.endTimeContainer = endTimeContainer;
    this.errorTextView = errorTextView;
    this.examNameTextView = examNameTextView;
    this.parentContainer = parentContainer;
    this.percentageResultSummaryTextView = percentageResultSummaryTextView;
    this.quizResultContainer = quizResultContainer;
    this.scoreResultSummaryTextView = scoreResultSummaryTextView;
    this.startPrefixTextView = startPrefixTextView;
    this.startTextView = startTextView;
    this.startTimeContainer = startTimeContainer;
    this.statusContainer = statusContainer;
    this.statusPrefixTextView = statusPrefixTextView;
    this.statusTextView = statusTextView;
    this.summaryRelativeLayout = summaryRelativeLayout;
    this.typeTextView = typeTextView;
    this.viewAnswersTextView = viewAnswersTextView;
    this.yourScoreSummaryTextView = yourScoreSummaryTextView;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No root is given, so the layout is inflated unattached through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_quiz_result; the explicit type argument lets the
    // result be returned without a cast.
    return ViewDataBinding.<FragmentQuizResultBinding>inflateInternal(inflater, R.layout.fragment_quiz_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach leave the new view detached from any parent.
    return ViewDataBinding.<FragmentQuizResultBinding>inflateInternal(inflater, R.layout.fragment_quiz_result, null, false, component);
  }

  public static FragmentQuizResultBinding bind(@NonNull View view) {
    // Supplies the default component for callers binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind creates the binding for this layout id; the cast assumes it is of this
    // class.
    return (FragmentQuizResultBinding)bind(component, view, R.layout.fragment_quiz_result);
  }
}
