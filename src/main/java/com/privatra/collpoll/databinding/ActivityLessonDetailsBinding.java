/*
 * Wraps the lesson details layout, rooted at a SwipeRefreshLayout, as 26 public non-null view
 * fields plus the root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up 25 children by id in a fixed order, takes the root itself as
 * lessonDetailsSwipeRefreshLayout, and either returns a fully populated binding or throws naming
 * the first id that had no view. A binding is only built after every lookup succeeds, so no field
 * of a constructed instance is null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityLessonDetailsBinding implements ViewBinding {

  /**
   * Same instance as lessonDetailsSwipeRefreshLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public view field below is final and set once in the constructor, so it keeps pointing at
   * the view found at bind time.
   */
  @NonNull
  public final TextView classDescriptionTextView;

  @NonNull
  public final RelativeLayout classResourcesRelativeLayout;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView insertLinkContentTextView;

  @NonNull
  public final TextView insertLinkIconTextView;

  /**
   * Typed as CheckBox because the lookup result is assigned to this type; a view with this id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox lessonCompletedCheckBox;

  @NonNull
  public final LinearLayout lessonDetailsContainer;

  /**
   * Not a child: bind sets this to the root view itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout lessonDetailsSwipeRefreshLayout;

  @NonNull
  public final TextView lessonStatusTextView;

  @NonNull
  public final TextView linkTypeTextView;

  @NonNull
  public final TextView noLessonFoundTextView;

  @NonNull
  public final RelativeLayout onlineClassContainer;

  @NonNull
  public final LinearLayout onlineClassDetailsContainer;

  @NonNull
  public final RelativeLayout onlineClassTitleContainer;

  @NonNull
  public final TextView onlineClassTitleTextView;

  @NonNull
  public final LinearLayout otherDetailsContainer;

  @NonNull
  public final TextView otherDetailsTextView;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final LinearLayout resourceContentLinearLayout;

  @NonNull
  public final TextView resourceTitleTextView;

  @NonNull
  public final TextView sectionDepartmentTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * FlexboxLayout comes from the Google flexbox library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final FlexboxLayout tloContentFlexboxLayout;

  @NonNull
  public final TextView tloTitleTextView;

  @NonNull
  public final LinearLayout topicLevelOutcomeContainer;

  /**
   * Parameters arrive by position in the order bind passes them; many share the TextView type, so
   * swapping two still compiles but binds the wrong views.
   */
  private ActivityLessonDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView classDescriptionTextView,
      @NonNull RelativeLayout classResourcesRelativeLayout, @NonNull TextView courseNameTextView,
      @NonNull TextView dateTextView, @NonNull TextView insertLinkContentTextView,
      @NonNull TextView insertLinkIconTextView, @NonNull CheckBox lessonCompletedCheckBox,
      @NonNull LinearLayout lessonDetailsContainer,
      @NonNull SwipeRefreshLayout lessonDetailsSwipeRefreshLayout,
      @NonNull TextView lessonStatusTextView, @NonNull TextView linkTypeTextView,
      @NonNull TextView noLessonFoundTextView, @NonNull RelativeLayout onlineClassContainer,
      @NonNull LinearLayout onlineClassDetailsContainer,
      @NonNull RelativeLayout onlineClassTitleContainer, @NonNull TextView onlineClassTitleTextView,
      @NonNull LinearLayout otherDetailsContainer, @NonNull TextView otherDetailsTextView,
      @NonNull TextView prefixTextView, @NonNull LinearLayout resourceContentLinearLayout,
      @NonNull TextView resourceTitleTextView, @NonNull TextView sectionDepartmentTextView,
      @NonNull TextView titleTextView, @NonNull FlexboxLayout tloContentFlexboxLayout,
      @NonNull TextView tloTitleTextView, @NonNull LinearLayout topicLevelOutcomeContainer) {
    this.rootView = rootView;
    this.classDescriptionTextView = classDescriptionTextView;
    this.classResourcesRelativeLayout = classResourcesRelativeLayout;
    this.courseNameTextView = courseNameTextView;
    this.dateTextView = dateTextView;
    this.insertLinkContentTextView = insertLinkContentTextView;
    this.insertLinkIconTextView = insertLinkIconTextView;
    this.lessonCompletedCheckBox = lessonCompletedCheckBox;
    this.lessonDetailsContainer = lessonDetailsContainer;
    this.lessonDetailsSwipeRefreshLayout = lessonDetailsSwipeRefreshLayout;
    this.lessonStatusTextView = lessonStatusTextView;
    this.linkTypeTextView = linkTypeTextView;
    this.noLessonFoundTextView = noLessonFoundTextView;
    this.onlineClassContainer = onlineClassContainer;
    this.onlineClassDetailsContainer = onlineClassDetailsContainer;
    this.onlineClassTitleContainer = onlineClassTitleContainer;
    this.onlineClassTitleTextView = onlineClassTitleTextView;
    this.otherDetailsContainer = otherDetailsContainer;
    this.otherDetailsTextView = otherDetailsTextView;
    this.prefixTextView = prefixTextView;
    this.resourceContentLinearLayout = resourceContentLinearLayout;
    this.resourceTitleTextView = resourceTitleTextView;
    this.sectionDepartmentTextView = sectionDepartmentTextView;
    this.titleTextView = titleTextView;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
    this.tloTitleTextView = tloTitleTextView;
    this.topicLevelOutcomeContainer = topicLevelOutcomeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root typed as SwipeRefreshLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied as layout
    // params until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below so that bind
    // receives the layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_lesson_details, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below; reaching
    // the return means all 25 lookups succeeded.
    missingId: {
      // id is updated before every lookup so that, on a break, it names the view that was missing.
      id = R.id.classDescriptionTextView;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup, so a wrong root fails on this first id.
      TextView classDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (classDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.classResourcesRelativeLayout;
      RelativeLayout classResourcesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classResourcesRelativeLayout == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.insertLinkContentTextView;
      TextView insertLinkContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (insertLinkContentTextView == null) {
        break missingId;
      }

      id = R.id.insertLinkIconTextView;
      TextView insertLinkIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (insertLinkIconTextView == null) {
        break missingId;
      }

      id = R.id.lessonCompletedCheckBox;
      CheckBox lessonCompletedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lessonCompletedCheckBox == null) {
        break missingId;
      }

      id = R.id.lessonDetailsContainer;
      LinearLayout lessonDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups eight and nine, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException only after the first eight children were
      // found; a missing view among those eight is reported first.
      SwipeRefreshLayout lessonDetailsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.lessonStatusTextView;
      TextView lessonStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatusTextView == null) {
        break missingId;
      }

      id = R.id.linkTypeTextView;
      TextView linkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTypeTextView == null) {
        break missingId;
      }

      id = R.id.noLessonFoundTextView;
      TextView noLessonFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLessonFoundTextView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are missing only the earliest is
      // reported; for example, if both onlineClassContainer and titleTextView are absent, the
      // error names onlineClassContainer.
      id = R.id.onlineClassContainer;
      RelativeLayout onlineClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineClassContainer == null) {
        break missingId;
      }

      id = R.id.onlineClassDetailsContainer;
      LinearLayout onlineClassDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineClassDetailsContainer == null) {
        break missingId;
      }

      id = R.id.onlineClassTitleContainer;
      RelativeLayout onlineClassTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineClassTitleContainer == null) {
        break missingId;
      }

      id = R.id.onlineClassTitleTextView;
      TextView onlineClassTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineClassTitleTextView == null) {
        break missingId;
      }

      id = R.id.otherDetailsContainer;
      LinearLayout otherDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsContainer == null) {
        break missingId;
      }

      id = R.id.otherDetailsTextView;
      TextView otherDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsTextView == null) {
        break missingId;
      }

      id = R.id.prefixTextView;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A missing flexbox view aborts the whole bind even though all earlier views were found, and
      // those found views are discarded.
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
      // Last lookup; once it passes, every required id has been confirmed present.
      LinearLayout topicLevelOutcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicLevelOutcomeContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is passed twice, once
      // as rootView and once as lessonDetailsSwipeRefreshLayout.
      return new ActivityLessonDetailsBinding((SwipeRefreshLayout) rootView,
          classDescriptionTextView, classResourcesRelativeLayout, courseNameTextView, dateTextView,
          insertLinkContentTextView, insertLinkIconTextView, lessonCompletedCheckBox,
          lessonDetailsContainer, lessonDetailsSwipeRefreshLayout, lessonStatusTextView,
          linkTypeTextView, noLessonFoundTextView, onlineClassContainer,
          onlineClassDetailsContainer, onlineClassTitleContainer, onlineClassTitleTextView,
          otherDetailsContainer, otherDetailsTextView, prefixTextView, resourceContentLinearLayout,
          resourceTitleTextView, sectionDepartmentTextView, titleTextView, tloContentFlexboxLayout,
          tloTitleTextView, topicLevelOutcomeContainer);
    }
    // getResourceName turns the failed id into a full name of the form package:type/entry, such as
    // one ending in id/linkTypeTextView when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout without a required view, so no partly filled binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
