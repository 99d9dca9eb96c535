/*
 * Declares the views and bindable values of one payment history row, plus the static ways to
 * create it, while the concrete subclass supplies the setters and the binding logic. Three views
 * are exposed as final fields fixed at construction. Five protected fields hold the values last
 * passed to the setters, which the getters return unchanged. Every inflate and bind variant here
 * resolves to the layout_academic_history_item resource; those without a component argument use
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAcademicHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout costCenterItemContainer;
    @NonNull
    public final TextView paymentStatusTextView;
    @NonNull
    public final TextView showReceiptTextView;
    @Bindable
    protected java.lang.String mStatus;
    @Bindable
    protected java.lang.String mMode;
    @Bindable
    protected java.lang.String mAmount;
    @Bindable
    protected com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel mViewModel;
    @Bindable
    protected java.lang.String mTime;
    /**
     * Protected so only generated subclasses build it; _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected LayoutAcademicHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout costCenterItemContainer
        , TextView paymentStatusTextView
        , TextView showReceiptTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.costCenterItemContainer = costCenterItemContainer;
        this.paymentStatusTextView = paymentStatusTextView;
        this.showReceiptTextView = showReceiptTextView;
    }
    /**
     * Abstract so the implementation can also mark its dirty bit and request a rebind when the
     * value changes.
     */
    public abstract void setStatus(@Nullable java.lang.String Status);
    @Nullable
    public java.lang.String getStatus() {
        return mStatus;
    }
    public abstract void setMode(@Nullable java.lang.String Mode);
    @Nullable
    public java.lang.String getMode() {
        return mMode;
    }
    public abstract void setAmount(@Nullable java.lang.String Amount);
    @Nullable
    public java.lang.String getAmount() {
        return mAmount;
    }
    public abstract void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel ViewModel);
    @Nullable
    public com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTime(@Nullable java.lang.String Time);
    @Nullable
    public java.lang.String getTime() {
        return mTime;
    }

    /**
     * Shorthand for the four-argument form with the default binding component; with attachToRoot
     * true the row is added to root.
     */
    @NonNull
    public static LayoutAcademicHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAcademicHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view, which is expected to come from layout_academic_history_item.
     */
    public static LayoutAcademicHistoryItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     */
    @Deprecated
    @NonNull
    public static LayoutAcademicHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates its binding through the given component.
        return androidx.databinding.ViewDataBinding.<LayoutAcademicHistoryItemBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_academic_history_item, root, attachToRoot, bindingComponent);
    }    /**
     * Takes the binding component as an Object.
     */
    @Deprecated
    @NonNull
    public static LayoutAcademicHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return androidx.databinding.ViewDataBinding.<LayoutAcademicHistoryItemBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_academic_history_item, null, false, bindingComponent);
    }    /**
     * Takes the binding component as an Object.
     */
    @Deprecated
    public static LayoutAcademicHistoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout is a
        // LayoutAcademicHistoryItemBinding.
        return (LayoutAcademicHistoryItemBinding)bind(bindingComponent, view, com.privatra.collpoll.R.layout.layout_academic_history_item);
    }

}
