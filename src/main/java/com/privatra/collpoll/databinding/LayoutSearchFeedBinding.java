/*
 * Wraps the search feed row layout, whose root is a RelativeLayout, in typed, non-null handles to
 * its header container, four text views and one image view. Both inflate overloads end in bind,
 * and bind can also be called on a view that already exists. bind finds each child by id and
 * throws as soon as one is absent, so a returned binding holds every view. The fields are final
 * and are set once, in the private constructor.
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

public final class LayoutSearchFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView postDateTextView;

  @NonNull
  public final TextView postDetailTextView;

  @NonNull
  public final TextView postEventTimeTextView;

  @NonNull
  public final TextView postNameTextView;

  @NonNull
  public final ImageView postPicImageView;

  private LayoutSearchFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull TextView postDateTextView,
      @NonNull TextView postDetailTextView, @NonNull TextView postEventTimeTextView,
      @NonNull TextView postNameTextView, @NonNull ImageView postPicImageView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.postDateTextView = postDateTextView;
    this.postDetailTextView = postDetailTextView;
    this.postEventTimeTextView = postEventTimeTextView;
    this.postNameTextView = postNameTextView;
    this.postPicImageView = postPicImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind needs. Attaching is done by the addView below instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. Each null lookup breaks out with id still
    // holding the id that failed, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.postDateTextView;
      TextView postDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (postDateTextView == null) {
        break missingId;
      }

      id = R.id.postDetailTextView;
      TextView postDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (postDetailTextView == null) {
        break missingId;
      }

      id = R.id.postEventTimeTextView;
      TextView postEventTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (postEventTimeTextView == null) {
        break missingId;
      }

      id = R.id.postNameTextView;
      TextView postNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (postNameTextView == null) {
        break missingId;
      }

      id = R.id.postPicImageView;
      ImageView postPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (postPicImageView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutSearchFeedBinding((RelativeLayout) rootView, headerContainer,
          postDateTextView, postDetailTextView, postEventTimeTextView, postNameTextView,
          postPicImageView);
    }
    // Turns the failing id into its full resource name, such as package:id/postDateTextView, for
    // the message. The lookup order decides which id is reported when several are missing:
    // headerContainer is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
