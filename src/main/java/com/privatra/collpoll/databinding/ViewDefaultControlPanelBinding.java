/*
 * Gives typed access to the views of the default control-panel layout. Either inflate method
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order. If all are present it returns a binding that holds them; otherwise
 * it throws with the name of the first id it could not find. Because instances are only created
 * after every lookup succeeds, every public field of a binding is non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ViewDefaultControlPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout controlsRootView;

  @NonNull
  public final TextView vimeoCurrentTimeTextView;

  @NonNull
  public final ImageView vimeoFullscreenButton;

  @NonNull
  public final ImageView vimeoMenuButton;

  @NonNull
  public final View vimeoPanelView;

  @NonNull
  public final ImageView vimeoPauseButton;

  @NonNull
  public final ImageView vimeoPlayButton;

  @NonNull
  public final ImageView vimeoReplayButton;

  @NonNull
  public final SeekBar vimeoSeekBar;

  @NonNull
  public final View vimeoShadeView;

  @NonNull
  public final ImageView vimeoThumbnailImageView;

  @NonNull
  public final TextView vimeoTitleTextView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ViewDefaultControlPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlsRootView, @NonNull TextView vimeoCurrentTimeTextView,
      @NonNull ImageView vimeoFullscreenButton, @NonNull ImageView vimeoMenuButton,
      @NonNull View vimeoPanelView, @NonNull ImageView vimeoPauseButton,
      @NonNull ImageView vimeoPlayButton, @NonNull ImageView vimeoReplayButton,
      @NonNull SeekBar vimeoSeekBar, @NonNull View vimeoShadeView,
      @NonNull ImageView vimeoThumbnailImageView, @NonNull TextView vimeoTitleTextView) {
    this.rootView = rootView;
    this.controlsRootView = controlsRootView;
    this.vimeoCurrentTimeTextView = vimeoCurrentTimeTextView;
    this.vimeoFullscreenButton = vimeoFullscreenButton;
    this.vimeoMenuButton = vimeoMenuButton;
    this.vimeoPanelView = vimeoPanelView;
    this.vimeoPauseButton = vimeoPauseButton;
    this.vimeoPlayButton = vimeoPlayButton;
    this.vimeoReplayButton = vimeoReplayButton;
    this.vimeoSeekBar = vimeoSeekBar;
    this.vimeoShadeView = vimeoShadeView;
    this.vimeoThumbnailImageView = vimeoThumbnailImageView;
    this.vimeoTitleTextView = vimeoTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which is what bind expects. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.view_default_control_panel, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultControlPanelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it and falls through to the throw. A full set
    // of views returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.controlsRootView;
      // Searches the descendants of rootView for this id and yields null when none matches. Each
      // later lookup follows the same pattern.
      FrameLayout controlsRootView = ViewBindings.findChildViewById(rootView, id);
      if (controlsRootView == null) {
        break missingId;
      }

      id = R.id.vimeoCurrentTimeTextView;
      TextView vimeoCurrentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoCurrentTimeTextView == null) {
        break missingId;
      }

      id = R.id.vimeoFullscreenButton;
      ImageView vimeoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.vimeoMenuButton;
      ImageView vimeoMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoMenuButton == null) {
        break missingId;
      }

      id = R.id.vimeoPanelView;
      View vimeoPanelView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPanelView == null) {
        break missingId;
      }

      id = R.id.vimeoPauseButton;
      ImageView vimeoPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPauseButton == null) {
        break missingId;
      }

      id = R.id.vimeoPlayButton;
      ImageView vimeoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayButton == null) {
        break missingId;
      }

      id = R.id.vimeoReplayButton;
      ImageView vimeoReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoReplayButton == null) {
        break missingId;
      }

      id = R.id.vimeoSeekBar;
      SeekBar vimeoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vimeoSeekBar == null) {
        break missingId;
      }

      id = R.id.vimeoShadeView;
      View vimeoShadeView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoShadeView == null) {
        break missingId;
      }

      id = R.id.vimeoThumbnailImageView;
      ImageView vimeoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.vimeoTitleTextView;
      TextView vimeoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoTitleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ViewDefaultControlPanelBinding((FrameLayout) rootView, controlsRootView,
          vimeoCurrentTimeTextView, vimeoFullscreenButton, vimeoMenuButton, vimeoPanelView,
          vimeoPauseButton, vimeoPlayButton, vimeoReplayButton, vimeoSeekBar, vimeoShadeView,
          vimeoThumbnailImageView, vimeoTitleTextView);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
