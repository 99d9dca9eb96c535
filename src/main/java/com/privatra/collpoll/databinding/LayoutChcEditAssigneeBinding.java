/*
 * Binds an assignee layout rooted in a RelativeLayout to its name text and a CircularImageView
 * preview, an image view from a library that draws its picture clipped to a circle. The inflate
 * overloads inflate the layout detached and pass its root to bind. bind finds both children and
 * throws a NullPointerException naming the first one that is absent.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutChcEditAssigneeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assigneeNameTextView;

  /**
   * Typed as CircularImageView rather than ImageView, so the library's own setters are reachable
   * without a cast.
   */
  @NonNull
  public final CircularImageView assigneePreviewImageView;

  private LayoutChcEditAssigneeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assigneeNameTextView,
      @NonNull CircularImageView assigneePreviewImageView) {
    this.rootView = rootView;
    this.assigneeNameTextView = assigneeNameTextView;
    this.assigneePreviewImageView = assigneePreviewImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcEditAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcEditAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the assignee root; the parent only supplies layout
    // params, and the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chc_edit_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcEditAssigneeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.assigneeNameTextView;
      TextView assigneeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneeNameTextView == null) {
        break missingId;
      }

      // The generic lookup assigns to a CircularImageView variable, so a view of another class
      // under this id throws ClassCastException here rather than reaching the null check.
      id = R.id.assigneePreviewImageView;
      CircularImageView assigneePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (assigneePreviewImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutChcEditAssigneeBinding((RelativeLayout) rootView, assigneeNameTextView,
          assigneePreviewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
