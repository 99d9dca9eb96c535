/*
 * Backs the listing screen's binding. The constructor maps the inflated tree into eight slots,
 * passes slots 1 to 6 to the public view fields and keeps slot 7, the message text view, for
 * itself. setMessage marks dirty flag 0x1 and invalidateAll marks flag 0x2; either one makes
 * executeBindings copy the current message into that text view on the next rebind.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutVendorItemListingBindingImpl extends LayoutVendorItemListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorContainer, 1);
        sViewsWithIds.put(R.id.footerTextView, 2);
        sViewsWithIds.put(R.id.parentContainer, 3);
        sViewsWithIds.put(R.id.vendorItemsRecyclerView, 4);
        sViewsWithIds.put(R.id.vendorItemsSearchView, 5);
        sViewsWithIds.put(R.id.vendorItemsSwipeRefreshLayout, 6);
        // messageTextView is the only view whose content comes from a variable, so it is the only
        // one kept in this class.
        sViewsWithIds.put(R.id.messageTextView, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutVendorItemListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot in sViewsWithIds, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutVendorItemListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.mboundView7 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind flag; because executeBindings tests 0x3, this alone
                // rewrites the message text.
                mDirtyFlags = 0x2L;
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
        // Only BR.message is accepted; for other ids nothing is stored and false is returned.
        if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Or-ed in so a pending full rebind is kept; the message itself is stored before the
            // lock, which guards only the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change at once, while the view text waits for the
        // rebind that requestRebind schedules.
        notifyPropertyChanged(BR.message);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setMessage("No items") sets 0x1, and 0x1 & 0x3 is nonzero, so the text view
        // shows "No items". The flags stay 0 until the next change.
        java.lang.String message = mMessage;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, message);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
