/*
 * Wraps one inflated expanded_tile_header layout and holds a typed, final reference to each of its
 * 73 required child views, so callers read fields instead of repeating findViewById. Objects are
 * created through inflate, then bind, then the private constructor. inflate builds the view tree
 * from R.layout.expanded_tile_header and can attach it to a parent. bind then looks up every child
 * id under the root in a fixed order and hands all the results to the constructor in one call. If
 * any lookup returns null, bind throws instead of returning, so every field of a returned binding
 * refers to a view that was found.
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

/**
 * The constructor is private, so the only way to get an instance is through the static inflate or
 * bind methods. Those methods make sure that every one of the 73 child fields and the root are set
 * before the object escapes. Because it implements ViewBinding, code that only knows the interface
 * can still call getRoot. It then gets the same RelativeLayout held here.
 */
public final class ExpandedTileHeaderBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to RelativeLayout. Every child field below was found
   * beneath this view, so all of them belong to this one tree. The field is private and is read
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view behind each field is fetched once in bind, under the R.id name spelled with an
   * underscore after the prefix, here btn_expandedTileListItemCategory. The field keeps that same
   * instance for the life of the binding.
   */
  @NonNull
  public final ImageButton btnExpandedTileListItemCategory;

  @NonNull
  public final ImageButton btnExpandedTileListItemCommented;

  /**
   * This field is declared as ImageView, not ImageButton. The layout's view under
   * R.id.btn_expandedTileListItemDelete must be an ImageView or a subclass of it. Otherwise the
   * assignment in bind fails with ClassCastException rather than producing the missing-view error.
   */
  @NonNull
  public final ImageView btnExpandedTileListItemDelete;

  /**
   * This is the only ToggleButton in the binding, so it is the one field here that exposes
   * checked-state methods without a cast. bind requires R.id.btn_expandedTileListItemPushed to
   * resolve to a ToggleButton.
   */
  @NonNull
  public final ToggleButton btnExpandedTileListItemPushed;

  /**
   * Like the delete field, this one is typed as ImageView even though its id starts with btn_.
   * Callers get only ImageView methods from it.
   */
  @NonNull
  public final ImageView btnExpandedTileListItemShared;

  /**
   * The divider fields are typed as plain View. bind therefore accepts any view class under these
   * ids, and callers can only use View methods such as visibility or layout params.
   */
  @NonNull
  public final View dividerBelowBuyRemindLinearLayout;

  @NonNull
  public final View dividerBelowFeedEventDescriptionTextView;

  /**
   * The id is spelled R.id.divider_first and the field is dividerFirst. When searching the layout
   * XML, use the underscore form. The same holds for divider_third and dividerThird.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerThird;

  /**
   * From here through feedVenueTextView, each field name matches its R.id name exactly, with no
   * underscore. Renaming a view in the layout means renaming the matching field, the constructor
   * parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout feedBuyRemindButtonLinearLayout;

  @NonNull
  public final RelativeLayout feedBuyTicketRelativeLayout;

  @NonNull
  public final TextView feedBuyTicketTextView;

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
  public final LinearLayout feedEventDescriptionLinearLayout;

  @NonNull
  public final TextView feedEventDescriptionTextView;

  /**
   * The feedEvent fields mix LinearLayout containers with the TextView and ImageView widgets that
   * share their prefix. Each one is still a separate lookup from the root. None of them is found
   * through its neighbours, so moving a view to another container in the layout does not change
   * how it is bound.
   */
  @NonNull
  public final LinearLayout feedEventDetailsLinearLayout;

  @NonNull
  public final LinearLayout feedEventParticipationDetailsLinearLayout;

  @NonNull
  public final TextView feedEventParticipationDetailsTextView;

  @NonNull
  public final ImageView feedEventParticipationIconImageView;

  @NonNull
  public final TextView feedEventParticipationLimitTextView;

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
   * feedRemindMeRelativeLayout and the other RelativeLayout-typed feed fields need their layout
   * views to be RelativeLayout or a subclass of it. A view of a different layout class under the
   * same id would make bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout feedRemindMeRelativeLayout;

  @NonNull
  public final TextView feedRemindMeTextView;

  @NonNull
  public final TextView feedRemindedCountTextView;

  @NonNull
  public final ImageView feedSpeakerIconImageView;

  @NonNull
  public final RelativeLayout feedSpeakerRelativeLayout;

  @NonNull
  public final TextView feedSpeakerTextView;

  /**
   * These two LinearLayouts and the feedTimingTextView are bound under ids whose names contain
   * BelowDynamicContent or Timing exactly as written here.
   */
  @NonNull
  public final LinearLayout feedTimingBelowDynamicContentLinearLayout;

  @NonNull
  public final TextView feedTimingTextView;

  @NonNull
  public final LinearLayout feedTitleTimeBelowDynamicContentLinearLayout;

  @NonNull
  public final ImageView feedVenueIconImageView;

  @NonNull
  public final RelativeLayout feedVenueRelativeLayout;

  @NonNull
  public final RelativeLayout feedVenueSpeakerRelativeLayout;

  @NonNull
  public final TextView feedVenueTextView;

  /**
   * The ll fields come from ids written with an underscore and lower-case prefix, such as
   * ll_comments and ll_commentsContainer. Each container and its inner layout are looked up
   * separately from the root.
   */
  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCommentsContainer;

  @NonNull
  public final LinearLayout llExpandedTileDynamicContent;

  @NonNull
  public final LinearLayout llPushes;

  @NonNull
  public final LinearLayout llPushesContainer;

  @NonNull
  public final LinearLayout llShares;

  @NonNull
  public final LinearLayout llSharesContainer;

  /**
   * The four rl fields map to ids written with underscores throughout, such as rl_header_bottom.
   * This differs from the camel-case ll ids, so each XML id has to be checked individually when
   * renaming.
   */
  @NonNull
  public final RelativeLayout rlHeaderBottom;

  @NonNull
  public final RelativeLayout rlHeaderComments;

  @NonNull
  public final RelativeLayout rlHeaderSharedBy;

  @NonNull
  public final RelativeLayout rlHeaderTop;

  /**
   * The id here is R.id.tv_Comments, with a capital C. This view is distinct from the view under
   * R.id.tv_expandedTileListItemComments. The same split applies to tv_Pushes and tv_Shares versus
   * their tv_expandedTileListItem counterparts.
   */
  @NonNull
  public final TextView tvComments;

  /**
   * The tv_expandedTileListItem fields are all plain TextView. bind accepts any TextView subclass
   * under these ids, and callers set text through the ordinary TextView methods.
   */
  @NonNull
  public final TextView tvExpandedTileListItemBoothName;

  @NonNull
  public final TextView tvExpandedTileListItemComments;

  @NonNull
  public final TextView tvExpandedTileListItemPostedByName;

  @NonNull
  public final TextView tvExpandedTileListItemPostedByNamePrefix;

  @NonNull
  public final TextView tvExpandedTileListItemPostedDateTime;

  @NonNull
  public final TextView tvExpandedTileListItemPushes;

  @NonNull
  public final TextView tvExpandedTileListItemSeenBy;

  @NonNull
  public final TextView tvExpandedTileListItemSharedByName;

  @NonNull
  public final TextView tvExpandedTileListItemSharedByNamePrefix;

  @NonNull
  public final TextView tvExpandedTileListItemShares;

  @NonNull
  public final TextView tvExpandedTileListItemText;

  /**
   * The three BelowDynamicContent TextViews are bound under ids prefixed tv_feed, such as
   * tv_feedStartDayBelowDynamicContent. These ids do not use the tv_expandedTileListItem prefix.
   */
  @NonNull
  public final TextView tvFeedContentBelowDynamicContent;

  @NonNull
  public final TextView tvFeedStartDayBelowDynamicContent;

  @NonNull
  public final TextView tvFeedStartMonthBelowDynamicContent;

  @NonNull
  public final TextView tvPushes;

  @NonNull
  public final TextView tvShares;

  /**
   * The parameters arrive in the same order as the lookups in bind, and the constructor only
   * stores them. bind has already checked each one against null, so nothing here validates input.
   * Adding a view means adding a parameter in the matching position in both this signature and the
   * call in bind.
   */
  private ExpandedTileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnExpandedTileListItemCategory,
      @NonNull ImageButton btnExpandedTileListItemCommented,
      @NonNull ImageView btnExpandedTileListItemDelete,
      @NonNull ToggleButton btnExpandedTileListItemPushed,
      @NonNull ImageView btnExpandedTileListItemShared,
      @NonNull View dividerBelowBuyRemindLinearLayout,
      @NonNull View dividerBelowFeedEventDescriptionTextView, @NonNull View dividerFirst,
      @NonNull View dividerThird, @NonNull LinearLayout feedBuyRemindButtonLinearLayout,
      @NonNull RelativeLayout feedBuyTicketRelativeLayout, @NonNull TextView feedBuyTicketTextView,
      @NonNull ImageView feedEventCostIconImageView,
      @NonNull LinearLayout feedEventCostLinearLayout, @NonNull TextView feedEventCostTextView,
      @NonNull ImageView feedEventDateInfoIconImageView,
      @NonNull LinearLayout feedEventDateInfoLinearLayout,
      @NonNull TextView feedEventDateInfoTextView, @NonNull TextView feedEventDaysLeftTextView,
      @NonNull LinearLayout feedEventDescriptionLinearLayout,
      @NonNull TextView feedEventDescriptionTextView,
      @NonNull LinearLayout feedEventDetailsLinearLayout,
      @NonNull LinearLayout feedEventParticipationDetailsLinearLayout,
      @NonNull TextView feedEventParticipationDetailsTextView,
      @NonNull ImageView feedEventParticipationIconImageView,
      @NonNull TextView feedEventParticipationLimitTextView,
      @NonNull ImageView feedEventSpeakerIconImageView,
      @NonNull LinearLayout feedEventSpeakerLinearLayout,
      @NonNull TextView feedEventSpeakerTextView, @NonNull ImageView feedEventVenueIconImageView,
      @NonNull LinearLayout feedEventVenueLinearLayout, @NonNull TextView feedEventVenueTextView,
      @NonNull RelativeLayout feedRemindMeRelativeLayout,
      @NonNull TextView feedRemindMeTextView, @NonNull TextView feedRemindedCountTextView,
      @NonNull ImageView feedSpeakerIconImageView,
      @NonNull RelativeLayout feedSpeakerRelativeLayout, @NonNull TextView feedSpeakerTextView,
      @NonNull LinearLayout feedTimingBelowDynamicContentLinearLayout,
      @NonNull TextView feedTimingTextView,
      @NonNull LinearLayout feedTitleTimeBelowDynamicContentLinearLayout,
      @NonNull ImageView feedVenueIconImageView,
      @NonNull RelativeLayout feedVenueRelativeLayout,
      @NonNull RelativeLayout feedVenueSpeakerRelativeLayout, @NonNull TextView feedVenueTextView,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llCommentsContainer,
      @NonNull LinearLayout llExpandedTileDynamicContent, @NonNull LinearLayout llPushes,
      @NonNull LinearLayout llPushesContainer, @NonNull LinearLayout llShares,
      @NonNull LinearLayout llSharesContainer, @NonNull RelativeLayout rlHeaderBottom,
      @NonNull RelativeLayout rlHeaderComments, @NonNull RelativeLayout rlHeaderSharedBy,
      @NonNull RelativeLayout rlHeaderTop, @NonNull TextView tvComments,
      @NonNull TextView tvExpandedTileListItemBoothName,
      @NonNull TextView tvExpandedTileListItemComments,
      @NonNull TextView tvExpandedTileListItemPostedByName,
      @NonNull TextView tvExpandedTileListItemPostedByNamePrefix,
      @NonNull TextView tvExpandedTileListItemPostedDateTime,
      @NonNull TextView tvExpandedTileListItemPushes,
      @NonNull TextView tvExpandedTileListItemSeenBy,
      @NonNull TextView tvExpandedTileListItemSharedByName,
      @NonNull TextView tvExpandedTileListItemSharedByNamePrefix,
      @NonNull TextView tvExpandedTileListItemShares,
      @NonNull TextView tvExpandedTileListItemText,
      @NonNull TextView tvFeedContentBelowDynamicContent,
      @NonNull TextView tvFeedStartDayBelowDynamicContent,
      @NonNull TextView tvFeedStartMonthBelowDynamicContent, @NonNull TextView tvPushes,
      @NonNull TextView tvShares) {
    // The root is stored first. After construction, every field holds a reference and none is
    // reassigned, because all of them are final.
    this.rootView = rootView;
    this.btnExpandedTileListItemCategory = btnExpandedTileListItemCategory;
    this.btnExpandedTileListItemCommented = btnExpandedTileListItemCommented;
    this.btnExpandedTileListItemDelete = btnExpandedTileListItemDelete;
    this.btnExpandedTileListItemPushed = btnExpandedTileListItemPushed;
    this.btnExpandedTileListItemShared = btnExpandedTileListItemShared;
    this.dividerBelowBuyRemindLinearLayout = dividerBelowBuyRemindLinearLayout;
    this.dividerBelowFeedEventDescriptionTextView = dividerBelowFeedEventDescriptionTextView;
    this.dividerFirst = dividerFirst;
    this.dividerThird = dividerThird;
    this.feedBuyRemindButtonLinearLayout = feedBuyRemindButtonLinearLayout;
    this.feedBuyTicketRelativeLayout = feedBuyTicketRelativeLayout;
    this.feedBuyTicketTextView = feedBuyTicketTextView;
    this.feedEventCostIconImageView = feedEventCostIconImageView;
    this.feedEventCostLinearLayout = feedEventCostLinearLayout;
    this.feedEventCostTextView = feedEventCostTextView;
    this.feedEventDateInfoIconImageView = feedEventDateInfoIconImageView;
    this.feedEventDateInfoLinearLayout = feedEventDateInfoLinearLayout;
    this.feedEventDateInfoTextView = feedEventDateInfoTextView;
    this.feedEventDaysLeftTextView = feedEventDaysLeftTextView;
    this.feedEventDescriptionLinearLayout = feedEventDescriptionLinearLayout;
    this.feedEventDescriptionTextView = feedEventDescriptionTextView;
    this.feedEventDetailsLinearLayout = feedEventDetailsLinearLayout;
    this.feedEventParticipationDetailsLinearLayout = feedEventParticipationDetailsLinearLayout;
    this.feedEventParticipationDetailsTextView = feedEventParticipationDetailsTextView;
    this.feedEventParticipationIconImageView = feedEventParticipationIconImageView;
    this.feedEventParticipationLimitTextView = feedEventParticipationLimitTextView;
    this.feedEventSpeakerIconImageView = feedEventSpeakerIconImageView;
    this.feedEventSpeakerLinearLayout = feedEventSpeakerLinearLayout;
    this.feedEventSpeakerTextView = feedEventSpeakerTextView;
    this.feedEventVenueIconImageView = feedEventVenueIconImageView;
    this.feedEventVenueLinearLayout = feedEventVenueLinearLayout;
    this.feedEventVenueTextView = feedEventVenueTextView;
    this.feedRemindMeRelativeLayout = feedRemindMeRelativeLayout;
    this.feedRemindMeTextView = feedRemindMeTextView;
    this.feedRemindedCountTextView = feedRemindedCountTextView;
    this.feedSpeakerIconImageView = feedSpeakerIconImageView;
    this.feedSpeakerRelativeLayout = feedSpeakerRelativeLayout;
    this.feedSpeakerTextView = feedSpeakerTextView;
    this.feedTimingBelowDynamicContentLinearLayout = feedTimingBelowDynamicContentLinearLayout;
    this.feedTimingTextView = feedTimingTextView;
    this.feedTitleTimeBelowDynamicContentLinearLayout = feedTitleTimeBelowDynamicContentLinearLayout;
    this.feedVenueIconImageView = feedVenueIconImageView;
    this.feedVenueRelativeLayout = feedVenueRelativeLayout;
    this.feedVenueSpeakerRelativeLayout = feedVenueSpeakerRelativeLayout;
    this.feedVenueTextView = feedVenueTextView;
    this.llComments = llComments;
    this.llCommentsContainer = llCommentsContainer;
    this.llExpandedTileDynamicContent = llExpandedTileDynamicContent;
    this.llPushes = llPushes;
    this.llPushesContainer = llPushesContainer;
    this.llShares = llShares;
    this.llSharesContainer = llSharesContainer;
    this.rlHeaderBottom = rlHeaderBottom;
    this.rlHeaderComments = rlHeaderComments;
    this.rlHeaderSharedBy = rlHeaderSharedBy;
    this.rlHeaderTop = rlHeaderTop;
    this.tvComments = tvComments;
    this.tvExpandedTileListItemBoothName = tvExpandedTileListItemBoothName;
    this.tvExpandedTileListItemComments = tvExpandedTileListItemComments;
    this.tvExpandedTileListItemPostedByName = tvExpandedTileListItemPostedByName;
    this.tvExpandedTileListItemPostedByNamePrefix = tvExpandedTileListItemPostedByNamePrefix;
    this.tvExpandedTileListItemPostedDateTime = tvExpandedTileListItemPostedDateTime;
    this.tvExpandedTileListItemPushes = tvExpandedTileListItemPushes;
    this.tvExpandedTileListItemSeenBy = tvExpandedTileListItemSeenBy;
    this.tvExpandedTileListItemSharedByName = tvExpandedTileListItemSharedByName;
    this.tvExpandedTileListItemSharedByNamePrefix = tvExpandedTileListItemSharedByNamePrefix;
    this.tvExpandedTileListItemShares = tvExpandedTileListItemShares;
    this.tvExpandedTileListItemText = tvExpandedTileListItemText;
    this.tvFeedContentBelowDynamicContent = tvFeedContentBelowDynamicContent;
    this.tvFeedStartDayBelowDynamicContent = tvFeedStartDayBelowDynamicContent;
    this.tvFeedStartMonthBelowDynamicContent = tvFeedStartMonthBelowDynamicContent;
    this.tvPushes = tvPushes;
    this.tvShares = tvShares;
  }

  /**
   * This returns the stored root without looking anything up again. It is the view a caller adds
   * to a hierarchy when it used the one-argument inflate or passed attachToParent as false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false. The root is therefore inflated without layout params from
   * any parent and is left unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ExpandedTileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedTileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build layout params suited to that parent's
    // type. However, attachToRoot is always false. With true, inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.expanded_tile_header, parent, false);
    // Attaching is done here by hand so that root stays the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException. The
    // view is added before bind runs, so it is already in the parent if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind. A layout that lacks any required id
    // therefore fails here at inflation time, not later when a field is first used.
    return bind(root);
  }

  /**
   * bind works on any already-inflated view, not just one from inflate. The view must be a
   * RelativeLayout, and all 73 ids must resolve beneath it. Otherwise bind throws
   * ClassCastException for a wrong root class or NullPointerException for the first missing id. It
   * never returns a partially filled binding.
   */
  @NonNull
  public static ExpandedTileHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores the id it is about to look up in id, then breaks out of this labeled block
    // on a null result. After the break, id holds exactly the failing id. The label and the later
    // String missingId live in separate Java namespaces, so they do not clash.
    missingId: {
      // The lookups run from top to bottom, and only the first missing one is reported. If several
      // ids are absent, restoring the reported one and rebuilding exposes the next one in this
      // order.
      id = R.id.btn_expandedTileListItemCategory;
      ImageButton btnExpandedTileListItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemCategory == null) {
        break missingId;
      }

      id = R.id.btn_expandedTileListItemCommented;
      ImageButton btnExpandedTileListItemCommented = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemCommented == null) {
        break missingId;
      }

      id = R.id.btn_expandedTileListItemDelete;
      ImageView btnExpandedTileListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemDelete == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ToggleButton at this assignment. A
      // view of another class under this id raises ClassCastException here rather than taking the
      // null branch.
      id = R.id.btn_expandedTileListItemPushed;
      ToggleButton btnExpandedTileListItemPushed = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemPushed == null) {
        break missingId;
      }

      id = R.id.btn_expandedTileListItemShared;
      ImageView btnExpandedTileListItemShared = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandedTileListItemShared == null) {
        break missingId;
      }

      // The view class is not checked for the View-typed dividers. Only presence is checked, so
      // this null test is their only requirement.
      id = R.id.dividerBelowBuyRemindLinearLayout;
      View dividerBelowBuyRemindLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowBuyRemindLinearLayout == null) {
        break missingId;
      }

      id = R.id.dividerBelowFeedEventDescriptionTextView;
      View dividerBelowFeedEventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowFeedEventDescriptionTextView == null) {
        break missingId;
      }

      // Worked example: the lookups for the eight ids before this one succeed. If divider_first is
      // missing, id is set to R.id.divider_first and the lookup returns null. The code breaks to
      // the error path. The exception message then ends with the full resource name of
      // divider_first in package:type/entry form.
      id = R.id.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.feedBuyRemindButtonLinearLayout;
      LinearLayout feedBuyRemindButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBuyRemindButtonLinearLayout == null) {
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

      id = R.id.feedEventDescriptionLinearLayout;
      LinearLayout feedEventDescriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDescriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedEventDescriptionTextView;
      TextView feedEventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedEventDetailsLinearLayout;
      LinearLayout feedEventDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedEventDetailsLinearLayout == null) {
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

      id = R.id.feedRemindMeRelativeLayout;
      RelativeLayout feedRemindMeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedRemindMeRelativeLayout == null) {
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

      id = R.id.feedSpeakerIconImageView;
      ImageView feedSpeakerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedSpeakerIconImageView == null) {
        break missingId;
      }

      id = R.id.feedSpeakerRelativeLayout;
      RelativeLayout feedSpeakerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSpeakerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedSpeakerTextView;
      TextView feedSpeakerTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedSpeakerTextView == null) {
        break missingId;
      }

      id = R.id.feedTimingBelowDynamicContentLinearLayout;
      LinearLayout feedTimingBelowDynamicContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTimingBelowDynamicContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedTimingTextView;
      TextView feedTimingTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedTimingTextView == null) {
        break missingId;
      }

      id = R.id.feedTitleTimeBelowDynamicContentLinearLayout;
      LinearLayout feedTitleTimeBelowDynamicContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleTimeBelowDynamicContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedVenueIconImageView;
      ImageView feedVenueIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedVenueIconImageView == null) {
        break missingId;
      }

      id = R.id.feedVenueRelativeLayout;
      RelativeLayout feedVenueRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedVenueRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedVenueSpeakerRelativeLayout;
      RelativeLayout feedVenueSpeakerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedVenueSpeakerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedVenueTextView;
      TextView feedVenueTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedVenueTextView == null) {
        break missingId;
      }

      // Lookups are independent of one another. llCommentsContainer is searched from rootView, not
      // from llComments, so the two views need not be nested in any particular way for bind to
      // succeed.
      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_commentsContainer;
      LinearLayout llCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsContainer == null) {
        break missingId;
      }

      id = R.id.ll_expandedTileDynamicContent;
      LinearLayout llExpandedTileDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedTileDynamicContent == null) {
        break missingId;
      }

      id = R.id.ll_pushes;
      LinearLayout llPushes = ViewBindings.findChildViewById(rootView, id);
      if (llPushes == null) {
        break missingId;
      }

      id = R.id.ll_pushesContainer;
      LinearLayout llPushesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPushesContainer == null) {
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

      id = R.id.rl_header_bottom;
      RelativeLayout rlHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderBottom == null) {
        break missingId;
      }

      id = R.id.rl_header_comments;
      RelativeLayout rlHeaderComments = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderComments == null) {
        break missingId;
      }

      id = R.id.rl_header_sharedBy;
      RelativeLayout rlHeaderSharedBy = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSharedBy == null) {
        break missingId;
      }

      id = R.id.rl_header_top;
      RelativeLayout rlHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTop == null) {
        break missingId;
      }

      // tv_Comments is looked up separately from tv_expandedTileListItemComments further down.
      // Both ids must exist in the layout, even though their names differ only in prefix and case.
      id = R.id.tv_Comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemBoothName;
      TextView tvExpandedTileListItemBoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemBoothName == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemComments;
      TextView tvExpandedTileListItemComments = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemComments == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemPostedByName;
      TextView tvExpandedTileListItemPostedByName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemPostedByName == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemPostedByNamePrefix;
      TextView tvExpandedTileListItemPostedByNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemPostedByNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemPostedDateTime;
      TextView tvExpandedTileListItemPostedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemPostedDateTime == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemPushes;
      TextView tvExpandedTileListItemPushes = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemPushes == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemSeenBy;
      TextView tvExpandedTileListItemSeenBy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemSeenBy == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemSharedByName;
      TextView tvExpandedTileListItemSharedByName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemSharedByName == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemSharedByNamePrefix;
      TextView tvExpandedTileListItemSharedByNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemSharedByNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemShares;
      TextView tvExpandedTileListItemShares = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemShares == null) {
        break missingId;
      }

      id = R.id.tv_expandedTileListItemText;
      TextView tvExpandedTileListItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTileListItemText == null) {
        break missingId;
      }

      id = R.id.tv_feedContentBelowDynamicContent;
      TextView tvFeedContentBelowDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContentBelowDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_feedStartDayBelowDynamicContent;
      TextView tvFeedStartDayBelowDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedStartDayBelowDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_feedStartMonthBelowDynamicContent;
      TextView tvFeedStartMonthBelowDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedStartMonthBelowDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_Pushes;
      TextView tvPushes = ViewBindings.findChildViewById(rootView, id);
      if (tvPushes == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means every one of the 73
      // lookups returned non-null.
      id = R.id.tv_Shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups succeed. A
      // root of any other class passes every child check and then fails with ClassCastException at
      // this point. The arguments are passed in the constructor's exact parameter order.
      return new ExpandedTileHeaderBinding((RelativeLayout) rootView, btnExpandedTileListItemCategory,
          btnExpandedTileListItemCommented, btnExpandedTileListItemDelete,
          btnExpandedTileListItemPushed, btnExpandedTileListItemShared,
          dividerBelowBuyRemindLinearLayout, dividerBelowFeedEventDescriptionTextView,
          dividerFirst, dividerThird, feedBuyRemindButtonLinearLayout,
          feedBuyTicketRelativeLayout, feedBuyTicketTextView, feedEventCostIconImageView,
          feedEventCostLinearLayout, feedEventCostTextView, feedEventDateInfoIconImageView,
          feedEventDateInfoLinearLayout, feedEventDateInfoTextView, feedEventDaysLeftTextView,
          feedEventDescriptionLinearLayout, feedEventDescriptionTextView,
          feedEventDetailsLinearLayout, feedEventParticipationDetailsLinearLayout,
          feedEventParticipationDetailsTextView, feedEventParticipationIconImageView,
          feedEventParticipationLimitTextView, feedEventSpeakerIconImageView,
          feedEventSpeakerLinearLayout, feedEventSpeakerTextView, feedEventVenueIconImageView,
          feedEventVenueLinearLayout, feedEventVenueTextView, feedRemindMeRelativeLayout,
          feedRemindMeTextView, feedRemindedCountTextView, feedSpeakerIconImageView,
          feedSpeakerRelativeLayout, feedSpeakerTextView,
          feedTimingBelowDynamicContentLinearLayout, feedTimingTextView,
          feedTitleTimeBelowDynamicContentLinearLayout, feedVenueIconImageView,
          feedVenueRelativeLayout, feedVenueSpeakerRelativeLayout, feedVenueTextView, llComments,
          llCommentsContainer, llExpandedTileDynamicContent, llPushes, llPushesContainer,
          llShares, llSharesContainer, rlHeaderBottom, rlHeaderComments, rlHeaderSharedBy,
          rlHeaderTop, tvComments, tvExpandedTileListItemBoothName,
          tvExpandedTileListItemComments, tvExpandedTileListItemPostedByName,
          tvExpandedTileListItemPostedByNamePrefix, tvExpandedTileListItemPostedDateTime,
          tvExpandedTileListItemPushes, tvExpandedTileListItemSeenBy,
          tvExpandedTileListItemSharedByName, tvExpandedTileListItemSharedByNamePrefix,
          tvExpandedTileListItemShares, tvExpandedTileListItemText,
          tvFeedContentBelowDynamicContent, tvFeedStartDayBelowDynamicContent,
          tvFeedStartMonthBelowDynamicContent, tvPushes, tvShares);
    }
    // This path is reached only through a break, so id is the first id that returned null.
    // getResourceName turns it into a readable name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, which keeps the NonNull contract on bind
    // and on both inflate methods. Callers see the failure at bind time, with the missing id named
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
