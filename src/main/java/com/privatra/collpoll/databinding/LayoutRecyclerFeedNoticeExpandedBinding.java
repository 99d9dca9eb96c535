/*
 * Binds a fixed set of views from the layout_recycler_feed_notice_expanded layout to typed final
 * fields, so callers reach each view without repeated id lookups. Callers get an instance through
 * inflate, which builds the view tree and then delegates to bind, or through bind on a tree that
 * is already inflated. bind looks up each required id in turn below the root. The first id it
 * cannot find ends the lookup and is reported by resource name in a NullPointerException. A
 * returned binding therefore has every field set, and its root and feedHeaderContainer refer to
 * the same RelativeLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Instances only hold references: every field is final and set once in the private constructor.
 * Only bind calls that constructor, and only after all lookups have succeeded, so no field of a
 * returned binding is null.
 */
public final class LayoutRecyclerFeedNoticeExpandedBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout
   * before storing it here, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExpandedTileListItemShared;

  @NonNull
  public final TextView feedAcknowledgmentTextView;

  @NonNull
  public final LinearLayout feedAttachmentPreviewLinearLayout;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final LinearLayout feedContentContainer;

  @NonNull
  public final TextView feedContentTextView;

  @NonNull
  public final ImageView feedDropdownImageView;

  /**
   * Not looked up by id: bind assigns the root view itself to this field, so it is the same object
   * as rootView and changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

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
  public final TextView feedSharedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedSharedByRelativeLayout;

  @NonNull
  public final TextView feedSharedByTextView;

  /**
   * Declared as a plain View, so only View members are reachable through it without a cast, and
   * bind accepts a view of any type carrying this id.
   */
  @NonNull
  public final View feedSharedWithDivider;

  @NonNull
  public final LinearLayout feedSharedWithLinearLayout;

  @NonNull
  public final TextView feedSharedWithTextView;

  @NonNull
  public final RelativeLayout feedTitleRelativeLayout;

  @NonNull
  public final TextView feedTitleTextView;

  @NonNull
  public final TextView footerAcknowledgedContentTextView;

  @NonNull
  public final TextView footerAcknowledgedCountTextView;

  /**
   * Held as an ImageView, and bind's local for this id is also ImageView, so a view of any
   * ImageView subclass with this id passes the lookup.
   */
  @NonNull
  public final ImageView footerAcknowledgmentImageButton;

  @NonNull
  public final LinearLayout footerAcknowledgmentLinearLayout;

  @NonNull
  public final RelativeLayout footerActionsContainer;

  @NonNull
  public final TextView footerCommentContentTextView;

  @NonNull
  public final TextView footerCommentCountTextView;

  /**
   * Typed ImageButton, so the view carrying this id must be an ImageButton or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton footerCommentImageButton;

  @NonNull
  public final LinearLayout footerCommentLinearLayout;

  @NonNull
  public final LinearLayout llAcknowledgement;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llShares;

  @NonNull
  public final LinearLayout llSharesContainer;

  @NonNull
  public final LinearLayout storyContainer;

  @NonNull
  public final TextView tvExpandedTileListItemShares;

  @NonNull
  public final TextView tvShares;

  /**
   * Private so that instances come only from bind. The call in bind must keep this exact parameter
   * order, because many neighbouring parameters share a type and a swapped pair would still
   * compile.
   */
  private LayoutRecyclerFeedNoticeExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExpandedTileListItemShared,
      @NonNull TextView feedAcknowledgmentTextView,
      @NonNull LinearLayout feedAttachmentPreviewLinearLayout,
      @NonNull TextView feedBoothNameTextView, @NonNull LinearLayout feedContentContainer,
      @NonNull TextView feedContentTextView, @NonNull ImageView feedDropdownImageView,
      @NonNull RelativeLayout feedHeaderContainer, @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView, @NonNull TextView feedSeenByCountTextView,
      @NonNull TextView feedSharedByPrefixTextView,
      @NonNull RelativeLayout feedSharedByRelativeLayout, @NonNull TextView feedSharedByTextView,
      @NonNull View feedSharedWithDivider, @NonNull LinearLayout feedSharedWithLinearLayout,
      @NonNull TextView feedSharedWithTextView, @NonNull RelativeLayout feedTitleRelativeLayout,
      @NonNull TextView feedTitleTextView,
      @NonNull TextView footerAcknowledgedContentTextView,
      @NonNull TextView footerAcknowledgedCountTextView,
      @NonNull ImageView footerAcknowledgmentImageButton,
      @NonNull LinearLayout footerAcknowledgmentLinearLayout,
      @NonNull RelativeLayout footerActionsContainer,
      @NonNull TextView footerCommentContentTextView,
      @NonNull TextView footerCommentCountTextView,
      @NonNull ImageButton footerCommentImageButton,
      @NonNull LinearLayout footerCommentLinearLayout, @NonNull LinearLayout llAcknowledgement,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llShares,
      @NonNull LinearLayout llSharesContainer, @NonNull LinearLayout storyContainer,
      @NonNull TextView tvExpandedTileListItemShares, @NonNull TextView tvShares) {
    // Fields are assigned straight from the arguments with no checks; the non-null guarantee rests
    // on bind rejecting any missing view before it calls here.
    this.rootView = rootView;
    this.btnExpandedTileListItemShared = btnExpandedTileListItemShared;
    this.feedAcknowledgmentTextView = feedAcknowledgmentTextView;
    this.feedAttachmentPreviewLinearLayout = feedAttachmentPreviewLinearLayout;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedContentContainer = feedContentContainer;
    this.feedContentTextView = feedContentTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedSeenByCountTextView = feedSeenByCountTextView;
    this.feedSharedByPrefixTextView = feedSharedByPrefixTextView;
    this.feedSharedByRelativeLayout = feedSharedByRelativeLayout;
    this.feedSharedByTextView = feedSharedByTextView;
    this.feedSharedWithDivider = feedSharedWithDivider;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedSharedWithTextView = feedSharedWithTextView;
    this.feedTitleRelativeLayout = feedTitleRelativeLayout;
    this.feedTitleTextView = feedTitleTextView;
    this.footerAcknowledgedContentTextView = footerAcknowledgedContentTextView;
    this.footerAcknowledgedCountTextView = footerAcknowledgedCountTextView;
    this.footerAcknowledgmentImageButton = footerAcknowledgmentImageButton;
    this.footerAcknowledgmentLinearLayout = footerAcknowledgmentLinearLayout;
    this.footerActionsContainer = footerActionsContainer;
    this.footerCommentContentTextView = footerCommentContentTextView;
    this.footerCommentCountTextView = footerCommentCountTextView;
    this.footerCommentImageButton = footerCommentImageButton;
    this.footerCommentLinearLayout = footerCommentLinearLayout;
    this.llAcknowledgement = llAcknowledgement;
    this.llComments = llComments;
    this.llShares = llShares;
    this.llSharesContainer = llSharesContainer;
    this.storyContainer = storyContainer;
    this.tvExpandedTileListItemShares = tvExpandedTileListItemShares;
    this.tvShares = tvShares;
  }

  /**
   * Fulfils ViewBinding by returning the root held since construction; the narrower RelativeLayout
   * return type lets callers use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent. The call below passes null and false, so the root
   * comes back unattached and without layout parameters derived from a container.
   */
  @NonNull
  public static LayoutRecyclerFeedNoticeExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * inflated root. With attachToParent false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static LayoutRecyclerFeedNoticeExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so inflate returns the layout's own root
    // rather than parent. Attaching is done separately below, and bind always receives the layout
    // root it expects.
    View root = inflater.inflate(R.layout.layout_recycler_feed_notice_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, and the first missing one ends the method with an exception
   * rather than returning a partly filled binding.
   */
  @NonNull
  public static LayoutRecyclerFeedNoticeExpandedBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // it still names the id that failed and the code after the block can report it.
    int id;
    // Labeled block used as a single failure exit. Each break jumps past the return to the
    // exception code, so the return at the end is the only way to leave the block normally.
    missingId: {
      id = R.id.btn_expandedTileListItemShared;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The declared local type acts as a cast, so a view of the wrong type fails with
      // ClassCastException rather than returning null.
      ImageView btnExpandedTileListItemShared = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemShared == null) {
        break missingId;
      }

      id = R.id.feedAcknowledgmentTextView;
      TextView feedAcknowledgmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAcknowledgmentTextView == null) {
        break missingId;
      }

      id = R.id.feedAttachmentPreviewLinearLayout;
      LinearLayout feedAttachmentPreviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentPreviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedBoothNameTextView;
      TextView feedBoothNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBoothNameTextView == null) {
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

      // No lookup here: the root itself serves as the header container. This cast, like the one in
      // the return, throws ClassCastException if the root is not a RelativeLayout, and it runs
      // only after the seven lookups above have passed.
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

      id = R.id.feedSharedByPrefixTextView;
      TextView feedSharedByPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedByPrefixTextView == null) {
        break missingId;
      }

      id = R.id.feedSharedByRelativeLayout;
      RelativeLayout feedSharedByRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedByRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedSharedByTextView;
      TextView feedSharedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSharedByTextView == null) {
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

      id = R.id.footerAcknowledgedContentTextView;
      TextView footerAcknowledgedContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerAcknowledgedContentTextView == null) {
        break missingId;
      }

      id = R.id.footerAcknowledgedCountTextView;
      TextView footerAcknowledgedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerAcknowledgedCountTextView == null) {
        break missingId;
      }

      // Example of the failure path: if this id is absent, id keeps
      // R.id.footerAcknowledgmentImageButton, the break skips the remaining lookups and the
      // return, and the thrown message ends with that id's resource name.
      id = R.id.footerAcknowledgmentImageButton;
      ImageView footerAcknowledgmentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (footerAcknowledgmentImageButton == null) {
        break missingId;
      }

      id = R.id.footerAcknowledgmentLinearLayout;
      LinearLayout footerAcknowledgmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerAcknowledgmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.footerActionsContainer;
      RelativeLayout footerActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerActionsContainer == null) {
        break missingId;
      }

      id = R.id.footerCommentContentTextView;
      TextView footerCommentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentContentTextView == null) {
        break missingId;
      }

      id = R.id.footerCommentCountTextView;
      TextView footerCommentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentCountTextView == null) {
        break missingId;
      }

      // The ImageButton local type here is what enforces the field's type: a plain ImageView with
      // this id throws ClassCastException, not the missing-view exception.
      id = R.id.footerCommentImageButton;
      ImageButton footerCommentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentImageButton == null) {
        break missingId;
      }

      id = R.id.footerCommentLinearLayout;
      LinearLayout footerCommentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentLinearLayout == null) {
        break missingId;
      }

      id = R.id.ll_acknowledgement;
      LinearLayout llAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (llAcknowledgement == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_shares;
      LinearLayout llShares = ViewBindings.findChildViewById(rootView, id);
      if (llShares == null) {
        break missingId;
      }

      id = R.id.ll_sharesContainer;
      LinearLayout llSharesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSharesContainer == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      LinearLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemShares;
      TextView tvExpandedTileListItemShares = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemShares == null) {
        break missingId;
      }

      // Last of the 38 lookups; reaching the return below means every id before it was found.
      id = R.id.tv_Shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as feedHeaderContainer;
      // the arguments follow the constructor's parameter order one for one.
      return new LayoutRecyclerFeedNoticeExpandedBinding((RelativeLayout) rootView,
          btnExpandedTileListItemShared, feedAcknowledgmentTextView, feedAttachmentPreviewLinearLayout,
          feedBoothNameTextView, feedContentContainer, feedContentTextView, feedDropdownImageView,
          feedHeaderContainer, feedHeaderTextView, feedIconRoundedCornerImageView,
          feedPostedByPrefixTextView, feedPostedByRelativeLayout, feedPostedByTextView,
          feedPostedTimeTextView, feedSeenByCountTextView, feedSharedByPrefixTextView,
          feedSharedByRelativeLayout, feedSharedByTextView, feedSharedWithDivider,
          feedSharedWithLinearLayout, feedSharedWithTextView, feedTitleRelativeLayout,
          feedTitleTextView, footerAcknowledgedContentTextView, footerAcknowledgedCountTextView,
          footerAcknowledgmentImageButton, footerAcknowledgmentLinearLayout, footerActionsContainer,
          footerCommentContentTextView, footerCommentCountTextView, footerCommentImageButton,
          footerCommentLinearLayout, llAcknowledgement, llComments, llShares, llSharesContainer,
          storyContainer, tvExpandedTileListItemShares, tvShares);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view as it is declared among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see the resource name appended to the fixed prefix, and no binding
    // object is created for the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
