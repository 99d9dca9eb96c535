/*
 * Wraps the academics expanded-item layout, whose root is a LinearLayout, and keeps typed
 * references to its five child views so callers need no repeated lookups. Either inflate overload
 * loads the layout and passes the root to bind. bind looks up each child by id and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Otherwise it builds a
 * holder whose final fields are set once in the private constructor, so bind is the only place
 * instances are created.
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

public final class LayoutAcademicsExpandedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nonPrimaryResultsLinearLayout;

  @NonNull
  public final LinearLayout pastTermContentLinearLayout;

  @NonNull
  public final TextView pastTermMarkHeader1TextView;

  @NonNull
  public final TextView pastTermMarkHeader2TextView;

  @NonNull
  public final LinearLayout pastTermMarkLinearLayout;

  private LayoutAcademicsExpandedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nonPrimaryResultsLinearLayout,
      @NonNull LinearLayout pastTermContentLinearLayout,
      @NonNull TextView pastTermMarkHeader1TextView, @NonNull TextView pastTermMarkHeader2TextView,
      @NonNull LinearLayout pastTermMarkLinearLayout) {
    this.rootView = rootView;
    this.nonPrimaryResultsLinearLayout = nonPrimaryResultsLinearLayout;
    this.pastTermContentLinearLayout = pastTermContentLinearLayout;
    this.pastTermMarkHeader1TextView = pastTermMarkHeader1TextView;
    this.pastTermMarkHeader2TextView = pastTermMarkHeader2TextView;
    this.pastTermMarkLinearLayout = pastTermMarkLinearLayout;
  }

  /**
   * Returns the same root view that was given to bind, which is also the view inflate added to the
   * parent when asked to attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcademicsExpandedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to build the root's layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcademicsExpandedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching always happens separately below, and a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_academics_expanded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcademicsExpandedItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nonPrimaryResultsLinearLayout;
      LinearLayout nonPrimaryResultsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPrimaryResultsLinearLayout == null) {
        break missingId;
      }

      id = R.id.pastTermContentLinearLayout;
      LinearLayout pastTermContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastTermContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.pastTermMarkHeader1TextView;
      TextView pastTermMarkHeader1TextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTermMarkHeader1TextView == null) {
        break missingId;
      }

      id = R.id.pastTermMarkHeader2TextView;
      TextView pastTermMarkHeader2TextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTermMarkHeader2TextView == null) {
        break missingId;
      }

      id = R.id.pastTermMarkLinearLayout;
      LinearLayout pastTermMarkLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastTermMarkLinearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutAcademicsExpandedItemBinding((LinearLayout) rootView,
          nonPrimaryResultsLinearLayout, pastTermContentLinearLayout, pastTermMarkHeader1TextView,
          pastTermMarkHeader2TextView, pastTermMarkLinearLayout);
    }
    // id still holds the lookup that failed. For example, if the first two children are found and
    // pastTermMarkHeader1TextView is not, id equals R.id.pastTermMarkHeader1TextView and the
    // resource name ends in id/pastTermMarkHeader1TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
