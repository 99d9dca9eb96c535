/*
 * Binds one string, name, to the name text view of the asset info layout. setName stores the
 * value, sets bit 0x1 under the object lock and requests a rebind. executeBindings takes and
 * clears the flags, then writes the text when 0x1 or the invalidate-all bit 0x2 is set. The
 * constructor maps six views and invalidates, so the first pass sets the name even when it is
 * null.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutEachAssetInfoBindingImpl extends LayoutEachAssetInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 hold the untagged icon and three text views. Slots 0 and 1 hold the tagged
     * parent container and name view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.asset_icon_image_view, 2);
        sViewsWithIds.put(R.id.department_text_view, 3);
        sViewsWithIds.put(R.id.user_text_view, 4);
        sViewsWithIds.put(R.id.status_text_view, 5);
    }
    @NonNull
    private final android.widget.TextView nameTextView;
    // dirty bits: 0x1 name, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    public LayoutEachAssetInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The other text views are only handed to the superclass; no code in this class writes to
     * them.
     */
    private LayoutEachAssetInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.nameTextView = (android.widget.TextView) bindings[1];
        this.nameTextView.setTag(null);
        // Clears the tags that mapBindings read; setRootTag then stores this binding on root.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setName call, until a pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // id of the generated BR class: 42 name
        boolean variableSet = true;
        // Id 42 accepts a String or null. Other types fail the cast, and other ids return false.
        if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Set under the lock that executeBindings uses to swap the flags, so a call during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about id 42 before the rebind is scheduled.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a bit set by setName after this
            // point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        // Mask 0x3 covers both a setName call (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
}
