/*
 * Holds direct references to the views of the request history screen: an error text, a floating
 * action button, and a list inside a swipe-to-refresh layout under a coordinator layout root.
 * inflate creates the layout and delegates to bind. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first missing one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChcrequestHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView requestListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout requestListSwipeRefreshLayout;

  private ActivityChcrequestHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView errorTextView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull RecyclerView requestListRecyclerView,
      @NonNull SwipeRefreshLayout requestListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.floatingActionButton = floatingActionButton;
    this.requestListRecyclerView = requestListRecyclerView;
    this.requestListSwipeRefreshLayout = requestListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChcrequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChcrequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chcrequest_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChcrequestHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, which lets the code after the block report exactly
    // which view was absent.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.requestListRecyclerView;
      RecyclerView requestListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestListRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestListSwipeRefreshLayout;
      // Unlike the details screen, the swipe layout here is a descendant found by id, not the root
      // itself.
      SwipeRefreshLayout requestListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestListSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root of the wrong type throws a
      // ClassCastException instead.
      return new ActivityChcrequestHistoryBinding((CoordinatorLayout) rootView, errorTextView,
          floatingActionButton, requestListRecyclerView, requestListSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
