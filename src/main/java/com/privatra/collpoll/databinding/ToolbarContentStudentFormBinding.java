/*
 * Wraps the toolbar_content_student_form layout, a RelativeLayout root holding a name TextView and
 * a CollPollNetworkImageView. inflate builds the view tree and hands it to bind, which looks up
 * both children by id and fails fast if either is absent, so a returned binding never holds a null
 * view.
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
import com.privatra.collpoll.components.views.CollPollNetworkImageView;

public final class ToolbarContentStudentFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactNameTextView;

  @NonNull
  public final CollPollNetworkImageView contactPhotoImageView;

  private ToolbarContentStudentFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactNameTextView, @NonNull CollPollNetworkImageView contactPhotoImageView) {
    this.rootView = rootView;
    this.contactNameTextView = contactNameTextView;
    this.contactPhotoImageView = contactPhotoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentStudentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and only added to the parent afterwards, when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.toolbar_content_student_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentStudentFormBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id naming
    // the view that was not found; reaching the return means both were present.
    missingId: {
      id = R.id.contactNameTextView;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.contactPhotoImageView;
      CollPollNetworkImageView contactPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhotoImageView == null) {
        break missingId;
      }

      return new ToolbarContentStudentFormBinding((RelativeLayout) rootView, contactNameTextView,
          contactPhotoImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
