/*
 * Gives typed access to the progress bar and the two card-and-image pairs in the service request
 * mode selection layout, whose root is a LinearLayout. inflate builds the tree and passes its root
 * to bind. bind looks up each of the five views by id in a fixed order and builds the object only
 * when all are found. The first missing view stops the lookup, and the exception message carries
 * that view's resource name. A layout edit that drops or renames one of these ids therefore fails
 * at bind time rather than later.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityServiceRequestModeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CardView mode1CardView;

  @NonNull
  public final CircularImageView mode1ImageView;

  @NonNull
  public final CardView mode2CardView;

  @NonNull
  public final CircularImageView mode2ImageView;

  private ActivityServiceRequestModeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull CardView mode1CardView,
      @NonNull CircularImageView mode1ImageView, @NonNull CardView mode2CardView,
      @NonNull CircularImageView mode2ImageView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.mode1CardView = mode1CardView;
    this.mode1ImageView = mode1ImageView;
    this.mode2CardView = mode2CardView;
    this.mode2ImageView = mode2ImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens afterwards through
    // addView, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_service_request_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestModeSelectionBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the progress bar and mode2ImageView are
      // missing, the message names loadingProgressBar because its check breaks first.
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mode1CardView;
      CardView mode1CardView = ViewBindings.findChildViewById(rootView, id);
      if (mode1CardView == null) {
        break missingId;
      }

      id = R.id.mode1ImageView;
      CircularImageView mode1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (mode1ImageView == null) {
        break missingId;
      }

      id = R.id.mode2CardView;
      CardView mode2CardView = ViewBindings.findChildViewById(rootView, id);
      if (mode2CardView == null) {
        break missingId;
      }

      id = R.id.mode2ImageView;
      CircularImageView mode2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (mode2ImageView == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root cast requires a LinearLayout.
      return new ActivityServiceRequestModeSelectionBinding((LinearLayout) rootView,
          loadingProgressBar, mode1CardView, mode1ImageView, mode2CardView, mode2ImageView);
    }
    // Resolves the numeric id to its resource name so the exception text identifies the view by
    // name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
