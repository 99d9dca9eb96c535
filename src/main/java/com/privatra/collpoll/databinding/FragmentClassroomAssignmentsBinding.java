/*
 * Binds the fragment_classroom_assignments layout, whose root is a SwipeRefreshLayout, to typed
 * fields. The inflate overloads build the tree and pass its root to bind; bind looks up the two
 * child ids, uses the root itself as swipeRefreshLayout, and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class FragmentClassroomAssignmentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noAssignmentsFoundTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView upcomingAssignmentsRecyclerView;

  private FragmentClassroomAssignmentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noAssignmentsFoundTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView upcomingAssignmentsRecyclerView) {
    this.rootView = rootView;
    this.noAssignmentsFoundTextView = noAssignmentsFoundTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upcomingAssignmentsRecyclerView = upcomingAssignmentsRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassroomAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back; a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_classroom_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassroomAssignmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noAssignmentsFoundTextView;
      TextView noAssignmentsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAssignmentsFoundTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no id is set and no null check is
      // needed; this field and rootView end up as the same object, and a root of another class
      // throws a ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.upcomingAssignmentsRecyclerView;
      RecyclerView upcomingAssignmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAssignmentsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot and
      // swipeRefreshLayout return the same SwipeRefreshLayout.
      return new FragmentClassroomAssignmentsBinding((SwipeRefreshLayout) rootView,
          noAssignmentsFoundTextView, swipeRefreshLayout, upcomingAssignmentsRecyclerView);
    }
    // id holds whichever of the two looked-up ids was absent; it is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
