/*
 * Turns an inflated layout_session_single_cluster view tree, rooted at a RelativeLayout, into an
 * object exposing its header parts (icon, title, divider, header container) and the LinearLayout
 * that holds cluster content. inflate creates the tree detached, attaches it to the parent only on
 * request, and passes the root to bind. bind resolves all five children by id or throws, naming
 * the first one it could not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSessionSingleClusterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clusterContentContainer;

  @NonNull
  public final ImageView clusterIconImageView;

  @NonNull
  public final TextView clusterTitleTextView;

  /**
   * Typed as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View dividerClusterHeader;

  @NonNull
  public final RelativeLayout sessionClusterHeader;

  /**
   * Private: instances come only from bind, after all five lookups have succeeded.
   */
  private LayoutSessionSingleClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clusterContentContainer, @NonNull ImageView clusterIconImageView,
      @NonNull TextView clusterTitleTextView, @NonNull View dividerClusterHeader,
      @NonNull RelativeLayout sessionClusterHeader) {
    this.rootView = rootView;
    this.clusterContentContainer = clusterContentContainer;
    this.clusterIconImageView = clusterIconImageView;
    this.clusterTitleTextView = clusterTitleTextView;
    this.dividerClusterHeader = dividerClusterHeader;
    this.sessionClusterHeader = sessionClusterHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionSingleClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionSingleClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_session_single_cluster, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionSingleClusterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: a layout lacking both cluster_icon_image_view and session_cluster_header fails on
      // the icon first, since it is looked up earlier, so the message names
      // cluster_icon_image_view.
      id = R.id.cluster_content_container;
      LinearLayout clusterContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clusterContentContainer == null) {
        break missingId;
      }

      id = R.id.cluster_icon_image_view;
      ImageView clusterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clusterIconImageView == null) {
        break missingId;
      }

      id = R.id.cluster_title_text_view;
      TextView clusterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clusterTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider_cluster_header;
      View dividerClusterHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerClusterHeader == null) {
        break missingId;
      }

      id = R.id.session_cluster_header;
      RelativeLayout sessionClusterHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionClusterHeader == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or the cast throws ClassCastException.
      return new LayoutSessionSingleClusterBinding((RelativeLayout) rootView,
          clusterContentContainer, clusterIconImageView, clusterTitleTextView, dividerClusterHeader,
          sessionClusterHeader);
    }
    // id still holds the value of the failed lookup; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
