/*
 * Fills the console binding from an inflated view tree and keeps its two included layouts, the
 * error view and the event info layout, in step with it. mapBindings finds views by id through
 * sViewsWithIds. The private constructor wraps the included views in their own bindings and
 * registers them as contained, then invalidateAll marks the binding dirty and requests a rebind.
 * The layout has no expressions of its own, so executeBindings only clears mDirtyFlags and runs
 * the two included bindings. Invalidation, change callbacks and execution all update mDirtyFlags
 * under the object's lock.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class FragmentEventManagementConsoleBindingImpl extends FragmentEventManagementConsoleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table is registered, so the included layouts are found by id like plain views
        // and are bound by hand in the constructor.
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns. Slots run from 1 to
        // 7, matching the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorView, 1);
        sViewsWithIds.put(R.id.eventDetailsDetailListRecyclerView, 2);
        sViewsWithIds.put(R.id.eventDetailsInfoLayout, 3);
        sViewsWithIds.put(R.id.eventDetailsKpiListRecyclerView, 4);
        sViewsWithIds.put(R.id.eventDetailsOptionListRecyclerView, 5);
        sViewsWithIds.put(R.id.eventDetailsTextView, 6);
        sViewsWithIds.put(R.id.eventManagementDashboardConstraintLayout, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEventManagementConsoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 8 leaves room for the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventManagementConsoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot leaves the matching included binding null. invalidateAll and the other
        // methods call into both included bindings without a check, so the layout must contain
        // them.
        super(bindingComponent, root, 2
            , bindings[1] != null ? com.privatra.collpoll.databinding.LayoutGenericErrorBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutEventInfoBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Each included binding is registered as contained by this one, which ties its rebinds to
        // this binding.
        setContainedBinding(this.errorView);
        setContainedBinding(this.eventDetailsInfoLayout);
        // The root view is tagged so that a later lookup on the same view finds this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the whole-binding flag in the mapping below. Assigning instead of
                // OR-ing clears bits 0 and 1 because the children are invalidated directly on the
                // next lines.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        eventDetailsInfoLayout.invalidateAll();
        // This schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Returns true if any own dirty bit is set or either included binding has work pending. Own
     * flags are read under the lock; the children are asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (eventDetailsInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * The owner is passed on so that both included bindings observe with the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        eventDetailsInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the error view binding and 1 is the event info layout; any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.privatra.collpoll.databinding.LayoutGenericErrorBinding) object, fieldId);
            case 1 :
                return onChangeEventDetailsInfoLayout((com.privatra.collpoll.databinding.LayoutEventInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.privatra.collpoll.databinding.LayoutGenericErrorBinding ErrorView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0; any other field id is not counted as a
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDetailsInfoLayout(com.privatra.collpoll.databinding.LayoutEventInfoBinding EventDetailsInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after construction the flags are 0x4, and a BR._all change from the error view
     * makes them 0x5. This call resets them to 0 before the children run, so a change reported
     * during their execution sets bits again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending work of each included layout, the error view first.
        executeBindingsOn(errorView);
        executeBindingsOn(eventDetailsInfoLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): eventDetailsInfoLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
