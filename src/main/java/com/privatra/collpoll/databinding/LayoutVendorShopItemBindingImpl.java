/*
 * Concrete binding for the vendor shop item layout; it copies two strings, amount and key, into
 * itemCountTextView and itemNameTextView. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears all bits under the lock, then updates only
 * the text views whose own bit, or the full-rebind bit 0x4, is set. setVariable sends the numeric
 * ids 2 and 35 to these setters for code that binds by id.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView;

public class LayoutVendorShopItemBindingImpl extends LayoutVendorShopItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without a binding tag are found by id and put in slots 3 to 10. Slots 1 and 2 are
        // filled from the binding tags of the two text views bound to expressions, and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.media_network_image_view, 3);
        sViewsWithIds.put(R.id.meal_type_image_view, 4);
        sViewsWithIds.put(R.id.quantity_to_action_view_switcher, 5);
        sViewsWithIds.put(R.id.add_text_view, 6);
        sViewsWithIds.put(R.id.quantity_container, 7);
        sViewsWithIds.put(R.id.minus_button, 8);
        sViewsWithIds.put(R.id.count_text_view, 9);
        sViewsWithIds.put(R.id.plus_button, 10);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutVendorShopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, two tagged text views and eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutVendorShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (VendorPhotoNetworkImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (ViewSwitcher) bindings[5]
            );
        // The tags that let mapBindings find these two views are cleared once the views are held
        // in fields.
        this.itemCountTextView.setTag(null);
        this.itemNameTextView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass writes both texts even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x4 on its own still matches both masks in
                // executeBindings, for example 0x4 & 0x5 = 0x4.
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
        // Ids 2 and 35 are the ones this binding reports through notifyPropertyChanged. Any other
        // id returns false so the caller knows it was not taken, and a value that is not a String
        // fails the cast.
        if (2 == variableId) {
            setAmount((String) variable);
        }
        else if (35 == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        // The field is written before the dirty bit, so the rebind this call requests reads the
        // new value.
        this.mAmount = Amount;
        synchronized(this) {
            // OR keeps bits left by other setters. Setting amount and key before one frame
            // therefore leads to a single rebind with flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 hear of the change now, but the text view updates only when the
        // rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            // Bit 0x2 is tested only by the mask 0x6, which guards itemNameTextView.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit, and the next rebind handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so a setter that runs in between can
        // show here and still leave its bit for another pass.
        java.lang.String amount = mAmount;
        java.lang.String key = mKey;

        // 0x5 covers amount (0x1) and a full rebind (0x4). After setKey alone the flags are 0x2,
        // and 0x2 & 0x5 = 0, so itemCountTextView is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.itemCountTextView, amount);
        }
        // 0x6 covers key (0x2) and a full rebind (0x4). A null key is passed to setText unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameTextView, key);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): key
        flag 2 (0x4L): null
    flag mapping end*/
}
