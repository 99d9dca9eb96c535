/*
 * Exposes the own-message layout as final fields: the nested media container binding plus the
 * message content and time TextViews, with static factories for
 * R.layout.layout_template_own_message. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate through
 * inflateInternal or fetch a view's binding through ViewDataBinding.bind.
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

public abstract class LayoutTemplateOwnMessageBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a view, so the media views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutDmMediaContainerBinding mediaContainer;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView messageTimeTextView;

  protected LayoutTemplateOwnMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDmMediaContainerBinding mediaContainer, TextView messageContentTextView, TextView messageTimeTextView) {
    // The parent constructor must run before the fields are assigned; each is final and set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.messageContentTextView = messageContentTextView;
    this.messageTimeTextView = messageTimeTextView;
  }

  @NonNull
  public static LayoutTemplateOwnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTemplateOwnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach choice and returns the typed binding for the new
    // layout.
    return ViewDataBinding.<LayoutTemplateOwnMessageBinding>inflateInternal(inflater, R.layout.layout_template_own_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTemplateOwnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTemplateOwnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTemplateOwnMessageBinding>inflateInternal(inflater, R.layout.layout_template_own_message, null, false, component);
  }

  public static LayoutTemplateOwnMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTemplateOwnMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to this view under the own-message layout id, cast to this type.
    return (LayoutTemplateOwnMessageBinding)bind(component, view, R.layout.layout_template_own_message);
  }
}
