/*
 * Binds a placement_additional_info layout, exposing a name text view and a value text view found
 * under a RelativeLayout root. inflate builds the view hierarchy and passes its root to bind. bind
 * looks both views up by id and throws NullPointerException naming the first missing one.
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

public final class PlacementAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldNameTextView;

  @NonNull
  public final TextView fieldValueTextView;

  private PlacementAdditionalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldNameTextView, @NonNull TextView fieldValueTextView) {
    this.rootView = rootView;
    this.fieldNameTextView = fieldNameTextView;
    this.fieldValueTextView = fieldValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; adding to it happens below, which keeps the inflated
    // root, not the parent, as the view that gets bound.
    View root = inflater.inflate(R.layout.placement_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementAdditionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The name view is checked first, so when both are missing the message names
      // fieldNameTextView.
      id = R.id.fieldNameTextView;
      TextView fieldNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameTextView == null) {
        break missingId;
      }

      id = R.id.fieldValueTextView;
      TextView fieldValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldValueTextView == null) {
        break missingId;
      }

      // Both children are non-null here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new PlacementAdditionalInfoBinding((RelativeLayout) rootView, fieldNameTextView,
          fieldValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
