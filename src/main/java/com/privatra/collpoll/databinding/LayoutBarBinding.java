/*
 * Binds layout_bar, a CardView whose ten required children are four ImageView or FrameLayout image
 * parts, three TextViews for a progress bar's title, count and percentage, and three layouts for
 * the progress area. Callers get an instance only through inflate or bind. bind checks each id in
 * turn and throws before construction if any is absent, so the public fields are never null. The
 * root is typed as CardView, so both getRoot and the cast in bind require the layout's top element
 * to be a CardView.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutBarBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. getRoot's CardView return type narrows
   * the View declared by ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutProgressHolder;

  @NonNull
  public final ImageView personImageView;

  @NonNull
  public final TextView progressBarCountTextView;

  @NonNull
  public final TextView progressBarPercentageTextView;

  @NonNull
  public final TextView progressBarTitleTextView;

  @NonNull
  public final RelativeLayout progressRelativeLayout;

  @NonNull
  public final ImageView questionImageView;

  private LayoutBarBinding(@NonNull CardView rootView, @NonNull ImageView expandIconImageView,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout layoutProgress,
      @NonNull RelativeLayout layoutProgressHolder, @NonNull ImageView personImageView,
      @NonNull TextView progressBarCountTextView, @NonNull TextView progressBarPercentageTextView,
      @NonNull TextView progressBarTitleTextView, @NonNull RelativeLayout progressRelativeLayout,
      @NonNull ImageView questionImageView) {
    this.rootView = rootView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.layoutProgress = layoutProgress;
    this.layoutProgressHolder = layoutProgressHolder;
    this.personImageView = personImageView;
    this.progressBarCountTextView = progressBarCountTextView;
    this.progressBarPercentageTextView = progressBarPercentageTextView;
    this.progressBarTitleTextView = progressBarTitleTextView;
    this.progressRelativeLayout = progressRelativeLayout;
    this.questionImageView = questionImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned card is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params.
    // It also keeps the returned view as the card itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_bar, parent, false);
    if (attachToParent) {
      // Adds the card as the parent's last child. A null parent here would throw, so
      // attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Ten checks run in field order. If progressBarTitleTextView and questionImageView were both
    // missing, the eighth check breaks first and the message names progressBarTitleTextView.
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

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutProgressHolder;
      RelativeLayout layoutProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressHolder == null) {
        break missingId;
      }

      id = R.id.personImageView;
      ImageView personImageView = ViewBindings.findChildViewById(rootView, id);
      if (personImageView == null) {
        break missingId;
      }

      id = R.id.progressBarCountTextView;
      TextView progressBarCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountTextView == null) {
        break missingId;
      }

      id = R.id.progressBarPercentageTextView;
      TextView progressBarPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPercentageTextView == null) {
        break missingId;
      }

      id = R.id.progressBarTitleTextView;
      TextView progressBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressRelativeLayout;
      RelativeLayout progressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      // The cast to CardView comes last, so a missing child is reported before a wrong root type
      // would be.
      return new LayoutBarBinding((CardView) rootView, expandIconImageView, imageContainer,
          layoutProgress, layoutProgressHolder, personImageView, progressBarCountTextView,
          progressBarPercentageTextView, progressBarTitleTextView, progressRelativeLayout,
          questionImageView);
    }
    // id still holds the value set just before the failed check, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
