/*
 * Generated view binding for the class list screen, whose root is a SwipeRefreshLayout wrapping a
 * search bar, a ListView and a no-classes text. bind finds the three children by id, then reuses
 * the root itself as the swipeRefreshLayout field. If any child is missing, it throws an error
 * naming that view's resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentClassListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SearchView classListSearchView;

  @NonNull
  public final ListView classListView;

  @NonNull
  public final TextView noClassesFoundTextView;

  /**
   * Refers to the same object as rootView, since the layout's root is the refresh view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentClassListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SearchView classListSearchView, @NonNull ListView classListView,
      @NonNull TextView noClassesFoundTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.classListSearchView = classListSearchView;
    this.classListView = classListView;
    this.noClassesFoundTextView = noClassesFoundTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view, so the exception names it.
    missingId: {
      id = R.id.classListSearchView;
      SearchView classListSearchView = ViewBindings.findChildViewById(rootView, id);
      if (classListSearchView == null) {
        break missingId;
      }

      id = R.id.classListView;
      ListView classListView = ViewBindings.findChildViewById(rootView, id);
      if (classListView == null) {
        break missingId;
      }

      id = R.id.noClassesFoundTextView;
      TextView noClassesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noClassesFoundTextView == null) {
        break missingId;
      }

      // No lookup is needed, because the root is this view; the cast throws if the root has
      // another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentClassListBinding((SwipeRefreshLayout) rootView, classListSearchView,
          classListView, noClassesFoundTextView, swipeRefreshLayout);
    }
    // Only reached through a break above, where a child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
