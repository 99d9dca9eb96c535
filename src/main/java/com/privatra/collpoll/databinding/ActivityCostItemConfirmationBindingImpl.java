/*
 * Implements the cost item confirmation binding, putting the amount string into the place order
 * TextView. setAmount and setVariable store the value and set dirty flag 0x1, and invalidateAll
 * sets 0x2 for a full rebind. executeBindings takes and clears the flags under the lock, then
 * writes the text if either flag is set. Flags change only inside synchronized(this), and
 * executeBindings applies a snapshot, so a setAmount arriving after the snapshot leaves its flag
 * for the next pass.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityCostItemConfirmationBindingImpl extends ActivityCostItemConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0, the root, and slot 1, the place order text, have
        // no entry here.
        sViewsWithIds.put(R.id.costItemConfirmationSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.costItemConfirmationRecyclerView, 3);
        sViewsWithIds.put(R.id.errorTextView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCostItemConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCostItemConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments follow the base class field order, not slot order; for
        // example, placeOrderTextView comes from slot 1, which is listed last.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeOrderTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it differs from the Amount flag 0x1, so a new
                // instance still writes the text on its first pass.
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
        // Variable id 2 is the one this binding accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setAmount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind flag, so after this line the flags can be 0x1
            // or 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, the same id setVariable uses for Amount.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so a concurrent setAmount either
        // lands in this pass or stays dirty for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so the latest stored amount is used even
        // if it changed after the snapshot.
        String amount = mAmount;
        // Masking with 0x3 covers both flags: after construction the flags are 0x2, and 0x2 & 0x3
        // is 2, so the text is set; after only setAmount they are 0x1, and the text is set too.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.placeOrderTextView, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Amount
        flag 1 (0x2L): null
    flag mapping end*/
}
