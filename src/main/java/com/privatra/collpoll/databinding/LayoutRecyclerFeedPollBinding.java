/*
 * Holds typed references to the views of the layout_recycler_feed_poll layout, so callers reach
 * them without repeated id lookups. Both inflate overloads end in bind, and the three-argument one
 * always inflates without attaching and then adds the root to the parent itself if asked. bind
 * resolves each required child by resource id in a fixed order, stops at the first one not found,
 * and throws with that id's resource name, so a binding object exists only when every view was
 * found. The header container field is the root view itself rather than a looked-up child, so it
 * and getRoot return the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;

/**
 * Every reference is final and set once by the private constructor, which only bind calls.
 */
public final class LayoutRecyclerFeedPollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same RelativeLayout object as
   * feedHeaderContainer, since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout feedActionCountContainer;

  @NonNull
  public final View feedActionCountDivider;

  @NonNull
  public final TextView feedAnswerCountTextView;

  @NonNull
  public final Button feedAnswerFooterButton;

  @NonNull
  public final View feedAnswerFooterDivider;

  /**
   * Declared as LinearLayout, and bind assigns the looked-up view to that type, so the view under
   * this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout feedAnswerFooterRelativeLayout;

  @NonNull
  public final TextView feedAnswerFooterTextView;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final TextView feedContentDescriptionTextView;

  @NonNull
  public final LinearLayout feedContentLinearLayout;

  @NonNull
  public final TextView feedContentMoreTextView;

  @NonNull
  public final TextView feedContentTextView;

  @NonNull
  public final ImageView feedDropdownImageView;

  @NonNull
  public final View feedExpiryTimeDivider;

  @NonNull
  public final TextView feedExpiryTimeTextView;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  /**
   * Uses the app's own image view type; bind assigns the found view to it, so a view under this id
   * that is not of this type fails the assignment with a ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

  @NonNull
  public final TextView feedInitialQuestionTextView;

  @NonNull
  public final TextView feedPolledCountTextView;

  @NonNull
  public final TextView feedPostedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedPostedByRelativeLayout;

  @NonNull
  public final TextView feedPostedByTextView;

  @NonNull
  public final TextView feedPostedTimeTextView;

  @NonNull
  public final TextView feedQuestionCountTextView;

  @NonNull
  public final TextView feedSeenByCountTextView;

  /**
   * Typed as ImageView, unlike feedAnswerFooterButton, which is a Button.
   */
  @NonNull
  public final ImageView feedShareFooterButton;

  @NonNull
  public final TextView feedShareFooterTextView;

  @NonNull
  public final LinearLayout feedShareLinearLayout;

  @NonNull
  public final View feedSharedWithDivider;

  @NonNull
  public final LinearLayout feedSharedWithLinearLayout;

  @NonNull
  public final TextView feedSharedWithTextView;

  @NonNull
  public final TextView feedTakeQuizTextView;

  @NonNull
  public final LinearLayout storyContainer;

  private LayoutRecyclerFeedPollBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout feedActionCountContainer, @NonNull View feedActionCountDivider,
      @NonNull TextView feedAnswerCountTextView, @NonNull Button feedAnswerFooterButton,
      @NonNull View feedAnswerFooterDivider,
      @NonNull LinearLayout feedAnswerFooterRelativeLayout,
      @NonNull TextView feedAnswerFooterTextView, @NonNull TextView feedBoothNameTextView,
      @NonNull TextView feedContentDescriptionTextView,
      @NonNull LinearLayout feedContentLinearLayout, @NonNull TextView feedContentMoreTextView,
      @NonNull TextView feedContentTextView, @NonNull ImageView feedDropdownImageView,
      @NonNull View feedExpiryTimeDivider, @NonNull TextView feedExpiryTimeTextView,
      @NonNull RelativeLayout feedHeaderContainer, @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull TextView feedInitialQuestionTextView, @NonNull TextView feedPolledCountTextView,
      @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView, @NonNull TextView feedQuestionCountTextView,
      @NonNull TextView feedSeenByCountTextView, @NonNull ImageView feedShareFooterButton,
      @NonNull TextView feedShareFooterTextView, @NonNull LinearLayout feedShareLinearLayout,
      @NonNull View feedSharedWithDivider,
      @NonNull LinearLayout feedSharedWithLinearLayout, @NonNull TextView feedSharedWithTextView,
      @NonNull TextView feedTakeQuizTextView, @NonNull LinearLayout storyContainer) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from bind's
    // lookups.
    this.rootLayout = rootLayout;
    this.feedActionCountContainer = feedActionCountContainer;
    this.feedActionCountDivider = feedActionCountDivider;
    this.feedAnswerCountTextView = feedAnswerCountTextView;
    this.feedAnswerFooterButton = feedAnswerFooterButton;
    this.feedAnswerFooterDivider = feedAnswerFooterDivider;
    this.feedAnswerFooterRelativeLayout = feedAnswerFooterRelativeLayout;
    this.feedAnswerFooterTextView = feedAnswerFooterTextView;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedContentDescriptionTextView = feedContentDescriptionTextView;
    this.feedContentLinearLayout = feedContentLinearLayout;
    this.feedContentMoreTextView = feedContentMoreTextView;
    this.feedContentTextView = feedContentTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedExpiryTimeDivider = feedExpiryTimeDivider;
    this.feedExpiryTimeTextView = feedExpiryTimeTextView;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedInitialQuestionTextView = feedInitialQuestionTextView;
    this.feedPolledCountTextView = feedPolledCountTextView;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedQuestionCountTextView = feedQuestionCountTextView;
    this.feedSeenByCountTextView = feedSeenByCountTextView;
    this.feedShareFooterButton = feedShareFooterButton;
    this.feedShareFooterTextView = feedShareFooterTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.feedSharedWithDivider = feedSharedWithDivider;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedSharedWithTextView = feedSharedWithTextView;
    this.feedTakeQuizTextView = feedTakeQuizTextView;
    this.storyContainer = storyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, typed as RelativeLayout because bind casts it.
    return rootLayout;
  }

  @NonNull
  public static LayoutRecyclerFeedPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_* attributes are not turned into
    // LayoutParams until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Mirrors LayoutInflater's three-argument inflate, but the attach step is done here by hand
   * after inflation.
   */
  @NonNull
  public static LayoutRecyclerFeedPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the returned
    // view is the layout's own root rather than the parent; passing parent still lets the inflater
    // build LayoutParams for the root from the parent's type.
    View root = inflater.inflate(R.layout.layout_recycler_feed_poll, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, and its lookups start from root, so the parent's other
    // children are never searched.
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerFeedPollBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out, skipping the return, and
    // control falls through to the exception code after it.
    missingId: {
      // The id is stored before each lookup, not after, so a break always leaves the current,
      // failing id in place.
      id = R.id.feedActionCountContainer;
      RelativeLayout feedActionCountContainer = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and the first null ends the search; if both
      // feedActionCountContainer and feedTakeQuizTextView are missing, only
      // feedActionCountContainer is named in the exception.
      if (feedActionCountContainer == null) {
        break missingId;
      }

      id = R.id.feedActionCountDivider;
      View feedActionCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCountDivider == null) {
        break missingId;
      }

      id = R.id.feedAnswerCountTextView;
      TextView feedAnswerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAnswerCountTextView == null) {
        break missingId;
      }

      id = R.id.feedAnswerFooterButton;
      Button feedAnswerFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (feedAnswerFooterButton == null) {
        break missingId;
      }

      id = R.id.feedAnswerFooterDivider;
      View feedAnswerFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedAnswerFooterDivider == null) {
        break missingId;
      }

      id = R.id.feedAnswerFooterRelativeLayout;
      // The assignment to LinearLayout is an unchecked generic cast; a view of another class with
      // this id throws ClassCastException here rather than the missing-view exception.
      LinearLayout feedAnswerFooterRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAnswerFooterRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedAnswerFooterTextView;
      TextView feedAnswerFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAnswerFooterTextView == null) {
        break missingId;
      }

      id = R.id.feedBoothNameTextView;
      TextView feedBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBoothNameTextView == null) {
        break missingId;
      }

      id = R.id.feedContentDescriptionTextView;
      TextView feedContentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedContentLinearLayout;
      LinearLayout feedContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedContentMoreTextView;
      TextView feedContentMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentMoreTextView == null) {
        break missingId;
      }

      id = R.id.feedContentTextView;
      TextView feedContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentTextView == null) {
        break missingId;
      }

      id = R.id.feedDropdownImageView;
      ImageView feedDropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedDropdownImageView == null) {
        break missingId;
      }

      id = R.id.feedExpiryTimeDivider;
      View feedExpiryTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedExpiryTimeDivider == null) {
        break missingId;
      }

      id = R.id.feedExpiryTimeTextView;
      TextView feedExpiryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedExpiryTimeTextView == null) {
        break missingId;
      }

      // The root view itself is the header container.
      RelativeLayout feedHeaderContainer = (RelativeLayout) rootView;

      // Lookups resume here. The header container step above neither sets id nor can break, but a
      // root that is not a RelativeLayout throws ClassCastException at that cast before this
      // lookup runs.
      id = R.id.feedHeaderTextView;
      TextView feedHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderTextView == null) {
        break missingId;
      }

      id = R.id.feedIconRoundedCornerImageView;
      RoundedCornerImageView feedIconRoundedCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedIconRoundedCornerImageView == null) {
        break missingId;
      }

      id = R.id.feedInitialQuestionTextView;
      TextView feedInitialQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedInitialQuestionTextView == null) {
        break missingId;
      }

      id = R.id.feedPolledCountTextView;
      TextView feedPolledCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedPolledCountTextView == null) {
        break missingId;
      }

      id = R.id.feedPostedByPrefixTextView;
      TextView feedPostedByPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedPostedByPrefixTextView == null) {
        break missingId;
      }

      id = R.id.feedPostedByRelativeLayout;
      RelativeLayout feedPostedByRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedPostedByRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedPostedByTextView;
      TextView feedPostedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedPostedByTextView == null) {
        break missingId;
      }

      id = R.id.feedPostedTimeTextView;
      TextView feedPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedPostedTimeTextView == null) {
        break missingId;
      }

      id = R.id.feedQuestionCountTextView;
      TextView feedQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.feedSeenByCountTextView;
      TextView feedSeenByCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSeenByCountTextView == null) {
        break missingId;
      }

      id = R.id.feedShareFooterButton;
      // Assigned as ImageView, so any ImageView subclass, ImageButton included, satisfies this
      // slot.
      ImageView feedShareFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (feedShareFooterButton == null) {
        break missingId;
      }

      id = R.id.feedShareFooterTextView;
      TextView feedShareFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedShareFooterTextView == null) {
        break missingId;
      }

      id = R.id.feedShareLinearLayout;
      LinearLayout feedShareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedShareLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedSharedWithDivider;
      View feedSharedWithDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedWithDivider == null) {
        break missingId;
      }

      id = R.id.feedSharedWithLinearLayout;
      LinearLayout feedSharedWithLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedWithLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedSharedWithTextView;
      TextView feedSharedWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedWithTextView == null) {
        break missingId;
      }

      id = R.id.feedTakeQuizTextView;
      TextView feedTakeQuizTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedTakeQuizTextView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      // Last lookup; passing it means every looked-up view was found and construction can proceed.
      LinearLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      // rootView is cast again for the rootLayout argument, and the same object is passed as
      // feedHeaderContainer, so both fields refer to one view.
      return new LayoutRecyclerFeedPollBinding((RelativeLayout) rootView, feedActionCountContainer,
          feedActionCountDivider, feedAnswerCountTextView, feedAnswerFooterButton,
          feedAnswerFooterDivider, feedAnswerFooterRelativeLayout, feedAnswerFooterTextView,
          feedBoothNameTextView, feedContentDescriptionTextView, feedContentLinearLayout,
          feedContentMoreTextView, feedContentTextView, feedDropdownImageView,
          feedExpiryTimeDivider, feedExpiryTimeTextView, feedHeaderContainer, feedHeaderTextView,
          feedIconRoundedCornerImageView, feedInitialQuestionTextView, feedPolledCountTextView,
          feedPostedByPrefixTextView, feedPostedByRelativeLayout, feedPostedByTextView,
          feedPostedTimeTextView, feedQuestionCountTextView, feedSeenByCountTextView,
          feedShareFooterButton, feedShareFooterTextView, feedShareLinearLayout,
          feedSharedWithDivider, feedSharedWithLinearLayout, feedSharedWithTextView,
          feedTakeQuizTextView, storyContainer);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name of
    // the form package:id/entry, so a missing storyContainer yields an entry of storyContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that want to handle a layout mismatch must
    // catch that type; nothing is partly bound, since no binding object was created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
