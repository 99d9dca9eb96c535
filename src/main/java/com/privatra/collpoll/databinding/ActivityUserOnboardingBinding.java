/*
 * Wraps the inflated activity_user_onboarding layout in an object holding its CoordinatorLayout
 * root, a Toolbar and a TextView. The inflate overloads funnel into bind, which finds both
 * children by id and only then calls the private constructor. If either child is missing, bind
 * throws with that id's resource name, so a returned binding never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityUserOnboardingBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView onBoardingToolBarProceedTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserOnboardingBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView onBoardingToolBarProceedTextView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.onBoardingToolBarProceedTextView = onBoardingToolBarProceedTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself, not the parent, so bind
    // searches the right tree; parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_user_onboarding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; a different root type passes both lookups and then fails
   * at the cast in the return.
   */
  @NonNull
  public static ActivityUserOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.onBoardingToolBarProceedTextView;
      TextView onBoardingToolBarProceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingToolBarProceedTextView == null) {
        break missingId;
      }

      // The toolbar is checked second, so if both views are absent, the message names
      // onBoardingToolBarProceedTextView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserOnboardingBinding((CoordinatorLayout) rootView,
          onBoardingToolBarProceedTextView, toolbar);
    }
    // Resolves the failing int id to a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
