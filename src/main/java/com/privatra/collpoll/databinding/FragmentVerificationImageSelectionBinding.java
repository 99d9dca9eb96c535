/*
 * Wraps the image selection layout: a LinearLayout root holding camera and gallery choices, each a
 * CardView plus a TextView, all exposed as final public fields. Either inflate overload inflates
 * the layout and passes its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind checks the four children in a fixed order and constructs the binding only when
 * all of them exist; otherwise it throws.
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

public final class FragmentVerificationImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chooseCameraCardView;

  @NonNull
  public final TextView chooseCameraTextView;

  @NonNull
  public final CardView chooseGalleryCardView;

  @NonNull
  public final TextView chooseGalleryTextView;

  private FragmentVerificationImageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView chooseCameraCardView, @NonNull TextView chooseCameraTextView,
      @NonNull CardView chooseGalleryCardView, @NonNull TextView chooseGalleryTextView) {
    this.rootView = rootView;
    this.chooseCameraCardView = chooseCameraCardView;
    this.chooseCameraTextView = chooseCameraTextView;
    this.chooseGalleryCardView = chooseGalleryCardView;
    this.chooseGalleryTextView = chooseGalleryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationImageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root comes back detached, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView below does
    // the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_verification_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationImageSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path while
    // id keeps the ID being tried. Lookups run camera card, camera text, gallery card, gallery
    // text, so if both gallery views are absent, the gallery card is the one reported.
    missingId: {
      id = R.id.chooseCameraCardView;
      CardView chooseCameraCardView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCameraCardView == null) {
        break missingId;
      }

      id = R.id.chooseCameraTextView;
      TextView chooseCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCameraTextView == null) {
        break missingId;
      }

      id = R.id.chooseGalleryCardView;
      CardView chooseGalleryCardView = ViewBindings.findChildViewById(rootView, id);
      if (chooseGalleryCardView == null) {
        break missingId;
      }

      id = R.id.chooseGalleryTextView;
      TextView chooseGalleryTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseGalleryTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentVerificationImageSelectionBinding((LinearLayout) rootView,
          chooseCameraCardView, chooseCameraTextView, chooseGalleryCardView, chooseGalleryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
