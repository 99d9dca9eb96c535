/*
 * Binds the acted-user list item layout, a CardView root holding views for a user's name, picture,
 * department, designation, registration id and acknowledged time. inflate loads the layout and
 * passes its root to bind. bind looks up the six children by id and throws a NullPointerException
 * naming the first missing one; otherwise it returns a holder whose fields never change. The
 * cardView field is not a separate child but the root itself, so it and getRoot() return the same
 * object.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutActedUserListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView userAcknowledgedTimeTextView;

  @NonNull
  public final TextView userDepartmentTextView;

  @NonNull
  public final TextView userDesignationTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Typed as a third-party CircularImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircularImageView userPictureImageView;

  @NonNull
  public final TextView userRegistrationIdTextView;

  private LayoutActedUserListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView userAcknowledgedTimeTextView, @NonNull TextView userDepartmentTextView,
      @NonNull TextView userDesignationTextView, @NonNull TextView userNameTextView,
      @NonNull CircularImageView userPictureImageView,
      @NonNull TextView userRegistrationIdTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.userAcknowledgedTimeTextView = userAcknowledgedTimeTextView;
    this.userDepartmentTextView = userDepartmentTextView;
    this.userDesignationTextView = userDesignationTextView;
    this.userNameTextView = userNameTextView;
    this.userPictureImageView = userPictureImageView;
    this.userRegistrationIdTextView = userRegistrationIdTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActedUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActedUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it. A true attachToParent then adds it explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_acted_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActedUserListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup happens for the card: the root is cast directly, so a root that is not a
      // CardView throws ClassCastException before any child is looked up.
      CardView cardView = (CardView) rootView;
      id = R.id.userAcknowledgedTimeTextView;
      TextView userAcknowledgedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAcknowledgedTimeTextView == null) {
        break missingId;
      }

      id = R.id.userDepartmentTextView;
      TextView userDepartmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDepartmentTextView == null) {
        break missingId;
      }

      id = R.id.userDesignationTextView;
      TextView userDesignationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDesignationTextView == null) {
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

      id = R.id.userRegistrationIdTextView;
      TextView userRegistrationIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationIdTextView == null) {
        break missingId;
      }

      return new LayoutActedUserListItemBinding((CardView) rootView, cardView,
          userAcknowledgedTimeTextView, userDepartmentTextView, userDesignationTextView,
          userNameTextView, userPictureImageView, userRegistrationIdTextView);
    }
    // id holds the last id tried. For example, with the first three children present and
    // userNameTextView absent, the message names id/userNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
