/*
 * Exposes the received-message layout as final fields: the nested media container binding and the
 * content, time and sender name TextViews, with static factories for
 * R.layout.layout_template_received_message. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind.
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

public abstract class LayoutTemplateReceivedMessageBinding extends ViewDataBinding {
  /**
   * Holds the included media layout's binding, not a view; its own fields give access to the media
   * views.
   */
  @NonNull
  public final LayoutDmMediaContainerBinding mediaContainer;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView messageTimeTextView;

  @NonNull
  public final TextView senderNameTextView;

  /**
   * Argument order after _localFieldCount matches the order the subclass passes slots 1 to 4.
   */
  protected LayoutTemplateReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDmMediaContainerBinding mediaContainer, TextView messageContentTextView, TextView messageTimeTextView,
      TextView senderNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.messageContentTextView = messageContentTextView;
    this.messageTimeTextView = messageTimeTextView;
    this.senderNameTextView = senderNameTextView;
  }

  @NonNull
  public static LayoutTemplateReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without attaching, the parent only provides layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTemplateReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTemplateReceivedMessageBinding>inflateInternal(inflater, R.layout.layout_template_received_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTemplateReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTemplateReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the new view is returned detached.
    return ViewDataBinding.<LayoutTemplateReceivedMessageBinding>inflateInternal(inflater, R.layout.layout_template_received_message, null, false, component);
  }

  public static LayoutTemplateReceivedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTemplateReceivedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this view under the received-message layout id and casts it.
    return (LayoutTemplateReceivedMessageBinding)bind(component, view, R.layout.layout_template_received_message);
  }
}
