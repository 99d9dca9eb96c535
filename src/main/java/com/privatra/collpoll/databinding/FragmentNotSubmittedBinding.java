/*
 * Holds the fragment_not_submitted layout's ConstraintLayout root and its submissions
 * RecyclerView. inflate inflates the layout without attaching it, adds the root to the parent
 * itself when asked, and then calls bind. bind finds the RecyclerView by id and throws a
 * NullPointerException naming the id if the view is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentNotSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView submissionsRecyclerView;

  private FragmentNotSubmittedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView submissionsRecyclerView) {
    this.rootLayout = rootLayout;
    this.submissionsRecyclerView = submissionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_not_submitted, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotSubmittedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the shared error path below, past the
    // return.
    missingId: {
      id = R.id.submissionsRecyclerView;
      RecyclerView submissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (submissionsRecyclerView == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new FragmentNotSubmittedBinding((ConstraintLayout) rootView, submissionsRecyclerView);
    }
    // The exception message names the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
