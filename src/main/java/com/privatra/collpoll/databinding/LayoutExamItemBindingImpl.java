/*
 * Fills the fourteen view fields of LayoutExamItemBinding from an inflated exam item tree and runs
 * a rebinding cycle that writes nothing. The static table gives each view id a slot from 1 to 14.
 * The public constructor has mapBindings collect a fifteen-slot array from the root, and the
 * private constructor casts each slot to the type the base constructor expects. invalidateAll
 * raises one dirty bit and asks for a rebind, and executeBindings only clears that bit.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutExamItemBindingImpl extends LayoutExamItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, which is why mapBindings is given a length of 15 for
        // 14 ids. Adding a view means adding an entry here, raising that length, and passing the
        // new slot to the base constructor in the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.durationContainer, 1);
        sViewsWithIds.put(R.id.durationTextView, 2);
        sViewsWithIds.put(R.id.endPrefixTextView, 3);
        sViewsWithIds.put(R.id.endTextView, 4);
        sViewsWithIds.put(R.id.endTimeContainer, 5);
        sViewsWithIds.put(R.id.examNameTextView, 6);
        sViewsWithIds.put(R.id.examTypeTextView, 7);
        sViewsWithIds.put(R.id.parentContainer, 8);
        sViewsWithIds.put(R.id.startTextView, 9);
        sViewsWithIds.put(R.id.startTimeContainer, 10);
        sViewsWithIds.put(R.id.statusTextView, 11);
        sViewsWithIds.put(R.id.timerContainer, 12);
        sViewsWithIds.put(R.id.timerTextView, 13);
        sViewsWithIds.put(R.id.timerViewSwitcher, 14);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutExamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutExamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no objects, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ViewSwitcher) bindings[14]
            );
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1L and discards the all-ones starting value, so a freshly built
                // binding has one pending bit until executeBindings clears it.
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
