/*
 * Wraps a view tree inflated from R.layout.activity_create_classroom_lesson so callers can reach
 * its 28 child views through typed final fields instead of calling findViewById repeatedly. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up every child by id and
 * only then calls the private constructor. Because of that order, each public field is non-null
 * for as long as the binding exists. A root that is not a RelativeLayout, a child of the wrong
 * class, or a missing id makes bind throw rather than return a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, because the constructor is private. The object holds nothing except
 * view references that are set once and never reassigned.
 */
public final class ActivityCreateClassroomLessonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type
   * rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addUrlTextView;

  @NonNull
  public final LinearLayout assignmentContentLinearLayout;

  @NonNull
  public final RelativeLayout assignmentDetailsContainer;

  @NonNull
  public final TextView assignmentTitleTextView;

  @NonNull
  public final CheckBox attendanceRequiredCheckBox;

  @NonNull
  public final LinearLayout courseDetailsContainer;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final ScrollView createLessonParentScrollView;

  @NonNull
  public final TextView footerPublishTextView;

  @NonNull
  public final LinearLayout lessonActionsContainer;

  @NonNull
  public final EditText lessonDateEditText;

  @NonNull
  public final EditText lessonDescriptionEditText;

  @NonNull
  public final LinearLayout lessonDetailsContainer;

  @NonNull
  public final EditText lessonEndTimeEditText;

  @NonNull
  public final TextInputLayout lessonEndTimeTextInputLayout;

  @NonNull
  public final EditText lessonNameEditText;

  @NonNull
  public final EditText lessonStartTimeEditText;

  @NonNull
  public final TextInputLayout lessonStartTimeTextInputLayout;

  @NonNull
  public final TextView manageTloTextView;

  @NonNull
  public final TextView noLessonsFoundTextView;

  @NonNull
  public final LinearLayout resourceContentLinearLayout;

  @NonNull
  public final TextView resourceTitleTextView;

  @NonNull
  public final TextView sectionDepartmentTextView;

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
   * Only stores references and checks nothing. Every argument must therefore already be non-null,
   * which bind ensures by breaking out before this call when any lookup returns null.
   */
  private ActivityCreateClassroomLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addUrlTextView, @NonNull LinearLayout assignmentContentLinearLayout,
      @NonNull RelativeLayout assignmentDetailsContainer, @NonNull TextView assignmentTitleTextView,
      @NonNull CheckBox attendanceRequiredCheckBox, @NonNull LinearLayout courseDetailsContainer,
      @NonNull TextView courseNameTextView, @NonNull ScrollView createLessonParentScrollView,
      @NonNull TextView footerPublishTextView, @NonNull LinearLayout lessonActionsContainer,
      @NonNull EditText lessonDateEditText, @NonNull EditText lessonDescriptionEditText,
      @NonNull LinearLayout lessonDetailsContainer, @NonNull EditText lessonEndTimeEditText,
      @NonNull TextInputLayout lessonEndTimeTextInputLayout, @NonNull EditText lessonNameEditText,
      @NonNull EditText lessonStartTimeEditText,
      @NonNull TextInputLayout lessonStartTimeTextInputLayout,
      @NonNull TextView manageTloTextView, @NonNull TextView noLessonsFoundTextView,
      @NonNull LinearLayout resourceContentLinearLayout,
      @NonNull TextView resourceTitleTextView, @NonNull TextView sectionDepartmentTextView,
      @NonNull FlexboxLayout tloContentFlexboxLayout, @NonNull TextView tloTitleTextView,
      @NonNull LinearLayout topicLevelOutcomeContainer,
      @NonNull TextView uploadResourcesTextView,
      @NonNull RelativeLayout uploadedResourcesContainer) {
    this.rootView = rootView;
    this.addUrlTextView = addUrlTextView;
    this.assignmentContentLinearLayout = assignmentContentLinearLayout;
    this.assignmentDetailsContainer = assignmentDetailsContainer;
    this.assignmentTitleTextView = assignmentTitleTextView;
    this.attendanceRequiredCheckBox = attendanceRequiredCheckBox;
    this.courseDetailsContainer = courseDetailsContainer;
    this.courseNameTextView = courseNameTextView;
    this.createLessonParentScrollView = createLessonParentScrollView;
    this.footerPublishTextView = footerPublishTextView;
    this.lessonActionsContainer = lessonActionsContainer;
    this.lessonDateEditText = lessonDateEditText;
    this.lessonDescriptionEditText = lessonDescriptionEditText;
    this.lessonDetailsContainer = lessonDetailsContainer;
    this.lessonEndTimeEditText = lessonEndTimeEditText;
    this.lessonEndTimeTextInputLayout = lessonEndTimeTextInputLayout;
    this.lessonNameEditText = lessonNameEditText;
    this.lessonStartTimeEditText = lessonStartTimeEditText;
    this.lessonStartTimeTextInputLayout = lessonStartTimeTextInputLayout;
    this.manageTloTextView = manageTloTextView;
    this.noLessonsFoundTextView = noLessonsFoundTextView;
    this.resourceContentLinearLayout = resourceContentLinearLayout;
    this.resourceTitleTextView = resourceTitleTextView;
    this.sectionDepartmentTextView = sectionDepartmentTextView;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
    this.tloTitleTextView = tloTitleTextView;
    this.topicLevelOutcomeContainer = topicLevelOutcomeContainer;
    this.uploadResourcesTextView = uploadResourcesTextView;
    this.uploadedResourcesContainer = uploadedResourcesContainer;
  }

  /**
   * Returns exactly the view that was passed to bind, with no copy or wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout root's own layout_ attributes get no container to build
   * LayoutParams from, and the root is not attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCreateClassroomLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClassroomLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the parent is used only to build LayoutParams. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then be
    // searching the wrong tree.
    View root = inflater.inflate(R.layout.activity_create_classroom_lesson, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If bind then throws for a missing view, root stays added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one produced by inflate here. rootView
   * must be a RelativeLayout, or the cast in the final constructor call throws ClassCastException
   * after every lookup has already passed.
   */
  @NonNull
  public static ActivityCreateClassroomLessonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. At that
    // point id still holds the id that failed. Control cannot fall off the end of the block
    // normally, because its last statement is a return.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it names the view that
      // was not found, not the previous one.
      id = R.id.addUrlTextView;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type on assignment, so a view of a different class under this id throws
      // ClassCastException here instead of yielding null.
      TextView addUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (addUrlTextView == null) {
        break missingId;
      }

      // Lookups run in ascending order of id name, and only the first failure is reported. For
      // example, if both lessonDateEditText and tloTitleTextView are absent, the break at
      // lessonDateEditText fires first, and the message names only that id.
      id = R.id.assignmentContentLinearLayout;
      LinearLayout assignmentContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.assignmentDetailsContainer;
      RelativeLayout assignmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.assignmentTitleTextView;
      TextView assignmentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.attendanceRequiredCheckBox;
      CheckBox attendanceRequiredCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRequiredCheckBox == null) {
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

      id = R.id.createLessonParentScrollView;
      ScrollView createLessonParentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createLessonParentScrollView == null) {
        break missingId;
      }

      id = R.id.footerPublishTextView;
      TextView footerPublishTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerPublishTextView == null) {
        break missingId;
      }

      id = R.id.lessonActionsContainer;
      LinearLayout lessonActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonActionsContainer == null) {
        break missingId;
      }

      id = R.id.lessonDateEditText;
      EditText lessonDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (lessonDateEditText == null) {
        break missingId;
      }

      id = R.id.lessonDescriptionEditText;
      EditText lessonDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (lessonDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.lessonDetailsContainer;
      LinearLayout lessonDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsContainer == null) {
        break missingId;
      }

      // The end-time EditText and TextInputLayout are checked as two separate ids. Removing either
      // one from the layout makes bind fail even if the other is still present.
      id = R.id.lessonEndTimeEditText;
      EditText lessonEndTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (lessonEndTimeEditText == null) {
        break missingId;
      }

      id = R.id.lessonEndTimeTextInputLayout;
      TextInputLayout lessonEndTimeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonEndTimeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lessonNameEditText;
      EditText lessonNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameEditText == null) {
        break missingId;
      }

      id = R.id.lessonStartTimeEditText;
      EditText lessonStartTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (lessonStartTimeEditText == null) {
        break missingId;
      }

      id = R.id.lessonStartTimeTextInputLayout;
      TextInputLayout lessonStartTimeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonStartTimeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.manageTloTextView;
      TextView manageTloTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageTloTextView == null) {
        break missingId;
      }

      id = R.id.noLessonsFoundTextView;
      TextView noLessonsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsFoundTextView == null) {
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

      id = R.id.tloContentFlexboxLayout;
      // This lookup succeeds only if the layout keeps a FlexboxLayout, or a subclass of it, under
      // this id.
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

      // Getting past this check means all 28 lookups succeeded. That is the only path that reaches
      // the constructor.
      id = R.id.uploadedResourcesContainer;
      RelativeLayout uploadedResourcesContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadedResourcesContainer == null) {
        break missingId;
      }

      // The cast of rootView is the one type check not tied to a lookup. The binding keeps the
      // exact view passed in as its root.
      return new ActivityCreateClassroomLessonBinding((RelativeLayout) rootView, addUrlTextView,
          assignmentContentLinearLayout, assignmentDetailsContainer, assignmentTitleTextView,
          attendanceRequiredCheckBox, courseDetailsContainer, courseNameTextView,
          createLessonParentScrollView, footerPublishTextView, lessonActionsContainer,
          lessonDateEditText, lessonDescriptionEditText, lessonDetailsContainer,
          lessonEndTimeEditText, lessonEndTimeTextInputLayout, lessonNameEditText,
          lessonStartTimeEditText, lessonStartTimeTextInputLayout, manageTloTextView,
          noLessonsFoundTextView, resourceContentLinearLayout, resourceTitleTextView,
          sectionDepartmentTextView, tloContentFlexboxLayout, tloTitleTextView,
          topicLevelOutcomeContainer, uploadResourcesTextView, uploadedResourcesContainer);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message, which
    // is readable where a bare integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an empty field. Any
    // views found before the failure are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
