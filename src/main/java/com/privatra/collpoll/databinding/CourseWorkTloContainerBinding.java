/*
 * Binds the course_work_tlo_container layout, which has a RelativeLayout root, to two required
 * children: a LinearLayout and a FlexboxLayout from the Google flexbox library. The two inflate
 * overloads build the tree and pass it to bind. bind looks up both children in order and wraps
 * them with the root. If a child is absent, it throws with the name of the first missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CourseWorkTloContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final FlexboxLayout tloContentFlexboxLayout;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private CourseWorkTloContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentContainer, @NonNull FlexboxLayout tloContentFlexboxLayout) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseWorkTloContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWorkTloContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_work_tlo_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseWorkTloContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.parentContainer;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // Looked up only after parentContainer was found; if both are absent, the message names
      // parentContainer.
      id = R.id.tloContentFlexboxLayout;
      FlexboxLayout tloContentFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tloContentFlexboxLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes that root type; any other root throws ClassCastException.
      return new CourseWorkTloContainerBinding((RelativeLayout) rootView, parentContainer,
          tloContentFlexboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
