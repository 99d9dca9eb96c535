/*
 * Gives typed access to a relative-layout root that holds a nested relative layout, two text
 * views, an image view and a list view. inflate builds the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind finds the five children by id in field
 * order. It returns a binding when all of them exist, or throws a NullPointerException naming the
 * first one that is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityPostActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actedUsersDownloadImageView;

  @NonNull
  public final TextView actedUsersErrorTextView;

  @NonNull
  public final ListView actedUsersListView;

  @NonNull
  public final TextView actedUsersTitleTextView;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  /**
   * Only bind calls this, and only after checking that no argument is null.
   */
  private ActivityPostActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actedUsersDownloadImageView, @NonNull TextView actedUsersErrorTextView,
      @NonNull ListView actedUsersListView, @NonNull TextView actedUsersTitleTextView,
      @NonNull RelativeLayout titleRelativeLayout) {
    this.rootView = rootView;
    this.actedUsersDownloadImageView = actedUsersDownloadImageView;
    this.actedUsersErrorTextView = actedUsersErrorTextView;
    this.actedUsersListView = actedUsersListView;
    this.actedUsersTitleTextView = actedUsersTitleTextView;
    this.titleRelativeLayout = titleRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout root itself; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_post_actions, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing image view is reported even when later views are also missing.
      id = R.id.actedUsersDownloadImageView;
      ImageView actedUsersDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (actedUsersDownloadImageView == null) {
        break missingId;
      }

      id = R.id.actedUsersErrorTextView;
      TextView actedUsersErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (actedUsersErrorTextView == null) {
        break missingId;
      }

      id = R.id.actedUsersListView;
      ListView actedUsersListView = ViewBindings.findChildViewById(rootView, id);
      if (actedUsersListView == null) {
        break missingId;
      }

      id = R.id.actedUsersTitleTextView;
      TextView actedUsersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (actedUsersTitleTextView == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all five lookups succeeded.
      id = R.id.titleRelativeLayout;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityPostActionsBinding((RelativeLayout) rootView,
          actedUsersDownloadImageView, actedUsersErrorTextView, actedUsersListView,
          actedUsersTitleTextView, titleRelativeLayout);
    }
    // id holds the id of the failed lookup. For example, if only the list view is missing, the
    // message carries the list view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
