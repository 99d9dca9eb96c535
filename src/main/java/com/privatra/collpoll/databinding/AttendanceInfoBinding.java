/*
 * View binding for the attendance info layout, holding a Button, eight TextViews and the root
 * LinearLayout. The inflate overloads inflate R.layout.attendance_info and hand the root to bind.
 * bind finds each view by id in declaration order and constructs the binding only when none is
 * missing. A missing view ends the search and raises a NullPointerException carrying that view's
 * resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class AttendanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView considerFrom;

  @NonNull
  public final TextView ignoredSessionsCount;

  @NonNull
  public final TextView ignoredSessionsLabel;

  @NonNull
  public final TextView ignoredSessionsNote;

  @NonNull
  public final TextView maxAttendance;

  @NonNull
  public final TextView minAttendance;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView startDate;

  /**
   * Only bind calls this, after every argument has been found, so each public field stays non-null
   * for the binding's lifetime.
   */
  private AttendanceInfoBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView considerFrom, @NonNull TextView ignoredSessionsCount, @NonNull TextView ignoredSessionsLabel,
      @NonNull TextView ignoredSessionsNote, @NonNull TextView maxAttendance, @NonNull TextView minAttendance,
      @NonNull TextView sessionDate, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.considerFrom = considerFrom;
    this.ignoredSessionsCount = ignoredSessionsCount;
    this.ignoredSessionsLabel = ignoredSessionsLabel;
    this.ignoredSessionsNote = ignoredSessionsNote;
    this.maxAttendance = maxAttendance;
    this.minAttendance = minAttendance;
    this.sessionDate = sessionDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, which bind needs. Attaching
    // afterwards with addView keeps that root, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.attendance_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labelled block jumps past the constructor call to the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.closeButton;
      // Each lookup searches the descendants of rootView, and an absent id yields null.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.considerFrom;
      TextView considerFrom = ViewBindings.findChildViewById(rootView, id);
      if (considerFrom == null) {
        break missingId;
      }

      id = R.id.ignoredSessionsCount;
      TextView ignoredSessionsCount = ViewBindings.findChildViewById(rootView, id);
      if (ignoredSessionsCount == null) {
        break missingId;
      }

      id = R.id.ignoredSessionsLabel;
      TextView ignoredSessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ignoredSessionsLabel == null) {
        break missingId;
      }

      id = R.id.ignoredSessionsNote;
      TextView ignoredSessionsNote = ViewBindings.findChildViewById(rootView, id);
      if (ignoredSessionsNote == null) {
        break missingId;
      }

      id = R.id.maxAttendance;
      TextView maxAttendance = ViewBindings.findChildViewById(rootView, id);
      if (maxAttendance == null) {
        break missingId;
      }

      id = R.id.minAttendance;
      TextView minAttendance = ViewBindings.findChildViewById(rootView, id);
      if (minAttendance == null) {
        break missingId;
      }

      id = R.id.sessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another type throws a
      // ClassCastException here.
      return new AttendanceInfoBinding((LinearLayout) rootView, closeButton, considerFrom, ignoredSessionsCount,
          ignoredSessionsLabel, ignoredSessionsNote, maxAttendance, minAttendance, sessionDate, startDate);
    }
    // Example: if maxAttendance is missing, the five lookups before it succeed and the break
    // leaves id at R.id.maxAttendance. The thrown message then ends with id/maxAttendance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
