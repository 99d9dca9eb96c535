/*
 * Wraps the activity_vimeo_player layout, whose root is a FrameLayout holding one required
 * VimeoPlayerView. Both inflate overloads read the layout, attach it to a parent only on request,
 * and hand the root to bind. bind looks up the child and builds the holder, or throws if the child
 * is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.vimeoplayer.view.VimeoPlayerView;

public final class ActivityVimeoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VimeoPlayerView vimeoPlayerView;

  private ActivityVimeoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VimeoPlayerView vimeoPlayerView) {
    this.rootView = rootView;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_vimeo_player, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this block to the shared throw; a successful
    // pass returns from inside it.
    missingId: {
      VimeoPlayerView vimeoPlayerView = ViewBindings.findChildViewById(rootView, R.id.vimeoPlayerView);
      if (vimeoPlayerView == null) {
        id = R.id.vimeoPlayerView;
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityVimeoPlayerBinding((FrameLayout) rootView, vimeoPlayerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message,
    // which ends in id/vimeoPlayerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
