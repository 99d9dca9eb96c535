/*
 * Holds typed references to a report layout rooted in a RelativeLayout: a recycler view for
 * answers, an error text, a loading progress bar and a title text. inflate builds the view tree
 * and hands it to bind, which resolves each child by id in order and throws an exception naming
 * the first one missing. A returned instance therefore has all four fields non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutMultipleQuestionReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar loadingMoreContentProgressBar;

  @NonNull
  public final TextView titleTextView;

  private LayoutMultipleQuestionReportBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull RecyclerView answersRecyclerView, @NonNull TextView errorTextView,
      @NonNull ProgressBar loadingMoreContentProgressBar, @NonNull TextView titleTextView) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.answersRecyclerView = answersRecyclerView;
    this.errorTextView = errorTextView;
    this.loadingMoreContentProgressBar = loadingMoreContentProgressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  @NonNull
  public static LayoutMultipleQuestionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached and without parent layout params; the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is this layout's root. Attaching is
    // done by hand afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multiple_question_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleQuestionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one child is
      // missing.
      id = R.id.answersRecyclerView;
      RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loadingMoreContentProgressBar;
      ProgressBar loadingMoreContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreContentProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting assumes the root element is a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new LayoutMultipleQuestionReportBinding((RelativeLayout) rootView, answersRecyclerView,
          errorTextView, loadingMoreContentProgressBar, titleTextView);
    }
    // id holds the id of the lookup that broke out of the block; for example, an absent
    // errorTextView produces a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
