/*
 * Gives typed access to the single text view of the vision listing item, whose root is a CardView.
 * inflate creates the layout unattached, adds it to the parent only on request, and passes it to
 * bind. bind looks up listingNameTextView and either builds the binding or throws.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutVisionListingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView listingNameTextView;

  private LayoutVisionListingItemBinding(@NonNull CardView rootView,
      @NonNull TextView listingNameTextView) {
    this.rootView = rootView;
    this.listingNameTextView = listingNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisionListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisionListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item itself rather than the parent, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_vision_listing_item, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisionListingItemBinding bind(@NonNull View rootView) {
    TextView listingNameTextView = ViewBindings.findChildViewById(rootView, R.id.listingNameTextView);
    if (listingNameTextView == null) {
      // getResourceName turns the numeric id into its full resource name, so the exception says
      // which view is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.listingNameTextView)));
    }

    // The cast assumes the root is a CardView; another root type throws ClassCastException.
    return new LayoutVisionListingItemBinding((CardView) rootView, listingNameTextView);
  }
}
