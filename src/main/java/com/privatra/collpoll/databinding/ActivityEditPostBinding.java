/*
 * Gives typed access to the post-editing layout: a RelativeLayout root holding a post icon, a
 * booth-name label, a posted-time label, an EditText for the content, and a footer with cancel and
 * save buttons and a divider. Both inflate overloads inflate without attaching and then go through
 * bind. bind checks each required id in turn, starting with footerDivider and ending with
 * postSaveButton. It builds the binding only when all eight views exist, and otherwise throws with
 * the name of the first missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityEditPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView postBoothNameTextView;

  @NonNull
  public final Button postCancelButton;

  @NonNull
  public final EditText postContentEditText;

  @NonNull
  public final RelativeLayout postFooterLayout;

  @NonNull
  public final ImageView postIconImageView;

  @NonNull
  public final TextView postPostedTimeTextView;

  @NonNull
  public final Button postSaveButton;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private ActivityEditPostBinding(@NonNull RelativeLayout rootView,
      @NonNull View footerDivider, @NonNull TextView postBoothNameTextView,
      @NonNull Button postCancelButton, @NonNull EditText postContentEditText,
      @NonNull RelativeLayout postFooterLayout, @NonNull ImageView postIconImageView,
      @NonNull TextView postPostedTimeTextView, @NonNull Button postSaveButton) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.postBoothNameTextView = postBoothNameTextView;
    this.postCancelButton = postCancelButton;
    this.postContentEditText = postContentEditText;
    this.postFooterLayout = postFooterLayout;
    this.postIconImageView = postIconImageView;
    this.postPostedTimeTextView = postPostedTimeTextView;
    this.postSaveButton = postSaveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate and handled below; a true value with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed check it still holds the id that was missing.
    int id;
    // Each failed check breaks out of this labeled block, so the return is reached only when all
    // eight views are found.
    missingId: {
      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.postBoothNameTextView;
      TextView postBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (postBoothNameTextView == null) {
        break missingId;
      }

      id = R.id.postCancelButton;
      Button postCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (postCancelButton == null) {
        break missingId;
      }

      id = R.id.postContentEditText;
      // Typed as a plain EditText, while the comment layout uses a mentions-aware field.
      EditText postContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (postContentEditText == null) {
        break missingId;
      }

      id = R.id.postFooterLayout;
      RelativeLayout postFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (postFooterLayout == null) {
        break missingId;
      }

      id = R.id.postIconImageView;
      ImageView postIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (postIconImageView == null) {
        break missingId;
      }

      id = R.id.postPostedTimeTextView;
      TextView postPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (postPostedTimeTextView == null) {
        break missingId;
      }

      id = R.id.postSaveButton;
      Button postSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (postSaveButton == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a RelativeLayout.
      return new ActivityEditPostBinding((RelativeLayout) rootView, footerDivider,
          postBoothNameTextView, postCancelButton, postContentEditText, postFooterLayout,
          postIconImageView, postPostedTimeTextView, postSaveButton);
    }
    // Example: if postIconImageView is absent, the checks for the first five ids pass, id is left
    // at R.id.postIconImageView, and getResourceName gives its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
