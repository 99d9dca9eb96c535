/*
 * Declares the typed handle for the course outcome row: a container and a selection checkbox
 * exposed as public views, plus five bindable values (selection flag, code, description, level and
 * a SingleSelectionViewModel). The setters are abstract, so a concrete subclass decides how each
 * value reaches the views. The getters return the stored fields. The static inflate and bind
 * overloads all resolve through the data binding library with R.layout.layout_course_outcome,
 * using the default component when none is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel;

public abstract class LayoutCourseOutcomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final CheckBox selectionStatusCheckBox;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the subclass has to unbox it
   * before use.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mCode;

  @Bindable
  protected String mDescription;

  @Bindable
  protected SingleSelectionViewModel mViewModel;

  @Bindable
  protected String mLevel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected LayoutCourseOutcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentContainer, CheckBox selectionStatusCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.selectionStatusCheckBox = selectionStatusCheckBox;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setViewModel(@Nullable SingleSelectionViewModel viewModel);

  @Nullable
  public SingleSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLevel(@Nullable String level);

  @Nullable
  public String getLevel() {
    return mLevel;
  }

  @NonNull
  public static LayoutCourseOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so this and the other
    // overloads produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutCourseOutcomeBinding>inflateInternal(inflater, R.layout.layout_course_outcome, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCourseOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseOutcomeBinding>inflateInternal(inflater, R.layout.layout_course_outcome, root, attachToRoot, component);
  }

  public static LayoutCourseOutcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseOutcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_course_outcome for the cast to this type to hold.
    return (LayoutCourseOutcomeBinding)bind(component, view, R.layout.layout_course_outcome);
  }
}
