/*
 * Declares the typed view fields and static factories for the classroom resources layout on top of
 * the data binding runtime, while ActivityClassroomResourcesBindingImpl holds the per-layout
 * binding logic. Each overload without a component fills in DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes one. That overload passes
 * R.layout.activity_classroom_resources to ViewDataBinding, and the runtime returns the matching
 * binding typed as this class.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

/**
 * Abstract, so instances come only from the runtime's inflateInternal and bind, which construct
 * the layout's implementation class.
 */
public abstract class ActivityClassroomResourcesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final RecyclerView resourcesContainer;

  @NonNull
  public final SwipeRefreshLayout resourcesSwipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks and goes
   * straight to ViewDataBinding; ActivityClassroomResourcesBindingImpl passes 0.
   */
  protected ActivityClassroomResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorContainer, TextView errorContentTextView,
      ImageView errorImageView, NestedScrollView parentScrollView,
      RecyclerView resourcesContainer,
      SwipeRefreshLayout resourcesSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
    this.parentScrollView = parentScrollView;
    this.resourcesContainer = resourcesContainer;
    this.resourcesSwipeRefreshLayout = resourcesSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityClassroomResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassroomResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for the new view tree; with attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<ActivityClassroomResourcesBinding>inflateInternal(inflater, R.layout.activity_classroom_resources, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, this behaves the same as the four-argument overload
    // called with null and false.
    return ViewDataBinding.<ActivityClassroomResourcesBinding>inflateInternal(inflater, R.layout.activity_classroom_resources, null, false, component);
  }

  public static ActivityClassroomResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassroomResourcesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind finds the binding for view by this layout id; the cast to
    // this type relies on that layout mapping to a subclass of it.
    return (ActivityClassroomResourcesBinding)bind(component, view, R.layout.activity_classroom_resources);
  }
}
