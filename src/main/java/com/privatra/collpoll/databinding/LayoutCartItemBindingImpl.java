/*
 * Binds a cart item row. mapBindings finds twelve tagged views: eleven go to the base class
 * fields, and the amount text view is kept privately as mboundView12. Two String variables drive
 * the only view updates, amount into mboundView12 and key into itemNameTextView. Each setter
 * stores its value, sets its own dirty bit under the lock, notifies listeners and requests a
 * rebind. executeBindings then takes and clears the flags and writes only the views whose bits are
 * set, with bit 0x4 standing for a full invalidation that refreshes both.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutCartItemBindingImpl extends LayoutCartItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_text_view, 1);
        sViewsWithIds.put(R.id.countTextView, 2);
        sViewsWithIds.put(R.id.itemCountTextView, 3);
        sViewsWithIds.put(R.id.itemDetailsContainer, 4);
        sViewsWithIds.put(R.id.itemNameTextView, 5);
        sViewsWithIds.put(R.id.meal_type_image_view, 6);
        sViewsWithIds.put(R.id.media_network_image_view, 7);
        sViewsWithIds.put(R.id.minusButton, 8);
        sViewsWithIds.put(R.id.plusButton, 9);
        sViewsWithIds.put(R.id.quantityContainer, 10);
        sViewsWithIds.put(R.id.quantity_to_action_view_switcher, 11);
        // amountTextView is slot 12, which the base constructor does not receive, so it is held in
        // mboundView12 instead.
        sViewsWithIds.put(R.id.amountTextView, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover ids 1 to 12 plus slot 0, which is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ViewSwitcher) bindings[11]
            );
        this.mboundView12 = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so both
                // text views are rewritten.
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
        // Routes a variable id to its setter. The cast throws ClassCastException if the value is
        // not a String, and unknown ids return false.
        if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (BR.key == variableId) {
            setKey((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.lang.String Amount) {
        // The value is stored before its flag is raised under the lock, so a rebind that sees bit
        // 0x1 also sees the new amount.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    public void setKey(@Nullable java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.key);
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
            // Copying and zeroing under the lock lets setters called during the rebind mark new
            // work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The masks are 0x5 for amount or a full refresh, and 0x6 for key or a full refresh. After
        // only setKey, dirtyFlags is 0x2: 0x2 & 0x5 is 0, so the amount view is skipped, and 0x2 &
        // 0x6 is 2, so itemNameTextView gets the key. The initial all-ones value passes both.
        java.lang.String amount = mAmount;
        java.lang.String key = mKey;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, amount);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, key);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): key
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
