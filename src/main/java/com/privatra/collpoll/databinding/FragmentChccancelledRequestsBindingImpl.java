/*
 * Generated concrete data binding for the cancelled requests layout. It maps twelve views into an
 * array, passes them to the abstract parent and marks itself dirty once. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag and no view values are ever set
 * from here.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class FragmentChccancelledRequestsBindingImpl extends FragmentChccancelledRequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are filled by id; slot 0 is left for the root, which is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.cancelledRequestsLinearLayout, 1);
        sViewsWithIds.put(R.id.cancelledRequestsMenuRelativeLayout, 2);
        sViewsWithIds.put(R.id.searchContainer, 3);
        sViewsWithIds.put(R.id.cancelledRequestsSearchView, 4);
        sViewsWithIds.put(R.id.dummyView, 5);
        sViewsWithIds.put(R.id.filterIconContainer, 6);
        sViewsWithIds.put(R.id.filterIconImageView, 7);
        sViewsWithIds.put(R.id.filterCountTextView, 8);
        sViewsWithIds.put(R.id.filtersContainer, 9);
        sViewsWithIds.put(R.id.errorTextView, 10);
        sViewsWithIds.put(R.id.cancelledRequestsRecyclerView, 11);
    }

    public FragmentChccancelledRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChccancelledRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers; for example the
        // root SwipeRefreshLayout at slot 0 is the fifth view argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (SearchView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (View) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (FlexboxLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            );
        // Only the root carries a binding tag, so it is the only tag to clear.
        this.cancelledRequestsSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true until the next
                // executeBindings.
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
        // No variables exist; every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, since there are no local fields to watch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock makes hasPendingBindings return false after this
        // pass; there are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
