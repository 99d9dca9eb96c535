/*
 * Declares the data-binding type for the conversation history screen, exposing its recycler list,
 * swipe-refresh layout, error text and loading animation as final fields set once by the protected
 * constructor. The static inflate and bind methods pass the layout id
 * fragment_conversation_history to the data binding library, which chooses the concrete subclass.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class FragmentConversationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conversationListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout conversationListSwipeRefreshLayout;

  @NonNull
  public final TextView errorTextView;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must use that class for this view.
   */
  @NonNull
  public final LottieAnimationView loadingAnimationView;

  /**
   * The subclass's observed-field count is passed through to ViewDataBinding before the view
   * fields are stored.
   */
  protected FragmentConversationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView conversationListRecyclerView,
      SwipeRefreshLayout conversationListSwipeRefreshLayout, TextView errorTextView,
      LottieAnimationView loadingAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationListRecyclerView = conversationListRecyclerView;
    this.conversationListSwipeRefreshLayout = conversationListSwipeRefreshLayout;
    this.errorTextView = errorTextView;
    this.loadingAnimationView = loadingAnimationView;
  }

  @NonNull
  public static FragmentConversationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentConversationHistoryBinding>inflateInternal(inflater, R.layout.fragment_conversation_history, null, false, component);
  }

  @NonNull
  public static FragmentConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentConversationHistoryBinding>inflateInternal(inflater, R.layout.fragment_conversation_history, root, attachToRoot, component);
  }

  public static FragmentConversationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class registered for the layout id and binds it to the
    // existing view; the cast narrows the result.
    return (FragmentConversationHistoryBinding)bind(component, view, R.layout.fragment_conversation_history);
  }
}
