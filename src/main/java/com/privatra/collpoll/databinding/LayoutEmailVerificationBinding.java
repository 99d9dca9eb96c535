/*
 * Plain view binding for the email verification layout. It holds only the root LinearLayout, so
 * inflate and bind do no work beyond casting the root and wrapping it.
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

public final class LayoutEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmailVerificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but without attaching, so the parent's layout params still apply. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailVerificationBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException. A root that is not a LinearLayout instead
    // throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmailVerificationBinding((LinearLayout) rootView);
  }
}
