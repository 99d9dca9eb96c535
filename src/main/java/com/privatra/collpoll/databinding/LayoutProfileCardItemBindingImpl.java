/*
 * Implements the profile card item binding: setValue and setKey store a string, set a dirty bit
 * and request a rebind, and executeBindings later copies whichever strings changed into the
 * description and prefix text views. mDirtyFlags is the shared state, read and cleared under the
 * object's lock so a setter on one thread and a binding pass on another do not lose bits. Bit 0x4
 * marks a full invalidation, which makes the next pass write both views even if neither setter was
 * called.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutProfileCardItemBindingImpl extends LayoutProfileCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutProfileCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a three-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutProfileCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags on the three mapped views, and setRootTag then records this binding on
        // the root view.
        this.descriptionTextView.setTag(null);
        this.prefixTextview.setTag(null);
        this.profileCardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes both texts even if value and key
        // are never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; executeBindings tests 0x5 (value or full) and
                // 0x6 (key or full), so after this both views are rewritten on the next pass.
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

    // 70 is the id of the "value" variable, 35 the id of "key"
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown IDs return false without touching any state; a non-String variable for either
        // known ID throws ClassCastException at the cast.
        if (70 == variableId) {
            setValue((String) variable);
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
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // OR-ing keeps a pending key bit, so setting value then key before a pass leaves 0x3
            // and both views update together.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable value property hear of the change before the views themselves
        // are updated.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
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
            // Snapshotting and zeroing under the lock means a setter running during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value = mValue;
        String key = mKey;
        // Worked example: after only setKey, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the description
        // is left alone and only the prefix is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, value);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.prefixTextview, key);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): key
    flag mapping end*/
}
