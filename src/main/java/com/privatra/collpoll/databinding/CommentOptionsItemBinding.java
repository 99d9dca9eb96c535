/*
 * Binds the comment_options_item layout, a LinearLayout root holding one ImageView and one
 * TextView. inflate creates the tree and forwards it to bind, which finds both children by id and
 * returns a binding only when both exist. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CommentOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentOptionsImageView;

  @NonNull
  public final TextView commentOptionsTextView;

  private CommentOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentOptionsImageView, @NonNull TextView commentOptionsTextView) {
    this.rootView = rootView;
    this.commentOptionsImageView = commentOptionsImageView;
    this.commentOptionsTextView = commentOptionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the view is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.comment_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentOptionsItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // The image view is checked first, so when both children are missing only
      // commentOptionsImageView is reported.
      id = R.id.commentOptionsImageView;
      ImageView commentOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsImageView == null) {
        break missingId;
      }

      id = R.id.commentOptionsTextView;
      TextView commentOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommentOptionsItemBinding((LinearLayout) rootView, commentOptionsImageView,
          commentOptionsTextView);
    }
    // The id is turned into a name only on this failure path, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
