/*
 * Holds direct references to the views of the request details screen, with a swipe-to-refresh root
 * containing a comment box, a post button, an error text and a list. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and fails with
 * a NullPointerException naming the first id it cannot find. A binding is only built once every
 * required view has been found.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityChcrequestDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageButton postCommentImageButton;

  @NonNull
  public final RelativeLayout requestDetailsCommentBoxContainer;

  @NonNull
  public final EditText requestDetailsCommentEditText;

  @NonNull
  public final RecyclerView requestDetailsRecyclerView;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final SwipeRefreshLayout requestDetailsSwipeRefreshLayout;

  private ActivityChcrequestDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorTextView, @NonNull ImageButton postCommentImageButton,
      @NonNull RelativeLayout requestDetailsCommentBoxContainer,
      @NonNull EditText requestDetailsCommentEditText,
      @NonNull RecyclerView requestDetailsRecyclerView,
      @NonNull SwipeRefreshLayout requestDetailsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.postCommentImageButton = postCommentImageButton;
    this.requestDetailsCommentBoxContainer = requestDetailsCommentBoxContainer;
    this.requestDetailsCommentEditText = requestDetailsCommentEditText;
    this.requestDetailsRecyclerView = requestDetailsRecyclerView;
    this.requestDetailsSwipeRefreshLayout = requestDetailsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChcrequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChcrequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without the inflater attaching the
    // view, which is then attached explicitly. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_chcrequest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChcrequestDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up, so after a break the id still names the view
    // that was missing.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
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

      id = R.id.requestDetailsRecyclerView;
      RecyclerView requestDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout; any other root type makes this cast throw a
      // ClassCastException.
      SwipeRefreshLayout requestDetailsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityChcrequestDetailsBinding((SwipeRefreshLayout) rootView, errorTextView,
          postCommentImageButton, requestDetailsCommentBoxContainer, requestDetailsCommentEditText,
          requestDetailsRecyclerView, requestDetailsSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
