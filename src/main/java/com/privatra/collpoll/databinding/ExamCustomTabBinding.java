/*
 * Binds the exam_custom_tab layout, whose root is itself a TextView, so bind needs no child
 * lookups. Inflating hands the root to bind, which casts it and stores the same object in both
 * rootView and textView.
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

public final class ExamCustomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object getRoot returns, since bind passes rootView for both constructor
   * arguments.
   */
  @NonNull
  public final TextView textView;

  private ExamCustomTabBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamCustomTabBinding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView, and casting null succeeds. Without this check, a
    // null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ExamCustomTabBinding((TextView) rootView, (TextView) rootView);
  }
}
