/*
 * Gives typed access to the single lastSyncTextView in the option answer sync row, and creates or
 * attaches that layout through data binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with layout_recycler_option_answer_sync, and bind wraps an
 * already inflated tree.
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

import com.privatra.collpoll.R;

/**
 * Abstract, so the concrete subclass resolves the text view and hands it to this constructor.
 */
public abstract class LayoutRecyclerOptionAnswerSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastSyncTextView;

  /**
   * The single view parameter is stored in a final field, so it cannot be swapped after
   * construction.
   */
  protected LayoutRecyclerOptionAnswerSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lastSyncTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSyncTextView = lastSyncTextView;
  }

  /**
   * Uses the default component. Passing attachToRoot false leaves adding the view to the caller,
   * and root then supplies only layout parameters.
   */
  @NonNull
  public static LayoutRecyclerOptionAnswerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the layout resource, so each overload inflates the same file.
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAnswerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAnswerSyncBinding>inflateInternal(inflater, R.layout.layout_recycler_option_answer_sync, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static LayoutRecyclerOptionAnswerSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAnswerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAnswerSyncBinding>inflateInternal(inflater, R.layout.layout_recycler_option_answer_sync, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from layout_recycler_option_answer_sync.
   */
  public static LayoutRecyclerOptionAnswerSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerOptionAnswerSyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecyclerOptionAnswerSyncBinding)bind(component, view, R.layout.layout_recycler_option_answer_sync);
  }
}
