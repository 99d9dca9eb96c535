/*
 * Binds the views of R.layout.layout_recycler_feed_event_expanded to typed final fields, so
 * callers can reach each child without their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. Bind looks up each required child by resource ID under that
 * root and stops at the first one that is absent, throwing a NullPointerException that names it.
 * When every view is found, bind hands them to the private constructor in the order the fields are
 * declared. The root must be a RelativeLayout, because bind casts it both for the root field and
 * for feedHeaderContainer, and the instance holds only references into that one tree.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;

public final class LayoutRecyclerFeedEventExpandedBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through bind, it is the very same object as
   * feedHeaderContainer, so the two fields are two names for one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.btn_expandedTileListItemShared. The field name drops the underscore, so a
   * text search for this field name will not find the ID in the layout XML.
   */
  @NonNull
  public final ImageView btnExpandedTileListItemShared;

  /**
   * Bind checks this view only for presence and class; it does not check what it contains or how
   * it is nested, so children added at runtime are not reflected in any field here.
   */
  @NonNull
  public final LinearLayout feedAttachmentPreviewLinearLayout;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final LinearLayout feedBuyRemindButtonLinearLayout;

  @NonNull
  public final TextView feedBuyTicketCountTextView;

  @NonNull
  public final RelativeLayout feedBuyTicketRelativeLayout;

  @NonNull
  public final TextView feedBuyTicketTextView;

  @NonNull
  public final LinearLayout feedContentContainer;

  @NonNull
  public final TextView feedContentTextView;

  /**
   * Looked up as an ImageView, so the layout element may be any ImageView subclass; a view of an
   * unrelated class with this ID fails the cast in bind rather than being reported as missing.
   */
  @NonNull
  public final ImageView feedCoverMediaImageView;

  @NonNull
  public final LinearLayout feedDateAndTitleLinearLayout;

  @NonNull
  public final LinearLayout feedDateLinearLayout;

  @NonNull
  public final TextView feedDayOfTheMonthTextView;

  @NonNull
  public final ImageView feedDropdownImageView;

  @NonNull
  public final ImageView feedEventCostIconImageView;

  @NonNull
  public final LinearLayout feedEventCostLinearLayout;

  @NonNull
  public final TextView feedEventCostTextView;

  @NonNull
  public final ImageView feedEventDateInfoIconImageView;

  @NonNull
  public final LinearLayout feedEventDateInfoLinearLayout;

  @NonNull
  public final TextView feedEventDateInfoTextView;

  @NonNull
  public final TextView feedEventDaysLeftTextView;

  @NonNull
  public final LinearLayout feedEventParticipationDetailsLinearLayout;

  @NonNull
  public final TextView feedEventParticipationDetailsTextView;

  @NonNull
  public final ImageView feedEventParticipationIconImageView;

  @NonNull
  public final TextView feedEventParticipationLimitTextView;

  @NonNull
  public final ImageView feedEventPublicUrlIconImageView;

  @NonNull
  public final LinearLayout feedEventPublicUrlLinearLayout;

  @NonNull
  public final TextView feedEventPublicUrlTextView;

  @NonNull
  public final TextView feedEventRegistrationDeadlineTextView;

  @NonNull
  public final ImageView feedEventSpeakerIconImageView;

  @NonNull
  public final LinearLayout feedEventSpeakerLinearLayout;

  @NonNull
  public final TextView feedEventSpeakerTextView;

  @NonNull
  public final ImageView feedEventVenueIconImageView;

  @NonNull
  public final LinearLayout feedEventVenueLinearLayout;

  @NonNull
  public final TextView feedEventVenueTextView;

  /**
   * Not found by ID like the other fields: bind assigns the root view itself here after casting
   * it, so any change made through this field, such as visibility or padding, applies to the whole
   * bound tree.
   */
  @NonNull
  public final RelativeLayout feedHeaderContainer;

  @NonNull
  public final TextView feedHeaderTextView;

  /**
   * Typed as the app's own RoundedCornerImageView, so the layout must declare this element with
   * that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final RoundedCornerImageView feedIconRoundedCornerImageView;

  @NonNull
  public final TextView feedMonthOfTheYearTextView;

  @NonNull
  public final TextView feedPostedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedPostedByRelativeLayout;

  @NonNull
  public final TextView feedPostedByTextView;

  @NonNull
  public final TextView feedPostedTimeTextView;

  @NonNull
  public final RelativeLayout feedRemindButtonRelativeLayout;

  @NonNull
  public final TextView feedRemindMeTextView;

  @NonNull
  public final TextView feedRemindedCountTextView;

  @NonNull
  public final TextView feedSeenByCountTextView;

  @NonNull
  public final TextView feedSharedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedSharedByRelativeLayout;

  @NonNull
  public final TextView feedSharedByTextView;

  /**
   * Declared as a plain View, so any widget class carrying this ID satisfies bind; only its
   * absence makes binding fail.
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
  public final RelativeLayout footerActionsContainer;

  @NonNull
  public final TextView footerCommentContentTextView;

  @NonNull
  public final TextView footerCommentCountTextView;

  /**
   * An ImageButton. Since ImageButton extends ImageView, a layout element of that type or any
   * subclass passes the lookup cast.
   */
  @NonNull
  public final ImageButton footerCommentImageButton;

  @NonNull
  public final LinearLayout footerCommentLinearLayout;

  @NonNull
  public final TextView footerUpvoteContentTextView;

  @NonNull
  public final TextView footerUpvoteCountTextView;

  @NonNull
  public final LinearLayout footerUpvoteLinearLayout;

  /**
   * A ToggleButton keeps its own checked state. This class neither reads nor resets that state, so
   * a reused root keeps whatever checked value it last had until other code sets it.
   */
  @NonNull
  public final ToggleButton footerUpvoteToggleButton;

  /**
   * Filled from R.id.ll_comments; the underscore in the ID becomes camel case in the field name.
   */
  @NonNull
  public final LinearLayout llComments;

  /**
   * Filled from R.id.ll_shares, and distinct from llSharesContainer, which binds the separate ID
   * ll_sharesContainer.
   */
  @NonNull
  public final LinearLayout llShares;

  /**
   * Filled from R.id.ll_sharesContainer. The ID mixes an underscore with camel case, and the field
   * name keeps only the camel case.
   */
  @NonNull
  public final LinearLayout llSharesContainer;

  /**
   * Filled from R.id.ll_upvote. It is a different view from footerUpvoteLinearLayout, which is
   * bound from its own ID.
   */
  @NonNull
  public final LinearLayout llUpvote;

  @NonNull
  public final LinearLayout storyContainer;

  /**
   * Filled from R.id.tv_expandedTileListItemShares; the underscore is dropped in the field name.
   */
  @NonNull
  public final TextView tvExpandedTileListItemShares;

  /**
   * Filled from R.id.tv_Shares, whose capital S after the underscore is why the field reads
   * tvShares rather than a longer form.
   */
  @NonNull
  public final TextView tvShares;

  /**
   * Called only from bind after every lookup has returned non-null. Parameters, fields and the
   * argument list at the end of bind all follow the same alphabetical order, so adding or removing
   * a view means editing all three in step.
   */
  private LayoutRecyclerFeedEventExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExpandedTileListItemShared,
      @NonNull LinearLayout feedAttachmentPreviewLinearLayout,
      @NonNull TextView feedBoothNameTextView,
      @NonNull LinearLayout feedBuyRemindButtonLinearLayout,
      @NonNull TextView feedBuyTicketCountTextView, @NonNull RelativeLayout feedBuyTicketRelativeLayout,
      @NonNull TextView feedBuyTicketTextView, @NonNull LinearLayout feedContentContainer,
      @NonNull TextView feedContentTextView, @NonNull ImageView feedCoverMediaImageView,
      @NonNull LinearLayout feedDateAndTitleLinearLayout,
      @NonNull LinearLayout feedDateLinearLayout, @NonNull TextView feedDayOfTheMonthTextView,
      @NonNull ImageView feedDropdownImageView, @NonNull ImageView feedEventCostIconImageView,
      @NonNull LinearLayout feedEventCostLinearLayout, @NonNull TextView feedEventCostTextView,
      @NonNull ImageView feedEventDateInfoIconImageView,
      @NonNull LinearLayout feedEventDateInfoLinearLayout,
      @NonNull TextView feedEventDateInfoTextView, @NonNull TextView feedEventDaysLeftTextView,
      @NonNull LinearLayout feedEventParticipationDetailsLinearLayout,
      @NonNull TextView feedEventParticipationDetailsTextView,
      @NonNull ImageView feedEventParticipationIconImageView,
      @NonNull TextView feedEventParticipationLimitTextView,
      @NonNull ImageView feedEventPublicUrlIconImageView,
      @NonNull LinearLayout feedEventPublicUrlLinearLayout,
      @NonNull TextView feedEventPublicUrlTextView,
      @NonNull TextView feedEventRegistrationDeadlineTextView,
      @NonNull ImageView feedEventSpeakerIconImageView,
      @NonNull LinearLayout feedEventSpeakerLinearLayout,
      @NonNull TextView feedEventSpeakerTextView, @NonNull ImageView feedEventVenueIconImageView,
      @NonNull LinearLayout feedEventVenueLinearLayout, @NonNull TextView feedEventVenueTextView,
      @NonNull RelativeLayout feedHeaderContainer, @NonNull TextView feedHeaderTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull TextView feedMonthOfTheYearTextView,
      @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView,
      @NonNull RelativeLayout feedRemindButtonRelativeLayout,
      @NonNull TextView feedRemindMeTextView, @NonNull TextView feedRemindedCountTextView,
      @NonNull TextView feedSeenByCountTextView,
      @NonNull TextView feedSharedByPrefixTextView,
      @NonNull RelativeLayout feedSharedByRelativeLayout, @NonNull TextView feedSharedByTextView,
      @NonNull View feedSharedWithDivider, @NonNull LinearLayout feedSharedWithLinearLayout,
      @NonNull TextView feedSharedWithTextView, @NonNull RelativeLayout feedTitleRelativeLayout,
      @NonNull TextView feedTitleTextView, @NonNull RelativeLayout footerActionsContainer,
      @NonNull TextView footerCommentContentTextView,
      @NonNull TextView footerCommentCountTextView,
      @NonNull ImageButton footerCommentImageButton,
      @NonNull LinearLayout footerCommentLinearLayout,
      @NonNull TextView footerUpvoteContentTextView,
      @NonNull TextView footerUpvoteCountTextView,
      @NonNull LinearLayout footerUpvoteLinearLayout,
      @NonNull ToggleButton footerUpvoteToggleButton, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llShares, @NonNull LinearLayout llSharesContainer,
      @NonNull LinearLayout llUpvote, @NonNull LinearLayout storyContainer,
      @NonNull TextView tvExpandedTileListItemShares, @NonNull TextView tvShares) {
    // The root is stored in its own field even though bind passes the same object again as
    // feedHeaderContainer; getRoot reads only this one.
    this.rootView = rootView;
    this.btnExpandedTileListItemShared = btnExpandedTileListItemShared;
    this.feedAttachmentPreviewLinearLayout = feedAttachmentPreviewLinearLayout;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedBuyRemindButtonLinearLayout = feedBuyRemindButtonLinearLayout;
    this.feedBuyTicketCountTextView = feedBuyTicketCountTextView;
    this.feedBuyTicketRelativeLayout = feedBuyTicketRelativeLayout;
    this.feedBuyTicketTextView = feedBuyTicketTextView;
    this.feedContentContainer = feedContentContainer;
    this.feedContentTextView = feedContentTextView;
    this.feedCoverMediaImageView = feedCoverMediaImageView;
    this.feedDateAndTitleLinearLayout = feedDateAndTitleLinearLayout;
    this.feedDateLinearLayout = feedDateLinearLayout;
    this.feedDayOfTheMonthTextView = feedDayOfTheMonthTextView;
    this.feedDropdownImageView = feedDropdownImageView;
    this.feedEventCostIconImageView = feedEventCostIconImageView;
    this.feedEventCostLinearLayout = feedEventCostLinearLayout;
    this.feedEventCostTextView = feedEventCostTextView;
    this.feedEventDateInfoIconImageView = feedEventDateInfoIconImageView;
    this.feedEventDateInfoLinearLayout = feedEventDateInfoLinearLayout;
    this.feedEventDateInfoTextView = feedEventDateInfoTextView;
    this.feedEventDaysLeftTextView = feedEventDaysLeftTextView;
    this.feedEventParticipationDetailsLinearLayout = feedEventParticipationDetailsLinearLayout;
    this.feedEventParticipationDetailsTextView = feedEventParticipationDetailsTextView;
    this.feedEventParticipationIconImageView = feedEventParticipationIconImageView;
    this.feedEventParticipationLimitTextView = feedEventParticipationLimitTextView;
    this.feedEventPublicUrlIconImageView = feedEventPublicUrlIconImageView;
    this.feedEventPublicUrlLinearLayout = feedEventPublicUrlLinearLayout;
    this.feedEventPublicUrlTextView = feedEventPublicUrlTextView;
    this.feedEventRegistrationDeadlineTextView = feedEventRegistrationDeadlineTextView;
    this.feedEventSpeakerIconImageView = feedEventSpeakerIconImageView;
    this.feedEventSpeakerLinearLayout = feedEventSpeakerLinearLayout;
    this.feedEventSpeakerTextView = feedEventSpeakerTextView;
    this.feedEventVenueIconImageView = feedEventVenueIconImageView;
    this.feedEventVenueLinearLayout = feedEventVenueLinearLayout;
    this.feedEventVenueTextView = feedEventVenueTextView;
    // When built through bind, this receives the same reference as rootView above, not a separate
    // child view.
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedHeaderTextView = feedHeaderTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedMonthOfTheYearTextView = feedMonthOfTheYearTextView;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedRemindButtonRelativeLayout = feedRemindButtonRelativeLayout;
    this.feedRemindMeTextView = feedRemindMeTextView;
    this.feedRemindedCountTextView = feedRemindedCountTextView;
    this.feedSeenByCountTextView = feedSeenByCountTextView;
    this.feedSharedByPrefixTextView = feedSharedByPrefixTextView;
    this.feedSharedByRelativeLayout = feedSharedByRelativeLayout;
    this.feedSharedByTextView = feedSharedByTextView;
    this.feedSharedWithDivider = feedSharedWithDivider;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedSharedWithTextView = feedSharedWithTextView;
    this.feedTitleRelativeLayout = feedTitleRelativeLayout;
    this.feedTitleTextView = feedTitleTextView;
    this.footerActionsContainer = footerActionsContainer;
    this.footerCommentContentTextView = footerCommentContentTextView;
    this.footerCommentCountTextView = footerCommentCountTextView;
    this.footerCommentImageButton = footerCommentImageButton;
    this.footerCommentLinearLayout = footerCommentLinearLayout;
    this.footerUpvoteContentTextView = footerUpvoteContentTextView;
    this.footerUpvoteCountTextView = footerUpvoteCountTextView;
    this.footerUpvoteLinearLayout = footerUpvoteLinearLayout;
    this.footerUpvoteToggleButton = footerUpvoteToggleButton;
    this.llComments = llComments;
    this.llShares = llShares;
    this.llSharesContainer = llSharesContainer;
    this.llUpvote = llUpvote;
    this.storyContainer = storyContainer;
    this.tvExpandedTileListItemShares = tvExpandedTileListItemShares;
    // Assigned last, matching the final parameter. No checks happen in the constructor; every null
    // check was already done in bind.
    this.tvShares = tvShares;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower RelativeLayout return type, which Java
   * allows as a covariant override, so callers get the root typed without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the reference stored at construction; no lookup or inflation is repeated.
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes from the XML are then not resolved
   * against any container, so callers that need those parameters honoured should use the
   * three-argument form with the intended parent.
   */
  @NonNull
  public static LayoutRecyclerFeedEventExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the attach branch in the other overload is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters of that parent's type for the root
   * even though attachment is deferred. RecyclerView requires item views returned from
   * onCreateViewHolder to be unattached, so adapters pass false for attachToParent.
   */
  @NonNull
  public static LayoutRecyclerFeedEventExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the inflated root itself. With true it would
    // return the parent instead, and bind would then search the parent's tree and cast the parent
    // as the root.
    View root = inflater.inflate(R.layout.layout_recycler_feed_event_expanded, parent, false);
    // Requesting attachment needs a non-null parent, since the next line calls addView on it.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout parameters the inflater
      // generated from that parent above.
      parent.addView(root);
    }
    // Binding runs after any attachment but searches only under root, so the parent's other
    // children never satisfy a lookup.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as it is a
   * RelativeLayout whose descendants carry every ID below with matching classes. Each lookup is a
   * separate search of the subtree, so cost grows with the number of required views.
   */
  @NonNull
  public static LayoutRecyclerFeedEventExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block and falls through to the throw after it, and reaching the return
    // inside means every lookup succeeded. Lookups run in field order, so if several views are
    // absent, only the first one in that order is reported.
    missingId: {
      // The ID here is btn_expandedTileListItemShared, with an underscore, unlike the local
      // variable that receives the view.
      id = R.id.btn_expandedTileListItemShared;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself, and returns null when nothing carries the ID. The result is cast to the variable's
      // type, so a view present with this ID but of another class throws ClassCastException
      // instead of reaching the missing-view message.
      ImageView btnExpandedTileListItemShared = ViewBindings.findChildViewById(rootView, id);
      // Breaking rather than throwing here gives every lookup one shared throw site after the
      // block, with id still holding this view's ID.
      if (btnExpandedTileListItemShared == null) {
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

      id = R.id.feedBuyRemindButtonLinearLayout;
      LinearLayout feedBuyRemindButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBuyRemindButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedBuyTicketCountTextView;
      TextView feedBuyTicketCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBuyTicketCountTextView == null) {
        break missingId;
      }

      id = R.id.feedBuyTicketRelativeLayout;
      RelativeLayout feedBuyTicketRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBuyTicketRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedBuyTicketTextView;
      TextView feedBuyTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBuyTicketTextView == null) {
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

      id = R.id.feedCoverMediaImageView;
      ImageView feedCoverMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedCoverMediaImageView == null) {
        break missingId;
      }

      id = R.id.feedDateAndTitleLinearLayout;
      LinearLayout feedDateAndTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedDateAndTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedDateLinearLayout;
      LinearLayout feedDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedDayOfTheMonthTextView;
      TextView feedDayOfTheMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedDayOfTheMonthTextView == null) {
        break missingId;
      }

      id = R.id.feedDropdownImageView;
      ImageView feedDropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedDropdownImageView == null) {
        break missingId;
      }

      id = R.id.feedEventCostIconImageView;
      ImageView feedEventCostIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventCostIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventCostLinearLayout;
      LinearLayout feedEventCostLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventCostLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventCostTextView;
      TextView feedEventCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventCostTextView == null) {
        break missingId;
      }

      id = R.id.feedEventDateInfoIconImageView;
      ImageView feedEventDateInfoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDateInfoIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventDateInfoLinearLayout;
      LinearLayout feedEventDateInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDateInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventDateInfoTextView;
      TextView feedEventDateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDateInfoTextView == null) {
        break missingId;
      }

      id = R.id.feedEventDaysLeftTextView;
      TextView feedEventDaysLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDaysLeftTextView == null) {
        break missingId;
      }

      id = R.id.feedEventParticipationDetailsLinearLayout;
      LinearLayout feedEventParticipationDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventParticipationDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventParticipationDetailsTextView;
      TextView feedEventParticipationDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventParticipationDetailsTextView == null) {
        break missingId;
      }

      id = R.id.feedEventParticipationIconImageView;
      ImageView feedEventParticipationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventParticipationIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventParticipationLimitTextView;
      TextView feedEventParticipationLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventParticipationLimitTextView == null) {
        break missingId;
      }

      id = R.id.feedEventPublicUrlIconImageView;
      ImageView feedEventPublicUrlIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventPublicUrlIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventPublicUrlLinearLayout;
      LinearLayout feedEventPublicUrlLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventPublicUrlLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventPublicUrlTextView;
      TextView feedEventPublicUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventPublicUrlTextView == null) {
        break missingId;
      }

      id = R.id.feedEventRegistrationDeadlineTextView;
      TextView feedEventRegistrationDeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventRegistrationDeadlineTextView == null) {
        break missingId;
      }

      id = R.id.feedEventSpeakerIconImageView;
      ImageView feedEventSpeakerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventSpeakerIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventSpeakerLinearLayout;
      LinearLayout feedEventSpeakerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventSpeakerLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventSpeakerTextView;
      TextView feedEventSpeakerTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventSpeakerTextView == null) {
        break missingId;
      }

      id = R.id.feedEventVenueIconImageView;
      ImageView feedEventVenueIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventVenueIconImageView == null) {
        break missingId;
      }

      id = R.id.feedEventVenueLinearLayout;
      LinearLayout feedEventVenueLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventVenueLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventVenueTextView;
      TextView feedEventVenueTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventVenueTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById never matches the
      // root view. No null check is needed since rootView is non-null, but a root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already run.
      RelativeLayout feedHeaderContainer = (RelativeLayout) rootView;

      // Lookups resume under the root after the cast. This view is found among the root's
      // descendants like the others, never as the root itself.
      id = R.id.feedHeaderTextView;
      TextView feedHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderTextView == null) {
        break missingId;
      }

      id = R.id.feedIconRoundedCornerImageView;
      // The layout element must be a RoundedCornerImageView or a subclass; a plain ImageView with
      // this ID passes the presence check but fails the cast.
      RoundedCornerImageView feedIconRoundedCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedIconRoundedCornerImageView == null) {
        break missingId;
      }

      id = R.id.feedMonthOfTheYearTextView;
      TextView feedMonthOfTheYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthOfTheYearTextView == null) {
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

      id = R.id.feedRemindButtonRelativeLayout;
      RelativeLayout feedRemindButtonRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedRemindButtonRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedRemindMeTextView;
      TextView feedRemindMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedRemindMeTextView == null) {
        break missingId;
      }

      id = R.id.feedRemindedCountTextView;
      TextView feedRemindedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedRemindedCountTextView == null) {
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
      // The only lookup typed as plain View, so it cannot fail on class, only on absence.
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

      id = R.id.footerCommentImageButton;
      // An ImageButton in the layout satisfies this cast, and so would any subclass.
      ImageButton footerCommentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentImageButton == null) {
        break missingId;
      }

      id = R.id.footerCommentLinearLayout;
      LinearLayout footerCommentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentLinearLayout == null) {
        break missingId;
      }

      id = R.id.footerUpvoteContentTextView;
      TextView footerUpvoteContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerUpvoteContentTextView == null) {
        break missingId;
      }

      id = R.id.footerUpvoteCountTextView;
      TextView footerUpvoteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerUpvoteCountTextView == null) {
        break missingId;
      }

      id = R.id.footerUpvoteLinearLayout;
      LinearLayout footerUpvoteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerUpvoteLinearLayout == null) {
        break missingId;
      }

      id = R.id.footerUpvoteToggleButton;
      // Must be a ToggleButton or a subclass. A CheckBox or Switch carrying this ID would be a
      // different CompoundButton class and fail the cast.
      ToggleButton footerUpvoteToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (footerUpvoteToggleButton == null) {
        break missingId;
      }

      // The layout uses ll_comments with an underscore, while the local name and the field drop
      // it.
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

      id = R.id.ll_upvote;
      LinearLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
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

      // The capital S in tv_Shares is part of the resource name, so a lowercase tv_shares in the
      // layout would not match and would be reported as missing.
      id = R.id.tv_Shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      // The root is cast again here. It already passed the same cast when feedHeaderContainer was
      // set, so this cast cannot fail at this point, and both arguments end up pointing to one
      // object.
      return new LayoutRecyclerFeedEventExpandedBinding((RelativeLayout) rootView,
          btnExpandedTileListItemShared, feedAttachmentPreviewLinearLayout, feedBoothNameTextView,
          feedBuyRemindButtonLinearLayout, feedBuyTicketCountTextView, feedBuyTicketRelativeLayout,
          feedBuyTicketTextView, feedContentContainer, feedContentTextView,
          feedCoverMediaImageView, feedDateAndTitleLinearLayout, feedDateLinearLayout,
          feedDayOfTheMonthTextView, feedDropdownImageView, feedEventCostIconImageView,
          feedEventCostLinearLayout, feedEventCostTextView, feedEventDateInfoIconImageView,
          feedEventDateInfoLinearLayout, feedEventDateInfoTextView, feedEventDaysLeftTextView,
          feedEventParticipationDetailsLinearLayout, feedEventParticipationDetailsTextView,
          feedEventParticipationIconImageView, feedEventParticipationLimitTextView,
          feedEventPublicUrlIconImageView, feedEventPublicUrlLinearLayout,
          feedEventPublicUrlTextView, feedEventRegistrationDeadlineTextView,
          feedEventSpeakerIconImageView, feedEventSpeakerLinearLayout, feedEventSpeakerTextView,
          feedEventVenueIconImageView, feedEventVenueLinearLayout, feedEventVenueTextView,
          feedHeaderContainer, feedHeaderTextView, feedIconRoundedCornerImageView,
          feedMonthOfTheYearTextView, feedPostedByPrefixTextView, feedPostedByRelativeLayout,
          feedPostedByTextView, feedPostedTimeTextView, feedRemindButtonRelativeLayout,
          feedRemindMeTextView, feedRemindedCountTextView, feedSeenByCountTextView,
          feedSharedByPrefixTextView, feedSharedByRelativeLayout, feedSharedByTextView,
          feedSharedWithDivider, feedSharedWithLinearLayout, feedSharedWithTextView,
          feedTitleRelativeLayout, feedTitleTextView, footerActionsContainer,
          footerCommentContentTextView, footerCommentCountTextView, footerCommentImageButton,
          footerCommentLinearLayout, footerUpvoteContentTextView, footerUpvoteCountTextView,
          footerUpvoteLinearLayout, footerUpvoteToggleButton, llComments, llShares,
          llSharesContainer, llUpvote, storyContainer, tvExpandedTileListItemShares, tvShares);
    }
    // Reached only through a break, with id set to the first absent view's ID. getResourceName
    // returns it in package:type/name form, so the message shows a readable name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no partly bound instance ever exists. A layout
    // variant that lacks any one of these views cannot be bound with this class at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
