/*
 * Binds the key string to the text of the instruction EditText. Calling setKey, or setVariable
 * with id 35, stores the value, sets bit 0 in mDirtyFlags and requests a rebind. invalidateAll
 * sets bit 1 instead. executeBindings snapshots and clears the flags under the lock, then calls
 * setText if either bit is set. A full rebind therefore also reapplies the current key.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutInstructionItemBindingImpl extends LayoutInstructionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-keyed views. Both views are found through their binding tags: the root in slot 0
        // and the EditText in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutInstructionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root RelativeLayout plus the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutInstructionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.instructionTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone. executeBindings tests the 0x3 mask, so this still leads to
                // setText.
                mDirtyFlags = 0x2L;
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
        // 35 is the same id setKey passes to notifyPropertyChanged. Any other id returns false, so
        // the caller knows the value was not applied.
        if (35 == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            // Worked example: with flags at 0, setKey("a") makes them 0x1. Because 0x1 & 0x3 is
            // nonzero, the next pass sets the text to "a".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block means a setKey that arrives during
            // the pass sets a new bit and another rebind is scheduled, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the lock, so the latest stored key is used even if several setKey
        // calls were merged into one pass.
        java.lang.String key = mKey;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.instructionTextView, key);
        }
    }
    // bit 0: key changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
