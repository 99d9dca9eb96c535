/*
 * Binds the views of the multiple-questions details layout to typed fields: a root RelativeLayout
 * holding a RecyclerView, a not-available TextView and a SwipeRefreshLayout. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view tree they already have. bind looks up each required child by id in a fixed order.
 * It fails fast with a NullPointerException naming the first id it cannot find, so a binding
 * object only exists when every field is non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityMultipleQuestionsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView expandedFeedRecyclerView;

  @NonNull
  public final TextView multipleQuestionNotAvailableTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMultipleQuestionsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView expandedFeedRecyclerView,
      @NonNull TextView multipleQuestionNotAvailableTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.expandedFeedRecyclerView = expandedFeedRecyclerView;
    this.multipleQuestionNotAvailableTextView = multipleQuestionNotAvailableTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, and a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_multiple_questions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleQuestionsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // later lookups are skipped. For example, a missing swipeRefreshLayout leaves id at
    // R.id.swipeRefreshLayout for the message below.
    missingId: {
      id = R.id.expandedFeedRecyclerView;
      RecyclerView expandedFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandedFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.multipleQuestionNotAvailableTextView;
      TextView multipleQuestionNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityMultipleQuestionsDetailsBinding((RelativeLayout) rootView,
          expandedFeedRecyclerView, multipleQuestionNotAvailableTextView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
