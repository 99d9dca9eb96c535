/*
 * Holds the five LinearLayouts of the classroom actions menu: the root options container and the
 * rows for creating an assignment, a class, a discussion and a quiz. bind treats the root itself
 * as the options container and looks up the four rows in a fixed order, throwing at the first one
 * that is missing. inflate inflates the layout and passes the result to bind, so both entry points
 * return a binding whose fields are all non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutFabClassroomActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout's root is the options container itself.
   */
  @NonNull
  public final LinearLayout classroomOptionsLinearLayout;

  @NonNull
  public final LinearLayout createAssignmentLinearLayout;

  @NonNull
  public final LinearLayout createClassLinearLayout;

  @NonNull
  public final LinearLayout createDiscussionLinearLayout;

  @NonNull
  public final LinearLayout createQuizLinearLayout;

  private LayoutFabClassroomActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classroomOptionsLinearLayout,
      @NonNull LinearLayout createAssignmentLinearLayout,
      @NonNull LinearLayout createClassLinearLayout,
      @NonNull LinearLayout createDiscussionLinearLayout,
      @NonNull LinearLayout createQuizLinearLayout) {
    this.rootView = rootView;
    this.classroomOptionsLinearLayout = classroomOptionsLinearLayout;
    this.createAssignmentLinearLayout = createAssignmentLinearLayout;
    this.createClassLinearLayout = createClassLinearLayout;
    this.createDiscussionLinearLayout = createDiscussionLinearLayout;
    this.createQuizLinearLayout = createQuizLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabClassroomActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabClassroomActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fab_classroom_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabClassroomActionsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException before any child is searched.
    LinearLayout classroomOptionsLinearLayout = (LinearLayout) rootView;

    // findChildViewById searches only below rootView; the order of the four lookups decides which
    // id is named when several are missing, and assignment is reported first.
    LinearLayout createAssignmentLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createAssignmentLinearLayout);
    if (createAssignmentLinearLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.createAssignmentLinearLayout);
      // getResourceName turns the int id into its readable resource name, so the message names the
      // missing layout entry.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout createClassLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createClassLinearLayout);
    if (createClassLinearLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.createClassLinearLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout createDiscussionLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createDiscussionLinearLayout);
    if (createDiscussionLinearLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.createDiscussionLinearLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout createQuizLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createQuizLinearLayout);
    if (createQuizLinearLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.createQuizLinearLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the ViewBinding root and once as
    // classroomOptionsLinearLayout.
    return new LayoutFabClassroomActionsBinding((LinearLayout) rootView,
        classroomOptionsLinearLayout, createAssignmentLinearLayout, createClassLinearLayout,
        createDiscussionLinearLayout, createQuizLinearLayout);
  }
}
