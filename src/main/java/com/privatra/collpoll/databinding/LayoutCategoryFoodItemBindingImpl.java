/*
 * Implements the food item binding. A static id-to-slot table lets mapBindings collect ten views
 * into an array of eleven. The constructor hands eight of them to the base class and keeps the
 * amount and key text views privately. Each setter sets one dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and rewrites only the affected text views:
 * 0x1 amount, 0x2 key, 0x4 value, and 0x8 the full refresh from invalidateAll.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutCategoryFoodItemBindingImpl extends LayoutCategoryFoodItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot the constructor reads. The slot numbers here and the
        // casts below must stay in step.
        sViewsWithIds.put(R.id.add_text_view, 1);
        sViewsWithIds.put(R.id.countTextView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
        sViewsWithIds.put(R.id.meal_type_image_view, 4);
        sViewsWithIds.put(R.id.media_network_image_view, 5);
        sViewsWithIds.put(R.id.minusButton, 6);
        sViewsWithIds.put(R.id.plusButton, 7);
        sViewsWithIds.put(R.id.quantity_to_action_view_switcher, 8);
        // The amount and key views have slots 9 and 10 but no public fields. They are written only
        // from amount and key.
        sViewsWithIds.put(R.id.amountTextView, 9);
        sViewsWithIds.put(R.id.keyTextView, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutCategoryFoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must exceed the highest slot, 10, so 11 is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryFoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, and onFieldChange
        // returns false for that reason.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewSwitcher) bindings[8]
            );
        // Kept privately because the layout binds text to these views from variables and exposes
        // no field for them.
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 forces every view to refresh, because each mask below includes
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones start value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids. A value that is not a String throws ClassCastException on
        // the cast.
        boolean variableSet = true;
        if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (BR.key == variableId) {
            setKey((java.lang.String) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // The bit is ORed so that changes to other variables made before the rebind are not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    public void setKey(@Nullable java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            // Bit 0x2 selects the key text view through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.key);
        super.requestRebind();
    }
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x4 selects the description view through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
        // Repeated requests before the pass runs collapse into one executeBindings call.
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
            // Clearing under the lock means a setter racing with binding leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setAmount and setValue the bits are 0x5. Mask 0x9 and mask 0xc both
        // match, but 0xa does not, so the key view is left untouched.
        java.lang.String amount = mAmount;
        java.lang.String key = mKey;
        java.lang.String value = mValue;

        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, amount);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, key);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, value);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): key
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
