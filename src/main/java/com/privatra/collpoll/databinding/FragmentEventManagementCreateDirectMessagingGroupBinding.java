/*
 * Wraps the layout that creates a direct messaging group, whose only tracked element is an
 * included conversation history layout, exposed as its own binding. Every factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_event_management_create_direct_messaging_group. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 * FragmentEventManagementCreateDirectMessagingGroupBindingImpl supplies the field through the
 * protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentEventManagementCreateDirectMessagingGroupBinding extends ViewDataBinding {
  /**
   * This is a binding of another layout, not a raw view, so callers reach the conversation history
   * views through its own fields.
   */
  @NonNull
  public final FragmentConversationHistoryBinding conversationHistoryLayout;

  /**
   * The subclass passes 1 as the field count, for the single included binding it observes.
   */
  protected FragmentEventManagementCreateDirectMessagingGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentConversationHistoryBinding conversationHistoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationHistoryLayout = conversationHistoryLayout;
  }

  /**
   * This uses the default component. attachToRoot decides whether the inflated view is added to
   * root or root only lends layout parameters.
   */
  @NonNull
  public static FragmentEventManagementCreateDirectMessagingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed and is passed through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentEventManagementCreateDirectMessagingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementCreateDirectMessagingGroupBinding>inflateInternal(inflater, R.layout.fragment_event_management_create_direct_messaging_group, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, leaving the view detached.
   */
  @NonNull
  public static FragmentEventManagementCreateDirectMessagingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventManagementCreateDirectMessagingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventManagementCreateDirectMessagingGroupBinding>inflateInternal(inflater, R.layout.fragment_event_management_create_direct_messaging_group, null, false, component);
  }

  /**
   * The view must already have been inflated from this layout.
   */
  public static FragmentEventManagementCreateDirectMessagingGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventManagementCreateDirectMessagingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned by bind is cast to this type.
    return (FragmentEventManagementCreateDirectMessagingGroupBinding)bind(component, view, R.layout.fragment_event_management_create_direct_messaging_group);
  }
}
