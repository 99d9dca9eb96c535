/*
 * Gives typed references to the LinearLayout root and four required child views of the
 * activity_assignment_submission layout. Both inflate overloads inflate the layout detached and
 * hand the root to bind. bind looks up each child by id and either builds the binding or throws
 * with the name of the first missing id, so every field of a returned instance is non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityAssignmentSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noFilesUploadedTextView;

  @NonNull
  public final RelativeLayout submissionsRelativeLayout;

  @NonNull
  public final TextView submissionsTitleTextView;

  @NonNull
  public final LinearLayout submittedFilesLinearLayout;

  private ActivityAssignmentSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noFilesUploadedTextView,
      @NonNull RelativeLayout submissionsRelativeLayout,
      @NonNull TextView submissionsTitleTextView,
      @NonNull LinearLayout submittedFilesLinearLayout) {
    this.rootView = rootView;
    this.noFilesUploadedTextView = noFilesUploadedTextView;
    this.submissionsRelativeLayout = submissionsRelativeLayout;
    this.submissionsTitleTextView = submissionsTitleTextView;
    this.submittedFilesLinearLayout = submittedFilesLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's own root, which bind needs. When
    // attachToParent is true, parent must be non-null, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_assignment_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentSubmissionBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Children are checked in the order below, so if both noFilesUploadedTextView and
    // submittedFilesLinearLayout are missing, only noFilesUploadedTextView is named in the error.
    missingId: {
      id = R.id.noFilesUploadedTextView;
      TextView noFilesUploadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFilesUploadedTextView == null) {
        break missingId;
      }

      id = R.id.submissionsRelativeLayout;
      RelativeLayout submissionsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submissionsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.submissionsTitleTextView;
      TextView submissionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.submittedFilesLinearLayout;
      LinearLayout submittedFilesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedFilesLinearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      // That check happens only after all four child lookups have succeeded.
      return new ActivityAssignmentSubmissionBinding((LinearLayout) rootView,
          noFilesUploadedTextView, submissionsRelativeLayout, submissionsTitleTextView,
          submittedFilesLinearLayout);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
