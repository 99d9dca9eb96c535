/*
 * Declares the typed view references and two observable variables of the quiz-attempt screen,
 * whose layout is activity_quiz_attempt_v2. That layout has a SwipeRefreshLayout root, a tab
 * strip, a timer, a non-swipable pager and a footer with previous and next controls.
 * ActivityQuizAttemptV2BindingImpl implements the abstract setters and fills the view fields from
 * the inflated layout. All the static inflate and bind overloads go through ViewDataBinding's
 * inflateInternal or bind with this layout id. They use the default binding component when the
 * caller gives none and cast the result to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.NonSwipableViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityQuizAttemptV2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout attemptContainer;

  @NonNull
  public final TextView attemptedCountTextView;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final MaterialCardView footerNavigationCardView;

  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  @NonNull
  public final RelativeLayout multipleQuestionsRelativeLayout;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final TextView previousTextView;

  /**
   * Binding of the included layout_quiz_status layout rather than a plain view; the Impl registers
   * it as a contained binding and shows or hides its root according to mIsLoading.
   */
  @NonNull
  public final LayoutQuizStatusBinding progressLayout;

  @NonNull
  public final TabLayout questionsTabLayout;

  @NonNull
  public final RelativeLayout submitContainer;

  @NonNull
  public final NonSwipableViewPager timedQuizViewPager;

  @NonNull
  public final RelativeLayout timerRelativeLayout;

  @NonNull
  public final TextView timerTextView;

  /**
   * Backing field read by getIsLoading. The Impl's setIsLoading writes it and schedules a rebind
   * that sets progressLayout's visibility, treating null as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Backing field for getShowActionButton; the Impl's setter only stores it.
   */
  @Bindable
  protected Boolean mShowActionButton;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks; the
   * Impl passes 1, for progressLayout.
   */
  protected ActivityQuizAttemptV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout attemptContainer, TextView attemptedCountTextView,
      CoordinatorLayout contentFrame, RelativeLayout contentRelativeLayout,
      MaterialCardView footerNavigationCardView, ProgressBar loadingMoreProgressBar,
      RelativeLayout multipleQuestionsRelativeLayout, TextView nextTextView,
      RelativeLayout parentContainer, SwipeRefreshLayout parentSwipeRefreshLayout,
      TextView previousTextView, LayoutQuizStatusBinding progressLayout,
      TabLayout questionsTabLayout, RelativeLayout submitContainer,
      NonSwipableViewPager timedQuizViewPager, RelativeLayout timerRelativeLayout,
      TextView timerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptContainer = attemptContainer;
    this.attemptedCountTextView = attemptedCountTextView;
    this.contentFrame = contentFrame;
    this.contentRelativeLayout = contentRelativeLayout;
    this.footerNavigationCardView = footerNavigationCardView;
    this.loadingMoreProgressBar = loadingMoreProgressBar;
    this.multipleQuestionsRelativeLayout = multipleQuestionsRelativeLayout;
    this.nextTextView = nextTextView;
    this.parentContainer = parentContainer;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.previousTextView = previousTextView;
    this.progressLayout = progressLayout;
    this.questionsTabLayout = questionsTabLayout;
    this.submitContainer = submitContainer;
    this.timedQuizViewPager = timedQuizViewPager;
    this.timerRelativeLayout = timerRelativeLayout;
    this.timerTextView = timerTextView;
  }

  /**
   * ActivityQuizAttemptV2BindingImpl implements this by marking the value dirty, notifying
   * property id 32 and requesting a rebind.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowActionButton(@Nullable Boolean showActionButton);

  @Nullable
  public Boolean getShowActionButton() {
    return mShowActionButton;
  }

  @NonNull
  public static ActivityQuizAttemptV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuizAttemptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizAttemptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityQuizAttemptV2Binding>inflateInternal(inflater, R.layout.activity_quiz_attempt_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuizAttemptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizAttemptV2Binding>inflateInternal(inflater, R.layout.activity_quiz_attempt_v2, null, false, component);
  }

  public static ActivityQuizAttemptV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizAttemptV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout id, so the cast holds only for a view
    // inflated from activity_quiz_attempt_v2.
    return (ActivityQuizAttemptV2Binding)bind(component, view, R.layout.activity_quiz_attempt_v2);
  }
}
