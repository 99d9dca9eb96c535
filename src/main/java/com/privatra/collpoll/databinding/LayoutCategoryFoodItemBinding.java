/*
 * Holds typed references to the views of the category food item layout, plus three bindable
 * strings: amount, key and value. inflate and bind resolve the layout through the data binding
 * library and return the concrete subclass. That subclass implements the three abstract setters
 * and pushes the strings into text views. The add text, count, minus and plus views and the view
 * switcher are only exposed here, so any listeners or switching must be wired up by the code that
 * holds the binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutCategoryFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView mealTypeImageView;

  @NonNull
  public final VendorPhotoNetworkImageView mediaNetworkImageView;

  @NonNull
  public final TextView minusButton;

  @NonNull
  public final TextView plusButton;

  /**
   * Exposed so callers can switch its displayed child. This binding never changes it.
   */
  @NonNull
  public final ViewSwitcher quantityToActionViewSwitcher;

  /**
   * Written by setAmount in the subclass and read back when the amount text is bound.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mKey;

  @Bindable
  protected String mValue;

  /**
   * Receives the eight views in the order the subclass reads them from its slot array. Reordering
   * these parameters would need the same change in that subclass.
   */
  protected LayoutCategoryFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTextView, TextView countTextView, TextView descriptionTextView, ImageView mealTypeImageView,
      VendorPhotoNetworkImageView mediaNetworkImageView, TextView minusButton, TextView plusButton,
      ViewSwitcher quantityToActionViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextView = addTextView;
    this.countTextView = countTextView;
    this.descriptionTextView = descriptionTextView;
    this.mealTypeImageView = mealTypeImageView;
    this.mediaNetworkImageView = mediaNetworkImageView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityToActionViewSwitcher = quantityToActionViewSwitcher;
  }

  /**
   * The subclass stores the amount, flags it dirty and schedules a rebind. getAmount returns the
   * stored string at once, even before the view changes.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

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
  public static LayoutCategoryFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryFoodItemBinding>inflateInternal(inflater, R.layout.layout_category_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCategoryFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view to
    // a container itself.
    return ViewDataBinding.<LayoutCategoryFoodItemBinding>inflateInternal(inflater, R.layout.layout_category_food_item, null, false, component);
  }

  public static LayoutCategoryFoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryFoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The view should be a root inflated from this same layout.
    return (LayoutCategoryFoodItemBinding)bind(component, view, R.layout.layout_category_food_item);
  }
}
