/*
 * Concrete binding for the sessions layout that resolves four views and binds no values.
 * invalidateAll raises the single mask bit 0x1, executeBindings clears it and does nothing else,
 * and hasPendingBindings reports whether it is still set. setVariable accepts any id without
 * storing anything.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityFeedbackSessionsBindingImpl extends ActivityFeedbackSessionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need their own bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the three non-root view ids to slots 1 to 3; slot 0 holds the root.
        sViewsWithIds.put(R.id.sessions_recycler_view, 1);
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.error_image_view, 3);
    }

    public ActivityFeedbackSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3, cover the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the parent's parameter order; slot 0 becomes the SwipeRefreshLayout
        // root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the root's binding tag once it has been resolved.
        this.feedbackSessionsSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and requests the first pass.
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
            // Returns true without reading variableId or keeping variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions in this layout, clearing the mask is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
