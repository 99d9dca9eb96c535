/*
 * Concrete binding for the vendor type entry layout; it writes one string, key, into
 * vendorTypeTextView. setKey stores the value, sets bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2, which asks for a full rebind. executeBindings takes and clears the flags under the
 * lock and sets the text if either bit was set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class LayoutVendorTypeEntryBindingImpl extends LayoutVendorTypeEntryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutVendorTypeEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root card and the one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVendorTypeEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[1]
            );
        // Both tags served only to find the views during mapping, so they are cleared once the
        // fields hold the views.
        this.parentLayout.setTag(null);
        this.vendorTypeTextView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the text even while key is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending key bit, but 0x2 alone still matches the mask 0x3.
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
        // 35 is the id this binding passes to notifyPropertyChanged for key. Other ids return
        // false, and a value that is not a String fails the cast.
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
        // The field is written before the bit is set, so the requested rebind reads this value.
        this.mKey = Key;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so the flags can be 0x3 before the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 35 are told at once, but the text view changes only when the
        // rebind runs.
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
            // Copying and clearing in one locked step means a setKey during this pass sets a fresh
            // bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String key = mKey;

        // 0x3 covers key (0x1) and a full rebind (0x2). For example, after invalidateAll and then
        // setKey the flags are 0x3, and the text is still set only once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.vendorTypeTextView, key);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): key
        flag 1 (0x2L): null
    flag mapping end*/
}
