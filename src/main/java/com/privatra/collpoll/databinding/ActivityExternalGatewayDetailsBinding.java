/*
 * Typed handle for the external gateway details layout. Besides a RelativeLayout and two text
 * views, it exposes two fields typed as other binding classes rather than views. All factories
 * call the data-binding library with R.layout.activity_external_gateway_details. The generated
 * subclass the library returns assigns the fields through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityExternalGatewayDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout detailsContainer;

  /**
   * Typed as another binding class, not a view, so the views it covers are reached through that
   * object.
   */
  @NonNull
  public final LayoutGatewayDescriptionBinding gatewayDetailsContainer;

  /**
   * A second nested binding like gatewayDetailsContainer, but of a different binding class.
   */
  @NonNull
  public final LayoutExternalGatewayBinding gatewayHeaderContainer;

  @NonNull
  public final TextView noDataFoundTextView;

  @NonNull
  public final TextView payAmountTextView;

  /**
   * Both nested bindings are received already built, next to the plain views.
   */
  protected ActivityExternalGatewayDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout detailsContainer,
      LayoutGatewayDescriptionBinding gatewayDetailsContainer,
      LayoutExternalGatewayBinding gatewayHeaderContainer, TextView noDataFoundTextView,
      TextView payAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsContainer = detailsContainer;
    this.gatewayDetailsContainer = gatewayDetailsContainer;
    this.gatewayHeaderContainer = gatewayHeaderContainer;
    this.noDataFoundTextView = noDataFoundTextView;
    this.payAmountTextView = payAmountTextView;
  }

  /**
   * Wraps an inflated view of this layout using the app-wide default component.
   */
  public static ActivityExternalGatewayDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExternalGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalGatewayDetailsBinding>inflateInternal(inflater, R.layout.activity_external_gateway_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExternalGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot unchanged to the library's inflation of this layout.
    return ViewDataBinding.<ActivityExternalGatewayDetailsBinding>inflateInternal(inflater, R.layout.activity_external_gateway_details, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityExternalGatewayDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding, which is cast here to this type.
    return (ActivityExternalGatewayDetailsBinding)bind(component, view, R.layout.activity_external_gateway_details);
  }
}
