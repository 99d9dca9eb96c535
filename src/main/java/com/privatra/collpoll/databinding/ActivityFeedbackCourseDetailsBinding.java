/*
 * Holds typed references to the views of the course-details feedback layout, plus two bindable
 * strings, name and type, whose setters a concrete subclass supplies. Callers get an instance in
 * one of two ways: inflate builds the view tree from R.layout.activity_feedback_course_details,
 * and bind wraps a view tree that already exists. The one- and two-argument forms pass
 * DataBindingUtil's default component to the deprecated forms that take a component explicitly.
 * Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFeedbackCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher actionsContainer;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView facultyNameTextView;

  @NonNull
  public final RelativeLayout feedbackQuestionContainer;

  @NonNull
  public final SwipeRefreshLayout feedbackTemplateSwipeRefreshLayout;

  @NonNull
  public final ViewPager feedbackViewPager;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout questionsContainer;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TabLayout sectionsTabLayout;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView submitTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Backing value for getName, written by the subclass's setName. It is null until a name is set.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mType;

  /**
   * Stores each view exactly as passed. The subclass supplies them positionally in this parameter
   * order, so changing the order here means changing the subclass call to match. _localFieldCount
   * goes to ViewDataBinding for tracking observable fields.
   */
  protected ActivityFeedbackCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewSwitcher actionsContainer, LinearLayout detailsContainer,
      TextView endTimeTextView, RelativeLayout errorContainer, ImageView errorImageView,
      TextView facultyNameTextView, RelativeLayout feedbackQuestionContainer,
      SwipeRefreshLayout feedbackTemplateSwipeRefreshLayout, ViewPager feedbackViewPager,
      MaterialCardView headerCardView, RelativeLayout headerContainer,
      RelativeLayout questionsContainer, TextView saveTextView, TabLayout sectionsTabLayout,
      ImageView statusImageView, TextView submitTextView, TextView titleTextView,
      ImageView typeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.detailsContainer = detailsContainer;
    this.endTimeTextView = endTimeTextView;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.facultyNameTextView = facultyNameTextView;
    this.feedbackQuestionContainer = feedbackQuestionContainer;
    this.feedbackTemplateSwipeRefreshLayout = feedbackTemplateSwipeRefreshLayout;
    this.feedbackViewPager = feedbackViewPager;
    this.headerCardView = headerCardView;
    this.headerContainer = headerContainer;
    this.questionsContainer = questionsContainer;
    this.saveTextView = saveTextView;
    this.sectionsTabLayout = sectionsTabLayout;
    this.statusImageView = statusImageView;
    this.submitTextView = submitTextView;
    this.titleTextView = titleTextView;
    this.typeImageView = typeImageView;
  }

  /**
   * Implementations store into mName and schedule a rebind. getName reads the field directly, so
   * it shows the last value set even before the rebind has pushed it to a view.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Same contract as setName, backed by mType, which getType returns as stored.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater does not apply
   * layout parameters to the root from any parent.
   */
  @NonNull
  public static ActivityFeedbackCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters; attachToRoot decides whether the inflated tree is also
   * added to it.
   */
  @NonNull
  public static ActivityFeedbackCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityFeedbackCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_feedback_course_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<ActivityFeedbackCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_feedback_course_details, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated rather than inflating a new one.
   */
  public static ActivityFeedbackCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackCourseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was built from activity_feedback_course_details, so that the
    // binding returned for this layout id is of this class.
    return (ActivityFeedbackCourseDetailsBinding)bind(component, view, R.layout.activity_feedback_course_details);
  }
}
