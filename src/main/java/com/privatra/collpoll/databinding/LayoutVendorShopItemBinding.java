/*
 * Gives typed access to the views of one vendor shop item layout: a photo view, a meal type icon,
 * item name and count texts, a view switcher, an add text, a quantity container, and minus, count
 * and plus views. It also holds two bindable strings, amount and key. The concrete subclass
 * implements their setters so that each change marks the binding dirty and schedules a rebind,
 * which copies the strings into text views. The static bind and inflate methods link
 * layout_vendor_shop_item to this type, and the non-deprecated forms add the default binding
 * component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public abstract class LayoutVendorShopItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addTextView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final TextView itemCountTextView;

    @NonNull
    public final TextView itemNameTextView;

    @NonNull
    public final ImageView mealTypeImageView;

    @NonNull
    public final VendorPhotoNetworkImageView mediaNetworkImageView;

    @NonNull
    public final TextView minusButton;

    @NonNull
    public final TextView plusButton;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final ViewSwitcher quantityToActionViewSwitcher;

    /**
     * Holds the last value passed to setAmount. It reaches itemCountTextView only on the next
     * executeBindings, so a read here may return a value that is not yet shown.
     */
    @Bindable
    protected String mAmount;
    /**
     * Holds the last value passed to setKey. It is copied into itemNameTextView on the next
     * rebind.
     */
    @Bindable
    protected String mKey;

    /**
     * The views arrive in the order the subclass takes them from its mapped array. Several share
     * the TextView type, so a change in argument order would still compile but attach fields to
     * the wrong views.
     */
    protected LayoutVendorShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addTextView, TextView countTextView, TextView itemCountTextView,
            TextView itemNameTextView, ImageView mealTypeImageView,
            VendorPhotoNetworkImageView mediaNetworkImageView, TextView minusButton,
            TextView plusButton, LinearLayout quantityContainer,
            ViewSwitcher quantityToActionViewSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextView = addTextView;
        this.countTextView = countTextView;
        this.itemCountTextView = itemCountTextView;
        this.itemNameTextView = itemNameTextView;
        this.mealTypeImageView = mealTypeImageView;
        this.mediaNetworkImageView = mediaNetworkImageView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.quantityContainer = quantityContainer;
        this.quantityToActionViewSwitcher = quantityToActionViewSwitcher;
    }

    /**
     * Uses DataBindingUtil's default component. The view must come from layout_vendor_shop_item,
     * or the cast in the two-argument bind fails.
     */
    public static LayoutVendorShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVendorShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVendorShopItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVendorShopItemBinding) bind(component, view, R.layout.layout_vendor_shop_item);
    }

    @Deprecated
    @NonNull
    public static LayoutVendorShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. With attachToRoot false, the row takes layout parameters
        // from root without being added to it.
        return (LayoutVendorShopItemBinding) inflateInternal(inflater, R.layout.layout_vendor_shop_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVendorShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVendorShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return (LayoutVendorShopItemBinding) inflateInternal(inflater, R.layout.layout_vendor_shop_item, null, false, component);
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind. The text view
     * changes later, not inside this call.
     */
    public abstract void setAmount(@Nullable String amount);

    @Nullable
    public String getAmount() {
        // Returns the stored field, which is null until a value is set.
        return mAmount;
    }

    /**
     * Same pattern as setAmount, but its dirty bit drives itemNameTextView.
     */
    public abstract void setKey(@Nullable String key);

    @Nullable
    public String getKey() {
        return mKey;
    }
}
