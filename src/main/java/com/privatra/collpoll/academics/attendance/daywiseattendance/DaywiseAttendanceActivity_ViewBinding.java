/*
 * Wires DaywiseAttendanceActivity's annotated view fields and its spinner selection handler to the
 * views of its layout, and undoes that wiring. The constructor resolves each id from a root view
 * and writes the result straight into the activity's fields; because those fields are written from
 * another class, they cannot be private. The month spinner is also kept in a field of its own, so
 * that unbind can detach the selection listener the constructor installs. unbind may run only once
 * per binding.
 */
package com.privatra.collpoll.academics.attendance.daywiseattendance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class DaywiseAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DaywiseAttendanceActivity target;

  /**
   * Kept only so that unbind can remove the selection listener installed in the constructor.
   */
  private View monthSelectionSpinnerView;

  @UiThread
  public DaywiseAttendanceActivity_ViewBinding(DaywiseAttendanceActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found within the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaywiseAttendanceActivity_ViewBinding(final DaywiseAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description names the field, and ButterKnife puts it in the exception raised when the
    // id is missing or the view has the wrong type.
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
    target.monthSelectionLinearLayout = Utils.findRequiredViewAsType(source, R.id.monthSelectionLinearLayout, "field 'monthSelectionLinearLayout'", LinearLayout.class);
    // Fetched untyped first, so the same view can be cast into the field and also given the
    // selection listener.
    view = Utils.findRequiredView(source, R.id.monthSelectionSpinner, "field 'monthSelectionSpinner' and method 'onMonthSelected'");
    target.monthSelectionSpinner = Utils.castView(view, R.id.monthSelectionSpinner, "field 'monthSelectionSpinner'", Spinner.class);
    monthSelectionSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Only parent and position are forwarded; the selected row view and the id are dropped.
        target.onMonthSelected(parent, position);
      }

      // An empty selection changes nothing, so the current filter stays in place.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.lastUpdatedTextView = Utils.findRequiredViewAsType(source, R.id.lastUpdatedTextView, "field 'lastUpdatedTextView'", TextView.class);
    target.attendanceListView = Utils.findRequiredViewAsType(source, R.id.daywiseAttendanceListView, "field 'attendanceListView'", ListView.class);
    target.academicStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.academicStatusLinearLayout, "field 'academicStatusLinearLayout'", LinearLayout.class);
    target.presentHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.presentHeaderLinearLayout, "field 'presentHeaderLinearLayout'", LinearLayout.class);
    target.absentHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.absentHeaderLinearLayout, "field 'absentHeaderLinearLayout'", LinearLayout.class);
    target.leaveHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.leaveHeaderLinearLayout, "field 'leaveHeaderLinearLayout'", LinearLayout.class);
    target.presentCountTextView = Utils.findRequiredViewAsType(source, R.id.presentCountTextView, "field 'presentCountTextView'", TextView.class);
    target.absentCountTextView = Utils.findRequiredViewAsType(source, R.id.absentCountTextView, "field 'absentCountTextView'", TextView.class);
    target.leaveCountTextView = Utils.findRequiredViewAsType(source, R.id.leaveCountTextView, "field 'leaveCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaywiseAttendanceActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references stops the activity object from holding its views after
    // unbinding.
    target.noPostsTextView = null;
    target.monthSelectionLinearLayout = null;
    target.monthSelectionSpinner = null;
    target.lastUpdatedTextView = null;
    target.attendanceListView = null;
    target.academicStatusLinearLayout = null;
    target.presentHeaderLinearLayout = null;
    target.absentHeaderLinearLayout = null;
    target.leaveHeaderLinearLayout = null;
    target.presentCountTextView = null;
    target.absentCountTextView = null;
    target.leaveCountTextView = null;

    ((AdapterView<?>) monthSelectionSpinnerView).setOnItemSelectedListener(null);
    monthSelectionSpinnerView = null;
  }
}
