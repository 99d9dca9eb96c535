/*
 * Inflates or wraps the dialog_action_rate layout and exposes its LinearLayout root plus seven
 * children as final typed fields: five ImageButtons, a TextView and a Button. Both inflate
 * overloads delegate to bind, which looks up each child by id and builds the instance only if all
 * seven are present. Otherwise it throws a NullPointerException that names the first missing id.
 * Callers can also pass an already inflated root straight to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogActionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fiveStarsImageButton;

  @NonNull
  public final ImageButton fourStarsImageButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageButton oneStarImageButton;

  @NonNull
  public final Button submitRatingButton;

  @NonNull
  public final ImageButton threeStarsImageButton;

  @NonNull
  public final ImageButton twoStarsImageButton;

  /**
   * Reached only from bind after all seven lookups succeeded, so none of these fields can be null.
   */
  private DialogActionRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fiveStarsImageButton, @NonNull ImageButton fourStarsImageButton,
      @NonNull TextView messageTextView, @NonNull ImageButton oneStarImageButton,
      @NonNull Button submitRatingButton, @NonNull ImageButton threeStarsImageButton,
      @NonNull ImageButton twoStarsImageButton) {
    this.rootView = rootView;
    this.fiveStarsImageButton = fiveStarsImageButton;
    this.fourStarsImageButton = fourStarsImageButton;
    this.messageTextView = messageTextView;
    this.oneStarImageButton = oneStarImageButton;
    this.submitRatingButton = submitRatingButton;
    this.threeStarsImageButton = threeStarsImageButton;
    this.twoStarsImageButton = twoStarsImageButton;
  }

  /**
   * The LinearLayout return type narrows the View declared by ViewBinding, so no cast is needed at
   * the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent to build layout
    // params. Attaching happens separately just below, and that call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_action_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The checks follow the field order, not star count: messageTextView comes before
    // oneStarImageButton. So with both of those missing, the exception names messageTextView. A
    // break leaves this block with id set to the failed lookup.
    missingId: {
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

      id = R.id.submitRatingButton;
      Button submitRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingButton == null) {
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

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new DialogActionRateBinding((LinearLayout) rootView, fiveStarsImageButton,
          fourStarsImageButton, messageTextView, oneStarImageButton, submitRatingButton,
          threeStarsImageButton, twoStarsImageButton);
    }
    // The numeric id is turned into its full resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
