/*
 * Binds the fragment_service_request_list layout, whose SwipeRefreshLayout root wraps a ListView,
 * and adds a TextView for the empty case. Both inflate overloads end in bind, which looks up the
 * two children in order. If one is missing, bind throws a NullPointerException naming it. The
 * refresh field is the root itself, so it is never looked up.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentServiceRequestListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noPostsTextView;

  @NonNull
  public final ListView serviceRequestListView;

  @NonNull
  public final SwipeRefreshLayout serviceRequestSwipeRefreshLayout;

  private FragmentServiceRequestListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noPostsTextView, @NonNull ListView serviceRequestListView,
      @NonNull SwipeRefreshLayout serviceRequestSwipeRefreshLayout) {
    this.rootView = rootView;
    this.noPostsTextView = noPostsTextView;
    this.serviceRequestListView = serviceRequestListView;
    this.serviceRequestSwipeRefreshLayout = serviceRequestSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only. addView below does any attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRequestListBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id naming the absent view. With both found, the
    // return exits first.
    missingId: {
      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      id = R.id.serviceRequestListView;
      ListView serviceRequestListView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestListView == null) {
        break missingId;
      }

      // Reuses the cast root, so a layout whose root is not a SwipeRefreshLayout fails with
      // ClassCastException rather than a missing-id error.
      SwipeRefreshLayout serviceRequestSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentServiceRequestListBinding((SwipeRefreshLayout) rootView,
          noPostsTextView, serviceRequestListView, serviceRequestSwipeRefreshLayout);
    }
    // Converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
