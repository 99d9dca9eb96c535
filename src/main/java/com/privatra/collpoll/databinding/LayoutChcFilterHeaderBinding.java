/*
 * Binds a filter-header layout with a RelativeLayout root to its single headerNameTextView. Either
 * inflate overload inflates the layout detached and ends in bind, which throws a
 * NullPointerException carrying the resource name if that text view is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerNameTextView;

  private LayoutChcFilterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerNameTextView) {
    this.rootView = rootView;
    this.headerNameTextView = headerNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the header root, not the parent, comes back; attachToParent true then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_chc_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcFilterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerNameTextView;
      TextView headerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new LayoutChcFilterHeaderBinding((RelativeLayout) rootView, headerNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
