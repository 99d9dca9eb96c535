/*
 * Binds the activity_calendar_timeline layout: a RelativeLayout root with two required children, a
 * FrameLayout and a ProgressBar. Each inflate overload inflates the tree and hands its root to
 * bind, which finds the children by id, contentFrame first. If either is missing, bind throws a
 * NullPointerException carrying that view's resource name instead of returning a partial binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityCalendarTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  private ActivityCalendarTimelineBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar loadingMoreProgressBar) {
    this.root = root;
    this.contentFrame = contentFrame;
    this.loadingMoreProgressBar = loadingMoreProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCalendarTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root as the returned view; when attachToParent is set,
    // addView attaches it to the non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarTimelineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the view that failed.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Reached only if contentFrame was found, so a layout missing both views reports
      // contentFrame.
      id = R.id.loadingMoreProgressBar;
      ProgressBar loadingMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityCalendarTimelineBinding((RelativeLayout) rootView, contentFrame,
          loadingMoreProgressBar);
    }
    // Turns the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
