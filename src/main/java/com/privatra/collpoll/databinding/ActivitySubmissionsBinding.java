/*
 * Binds the submissions layout by plain view lookup, with no variables or expressions. inflate
 * creates the tree and hands it to bind, which looks up each required child by id, treats the root
 * itself as the SwipeRefreshLayout, and builds an immutable holder of the views. If any required
 * child is absent, bind stops at the first gap and throws with that view's resource name, so a
 * half-filled binding is never returned.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySubmissionsBinding implements ViewBinding {
  /**
   * Same object as submissionsSwipeRefreshLayout, because bind passes the root cast to
   * SwipeRefreshLayout for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final ViewSwitcher footerViewSwitcher;

  @NonNull
  public final TextView gradedPublishedTextView;

  @NonNull
  public final TextView publishGradeTextView;

  @NonNull
  public final SwipeRefreshLayout submissionsSwipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  private ActivitySubmissionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull ViewSwitcher footerViewSwitcher, @NonNull TextView gradedPublishedTextView,
      @NonNull TextView publishGradeTextView,
      @NonNull SwipeRefreshLayout submissionsSwipeRefreshLayout, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.footerViewSwitcher = footerViewSwitcher;
    this.gradedPublishedTextView = gradedPublishedTextView;
    this.publishGradeTextView = publishGradeTextView;
    this.submissionsSwipeRefreshLayout = submissionsSwipeRefreshLayout;
    this.tabs = tabs;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters from a container
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view by hand, so a non-null parent still
    // supplies layout parameters whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree too, so a layout missing a required id fails here with the same
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so when a lookup breaks out, id names the
    // view that was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerViewSwitcher;
      ViewSwitcher footerViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (footerViewSwitcher == null) {
        break missingId;
      }

      id = R.id.gradedPublishedTextView;
      TextView gradedPublishedTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradedPublishedTextView == null) {
        break missingId;
      }

      id = R.id.publishGradeTextView;
      TextView publishGradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishGradeTextView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      SwipeRefreshLayout submissionsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivitySubmissionsBinding((SwipeRefreshLayout) rootView, appbar, container,
          footerViewSwitcher, gradedPublishedTextView, publishGradeTextView,
          submissionsSwipeRefreshLayout, tabs);
    }
    // Reached only by a break out of the block; for example, if tabs is absent, id still holds
    // R.id.tabs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
