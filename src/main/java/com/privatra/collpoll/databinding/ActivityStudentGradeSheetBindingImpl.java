/*
 * Concrete binding for the grade sheet layout that finds four views in one walk of the tree and
 * passes them to ActivityStudentGradeSheetBinding. Slot 0 is the root SwipeRefreshLayout itself,
 * and slots 1 to 3 come from sViewsWithIds. With no variables or expressions, the dirty flag only
 * tracks whether a pass is pending.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityStudentGradeSheetBindingImpl extends ActivityStudentGradeSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the same indices the private constructor casts from; slot 0 is
        // left for the root view and so has no entry.
        sViewsWithIds.put(R.id.grade_sheets_recycler_view, 1);
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.error_image_view, 3);
    }

    public ActivityStudentGradeSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the list, the error container and the error image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStudentGradeSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes studentGradeSheetsSwipeRefreshLayout; the other slots follow
        // the indices set in the static block.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.studentGradeSheetsSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the single pending bit so that hasPendingBindings reports true until the first
        // pass.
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
            // Returns true for every variableId without storing anything, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a pass is to clear the pending flag under the shared lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so a pending state exists even before invalidateAll narrows it to 0x1 in
     * the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
