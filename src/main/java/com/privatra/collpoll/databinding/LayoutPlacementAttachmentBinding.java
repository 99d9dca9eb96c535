/*
 * Binds the placement-attachment card layout, giving typed access to its content text, divider,
 * download-count text, icon and inner RelativeLayout. It exposes the root card twice: through
 * getRoot and as classesCardView. Inflation funnels into bind, which casts the root before
 * checking any child. It then looks up the five children in a fixed order and either builds the
 * binding or throws, naming the first absent id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPlacementAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view. Changes
   * through either reference affect the same card.
   */
  @NonNull
  public final CardView classesCardView;

  @NonNull
  public final TextView placementAttachmentContentTextView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View placementAttachmentDivider;

  @NonNull
  public final TextView placementAttachmentDownloadsTextView;

  @NonNull
  public final ImageView placementAttachmentIconImageView;

  @NonNull
  public final RelativeLayout placementAttachmentRelativeLayout;

  private LayoutPlacementAttachmentBinding(@NonNull CardView rootView,
      @NonNull CardView classesCardView, @NonNull TextView placementAttachmentContentTextView,
      @NonNull View placementAttachmentDivider, @NonNull TextView placementAttachmentDownloadsTextView,
      @NonNull ImageView placementAttachmentIconImageView,
      @NonNull RelativeLayout placementAttachmentRelativeLayout) {
    this.rootView = rootView;
    this.classesCardView = classesCardView;
    this.placementAttachmentContentTextView = placementAttachmentContentTextView;
    this.placementAttachmentDivider = placementAttachmentDivider;
    this.placementAttachmentDownloadsTextView = placementAttachmentDownloadsTextView;
    this.placementAttachmentIconImageView = placementAttachmentIconImageView;
    this.placementAttachmentRelativeLayout = placementAttachmentRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacementAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacementAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for building layout params. The view is attached on the next
    // lines when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_placement_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacementAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Only the final return leaves this block normally, and every break carries the failing id to
    // the code after it.
    missingId: {
      // The root card itself is exposed as classesCardView
      CardView classesCardView = (CardView) rootView;

      // The cast above runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when all children exist.
      id = R.id.placementAttachmentContentTextView;
      TextView placementAttachmentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (placementAttachmentContentTextView == null) {
        break missingId;
      }

      id = R.id.placementAttachmentDivider;
      View placementAttachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementAttachmentDivider == null) {
        break missingId;
      }

      id = R.id.placementAttachmentDownloadsTextView;
      TextView placementAttachmentDownloadsTextView = ViewBindings.findChildViewById(rootView, id);
      if (placementAttachmentDownloadsTextView == null) {
        break missingId;
      }

      id = R.id.placementAttachmentIconImageView;
      ImageView placementAttachmentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (placementAttachmentIconImageView == null) {
        break missingId;
      }

      id = R.id.placementAttachmentRelativeLayout;
      RelativeLayout placementAttachmentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (placementAttachmentRelativeLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same card.
      return new LayoutPlacementAttachmentBinding((CardView) rootView, classesCardView,
          placementAttachmentContentTextView, placementAttachmentDivider,
          placementAttachmentDownloadsTextView, placementAttachmentIconImageView,
          placementAttachmentRelativeLayout);
    }
    // Reached only through a break, when id holds the first child that findChildViewById could not
    // find. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
