/*
 * Declares the typed view fields for the fragment_session_list layout as a data-binding base
 * class: an error TextView, a Lottie loading animation, the CoordinatorLayout root, a RecyclerView
 * and a SwipeRefreshLayout. The fields are set only through the protected constructor by a
 * concrete subclass. The static bind and inflate methods delegate to the ViewDataBinding helpers
 * with this layout id and cast the result back to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class FragmentSessionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final RecyclerView sessionListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _root and _localFieldCount go to ViewDataBinding unchanged. The five views arrive already
   * resolved by the subclass.
   */
  protected FragmentSessionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, LottieAnimationView loadingAnimationView,
      CoordinatorLayout parentCoordinatorLayout, RecyclerView sessionListRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.loadingAnimationView = loadingAnimationView;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.sessionListRecyclerView = sessionListRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static FragmentSessionListBinding bind(@NonNull View view) {
    // Fills in the default binding component, then binds the existing view through the
    // component-taking overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Asks ViewDataBinding to bind this view as fragment_session_list. The cast assumes the result
    // was built for that layout.
    return (FragmentSessionListBinding)bind(bindingComponent, view, R.layout.fragment_session_list);
  }

  @Deprecated
  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Delegates inflation and binding to ViewDataBinding for this layout, passing root and
    // attachToRoot through unchanged.
    return (FragmentSessionListBinding)inflateInternal(inflater, R.layout.fragment_session_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with no root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null root and false, and binds the result with the given
    // component.
    return (FragmentSessionListBinding)inflateInternal(inflater, R.layout.fragment_session_list, null, false, bindingComponent);
  }
}
