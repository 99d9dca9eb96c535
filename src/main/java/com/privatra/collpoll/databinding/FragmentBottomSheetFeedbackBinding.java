/*
 * Abstract data-binding type for the bottom sheet feedback layout, exposing an EditText, two
 * ImageViews, a RatingBar and two TextViews. Instances come from the static inflate and bind
 * overloads, all of which resolve R.layout.fragment_bottom_sheet_feedback through ViewDataBinding.
 * The overloads without a component argument look up DataBindingUtil's default component and call
 * the deprecated ones. A subclass passes the six views, already located, to the constructor, which
 * stores them in final fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView feedbackIconImageView;

  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final TextView ratingContentTextView;

  @NonNull
  public final TextView submitTextView;

  /**
   * The six view parameters are assigned by position, so a subclass must pass them in exactly this
   * order.
   */
  protected FragmentBottomSheetFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentEditText, ImageView dismissButton, ImageView feedbackIconImageView, RatingBar feedbackRatingBar,
      TextView ratingContentTextView, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEditText = commentEditText;
    this.dismissButton = dismissButton;
    this.feedbackIconImageView = feedbackIconImageView;
    this.feedbackRatingBar = feedbackRatingBar;
    this.ratingContentTextView = ratingContentTextView;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static FragmentBottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetFeedbackBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated unattached and without layout params from a
    // container.
    return ViewDataBinding.<FragmentBottomSheetFeedbackBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_feedback, null, false, component);
  }

  public static FragmentBottomSheetFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class resolves for this layout id has this type.
    return (FragmentBottomSheetFeedbackBinding)bind(component, view, R.layout.fragment_bottom_sheet_feedback);
  }
}
