/*
 * Implements the discussion details binding for a layout that declares no variables or
 * expressions, so binding only involves locating views and tracking the dirty state. A static
 * table maps each view id to a slot; mapBindings fills an array from that table and the
 * constructor hands the slots to the base class's fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, which is guarded by synchronizing on this.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityDiscussionDetailsBindingImpl extends ActivityDiscussionDetailsBinding  {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // slots run from 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.errorTextView, 2);
        sViewsWithIds.put(R.id.contentRelativeLayout, 3);
        sViewsWithIds.put(R.id.discussionDetailsRecyclerView, 4);
        sViewsWithIds.put(R.id.parentBottomContainer, 5);
        sViewsWithIds.put(R.id.commentBoxContainer, 6);
        sViewsWithIds.put(R.id.commentEditText, 7);
        sViewsWithIds.put(R.id.attachFileImageButton, 8);
        sViewsWithIds.put(R.id.sendImageButton, 9);
        sViewsWithIds.put(R.id.warningMessageTextView, 10);
    }

    public ActivityDiscussionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 matches the root slot plus the ten table entries; mapBindings walks the tree once
        // and places each view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, e.g. R.id.commentEditText maps to slot 7, which
        // becomes the third argument, the EditText; slot 0, the root, becomes
        // parentCoordinatorLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag the root carried in the layout now that mapping is done.
        this.parentCoordinatorLayout.setTag(null);
        // Records this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables, and any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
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
        // With no expressions to evaluate, executing bindings only clears the dirty state, which
        // makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
