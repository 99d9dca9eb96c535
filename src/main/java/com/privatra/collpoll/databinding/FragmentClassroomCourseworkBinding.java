/*
 * Binds the fragment_classroom_coursework layout, rooted at a SwipeRefreshLayout, to ten typed
 * fields. The inflate overloads build the tree and hand its root to bind. bind checks nine child
 * ids in field order and takes the root itself as swipeRefreshLayout. The first absent id is
 * thrown as a NullPointerException naming it; otherwise the private constructor receives every
 * view, so a returned binding has no null fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * The previous and upcoming groups each expose a CardView, a LinearLayout and two TextViews
 * through matching fields; nothing here relates them beyond the ids bind finds.
 */
public final class FragmentClassroomCourseworkBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot hands callers the refresh container without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView morePreviousClassesTextView;

  @NonNull
  public final TextView moreUpcomingClassesTextView;

  @NonNull
  public final TextView noClassesFoundTextView;

  @NonNull
  public final CardView previousClassesCardView;

  @NonNull
  public final LinearLayout previousClassesLinearLayout;

  @NonNull
  public final TextView previousClassesTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CardView upcomingClassesCardView;

  @NonNull
  public final LinearLayout upcomingClassesLinearLayout;

  @NonNull
  public final TextView upcomingClassesTextView;

  /**
   * Only bind calls this private constructor. Five parameters are TextViews, two are CardViews and
   * two are LinearLayouts, so arguments in the wrong order would compile and bind a field to the
   * wrong view; the call in bind must follow this parameter order exactly.
   */
  private FragmentClassroomCourseworkBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView morePreviousClassesTextView, @NonNull TextView moreUpcomingClassesTextView,
      @NonNull TextView noClassesFoundTextView, @NonNull CardView previousClassesCardView,
      @NonNull LinearLayout previousClassesLinearLayout, @NonNull TextView previousClassesTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CardView upcomingClassesCardView,
      @NonNull LinearLayout upcomingClassesLinearLayout,
      @NonNull TextView upcomingClassesTextView) {
    this.rootView = rootView;
    this.morePreviousClassesTextView = morePreviousClassesTextView;
    this.moreUpcomingClassesTextView = moreUpcomingClassesTextView;
    this.noClassesFoundTextView = noClassesFoundTextView;
    this.previousClassesCardView = previousClassesCardView;
    this.previousClassesLinearLayout = previousClassesLinearLayout;
    this.previousClassesTextView = previousClassesTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upcomingClassesCardView = upcomingClassesCardView;
    this.upcomingClassesLinearLayout = upcomingClassesLinearLayout;
    this.upcomingClassesTextView = upcomingClassesTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomCourseworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassroomCourseworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning the parent; when attachToParent is true
    // the root is added manually, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_classroom_coursework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassroomCourseworkBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the id that failed.
    int id;
    missingId: {
      // Lookups run in field order and the first null wins; if both morePreviousClassesTextView
      // and upcomingClassesTextView were absent, only the former's name would be reported.
      id = R.id.morePreviousClassesTextView;
      TextView morePreviousClassesTextView = ViewBindings.findChildViewById(rootView, id);
      if (morePreviousClassesTextView == null) {
        break missingId;
      }

      id = R.id.moreUpcomingClassesTextView;
      TextView moreUpcomingClassesTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreUpcomingClassesTextView == null) {
        break missingId;
      }

      id = R.id.noClassesFoundTextView;
      TextView noClassesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noClassesFoundTextView == null) {
        break missingId;
      }

      id = R.id.previousClassesCardView;
      CardView previousClassesCardView = ViewBindings.findChildViewById(rootView, id);
      if (previousClassesCardView == null) {
        break missingId;
      }

      id = R.id.previousClassesLinearLayout;
      LinearLayout previousClassesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousClassesLinearLayout == null) {
        break missingId;
      }

      id = R.id.previousClassesTextView;
      TextView previousClassesTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousClassesTextView == null) {
        break missingId;
      }

      // The root doubles as this field through a cast, with no lookup or null check; id is left
      // unchanged here, so a later failure still reports its own id.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.upcomingClassesCardView;
      CardView upcomingClassesCardView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingClassesCardView == null) {
        break missingId;
      }

      id = R.id.upcomingClassesLinearLayout;
      LinearLayout upcomingClassesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingClassesLinearLayout == null) {
        break missingId;
      }

      id = R.id.upcomingClassesTextView;
      TextView upcomingClassesTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingClassesTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; rootView and
      // swipeRefreshLayout arguments refer to the same object.
      return new FragmentClassroomCourseworkBinding((SwipeRefreshLayout) rootView,
          morePreviousClassesTextView, moreUpcomingClassesTextView, noClassesFoundTextView,
          previousClassesCardView, previousClassesLinearLayout, previousClassesTextView,
          swipeRefreshLayout, upcomingClassesCardView, upcomingClassesLinearLayout,
          upcomingClassesTextView);
    }
    // getResourceName converts the failing numeric id into a readable name; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
