/*
 * Declares the data-binding contract for a shop search row: four view handles plus two bindable
 * strings, key and value. Subclasses implement setKey and setValue, which store the string and
 * schedule the views to be updated. The inflate overloads fill in the default binding component
 * and all resolve to inflateInternal with the shop layout. The bind overloads attach to a view
 * that is already inflated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutSearchShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView indicatorChevronImageView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final VendorPhotoNetworkImageView shopIconImageView;

  /**
   * Last key passed to setKey. It stays null until set, and getKey returns it unchanged.
   */
  @Bindable
  protected String mKey;

  /**
   * Last value passed to setValue. It stays null until set, and getValue returns it unchanged.
   */
  @Bindable
  protected String mValue;

  protected LayoutSearchShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, ImageView indicatorChevronImageView,
      RelativeLayout parentContainer, VendorPhotoNetworkImageView shopIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.indicatorChevronImageView = indicatorChevronImageView;
    this.parentContainer = parentContainer;
    this.shopIconImageView = shopIconImageView;
  }

  /**
   * Implementations must store the key and request a rebind so the bound text view picks it up.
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
  public static LayoutSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, which then must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; the result is cast to this
    // abstract type.
    return ViewDataBinding.<LayoutSearchShopBinding>inflateInternal(inflater, R.layout.layout_search_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchShopBinding>inflateInternal(inflater, R.layout.layout_search_shop, null, false, component);
  }

  public static LayoutSearchShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for the view. The cast assumes the view
    // came from the shop layout.
    return (LayoutSearchShopBinding)bind(component, view, R.layout.layout_search_shop);
  }
}
