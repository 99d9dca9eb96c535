/*
 * Turns the activity_create_classroom_assignment layout into a typed holder of its child views, so
 * screen code reaches them through fields instead of repeated id lookups. Control runs from either
 * inflate overload into bind, which finds each required view under the root once and hands them
 * all to the private constructor. bind is also the entry point when the view tree already exists.
 * Every field is final and set only in that constructor, so a binding never changes after
 * creation. If any required view is absent, no binding is built and bind throws instead.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, because the constructor is private. Each field therefore
 * holds a view that bind has already checked to be non-null, and the whole set comes from one view
 * tree.
 */
public final class ActivityCreateClassroomAssignmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type comes from the cast in bind,
   * so the layout's top element must be a RelativeLayout, or bind fails with ClassCastException
   * after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addUrlTextView;

  @NonNull
  public final LinearLayout assignmentActionsContainer;

  @NonNull
  public final EditText assignmentDescriptionEditText;

  @NonNull
  public final LinearLayout assignmentDetailsContainer;

  @NonNull
  public final EditText assignmentDueDateEditText;

  @NonNull
  public final EditText assignmentDueTimeEditText;

  @NonNull
  public final LinearLayout assignmentTimingsContainer;

  @NonNull
  public final EditText assignmentTopicNameEditText;

  /**
   * This container, btLevelFlexboxLayout and btLevelTitleTextView are each looked up on their own,
   * so the binding does not check that the flexbox and title sit inside the container; nesting is
   * set only by the layout XML.
   */
  @NonNull
  public final LinearLayout btLevelContainer;

  @NonNull
  public final FlexboxLayout btLevelFlexboxLayout;

  @NonNull
  public final TextView btLevelTitleTextView;

  /**
   * Typed as the Material TextInputLayout wrapper rather than the field inside it, so callers
   * reach the inner EditText through this wrapper.
   */
  @NonNull
  public final TextInputLayout code3TextInputLayout;

  @NonNull
  public final FlexboxLayout courseContentFlexboxLayout;

  @NonNull
  public final LinearLayout courseDetailsContainer;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout courseOutcomeContainer;

  @NonNull
  public final TextView courseTitleTextView;

  /**
   * Found by a child lookup like the others, so it is a descendant of rootView and not the root
   * itself; the root stays the RelativeLayout.
   */
  @NonNull
  public final ScrollView createAssignmentParentScrollView;

  @NonNull
  public final TextView footerPublishTextView;

  @NonNull
  public final TextView manageBtLevelTextView;

  @NonNull
  public final TextView manageCourseTextView;

  @NonNull
  public final TextView manageTloTextView;

  @NonNull
  public final TextView noAssignmentsFoundTextView;

  /**
   * Held as a separate field alongside physicalSubmissionRadioButton and submissionTypeRadioGroup;
   * the binding does not check that either button sits inside that group.
   */
  @NonNull
  public final RadioButton onlineSubmissionRadioButton;

  @NonNull
  public final RadioButton physicalSubmissionRadioButton;

  @NonNull
  public final Spinner relatedClassSpinner;

  @NonNull
  public final LinearLayout resourceContentLinearLayout;

  @NonNull
  public final TextView resourceTitleTextView;

  @NonNull
  public final TextView sectionDepartmentTextView;

  @NonNull
  public final RelativeLayout submissionDetailsContainer;

  @NonNull
  public final RadioGroup submissionTypeRadioGroup;

  @NonNull
  public final TextView submissionTypeTextView;

  @NonNull
  public final FlexboxLayout tloContentFlexboxLayout;

  @NonNull
  public final TextView tloTitleTextView;

  @NonNull
  public final LinearLayout topicLevelOutcomeContainer;

  @NonNull
  public final TextView uploadResourcesTextView;

  @NonNull
  public final RelativeLayout uploadedResourcesContainer;

  /**
   * Stores each argument as given, with no checks of its own. The non-null guarantee on every
   * field rests on bind testing each view before calling here, so adding a view means adding a
   * field, a parameter, an assignment and a matching lookup in bind.
   */
  private ActivityCreateClassroomAssignmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addUrlTextView, @NonNull LinearLayout assignmentActionsContainer,
      @NonNull EditText assignmentDescriptionEditText,
      @NonNull LinearLayout assignmentDetailsContainer, @NonNull EditText assignmentDueDateEditText,
      @NonNull EditText assignmentDueTimeEditText,
      @NonNull LinearLayout assignmentTimingsContainer,
      @NonNull EditText assignmentTopicNameEditText, @NonNull LinearLayout btLevelContainer,
      @NonNull FlexboxLayout btLevelFlexboxLayout, @NonNull TextView btLevelTitleTextView,
      @NonNull TextInputLayout code3TextInputLayout,
      @NonNull FlexboxLayout courseContentFlexboxLayout,
      @NonNull LinearLayout courseDetailsContainer, @NonNull TextView courseNameTextView,
      @NonNull LinearLayout courseOutcomeContainer, @NonNull TextView courseTitleTextView,
      @NonNull ScrollView createAssignmentParentScrollView,
      @NonNull TextView footerPublishTextView, @NonNull TextView manageBtLevelTextView,
      @NonNull TextView manageCourseTextView, @NonNull TextView manageTloTextView,
      @NonNull TextView noAssignmentsFoundTextView,
      @NonNull RadioButton onlineSubmissionRadioButton,
      @NonNull RadioButton physicalSubmissionRadioButton, @NonNull Spinner relatedClassSpinner,
      @NonNull LinearLayout resourceContentLinearLayout, @NonNull TextView resourceTitleTextView,
      @NonNull TextView sectionDepartmentTextView,
      @NonNull RelativeLayout submissionDetailsContainer,
      @NonNull RadioGroup submissionTypeRadioGroup, @NonNull TextView submissionTypeTextView,
      @NonNull FlexboxLayout tloContentFlexboxLayout, @NonNull TextView tloTitleTextView,
      @NonNull LinearLayout topicLevelOutcomeContainer,
      @NonNull TextView uploadResourcesTextView,
      @NonNull RelativeLayout uploadedResourcesContainer) {
    this.rootView = rootView;
    this.addUrlTextView = addUrlTextView;
    this.assignmentActionsContainer = assignmentActionsContainer;
    this.assignmentDescriptionEditText = assignmentDescriptionEditText;
    this.assignmentDetailsContainer = assignmentDetailsContainer;
    this.assignmentDueDateEditText = assignmentDueDateEditText;
    this.assignmentDueTimeEditText = assignmentDueTimeEditText;
    this.assignmentTimingsContainer = assignmentTimingsContainer;
    this.assignmentTopicNameEditText = assignmentTopicNameEditText;
    this.btLevelContainer = btLevelContainer;
    this.btLevelFlexboxLayout = btLevelFlexboxLayout;
    this.btLevelTitleTextView = btLevelTitleTextView;
    this.code3TextInputLayout = code3TextInputLayout;
    this.courseContentFlexboxLayout = courseContentFlexboxLayout;
    this.courseDetailsContainer = courseDetailsContainer;
    this.courseNameTextView = courseNameTextView;
    this.courseOutcomeContainer = courseOutcomeContainer;
    this.courseTitleTextView = courseTitleTextView;
    this.createAssignmentParentScrollView = createAssignmentParentScrollView;
    this.footerPublishTextView = footerPublishTextView;
    this.manageBtLevelTextView = manageBtLevelTextView;
    this.manageCourseTextView = manageCourseTextView;
    this.manageTloTextView = manageTloTextView;
    this.noAssignmentsFoundTextView = noAssignmentsFoundTextView;
    this.onlineSubmissionRadioButton = onlineSubmissionRadioButton;
    this.physicalSubmissionRadioButton = physicalSubmissionRadioButton;
    this.relatedClassSpinner = relatedClassSpinner;
    this.resourceContentLinearLayout = resourceContentLinearLayout;
    this.resourceTitleTextView = resourceTitleTextView;
    this.sectionDepartmentTextView = sectionDepartmentTextView;
    this.submissionDetailsContainer = submissionDetailsContainer;
    this.submissionTypeRadioGroup = submissionTypeRadioGroup;
    this.submissionTypeTextView = submissionTypeTextView;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
    this.tloTitleTextView = tloTitleTextView;
    this.topicLevelOutcomeContainer = topicLevelOutcomeContainer;
    this.uploadResourcesTextView = uploadResourcesTextView;
    this.uploadedResourcesContainer = uploadedResourcesContainer;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, not a new parent. For the inflate
   * overloads this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater builds no layout
   * parameters for the root, so the root's layout_ attributes from the XML are not applied until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityCreateClassroomAssignmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClassroomAssignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the returned View is
    // the layout root itself rather than the parent. parent is still passed so the root gets
    // LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.activity_create_classroom_assignment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. A null parent with true ends in NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, but bind searches only below root, so whether root has been
    // added to parent does not change which views are found.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere, as long as it carries these ids with these view types
   * and rootView itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityCreateClassroomAssignmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A normal pass through every lookup ends in the return inside this labeled block. Any break
    // skips that return and lands on the error code below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.addUrlTextView;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast on assignment, so a view with this id but a different class
      // surfaces as ClassCastException here rather than as a missing view.
      TextView addUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (addUrlTextView == null) {
        break missingId;
      }

      // Lookups run in the same fixed order as the field declarations. Only the first missing view
      // is reported, so once that one is added, a later missing view shows up on the next run.
      id = R.id.assignmentActionsContainer;
      LinearLayout assignmentActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentActionsContainer == null) {
        break missingId;
      }

      id = R.id.assignmentDescriptionEditText;
      EditText assignmentDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.assignmentDetailsContainer;
      LinearLayout assignmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.assignmentDueDateEditText;
      EditText assignmentDueDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDueDateEditText == null) {
        break missingId;
      }

      id = R.id.assignmentDueTimeEditText;
      EditText assignmentDueTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDueTimeEditText == null) {
        break missingId;
      }

      id = R.id.assignmentTimingsContainer;
      LinearLayout assignmentTimingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTimingsContainer == null) {
        break missingId;
      }

      id = R.id.assignmentTopicNameEditText;
      EditText assignmentTopicNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTopicNameEditText == null) {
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

      // The lookup is by this id alone, so the TextInputLayout itself must carry it, not the
      // EditText inside it.
      id = R.id.code3TextInputLayout;
      TextInputLayout code3TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (code3TextInputLayout == null) {
        break missingId;
      }

      id = R.id.courseContentFlexboxLayout;
      FlexboxLayout courseContentFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseContentFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.courseDetailsContainer;
      LinearLayout courseDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsContainer == null) {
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

      id = R.id.createAssignmentParentScrollView;
      ScrollView createAssignmentParentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createAssignmentParentScrollView == null) {
        break missingId;
      }

      id = R.id.footerPublishTextView;
      TextView footerPublishTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerPublishTextView == null) {
        break missingId;
      }

      id = R.id.manageBtLevelTextView;
      TextView manageBtLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageBtLevelTextView == null) {
        break missingId;
      }

      id = R.id.manageCourseTextView;
      TextView manageCourseTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageCourseTextView == null) {
        break missingId;
      }

      id = R.id.manageTloTextView;
      TextView manageTloTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageTloTextView == null) {
        break missingId;
      }

      id = R.id.noAssignmentsFoundTextView;
      TextView noAssignmentsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAssignmentsFoundTextView == null) {
        break missingId;
      }

      id = R.id.onlineSubmissionRadioButton;
      RadioButton onlineSubmissionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineSubmissionRadioButton == null) {
        break missingId;
      }

      id = R.id.physicalSubmissionRadioButton;
      RadioButton physicalSubmissionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalSubmissionRadioButton == null) {
        break missingId;
      }

      // Example: if the layout lacked relatedClassSpinner, the twenty-five lookups before it
      // succeed. id is then set to R.id.relatedClassSpinner and findChildViewById returns null.
      // The break drops every view found so far, and the message names relatedClassSpinner.
      id = R.id.relatedClassSpinner;
      Spinner relatedClassSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relatedClassSpinner == null) {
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

      id = R.id.sectionDepartmentTextView;
      TextView sectionDepartmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionDepartmentTextView == null) {
        break missingId;
      }

      id = R.id.submissionDetailsContainer;
      RelativeLayout submissionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (submissionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.submissionTypeRadioGroup;
      RadioGroup submissionTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (submissionTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.submissionTypeTextView;
      TextView submissionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionTypeTextView == null) {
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

      id = R.id.topicLevelOutcomeContainer;
      LinearLayout topicLevelOutcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicLevelOutcomeContainer == null) {
        break missingId;
      }

      id = R.id.uploadResourcesTextView;
      TextView uploadResourcesTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResourcesTextView == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup found a view, so the constructor
      // receives no null argument.
      id = R.id.uploadedResourcesContainer;
      RelativeLayout uploadedResourcesContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadedResourcesContainer == null) {
        break missingId;
      }

      // The cast of rootView is the only place its type is checked. Argument order must match the
      // constructor's parameter list exactly, because many parameters share a type, such as the
      // TextViews, and a swap would still compile.
      return new ActivityCreateClassroomAssignmentBinding((RelativeLayout) rootView, addUrlTextView,
          assignmentActionsContainer, assignmentDescriptionEditText, assignmentDetailsContainer,
          assignmentDueDateEditText, assignmentDueTimeEditText, assignmentTimingsContainer,
          assignmentTopicNameEditText, btLevelContainer, btLevelFlexboxLayout, btLevelTitleTextView,
          code3TextInputLayout, courseContentFlexboxLayout, courseDetailsContainer,
          courseNameTextView, courseOutcomeContainer, courseTitleTextView,
          createAssignmentParentScrollView, footerPublishTextView, manageBtLevelTextView,
          manageCourseTextView, manageTloTextView, noAssignmentsFoundTextView,
          onlineSubmissionRadioButton, physicalSubmissionRadioButton, relatedClassSpinner,
          resourceContentLinearLayout, resourceTitleTextView, sectionDepartmentTextView,
          submissionDetailsContainer, submissionTypeRadioGroup, submissionTypeTextView,
          tloContentFlexboxLayout, tloTitleTextView, topicLevelOutcomeContainer,
          uploadResourcesTextView, uploadedResourcesContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view, for example ending in
    // id/relatedClassSpinner, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so inflate and bind never hand
    // back a binding with absent views. Callers that must cope with a layout lacking some of these
    // ids have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
