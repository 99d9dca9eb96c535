/*
 * Declares the binding for the opportunity tab layout. It exposes six views as final fields: a
 * filter icon, a Lottie loading animation, a "no results" TextView, a RecyclerView, a SearchView
 * and a SwipeRefreshLayout. The subclass constructor assigns them once. The inflate overloads
 * funnel into inflateInternal with R.layout.fragment_tab_opportunity, and the bind overloads
 * funnel into ViewDataBinding.bind with the same layout id. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

/**
 * Callers reach these views through the public fields, not through findViewById.
 */
public abstract class FragmentTabOpportunityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterIconImageView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView noOpportunitiesFoundTextView;

  @NonNull
  public final RecyclerView opportunitiesRecyclerView;

  @NonNull
  public final SearchView opportunitiesSearchView;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  /**
   * The constructor parameter order must match the subclass super call. Swapping two views of the
   * same type, such as two TextViews, would compile but wire the wrong view.
   */
  protected FragmentTabOpportunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterIconImageView, LottieAnimationView loadingAnimationView, TextView noOpportunitiesFoundTextView,
      RecyclerView opportunitiesRecyclerView, SearchView opportunitiesSearchView,
      SwipeRefreshLayout parentSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIconImageView = filterIconImageView;
    this.loadingAnimationView = loadingAnimationView;
    this.noOpportunitiesFoundTextView = noOpportunitiesFoundTextView;
    this.opportunitiesRecyclerView = opportunitiesRecyclerView;
    this.opportunitiesSearchView = opportunitiesSearchView;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentTabOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. A null root gives a detached view with no
    // parent layout parameters.
    return ViewDataBinding.<FragmentTabOpportunityBinding>inflateInternal(inflater, R.layout.fragment_tab_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<FragmentTabOpportunityBinding>inflateInternal(inflater, R.layout.fragment_tab_opportunity, null, false, component);
  }

  public static FragmentTabOpportunityBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabOpportunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to. The result is cast to
    // this type.
    return (FragmentTabOpportunityBinding)bind(component, view, R.layout.fragment_tab_opportunity);
  }
}
