/*
 * Binds the two text views of an onboarding open-booth row whose root is a RelativeLayout. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id and either returns
 * a binding holding both views or throws naming the first one missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutOnboardingOpenBoothItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onBoardingOpenBoothJoinTextView;

  @NonNull
  public final TextView onBoardingOpenBoothNameTextView;

  private LayoutOnboardingOpenBoothItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView onBoardingOpenBoothJoinTextView,
      @NonNull TextView onBoardingOpenBoothNameTextView) {
    this.rootView = rootView;
    this.onBoardingOpenBoothJoinTextView = onBoardingOpenBoothJoinTextView;
    this.onBoardingOpenBoothNameTextView = onBoardingOpenBoothNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingOpenBoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingOpenBoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is added to it only after inflation is
    // complete.
    View root = inflater.inflate(R.layout.layout_onboarding_open_booth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingOpenBoothItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, join view first, so when both children are absent the error
    // names the join view's id.
    missingId: {
      id = R.id.onBoardingOpenBoothJoinTextView;
      TextView onBoardingOpenBoothJoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingOpenBoothJoinTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingOpenBoothNameTextView;
      TextView onBoardingOpenBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingOpenBoothNameTextView == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException here,
      // after both children were found.
      return new LayoutOnboardingOpenBoothItemBinding((RelativeLayout) rootView,
          onBoardingOpenBoothJoinTextView, onBoardingOpenBoothNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
