/*
 * Holds the views of the request details screen: a comment list inside a swipe-to-refresh
 * container, an unavailable-details text, and a comment box with its edit text, post button and
 * divider. inflate builds R.layout.activity_request_details and passes the root to bind. bind
 * resolves every required child by id and fails with a named exception at the first one it cannot
 * find. The CoordinatorLayout root is exposed through getRoot and also as requestDetailsLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View because only its presence and visibility are needed, not any subclass
   * behaviour.
   */
  @NonNull
  public final View commentDivider;

  @NonNull
  public final ImageButton postCommentImageButton;

  @NonNull
  public final RelativeLayout requestDetailsCommentBoxContainer;

  @NonNull
  public final EditText requestDetailsCommentEditText;

  /**
   * Refers to the same object as rootView, since the layout root is this CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout requestDetailsLayout;

  @NonNull
  public final ListView requestDetailsListView;

  @NonNull
  public final TextView requestDetailsNotAvailableTextView;

  /**
   * The field name is derived from the id requestDetails_SRLayout_commentList, with the
   * underscores removed.
   */
  @NonNull
  public final SwipeRefreshLayout requestDetailsSRLayoutCommentList;

  private ActivityRequestDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View commentDivider, @NonNull ImageButton postCommentImageButton,
      @NonNull RelativeLayout requestDetailsCommentBoxContainer,
      @NonNull EditText requestDetailsCommentEditText,
      @NonNull CoordinatorLayout requestDetailsLayout, @NonNull ListView requestDetailsListView,
      @NonNull TextView requestDetailsNotAvailableTextView,
      @NonNull SwipeRefreshLayout requestDetailsSRLayoutCommentList) {
    this.rootView = rootView;
    this.commentDivider = commentDivider;
    this.postCommentImageButton = postCommentImageButton;
    this.requestDetailsCommentBoxContainer = requestDetailsCommentBoxContainer;
    this.requestDetailsCommentEditText = requestDetailsCommentEditText;
    this.requestDetailsLayout = requestDetailsLayout;
    this.requestDetailsListView = requestDetailsListView;
    this.requestDetailsNotAvailableTextView = requestDetailsNotAvailableTextView;
    this.requestDetailsSRLayoutCommentList = requestDetailsSRLayoutCommentList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; the manual addView afterwards attaches it,
    // and it throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first lookup that returns null, leaving id set to that view so
    // the error below can name it.
    missingId: {
      id = R.id.commentDivider;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.postCommentImageButton;
      ImageButton postCommentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentImageButton == null) {
        break missingId;
      }

      id = R.id.requestDetailsCommentBoxContainer;
      RelativeLayout requestDetailsCommentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsCommentBoxContainer == null) {
        break missingId;
      }

      id = R.id.requestDetailsCommentEditText;
      EditText requestDetailsCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsCommentEditText == null) {
        break missingId;
      }

      // The root is cast partway through the checks; a layout with a different root type fails
      // here with ClassCastException after the four earlier lookups have succeeded.
      CoordinatorLayout requestDetailsLayout = (CoordinatorLayout) rootView;

      id = R.id.requestDetailsListView;
      ListView requestDetailsListView = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsListView == null) {
        break missingId;
      }

      id = R.id.requestDetailsNotAvailableTextView;
      TextView requestDetailsNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsNotAvailableTextView == null) {
        break missingId;
      }

      // This id keeps underscores in its resource name, unlike the other ids in this layout, so
      // the lookup must use this exact spelling.
      id = R.id.requestDetails_SRLayout_commentList;
      SwipeRefreshLayout requestDetailsSRLayoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsSRLayoutCommentList == null) {
        break missingId;
      }

      return new ActivityRequestDetailsBinding((CoordinatorLayout) rootView, commentDivider,
          postCommentImageButton, requestDetailsCommentBoxContainer, requestDetailsCommentEditText,
          requestDetailsLayout, requestDetailsListView, requestDetailsNotAvailableTextView,
          requestDetailsSRLayoutCommentList);
    }
    // The id is turned into its resource name so the message identifies the missing view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
