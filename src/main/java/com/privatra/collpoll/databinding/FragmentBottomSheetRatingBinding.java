/*
 * Holds the like and dislike image buttons, a Lottie loading animation, the footer container and
 * the title of the bottom-sheet rating layout. It provides static inflate and bind entry points.
 * It declares no bindable variables, so it carries no state beyond these view references.
 * Overloads without a component pass DataBindingUtil's default component into the same
 * ViewDataBinding helpers with the rating layout resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dislikeButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final LinearLayout ratingFooterContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes in views already found in the inflated hierarchy. The final fields keep
   * those references fixed for the life of the binding.
   */
  protected FragmentBottomSheetRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dislikeButton, ImageView likeButton, LottieAnimationView loadingAnimationView,
      LinearLayout ratingFooterContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.loadingAnimationView = loadingAnimationView;
    this.ratingFooterContainer = ratingFooterContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentBottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentBottomSheetRatingBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentBottomSheetRatingBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_rating, null, false, component);
  }

  public static FragmentBottomSheetRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rating layout; the result of the base bind is cast
    // to this type.
    return (FragmentBottomSheetRatingBinding)bind(component, view, R.layout.fragment_bottom_sheet_rating);
  }
}
