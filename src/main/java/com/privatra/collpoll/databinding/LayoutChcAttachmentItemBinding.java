/*
 * Binds one attachment card made of the card root, a file type icon, a name text and a download
 * icon. bind treats the root itself as the card and resolves the other three views by id, throwing
 * with the first missing one's resource name. The inflate overloads only create the view and
 * delegate to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ImageView fileTypeImageView;

  @NonNull
  public final TextView nameTextView;

  private LayoutChcAttachmentItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView downloadImageView, @NonNull ImageView fileTypeImageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadImageView = downloadImageView;
    this.fileTypeImageView = fileTypeImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the card itself. parent is used for layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chc_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcAttachmentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // cardView is the root rather than a child, so no lookup can fail for it. A root that is not
      // a CardView throws ClassCastException here, before any lookup, so the missing-id path is
      // only reached after id has been set.
      CardView cardView = (CardView) rootView;

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.fileTypeImageView;
      ImageView fileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // cardView and getRoot return the same object.
      return new LayoutChcAttachmentItemBinding((CardView) rootView, cardView, downloadImageView,
          fileTypeImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
