/*
 * Declares the binding for the transport-option layout. It exposes a pickup TextView and a route
 * TextView as final fields, assigned once by a subclass constructor. Each static inflate and bind
 * overload resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_transport_option. Overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class FragmentTransportOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView transportPickupTextView;

  @NonNull
  public final TextView transportRouteTextView;

  /**
   * Both parameters are TextViews, so swapping their order in a subclass call would compile but
   * bind the wrong views.
   */
  protected FragmentTransportOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView transportPickupTextView, TextView transportRouteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportPickupTextView = transportPickupTextView;
    this.transportRouteTextView = transportRouteTextView;
  }

  @NonNull
  public static FragmentTransportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. Otherwise root only supplies layout parameters and
    // may be null.
    return ViewDataBinding.<FragmentTransportOptionBinding>inflateInternal(inflater, R.layout.fragment_transport_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<FragmentTransportOptionBinding>inflateInternal(inflater, R.layout.fragment_transport_option, null, false, component);
  }

  public static FragmentTransportOptionBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies the view's layout, and the result is cast to this type.
    return (FragmentTransportOptionBinding)bind(component, view, R.layout.fragment_transport_option);
  }
}
