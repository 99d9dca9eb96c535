/*
 * Binds the prospective student onboarding layout: a RelativeLayout root holding a TabLayout and a
 * ViewPager. Both inflate methods create the view tree and pass it to bind. bind finds both
 * children beneath the root and throws if either is missing, so an instance always has both
 * references.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProspectiveStudentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout onBoardingScreenTitleTabLayout;

  @NonNull
  public final ViewPager onBoardingScreensViewPager;

  /**
   * Private so that instances come only from bind, once both lookups have succeeded.
   */
  private ActivityProspectiveStudentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout onBoardingScreenTitleTabLayout,
      @NonNull ViewPager onBoardingScreensViewPager) {
    this.rootView = rootView;
    this.onBoardingScreenTitleTabLayout = onBoardingScreenTitleTabLayout;
    this.onBoardingScreensViewPager = onBoardingScreensViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProspectiveStudentOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProspectiveStudentOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prospective_student_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProspectiveStudentOnboardingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.onBoardingScreenTitleTabLayout;
      TabLayout onBoardingScreenTitleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingScreenTitleTabLayout == null) {
        break missingId;
      }

      // Reached only if the tab layout was found; if both views are missing, the message names
      // onBoardingScreenTitleTabLayout.
      id = R.id.onBoardingScreensViewPager;
      ViewPager onBoardingScreensViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingScreensViewPager == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityProspectiveStudentOnboardingBinding((RelativeLayout) rootView,
          onBoardingScreenTitleTabLayout, onBoardingScreensViewPager);
    }
    // The resource name, rather than the numeric id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
