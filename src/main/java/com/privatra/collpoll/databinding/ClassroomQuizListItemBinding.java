/*
 * Binds one quiz list item from classroom_quiz_list_item. inflate builds the view tree and hands
 * it to bind, which resolves five child views by id and then wraps the CardView root together with
 * them. Unlike the lesson and submitted-file item bindings, no public field refers to the root, so
 * only getRoot reaches it. A missing child makes bind throw a NullPointerException naming the
 * first absent id, so any binding it returns has every field set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomQuizListItemBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is not exposed as a public field.
   */
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final TextView quizDeadlineTextView;

  @NonNull
  public final TextView quizParticipantsTextView;

  @NonNull
  public final TextView quizStatusTextView;

  @NonNull
  public final TextView quizTitleTextView;

  private ClassroomQuizListItemBinding(@NonNull CardView rootCardView,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull TextView quizDeadlineTextView,
      @NonNull TextView quizParticipantsTextView, @NonNull TextView quizStatusTextView,
      @NonNull TextView quizTitleTextView) {
    this.rootCardView = rootCardView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.quizDeadlineTextView = quizDeadlineTextView;
    this.quizParticipantsTextView = quizParticipantsTextView;
    this.quizStatusTextView = quizStatusTextView;
    this.quizTitleTextView = quizTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ClassroomQuizListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomQuizListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching, and
    // attaching happens only through addView below. Passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.classroom_quiz_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomQuizListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // parentRelativeLayout is looked up under rootView like the other children, so it is a
      // descendant of the card and not the card itself.
      id = R.id.parentRelativeLayout;
      RelativeLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.quizDeadlineTextView;
      TextView quizDeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizDeadlineTextView == null) {
        break missingId;
      }

      id = R.id.quizParticipantsTextView;
      TextView quizParticipantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizParticipantsTextView == null) {
        break missingId;
      }

      id = R.id.quizStatusTextView;
      TextView quizStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizStatusTextView == null) {
        break missingId;
      }

      id = R.id.quizTitleTextView;
      TextView quizTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // CardView but has all five children therefore throws ClassCastException instead of the
      // missing-view exception.
      return new ClassroomQuizListItemBinding((CardView) rootView, parentRelativeLayout,
          quizDeadlineTextView, quizParticipantsTextView, quizStatusTextView, quizTitleTextView);
    }
    // Lookups stop at the first null. For example, with quizStatusTextView and quizTitleTextView
    // both missing, the message names quizStatusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
