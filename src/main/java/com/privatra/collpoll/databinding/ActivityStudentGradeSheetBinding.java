/*
 * Exposes the views of the student grade sheet layout: a swipe-to-refresh wrapper, a list of grade
 * sheets and an error container with its image. The static bind and inflate overloads pass
 * R.layout.activity_student_grade_sheet to the base class helpers and cast the result to this
 * type. Overloads without a component pass the default component.
 * ActivityStudentGradeSheetBindingImpl locates the views and fills the final fields through the
 * protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityStudentGradeSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView gradeSheetsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout studentGradeSheetsSwipeRefreshLayout;

  /**
   * The parameter order must match the casts in ActivityStudentGradeSheetBindingImpl, which pulls
   * each view from its bindings array by slot index.
   */
  protected ActivityStudentGradeSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorContainer, ImageView errorImageView,
      RecyclerView gradeSheetsRecyclerView,
      SwipeRefreshLayout studentGradeSheetsSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.gradeSheetsRecyclerView = gradeSheetsRecyclerView;
    this.studentGradeSheetsSwipeRefreshLayout = studentGradeSheetsSwipeRefreshLayout;
  }

  /**
   * Use this when the view was inflated by other means; it must be the root of
   * activity_student_grade_sheet.
   */
  public static ActivityStudentGradeSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentGradeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityStudentGradeSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityStudentGradeSheetBinding)bind(bindingComponent, view, R.layout.activity_student_grade_sheet);
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStudentGradeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; passing false still lets a
    // non-null root supply layout parameters without adding the view.
    return (ActivityStudentGradeSheetBinding)inflateInternal(inflater, R.layout.activity_student_grade_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStudentGradeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStudentGradeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and the caller adds it to the screen.
    return (ActivityStudentGradeSheetBinding)inflateInternal(inflater, R.layout.activity_student_grade_sheet, null, false, bindingComponent);
  }
}
