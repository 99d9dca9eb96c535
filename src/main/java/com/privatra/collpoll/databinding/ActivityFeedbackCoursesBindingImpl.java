/*
 * Concrete binding for the courses layout that only resolves views and tracks nothing. setVariable
 * returns true for any id without storing anything, and executeBindings only clears the dirty
 * mask. The single bit 0x1 is raised by invalidateAll and cleared by the next executeBindings, and
 * hasPendingBindings reports whether it is still set.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityFeedbackCoursesBindingImpl extends ActivityFeedbackCoursesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need their own bindings.
        sIncludes = null;
        // Maps the four non-root view ids to slots 1 to 4; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.courses_recycler_view, 1);
        sViewsWithIds.put(R.id.submit_text_view, 2);
        sViewsWithIds.put(R.id.error_container, 3);
        sViewsWithIds.put(R.id.error_image_view, 4);
    }

    public ActivityFeedbackCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4, cover the root and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the parent's parameter order; slot 0, the root, becomes the
        // SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's binding tag once it has been resolved.
        this.feedbackCoursesSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x1 and requests the first pass.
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
            // Returns true without inspecting variableId or storing variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, because this layout has no expressions to evaluate.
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
