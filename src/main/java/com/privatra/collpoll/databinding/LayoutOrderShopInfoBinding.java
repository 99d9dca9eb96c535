/*
 * Declares the shared base for the order shop-info layout: six view references filled by the
 * generated subclass, plus two bindable strings, key and value, that the subclass writes into text
 * views. Each static inflate or bind overload ends in a ViewDataBinding call with the
 * layout_order_shop_info resource id. The overloads without a component argument supply
 * DataBindingUtil's default component. Callers get an instance from these factories, then call
 * setKey and setValue, whose subclass bodies record the change and schedule a rebind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOrderShopInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView descriptionTextView;
  @NonNull
  public final RelativeLayout orderStatusContainer;
  @NonNull
  public final ImageView orderStatusImageView;
  @NonNull
  public final TextView orderStatusTextView;
  @NonNull
  public final LinearLayout qrCodeContainer;
  @NonNull
  public final ImageView qrCodeImageView;
  /**
   * Kept here so getKey can read it; only the subclass setter assigns it.
   */
  @Bindable
  protected String mKey;
  @Bindable
  protected String mValue;

  protected LayoutOrderShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , TextView descriptionTextView
                                       , RelativeLayout orderStatusContainer
                                       , ImageView orderStatusImageView
                                       , TextView orderStatusTextView
                                       , LinearLayout qrCodeContainer
                                       , ImageView qrCodeImageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.orderStatusContainer = orderStatusContainer;
    this.orderStatusImageView = orderStatusImageView;
    this.orderStatusTextView = orderStatusTextView;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImageView = qrCodeImageView;
  }

  @NonNull
  public static LayoutOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must add to
    // a parent itself.
    return (LayoutOrderShopInfoBinding) inflateInternal(inflater, R.layout.layout_order_shop_info, null, false, component);
  }

  @NonNull
  public static LayoutOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutOrderShopInfoBinding) inflateInternal(inflater, R.layout.layout_order_shop_info, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutOrderShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for layout_order_shop_info being this class.
    return (LayoutOrderShopInfoBinding)bind(component, view, R.layout.layout_order_shop_info);
  }
  @Nullable
  public String getKey() {return mKey;}

  @Nullable
  public String getValue() {return mValue;}

  /**
   * Abstract so the subclass can pair the field write with its dirty bit and a rebind request.
   */
  public abstract void setValue( @Nullable String Value);

  public abstract void setKey( @Nullable String Key);
}
