/*
 * Typed holder for the staff attendance scanner layout, which exposes no views. The inflate and
 * bind overloads only choose a parent, an attach flag and a component, then pass
 * R.layout.activity_staff_attendance_scanner to ViewDataBinding.inflateInternal or bind. Missing
 * components default to DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityStaffAttendanceScannerBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because nothing in this layout is exposed as a field.
   */
  protected ActivityStaffAttendanceScannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStaffAttendanceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root gives layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffAttendanceScannerBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffAttendanceScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityStaffAttendanceScannerBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_scanner, null, false, component);
  }

  public static ActivityStaffAttendanceScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffAttendanceScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_staff_attendance_scanner.
    return (ActivityStaffAttendanceScannerBinding)bind(component, view, R.layout.activity_staff_attendance_scanner);
  }
}
