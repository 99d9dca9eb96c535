/*
 * Binds the classroom_coursework_header_card layout: inflate creates the card from the resource
 * and hands it to bind. bind requires one child, the message TextView, and keeps it alongside the
 * CardView root. When that child is absent, bind throws a NullPointerException whose message ends
 * with the id's resource name.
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

public final class ClassroomCourseworkHeaderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContentTextView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final CardView upcomingClassesCardView;

  private ClassroomCourseworkHeaderCardBinding(@NonNull CardView rootView,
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
  public static ClassroomCourseworkHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomCourseworkHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_coursework_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomCourseworkHeaderCardBinding bind(@NonNull View rootView) {
    TextView messageContentTextView = ViewBindings.findChildViewById(rootView, R.id.messageContentTextView);
    if (messageContentTextView == null) {
      // getResourceName gives a package:id/entry name, so the message reads Missing required view
      // with ID: followed by that name.
      String missingId = rootView.getResources().getResourceName(R.id.messageContentTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CardView upcomingClassesCardView = (CardView) rootView;

    return new ClassroomCourseworkHeaderCardBinding((CardView) rootView, messageContentTextView,
        upcomingClassesCardView);
  }
}
