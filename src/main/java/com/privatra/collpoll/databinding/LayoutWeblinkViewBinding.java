/*
 * Gives typed access to the views of the web link card: a container, title, description, url text,
 * a preview image and a remove icon, under a CardView root. inflate creates the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind is the only caller of the
 * private constructor. It resolves the six children in a fixed order and throws a
 * NullPointerException naming the first missing one, so no partially filled binding is ever
 * returned.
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

public final class LayoutWeblinkViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerRelativeLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ImageView removeImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView urlTextView;

  private LayoutWeblinkViewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerRelativeLayout, @NonNull TextView descriptionTextView,
      @NonNull ImageView previewImageView, @NonNull ImageView removeImageView,
      @NonNull TextView titleTextView, @NonNull TextView urlTextView) {
    this.rootView = rootView;
    this.containerRelativeLayout = containerRelativeLayout;
    this.descriptionTextView = descriptionTextView;
    this.previewImageView = previewImageView;
    this.removeImageView = removeImageView;
    this.titleTextView = titleTextView;
    this.urlTextView = urlTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeblinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeblinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the card as the returned view instead of the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_weblink_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeblinkViewBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up last, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming the view that failed; for example, if only
    // removeImageView is absent, three lookups succeed and the message names removeImageView.
    missingId: {
      id = R.id.containerRelativeLayout;
      RelativeLayout containerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.urlTextView;
      TextView urlTextView = ViewBindings.findChildViewById(rootView, id);
      if (urlTextView == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException.
      return new LayoutWeblinkViewBinding((CardView) rootView, containerRelativeLayout,
          descriptionTextView, previewImageView, removeImageView, titleTextView, urlTextView);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
