/*
 * Wraps one inflated submission list item whose root is a CardView and keeps direct references to
 * its six child views, so callers can skip repeated lookups. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the holder only when every child is
 * found. Otherwise it throws an exception that names the first id it could not find.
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
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ClassroomSubmissionListItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type, so getRoot can return it without
   * another cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final TextView submittedOnTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final CircularImageView userPictureImageView;

  private ClassroomSubmissionListItemBinding(@NonNull CardView rootView,
      @NonNull TextView gradeTextView, @NonNull RelativeLayout parentRelativeLayout,
      @NonNull TextView registrationIdTextView, @NonNull TextView submittedOnTextView,
      @NonNull TextView userNameTextView, @NonNull CircularImageView userPictureImageView) {
    this.rootView = rootView;
    this.gradeTextView = gradeTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.registrationIdTextView = registrationIdTextView;
    this.submittedOnTextView = submittedOnTextView;
    this.userNameTextView = userNameTextView;
    this.userPictureImageView = userPictureImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomSubmissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build LayoutParams for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomSubmissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the item's own root rather than the
    // parent. Attaching is then done by addView, so a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.classroom_submission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomSubmissionListItemBinding bind(@NonNull View rootView) {
    // Always holds the id being searched for, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a run where
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.gradeTextView;
      TextView gradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      RelativeLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.registrationIdTextView;
      TextView registrationIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdTextView == null) {
        break missingId;
      }

      id = R.id.submittedOnTextView;
      TextView submittedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userPictureImageView;
      CircularImageView userPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPictureImageView == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ClassroomSubmissionListItemBinding((CardView) rootView, gradeTextView,
          parentRelativeLayout, registrationIdTextView, submittedOnTextView, userNameTextView,
          userPictureImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
