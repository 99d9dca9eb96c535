/*
 * Declares the student card binding: eight public view references, one bindable ParentStudentDto,
 * and static factories that inflate or bind layout_student_card. setStudent is abstract, so the
 * concrete subclass stores the student and schedules the view update. getStudent returns whatever
 * was last stored, which is null until setStudent runs.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.parent.dto.ParentStudentDto;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Each instance belongs to one inflated card, so every card in a list needs its own binding.
 */
public abstract class LayoutStudentCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final View sectionDivider;

  /**
   * CircularImageView comes from the imported third-party library. In the concrete subclass it
   * receives the profile picture through User.loadImage.
   */
  @NonNull
  public final CircularImageView studentIconImageView;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final TextView studentProgrammeName;

  @NonNull
  public final TextView studentRegIdTextView;

  /**
   * The concrete subclass controls only this view's visibility, from the student's active flag,
   * and never its image.
   */
  @NonNull
  public final ImageView studentStatusImageView;

  /**
   * The concrete subclass treats a null student like a student whose fields are all null, so every
   * bound text view is hidden.
   */
  @Bindable
  protected ParentStudentDto mStudent;

  /**
   * The view arguments are stored exactly as passed, in field order, and _localFieldCount is
   * passed to the base class unchanged.
   */
  protected LayoutStudentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentConstraintLayout, LinearLayout parentLinearLayout, View sectionDivider,
      CircularImageView studentIconImageView, TextView studentNameTextView,
      TextView studentProgrammeName, TextView studentRegIdTextView,
      ImageView studentStatusImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentConstraintLayout = parentConstraintLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.sectionDivider = sectionDivider;
    this.studentIconImageView = studentIconImageView;
    this.studentNameTextView = studentNameTextView;
    this.studentProgrammeName = studentProgrammeName;
    this.studentRegIdTextView = studentRegIdTextView;
    this.studentStatusImageView = studentStatusImageView;
  }

  /**
   * A null argument is allowed; implementations store it and request a rebind.
   */
  public abstract void setStudent(@Nullable ParentStudentDto Student);

  @Nullable
  public ParentStudentDto getStudent() {
    return mStudent;
  }

  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated, and the generic call returns this binding
    // type directly.
    return ViewDataBinding.<LayoutStudentCardBinding>inflateInternal(inflater, R.layout.layout_student_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<LayoutStudentCardBinding>inflateInternal(inflater, R.layout.layout_student_card, null, false, component);
  }

  public static LayoutStudentCardBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the same default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutStudentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for layout_student_card producing this binding type.
    return (LayoutStudentCardBinding)bind(component, view, R.layout.layout_student_card);
  }
}
