/*
 * Gives typed references to the ProgressBar and ListView inside the RelativeLayout root of the
 * activity_attachment_result layout. Both inflate overloads hand a detached root to bind, which
 * builds the binding only if both views are found and otherwise throws with the missing id's
 * resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityAttachmentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingAttachmentProgressBar;

  @NonNull
  public final ListView searchAttachmentListView;

  private ActivityAttachmentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingAttachmentProgressBar,
      @NonNull ListView searchAttachmentListView) {
    this.rootView = rootView;
    this.loadingAttachmentProgressBar = loadingAttachmentProgressBar;
    this.searchAttachmentListView = searchAttachmentListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView after inflating with attachToRoot false.
    View root = inflater.inflate(R.layout.activity_attachment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentResultBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // loadingAttachmentProgressBar is checked first, so if both views are missing, only its id
    // appears in the error.
    missingId: {
      id = R.id.loadingAttachmentProgressBar;
      ProgressBar loadingAttachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingAttachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.searchAttachmentListView;
      ListView searchAttachmentListView = ViewBindings.findChildViewById(rootView, id);
      if (searchAttachmentListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityAttachmentResultBinding((RelativeLayout) rootView,
          loadingAttachmentProgressBar, searchAttachmentListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
