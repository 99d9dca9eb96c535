/*
 * Connects the inflated view tree to its typed view fields. The static table gives each of four
 * identified views a slot. The public constructor lets ViewDataBinding.mapBindings fill a
 * five-slot array from the tree, and the private constructor hands those slots to the base class.
 * The binding has no variables or observed fields, so the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears mDirtyFlags.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityCourseRedirectionBindingImpl extends ActivityCourseRedirectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a newly built binding reports pending work. invalidateAll narrows it to 1
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The numbers stored here are indices into the array that mapBindings returns. Slot 0 is
        // kept for the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        ActivityCourseRedirectionBindingImpl.sViewsWithIds.put(com.privatra.collpoll.R.id.appbar, 1);
        ActivityCourseRedirectionBindingImpl.sViewsWithIds.put(com.privatra.collpoll.R.id.toolbar, 2);
        ActivityCourseRedirectionBindingImpl.sViewsWithIds.put(com.privatra.collpoll.R.id.contentFrameLayout, 3);
        ActivityCourseRedirectionBindingImpl.sViewsWithIds.put(com.privatra.collpoll.R.id.floatingActionButton, 4);
    }

    public ActivityCourseRedirectionBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 5 is the array length: the root plus four mapped views. No included layouts are passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, ActivityCourseRedirectionBindingImpl.sIncludes, ActivityCourseRedirectionBindingImpl.sViewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only marks them clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requestRebind schedules executeBindings, so
            // hasPendingBindings already returns true while the rebind waits.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private ActivityCourseRedirectionBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 0, the
        // root, becomes the CoordinatorLayout argument. A localFieldCount of 0 means no observed
        // fields.
        super(component, view, 0, (AppBarLayout) boundViews[1], (FrameLayout) boundViews[3], (FloatingActionButton) boundViews[4], (CoordinatorLayout) boundViews[0], (Toolbar) boundViews[2]);
        this.parentCoordinatorLayout.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
