/*
 * Connects the lesson-creation layout to a CreateClassroomLessonActivity. The constructor sets the
 * activity's view fields from required lookups by id and routes taps on seven views to handler
 * methods on the activity. Those seven views are also held here so unbind can remove their
 * listeners after the activity's fields are cleared. Construction needs an inflated layout, and
 * unbind may run only once.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class CreateClassroomLessonActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It becomes null after unbind, which is how a second
   * unbind is rejected.
   */
  private CreateClassroomLessonActivity target;

  /**
   * Kept apart from target.addUrlTextView because unbind clears that field before it detaches this
   * view's listener.
   */
  private View addUrlView;

  private View uploadResourcesView;

  private View footerPublishView;

  private View lessonDateView;

  private View lessonStartTimeView;

  private View lessonEndTimeView;

  private View manageTloView;

  @UiThread
  public CreateClassroomLessonActivity_ViewBinding(CreateClassroomLessonActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassroomLessonActivity_ViewBinding(final CreateClassroomLessonActivity target,
      View source) {
    // Assigned before the lookups. A missing or mistyped view throws from the constructor, so no
    // binding is returned in that case.
    this.target = target;

    View view;
    // Each required lookup throws with its quoted field description when the id is absent or the
    // view has another class, so layout changes surface here as a failure.
    target.createLessonParentScrollView = Utils.findRequiredViewAsType(source, R.id.createLessonParentScrollView, "field 'createLessonParentScrollView'", ScrollView.class);
    target.courseDetailsContainer = Utils.findRequiredViewAsType(source, R.id.courseDetailsContainer, "field 'courseDetailsContainer'", LinearLayout.class);
    target.lessonDetailsContainer = Utils.findRequiredViewAsType(source, R.id.lessonDetailsContainer, "field 'lessonDetailsContainer'", LinearLayout.class);
    target.lessonActionsContainer = Utils.findRequiredViewAsType(source, R.id.lessonActionsContainer, "field 'lessonActionsContainer'", LinearLayout.class);
    target.topicLevelOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.topicLevelOutcomeContainer, "field 'topicLevelOutcomeContainer'", LinearLayout.class);
    target.uploadedResourcesContainer = Utils.findRequiredViewAsType(source, R.id.uploadedResourcesContainer, "field 'uploadedResourcesContainer'", RelativeLayout.class);
    // assignmentDetailsContainer is typed as a RelativeLayout on this screen, so the layout's view
    // under that id must be a RelativeLayout.
    target.assignmentDetailsContainer = Utils.findRequiredViewAsType(source, R.id.assignmentDetailsContainer, "field 'assignmentDetailsContainer'", RelativeLayout.class);
    target.assignmentContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.assignmentContentLinearLayout, "field 'assignmentContentLinearLayout'", LinearLayout.class);
    target.resourceContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.resourceContentLinearLayout, "field 'resourceContentLinearLayout'", LinearLayout.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    target.sectionDepartmentTextView = Utils.findRequiredViewAsType(source, R.id.sectionDepartmentTextView, "field 'sectionDepartmentTextView'", TextView.class);
    // findRequiredView plus castView gives both a typed field and the raw View, which is kept for
    // detaching the listener later.
    view = Utils.findRequiredView(source, R.id.addUrlTextView, "field 'addUrlTextView' and method 'onUrlClick'");
    target.addUrlTextView = Utils.castView(view, R.id.addUrlTextView, "field 'addUrlTextView'", TextView.class);
    addUrlView = view;
    // The debouncing listener filters out rapid repeated taps, so onUrlClick is normally entered
    // once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUrlClick();
      }
    });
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
    // The field is noLessonsTextView but the id is R.id.noLessonsFoundTextView, so renaming one
    // does not rename the other.
    target.noLessonsTextView = Utils.findRequiredViewAsType(source, R.id.noLessonsFoundTextView, "field 'noLessonsTextView'", TextView.class);
    // On this screen the footer publish text calls onPublishClick.
    view = Utils.findRequiredView(source, R.id.footerPublishTextView, "field 'footerPublishTextView' and method 'onPublishClick'");
    target.footerPublishTextView = Utils.castView(view, R.id.footerPublishTextView, "field 'footerPublishTextView'", TextView.class);
    footerPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
    target.tloTitleTextView = Utils.findRequiredViewAsType(source, R.id.tloTitleTextView, "field 'tloTitleTextView'", TextView.class);
    target.lessonNameEditText = Utils.findRequiredViewAsType(source, R.id.lessonNameEditText, "field 'lessonNameEditText'", EditText.class);
    target.lessonDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.lessonDescriptionEditText, "field 'lessonDescriptionEditText'", EditText.class);
    // The lesson date EditText is also a click target, and each tap is sent to onDateClick.
    view = Utils.findRequiredView(source, R.id.lessonDateEditText, "field 'lessonDateEditText' and method 'onDateClick'");
    target.lessonDateEditText = Utils.castView(view, R.id.lessonDateEditText, "field 'lessonDateEditText'", EditText.class);
    lessonDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    // The start and end time EditTexts follow the same pattern, with their own handlers and stored
    // Views.
    view = Utils.findRequiredView(source, R.id.lessonStartTimeEditText, "field 'lessonStartTimeEditText' and method 'onStartTimeClick'");
    target.lessonStartTimeEditText = Utils.castView(view, R.id.lessonStartTimeEditText, "field 'lessonStartTimeEditText'", EditText.class);
    lessonStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lessonEndTimeEditText, "field 'lessonEndTimeEditText' and method 'onEndTimeClick'");
    target.lessonEndTimeEditText = Utils.castView(view, R.id.lessonEndTimeEditText, "field 'lessonEndTimeEditText'", EditText.class);
    lessonEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClick();
      }
    });
    // The checkbox gets only its field, with no listener, so nothing here reacts to its state
    // changing.
    target.attendanceRequiredCheckBox = Utils.findRequiredViewAsType(source, R.id.attendanceRequiredCheckBox, "field 'attendanceRequiredCheckBox'", CheckBox.class);
    target.tloContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tloContentFlexboxLayout, "field 'tloContentFlexboxLayout'", FlexboxLayout.class);
    // The one manage control on this screen, paired with the topic-level outcome container and its
    // flexbox bound above.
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

  /**
   * Subclasses that override unbind must call this version so the activity's fields and these
   * listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    CreateClassroomLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set on the activity is reset, leaving the activity with no
    // references to the view tree.
    target.createLessonParentScrollView = null;
    target.courseDetailsContainer = null;
    target.lessonDetailsContainer = null;
    target.lessonActionsContainer = null;
    target.topicLevelOutcomeContainer = null;
    target.uploadedResourcesContainer = null;
    target.assignmentDetailsContainer = null;
    target.assignmentContentLinearLayout = null;
    target.resourceContentLinearLayout = null;
    target.courseNameTextView = null;
    target.sectionDepartmentTextView = null;
    target.addUrlTextView = null;
    target.uploadResourcesTextView = null;
    target.resourceTitleTextView = null;
    target.noLessonsTextView = null;
    target.footerPublishTextView = null;
    target.tloTitleTextView = null;
    target.lessonNameEditText = null;
    target.lessonDescriptionEditText = null;
    target.lessonDateEditText = null;
    target.lessonStartTimeEditText = null;
    target.lessonEndTimeEditText = null;
    target.attendanceRequiredCheckBox = null;
    target.tloContentFlexboxLayout = null;
    target.manageTloTextView = null;

    // The stored Views are used to remove listeners because the activity's fields were already
    // nulled. Each listener captures the activity, so an attached one would keep it reachable.
    addUrlView.setOnClickListener(null);
    addUrlView = null;
    uploadResourcesView.setOnClickListener(null);
    uploadResourcesView = null;
    footerPublishView.setOnClickListener(null);
    footerPublishView = null;
    lessonDateView.setOnClickListener(null);
    lessonDateView = null;
    lessonStartTimeView.setOnClickListener(null);
    lessonStartTimeView = null;
    lessonEndTimeView.setOnClickListener(null);
    lessonEndTimeView = null;
    manageTloView.setOnClickListener(null);
    manageTloView = null;
  }
}
