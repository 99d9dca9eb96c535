/*
 * Binds one lesson list item from classroom_lesson_list_item. inflate builds the view tree and
 * passes it to bind. bind resolves nine child views by id in a fixed order, reuses the CardView
 * root as classesCardView, and only then calls the private constructor. A missing child stops bind
 * with a NullPointerException that names it, so any returned binding has all eleven references
 * set. The fields are final, so a binding stays tied to one view tree; a recycled item view calls
 * bind again or keeps the binding it already has.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomLessonListItemBinding implements ViewBinding {
  /**
   * This is the same object as classesCardView, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final TextView assignmentCountTextView;

  @NonNull
  public final CardView classesCardView;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView lessonDateTextView;

  @NonNull
  public final TextView lessonNameTextView;

  @NonNull
  public final RelativeLayout lessonStatusContainer;

  @NonNull
  public final TextView lessonStatusTextView;

  @NonNull
  public final TextView lessonTypeTextView;

  @NonNull
  public final TextView resourceCountTextView;

  @NonNull
  public final LinearLayout resourceDetailsLinearLayout;

  private ClassroomLessonListItemBinding(@NonNull CardView rootCardView,
      @NonNull TextView assignmentCountTextView, @NonNull CardView classesCardView,
      @NonNull RelativeLayout headerRelativeLayout, @NonNull TextView lessonDateTextView,
      @NonNull TextView lessonNameTextView, @NonNull RelativeLayout lessonStatusContainer,
      @NonNull TextView lessonStatusTextView, @NonNull TextView lessonTypeTextView,
      @NonNull TextView resourceCountTextView,
      @NonNull LinearLayout resourceDetailsLinearLayout) {
    this.rootCardView = rootCardView;
    this.assignmentCountTextView = assignmentCountTextView;
    this.classesCardView = classesCardView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.lessonDateTextView = lessonDateTextView;
    this.lessonNameTextView = lessonNameTextView;
    this.lessonStatusContainer = lessonStatusContainer;
    this.lessonStatusTextView = lessonStatusTextView;
    this.lessonTypeTextView = lessonTypeTextView;
    this.resourceCountTextView = resourceCountTextView;
    this.resourceDetailsLinearLayout = resourceDetailsLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ClassroomLessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomLessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params for the parent's type, and the
    // explicit addView below does the attaching. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.classroom_lesson_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomLessonListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // assignmentCountTextView is checked before the root is cast, so a missing assignment count
      // is reported even when the root has the wrong type.
      id = R.id.assignmentCountTextView;
      TextView assignmentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentCountTextView == null) {
        break missingId;
      }

      // The root doubles as classesCardView. A root that is not a CardView throws
      // ClassCastException here, before the remaining eight lookups run.
      CardView classesCardView = (CardView) rootView;

      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lessonDateTextView;
      TextView lessonDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonDateTextView == null) {
        break missingId;
      }

      id = R.id.lessonNameTextView;
      TextView lessonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTextView == null) {
        break missingId;
      }

      id = R.id.lessonStatusContainer;
      RelativeLayout lessonStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatusContainer == null) {
        break missingId;
      }

      id = R.id.lessonStatusTextView;
      TextView lessonStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatusTextView == null) {
        break missingId;
      }

      id = R.id.lessonTypeTextView;
      TextView lessonTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeTextView == null) {
        break missingId;
      }

      id = R.id.resourceCountTextView;
      TextView resourceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourceCountTextView == null) {
        break missingId;
      }

      id = R.id.resourceDetailsLinearLayout;
      // This is the last of the nine lookups; reaching the return means every child exists.
      LinearLayout resourceDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceDetailsLinearLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, which makes getRoot and
      // classesCardView return the same card.
      return new ClassroomLessonListItemBinding((CardView) rootView, assignmentCountTextView,
          classesCardView, headerRelativeLayout, lessonDateTextView, lessonNameTextView,
          lessonStatusContainer, lessonStatusTextView, lessonTypeTextView, resourceCountTextView,
          resourceDetailsLinearLayout);
    }
    // Only the first absent id in check order reaches this point. For example, a layout missing
    // both lessonTypeTextView and resourceCountTextView fails on lessonTypeTextView, because it is
    // checked first. getResourceName turns the int id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
