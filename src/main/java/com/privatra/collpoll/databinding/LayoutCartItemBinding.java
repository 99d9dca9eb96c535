/*
 * Declares the typed view references and two bindable string values for a cart item row, built on
 * the data binding runtime. Every inflate and bind overload funnels into ViewDataBinding, passing
 * the layout resource and a binding component. When the caller omits the component, it defaults to
 * DataBindingUtil's default one. Because the class is abstract, the instance returned is a
 * concrete subclass that implements setAmount and setKey, while the getters here read back the
 * stored fields.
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

public abstract class LayoutCartItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addTextView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final TextView itemCountTextView;

    @NonNull
    public final LinearLayout itemDetailsContainer;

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

    @Bindable
    protected String mAmount;

    @Bindable
    protected String mKey;

    /**
     * localFieldCount, the component and root go straight to the ViewDataBinding constructor. The
     * view arguments are stored as they are in the public final fields.
     */
    protected LayoutCartItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView addTextView,
            TextView countTextView,
            TextView itemCountTextView,
            LinearLayout itemDetailsContainer,
            TextView itemNameTextView,
            ImageView mealTypeImageView,
            VendorPhotoNetworkImageView mediaNetworkImageView,
            TextView minusButton,
            TextView plusButton,
            LinearLayout quantityContainer,
            ViewSwitcher quantityToActionViewSwitcher) {
        super(bindingComponent, root, localFieldCount);
        this.addTextView = addTextView;
        this.countTextView = countTextView;
        this.itemCountTextView = itemCountTextView;
        this.itemDetailsContainer = itemDetailsContainer;
        this.itemNameTextView = itemNameTextView;
        this.mealTypeImageView = mealTypeImageView;
        this.mediaNetworkImageView = mediaNetworkImageView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.quantityContainer = quantityContainer;
        this.quantityToActionViewSwitcher = quantityToActionViewSwitcher;
    }

    @NonNull
    public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the row is inflated standalone using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component overloads are deprecated but still do the work. The non-deprecated forms
        // only add the default component.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_cart_item, null, false, component);
    }

    @NonNull
    public static LayoutCartItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCartItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_cart_item, parent, attachToParent, component);
    }

    public static LayoutCartItemBinding bind(@NonNull View view) {
        // Binds an already inflated row through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime returning a binding for layout_cart_item, the layout id
        // passed in.
        return (LayoutCartItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_cart_item);
    }

    @Nullable
    public String getAmount() {
        return mAmount;
    }

    /**
     * Abstract, so the concrete binding returned by inflate or bind supplies the implementation.
     * getAmount reads back the mAmount field.
     */
    public abstract void setAmount(@Nullable String amount);

    @Nullable
    public String getKey() {
        return mKey;
    }

    /**
     * Like setAmount, this is implemented by the concrete binding. getKey reads mKey.
     */
    public abstract void setKey(@Nullable String key);
}
