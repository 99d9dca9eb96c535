/*
 * Declares the abstract data-binding holder for the online exam screen: public view references,
 * the two bindable Boolean variables and static factories. The inflate and bind overloads without
 * a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those go through ViewDataBinding's inflateInternal or bind with this screen's layout
 * id. Setters are abstract, so the concrete subclass decides how a new value marks the binding
 * dirty and reaches the views; the getters only read the protected fields those setters write.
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

public abstract class ActivityOnlineExamBinding extends ViewDataBinding {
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
   * A binding object for an included layout rather than a view; the included views are reached
   * through it.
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
   * Boxed so it can hold null, which it does until a setter runs.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mShowActionButton;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes it along with the view references it mapped.
   */
  protected ActivityOnlineExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout attemptContainer, TextView attemptedCountTextView,
      CoordinatorLayout contentFrame, RelativeLayout contentRelativeLayout,
      RelativeLayout multipleQuestionsRelativeLayout, RelativeLayout parentContainer,
      SwipeRefreshLayout parentSwipeRefreshLayout, LayoutQuizErrorBinding progressLayout,
      TabLayout questionsTabLayout, RelativeLayout submitContainer,
      ViewPager timedQuizViewPager, RelativeLayout timerRelativeLayout, TextView timerTextView) {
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
   * getIsLoading returns whatever an implementation stored in mIsLoading.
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
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the explicit type argument
    // gives the caller this type without a cast.
    return ViewDataBinding.<ActivityOnlineExamBinding>inflateInternal(inflater, R.layout.activity_online_exam, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineExamBinding>inflateInternal(inflater, R.layout.activity_online_exam, null, false, component);
  }

  public static ActivityOnlineExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view; the result is then cast
    // to this type.
    return (ActivityOnlineExamBinding)bind(component, view, R.layout.activity_online_exam);
  }
}
