/*
 * View binding for activity_acted_users_list, whose root SwipeRefreshLayout also serves as the
 * swipeRefreshLayout field. bind looks up the empty-state text view and the user list
 * RecyclerView. It throws a NullPointerException naming the first id it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityActedUsersListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noUsersFoundTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView userListRecyclerView;

  private ActivityActedUsersListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noUsersFoundTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView userListRecyclerView) {
    this.rootView = rootView;
    this.noUsersFoundTextView = noUsersFoundTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userListRecyclerView = userListRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActedUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActedUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // layout root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_acted_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActedUsersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error below names the view that failed.
      id = R.id.noUsersFoundTextView;
      TextView noUsersFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noUsersFoundTextView == null) {
        break missingId;
      }

      // The root is the refresh layout itself, so it is cast rather than looked up and needs no
      // id.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.userListRecyclerView;
      RecyclerView userListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userListRecyclerView == null) {
        break missingId;
      }

      // The root and the swipeRefreshLayout field receive the same object.
      return new ActivityActedUsersListBinding((SwipeRefreshLayout) rootView,
          noUsersFoundTextView, swipeRefreshLayout, userListRecyclerView);
    }
    // Reached only by a break, with id still holding the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
