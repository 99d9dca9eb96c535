/*
 * Drives the insurance card's binding and keeps its five included rows in step with it. The
 * constructor maps the inflated tree into a seven-slot array, passes the slots to the base class,
 * registers each row as contained and then calls invalidateAll. State lives in one long of dirty
 * flags, read and written only under this object's lock, and starting with every bit set. Bits 0x1
 * to 0x10 each mark one changed row, and 0x20 marks a full invalidation. Row changes arrive
 * through onFieldChange and set a bit; executeBindings clears the flags and then runs each row's
 * pending bindings in a fixed order.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutAssetInsuranceInfoBindingImpl extends LayoutAssetInsuranceInfoBinding {

    /**
     * Slot 1, the linear container, holds five includes placed in slots 2 to 6; the first uses the
     * single-top layout and the rest use the details row layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_asset_single_top", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.layout_asset_single_top, R.layout.layout_asset_details_single,
                        R.layout.layout_asset_details_single, R.layout.layout_asset_details_single,
                        R.layout.layout_asset_details_single});
        // No views are looked up by id, so mapping rests only on the layout's tags and the
        // includes.
        sViewsWithIds = null;
    }

    public LayoutAssetInsuranceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must cover every slot used, 0 to 6, or the include slots would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAssetInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout position, not field order: 0 is the root card, 1 the container, 2
        // policyNo, 3 insurer, 4 insuredAmount, 5 startDate and 6 endDate; the 5 reserves one
        // observed slot per row.
        super(bindingComponent, root, 5
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[4]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[5]
            );
        // Registers each row as contained in this binding, so the row's rebinding is driven from
        // here.
        setContainedBinding(this.endDateLayout);
        // The view is already held in a field, so the tag used to find it is cleared.
        this.headerCardView.setTag(null);
        setContainedBinding(this.insuredAmountLayout);
        setContainedBinding(this.insurerLayout);
        this.parentContainer.setTag(null);
        setContainedBinding(this.policyNoLayout);
        setContainedBinding(this.startDateLayout);
        // Stores this binding on the root view's tag, so a later bind on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit and schedules the
        // first pass over every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any single-row bits, since the full pass
                // covers them.
                mDirtyFlags = 0x20L;
        }
        // The rows are invalidated after the lock is released, so no child call runs while this
        // object's lock is held.
        policyNoLayout.invalidateAll();
        insurerLayout.invalidateAll();
        insuredAmountLayout.invalidateAll();
        startDateLayout.invalidateAll();
        endDateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (policyNoLayout.hasPendingBindings()) {
            return true;
        }
        if (insurerLayout.hasPendingBindings()) {
            return true;
        }
        if (insuredAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (startDateLayout.hasPendingBindings()) {
            return true;
        }
        if (endDateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        policyNoLayout.setLifecycleOwner(lifecycleOwner);
        insurerLayout.setLifecycleOwner(lifecycleOwner);
        insuredAmountLayout.setLifecycleOwner(lifecycleOwner);
        startDateLayout.setLifecycleOwner(lifecycleOwner);
        endDateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow observation order, not field order, and each id's bit is 1 shifted by
        // the id; for example, id 3, startDate, sets 0x8. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInsurerLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return onChangePolicyNoLayout((com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) object, fieldId);
            case 2 :
                return onChangeInsuredAmountLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return onChangeStartDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 4 :
                return onChangeEndDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePolicyNoLayout(com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding PolicyNoLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; a single-property change
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsurerLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding InsurerLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsuredAmountLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding InsuredAmountLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding StartDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding EndDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the rows run, so a change reported while they execute sets
            // a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Runs each row's pending bindings at once, in the same order used for invalidation.
        executeBindingsOn(policyNoLayout);
        executeBindingsOn(insurerLayout);
        executeBindingsOn(insuredAmountLayout);
        executeBindingsOn(startDateLayout);
        executeBindingsOn(endDateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
