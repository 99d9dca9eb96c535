/*
 * Holds typed references to four views of the feedback sessions layout: an error container with
 * its image, a sessions list, and the swipe-refresh layout the subclass takes from slot 0. It has
 * no bindable variables, so it serves only to reach views. inflate builds the tree from
 * R.layout.activity_feedback_sessions and bind wraps an existing one. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityFeedbackSessionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final SwipeRefreshLayout feedbackSessionsSwipeRefreshLayout;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  /**
   * Stores the views exactly as passed; the subclass supplies them positionally in this parameter
   * order.
   */
  protected ActivityFeedbackSessionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorContainer, ImageView errorImageView,
      SwipeRefreshLayout feedbackSessionsSwipeRefreshLayout, RecyclerView sessionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.feedbackSessionsSwipeRefreshLayout = feedbackSessionsSwipeRefreshLayout;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters reach the root.
   */
  @NonNull
  public static ActivityFeedbackSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters; attachToRoot decides whether the tree is also added to
   * it.
   */
  @NonNull
  public static ActivityFeedbackSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feedback_sessions and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<ActivityFeedbackSessionsBinding>inflateInternal(inflater, R.layout.activity_feedback_sessions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackSessionsBinding>inflateInternal(inflater, R.layout.activity_feedback_sessions, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one.
   */
  public static ActivityFeedbackSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackSessionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from activity_feedback_sessions.
    return (ActivityFeedbackSessionsBinding)bind(component, view, R.layout.activity_feedback_sessions);
  }
}
