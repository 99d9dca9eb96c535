/*
 * Abstract binding for the group submissions list screen that holds its four views and offers
 * inflate and bind entry points. The overloads without a component argument fill in the default
 * binding component and forward to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityGroupSubmissionsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ExpandableListView filtersContainer;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches; it is
   * passed straight to the base class.
   */
  protected ActivityGroupSubmissionsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTextView, ExpandableListView filtersContainer,
      ImageView loadingImageView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.filtersContainer = filtersContainer;
    this.loadingImageView = loadingImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityGroupSubmissionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupSubmissionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupSubmissionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupSubmissionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_group_submissions_list and returns the binding created for
    // it; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityGroupSubmissionsListBinding>inflateInternal(inflater, R.layout.activity_group_submissions_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupSubmissionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters of the XML root are not applied, and the caller
    // must add the view itself.
    return ViewDataBinding.<ActivityGroupSubmissionsListBinding>inflateInternal(inflater, R.layout.activity_group_submissions_list, null, false, component);
  }

  @Deprecated
  public static ActivityGroupSubmissionsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast relies
    // on the view coming from this layout id.
    return (ActivityGroupSubmissionsListBinding)bind(component, view, R.layout.activity_group_submissions_list);
  }
}
