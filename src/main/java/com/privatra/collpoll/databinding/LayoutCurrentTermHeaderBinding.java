/*
 * Binds a RelativeLayout header holding two text views, for overall attendance and total classes
 * by their ids, to typed fields. inflate inflates the layout detached, optionally adds the root to
 * the parent, then calls bind. bind finds both children by id and throws, naming the first one
 * missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCurrentTermHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overallAttendanceTextView;

  @NonNull
  public final TextView totalClassesTextView;

  private LayoutCurrentTermHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overallAttendanceTextView, @NonNull TextView totalClassesTextView) {
    this.rootView = rootView;
    this.overallAttendanceTextView = overallAttendanceTextView;
    this.totalClassesTextView = totalClassesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentTermHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentTermHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the header root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_current_term_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentTermHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report it.
    int id;
    missingId: {
      id = R.id.overallAttendanceTextView;
      TextView overallAttendanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (overallAttendanceTextView == null) {
        break missingId;
      }

      id = R.id.totalClassesTextView;
      TextView totalClassesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalClassesTextView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new LayoutCurrentTermHeaderBinding((RelativeLayout) rootView,
          overallAttendanceTextView, totalClassesTextView);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
