/*
 * Binds the in-class session form, a scroll view holding a linear layout of nine sections. A
 * static table gives each section's view id a slot in the array that mapBindings fills from the
 * root. The constructor wraps each section view it finds in that section's own binding type and
 * passes them in the order the parent constructor takes them. The layout declares no variables, so
 * the dirty-flag cycle only carries the invalidate-all bit from invalidateAll to executeBindings,
 * which clears it and writes nothing to any view.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSessionInClassBindingImpl extends LayoutSessionInClassBinding  {

    /**
     * Stays null because the sections are found through their ids in sViewsWithIds, not through an
     * included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a section's slot in the bindings array; slots 0 and 1 hold the scroll view
        // and its inner LinearLayout, so ids start at 2, and attendance_container at slot 8
        // becomes the switch binding passed first to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.module_container, 2);
        sViewsWithIds.put(R.id.session_order_container, 3);
        sViewsWithIds.put(R.id.date_time_container, 4);
        sViewsWithIds.put(R.id.divider_title, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.description_container, 7);
        sViewsWithIds.put(R.id.attendance_container, 8);
        sViewsWithIds.put(R.id.resources_container, 9);
        sViewsWithIds.put(R.id.tlo_container, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutSessionInClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10; an id given a higher slot needs a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSessionInClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts are bound only when their views are present
        super(bindingComponent, root, 0
            , bindings[8] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleSwitchBinding.bind((View) bindings[8]) : null
            , bindings[4] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleFieldBinding.bind((View) bindings[4]) : null
            , bindings[7] != null ? com.privatra.collpoll.databinding.LayoutSessionMultiEditableBinding.bind((View) bindings[7]) : null
            , bindings[5] != null ? com.privatra.collpoll.databinding.LayoutSessionDividerBinding.bind((View) bindings[5]) : null
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleFieldBinding.bind((View) bindings[2]) : null
            , bindings[9] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleClusterBinding.bind((View) bindings[9]) : null
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutSessionMultipleFieldsBinding.bind((View) bindings[3]) : null
            , bindings[6] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleEditableBinding.bind((View) bindings[6]) : null
            , bindings[10] != null ? com.privatra.collpoll.databinding.LayoutSessionChipClusterBinding.bind((View) bindings[10]) : null
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapping used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The parent was given zero local fields, so no observed object can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; the section bindings are separate objects and
            // are not driven from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
