/*
 * Holds direct references to the views of the attendance summary layout, so callers reach them
 * without repeated id lookups. Both inflate methods inflate the layout and hand the root to bind.
 * bind resolves each required child by id in a fixed order and builds the instance only when all
 * twelve are present. If any lookup fails, bind throws a NullPointerException naming the resource
 * of the first missing id, so a layout that drops or renames one of these views fails at bind time
 * rather than later.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * A view binding class for the layout: layout/fragment_attendance_summary.xml
*/
public final class FragmentAttendanceSummaryBinding implements ViewBinding {
  /**
   * The root view, exposed only through getRoot. bind casts the passed view to RelativeLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout attendanceActionFooterLayout;

  @NonNull
  public final TextView attendanceRedoTextView;

  @NonNull
  public final RelativeLayout attendanceStatusContainer;

  @NonNull
  public final TextView attendanceStatusPrefixTextView;

  @NonNull
  public final TextView attendanceStatusTextView;

  @NonNull
  public final TextView attendanceSubmitTextView;

  @NonNull
  public final TextView attendanceSummaryHeaderTextView;

  @NonNull
  public final TextView attendanceSummaryTextView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout markedOnContainer;

  @NonNull
  public final TextView markedOnPrefixTextView;

  @NonNull
  public final TextView markedOnTextView;

  /**
   * Private, so instances come only from bind after each view has been found non-null.
   */
  private FragmentAttendanceSummaryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout attendanceActionFooterLayout, @NonNull TextView attendanceRedoTextView,
      @NonNull RelativeLayout attendanceStatusContainer,
      @NonNull TextView attendanceStatusPrefixTextView, @NonNull TextView attendanceStatusTextView,
      @NonNull TextView attendanceSubmitTextView,
      @NonNull TextView attendanceSummaryHeaderTextView, @NonNull TextView attendanceSummaryTextView,
      @NonNull RelativeLayout headerContainer, @NonNull RelativeLayout markedOnContainer,
      @NonNull TextView markedOnPrefixTextView, @NonNull TextView markedOnTextView) {
    this.rootLayout = rootLayout;
    this.attendanceActionFooterLayout = attendanceActionFooterLayout;
    this.attendanceRedoTextView = attendanceRedoTextView;
    this.attendanceStatusContainer = attendanceStatusContainer;
    this.attendanceStatusPrefixTextView = attendanceStatusPrefixTextView;
    this.attendanceStatusTextView = attendanceStatusTextView;
    this.attendanceSubmitTextView = attendanceSubmitTextView;
    this.attendanceSummaryHeaderTextView = attendanceSummaryHeaderTextView;
    this.attendanceSummaryTextView = attendanceSummaryTextView;
    this.headerContainer = headerContainer;
    this.markedOnContainer = markedOnContainer;
    this.markedOnPrefixTextView = markedOnPrefixTextView;
    this.markedOnTextView = markedOnTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent still supply layout params
    // for the root. bind then receives the inflated root itself rather than the parent, which
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_attendance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the one that failed.
    // The order of the steps decides which name is reported when several views are missing.
    missingId: {
      id = R.id.attendanceActionFooterLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      LinearLayout attendanceActionFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceActionFooterLayout == null) {
        break missingId;
      }

      id = R.id.attendanceRedoTextView;
      TextView attendanceRedoTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRedoTextView == null) {
        break missingId;
      }

      id = R.id.attendanceStatusContainer;
      RelativeLayout attendanceStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatusContainer == null) {
        break missingId;
      }

      id = R.id.attendanceStatusPrefixTextView;
      TextView attendanceStatusPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatusPrefixTextView == null) {
        break missingId;
      }

      id = R.id.attendanceStatusTextView;
      TextView attendanceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatusTextView == null) {
        break missingId;
      }

      id = R.id.attendanceSubmitTextView;
      TextView attendanceSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSubmitTextView == null) {
        break missingId;
      }

      id = R.id.attendanceSummaryHeaderTextView;
      TextView attendanceSummaryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSummaryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.attendanceSummaryTextView;
      TextView attendanceSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSummaryTextView == null) {
        break missingId;
      }

      // The layout id is header_container, while the field uses its camel-case form.
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.markedOnContainer;
      RelativeLayout markedOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (markedOnContainer == null) {
        break missingId;
      }

      id = R.id.markedOnPrefixTextView;
      TextView markedOnPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (markedOnPrefixTextView == null) {
        break missingId;
      }

      id = R.id.markedOnTextView;
      TextView markedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (markedOnTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentAttendanceSummaryBinding((RelativeLayout) rootView,
          attendanceActionFooterLayout, attendanceRedoTextView, attendanceStatusContainer,
          attendanceStatusPrefixTextView, attendanceStatusTextView, attendanceSubmitTextView,
          attendanceSummaryHeaderTextView, attendanceSummaryTextView, headerContainer,
          markedOnContainer, markedOnPrefixTextView, markedOnTextView);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
