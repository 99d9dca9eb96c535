/*
 * Gives typed references to the views of the activity_assignment_details layout, whose root must
 * be a SwipeRefreshLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id and passes them all to the private constructor. The root fills both rootView and
 * assignmentDetailsSwipeRefreshLayout, so those two fields hold the same object. If any required
 * child is absent, bind throws instead of returning a partly filled binding, so every field of a
 * returned instance is non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * An instance holds nothing but the view references captured at construction, so it is tied to one
 * inflated view tree. Because the fields are final, the binding keeps pointing at the old views if
 * that tree is discarded.
 */
public final class ActivityAssignmentDetailsBinding implements ViewBinding {
  /**
   * Kept private. Outside code reaches the root only through getRoot, which also fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView assignmentDescriptionTextView;

  @NonNull
  public final LinearLayout assignmentDetailsContainer;

  /**
   * Filled from the root cast in bind rather than from a child lookup, so it is the same instance
   * as rootView. Any call on either one, such as changing the refresh state, acts on that single
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout assignmentDetailsSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout assignmentResourcesRelativeLayout;

  @NonNull
  public final TextView assignmentSubmissionTimestampTextView;

  @NonNull
  public final RelativeLayout assignmentTimingRelativeLayout;

  @NonNull
  public final LinearLayout btLevelContainer;

  /**
   * Like courseContentFlexboxLayout and tloContentFlexboxLayout, this is typed as a FlexboxLayout
   * from the flexbox library. The view bind finds under its id must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout btLevelFlexboxLayout;

  @NonNull
  public final TextView btLevelTitleTextView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView classTimeTextView;

  @NonNull
  public final FlexboxLayout courseContentFlexboxLayout;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout courseOutcomeContainer;

  @NonNull
  public final TextView courseTitleTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout expandedClassFooterLayout;

  /**
   * A ViewSwitcher shows one of its children at a time. bind only stores the reference and does
   * not pick a child, so which one is showing depends on the layout and on callers.
   */
  @NonNull
  public final ViewSwitcher expandedClassFooterViewSwitcher;

  @NonNull
  public final TextView footerSubmittedOnTextView;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final TextView gradeTitleTextView;

  @NonNull
  public final TextView noAssignmentsFoundTextView;

  @NonNull
  public final LinearLayout relatedClassLinearLayout;

  @NonNull
  public final TextView relatedClassTitleTextView;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final TextView remarkTitleTextView;

  @NonNull
  public final LinearLayout resourceContentLinearLayout;

  @NonNull
  public final TextView resourceTitleTextView;

  @NonNull
  public final TextView submissionTypeTextView;

  @NonNull
  public final RelativeLayout submissionsRelativeLayout;

  @NonNull
  public final TextView submissionsTitleTextView;

  @NonNull
  public final TextView submitAssignmentTextView;

  @NonNull
  public final LinearLayout submittedFilesLinearLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FlexboxLayout tloContentFlexboxLayout;

  @NonNull
  public final TextView tloTitleTextView;

  @NonNull
  public final LinearLayout topicLevelOutcomeContainer;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found. Arguments are stored without checks. Many parameters share a type, so their order must
   * match the call in bind exactly: a swap would compile and silently bind the wrong view to a
   * field.
   */
  private ActivityAssignmentDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView assignmentDescriptionTextView,
      @NonNull LinearLayout assignmentDetailsContainer,
      @NonNull SwipeRefreshLayout assignmentDetailsSwipeRefreshLayout,
      @NonNull RelativeLayout assignmentResourcesRelativeLayout,
      @NonNull TextView assignmentSubmissionTimestampTextView,
      @NonNull RelativeLayout assignmentTimingRelativeLayout,
      @NonNull LinearLayout btLevelContainer, @NonNull FlexboxLayout btLevelFlexboxLayout,
      @NonNull TextView btLevelTitleTextView, @NonNull TextView classNameTextView,
      @NonNull TextView classTimeTextView, @NonNull FlexboxLayout courseContentFlexboxLayout,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout courseOutcomeContainer,
      @NonNull TextView courseTitleTextView, @NonNull TextView dateTextView,
      @NonNull LinearLayout expandedClassFooterLayout,
      @NonNull ViewSwitcher expandedClassFooterViewSwitcher,
      @NonNull TextView footerSubmittedOnTextView, @NonNull TextView gradeTextView,
      @NonNull TextView gradeTitleTextView, @NonNull TextView noAssignmentsFoundTextView,
      @NonNull LinearLayout relatedClassLinearLayout, @NonNull TextView relatedClassTitleTextView,
      @NonNull TextView remarkTextView, @NonNull TextView remarkTitleTextView,
      @NonNull LinearLayout resourceContentLinearLayout, @NonNull TextView resourceTitleTextView,
      @NonNull TextView submissionTypeTextView,
      @NonNull RelativeLayout submissionsRelativeLayout, @NonNull TextView submissionsTitleTextView,
      @NonNull TextView submitAssignmentTextView,
      @NonNull LinearLayout submittedFilesLinearLayout, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView, @NonNull FlexboxLayout tloContentFlexboxLayout,
      @NonNull TextView tloTitleTextView, @NonNull LinearLayout topicLevelOutcomeContainer) {
    this.rootView = rootView;
    this.assignmentDescriptionTextView = assignmentDescriptionTextView;
    this.assignmentDetailsContainer = assignmentDetailsContainer;
    this.assignmentDetailsSwipeRefreshLayout = assignmentDetailsSwipeRefreshLayout;
    this.assignmentResourcesRelativeLayout = assignmentResourcesRelativeLayout;
    this.assignmentSubmissionTimestampTextView = assignmentSubmissionTimestampTextView;
    this.assignmentTimingRelativeLayout = assignmentTimingRelativeLayout;
    this.btLevelContainer = btLevelContainer;
    this.btLevelFlexboxLayout = btLevelFlexboxLayout;
    this.btLevelTitleTextView = btLevelTitleTextView;
    this.classNameTextView = classNameTextView;
    this.classTimeTextView = classTimeTextView;
    this.courseContentFlexboxLayout = courseContentFlexboxLayout;
    this.courseNameTextView = courseNameTextView;
    this.courseOutcomeContainer = courseOutcomeContainer;
    this.courseTitleTextView = courseTitleTextView;
    this.dateTextView = dateTextView;
    this.expandedClassFooterLayout = expandedClassFooterLayout;
    this.expandedClassFooterViewSwitcher = expandedClassFooterViewSwitcher;
    this.footerSubmittedOnTextView = footerSubmittedOnTextView;
    this.gradeTextView = gradeTextView;
    this.gradeTitleTextView = gradeTitleTextView;
    this.noAssignmentsFoundTextView = noAssignmentsFoundTextView;
    this.relatedClassLinearLayout = relatedClassLinearLayout;
    this.relatedClassTitleTextView = relatedClassTitleTextView;
    this.remarkTextView = remarkTextView;
    this.remarkTitleTextView = remarkTitleTextView;
    this.resourceContentLinearLayout = resourceContentLinearLayout;
    this.resourceTitleTextView = resourceTitleTextView;
    this.submissionTypeTextView = submissionTypeTextView;
    this.submissionsRelativeLayout = submissionsRelativeLayout;
    this.submissionsTitleTextView = submissionsTitleTextView;
    this.submitAssignmentTextView = submitAssignmentTextView;
    this.submittedFilesLinearLayout = submittedFilesLinearLayout;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
    this.tloTitleTextView = tloTitleTextView;
    this.topicLevelOutcomeContainer = topicLevelOutcomeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater does not resolve the root's XML layout parameters against
   * any container. The new tree is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called without
   * a check and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. A given parent still supplies the root's layout parameters. Adding
    // the root manually afterwards attaches it while keeping root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks a required id, so removing or renaming a view in
    // the layout XML shows up here as an exception.
    return bind(root);
  }

  /**
   * Checks the required children one at a time in the fixed order below. The first missing id ends
   * the labeled block, so when several views are missing only the earliest in this order is
   * reported. Each lookup result is cast to the declared type of its local. A view that exists
   * under the expected id but has another class therefore fails with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Breaking out of this label is the only way to reach the throw below; the successful path
    // returns from inside the block.
    missingId: {
      id = R.id.assignmentDescriptionTextView;
      TextView assignmentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.assignmentDetailsContainer;
      LinearLayout assignmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsContainer == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup and id is not updated for it.
      // If the root is not a SwipeRefreshLayout, the cast throws ClassCastException here, before
      // any later child is checked.
      SwipeRefreshLayout assignmentDetailsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.assignmentResourcesRelativeLayout;
      RelativeLayout assignmentResourcesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentResourcesRelativeLayout == null) {
        break missingId;
      }

      id = R.id.assignmentSubmissionTimestampTextView;
      TextView assignmentSubmissionTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSubmissionTimestampTextView == null) {
        break missingId;
      }

      id = R.id.assignmentTimingRelativeLayout;
      RelativeLayout assignmentTimingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTimingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.btLevelContainer;
      LinearLayout btLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (btLevelContainer == null) {
        break missingId;
      }

      id = R.id.btLevelFlexboxLayout;
      FlexboxLayout btLevelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLevelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.btLevelTitleTextView;
      TextView btLevelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (btLevelTitleTextView == null) {
        break missingId;
      }

      id = R.id.classNameTextView;
      TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.classTimeTextView;
      TextView classTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTimeTextView == null) {
        break missingId;
      }

      id = R.id.courseContentFlexboxLayout;
      FlexboxLayout courseContentFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseContentFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.courseOutcomeContainer;
      LinearLayout courseOutcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseOutcomeContainer == null) {
        break missingId;
      }

      id = R.id.courseTitleTextView;
      TextView courseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.expandedClassFooterLayout;
      LinearLayout expandedClassFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedClassFooterLayout == null) {
        break missingId;
      }

      id = R.id.expandedClassFooterViewSwitcher;
      ViewSwitcher expandedClassFooterViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (expandedClassFooterViewSwitcher == null) {
        break missingId;
      }

      id = R.id.footerSubmittedOnTextView;
      TextView footerSubmittedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerSubmittedOnTextView == null) {
        break missingId;
      }

      id = R.id.gradeTextView;
      TextView gradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.gradeTitleTextView;
      TextView gradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleTextView == null) {
        break missingId;
      }

      id = R.id.noAssignmentsFoundTextView;
      TextView noAssignmentsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAssignmentsFoundTextView == null) {
        break missingId;
      }

      id = R.id.relatedClassLinearLayout;
      LinearLayout relatedClassLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedClassLinearLayout == null) {
        break missingId;
      }

      id = R.id.relatedClassTitleTextView;
      TextView relatedClassTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (relatedClassTitleTextView == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.remarkTitleTextView;
      TextView remarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTextView == null) {
        break missingId;
      }

      id = R.id.resourceContentLinearLayout;
      LinearLayout resourceContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.resourceTitleTextView;
      TextView resourceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitleTextView == null) {
        break missingId;
      }

      id = R.id.submissionTypeTextView;
      TextView submissionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionTypeTextView == null) {
        break missingId;
      }

      id = R.id.submissionsRelativeLayout;
      RelativeLayout submissionsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submissionsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.submissionsTitleTextView;
      TextView submissionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitAssignmentTextView;
      TextView submitAssignmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitAssignmentTextView == null) {
        break missingId;
      }

      id = R.id.submittedFilesLinearLayout;
      LinearLayout submittedFilesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedFilesLinearLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tloContentFlexboxLayout;
      FlexboxLayout tloContentFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tloContentFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.tloTitleTextView;
      TextView tloTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tloTitleTextView == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every required child was found and the root
      // cast succeeded.
      id = R.id.topicLevelOutcomeContainer;
      LinearLayout topicLevelOutcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicLevelOutcomeContainer == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. Arguments follow the constructor's parameter
      // order one for one.
      return new ActivityAssignmentDetailsBinding((SwipeRefreshLayout) rootView,
          assignmentDescriptionTextView, assignmentDetailsContainer,
          assignmentDetailsSwipeRefreshLayout, assignmentResourcesRelativeLayout,
          assignmentSubmissionTimestampTextView, assignmentTimingRelativeLayout, btLevelContainer,
          btLevelFlexboxLayout, btLevelTitleTextView, classNameTextView, classTimeTextView,
          courseContentFlexboxLayout, courseNameTextView, courseOutcomeContainer,
          courseTitleTextView, dateTextView, expandedClassFooterLayout,
          expandedClassFooterViewSwitcher, footerSubmittedOnTextView, gradeTextView,
          gradeTitleTextView, noAssignmentsFoundTextView, relatedClassLinearLayout,
          relatedClassTitleTextView, remarkTextView, remarkTitleTextView,
          resourceContentLinearLayout, resourceTitleTextView, submissionTypeTextView,
          submissionsRelativeLayout, submissionsTitleTextView, submitAssignmentTextView,
          submittedFilesLinearLayout, timeTextView, titleTextView, tloContentFlexboxLayout,
          tloTitleTextView, topicLevelOutcomeContainer);
    }
    // Worked example: if btLevelFlexboxLayout is the first view not found, id still equals
    // R.id.btLevelFlexboxLayout when the block exits. getResourceName then returns the full name
    // in package:type/entry form, here ending in id/btLevelFlexboxLayout, and the message is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with absent views and
    // need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
