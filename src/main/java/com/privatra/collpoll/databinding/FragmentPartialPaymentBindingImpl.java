/*
 * Implements the partial payment binding with a dirty bitmask: bits 0x1, 0x2 and 0x4 mark amount,
 * partial and partialEmpty as changed, and 0x8 marks a full invalidation. Setters and
 * invalidateAll set bits under the instance lock and request a rebind. executeBindings later
 * snapshots and clears the mask, then writes only the views whose inputs changed. payTotalTextView
 * shows amount. payPartialTextView shows partial and is hidden when partialEmpty is true. The
 * other three views are only exposed as fields and are never written by the bindings.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privatra.collpoll.R;

public class FragmentPartialPaymentBindingImpl extends FragmentPartialPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from ids; slot 0 is the root, and slots 1 and 2 are the two pay text
        // views, which are found through their binding tags instead.
        sViewsWithIds.put(R.id.prefixTextView, 3);
        sViewsWithIds.put(R.id.amountEditText, 4);
        sViewsWithIds.put(R.id.actionContainer, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPartialPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPartialPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot layout: 5 actionContainer, 4 amountEditText, 1 payPartialTextView,
        // 2 payTotalTextView, 3 prefixTextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views located by tag have their tags cleared; the id-mapped views keep theirs.
        this.payPartialTextView.setTag(null);
        this.payTotalTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so it alone refreshes every
                // bound view.
                mDirtyFlags = 0x8L;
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
        // 2, 46 and 47 are the property ids this class pairs with amount, partial and partialEmpty
        // in both setVariable and notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setAmount((String) variable);
        }
        else if (46 == variableId) {
            setPartial((String) variable);
        }
        else if (47 == variableId) {
            setPartialEmpty((Boolean) variable);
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
            // Setting a variable to the same value still marks it dirty and rebinds, because no
            // comparison is made.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPartial(@Nullable String Partial) {
        this.mPartial = Partial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPartialEmpty(@Nullable Boolean PartialEmpty) {
        this.mPartialEmpty = PartialEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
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
            // Reading and clearing together under the lock means a setter that runs while views
            // update simply schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amount = mAmount;
        String partial = mPartial;
        Boolean partialEmpty = mPartialEmpty;
        int partialEmptyViewGONEViewVISIBLE = 0;
        boolean partialEmptyBoolean = false;

        // Visibility is recomputed when partialEmpty changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // read partialEmpty
                partialEmptyBoolean = ViewDataBinding.safeUnbox(partialEmpty);
            if((dirtyFlags & 0xcL) != 0) {
                if(partialEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read partialEmpty ? View.GONE : View.VISIBLE
                partialEmptyViewGONEViewVISIBLE = ((partialEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xa is partial or invalidation; for example, after setPartial alone the snapshot is
        // 0x2, 0x2 & 0xa is nonzero, so only this text updates.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.payPartialTextView, partial);
        }
        // Uses the visibility computed above; for example, setPartialEmpty(true) gives a snapshot
        // of 0x4, and 0x4 & 0xc being nonzero sets View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.payPartialTextView.setVisibility(partialEmptyViewGONEViewVISIBLE);
        }
        // Mask 0x9 is amount or invalidation, so changes to partial or partialEmpty leave the
        // total text untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.payTotalTextView, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): partial
        flag 2 (0x4L): partialEmpty
        flag 3 (0x8L): null
        flag 4 (0x10L): partialEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): partialEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
