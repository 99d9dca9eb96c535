/*
 * Binds the elective selection layout, whose root FrameLayout is also its content frame. inflate
 * inflates detached, adds the view to the parent when attachToParent is true, and then calls bind.
 * bind checks for a null root and stores the same view in both fields.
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

public final class ActivityElectiveSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityElectiveSelectionBinding(@NonNull FrameLayout rootView,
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
  public static ActivityElectiveSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectiveSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so attaching depends only on the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_elective_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectiveSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is made: the content frame is the root itself, so a null root is the only
    // failure case checked.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityElectiveSelectionBinding((FrameLayout) rootView, contentFrame);
  }
}
