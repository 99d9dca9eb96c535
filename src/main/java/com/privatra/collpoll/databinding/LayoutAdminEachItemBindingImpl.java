/*
 * Binds the layout_admin_each_item layout: three String variables, amount, key and progress, each
 * drive the text of one TextView. Each setter stores its value, sets its own dirty bit, notifies
 * observers and requests a rebind. executeBindings then takes a snapshot of the bits and clears
 * them, and updates only the text views whose bits are set. Bit 0x8 stands for a full invalidation
 * and is included in every check, so after invalidateAll all three texts are refreshed. No
 * observable fields are tracked, so onFieldChange never triggers a rebind.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutAdminEachItemBindingImpl extends LayoutAdminEachItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the views handed to the superclass, and slots 4 to 6 are the three text
        // views kept privately below. The numbers must match the bindings array indexes cast in
        // the private constructor.
        sViewsWithIds.put(R.id.itemStatusSwitch, 1);
        sViewsWithIds.put(R.id.meal_type_image_view, 2);
        sViewsWithIds.put(R.id.media_network_image_view, 3);
        sViewsWithIds.put(R.id.amountTextView, 4);
        sViewsWithIds.put(R.id.keyTextView, 5);
        sViewsWithIds.put(R.id.progressTextView, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAdminEachItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, and the constructor reads indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAdminEachItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.privatra.collpoll.marketplace.VendorPhotoNetworkImageView) bindings[3]
            );
        // These three text views are not exposed publicly; only executeBindings writes to them.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Tags the root and then invalidates everything, so the first pass sets all three texts
        // even if no setter has been called, showing null values.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and it appears in every mask in executeBindings.
                // Setting it alone marks all three texts as due without claiming that any single
                // variable changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is due. Before invalidateAll runs, the field holds
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id to the typed setter. The cast to String throws if a non-String
        // value arrives for one of these ids.
        if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (BR.key == variableId) {
            setKey((java.lang.String) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.String) variable);
        }
        else {
            // Unknown ids are reported as not set, so callers can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // The bit is ORed in, so setting several variables before the next pass merges them
            // into one update; for example, setKey then setProgress leaves 0x2 | 0x4 = 0x6.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so they see the new value at once
        // even though the view text updates later.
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
    public void setProgress(@Nullable java.lang.String Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing here observes a field object, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during this pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot, so each text gets the latest stored value
        // even if its setter ran after the flag was set.
        java.lang.String amount = mAmount;
        java.lang.String key = mKey;
        java.lang.String progress = mProgress;

        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, amount);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, key);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, progress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): key
        flag 2 (0x4L): progress
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
