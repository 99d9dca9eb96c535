/*
 * Gives typed access to the listing details layout. Its root is a swipe refresh layout holding a
 * count text view, a recycler view, a search view and an empty-state text view. inflate creates
 * the layout, adds it to the parent only when asked, and passes the root to bind. bind resolves
 * the four children by id in order and throws a NullPointerException naming the first id that
 * finds nothing. The refresh layout field is not looked up, because it is the root itself.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentListingDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView listingCountTextView;

  @NonNull
  public final RecyclerView listingDetailsRecyclerView;

  @NonNull
  public final SearchView listingDetailsSearchView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout listingDetailsSwipeRefreshLayout;

  @NonNull
  public final TextView noPostsTextView;

  private FragmentListingDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView listingCountTextView, @NonNull RecyclerView listingDetailsRecyclerView,
      @NonNull SearchView listingDetailsSearchView,
      @NonNull SwipeRefreshLayout listingDetailsSwipeRefreshLayout,
      @NonNull TextView noPostsTextView) {
    this.rootView = rootView;
    this.listingCountTextView = listingCountTextView;
    this.listingDetailsRecyclerView = listingDetailsRecyclerView;
    this.listingDetailsSearchView = listingDetailsSearchView;
    this.listingDetailsSwipeRefreshLayout = listingDetailsSwipeRefreshLayout;
    this.noPostsTextView = noPostsTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listingCountTextView;
      TextView listingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (listingCountTextView == null) {
        break missingId;
      }

      id = R.id.listingDetailsRecyclerView;
      RecyclerView listingDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.listingDetailsSearchView;
      SearchView listingDetailsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsSearchView == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so no id is set for it and it can never be the
      // id reported as missing. A root of another type throws ClassCastException here.
      SwipeRefreshLayout listingDetailsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the refresh layout field.
      return new FragmentListingDetailsBinding((SwipeRefreshLayout) rootView, listingCountTextView,
          listingDetailsRecyclerView, listingDetailsSearchView, listingDetailsSwipeRefreshLayout,
          noPostsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
