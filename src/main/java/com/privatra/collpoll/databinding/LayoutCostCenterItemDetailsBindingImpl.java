/*
 * Renders the details card. The cost center name goes into the name view, while amount per unit
 * and currency pass through the view model to produce the price text and the price container's
 * visibility. Bits 0x1 (cost center), 0x2 (view model) and 0x4 (full invalidation) in mDirtyFlags
 * record what changed, and executeBindings copies and clears them before refreshing only the views
 * whose inputs changed. The name depends on the cost center alone and is tested against 0x5, while
 * the price row depends on both variables and is tested against 0x7.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutCostCenterItemDetailsBindingImpl extends LayoutCostCenterItemDetailsBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The header and prefix have no binding expressions and get slots 4 and 5. Slots 0 to 3
        // hold the root card, name, price container and amount.
        viewIdMap.put(R.id.headerContainer, 4);
        viewIdMap.put(R.id.unitPricePrefixTextView, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutCostCenterItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private LayoutCostCenterItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: name is slot 1,
        // header 4, amount 3, container 2 and prefix 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on each view that has a binding expression, once mapping has located
        // it.
        this.costCenterItemNameTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.unitPriceAmountTextView.setTag(null);
        this.unitPriceContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks, 0x5 and 0x7, so a full invalidation refreshes the name
                // and the price row.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 selects the cost center and 71 the view model, the same ids passed to
        // notifyPropertyChanged. Any other id returns false.
        if (8 == variableId) {
            setCostCenter((com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM) variable);
        }
        else if (71 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostCenter(@Nullable com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM CostCenter) {
        this.mCostCenter = CostCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double costCenterVMAmountPerUnit = null;
        java.lang.String costCenterVMCurrency = null;
        // Defaults to 0, which is View.VISIBLE, so the container stays shown whenever the view
        // model is null.
        int viewModelSetUnitPriceVisibilityCostCenterVMAmountPerUnitViewModelSetUnitPriceVisibility = 0;
        com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM costCenterVM = mCostCenter;
        java.lang.String amountWithCurrency = null;
        com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel viewModel = mViewModel;
        java.lang.String costCenterVMName = null;

        // Example: after only setViewModel, the flags are 0x2. 0x2 & 0x7 = 0x2, so amount and
        // visibility are recomputed, but 0x2 & 0x5 = 0, so the name is not read again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read CostCenter.amountPerUnit
            costCenterVMAmountPerUnit = (costCenterVM != null) ? costCenterVM.getAmountPerUnit() : null;
            // read CostCenter.currency
            costCenterVMCurrency = (costCenterVM != null) ? costCenterVM.getCurrency() : null;

            // With no view model, the amount text stays null and visibility stays 0, even if the
            // cost center has values.
            if (viewModel != null) {
                // read viewModel.setUnitPriceVisibility(CostCenter.amountPerUnit)
                viewModelSetUnitPriceVisibilityCostCenterVMAmountPerUnitViewModelSetUnitPriceVisibility = viewModel.setUnitPriceVisibility(costCenterVMAmountPerUnit);
                // read viewModel.setAmountWithCurrency(CostCenter.currency, CostCenter.amountPerUnit)
                amountWithCurrency = viewModel.setAmountWithCurrency(costCenterVMCurrency, costCenterVMAmountPerUnit);
            }
        }
        // The name is read only when the cost center changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            // read CostCenter.name
            costCenterVMName = (costCenterVM != null) ? costCenterVM.getName() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterItemNameTextView, costCenterVMName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceAmountTextView, amountWithCurrency);
            // The int goes straight to setVisibility, so setUnitPriceVisibility has to return one
            // of View's visibility constants.
            this.unitPriceContainer.setVisibility(viewModelSetUnitPriceVisibilityCostCenterVMAmountPerUnitViewModelSetUnitPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costCenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
