/*
 * Gives typed access to the views of the layout_add_asset_upload layout: an icon ImageView, a
 * LinearLayout container and a title text view, under a LinearLayout root. Both inflate overloads
 * inflate the tree detached, add it to the parent only on request, and pass it to bind. bind
 * requires all three children and stops at the first missing id, turning it into a resource name
 * inside a NullPointerException. The container is exposed as a plain LinearLayout, so callers can
 * add child views to it at run time.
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

public final class LayoutAddAssetUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clusterIconImageView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView titleTextView;

  private LayoutAddAssetUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView clusterIconImageView,
      @NonNull LinearLayout contentContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clusterIconImageView = clusterIconImageView;
    this.contentContainer = contentContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAssetUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAssetUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value returned to bind; true would return the parent
    // instead. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.layout_add_asset_upload, parent, false);
    // When attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAssetUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run icon, container, title. Whichever fails first leaves its id in id; for
    // example, a missing container reports content_container, and the title is not searched.
    missingId: {
      id = R.id.cluster_icon_image_view;
      ImageView clusterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clusterIconImageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new LayoutAddAssetUploadBinding((LinearLayout) rootView, clusterIconImageView, contentContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
