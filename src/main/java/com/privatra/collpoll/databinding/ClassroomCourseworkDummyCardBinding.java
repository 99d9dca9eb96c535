/*
 * Binds the classroom_coursework_dummy_card layout: inflate builds the card and calls bind, which
 * finds the one message TextView and keeps it with the CardView root. There is a single required
 * child, so bind checks it directly and throws a NullPointerException naming
 * messageContentTextView when it is missing.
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

public final class ClassroomCourseworkDummyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContentTextView;

  /**
   * Holds the root card itself; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final CardView upcomingClassesCardView;

  private ClassroomCourseworkDummyCardBinding(@NonNull CardView rootView,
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
  public static ClassroomCourseworkDummyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomCourseworkDummyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.classroom_coursework_dummy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomCourseworkDummyCardBinding bind(@NonNull View rootView) {
    TextView messageContentTextView = ViewBindings.findChildViewById(rootView, R.id.messageContentTextView);
    if (messageContentTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.messageContentTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the message lookup, so a missing message view is reported before a
    // non-CardView root throws ClassCastException.
    CardView upcomingClassesCardView = (CardView) rootView;

    return new ClassroomCourseworkDummyCardBinding((CardView) rootView, messageContentTextView,
        upcomingClassesCardView);
  }
}
