/*
 * Typed handle for the exam listing layout, whose only exposed view is a FrameLayout container.
 * The static factories inflate R.layout.activity_exam_listing, or wrap an existing view, through
 * the data-binding library. The library returns the generated subclass, which fills
 * parentContainer through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityExamListingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * _localFieldCount is the number of observable fields that the base class tracks for this
   * binding.
   */
  protected ActivityExamListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  /**
   * Wraps an already inflated view using the app-wide default binding component.
   */
  public static ActivityExamListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamListingBinding>inflateInternal(inflater, R.layout.activity_exam_listing, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamListingBinding>inflateInternal(inflater, R.layout.activity_exam_listing, root, attachToRoot, component);
  }

  /**
   * Casts the library's general binding result to this type; the component is passed through as
   * given.
   */
  @Deprecated
  public static ActivityExamListingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExamListingBinding)bind(component, view, R.layout.activity_exam_listing);
  }
}
