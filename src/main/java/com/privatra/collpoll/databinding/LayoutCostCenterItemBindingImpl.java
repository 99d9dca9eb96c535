/*
 * Renders a cost center item: views of the inflated layout are mapped into an indexed array, the
 * root card and one text view are kept privately, and the text view shows
 * CostCenterVM.setTextWithReturn(). Changes are tracked in a dirty-flag bitmask. setCostCenter
 * sets bit 0x1 and invalidateAll sets 0x2, and requestRebind schedules executeBindings, which
 * reads and clears the mask under the object lock before touching views. The constructor calls
 * invalidateAll, so the first pass runs even before a view model is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutCostCenterItemBindingImpl extends LayoutCostCenterItemBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots 2 and 3. Slots 0 and 1
        // hold the root card and the bound text view.
        viewIdMap.put(R.id.costCenterItemContainer, 2);
        viewIdMap.put(R.id.proceedIndicatorImageView, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutCostCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private LayoutCostCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag only served to locate this view during mapping, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x2 on its own still passes the 0x3 test in
                // executeBindings, so a full invalidation refreshes the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the variable id this binding accepts, the same id passed to notifyPropertyChanged.
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (8 == variableId) {
            setCostCenter((com.privatra.collpoll.payments.viewmodel.CostCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostCenter(@Nullable com.privatra.collpoll.payments.viewmodel.CostCenterVM CostCenter) {
        this.mCostCenter = CostCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are notified first; the text view itself is only written later,
        // in executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during binding
            // then sets a fresh flag and triggers another pass, instead of having its change wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String costCenterVMSetTextWithReturn = null;
        com.privatra.collpoll.payments.viewmodel.CostCenterVM costCenter = mCostCenter;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the text stays null and is still written, replacing whatever
            // the view showed before.
            if (costCenter != null) {
                // read CostCenter.setTextWithReturn()
                costCenterVMSetTextWithReturn = costCenter.setTextWithReturn();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, costCenterVMSetTextWithReturn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costCenter
        flag 1 (0x2L): null
    flag mapping end*/
}
