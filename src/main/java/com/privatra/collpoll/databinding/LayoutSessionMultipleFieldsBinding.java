/*
 * Turns an inflated layout_session_multiple_fields view tree, rooted at a LinearLayout, into an
 * object holding its three text views. Both inflate overloads inflate the layout detached, add it
 * to the parent only when asked, and then pass the root to bind. bind finds every child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSessionMultipleFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multipleContentTextView;

  @NonNull
  public final TextView multipleHeaderTextView;

  @NonNull
  public final TextView multipleTitleTextView;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * views is null.
   */
  private LayoutSessionMultipleFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multipleContentTextView, @NonNull TextView multipleHeaderTextView,
      @NonNull TextView multipleTitleTextView) {
    this.rootView = rootView;
    this.multipleContentTextView = multipleContentTextView;
    this.multipleHeaderTextView = multipleHeaderTextView;
    this.multipleTitleTextView = multipleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionMultipleFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionMultipleFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent rather than the
    // layout root; the parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.layout_session_multiple_fields, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionMultipleFieldsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.multiple_content_text_view;
      TextView multipleContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleContentTextView == null) {
        break missingId;
      }

      id = R.id.multiple_header_text_view;
      TextView multipleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleHeaderTextView == null) {
        break missingId;
      }

      id = R.id.multiple_title_text_view;
      TextView multipleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleTitleTextView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutSessionMultipleFieldsBinding((LinearLayout) rootView,
          multipleContentTextView, multipleHeaderTextView, multipleTitleTextView);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
