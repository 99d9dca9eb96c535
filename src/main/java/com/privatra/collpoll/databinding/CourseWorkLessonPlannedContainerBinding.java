/*
 * Binds the course_work_lesson_planned_container layout, a LinearLayout root with two required
 * children: a RelativeLayout and a CheckBox. Inflation hands the tree to bind. bind looks up the
 * two children in field order and builds the binding only when both exist. Otherwise it throws
 * with the name of the first absent one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CourseWorkLessonPlannedContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lessonContainer;

  @NonNull
  public final CheckBox lessonPlannedCheckBox;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private CourseWorkLessonPlannedContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lessonContainer, @NonNull CheckBox lessonPlannedCheckBox) {
    this.rootView = rootView;
    this.lessonContainer = lessonContainer;
    this.lessonPlannedCheckBox = lessonPlannedCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseWorkLessonPlannedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWorkLessonPlannedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_work_lesson_planned_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseWorkLessonPlannedContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.lessonContainer;
      RelativeLayout lessonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonContainer == null) {
        break missingId;
      }

      // Reached only after lessonContainer was found; if lessonContainer is absent, this lookup
      // never runs.
      id = R.id.lessonPlannedCheckBox;
      CheckBox lessonPlannedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlannedCheckBox == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout root type; any other root throws
      // ClassCastException.
      return new CourseWorkLessonPlannedContainerBinding((LinearLayout) rootView, lessonContainer,
          lessonPlannedCheckBox);
    }
    // If only the CheckBox is absent, id holds the lessonPlannedCheckBox id here, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
