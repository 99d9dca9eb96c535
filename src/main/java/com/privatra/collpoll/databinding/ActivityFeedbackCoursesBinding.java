/*
 * Holds typed references to five views of the feedback courses layout: a course list, a submit
 * text view, an error container with its image, and the swipe-refresh layout the subclass takes
 * from slot 0. It declares no bindable variables, so it only gives access to views. inflate builds
 * the tree from R.layout.activity_feedback_courses and bind wraps an existing one. The shorter
 * overloads supply DataBindingUtil's default component and delegate to the deprecated forms that
 * take a component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityFeedbackCoursesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView coursesRecyclerView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final SwipeRefreshLayout feedbackCoursesSwipeRefreshLayout;

  @NonNull
  public final TextView submitTextView;

  /**
   * Stores the views exactly as passed; the subclass supplies them positionally in this parameter
   * order.
   */
  protected ActivityFeedbackCoursesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView coursesRecyclerView, RelativeLayout errorContainer,
      ImageView errorImageView, SwipeRefreshLayout feedbackCoursesSwipeRefreshLayout,
      TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesRecyclerView = coursesRecyclerView;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.feedbackCoursesSwipeRefreshLayout = feedbackCoursesSwipeRefreshLayout;
    this.submitTextView = submitTextView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityFeedbackCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters; attachToRoot decides whether the tree is also added to
   * it.
   */
  @NonNull
  public static ActivityFeedbackCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feedback_courses and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<ActivityFeedbackCoursesBinding>inflateInternal(inflater, R.layout.activity_feedback_courses, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackCoursesBinding>inflateInternal(inflater, R.layout.activity_feedback_courses, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one.
   */
  public static ActivityFeedbackCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackCoursesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was built from activity_feedback_courses.
    return (ActivityFeedbackCoursesBinding)bind(component, view, R.layout.activity_feedback_courses);
  }
}
