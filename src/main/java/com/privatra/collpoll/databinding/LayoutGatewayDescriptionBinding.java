/*
 * Declares the binding for layout_gateway_description. It exposes a public reference to the
 * LinearLayout root plus title and description strings marked @Bindable. The getters read the
 * protected fields directly, while the abstract setters are implemented by
 * LayoutGatewayDescriptionBindingImpl, which also schedules the rebind. Every static inflate and
 * bind overload ends in ViewDataBinding inflateInternal or bind with this layout resource. When
 * the caller gives no DataBindingComponent, the default one is filled in.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGatewayDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentContainer;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  protected LayoutGatewayDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutGatewayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root at once; when false, root only
    // supplies layout parameters.
    return (LayoutGatewayDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGatewayDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it.
    return (LayoutGatewayDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_description, null, false, component);
  }

  public static LayoutGatewayDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGatewayDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of layout_gateway_description.
    return (LayoutGatewayDescriptionBinding)bind(component, view, R.layout.layout_gateway_description);
  }
}
