/*
 * Concrete binding for the create-discussion layout, which has no variables and no expressions. It
 * maps four id-bearing views plus the root into fixed slots once and passes them to the parent
 * class's fields. Its binding work is only a dirty-flag cycle: invalidateAll sets a flag and
 * requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityCreateDiscussionBindingImpl extends ActivityCreateDiscussionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 4 are used
        // here, and the constructor reads slot 0 as the root, parentCoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.createDiscussionRecyclerView, 1);
        sViewsWithIds.put(R.id.actionContainer, 2);
        sViewsWithIds.put(R.id.saveAsDraftTextView, 3);
        sViewsWithIds.put(R.id.publishTextView, 4);
    }

    public ActivityCreateDiscussionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must equal one more than the highest slot index above, or bindings[4] would be out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCreateDiscussionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.parentCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this layout uses. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Starts with every bit set, so the object counts as dirty from the start. The constructor's
     * call to invalidateAll then narrows the value to the single bit used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
