/*
 * Abstract data-binding base for a dish row in search results, exposing six views and four String
 * variables: key, amount, value and name. The getters read the protected fields directly. The
 * setters are abstract, so the concrete binding can store each value, flag it dirty and schedule a
 * rebind that copies it into the matching text view. The static inflate and bind helpers resolve
 * R.layout.layout_search_dish through the framework and fill in DataBindingUtil's default
 * component when none is given.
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

public abstract class LayoutSearchDishBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final VendorPhotoNetworkImageView dishIconImageView;

  @NonNull
  public final ImageView indicatorChevronImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @Bindable
  protected String mKey;

  @Bindable
  protected String mAmount;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the concrete
   * binding passes 0.
   */
  protected LayoutSearchDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, TextView descriptionTextView,
      VendorPhotoNetworkImageView dishIconImageView, ImageView indicatorChevronImageView,
      TextView nameTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.descriptionTextView = descriptionTextView;
    this.dishIconImageView = dishIconImageView;
    this.indicatorChevronImageView = indicatorChevronImageView;
    this.nameTextView = nameTextView;
    this.parentContainer = parentContainer;
  }

  /**
   * The concrete binding implements this and also flags a rebind; assigning mKey directly would
   * not mark anything dirty.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    // Returns the last stored value, even if the pending rebind has not yet copied it into the
    // view.
    return mKey;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutSearchDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and with attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchDishBinding>inflateInternal(inflater, R.layout.layout_search_dish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<LayoutSearchDishBinding>inflateInternal(inflater, R.layout.layout_search_dish, null, false, component);
  }

  @Deprecated
  public static LayoutSearchDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework picks the binding for view from the layout ID, and the result is cast to this
    // type.
    return (LayoutSearchDishBinding)bind(component, view, R.layout.layout_search_dish);
  }
}
