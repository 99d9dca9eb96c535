/*
 * Binds the activity_calendar_home layout, a RelativeLayout root with a required contentFrame and
 * loadingMoreProgressBar. The inflate overloads create the tree and pass the root to bind. bind
 * looks up contentFrame, then the progress bar, and throws a NullPointerException with the
 * resource name of the first one missing.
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

public final class ActivityCalendarHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  private ActivityCalendarHomeBinding(@NonNull RelativeLayout root,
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
  public static ActivityCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; the parent only supplies layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_calendar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarHomeBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break can report it.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Checked only after contentFrame was found; if both are missing, only contentFrame is
      // reported.
      id = R.id.loadingMoreProgressBar;
      ProgressBar loadingMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreProgressBar == null) {
        break missingId;
      }

      return new ActivityCalendarHomeBinding((RelativeLayout) rootView, contentFrame,
          loadingMoreProgressBar);
    }
    // getResourceName expands the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
