/*
 * Plain view binding, with no data binding, for R.layout.fragment_submissions_list: a LinearLayout
 * root holding a no-results text, a search view and a RecyclerView. inflate always inflates
 * without attaching and, when asked, adds the root view to the parent itself. It then calls bind,
 * which looks up each child by id. bind throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has all three views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentSubmissionsListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noSubmissionsFoundTextView;

  @NonNull
  public final SearchView studentNameSearchView;

  @NonNull
  public final RecyclerView studentSubmissionsRecyclerView;

  private FragmentSubmissionsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noSubmissionsFoundTextView, @NonNull SearchView studentNameSearchView,
      @NonNull RecyclerView studentSubmissionsRecyclerView) {
    this.rootView = rootView;
    this.noSubmissionsFoundTextView = noSubmissionsFoundTextView;
    this.studentNameSearchView = studentNameSearchView;
    this.studentSubmissionsRecyclerView = studentSubmissionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params of the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params; the addView below does the
    // attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submissions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionsListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the missing view; if the search view is
    // absent, id still holds R.id.studentNameSearchView when the block exits.
    missingId: {
      id = R.id.noSubmissionsFoundTextView;
      TextView noSubmissionsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSubmissionsFoundTextView == null) {
        break missingId;
      }

      id = R.id.studentNameSearchView;
      SearchView studentNameSearchView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameSearchView == null) {
        break missingId;
      }

      id = R.id.studentSubmissionsRecyclerView;
      RecyclerView studentSubmissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentSubmissionsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentSubmissionsListBinding((LinearLayout) rootView, noSubmissionsFoundTextView,
          studentNameSearchView, studentSubmissionsRecyclerView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
