/*
 * Fills the participants binding from the inflated tree and keeps its two included layouts, the
 * error view and the generic option sheet, in step with it. mapBindings puts seven identified
 * views in slots 1 to 7. The constructor casts the plain views, wraps slots 2 and 6 as included
 * bindings, registers them as contained and invalidates. This layout has no expressions of its
 * own, so executeBindings only clears mDirtyFlags and runs the two included bindings. Those flags
 * are read and written under the object's lock by invalidation, the change callbacks and
 * execution.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class FragmentEventManagementParticipantsBindingImpl extends FragmentEventManagementParticipantsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, both included layouts are found by id and bound by hand in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The snake_case id background_view still lands in slot 1, which becomes the
        // backgroundView field.
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.errorView, 2);
        sViewsWithIds.put(R.id.eventManagementParticipantListRecyclerView, 3);
        sViewsWithIds.put(R.id.eventManagementParticipantNestedScrollView, 4);
        sViewsWithIds.put(R.id.layoutOptionBottomSheet, 5);
        sViewsWithIds.put(R.id.layoutOptionGenericSheet, 6);
        sViewsWithIds.put(R.id.parentCoordinatorLayout, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEventManagementParticipantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 covers the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventManagementParticipantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed included bindings. Slots 2 and 6 may yield null bindings, but
        // later methods use both unchecked, so the layout must contain them.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutGenericErrorBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , bindings[6] != null ? com.privatra.collpoll.databinding.LayoutSheetGenericBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            );
        // Both included bindings are registered as contained, so their rebinds flow through this
        // binding.
        setContainedBinding(this.errorView);
        setContainedBinding(this.layoutOptionGenericSheet);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the whole-binding flag. Assignment clears bits 0 and 1 because
                // both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        layoutOptionGenericSheet.invalidateAll();
        // This schedules a rebind instead of executing the bindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any own bit is set, otherwise if the error view and then the option
        // sheet report pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (layoutOptionGenericSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the call ignores its arguments and always answers
        // true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        layoutOptionGenericSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error view and 1 is the option sheet; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.privatra.collpoll.databinding.LayoutGenericErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOptionGenericSheet((com.privatra.collpoll.databinding.LayoutSheetGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.privatra.collpoll.databinding.LayoutGenericErrorBinding ErrorView, int fieldId) {
        // Only a BR._all change sets bit 0; narrower field changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOptionGenericSheet(com.privatra.collpoll.databinding.LayoutSheetGenericBinding LayoutOptionGenericSheet, int fieldId) {
        // Example: the flags are 0x4 after construction, and a BR._all change from the sheet ORs
        // in 0x2, making 0x6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children execute, so anything they report during
            // execution is recorded anew.
            mDirtyFlags = 0;
        }
        // Runs the error view's pending work and then the option sheet's.
        executeBindingsOn(errorView);
        executeBindingsOn(layoutOptionGenericSheet);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): layoutOptionGenericSheet
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
