/*
 * Tracks which of the five string properties have changed in a bitmask and, when executeBindings
 * runs, pushes only the changed ones into their views. Each setter stores its value, sets its bit
 * under the instance lock, announces the change by property ID and requests a rebind.
 * executeBindings reads the mask and clears it to zero under the same lock, then updates each view
 * whose test passes. Bit 0x20 is part of every one of the five view tests, so invalidateAll
 * refreshes all of them together.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutReopenConfirmationBindingImpl extends LayoutReopenConfirmationBinding {

    /**
     * No included layouts are used; sViewsWithIds assigns array slots 6 to 10 to views located by
     * ID, while slots 0 to 5 hold the views whose tags the constructor later clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 6);
        sViewsWithIds.put(R.id.dismiss_button, 7);
        sViewsWithIds.put(R.id.reopen_reason_container, 8);
        sViewsWithIds.put(R.id.prefix_reason_text_view, 9);
        sViewsWithIds.put(R.id.selected_reason_flex_box, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutReopenConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 gives one array slot for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutReopenConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the views that receive bound values are reset to null after mapping, leaving the
        // tag slot empty on those views.
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.messageEditText.setTag(null);
        this.reopenReasonTextView.setTag(null);
        this.submitTextView.setTag(null);
        // setRootTag links the root view to this binding so a later lookup on that view can return
        // it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass sets all five
        // views from their current values, which are null until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every pending bit, because 0x20 alone
                // satisfies each test in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is nonzero from the point a setter or invalidateAll marks a change until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognized ID returns false and changes nothing; a non-String value throws
        // ClassCastException from the cast.
        if (53 == variableId) {
            setPrompt((String) variable);
        }
        else if (27 == variableId) {
            setHeader((String) variable);
        }
        else if (1 == variableId) {
            setAction((String) variable);
        }
        else if (14 == variableId) {
            setDescription((String) variable);
        }
        else if (28 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrompt(@Nullable String Prompt) {
        // The field is written outside the lock; only the mask update is synchronized.
        this.mPrompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 53 hear of the change before the rebind is scheduled, which later
        // runs executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable String Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask under the lock means a setter that runs during this pass
        // marks a fresh mask and gets another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prompt = mPrompt;
        java.lang.String header = mHeader;
        java.lang.String action = mAction;
        java.lang.String description = mDescription;
        java.lang.String hint = mHint;
        // Example: after only setDescription, the mask is 0x8; 0x8 & 0x28 is nonzero, so the
        // description view updates, while 0x8 & 0x22 is 0 and the header view is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, description);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, header);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // This sets the EditText's hint, the text shown while it is empty, and leaves whatever
            // the user typed unchanged.
            this.messageEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reopenReasonTextView, prompt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitTextView, action);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prompt
        flag 1 (0x2L): header
        flag 2 (0x4L): action
        flag 3 (0x8L): description
        flag 4 (0x10L): hint
        flag 5 (0x20L): null
    flag mapping end*/
}
