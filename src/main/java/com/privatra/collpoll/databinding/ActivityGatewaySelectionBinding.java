/*
 * Declares the gateway selection screen's binding, which holds only the FrameLayout parent
 * container and no variables. The factory methods pass the layout id to ViewDataBinding's
 * inflateInternal or bind, using DataBindingUtil's default component when none is given. The
 * concrete binding for the layout is built from there.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityGatewaySelectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * The container view arrives already located in the inflated tree; the subclass passes zero
   * observed fields.
   */
  protected ActivityGatewaySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityGatewaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned views are detached until the caller places them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatewaySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGatewaySelectionBinding>inflateInternal(inflater, R.layout.activity_gateway_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGatewaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGatewaySelectionBinding>inflateInternal(inflater, R.layout.activity_gateway_selection, null, false, component);
  }

  @Deprecated
  public static ActivityGatewaySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the concrete binding is
    // chosen by the layout id.
    return (ActivityGatewaySelectionBinding)bind(component, view, R.layout.activity_gateway_selection);
  }
}
