/*
 * Gives typed access to the completed-requests screen: a swipe-refresh root around a search box, a
 * filter icon with a count, a flexbox of filters, an error text and a recycler list. Every path to
 * an instance ends in bind. bind looks up nine children by id in a fixed order, reuses the root as
 * the swipe-refresh field, and throws as soon as one child is missing. The one-argument inflate
 * passes no parent and never attaches.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentCompletedRequestsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as
   * completedRequestsSwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView completedRequestsRecyclerView;

  @NonNull
  public final SearchView completedRequestsSearchView;

  @NonNull
  public final SwipeRefreshLayout completedRequestsSwipeRefreshLayout;

  /**
   * Looked up like every other child, so bind fails when the layout has no view with the dummyView
   * id.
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
   * Typed as the flexbox library's FlexboxLayout, so the layout must use that class for the view
   * with this id.
   */
  @NonNull
  public final FlexboxLayout filtersContainer;

  @NonNull
  public final RelativeLayout searchContainer;

  private FragmentCompletedRequestsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView completedRequestsRecyclerView,
      @NonNull SearchView completedRequestsSearchView,
      @NonNull SwipeRefreshLayout completedRequestsSwipeRefreshLayout,
      @NonNull View dummyView, @NonNull TextView errorTextView, @NonNull TextView filterCountTextView,
      @NonNull FrameLayout filterIconContainer, @NonNull ImageView filterIconImageView,
      @NonNull FlexboxLayout filtersContainer, @NonNull RelativeLayout searchContainer) {
    this.rootView = rootView;
    this.completedRequestsRecyclerView = completedRequestsRecyclerView;
    this.completedRequestsSearchView = completedRequestsSearchView;
    this.completedRequestsSwipeRefreshLayout = completedRequestsSwipeRefreshLayout;
    this.dummyView = dummyView;
    this.errorTextView = errorTextView;
    this.filterCountTextView = filterCountTextView;
    this.filterIconContainer = filterIconContainer;
    this.filterIconImageView = filterIconImageView;
    this.filtersContainer = filtersContainer;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent, if any, only supplies layout parameters; attaching happens below
    // through addView, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_completed_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedRequestsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the id being checked, so on a break it holds the first missing one: with both
    // dummyView and searchContainer absent, the message names dummyView.
    missingId: {
      id = R.id.completedRequestsRecyclerView;
      RecyclerView completedRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completedRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.completedRequestsSearchView;
      SearchView completedRequestsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (completedRequestsSearchView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; if the root is not a SwipeRefreshLayout this
      // cast throws ClassCastException before the remaining lookups run.
      SwipeRefreshLayout completedRequestsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.filterCountTextView;
      TextView filterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountTextView == null) {
        break missingId;
      }

      id = R.id.filterIconContainer;
      FrameLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.filterIconImageView;
      ImageView filterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterIconImageView == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      FlexboxLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so both root references point to
      // one view.
      return new FragmentCompletedRequestsBinding((SwipeRefreshLayout) rootView,
          completedRequestsRecyclerView, completedRequestsSearchView,
          completedRequestsSwipeRefreshLayout, dummyView, errorTextView, filterCountTextView,
          filterIconContainer, filterIconImageView, filtersContainer, searchContainer);
    }
    // getResourceName returns the package:type/entry form, giving for example a message ending in
    // ":id/filtersContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
