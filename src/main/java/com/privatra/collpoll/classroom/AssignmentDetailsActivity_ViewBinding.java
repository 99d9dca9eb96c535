/*
 * Binds every view field of AssignmentDetailsActivity from a root view and wires two click
 * handlers, then undoes both in unbind. The one-argument constructor uses the activity's window
 * decor view as the root, so it must run after the activity's layout is set. Two views, the submit
 * label and the submitted-on footer, are both fields and click targets. Their raw views are kept
 * here so unbind can remove the listeners. Every lookup is required, so a layout lacking any
 * listed id fails at bind time rather than leaving a null field.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class AssignmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private AssignmentDetailsActivity assignmentDetailsActivity;

  /**
   * Kept only so unbind can clear the click listener set on this view.
   */
  private View footerSubmittedOnView;

  /**
   * Serves the same purpose for the submit label.
   */
  private View submitAssignmentView;

  @UiThread
  public AssignmentDetailsActivity_ViewBinding(AssignmentDetailsActivity target) {
    // Uses the decor view so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call its handlers.
   */
  @UiThread
  public AssignmentDetailsActivity_ViewBinding(final AssignmentDetailsActivity target, View source) {
    this.assignmentDetailsActivity = target;

    // Each field is looked up by id and cast to its declared type; the message string names the
    // field in the error raised when the view is missing.
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    target.classNameTextView = Utils.findRequiredViewAsType(source, R.id.classNameTextView, "field 'classNameTextView'", TextView.class);
    target.classTimeTextView = Utils.findRequiredViewAsType(source, R.id.classTimeTextView, "field 'classTimeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.resourceTitleTextView = Utils.findRequiredViewAsType(source, R.id.resourceTitleTextView, "field 'resourceTitleTextView'", TextView.class);
    target.relatedClassTitleTextView = Utils.findRequiredViewAsType(source, R.id.relatedClassTitleTextView, "field 'relatedClassTitleTextView'", TextView.class);
    // The id differs from the field name: descriptionTextView is bound from
    // assignmentDescriptionTextView.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.assignmentDescriptionTextView, "field 'descriptionTextView'", TextView.class);
    // Reused for both views that also get click handlers.
    View view;
    // Looked up untyped first because the same view is needed both as the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.submitAssignmentTextView, "field 'submitAssignmentTextView' and method 'onSubmitClick'");
    target.submitAssignmentTextView = Utils.castView(view, R.id.submitAssignmentTextView, "field 'submitAssignmentTextView'", TextView.class);
    submitAssignmentView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread pass, so a fast double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.submissionTypeTextView = Utils.findRequiredViewAsType(source, R.id.submissionTypeTextView, "field 'submissionTypeTextView'", TextView.class);
    target.submissionsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.submissionsRelativeLayout, "field 'submissionsRelativeLayout'", RelativeLayout.class);
    target.assignmentTimingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.assignmentTimingRelativeLayout, "field 'assignmentTimingRelativeLayout'", RelativeLayout.class);
    // The field and id differ: assignmentResourceRelativeLayout is bound from
    // assignmentResourcesRelativeLayout.
    target.assignmentResourceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.assignmentResourcesRelativeLayout, "field 'assignmentResourceRelativeLayout'", RelativeLayout.class);
    target.submittedFilesLinearLayout = Utils.findRequiredViewAsType(source, R.id.submittedFilesLinearLayout, "field 'submittedFilesLinearLayout'", LinearLayout.class);
    target.relatedClassLinearLayout = Utils.findRequiredViewAsType(source, R.id.relatedClassLinearLayout, "field 'relatedClassLinearLayout'", LinearLayout.class);
    // The field and id differ: resourcesContentLinearLayout is bound from
    // resourceContentLinearLayout.
    target.resourcesContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.resourceContentLinearLayout, "field 'resourcesContentLinearLayout'", LinearLayout.class);
    target.expandedClassFooterViewSwitcher = Utils.findRequiredViewAsType(source, R.id.expandedClassFooterViewSwitcher, "field 'expandedClassFooterViewSwitcher'", ViewSwitcher.class);
    // expandedClassFooterLinearLayout is bound from expandedClassFooterLayout, and is held
    // separately from the switcher bound just above.
    target.expandedClassFooterLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandedClassFooterLayout, "field 'expandedClassFooterLinearLayout'", LinearLayout.class);
    // Follows the same pattern as the submit label: the view is bound as a field and its taps go
    // to onViewSubmissionsClick.
    view = Utils.findRequiredView(source, R.id.footerSubmittedOnTextView, "field 'footerSubmittedOnTextView' and method 'onViewSubmissionsClick'");
    target.footerSubmittedOnTextView = Utils.castView(view, R.id.footerSubmittedOnTextView, "field 'footerSubmittedOnTextView'", TextView.class);
    footerSubmittedOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSubmissionsClick();
      }
    });
    target.assignmentSubmissionTimestampTextView = Utils.findRequiredViewAsType(source, R.id.assignmentSubmissionTimestampTextView, "field 'assignmentSubmissionTimestampTextView'", TextView.class);
    // The field and id differ: remarkTitleView is bound from remarkTitleTextView.
    target.remarkTitleView = Utils.findRequiredViewAsType(source, R.id.remarkTitleTextView, "field 'remarkTitleView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.remarkTextView, "field 'remarkTextView'", TextView.class);
    target.gradeTitleTextView = Utils.findRequiredViewAsType(source, R.id.gradeTitleTextView, "field 'gradeTitleTextView'", TextView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.gradeTextView, "field 'gradeTextView'", TextView.class);
    // The outcome containers and flexbox layouts from here on are bound the same way, so renaming
    // any of these ids in the layout must be matched here.
    target.assignmentDetailsContainer = Utils.findRequiredViewAsType(source, R.id.assignmentDetailsContainer, "field 'assignmentDetailsContainer'", LinearLayout.class);
    target.assignmentDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.assignmentDetailsSwipeRefreshLayout, "field 'assignmentDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noAssignmentsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noAssignmentsFoundTextView, "field 'noAssignmentsFoundTextView'", TextView.class);
    target.courseOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.courseOutcomeContainer, "field 'courseOutcomeContainer'", LinearLayout.class);
    target.btLevelContainer = Utils.findRequiredViewAsType(source, R.id.btLevelContainer, "field 'btLevelContainer'", LinearLayout.class);
    target.topicLevelOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.topicLevelOutcomeContainer, "field 'topicLevelOutcomeContainer'", LinearLayout.class);
    target.courseContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.courseContentFlexboxLayout, "field 'courseContentFlexboxLayout'", FlexboxLayout.class);
    target.btLevelFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.btLevelFlexboxLayout, "field 'btLevelFlexboxLayout'", FlexboxLayout.class);
    target.tloContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tloContentFlexboxLayout, "field 'tloContentFlexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard makes unbind single-use: the first call nulls the target reference, and any later
    // call throws IllegalStateException.
    AssignmentDetailsActivity target = this.assignmentDetailsActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.assignmentDetailsActivity = null;

    // Nulling the fields leaves the views in the layout; the activity just stops referencing them.
    target.courseNameTextView = null;
    target.classNameTextView = null;
    target.classTimeTextView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.resourceTitleTextView = null;
    target.relatedClassTitleTextView = null;
    target.descriptionTextView = null;
    target.submitAssignmentTextView = null;
    target.submissionTypeTextView = null;
    target.submissionsRelativeLayout = null;
    target.assignmentTimingRelativeLayout = null;
    target.assignmentResourceRelativeLayout = null;
    target.submittedFilesLinearLayout = null;
    target.relatedClassLinearLayout = null;
    target.resourcesContentLinearLayout = null;
    target.expandedClassFooterViewSwitcher = null;
    target.expandedClassFooterLinearLayout = null;
    target.footerSubmittedOnTextView = null;
    target.assignmentSubmissionTimestampTextView = null;
    target.remarkTitleView = null;
    target.remarkTextView = null;
    target.gradeTitleTextView = null;
    target.gradeTextView = null;
    target.assignmentDetailsContainer = null;
    target.assignmentDetailsSwipeRefreshLayout = null;
    target.noAssignmentsFoundTextView = null;
    target.courseOutcomeContainer = null;
    target.btLevelContainer = null;
    target.topicLevelOutcomeContainer = null;
    target.courseContentFlexboxLayout = null;
    target.btLevelFlexboxLayout = null;
    target.tloContentFlexboxLayout = null;

    // The click listeners capture the activity, so they are removed from both views before the
    // references are dropped. Otherwise the views would keep calling onSubmitClick and
    // onViewSubmissionsClick on an unbound activity.
    submitAssignmentView.setOnClickListener(null);
    submitAssignmentView = null;
    footerSubmittedOnView.setOnClickListener(null);
    footerSubmittedOnView = null;
  }
}
