/*
 * Holds direct references to the booth-selection layout: a NestedScrollView root and eight
 * required children found by ID. inflate always inflates without attaching, then adds the root to
 * parent itself when asked, and ends in bind. bind looks the children up one at a time and either
 * builds the holder or throws an exception naming the first missing view. As a result, an instance
 * only exists with every field non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentUserOnboardingBoothSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final TextView onBoardingNoOpenBoothsTextView;

  @NonNull
  public final TextView onBoardingNoUserBoothsTextView;

  @NonNull
  public final View onBoardingOpenBoothDivider;

  @NonNull
  public final TextView onBoardingOpenBoothJoinAllTextView;

  @NonNull
  public final ListView onBoardingOpenBoothListView;

  @NonNull
  public final LinearLayout onBoardingUserBoothsContainer;

  @NonNull
  public final TextView onBoardingUserBoothsFooterTextView;

  @NonNull
  public final LinearLayout onBoardingUserBoothsLinearLayout;

  /**
   * Private, so the only way to obtain an instance is through bind after all eight lookups have
   * succeeded.
   */
  private FragmentUserOnboardingBoothSelectionBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull TextView onBoardingNoOpenBoothsTextView,
      @NonNull TextView onBoardingNoUserBoothsTextView, @NonNull View onBoardingOpenBoothDivider,
      @NonNull TextView onBoardingOpenBoothJoinAllTextView,
      @NonNull ListView onBoardingOpenBoothListView,
      @NonNull LinearLayout onBoardingUserBoothsContainer,
      @NonNull TextView onBoardingUserBoothsFooterTextView,
      @NonNull LinearLayout onBoardingUserBoothsLinearLayout) {
    this.rootScrollView = rootScrollView;
    this.onBoardingNoOpenBoothsTextView = onBoardingNoOpenBoothsTextView;
    this.onBoardingNoUserBoothsTextView = onBoardingNoUserBoothsTextView;
    this.onBoardingOpenBoothDivider = onBoardingOpenBoothDivider;
    this.onBoardingOpenBoothJoinAllTextView = onBoardingOpenBoothJoinAllTextView;
    this.onBoardingOpenBoothListView = onBoardingOpenBoothListView;
    this.onBoardingUserBoothsContainer = onBoardingUserBoothsContainer;
    this.onBoardingUserBoothsFooterTextView = onBoardingUserBoothsFooterTextView;
    this.onBoardingUserBoothsLinearLayout = onBoardingUserBoothsLinearLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentUserOnboardingBoothSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOnboardingBoothSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attach is false, so the addView below is the only attach. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_onboarding_booth_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so the lookups search this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static FragmentUserOnboardingBoothSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was missing.
      id = R.id.onBoardingNoOpenBoothsTextView;
      TextView onBoardingNoOpenBoothsTextView = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view, so when several are absent only the earliest in
      // this order is reported.
      if (onBoardingNoOpenBoothsTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingNoUserBoothsTextView;
      TextView onBoardingNoUserBoothsTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingNoUserBoothsTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingOpenBoothDivider;
      View onBoardingOpenBoothDivider = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingOpenBoothDivider == null) {
        break missingId;
      }

      id = R.id.onBoardingOpenBoothJoinAllTextView;
      TextView onBoardingOpenBoothJoinAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingOpenBoothJoinAllTextView == null) {
        break missingId;
      }

      // The ListView is required like the text views, so a layout variant without it cannot be
      // bound here.
      id = R.id.onBoardingOpenBoothListView;
      ListView onBoardingOpenBoothListView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingOpenBoothListView == null) {
        break missingId;
      }

      id = R.id.onBoardingUserBoothsContainer;
      LinearLayout onBoardingUserBoothsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingUserBoothsContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingUserBoothsFooterTextView;
      TextView onBoardingUserBoothsFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingUserBoothsFooterTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingUserBoothsLinearLayout;
      LinearLayout onBoardingUserBoothsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingUserBoothsLinearLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a NestedScrollView.
      // This cast runs only after all eight lookups succeed.
      return new FragmentUserOnboardingBoothSelectionBinding((NestedScrollView) rootView,
          onBoardingNoOpenBoothsTextView, onBoardingNoUserBoothsTextView,
          onBoardingOpenBoothDivider, onBoardingOpenBoothJoinAllTextView,
          onBoardingOpenBoothListView, onBoardingUserBoothsContainer,
          onBoardingUserBoothsFooterTextView, onBoardingUserBoothsLinearLayout);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
