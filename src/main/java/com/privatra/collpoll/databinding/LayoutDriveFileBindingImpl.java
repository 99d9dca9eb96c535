/*
 * Binds two strings of the drive file layout to text views: name goes to nameTextView and modified
 * goes to modifiedTextView. Each setter records its value and one dirty bit under the object lock,
 * then requests a rebind. executeBindings takes and clears the bits and sets only the texts whose
 * bit, or the invalidate-all bit 0x4, is set. The constructor maps seven views and invalidates
 * everything, so the first pass writes both texts.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutDriveFileBindingImpl extends LayoutDriveFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four untagged views get slots 3 to 6. Slots 0 to 2 hold the tagged parent container,
     * name view and modified view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_icon_container, 3);
        sViewsWithIds.put(R.id.file_icon_image_view, 4);
        sViewsWithIds.put(R.id.play_icon_image_view, 5);
        sViewsWithIds.put(R.id.options_image_view, 6);
    }
    @NonNull
    private final android.widget.TextView nameTextView;
    // dirty bits: 0x1 modified, 0x2 name, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    public LayoutDriveFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout, passed on as parentContainer. Slot 1 is held only in this
     * class, as nameTextView.
     */
    private LayoutDriveFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        this.nameTextView = (android.widget.TextView) bindings[1];
        // Clears the tags that mapBindings used on the bound views; setRootTag then records this
        // binding on root.
        this.nameTextView.setTag(null);
        this.modifiedTextView.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first executeBindings writes both texts, even when name and
        // modified are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x6, so no per-variable bits are needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass has run, and again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ids of the generated BR class: 41 modified, 42 name
        boolean variableSet = true;
        // Ids 41 and 42 must carry a String or null; any other type fails the cast with
        // ClassCastException. An unknown id returns false.
        if (41 == variableId) {
            setModified((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModified(@Nullable java.lang.String Modified) {
        this.mModified = Modified;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to swap out the flags, so a
            // change that races a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear about id 42 before the rebind is scheduled.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After the swap, setters can mark new bits. The values read below may already include
            // such a change, which the next pass then writes again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modified = mModified;
        java.lang.String name = mName;
        // Mask 0x6 is the name bit plus invalidate-all. A null name is handed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
        }
        // Mask 0x5 is the modified bit plus invalidate-all, so setting only name (flags 0x2) skips
        // this write.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifiedTextView, modified);
        }
    }
}
