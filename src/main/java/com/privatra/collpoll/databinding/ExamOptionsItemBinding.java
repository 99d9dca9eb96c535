/*
 * Binds the exam_options_item layout, a LinearLayout root with one commentOptionsTextView child.
 * The inflate overloads build the tree and pass it to bind. bind finds the text view and returns a
 * holder with final references, or throws naming the ID if it is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ExamOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentOptionsTextView;

  private ExamOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentOptionsTextView) {
    this.rootView = rootView;
    this.commentOptionsTextView = commentOptionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. The single addView below attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.exam_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.commentOptionsTextView;
      TextView commentOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsTextView == null) {
        break missingId;
      }

      // Runs only after the child is found. A root other than a LinearLayout throws
      // ClassCastException here.
      return new ExamOptionsItemBinding((LinearLayout) rootView, commentOptionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
