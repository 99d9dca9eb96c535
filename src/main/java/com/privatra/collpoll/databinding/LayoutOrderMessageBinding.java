/*
 * Declares the order-message binding, which exposes one text view and has no bindable variables,
 * so its text can only be set through messageContentTextView. The inflate overloads inflate
 * R.layout.layout_order_message, and bind wraps a view already inflated from it. The overloads
 * without a component argument forward DataBindingUtil's default component.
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

public abstract class LayoutOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageContentTextView;

  protected LayoutOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageContentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContentTextView = messageContentTextView;
  }

  @NonNull
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderMessageBinding>inflateInternal(inflater, R.layout.layout_order_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<LayoutOrderMessageBinding>inflateInternal(inflater, R.layout.layout_order_message, null, false, component);
  }

  public static LayoutOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_order_message.
    return (LayoutOrderMessageBinding)bind(component, view, R.layout.layout_order_message);
  }
}
