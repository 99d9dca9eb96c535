/*
 * Wraps the inflated filter-group layout: inflate creates the views from the layout resource and
 * bind accepts an existing root. Both paths end in the private constructor, which holds the
 * LinearLayout root and its one TextView so callers can read the text view without looking it up.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutFilterGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameTextView;

  private LayoutFilterGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupNameTextView) {
    this.rootView = rootView;
    this.groupNameTextView = groupNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_filter_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path, where the missing
    // view's resource name goes into a NullPointerException.
    missingId: {
      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      return new LayoutFilterGroupViewBinding((LinearLayout) rootView, groupNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
