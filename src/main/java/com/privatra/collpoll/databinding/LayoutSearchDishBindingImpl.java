/*
 * Concrete binding for the dish row that copies the four String variables into text views. Each
 * setter stores its value, sets its own dirty bit, notifies observers and schedules a rebind.
 * executeBindings takes and clears the dirty bits under the lock, then updates only the text views
 * whose own bit, or the invalidate-all bit 0x10, is set. The dish icon and the chevron are mapped
 * but never receive values.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSearchDishBindingImpl extends LayoutSearchDishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are found by ID, in slots 5 and 6; slots 1 to 4 are text views that
        // mapBindings finds by their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dish_icon_image_view, 5);
        sViewsWithIds.put(R.id.indicator_chevron_image_view, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView keyTextView;

    public LayoutSearchDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSearchDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags on the tag-mapped views are cleared once mapping is done, while the two ID-mapped
        // views are left as they are.
        this.amountTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.keyTextView = (android.widget.TextView) bindings[1];
        this.keyTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind every expression and is separate from the four
                // per-variable bits 0x1 to 0x8.
                mDirtyFlags = 0x10L;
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
        // Routes a variable ID to its setter, using the same IDs the setters pass to
        // notifyPropertyChanged: 2 for amount, 70 for value, 42 for name and 35 for key. A
        // non-String value throws ClassCastException, and an unknown ID returns false and changes
        // nothing.
        if (2 == variableId) {
            setAmount((String) variable);
        }
        else if (70 == variableId) {
            setValue((String) variable);
        }
        else if (42 == variableId) {
            setName((String) variable);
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
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            // Sets bit 0x8 under the lock, so a concurrent executeBindings either picks it up now
            // or leaves it for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together under the lock; a setter that runs afterwards sets
        // its bit again and requests another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;
        java.lang.String stringValue = mValue;
        java.lang.String name = mName;
        java.lang.String key = mKey;
        // Example: after setName only bit 0x4 is set, so only the 0x14 mask matches and
        // nameTextView alone is updated; after invalidateAll, bit 0x10 matches all four masks.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, amount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, stringValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyTextView, key);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
