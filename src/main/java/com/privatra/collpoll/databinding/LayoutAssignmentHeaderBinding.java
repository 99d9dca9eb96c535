/*
 * Declares the binding for the assignment header layout, exposing eleven views by field: two
 * RelativeLayout groups and nine TextViews for title, course, type, submission type, date, time,
 * group count and the minimum and maximum marks. Instances come from the static inflate methods,
 * which inflate the layout first, or from bind, which wraps a root view already inflated from it.
 * Either way the library builds the concrete subclass, which finds the views and passes them to
 * the protected constructor in its parameter order.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssignmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout assignmentTimingRelativeLayout;

  @NonNull
  public final TextView assignmentTypeTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView groupCountTextView;

  @NonNull
  public final TextView maxMarkTextView;

  @NonNull
  public final TextView minMarkTextView;

  @NonNull
  public final RelativeLayout minMaxMarksRelativeLayout;

  @NonNull
  public final TextView submissionTypeTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nine parameters are TextViews, so a caller that swaps two of them still compiles while the
   * views land in the wrong fields; the views must arrive in exactly this order. _localFieldCount
   * goes straight to the base class.
   */
  protected LayoutAssignmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout assignmentTimingRelativeLayout, TextView assignmentTypeTextView, TextView courseNameTextView,
      TextView dateTextView, TextView groupCountTextView, TextView maxMarkTextView, TextView minMarkTextView,
      RelativeLayout minMaxMarksRelativeLayout, TextView submissionTypeTextView, TextView timeTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentTimingRelativeLayout = assignmentTimingRelativeLayout;
    this.assignmentTypeTextView = assignmentTypeTextView;
    this.courseNameTextView = courseNameTextView;
    this.dateTextView = dateTextView;
    this.groupCountTextView = groupCountTextView;
    this.maxMarkTextView = maxMarkTextView;
    this.minMarkTextView = minMarkTextView;
    this.minMaxMarksRelativeLayout = minMaxMarksRelativeLayout;
    this.submissionTypeTextView = submissionTypeTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Default-component overload. root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutAssignmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_assignment_header and returns the binding the
    // library creates for that layout id.
    return ViewDataBinding.<LayoutAssignmentHeaderBinding>inflateInternal(inflater, R.layout.layout_assignment_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignmentHeaderBinding>inflateInternal(inflater, R.layout.layout_assignment_header, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static LayoutAssignmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssignmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class by the layout id passed here.
    return (LayoutAssignmentHeaderBinding)bind(component, view, R.layout.layout_assignment_header);
  }
}
