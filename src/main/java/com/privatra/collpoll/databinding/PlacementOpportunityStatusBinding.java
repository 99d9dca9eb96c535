/*
 * Binds a placement_opportunity_status layout rooted at a LinearLayout, exposing a status icon, an
 * inner status linear layout and a message text view. inflate creates the hierarchy and passes it
 * to bind. bind resolves the three children in order and either returns a complete binding or
 * throws NullPointerException naming the first missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class PlacementOpportunityStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final LinearLayout statusLinearLayout;

  @NonNull
  public final TextView statusMessageTextView;

  private PlacementOpportunityStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIconImageView, @NonNull LinearLayout statusLinearLayout,
      @NonNull TextView statusMessageTextView) {
    this.rootView = rootView;
    this.statusIconImageView = statusIconImageView;
    this.statusLinearLayout = statusLinearLayout;
    this.statusMessageTextView = statusMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root; attachment, if asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.placement_opportunity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementOpportunityStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with the icon and message views both absent, the message
      // names statusIconImageView.
      id = R.id.statusIconImageView;
      ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImageView == null) {
        break missingId;
      }

      id = R.id.statusLinearLayout;
      // A LinearLayout found among the descendants by id, separate from the root LinearLayout
      // returned by getRoot.
      LinearLayout statusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLinearLayout == null) {
        break missingId;
      }

      id = R.id.statusMessageTextView;
      TextView statusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PlacementOpportunityStatusBinding((LinearLayout) rootView, statusIconImageView,
          statusLinearLayout, statusMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
