/*
 * Gives typed access to the RelativeLayout root and eight child views of
 * layout_poll_question_item, among them images, a scroll view, a text view and a RecyclerView.
 * Both inflate overloads route through bind, which looks up the children in alphabetical order of
 * their ids and stops at the first one not found. A binding object therefore exists only when
 * every view is present, and each public field is final and never null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPollQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ScrollView interactiveScrollView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final LinearLayout scrollContentLinearLayout;

  @NonNull
  public final ImageView scrollToBottomImageView;

  private LayoutPollQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandIconImageView, @NonNull FrameLayout imageContainer,
      @NonNull ScrollView interactiveScrollView, @NonNull RecyclerView optionsRecyclerView,
      @NonNull ImageView questionImageView, @NonNull TextView questionTextView,
      @NonNull LinearLayout scrollContentLinearLayout, @NonNull ImageView scrollToBottomImageView) {
    this.rootView = rootView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.interactiveScrollView = interactiveScrollView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.questionImageView = questionImageView;
    this.questionTextView = questionTextView;
    this.scrollContentLinearLayout = scrollContentLinearLayout;
    this.scrollToBottomImageView = scrollToBottomImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPollQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no parent to build params from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPollQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops inflate from returning the parent; addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poll_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPollQuestionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being checked; it is read only after a lookup has failed.
    int id;
    missingId: {
      id = R.id.expandIconImageView;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconImageView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.interactiveScrollView;
      ScrollView interactiveScrollView = ViewBindings.findChildViewById(rootView, id);
      if (interactiveScrollView == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      // For example, if optionsRecyclerView is absent, the first three lookups succeed, id stays
      // at R.id.optionsRecyclerView, and the last four views are never looked up.
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.scrollContentLinearLayout;
      LinearLayout scrollContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollToBottomImageView;
      ImageView scrollToBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new LayoutPollQuestionItemBinding((RelativeLayout) rootView, expandIconImageView,
          imageContainer, interactiveScrollView, optionsRecyclerView, questionImageView,
          questionTextView, scrollContentLinearLayout, scrollToBottomImageView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
