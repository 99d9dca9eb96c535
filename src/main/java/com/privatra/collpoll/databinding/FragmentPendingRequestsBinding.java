/*
 * View binding for the pending-requests layout, whose root is a SwipeRefreshLayout. The inflate
 * overloads always inflate detached, optionally add the root to the parent afterwards, and then
 * hand the root to bind. bind looks up each required child by id and builds the immutable holder
 * in a single constructor call. If a required child is absent, bind stops at the first one and
 * throws with that child's resource name, so it never constructs a holder with a null field.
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

public final class FragmentPendingRequestsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in again as
   * pendingRequestsSwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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

  @NonNull
  public final FlexboxLayout filtersContainer;

  @NonNull
  public final RecyclerView pendingRequestsRecyclerView;

  @NonNull
  public final SearchView pendingRequestsSearchView;

  /**
   * Same instance as rootView, because bind takes it from the root itself and does not look it up
   * as a child.
   */
  @NonNull
  public final SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout searchContainer;

  private FragmentPendingRequestsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View dummyView, @NonNull TextView errorTextView,
      @NonNull TextView filterCountTextView, @NonNull FrameLayout filterIconContainer,
      @NonNull ImageView filterIconImageView, @NonNull FlexboxLayout filtersContainer,
      @NonNull RecyclerView pendingRequestsRecyclerView, @NonNull SearchView pendingRequestsSearchView,
      @NonNull SwipeRefreshLayout pendingRequestsSwipeRefreshLayout,
      @NonNull RelativeLayout searchContainer) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.errorTextView = errorTextView;
    this.filterCountTextView = filterCountTextView;
    this.filterIconContainer = filterIconContainer;
    this.filterIconImageView = filterIconImageView;
    this.filtersContainer = filtersContainer;
    this.pendingRequestsRecyclerView = pendingRequestsRecyclerView;
    this.pendingRequestsSearchView = pendingRequestsSearchView;
    this.pendingRequestsSwipeRefreshLayout = pendingRequestsSwipeRefreshLayout;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means no container is used to resolve the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root, which is what bind needs.
    // With true it would return the parent, and bind would then search the wrong view and cast the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pending_requests, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before it searches, so a break leaves id naming the view
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.dummyView;
      // Searches the root's descendants for the id; the result takes the type of the assignment
      // target, so a view of another type with this id fails with a cast error and is not returned
      // as null.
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

      id = R.id.pendingRequestsRecyclerView;
      RecyclerView pendingRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pendingRequestsSearchView;
      SearchView pendingRequestsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsSearchView == null) {
        break missingId;
      }

      // The root serves as this field; the cast throws ClassCastException if the layout's root is
      // not a SwipeRefreshLayout.
      SwipeRefreshLayout pendingRequestsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Reached only when all nine child lookups have succeeded.
      return new FragmentPendingRequestsBinding((SwipeRefreshLayout) rootView, dummyView,
          errorTextView, filterCountTextView, filterIconContainer, filterIconImageView,
          filtersContainer, pendingRequestsRecyclerView, pendingRequestsSearchView,
          pendingRequestsSwipeRefreshLayout, searchContainer);
    }
    // Example: if filtersContainer is missing, the block breaks with id still holding
    // R.id.filtersContainer, and the message ends with the full resource name that getResourceName
    // returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
