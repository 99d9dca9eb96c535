/*
 * Gives typed access to the child views of the activity_session_details layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout without attaching it, add it to a
 * parent only when asked, and hand the root to bind. bind looks up each required child id in a
 * fixed order and either builds the binding or throws naming the first id it could not find. The
 * lessonDetailsSwipeRefreshLayout field and the root are one object, because bind casts the root
 * itself instead of searching for it among the children.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always refers to the same views it was built with.
 */
public final class ActivitySessionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as lessonDetailsSwipeRefreshLayout, so refresh
   * state set through either acts on one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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

  @NonNull
  public final CheckBox lessonCompletedCheckBox;

  @NonNull
  public final LinearLayout lessonDetailsContainer;

  /**
   * Not found by id: bind assigns the root view here, because the root is not among the
   * descendants that findChildViewById searches.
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
  public final TextView titleTextView;

  @NonNull
  public final FlexboxLayout tloContentFlexboxLayout;

  @NonNull
  public final TextView tloTitleTextView;

  @NonNull
  public final LinearLayout topicLevelOutcomeContainer;

  /**
   * Called only from bind after every lookup returned non-null, which is what keeps the NonNull
   * fields true; many parameters share the type TextView, so swapping two arguments in the call
   * would still compile but would wire the wrong views.
   */
  private ActivitySessionDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView classDescriptionTextView,
      @NonNull RelativeLayout classResourcesRelativeLayout, @NonNull TextView courseNameTextView,
      @NonNull TextView dateTextView, @NonNull TextView insertLinkContentTextView,
      @NonNull TextView insertLinkIconTextView, @NonNull CheckBox lessonCompletedCheckBox,
      @NonNull LinearLayout lessonDetailsContainer,
      @NonNull SwipeRefreshLayout lessonDetailsSwipeRefreshLayout,
      @NonNull TextView lessonStatusTextView, @NonNull TextView linkTypeTextView,
      @NonNull TextView noLessonFoundTextView, @NonNull RelativeLayout onlineClassContainer,
      @NonNull LinearLayout onlineClassDetailsContainer,
      @NonNull RelativeLayout onlineClassTitleContainer,
      @NonNull TextView onlineClassTitleTextView, @NonNull LinearLayout otherDetailsContainer,
      @NonNull TextView otherDetailsTextView, @NonNull TextView prefixTextView,
      @NonNull LinearLayout resourceContentLinearLayout, @NonNull TextView resourceTitleTextView,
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
    this.titleTextView = titleTextView;
    this.tloContentFlexboxLayout = tloContentFlexboxLayout;
    this.tloTitleTextView = tloTitleTextView;
    this.topicLevelOutcomeContainer = topicLevelOutcomeContainer;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater has no parent to build layout params from,
   * and the root's layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false and adds the view separately, so bind always receives the
   * inflated root; LayoutInflater.inflate with attach true returns the parent instead. If
   * attachToParent is true and parent is null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout. If it is not a ViewGroup, findChildViewById
   * returns null and the first lookup fails, giving the missing-id error for
   * classDescriptionTextView. If it is a ViewGroup that is not a SwipeRefreshLayout and all
   * children are present, the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivitySessionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Successful lookups fall through to the return inside the block. Any failed lookup breaks out
    // with id still holding the failing id, so reaching the code after the block always means a
    // view is missing.
    missingId: {
      // Each lookup assigns id before searching, so the id reported on failure is exactly the one
      // that was just tried; later lookups are skipped after the first miss.
      id = R.id.classDescriptionTextView;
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

      // Placed after eight lookups, so a missing child among the first eight is reported before a
      // wrong root type is detected here.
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

      id = R.id.topicLevelOutcomeContainer;
      LinearLayout topicLevelOutcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicLevelOutcomeContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object, which is why the two SwipeRefreshLayout fields are identical.
      return new ActivitySessionDetailsBinding((SwipeRefreshLayout) rootView,
          classDescriptionTextView, classResourcesRelativeLayout, courseNameTextView, dateTextView,
          insertLinkContentTextView, insertLinkIconTextView, lessonCompletedCheckBox,
          lessonDetailsContainer, lessonDetailsSwipeRefreshLayout, lessonStatusTextView,
          linkTypeTextView, noLessonFoundTextView, onlineClassContainer,
          onlineClassDetailsContainer, onlineClassTitleContainer, onlineClassTitleTextView,
          otherDetailsContainer, otherDetailsTextView, prefixTextView, resourceContentLinearLayout,
          resourceTitleTextView, titleTextView, tloContentFlexboxLayout, tloTitleTextView,
          topicLevelOutcomeContainer);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, for example
    // ending in id/dateTextView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never yields a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
