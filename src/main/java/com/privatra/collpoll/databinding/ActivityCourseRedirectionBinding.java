/*
 * Declares the typed binding for the course redirection layout. It exposes an app bar, a
 * FrameLayout content area, a floating action button, the parent CoordinatorLayout and a toolbar
 * as public final fields that the constructor sets once. The static bind and inflate methods
 * resolve the layout resource and cast the base class result. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCourseRedirectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored as it is passed in, so callers must supply them in this parameter order.
   */
  protected ActivityCourseRedirectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, FrameLayout contentFrameLayout,
      FloatingActionButton floatingActionButton, CoordinatorLayout parentCoordinatorLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentFrameLayout = contentFrameLayout;
    this.floatingActionButton = floatingActionButton;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.toolbar = toolbar;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ActivityCourseRedirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseRedirectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the cast; view must be from this layout.
    return (ActivityCourseRedirectionBinding)bind(bindingComponent, view, R.layout.activity_course_redirection);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the inflated binding directly, with attachment controlled by attachToRoot.
    return inflateInternal(inflater, R.layout.activity_course_redirection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent; the caller adds the root view.
    return (ActivityCourseRedirectionBinding)inflateInternal(inflater, R.layout.activity_course_redirection, null, false, bindingComponent);
  }
}
