/*
 * Concrete binding for the cancel-session layout. Its constructor finds five child views through
 * an id-to-slot table and passes them to the superclass. setVariable routes ids 27 and 42 to the
 * header and name setters. Those setters only store the strings and raise no dirty flag, and
 * executeBindings writes to no view, so the values are read back only through the getters. A
 * single long of flags, guarded by synchronizing on this, records whether a rebind is pending.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class FragmentCancelSessionBindingImpl extends FragmentCancelSessionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5, and slot 0 is the root LinearLayout, which is why mapBindings is
        // asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.parentContainer, 2);
        sViewsWithIds.put(R.id.sendNotificationCheckBox, 3);
        sViewsWithIds.put(R.id.sendEmailCheckBox, 4);
        sViewsWithIds.put(R.id.cancelSessionButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCancelSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: cancelSessionButton is slot 5,
        // sendEmailCheckBox is slot 4 and sendNotificationCheckBox is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 42 are the generated variable ids of header and name
        if (27 == variableId) {
            // The cast throws ClassCastException if a non-String value is passed for id 27. A null
            // value is stored as null.
            setHeader((String) variable);
        }
        else if (42 == variableId) {
            setName((String) variable);
        }
        else {
            // Unknown ids are left untouched and reported as not set. For example, setVariable(5,
            // "x") returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // Only stores the value. No flag is raised, so hasPendingBindings does not change.
        this.mHeader = Header;
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state and touches no view, so a later hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
