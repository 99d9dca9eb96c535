/*
 * Wraps an inflated session switch layout, a RelativeLayout holding a single SwitchCompat exposed
 * as takeAttendanceSwitch. Every inflation path ends in bind, which requires that switch to be
 * present below the root.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSessionSingleSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat takeAttendanceSwitch;

  private LayoutSessionSingleSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat takeAttendanceSwitch) {
    this.rootView = rootView;
    this.takeAttendanceSwitch = takeAttendanceSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionSingleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionSingleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so a
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_session_single_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionSingleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit: a missing switch leaves id set
    // to take_attendance_switch, which becomes the NullPointerException message, while a found
    // switch under a non-RelativeLayout root fails at the cast instead.
    missingId: {
      id = R.id.take_attendance_switch;
      SwitchCompat takeAttendanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (takeAttendanceSwitch == null) {
        break missingId;
      }

      return new LayoutSessionSingleSwitchBinding((RelativeLayout) rootView, takeAttendanceSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
