/*
 * Binds the student list layout to the fields declared by FragmentClassroomStudentsListBinding and
 * keeps its two included layouts in step with it. The static tables tell mapBindings where each
 * view lands in a nine-slot array, and the private constructor unpacks that array into the
 * parent's fields. The layout has no variables of its own, so the dirty-flag methods only track
 * changes in the two included bindings and forward invalidation, lifecycle and pending-binding
 * checks to them. Every read and write of mDirtyFlags is synchronized on the instance.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentClassroomStudentsListBindingImpl extends FragmentClassroomStudentsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 2 are tagged views in the layout, 3 and 4 hold the included bindings,
        // and 5 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside slot 1, the linear layout, is bound into slot 3 as a
        // layout_generic_error binding; the one inside slot 2, the nested scroll view, goes to
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_generic_error"},
            new int[] {3},
            new int[] {R.layout.layout_generic_error});
        sIncludes.setIncludes(2, 
            new String[] {"layout_sheet_generic"},
            new int[] {4},
            new int[] {R.layout.layout_sheet_generic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.studentListNestedScrollView, 6);
        sViewsWithIds.put(R.id.studentListRecyclerView, 7);
        sViewsWithIds.put(R.id.background_view, 8);
    }

    public FragmentClassroomStudentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentClassroomStudentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (com.privatra.collpoll.databinding.LayoutGenericErrorBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.privatra.collpoll.databinding.LayoutSheetGenericBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Clears the binding tags on slots 0 to 2 once mapBindings has used them to locate those
        // views.
        this.layoutOptionBottomSheet.setTag(null);
        setContainedBinding(this.layoutOptionGenericSheet);
        this.parentCoordinatorLayout.setTag(null);
        this.studentsListLinearLayout.setTag(null);
        setContainedBinding(this.errorView);
        setRootTag(root);
        // The flags start as all ones, and this call resets them to the refresh bit and schedules
        // the first rebind, which also binds both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 has no source field in the mapping below and serves as the whole-binding
                // refresh marker.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        layoutOptionGenericSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flags are
        // clear.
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
        // No variables are declared here, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        layoutOptionGenericSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the generic sheet and 1 the error view, as in the flag mapping; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOptionGenericSheet((com.privatra.collpoll.databinding.LayoutSheetGenericBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((com.privatra.collpoll.databinding.LayoutGenericErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOptionGenericSheet(LayoutSheetGenericBinding LayoutOptionGenericSheet, int fieldId) {
        // Only field id 0 sets the sheet's bit 0x1; any other field id returns false and leaves
        // the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(LayoutGenericErrorBinding ErrorView, int fieldId) {
        // Same rule as above, but it sets bit 0x2 for the error view.
        if (fieldId == 0) {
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
            // Flags are cleared before the includes run, so a change arriving during the run sets
            // its bit again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorView);
        executeBindingsOn(layoutOptionGenericSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOptionGenericSheet
        flag 1 (0x2L): errorView
        flag 2 (0x4L): null
    flag mapping end*/
}
