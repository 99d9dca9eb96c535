/*
 * Binds the course_work_title_container layout, which has a LinearLayout root, to five required
 * children: four TextViews and one ImageView. Both inflate overloads build the tree and call bind.
 * bind resolves the children in field order, builds the binding when all are found, and otherwise
 * throws with the name of the first view it could not find. Because every reference is resolved
 * before the constructor runs, none of the public fields can be null afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CourseWorkTitleContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceStatusTextView;

  @NonNull
  public final TextView sessionNameTextView;

  @NonNull
  public final TextView sessionStatusTextView;

  @NonNull
  public final TextView sessionTimeTextView;

  @NonNull
  public final ImageView sessionTypeImageView;

  /**
   * Private, so instances come only from bind after all five children are found.
   */
  private CourseWorkTitleContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendanceStatusTextView, @NonNull TextView sessionNameTextView,
      @NonNull TextView sessionStatusTextView, @NonNull TextView sessionTimeTextView,
      @NonNull ImageView sessionTypeImageView) {
    this.rootView = rootView;
    this.attendanceStatusTextView = attendanceStatusTextView;
    this.sessionNameTextView = sessionNameTextView;
    this.sessionStatusTextView = sessionStatusTextView;
    this.sessionTimeTextView = sessionTimeTextView;
    this.sessionTypeImageView = sessionTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseWorkTitleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWorkTitleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, and attaching happens only when requested;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_work_title_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseWorkTitleContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.attendanceStatusTextView;
      TextView attendanceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatusTextView == null) {
        break missingId;
      }

      id = R.id.sessionNameTextView;
      TextView sessionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameTextView == null) {
        break missingId;
      }

      id = R.id.sessionStatusTextView;
      TextView sessionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusTextView == null) {
        break missingId;
      }

      id = R.id.sessionTimeTextView;
      TextView sessionTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeTextView == null) {
        break missingId;
      }

      // The ImageView is checked last, so it is reported only when all four TextViews were found.
      id = R.id.sessionTypeImageView;
      ImageView sessionTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTypeImageView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes that is the layout root type; any other root throws
      // ClassCastException.
      return new CourseWorkTitleContainerBinding((LinearLayout) rootView, attendanceStatusTextView,
          sessionNameTextView, sessionStatusTextView, sessionTimeTextView, sessionTypeImageView);
    }
    // If sessionNameTextView and sessionTypeImageView are both absent, id is the
    // sessionNameTextView id here, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
