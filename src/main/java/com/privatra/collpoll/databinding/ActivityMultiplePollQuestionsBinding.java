/*
 * View binding for the activity_multiple_poll_questions layout. It gives direct fields for the
 * root CoordinatorLayout and seven views below it: a pager with tabs, two relative layouts, a
 * Lottie animation, an error text and a submit text. inflate builds the view tree and passes it to
 * bind, which resolves each required child by id in a fixed order. The binding is built only when
 * every child is found. The first absent child stops the lookup and is named in a
 * NullPointerException, so bind never returns a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMultiplePollQuestionsBinding implements ViewBinding {
  /**
   * This is the same object as multipleQuestionsLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView multipleQuestionsErrorTextView;

  @NonNull
  public final CoordinatorLayout multipleQuestionsLayout;

  @NonNull
  public final RelativeLayout multipleQuestionsRelativeLayout;

  @NonNull
  public final ViewPager multipleQuestionsViewPager;

  @NonNull
  public final TextView submitChipTextView;

  @NonNull
  public final TabLayout tabs;

  private ActivityMultiplePollQuestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout contentRelativeLayout, @NonNull LottieAnimationView lottieView,
      @NonNull TextView multipleQuestionsErrorTextView,
      @NonNull CoordinatorLayout multipleQuestionsLayout,
      @NonNull RelativeLayout multipleQuestionsRelativeLayout,
      @NonNull ViewPager multipleQuestionsViewPager, @NonNull TextView submitChipTextView,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.contentRelativeLayout = contentRelativeLayout;
    this.lottieView = lottieView;
    this.multipleQuestionsErrorTextView = multipleQuestionsErrorTextView;
    this.multipleQuestionsLayout = multipleQuestionsLayout;
    this.multipleQuestionsRelativeLayout = multipleQuestionsRelativeLayout;
    this.multipleQuestionsViewPager = multipleQuestionsViewPager;
    this.submitChipTextView = submitChipTextView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiplePollQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiplePollQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; the manual addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multiple_poll_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiplePollQuestionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the labelled block is left with
    // this id still set, so the message names that view.
    int id;
    missingId: {
      id = R.id.contentRelativeLayout;
      // findChildViewById searches the views under rootView and returns null when none matches the
      // id.
      RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.multipleQuestionsErrorTextView;
      TextView multipleQuestionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionsErrorTextView == null) {
        break missingId;
      }

      // No lookup happens here, because this view is the root itself. rootView must therefore be a
      // CoordinatorLayout, or the cast throws.
      CoordinatorLayout multipleQuestionsLayout = (CoordinatorLayout) rootView;

      id = R.id.multipleQuestionsRelativeLayout;
      RelativeLayout multipleQuestionsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.multipleQuestionsViewPager;
      ViewPager multipleQuestionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionsViewPager == null) {
        break missingId;
      }

      id = R.id.submitChipTextView;
      TextView submitChipTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitChipTextView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMultiplePollQuestionsBinding((CoordinatorLayout) rootView,
          contentRelativeLayout, lottieView, multipleQuestionsErrorTextView,
          multipleQuestionsLayout, multipleQuestionsRelativeLayout, multipleQuestionsViewPager,
          submitChipTextView, tabs);
    }
    // For example, if contentRelativeLayout is found but lottieView is not, id holds
    // R.id.lottieView at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
