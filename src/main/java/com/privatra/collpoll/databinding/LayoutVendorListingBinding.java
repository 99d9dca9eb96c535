/*
 * Gives typed access to the views of the vendor listing layout: an error container, an error image
 * and a recycler view for vendors. The static bind and inflate methods link the layout resource
 * layout_vendor_listing to this type. They pass the work to ViewDataBinding's bind and
 * inflateInternal and cast the result to this type. The non-deprecated overloads only add
 * DataBindingUtil's default component before calling the deprecated ones. Callers keep the
 * returned object and reach the views through its public final fields instead of looking them up
 * by id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutVendorListingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout errorContainer;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final RecyclerView vendorsRecyclerView;

    /**
     * Receives views that a subclass has already pulled from its mapped array. _localFieldCount is
     * the number of observable fields the subclass tracks, and it goes straight to
     * ViewDataBinding.
     */
    protected LayoutVendorListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout errorContainer, ImageView errorImageView, RecyclerView vendorsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.errorImageView = errorImageView;
        this.vendorsRecyclerView = vendorsRecyclerView;
    }

    /**
     * Binds a view that is already inflated, using the default component held by DataBindingUtil,
     * which may be null.
     */
    public static LayoutVendorListingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVendorListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVendorListingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from layout_vendor_listing, because the
        // layout id selects which binding class comes back.
        return (LayoutVendorListingBinding) bind(component, view, R.layout.layout_vendor_listing);
    }

    @Deprecated
    @NonNull
    public static LayoutVendorListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. With attachToRoot false, root only supplies layout
        // parameters and the new view is not added to it.
        return (LayoutVendorListingBinding) inflateInternal(inflater, R.layout.layout_vendor_listing, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVendorListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVendorListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no layout parameters
        // from a container.
        return (LayoutVendorListingBinding) inflateInternal(inflater, R.layout.layout_vendor_listing, null, false, component);
    }
}
