/*
 * Wires the views of classroom_item_resource without declaring any variables. mapBindings walks
 * the inflated tree once and fills a five-slot array from the root and the id table, and the
 * private constructor hands those slots to the parent's fields. No observable fields are tracked,
 * so a rebind only clears the dirty flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ClassroomItemResourceBindingImpl extends ClassroomItemResourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value in this table picks the bindings slot for that id. Slot 0 is left for the
        // root, which the constructor uses as uploadedResourceContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIndicator, 1);
        sViewsWithIds.put(R.id.mediaNameTextView, 2);
        sViewsWithIds.put(R.id.mediaUrlTextView, 3);
        sViewsWithIds.put(R.id.actionIndicator, 4);
    }

    public ClassroomItemResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to mapBindings is the array size: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClassroomItemResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. actionIndicator sits in
        // slot 4, so bindings[4] comes first and bindings[0] comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.uploadedResourceContainer.setTag(null);
        // This stores the binding on the root so it can be found again from the view later.
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer, which runs after super returns.
        // invalidateAll then lowers it to 1 and schedules a rebind.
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
            // The flag stays nonzero from invalidateAll until executeBindings clears it.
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
        // There is nothing to apply, so clearing the flags under the instance lock is all a rebind
        // does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
