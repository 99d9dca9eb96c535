/*
 * Connects the assignment-creation layout to a CreateClassroomAssignmentActivity. The constructor
 * looks up each required view by id and stores it in the activity's fields. It then attaches click
 * listeners that send taps on eight views to handler methods on that activity. Those eight
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields are cleared. Build it on the UI thread once the layout is inflated,
 * and call unbind at most once.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class CreateClassroomAssignmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CreateClassroomAssignmentActivity target;

  /**
   * The same View as target.addUrlTextView, kept here because unbind nulls the target's field
   * before it removes the listener.
   */
  private View addUrlView;

  private View uploadResourcesView;

  private View footerPublishView;

  private View dueDateView;

  private View dueTimeView;

  private View manageCourseView;

  private View manageBtLevelView;

  private View manageTloView;

  @UiThread
  public CreateClassroomAssignmentActivity_ViewBinding(CreateClassroomAssignmentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassroomAssignmentActivity_ViewBinding(final CreateClassroomAssignmentActivity target,
      View source) {
    // Stored before any lookup. If a required lookup throws further down, the constructor aborts
    // and the caller never gets a half-built object.
    this.target = target;

    // Holder reused for each clickable view between its lookup, its cast to the field type and
    // attaching its listener.
    View view;
    // findRequiredViewAsType throws, quoting the given description, when the id is missing from
    // source or the view is not of the stated class. A layout without any of these ids fails here
    // instead of leaving a null field.
    target.createAssignmentParentScrollView = Utils.findRequiredViewAsType(source, R.id.createAssignmentParentScrollView, "field 'createAssignmentParentScrollView'", ScrollView.class);
    target.courseDetailsContainer = Utils.findRequiredViewAsType(source, R.id.courseDetailsContainer, "field 'courseDetailsContainer'", LinearLayout.class);
    target.assignmentDetailsContainer = Utils.findRequiredViewAsType(source, R.id.assignmentDetailsContainer, "field 'assignmentDetailsContainer'", LinearLayout.class);
    target.assignmentTimingsContainer = Utils.findRequiredViewAsType(source, R.id.assignmentTimingsContainer, "field 'assignmentTimingsContainer'", LinearLayout.class);
    target.assignmentActionsContainer = Utils.findRequiredViewAsType(source, R.id.assignmentActionsContainer, "field 'assignmentActionsContainer'", LinearLayout.class);
    target.uploadedResourcesContainer = Utils.findRequiredViewAsType(source, R.id.uploadedResourcesContainer, "field 'uploadedResourcesContainer'", RelativeLayout.class);
    target.submissionDetailsContainer = Utils.findRequiredViewAsType(source, R.id.submissionDetailsContainer, "field 'submissionDetailsContainer'", RelativeLayout.class);
    target.resourceContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.resourceContentLinearLayout, "field 'resourceContentLinearLayout'", LinearLayout.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    target.sectionDepartmentTextView = Utils.findRequiredViewAsType(source, R.id.sectionDepartmentTextView, "field 'sectionDepartmentTextView'", TextView.class);
    // Clickable views take two steps: findRequiredView returns the plain View and castView narrows
    // it for the field. The description names both the field and the method, so a failure points
    // at both.
    view = Utils.findRequiredView(source, R.id.addUrlTextView, "field 'addUrlTextView' and method 'onUrlClick'");
    target.addUrlTextView = Utils.castView(view, R.id.addUrlTextView, "field 'addUrlTextView'", TextView.class);
    addUrlView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on the
    // add-URL text normally reaches onUrlClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUrlClick();
      }
    });
    // The upload text view shares its layout id and handler name with the lesson screen's binding.
    view = Utils.findRequiredView(source, R.id.uploadResourcesTextView, "field 'uploadResourcesTextView' and method 'uploadResourceClick'");
    target.uploadResourcesTextView = Utils.castView(view, R.id.uploadResourcesTextView, "field 'uploadResourcesTextView'", TextView.class);
    uploadResourcesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadResourceClick();
      }
    });
    target.resourceTitleTextView = Utils.findRequiredViewAsType(source, R.id.resourceTitleTextView, "field 'resourceTitleTextView'", TextView.class);
    target.submissionTypeTextView = Utils.findRequiredViewAsType(source, R.id.submissionTypeTextView, "field 'submissionTypeTextView'", TextView.class);
    // The field name and the id differ here: noAssignmentsTextView is bound to
    // R.id.noAssignmentsFoundTextView, so renaming one does not rename the other.
    target.noAssignmentsTextView = Utils.findRequiredViewAsType(source, R.id.noAssignmentsFoundTextView, "field 'noAssignmentsTextView'", TextView.class);
    // The footer publish text forwards to onSubmitClick, a handler whose name does not follow the
    // view's name.
    view = Utils.findRequiredView(source, R.id.footerPublishTextView, "field 'footerPublishTextView' and method 'onSubmitClick'");
    target.footerPublishTextView = Utils.castView(view, R.id.footerPublishTextView, "field 'footerPublishTextView'", TextView.class);
    footerPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.assignmentTopicNameEditText = Utils.findRequiredViewAsType(source, R.id.assignmentTopicNameEditText, "field 'assignmentTopicNameEditText'", EditText.class);
    target.assignmentDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.assignmentDescriptionEditText, "field 'assignmentDescriptionEditText'", EditText.class);
    // The due date is an EditText bound as a click target, and every tap on it is routed to
    // onDueDateClick.
    view = Utils.findRequiredView(source, R.id.assignmentDueDateEditText, "field 'assignmentDueDateEditText' and method 'onDueDateClick'");
    target.assignmentDueDateEditText = Utils.castView(view, R.id.assignmentDueDateEditText, "field 'assignmentDueDateEditText'", EditText.class);
    dueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDueDateClick();
      }
    });
    // Same pattern for the due time: the EditText field is set and taps go to onDueTimeClick.
    view = Utils.findRequiredView(source, R.id.assignmentDueTimeEditText, "field 'assignmentDueTimeEditText' and method 'onDueTimeClick'");
    target.assignmentDueTimeEditText = Utils.castView(view, R.id.assignmentDueTimeEditText, "field 'assignmentDueTimeEditText'", EditText.class);
    dueTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDueTimeClick();
      }
    });
    // The following views are bound without listeners, so only the activity's fields are set and
    // any interaction is handled by the activity itself.
    target.relatedClassSpinner = Utils.findRequiredViewAsType(source, R.id.relatedClassSpinner, "field 'relatedClassSpinner'", Spinner.class);
    // The radio group and its two buttons are bound separately, so the activity can reach either
    // button directly as well as through the group.
    target.submissionTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.submissionTypeRadioGroup, "field 'submissionTypeRadioGroup'", RadioGroup.class);
    target.onlineSubmissionRadioButton = Utils.findRequiredViewAsType(source, R.id.onlineSubmissionRadioButton, "field 'onlineSubmissionRadioButton'", RadioButton.class);
    target.physicalSubmissionRadioButton = Utils.findRequiredViewAsType(source, R.id.physicalSubmissionRadioButton, "field 'physicalSubmissionRadioButton'", RadioButton.class);
    target.courseOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.courseOutcomeContainer, "field 'courseOutcomeContainer'", LinearLayout.class);
    target.btLevelContainer = Utils.findRequiredViewAsType(source, R.id.btLevelContainer, "field 'btLevelContainer'", LinearLayout.class);
    target.topicLevelOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.topicLevelOutcomeContainer, "field 'topicLevelOutcomeContainer'", LinearLayout.class);
    target.courseTitleTextView = Utils.findRequiredViewAsType(source, R.id.courseTitleTextView, "field 'courseTitleTextView'", TextView.class);
    target.btLevelTitleTextView = Utils.findRequiredViewAsType(source, R.id.btLevelTitleTextView, "field 'btLevelTitleTextView'", TextView.class);
    target.tloTitleTextView = Utils.findRequiredViewAsType(source, R.id.tloTitleTextView, "field 'tloTitleTextView'", TextView.class);
    target.courseContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.courseContentFlexboxLayout, "field 'courseContentFlexboxLayout'", FlexboxLayout.class);
    target.btLevelFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.btLevelFlexboxLayout, "field 'btLevelFlexboxLayout'", FlexboxLayout.class);
    target.tloContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tloContentFlexboxLayout, "field 'tloContentFlexboxLayout'", FlexboxLayout.class);
    // The three manage views below each get their own listener and stored View, matching the three
    // outcome containers bound above.
    view = Utils.findRequiredView(source, R.id.manageCourseTextView, "field 'manageCourseTextView' and method 'manageCourseClick'");
    target.manageCourseTextView = Utils.castView(view, R.id.manageCourseTextView, "field 'manageCourseTextView'", TextView.class);
    manageCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageCourseClick();
      }
    });
    // manageBtLevelTextView forwards to manageDifficultyClick. Field and method names do not
    // match, so a rename must update both the activity and this line.
    view = Utils.findRequiredView(source, R.id.manageBtLevelTextView, "field 'manageBtLevelTextView' and method 'manageDifficultyClick'");
    target.manageBtLevelTextView = Utils.castView(view, R.id.manageBtLevelTextView, "field 'manageBtLevelTextView'", TextView.class);
    manageBtLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageDifficultyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageTloTextView, "field 'manageTloTextView' and method 'manageTloClick'");
    target.manageTloTextView = Utils.castView(view, R.id.manageTloTextView, "field 'manageTloTextView'", TextView.class);
    manageTloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageTloClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first. A second call then sees null and throws
    // IllegalStateException instead of nulling an activity that is already cleared.
    CreateClassroomAssignmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it keeps no references into the view hierarchy.
    // Code that reads these fields after unbind gets null.
    target.createAssignmentParentScrollView = null;
    target.courseDetailsContainer = null;
    target.assignmentDetailsContainer = null;
    target.assignmentTimingsContainer = null;
    target.assignmentActionsContainer = null;
    target.uploadedResourcesContainer = null;
    target.submissionDetailsContainer = null;
    target.resourceContentLinearLayout = null;
    target.courseNameTextView = null;
    target.sectionDepartmentTextView = null;
    target.addUrlTextView = null;
    target.uploadResourcesTextView = null;
    target.resourceTitleTextView = null;
    target.submissionTypeTextView = null;
    target.noAssignmentsTextView = null;
    target.footerPublishTextView = null;
    target.assignmentTopicNameEditText = null;
    target.assignmentDescriptionEditText = null;
    target.assignmentDueDateEditText = null;
    target.assignmentDueTimeEditText = null;
    target.relatedClassSpinner = null;
    target.submissionTypeRadioGroup = null;
    target.onlineSubmissionRadioButton = null;
    target.physicalSubmissionRadioButton = null;
    target.courseOutcomeContainer = null;
    target.btLevelContainer = null;
    target.topicLevelOutcomeContainer = null;
    target.courseTitleTextView = null;
    target.btLevelTitleTextView = null;
    target.tloTitleTextView = null;
    target.courseContentFlexboxLayout = null;
    target.btLevelFlexboxLayout = null;
    target.tloContentFlexboxLayout = null;
    target.manageCourseTextView = null;
    target.manageBtLevelTextView = null;
    target.manageTloTextView = null;

    // Listeners are removed through the stored Views because the activity's matching fields were
    // nulled above. Each anonymous listener captures the activity, so leaving one attached would
    // keep the activity reachable from the view.
    addUrlView.setOnClickListener(null);
    addUrlView = null;
    uploadResourcesView.setOnClickListener(null);
    uploadResourcesView = null;
    footerPublishView.setOnClickListener(null);
    footerPublishView = null;
    dueDateView.setOnClickListener(null);
    dueDateView = null;
    dueTimeView.setOnClickListener(null);
    dueTimeView = null;
    manageCourseView.setOnClickListener(null);
    manageCourseView = null;
    manageBtLevelView.setOnClickListener(null);
    manageBtLevelView = null;
    manageTloView.setOnClickListener(null);
    manageTloView = null;
  }
}
