/*
 * View binding for activity_academic_listing, whose root is itself the content frame, so getRoot
 * and contentFrame return the same FrameLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

import java.util.Objects;

public final class ActivityAcademicListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityAcademicListingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademicListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_academic_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicListingBinding bind(@NonNull View rootView) {
    // Rejects a null view before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // No lookup is needed because the root view is the frame; a root that is not a FrameLayout
    // fails this cast.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityAcademicListingBinding((FrameLayout) rootView, contentFrame);
  }
}
