/*
 * Binds the content_post_result layout: a FrameLayout root and six children found by id, namely a
 * RecyclerView, a LinearLayout, two ProgressBars and two TextViews. inflate creates the tree and
 * forwards it to bind, which looks the ids up in a fixed order and builds the binding only when
 * all six exist. The first missing id ends the search and is raised as a NullPointerException with
 * its resource name. The root has no separate public field and is reached only through getRoot.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ContentPostResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported as missing feedListView even if
   * other ids are absent too.
   */
  @NonNull
  public final RecyclerView feedListView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ProgressBar loadingMoreContentProgressBar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView noMorePostsTextView;

  /**
   * This is the last id bind checks; its absence surfaces only after the five lookups before it
   * succeed.
   */
  @NonNull
  public final TextView notOnlineTextView;

  private ContentPostResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView feedListView, @NonNull LinearLayout footerContainer,
      @NonNull ProgressBar loadingMoreContentProgressBar, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView noMorePostsTextView, @NonNull TextView notOnlineTextView) {
    this.rootView = rootView;
    this.feedListView = feedListView;
    this.footerContainer = footerContainer;
    this.loadingMoreContentProgressBar = loadingMoreContentProgressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.noMorePostsTextView = noMorePostsTextView;
    this.notOnlineTextView = notOnlineTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params but does not receive it. addView follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_post_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Example: with footerContainer and notOnlineTextView both absent, id is left at
      // R.id.footerContainer, and the exception names that id alone.
      id = R.id.feedListView;
      RecyclerView feedListView = ViewBindings.findChildViewById(rootView, id);
      if (feedListView == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.loadingMoreContentProgressBar;
      ProgressBar loadingMoreContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreContentProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.noMorePostsTextView;
      TextView noMorePostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMorePostsTextView == null) {
        break missingId;
      }

      id = R.id.notOnlineTextView;
      TextView notOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (notOnlineTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new ContentPostResultBinding((FrameLayout) rootView, feedListView, footerContainer,
          loadingMoreContentProgressBar, loadingProgressBar, noMorePostsTextView,
          notOnlineTextView);
    }
    // Resolving the name here means a failure reports the view's resource name, not its raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
