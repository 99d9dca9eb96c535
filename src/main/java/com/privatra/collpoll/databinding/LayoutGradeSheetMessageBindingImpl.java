/*
 * Binds a layout whose single view, a TextView, is the root, and that declares no variables. The
 * constructor maps that one view, passes it up as messageTextView, and calls invalidateAll, which
 * marks the binding dirty and schedules a rebind. executeBindings later only clears the flag,
 * because nothing here writes to the view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutGradeSheetMessageBindingImpl extends LayoutGradeSheetMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutGradeSheetMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested, and with no includes and no id map, the root TextView is the only
        // entry, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutGradeSheetMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // The tag is only used by mapBindings to locate the view, so it is cleared once the view
        // is captured.
        this.messageTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag in use; it keeps hasPendingBindings true until
            // executeBindings resets it.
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
        // Any id and value is accepted and nothing is stored, because no member of this class
        // reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Dirty bits for pending bindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered, and every change
        // notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
