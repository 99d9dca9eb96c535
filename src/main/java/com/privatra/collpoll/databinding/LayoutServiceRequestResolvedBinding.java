/*
 * Binds the eight views of the resolved service request card, which include a rating bar and a
 * view switcher, to typed fields. inflate builds R.layout.layout_service_request_resolved,
 * attaches it to the parent only on request, and passes the root to bind. bind looks up each view
 * in order and throws on the first missing id. The root must be a CardView for the final cast to
 * succeed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Immutable once built, and built only through bind because the constructor is private.
 */
public final class LayoutServiceRequestResolvedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final TextView requestFeedbackTextView;

  @NonNull
  public final TextView requestIdTextView;

  @NonNull
  public final TextView requestStatusTextView;

  /**
   * A ViewSwitcher shows one of its two children at a time, so callers pick which status view is
   * visible through this field.
   */
  @NonNull
  public final ViewSwitcher requestStatusViewSwitcher;

  @NonNull
  public final TextView requestSubmittedOnTextView;

  @NonNull
  public final TextView requestTitleTextView;

  @NonNull
  public final RelativeLayout resolvedRequestsRelativeLayout;

  private LayoutServiceRequestResolvedBinding(@NonNull CardView rootView,
      @NonNull RatingBar feedbackRatingBar, @NonNull TextView requestFeedbackTextView,
      @NonNull TextView requestIdTextView, @NonNull TextView requestStatusTextView,
      @NonNull ViewSwitcher requestStatusViewSwitcher,
      @NonNull TextView requestSubmittedOnTextView, @NonNull TextView requestTitleTextView,
      @NonNull RelativeLayout resolvedRequestsRelativeLayout) {
    this.rootView = rootView;
    this.feedbackRatingBar = feedbackRatingBar;
    this.requestFeedbackTextView = requestFeedbackTextView;
    this.requestIdTextView = requestIdTextView;
    this.requestStatusTextView = requestStatusTextView;
    this.requestStatusViewSwitcher = requestStatusViewSwitcher;
    this.requestSubmittedOnTextView = requestSubmittedOnTextView;
    this.requestTitleTextView = requestTitleTextView;
    this.resolvedRequestsRelativeLayout = resolvedRequestsRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceRequestResolvedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceRequestResolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.layout_service_request_resolved, parent, false);
    // parent is dereferenced only when attaching, so a null parent is allowed with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceRequestResolvedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that lookup, so the throw below reports exactly
    // the view that was not found and later ids are never checked.
    missingId: {
      id = R.id.feedbackRatingBar;
      RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.requestFeedbackTextView;
      TextView requestFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestFeedbackTextView == null) {
        break missingId;
      }

      id = R.id.requestIdTextView;
      TextView requestIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdTextView == null) {
        break missingId;
      }

      id = R.id.requestStatusTextView;
      TextView requestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusTextView == null) {
        break missingId;
      }

      id = R.id.requestStatusViewSwitcher;
      ViewSwitcher requestStatusViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusViewSwitcher == null) {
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

      // This is the last lookup, so reaching the return means all eight views were found.
      id = R.id.resolvedRequestsRelativeLayout;
      RelativeLayout resolvedRequestsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvedRequestsRelativeLayout == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root element is not a CardView.
      return new LayoutServiceRequestResolvedBinding((CardView) rootView, feedbackRatingBar,
          requestFeedbackTextView, requestIdTextView, requestStatusTextView,
          requestStatusViewSwitcher, requestSubmittedOnTextView, requestTitleTextView,
          resolvedRequestsRelativeLayout);
    }
    // Example: if requestStatusViewSwitcher is absent, the first four lookups have succeeded, and
    // the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
