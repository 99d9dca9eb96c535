/*
 * Binds the classroom_details_item_assignment layout, a CardView root with due-date, name and
 * resource-count TextViews and an icon ImageView. inflate builds the tree and calls bind. bind
 * searches the four children in a fixed order, keeps them and the root in final fields, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomDetailsItemAssignmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assignmentDueDateTextView;

  @NonNull
  public final ImageView assignmentIconImageView;

  @NonNull
  public final TextView assignmentNameTextView;

  /**
   * Not a child view: bind sets this to the root, so it is the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView classesCardView;

  @NonNull
  public final TextView resourceCountTextView;

  private ClassroomDetailsItemAssignmentBinding(@NonNull CardView rootView,
      @NonNull TextView assignmentDueDateTextView, @NonNull ImageView assignmentIconImageView,
      @NonNull TextView assignmentNameTextView, @NonNull CardView classesCardView,
      @NonNull TextView resourceCountTextView) {
    this.rootView = rootView;
    this.assignmentDueDateTextView = assignmentDueDateTextView;
    this.assignmentIconImageView = assignmentIconImageView;
    this.assignmentNameTextView = assignmentNameTextView;
    this.classesCardView = classesCardView;
    this.resourceCountTextView = resourceCountTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomDetailsItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDetailsItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; with attachToParent true the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.classroom_details_item_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDetailsItemAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup so that a break leaves it on the missing view; if
    // assignmentNameTextView is absent, its name is reported and the root is never cast.
    missingId: {
      id = R.id.assignmentDueDateTextView;
      TextView assignmentDueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDueDateTextView == null) {
        break missingId;
      }

      id = R.id.assignmentIconImageView;
      ImageView assignmentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentIconImageView == null) {
        break missingId;
      }

      id = R.id.assignmentNameTextView;
      TextView assignmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentNameTextView == null) {
        break missingId;
      }

      // Cast between lookups: a non-CardView root throws ClassCastException only when the three
      // children above exist, and before resourceCountTextView is searched.
      CardView classesCardView = (CardView) rootView;

      id = R.id.resourceCountTextView;
      TextView resourceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourceCountTextView == null) {
        break missingId;
      }

      return new ClassroomDetailsItemAssignmentBinding((CardView) rootView, assignmentDueDateTextView, assignmentIconImageView, assignmentNameTextView, classesCardView, resourceCountTextView);
    }
    // getResourceName maps the numeric id back to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
