/*
 * Holds typed references to three views of the cart shop info layout, plus two bindable strings,
 * key and value, that fill its text. Callers get an instance from inflate or bind, which look up
 * the layout resource through the data binding library and return the concrete subclass. That
 * subclass implements the abstract setters and writes the strings into the views. The getters only
 * read the protected fields those setters assign.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutCartShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final VendorPhotoNetworkImageView vendorIconImageView;

  /**
   * Last value passed to setKey. It is protected so the subclass can assign it and read it back
   * when it binds.
   */
  @Bindable
  protected String mKey;

  @Bindable
  protected String mValue;

  /**
   * The subclass passes in the views it found in the inflated tree. The three view fields are
   * final, so they are fixed for the life of the binding.
   */
  protected LayoutCartShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, LinearLayout parentContainer, VendorPhotoNetworkImageView vendorIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.parentContainer = parentContainer;
    this.vendorIconImageView = vendorIconImageView;
  }

  /**
   * The subclass stores the key, marks it dirty and schedules a rebind. The text therefore changes
   * on a later pass, not inside this call.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static LayoutCartShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartShopInfoBinding>inflateInternal(inflater, R.layout.layout_cart_shop_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<LayoutCartShopInfoBinding>inflateInternal(inflater, R.layout.layout_cart_shop_info, null, false, component);
  }

  public static LayoutCartShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a tree inflated from this layout, so the library
    // returns a binding of this type for the cast.
    return (LayoutCartShopInfoBinding)bind(component, view, R.layout.layout_cart_shop_info);
  }
}
