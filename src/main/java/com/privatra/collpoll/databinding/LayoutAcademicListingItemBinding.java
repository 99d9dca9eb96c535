/*
 * Holds the root CardView of a listing row and its two TextViews, created either by inflating
 * layout_academic_listing_item or by binding a view already inflated from it.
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

public final class LayoutAcademicListingItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView listingNameTextView;

  @NonNull
  public final TextView listingTitleTextView;

  private LayoutAcademicListingItemBinding(@NonNull CardView root,
      @NonNull TextView listingNameTextView, @NonNull TextView listingTitleTextView) {
    this.root = root;
    this.listingNameTextView = listingNameTextView;
    this.listingTitleTextView = listingTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAcademicListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcademicListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, and the row is
    // then added by hand; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_academic_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcademicListingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a miss the break leaves id holding the
    // first missing view, which the code after the block names in the exception.
    missingId: {
      id = R.id.listingNameTextView;
      TextView listingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (listingNameTextView == null) {
        break missingId;
      }

      id = R.id.listingTitleTextView;
      TextView listingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new LayoutAcademicListingItemBinding((CardView) rootView, listingNameTextView,
          listingTitleTextView);
    }
    // getResourceName supplies the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
