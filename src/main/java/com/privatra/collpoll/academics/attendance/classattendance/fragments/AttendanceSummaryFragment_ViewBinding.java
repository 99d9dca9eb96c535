/*
 * Connects the summary fragment's fields to views in its inflated layout and routes the submit and
 * redo taps to onSubmitClick and onRedoClick. unbind reverses every step and may run only once.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AttendanceSummaryFragment_ViewBinding implements Unbinder {
  private AttendanceSummaryFragment target;

  private View submitView;

  private View redoView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an error built
   * from the description string naming the field or method.
   */
  @UiThread
  public AttendanceSummaryFragment_ViewBinding(final AttendanceSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.attendanceSummaryHeaderTextView = Utils.findRequiredViewAsType(source, R.id.attendanceSummaryHeaderTextView, "field 'attendanceSummaryHeaderTextView'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.attendanceSummaryTextView, "field 'summaryTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.attendanceStatusTextView, "field 'statusTextView'", TextView.class);
    target.markedOnTextView = Utils.findRequiredViewAsType(source, R.id.markedOnTextView, "field 'markedOnTextView'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.attendanceStatusContainer, "field 'statusContainer'", RelativeLayout.class);
    target.footerLinearLayout = Utils.findRequiredViewAsType(source, R.id.attendanceActionFooterLayout, "field 'footerLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.attendanceSubmitTextView, "method 'onSubmitClick'");
    submitView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so one quick double tap starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendanceRedoTextView, "method 'onRedoClick'");
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceSummaryFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendanceSummaryHeaderTextView = null;
    target.summaryTextView = null;
    target.statusTextView = null;
    target.markedOnTextView = null;
    target.statusContainer = null;
    target.footerLinearLayout = null;

    // The listener objects reference the fragment, so removing them stops the views from holding
    // it.
    submitView.setOnClickListener(null);
    submitView = null;
    redoView.setOnClickListener(null);
    redoView = null;
  }
}
