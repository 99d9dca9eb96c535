/*
 * Holds typed references to the views of one inflated feed layout whose root is a RelativeLayout,
 * so callers read fields instead of repeating view lookups. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * builds the instance only once every lookup has succeeded. If any lookup returns null, bind
 * throws a NullPointerException naming that ID, so a returned binding never has a null field. The
 * header container field is the root view itself, not a looked-up child.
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
 * Instances are built only through bind, since the constructor is private, and every field is
 * final, so a binding keeps pointing at the views it was created with.
 */
public final class LayoutRecyclerFeedMultipleQuestionExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final Button feedCallToActionButton;

  @NonNull
  public final LinearLayout feedContentContainer;

  @NonNull
  public final TextView feedContentTextView;

  @NonNull
  public final ImageView feedDropdownImageView;

  /**
   * Set in bind by casting the root, so this is the same object that getRoot returns, not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

  @NonNull
  public final TextView feedMetadataTextView;

  @NonNull
  public final TextView feedPostedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedPostedByRelativeLayout;

  @NonNull
  public final TextView feedPostedByTextView;

  @NonNull
  public final TextView feedPostedTimeTextView;

  @NonNull
  public final LinearLayout feedSharedWithLinearLayout;

  @NonNull
  public final RelativeLayout feedTitleRelativeLayout;

  @NonNull
  public final TextView feedTitleTextView;

  @NonNull
  public final LinearLayout storyContainer;

  /**
   * Only stores what bind has already found and checked, so it does no lookups or null checks of
   * its own.
   */
  private LayoutRecyclerFeedMultipleQuestionExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedBoothNameTextView, @NonNull Button feedCallToActionButton,
      @NonNull LinearLayout feedContentContainer, @NonNull TextView feedContentTextView,
      @NonNull ImageView feedDropdownImageView, @NonNull RelativeLayout feedHeaderContainer,
      @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull TextView feedMetadataTextView, @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView,
      @NonNull LinearLayout feedSharedWithLinearLayout,
      @NonNull RelativeLayout feedTitleRelativeLayout, @NonNull TextView feedTitleTextView,
      @NonNull LinearLayout storyContainer) {
    this.rootView = rootView;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedCallToActionButton = feedCallToActionButton;
    this.feedContentContainer = feedContentContainer;
    this.feedContentTextView = feedContentTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedMetadataTextView = feedMetadataTextView;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedTitleRelativeLayout = feedTitleRelativeLayout;
    this.feedTitleTextView = feedTitleTextView;
    this.storyContainer = storyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which is typed as a RelativeLayout because bind casts it
    // that way.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent ViewGroup until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LayoutRecyclerFeedMultipleQuestionExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutRecyclerFeedMultipleQuestionExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters
    // while the returned view stays the layout's own root instead of the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_recycler_feed_multiple_question_expanded, parent, false);
    // Attaching is done by hand after inflating, so the binding is always built around the
    // inflated root whether or not it is added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, because it is cast twice below.
   */
  @NonNull
  public static LayoutRecyclerFeedMultipleQuestionExpandedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that failed.
    int id;
    // Any break jumps past the return to the error code below, so reaching the constructor call
    // means all sixteen lookups found a view.
    missingId: {
      id = R.id.feedBoothNameTextView;
      TextView feedBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBoothNameTextView == null) {
        break missingId;
      }

      id = R.id.feedCallToActionButton;
      Button feedCallToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (feedCallToActionButton == null) {
        break missingId;
      }

      id = R.id.feedContentContainer;
      LinearLayout feedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContentContainer == null) {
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

      // No lookup or null check here: the root is used as the header container, so this step can
      // never fail.
      RelativeLayout feedHeaderContainer = (RelativeLayout) rootView;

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

      id = R.id.feedMetadataTextView;
      TextView feedMetadataTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedMetadataTextView == null) {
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

      id = R.id.feedSharedWithLinearLayout;
      LinearLayout feedSharedWithLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedWithLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedTitleRelativeLayout;
      RelativeLayout feedTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedTitleTextView;
      TextView feedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleTextView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      LinearLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      // The same root cast is passed as both the root and the header container.
      return new LayoutRecyclerFeedMultipleQuestionExpandedBinding((RelativeLayout) rootView,
          feedBoothNameTextView, feedCallToActionButton, feedContentContainer, feedContentTextView,
          feedDropdownImageView, feedHeaderContainer, feedHeaderTextView,
          feedIconRoundedCornerImageView, feedMetadataTextView, feedPostedByPrefixTextView,
          feedPostedByRelativeLayout, feedPostedByTextView, feedPostedTimeTextView,
          feedSharedWithLinearLayout, feedTitleRelativeLayout, feedTitleTextView, storyContainer);
    }
    // Turns the numeric ID into its resource name, such as a name ending in id/feedTitleTextView
    // when that lookup failed, so the message names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so if two views are missing, only the first one checked is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
