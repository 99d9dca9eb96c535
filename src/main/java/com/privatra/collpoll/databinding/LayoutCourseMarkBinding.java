/*
 * Wraps the course mark row for view binding with no bound variables. inflate builds the view
 * tree, and bind looks up the four child views by id and hands them to the private constructor.
 * The root must be a RelativeLayout. A missing child stops construction with an exception that
 * names the resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCourseMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView examMark1TextView;

  @NonNull
  public final TextView examMark2TextView;

  @NonNull
  public final LinearLayout examMarkLinearLayout;

  @NonNull
  public final TextView examNameTextView;

  private LayoutCourseMarkBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView examMark1TextView, @NonNull TextView examMark2TextView,
      @NonNull LinearLayout examMarkLinearLayout, @NonNull TextView examNameTextView) {
    this.rootLayout = rootLayout;
    this.examMark1TextView = examMark1TextView;
    this.examMark2TextView = examMark2TextView;
    this.examMarkLinearLayout = examMarkLinearLayout;
    this.examNameTextView = examNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCourseMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so bind always gets the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_course_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the first view that
    // was not found.
    missingId: {
      id = R.id.examMark1TextView;
      TextView examMark1TextView = ViewBindings.findChildViewById(rootView, id);
      if (examMark1TextView == null) {
        break missingId;
      }

      id = R.id.examMark2TextView;
      TextView examMark2TextView = ViewBindings.findChildViewById(rootView, id);
      if (examMark2TextView == null) {
        break missingId;
      }

      id = R.id.examMarkLinearLayout;
      LinearLayout examMarkLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (examMarkLinearLayout == null) {
        break missingId;
      }

      id = R.id.examNameTextView;
      TextView examNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (examNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a RelativeLayout.
      return new LayoutCourseMarkBinding((RelativeLayout) rootView, examMark1TextView,
          examMark2TextView, examMarkLinearLayout, examNameTextView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
