/*
 * Declares the three views of the quiz listing layout as public final fields for data binding: an
 * error text, a recycler and a swipe-refresh container. Subclasses fill them in through the
 * protected constructor. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or the inherited bind with the fragment_quiz_listing layout id,
 * and supplies DataBindingUtil's default component when the caller gives none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentQuizListingBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView examListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout examListSwipeRefreshLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; views
   * arrive in the alphabetical order of the field names.
   */
  protected FragmentQuizListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, RecyclerView examListRecyclerView,
      SwipeRefreshLayout examListSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.examListRecyclerView = examListRecyclerView;
    this.examListSwipeRefreshLayout = examListSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuizListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result be returned as this type without a cast.
    return ViewDataBinding.<FragmentQuizListingBinding>inflateInternal(inflater, R.layout.fragment_quiz_listing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach inflate the layout unattached.
    return ViewDataBinding.<FragmentQuizListingBinding>inflateInternal(inflater, R.layout.fragment_quiz_listing, null, false, component);
  }

  public static FragmentQuizListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating a binding of this class for fragment_quiz_listing.
    return (FragmentQuizListingBinding)bind(component, view, R.layout.fragment_quiz_listing);
  }
}
