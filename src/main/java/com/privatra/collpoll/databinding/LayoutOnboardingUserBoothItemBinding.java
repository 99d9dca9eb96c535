/*
 * Wraps the onboarding user-booth row, a RelativeLayout root holding a name TextView and a
 * selection ImageView. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves both children by id and throws with the missing id's resource name
 * if either lookup returns null.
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

public final class LayoutOnboardingUserBoothItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onBoardingUserBoothNameTextView;

  @NonNull
  public final ImageView onBoardingUserBoothSelectionImageView;

  private LayoutOnboardingUserBoothItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView onBoardingUserBoothNameTextView,
      @NonNull ImageView onBoardingUserBoothSelectionImageView) {
    this.rootView = rootView;
    this.onBoardingUserBoothNameTextView = onBoardingUserBoothNameTextView;
    this.onBoardingUserBoothSelectionImageView = onBoardingUserBoothSelectionImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingUserBoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingUserBoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; it must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_onboarding_user_booth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingUserBoothItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, which the code after the block turns into a
    // readable resource name.
    missingId: {
      id = R.id.onBoardingUserBoothNameTextView;
      TextView onBoardingUserBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingUserBoothNameTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingUserBoothSelectionImageView;
      // The found view is cast to ImageView on assignment; a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      ImageView onBoardingUserBoothSelectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingUserBoothSelectionImageView == null) {
        break missingId;
      }

      return new LayoutOnboardingUserBoothItemBinding((RelativeLayout) rootView,
          onBoardingUserBoothNameTextView, onBoardingUserBoothSelectionImageView);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
