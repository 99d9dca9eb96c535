/*
 * Implements the order-item binding by copying key into a private text view and quantity into
 * quantityContentTextView. setKey and setQuantity store the value, OR in their own dirty bit (0x1
 * and 0x2) under the lock, notify property observers and request a rebind. setVariable routes BR
 * ids to those same setters. executeBindings later snapshots and clears the flags, then updates
 * only the views whose bit, or the invalidate-all bit 0x4, is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutOrderItemBindingImpl extends LayoutOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views take slots 1 to 4 after the root's slot 0, hence the array size of 5 below.
        // Slot 4 has no parent field and is kept in mboundView4.
        sViewsWithIds.put(R.id.meal_type_image_view, 1);
        sViewsWithIds.put(R.id.media_network_image_view, 2);
        sViewsWithIds.put(R.id.quantityContentTextView, 3);
        sViewsWithIds.put(R.id.keyTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both update masks, so invalidating refreshes both text views even when
                // neither setter has been called.
                mDirtyFlags = 0x4L;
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
        // Any id other than key or quantity changes nothing and returns false.
        if (BR.key == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            setKey((java.lang.String) variable);
        }
        else if (BR.quantity == variableId) {
            setQuantity((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKey(@Nullable java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            // The lock keeps this OR from racing with the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.key);
        // Several setter calls made before the scheduled pass set separate bits, and one
        // executeBindings applies them together.
        super.requestRebind();
    }
    public void setQuantity(@Nullable java.lang.String Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.quantity);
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
            // Reading and clearing under one lock means a setter that runs during binding leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String key = mKey;
        // Example: after only setQuantity the flags are 0x2. 0x2 & 0x5 is 0, so the key view is
        // skipped; 0x2 & 0x6 is nonzero, so the quantity text is set.
        java.lang.String quantity = mQuantity;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, key);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityContentTextView, quantity);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): key
        flag 1 (0x2L): quantity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
