/*
 * Declares the data-binding class for the discussion list item layout, with fifteen final view
 * fields: a card, header, name and type texts, close-date and created-by containers with their
 * texts, a created-at text, an actions container, and upvote, comment and view count texts. Being
 * abstract, it is never built directly. Its static inflate and bind methods go through
 * ViewDataBinding, which produces the concrete binding for R.layout.discussion_list_item. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class DiscussionListItemBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout actionsContainer;

  /**
   * Root of the layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final CardView cardView;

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
  public final RelativeLayout createdByContainer;

  @NonNull
  public final TextView createdByPrefixTextView;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final TextView discussionNameTextView;

  @NonNull
  public final TextView discussionTypeTextView;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView upvotesTextView;

  @NonNull
  public final TextView viewsTextView;

  /**
   * Protected and called only by subclasses. _localFieldCount is the number of observable fields
   * the subclass tracks and is passed straight to ViewDataBinding.
   */
  protected DiscussionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionsContainer, CardView cardView, LinearLayout closeDateContainer,
      TextView closeDatePrefixTextView, TextView closeDateTextView, TextView commentsTextView,
      TextView createdAtTextView, RelativeLayout createdByContainer,
      TextView createdByPrefixTextView, TextView createdByTextView, TextView discussionNameTextView,
      TextView discussionTypeTextView, RelativeLayout headerRelativeLayout,
      TextView upvotesTextView, TextView viewsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.cardView = cardView;
    this.closeDateContainer = closeDateContainer;
    this.closeDatePrefixTextView = closeDatePrefixTextView;
    this.closeDateTextView = closeDateTextView;
    this.commentsTextView = commentsTextView;
    this.createdAtTextView = createdAtTextView;
    this.createdByContainer = createdByContainer;
    this.createdByPrefixTextView = createdByPrefixTextView;
    this.createdByTextView = createdByTextView;
    this.discussionNameTextView = discussionNameTextView;
    this.discussionTypeTextView = discussionTypeTextView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.upvotesTextView = upvotesTextView;
    this.viewsTextView = viewsTextView;
  }

  @NonNull
  public static DiscussionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component held by
    // DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view. The view must come from discussion_list_item, since that
   * layout id is what the lookup uses.
   */
  public static DiscussionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscussionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step. The null root and false mean
    // the result is not attached anywhere.
    return ViewDataBinding.<DiscussionListItemBinding>inflateInternal(inflater, R.layout.discussion_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static DiscussionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscussionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same path with a parent: when attachToRoot is true, the inflater adds the view to root
    // itself.
    return ViewDataBinding.<DiscussionListItemBinding>inflateInternal(inflater, R.layout.discussion_list_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static DiscussionListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, and the cast narrows it to
    // this class.
    return (DiscussionListItemBinding)bind(bindingComponent, view, R.layout.discussion_list_item);
  }
}
