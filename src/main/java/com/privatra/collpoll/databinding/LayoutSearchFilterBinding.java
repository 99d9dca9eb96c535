/*
 * Wraps the search filter layout, whose root is a ConstraintLayout, in typed handles to a filter
 * count text, an icon frame and its image, a FlexboxLayout container for filters, and a
 * RelativeLayout. Both inflate overloads inflate without attaching and then call bind. bind checks
 * every child by id before the private constructor runs, so no field of a returned binding is
 * null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCountTextView;

  @NonNull
  public final FrameLayout filterIconContainer;

  @NonNull
  public final ImageView filterIconImageView;

  @NonNull
  public final FlexboxLayout filtersContainer;

  @NonNull
  public final RelativeLayout searchFilterRelativeLayout;

  private LayoutSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterCountTextView, @NonNull FrameLayout filterIconContainer,
      @NonNull ImageView filterIconImageView, @NonNull FlexboxLayout filtersContainer,
      @NonNull RelativeLayout searchFilterRelativeLayout) {
    this.rootView = rootView;
    this.filterCountTextView = filterCountTextView;
    this.filterIconContainer = filterIconContainer;
    this.filterIconImageView = filterIconImageView;
    this.filtersContainer = filtersContainer;
    this.searchFilterRelativeLayout = searchFilterRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; callers add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. Attaching is handled by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to the view that failed. Lookups run in
    // a fixed order, filterCountTextView first, so only the first missing view is reported.
    missingId: {
      id = R.id.filterCountTextView;
      TextView filterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountTextView == null) {
        break missingId;
      }

      id = R.id.filterIconContainer;
      FrameLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.filterIconImageView;
      ImageView filterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterIconImageView == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      FlexboxLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.searchFilterRelativeLayout;
      RelativeLayout searchFilterRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRelativeLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutSearchFilterBinding((ConstraintLayout) rootView, filterCountTextView,
          filterIconContainer, filterIconImageView, filtersContainer, searchFilterRelativeLayout);
    }
    // Resolves the numeric id to a readable resource name and throws, so bind never returns a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
