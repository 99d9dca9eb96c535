/*
 * Declares the binding for layout_gateway_header. It exposes thirteen views as public non-null
 * final fields: containers and text views for the amount, per-unit amount, quantity and message,
 * plus the academic fee and details layouts and a CardView. The constructor sets the fields once,
 * and they are never reassigned. The class declares no bindable variables, so whoever holds the
 * binding fills the views. Every static inflate and bind overload resolves to ViewDataBinding
 * inflateInternal or bind with layout_gateway_header, using DataBindingUtil's default component
 * when the caller supplies none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGatewayHeaderBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so a binding keeps the same view objects for its
   * whole life.
   */
  @NonNull
  public final LinearLayout academicFeeContainer;

  @NonNull
  public final RelativeLayout amountPerUnitContainer;

  @NonNull
  public final TextView amountPerUnitTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final CardView headerCardView;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView prefixMessageTextView;

  @NonNull
  public final TextView prefixPerUnitTextView;

  @NonNull
  public final TextView prefixQuantityTextView;

  @NonNull
  public final RelativeLayout quantityContainer;

  @NonNull
  public final TextView quantityTextView;

  /**
   * A subclass must pass its bound views in exactly this parameter order; several share a type, so
   * a swap would still compile but point fields at the wrong views.
   */
  protected LayoutGatewayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout academicFeeContainer, RelativeLayout amountPerUnitContainer,
      TextView amountPerUnitTextView, TextView amountTextView, LinearLayout detailsContainer,
      CardView headerCardView, RelativeLayout messageContainer, TextView messageTextView,
      TextView prefixMessageTextView, TextView prefixPerUnitTextView,
      TextView prefixQuantityTextView, RelativeLayout quantityContainer,
      TextView quantityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.academicFeeContainer = academicFeeContainer;
    this.amountPerUnitContainer = amountPerUnitContainer;
    this.amountPerUnitTextView = amountPerUnitTextView;
    this.amountTextView = amountTextView;
    this.detailsContainer = detailsContainer;
    this.headerCardView = headerCardView;
    this.messageContainer = messageContainer;
    this.messageTextView = messageTextView;
    this.prefixMessageTextView = prefixMessageTextView;
    this.prefixPerUnitTextView = prefixPerUnitTextView;
    this.prefixQuantityTextView = prefixQuantityTextView;
    this.quantityContainer = quantityContainer;
    this.quantityTextView = quantityTextView;
  }

  @NonNull
  public static LayoutGatewayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated header is added to root at once; when false, root
    // only supplies layout parameters.
    return (LayoutGatewayHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGatewayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and the caller must add it.
    return (LayoutGatewayHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_header, null, false, component);
  }

  public static LayoutGatewayHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGatewayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of layout_gateway_header.
    return (LayoutGatewayHeaderBinding)bind(component, view, R.layout.layout_gateway_header);
  }
}
