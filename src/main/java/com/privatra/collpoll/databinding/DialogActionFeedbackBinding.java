/*
 * Inflates or wraps the dialog_action_feedback layout and keeps typed references to its
 * LinearLayout root and six child views, so callers use fields instead of repeated id lookups.
 * Both inflate overloads end in bind, the one place where the children are found and checked. bind
 * can also be called directly on a root inflated elsewhere. Every field is final and non-null once
 * an instance exists.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogActionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDescriptionTextView;

  @NonNull
  public final View eventHeaderDivider;

  @NonNull
  public final ImageView eventIconImageView;

  @NonNull
  public final TextView eventNameTextView;

  @NonNull
  public final ListView feedbackContentListView;

  @NonNull
  public final TextView submitFeedbackTextView;

  private DialogActionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventDescriptionTextView, @NonNull View eventHeaderDivider,
      @NonNull ImageView eventIconImageView, @NonNull TextView eventNameTextView,
      @NonNull ListView feedbackContentListView, @NonNull TextView submitFeedbackTextView) {
    this.rootView = rootView;
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventHeaderDivider = eventHeaderDivider;
    this.eventIconImageView = eventIconImageView;
    this.eventNameTextView = eventNameTextView;
    this.feedbackContentListView = feedbackContentListView;
    this.submitFeedbackTextView = submitFeedbackTextView;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View, so callers can use it as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_action_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // failed lookup. The lookups run in field order, so if eventIconImageView and
    // submitFeedbackTextView were both missing, the message would name eventIconImageView.
    missingId: {
      id = R.id.eventDescriptionTextView;
      TextView eventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.eventHeaderDivider;
      View eventHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventHeaderDivider == null) {
        break missingId;
      }

      id = R.id.eventIconImageView;
      ImageView eventIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventIconImageView == null) {
        break missingId;
      }

      id = R.id.eventNameTextView;
      TextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTextView == null) {
        break missingId;
      }

      id = R.id.feedbackContentListView;
      ListView feedbackContentListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentListView == null) {
        break missingId;
      }

      id = R.id.submitFeedbackTextView;
      TextView submitFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackTextView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child is found.
      return new DialogActionFeedbackBinding((LinearLayout) rootView, eventDescriptionTextView,
          eventHeaderDivider, eventIconImageView, eventNameTextView, feedbackContentListView,
          submitFeedbackTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
