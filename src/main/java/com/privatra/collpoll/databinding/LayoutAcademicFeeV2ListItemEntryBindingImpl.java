/*
 * Binds a fee entry row. Setters for the amount, title, view model and currency store the value,
 * set one dirty bit each and request a rebind. executeBindings then formats the currency and
 * amount through viewModel.setAmountWithCurrency into the content view, and runs the title through
 * viewModel.setText into the title view. Each view is recomputed and written only when one of the
 * bits it depends on is dirty, and a null view model leaves both texts null.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAcademicFeeV2ListItemEntryBindingImpl extends LayoutAcademicFeeV2ListItemEntryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed because all three views carry binding expressions and are found
        // through the slots that mapBindings fills.
        sViewsWithIds = null;
    }

    public LayoutAcademicFeeV2ListItemEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeV2ListItemEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: content is slot 2, the container slot 0 and
        // the title slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.contentTextView.setTag(null);
        this.singleItemContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of both the 0x1d and 0x16 masks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to the setter that passes the same id to notifyPropertyChanged; any other
        // id returns false.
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

    public void setAmount(@Nullable Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double amount = mAmount;
        java.lang.String title = mTitle;
        com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel viewModel = mViewModel;
        java.lang.String currency = mCurrency;
        java.lang.String viewModelSetText = null;
        java.lang.String viewModelSetAmountWithCurrencyCurrencyAmount = null;

        // 0x1d is amount (0x1), viewModel (0x4), currency (0x8) and full refresh (0x10). For
        // example, setCurrency alone gives 0x8 & 0x1d = 0x8, so the content is reformatted, while
        // 0x8 & 0x16 = 0 leaves the title untouched.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.setAmountWithCurrency(currency, amount)
                    viewModelSetAmountWithCurrencyCurrencyAmount = viewModel.setAmountWithCurrency(currency, amount);
                }
        }
        // 0x16 is title (0x2), viewModel (0x4) and full refresh (0x10), so changing the view model
        // recomputes both texts.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setText(title)
                    viewModelSetText = viewModel.setText(title);
                }
        }
        // The write mask matches the compute mask, so the content view is only written when its
        // text was just recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelSetAmountWithCurrencyCurrencyAmount);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): currency
        flag 4 (0x10L): null
    flag mapping end*/
}
