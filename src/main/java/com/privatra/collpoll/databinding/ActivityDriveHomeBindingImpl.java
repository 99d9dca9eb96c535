/*
 * Implements the drive home binding for a layout with no variables, so its work is mapping views
 * and tracking whether a rebind is pending. A static id-to-slot table drives mapBindings; the
 * slots fill the base-class fields and slot 0, the root, is kept privately. mDirtyFlags is shared
 * by invalidateAll, hasPendingBindings and executeBindings under synchronization on this.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityDriveHomeBindingImpl extends ActivityDriveHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so the view ids take slots 1 to 5.
        sViewsWithIds.put(R.id.drive_home_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.drive_home_recycler_view, 2);
        sViewsWithIds.put(R.id.error_container, 3);
        sViewsWithIds.put(R.id.error_image_view, 4);
        sViewsWithIds.put(R.id.error_content_text_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDriveHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDriveHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; e.g.
        // R.id.drive_home_recycler_view sits in slot 2 but comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The root RelativeLayout has no field in the base class, so this subclass keeps it
        // itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind so that one executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variables exist; any nonzero value means a rebind is
                // pending.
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
            // Nothing is bound, so executing only clears the flags and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
