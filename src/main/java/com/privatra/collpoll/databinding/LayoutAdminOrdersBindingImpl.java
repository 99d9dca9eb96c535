/*
 * Concrete binding for layout_admin_orders that finds six views by id, passes them to the parent
 * constructor and keeps a dirty flag for pending rebinds. executeBindings only clears the flag, so
 * a rebind touches no view. The flag mostly shapes what hasPendingBindings returns.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAdminOrdersBindingImpl extends LayoutAdminOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its bindings slot. Slot 0 belongs to the root, so six ids need
        // seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.marketplace_orders_tabs, 3);
        sViewsWithIds.put(R.id.order_categories_frame_layout, 4);
        sViewsWithIds.put(R.id.error_container, 5);
        sViewsWithIds.put(R.id.error_image_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutAdminOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the tree under root once and fills the seven-slot array in the order of the map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAdminOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order: 5 is errorContainer, 6 errorImageView,
        // 2 headerContainer, 3 the tab layout, 4 the frame and 1 parentContainer. The zero means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the inflation tag from the root, then setRootTag records this binding on the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirtyFlags with 1 and requests a rebind, so pending work
        // is reported until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the value, so the views are unaffected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable field registered, there is nothing to handle and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
