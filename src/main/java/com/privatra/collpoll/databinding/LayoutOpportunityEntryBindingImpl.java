/*
 * Concrete binding for the opportunity entry card: it locates the card's views once, passes them
 * to the parent's fields and tracks whether a rebind is pending. The layout has no variables or
 * observable fields, so a rebind only clears the dirty flag. mDirtyFlags starts with all bits set
 * and is read and written under the instance lock by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutOpportunityEntryBindingImpl extends LayoutOpportunityEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so these ids use 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentLinearLayout, 1);
        sViewsWithIds.put(R.id.opportunityLogoImageView, 2);
        sViewsWithIds.put(R.id.companyNameTextView, 3);
        sViewsWithIds.put(R.id.designationTextView, 4);
        sViewsWithIds.put(R.id.ctcTextView, 5);
        sViewsWithIds.put(R.id.dateOfVisitTextView, 6);
        sViewsWithIds.put(R.id.opportunityDeadlineTextView, 7);
        sViewsWithIds.put(R.id.opportunityInfoImageView, 8);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public LayoutOpportunityEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutOpportunityEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ctcTextView is mapped
        // to slot 5 and is the second view parameter, so bindings[5] goes second. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root card; its tag is cleared and setRootTag then records this binding on
        // the root.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind request, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, as there is nothing finer to track.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values to set; clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
