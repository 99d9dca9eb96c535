/*
 * Abstract binding for the single fee item layout. It owns references to the root RelativeLayout
 * and the two text views, plus four bindable inputs: amount, currency, title and fee view model.
 * All bind and inflate entry points go through ViewDataBinding using
 * layout_academic_fee_single_item and cast the result to this class. The concrete subclass
 * implements the setters and the view updates. The getters just hand back the stored inputs.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel;

public abstract class LayoutAcademicFeeSingleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final RelativeLayout singleItemContainer;
    @NonNull
    public final TextView titleTextView;
    /**
     * These four fields feed the view model calls that produce the displayed strings. They are
     * never shown on screen as raw values.
     */
    @Bindable
    protected Double mAmount;
    @Bindable
    protected String mCurrency;
    @Bindable
    protected String mTitle;
    @Bindable
    protected AcademicFeeViewModel mViewModel;

    /**
     * Subclasses supply views already resolved from the inflated tree, together with the number of
     * observable fields to watch.
     */
    protected LayoutAcademicFeeSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTextView,
            RelativeLayout singleItemContainer, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
        this.singleItemContainer = singleItemContainer;
        this.titleTextView = titleTextView;
    }

    public static LayoutAcademicFeeSingleItemBinding bind(@NonNull View view) {
        // The default component comes from DataBindingUtil and is read at the moment of the call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAcademicFeeSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAcademicFeeSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // bind attaches to a view tree that already exists instead of inflating a new one. The
        // cast assumes the tree came from this layout.
        return (LayoutAcademicFeeSingleItemBinding) bind(component, view, R.layout.layout_academic_fee_single_item);
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is only used to build layout params.
        return (LayoutAcademicFeeSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_single_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAcademicFeeSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent, so the caller must attach it.
        return (LayoutAcademicFeeSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_single_item, null, false, component);
    }

    public abstract void setAmount(@Nullable Double amount);

    public abstract void setCurrency(@Nullable String currency);

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable AcademicFeeViewModel viewModel);

    /**
     * These getters return whatever the matching setter last stored, or null if it was never
     * called.
     */
    @Nullable
    public Double getAmount() {
        return this.mAmount;
    }

    @Nullable
    public String getCurrency() {
        return this.mCurrency;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Nullable
    public AcademicFeeViewModel getViewModel() {
        return this.mViewModel;
    }
}
