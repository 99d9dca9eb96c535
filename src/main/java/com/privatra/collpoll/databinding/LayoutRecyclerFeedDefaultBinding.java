/*
 * Holds typed references to the views of the layout_recycler_feed_default layout, so a feed row
 * can be filled in without repeated id lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id and stops at the first one that is
 * missing, throwing an exception that names that id's resource. When every child is found, bind
 * passes them all to the private constructor. The root RelativeLayout is stored twice, as rootView
 * and as feedHeaderContainer, and the binding only keeps view references without changing the
 * views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot. Every field is
 * final and set once in the constructor, and bind only builds an instance after all lookups
 * succeed, so no field is ever null on a built binding.
 */
public final class LayoutRecyclerFeedDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for
   * feedHeaderContainer, so both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedActionCountContainer;

  @NonNull
  public final View feedActionCountDivider;

  @NonNull
  public final LinearLayout feedAttachmentLinearLayout;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final TextView feedCommentCountTextView;

  @NonNull
  public final Button feedCommentFooterButton;

  @NonNull
  public final TextView feedCommentFooterTextView;

  @NonNull
  public final LinearLayout feedCommentLinearLayout;

  @NonNull
  public final LinearLayout feedContentContainer;

  @NonNull
  public final TextView feedContentMoreTextView;

  @NonNull
  public final TextView feedContentTextView;

  @NonNull
  public final ImageView feedDropdownImageView;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so changing its
   * properties changes the whole row's root.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

  @NonNull
  public final FrameLayout feedImageFrameLayout;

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
  public final LinearLayout feedUpvoteFooterLinearLayout;

  @NonNull
  public final TextView feedUpvoteFooterTextView;

  @NonNull
  public final ToggleButton feedUpvoteFooterToggleButton;

  @NonNull
  public final LinearLayout storyContainer;

  @NonNull
  public final WeblinkView weblinkView;

  /**
   * Filled from the id youtube_player_view, not a camel-case id like the other fields, so renaming
   * that id in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so every instance comes through bind. Parameters must stay in the same order as the
   * arguments in bind's return. Many share a type (TextView, LinearLayout), so swapping two of the
   * same type still compiles but assigns the wrong views.
   */
  private LayoutRecyclerFeedDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedActionCountContainer, @NonNull View feedActionCountDivider,
      @NonNull LinearLayout feedAttachmentLinearLayout, @NonNull TextView feedBoothNameTextView,
      @NonNull TextView feedCommentCountTextView, @NonNull Button feedCommentFooterButton,
      @NonNull TextView feedCommentFooterTextView,
      @NonNull LinearLayout feedCommentLinearLayout, @NonNull LinearLayout feedContentContainer,
      @NonNull TextView feedContentMoreTextView, @NonNull TextView feedContentTextView,
      @NonNull ImageView feedDropdownImageView, @NonNull RelativeLayout feedHeaderContainer,
      @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull FrameLayout feedImageFrameLayout, @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView, @NonNull TextView feedSeenByCountTextView,
      @NonNull ImageView feedShareFooterButton, @NonNull TextView feedShareFooterTextView,
      @NonNull LinearLayout feedShareLinearLayout, @NonNull View feedSharedWithDivider,
      @NonNull LinearLayout feedSharedWithLinearLayout, @NonNull TextView feedSharedWithTextView,
      @NonNull TextView feedUpvoteCountTextView,
      @NonNull LinearLayout feedUpvoteFooterLinearLayout,
      @NonNull TextView feedUpvoteFooterTextView,
      @NonNull ToggleButton feedUpvoteFooterToggleButton, @NonNull LinearLayout storyContainer,
      @NonNull WeblinkView weblinkView, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.feedActionCountContainer = feedActionCountContainer;
    this.feedActionCountDivider = feedActionCountDivider;
    this.feedAttachmentLinearLayout = feedAttachmentLinearLayout;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedCommentCountTextView = feedCommentCountTextView;
    this.feedCommentFooterButton = feedCommentFooterButton;
    this.feedCommentFooterTextView = feedCommentFooterTextView;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentContainer = feedContentContainer;
    this.feedContentMoreTextView = feedContentMoreTextView;
    this.feedContentTextView = feedContentTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedImageFrameLayout = feedImageFrameLayout;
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
    this.feedUpvoteFooterLinearLayout = feedUpvoteFooterLinearLayout;
    this.feedUpvoteFooterTextView = feedUpvoteFooterTextView;
    this.feedUpvoteFooterToggleButton = feedUpvoteFooterToggleButton;
    this.storyContainer = storyContainer;
    this.weblinkView = weblinkView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Works on a view tree that is already inflated, whether it comes from inflate or from
   * elsewhere. Lookups run in field order, and rootView must be a RelativeLayout, because bind
   * casts it both for feedHeaderContainer and for the root field.
   */
  @NonNull
  public static LayoutRecyclerFeedDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, so the only normal exit is the return
    // inside it. Reaching the code after the block means id still holds the id that was not found.
    // For example, if the first eleven lookups succeed and feedHeaderTextView is absent, id equals
    // R.id.feedHeaderTextView at the break, and the message names that view.
    missingId: {
      id = R.id.feedActionCountContainer;
      RelativeLayout feedActionCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCountContainer == null) {
        break missingId;
      }

      id = R.id.feedActionCountDivider;
      View feedActionCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCountDivider == null) {
        break missingId;
      }

      id = R.id.feedAttachmentLinearLayout;
      LinearLayout feedAttachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedBoothNameTextView;
      TextView feedBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBoothNameTextView == null) {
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

      id = R.id.feedContentContainer;
      LinearLayout feedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContentContainer == null) {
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

      // The root is cast instead of searched for, because ViewBindings.findChildViewById searches
      // below the root, not the root itself. If the root is another type, this cast throws
      // ClassCastException after the earlier lookups have already run and before the later ones.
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

      id = R.id.feedImageFrameLayout;
      FrameLayout feedImageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedImageFrameLayout == null) {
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

      id = R.id.feedUpvoteFooterLinearLayout;
      LinearLayout feedUpvoteFooterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedUpvoteFooterLinearLayout == null) {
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

      id = R.id.storyContainer;
      LinearLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.weblinkView;
      WeblinkView weblinkView = ViewBindings.findChildViewById(rootView, id);
      if (weblinkView == null) {
        break missingId;
      }

      // Uses the id youtube_player_view. If this id is missing, id still holds it, and the failure
      // message names youtube_player_view rather than a camel-case name.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, and feedHeaderContainer is the
      // same object, so the binding's first and fourteenth view arguments are identical.
      return new LayoutRecyclerFeedDefaultBinding((RelativeLayout) rootView,
          feedActionCountContainer, feedActionCountDivider, feedAttachmentLinearLayout,
          feedBoothNameTextView, feedCommentCountTextView, feedCommentFooterButton,
          feedCommentFooterTextView, feedCommentLinearLayout, feedContentContainer,
          feedContentMoreTextView, feedContentTextView, feedDropdownImageView, feedHeaderContainer,
          feedHeaderTextView, feedIconRoundedCornerImageView, feedImageFrameLayout,
          feedPostedByPrefixTextView, feedPostedByRelativeLayout, feedPostedByTextView,
          feedPostedTimeTextView, feedSeenByCountTextView, feedShareFooterButton,
          feedShareFooterTextView, feedShareLinearLayout, feedSharedWithDivider,
          feedSharedWithLinearLayout, feedSharedWithTextView, feedUpvoteCountTextView,
          feedUpvoteFooterLinearLayout, feedUpvoteFooterTextView, feedUpvoteFooterToggleButton,
          storyContainer, weblinkView, youtubePlayerView);
    }
    // getResourceName turns the numeric id that failed into its resource name (package:type/entry
    // form), so the message shows which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so callers see it as an unchecked
    // exception from bind or inflate, with no partial binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static LayoutRecyclerFeedDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes an optional parent. If given, the parent decides the root's layout params during
   * inflation, and attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static LayoutRecyclerFeedDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That root is what bind needs to cast to RelativeLayout, and it lets attachToParent
    // control adding separately.
    View root = inflater.inflate(R.layout.layout_recycler_feed_default, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. With false, a null parent is allowed and the root is left unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout as feedHeaderContainer, the root that bind received.
    return rootView;
  }
}
