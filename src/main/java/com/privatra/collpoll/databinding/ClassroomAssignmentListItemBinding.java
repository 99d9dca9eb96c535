/*
 * Binds the classroom_assignment_list_item layout, a CardView root holding six TextViews and one
 * LinearLayout for an assignment's name, type, due date, submission type, status and count.
 * inflate turns the layout into views and calls bind. bind finds the seven children by id in a
 * fixed order and keeps them in final fields. It throws a NullPointerException naming the first id
 * it cannot find, so a broken layout fails where the binding is made instead of at first use.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomAssignmentListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assignmentDueDateTextView;

  @NonNull
  public final TextView assignmentNameTextView;

  @NonNull
  public final TextView assignmentTypeTextView;

  /**
   * Looked up as a LinearLayout, so the layout's view with this id must be one; if it is another
   * type, bind fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView submissionCountTextView;

  @NonNull
  public final TextView submissionStatusTextView;

  @NonNull
  public final TextView submissionTypeTextView;

  private ClassroomAssignmentListItemBinding(@NonNull CardView rootView,
      @NonNull TextView assignmentDueDateTextView, @NonNull TextView assignmentNameTextView,
      @NonNull TextView assignmentTypeTextView, @NonNull LinearLayout parentRelativeLayout,
      @NonNull TextView submissionCountTextView, @NonNull TextView submissionStatusTextView,
      @NonNull TextView submissionTypeTextView) {
    this.rootView = rootView;
    this.assignmentDueDateTextView = assignmentDueDateTextView;
    this.assignmentNameTextView = assignmentNameTextView;
    this.assignmentTypeTextView = assignmentTypeTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.submissionCountTextView = submissionCountTextView;
    this.submissionStatusTextView = submissionStatusTextView;
    this.submissionTypeTextView = submissionTypeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomAssignmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomAssignmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.classroom_assignment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomAssignmentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing view; with
    // submissionStatusTextView absent, the message names it and submissionTypeTextView is skipped.
    missingId: {
      id = R.id.assignmentDueDateTextView;
      TextView assignmentDueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDueDateTextView == null) {
        break missingId;
      }

      id = R.id.assignmentNameTextView;
      TextView assignmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentNameTextView == null) {
        break missingId;
      }

      id = R.id.assignmentTypeTextView;
      TextView assignmentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeTextView == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      LinearLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.submissionCountTextView;
      TextView submissionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionCountTextView == null) {
        break missingId;
      }

      id = R.id.submissionStatusTextView;
      TextView submissionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionStatusTextView == null) {
        break missingId;
      }

      id = R.id.submissionTypeTextView;
      TextView submissionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionTypeTextView == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found, so a missing child is
      // reported before a wrong root type raises ClassCastException.
      return new ClassroomAssignmentListItemBinding((CardView) rootView, assignmentDueDateTextView,
          assignmentNameTextView, assignmentTypeTextView, parentRelativeLayout,
          submissionCountTextView, submissionStatusTextView, submissionTypeTextView);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
