/*
 * Gives typed access to the views of the onboarding layout: a RelativeLayout root, back and next
 * buttons, the footer container holding them and a LinearLayout for the screen body. Both inflate
 * overloads end in bind, which looks up each required child by id and either builds the binding or
 * throws, naming the first view it could not find. Fields are final and set only by the private
 * constructor, so one instance refers to one view tree for its whole life.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentProspectiveStudentOnboardingBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backFooterButton;

  @NonNull
  public final RelativeLayout footerRelativeLayout;

  @NonNull
  public final Button nextFooterButton;

  @NonNull
  public final LinearLayout onBoardingScreenLinearLayout;

  private FragmentProspectiveStudentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backFooterButton, @NonNull RelativeLayout footerRelativeLayout,
      @NonNull Button nextFooterButton, @NonNull LinearLayout onBoardingScreenLinearLayout) {
    this.rootView = rootView;
    this.backFooterButton = backFooterButton;
    this.footerRelativeLayout = footerRelativeLayout;
    this.nextFooterButton = nextFooterButton;
    this.onBoardingScreenLinearLayout = onBoardingScreenLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProspectiveStudentOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProspectiveStudentOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the inflated root itself
    // comes back rather than the parent; it is added by hand just below.
    View root = inflater.inflate(R.layout.fragment_prospective_student_onboarding, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProspectiveStudentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: every failed lookup breaks to the error path below, and
    // id still holds the id that failed. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.backFooterButton;
      Button backFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (backFooterButton == null) {
        break missingId;
      }

      id = R.id.footerRelativeLayout;
      RelativeLayout footerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nextFooterButton;
      Button nextFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (nextFooterButton == null) {
        break missingId;
      }

      id = R.id.onBoardingScreenLinearLayout;
      LinearLayout onBoardingScreenLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingScreenLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentProspectiveStudentOnboardingBinding((RelativeLayout) rootView,
          backFooterButton, footerRelativeLayout, nextFooterButton, onBoardingScreenLinearLayout);
    }
    // Turns the integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
