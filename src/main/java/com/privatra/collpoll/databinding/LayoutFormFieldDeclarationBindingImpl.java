/*
 * Binds the declaration layout, whose single value is written into the title view on rebind.
 * mDirtyFlags holds two bits: 0x1 for a content change and 0x2 for a full refresh. setContent
 * stores the string, sets bit 0x1 under the object lock, notifies observers and queues a rebind.
 * executeBindings snapshots and clears the mask under the same lock before writing the text.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFormFieldDeclarationBindingImpl extends LayoutFormFieldDeclarationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both slots are filled by mapBindings from binding tags.
        sViewsWithIds = null;
    }

    public LayoutFormFieldDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFormFieldDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Strips the binding tags used to locate these two views.
        this.parentRelativeLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass so the title is set even if setContent was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, since that bit alone passes the 0x3 check in
                // executeBindings.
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

    // variable id 7 = content
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 7 is rejected with false, so callers can tell that the variable
            // belongs to a different binding.
            if (7 == variableId) {
                setContent((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        // The same lock guards the snapshot in executeBindings, so a change made mid-pass is kept
        // for the next rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking and zeroing the mask in one locked step avoids dropping a bit set by a
            // concurrent setter.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        // 0x3 covers both bits, so the title is written on a full refresh or after setContent.
        // Example: a call after the first pass sets 0x1, and 0x1 & 0x3 is 1, so the title is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
