/*
 * Binds the content_conversation_list layout: a RelativeLayout root and a FrameLayout found by id.
 * inflate builds the tree and hands it to bind. bind exposes the root twice, as rootView through
 * getRoot and as the public container field. It fails with a NullPointerException naming the id if
 * the FrameLayout is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ContentConversationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the one cast root to both; changes through either
   * reference affect a single view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout conversationDetailsFrameLayout;

  private ContentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull FrameLayout conversationDetailsFrameLayout) {
    this.rootView = rootView;
    this.container = container;
    this.conversationDetailsFrameLayout = conversationDetailsFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is added afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.content_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentConversationListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // The root needs no lookup, so this cast runs before any id check; a root that is not a
      // RelativeLayout throws ClassCastException before id is ever assigned.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.conversationDetailsFrameLayout;
      FrameLayout conversationDetailsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsFrameLayout == null) {
        break missingId;
      }

      return new ContentConversationListBinding((RelativeLayout) rootView, container,
          conversationDetailsFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
