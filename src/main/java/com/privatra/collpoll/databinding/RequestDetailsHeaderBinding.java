/*
 * Holds typed references to the views of the request details header layout, so callers can reach
 * each label, value text, rating bar, image preview and row container without looking them up by
 * id. Both inflate overloads build the request_details_header layout and pass its root to bind.
 * bind looks up all 26 child views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A binding object therefore exists only when every view is present, and
 * getRoot hands back the outer RelativeLayout for the caller to place on screen.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * The constructor is private, so every instance comes from bind, or from inflate through bind, and
 * its final fields never change after construction.
 */
public final class RequestDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assignedToLabelTextView;

  @NonNull
  public final LinearLayout assignedToLinearLayout;

  @NonNull
  public final TextView assignedToTextView;

  @NonNull
  public final TextView dateLabelTextView;

  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final ImageView firstImagePreview;

  @NonNull
  public final TextView issueDescriptionTextView;

  @NonNull
  public final TextView issueTextView;

  @NonNull
  public final TextView locationLabelTextView;

  @NonNull
  public final LinearLayout locationLinearLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout requestedDetailsImagePreviewLinearLayout;

  @NonNull
  public final ImageView requesterImageView;

  @NonNull
  public final LinearLayout requesterNameIdLinearLayout;

  @NonNull
  public final TextView requesterNameTextView;

  @NonNull
  public final TextView requesterRegistrationIdTextView;

  @NonNull
  public final TextView resolvedOnLabelTextView;

  @NonNull
  public final LinearLayout resolvedOnLinearLayout;

  @NonNull
  public final TextView resolvedOnTextView;

  @NonNull
  public final ImageView secondImagePreview;

  @NonNull
  public final TextView servicedByLabelTextView;

  @NonNull
  public final LinearLayout servicedByLinearLayout;

  @NonNull
  public final TextView servicedByTextView;

  @NonNull
  public final LinearLayout submittedOnLinearLayout;

  @NonNull
  public final TextView submittedOnTextView;

  @NonNull
  public final TextView userActionTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument list in bind exactly: most parameters share the type TextView,
   * so swapping two would still compile but would wire a field to the wrong view.
   */
  private RequestDetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assignedToLabelTextView, @NonNull LinearLayout assignedToLinearLayout,
      @NonNull TextView assignedToTextView, @NonNull TextView dateLabelTextView,
      @NonNull RatingBar feedbackRatingBar, @NonNull ImageView firstImagePreview,
      @NonNull TextView issueDescriptionTextView, @NonNull TextView issueTextView,
      @NonNull TextView locationLabelTextView, @NonNull LinearLayout locationLinearLayout,
      @NonNull TextView locationTextView,
      @NonNull LinearLayout requestedDetailsImagePreviewLinearLayout,
      @NonNull ImageView requesterImageView, @NonNull LinearLayout requesterNameIdLinearLayout,
      @NonNull TextView requesterNameTextView, @NonNull TextView requesterRegistrationIdTextView,
      @NonNull TextView resolvedOnLabelTextView, @NonNull LinearLayout resolvedOnLinearLayout,
      @NonNull TextView resolvedOnTextView, @NonNull ImageView secondImagePreview,
      @NonNull TextView servicedByLabelTextView, @NonNull LinearLayout servicedByLinearLayout,
      @NonNull TextView servicedByTextView, @NonNull LinearLayout submittedOnLinearLayout,
      @NonNull TextView submittedOnTextView, @NonNull TextView userActionTextView) {
    this.rootView = rootView;
    this.assignedToLabelTextView = assignedToLabelTextView;
    this.assignedToLinearLayout = assignedToLinearLayout;
    this.assignedToTextView = assignedToTextView;
    this.dateLabelTextView = dateLabelTextView;
    this.feedbackRatingBar = feedbackRatingBar;
    this.firstImagePreview = firstImagePreview;
    this.issueDescriptionTextView = issueDescriptionTextView;
    this.issueTextView = issueTextView;
    this.locationLabelTextView = locationLabelTextView;
    this.locationLinearLayout = locationLinearLayout;
    this.locationTextView = locationTextView;
    this.requestedDetailsImagePreviewLinearLayout = requestedDetailsImagePreviewLinearLayout;
    this.requesterImageView = requesterImageView;
    this.requesterNameIdLinearLayout = requesterNameIdLinearLayout;
    this.requesterNameTextView = requesterNameTextView;
    this.requesterRegistrationIdTextView = requesterRegistrationIdTextView;
    this.resolvedOnLabelTextView = resolvedOnLabelTextView;
    this.resolvedOnLinearLayout = resolvedOnLinearLayout;
    this.resolvedOnTextView = resolvedOnTextView;
    this.secondImagePreview = secondImagePreview;
    this.servicedByLabelTextView = servicedByLabelTextView;
    this.servicedByLinearLayout = servicedByLinearLayout;
    this.servicedByTextView = servicedByTextView;
    this.submittedOnLinearLayout = submittedOnLinearLayout;
    this.submittedOnTextView = submittedOnTextView;
    this.userActionTextView = userActionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without parent layout params and left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but attach is always
    // false here; the optional attach happens by hand just below.
    View root = inflater.inflate(R.layout.request_details_header, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout with a missing view throws only after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RequestDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block serves as a single exit for failures: any failed lookup breaks out with
    // id still holding the missing view's id and skips the return. Reaching the end of the block
    // means all views were found.
    missingId: {
      id = R.id.assignedToLabelTextView;
      // findChildViewById searches the descendants of rootView. The order of the lookups only
      // decides which id is reported when several views are missing.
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

      id = R.id.dateLabelTextView;
      TextView dateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      id = R.id.feedbackRatingBar;
      // The lookup result is cast to the declared local type. A view that has this id but a
      // different class fails with a ClassCastException, not with the missing-view message.
      RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.firstImagePreview;
      ImageView firstImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (firstImagePreview == null) {
        break missingId;
      }

      id = R.id.issueDescriptionTextView;
      TextView issueDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.issueTextView;
      TextView issueTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueTextView == null) {
        break missingId;
      }

      id = R.id.locationLabelTextView;
      TextView locationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelTextView == null) {
        break missingId;
      }

      id = R.id.locationLinearLayout;
      LinearLayout locationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLinearLayout == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.requestedDetailsImagePreviewLinearLayout;
      LinearLayout requestedDetailsImagePreviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestedDetailsImagePreviewLinearLayout == null) {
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

      id = R.id.resolvedOnLabelTextView;
      TextView resolvedOnLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolvedOnLabelTextView == null) {
        break missingId;
      }

      id = R.id.resolvedOnLinearLayout;
      LinearLayout resolvedOnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvedOnLinearLayout == null) {
        break missingId;
      }

      id = R.id.resolvedOnTextView;
      TextView resolvedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolvedOnTextView == null) {
        break missingId;
      }

      id = R.id.secondImagePreview;
      ImageView secondImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (secondImagePreview == null) {
        break missingId;
      }

      id = R.id.servicedByLabelTextView;
      TextView servicedByLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicedByLabelTextView == null) {
        break missingId;
      }

      id = R.id.servicedByLinearLayout;
      LinearLayout servicedByLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicedByLinearLayout == null) {
        break missingId;
      }

      id = R.id.servicedByTextView;
      TextView servicedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicedByTextView == null) {
        break missingId;
      }

      id = R.id.submittedOnLinearLayout;
      LinearLayout submittedOnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnLinearLayout == null) {
        break missingId;
      }

      id = R.id.submittedOnTextView;
      TextView submittedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnTextView == null) {
        break missingId;
      }

      id = R.id.userActionTextView;
      TextView userActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (userActionTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already passed.
      return new RequestDetailsHeaderBinding((RelativeLayout) rootView, assignedToLabelTextView,
          assignedToLinearLayout, assignedToTextView, dateLabelTextView, feedbackRatingBar,
          firstImagePreview, issueDescriptionTextView, issueTextView, locationLabelTextView,
          locationLinearLayout, locationTextView, requestedDetailsImagePreviewLinearLayout,
          requesterImageView, requesterNameIdLinearLayout, requesterNameTextView,
          requesterRegistrationIdTextView, resolvedOnLabelTextView, resolvedOnLinearLayout,
          resolvedOnTextView, secondImagePreview, servicedByLabelTextView, servicedByLinearLayout,
          servicedByTextView, submittedOnLinearLayout, submittedOnTextView, userActionTextView);
    }
    // This line is reached only through a break, so id is the first id that was not found.
    // getResourceName turns it into the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it. A layout that does not
    // match this class fails at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
