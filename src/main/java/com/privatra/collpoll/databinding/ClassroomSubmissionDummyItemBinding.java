/*
 * Binds the placeholder item from classroom_submission_dummy_item, whose root is a RelativeLayout
 * and not a card. bind resolves the message text and the icon by id, then exposes the root both
 * through getRoot and as upcomingClassesCardView. A missing child stops bind with an exception
 * that names the first absent id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomSubmissionDummyItemBinding implements ViewBinding {
  /**
   * This is the same object as upcomingClassesCardView, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootRelativeLayout;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final ImageView noSubmissionsIconImageView;

  /**
   * This holds the root RelativeLayout passed to bind, not a child found by id.
   */
  @NonNull
  public final RelativeLayout upcomingClassesCardView;

  private ClassroomSubmissionDummyItemBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull TextView messageContentTextView, @NonNull ImageView noSubmissionsIconImageView,
      @NonNull RelativeLayout upcomingClassesCardView) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.messageContentTextView = messageContentTextView;
    this.noSubmissionsIconImageView = noSubmissionsIconImageView;
    this.upcomingClassesCardView = upcomingClassesCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  @NonNull
  public static ClassroomSubmissionDummyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomSubmissionDummyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that parent's layout params while leaving
    // attachment to addView below. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.classroom_submission_dummy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomSubmissionDummyItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The message text is checked first, so if both children are missing the error names
      // messageContentTextView.
      id = R.id.messageContentTextView;
      TextView messageContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTextView == null) {
        break missingId;
      }

      id = R.id.noSubmissionsIconImageView;
      ImageView noSubmissionsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (noSubmissionsIconImageView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root of another type that has both children throws
      // ClassCastException, while a missing child is reported before the cast is reached.
      RelativeLayout upcomingClassesCardView = (RelativeLayout) rootView;

      return new ClassroomSubmissionDummyItemBinding((RelativeLayout) rootView,
          messageContentTextView, noSubmissionsIconImageView, upcomingClassesCardView);
    }
    // Only reached through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
