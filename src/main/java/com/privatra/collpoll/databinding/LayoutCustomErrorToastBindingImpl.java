/*
 * Supplies the concrete binding for the toast layout, which declares no variables. Construction
 * maps the views into an array, tags the root and marks the binding dirty. executeBindings has
 * nothing to push to views, so it only clears the dirty flag. Dirty state is a single bit guarded
 * by synchronizing on the instance.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutCustomErrorToastBindingImpl extends LayoutCustomErrorToastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns indices 1 and 2 in the bindings array to the two views found by id; the root
        // card takes index 0, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.parent_container_linear_layout, 1);
        sViewsWithIds.put(R.id.content_toast_text_view, 2);
    }

    public LayoutCustomErrorToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCustomErrorToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters: bindings[1] is the LinearLayout and bindings[2] the TextView,
        // matching the sViewsWithIds entries rather than the parameter order.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears the mapping tag left on the card; setRootTag then stores this binding on root so
        // it can be found from the view later.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists; setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
            // With no variables to bind, clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
