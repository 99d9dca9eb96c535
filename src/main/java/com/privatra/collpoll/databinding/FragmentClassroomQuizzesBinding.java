/*
 * Holds typed references to the views of the classroom quizzes layout: a swipe-refresh container
 * that is also the root, a text view for the empty case, and a recycler list. Both inflate
 * overloads end in bind, and callers with an already inflated view can call bind directly. bind
 * resolves each child by id once and fails at once if one is absent.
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

public final class FragmentClassroomQuizzesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noQuizzesFoundTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentClassroomQuizzesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noQuizzesFoundTextView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noQuizzesFoundTextView = noQuizzesFoundTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassroomQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's layout parameters without
    // attaching it; attaching is done explicitly below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_classroom_quizzes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassroomQuizzesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so if both children are missing the error names
    // noQuizzesFoundTextView, the first one checked.
    missingId: {
      id = R.id.noQuizzesFoundTextView;
      TextView noQuizzesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noQuizzesFoundTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a SwipeRefreshLayout or this cast throws ClassCastException, so
      // the swipeRefreshLayout field and getRoot return the same object.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentClassroomQuizzesBinding((SwipeRefreshLayout) rootView,
          noQuizzesFoundTextView, recyclerView, swipeRefreshLayout);
    }
    // getResourceName yields a package:type/entry string, so a missing list gives a message ending
    // in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
