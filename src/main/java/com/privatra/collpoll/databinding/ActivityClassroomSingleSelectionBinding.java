/*
 * Binding for the single-selection layout that exposes only its ConstraintLayout root and holds no
 * child view references; inflate inflates the layout and hands the root to bind, which wraps it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

import java.util.Objects;

public final class ActivityClassroomSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityClassroomSingleSelectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root and attaching is
    // done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classroom_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomSingleSelectionBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation here; a root
    // that is not a ConstraintLayout fails with a ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityClassroomSingleSelectionBinding((ConstraintLayout) rootView);
  }
}
