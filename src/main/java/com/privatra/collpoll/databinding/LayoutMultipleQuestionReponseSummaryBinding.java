/*
 * Wraps an inflated summary layout whose root is a ScrollView and keeps direct references to a
 * circle view, a content layout and four text views, so callers need no repeated lookups. Callers
 * get an instance from inflate, which builds the view tree and then delegates to bind, or from
 * bind on a view that is already inflated. bind resolves each child by id and throws if any one is
 * absent, so every public field is non-null once an instance exists.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.ux.CircleView;

public final class LayoutMultipleQuestionReponseSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final TextView percentageResultSummaryTextView;

  @NonNull
  public final TextView questionSummaryTextView;

  @NonNull
  public final TextView scoreResultSummaryTextView;

  @NonNull
  public final TextView yourScoreSummaryTextView;

  private LayoutMultipleQuestionReponseSummaryBinding(@NonNull ScrollView rootScrollView,
      @NonNull CircleView circleView, @NonNull RelativeLayout contentRelativeLayout,
      @NonNull TextView percentageResultSummaryTextView, @NonNull TextView questionSummaryTextView,
      @NonNull TextView scoreResultSummaryTextView, @NonNull TextView yourScoreSummaryTextView) {
    this.rootScrollView = rootScrollView;
    this.circleView = circleView;
    this.contentRelativeLayout = contentRelativeLayout;
    this.percentageResultSummaryTextView = percentageResultSummaryTextView;
    this.questionSummaryTextView = questionSummaryTextView;
    this.scoreResultSummaryTextView = scoreResultSummaryTextView;
    this.yourScoreSummaryTextView = yourScoreSummaryTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static LayoutMultipleQuestionReponseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleQuestionReponseSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent, which bind needs. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_multiple_question_reponse_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleQuestionReponseSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if circleView and scoreResultSummaryTextView were both
      // missing, the exception would name circleView.
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.contentRelativeLayout;
      RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.percentageResultSummaryTextView;
      TextView percentageResultSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageResultSummaryTextView == null) {
        break missingId;
      }

      id = R.id.questionSummaryTextView;
      TextView questionSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionSummaryTextView == null) {
        break missingId;
      }

      id = R.id.scoreResultSummaryTextView;
      TextView scoreResultSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreResultSummaryTextView == null) {
        break missingId;
      }

      id = R.id.yourScoreSummaryTextView;
      TextView yourScoreSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreSummaryTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; a root of another type throws
      // a ClassCastException, but only after all six children have been found.
      return new LayoutMultipleQuestionReponseSummaryBinding((ScrollView) rootView, circleView,
          contentRelativeLayout, percentageResultSummaryTextView, questionSummaryTextView,
          scoreResultSummaryTextView, yourScoreSummaryTextView);
    }
    // Reached only through a break, with id still holding the failing lookup's id; for example, an
    // absent questionSummaryTextView yields a message naming that resource, and the views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
