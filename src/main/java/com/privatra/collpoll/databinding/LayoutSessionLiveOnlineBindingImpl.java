/*
 * Binds the live-online session form, a scroll view holding a linear layout of ten sections.
 * mapBindings fills a twelve-slot array from the root using the id table, and the constructor
 * wraps each section view it finds in that section's binding type. No variables are declared, so
 * invalidateAll and executeBindings only set and clear a single pending bit.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSessionLiveOnlineBindingImpl extends LayoutSessionLiveOnlineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots match the in-class form up to attendance at 8; services takes 9, which moves
        // resources to 10 and tlo to 11, so those two indexes differ between the forms.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.module_container, 2);
        sViewsWithIds.put(R.id.session_order_container, 3);
        sViewsWithIds.put(R.id.date_time_container, 4);
        sViewsWithIds.put(R.id.divider_title, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.description_container, 7);
        sViewsWithIds.put(R.id.attendance_container, 8);
        sViewsWithIds.put(R.id.services_container, 9);
        sViewsWithIds.put(R.id.resources_container, 10);
        sViewsWithIds.put(R.id.tlo_container, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutSessionLiveOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Sections go in the parent's alphabetical parameter order, so resources from slot 10 comes
     * before services from slot 9; a section missing from the view tree arrives as null.
     */
    private LayoutSessionLiveOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts are bound only when their views are present
        super(bindingComponent, root, 0
            , bindings[8] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleSwitchBinding.bind((View) bindings[8]) : null
            , bindings[4] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleFieldBinding.bind((View) bindings[4]) : null
            , bindings[7] != null ? com.privatra.collpoll.databinding.LayoutSessionMultiEditableBinding.bind((View) bindings[7]) : null
            , bindings[5] != null ? com.privatra.collpoll.databinding.LayoutSessionDividerBinding.bind((View) bindings[5]) : null
            , bindings[2] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleFieldBinding.bind((View) bindings[2]) : null
            , bindings[10] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleClusterBinding.bind((View) bindings[10]) : null
            , bindings[9] != null ? com.privatra.collpoll.databinding.LayoutSessionOnlineServiceBinding.bind((View) bindings[9]) : null
            , bindings[3] != null ? com.privatra.collpoll.databinding.LayoutSessionMultipleFieldsBinding.bind((View) bindings[3]) : null
            , bindings[6] != null ? com.privatra.collpoll.databinding.LayoutSessionSingleEditableBinding.bind((View) bindings[6]) : null
            , bindings[11] != null ? com.privatra.collpoll.databinding.LayoutSessionChipClusterBinding.bind((View) bindings[11]) : null
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapping used to find the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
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
            // True from construction or invalidateAll until the next executeBindings; pending work
            // in the section bindings is not counted.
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
        // Zero local fields were registered, so no observed object reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending bit is cleared; the section bindings are separate objects.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
