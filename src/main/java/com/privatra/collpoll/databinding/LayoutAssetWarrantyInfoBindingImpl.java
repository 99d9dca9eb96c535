/*
 * Concrete binding for the warranty layout. Construction walks the root view once to find the
 * seven row roots by id, wraps each in its own nested binding, registers them as contained
 * bindings and marks everything dirty. After that the class only coordinates: invalidation,
 * lifecycle owner and pending checks fan out to all seven rows. A whole-object change reported by
 * a row sets that row's bit in mDirtyFlags. Executing clears the flags and then hands each row to
 * executeBindingsOn. No variables of its own are bound.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutAssetWarrantyInfoBindingImpl extends LayoutAssetWarrantyInfoBinding  {

    /**
     * Null means mapBindings gets no included-layout table; the rows are located only through
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so the
        // seven rows take slots 1 to 7 and the array size passed below is 8. For example, the view
        // with id statusLayout lands in slot 3 and ends up in the statusLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endDateLayout, 1);
        sViewsWithIds.put(R.id.startDateLayout, 2);
        sViewsWithIds.put(R.id.statusLayout, 3);
        sViewsWithIds.put(R.id.warrantyCoverageLayout, 4);
        sViewsWithIds.put(R.id.warrantyNoLayout, 5);
        sViewsWithIds.put(R.id.warrantyProviderLayout, 6);
        sViewsWithIds.put(R.id.warrantyTypeLayout, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAssetWarrantyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor can pass the found views to super,
        // hence the delegation through this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAssetWarrantyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local fields the base class watches, matching the case ids 0 to 6 in
        // onFieldChange. A slot that mapBindings left null passes null instead of calling bind.
        super(bindingComponent, root, 7
            , bindings[1] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding.bind((android.view.View) bindings[7]) : null
            );
        // Registering each row as contained routes its rebind requests through this binding, so
        // the whole tree rebinds as one pass. This must come before invalidateAll at the end of
        // the constructor, which invalidates every row.
        setContainedBinding(this.endDateLayout);
        setContainedBinding(this.startDateLayout);
        setContainedBinding(this.statusLayout);
        setContainedBinding(this.warrantyCoverageLayout);
        setContainedBinding(this.warrantyNoLayout);
        setContainedBinding(this.warrantyProviderLayout);
        setContainedBinding(this.warrantyTypeLayout);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces any row bits with flag 7 (0x80), the full-rebind marker, then invalidates each row
     * and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under the instance lock, so bits set by change callbacks and
        // the clear in executeBindings do not overwrite each other mid-update.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        endDateLayout.invalidateAll();
        startDateLayout.invalidateAll();
        statusLayout.invalidateAll();
        warrantyCoverageLayout.invalidateAll();
        warrantyNoLayout.invalidateAll();
        warrantyProviderLayout.invalidateAll();
        warrantyTypeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or any row has pending work, stopping at the
     * first hit. Right after construction it is true, because invalidateAll left 0x80 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (endDateLayout.hasPendingBindings()) {
            return true;
        }
        if (startDateLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (warrantyCoverageLayout.hasPendingBindings()) {
            return true;
        }
        if (warrantyNoLayout.hasPendingBindings()) {
            return true;
        }
        if (warrantyProviderLayout.hasPendingBindings()) {
            return true;
        }
        if (warrantyTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variables: for any id the value is dropped and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Hands the same owner to every row, so lifecycle-aware observation in the rows follows this
     * binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endDateLayout.setLifecycleOwner(lifecycleOwner);
        startDateLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
        warrantyCoverageLayout.setLifecycleOwner(lifecycleOwner);
        warrantyNoLayout.setLifecycleOwner(lifecycleOwner);
        warrantyProviderLayout.setLifecycleOwner(lifecycleOwner);
        warrantyTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, 0 to 6 in the same order as the flag mapping below. Any other
     * id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEndDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 1 :
                return onChangeStartDateLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 2 :
                return onChangeStatusLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 3 :
                return onChangeWarrantyCoverageLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 4 :
                return onChangeWarrantyNoLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 5 :
                return onChangeWarrantyProviderLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
            case 6 :
                return onChangeWarrantyTypeLayout((com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts; any other field id returns false and leaves the
     * flags alone. On a match it ORs in 0x1: flags 0 become 0x1, and hasPendingBindings turns
     * true.
     */
    private boolean onChangeEndDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding EndDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the start-date row, with bit 0x2; for example, 0x1 becomes 0x3.
     */
    private boolean onChangeStartDateLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding StartDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the status row, with bit 0x4.
     */
    private boolean onChangeStatusLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding StatusLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the coverage row, with bit 0x8.
     */
    private boolean onChangeWarrantyCoverageLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding WarrantyCoverageLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the warranty-number row, with bit 0x10.
     */
    private boolean onChangeWarrantyNoLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding WarrantyNoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the provider row, with bit 0x20.
     */
    private boolean onChangeWarrantyProviderLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding WarrantyProviderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the type row, with bit 0x40; with all seven rows reported, the flags read
     * 0x7F.
     */
    private boolean onChangeWarrantyTypeLayout(com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBinding WarrantyTypeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags first, then hands every row to executeBindingsOn no matter which bits were
     * set. A change reported during the pass sets a fresh bit that stays until the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(endDateLayout);
        executeBindingsOn(startDateLayout);
        executeBindingsOn(statusLayout);
        executeBindingsOn(warrantyCoverageLayout);
        executeBindingsOn(warrantyNoLayout);
        executeBindingsOn(warrantyProviderLayout);
        executeBindingsOn(warrantyTypeLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endDateLayout
        flag 1 (0x2L): startDateLayout
        flag 2 (0x4L): statusLayout
        flag 3 (0x8L): warrantyCoverageLayout
        flag 4 (0x10L): warrantyNoLayout
        flag 5 (0x20L): warrantyProviderLayout
        flag 6 (0x40L): warrantyTypeLayout
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
