/*
 * Holds typed references to the 38 child views of the layout_recycler_feed_generic_expanded
 * layout, so callers can reach each one without looking it up again. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind resolves every child by
 * resource ID in a fixed order. If all are found it builds an instance through the private
 * constructor; if not, it throws a NullPointerException naming the first ID it could not find. The
 * fields are final and set only once, and getRoot returns the RelativeLayout at the top of the
 * tree.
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
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Implements ViewBinding, whose only requirement is getRoot. The constructor is private, so
 * instances come only from bind, directly or through inflate.
 */
public final class LayoutRecyclerFeedGenericExpandedBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. It is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Each public field holds the view found under the matching R.id name, with underscores
     * dropped and the next letter capitalized, so btn_expandedTileListItemCategory becomes
     * btnExpandedTileListItemCategory.
     */
    @NonNull
    public final ImageButton btnExpandedTileListItemCategory;

    /**
     * Typed as ImageView, not ImageButton, so the view under R.id.btn_expandedTileListItemDelete
     * only has to be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnExpandedTileListItemDelete;

    @NonNull
    public final ImageView btnExpandedTileListItemShared;

    /**
     * Typed as plain View, so a widget of any class under R.id.dividerBelowBuyRemindLinearLayout
     * satisfies the lookup.
     */
    @NonNull
    public final View dividerBelowBuyRemindLinearLayout;

    /**
     * Found under R.id.divider_third.
     */
    @NonNull
    public final View dividerThird;

    @NonNull
    public final RelativeLayout feedRemindMeRelativeLayout;

    @NonNull
    public final TextView feedRemindMeTextView;

    @NonNull
    public final TextView feedRemindedCountTextView;

    @NonNull
    public final TextView feedTimingTextView;

    /**
     * Found under R.id.footerActionsContainer. The footer fields below use the same camel-case IDs
     * as their names, with no underscores to drop.
     */
    @NonNull
    public final RelativeLayout footerActionsContainer;

    @NonNull
    public final TextView footerCommentContentTextView;

    @NonNull
    public final TextView footerCommentCountTextView;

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
     * Typed as ToggleButton, so the view under R.id.footerUpvoteToggleButton must be a
     * ToggleButton or a subclass of it.
     */
    @NonNull
    public final ToggleButton footerUpvoteToggleButton;

    /**
     * The ll fields come from the IDs ll_comments, ll_expandedTileDynamicContent, ll_shares,
     * ll_sharesContainer and ll_upvote.
     */
    @NonNull
    public final LinearLayout llComments;

    @NonNull
    public final LinearLayout llExpandedTileDynamicContent;

    @NonNull
    public final LinearLayout llShares;

    @NonNull
    public final LinearLayout llSharesContainer;

    @NonNull
    public final LinearLayout llUpvote;

    /**
     * The rl fields come from rl_header_bottom, rl_header_sharedBy and rl_header_top.
     */
    @NonNull
    public final RelativeLayout rlHeaderBottom;

    @NonNull
    public final RelativeLayout rlHeaderSharedBy;

    @NonNull
    public final RelativeLayout rlHeaderTop;

    @NonNull
    public final TextView tvExpandedTileListItemBoothName;

    @NonNull
    public final TextView tvExpandedTileListItemPostedByName;

    @NonNull
    public final TextView tvExpandedTileListItemPostedByNamePrefix;

    @NonNull
    public final TextView tvExpandedTileListItemPostedDateTime;

    @NonNull
    public final TextView tvExpandedTileListItemSeenBy;

    @NonNull
    public final TextView tvExpandedTileListItemSharedByName;

    @NonNull
    public final TextView tvExpandedTileListItemSharedByNamePrefix;

    /**
     * Found under R.id.tv_expandedTileListItemShares. It is a different view from tvShares, which
     * is looked up under R.id.tv_Shares.
     */
    @NonNull
    public final TextView tvExpandedTileListItemShares;

    @NonNull
    public final TextView tvExpandedTileListItemText;

    /**
     * Found under R.id.tv_Shares. The capital S in the ID becomes part of the field name
     * unchanged.
     */
    @NonNull
    public final TextView tvShares;

    /**
     * Typed as the app's own WeblinkView class, so the view under R.id.weblinkView must be that
     * class or a subclass of it.
     */
    @NonNull
    public final WeblinkView weblinkView;

    /**
     * Found under R.id.youtube_player_view and typed as YouTubePlayerView.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no argument arrives
     * null. Many parameters share a type, such as the TextViews, so swapping two arguments still
     * compiles but wires the wrong views. Keep this parameter order, the field order and bind's
     * argument list aligned when editing.
     */
    private LayoutRecyclerFeedGenericExpandedBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton btnExpandedTileListItemCategory,
            @NonNull ImageView btnExpandedTileListItemDelete,
            @NonNull ImageView btnExpandedTileListItemShared,
            @NonNull View dividerBelowBuyRemindLinearLayout,
            @NonNull View dividerThird,
            @NonNull RelativeLayout feedRemindMeRelativeLayout,
            @NonNull TextView feedRemindMeTextView,
            @NonNull TextView feedRemindedCountTextView,
            @NonNull TextView feedTimingTextView,
            @NonNull RelativeLayout footerActionsContainer,
            @NonNull TextView footerCommentContentTextView,
            @NonNull TextView footerCommentCountTextView,
            @NonNull ImageButton footerCommentImageButton,
            @NonNull LinearLayout footerCommentLinearLayout,
            @NonNull TextView footerUpvoteContentTextView,
            @NonNull TextView footerUpvoteCountTextView,
            @NonNull LinearLayout footerUpvoteLinearLayout,
            @NonNull ToggleButton footerUpvoteToggleButton,
            @NonNull LinearLayout llComments,
            @NonNull LinearLayout llExpandedTileDynamicContent,
            @NonNull LinearLayout llShares,
            @NonNull LinearLayout llSharesContainer,
            @NonNull LinearLayout llUpvote,
            @NonNull RelativeLayout rlHeaderBottom,
            @NonNull RelativeLayout rlHeaderSharedBy,
            @NonNull RelativeLayout rlHeaderTop,
            @NonNull TextView tvExpandedTileListItemBoothName,
            @NonNull TextView tvExpandedTileListItemPostedByName,
            @NonNull TextView tvExpandedTileListItemPostedByNamePrefix,
            @NonNull TextView tvExpandedTileListItemPostedDateTime,
            @NonNull TextView tvExpandedTileListItemSeenBy,
            @NonNull TextView tvExpandedTileListItemSharedByName,
            @NonNull TextView tvExpandedTileListItemSharedByNamePrefix,
            @NonNull TextView tvExpandedTileListItemShares,
            @NonNull TextView tvExpandedTileListItemText,
            @NonNull TextView tvShares,
            @NonNull WeblinkView weblinkView,
            @NonNull YouTubePlayerView youtubePlayerView) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind.
        this.rootLayout = rootLayout;
        this.btnExpandedTileListItemCategory = btnExpandedTileListItemCategory;
        this.btnExpandedTileListItemDelete = btnExpandedTileListItemDelete;
        this.btnExpandedTileListItemShared = btnExpandedTileListItemShared;
        this.dividerBelowBuyRemindLinearLayout = dividerBelowBuyRemindLinearLayout;
        this.dividerThird = dividerThird;
        this.feedRemindMeRelativeLayout = feedRemindMeRelativeLayout;
        this.feedRemindMeTextView = feedRemindMeTextView;
        this.feedRemindedCountTextView = feedRemindedCountTextView;
        this.feedTimingTextView = feedTimingTextView;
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
        this.llExpandedTileDynamicContent = llExpandedTileDynamicContent;
        this.llShares = llShares;
        this.llSharesContainer = llSharesContainer;
        this.llUpvote = llUpvote;
        this.rlHeaderBottom = rlHeaderBottom;
        this.rlHeaderSharedBy = rlHeaderSharedBy;
        this.rlHeaderTop = rlHeaderTop;
        this.tvExpandedTileListItemBoothName = tvExpandedTileListItemBoothName;
        this.tvExpandedTileListItemPostedByName = tvExpandedTileListItemPostedByName;
        this.tvExpandedTileListItemPostedByNamePrefix = tvExpandedTileListItemPostedByNamePrefix;
        this.tvExpandedTileListItemPostedDateTime = tvExpandedTileListItemPostedDateTime;
        this.tvExpandedTileListItemSeenBy = tvExpandedTileListItemSeenBy;
        this.tvExpandedTileListItemSharedByName = tvExpandedTileListItemSharedByName;
        this.tvExpandedTileListItemSharedByNamePrefix = tvExpandedTileListItemSharedByNamePrefix;
        this.tvExpandedTileListItemShares = tvExpandedTileListItemShares;
        this.tvExpandedTileListItemText = tvExpandedTileListItemText;
        this.tvShares = tvShares;
        this.weblinkView = weblinkView;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Returns the same RelativeLayout on every call, namely the view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and attachToParent false. LayoutInflater then has no parent to build
     * LayoutParams for the root from, and the caller must add the returned root to a container
     * itself.
     */
    @NonNull
    public static LayoutRecyclerFeedGenericExpandedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static LayoutRecyclerFeedGenericExpandedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build the root's LayoutParams from it. Passing false
        // makes inflate return the inflated root itself and not parent. bind needs that root,
        // since it searches it and casts it to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_recycler_feed_generic_expanded, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child. It runs before bind, so if bind
            // then throws, the root stays attached to parent.
            parent.addView(root);
        }
        // All view resolution and failure reporting happens in bind, shared by both inflate paths.
        return bind(root);
    }

    /**
     * Can also wrap a tree inflated elsewhere. rootView must be a RelativeLayout and must contain
     * all 38 IDs below somewhere among its descendants.
     */
    @NonNull
    public static LayoutRecyclerFeedGenericExpandedBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labeled block, skipping the return at its end. The
        // code after the block is therefore reached only when a lookup failed, and id then holds
        // the ID of that lookup.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view. A tree missing
            // several views reports only the earliest one in this sequence.
            id = R.id.btn_expandedTileListItemCategory;
            // findChildViewById searches rootView's descendants and returns null when none has
            // this ID. The result is cast to the declared type at this assignment. A view of an
            // unrelated class at the ID therefore fails here with ClassCastException, not with the
            // missing-view message.
            ImageButton btnExpandedTileListItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandedTileListItemCategory == null) {
                break missingId;
            }

            id = R.id.btn_expandedTileListItemDelete;
            ImageView btnExpandedTileListItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandedTileListItemDelete == null) {
                break missingId;
            }

            id = R.id.btn_expandedTileListItemShared;
            ImageView btnExpandedTileListItemShared = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandedTileListItemShared == null) {
                break missingId;
            }

            id = R.id.dividerBelowBuyRemindLinearLayout;
            View dividerBelowBuyRemindLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerBelowBuyRemindLinearLayout == null) {
                break missingId;
            }

            // Example: if divider_third is absent, id was just set to R.id.divider_third, the
            // break happens here, and no lookup from feedRemindMeRelativeLayout onward ever runs.
            // The thrown message then names divider_third.
            id = R.id.divider_third;
            View dividerThird = ViewBindings.findChildViewById(rootView, id);
            if (dividerThird == null) {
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

            id = R.id.feedTimingTextView;
            TextView feedTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedTimingTextView == null) {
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

            // Must resolve to a ToggleButton. A plain Button at this ID fails the cast at this
            // assignment.
            id = R.id.footerUpvoteToggleButton;
            ToggleButton footerUpvoteToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (footerUpvoteToggleButton == null) {
                break missingId;
            }

            id = R.id.ll_comments;
            LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
            if (llComments == null) {
                break missingId;
            }

            id = R.id.ll_expandedTileDynamicContent;
            LinearLayout llExpandedTileDynamicContent = ViewBindings.findChildViewById(rootView, id);
            if (llExpandedTileDynamicContent == null) {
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

            id = R.id.rl_header_bottom;
            RelativeLayout rlHeaderBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderBottom == null) {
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

            id = R.id.tv_expandedTileListItemBoothName;
            TextView tvExpandedTileListItemBoothName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandedTileListItemBoothName == null) {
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

            id = R.id.tv_Shares;
            TextView tvShares = ViewBindings.findChildViewById(rootView, id);
            if (tvShares == null) {
                break missingId;
            }

            // Must resolve to a WeblinkView. A different view class at R.id.weblinkView fails the
            // cast here even though the ID exists.
            id = R.id.weblinkView;
            WeblinkView weblinkView = ViewBindings.findChildViewById(rootView, id);
            if (weblinkView == null) {
                break missingId;
            }

            // The last lookup. Reaching the line after this check means all 38 views were found.
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout happens only after every child lookup succeeds. A
            // tree that has all children but a different root class therefore fails here with
            // ClassCastException.
            return new LayoutRecyclerFeedGenericExpandedBinding((RelativeLayout) rootView,
                    btnExpandedTileListItemCategory, btnExpandedTileListItemDelete,
                    btnExpandedTileListItemShared, dividerBelowBuyRemindLinearLayout, dividerThird,
                    feedRemindMeRelativeLayout, feedRemindMeTextView, feedRemindedCountTextView,
                    feedTimingTextView, footerActionsContainer, footerCommentContentTextView,
                    footerCommentCountTextView, footerCommentImageButton,
                    footerCommentLinearLayout, footerUpvoteContentTextView,
                    footerUpvoteCountTextView, footerUpvoteLinearLayout, footerUpvoteToggleButton,
                    llComments, llExpandedTileDynamicContent, llShares, llSharesContainer, llUpvote,
                    rlHeaderBottom, rlHeaderSharedBy, rlHeaderTop, tvExpandedTileListItemBoothName,
                    tvExpandedTileListItemPostedByName, tvExpandedTileListItemPostedByNamePrefix,
                    tvExpandedTileListItemPostedDateTime, tvExpandedTileListItemSeenBy,
                    tvExpandedTileListItemSharedByName, tvExpandedTileListItemSharedByNamePrefix,
                    tvExpandedTileListItemShares, tvExpandedTileListItemText, tvShares,
                    weblinkView, youtubePlayerView);
        }
        // Each break is preceded by an assignment of an R.id constant to id, so id always names a
        // real resource here. getResourceName yields the full package:type/entry form, such as a
        // name ending in id/divider_third.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the fixed prefix followed by that name. A missing tv_Shares, for
        // example, produces a message ending in id/tv_Shares. Callers catching this exception get
        // no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
