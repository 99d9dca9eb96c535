/*
 * Concrete binding for the classroom resources layout. It maps view ids to slots in an array once,
 * passes the typed views up to its parent constructor, and keeps a dirty-flag word that drives
 * rebinding. No variables or observed fields are handled, so a rebind only clears the flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityClassroomResourcesBindingImpl extends ActivityClassroomResourcesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array filled by mapBindings; slot 0 holds the root,
        // which has no entry here, so six slots are used in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentScrollView, 1);
        sViewsWithIds.put(R.id.errorContainer, 2);
        sViewsWithIds.put(R.id.errorImageView, 3);
        sViewsWithIds.put(R.id.errorContentTextView, 4);
        sViewsWithIds.put(R.id.resourcesContainer, 5);
    }

    public ActivityClassroomResourcesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 6-slot array, placing each view listed in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityClassroomResourcesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clearing the root's tag and then calling setRootTag marks the root as belonging to this
        // binding, so later DataBindingUtil lookups on that view return this instance.
        this.resourcesSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after the super constructor returns, so mDirtyFlags is all ones
        // at this point; invalidateAll replaces that with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit set here, and any non-zero value makes
                // hasPendingBindings report true.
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
        // Returns true for every variable id without storing anything.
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

    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
