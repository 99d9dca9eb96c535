/*
 * Concrete binding for the purchase info layout; it owns no variables of its own and acts as the
 * parent of seven included row bindings. A static IncludedLayouts table tells mapBindings to bind
 * the rows found inside the LinearLayout at slot 1 into slots 2 to 8 of a nine-slot array.
 * Invalidation, pending-binding checks, the lifecycle owner and binding passes are forwarded to
 * each row. A row's change callback only records which row changed, as one bit in mDirtyFlags.
 * executeBindings then clears the flags and runs the bindings of the rows in a fixed order.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutAssetPurchaseInfoBindingImpl extends LayoutAssetPurchaseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root card at 0, the container at 1 and the rows at 2 to 8. The three
        // parallel arrays pair each include's layout name, slot and layout resource, so slot 2 is
        // the single-top row and slots 3 to 8 are details rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_asset_single_top", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single", "layout_asset_details_single"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.layout_asset_single_top, R.layout.layout_asset_details_single, R.layout.layout_asset_details_single, R.layout.layout_asset_details_single, R.layout.layout_asset_details_single, R.layout.layout_asset_details_single, R.layout.layout_asset_details_single});
        // Null because every view and row here is found through its tag or its include entry, so
        // no id lookups are needed.
        sViewsWithIds = null;
    }

    public LayoutAssetPurchaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each of indices 0 to 8 in the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAssetPurchaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 declares one observed local field per row. The slot order differs from the field
        // order: collectedByLayout comes from slot 6, receiptLayout from slot 8 and
        // vendorNameLayout from slot 2.
        super(bindingComponent, root, 7
            , (LayoutAssetDetailsSingleBinding) bindings[6]
            , (MaterialCardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (LayoutAssetDetailsSingleBinding) bindings[5]
            , (LayoutAssetDetailsSingleBinding) bindings[3]
            , (LayoutAssetDetailsSingleBinding) bindings[4]
            , (LayoutAssetDetailsSingleBinding) bindings[8]
            , (LayoutAssetSingleTopBinding) bindings[2]
            , (LayoutAssetDetailsSingleBinding) bindings[7]
            );
        this.headerCardView.setTag(null);
        this.parentContainer.setTag(null);
        // Registers each row as contained by this binding; onFieldChange identifies a row only by
        // its local field index 0 to 6, in the order it switches on.
        setContainedBinding(this.collectedByLayout);
        setContainedBinding(this.purchaseAmountLayout);
        setContainedBinding(this.purchaseDateLayout);
        setContainedBinding(this.purchaseIdLayout);
        setContainedBinding(this.receiptLayout);
        setContainedBinding(this.vendorNameLayout);
        setContainedBinding(this.verifiedByLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the refresh bit. Each row is invalidated too, so a full refresh reaches
                // every row and not only this parent.
                mDirtyFlags = 0x80L;
        }
        vendorNameLayout.invalidateAll();
        purchaseDateLayout.invalidateAll();
        purchaseIdLayout.invalidateAll();
        purchaseAmountLayout.invalidateAll();
        collectedByLayout.invalidateAll();
        verifiedByLayout.invalidateAll();
        receiptLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or any row has work pending, and returns as soon as one row
        // says yes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vendorNameLayout.hasPendingBindings()) {
            return true;
        }
        if (purchaseDateLayout.hasPendingBindings()) {
            return true;
        }
        if (purchaseIdLayout.hasPendingBindings()) {
            return true;
        }
        if (purchaseAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (collectedByLayout.hasPendingBindings()) {
            return true;
        }
        if (verifiedByLayout.hasPendingBindings()) {
            return true;
        }
        if (receiptLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to every row so that all seven use the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vendorNameLayout.setLifecycleOwner(lifecycleOwner);
        purchaseDateLayout.setLifecycleOwner(lifecycleOwner);
        purchaseIdLayout.setLifecycleOwner(lifecycleOwner);
        purchaseAmountLayout.setLifecycleOwner(lifecycleOwner);
        collectedByLayout.setLifecycleOwner(lifecycleOwner);
        verifiedByLayout.setLifecycleOwner(lifecycleOwner);
        receiptLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is collectedBy and index 6 is receipt, following the same order as the flag bits
        // 0x1 to 0x40. Indices outside 0 to 6 return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return markCollectedByDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return markPurchaseDateDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
            case 2 :
                return markPurchaseIdDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return markPurchaseAmountDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
            case 4 :
                return markVendorNameDirty((LayoutAssetSingleTopBinding) object, fieldId);
            case 5 :
                return markVerifiedByDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
            case 6 :
                return markReceiptDirty((LayoutAssetDetailsSingleBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that every property of the included binding changed.
    private boolean markCollectedByDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a full change in the collectedBy row sets 0x1 and returns true; any
                    // other field id returns false and leaves the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markPurchaseDateDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule as collectedBy, with bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markPurchaseIdDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markPurchaseAmountDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markVendorNameDirty(LayoutAssetSingleTopBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The vendor row has a different binding type but follows the same rule, with
                    // bit 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markVerifiedByDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markReceiptDirty(LayoutAssetDetailsSingleBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is the highest row bit, just below the 0x80 refresh bit.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read: this binding has no views of its own to
            // update, so a pass here only asks each row to run its own bindings, in the same order
            // as invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vendorNameLayout);
        executeBindingsOn(purchaseDateLayout);
        executeBindingsOn(purchaseIdLayout);
        executeBindingsOn(purchaseAmountLayout);
        executeBindingsOn(collectedByLayout);
        executeBindingsOn(verifiedByLayout);
        executeBindingsOn(receiptLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectedByLayout
        flag 1 (0x2L): purchaseDateLayout
        flag 2 (0x4L): purchaseIdLayout
        flag 3 (0x8L): purchaseAmountLayout
        flag 4 (0x10L): vendorNameLayout
        flag 5 (0x20L): verifiedByLayout
        flag 6 (0x40L): receiptLayout
        flag 7 (0x80L): null
    flag mapping end*/
}
