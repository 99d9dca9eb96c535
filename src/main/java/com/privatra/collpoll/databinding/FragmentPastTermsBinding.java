/*
 * Binds the past-terms layout, whose root is itself a SwipeRefreshLayout holding an expandable
 * list and an empty-state text view. inflate builds the view tree and calls bind, which checks the
 * list and the text view by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentPastTermsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ExpandableListView academicsExpandableListView;

  /**
   * Refers to the same object as rootView, because bind takes the root for it instead of searching
   * by id.
   */
  @NonNull
  public final SwipeRefreshLayout academicsSwipeRefreshLayout;

  @NonNull
  public final TextView noPostsTextView;

  private FragmentPastTermsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ExpandableListView academicsExpandableListView,
      @NonNull SwipeRefreshLayout academicsSwipeRefreshLayout, @NonNull TextView noPostsTextView) {
    this.rootView = rootView;
    this.academicsExpandableListView = academicsExpandableListView;
    this.academicsSwipeRefreshLayout = academicsSwipeRefreshLayout;
    this.noPostsTextView = noPostsTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_past_terms, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastTermsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.academicsExpandableListView;
      ExpandableListView academicsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (academicsExpandableListView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so the swipe layout, being the
      // root, is taken by casting. A root of any other type throws ClassCastException here, before
      // noPostsTextView is checked.
      SwipeRefreshLayout academicsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      return new FragmentPastTermsBinding((SwipeRefreshLayout) rootView, academicsExpandableListView,
          academicsSwipeRefreshLayout, noPostsTextView);
    }
    // Names whichever lookup broke out: the list's id or the text view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
