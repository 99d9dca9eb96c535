/*
 * Holds typed references to the views of the student form layout and offers static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each entry point
 * ends in the base class helpers bind or inflateInternal with R.layout.activity_student_form, and
 * casts the result to this type. Overloads without a component pass DataBindingUtil's default one.
 * The concrete subclass finds the views and hands them to the protected constructor, which stores
 * them in final fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so that finding the views stays in ActivityStudentFormBindingImpl; callers reach the
 * views only through these fields, which are set once and never change.
 */
public abstract class ActivityStudentFormBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final TabLayout stepperTabLayout;

  @NonNull
  public final SwipeRefreshLayout studentFormSwipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarStudentForm;

  /**
   * Subclasses pass views they have already found. _localFieldCount tells the base class how many
   * observable fields to track, and ActivityStudentFormBindingImpl passes zero.
   */
  protected ActivityStudentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ViewPager2 contentViewPager, MaterialCardView headerCardView,
      TabLayout stepperTabLayout, SwipeRefreshLayout studentFormSwipeRefreshLayout,
      Toolbar toolbarStudentForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentViewPager = contentViewPager;
    this.headerCardView = headerCardView;
    this.stepperTabLayout = stepperTabLayout;
    this.studentFormSwipeRefreshLayout = studentFormSwipeRefreshLayout;
    this.toolbarStudentForm = toolbarStudentForm;
  }

  /**
   * Attaches to an existing view instead of inflating one. The view must come from
   * activity_student_form, because the two-argument overload binds against that layout id.
   */
  public static ActivityStudentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityStudentFormBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityStudentFormBinding)bind(bindingComponent, view, R.layout.activity_student_form);
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal, so with true the new tree is added to
    // root; root may be null only when nothing is to be attached.
    return (ActivityStudentFormBinding)inflateInternal(inflater, R.layout.activity_student_form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStudentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return (ActivityStudentFormBinding)inflateInternal(inflater, R.layout.activity_student_form, null, false, bindingComponent);
  }
}
