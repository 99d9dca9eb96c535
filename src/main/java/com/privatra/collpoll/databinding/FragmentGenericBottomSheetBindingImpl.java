/*
 * Implements the generic bottom sheet binding, wiring the included LayoutSheetGenericBinding to
 * the enclosing NestedScrollView. mapBindings fills two slots: slot 0 is the root and slot 1 is
 * the included binding, as declared in sIncludes. The included binding is tracked as local field
 * 0, so a change in it sets dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass through to the included binding, so the pair refreshes as a unit.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.R;

public class FragmentGenericBottomSheetBindingImpl extends FragmentGenericBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the two binding slots; index 0 (the root) is the view that contains the
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // For the view at slot 0: the include tagged layout_sheet_generic goes into slot 1 and is
        // inflated from R.layout.layout_sheet_generic.
        sIncludes.setIncludes(0, 
            new String[] {"layout_sheet_generic"},
            new int[] {1},
            new int[] {R.layout.layout_sheet_generic});
        sViewsWithIds = null;
    }

    /**
     * All bits set at first, so bindings are pending before the first execution.
     */
    private long mDirtyFlags = -1L;

    public FragmentGenericBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGenericBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for watching the included binding.
        super(bindingComponent, root, 1
            , (LayoutSheetGenericBinding) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        // Links the included binding to this one as its container, so its rebinds are coordinated
        // through this parent.
        setContainedBinding(this.genericBottomSheetLayout);
        this.layoutOptionBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, keeping 0x1 free for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise it could keep stale values after a full
        // rebind.
        genericBottomSheetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet is still pending while the child has unbound changes, even if this binding's
        // own flags are clear.
        if (genericBottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes LiveData with the same owner as this one.
        genericBottomSheetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding registered through the local field count.
                return onChangeGenericLayout((LayoutSheetGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericLayout(LayoutSheetGenericBinding genericLayout, int fieldId) {
        // Field id 0 means every property of the included binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(genericBottomSheetLayout);
    }
}
