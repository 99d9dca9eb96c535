/*
 * Gives typed access to the one bar-graph child of an inflated layout whose root is a
 * RelativeLayout, so callers skip their own view lookups. Both inflate overloads build the view
 * tree, attach it only on request, and pass the root to bind, which finds the child and builds the
 * holder.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollBarGraph;

public final class LayoutCollItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollPollBarGraph roundProgressBar;

  private LayoutCollItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CollPollBarGraph roundProgressBar) {
    this.rootView = rootView;
    this.roundProgressBar = roundProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take layout parameters from parent,
    // and the attach happens below; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_coll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.roundProgressBar;
      CollPollBarGraph roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      // A missing child breaks out of the labelled block to the throw, and id still holds the
      // identifier that was not found.
      if (roundProgressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutCollItemBinding((RelativeLayout) rootView, roundProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
