/*
 * Binds the service-request feedback dialog layout. inflate loads
 * R.layout.dialog_service_request_feedback and hands the root to bind, which finds eight child
 * views (five star image buttons and three text views) and stores them in final fields. The root
 * must be a LinearLayout because bind casts it. A missing child stops bind with a
 * NullPointerException naming that id, so no partial binding is ever returned.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogServiceRequestFeedbackBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView feedbackHintTextView;

  /**
   * The five star buttons are separate fields, one per rating from one to five, not a group, and
   * this class attaches no behavior to them.
   */
  @NonNull
  public final ImageButton fiveStarsImageButton;

  @NonNull
  public final ImageButton fourStarsImageButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageButton oneStarImageButton;

  @NonNull
  public final TextView submitRatingTextView;

  @NonNull
  public final ImageButton threeStarsImageButton;

  @NonNull
  public final ImageButton twoStarsImageButton;

  /**
   * Only bind calls this. The parameters follow alphabetical order of field name, which is not the
   * order of the star ratings, so arguments must be matched by name.
   */
  private DialogServiceRequestFeedbackBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView feedbackHintTextView, @NonNull ImageButton fiveStarsImageButton,
      @NonNull ImageButton fourStarsImageButton, @NonNull TextView messageTextView,
      @NonNull ImageButton oneStarImageButton, @NonNull TextView submitRatingTextView,
      @NonNull ImageButton threeStarsImageButton, @NonNull ImageButton twoStarsImageButton) {
    this.rootLayout = rootLayout;
    this.feedbackHintTextView = feedbackHintTextView;
    this.fiveStarsImageButton = fiveStarsImageButton;
    this.fourStarsImageButton = fourStarsImageButton;
    this.messageTextView = messageTextView;
    this.oneStarImageButton = oneStarImageButton;
    this.submitRatingTextView = submitRatingTextView;
    this.threeStarsImageButton = threeStarsImageButton;
    this.twoStarsImageButton = twoStarsImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * A root inflated with no parent has no layout params until it is added to a container.
   */
  @NonNull
  public static DialogServiceRequestFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceRequestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent while the add
    // stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_service_request_feedback, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceRequestFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id naming the missing view and jumps to the throw after the block.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.feedbackHintTextView;
      TextView feedbackHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHintTextView == null) {
        break missingId;
      }

      id = R.id.fiveStarsImageButton;
      ImageButton fiveStarsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarsImageButton == null) {
        break missingId;
      }

      id = R.id.fourStarsImageButton;
      ImageButton fourStarsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fourStarsImageButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.oneStarImageButton;
      ImageButton oneStarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (oneStarImageButton == null) {
        break missingId;
      }

      id = R.id.submitRatingTextView;
      TextView submitRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingTextView == null) {
        break missingId;
      }

      id = R.id.threeStarsImageButton;
      ImageButton threeStarsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsImageButton == null) {
        break missingId;
      }

      id = R.id.twoStarsImageButton;
      ImageButton twoStarsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (twoStarsImageButton == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast fails if the layout's root is not a LinearLayout.
      return new DialogServiceRequestFeedbackBinding((LinearLayout) rootView, feedbackHintTextView,
          fiveStarsImageButton, fourStarsImageButton, messageTextView, oneStarImageButton,
          submitRatingTextView, threeStarsImageButton, twoStarsImageButton);
    }
    // Converts the numeric id to its resource name for the message. For example, if the first four
    // views are found but oneStarImageButton is absent, the message names oneStarImageButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
