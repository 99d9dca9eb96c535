/*
 * Wraps an inflated feedback layout whose root is a CardView and exposes seven child views,
 * including a Lottie animation view and two buttons, as final typed fields. inflate builds the
 * tree, attaches it to a parent only on request, and hands the root to bind. bind looks up each
 * child below the root in a fixed order and either returns a holder with all of them set or
 * throws, naming the first view that is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public final class LayoutCollpollFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout collpollFeedbackLinearLayout;

  @NonNull
  public final TextView collpollFeedbackTextView;

  @NonNull
  public final ImageView collpollIconImageView;

  @NonNull
  public final TextView collpollTitleTextView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final LottieAnimationView lottieConfettiView;

  @NonNull
  public final Button rateButton;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private LayoutCollpollFeedbackBinding(@NonNull CardView rootView,
      @NonNull LinearLayout collpollFeedbackLinearLayout,
      @NonNull TextView collpollFeedbackTextView, @NonNull ImageView collpollIconImageView,
      @NonNull TextView collpollTitleTextView, @NonNull Button laterButton,
      @NonNull LottieAnimationView lottieConfettiView, @NonNull Button rateButton) {
    this.rootView = rootView;
    this.collpollFeedbackLinearLayout = collpollFeedbackLinearLayout;
    this.collpollFeedbackTextView = collpollFeedbackTextView;
    this.collpollIconImageView = collpollIconImageView;
    this.collpollTitleTextView = collpollTitleTextView;
    this.laterButton = laterButton;
    this.lottieConfettiView = lottieConfettiView;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollpollFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollpollFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters here, but attaching is done in the next step so that
    // the returned root is always the layout's own CardView.
    View root = inflater.inflate(R.layout.layout_collpoll_feedback, parent, false);
    // If this is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollpollFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the throw. For example, if laterButton is absent, the
    // message names R.id.laterButton, and lottieConfettiView and rateButton are never searched.
    missingId: {
      id = R.id.collpollFeedbackLinearLayout;
      LinearLayout collpollFeedbackLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collpollFeedbackLinearLayout == null) {
        break missingId;
      }

      id = R.id.collpollFeedbackTextView;
      TextView collpollFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (collpollFeedbackTextView == null) {
        break missingId;
      }

      id = R.id.collpollIconImageView;
      ImageView collpollIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (collpollIconImageView == null) {
        break missingId;
      }

      id = R.id.collpollTitleTextView;
      TextView collpollTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (collpollTitleTextView == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.lottieConfettiView;
      // Assigning the generic result to the Lottie type inserts a cast, so a plain view with this
      // id would throw ClassCastException instead of being treated as missing.
      LottieAnimationView lottieConfettiView = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfettiView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws
      // ClassCastException.
      return new LayoutCollpollFeedbackBinding((CardView) rootView, collpollFeedbackLinearLayout,
          collpollFeedbackTextView, collpollIconImageView, collpollTitleTextView, laterButton,
          lottieConfettiView, rateButton);
    }
    // The numeric id is turned into its resource name so that the message identifies which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
