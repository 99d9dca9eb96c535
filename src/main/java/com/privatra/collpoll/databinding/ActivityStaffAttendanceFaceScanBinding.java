/*
 * Typed holder for the staff face-scan layout, exposing its FrameLayout, contentFrameLayout. The
 * inflate and bind overloads pass R.layout.activity_staff_attendance_face_scan to
 * ViewDataBinding.inflateInternal or bind. Variants without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityStaffAttendanceFaceScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * The subclass supplies the FrameLayout it found in the inflated view tree.
   */
  protected ActivityStaffAttendanceFaceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
  }

  @NonNull
  public static ActivityStaffAttendanceFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffAttendanceFaceScanBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_face_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffAttendanceFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityStaffAttendanceFaceScanBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_face_scan, null, false, component);
  }

  public static ActivityStaffAttendanceFaceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffAttendanceFaceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_staff_attendance_face_scan.
    return (ActivityStaffAttendanceFaceScanBinding)bind(component, view, R.layout.activity_staff_attendance_face_scan);
  }
}
