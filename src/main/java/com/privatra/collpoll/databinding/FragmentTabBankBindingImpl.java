/*
 * Resolves the bank tab's views by id and passes them to the abstract parent's constructor, with
 * the root SwipeRefreshLayout in slot 0. The class binds no variables or observables, so its dirty
 * flag only marks whether a rebind is pending. Construction sets the flag and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class FragmentTabBankBindingImpl extends FragmentTabBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 and 2; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.placement_bank_recycler_view, 1);
        sViewsWithIds.put(R.id.no_data_found_text_view, 2);
    }

    public FragmentTabBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two ids above; a new view id needs a bigger count and a cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so it becomes parentSwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.parentSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, since the flag starts with every bit set and
            // invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
