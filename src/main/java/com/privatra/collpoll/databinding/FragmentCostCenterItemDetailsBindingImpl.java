/*
 * Fills the cost center item details screen from two variables. The CostCenterItemDetailsVM
 * supplies raw values, and the CostCenterItemsViewModel turns them into display text, visibility
 * and colour. Setting either variable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them, reads every value it needs and
 * only then writes to the views. Slot 0 of the bindings array is the ScrollView root, slots 1 to
 * 11 are views that receive values, and slots 12 to 21 are views found only by id.
 */
package com.privatra.collpoll.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel;

public class FragmentCostCenterItemDetailsBindingImpl extends FragmentCostCenterItemDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that receive no bound value are listed, so their slots start at 12 after the
        // eleven bound views; for example plusButton sits in slot 17 and becomes the twelfth view
        // argument to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 12);
        sViewsWithIds.put(R.id.headerContainer, 13);
        sViewsWithIds.put(R.id.unitPricePrefixTextView, 14);
        sViewsWithIds.put(R.id.quantityToAmountViewSwitcher, 15);
        sViewsWithIds.put(R.id.quantityContainer, 16);
        sViewsWithIds.put(R.id.plusButton, 17);
        sViewsWithIds.put(R.id.amountPrefixTextView, 18);
        sViewsWithIds.put(R.id.amountContainer, 19);
        sViewsWithIds.put(R.id.attachmentsContainer, 20);
        sViewsWithIds.put(R.id.proceedTextView, 21);
    }
    /**
     * The root and two bound views have no public field, so only executeBindings writes to
     * mboundView5 and mboundView6.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCostCenterItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCostCenterItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot fixed for that view, e.g. amountTextView is slot 9 and
        // costCenterItemNameTextView slot 1; because many arguments share a type, a wrong index
        // would still compile.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ViewSwitcher) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags of the eleven bound views and of the root before setRootTag runs; views
        // reached only by id keep theirs.
        this.amountContentTextView.setTag(null);
        this.amountTextView.setTag(null);
        this.attachmentsTitleTextView.setTag(null);
        this.costCenterItemNameTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.messageEditText.setTag(null);
        this.minusButton.setTag(null);
        this.prefixTextView.setTag(null);
        this.unitPriceAmountTextView.setTag(null);
        this.unitPriceContainer.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, separate from 0x1 for the cost center and 0x2 for
                // the view model, and it passes both the 0x7 and 0x5 masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 32 are the same ids the setters report through notifyPropertyChanged; any other id
        // makes this return false and the value is ignored.
        if (4 == variableId) {
            setCostCenter((com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM) variable);
        }
        else if (32 == variableId) {
            setViewModel((com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostCenter(@Nullable CostCenterItemDetailsVM CostCenter) {
        // The field is written before the bit is set, so any pass that sees bit 0x1 reads the new
        // item.
        this.mCostCenter = CostCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told before the rebind is requested; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CostCenterItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x7 mask but not the 0x5 mask, so changing only the view
            // model leaves the name and prefix views as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // Copies and clears the flags under the lock, so a bit that a setter sets during this
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean costCenterAttachmentMandatory = null;
        Spanned costCenterAttachmentMandatoryViewModelSetMandatoryField = null;
        java.lang.String costCenterCurrency = null;
        java.lang.Double costCenterAmount = null;
        java.lang.String costCenterItemDetailsMessage = null;
        java.lang.String costCenterItemDetailsMessageViewModelSetTextWithReturnCostCenterItemDetailsMessage = null;
        java.lang.String costCenterItemDetailsAmountPerUnitViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmountPerUnit = null;
        java.lang.Double costCenterItemDetailsAmountPerUnit = null;
        java.lang.Integer costCenterItemDetailsQuantity = null;
        int costCenterItemDetailsAmountPerUnitViewModelSetUnitPriceVisibilityCostCenterItemDetailsAmountPerUnit = 0;
        java.lang.String costCenterItemDetailsAmountViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmount = null;
        java.lang.String costCenterItemDetailsAmountViewModelSetTextWithReturnCostCenterItemDetailsAmount = null;
        int costCenterItemDetailsQuantityViewModelSetVisibilityForQuantityCostCenterItemDetailsQuantity = 0;
        com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM costCenter = mCostCenter;
        int costCenterItemDetailsQuantityViewModelSetTextColorForQuantityCostCenterItemDetailsQuantity = 0;
        java.lang.String costCenterItemDetailsQuantityViewModelSetTextForQuantityWithDefaultCostCenterItemDetailsQuantity = null;
        com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel viewModel = mViewModel;
        int attachmentsTitleTextViewViewModelSetVisibilityCostCenterAttachmentMandatoryUnboxed = 0;
        boolean costCenterAttachmentMandatoryUnboxed = false;
        java.lang.String costCenterName = null;

        // Any of the three bits opens this block; with dirtyFlags 0x2, 0x2 & 0x7 is 2, which is
        // not 0, so it runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item every raw value stays null, and the view model helpers below
                // are still called with those nulls.
                if (costCenter != null) {
                    // read costCenter.message
                    costCenterItemDetailsMessage = costCenter.getMessage();
                    // read costCenter.attachmentMandatory
                    costCenterAttachmentMandatory = costCenter.getAttachmentMandatory();
                    // read costCenter.amount
                    costCenterAmount = costCenter.getAmount();
                    // read costCenter.amountPerUnit
                    costCenterItemDetailsAmountPerUnit = costCenter.getAmountPerUnit();
                    // read costCenter.currency
                    costCenterCurrency = costCenter.getCurrency();
                    // read costCenter.quantity
                    costCenterItemDetailsQuantity = costCenter.getQuantity();
                }
                // With a null view model the strings stay null and the int results stay 0, so text
                // is cleared, both rows take visibility 0 (View.VISIBLE) and the minus button's
                // colour becomes 0, which is fully transparent.
                if (viewModel != null) {
                    // read viewModel.setTextWithReturn(costCenter.message)
                    costCenterItemDetailsMessageViewModelSetTextWithReturnCostCenterItemDetailsMessage = viewModel.setTextWithReturn(costCenterItemDetailsMessage);
                    // read viewModel.setTextWithReturn(costCenter.amount)
                    costCenterItemDetailsAmountViewModelSetTextWithReturnCostCenterItemDetailsAmount = viewModel.setTextWithReturn(costCenterAmount);
                    // read viewModel.setUnitPriceVisibility(costCenter.amountPerUnit)
                    costCenterItemDetailsAmountPerUnitViewModelSetUnitPriceVisibilityCostCenterItemDetailsAmountPerUnit = viewModel.setUnitPriceVisibility(costCenterItemDetailsAmountPerUnit);
                    // read viewModel.setAmountWithCurrency(costCenter.currency, costCenter.amount)
                    costCenterItemDetailsAmountViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmount = viewModel.setAmountWithCurrency(costCenterCurrency, costCenterAmount);
                    // read viewModel.setAmountWithCurrency(costCenter.currency, costCenter.amountPerUnit)
                    costCenterItemDetailsAmountPerUnitViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmountPerUnit = viewModel.setAmountWithCurrency(costCenterCurrency, costCenterItemDetailsAmountPerUnit);
                    // read viewModel.setTextForQuantityWithDefault(costCenter.quantity)
                    costCenterItemDetailsQuantityViewModelSetTextForQuantityWithDefaultCostCenterItemDetailsQuantity = viewModel.setTextForQuantityWithDefault(costCenterItemDetailsQuantity);
                    // read viewModel.setVisibilityForQuantity(costCenter.quantity)
                    costCenterItemDetailsQuantityViewModelSetVisibilityForQuantityCostCenterItemDetailsQuantity = viewModel.setVisibilityForQuantity(costCenterItemDetailsQuantity);
                    // read viewModel.setTextColorForQuantity(costCenter.quantity)
                    costCenterItemDetailsQuantityViewModelSetTextColorForQuantityCostCenterItemDetailsQuantity = viewModel.setTextColorForQuantity(costCenterItemDetailsQuantity);
                }


                // read safeUnbox(costCenter.attachmentMandatory)
                costCenterAttachmentMandatoryUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(costCenterAttachmentMandatory);

                // safeUnbox turns a null attachmentMandatory into false, so both helpers here
                // always get a primitive boolean.
                if (viewModel != null) {
                    // read viewModel.setVisibility(safeUnbox(costCenter.attachmentMandatory))
                    attachmentsTitleTextViewViewModelSetVisibilityCostCenterAttachmentMandatoryUnboxed = viewModel.setVisibility(costCenterAttachmentMandatoryUnboxed);
                    // read viewModel.setMandatoryField(safeUnbox(costCenter.attachmentMandatory))
                    costCenterAttachmentMandatoryViewModelSetMandatoryField = viewModel.setMandatoryField(costCenterAttachmentMandatoryUnboxed);
                }
        }
        // Only bits 0x1 and 0x4 reach this block; with dirtyFlags 0x2, 0x2 & 0x5 is 0 and the name
        // is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (costCenter != null) {
                    // read costCenter.name
                    costCenterName = costCenter.getName();
                }
        }
        // All writes come after all reads, so every view gets a value computed from the same
        // snapshot of both variables.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountContentTextView, costCenterItemDetailsAmountViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, costCenterItemDetailsAmountViewModelSetTextWithReturnCostCenterItemDetailsAmount);
            // The title's text and its visibility both come from the same unboxed flag, so what it
            // says and whether it shows stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentsTitleTextView, costCenterAttachmentMandatoryViewModelSetMandatoryField);
            this.attachmentsTitleTextView.setVisibility(attachmentsTitleTextViewViewModelSetVisibilityCostCenterAttachmentMandatoryUnboxed);
            // Quantity text, the row visibility and the minus button colour all come from
            // costCenter.quantity through the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, costCenterItemDetailsQuantityViewModelSetTextForQuantityWithDefaultCostCenterItemDetailsQuantity);
            this.mboundView6.setVisibility(costCenterItemDetailsQuantityViewModelSetVisibilityForQuantityCostCenterItemDetailsQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, costCenterItemDetailsMessageViewModelSetTextWithReturnCostCenterItemDetailsMessage);
            this.minusButton.setTextColor(costCenterItemDetailsQuantityViewModelSetTextColorForQuantityCostCenterItemDetailsQuantity);
            // Unit price text and its container's visibility both come from amountPerUnit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceAmountTextView, costCenterItemDetailsAmountPerUnitViewModelSetAmountWithCurrencyCostCenterCurrencyCostCenterItemDetailsAmountPerUnit);
            this.unitPriceContainer.setVisibility(costCenterItemDetailsAmountPerUnitViewModelSetUnitPriceVisibilityCostCenterItemDetailsAmountPerUnit);
        }
        // Runs for bits 0x1 and 0x4 only; costCenterCurrency is read in the 0x7 block, and that
        // block always runs when this one does, because 0x5 is contained in 0x7.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterItemNameTextView, costCenterName);
            // prefixTextView shows the raw currency string, while the amount views show what
            // setAmountWithCurrency builds from the currency and an amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixTextView, costCenterCurrency);
        }
    }
}
