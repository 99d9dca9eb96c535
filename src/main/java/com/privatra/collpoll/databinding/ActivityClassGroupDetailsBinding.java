/*
 * Exposes the activity_class_group_details layout as typed fields: three text views for the class,
 * course and faculty names, and six linear-layout containers for assignments, course work,
 * discussions, quizzes, resources and students. Views reach the fields only through the protected
 * constructor, which a concrete subclass calls after locating them. The inflate and bind overloads
 * share one pattern: the short forms add DataBindingUtil's default component and forward to the
 * long forms, which call into ViewDataBinding with this layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityClassGroupDetailsBinding extends ViewDataBinding {
  /**
   * The container fields are final, so once bound they always point at the same views; callers
   * change a container's children rather than the container itself.
   */
  @NonNull
  public final LinearLayout assignmentsContainer;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout courseWorkContainer;

  @NonNull
  public final LinearLayout discussionsContainer;

  @NonNull
  public final TextView facultyNameTextView;

  @NonNull
  public final LinearLayout quizzesContainer;

  @NonNull
  public final LinearLayout resourcesContainer;

  @NonNull
  public final LinearLayout studentsContainer;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its per-field listener
   * storage from it.
   */
  protected ActivityClassGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout assignmentsContainer, TextView classNameTextView, TextView courseNameTextView,
      LinearLayout courseWorkContainer, LinearLayout discussionsContainer, TextView facultyNameTextView,
      LinearLayout quizzesContainer, LinearLayout resourcesContainer, LinearLayout studentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentsContainer = assignmentsContainer;
    this.classNameTextView = classNameTextView;
    this.courseNameTextView = courseNameTextView;
    this.courseWorkContainer = courseWorkContainer;
    this.discussionsContainer = discussionsContainer;
    this.facultyNameTextView = facultyNameTextView;
    this.quizzesContainer = quizzesContainer;
    this.resourcesContainer = resourcesContainer;
    this.studentsContainer = studentsContainer;
  }

  @NonNull
  public static ActivityClassGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps the four-argument overload as the single place where inflation is tied to
    // the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassGroupDetailsBinding>inflateInternal(inflater, R.layout.activity_class_group_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityClassGroupDetailsBinding>inflateInternal(inflater, R.layout.activity_class_group_details, null, false, component);
  }

  public static ActivityClassGroupDetailsBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_class_group_details, and fills in the default
    // component for the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that the runtime creates or finds for this view, cast to this type.
    return (ActivityClassGroupDetailsBinding)bind(component, view, R.layout.activity_class_group_details);
  }
}
