/*
 * Wraps the login layout, rooted at a RelativeLayout, as five non-null view references: a progress
 * bar, a frame layout, and a relative layout with an image view and a text view. inflate builds
 * the tree without attaching it and passes its root to bind. bind finds each child by id and
 * either returns the binding or throws, naming the first missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityLoginBinding implements ViewBinding {

  /**
   * Not exposed as a public field; getRoot is the only way to reach the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar collegeLoadingProgressBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView poweredByTextView;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar collegeLoadingProgressBar, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout logoContainer, @NonNull ImageView logoImageView,
      @NonNull TextView poweredByTextView) {
    this.rootView = rootView;
    this.collegeLoadingProgressBar = collegeLoadingProgressBar;
    this.contentFrame = contentFrame;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.poweredByTextView = poweredByTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      // The five lookups run in this order, so with both contentFrame and logoImageView missing,
      // the exception names contentFrame.
      id = R.id.collegeLoadingProgressBar;
      ProgressBar collegeLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (collegeLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.poweredByTextView;
      TextView poweredByTextView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a ViewGroup root of another type whose
      // children are all present fails with ClassCastException rather than the missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, collegeLoadingProgressBar,
          contentFrame, logoContainer, logoImageView, poweredByTextView);
    }
    // id holds the last id tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
