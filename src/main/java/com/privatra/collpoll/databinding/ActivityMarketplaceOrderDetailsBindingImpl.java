/*
 * Concrete binding for the order details layout that resolves its seven views into an array and
 * passes them to the base class. Here the root view is the SwipeRefreshLayout itself, so it is
 * exposed through the public field and no separate private root is kept. No variables or
 * observable fields exist, so the dirty flag is set by invalidateAll during construction and
 * cleared by executeBindings without any view being updated.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public class ActivityMarketplaceOrderDetailsBindingImpl extends ActivityMarketplaceOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are taken by these ids; slot 0 holds the root, which needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.history_items_recycler_view, 2);
        sViewsWithIds.put(R.id.action_container, 3);
        sViewsWithIds.put(R.id.cancel_text_view, 4);
        sViewsWithIds.put(R.id.confirm_text_view, 5);
        sViewsWithIds.put(R.id.no_data_found_text_view, 6);
    }

    public ActivityMarketplaceOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 7 slots, one for the root and six for the mapped views, and fills them by
        // walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarketplaceOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id map, so historyItemsRecyclerView is slot 2 and
        // swipeRefreshLayout, being the root, is slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // The root's plain tag is cleared after mapping; setRootTag then attaches this binding to
        // the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first frame runs a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists here; non-zero means a bind pass is due.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
