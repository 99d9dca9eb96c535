/*
 * Holds typed references to nine views of the layout_recycler_discussion_comment layout: five
 * TextViews for the content, posted time, reply count, user name and upvote action, plus a
 * CircularImageView, two ImageViews and a LinearLayout image container. It also provides static
 * factories to inflate or bind the layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. When no component is given, the overloads use DataBindingUtil's default
 * component. The library then builds the concrete subclass, which supplies the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.privatra.collpoll.R;

public abstract class LayoutRecyclerDiscussionCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentContentTextView;

  @NonNull
  public final TextView commentPostedTimeTextView;

  @NonNull
  public final TextView commentReplyCountTextView;

  @NonNull
  public final TextView commentUserNameTextView;

  /**
   * Typed as the CircularImageView class from the circularimageview library, so the layout must
   * use that view class under this id or the subclass's cast fails.
   */
  @NonNull
  public final CircularImageView commentUserPicImageView;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView uploadedResourceImageView;

  @NonNull
  public final TextView upvoteActionTextView;

  /**
   * Five parameters share the TextView type and two share the ImageView type, so a subclass must
   * keep this exact order; a swap still compiles but puts, say, the reply count into the user name
   * field.
   */
  protected LayoutRecyclerDiscussionCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentContentTextView, TextView commentPostedTimeTextView, TextView commentReplyCountTextView,
      TextView commentUserNameTextView, CircularImageView commentUserPicImageView, ImageView expandIconImageView,
      LinearLayout imageContainer, ImageView uploadedResourceImageView, TextView upvoteActionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContentTextView = commentContentTextView;
    this.commentPostedTimeTextView = commentPostedTimeTextView;
    this.commentReplyCountTextView = commentReplyCountTextView;
    this.commentUserNameTextView = commentUserNameTextView;
    this.commentUserPicImageView = commentUserPicImageView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.uploadedResourceImageView = uploadedResourceImageView;
    this.upvoteActionTextView = upvoteActionTextView;
  }

  @NonNull
  public static LayoutRecyclerDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comment layout by id; attachToRoot decides whether the new root is added to the
    // given parent.
    return ViewDataBinding.<LayoutRecyclerDiscussionCommentBinding>inflateInternal(inflater, R.layout.layout_recycler_discussion_comment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached and without layout params from
    // a parent.
    return ViewDataBinding.<LayoutRecyclerDiscussionCommentBinding>inflateInternal(inflater, R.layout.layout_recycler_discussion_comment, null, false, component);
  }

  public static LayoutRecyclerDiscussionCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerDiscussionCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding to this type; the view passed in should be the root of
    // the comment layout.
    return (LayoutRecyclerDiscussionCommentBinding)bind(component, view, R.layout.layout_recycler_discussion_comment);
  }
}
