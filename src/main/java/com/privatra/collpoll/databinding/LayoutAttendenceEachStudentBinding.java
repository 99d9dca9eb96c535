/*
 * Holds typed references to one student's row from layout_attendence_each_student: a LinearLayout
 * root with a FrameLayout, an ImageView, a LinearLayout and three TextViews. Callers get an
 * instance from either inflate overload, or by passing an existing view to bind. bind is the only
 * caller of the private constructor, so every instance has all six children present. The fields
 * are final and are never updated; they simply point at the views found during bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAttendenceEachStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the others. findChildViewById returns a generic type, so assigning it here
   * casts it to LinearLayout, and a view of another type under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final LinearLayout studentFilterImageLinearLayout;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final FrameLayout studentProfileFrameLayout;

  @NonNull
  public final ImageView studentProfileImageView;

  @NonNull
  public final TextView studentRegIdTextView;

  @NonNull
  public final TextView studentStatusTextView;

  private LayoutAttendenceEachStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout studentFilterImageLinearLayout, @NonNull TextView studentNameTextView,
      @NonNull FrameLayout studentProfileFrameLayout, @NonNull ImageView studentProfileImageView,
      @NonNull TextView studentRegIdTextView, @NonNull TextView studentStatusTextView) {
    this.rootView = rootView;
    this.studentFilterImageLinearLayout = studentFilterImageLinearLayout;
    this.studentNameTextView = studentNameTextView;
    this.studentProfileFrameLayout = studentProfileFrameLayout;
    this.studentProfileImageView = studentProfileImageView;
    this.studentRegIdTextView = studentRegIdTextView;
    this.studentStatusTextView = studentStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutAttendenceEachStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendenceEachStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This makes the inflater return the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_attendence_each_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendenceEachStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Six lookups run in declaration order and stop at the first null. Example: if
    // studentProfileImageView and studentStatusTextView are both absent, the chain stops at the
    // fourth check and the exception names only studentProfileImageView.
    missingId: {
      id = R.id.studentFilterImageLinearLayout;
      LinearLayout studentFilterImageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentFilterImageLinearLayout == null) {
        break missingId;
      }

      id = R.id.studentNameTextView;
      TextView studentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTextView == null) {
        break missingId;
      }

      id = R.id.studentProfileFrameLayout;
      FrameLayout studentProfileFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileFrameLayout == null) {
        break missingId;
      }

      id = R.id.studentProfileImageView;
      ImageView studentProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileImageView == null) {
        break missingId;
      }

      id = R.id.studentRegIdTextView;
      TextView studentRegIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentRegIdTextView == null) {
        break missingId;
      }

      id = R.id.studentStatusTextView;
      TextView studentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusTextView == null) {
        break missingId;
      }

      return new LayoutAttendenceEachStudentBinding((LinearLayout) rootView,
          studentFilterImageLinearLayout, studentNameTextView, studentProfileFrameLayout,
          studentProfileImageView, studentRegIdTextView, studentStatusTextView);
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
