/*
 * Concrete binding for the fee list entry layout that keeps its title and content text views in
 * step with four inputs. Each setter stores its value, ORs a bit into mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings takes and clears the bits under a lock, then
 * decides per text view whether any of its inputs changed. The content text is built by
 * viewModel.setAmountWithCurrency(currency, amount) and the title by viewModel.setText(title).
 * Without a view model, both texts are written as null.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAcademicFeeListItemEntryBindingImpl extends LayoutAcademicFeeListItemEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need id lookup, so only the tagged views fill slots 0 to 2.
        sViewsWithIds = null;
    }

    public LayoutAcademicFeeListItemEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, matching the highest index, 2, cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeListItemEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 1 the title text and slot 2 the content text.
        // Local field count 0 means nothing is observed.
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
                // 0x10, flag 4, means a full refresh. It is contained in both masks 0x1d and 0x16,
                // so the first pass writes both views.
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
        // The ids are the same ones each setter passes to notifyPropertyChanged. Unmatched ids
        // return false with no side effects.
        if (2 == variableId) {
            setAmount((java.lang.Double) variable);
        }
        else if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel) variable);
        }
        else if (11 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable java.lang.Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // Amount belongs to mask 0x1d only, so changing it recomputes the content text but not
            // the title.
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
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel ViewModel) {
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
            // Currency, 0x8, is in mask 0x1d as well, since the content string needs both currency
            // and amount.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the next pass
            // rather than dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double amount = mAmount;
        java.lang.String title = mTitle;
        com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel viewModel = mViewModel;
        java.lang.String currency = mCurrency;

        java.lang.String viewModelAmountWithCurrencyCurrencyAmount = null;
        java.lang.String viewModelSetTextTitle = null;

        // 0x1d is amount|view model|currency|full refresh. Example: after setCurrency alone, the
        // flags are 0x8, 0x8 & 0x1d is 0x8 so this block runs, and 0x8 & 0x16 is 0 so the title
        // block is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {

                if(viewModel != null) {
                    // read viewModel.setAmountWithCurrency(currency, amount)
                    viewModelAmountWithCurrencyCurrencyAmount = viewModel.setAmountWithCurrency(currency, amount);
                }
        }
        // 0x16 is title|view model|full refresh. A new view model (0x4) passes both masks, so both
        // texts are rebuilt.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setText(title)
                    viewModelSetTextTitle = viewModel.setText(title);
                }
        }
        // The write guards repeat the compute masks, so an untouched view keeps its current text.
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelAmountWithCurrencyCurrencyAmount);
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
        flag 4 (0x10L): null
    flag mapping end*/
}
