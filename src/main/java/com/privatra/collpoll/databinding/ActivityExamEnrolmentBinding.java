/*
 * Declares the typed handle for the exam enrolment layout: a progress bar and a web view exposed
 * as final fields, plus static factories that either inflate the layout or wrap an already
 * inflated view. Every factory ends in the data-binding library's inflateInternal or bind with
 * R.layout.activity_exam_enrolment. The concrete subclass that the library returns fills the
 * fields through the protected constructor.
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

/**
 * Abstract because a generated subclass assigns the fields; callers get instances only from the
 * static factories.
 */
public abstract class ActivityExamEnrolmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CollPollWebView staffAttendanceWebView;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityExamEnrolmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, CollPollWebView staffAttendanceWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.staffAttendanceWebView = staffAttendanceWebView;
  }

  /**
   * Wraps an already inflated view of this layout, using the app-wide default component.
   */
  public static ActivityExamEnrolmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static ActivityExamEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamEnrolmentBinding>inflateInternal(inflater, R.layout.activity_exam_enrolment, null, false, component);
  }

  /**
   * Passes root and attachToRoot straight to the library's inflation of this layout.
   */
  @Deprecated
  @NonNull
  public static ActivityExamEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamEnrolmentBinding>inflateInternal(inflater, R.layout.activity_exam_enrolment, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityExamEnrolmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExamEnrolmentBinding)bind(component, view, R.layout.activity_exam_enrolment);
  }
}
