/*
 * Binds layout_booth_list_recent_item, a LinearLayout row with an ImageView and a TextView whose
 * ids begin with spinnerItem. inflate creates the row, either detached or attached to a given
 * parent, and passes it to bind. bind finds both children or throws before any instance exists.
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

public final class LayoutBoothListRecentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView. A view of another type under this id fails the cast of the generic lookup in
   * bind.
   */
  @NonNull
  public final ImageView spinnerItemCircleImageView;

  @NonNull
  public final TextView spinnerItemNameTextView;

  private LayoutBoothListRecentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spinnerItemCircleImageView, @NonNull TextView spinnerItemNameTextView) {
    this.rootView = rootView;
    this.spinnerItemCircleImageView = spinnerItemCircleImageView;
    this.spinnerItemNameTextView = spinnerItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoothListRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoothListRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_booth_list_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoothListRecentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The image is checked first, so if both children are missing the message names
    // spinnerItemCircleImageView.
    missingId: {
      id = R.id.spinnerItemCircleImageView;
      ImageView spinnerItemCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemCircleImageView == null) {
        break missingId;
      }

      id = R.id.spinnerItemNameTextView;
      TextView spinnerItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemNameTextView == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after both children are found.
      return new LayoutBoothListRecentItemBinding((LinearLayout) rootView,
          spinnerItemCircleImageView, spinnerItemNameTextView);
    }
    // The message carries the full resource name of id, which is the last value assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
