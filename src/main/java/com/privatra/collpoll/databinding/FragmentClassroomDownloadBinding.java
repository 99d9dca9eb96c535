/*
 * Binds the fragment_classroom_download layout, rooted at a RelativeLayout, to four typed child
 * views. The inflate overloads build the tree and pass its root to bind, which looks up each id in
 * turn and throws a NullPointerException naming the first one missing; otherwise it casts the root
 * and builds the binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentClassroomDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView negativeTextView;

  @NonNull
  public final TextView positiveTextView;

  /**
   * Private, reached only from bind; three of the parameters are TextViews, so the call in bind
   * must keep this order or fields would point at the wrong views.
   */
  private FragmentClassroomDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionContainer, @NonNull TextView messageTextView,
      @NonNull TextView negativeTextView, @NonNull TextView positiveTextView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.messageTextView = messageTextView;
    this.negativeTextView = negativeTextView;
    this.positiveTextView = positiveTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassroomDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned; a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_classroom_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding actionContainer, messageTextView,
   * negativeTextView and positiveTextView with those types.
   */
  @NonNull
  public static FragmentClassroomDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.actionContainer;
      RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negativeTextView;
      TextView negativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (negativeTextView == null) {
        break missingId;
      }

      id = R.id.positiveTextView;
      TextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed; a root of another class
      // throws a ClassCastException here.
      return new FragmentClassroomDownloadBinding((RelativeLayout) rootView, actionContainer,
          messageTextView, negativeTextView, positiveTextView);
    }
    // Turns the failing id into its resource name for the message; an unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
