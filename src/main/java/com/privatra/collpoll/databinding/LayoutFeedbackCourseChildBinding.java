/*
 * Declares the feedback course child layout's container, status image and title text, the bindable
 * content, faculty and view model values, and factories for R.layout.layout_feedback_course_child.
 * The getters read the protected fields back, while the abstract setters leave storing and any
 * view update to a subclass. Overloads without a component add DataBindingUtil's default one and
 * forward to inflateInternal or the base bind with this layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel;

public abstract class LayoutFeedbackCourseChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * These fields start null, so each getter returns null until its matching setter has run.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mFaculty;

  @Bindable
  protected FeedbackCoursesViewModel mViewModel;

  /**
   * Only three views are passed up here; any other view a subclass binds to stays private to that
   * subclass.
   */
  protected LayoutFeedbackCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentContainer, ImageView statusImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.statusImageView = statusImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setFaculty(@Nullable String faculty);

  @Nullable
  public String getFaculty() {
    return mFaculty;
  }

  public abstract void setViewModel(@Nullable FeedbackCoursesViewModel viewModel);

  @Nullable
  public FeedbackCoursesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFeedbackCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedbackCourseChildBinding>inflateInternal(inflater, R.layout.layout_feedback_course_child, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters until the caller adds it to
    // a container.
    return ViewDataBinding.<LayoutFeedbackCourseChildBinding>inflateInternal(inflater, R.layout.layout_feedback_course_child, null, false, component);
  }

  public static LayoutFeedbackCourseChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackCourseChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_feedback_course_child, because that layout id
    // picks the binding class.
    return (LayoutFeedbackCourseChildBinding)bind(component, view, R.layout.layout_feedback_course_child);
  }
}
