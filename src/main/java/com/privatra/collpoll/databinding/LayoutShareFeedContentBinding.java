/*
 * Wraps an inflated share-feed content layout whose root is a CardView. It holds a typed reference
 * to each named child view, so callers can fill in the post's title, text, author, sharing
 * details, attachments, web link and YouTube player without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child by resource id and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Fields never change after construction.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;
import com.privatra.collpoll.postmanagement.share.attachments.WeblinkView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Every field is final and non-null once construction succeeds, so callers can use any of them
 * without checks; the class changes none of the views itself.
 */
public final class LayoutShareFeedContentBinding implements ViewBinding {
  /**
   * Private backing for getRoot, typed as CardView so callers get the concrete type without
   * casting.
   */
  @NonNull
  private final CardView root;

  /**
   * Not found by a child lookup: bind passes the root view itself here, so this field and getRoot
   * always return the same instance.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView feedAcknowledgmentTextView;

  @NonNull
  public final TextView feedAttachmentCountTextView;

  @NonNull
  public final LinearLayout feedAttachmentLinearLayout;

  @NonNull
  public final TextView feedBoothNameTextView;

  @NonNull
  public final LinearLayout feedContentContainer;

  @NonNull
  public final TextView feedContentMoreTextView;

  @NonNull
  public final TextView feedContentTextView;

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
  public final TextView feedRemindMeTextView;

  @NonNull
  public final TextView feedSharedByPrefixTextView;

  @NonNull
  public final RelativeLayout feedSharedByRelativeLayout;

  @NonNull
  public final TextView feedSharedByTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View feedSharedWithDivider;

  @NonNull
  public final LinearLayout feedSharedWithLinearLayout;

  @NonNull
  public final TextView feedSharedWithTextView;

  @NonNull
  public final TextView feedTimingTextView;

  @NonNull
  public final TextView feedTitleTextView;

  @NonNull
  public final WeblinkView weblinkView;

  /**
   * Looked up under the id youtube_player_view, whose name differs from this field's; renaming
   * either side means updating the lookup in bind to match.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which has already made sure every argument was
   * found; the constructor only stores them and does no checking of its own.
   */
  private LayoutShareFeedContentBinding(@NonNull CardView root, @NonNull CardView cardView,
      @NonNull TextView feedAcknowledgmentTextView,
      @NonNull TextView feedAttachmentCountTextView,
      @NonNull LinearLayout feedAttachmentLinearLayout, @NonNull TextView feedBoothNameTextView,
      @NonNull LinearLayout feedContentContainer, @NonNull TextView feedContentMoreTextView,
      @NonNull TextView feedContentTextView,
      @NonNull RoundedCornerImageView feedIconRoundedCornerImageView,
      @NonNull FrameLayout feedImageFrameLayout, @NonNull TextView feedPostedByPrefixTextView,
      @NonNull RelativeLayout feedPostedByRelativeLayout, @NonNull TextView feedPostedByTextView,
      @NonNull TextView feedPostedTimeTextView, @NonNull TextView feedRemindMeTextView,
      @NonNull TextView feedSharedByPrefixTextView,
      @NonNull RelativeLayout feedSharedByRelativeLayout, @NonNull TextView feedSharedByTextView,
      @NonNull View feedSharedWithDivider, @NonNull LinearLayout feedSharedWithLinearLayout,
      @NonNull TextView feedSharedWithTextView, @NonNull TextView feedTimingTextView,
      @NonNull TextView feedTitleTextView, @NonNull WeblinkView weblinkView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.root = root;
    this.cardView = cardView;
    this.feedAcknowledgmentTextView = feedAcknowledgmentTextView;
    this.feedAttachmentCountTextView = feedAttachmentCountTextView;
    this.feedAttachmentLinearLayout = feedAttachmentLinearLayout;
    this.feedBoothNameTextView = feedBoothNameTextView;
    this.feedContentContainer = feedContentContainer;
    this.feedContentMoreTextView = feedContentMoreTextView;
    this.feedContentTextView = feedContentTextView;
    this.feedIconRoundedCornerImageView = feedIconRoundedCornerImageView;
    this.feedImageFrameLayout = feedImageFrameLayout;
    this.feedPostedByPrefixTextView = feedPostedByPrefixTextView;
    this.feedPostedByRelativeLayout = feedPostedByRelativeLayout;
    this.feedPostedByTextView = feedPostedByTextView;
    this.feedPostedTimeTextView = feedPostedTimeTextView;
    this.feedRemindMeTextView = feedRemindMeTextView;
    this.feedSharedByPrefixTextView = feedSharedByPrefixTextView;
    this.feedSharedByRelativeLayout = feedSharedByRelativeLayout;
    this.feedSharedByTextView = feedSharedByTextView;
    this.feedSharedWithDivider = feedSharedWithDivider;
    this.feedSharedWithLinearLayout = feedSharedWithLinearLayout;
    this.feedSharedWithTextView = feedSharedWithTextView;
    this.feedTimingTextView = feedTimingTextView;
    this.feedTitleTextView = feedTitleTextView;
    this.weblinkView = weblinkView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Satisfies ViewBinding by returning the layout root, which is the view to attach to a parent or
   * set as content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back unattached and without layout
   * params taken from a container.
   */
  @NonNull
  public static LayoutShareFeedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFeedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_share_feed_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // view is added after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent, and ClassCastException when
   * rootView is not a CardView or a found child has a different type than its field.
   */
  @NonNull
  public static LayoutShareFeedContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child is present.
      CardView cardView = (CardView) rootView;

      // Lookups follow the field order. For example, if feedBoothNameTextView is absent, the first
      // three lookups succeed, id is set to R.id.feedBoothNameTextView, and the break skips every
      // later lookup.
      id = R.id.feedAcknowledgmentTextView;
      TextView feedAcknowledgmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAcknowledgmentTextView == null) {
        break missingId;
      }

      id = R.id.feedAttachmentCountTextView;
      TextView feedAttachmentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentCountTextView == null) {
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

      id = R.id.feedRemindMeTextView;
      TextView feedRemindMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedRemindMeTextView == null) {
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

      id = R.id.feedTimingTextView;
      TextView feedTimingTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedTimingTextView == null) {
        break missingId;
      }

      id = R.id.feedTitleTextView;
      TextView feedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleTextView == null) {
        break missingId;
      }

      id = R.id.weblinkView;
      WeblinkView weblinkView = ViewBindings.findChildViewById(rootView, id);
      if (weblinkView == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after this one succeeds too.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so root and cardView refer to one object.
      return new LayoutShareFeedContentBinding((CardView) rootView, cardView,
          feedAcknowledgmentTextView, feedAttachmentCountTextView, feedAttachmentLinearLayout,
          feedBoothNameTextView, feedContentContainer, feedContentMoreTextView, feedContentTextView,
          feedIconRoundedCornerImageView, feedImageFrameLayout, feedPostedByPrefixTextView,
          feedPostedByRelativeLayout, feedPostedByTextView, feedPostedTimeTextView,
          feedRemindMeTextView, feedSharedByPrefixTextView, feedSharedByRelativeLayout,
          feedSharedByTextView, feedSharedWithDivider, feedSharedWithLinearLayout,
          feedSharedWithTextView, feedTimingTextView, feedTitleTextView, weblinkView,
          youtubePlayerView);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its full
    // resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
