/*
 * Binds the session chip cluster layout, a RelativeLayout holding a header with icon, title and
 * divider, a FlexboxLayout chip container and a no_tlo text view. inflate creates
 * R.layout.layout_session_chip_cluster, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the six ids in order and throws on the first missing one. The root is cast
 * to RelativeLayout. This binding is also used as the tloContainer field of
 * LayoutSessionInClassBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSessionChipClusterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipIconImageView;

  @NonNull
  public final TextView chipTitleTextView;

  /**
   * FlexboxLayout comes from the Google flexbox library, and it wraps its children onto new lines
   * as space runs out.
   */
  @NonNull
  public final FlexboxLayout clusterChipContainer;

  /**
   * Held as a plain View, so any view class can serve as the divider in the XML.
   */
  @NonNull
  public final View dividerClusterHeader;

  @NonNull
  public final TextView noTloTextView;

  @NonNull
  public final RelativeLayout sessionClusterHeader;

  private LayoutSessionChipClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipIconImageView, @NonNull TextView chipTitleTextView,
      @NonNull FlexboxLayout clusterChipContainer, @NonNull View dividerClusterHeader,
      @NonNull TextView noTloTextView, @NonNull RelativeLayout sessionClusterHeader) {
    this.rootView = rootView;
    this.chipIconImageView = chipIconImageView;
    this.chipTitleTextView = chipTitleTextView;
    this.clusterChipContainer = clusterChipContainer;
    this.dividerClusterHeader = dividerClusterHeader;
    this.noTloTextView = noTloTextView;
    this.sessionClusterHeader = sessionClusterHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionChipClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionChipClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is this layout's RelativeLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_session_chip_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionChipClusterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here use underscores, unlike the field names, so an error names the resource, for
      // example chip_icon_image_view, not chipIconImageView.
      id = R.id.chip_icon_image_view;
      ImageView chipIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (chipIconImageView == null) {
        break missingId;
      }

      id = R.id.chip_title_text_view;
      TextView chipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chipTitleTextView == null) {
        break missingId;
      }

      id = R.id.cluster_chip_container;
      FlexboxLayout clusterChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clusterChipContainer == null) {
        break missingId;
      }

      id = R.id.divider_cluster_header;
      View dividerClusterHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerClusterHeader == null) {
        break missingId;
      }

      id = R.id.no_tlo_text_view;
      TextView noTloTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTloTextView == null) {
        break missingId;
      }

      id = R.id.session_cluster_header;
      RelativeLayout sessionClusterHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionClusterHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LayoutSessionChipClusterBinding((RelativeLayout) rootView, chipIconImageView,
          chipTitleTextView, clusterChipContainer, dividerClusterHeader, noTloTextView,
          sessionClusterHeader);
    }
    // Only the first missing id is reported, because each break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
