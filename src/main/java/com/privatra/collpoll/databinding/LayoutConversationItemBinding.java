/*
 * Inflates the conversation list item layout and holds its root RelativeLayout plus four child
 * views (content text, icon, name, unread count) in final fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and throws an exception naming the first id it cannot find. Once built, an instance never
 * changes; it has no data variable and no rebinding step.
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

public final class LayoutConversationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupContentTextView;

  @NonNull
  public final ImageView groupIconImageView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final TextView unreadCountTextView;

  private LayoutConversationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupContentTextView, @NonNull ImageView groupIconImageView,
      @NonNull TextView groupNameTextView, @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.groupContentTextView = groupContentTextView;
    this.groupIconImageView = groupIconImageView;
    this.groupNameTextView = groupNameTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. This makes the returned
    // view the item root itself; with true, LayoutInflater would return the parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_conversation_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding that view's id,
    // which skips the constructor and jumps to the error below.
    missingId: {
      id = R.id.groupContentTextView;
      TextView groupContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupContentTextView == null) {
        break missingId;
      }

      id = R.id.groupIconImageView;
      ImageView groupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupIconImageView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new LayoutConversationItemBinding((RelativeLayout) rootView, groupContentTextView,
          groupIconImageView, groupNameTextView, unreadCountTextView);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
