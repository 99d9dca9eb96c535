/*
 * Wraps an inflated opportunity "see more" layout and holds direct references to its child views,
 * so no lookup is needed after binding. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. The first id it cannot find aborts binding with a
 * NullPointerException naming that resource. The progress view is an included layout, so it is
 * exposed as its own nested AbstractActivityBinding rather than as a plain View. Instances are
 * immutable once built.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Plain view binding: it holds no variables, so nothing is rebound later and each field keeps the
 * view found at bind time.
 */
public final class FragmentOpportunitySeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final FlexboxLayout eligibleBranchesFlexboxLayout;

  @NonNull
  public final TextView eligibleBranchesTextView;

  @NonNull
  public final AbstractActivityBinding progressView;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private, so bind is the only way an instance is made, and it calls this only after every
   * required view was found.
   */
  private FragmentOpportunitySeeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLinearLayout,
      @NonNull FlexboxLayout eligibleBranchesFlexboxLayout,
      @NonNull TextView eligibleBranchesTextView, @NonNull AbstractActivityBinding progressView,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.contentLinearLayout = contentLinearLayout;
    this.eligibleBranchesFlexboxLayout = eligibleBranchesFlexboxLayout;
    this.eligibleBranchesTextView = eligibleBranchesTextView;
    this.progressView = progressView;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opportunity_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunitySeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the resource it was
    // looking for, and falling off the block means a view was missing.
    missingId: {
      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.eligibleBranchesFlexboxLayout;
      FlexboxLayout eligibleBranchesFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibleBranchesFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.eligibleBranchesTextView;
      TextView eligibleBranchesTextView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleBranchesTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The included view is bound immediately, so a problem inside the included layout surfaces
      // during this bind call.
      AbstractActivityBinding binding_progressView = AbstractActivityBinding.bind(progressView);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentOpportunitySeeMoreBinding((LinearLayout) rootView, contentLinearLayout,
          eligibleBranchesFlexboxLayout, eligibleBranchesTextView, binding_progressView,
          scrollview);
    }
    // For example, if all lookups succeed except scrollview, id is R.id.scrollview here and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
