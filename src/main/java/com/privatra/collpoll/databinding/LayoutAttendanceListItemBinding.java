/*
 * Binds one attendance list row whose root is a LinearLayout. It holds a profile image, name, roll
 * number, registration id, email, active and status labels, a plain View named statusColorView,
 * and an actions area made of a container and a ViewSwitcher. The profile image field is typed as
 * CircularImageView from a third-party library, so the layout must use that class for its id.
 * inflate produces the row and passes it to bind, which checks all ten ids in order and throws on
 * the first gap; otherwise every field refers to a found view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutAttendanceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * A ViewSwitcher shows one of its children at a time.
   */
  @NonNull
  public final ViewSwitcher actionsViewSwitcher;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView rollNumberTextView;

  /**
   * Typed only as View, so any widget class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View statusColorView;

  @NonNull
  public final TextView studentActiveTextView;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final CircularImageView studentProfileImageView;

  @NonNull
  public final TextView studentRegIdTextView;

  @NonNull
  public final TextView studentStatusTextView;

  private LayoutAttendanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ViewSwitcher actionsViewSwitcher,
      @NonNull TextView emailTextView, @NonNull TextView rollNumberTextView,
      @NonNull View statusColorView, @NonNull TextView studentActiveTextView,
      @NonNull TextView studentNameTextView,
      @NonNull CircularImageView studentProfileImageView,
      @NonNull TextView studentRegIdTextView, @NonNull TextView studentStatusTextView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.actionsViewSwitcher = actionsViewSwitcher;
    this.emailTextView = emailTextView;
    this.rollNumberTextView = rollNumberTextView;
    this.statusColorView = statusColorView;
    this.studentActiveTextView = studentActiveTextView;
    this.studentNameTextView = studentNameTextView;
    this.studentProfileImageView = studentProfileImageView;
    this.studentRegIdTextView = studentRegIdTextView;
    this.studentStatusTextView = studentStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For rows in a list, the three-argument form with the list as parent and false keeps the
    // row's layout params. This form applies none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the value returned by inflate is always the row root
    // that bind expects.
    View root = inflater.inflate(R.layout.layout_attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups follow, in alphabetical order of field name. The first that returns null ends
    // the block with id set to that view's id.
    missingId: {
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.actionsViewSwitcher;
      ViewSwitcher actionsViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (actionsViewSwitcher == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.rollNumberTextView;
      TextView rollNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollNumberTextView == null) {
        break missingId;
      }

      id = R.id.statusColorView;
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.studentActiveTextView;
      TextView studentActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentActiveTextView == null) {
        break missingId;
      }

      id = R.id.studentNameTextView;
      TextView studentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTextView == null) {
        break missingId;
      }

      id = R.id.studentProfileImageView;
      // A view under this id that is not a CircularImageView throws ClassCastException on
      // assignment rather than the missing-view error.
      CircularImageView studentProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileImageView == null) {
        break missingId;
      }

      id = R.id.studentRegIdTextView;
      TextView studentRegIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentRegIdTextView == null) {
        break missingId;
      }

      id = R.id.studentStatusTextView;
      TextView studentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusTextView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast requires the row's root to be a
      // LinearLayout.
      return new LayoutAttendanceListItemBinding((LinearLayout) rootView, actionsContainer,
          actionsViewSwitcher, emailTextView, rollNumberTextView, statusColorView,
          studentActiveTextView, studentNameTextView, studentProfileImageView, studentRegIdTextView,
          studentStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id. For example, it ends in
    // id/studentStatusTextView if only that view is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
