/*
 * Concrete binding for layout_admin_history. It finds the views by id, hands them to the parent
 * constructor and keeps a single dirty flag that records whether a rebind is pending.
 * executeBindings only clears that flag, so a rebind updates no view. The flag mainly drives what
 * hasPendingBindings reports.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAdminHistoryBindingImpl extends LayoutAdminHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so six
        // ids need a seven-slot array.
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

    public LayoutAdminHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and fills a seven-slot array whose indexes match the map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAdminHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order: slot 5 becomes errorContainer, 6
        // errorImageView, 2 headerContainer, 3 the tab layout, 4 the frame and 1 parentContainer.
        // The zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the inflated root, then setRootTag links this binding to the root view
        // so the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initialiser has already set all 64 bits of dirtyFlags. This call replaces that
        // value with 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // Returns true for every id without storing the value, so no call changes any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is no case to handle and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
