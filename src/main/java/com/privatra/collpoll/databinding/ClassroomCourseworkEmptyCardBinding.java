/*
 * Binds the classroom_coursework_empty_card layout, a CardView holding one message TextView.
 * inflate builds the tree and passes the root to bind, which looks up the message view. If that
 * view is absent, bind throws a NullPointerException carrying its resource name; otherwise it
 * stores the view with the root in final fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomCourseworkEmptyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContentTextView;

  /**
   * Refers to the root card, not a child: bind sets it and rootView from the same cast.
   */
  @NonNull
  public final CardView upcomingClassesCardView;

  private ClassroomCourseworkEmptyCardBinding(@NonNull CardView rootView,
      @NonNull TextView messageContentTextView, @NonNull CardView upcomingClassesCardView) {
    this.rootView = rootView;
    this.messageContentTextView = messageContentTextView;
    this.upcomingClassesCardView = upcomingClassesCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomCourseworkEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomCourseworkEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape layout params only; with attachToParent
    // true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.classroom_coursework_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomCourseworkEmptyCardBinding bind(@NonNull View rootView) {
    TextView messageContentTextView = ViewBindings.findChildViewById(rootView, R.id.messageContentTextView);
    if (messageContentTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.messageContentTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached after the message view is found; a root of another type throws
    // ClassCastException here.
    CardView upcomingClassesCardView = (CardView) rootView;

    return new ClassroomCourseworkEmptyCardBinding((CardView) rootView, messageContentTextView,
        upcomingClassesCardView);
  }
}
