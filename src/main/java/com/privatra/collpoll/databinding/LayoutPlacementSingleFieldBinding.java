/*
 * Gives typed access to the LinearLayout root and two text views of layout_placement_single_field.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and throws at
 * the first one that is absent.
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

public final class LayoutPlacementSingleFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multipleHeaderTextView;

  @NonNull
  public final TextView multipleTitleTextView;

  private LayoutPlacementSingleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multipleHeaderTextView, @NonNull TextView multipleTitleTextView) {
    this.rootView = rootView;
    this.multipleHeaderTextView = multipleHeaderTextView;
    this.multipleTitleTextView = multipleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacementSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacementSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a given parent
    // still supplies layout params. addView below does the attaching, and it fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_placement_single_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacementSingleFieldBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.multiple_header_text_view;
      TextView multipleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleHeaderTextView == null) {
        break missingId;
      }

      id = R.id.multiple_title_text_view;
      TextView multipleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPlacementSingleFieldBinding((LinearLayout) rootView, multipleHeaderTextView,
          multipleTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
