/*
 * Holds the views of layout_attendance_tests: a RelativeLayout root with two TextViews for a
 * test's mark and name. Both inflate overloads create the root and pass it to bind. bind finds
 * each child by id and builds the holder only when both are found, so a returned instance never
 * has a null field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAttendanceTestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView testMarkTextView;

  @NonNull
  public final TextView testNameTextView;

  private LayoutAttendanceTestsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView testMarkTextView, @NonNull TextView testNameTextView) {
    this.rootView = rootView;
    this.testMarkTextView = testMarkTextView;
    this.testNameTextView = testNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceTestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The two lookups run in a fixed order. If both children are absent, the exception names
    // testMarkTextView, because that check breaks out first.
    missingId: {
      id = R.id.testMarkTextView;
      TextView testMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (testMarkTextView == null) {
        break missingId;
      }

      id = R.id.testNameTextView;
      TextView testNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (testNameTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed. A root of another type
      // would throw ClassCastException here.
      return new LayoutAttendanceTestsBinding((RelativeLayout) rootView, testMarkTextView,
          testNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
