/*
 * Binds one fee list row to a fee item object, a title string and a fee view model, and keeps the
 * row's two text views in step with them. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits, recomputes
 * only the strings whose inputs changed, and writes them into the views. The amount text comes
 * from viewModel.setAmountWithCurrency, fed with the item's currency and amount. The title text
 * comes from viewModel.setText(title).
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutAcademicFeeListItemBindingImpl extends LayoutAcademicFeeListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are listed here by id so mapBindings can still
        // place them in slots 3 to 5 of the bindings array. Those slots are the header container,
        // the dropdown icon and the details container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listItemHeaderContainer, 3);
        sViewsWithIds.put(R.id.dropdownImageView, 4);
        sViewsWithIds.put(R.id.listItemDetailsContainer, 5);
    }

    public LayoutAcademicFeeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array that mapBindings fills. It must cover every slot
        // index, 0 to 5, that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAcademicFeeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle. Slot 0 is the root LinearLayout, slot 1 the title
        // text and slot 2 the content text.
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
        // invalidateAll runs last so the first pass happens only after every view field has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the mapping's "null" flag, which stands for a full refresh. It lies
                // inside both masks used by executeBindings (0xd and 0xe), so the first pass fills
                // both texts even if no setter has run.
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
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false and leaves every field untouched.
        if (23 == variableId) {
            setFeeItemVM((com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM) variable);
        }
        else if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeeItemVM(@Nullable com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM FeeItemVM) {
        this.mFeeItemVM = FeeItemVM;
        synchronized(this) {
            // Bit 0x1 is part of mask 0xd only, so a new fee item recomputes the amount text and
            // leaves the title alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. A setter that runs during this pass
            // therefore sets a fresh bit and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM feeItemVM = mFeeItemVM;
        java.lang.String title = mTitle;
        com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel viewModel = mViewModel;

        java.lang.String viewModelAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount = null;
        java.lang.Double feeItemVMAmount = null;
        java.lang.String feeItemVMCurrency = null;
        java.lang.String viewModelSetTextTitle = null;

        // 0xd is 0x1|0x4|0x8: fee item, view model or full refresh. For example, after only
        // setTitle the flags are 0x2, and 0x2 & 0xd is 0, so the amount is not recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null fee item, currency and amount stay null but are still passed to
                // setAmountWithCurrency.
                if (feeItemVM != null) {
                    // read feeItemVM.currency
                    feeItemVMCurrency = feeItemVM.getCurrency();
                    // read feeItemVM.amount
                    feeItemVMAmount = feeItemVM.getAmount();
                }
                // With a null view model, the string stays null and the content view is given null
                // text.
                if(viewModel != null) {
                    // read viewModel.setAmountWithCurrency(feeItemVM.currency, feeItemVM.amount)
                    viewModelAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount = viewModel.setAmountWithCurrency(feeItemVMCurrency, feeItemVMAmount);
                }
        }
        // 0xe is 0x2|0x4|0x8: title, view model or full refresh. A change to the fee item alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.setText(title)
                    viewModelSetTextTitle = viewModel.setText(title);
                }
        }
        // The writes reuse the same masks, so a view is only touched when its string was
        // recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelAmountWithCurrencyFeeItemVMCurrencyFeeItemVMAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSetTextTitle);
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
