/*
 * Binds the activity_bifurcation layout, a LinearLayout root whose seven descendants are all
 * required. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind finds each view by id in the order the fields are declared and
 * stops at the first one missing, reporting its resource name. A binding therefore exists only
 * when all seven views were found, and it keeps the root for getRoot.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityBifurcationBinding implements ViewBinding {
  /**
   * Root LinearLayout; unlike the children, bind takes it from its argument rather than looking it
   * up by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView courseCreditsTextView;

  @NonNull
  public final RelativeLayout courseHeaderRelativeLayout;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout nonPrimaryResultsLinearLayout;

  @NonNull
  public final TextView testNameHeaderTextView;

  @NonNull
  public final LinearLayout testResultLinearLayout;

  @NonNull
  public final TextView testScoreHeaderTextView;

  /**
   * Private: bind is the only caller, and it passes references already checked for null.
   */
  private ActivityBifurcationBinding(@NonNull LinearLayout root,
      @NonNull TextView courseCreditsTextView,
      @NonNull RelativeLayout courseHeaderRelativeLayout, @NonNull TextView courseNameTextView,
      @NonNull LinearLayout nonPrimaryResultsLinearLayout,
      @NonNull TextView testNameHeaderTextView, @NonNull LinearLayout testResultLinearLayout,
      @NonNull TextView testScoreHeaderTextView) {
    this.root = root;
    this.courseCreditsTextView = courseCreditsTextView;
    this.courseHeaderRelativeLayout = courseHeaderRelativeLayout;
    this.courseNameTextView = courseNameTextView;
    this.nonPrimaryResultsLinearLayout = nonPrimaryResultsLinearLayout;
    this.testNameHeaderTextView = testNameHeaderTextView;
    this.testResultLinearLayout = testResultLinearLayout;
    this.testScoreHeaderTextView = testScoreHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBifurcationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBifurcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added to parent below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_bifurcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBifurcationBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the error path can report it.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent, only the first one from
      // courseCreditsTextView onward is reported.
      id = R.id.courseCreditsTextView;
      TextView courseCreditsTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseCreditsTextView == null) {
        break missingId;
      }

      id = R.id.courseHeaderRelativeLayout;
      RelativeLayout courseHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.nonPrimaryResultsLinearLayout;
      LinearLayout nonPrimaryResultsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPrimaryResultsLinearLayout == null) {
        break missingId;
      }

      id = R.id.testNameHeaderTextView;
      TextView testNameHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (testNameHeaderTextView == null) {
        break missingId;
      }

      id = R.id.testResultLinearLayout;
      LinearLayout testResultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (testResultLinearLayout == null) {
        break missingId;
      }

      id = R.id.testScoreHeaderTextView;
      TextView testScoreHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (testScoreHeaderTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast needs the layout root to be a LinearLayout.
      return new ActivityBifurcationBinding((LinearLayout) rootView, courseCreditsTextView,
          courseHeaderRelativeLayout, courseNameTextView, nonPrimaryResultsLinearLayout,
          testNameHeaderTextView, testResultLinearLayout, testScoreHeaderTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
