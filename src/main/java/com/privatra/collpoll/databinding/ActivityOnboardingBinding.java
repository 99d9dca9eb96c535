/*
 * Holds typed references to the views of the onboarding screen layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and hand the new root to
 * bind. bind resolves each required child by id and builds the immutable holder through the
 * private constructor. The root must be a FrameLayout and doubles as activityIntroduction. If any
 * other required child is absent, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Same object as activityIntroduction; kept private and exposed through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityIntroduction;

  @NonNull
  public final LinearLayout footerOptionsLayout;

  @NonNull
  public final TextView loginFooterTextView;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ViewPager onBoardingViewPager;

  @NonNull
  public final TextView registerFooterTextView;

  @NonNull
  public final View splashView;

  @NonNull
  public final TabLayout viewPagerIndicator;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityIntroduction, @NonNull LinearLayout footerOptionsLayout,
      @NonNull TextView loginFooterTextView, @NonNull RelativeLayout logoContainer,
      @NonNull ImageView logoImageView, @NonNull ViewPager onBoardingViewPager,
      @NonNull TextView registerFooterTextView, @NonNull View splashView,
      @NonNull TabLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.activityIntroduction = activityIntroduction;
    this.footerOptionsLayout = footerOptionsLayout;
    this.loginFooterTextView = loginFooterTextView;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.onBoardingViewPager = onBoardingViewPager;
    this.registerFooterTextView = registerFooterTextView;
    this.splashView = splashView;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params still apply, while attaching
    // happens only on request; with attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first absent view, which the code after the block turns into its error message.
    missingId: {
      // The root itself is the activityIntroduction view; a root of another type fails here with
      // ClassCastException before any child lookup runs.
      FrameLayout activityIntroduction = (FrameLayout) rootView;

      id = R.id.footerOptionsLayout;
      // Lookups run in a fixed order; for example if both loginFooterTextView and splashView were
      // absent, the error names loginFooterTextView because it is checked first.
      LinearLayout footerOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerOptionsLayout == null) {
        break missingId;
      }

      id = R.id.loginFooterTextView;
      TextView loginFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginFooterTextView == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.registerFooterTextView;
      TextView registerFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerFooterTextView == null) {
        break missingId;
      }

      id = R.id.splashView;
      View splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      TabLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeed.
      return new ActivityOnboardingBinding((FrameLayout) rootView, activityIntroduction,
          footerOptionsLayout, loginFooterTextView, logoContainer, logoImageView,
          onBoardingViewPager, registerFooterTextView, splashView, viewPagerIndicator);
    }
    // Turns the failing numeric id into its resource name for the message; reached only through a
    // break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
