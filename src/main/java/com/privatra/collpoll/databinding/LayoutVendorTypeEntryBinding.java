/*
 * Gives typed access to the vendor type entry layout, a material card holding one text view. It
 * also keeps one bindable string, key, whose setter the subclass implements so the value appears
 * in that text view. The static bind and inflate methods link layout_vendor_type_entry to this
 * type, and the non-deprecated forms supply DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutVendorTypeEntryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView parentLayout;

    @NonNull
    public final TextView vendorTypeTextView;

    /**
     * Holds the latest key. It reaches vendorTypeTextView only when the pending rebind runs.
     */
    @Bindable
    protected String mKey;

    /**
     * parentLayout is taken from slot 0, the root of the layout, so it is the same view as the
     * binding's root.
     */
    protected LayoutVendorTypeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView parentLayout, TextView vendorTypeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.vendorTypeTextView = vendorTypeTextView;
    }

    /**
     * The view must come from layout_vendor_type_entry, or the cast in the two-argument bind
     * fails.
     */
    public static LayoutVendorTypeEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVendorTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVendorTypeEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVendorTypeEntryBinding) bind(component, view, R.layout.layout_vendor_type_entry);
    }

    @Deprecated
    @NonNull
    public static LayoutVendorTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. With attachToRoot false, root only lends layout
        // parameters.
        return (LayoutVendorTypeEntryBinding) inflateInternal(inflater, R.layout.layout_vendor_type_entry, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVendorTypeEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVendorTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and returns an unattached binding.
        return (LayoutVendorTypeEntryBinding) inflateInternal(inflater, R.layout.layout_vendor_type_entry, null, false, component);
    }

    /**
     * The subclass stores the key, sets its dirty bit and requests a rebind. Several calls before
     * a frame lead to one rebind that shows the last value.
     */
    public abstract void setKey(@Nullable String key);

    @Nullable
    public String getKey() {
        // Returns the stored field, which is null until a value is set.
        return mKey;
    }
}
