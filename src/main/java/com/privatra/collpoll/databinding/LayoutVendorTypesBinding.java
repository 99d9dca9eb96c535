/*
 * Gives typed access to the vendor types layout, whose only view is a recycler view that is also
 * its root. The static bind and inflate methods link layout_vendor_types to this type. The
 * non-deprecated forms pass DataBindingUtil's default component to the deprecated ones, which do
 * the cast.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutVendorTypesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView vendorTypeRecyclerView;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
     */
    protected LayoutVendorTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView vendorTypeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vendorTypeRecyclerView = vendorTypeRecyclerView;
    }

    /**
     * The view must come from layout_vendor_types, or the cast in the two-argument bind fails.
     */
    public static LayoutVendorTypesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVendorTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVendorTypesBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVendorTypesBinding) bind(component, view, R.layout.layout_vendor_types);
    }

    @Deprecated
    @NonNull
    public static LayoutVendorTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds at once. With attachToRoot false, root only lends layout parameters
        // to the recycler view.
        return (LayoutVendorTypesBinding) inflateInternal(inflater, R.layout.layout_vendor_types, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVendorTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVendorTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the recycler view gets no layout parameters from a
        // container.
        return (LayoutVendorTypesBinding) inflateInternal(inflater, R.layout.layout_vendor_types, null, false, component);
    }
}
