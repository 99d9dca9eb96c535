/*
 * Wraps a layout whose only view is a TextView root used for the faculty class error text. bind
 * casts the given root and exposes it under two names, getRoot and classesErrorTextView.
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

public final class LayoutFacultyClassErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView classesErrorTextView;

  private LayoutFacultyClassErrorBinding(@NonNull TextView rootView,
      @NonNull TextView classesErrorTextView) {
    this.rootView = rootView;
    this.classesErrorTextView = classesErrorTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacultyClassErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacultyClassErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root joins parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_faculty_class_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacultyClassErrorBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below, which throws
    // ClassCastException for a non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView classesErrorTextView = (TextView) rootView;

    return new LayoutFacultyClassErrorBinding((TextView) rootView, classesErrorTextView);
  }
}
