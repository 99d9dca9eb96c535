/*
 * Gives typed access to the views of the submitted assignment files layout. The inflate overloads
 * build the view tree and pass its root to bind. bind casts the root to LinearLayout and looks up
 * the ViewPager and TabLayout by id. Objects are created only through bind, so every field of a
 * returned binding holds a found view. If either child is missing, bind throws instead.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySubmittedAssignmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout submissionAssignmentFileLinearLayout;

  @NonNull
  public final ViewPager submittedAssignmentViewPager;

  @NonNull
  public final TabLayout tabs;

  private ActivitySubmittedAssignmentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout submissionAssignmentFileLinearLayout,
      @NonNull ViewPager submittedAssignmentViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.submissionAssignmentFileLinearLayout = submissionAssignmentFileLinearLayout;
    this.submittedAssignmentViewPager = submittedAssignmentViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmittedAssignmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedAssignmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_submitted_assignment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmittedAssignmentFilesBinding bind(@NonNull View rootView) {
    // The root view itself fills this field, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout submissionAssignmentFileLinearLayout = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks to the one shared error path below. id still holds the id that
    // failed; for example, if the pager is found but the tabs are not, id equals R.id.tabs there.
    missingId: {
      id = R.id.submittedAssignmentViewPager;
      ViewPager submittedAssignmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (submittedAssignmentViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivitySubmittedAssignmentFilesBinding((LinearLayout) rootView,
          submissionAssignmentFileLinearLayout, submittedAssignmentViewPager, tabs);
    }
    // The numeric id is turned into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
