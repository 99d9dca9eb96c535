/*
 * Abstract generated data binding for the cancelled requests screen. It holds typed references to
 * a swipe-to-refresh root, a search bar, a filter icon with a count, a flexbox of filter chips, an
 * error text and a RecyclerView. The static inflate and bind helpers all end in the data binding
 * library, which builds the concrete subclass for R.layout.fragment_chccancelled_requests. Callers
 * use these helpers rather than a constructor, because the constructor is protected and only the
 * subclass passes in the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Declares no binding variables; it only exposes views, so all the screen's logic lives in the
 * code that uses these fields.
 */
public abstract class FragmentChccancelledRequestsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelledRequestsLinearLayout;

  @NonNull
  public final RelativeLayout cancelledRequestsMenuRelativeLayout;

  @NonNull
  public final RecyclerView cancelledRequestsRecyclerView;

  @NonNull
  public final SearchView cancelledRequestsSearchView;

  /**
   * The outermost view of the layout; the subclass passes the root here.
   */
  @NonNull
  public final SwipeRefreshLayout cancelledRequestsSwipeRefreshLayout;

  /**
   * Only its type is fixed here, as a plain View.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView filterCountTextView;

  @NonNull
  public final FrameLayout filterIconContainer;

  @NonNull
  public final ImageView filterIconImageView;

  /**
   * A FlexboxLayout from the Google flexbox library, used as a parent for filter entries.
   */
  @NonNull
  public final FlexboxLayout filtersContainer;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * The subclass supplies every view already cast, so each field is set exactly once and never
   * null after construction.
   */
  protected FragmentChccancelledRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cancelledRequestsLinearLayout,
      RelativeLayout cancelledRequestsMenuRelativeLayout, RecyclerView cancelledRequestsRecyclerView,
      SearchView cancelledRequestsSearchView, SwipeRefreshLayout cancelledRequestsSwipeRefreshLayout,
      View dummyView, TextView errorTextView, TextView filterCountTextView,
      FrameLayout filterIconContainer, ImageView filterIconImageView, FlexboxLayout filtersContainer,
      RelativeLayout searchContainer) {
    // The local field count goes to the base class, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledRequestsLinearLayout = cancelledRequestsLinearLayout;
    this.cancelledRequestsMenuRelativeLayout = cancelledRequestsMenuRelativeLayout;
    this.cancelledRequestsRecyclerView = cancelledRequestsRecyclerView;
    this.cancelledRequestsSearchView = cancelledRequestsSearchView;
    this.cancelledRequestsSwipeRefreshLayout = cancelledRequestsSwipeRefreshLayout;
    this.dummyView = dummyView;
    this.errorTextView = errorTextView;
    this.filterCountTextView = filterCountTextView;
    this.filterIconContainer = filterIconContainer;
    this.filterIconImageView = filterIconImageView;
    this.filtersContainer = filtersContainer;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static FragmentChccancelledRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the parent and does not attach, through the component-only overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChccancelledRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; it may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChccancelledRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and chooses the binding class for it by layout id; the
    // type argument only fixes the return type.
    return ViewDataBinding.<FragmentChccancelledRequestsBinding>inflateInternal(inflater, R.layout.fragment_chccancelled_requests, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChccancelledRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means no layout params from a parent are applied to the root.
    return ViewDataBinding.<FragmentChccancelledRequestsBinding>inflateInternal(inflater, R.layout.fragment_chccancelled_requests, null, false, component);
  }

  public static FragmentChccancelledRequestsBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChccancelledRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind finds the binding for the given layout id; a view from another layout
    // does not yield this type.
    return (FragmentChccancelledRequestsBinding)bind(component, view, R.layout.fragment_chccancelled_requests);
  }
}
