/*
 * Binds the activity_attendance_taking layout, whose RelativeLayout root holds one required child,
 * contentFrame. inflate builds the view tree and passes the root to bind, which finds contentFrame
 * by id and throws a NullPointerException naming the id if it is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityAttendanceTakingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityAttendanceTakingBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout contentFrame) {
    this.root = root;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttendanceTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below by addView when
    // asked, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_attendance_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceTakingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityAttendanceTakingBinding((RelativeLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
