/*
 * View binding for the attendance detail layout that holds typed references to its nine child
 * views plus the root LinearLayout. Both inflate overloads inflate R.layout.attendance_detail and
 * end in bind. bind looks up every view by id in a fixed order and builds an instance only once
 * all are found. When a lookup fails, bind throws a NullPointerException naming the first missing
 * id, so no caller receives a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class AttendanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendancePercentage;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView percentageLabel;

  @NonNull
  public final RecyclerView sessionList;

  @NonNull
  public final LinearLayout sessionSelector;

  @NonNull
  public final RecyclerView statusList;

  /**
   * Private, so bind is the only way to build an instance, and only after each view passed in has
   * been checked for null.
   */
  private AttendanceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView attendancePercentage,
      @NonNull TextView courseTitle, @NonNull ImageView infoButton, @NonNull TextView instructorName,
      @NonNull TextView messageText, @NonNull TextView percentageLabel, @NonNull RecyclerView sessionList,
      @NonNull LinearLayout sessionSelector, @NonNull RecyclerView statusList) {
    this.rootView = rootView;
    this.attendancePercentage = attendancePercentage;
    this.courseTitle = courseTitle;
    this.infoButton = infoButton;
    this.instructorName = instructorName;
    this.messageText = messageText;
    this.percentageLabel = percentageLabel;
    this.sessionList = sessionList;
    this.sessionSelector = sessionSelector;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true returns the parent rather
    // than the new root. Passing parent still lets the root take the parent's layout params.
    View root = inflater.inflate(R.layout.attendance_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a null result that breaks out of this block
    // leaves id naming the missing view. The remaining lookups are skipped.
    missingId: {
      id = R.id.attendancePercentage;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      TextView attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.percentageLabel;
      TextView percentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentageLabel == null) {
        break missingId;
      }

      id = R.id.sessionList;
      RecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      id = R.id.sessionSelector;
      LinearLayout sessionSelector = ViewBindings.findChildViewById(rootView, id);
      if (sessionSelector == null) {
        break missingId;
      }

      id = R.id.statusList;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new AttendanceDetailBinding((LinearLayout) rootView, attendancePercentage, courseTitle, infoButton,
          instructorName, messageText, percentageLabel, sessionList, sessionSelector, statusList);
    }
    // Example: with courseTitle absent, attendancePercentage is found and the next break leaves id
    // at R.id.courseTitle. The message then ends with the full resource name, ending in
    // id/courseTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
