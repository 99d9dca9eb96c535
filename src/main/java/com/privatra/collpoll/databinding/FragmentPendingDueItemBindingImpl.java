/*
 * Implements the pending-due item binding by tracking which bound values changed and copying them
 * into text views on the next binding pass. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and updates
 * only the text views whose bit is set. Setters and executeBindings share the dirty bits, so every
 * access to them happens inside synchronized(this).
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class FragmentPendingDueItemBindingImpl extends FragmentPendingDueItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array built by mapBindings. Slots 0 to 4,
     * which the constructor also reads, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerCardView, 5);
        sViewsWithIds.put(R.id.costCenterItemContainer, 6);
        sViewsWithIds.put(R.id.pendingDuesRecyclerView, 7);
        sViewsWithIds.put(R.id.actionContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView costCenterTextView;

    public FragmentPendingDueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentPendingDueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Each bound view's tag is cleared to null, and setRootTag then records this binding on
        // root.
        this.amountTextView.setTag(null);
        this.costCenterTextView = (android.widget.TextView) bindings[1];
        this.costCenterTextView.setTag(null);
        this.parentContainer.setTag(null);
        this.payPartialTextView.setTag(null);
        this.payTotalTextView.setTag(null);
        setRootTag(root);
        // Marks the full-refresh bit so the first binding pass fills all four text views even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x10 is in every mask executeBindings
                // tests, so it already covers any single-value bits that were pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setter or invalidateAll until executeBindings clears the flags.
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
        // Each id here is the one the matching setter passes to notifyPropertyChanged. An
        // unmatched id returns false and changes nothing, and a non-String value for a matched id
        // throws ClassCastException.
        if (67 == variableId) {
            setTotalAmount((String) variable);
        }
        else if (2 == variableId) {
            setAmount((String) variable);
        }
        else if (8 == variableId) {
            setCostCenter((String) variable);
        }
        else if (46 == variableId) {
            setPartial((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalAmount(@Nullable String TotalAmount) {
        // The field is written before the dirty bit is set under the lock, so a binding pass that
        // sees bit 0x1 also sees the new value.
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property id, then asks for executeBindings to run.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCostCenter(@Nullable String CostCenter) {
        this.mCostCenter = CostCenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPartial(@Nullable String Partial) {
        this.mPartial = Partial;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked block means a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released, so a setter running now can change what this
        // pass writes, but its dirty bit still causes another pass.
        java.lang.String totalAmount = mTotalAmount;
        java.lang.String amount = mAmount;
        java.lang.String costCenter = mCostCenter;
        java.lang.String partial = mPartial;

        long dirtyFlagsFinal = dirtyFlags;
        // Each mask pairs one value bit with 0x10. After only setCostCenter the flags are 0x4: 0x4
        // & 0x11 is 0 and 0x4 & 0x14 is 0x4, so only costCenterTextView is set. After
        // invalidateAll the flags are 0x10 and all four checks pass.
        if ((dirtyFlagsFinal & 0x11L) != 0) {
            // amountTextView shows totalAmount, while payTotalTextView below shows amount.
            TextViewBindingAdapter.setText(this.amountTextView, totalAmount);
        }
        if ((dirtyFlagsFinal & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.costCenterTextView, costCenter);
        }
        if ((dirtyFlagsFinal & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.payPartialTextView, partial);
        }
        if ((dirtyFlagsFinal & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.payTotalTextView, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalAmount
        flag 1 (0x2L): amount
        flag 2 (0x4L): costCenter
        flag 3 (0x8L): partial
        flag 4 (0x10L): null
    flag mapping end*/
}
