/*
 * Abstract binding for the class information screen: a nested scroll view holding five included
 * section layouts. Each section is exposed as its own child binding rather than as a plain view.
 * Static inflate overloads without a component fall through to the ones that take
 * DataBindingUtil's default component, and those inflate the layout resource via ViewDataBinding.
 * Bind wraps a view that already contains this layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutClassInformationBinding extends ViewDataBinding {
  /**
   * Child binding for the included description section, so callers reach that section's views
   * through this object.
   */
  @NonNull
  public final CourseWorkDescriptionContainerBinding descriptionContainer;

  @NonNull
  public final CourseWorkLessonPlannedContainerBinding lessonPlannedContainer;

  @NonNull
  public final CourseWorkLiveContainerBinding liveContainer;

  /**
   * Root of the layout, which the implementation takes from slot 0 of the mapped bindings.
   */
  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final CourseWorkTitleContainerBinding titleContainer;

  @NonNull
  public final CourseWorkTloContainerBinding tloContainer;

  /**
   * Stores the child bindings and the scroll view as received. The base constructor must run first
   * with the component, root and local field count.
   */
  protected LayoutClassInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CourseWorkDescriptionContainerBinding descriptionContainer,
      CourseWorkLessonPlannedContainerBinding lessonPlannedContainer,
      CourseWorkLiveContainerBinding liveContainer, NestedScrollView parentScrollView,
      CourseWorkTitleContainerBinding titleContainer, CourseWorkTloContainerBinding tloContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.lessonPlannedContainer = lessonPlannedContainer;
    this.liveContainer = liveContainer;
    this.parentScrollView = parentScrollView;
    this.titleContainer = titleContainer;
    this.tloContainer = tloContainer;
  }

  @NonNull
  public static LayoutClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, because the component overload passes a null parent and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassInformationBinding>inflateInternal(inflater, R.layout.layout_class_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassInformationBinding>inflateInternal(inflater, R.layout.layout_class_information, null, false, component);
  }

  public static LayoutClassInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the existing binding for this layout resource on the given view and casts it to
    // this type.
    return (LayoutClassInformationBinding)bind(component, view, R.layout.layout_class_information);
  }
}
