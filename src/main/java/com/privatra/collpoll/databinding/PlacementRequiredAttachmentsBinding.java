/*
 * Binds a placement_required_attachments layout rooted at a CardView, exposing the card itself, an
 * inner linear layout, and title and upload text views. bind takes the card straight from the
 * root, then looks up the other three by id in order. It returns the binding only when all are
 * found and otherwise throws NullPointerException with the first missing id's name. inflate
 * creates the hierarchy and hands its root to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class PlacementRequiredAttachmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CardView attachmentCardView;

  @NonNull
  public final LinearLayout attachmentLinearLayout;

  @NonNull
  public final TextView attachmentTitleTextView;

  @NonNull
  public final TextView attachmentUploadTextView;

  private PlacementRequiredAttachmentsBinding(@NonNull CardView rootView,
      @NonNull CardView attachmentCardView, @NonNull LinearLayout attachmentLinearLayout,
      @NonNull TextView attachmentTitleTextView, @NonNull TextView attachmentUploadTextView) {
    this.rootView = rootView;
    this.attachmentCardView = attachmentCardView;
    this.attachmentLinearLayout = attachmentLinearLayout;
    this.attachmentTitleTextView = attachmentTitleTextView;
    this.attachmentUploadTextView = attachmentUploadTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementRequiredAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementRequiredAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so the returned view is the CardView root; attaching, when requested,
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.placement_required_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementRequiredAttachmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The card field comes from the root itself, so no lookup or missing-id check is needed; the
      // cast throws ClassCastException before any lookup if the root is not a CardView.
      CardView attachmentCardView = (CardView) rootView;

      // Because the card needs no lookup, id is first set here, so it is assigned before any break
      // can reach the message code.
      id = R.id.attachmentLinearLayout;
      LinearLayout attachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachmentTitleTextView;
      TextView attachmentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.attachmentUploadTextView;
      TextView attachmentUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUploadTextView == null) {
        break missingId;
      }

      return new PlacementRequiredAttachmentsBinding((CardView) rootView, attachmentCardView,
          attachmentLinearLayout, attachmentTitleTextView, attachmentUploadTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
