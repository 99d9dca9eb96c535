/*
 * Binds the prospective student programme selection layout: a RelativeLayout root with a Spinner
 * and a submit Button. inflate builds the view tree and hands it to bind, which finds the two
 * children and constructs the instance. If either is missing, bind throws a NullPointerException
 * naming it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityProspectiveStudentProgrammeSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner prospectiveProgrammeSelectionSpinner;

  @NonNull
  public final Button prospectiveProgrammeSubmitButton;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private ActivityProspectiveStudentProgrammeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner prospectiveProgrammeSelectionSpinner,
      @NonNull Button prospectiveProgrammeSubmitButton) {
    this.rootView = rootView;
    this.prospectiveProgrammeSelectionSpinner = prospectiveProgrammeSelectionSpinner;
    this.prospectiveProgrammeSubmitButton = prospectiveProgrammeSubmitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProspectiveStudentProgrammeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProspectiveStudentProgrammeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself rather than the parent; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prospective_student_programme_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProspectiveStudentProgrammeSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below knows which view was missing.
    int id;
    // A failed lookup breaks out of this labelled block; falling through to the return means both
    // views exist.
    missingId: {
      id = R.id.prospectiveProgrammeSelectionSpinner;
      Spinner prospectiveProgrammeSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveProgrammeSelectionSpinner == null) {
        break missingId;
      }

      // Checked only after the spinner is found, so a layout missing both reports the spinner.
      id = R.id.prospectiveProgrammeSubmitButton;
      Button prospectiveProgrammeSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveProgrammeSubmitButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new ActivityProspectiveStudentProgrammeSelectionBinding((RelativeLayout) rootView,
          prospectiveProgrammeSelectionSpinner, prospectiveProgrammeSubmitButton);
    }
    // getResourceName turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
