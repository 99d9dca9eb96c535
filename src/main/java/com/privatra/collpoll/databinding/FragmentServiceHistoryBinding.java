/*
 * Binds the fragment_service_history layout, rooted in a CoordinatorLayout. It exposes an error
 * TextView, a request RecyclerView inside a SwipeRefreshLayout, a TabLayout, and a nested binding
 * for an included search filter layout. Both inflate overloads end in bind, which looks up the
 * five children in order. If one is missing, bind throws a NullPointerException naming the first
 * missing id. The included layout is then bound by its own binding class, which checks that
 * layout's own children in turn.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView requestListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout requestListSwipeRefreshLayout;

  @NonNull
  public final TabLayout requestsTypeTabLayout;

  /**
   * Holds a binding object rather than a view, so the filter's inner views are reached through
   * this field's own fields.
   */
  @NonNull
  public final LayoutSearchFilterBinding searchFilterLayout;

  /**
   * Private, so only bind, after every lookup and the nested bind have succeeded, creates an
   * instance.
   */
  private FragmentServiceHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView errorTextView, @NonNull RecyclerView requestListRecyclerView,
      @NonNull SwipeRefreshLayout requestListSwipeRefreshLayout,
      @NonNull TabLayout requestsTypeTabLayout, @NonNull LayoutSearchFilterBinding searchFilterLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.requestListRecyclerView = requestListRecyclerView;
    this.requestListSwipeRefreshLayout = requestListSwipeRefreshLayout;
    this.requestsTypeTabLayout = requestsTypeTabLayout;
    this.searchFilterLayout = searchFilterLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, returning an unattached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below when asked to, so a null parent is accepted only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.fragment_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the missing view, skipping the return.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.requestListRecyclerView;
      RecyclerView requestListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestListRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestListSwipeRefreshLayout;
      // Found as a child of the root, unlike the bindings rooted in a SwipeRefreshLayout, because
      // this layout's root is the CoordinatorLayout.
      SwipeRefreshLayout requestListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.requestsTypeTabLayout;
      TabLayout requestsTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestsTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.searchFilterLayout;
      View searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }
      // Runs only after the include root is found. The nested bind applies its own lookups, so a
      // child missing inside the include surfaces from that call instead of from the throw below.
      LayoutSearchFilterBinding binding_searchFilterLayout = LayoutSearchFilterBinding.bind(searchFilterLayout);

      return new FragmentServiceHistoryBinding((CoordinatorLayout) rootView, errorTextView,
          requestListRecyclerView, requestListSwipeRefreshLayout, requestsTypeTabLayout,
          binding_searchFilterLayout);
    }
    // Names the first missing top-level id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
