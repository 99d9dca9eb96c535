/*
 * Gives typed access to the current-term layout: a FrameLayout root containing a list view, a
 * swipe-refresh container and a no-posts text view. Both inflate methods end in bind, which
 * resolves the three ids in turn and throws a NullPointerException naming the first one missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentCurrentTermBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView academicsListView;

  @NonNull
  public final SwipeRefreshLayout academicsSwipeRefreshLayout;

  @NonNull
  public final TextView noPostsTextView;

  private FragmentCurrentTermBinding(@NonNull FrameLayout rootView,
      @NonNull ListView academicsListView,
      @NonNull SwipeRefreshLayout academicsSwipeRefreshLayout,
      @NonNull TextView noPostsTextView) {
    this.rootView = rootView;
    this.academicsListView = academicsListView;
    this.academicsSwipeRefreshLayout = academicsSwipeRefreshLayout;
    this.noPostsTextView = noPostsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the parent only supplies layout params, and
    // attaching by hand keeps the returned root the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.fragment_current_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentTermBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left at the failing id; reaching the end of
    // the block means all three views were found.
    missingId: {
      id = R.id.academicsListView;
      ListView academicsListView = ViewBindings.findChildViewById(rootView, id);
      if (academicsListView == null) {
        break missingId;
      }

      id = R.id.academicsSwipeRefreshLayout;
      SwipeRefreshLayout academicsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (academicsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentCurrentTermBinding((FrameLayout) rootView, academicsListView,
          academicsSwipeRefreshLayout, noPostsTextView);
    }
    // Turns the numeric id into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
