/*
 * Connects one fee row, a RelativeLayout with two TextViews, to four bindable inputs: amount,
 * title, currency and an AcademicFeeV2ViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and refreshes only the TextViews whose inputs changed. Both texts come from the
 * view model, so with no view model both TextViews are given null.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAcademicFeeV2SingleItemBindingImpl extends LayoutAcademicFeeV2SingleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects the layout's three bound views into slots 0 to 2, which the private
     * constructor casts to one RelativeLayout and two TextViews.
     */
    public LayoutAcademicFeeV2SingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeV2SingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tag on each bound view; setRootTag below then ties this binding to the root
        // view.
        this.contentTextView.setTag(null);
        this.singleItemContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both TextViews even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Replaces the flags with the 0x10 'all' bit rather than ORing it in; every mask in
     * executeBindings includes 0x10, so both TextViews refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 2 amount, 64 title, 71 viewModel, 11 currency
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not use returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAmount((java.lang.Double) variable);
        }
        else if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel) variable);
        }
        else if (11 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit under the lock, notify by
     * variable id, then request a rebind, so the bit is set before the rebind reads it.
     */
    @Override
    public void setAmount(@Nullable java.lang.Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter running during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double amount = mAmount;
        java.lang.String title = mTitle;
        com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel viewModel = mViewModel;
        java.lang.String currency = mCurrency;

        java.lang.String viewModelSetAmountWithCurrencyCurrencyAmount = null;
        java.lang.String viewModelSetTextTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1d covers amount, viewModel, currency and all, but not title. Example:
                // setCurrency alone gives flags 0x8, and 0x8 & 0x1d is nonzero, so the amount text
                // is rebuilt.
                if (((dirtyFlags & 0x1dL) != 0) && (viewModel != null)) {
                    // read viewModel.setAmountWithCurrency(currency, amount)
                    viewModelSetAmountWithCurrencyCurrencyAmount = viewModel.setAmountWithCurrency(currency, amount);
                }
                // 0x16 covers title, viewModel and all; with flags 0x8, 0x8 & 0x16 is 0, so the
                // title is left alone.
                if (((dirtyFlags & 0x16L) != 0) && (viewModel != null)) {
                    // read viewModel.setText(title)
                    viewModelSetTextTitle = viewModel.setText(title);
                }
        }
        // Runs even when viewModel is null, in which case the content TextView receives null.
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelSetAmountWithCurrencyCurrencyAmount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSetTextTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): currency
        flag 4 (0x10L): all
    flag mapping end*/
}
