/*
 * Declares typed fields for the views of the discussion-forum layout on top of the data binding
 * base class, which owns inflation and rebinding. The class is abstract and its constructor
 * protected, so instances come from ViewDataBinding's inflateInternal or bind with this layout id
 * rather than from direct construction. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the overload that takes
 * one. All inflation therefore reaches inflateInternal, and all binding reaches the base bind with
 * R.layout.fragment_discussion_forum.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class FragmentDiscussionForumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final RecyclerView discussionListRecyclerView;

  @NonNull
  public final SearchView discussionsSearchView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RelativeLayout searchRelativeLayout;

  @NonNull
  public final Spinner sortListSpinner;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentDiscussionForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRelativeLayout, RecyclerView discussionListRecyclerView,
      SearchView discussionsSearchView, TextView errorTextView,
      LottieAnimationView loadingAnimationView, CoordinatorLayout parentCoordinatorLayout,
      RelativeLayout searchContainer, RelativeLayout searchRelativeLayout, Spinner sortListSpinner,
      LinearLayout spinnerContainer, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount passes straight to the base class, which uses it to size its array of local
    // field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRelativeLayout = contentRelativeLayout;
    this.discussionListRecyclerView = discussionListRecyclerView;
    this.discussionsSearchView = discussionsSearchView;
    this.errorTextView = errorTextView;
    this.loadingAnimationView = loadingAnimationView;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.searchContainer = searchContainer;
    this.searchRelativeLayout = searchRelativeLayout;
    this.sortListSpinner = sortListSpinner;
    this.spinnerContainer = spinnerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentDiscussionForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussionForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned binding's root is detached and has no
    // container layout params.
    return ViewDataBinding.<FragmentDiscussionForumBinding>inflateInternal(inflater, R.layout.fragment_discussion_forum, null, false, component);
  }

  @NonNull
  public static FragmentDiscussionForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; attaching to root is left to inflateInternal in the
    // base class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussionForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscussionForumBinding>inflateInternal(inflater, R.layout.fragment_discussion_forum, root, attachToRoot, component);
  }

  /**
   * Uses the default component, the same one the component-free inflate overloads use.
   */
  public static FragmentDiscussionForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscussionForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the base bind produces for this layout is
    // not a FragmentDiscussionForumBinding.
    return (FragmentDiscussionForumBinding)bind(component, view, R.layout.fragment_discussion_forum);
  }
}
