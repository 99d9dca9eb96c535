/*
 * Implements the progress dialog binding for a layout with no variables: views are located by ID
 * into a five-slot array, slot 0 being the RelativeLayout root and slots 1 to 4 the views listed
 * in sViewsWithIds. Because nothing is bound, the dirty flag only records whether a pass is still
 * pending, and executeBindings just clears it.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutProgressDialogBindingImpl extends LayoutProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs map to array slots; the constructor's casts rely on these exact numbers, for example
        // contentTextView in slot 2 and negativeAction in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 1);
        sViewsWithIds.put(R.id.contentTextView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.negativeAction, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // The root is kept privately and typed as RelativeLayout, while the base class exposes
        // only the four children.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single pending bit; any non-zero value makes hasPendingBindings true until
                // executeBindings runs.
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
        // Nothing is stored for any ID, since the layout declares no variables; the result is true
        // in every case.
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
            // Only clearing is needed: with no variables there is nothing to write, so a pass just
            // marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
