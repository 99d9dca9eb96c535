/*
 * Declares the data-binding class for the activity_event_management layout, with seven view fields
 * for the app bar, collapsing toolbar, collapsing image, coordinator layout, frame layout and two
 * toolbars, all filled by a subclass constructor. The static inflate and bind methods do no view
 * lookup of their own. Each hands the layout id and a binding component to ViewDataBinding, which
 * creates the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the component-taking
 * methods.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract so that the implementing subclass, which maps the views into these fields, is the class
 * that inflateInternal and bind actually create.
 */
public abstract class ActivityEventManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout eventManagementAppbar;

  @NonNull
  public final ImageView eventManagementCollapsingImage;

  @NonNull
  public final CollapsingToolbarLayout eventManagementCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout eventManagementCoordinatorLayout;

  @NonNull
  public final FrameLayout eventManagementFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarNew;

  /**
   * _localFieldCount goes straight to ViewDataBinding and counts the observable fields the binding
   * watches, not views.
   */
  protected ActivityEventManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout eventManagementAppbar,
      ImageView eventManagementCollapsingImage,
      CollapsingToolbarLayout eventManagementCollapsingToolbar,
      CoordinatorLayout eventManagementCoordinatorLayout,
      FrameLayout eventManagementFrameLayout, Toolbar toolbar, Toolbar toolbarNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventManagementAppbar = eventManagementAppbar;
    this.eventManagementCollapsingImage = eventManagementCollapsingImage;
    this.eventManagementCollapsingToolbar = eventManagementCollapsingToolbar;
    this.eventManagementCoordinatorLayout = eventManagementCoordinatorLayout;
    this.eventManagementFrameLayout = eventManagementFrameLayout;
    this.toolbar = toolbar;
    this.toolbarNew = toolbarNew;
  }

  @NonNull
  public static ActivityEventManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload rather than calling inflateInternal itself, so both
    // no-parent paths share one call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root with the given attach flag, then builds the
    // binding for the result through the component.
    return ViewDataBinding.<ActivityEventManagementBinding>inflateInternal(inflater, R.layout.activity_event_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and no attachment.
    return ViewDataBinding.<ActivityEventManagementBinding>inflateInternal(inflater, R.layout.activity_event_management, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_event_management instead of inflating a new one.
   */
  public static ActivityEventManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class for this view, then casts
    // the result to this type.
    return (ActivityEventManagementBinding)bind(component, view, R.layout.activity_event_management);
  }
}
