/*
 * A concrete payable-row binding. It maps three views and keeps a single full-invalidate bit. No
 * variables or observed fields exist, so a binding pass only clears the mask and writes no view.
 * The constructor still calls invalidateAll, which leaves the binding pending until one pass has
 * run.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutInstalmentPayableEntryBindingImpl extends LayoutInstalmentPayableEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both text views are found by id only, in slots 1 and 2; slot 0 is the tagged root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prefix_text_view, 1);
        sViewsWithIds.put(R.id.content_text_view, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public LayoutInstalmentPayableEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the container and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInstalmentPayableEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor order differs from the slots: content comes from slot 2, the container
        // from slot 0 and the prefix from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Only the root had a mapping tag, so it is the only view cleared.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only so that hasPendingBindings reports true until the next pass
                // clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask without touching any view, since nothing in this layout is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
