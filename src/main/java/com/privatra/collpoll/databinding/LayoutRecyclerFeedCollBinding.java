/*
 * Connects the inflated feed-row layout to typed references to its views. inflate builds the tree
 * from R.layout.layout_recycler_feed_coll, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws
 * with that id's resource name, and otherwise passes every view to the private constructor, which
 * stores them in final fields. Callers then read the public fields or getRoot() to fill the row.
 * Nothing changes after construction, so one instance belongs to exactly one inflated tree.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;

/**
 * Instances come only from bind, because the constructor is private, and bind builds one only
 * after every lookup returned a view, so every field is non-null once an instance exists.
 */
public final class LayoutRecyclerFeedCollBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is returned by getRoot and is the very
   * same object stored in feedHeaderContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedActionCountContainer;

  @NonNull
  public final View feedActionCountDivider;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final LinearLayout feedCollResultLinearLayout;

  @NonNull
  public final TextView feedCommentCountTextView;

  @NonNull
  public final Button feedCommentFooterButton;

  @NonNull
  public final TextView feedCommentFooterTextView;

  @NonNull
  public final LinearLayout feedCommentLinearLayout;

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
  public final View feedFooterDivider;

  @NonNull
  public final LinearLayout feedFooterLinearLayout;

  /**
   * Not looked up by id: bind assigns the root itself here, so changing this view's padding,
   * visibility or listeners changes the row's root as well.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

  @NonNull
  public final TextView feedOptionalInfoTextView;

  @NonNull
  public final TextView feedPostedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedPostedByRelativeLayout;

  @NonNull
  public final TextView feedPostedByTextView;

  @NonNull
  public final TextView feedPostedTimeTextView;

  @NonNull
  public final TextView feedSeenByCountTextView;

  /**
   * Declared as ImageView rather than Button, so only ImageView and View methods are available on
   * it; the lookup in bind casts to this type.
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
  public final TextView feedUpvoteCountTextView;

  @NonNull
  public final TextView feedUpvoteFooterTextView;

  /**
   * A ToggleButton, so besides any text it carries a checked state of its own that stays as set
   * until a caller changes it.
   */
  @NonNull
  public final ToggleButton feedUpvoteFooterToggleButton;

  @NonNull
  public final TextView feedViewResultTextView;

  @NonNull
  public final LinearLayout storyContainer;

  /**
   * Only stores its arguments and performs no checks of its own; it relies on bind having stopped
   * at the first null, which is why it stays private.
   */
  private LayoutRecyclerFeedCollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedActionCountContainer, @NonNull View feedActionCountDivider,
      @NonNull TextView feedBoothNameTextView, @NonNull LinearLayout feedCollResultLinearLayout,
      @NonNull TextView feedCommentCountTextView, @NonNull Button feedCommentFooterButton,
      @NonNull TextView feedCommentFooterTextView, @NonNull LinearLayout feedCommentLinearLayout,
      @NonNull TextView feedContentDescriptionTextView,
      @NonNull LinearLayout feedContentLinearLayout, @NonNull TextView feedContentMoreTextView,
      @NonNull TextView feedContentTextView, @NonNull ImageView feedDropdownImageView,
      @NonNull View feedFooterDivider, @NonNull LinearLayout feedFooterLinearLayout,
      @NonNull RelativeLayout feedHeaderContainer, @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull TextView feedOptionalInfoTextView, @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView, @NonNull TextView feedSeenByCountTextView,
      @NonNull ImageView feedShareFooterButton, @NonNull TextView feedShareFooterTextView,
      @NonNull LinearLayout feedShareLinearLayout, @NonNull View feedSharedWithDivider,
      @NonNull LinearLayout feedSharedWithLinearLayout, @NonNull TextView feedSharedWithTextView,
      @NonNull TextView feedUpvoteCountTextView, @NonNull TextView feedUpvoteFooterTextView,
      @NonNull ToggleButton feedUpvoteFooterToggleButton, @NonNull TextView feedViewResultTextView,
      @NonNull LinearLayout storyContainer) {
    this.rootView = rootView;
    this.feedActionCountContainer = feedActionCountContainer;
    this.feedActionCountDivider = feedActionCountDivider;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedCollResultLinearLayout = feedCollResultLinearLayout;
    this.feedCommentCountTextView = feedCommentCountTextView;
    this.feedCommentFooterButton = feedCommentFooterButton;
    this.feedCommentFooterTextView = feedCommentFooterTextView;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentDescriptionTextView = feedContentDescriptionTextView;
    this.feedContentLinearLayout = feedContentLinearLayout;
    this.feedContentMoreTextView = feedContentMoreTextView;
    this.feedContentTextView = feedContentTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedFooterDivider = feedFooterDivider;
    this.feedFooterLinearLayout = feedFooterLinearLayout;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedOptionalInfoTextView = feedOptionalInfoTextView;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedSeenByCountTextView = feedSeenByCountTextView;
    this.feedShareFooterButton = feedShareFooterButton;
    this.feedShareFooterTextView = feedShareFooterTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.feedSharedWithDivider = feedSharedWithDivider;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedSharedWithTextView = feedSharedWithTextView;
    this.feedUpvoteCountTextView = feedUpvoteCountTextView;
    this.feedUpvoteFooterTextView = feedUpvoteFooterTextView;
    this.feedUpvoteFooterToggleButton = feedUpvoteFooterToggleButton;
    this.feedViewResultTextView = feedViewResultTextView;
    this.storyContainer = storyContainer;
  }

  /**
   * Returns the view passed to bind, already typed as RelativeLayout, so callers get that type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams and the
   * tree stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutRecyclerFeedCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutRecyclerFeedCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater build LayoutParams that suit
    // parent, yet returns the inflated root rather than parent, which is what bind needs; the
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_recycler_feed_coll, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // A missing child still makes bind throw here, even though the root has already been added to
    // parent in the step above.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a
   * RelativeLayout, because it is cast to that type twice below.
   */
  @NonNull
  public static LayoutRecyclerFeedCollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed;
    // with both feedBoothNameTextView and storyContainer absent, for example, the break after the
    // third lookup leaves id equal to R.id.feedBoothNameTextView and storyContainer is never
    // searched.
    missingId: {
      id = R.id.feedActionCountContainer;
      // The generic result is cast to the declared variable type, so a view with the right id but
      // a different class fails with ClassCastException here rather than with the missing-view
      // exception at the end.
      RelativeLayout feedActionCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCountContainer == null) {
        break missingId;
      }

      id = R.id.feedActionCountDivider;
      View feedActionCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCountDivider == null) {
        break missingId;
      }

      id = R.id.feedBoothNameTextView;
      TextView feedBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBoothNameTextView == null) {
        break missingId;
      }

      id = R.id.feedCollResultLinearLayout;
      LinearLayout feedCollResultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedCollResultLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedCommentCountTextView;
      TextView feedCommentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentCountTextView == null) {
        break missingId;
      }

      id = R.id.feedCommentFooterButton;
      Button feedCommentFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentFooterButton == null) {
        break missingId;
      }

      id = R.id.feedCommentFooterTextView;
      TextView feedCommentFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentFooterTextView == null) {
        break missingId;
      }

      id = R.id.feedCommentLinearLayout;
      LinearLayout feedCommentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentLinearLayout == null) {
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

      id = R.id.feedFooterDivider;
      View feedFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedFooterDivider == null) {
        break missingId;
      }

      id = R.id.feedFooterLinearLayout;
      LinearLayout feedFooterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedFooterLinearLayout == null) {
        break missingId;
      }

      // The root itself serves as feedHeaderContainer, so this step has no null check and can
      // never break; it throws ClassCastException only if every earlier lookup succeeded and the
      // root is not a RelativeLayout.
      RelativeLayout feedHeaderContainer = (RelativeLayout) rootView;

      id = R.id.feedHeaderTextView;
      TextView feedHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderTextView == null) {
        break missingId;
      }

      id = R.id.feedIconRoundedCornerImageView;
      // The lookup casts to the project's RoundedCornerImageView, so the view with this id must be
      // of that class or a subclass.
      RoundedCornerImageView feedIconRoundedCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedIconRoundedCornerImageView == null) {
        break missingId;
      }

      id = R.id.feedOptionalInfoTextView;
      TextView feedOptionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedOptionalInfoTextView == null) {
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

      id = R.id.feedSeenByCountTextView;
      TextView feedSeenByCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSeenByCountTextView == null) {
        break missingId;
      }

      id = R.id.feedShareFooterButton;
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

      id = R.id.feedUpvoteCountTextView;
      TextView feedUpvoteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedUpvoteCountTextView == null) {
        break missingId;
      }

      id = R.id.feedUpvoteFooterTextView;
      TextView feedUpvoteFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedUpvoteFooterTextView == null) {
        break missingId;
      }

      id = R.id.feedUpvoteFooterToggleButton;
      ToggleButton feedUpvoteFooterToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (feedUpvoteFooterToggleButton == null) {
        break missingId;
      }

      id = R.id.feedViewResultTextView;
      TextView feedViewResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedViewResultTextView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      LinearLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast again and is also
      // passed as feedHeaderContainer, so one object fills two constructor slots.
      return new LayoutRecyclerFeedCollBinding((RelativeLayout) rootView, feedActionCountContainer,
          feedActionCountDivider, feedBoothNameTextView, feedCollResultLinearLayout,
          feedCommentCountTextView, feedCommentFooterButton, feedCommentFooterTextView,
          feedCommentLinearLayout, feedContentDescriptionTextView, feedContentLinearLayout,
          feedContentMoreTextView, feedContentTextView, feedDropdownImageView, feedFooterDivider,
          feedFooterLinearLayout, feedHeaderContainer, feedHeaderTextView,
          feedIconRoundedCornerImageView, feedOptionalInfoTextView, feedPostedByPrefixTextView,
          feedPostedByRelativeLayout, feedPostedByTextView, feedPostedTimeTextView,
          feedSeenByCountTextView, feedShareFooterButton, feedShareFooterTextView,
          feedShareLinearLayout, feedSharedWithDivider, feedSharedWithLinearLayout,
          feedSharedWithTextView, feedUpvoteCountTextView, feedUpvoteFooterTextView,
          feedUpvoteFooterToggleButton, feedViewResultTextView, storyContainer);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry, so the
    // message names the missing view; it throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a complete
    // binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
