/*
 * Finds the four views that the conversation list fragment declares with @BindView and assigns
 * them to its fields. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type. unbind clears the fields again, and the fragment calls it from onDestroyView.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    target.loadingAnimationView = Utils.findRequiredViewAsType(source, R.id.loadingAnimationView, "field 'loadingAnimationView'", LottieAnimationView.class);
    target.conversationListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.conversationListSwipeRefreshLayout, "field 'conversationListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.conversationListRecyclerView = Utils.findRequiredViewAsType(source, R.id.conversationListRecyclerView, "field 'conversationListRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
  }

  /**
   * Works once per binding. The target is cleared first, so a second call throws
   * IllegalStateException. Nulling the fields drops the references to the destroyed view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingAnimationView = null;
    target.conversationListSwipeRefreshLayout = null;
    target.conversationListRecyclerView = null;
    target.errorTextView = null;
  }
}
