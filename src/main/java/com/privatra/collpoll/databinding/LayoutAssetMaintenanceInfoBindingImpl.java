/*
 * Drives the maintenance card's binding and its six included rows. The constructor maps the view
 * tree into eight slots, passes them to the base class, registers each row as contained and calls
 * invalidateAll. One long of dirty flags, guarded by this object's lock and starting all ones,
 * records state. Bits 0x1 to 0x20 each mark one changed row, and 0x40 marks a full invalidation.
 * onFieldChange sets row bits; executeBindings clears the flags and then runs the rows in a fixed
 * order.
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

public class LayoutAssetMaintenanceInfoBindingImpl extends LayoutAssetMaintenanceInfoBinding {

    /**
     * Slot 1, the container, holds six includes in slots 2 to 7; slot 2 uses the single-top layout
     * and slots 3 to 7 the details row layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_asset_single_top", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_asset_single_top, R.layout.layout_asset_details_single,
                        R.layout.layout_asset_details_single, R.layout.layout_asset_details_single,
                        R.layout.layout_asset_details_single, R.layout.layout_asset_details_single});
        // No id lookups are needed; tags and includes locate every view.
        sViewsWithIds = null;
    }

    public LayoutAssetMaintenanceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must cover slots 0 to 7, or the last include would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAssetMaintenanceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout position: 0 card, 1 container, 2 maintenanceType, 3 description, 4
        // servicedBy, 5 serviceDate, 6 receipt and 7 status; the constructor arguments list them
        // in field order instead.
        super(bindingComponent, root, 6
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[6]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[5]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[4]
            , (com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) bindings[7]
            );
        // Makes each row contained in this binding, so its rebinding is driven from here.
        setContainedBinding(this.descriptionLayout);
        // The view is now stored in a field, so the tag used to find it is cleared.
        this.headerCardView.setTag(null);
        setContainedBinding(this.maintenanceTypeLayout);
        this.parentContainer.setTag(null);
        setContainedBinding(this.receiptLayout);
        setContainedBinding(this.serviceDateLayout);
        setContainedBinding(this.servicedByLayout);
        setContainedBinding(this.statusLayout);
        // Puts this binding on the root view's tag, so binding the same view again returns it.
        setRootTag(root);
        // Replaces the all-ones start with the full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any single-row bits, which the full pass covers.
                mDirtyFlags = 0x40L;
        }
        // The rows are invalidated outside the lock, in the same order that executeBindings runs
        // them.
        maintenanceTypeLayout.invalidateAll();
        descriptionLayout.invalidateAll();
        servicedByLayout.invalidateAll();
        serviceDateLayout.invalidateAll();
        receiptLayout.invalidateAll();
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (maintenanceTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (descriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (servicedByLayout.hasPendingBindings()) {
            return true;
        }
        if (serviceDateLayout.hasPendingBindings()) {
            return true;
        }
        if (receiptLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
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
        maintenanceTypeLayout.setLifecycleOwner(lifecycleOwner);
        descriptionLayout.setLifecycleOwner(lifecycleOwner);
        servicedByLayout.setLifecycleOwner(lifecycleOwner);
        serviceDateLayout.setLifecycleOwner(lifecycleOwner);
        receiptLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow observation order: 0 status, 1 description, 2 servicedBy, 3 serviceDate, 4
        // maintenanceType, 5 receipt. Each sets 1 shifted by its id; for example, receipt, id 5,
        // sets 0x20. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return onChangeDescriptionLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 2 :
                return onChangeServicedByLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return onChangeServiceDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 4 :
                return onChangeMaintenanceTypeLayout((com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding) object, fieldId);
            case 5 :
                return onChangeReceiptLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenanceTypeLayout(com.privatra.collpoll.databinding.LayoutAssetSingleTopBinding MaintenanceTypeLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; single-property changes return
        // false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding DescriptionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicedByLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding ServicedByLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding ServiceDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding StatusLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiptLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding ReceiptLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while the rows execute sets a new bit and
            // survives to the next pass.
            mDirtyFlags = 0;
        }
        // Runs each row's pending bindings immediately, in a fixed order matching invalidation.
        executeBindingsOn(maintenanceTypeLayout);
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(servicedByLayout);
        executeBindingsOn(serviceDateLayout);
        executeBindingsOn(receiptLayout);
        executeBindingsOn(statusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
