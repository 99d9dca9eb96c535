/*
 * Declares the binding for layout_gateway_entry: a MaterialCardView root holding name and error
 * TextViews and indicator and logo ImageViews, all exposed as public non-null fields. It has no
 * bindable variables, so callers set the views' content themselves. The inflate overloads pass
 * layout_gateway_entry to ViewDataBinding inflateInternal, and the bind overloads pass it to the
 * inherited bind. Each fills in DataBindingUtil's default component when none is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutGatewayEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView gatewayErrorTextView;

  @NonNull
  public final TextView gatewayNameTextView;

  @NonNull
  public final MaterialCardView gatewayParentContainer;

  @NonNull
  public final ImageView indicatorImageView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Stores the views in the given order; LayoutGatewayEntryBindingImpl supplies them from bindings
   * array indices 3, 2, 0, 1 and 4.
   */
  protected LayoutGatewayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gatewayErrorTextView, TextView gatewayNameTextView,
      MaterialCardView gatewayParentContainer, ImageView indicatorImageView,
      ImageView logoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatewayErrorTextView = gatewayErrorTextView;
    this.gatewayNameTextView = gatewayNameTextView;
    this.gatewayParentContainer = gatewayParentContainer;
    this.indicatorImageView = indicatorImageView;
    this.logoImageView = logoImageView;
  }

  @NonNull
  public static LayoutGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root at once; when false, root only
    // supplies layout parameters.
    return (LayoutGatewayEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGatewayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached card, so the caller must add it to a parent.
    return (LayoutGatewayEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_entry, null, false, component);
  }

  public static LayoutGatewayEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGatewayEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root card view of layout_gateway_entry.
    return (LayoutGatewayEntryBinding)bind(component, view, R.layout.layout_gateway_entry);
  }
}
