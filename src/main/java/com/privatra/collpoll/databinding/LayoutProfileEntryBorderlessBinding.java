/*
 * Holds the views of the borderless profile entry layout: a RelativeLayout root, also exposed as
 * parentContainer, with a prefix and a content text view. Its fields and ID lookups match the
 * bordered entry binding, but every inflate uses R.layout.layout_profile_entry_borderless, so the
 * two bindings are different types for different layouts.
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

public final class LayoutProfileEntryBorderlessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextview;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView prefixTextview;

  private LayoutProfileEntryBorderlessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextview, @NonNull RelativeLayout parentContainer,
      @NonNull TextView prefixTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.parentContainer = parentContainer;
    this.prefixTextview = prefixTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEntryBorderlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEntryBorderlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the entry root and not the parent, which only
    // lends its layout params.
    View root = inflater.inflate(R.layout.layout_profile_entry_borderless, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEntryBorderlessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentTextview is checked before prefixTextview, so if both are absent the error names
      // contentTextview.
      id = R.id.contentTextview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.prefixTextview;
      TextView prefixTextview = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextview == null) {
        break missingId;
      }

      return new LayoutProfileEntryBorderlessBinding((RelativeLayout) rootView, contentTextview,
          parentContainer, prefixTextview);
    }
    // Builds the message from the resource name of the ID that failed, which id still holds after
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
