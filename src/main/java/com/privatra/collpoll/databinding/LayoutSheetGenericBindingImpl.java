/*
 * Creates the generic options sheet binding, finding the four child views through an id table and
 * the root through its binding tag. With no variables, executeBindings only clears the dirty bits.
 * The 0x1 bit set by invalidateAll in the constructor is therefore the only pending state this
 * binding ever has.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public class LayoutSheetGenericBindingImpl extends LayoutSheetGenericBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.options_title_linear_layout, 1);
        sViewsWithIds.put(R.id.options_title_text_view, 2);
        sViewsWithIds.put(R.id.options_hint_text_view, 3);
        sViewsWithIds.put(R.id.options_list_recycler_view, 4);
    }
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public LayoutSheetGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSheetGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reorder: slot 3, the hint text, is the first view argument, and slot 0,
        // the root, is the last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's binding tag; the children were found by id and carry none.
        this.parentOptionsLinearLayout.setTag(null);
        setRootTag(root);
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
            // Nothing is stored, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is all a pass does, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
