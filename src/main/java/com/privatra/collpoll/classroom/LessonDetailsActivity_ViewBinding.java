/*
 * Wires each view field of LessonDetailsActivity to its view in the layout, and later clears those
 * fields again. The one-argument constructor hands the window's decor view to the two-argument
 * one. That constructor looks up every required id under that root, checks the view's type and
 * stores it on the activity. unbind then nulls the same fields so the activity no longer holds the
 * views. Each binding can be unbound only once, because unbind checks and clears the stored
 * activity before anything else.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class LessonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and cleared by unbind, so
   * null here means the bindings are already gone.
   */
  private LessonDetailsActivity activity;

  @UiThread
  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity activity) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set before this runs or the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity activity, View source) {
    this.activity = activity;

    // Each lookup requires the view: ButterKnife's findRequiredViewAsType throws if the id is
    // missing under source or if the view is not of the given class. The quoted field name only
    // labels that error message.
    activity.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    activity.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    activity.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    activity.resourceTitleTextView = Utils.findRequiredViewAsType(source, R.id.resourceTitleTextView, "field 'resourceTitleTextView'", TextView.class);
    // Field and id names differ here (descriptionTextView is read from classDescriptionTextView),
    // as they also do for classResourceRelativeLayout, resourcesContentLinearLayout and
    // noLessonsFoundTextView. Renaming an id in the layout therefore means changing the id used
    // here, not the field.
    activity.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.classDescriptionTextView, "field 'descriptionTextView'", TextView.class);
    activity.classResourceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.classResourcesRelativeLayout, "field 'classResourceRelativeLayout'", RelativeLayout.class);
    activity.sectionDepartmentTextView = Utils.findRequiredViewAsType(source, R.id.sectionDepartmentTextView, "field 'sectionDepartmentTextView'", TextView.class);
    activity.resourcesContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.resourceContentLinearLayout, "field 'resourcesContentLinearLayout'", LinearLayout.class);
    activity.lessonDetailsContainer = Utils.findRequiredViewAsType(source, R.id.lessonDetailsContainer, "field 'lessonDetailsContainer'", LinearLayout.class);
    activity.lessonDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lessonDetailsSwipeRefreshLayout, "field 'lessonDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.noLessonsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noLessonFoundTextView, "field 'noLessonsFoundTextView'", TextView.class);
    activity.lessonStatusTextView = Utils.findRequiredViewAsType(source, R.id.lessonStatusTextView, "field 'lessonStatusTextView'", TextView.class);
    // The requested class must match the element declared in the layout, so swapping the
    // FlexboxLayout for another container there makes this typed lookup throw.
    activity.tloContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tloContentFlexboxLayout, "field 'tloContentFlexboxLayout'", FlexboxLayout.class);
    activity.topicLevelOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.topicLevelOutcomeContainer, "field 'topicLevelOutcomeContainer'", LinearLayout.class);
    activity.lessonCompletedCheckBox = Utils.findRequiredViewAsType(source, R.id.lessonCompletedCheckBox, "field 'lessonCompletedCheckBox'", CheckBox.class);
    activity.onlineClassContainer = Utils.findRequiredViewAsType(source, R.id.onlineClassContainer, "field 'onlineClassContainer'", RelativeLayout.class);
    activity.linkTypeTextView = Utils.findRequiredViewAsType(source, R.id.linkTypeTextView, "field 'linkTypeTextView'", TextView.class);
    activity.onlineClassDetailsContainer = Utils.findRequiredViewAsType(source, R.id.onlineClassDetailsContainer, "field 'onlineClassDetailsContainer'", LinearLayout.class);
    activity.insertLinkContentTextView = Utils.findRequiredViewAsType(source, R.id.insertLinkContentTextView, "field 'insertLinkContentTextView'", TextView.class);
    activity.insertLinkIconTextView = Utils.findRequiredViewAsType(source, R.id.insertLinkIconTextView, "field 'insertLinkIconTextView'", TextView.class);
    activity.otherDetailsContainer = Utils.findRequiredViewAsType(source, R.id.otherDetailsContainer, "field 'otherDetailsContainer'", LinearLayout.class);
    activity.otherDetailsTextView = Utils.findRequiredViewAsType(source, R.id.otherDetailsTextView, "field 'otherDetailsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the same activity can still be cleared below after
    // this.activity is nulled.
    LessonDetailsActivity activity = this.activity;
    // A second unbind call finds null and throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later call fails at the check above.
    this.activity = null;

    // Every field set in the constructor is nulled here. A field added there must be added here
    // too, or the activity keeps a reference to that view after unbinding.
    activity.courseNameTextView = null;
    activity.titleTextView = null;
    activity.dateTextView = null;
    activity.resourceTitleTextView = null;
    activity.descriptionTextView = null;
    activity.classResourceRelativeLayout = null;
    activity.sectionDepartmentTextView = null;
    activity.resourcesContentLinearLayout = null;
    activity.lessonDetailsContainer = null;
    activity.lessonDetailsSwipeRefreshLayout = null;
    activity.noLessonsFoundTextView = null;
    activity.lessonStatusTextView = null;
    activity.tloContentFlexboxLayout = null;
    activity.topicLevelOutcomeContainer = null;
    activity.lessonCompletedCheckBox = null;
    activity.onlineClassContainer = null;
    activity.linkTypeTextView = null;
    activity.onlineClassDetailsContainer = null;
    activity.insertLinkContentTextView = null;
    activity.insertLinkIconTextView = null;
    activity.otherDetailsContainer = null;
    activity.otherDetailsTextView = null;
  }
}
