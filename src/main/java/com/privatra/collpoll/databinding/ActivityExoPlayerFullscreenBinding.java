/*
 * View binding for the fullscreen player layout, built without the data-binding machinery. inflate
 * always inflates with attachToRoot false, adds the root to the parent by hand when asked, and
 * then calls bind. bind resolves the player view by id and throws if it is absent. The root
 * RelativeLayout is exposed twice, through getRoot and as enclosingLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityExoPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout enclosingLayout;

  @NonNull
  public final PlayerView exoPlayerView;

  private ActivityExoPlayerFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout enclosingLayout, @NonNull PlayerView exoPlayerView) {
    this.rootView = rootView;
    this.enclosingLayout = enclosingLayout;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exo_player_fullscreen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerFullscreenBinding bind(@NonNull View rootView) {
    // The root doubles as enclosingLayout; a root of another type fails this cast with
    // ClassCastException.
    RelativeLayout enclosingLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        // Leaves the labeled block so that the code below can report the id that was missing.
        break missingId;
      }

      return new ActivityExoPlayerFullscreenBinding((RelativeLayout) rootView, enclosingLayout,
          exoPlayerView);
    }
    // id still holds the lookup that failed, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
