/*
 * Concrete binding for the classroom tab resource layout. At construction it maps the layout's
 * views into a seven-slot array, hands them to the base fields, tags the root and schedules a
 * first pass. It tracks no variables or observable fields, so setVariable, onFieldChange and
 * executeBindings only keep the dirty flag that hasPendingBindings reads.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ClassroomTabResourceBindingImpl extends ClassroomTabResourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and has no entry, which
        // is why the constructor reads uploadedResourceContainer from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIndicator, 1);
        sViewsWithIds.put(R.id.mediaNameTextView, 2);
        sViewsWithIds.put(R.id.mediaUrlTextView, 3);
        sViewsWithIds.put(R.id.actionContainer, 4);
        sViewsWithIds.put(R.id.actionIndicator, 5);
        sViewsWithIds.put(R.id.moreImageView, 6);
    }

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ClassroomTabResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id-mapped slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClassroomTabResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so each index must
        // match its slot in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // The tag is cleared once the view has been captured in its field.
        this.uploadedResourceContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written only under this object's lock, here and in
            // hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
