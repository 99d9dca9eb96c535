/*
 * Holds typed references to sixteen views of the layout_recycler_discussion_header layout and
 * provides static factories that inflate or attach it. The views are eleven TextViews for details
 * such as name, type, description, creator, dates, counts and the upvote action, three
 * LinearLayout containers and two ImageViews. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms use DataBindingUtil's default component, and the data
 * binding library builds the concrete subclass that supplies the views in constructor order.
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

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerDiscussionHeaderBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so closeDateContainer can be shown or hidden as a group apart from
   * the closeDatePrefixTextView and closeDateTextView labels.
   */
  @NonNull
  public final LinearLayout closeDateContainer;

  @NonNull
  public final TextView closeDatePrefixTextView;

  @NonNull
  public final TextView closeDateTextView;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final TextView createdAtTextView;

  @NonNull
  public final LinearLayout createdByContainer;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView discussionNameTextView;

  @NonNull
  public final TextView discussionTypeTextView;

  /**
   * Shares its name and type with the field in the comment binding, but it refers to a view in the
   * header layout, not the same view.
   */
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView uploadedResourceImageView;

  @NonNull
  public final TextView upvoteActionTextView;

  @NonNull
  public final TextView upvotesTextView;

  @NonNull
  public final TextView viewsTextView;

  /**
   * Eleven parameters share the TextView type, and the containers share LinearLayout, so a
   * subclass must follow this alphabetical field order exactly; a swap compiles but, for example,
   * shows the view count in the upvotes label.
   */
  protected LayoutRecyclerDiscussionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeDateContainer, TextView closeDatePrefixTextView, TextView closeDateTextView,
      TextView commentsTextView, TextView createdAtTextView, LinearLayout createdByContainer,
      TextView createdByTextView, TextView descriptionTextView, TextView discussionNameTextView,
      TextView discussionTypeTextView, ImageView expandIconImageView, LinearLayout imageContainer,
      ImageView uploadedResourceImageView, TextView upvoteActionTextView, TextView upvotesTextView,
      TextView viewsTextView) {
    // The fields are final and set only here, so they hold the views found when this binding was
    // created.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDateContainer = closeDateContainer;
    this.closeDatePrefixTextView = closeDatePrefixTextView;
    this.closeDateTextView = closeDateTextView;
    this.commentsTextView = commentsTextView;
    this.createdAtTextView = createdAtTextView;
    this.createdByContainer = createdByContainer;
    this.createdByTextView = createdByTextView;
    this.descriptionTextView = descriptionTextView;
    this.discussionNameTextView = discussionNameTextView;
    this.discussionTypeTextView = discussionTypeTextView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.uploadedResourceImageView = uploadedResourceImageView;
    this.upvoteActionTextView = upvoteActionTextView;
    this.upvotesTextView = upvotesTextView;
    this.viewsTextView = viewsTextView;
  }

  @NonNull
  public static LayoutRecyclerDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout by id; attachToRoot decides whether the root is added to the
    // given parent.
    return ViewDataBinding.<LayoutRecyclerDiscussionHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_discussion_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without layout params from
    // a parent.
    return ViewDataBinding.<LayoutRecyclerDiscussionHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_discussion_header, null, false, component);
  }

  public static LayoutRecyclerDiscussionHeaderBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in should be the root of the header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerDiscussionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding down to this type.
    return (LayoutRecyclerDiscussionHeaderBinding)bind(component, view, R.layout.layout_recycler_discussion_header);
  }
}
