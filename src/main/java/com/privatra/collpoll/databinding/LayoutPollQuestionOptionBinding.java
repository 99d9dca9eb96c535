/*
 * Gives typed access to the LinearLayout root and six child views of layout_poll_question_option,
 * including both an EditText and a TextView for the option content. Both inflate overloads end in
 * bind, which finds each child by id in alphabetical order and throws a NullPointerException
 * naming the first id it cannot find. All fields are final and set once in the private
 * constructor, so bind is the only way to get an instance.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPollQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * Both this EditText and optionContentTextView are required; the binding exposes both and sets
   * no visibility, so choosing which one the user sees is left to callers.
   */
  @NonNull
  public final EditText optionContentEditText;

  @NonNull
  public final TextView optionContentTextView;

  @NonNull
  public final ImageView optionIconImageView;

  private LayoutPollQuestionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandIconImageView, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout optionContainer, @NonNull EditText optionContentEditText,
      @NonNull TextView optionContentTextView, @NonNull ImageView optionIconImageView) {
    this.rootView = rootView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionContainer = optionContainer;
    this.optionContentEditText = optionContentEditText;
    this.optionContentTextView = optionContentTextView;
    this.optionIconImageView = optionIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPollQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPollQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poll_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPollQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and goes straight to the
    // exception, carrying the id that failed.
    missingId: {
      id = R.id.expandIconImageView;
      ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconImageView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.optionContentEditText;
      // Found views are assigned to their declared types through a cast, so a view with this id
      // that is not an EditText throws ClassCastException instead of being skipped.
      EditText optionContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (optionContentEditText == null) {
        break missingId;
      }

      id = R.id.optionContentTextView;
      TextView optionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionContentTextView == null) {
        break missingId;
      }

      id = R.id.optionIconImageView;
      ImageView optionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionIconImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LayoutPollQuestionOptionBinding((LinearLayout) rootView, expandIconImageView,
          imageContainer, optionContainer, optionContentEditText, optionContentTextView,
          optionIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
