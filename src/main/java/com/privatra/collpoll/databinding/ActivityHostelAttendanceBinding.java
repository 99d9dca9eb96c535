/*
 * Declares the binding for activity_hostel_attendance: a web view, a progress bar and one bindable
 * boolean, isLoading, that the layout reads. The concrete subclass implements setIsLoading to
 * store the value and schedule a rebind, while getIsLoading only returns the stored field. The
 * static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.activity_hostel_attendance, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityHostelAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final CollPollWebView contentWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @Bindable
  protected boolean mIsLoading;

  protected ActivityHostelAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollPollWebView contentWebView, ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWebView = contentWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  /**
   * Abstract so the subclass can set dirty flags and notify listeners alongside storing the value.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityHostelAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHostelAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHostelAttendanceBinding>inflateInternal(inflater, R.layout.activity_hostel_attendance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHostelAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityHostelAttendanceBinding>inflateInternal(inflater, R.layout.activity_hostel_attendance, null, false, component);
  }

  public static ActivityHostelAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from R.layout.activity_hostel_attendance.
    return (ActivityHostelAttendanceBinding)bind(component, view, R.layout.activity_hostel_attendance);
  }
}
