/*
 * Declares the abstract data-binding holder for the resource-view layout, with four final view
 * references set once in the protected constructor. The inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass this layout's resource id to ViewDataBinding's inflateInternal or bind.
 * Instances can only come from a subclass, because the class is abstract.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutCollpollResourceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionContainer;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Subclasses pass in views they have already located, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutCollpollResourceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionContainer, ImageView imageIndicator,
      TextView mediaNameTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.imageIndicator = imageIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutCollpollResourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollpollResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root gets no layout parameters from a parent.
    return ViewDataBinding.<LayoutCollpollResourceViewBinding>inflateInternal(inflater, R.layout.layout_collpoll_resource_view, null, false, component);
  }

  @NonNull
  public static LayoutCollpollResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollpollResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated view as a child, and the binding still
    // covers the layout's own tree.
    return ViewDataBinding.<LayoutCollpollResourceViewBinding>inflateInternal(inflater, R.layout.layout_collpoll_resource_view, root, attachToRoot, component);
  }

  public static LayoutCollpollResourceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollpollResourceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast to this layout's holder
    // type.
    return (LayoutCollpollResourceViewBinding)bind(component, view, R.layout.layout_collpoll_resource_view);
  }
}
