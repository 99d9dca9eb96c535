/*
 * Wraps a layout whose only view is a TextView root used as the faculty classes header. bind casts
 * the given root and exposes it both through getRoot and as classesHeaderTextView.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class LayoutFacultyClassHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView classesHeaderTextView;

  private LayoutFacultyClassHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView classesHeaderTextView) {
    this.rootView = rootView;
    this.classesHeaderTextView = classesHeaderTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacultyClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacultyClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root joins parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_faculty_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacultyClassHeaderBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failures are this null test and the cast below, which
    // throws ClassCastException for a non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView classesHeaderTextView = (TextView) rootView;

    return new LayoutFacultyClassHeaderBinding((TextView) rootView, classesHeaderTextView);
  }
}
