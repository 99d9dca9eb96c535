/*
 * View binding, not data binding, for the activity_mess_console layout. Its root CoordinatorLayout
 * doubles as contentFrame and contains messConsoleFrameLayout. inflate creates the view tree and
 * passes it to bind, which locates the child and builds the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityMessConsoleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final FrameLayout messConsoleFrameLayout;

  private ActivityMessConsoleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentFrame, @NonNull FrameLayout messConsoleFrameLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.messConsoleFrameLayout = messConsoleFrameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then adds the
    // root by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mess_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessConsoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentFrame is the root itself, so rootView must be a CoordinatorLayout or this cast
      // throws ClassCastException.
      CoordinatorLayout contentFrame = (CoordinatorLayout) rootView;

      id = R.id.messConsoleFrameLayout;
      FrameLayout messConsoleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messConsoleFrameLayout == null) {
        // Leaves the labelled block while id still holds the id that failed, so the error below
        // can name it.
        break missingId;
      }

      return new ActivityMessConsoleBinding((CoordinatorLayout) rootView, contentFrame,
          messConsoleFrameLayout);
    }
    // getResourceName returns the full package:type/entry name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
