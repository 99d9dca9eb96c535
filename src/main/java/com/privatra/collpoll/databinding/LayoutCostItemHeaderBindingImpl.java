/*
 * Concrete header binding. It maps the layout's views and records, in a bit set, which of its two
 * inputs changed. On each scheduled pass it reads currency, amount, description and quantity from
 * the form and asks the view model to turn them into the three display strings. Each setter stores
 * its input, sets its bit and requests a rebind; executeBindings snapshots the bits, clears them
 * and writes the texts. Several setter calls before a pass collapse into one pass, because each
 * call only ORs in its bit.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostCenterFormVM;
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel;

public class LayoutCostItemHeaderBindingImpl extends LayoutCostItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id take slots 4 to 6. Slots 0 to 3 go to the root and the three
        // text views that carry binding expressions, so mapBindings needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantityContainer, 4);
        sViewsWithIds.put(R.id.quantityPrefixTextView, 5);
        sViewsWithIds.put(R.id.amountPrefixTextView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCostItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCostItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which field receives which view: 3 is the amount text, 6 the amount
        // prefix, 1 the item name, 4 the quantity container, 5 the quantity prefix and 2 the
        // quantity text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root and the views with expressions carry binding tags, so only their tags are
        // cleared; the id-only views keep theirs.
        this.amountContentTextView.setTag(null);
        this.costCenterItemNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantityTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither input but falls within the 0x7 mask that
                // executeBindings tests. A full invalidation therefore still re-reads both inputs
                // and rewrites all three texts.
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

    // variable ids: 9 = costCenterForm, 71 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setCostCenterForm((CostCenterFormVM) variable);
        }
        else if (71 == variableId) {
            setViewModel((CostItemConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostCenterForm(@Nullable CostCenterFormVM CostCenterForm) {
        this.mCostCenterForm = CostCenterForm;
        synchronized(this) {
            // OR-ing keeps any pending viewModel bit. For example, setting the form and then the
            // view model before a frame leaves 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's properties that the form changed, separately from the
        // view rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CostItemConfirmationViewModel ViewModel) {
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
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double costCenterFormAmount = null;
        Integer costCenterFormQuantity = null;
        String costCenterFormDescription = null;
        java.lang.String viewModelSetAmountWithCurrencyCostCenterFormCurrencyCostCenterFormAmount = null;
        String costCenterFormCurrency = null;
        com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelSetTextForQuantityWithDefaultCostCenterFormQuantity = null;
        com.privatra.collpoll.payments.viewmodel.CostCenterFormVM costCenterForm = mCostCenterForm;
        java.lang.String viewModelSetTextOrReturnCostCenterFormDescription = null;

        // Both inputs feed all three texts, so any dirty bit, including 0x4 alone, recomputes
        // everything rather than only the changed input's part.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null form leaves all four values null, and they are still handed to the view
                // model, whose methods then receive null arguments.
                if (costCenterForm != null) {
                    // read costCenterForm.currency
                    costCenterFormCurrency = costCenterForm.getCurrency();
                    // read costCenterForm.amount
                    costCenterFormAmount = costCenterForm.getAmount();
                    // read costCenterForm.description
                    costCenterFormDescription = costCenterForm.getDescription();
                    // read costCenterForm.quantity
                    costCenterFormQuantity = costCenterForm.getQuantity();
                }


                // Without a view model nothing is formatted, so all three texts stay null and are
                // written as null below.
                if (viewModel != null) {
                    // read viewModel.setAmountWithCurrency(costCenterForm.currency, costCenterForm.amount)
                    viewModelSetAmountWithCurrencyCostCenterFormCurrencyCostCenterFormAmount = viewModel.setAmountWithCurrency(costCenterFormCurrency, costCenterFormAmount);
                    // read viewModel.setTextOrReturn(costCenterForm.description)
                    viewModelSetTextOrReturnCostCenterFormDescription = viewModel.setTextOrReturn(costCenterFormDescription);
                    // read viewModel.setTextForQuantityWithDefault(costCenterForm.quantity)
                    viewModelSetTextForQuantityWithDefaultCostCenterFormQuantity = viewModel.setTextForQuantityWithDefault(costCenterFormQuantity);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library adapter compares the new text with the current one and skips the update
            // when the contents are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountContentTextView, viewModelSetAmountWithCurrencyCostCenterFormCurrencyCostCenterFormAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterItemNameTextView, viewModelSetTextOrReturnCostCenterFormDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, viewModelSetTextForQuantityWithDefaultCostCenterFormQuantity);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costCenterForm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
