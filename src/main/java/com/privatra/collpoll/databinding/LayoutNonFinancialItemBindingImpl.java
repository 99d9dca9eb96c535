/*
 * Wires the non-financial item layout to its base binding and writes the cost center into a text
 * view. The constructor maps four slots: the root card at 0, the cost-center text view at 1, and
 * the container and indicator, found by id, at 2 and 3. setCostCenter, or setVariable with id 8,
 * stores the string, sets dirty bit 0 and requests a rebind. executeBindings then copies the
 * string into the text view whenever bit 0 or the full-refresh bit 1 is set.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutNonFinancialItemBindingImpl extends LayoutNonFinancialItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves tagged views and the ids listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.financialItemContainer, 2);
        sViewsWithIds.put(R.id.nonFinancialIndicatorImageView, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    @NonNull
    private final android.widget.TextView costCenterTextView;

    public LayoutNonFinancialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNonFinancialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootCard.setTag(null);
        this.costCenterTextView = (android.widget.TextView) bindings[1];
        this.costCenterTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) forces every expression to be recomputed on the next pass.
                mDirtyFlags = 0x2L;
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
            // 8 is the property id for costCenter, the same one notified in setCostCenter. A value
            // that is not a String fails the cast.
            if (8 == variableId) {
            setCostCenter((java.lang.String) variable);
        }
        else {
            // Unknown ids are rejected with false so the caller can tell the variable was not
            // handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostCenter(@Nullable java.lang.String CostCenter) {
        this.mCostCenter = CostCenter;
        synchronized(this) {
            // Bit 0 marks only the cost center as changed.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the costCenter property are told before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so later changes start a
            // new dirty set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String costCenter = mCostCenter;
        // 0x3 matches either bit. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is not 0,
        // so the text is written even if setCostCenter was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterTextView, costCenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costCenter
        flag 1 (0x2L): null
    flag mapping end*/
}
