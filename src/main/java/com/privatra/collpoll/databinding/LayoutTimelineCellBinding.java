/*
 * Binds the timeline cell layout, which is a date text view, a FrameLayout events container and a
 * RelativeLayout parent container, to typed final fields. inflate inflates the cell layout without
 * attaching, optionally adds it to the parent, and hands the root to bind. bind resolves the three
 * ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutTimelineCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final FrameLayout eventsContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  private LayoutTimelineCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTextView, @NonNull FrameLayout eventsContainer,
      @NonNull RelativeLayout parentContainer) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.eventsContainer = eventsContainer;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned root is the cell's own view. Attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.layout_timeline_cell, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true. There is no check here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.eventsContainer;
      FrameLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      RelativeLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout or this cast fails. parentContainer is a child
      // looked up by id, separate from this root.
      return new LayoutTimelineCellBinding((RelativeLayout) rootView, dateTextView, eventsContainer,
          parentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
