/*
 * Concrete binding for the pending-dues layout that keeps one dirty-flag word: bit 0x1 marks the
 * amount as changed and bit 0x2 marks a full refresh. setAmount and invalidateAll set bits under
 * the object lock and request a rebind. executeBindings then takes the flags, clears them under
 * the same lock, and writes the amount into the pay-total text view when either bit is set.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class FragmentPendingDuesBindingImpl extends FragmentPendingDuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array; slots 0 and 1, the root swipe layout and
        // the pay-total text, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 2);
        sViewsWithIds.put(R.id.duesContainer, 3);
        sViewsWithIds.put(R.id.pendingDuesRecyclerView, 4);
        sViewsWithIds.put(R.id.emptyTextView, 5);
    }

    public FragmentPendingDuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view the base class stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPendingDuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the two views that the binding writes to, so the values used to
        // locate them during mapping do not stay on the views.
        this.duesSwipeRefreshLayout.setTag(null);
        this.payTotalTextView.setTag(null);
        setRootTag(root);
        // Bit 0x2 is inside the 0x3 mask, so the first binding pass writes the amount even if
        // setAmount is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value with the
                // refresh bit alone.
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
        // Only variable id 2 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked block means a setter that runs during the
        // view update marks a bit for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amount = mAmount;
        // Example: after only setAmount, the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // is updated; a null amount is passed on to setText unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTotalTextView, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): null
    flag mapping end*/
}
