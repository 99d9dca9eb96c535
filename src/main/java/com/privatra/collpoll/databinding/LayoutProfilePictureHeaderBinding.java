/*
 * Wraps the profile picture header layout without exposing any child views: the binding only gives
 * typed access to its LinearLayout root, and bind does nothing beyond checking and casting the
 * view it receives.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class LayoutProfilePictureHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProfilePictureHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePictureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the header root, not the parent, is what bind wraps; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_picture_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePictureHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutProfilePictureHeaderBinding((LinearLayout) rootView);
  }
}
