/*
 * Typed holder for the staff attendance layout, exposing its ProgressBar and CollPollWebView. The
 * static inflate and bind overloads all resolve R.layout.activity_staff_attendance through
 * ViewDataBinding.inflateInternal or bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityStaffAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CollPollWebView staffAttendanceWebView;

  /**
   * The views arrive already found in the inflated tree, in the order loading bar, then web view.
   */
  protected ActivityStaffAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, CollPollWebView staffAttendanceWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.staffAttendanceWebView = staffAttendanceWebView;
  }

  @NonNull
  public static ActivityStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffAttendanceBinding>inflateInternal(inflater, R.layout.activity_staff_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityStaffAttendanceBinding>inflateInternal(inflater, R.layout.activity_staff_attendance, null, false, component);
  }

  public static ActivityStaffAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_staff_attendance.
    return (ActivityStaffAttendanceBinding)bind(component, view, R.layout.activity_staff_attendance);
  }
}
