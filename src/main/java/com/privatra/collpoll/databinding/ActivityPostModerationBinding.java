/*
 * Wraps the inflated post moderation layout, whose root is a RelativeLayout, in an object holding
 * direct references to nine child views plus the root under a second name. Callers either inflate
 * the layout through one of the inflate methods or pass an existing view to bind, and both paths
 * end in bind. bind looks up each required child, builds the instance, and throws on the first
 * lookup that fails. So any instance that exists has every field filled.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityPostModerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView contentNotFoundTextView;

  @NonNull
  public final ProgressBar loadingContentProgressBar;

  /**
   * Not found by a child lookup: bind assigns it from the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout parentSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView reportContentScrollView;

  @NonNull
  public final View reportDialogDivider;

  @NonNull
  public final TextView reportDialogFooterTextView;

  @NonNull
  public final TextView reportDialogSubTitleTextView;

  @NonNull
  public final TextView reportDialogTitleTextView;

  @NonNull
  public final TextView reportSelectedOptionTextView;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * succeeded.
   */
  private ActivityPostModerationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView contentNotFoundTextView,
      @NonNull ProgressBar loadingContentProgressBar,
      @NonNull RelativeLayout parentSwipeRefreshLayout,
      @NonNull NestedScrollView reportContentScrollView, @NonNull View reportDialogDivider,
      @NonNull TextView reportDialogFooterTextView, @NonNull TextView reportDialogSubTitleTextView,
      @NonNull TextView reportDialogTitleTextView, @NonNull TextView reportSelectedOptionTextView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentNotFoundTextView = contentNotFoundTextView;
    this.loadingContentProgressBar = loadingContentProgressBar;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.reportContentScrollView = reportContentScrollView;
    this.reportDialogDivider = reportDialogDivider;
    this.reportDialogFooterTextView = reportDialogFooterTextView;
    this.reportDialogSubTitleTextView = reportDialogSubTitleTextView;
    this.reportDialogTitleTextView = reportDialogTitleTextView;
    this.reportSelectedOptionTextView = reportSelectedOptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, inflate
    // returns the layout's own root rather than the parent, and the parent is used only to build
    // layout params. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_post_moderation, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostModerationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all nine lookups succeeded.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentNotFoundTextView;
      TextView contentNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.loadingContentProgressBar;
      ProgressBar loadingContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // before the remaining lookups run.
      RelativeLayout parentSwipeRefreshLayout = (RelativeLayout) rootView;

      id = R.id.reportContentScrollView;
      NestedScrollView reportContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reportContentScrollView == null) {
        break missingId;
      }

      id = R.id.reportDialogDivider;
      View reportDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogDivider == null) {
        break missingId;
      }

      id = R.id.reportDialogFooterTextView;
      TextView reportDialogFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogFooterTextView == null) {
        break missingId;
      }

      id = R.id.reportDialogSubTitleTextView;
      TextView reportDialogSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.reportDialogTitleTextView;
      TextView reportDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.reportSelectedOptionTextView;
      TextView reportSelectedOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportSelectedOptionTextView == null) {
        break missingId;
      }

      return new ActivityPostModerationBinding((RelativeLayout) rootView, contentFrame,
          contentNotFoundTextView, loadingContentProgressBar, parentSwipeRefreshLayout,
          reportContentScrollView, reportDialogDivider, reportDialogFooterTextView,
          reportDialogSubTitleTextView, reportDialogTitleTextView, reportSelectedOptionTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first missing view is reported. For example, if
    // both the divider and the title view are absent, the message names reportDialogDivider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
