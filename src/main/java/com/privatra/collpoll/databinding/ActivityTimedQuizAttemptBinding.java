/*
 * Declares the typed fields of the timed quiz attempt layout and two bindable Boolean variables,
 * isLoading and showActionButton. progressLayout is not a view but the nested binding of an
 * included error or progress layout. The setters are abstract; the concrete subclass stores each
 * value and, for isLoading, schedules a rebind. The getters return the stored field, which is null
 * until a setter runs. The inflate and bind overloads resolve the concrete class through
 * ViewDataBinding from the layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTimedQuizAttemptBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout attemptContainer;

  @NonNull
  public final TextView attemptedCountTextView;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final RelativeLayout multipleQuestionsRelativeLayout;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  /**
   * A binding object, not a View. Its views are reached through its own fields, and its root view
   * through getRoot().
   */
  @NonNull
  public final LayoutQuizErrorBinding progressLayout;

  @NonNull
  public final TabLayout questionsTabLayout;

  @NonNull
  public final RelativeLayout submitContainer;

  @NonNull
  public final ViewPager timedQuizViewPager;

  @NonNull
  public final RelativeLayout timerRelativeLayout;

  @NonNull
  public final TextView timerTextView;

  /**
   * Null until setIsLoading is called. The concrete subclass unboxes null as false when it sets
   * progressLayout's visibility.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Written by setShowActionButton and read back through getShowActionButton.
   */
  @Bindable
  protected Boolean mShowActionButton;

  /**
   * The subclass supplies each view from its mapped bindings array in this parameter order, and
   * _localFieldCount 1 for the observed include. A mismatch in order would put a view in the wrong
   * field or fail its cast.
   */
  protected ActivityTimedQuizAttemptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout attemptContainer, TextView attemptedCountTextView,
      CoordinatorLayout contentFrame, RelativeLayout contentRelativeLayout,
      RelativeLayout multipleQuestionsRelativeLayout, RelativeLayout parentContainer,
      SwipeRefreshLayout parentSwipeRefreshLayout, LayoutQuizErrorBinding progressLayout,
      TabLayout questionsTabLayout, RelativeLayout submitContainer, ViewPager timedQuizViewPager,
      RelativeLayout timerRelativeLayout, TextView timerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptContainer = attemptContainer;
    this.attemptedCountTextView = attemptedCountTextView;
    this.contentFrame = contentFrame;
    this.contentRelativeLayout = contentRelativeLayout;
    this.multipleQuestionsRelativeLayout = multipleQuestionsRelativeLayout;
    this.parentContainer = parentContainer;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.progressLayout = progressLayout;
    this.questionsTabLayout = questionsTabLayout;
    this.submitContainer = submitContainer;
    this.timedQuizViewPager = timedQuizViewPager;
    this.timerRelativeLayout = timerRelativeLayout;
    this.timerTextView = timerTextView;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so visibility changes on
   * the next pass and not at once.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Implemented in the subclass to store the value for getShowActionButton.
   */
  public abstract void setShowActionButton(@Nullable Boolean showActionButton);

  @Nullable
  public Boolean getShowActionButton() {
    return mShowActionButton;
  }

  @NonNull
  public static ActivityTimedQuizAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go to the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityTimedQuizAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedQuizAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attachment are done by ViewDataBinding, which builds the concrete binding for
    // this layout id.
    return ViewDataBinding.<ActivityTimedQuizAttemptBinding>inflateInternal(inflater, R.layout.activity_timed_quiz_attempt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimedQuizAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<ActivityTimedQuizAttemptBinding>inflateInternal(inflater, R.layout.activity_timed_quiz_attempt, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ActivityTimedQuizAttemptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimedQuizAttemptBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from this layout.
    return (ActivityTimedQuizAttemptBinding)bind(component, view, R.layout.activity_timed_quiz_attempt);
  }
}
