/*
 * Binds the content_user_onboarding layout, which has a RelativeLayout root, to its one required
 * child, a FrameLayout. Inflating always goes through bind. bind finds the child by id, or throws
 * an exception that names the missing id, and stores both views in final fields for callers.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ContentUserOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout userOnBoardingFrameLayout;

  private ContentUserOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout userOnBoardingFrameLayout) {
    this.rootView = rootView;
    this.userOnBoardingFrameLayout = userOnBoardingFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_user_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.userOnBoardingFrameLayout;
      FrameLayout userOnBoardingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOnBoardingFrameLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new ContentUserOnboardingBinding((RelativeLayout) rootView, userOnBoardingFrameLayout);
    }
    // Reached only through the break, when id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
