/*
 * Binds the list row's variables to its views. The setters for the fee item, title and view model
 * each store the value, set their own dirty bit and request a rebind. executeBindings then reads
 * the fee item's currency and amount, formats them through viewModel.setAmountWithCurrency into
 * the content text, and runs the title through viewModel.setText into the title text. Each text
 * view is rewritten only when a bit it depends on is dirty. Both text views need a non-null view
 * model to get any text.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutAcademicFeeV2ListItemBindingImpl extends LayoutAcademicFeeV2ListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are registered by id. The header, dropdown and
        // details container fill slots 3 to 5, while slots 0 to 2 hold the views whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.listItemHeaderContainer, 3);
        sViewsWithIds.put(R.id.dropdownImageView, 4);
        sViewsWithIds.put(R.id.listItemDetailsContainer, 5);
    }

    public LayoutAcademicFeeV2ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeV2ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the content view is
        // slot 2, the parent container slot 0 and the title slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.contentTextView.setTag(null);
        this.parentContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and appears in both the 0xd and 0xe masks, so both
                // text views are recomputed.
                mDirtyFlags = 0x8L;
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
        // Ids other than the three handled here return false and leave every field unchanged.
        if (23 == variableId) {
            setFeeItemVM((com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM) variable);
        }
        else if (64 == variableId) {
            setTitle((String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeeItemVM(@Nullable com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM FeeItemVM) {
        this.mFeeItemVM = FeeItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed fields, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter call during binding
            // leaves a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM feeItemVM = mFeeItemVM;
        java.lang.String title = mTitle;
        com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel viewModel = mViewModel;
        java.lang.String feeItemVMCurrency = null;
        java.lang.Double feeItemVMAmount = null;
        java.lang.String viewModelSetAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount = null;
        java.lang.String viewModelSetText = null;

        // 0xd is feeItemVM (0x1), viewModel (0x4) and full refresh (0x8). For example, after only
        // setTitle the flags are 0x2, and 0x2 & 0xd is 0, so the amount is neither reread nor
        // rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null fee item, currency and amount stay null, and they are still passed
                // to setAmountWithCurrency when a view model exists.
                if (feeItemVM != null) {
                    // read feeItemVM.currency
                    feeItemVMCurrency = feeItemVM.getCurrency();
                    // read feeItemVM.getAmount()
                    feeItemVMAmount = feeItemVM.getAmount();
                }

                // A null view model leaves the content string null, which clears the content view.
                if (viewModel != null) {
                    // read viewModel.setAmountWithCurrency(feeItemVM.currency, feeItemVM.getAmount())
                    viewModelSetAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount = viewModel.setAmountWithCurrency(feeItemVMCurrency, feeItemVMAmount);
                }
        }
        // 0xe is title (0x2), viewModel (0x4) and full refresh (0x8). For example, setTitle alone
        // gives 0x2 & 0xe = 0x2, so only the title is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.setText(title)
                    viewModelSetText = viewModel.setText(title);
                }
        }
        // This uses the same mask as the compute step, so the view is written exactly when its
        // value was recomputed, and a stale null is never written over current text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelSetAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feeItemVM
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
