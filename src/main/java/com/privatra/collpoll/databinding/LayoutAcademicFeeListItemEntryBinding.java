/*
 * Abstract binding for the fee list entry layout. It exposes the layout's three views as final
 * fields and holds four bindable inputs: amount, currency, title and fee view model. The static
 * bind and inflate methods all resolve to ViewDataBinding with layout_academic_fee_list_item_entry
 * and cast the result to this type. The abstract setters are left to the concrete subclass, which
 * turns the inputs into view text. The getters here only return the last value stored.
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

public abstract class LayoutAcademicFeeListItemEntryBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final RelativeLayout singleItemContainer;
    @NonNull
    public final TextView titleTextView;
    /**
     * Amount and currency reach the screen only through the view model's amount formatting, and
     * title only through its text method. None of them is written to a view directly.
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
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments must already be resolved from the inflated tree.
     */
    protected LayoutAcademicFeeListItemEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTextView,
            RelativeLayout singleItemContainer, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
        this.singleItemContainer = singleItemContainer;
        this.titleTextView = titleTextView;
    }

    public static LayoutAcademicFeeListItemEntryBinding bind(@NonNull View view) {
        // The overloads without a component argument fall back to
        // DataBindingUtil.getDefaultComponent(), so the default component only applies if it is
        // set before binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAcademicFeeListItemEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAcademicFeeListItemEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this entry layout.
        return (LayoutAcademicFeeListItemEntryBinding) bind(component, view, R.layout.layout_academic_fee_list_item_entry);
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeListItemEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate. With attachToRoot false, root
        // only supplies layout params.
        return (LayoutAcademicFeeListItemEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_list_item_entry, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAcademicFeeListItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeListItemEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no layout params from a parent. The caller
        // must add the returned root to a container itself.
        return (LayoutAcademicFeeListItemEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_list_item_entry, null, false, component);
    }

    public abstract void setAmount(@Nullable Double amount);

    public abstract void setCurrency(@Nullable String currency);

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable AcademicFeeViewModel viewModel);

    /**
     * Each getter returns the field as last set, and null before its setter has run. None of them
     * reads back from the views.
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
