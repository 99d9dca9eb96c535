/*
 * Holds typed references to the views of R.layout.fragment_tab_my_opportunity: a
 * SwipeRefreshLayout, a search view, a RecyclerView of opportunities, a no-results text and a
 * Lottie loading animation. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those hand the layout id to
 * ViewDataBinding, which inflates the layout or looks up the binding already attached to a view. A
 * subclass provides each view through the protected constructor. The fields are final, so a
 * binding keeps the same view objects for its whole life.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentTabMyOpportunityBinding extends ViewDataBinding {
  /**
   * Lottie view from com.airbnb.lottie, exposed so callers can start or stop the animation
   * directly.
   */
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
   * Each view is stored once; the subclass must pass them in this parameter order, and
   * _localFieldCount sets how many observables the base class tracks.
   */
  protected FragmentTabMyOpportunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingAnimationView,
      TextView noOpportunitiesFoundTextView, RecyclerView opportunitiesRecyclerView,
      SearchView opportunitiesSearchView, SwipeRefreshLayout parentSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimationView = loadingAnimationView;
    this.noOpportunitiesFoundTextView = noOpportunitiesFoundTextView;
    this.opportunitiesRecyclerView = opportunitiesRecyclerView;
    this.opportunitiesSearchView = opportunitiesSearchView;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentTabMyOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMyOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabMyOpportunityBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_tab_my_opportunity layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMyOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentTabMyOpportunityBinding>inflateInternal(inflater, R.layout.fragment_tab_my_opportunity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabMyOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentTabMyOpportunityBinding>inflateInternal(inflater, R.layout.fragment_tab_my_opportunity, null, false, component);
  }

  @Deprecated
  public static FragmentTabMyOpportunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast narrows its general result.
    return (FragmentTabMyOpportunityBinding)bind(component, view, R.layout.fragment_tab_my_opportunity);
  }
}
