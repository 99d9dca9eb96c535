/*
 * View binding for the classroom calendar dialog layout, holding the LinearLayout root, a frame
 * layout, and cancel and submit buttons. Both inflate overloads inflate the layout without
 * attaching, optionally add the root to the parent, and pass it to bind. bind resolves the three
 * children by id and throws if any is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutClassroomCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarLinearLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  private LayoutClassroomCalendarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarLinearLayout, @NonNull Button cancelButton,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.calendarLinearLayout = calendarLinearLayout;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassroomCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassroomCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so bind receives the layout's own root
    // view. The flag only decides whether the root is then added to the parent.
    View root = inflater.inflate(R.layout.layout_classroom_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassroomCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if cancelButton is absent, calendarLinearLayout was already found and the
    // message names cancelButton.
    missingId: {
      id = R.id.calendarLinearLayout;
      FrameLayout calendarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new LayoutClassroomCalendarDialogBinding((LinearLayout) rootView, calendarLinearLayout,
          cancelButton, submitButton);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
