/*
 * Concrete binding for the product info layout that writes the name and code strings into two
 * untitled TextViews. The constructor gathers 13 views into an array through mapBindings, hands
 * the titled ones to the parent and keeps slots 1 and 2 as mboundView1 and mboundView2. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings snapshots and clears the flags under the lock and rewrites only the TextViews
 * whose bits are set. Bit 0x4 marks a full refresh, which rewrites both views.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public class LayoutAssetProductInfoBindingImpl extends LayoutAssetProductInfoBinding  {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 2 (the
        // root and the two bound TextViews) are not listed here, and their tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_details_container, 3);
        sViewsWithIds.put(R.id.uom_text_view, 4);
        sViewsWithIds.put(R.id.purchased_text_view, 5);
        sViewsWithIds.put(R.id.available_text_view, 6);
        sViewsWithIds.put(R.id.allotted_text_view, 7);
        sViewsWithIds.put(R.id.sold_text_view, 8);
        sViewsWithIds.put(R.id.scrapped_text_view, 9);
        sViewsWithIds.put(R.id.product_media_container, 10);
        sViewsWithIds.put(R.id.product_media_image_view, 11);
        sViewsWithIds.put(R.id.media_count_text_view, 12);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public LayoutAssetProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutAssetProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[10]
            , (AssetNetworkImageView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tags once the views are matched leaves mboundView1 to show name and
        // mboundView2 to show code.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first pass fills both TextViews even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already hits both masks used in
                // executeBindings (0x5 and 0x6).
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 42 and 5 are the same ids that setName and setCode pass to notifyPropertyChanged;
        // any other id returns false and changes nothing, and a non-String value throws
        // ClassCastException at the cast.
        if (42 == variableId) {
            setName((String) variable);
        }
        else if (5 == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            // Example: calling only setCode leaves the flags at 0x2, so 0x2 & 0x6 is nonzero while
            // 0x2 & 0x5 is zero, and only mboundView2 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so this change rewrites mboundView1 alone.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameJavaLangStringNull = null;
        String codeJavaLangStringNull = null;

        // The fields are read after the flags are cleared; a setter that races in between still
        // requested its own rebind, so its value is written again later.
        nameJavaLangStringNull = mName;
        codeJavaLangStringNull = mCode;

        // 0x5 combines the name bit and the refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nameJavaLangStringNull);
        }
        // 0x6 combines the code bit and the refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, codeJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): code
        flag 2 (0x4L): null
    flag mapping end*/
}
