/*
 * Binds the views of the pending service request card to typed fields. The inflate overloads
 * inflate R.layout.layout_service_request_pending, optionally add it to a parent, and pass its
 * root to bind. bind looks up fourteen child views by id in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names it. A successful bind casts the root to
 * CardView, so the layout's top element must be a card. The resulting object holds only final
 * references, and getRoot hands back the card.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has been
 * checked for null before it is set.
 */
public final class LayoutServiceRequestPendingBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind, so getRoot can return the card without the caller
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assignedToLabelTextView;

  @NonNull
  public final LinearLayout assignedToLinearLayout;

  @NonNull
  public final TextView assignedToTextView;

  @NonNull
  public final LinearLayout pendingRequestsLinearLayout;

  @NonNull
  public final TextView requestCancelTextView;

  @NonNull
  public final TextView requestContentTextView;

  @NonNull
  public final TextView requestIdTextView;

  @NonNull
  public final TextView requestServicedByTextView;

  @NonNull
  public final TextView requestSubmittedOnTextView;

  @NonNull
  public final TextView requestTitleTextView;

  @NonNull
  public final ImageView requesterImageView;

  @NonNull
  public final LinearLayout requesterNameIdLinearLayout;

  @NonNull
  public final TextView requesterNameTextView;

  @NonNull
  public final TextView requesterRegistrationIdTextView;

  /**
   * Only assigns fields, because bind has already found every view and checked it for null.
   */
  private LayoutServiceRequestPendingBinding(@NonNull CardView rootView,
      @NonNull TextView assignedToLabelTextView, @NonNull LinearLayout assignedToLinearLayout,
      @NonNull TextView assignedToTextView, @NonNull LinearLayout pendingRequestsLinearLayout,
      @NonNull TextView requestCancelTextView, @NonNull TextView requestContentTextView,
      @NonNull TextView requestIdTextView, @NonNull TextView requestServicedByTextView,
      @NonNull TextView requestSubmittedOnTextView, @NonNull TextView requestTitleTextView,
      @NonNull ImageView requesterImageView, @NonNull LinearLayout requesterNameIdLinearLayout,
      @NonNull TextView requesterNameTextView, @NonNull TextView requesterRegistrationIdTextView) {
    this.rootView = rootView;
    this.assignedToLabelTextView = assignedToLabelTextView;
    this.assignedToLinearLayout = assignedToLinearLayout;
    this.assignedToTextView = assignedToTextView;
    this.pendingRequestsLinearLayout = pendingRequestsLinearLayout;
    this.requestCancelTextView = requestCancelTextView;
    this.requestContentTextView = requestContentTextView;
    this.requestIdTextView = requestIdTextView;
    this.requestServicedByTextView = requestServicedByTextView;
    this.requestSubmittedOnTextView = requestSubmittedOnTextView;
    this.requestTitleTextView = requestTitleTextView;
    this.requesterImageView = requesterImageView;
    this.requesterNameIdLinearLayout = requesterNameIdLinearLayout;
    this.requesterNameTextView = requesterNameTextView;
    this.requesterRegistrationIdTextView = requesterRegistrationIdTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static LayoutServiceRequestPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceRequestPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root rather than
    // the parent, while still using parent for layout params. Attaching is done by hand
    // afterwards, so bind always receives the card.
    View root = inflater.inflate(R.layout.layout_service_request_pending, parent, false);
    // parent is used only on this branch, so a null parent is accepted as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that is already inflated, provided all fourteen ids sit below
   * rootView.
   */
  @NonNull
  public static LayoutServiceRequestPendingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, skips the return
    // and falls through to the throw. Lookups after the failing one never run, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.assignedToLabelTextView;
      // findChildViewById searches below rootView rather than matching the root itself, and gives
      // null when the id is not found.
      TextView assignedToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToLabelTextView == null) {
        break missingId;
      }

      id = R.id.assignedToLinearLayout;
      LinearLayout assignedToLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToLinearLayout == null) {
        break missingId;
      }

      id = R.id.assignedToTextView;
      TextView assignedToTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToTextView == null) {
        break missingId;
      }

      id = R.id.pendingRequestsLinearLayout;
      LinearLayout pendingRequestsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsLinearLayout == null) {
        break missingId;
      }

      id = R.id.requestCancelTextView;
      TextView requestCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestCancelTextView == null) {
        break missingId;
      }

      id = R.id.requestContentTextView;
      TextView requestContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestContentTextView == null) {
        break missingId;
      }

      id = R.id.requestIdTextView;
      TextView requestIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdTextView == null) {
        break missingId;
      }

      id = R.id.requestServicedByTextView;
      TextView requestServicedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestServicedByTextView == null) {
        break missingId;
      }

      id = R.id.requestSubmittedOnTextView;
      TextView requestSubmittedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestSubmittedOnTextView == null) {
        break missingId;
      }

      id = R.id.requestTitleTextView;
      TextView requestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleTextView == null) {
        break missingId;
      }

      id = R.id.requesterImageView;
      ImageView requesterImageView = ViewBindings.findChildViewById(rootView, id);
      if (requesterImageView == null) {
        break missingId;
      }

      id = R.id.requesterNameIdLinearLayout;
      LinearLayout requesterNameIdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (requesterNameIdLinearLayout == null) {
        break missingId;
      }

      id = R.id.requesterNameTextView;
      TextView requesterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (requesterNameTextView == null) {
        break missingId;
      }

      id = R.id.requesterRegistrationIdTextView;
      TextView requesterRegistrationIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requesterRegistrationIdTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView, even when every
      // child lookup succeeded.
      return new LayoutServiceRequestPendingBinding((CardView) rootView, assignedToLabelTextView,
          assignedToLinearLayout, assignedToTextView, pendingRequestsLinearLayout,
          requestCancelTextView, requestContentTextView, requestIdTextView,
          requestServicedByTextView, requestSubmittedOnTextView, requestTitleTextView,
          requesterImageView, requesterNameIdLinearLayout, requesterNameTextView,
          requesterRegistrationIdTextView);
    }
    // Example: if the first thirteen lookups succeed and requestIdTextView is absent, id equals
    // R.id.requestIdTextView, and the message ends with the full resource name, such as
    // package:id/requestIdTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
