/*
 * Binds the attendance-item layout, a LinearLayout holding two TextViews for an exam name and an
 * exam mark. inflate creates the views and passes the root to bind. bind looks up both ids and
 * returns a binding only when each is present; otherwise it throws with the name of the missing
 * id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examMarkTextView;

  @NonNull
  public final TextView examNameTextView;

  private LayoutAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examMarkTextView, @NonNull TextView examNameTextView) {
    this.rootView = rootView;
    this.examMarkTextView = examMarkTextView;
    this.examNameTextView = examNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result the item root. With the attach flag passed to the
    // inflater, it would return the parent instead, which bind would then try to cast.
    View root = inflater.inflate(R.layout.layout_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The mark is looked up before the name, so a layout missing both reports examMarkTextView.
      id = R.id.examMarkTextView;
      TextView examMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (examMarkTextView == null) {
        break missingId;
      }

      id = R.id.examNameTextView;
      TextView examNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (examNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutAttendanceItemBinding((LinearLayout) rootView, examMarkTextView,
          examNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is built from the resource name of the id stored by the last failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
