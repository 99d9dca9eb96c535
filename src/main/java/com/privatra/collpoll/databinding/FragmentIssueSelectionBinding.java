/*
 * Gives typed access to the issue selection layout, whose linear layout root holds a single list
 * view. inflate builds the layout and passes the root to bind. bind either finds the list view by
 * id and returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentIssueSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView departmentSelectionListView;

  private FragmentIssueSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView departmentSelectionListView) {
    this.rootView = rootView;
    this.departmentSelectionListView = departmentSelectionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding to it happens next and only on
    // request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_issue_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.departmentSelectionListView;
      ListView departmentSelectionListView = ViewBindings.findChildViewById(rootView, id);
      if (departmentSelectionListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentIssueSelectionBinding((LinearLayout) rootView,
          departmentSelectionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
