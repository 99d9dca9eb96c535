/*
 * Attaches the class overview fragment's fields to the views of its layout and connects clicks and
 * spinner selections to its handler methods. The constructor looks up each id once, casts it to
 * the field's type, and keeps the views that got listeners in private fields so that unbind can
 * detach them later. unbind clears every field and listener and throws if it is called a second
 * time.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ClassOverviewFragment_ViewBinding implements Unbinder {
  private ClassOverviewFragment target;

  /**
   * Each of these view fields is kept only so that unbind can detach the listener set on that
   * view.
   */
  private View editClassView;

  private View classDateView;

  private View classTimeView;

  private View allPresentView;

  private View allAbsentView;

  private View proceedView;

  private View filterIconView;

  /**
   * Expects the fragment's inflated root as source; a missing id or a wrong view type fails here,
   * with the field or method named in the message.
   */
  @UiThread
  public ClassOverviewFragment_ViewBinding(final ClassOverviewFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener; the private fields above keep the lasting
    // references.
    View view;
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
    // Views that are both fields and click targets are looked up once and then cast, so the same
    // instance is stored and receives the listener.
    view = Utils.findRequiredView(source, R.id.editClassButton, "field 'editClassButton' and method 'onEditClick'");
    target.editClassButton = Utils.castView(view, R.id.editClassButton, "field 'editClassButton'", Button.class);
    editClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    // A date selection calls onDateSelected with no arguments, while the time spinner below passes
    // the selected position.
    view = Utils.findRequiredView(source, R.id.classDateAppCompatSpinner, "field 'classDateAppCompatSpinner' and method 'onDateSelected'");
    target.classDateAppCompatSpinner = Utils.castView(view, R.id.classDateAppCompatSpinner, "field 'classDateAppCompatSpinner'", AppCompatSpinner.class);
    classDateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onDateSelected();
      }

      // A cleared selection triggers nothing. Android spinners also report their initial selection
      // once laid out, so onItemSelected can fire before any user action.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.classTimeAppCompatSpinner, "field 'classTimeAppCompatSpinner' and method 'onTimeSelected'");
    target.classTimeAppCompatSpinner = Utils.castView(view, R.id.classTimeAppCompatSpinner, "field 'classTimeAppCompatSpinner'", AppCompatSpinner.class);
    classTimeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onTimeSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Views without handlers use findRequiredViewAsType, which looks up and casts in one step.
    target.classAttendanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.classAttendanceRecyclerView, "field 'classAttendanceRecyclerView'", RecyclerView.class);
    target.presentAbsentRadioGroup = Utils.findRequiredViewAsType(source, R.id.presentAbsentRadioGroup, "field 'presentAbsentRadioGroup'", RadioGroup.class);
    // Both radio buttons share OnPresentAbsentClick and pass the tapped view, so the handler can
    // tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.allPresentRadioButton, "field 'allPresentButton' and method 'OnPresentAbsentClick'");
    target.allPresentButton = Utils.castView(view, R.id.allPresentRadioButton, "field 'allPresentButton'", RadioButton.class);
    allPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPresentAbsentClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allAbsentRadioButton, "field 'allAbsentButton' and method 'OnPresentAbsentClick'");
    target.allAbsentButton = Utils.castView(view, R.id.allAbsentRadioButton, "field 'allAbsentButton'", RadioButton.class);
    allAbsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPresentAbsentClick(v);
      }
    });
    target.studentNameSearchView = Utils.findRequiredViewAsType(source, R.id.studentNameSearchView, "field 'studentNameSearchView'", SearchView.class);
    target.markAllAsTextView = Utils.findRequiredViewAsType(source, R.id.markAllAsTextView, "field 'markAllAsTextView'", TextView.class);
    target.errorMessageRelativeLayout = Utils.findRequiredViewAsType(source, R.id.errorMessageRelativeLayout, "field 'errorMessageRelativeLayout'", RelativeLayout.class);
    target.attendanceTakingLinearLayout = Utils.findRequiredViewAsType(source, R.id.attendanceTakingLinearLayout, "field 'attendanceTakingLinearLayout'", LinearLayout.class);
    target.footerLinearLayout = Utils.findRequiredViewAsType(source, R.id.attendanceActionFooterLayout, "field 'footerLinearLayout'", LinearLayout.class);
    // The proceed view in the layout is stored in the submitTextView field, and tapping it calls
    // onProceedClick.
    view = Utils.findRequiredView(source, R.id.attendanceProceedTextView, "field 'submitTextView' and method 'onProceedClick'");
    target.submitTextView = Utils.castView(view, R.id.attendanceProceedTextView, "field 'submitTextView'", TextView.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceedClick();
      }
    });
    // The field binds to the attendanceClassSummaryTextView id, not to attendanceSummaryTextView.
    target.attendanceSummaryTextView = Utils.findRequiredViewAsType(source, R.id.attendanceClassSummaryTextView, "field 'attendanceSummaryTextView'", TextView.class);
    target.offlineStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.offlineStatusLinearLayout, "field 'offlineStatusLinearLayout'", LinearLayout.class);
    target.offlineStatusTextView = Utils.findRequiredViewAsType(source, R.id.offlineStatusTextView, "field 'offlineStatusTextView'", TextView.class);
    target.lastSyncTextView = Utils.findRequiredViewAsType(source, R.id.lastSyncTextView, "field 'lastSyncTextView'", TextView.class);
    target.lateAttendanceStatusTextView = Utils.findRequiredViewAsType(source, R.id.lateAttendanceStatusTextView, "field 'lateAttendanceStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterIconContainer, "field 'filterIconContainer' and method 'onFilterClick'");
    target.filterIconContainer = Utils.castView(view, R.id.filterIconContainer, "field 'filterIconContainer'", FrameLayout.class);
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
  }

  /**
   * Clears target first so that a later call throws, then nulls every field so the fragment stops
   * referring to views that are being destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageTextView = null;
    target.editClassButton = null;
    target.classDateAppCompatSpinner = null;
    target.classTimeAppCompatSpinner = null;
    target.classAttendanceRecyclerView = null;
    target.presentAbsentRadioGroup = null;
    target.allPresentButton = null;
    target.allAbsentButton = null;
    target.studentNameSearchView = null;
    target.markAllAsTextView = null;
    target.errorMessageRelativeLayout = null;
    target.attendanceTakingLinearLayout = null;
    target.footerLinearLayout = null;
    target.submitTextView = null;
    target.attendanceSummaryTextView = null;
    target.offlineStatusLinearLayout = null;
    target.offlineStatusTextView = null;
    target.lastSyncTextView = null;
    target.lateAttendanceStatusTextView = null;
    target.filterIconContainer = null;

    // Only the views that received a listener were kept, so these seven are the ones detached.
    editClassView.setOnClickListener(null);
    editClassView = null;
    ((AdapterView<?>) classDateView).setOnItemSelectedListener(null);
    classDateView = null;
    ((AdapterView<?>) classTimeView).setOnItemSelectedListener(null);
    classTimeView = null;
    allPresentView.setOnClickListener(null);
    allPresentView = null;
    allAbsentView.setOnClickListener(null);
    allAbsentView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
